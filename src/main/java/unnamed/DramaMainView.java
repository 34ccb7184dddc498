/*
 * The view contract a presenter drives. The presenter hands in the tab list, toggles the float
 * window and the tips, and runs the new-user red-packet dialog. That dialog's open timer can be
 * started, paused and resumed, and its two loading views are shown and dismissed separately.
 */
package unnamed;

import java.util.List;

/**
 * 短剧主页面视图：底部 Tab、浮窗与新用户红包/引导流程
 */
public interface DramaMainView {
    void showTabPage(List<FragmentState> mainTabs);

    void showFloatWindow();

    void showNewUserTip(boolean show);

    void showNewUserUnLockSuccessTip();

    void showNewUserRedPocketDialog(boolean enableOpenTimber);

    boolean newUserRedPocketDialogIsDismiss();

    void startNewUserRedPocketDialogOpenTimber();

    void pauseNewUserRedPocketDialogOpenTimber();

    void resumeNewUserRedPocketDialogOpenTimber();

    void showNewUserRedPocketLoadingView();

    void showNewUserRedPocketLoadingView2();

    void dismissNewUserRedPocketLoadingView();

    void dismissNewUserRedPocketLoadingView2();

    void receiveAward(boolean canShow, AwardBean bean);

    void goToInnerBuyPage(boolean isNewUser);
}
