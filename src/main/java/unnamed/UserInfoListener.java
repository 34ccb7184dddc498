package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Told the user's info when it is loaded, or the error when loading fails (UserManager). */
public interface UserInfoListener {
    void onUserInfo(UserInfo userInfo);

    /**
     * Gets only a message text, not the exception.
     */
    void onError(String message);
}
