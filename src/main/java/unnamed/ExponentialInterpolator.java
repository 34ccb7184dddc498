/*
 * Maps animation progress through an exponential ease curve that is scaled so an input of 1 yields
 * 1. getInterpolation multiplies the raw easeExponential value by a fixed factor and adds a small
 * offset only to positive results.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {

    private static float easeExponential(float input){
        float scale = 8.0f;
        float input2 = input * scale;
        // At input2 = 1 both formulas give 0.36787945, so the curve has no jump where the branches
        // meet. An input of 0 gives 0.
        if(input2 < 1.0f){
            return input2 - (1.0f - (float)Math.exp(-input2));
        }
        return 0.36787945f + (1.0f - (float)Math.exp(1.0f - input2)) * 0.63212055f;
    }

    private static final float scale = 8.0f;
    // scales the curve so that an input of 1 maps to 1
    private static final float normalization = 1.0f / easeExponential(1.0f);
    private static final float offset = 1.0f - normalization * easeExponential(1.0f);

    @Override
    public float getInterpolation(float input) {
        float result;
        float interpolationUnscaled = normalization * easeExponential(input);
        if (interpolationUnscaled > 0.0f) {
            result = interpolationUnscaled + offset;
        } else {
            result = interpolationUnscaled;
        }
        return result;
    }
    
}
