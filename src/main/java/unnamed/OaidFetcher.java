package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidFetcher {
	public static long requestStartTime = -1;
	private static volatile OaidFetcher instance;
	private boolean fallbackNeeded;
	private boolean reported;
	private boolean requesting = false;

	private SharedPrefsHelper storage;
	private String oaid;

	public OaidFetcher(Context context) {
		storage = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
		oaid = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		reported = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		fallbackNeeded = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
	}

	private void fetchOnce(Context context) {
		if (requesting) {
			return;
		}
		requesting = true;
		requestOaid(context, true, null);
	}

	private void reportOutcome(final Context context, final int result, String oaid) {
		long duration = SystemClock.elapsedRealtime() - requestStartTime;
		LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
		requestStartTime = -1;
		if (reported) {
			return;
		}
		JSONObject event = new JSONObject();
		try {
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result == 200);
			if (result != 200) {
				String str = StringDecoder.decode(new byte[]{}, new byte[]{});
				if (result != 500) {
					if (result != 1008615) {
						switch (result) {
						case 1008611:
							str = StringDecoder.decode(new byte[]{}, new byte[]{});
							break;
						case 1008612:
							str = StringDecoder.decode(new byte[]{}, new byte[]{});
							break;
						case 1008613:
							str = StringDecoder.decode(new byte[]{}, new byte[]{});
							break;
						default:
							break;
						}
					} else {
						str = StringDecoder.decode(new byte[]{}, new byte[]{});
					}
				} else {
					str = StringDecoder.decode(new byte[]{}, new byte[]{});
				}
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
			} else {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		StatsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
		storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		reported = true;

		if (result == 500 && DeviceInfo3.isNetworkConnected(context)) {
			fallbackNeeded = true;
			storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		}
	}

	public static OaidFetcher getInstance(Context context) {
		if (instance == null) {
			synchronized (OaidFetcher.class) {
				if (instance == null) {
					instance = new OaidFetcher(context);
				}
			}
		}
		return instance;
	}

	public static SharedPrefsHelper getStorage(OaidFetcher fetcher) {
		return fetcher.storage;
	}

	public static void deliverId(OaidFetcher fetcher, String id, Runnable runnable) {
		fetcher.onIdReady(id, runnable);
	}

	private void requestOaid(final Context context, final boolean fromSync, final Runnable runnable) {
		AdConfig6 config = AppCore.getAppConfig();
		if (shouldSkipFetch() || config == null || TextUtils.isEmpty(config.getOpenIdConfig())) {
			String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
			if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
				if (!fromSync) {
					reportOutcome(context, 1008611, "");
					AuthManager.getInstance().loadDelayed(4);
				}
				return;
			}
			new MiitHelper(new MiitHelper.OaidCallback() {
				@Override
				public void onFailure(int errCode) {
					if (!fromSync) {
						forwardOutcome(OaidFetcher.this, context, errCode, "");
						AuthManager.getInstance().loadDelayed(4);
					}
				}

				@Override
				public void onSuccess(@NonNull String oaid) {
					if (fromSync) {
						AppCore.setDataKey(oaid);
						setOaid(OaidFetcher.this, oaid);
						getStorage(OaidFetcher.this).saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
					} else {
						forwardOutcome(OaidFetcher.this, context, 200, oaid);
						deliverId(OaidFetcher.this, oaid, runnable);
					}
				}
			}).requestId(context);
			return;
		} else {
			new OpenIdHelper(new OpenIdHelper.OpenIdCallback() {
				@Override
				public void onFailure(int errCode) {
					if (!fromSync) {
						forwardOutcome(OaidFetcher.this, context, errCode, "");
						AuthManager.getInstance().loadDelayed(4);
					}
				}

				@Override
				public void onSuccess(@NonNull String oaid) {
					if (fromSync) {
						AppCore.setDataKey(oaid);
						setOaid(OaidFetcher.this, oaid);
						getStorage(OaidFetcher.this).saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
					} else {
						forwardOutcome(OaidFetcher.this, context, 200, oaid);
						deliverId(OaidFetcher.this, oaid, runnable);
					}
				}
			}).requestOpenId(context, config.getOpenIdConfig());
		}
	}

	public static void forwardOutcome(OaidFetcher fetcher, Context context, int result, String id) {
		fetcher.reportOutcome(context, result, id);
	}

	private boolean shouldSkipFetch() {
		return false;
	}

	public static String setOaid(OaidFetcher fetcher, String oaid) {
		fetcher.oaid = oaid;
		return oaid;
	}

	private void onIdReady(String str, Runnable runnable) {
		AppCore.setDataKey(str);
		if (runnable != null) {
			runnable.run();
		}
		storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
		AuthManager.getInstance().loadDelayed(3);
	}

	public void loadOaid(Context context, Runnable runnable) {
		if (!TextUtils.isEmpty(oaid)) {
			LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
			onIdReady(oaid, runnable);
			fetchOnce(context);
			return;
		} else if (fallbackNeeded) {
			LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			AuthManager.getInstance().loadDelayed(4);
			fetchOnce(context);
			return;
		} else if (requestStartTime != -1) {
			return;
		} else {
			requestStartTime = SystemClock.elapsedRealtime();
			requestOaid(context, false, runnable);
			return;
		}
	}

}
