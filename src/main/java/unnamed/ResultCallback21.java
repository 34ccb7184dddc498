package unnamed;

/**
 * 回调
 */
public interface ResultCallback21 {

    void onSuccess(ResponseData response);

    void onError(String errorMsg);

}
