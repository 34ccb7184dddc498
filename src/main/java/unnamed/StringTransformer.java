/*
 * Declares a transformer that builds a string from a map of named parameters, together with five
 * shared key constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 字符串转换器，通过转换器生成相关字符串。
 */
public interface StringTransformer {
    /**
     * 执行转换操作
     *
     * @param params 用于转换的参数
     * @return 通过转换得到的字符串
     */
    String transform(@NonNull Map<String, String> params);

    /**
     * 转换相关的常量
     */
    interface Keys {
        /**
         * These keys are computed when the interface is initialized, so they are not compile-time
         * constants and are not inlined into callers.
         */
        String keyOne = StringDecoder.decode(new byte[] {}, new byte[] {});

        String keyTwo = StringDecoder.decode(new byte[] {}, new byte[] {});

        String keyThree = StringDecoder.decode(new byte[] {}, new byte[] {});

        String keyFour = StringDecoder.decode(new byte[] {}, new byte[] {});

        String keyFive = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
