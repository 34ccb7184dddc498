/*
 * Fastjson fills these public fields from the allSeeList and guessYouLikeList JSON arrays of
 * strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RecommendListBean {

    @JSONField(name="allSeeList")
    public List<String> allSeeList;
    @JSONField(name="guessYouLikeList")
    public List<String> guessYouLikeList;

}
