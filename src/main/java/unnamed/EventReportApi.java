/*
 * Reports analytics events and issues simple GET requests. sendEventAsync hands the event to
 * TaskExecutor, whose task calls sendEventInternal and then sendEvent. sendEvent passes the tag
 * and params to the EventManager obtained for mContext, and can also be called directly on the
 * current thread. fetchUrl issues a body-less GET and only writes a log line on success.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * 事件上报类
 */
public class EventReportApi extends BaseNetworkApi {


    public EventReportApi(Context context) {
        super(context);
    }

    /**
     * 在后台任务中执行上报
     *
     * @param eventTag    事件上报标签
     * @param eventParams 上报参数
     */
    private void sendEventInternal(String eventTag, JSONObject eventParams) {
        long startTime = System.currentTimeMillis();
        // Runs on whatever thread TaskExecutor uses, so the EventManager lookup and logEvent
        // happen off the caller's thread.
        sendEvent(eventTag, eventParams);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957209122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a string produced by StringDecoder, overriding the getFunName inherited through
     * BaseNetworkApi.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957209122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 异步上报
     *
     * @param eventTag    事件上报标签
     * @param eventParams 上报参数
     */
    public void sendEventAsync(String eventTag, JSONObject eventParams) {
        long startTime = System.currentTimeMillis();
        // The task captures eventTag and eventParams by reference, so a params object the caller
        // changes after this returns may be reported in its changed state.
        TaskExecutor.execute(() -> sendEventInternal(eventTag, eventParams));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957209122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报数据，内容为自定义
     *
     * @param eventTag    事件上报
     * @param eventParams 参数
     */
    public void sendEvent(String eventTag, JSONObject eventParams) {
        long startTime = System.currentTimeMillis();
        // Looks up the EventManager for mContext on every call instead of keeping it in a field.
        EventManager.getInstance(mContext).logEvent(eventTag, eventParams);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957209121L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以GET方式请求指定链接，成功后记录日志
     *
     * @param uri 请求链接
     */
    public void fetchUrl(String uri) {
        long startTime = System.currentTimeMillis();
        // GET with a null body, sent through the same postPlain call the POST requests use. No
        // error listener is set, so a failed request produces no callback here. On success the
        // response is not read; only a fixed log line with a null tag is written.
        requestBuilder()
                .setUrl(uri)
                .setMethod(Request.Method.GET)
                .setJsonObject(null)
                .setSuccessListener(response -> {
                    long startTime2 = System.currentTimeMillis();
                    LogHelper.info(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1713957209122L) {
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .postPlain();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957209122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
