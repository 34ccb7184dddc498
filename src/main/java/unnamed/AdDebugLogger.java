/*
 * Logs ad-source loading for debugging on top of SourceAdLoader. It passes every constructor
 * argument to the base loader, and its overrides add log output around the base behaviour.
 * logEvent writes an error-level line naming the position, the source and a display name. loadAd
 * delegates to the base loader before it logs the source name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdDebugLogger extends SourceAdLoader {

    public AdDebugLogger(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, str);
    }

    @Override
    public void logEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = this.sourceName;
        // The display name falls back to the ad platform when the source name is empty or equals
        // the string StringDecoder returns here, so the log line still says where the ad came
        // from.
        if (TextUtils.isEmpty(str2) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2)) {
            str2 = this.adPlatform;
        }
        LogHelper.error(this.logTag, String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdDebugLogger.class.getSimpleName(), this.positionId, this.sourceId, str2));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208700L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base load runs first, so the info line below is written only after super.loadAd()
        // returns without throwing.
        super.loadAd();
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceName);
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208700L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
