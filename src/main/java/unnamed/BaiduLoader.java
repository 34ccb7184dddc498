/*
 * Loader factory contract that combines BaseLoaderFactory and LoaderListener with a createLoader
 * method taking a context, content host and config. Its nested default implementation returns a
 * new loader builder from createLoader, and its loadInfo only logs an error.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface BaiduLoader extends BaseLoaderFactory, LoaderListener {

    /**
     * create loader depends on input params.
     *
     * @param activity    context
     * @param contentHost content host
     * @param config      config
     * @return loader
     */
    AdLoader2 createLoader(Context activity, ContentHost contentHost,
                           ContentConfig config);

    /**
     * Default implementation that builds on BaseLoaderFactoryImpl and overrides only createLoader
     * and loadInfo.
     */
    final class DefaultLoaderFactory extends BaseLoaderFactory.BaseLoaderFactoryImpl
            implements BaiduLoader {
        /**
         * Ignores all three arguments and returns a new AdLoader2.LoaderBuilder on each call; this
         * compiles only because LoaderBuilder is an AdLoader2.
         */
        @Override
        public AdLoader2 createLoader(Context activity, ContentHost contentHost,
                                      ContentConfig config) {
            long begin = System.currentTimeMillis();

            AdLoader2.LoaderBuilder loaderBuilder = new AdLoader2.LoaderBuilder();

            long end = System.currentTimeMillis() - begin;
            if (end > 1713957214065L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderBuilder;
        }

        /**
         * Does no loading: it ignores its arguments and only writes an error log entry.
         */
        @Override
        public void loadInfo(final Context activity, final ContentHost contentHost,
                             final ContentConfig config) {
            long begin = System.currentTimeMillis();

            // Logged on every call, so repeated loadInfo calls produce repeated entries.
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis() - begin;
            if (end > 1713957214065L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
