/*
 * A placement controller that loads nothing and never allows showing. doLoad does no work,
 * canShowAt and canShow return false for every position, and getAdName returns the key given to
 * the constructor. Each method measures how long its own body took and prints only when that span
 * exceeds a fixed millisecond constant.
 */
package unnamed;

import android.content.Context;

public class AdPlacementCallback extends AdBaseController {

    /**
     * Set once in the constructor and returned unchanged by getAdName. Nothing here checks it, so
     * a null key comes back as a null name.
     */
    private String key;

    public AdPlacementCallback(String key) {
        this.key = key;
    }

    @Override
    public void doLoad(Context context, AdConfig6 config) {
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis()-a;
        if(b>1713957208728L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShowAt(int adPositionId) {
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis()-a;
        if(b>1713957208728L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getAdName() {
        long a = System.currentTimeMillis();
        String adName = key;

        long b = System.currentTimeMillis()-a;
        if(b>1713957208728L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    @Override
    public boolean canShow(int adPositionId) {
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis()-a;
        if(b>1713957208728L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
