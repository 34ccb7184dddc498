/*
 * Holds one test case record that fastjson maps by key, with the isMatch key landing in the int
 * field matched.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestCaseInfo {
    /** 测试说明*/
    @JSONField(name = "testName")
    public String testName;
    @JSONField(name = "isMatch")
    public int matched;
    @JSONField(name = "owner")
    public String owner;

    @Override
    public String toString() {
        // Prints matched, owner and testName in that order, not declaration order, between decoded
        // fragments, quoting both strings and ending with '}'.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.matched + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testName + '\'' + '}';
    }
}
