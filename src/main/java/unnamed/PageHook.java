package unnamed;

import android.app.Activity;
import android.content.Context;

public interface PageHook extends AdLoader2 {

    void onPrepare(Activity activity, ClientSettings ctx);

    @Deprecated
    void onConfigure(Activity activity, ContentHost host);

    void onFinish(Activity activity, AdRequest request);

    void onAttach(Context context, ContentHost host);

    public static class NoOpHook implements PageHook {

        @Override
        public void onPrepare(Activity activity, ClientSettings ctx) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208981L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onConfigure(Activity activity, ContentHost host) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208981L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onFinish(Activity activity, AdRequest request) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208981L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onAttach(Context context, ContentHost host) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208981L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
