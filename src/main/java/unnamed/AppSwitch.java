/*
 * Singleton for the run mode: normal unless PrivacyManager restricts the current user, with guide
 * disabling taken from UserUtil.
 */
package unnamed;

import com.syvetor.drama.util.UserUtil;

/**
 * 应用运行模式开关：受控（审核）用户看不到短剧主页面
 */
public class AppSwitch {
    private static final AppSwitch INSTANCE = new AppSwitch();

    public static AppSwitch getInstance() {
        return INSTANCE;
    }

    /** 正常模式：隐私管理未对当前用户启用控制 */
    public boolean isNormalMode() {
        return !PrivacyManager.getInstance().isUserRestricted();
    }

    public boolean isGuideDisabled() {
        return UserUtil.INSTANCE.isGuideDisabled();
    }
}
