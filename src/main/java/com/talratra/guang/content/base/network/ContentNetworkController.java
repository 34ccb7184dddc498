/*
 * Builds two requests to a content backend and turns their JSON replies into model objects: one
 * for general content configuration for an optional platform, and one for a map of per-platform
 * key records. Each request gets a Converter through parse, which receives the reply as a
 * JSONObject and returns the typed result. In the configuration path, failures and empty results
 * send reports. update runs the key request on a new controller and hands a non-null map to
 * PlatformKeyStore. mSessionId is shared state: it is stamped on reports and on the returned
 * ContentConfig, and it is read when the callbacks run, not when the request is built.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.DataRequest;
import unnamed.DebugLog2;
import unnamed.EncodedStringConstants;
import unnamed.ErrorUtils;
import unnamed.Converter;
import unnamed.EventReporter5;
import unnamed.PlatformKeyStore;
import unnamed.PrivateDecryptor;
import unnamed.ReportUtils;
import unnamed.StringDecoder;
import unnamed.TaskTimer;

public final class ContentNetworkController extends BaseContentNetworkController {

	/**
	 * 内容配置请求地址
	 */
	private String mUrl;

	/**
	 * A new id is made for each instance; setSessionId replaces it, and the change applies to any
	 * getContentConfig callback that has not run yet.
	 */
	private String mSessionId = EventReporter5.generateUniqueId();

	public ContentNetworkController(Context context) {
		super(context);
	}

	public static void update(final Context context) {

		// The fetch is handed to TaskTimer instead of running in the caller; each run builds its
		// own controller.
		TaskTimer.runTimedLater(new Runnable() {
			@Override
			public void run() {
				new ContentNetworkController(context).getContentKeyConfig().setSuccessListener(new Callbacks.SuccessListener<Map<String, ContentPlatformKey>>() {
					@Override
					public void onSuccess(Map<String, ContentPlatformKey> map) {
						// A null map means the reply or its encrypted field was missing, so the
						// store is left as it is; an empty map is still passed on.
						if (null == map) {
							return;
						}
						PlatformKeyStore.getInstance().update(map);
					}
				}).loadUserThenRequest();
			}
		});
	}

	@Override
	@CallSuper
	public void destroy() {
		super.destroy();
	}

	/**
	 * 获取内容通用配置信息
	 */
	public DataRequest<ContentConfig> getContentConfig(@Nullable String adPlatform) {
		JSONObject json = new JSONObject();
		try {
			// org.json removes the key when the value is null, so a null adPlatform sends a body
			// without that field; a JSONException is only logged and the request is still built.
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlatform);
		} catch (JSONException e) {
			DebugLog2.logExceptionTrace(e);
		}

		// Stored in a field so the converter can log it; calling again on the same instance
		// overwrites it.
		mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		DataRequest request = newContentRequest().withTag(mUrl).addJsonObject(json).withItemCallback(new Callbacks.ErrorListener() {
			@Override
			public void onError(VolleyError error) {

				// A network error only sends a report; the request does not retry here.
				ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{})).sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).send();
			}
		}).toRequest();
		parse(request, new Converter() {
			public ContentConfig convertConfig(JSONObject config) {
				// 输出结果配置信息为空
				if (null == config) {
					// A null reply and a reply fastjson cannot map are reported separately, and
					// both give a null result.
					ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{})).sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).send();
					return null;
				}

				final String text = config.toString();
				ContentConfig result = JSON.parseObject(text, ContentConfig.class);
				if (null == result) {
					ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{})).sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).send();
					return null;
				}
				if (DebugLog2.isEnabled()) {
					DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
				}
				// The session id is set before the success report so the config it carries has the
				// id.
				result.setSessionId(mSessionId);
                ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{})).addConfig(result).send();
				return result;
			}

			@Override
			public Object convert(Object obj) {
				// The cast assumes parse always passes a JSONObject or null.
				return convertConfig((JSONObject) obj);
			}
		});

		return request;
	}

	/**
	 * 获取内容配置信息
	 */
	public DataRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
		final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The request is limited to one item and carries a single parameter whose value comes from
		// EncodedStringConstants.maxIntText.
		DataRequest request = newContentRequest().withTag(url).withLimit(1).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), EncodedStringConstants.maxIntText).toRequest();
		parse(request, new Converter() {
			public Map<String, ContentPlatformKey> convertKeys(JSONObject config) {
				// 输出结果配置信息为空
				if (null == config) {
					return null;
				}

				// The key list arrives as one encrypted string field; if it is missing or empty
				// the result is null, not an empty map.
				final String text = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (TextUtils.isEmpty(text)) {
					return null;
				}
				final String result = PrivateDecryptor.decrypt(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (DebugLog2.isEnabled()) {
					DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
				}

				// 结果集
				Map<String, ContentPlatformKey> dataMap = new LinkedHashMap<>();

				JSONArray jsonArray = null;
				try {
					// If the decrypted text is not a JSON array, the exception is logged and an
					// empty map is returned.
					jsonArray = new JSONArray(result);
				} catch (JSONException e) {
					DebugLog2.logExceptionTrace(e);
				}

				if (null == jsonArray) {
					return dataMap;
				}
				try {
					for (int i = 0; i < jsonArray.length(); ++i) {
						JSONObject item = jsonArray.optJSONObject(i);
						ContentPlatformKey configKey = new ContentPlatformKey();
						configKey.platform = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
						configKey.platformType = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
						configKey.appId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
						configKey.appKey = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
						String json = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (!TextUtils.isEmpty(json)) {
							JSONObject secure = new JSONObject(json);
							configKey.appPartner = secure.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							configKey.appWebKey = secure.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							configKey.appSecureKey = secure.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							// The secure key is read from a second field when the first one is
							// empty.
							if (TextUtils.isEmpty(configKey.appSecureKey)) {
								configKey.appSecureKey = secure.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							// 特定平台的 appId 取自该子配置
							if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(configKey.platform)) {
								configKey.appId = secure.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
						// The map key joins platform and type, so platform "a" with type "b" gives
						// "ab"; a later duplicate replaces the earlier value but keeps the first
						// insertion position.
						dataMap.put(configKey.platform + configKey.platformType, configKey);
					}
				} catch (JSONException e) {
					// Bad nested JSON ends the loop, but the entries built so far are still
					// returned.
					DebugLog2.logExceptionTrace(e);
				}
				return dataMap;
			}

			@Override
			public Object convert(Object obj) {
				return convertKeys((JSONObject) obj);
			}
		});
		return request;
	}


	public Context getContext() {
		// Returns the application context so callers do not keep a reference to a shorter-lived
		// context.
		return mContext.getApplicationContext();
	}

	@Override
	public String getFunName() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@Override
	public String getHost() {
		return ErrorUtils.getFallbackMessage();
	}

	@Override
	public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
		super.onStateChanged(source, event);
	}

	/**
	 * 设置会话ID
	 */
	public void setSessionId(String sessionId) {
		mSessionId = sessionId;
	}
}
