/*
 * Keeps the last ratio given to onProgress in a public field; RATIO_16_9 is about 1.778.
 */
package unnamed;

public abstract class AspectRatioHolder implements ProgressCallback3 {
    public static final float RATIO_16_9 = 16.0f / 9.0f;
    public float ratio;

    @Override
    public void onProgress(float ratio) {
        this.ratio = ratio;
    }
}
