package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer extends AdBaseController {
    /** The CSJ app id the SDK was started with; the server-to-server bids name it. */
    private String appId;

    public String getAppId() {
        return appId;
    }


    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    // 标记初始化流程是否正在进行
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    @Override
    public boolean canShow(int style) {
        return style == 2 || style == 4 || style == 6 || style == 8 || style == 12;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean canShowAt(int location) {
        return location == 2 || location == 5;
    }

    @Override
    public void reportState(boolean enable) {
        JSONArray dataArray = new JSONArray();
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            dataObject.put(StringCipher.decode(new byte[]{}, new byte[]{}), enable ? StringCipher.decode(new byte[]{0}, new byte[]{}) : StringCipher.decode(new byte[]{1}, new byte[]{}));
            dataArray.put(dataObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String adConfig = dataArray.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(adConfig).build());
        LogHelper.warn(null, StringCipher.decode(new byte[]{}, new byte[]{}) + StringCipher.decode(new byte[]{}, new byte[]{})+ enable);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (autoShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(StringCipher.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringCipher.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringCipher.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringCipher.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            if (permissions.size() > 0) {
                String[] sps = new String[permissions.size()];
                permissions.toArray(sps);
                activity.requestPermissions(sps, 1025);
            }
        }
        autoShow = false;
    }

    @Override
    public void doLoad(Context activity, AdConfig6 cfg) {
        LogHelper.debug(null, StringCipher.decode(new byte[]{}, new byte[]{}));
        requestAd(activity, cfg, null);
    }

    public final void notifyInitCallbacks(boolean result, String message, ResultCallback callback) {
        // 结束初始化流程，允许下一次调用重新尝试初始化
        initStarted.set(false);
        if (callback != null) {
            callback.onResult(result, message);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(result, message);
                }
                pendingCallbacks.clear();
            }
        }

    }

    @Override
    public void requestAd(Context activity, AdConfig6 cfg, ResultCallback callback) {
        // 同一时间仅允许一个初始化流程；如果已在初始化中，则不再重复初始化
        if (!initStarted.compareAndSet(false, true)) {
            // 已在初始化中：如果已初始化完成，直接回调成功；否则挂起等待。
            if (callback != null) {
                if (isEnabled()) {
                    callback.onResult(true, null);
                    LogHelper.debug(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    LogHelper.debug(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        LogHelper.debug(null, StringCipher.decode(new byte[]{}, new byte[]{}));
        final String adName = StringCipher.decode(new byte[]{}, new byte[]{});
        String id = cfg.getAppId();
        if (TextUtils.isEmpty(id)) {
            List<String> ids = cfg.getAppIds(adName);
            if (ids != null && ids.size() > 0) {
                id = ids.get(0);
            }
        }

        if (TextUtils.isEmpty(id)) {
            LogHelper.error(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            notifyInitCallbacks(false, StringCipher.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }

        appId = id;
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(id)
                .useTextureView(true)
                .appName(cfg.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(cfg.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);


        builder.customController(new SdkCustomController(activity));

        TTAdSdk.init(activity, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                enable();
                LogHelper.debug(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                notifyInitCallbacks(true, null, callback);
            }

            @Override
            public void fail(int i, String s) {
                String msg = String.format(Locale.CHINA,
                        StringCipher.decode(new byte[]{}, new byte[]{}),
                        i, s);
                LogHelper.error(null, msg);
                notifyInitCallbacks(false, msg, callback);
            }
        });

    }

    @Override
    public String getAdName() {
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    public static final class SdkCustomController extends TTCustomController {

        public Context appContext;

        public SdkCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceInfo3.getImei(appContext);
        }

        @Override
        public String getDevOaid() {
            return AppCore.getDataStore().getOaid();
        }

        @Override
        public boolean alist() {
            return false;
        }

    }
}
