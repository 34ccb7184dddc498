/*
 * Groups string constants into the top level and two nested interfaces, Labels and Tags. Each
 * value comes from a StringDecoder.decode call rather than a literal, so it is not a compile-time
 * constant. It is computed once, when the interface that declares it is first initialized, and is
 * not inlined into callers. The top level and each nested interface initialize separately, so
 * reading a Tags key does not decode KEY_PREFIX or KEY_SUFFIX.
 */
package unnamed;

public interface AdStrings {

    /**
     * 字符串常量
     */
    String KEY_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Labels initializes on its own, on first access to KEY_LABEL_ROOT.
     */
    interface Labels {
        String KEY_LABEL_ROOT = StringDecoder.decode(new byte[]{},new byte[]{});
    }


    /**
     * Tags initializes as a unit: the first read of any key here runs every decode call below, in
     * declaration order.
     */
    interface Tags {
        String KEY_ROOT = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_IMAGES = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_MEDIA = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_TIMEOUT = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_AD_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_CHANNEL = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_PLATFORM = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_AD_VIEW = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_BUTTON_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_DESCRIPTION = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_ICON = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_ICON_URL = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_IMAGE_LIST = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_ENTRY = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_SOURCE = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_LABEL = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_TITLE = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_INTERACTION = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_VIDEO = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_EXTRA = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_ERROR = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_TYPE = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_SIZE = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_URL = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_ACTION = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_LISTENER = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
