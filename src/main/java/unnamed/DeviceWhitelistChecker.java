/*
 * Answers yes/no questions about the running build from three inputs: the channel string from
 * ChannelResolver, the configured value SettingKeys.setting44, and Build.MANUFACTURER. Each input
 * is compared with strings from StringDecoder.decode. Most channel checks stand alone. isBlocked
 * chains the blockedValues lookup with five list checks and stops at the first hit, while
 * checkEnvironment requires four conditions at once, one of them the AppConfig2 preference flag.
 * getBrandName and getModelName map setting44 to a string with a fallback. The only shared state
 * is the constant fields and blockedValues, all filled once during class initialization, so
 * StringDecoder must be usable when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据渠道、配置值与设备厂商进行匹配判断的工具类
 */
public class DeviceWhitelistChecker {

    /**
     * Decoded once at class load and then fixed. isPrimaryMatch compares against it, and
     * getTrackedNames returns it as its second entry.
     */
    public static final String primaryBrand = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryBrand = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only isTypeTwoMatch compares against this value, and it is not among the checks chained by
     * isBlocked.
     */
    public static final String tertiaryBrand = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 供 isBlocked 直接比对的渠道列表 */
    private static final List<String> blockedValues = new ArrayList<>();

    static {
        // Twelve entries are added here and never changed afterwards. Because the list is only
        // read after this block runs, concurrent readers see a stable list.
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedValues.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 同时满足配置值、配置开关、渠道与厂商四项条件时返回 true
     *
     * @param context Android 上下文对象
     */
    public static boolean checkEnvironment(Context context) {
        // The flag is read before the other conditions, so AppConfig2 is queried even when an
        // earlier check in the result expression would already fail.
        boolean z = AppConfig2.getInstance().getPrefFlag();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isSupportedBrand()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + z
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isKnownBrandC(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();

        // The && chain short-circuits in this order, but the string built above has already called
        // all four checks once. For example, if setting44 matches none of isSupportedBrand's four
        // values, result is false whatever the flag, channel or manufacturer are.
        boolean result = isSupportedBrand() && z && isKnownBrandC(context) && isManufacturerMatch();
        
        return result;
    }

    /**
     * 判断当前渠道是否等于单个固定值
     *
     * @param context Android 上下文对象
     */
    public static boolean isTypeOneMatch(Context context) {
        // The channel is fetched fresh on every call, so the result follows whatever
        // ChannelResolver returns at that moment.
        String channel = ChannelResolver.getChannel(context);

        // equals is called on the channel itself, so this method expects a non-null channel.
        // isTypeTwoMatch and isSecondaryMatch compare in the opposite order and simply return
        // false for null.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否为八个固定值之一
     *
     * @param context Android 上下文对象
     */
    public static boolean isInSevenValueList(Context context) {
        String channel = ChannelResolver.getChannel(context);

        // A chain of eight equality tests that returns true at the first match. The string built
        // inside the branch does not affect the result.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))|| channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否等于 tertiaryBrand
     *
     * @param context Android 上下文对象
     */
    public static boolean isTypeTwoMatch(Context context) {
        String channel = ChannelResolver.getChannel(context);
        // Putting the constant first makes a null channel yield false instead of throwing.
        return tertiaryBrand.equals(channel);
    }

    /**
     * 判断当前渠道是否为八个固定值之一
     *
     * @param context Android 上下文对象
     */
    public static boolean isKnownBrandB(Context context) {
        String channel = ChannelResolver.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))|| channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否为八个固定值之一
     *
     * @param context Android 上下文对象
     */
    public static boolean isKnownBrandA(Context context) {
        String channel = ChannelResolver.getChannel(context);

        // Same eight-way test as the other list checks. Only the decoded values differ, so a
        // change to one list does not affect the others.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))|| channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 根据配置值返回对应的字符串，无匹配时返回默认值
     *
     * @param context Android 上下文对象
     */
    public static String getBrandName(Context context) {
        // The context parameter plays no part in the result. Only setting44 decides which branch
        // is taken.
        String builder = SettingKeys.setting44;
        
        // The checks run top to bottom and the first equal key wins. If two decoded keys were
        // equal, the later branch could never be reached.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        // Returned when setting44 matches none of the seven keys, including when it is null,
        // because equals on a decoded string returns false for null.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 渠道在 blockedValues 中或命中任一渠道列表时返回 true
     *
     * @param context Android 上下文对象
     */
    public static boolean isBlocked(Context context) {
        // ArrayList.contains compares with equals, so the match is exact and case-sensitive
        // against the twelve entries added in the static block.
        if(blockedValues.contains(ChannelResolver.getChannel(context))){
            return true;
        }

        // Each of the following checks calls ChannelResolver again rather than reusing the channel
        // read above.
        if(isKnownBrandB(context)){
            return true;
        }

        if(isKnownBrandC(context)){
            return true;
        }

        if(isKnownBrandA(context)){
            return true;
        }
        if(isKnownBrandD(context)){
            return true;
        }

        // For example, a channel found only in isInSevenValueList's list passes through five
        // misses and returns true here. isTypeOneMatch, isTypeTwoMatch, isPrimaryMatch and
        // isSecondaryMatch are not part of this chain.
        if(isInSevenValueList(context)){
            return true;
        }

        // Reached only after all six lookups miss.
        return false;
    }

    /**
     * 读取 ComponentManager 提供的开关状态
     */
    public static boolean isComponentReady() {
        // Delegates to the provider held by the ComponentManager singleton. No result is cached,
        // so each call reflects the provider's current state.
        return ComponentManager.Companion.getInstance().getComponentProvider().isReady();
    }

    /**
     * 判断当前渠道是否等于 secondaryBrand
     *
     * @param context Android 上下文对象
     */
    public static boolean isSecondaryMatch(Context context) {
        String channel = ChannelResolver.getChannel(context);
        // Exact, case-sensitive comparison. A null channel gives false.
        return secondaryBrand.equals(channel);
    }

    /**
     * 判断当前渠道是否等于 primaryBrand
     *
     * @param context Android 上下文对象
     */
    public static boolean isPrimaryMatch(Context context) {
        String channel = ChannelResolver.getChannel(context);
        // Unlike isSecondaryMatch, equals is called on the channel, so this depends on getChannel
        // returning non-null.
        return channel.equals(primaryBrand);
    }

    /**
     * 判断当前渠道是否为八个固定值之一
     *
     * @param context Android 上下文对象
     */
    public static boolean isKnownBrandC(Context context) {
        String channel = ChannelResolver.getChannel(context);

        // isKnownBrandC is used both by isBlocked and by checkEnvironment, so editing these eight
        // values changes both results.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))|| channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否为八个固定值之一
     *
     * @param context Android 上下文对象
     */
    public static boolean isKnownBrandD(Context context) {
        String channel = ChannelResolver.getChannel(context);

        // Only isBlocked calls this list check.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))|| channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 根据配置值返回对应的字符串，无匹配时返回默认值
     */
    public static String getModelName() {
        // Reads the same setting44 as getBrandName but checks its own decoded keys and results, so
        // the two methods can map one setting to different strings.
        String builder = SettingKeys.setting44;

        // With else-if the first match returns, which behaves the same as the separate ifs in
        // getBrandName.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Fallback when none of the seven keys equals setting44.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 判断设备厂商是否等于固定值
     */
    public static boolean isManufacturerMatch() {
        // The decoded constant is on the left, so the comparison is exact and case-sensitive, and
        // a null manufacturer gives false.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * 返回 getBrandName 的结果与 primaryBrand 组成的列表
     */
    public static List<String> getTrackedNames() {
        // A new two-element list is built on each call, so callers may modify it freely.
        // Duplicates are kept if the brand name equals primaryBrand.
        List<String> channels = new ArrayList<>();
        // Uses the context from AppContextHolder, so that holder must be set before this is
        // called.
        channels.add(getBrandName(AppContextHolder.getContext()));
        channels.add(primaryBrand);
        return channels;
    }

    /**
     * 判断配置值是否为四个固定值之一
     */
    public static boolean isSupportedBrand() {
        String builder = SettingKeys.setting44;

        // Four separate equality tests where any match gives true. A null setting44 fails all four
        // and returns false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return true;
        }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return true;
        }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(builder)) {
            return true;
        }
        return false;
    }
}
