/*
 * A placeholder ad controller that reports itself enabled but never lets an ad be shown. Loading
 * does nothing. The methods share no state, so the results do not depend on the order in which
 * they are called.
 */
package unnamed;

import android.content.Context;

public class FallbackPolicy extends AdBaseController {
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed-time check whose threshold is never reached in practice
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so a caller that checks isEnabled treats this policy as active, even though
        // canShowAt and canShow below always return false.
        return true;
    }

    @Override
    public void doLoad(Context context, AdConfig6 adPlacement) {
        // Only the clock is read here. Nothing is requested or kept, so a later show check has
        // nothing to act on.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShowAt(int scene) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getAdName() {
        long startTime = System.currentTimeMillis();
        // The name comes from StringDecoder.decode on every call and is not held in a field.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean canShow(int scene) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
