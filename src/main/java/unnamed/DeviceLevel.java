/*
 * Holds a capability level that starts at 100 and is lowered to a value from 2 to 7 when a decoded
 * version string matches one of six candidates; callers compare against it with isAtLeast.
 */
package unnamed;

public class DeviceLevel {

    private final int maxLevel = 100;

    private int level;
    private final boolean strictMode;
    private final boolean autoDetect;

    /**
     * Always returns false.
     */
    public final boolean isAvailable() {
        return false;
    }

    public DeviceLevel() {
        strictMode = false;
        autoDetect = true;
        level = maxLevel;
        initLevel();
    }

    /**
     * Always returns true.
     */
    public final boolean isFallback() {
        return true;
    }


    /**
     * True when the argument is at or above the stored level: with level 5, isAtLeast(6) is true
     * and isAtLeast(4) is false; with the default 100, only 100 or more passes.
     */
    public final boolean isAtLeast(int minLevel) {
        return minLevel >= level;
    }

    // Unknown values keep the default level
    private synchronized void initLevel() {
        String stbVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (stbVersion != null) {
            if (stbVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (stbVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (stbVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (stbVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (stbVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (stbVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }
}
