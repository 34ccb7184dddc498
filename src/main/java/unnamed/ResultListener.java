/*
 * Callback contract that receives one integer result code.
 */
package unnamed;

public interface ResultListener {

    void onResult(int code);
}
