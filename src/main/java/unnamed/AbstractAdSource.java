/*
 * Base for one ad source in the loader chain. parseRate turns a text value into a stored rate that
 * describeRate later reads back, alongside the status read by isStatusReady. Before a request,
 * buildRequestParams copies display info from BidRecordCache into the request's custom extensions.
 * After a load, collectAdInfo reads fields by reflection from the object a subclass hands back
 * from getAdInfoObject and passes them to AdInfoReporter. displayAd puts a loaded native ad into
 * the card's container, and failures go on through setLoadFailMessage, dispatchLoadFailed or
 * reportError.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 广告源 class
 *
 */
public abstract class AbstractAdSource extends AdLoader {
    /**
     * Written only by parseRate and read by describeRate; it holds zeroSentinel until parseRate
     * first runs, so describeRate can tell "never parsed" apart from a parsed value.
     */
    private double rate;
    /**
     * Stored when the text is present but Double.parseDouble rejects it; describeRate gives it no
     * branch of its own, so it reads like any parsed rate.
     */
    private static final double parseFailed = -2.0D;
    private static final double noValue = -1.0D;
    /**
     * Double.MIN_VALUE is the smallest positive double, not zero, so a parsed "0" (stored as 0.0)
     * never matches it.
     */
    private static final double zeroSentinel = Double.MIN_VALUE;

