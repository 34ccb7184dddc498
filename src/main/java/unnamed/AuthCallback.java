/*
 * Declares three callbacks: a response of type BaseResp, the fetched UserInfo, and a received
 * ServiceConfig.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 *  微信接口回调
 */
public interface AuthCallback {

    void onResp(BaseResp resp);

    //获取到用户信息之后回调
    void onUserInfo(UserInfo resp);

    void onInfoReceived(ServiceConfig request);

}
