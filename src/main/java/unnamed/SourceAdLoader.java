/*
 * Defines a loader that never delivers an ad. The constructor records the source name, the
 * platform and a non-null source config, using FallbackPolicy when no controller is given. loadAd
 * logs a message built from those values and reports it straight back as a load failure. showAd
 * does nothing, and the source type is reported as ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class SourceAdLoader extends AdLoader {

    public String sourceName;
    public String adPlatform;
    public AdBaseController sourceInfo;
    public SourceAdLoader(Context context, AdBaseController info, PositionConfigBean.PositionConfigItem positionInfo, AdListener listener, CardState state, String loaderName) {
        super(context, info, positionInfo, listener, state, loaderName);
        // A null info gives an empty sourceName and a FallbackPolicy as sourceInfo. positionInfo,
        // however, is dereferenced unconditionally and must not be null.
        this.sourceName = info != null ? info.getAdName() : "";
        this.adPlatform = positionInfo.getAdPlatform();
        this.sourceInfo = info == null ? new FallbackPolicy() : info;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Returns AdSourceType.ERROR whatever the config.
        AdSourceType result = AdSourceType.ERROR;
        {
            long endTime = System.currentTimeMillis(); //获取结束时间
            long cost = endTime - startTime;
            if (cost > 1713957208700L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }


    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Logged with a null tag.
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName);
        String logContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        logEvent(logContent);
        // Every load ends here: the same text sent to logEvent is reported as a failure with code
        // -1, without making any request.
        onLoadFailed(-1, logContent);

        {
            long endTime = System.currentTimeMillis(); //获取结束时间
            long cost = endTime - startTime;
            if (cost > 1713957208700L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Shows nothing; only the timing block runs.
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis(); //获取结束时间
            long cost = endTime - startTime;
            if (cost > 1713957208700L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdBaseController getSourceConfig() {
        long startTime = System.currentTimeMillis();
        // Returns the field as it stands. It is public, so it may have been reassigned, even to
        // null, since construction.
        AdBaseController result = this.sourceInfo;
        {
            long endTime = System.currentTimeMillis(); //获取结束时间
            long cost = endTime - startTime;
            if (cost > 1713957208700L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }
}
