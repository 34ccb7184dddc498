/*
 * A network API whose host comes from DeviceInfoHelper.getReportUrl() and whose function name is a
 * fixed decoded string. BaseNetworkApi joins these in getUrl. sendRequest builds a JsonClient for
 * that URL with an empty JSON body and sends it. Results reach the caller only through the two
 * listeners. A failure while building or sending is turned into a VolleyError and goes to the same
 * error listener. Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest extends BaseNetworkApi {
    /**
     * Tag under which LogHelper records exceptions thrown while building or sending the request.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});

    public ApiRequest(Context ctx) {
        super(ctx);
    }

    @Override
    public String getFunName() {
        long _st=System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},new byte[]{});
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208949L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    @Override
    public String getHost() {
        long _st=System.currentTimeMillis();
        String result = DeviceInfoHelper.getReportUrl();
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208949L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    public void sendRequest(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _st=System.currentTimeMillis();
        // getUrl is inherited and is expected to combine getHost and getFunName with the decoded
        // path.
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        try {
            JSONObject reqData = new JSONObject();

            // The request carries an empty JSONObject, so no parameters are sent. The retry count
            // is 1, and the handler is built with 30000, 1 and 1F.
            JsonClient request = JsonClient.newBuilder(AppCore.getApp())
                    .setUrl(url)
                    .setParams(reqData)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setHandler(new RetryPolicy(30000, 1, 1F))
                    .build2();
            request.send();
        } catch (Exception e) {
            LogHelper.exception(logTag, e);
            e.printStackTrace();
            // With a null errorListener the failure is only logged, and the caller gets no
            // callback at all.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208949L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
