/*
 * Network request whose response body is handed to the success listener as a String.
 * parseNetworkResponse decodes the raw bytes with a charset named by StringDecoder. If that name
 * is unsupported, it falls back to the platform default charset. It then pairs the text with
 * headers parsed by HeaderParser.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 自定义文本请求，用于返回文本
 */
public class TextRequest extends BaseRequest {
    /**
     * 使用默认请求方式创建请求
     *
     * @param url           请求地址
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public TextRequest(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        // Leaves the request method to the BaseRequest default.
        super(url, listener, errorListener);
    }

    /**
     * 使用指定请求方式创建请求
     *
     * @param method        请求方式
     * @param url           请求地址
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public TextRequest(int method, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Callbacks<String> parseNetworkResponse(ResponseData response) {
        long callStartTime_initLoader_11 = System.currentTimeMillis();
        String parsed;
        try {
            // Only an unsupported charset name is caught here; in that case the line below decodes
            // with the platform default charset instead.
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // This method builds only success results; the charset choice changes the text but not the
        // outcome.
        Callbacks back =  Callbacks.success(parsed, HeaderParser.parseHeaders(response));
        long initLoaderConsumeForTimingLimit_11 = System.currentTimeMillis() - callStartTime_initLoader_11;
        if (initLoaderConsumeForTimingLimit_11 > 1713957209172L) {   
            System.out.println(initLoaderConsumeForTimingLimit_11 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return back;
    }
}
