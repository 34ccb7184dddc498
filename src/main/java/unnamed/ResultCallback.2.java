package unnamed;

public interface ResultCallback {

    void onResult(boolean isSuccess, String result);
}
