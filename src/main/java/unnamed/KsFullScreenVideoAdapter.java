package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsBiddingAd {

	private KsFullScreenVideoAd fullScreenVideoAd;
	private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

	public KsFullScreenVideoAdapter(
			Context context, 
			AdBaseController controller, 
			PositionConfigBean.PositionConfigItem item, 
			AdListener adListener, 
			CardState state, 
			String positionId) {
		super(context, controller, item, adListener, state, positionId);
	}

	@Override
	public boolean canLoad() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return true;
	}

	@Override
	public boolean isAvailable() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return true;
	}

	@Override
	public void finishReport() {
		long startTime = System.currentTimeMillis();
		runWhenReady(this::requestFullScreenVideoAd);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	private void requestFullScreenVideoAd() {
		long startTime = System.currentTimeMillis();
		KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(),
				new KsLoadManager.FullScreenVideoAdListener() {
					@Override
					public void onError(int code, String message) {
						long startTime = System.currentTimeMillis();
						LogHelper.error(getLogTagForLoadError(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}) + code
								+ StringDecoder.decode(new byte[] {}, new byte[] {})
								+ message);
						releaseAdResources(KsFullScreenVideoAdapter.this);
						reportLoadFailure(KsFullScreenVideoAdapter.this,
								code + StringDecoder.decode(new byte[] {}, new byte[] {})
										+ message);
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209000L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}

					@Override
					public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
						long startTime = System.currentTimeMillis();
						LogHelper.error(getLogTagForAdLoad(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}));
						if (adList != null && adList.size() > 0 && adList.get(0) != null) {
							setFullScreenVideoAd(KsFullScreenVideoAdapter.this, adList.get(0));
							reportExtra(getFullScreenVideoAd(KsFullScreenVideoAdapter.this).getMediaExtraInfo());
							if (getCallbackForAdLoadedCheck(KsFullScreenVideoAdapter.this) != null) {
								getCallbackForAdLoaded(KsFullScreenVideoAdapter.this).onAdLoaded();
							}
						} else {
							releaseAdResourcesOnEmpty(KsFullScreenVideoAdapter.this);
							reportEmptyLoad(KsFullScreenVideoAdapter.this,
									StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209000L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}

					@Override
					public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
						long startTime = System.currentTimeMillis();
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209000L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}
				});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	@Override
	public Object getAdInfoObject() throws Throwable {
		long startTime = System.currentTimeMillis();
		// Reads the SDK's internal AdInfo field reflectively
		Field adInfoField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
		adInfoField.setAccessible(true);
		AdInfo info = (AdInfo) adInfoField.get(fullScreenVideoAd);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return info;
	}

	@Override
	public void showAd(Activity activity) {
		long startTime = System.currentTimeMillis();
		if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1713957209001L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
		fullScreenVideoAd.setFullScreenVideoAdInteractionListener(
				new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

					@Override
					public void onAdClicked() {
						long startTime = System.currentTimeMillis();
						LogHelper.info(getLogTagForAdClick(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}));
						if (getCallbackForAdClickCheck(KsFullScreenVideoAdapter.this) != null) {
							getCallbackForAdClick(KsFullScreenVideoAdapter.this).onAdClicked();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209001L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}

					@Override
					public void onPageDismiss() {
						long startTime = System.currentTimeMillis();
						LogHelper.info(getLogTagForPageDismiss(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}));
						if (getCallbackForPageDismissCheck(KsFullScreenVideoAdapter.this) != null) {
							getCallbackForPageDismiss(KsFullScreenVideoAdapter.this).getIndex();
							getCallbackForAdClosed(KsFullScreenVideoAdapter.this).onAdClosed();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209001L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}

					@Override
					public void onSkippedVideo() {
						long startTime = System.currentTimeMillis();
						LogHelper.info(getLogTagForSkip(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}));
						if (getCallbackForSkipCheck(KsFullScreenVideoAdapter.this) != null) {
							getCallbackForSkip(KsFullScreenVideoAdapter.this).onSkippedVideo();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209001L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}

					@Override
					public void onVideoPlayEnd() {
						long startTime = System.currentTimeMillis();
						LogHelper.info(getLogTagForVideoEnd(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}));
						if (getCallbackForVideoEndCheck(KsFullScreenVideoAdapter.this) != null) {
							getCallbackForVideoEnd(KsFullScreenVideoAdapter.this).onAdRequested();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209001L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}

					@Override
					public void onVideoPlayError(int code, int extra) {
						long startTime = System.currentTimeMillis();
						LogHelper.info(getLogTagForVideoError(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}) + code
										+ StringDecoder.decode(new byte[] {}, new byte[] {})
										+ extra);
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209001L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}

					@Override
					public void onVideoPlayStart() {
						long startTime = System.currentTimeMillis();
						LogHelper.info(getLogTagForVideoStart(KsFullScreenVideoAdapter.this),
								StringDecoder.decode(new byte[] {}, new byte[] {}));
						if (getCallbackForVideoStartCheck(KsFullScreenVideoAdapter.this) != null) {
							getCallbackForVideoStart(KsFullScreenVideoAdapter.this).onVideoPlayStart();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1713957209001L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
						}
					}
				});
		fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static void reportLoadFailure(KsFullScreenVideoAdapter KsFullScreenVideoAdapter, String live) {
		long startTime = System.currentTimeMillis();
		KsFullScreenVideoAdapter.handleFailure(live);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static String getLogTagForVideoStart(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static String getLogTagForLoadError(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static AdListener getCallbackForAdClosed(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static String getLogTagForVideoError(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static String getLogTagForAdLoad(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static AdListener getCallbackForSkip(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static AdListener getCallbackForSkipCheck(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static String getLogTagForAdClick(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static String getLogTagForVideoEnd(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static String getLogTagForPageDismiss(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static AdListener getCallbackForPageDismissCheck(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static AdListener getCallbackForPageDismiss(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdapter KsFullScreenVideoAdapter,
			KsFullScreenVideoAd ksFullScreenVideoAd) {
		long startTime = System.currentTimeMillis();
		KsFullScreenVideoAdapter.fullScreenVideoAd = ksFullScreenVideoAd;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ksFullScreenVideoAd;
	}

	public static AdListener getCallbackForAdLoaded(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static AdListener getCallbackForVideoEnd(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static AdListener getCallbackForVideoEndCheck(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static AdListener getCallbackForVideoStart(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static String getLogTagForSkip(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		String string = KsFullScreenVideoAdapter.logTag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return string;
	}

	public static AdListener getCallbackForAdLoadedCheck(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static AdListener getCallbackForAdClickCheck(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static AdListener getCallbackForAdClick(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}

	public static void releaseAdResourcesOnEmpty(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		KsFullScreenVideoAdapter.prepareLoader();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		KsFullScreenVideoAd ksFullScreenVideoAd = KsFullScreenVideoAdapter.fullScreenVideoAd;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ksFullScreenVideoAd;
	}

	public static void releaseAdResources(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		KsFullScreenVideoAdapter.prepareLoader();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static void reportEmptyLoad(KsFullScreenVideoAdapter KsFullScreenVideoAdapter, String live) {
		long startTime = System.currentTimeMillis();
		KsFullScreenVideoAdapter.handleFailure(live);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static AdListener getCallbackForVideoStartCheck(KsFullScreenVideoAdapter KsFullScreenVideoAdapter) {
		long startTime = System.currentTimeMillis();
		AdListener adListener = KsFullScreenVideoAdapter.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713957209001L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adListener;
	}
}
