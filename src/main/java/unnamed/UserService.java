package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends AppProvider {

    /**
     * 添加用户状态监听
     */
    void addListener(UserInfoListener listener);

    /**
     * 获取当前用户信息
     */
    UserInfo getUserInfo();

    /**
     * 检查用户是否已登录
     */
    boolean isLoggedIn();

    /**
     * 用户登出
     */
    void logout();

    /**
     * 获取用户信息
     * @param successCallback 成功回调
     * @param errorCallback 失败回调
     */
    void fetchUserInfo(Callbacks.SuccessListener<UserInfo> successCallback,
                       Callbacks.ErrorListener errorCallback);

    /**
     * 用户登录
     * @param username 用户名
     * @param password 密码
     */
    void login(String username, String password, String token, String extraToken);

    long getLastSyncTime();

    /**
     * JSON请求接口
     *
     * @param url 请求URL
     * @param success 成功回调
     * @param error 失败回调
     */
    void postJson(String url,
                  Callbacks.SuccessListener<JSONObject> success,
                  Callbacks.ErrorListener error);

    long getTokenExpireTime();

    /**
     * 更新用户信息
     * @param params 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    void updateUserInfo(ServiceConfig params,
                        Callbacks.SuccessListener<UserInfo> success,
                        Callbacks.ErrorListener error);

    /**
     * 检查令牌是否有效
     */
    boolean isTokenValid();

    /**
     * GET JSON请求
     * @param url 请求URL
     * @param success 成功回调
     * @param error 失败回调
     */
    void getJson(String url,
                 Callbacks.SuccessListener<JSONObject> success,
                 Callbacks.ErrorListener error);

    void setLastSyncTime(long timestamp);

    void setToken(String token);


}
