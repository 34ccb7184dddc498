/*
 * Callback receiving the outcome of an Alipay authorization: success with its result bean, an
 * error message, or cancellation.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthCallback {
    /**
     * 授权成功
     */
    void onAuthSuccess(AlipayAuthBean result);

    /**
     * 授权出错
     */
    void onError(String error);

    /**
     * 取消授权
     */
    void onCancel();
}
