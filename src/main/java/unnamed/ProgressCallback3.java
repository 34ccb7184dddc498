package unnamed;

public interface ProgressCallback3 {

    void onProgress(float progress);

    void onResult(AdRenderer<?> adRenderer);
}
