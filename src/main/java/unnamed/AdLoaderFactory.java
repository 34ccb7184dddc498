/*
 * Creates ad controllers and ad loaders by reflection, using classes that AdSourceManager looks up
 * by ad source name. getAdWrapper finds the source info for a name and instantiates its returnType
 * as an AdBaseController. createAdLoader reads the name back from that controller, looks up the
 * same source info, instantiates its valueType as an AdLoaderCreator and lets it build the
 * AdLoader. Every failure path returns null instead of throwing: an unknown name, a failed
 * instantiation or a failed cast. Callers must check for null. Each method also times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器构造器
 */
public class AdLoaderFactory {

    /**
     * Uses the class's no-arg constructor through Class.newInstance. The cast is inside the same
     * try, so a null class, a constructor error or a class that is not an AdBaseController all
     * leave msg null.
     */
    private static AdBaseController createAdWrapper(Class<?> depth) {

        long startTime = System.currentTimeMillis();

        AdBaseController msg = null;
        if (depth != null) {
            try {
                Object value = depth.newInstance();
                msg = (AdBaseController) value;
            } catch (Exception ignored) {
            }
        }
        // Logs the controller's ad name and toString only when creation succeeded.
        if (msg != null) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + msg.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg.toString());
        }

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208670L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return msg;
    }

    public static AdBaseController getAdWrapper(String name) {

        long startTime = System.currentTimeMillis();

        // An unregistered name gives null info, and the method returns null without trying to
        // instantiate anything.
        MethodInfo methodInfo = AdSourceManager.getSourceInfo(name);
        if (methodInfo != null) {
            // The controller class comes from returnType, while createAdLoader takes the creator
            // class from valueType of the same source info.
            AdBaseController type = createAdWrapper(methodInfo.returnType);

            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1713957208670L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return type;
        }

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208670L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }


    /**
     * 通过反射创建工厂
     */
    private static AdLoaderCreator createLoaderProvider(Class<?> depth) {

        long startTime = System.currentTimeMillis();

        AdLoaderCreator value;
        // There is no null check on depth here. A null class throws NullPointerException inside
        // the try, and catch (Exception) turns that into a null return too.
        try {
            value = (AdLoaderCreator) depth.newInstance();
        } catch (Exception e) {

            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1713957208670L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208670L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * 创建一个可执行的广告加载器
     */
    public static AdLoader createAdLoader(Context context, AdBaseController wrapper, PositionConfigBean.PositionConfigItem positionConfig,
                                          AdListener listener, CardState callback, String positionId) {

        long startTime = System.currentTimeMillis();

        // TAG puts positionId between two decoded fragments and is used only by the warning below.
        final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});

        // A null wrapper becomes the empty name instead of throwing, and the same null wrapper is
        // still passed on to the creator.
        String adName = wrapper != null ? wrapper.getAdName() : "";

        MethodInfo info = AdSourceManager.getSourceInfo(adName);

        AdLoaderCreator impl = null;
        if (info != null) {
            impl = createLoaderProvider(info.valueType);
        }

        // The creator gets every caller argument unchanged, and whatever it returns, including
        // null, goes back to the caller.
        if (impl != null) {
            AdLoader loader =
                    impl.create(context, wrapper, positionConfig, listener, callback, positionId);

            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1713957208670L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        } else {
            // This warning covers both an ad name with no source info and a creator class that
            // could not be instantiated.
            LogHelper.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1713957208670L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

}
