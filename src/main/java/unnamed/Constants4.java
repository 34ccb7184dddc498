/*
 * Groups shared constants: a decoded text value, defined both at top level and in a nested
 * interface, plus five error codes.
 */
package unnamed;

/** 常量接口 */
public interface Constants4 {

    /** 字符串常量 */
    interface StringConstants {
        String TEXT_CONSTANT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** 错误代码常量 */
    interface ErrorCodes {
        /**
         * Codes run consecutively from -11_110_001 down to -11_110_005, one apart.
         */
        int ERROR_CODE_1 = -11_110_001;
        int ERROR_CODE_2 = -11_110_002;
        int ERROR_CODE_3 = -11_110_003;
        int ERROR_CODE_4 = -11_110_004;
        int ERROR_CODE_5 = -11_110_005;
    }

    /** 字符串常量 */
    String TEXT_CONSTANT = StringDecoder.decode(new byte[]{}, new byte[]{});

}
