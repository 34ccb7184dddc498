package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
    private static Method primaryHandleMethod = null;
    private static Method fallbackHandleMethod = null;

    static {
        // 预先反射第一个消息处理方法，找不到时保持为 null
        try {
            Class<?> klass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryHandleMethod = klass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }

        // 预先反射第二个消息处理方法，找不到时保持为 null
        try {
            Class<?> klass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackHandleMethod = klass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }
    }

    /**
     * 向 Intent 写入额外参数，prefix 为空时不写入。
     * @param intent 目标Intent
     * @param prefix 必填参数
     * @param tag 可选参数，为空时不写入
     */
    public static void addExtras(Intent intent, String prefix, String tag) {
        long time = System.currentTimeMillis();
        if (intent == null || TextUtils.isEmpty(prefix)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1713957208764L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
        boolean hasTag = !TextUtils.isEmpty(tag);
        if (hasTag) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        }

        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将两个参数包装为 JSON 字符串。
     * @param value 字符串参数
     * @param more JSON 格式的参数
     * @return 包装后的字符串
     */
    public static String wrapPayload(String value, String more) {
        long time = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(more));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = extra.toString();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    /**
     * 处理消息：先解析消息中的配置，再依次交给反射方法处理，都未处理时交给默认处理。
     * @param context 上下文
     * @param message 消息内容
     */
    public static void handlePayload(Context context, String message) {
        long time = System.currentTimeMillis();
        boolean checked = false;

        try {
            JSONObject root = new JSONObject(message);
            JSONObject target = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (target != null) {
                String channel = target.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(channel)) {
                    AppCore.setChannelName(channel);
                }
                EventReporter4.setPendingTag(target.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean shouldLaunch = target.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (shouldLaunch) {
                    // 启动配置中的 Activity
                    if (AppCore.getAppConfig() != null && AppCore.getAppConfig().initCore() != null) {
                        Intent intent = new Intent(context, AppCore.getAppConfig().initCore());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        try {
            if (primaryHandleMethod != null) {
                checked = (boolean) primaryHandleMethod.invoke(null, context, message);
            }
        } catch (Exception ignored) {
        }

        if (!checked) {
            try {
                if (fallbackHandleMethod != null) {
                    checked = (boolean) fallbackHandleMethod.invoke(null, context, message);
                }
            } catch (Exception ignored) {
            }
        }

        // 两个反射方法都未处理时，交给默认处理
        if (!checked) {
            AdFilterChain.check(context, message);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从消息参数中取出一个字段写入 Intent。
     * @param intent Intent
     * @param extra 消息参数
     */
    public static void putPayloadExtra(Intent intent, JSONObject extra) {
        long time = System.currentTimeMillis();
        if (intent != null && extra != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208764L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
