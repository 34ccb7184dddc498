/*
 * A chain handler that claims input only when it is a JSON object whose flag field equals a fixed
 * value. As a side effect it launches the Activity class taken from AppCore's app config.
 * canHandle both decides and acts: it returns true once the flag matches, whether or not an
 * Activity was started, and false for any other data or any exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 处理 JSON 数据中的跳转请求的链式处理器。
 */
public class JsonJumpHandler extends ChainedAdHandler {
    /**
     * 判断是否可以处理给定的数据。
     *
     * @param context 当前的 Context 对象
     * @param data    包含跳转标识符的 JSON 字符串
     * @return 如果数据表明需要处理跳转请求则返回 true，否则返回 false
     */
    @Override
    public boolean canHandle(Context context, String data) {
        long startTime = System.currentTimeMillis();
        try {
            // 将字符串解析为 JSON 对象，并获取跳转标识字段的值
            String jumpFlag = new JSONObject(data).optString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            // 检查 jumpFlag 是否非空且等于特定值
            if (!TextUtils.isEmpty(jumpFlag) && jumpFlag.equals(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
                // 如果存在必要的配置信息，则启动指定的 Activity
                if (AppCore.getAppConfig() != null && AppCore.getAppConfig().initCore() != null) {
                    Intent intent = new Intent(context, AppCore.getAppConfig().initCore());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 从非 Activity 的 Context 启动时需要新任务
                    context.startActivity(intent);
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713957208766L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return true; // 表示可以处理该数据
            }
        } catch (Exception e) {
            // 忽略任何解析或启动异常
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208766L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return false; // 表示无法处理该数据
    }
}
