/*
 * Reports one of three outcomes, success with an AuthToken, cancellation or an error message, and
 * exposes a constant key produced by StringCipher.decrypt.
 */
package unnamed;

public interface ErrorCallback2 {

    String key = StringCipher.decrypt(new byte[]{}, new byte[]{});

    void onSuccess(AuthToken authToken);

    void onCancel();

    void onError(String msg);
}
