/*
 * Reports completion, or failure with a code and message; Status numbers four states 0 to 3.
 */
package unnamed;

public interface ResultCallback13 {
    void onComplete();

    void onFailure(int errorCode, String message);

    interface Status {
      int stateIdle = 0;
      int stateLoading = 1;
      int stateDone = 2;
      int stateFailed = 3;
    }
}
