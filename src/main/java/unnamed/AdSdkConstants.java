/*
 * Shares the same layout as the other constants class: three texts decoded once at class load, a
 * debug switch fixed to false, and an integer code.
 */
package unnamed;

/**
 * 配置常量类
 */
public final class AdSdkConstants {
    
    /**
     * Computed during static initialization, before any caller can read it.
     */
    public static final String FIRST_TEXT = StringDecoder.decode(new byte[]{},
                                                                                new byte[]{});
    
    public static final String SECOND_TEXT = StringDecoder.decode(new byte[]{},
                                                                                new byte[]{});
    
    public static final String THIRD_TEXT = StringDecoder.decode(new byte[]{},
                                                                                new byte[]{});
    
    /**
     * 是否为调试模式
     */
    public static final boolean DEBUG = false;
    
    /**
     * A compile-time constant with the value 30002, inlined at each use.
     */
    public static final int CODE = 30002;
    
}
