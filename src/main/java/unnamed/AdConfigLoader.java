package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdConfigLoader extends BaseApi2 {
    public AdConfigLoader(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long begin = System.currentTimeMillis();

        String host;
        if (AppContext.getEnvironment() == 0) {
            host = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            host = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957208798L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getFunName() {
        long begin = System.currentTimeMillis();

        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957208798L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void post2(String encryptData, NetResponse.ResultCallback<JSONObject> callback,
                      NetResponse.ErrorCallback errorCallback) {
        long begin = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptData);
            requestBuilder().url(url)
                    .json(data)
                    .success(callback)
                    .fail(errorCallback)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957208798L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
