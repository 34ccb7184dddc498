/*
 * Home view that shows a balance and a loading state.
 */
package unnamed;

/**
 * 展示余额的首页视图
 */
public interface BalanceView extends DramaDataTopProvider {
    void balanceInfoCallback(UserProfileData.BalanceInfo balanceInfo);

    void showLoading();

    void hideLoading();
}