    public AbstractAdSource(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String placeId) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, placeId);
        this.rate = zeroSentinel;
    }

    /**
     * Returns an empty map for a null loader; otherwise it puts the loader's eCPM in hundredths
     * and a numeric code for its source type. A non-null loader must return a non-null
     * getAdSource().
     */
    public HashMap<String, Object> buildStats(AdLoader adLoader) {
        long itemStartTime = System.currentTimeMillis();
        
        HashMap extMap = new HashMap();
        if (adLoader != null) {
            // Multiplied by 100 and truncated by the int cast, so an eCPM of 1.237 becomes 123.7
            // and is stored as 123.
            int rate = (int) (adLoader.getEcpm() * 100.0D);
            extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rate);
            String sourceType = adLoader.getAdSource().getSourceType();
            // Source types are checked in this order against six names, giving codes 1, 2, 3, 4, 5
            // and 9.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                // Any other type, a null sourceType included (equals on a non-null string is false
                // for null), gets code 10.
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        
        long itemEndTime = System.currentTimeMillis();
        long itemDuration = itemEndTime - itemStartTime;
        if (itemDuration > 1713957208963L) {
            System.out.println(itemDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return extMap;
    }

    public final boolean isStatusReady() {
        long startTime = System.currentTimeMillis();
        
        // Only status 5 counts as ready; every other status value gives false.
        boolean result = this.status == 5;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Stores the result in rate and also returns it: null or "" gives -1, text Double.parseDouble
     * rejects (such as " " or "abc") gives -2, and anything else is divided by 100, so "250" gives
     * 2.5.
     */
    public final double parseRate(@Nullable String rateStr) {
        long startTime = System.currentTimeMillis();
        
        double result;
        if (rateStr != null && !rateStr.isEmpty()) {
            try {
                this.rate = Double.parseDouble(rateStr);
                // Dividing after the parse means the stored rate is in units of the text's value
                // divided by 100.
                this.rate /= 100.0D;
            } catch (Exception e) {
                this.rate = parseFailed;
            }
            result = this.rate;
        } else {
            this.rate = noValue;
            result = noValue;
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Exact == comparisons are sound here because the sentinels are stored verbatim, never
     * computed.
     */
    public final String describeRate() {
        long startTime = System.currentTimeMillis();
        
        String rateStr;
        // rate holds noValue only after parseRate got null or empty text.
        if (this.rate == noValue) {
            rateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.rate == zeroSentinel) {
            // Still at zeroSentinel means parseRate has not run, so readiness picks between two
            // strings.
            rateStr = this.isStatusReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // A real parsed rate and parseFailed (-2) both land here.
            rateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return rateStr;
    }

    /**
     * Builds a fresh request builder for this source's rank and readiness and logs position,
     * readiness, placement and the display info before using it.
     */
    public RequestParameters.Builder buildRequestParams() {
        long startTime = System.currentTimeMillis();
        
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> displayInfo = BidRecordCache.getInstance().buildDisplayInfo(this.getRank(), this.isStatusReady());
        LogHelper.verbose(this.logTag, 
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(this.positionId)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(this.isStatusReady())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(this.placementId)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(displayInfo != null ? displayInfo.toString() : "").toString());
        
        // With no display info, the builder gets no custom extensions and nothing is reported.
        if (displayInfo != null) {
            // Four entries are read from the display info by key and added in turn, each
            // addCustExt call made on the builder the previous one returned.
            String firstExt = displayInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder firstBuilder = builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExt);
            
            String secondExt = displayInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder secondBuilder = firstBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExt);
            
            String thirdExt = displayInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder thirdBuilder = secondBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdExt);
            
            String fourthExt = displayInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            thirdBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthExt);
            
            // Reported only after all four extensions have been added.
            AdInfoReporter.reportDisplayInfo(displayInfo.toString());
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return builder;
    }

    /** Keeps why the load failed, for the failure handed on next. */
    public void setLoadFailMessage(String message) {
        failMessage = message;
    }

    /** Hands the failed load on (AdLoader's failure path: the next loader, or the listener). */
    public void dispatchLoadFailed() {
        // -1 is the code given for every failure sent this way, and the message is whatever
        // setLoadFailMessage last stored.
        onLoadFailed(-1, failMessage);
    }

    /** The user the rewarded ad's server-side check is made for. */
    public String getUserId() {
        return AppCore.getUserId();
    }

    /**
     * Does nothing without a listener. A BidEventListener gets onAdShown carrying the code and
     * message in an ItemInfo3; any other listener gets onAdPaused with neither.
     */
    public void reportError(int code, String message) {
        long startTime = System.currentTimeMillis();
        
        if (this.adListener != null) {
            if (this.adListener instanceof BidEventListener) {
                ((BidEventListener) this.adListener).onAdShown(new ItemInfo3(code, message));
            } else {
                this.adListener.onAdPaused();
            }
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gathers five string values from the source's ad object and passes each to AdInfoReporter.
     */
    @Override
    public void collectAdInfo() {
        long startTime = System.currentTimeMillis();
        
        Object ottObj = null;
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        
        // Anything thrown by getAdInfoObject is logged, not rethrown, and leaves all five values
        // null.
        try {
            ottObj = this.getAdInfoObject();
        } catch (Throwable e) {
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (ottObj != null) {
            // The field reads are outside the try, so an exception from a reflective lookup here
            // reaches the caller.
            ReflectUtils reflect = ReflectUtils.reflect(ottObj);
            Object firstRaw = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object secondRaw = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object thirdRaw = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fourthRaw = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fifthRaw = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sixthRaw = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            
            // A field whose value is not a String becomes null; the sixth field is only logged,
            // never reported.
            first = firstRaw instanceof String ? (String) firstRaw : null;
            second = secondRaw instanceof String ? (String) secondRaw : null;
            third = thirdRaw instanceof String ? (String) thirdRaw : null;
            fourth = fourthRaw instanceof String ? (String) fourthRaw : null;
            fifth = fifthRaw instanceof String ? (String) fifthRaw : null;
            
            LogHelper.debug(this.logTag, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + first
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + third
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourth
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifth
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixthRaw);
        }
        
        // Reached on every run, so when no ad object is found the reporter is given null for all
        // five values.
        AdInfoReporter.setThirdValue(third);
        AdInfoReporter.setFifthValue(fifth);
        AdInfoReporter.setFourthValue(fourth);
        AdInfoReporter.setSecondValue(second);
        AdInfoReporter.setFirstValue(first);
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists the class name and then each field declared on obj's own class (inherited fields are
     * not included), each as two spaces, name, separator, value and the value of a system
     * property. A null obj throws at getClass.
     */
    public String dumpFields(Object obj) {
        long startTime = System.currentTimeMillis();
        
        Class<?> clazz = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String propertyValue = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        sb.append(clazz.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the property is unset, StringBuilder appends the text "null".
        sb.append(propertyValue);
        
        for (Field f : clazz.getDeclaredFields()) {
            // setAccessible lets private fields be read; if a read still fails, the value stays
            // null and prints as "null".
            f.setAccessible(true);
            sb.append("  ");
            sb.append(f.getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            Object value = null;
            try {
                value = f.get(obj);
            } catch (IllegalAccessException e) {
                // 忽略异常
            }
            sb.append(value);
            sb.append(propertyValue);
        }
        
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Returns true in every case here; a source wanting a real availability check overrides this.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return true;
    }

    /**
     * Returns null here, which makes collectAdInfo report nulls; subclasses return the ad object
     * whose fields it reads.
     */
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return null;
    }

    /**
     * Shows a loaded native ad: the view of the position's style is filled from the ad's renderer and put
     * into the container the ad was asked for; the renderer then reports its show and clicks.
     */
    public void displayAd(AdRenderer<?> renderer) {
        // With no card state or container, or no renderer, the show is marked failed with the
        // stored failMessage and nothing is drawn.
        ViewGroup container = cardState != null ? cardState.getContainer() : null;
        if (renderer == null || container == null) {
            markShowFailed(failMessage);
            return;
        }
        // Style 0 is used when there is no position config.
        NativeAdContainer2 adView = AdViewFactory3.createStyledAdView(positionConfigItem != null ? positionConfigItem.getAdStyle() : 0, container.getContext(), container, renderer);
        // The view and the renderer are linked both ways before the view is placed.
        adView.setNativeDate(renderer);
        renderer.setConfig(adView);
        // Cleared first so that the new ad's view is the container's only child.
        container.removeAllViews();
        container.addView(adView.getAdContainer());
        renderer.showAd(container, adView.getRootView());
    }

    /** The data passed through to the network's server-side reward check; the app passes none. */
    public String getMediaExtra() {
        return null;
    }
}
