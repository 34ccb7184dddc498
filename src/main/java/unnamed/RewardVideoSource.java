/*
 * Loads reward video ads through the GDT SDK and runs a server-to-server bidding round before
 * them. requestBid() gets a buyer id from GDTAdSdk and sends it, with the bid token and placement
 * id, through GdtS2SBidder. The callback is posted through ThreadHelper and does one of two
 * things. On a bid it records the first seat's first price, divided by 100, with its win and loss
 * URLs. On no bid it stores a code and message in slotId and reports state 4 to reportTag. When
 * isServerBidding() is false or biddingFlag is not 1, the token and price are cleared instead.
 * onLowerSelected and onUpperSelected fill the macros of reportTag and sourceTag and send them,
 * while createRewardVideoAd builds the SDK ad and reportAdInfo copies ad info fields into the item
 * record.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Base loader for GDT reward video ads with server-side bidding
public abstract class RewardVideoSource extends AbstractBidLoader {
	/**
	 * Held weakly so the loader does not keep an Activity alive; getActivity refills it once the
	 * referent is gone.
	 */
	public WeakReference<Activity> activityRef;
	/**
	 * Read once when the loader is built. The value 1 gates every server-bidding branch below and
	 * is the only value for which isAvailable returns true.
	 */
	public final int biddingFlag = AdConfigManager.getInstance().getRetryCount();
	// Macros replaced in the bidding report URLs
	private static final String indexMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Replaced with the value argument of requestBid(String, int, int), which is an MD5 hash when
	 * the lower loader is chosen.
	 */
	private static final String valueMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Replaced with the state argument of requestBid(String, int, int).
	 */
	private static final String flagMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * The literal states passed to requestBid match these: 1 when the lower loader is chosen and 4
	 * after a failed bid round.
	 */
	public interface BidState {
		int MODE_BIDDING = 5;
		int NO_VALUE = -1;
		int STATE_FAILED = 4;
		int STATE_PENDING = 3;
		int STATE_SUCCESS = 2;
		int STATE_READY = 1;
	}

	/**
	 * Looks up the Activity at construction, so activityRef is already filled before any ad is
	 * created.
	 */
	public RewardVideoSource(Context ct, AdBaseController cl, PositionConfigBean.PositionConfigItem ccb, AdListener cb, CardState about, String tag) {
		super(ct, cl, ccb, cb, about, tag);
		getActivity();
	}

	private void logVolleyError(VolleyError error) {
		LogHelper.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * These static helpers let the anonymous bid callback inside requestBid() reach setupBid,
	 * slotId and logCompletion on this instance.
	 */
	public static void reportBidPrice(RewardVideoSource rewardVideoSource, final String token, final Double price, final String nurl, final String lurl) {
		rewardVideoSource.setupBid(token, price, nurl, lurl);
	}

	/**
	 * slotId holds either the winning token or, after a failure, the failure code joined to its
	 * message.
	 */
	public static void notifyBidToken(RewardVideoSource rewardVideoSource, final String token) {
		rewardVideoSource.slotId = token;
	}

	private void logBidResponse(String responseBody) {
		LogHelper.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static void runAfterBid(RewardVideoSource rewardVideoSource) {
		rewardVideoSource.logCompletion();
	}

	private void onRequestError(VolleyError error) {
		LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private void onRequestSuccess(String responseBody) {
		LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public void onLowerSelected() {
		// Reports state 1 with lowerBidPrice and the MD5 of ConfigHolder2's value as the macro
		// replacements.
		requestBid(Md5Util.stringMd5(ConfigHolder2.getInstance().getValue()), lowerBidPrice, 1);
	}

	/**
	 * Casts the controller to BidData, so a controller of any other type throws ClassCastException
	 * here; getAppId returns the same value.
	 */
	public String getBidToken() {
		return ((BidData) getAdController()).getAppId();
	}

	@Override
	public boolean isBiddingEnabled() {
		return true;
	}

	/**
	 * Copies the value to the item record's extra only when it is a String; a null map, a missing
	 * key or a non-string value leaves extra untouched.
	 */
	public void applyServerParams(Map<String, Object> params) {
		if (params != null) {
			Object obj = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (obj instanceof String) {
				getItemRecord().setExtra((String) obj);
			}
		}
	}

	/**
	 * With server bidding and flag 1, the stored bidPrice is applied again and cpm is ignored.
	 * With server bidding and another flag, cpm is read as cents, so 250 becomes 2.5, and -1 means
	 * no price. Without server bidding the price string is parsed; a null or unparsable string is
	 * swallowed and leaves the price unchanged.
	 */
	public void reportPrice(int cpm, String price) {
		if (isServerBidding()) {
			if (biddingFlag == 1) {
				if (bidPrice != null) {
					setBidPrice(bidPrice);
				}
			} else if (cpm != -1) {
				setBidPrice(cpm / 100.0);
			}
		} else {
			try {
				setBidPrice(Double.valueOf(price));
			} catch (Exception unused) {
			}
		}
	}

	@Override
	public void setLowerLoader(AdLoader adLoader) {
		super.setLowerLoader(adLoader);
		// Runs only while bidding with a flag other than 1. The module name passed on depends on
		// the lower loader's source name, and it goes out together with lowerBidPrice.
		if (isBidding() && !isAvailable()) {
			onBidLoaded(adLoader.getAdController().getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
					? StringDecoder.decode(new byte[]{}, new byte[]{})
					: StringDecoder.decode(new byte[]{}, new byte[]{}), lowerBidPrice);
		}
	}

	public abstract void onBidLoaded(String moduleName, int cpm);

	@Override
	public NativeAdContainer2 wrapAd(NativeAdContainer2 nativeAdContainer2) {
		return new NativeAdWrapper(nativeAdContainer2);
	}

	public BannerEventSink wrapLoadParams(BannerEventSink bannerEventSink) {
		return new ForwardingTextHolder(bannerEventSink);
	}

	@Override
	public boolean isAvailable() {
		// Because this is true only for flag 1, the !isAvailable() checks in setLowerLoader and
		// setUpperLoader mean the flag is anything but 1.
		return biddingFlag == 1;
	}

	@Override
	public boolean hasActivity() {
		return getActivity() != null;
	}

	public abstract void onAttached();

	@Override
	public void setUpperLoader(AdLoader adLoader) {
		super.setUpperLoader(adLoader);
		if (isBidding() && !isAvailable()) {
			onAttached();
		}
	}

	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceResolver.resolveSourceType(this);
	}

	/**
	 * Tries the cached Activity first, then the one behind the context, then the top Activity. A
	 * null result is cached too, but get() then returns null, so the next call searches again.
	 */
	public Activity getActivity() {
		if (activityRef != null && activityRef.get() != null) {
			return activityRef.get();
		}
		Activity activityByContext = ActivityUtils.getActivityByContext(context);
		if (activityByContext == null) {
			activityByContext = ActivityUtils.getTopActivity();
		}
		activityRef = new WeakReference<>(activityByContext);
		return activityRef.get();
	}

	/**
	 * Each replace writes back into reportTag, so a second report sees macros that are already
	 * filled. A price of 0 fills the index macro with an empty string.
	 */
	public void requestBid(String value, int price, int state) {
		if (reportTag != null && isServerBidding() && biddingFlag == 1) {
			reportTag = reportTag.replace(indexMacro, price == 0 ? "" : String.valueOf(price)).replace(valueMacro, value).replace(flagMacro, String.valueOf(state));
			LogHelper.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + reportTag);
			NetworkRequest.newBuilder(AppCore.getApp()).setUrl(reportTag).setListener(response -> {
				logBidResponse(response);
			}).setErrorListener(error -> {
				logVolleyError(error);
			}).build2().send();
		}
	}

	/**
	 * A volumeMode of 0 leaves the sound choice to the SDK's own constructors, 1 passes muted =
	 * false, and any other value passes true. With a bid token and no choice, true is passed; for
	 * example, volumeMode 0 with a token yields muted true.
	 */
	public RewardVideoAD createRewardVideoAd(Context context, String adPosId, RewardVideoADListener rewardVideoADListener, String bidToken) {
		Boolean boolIsMuted = null;
		if (volumeMode != 0) {
			boolIsMuted = volumeMode != 1;
		}
		RewardVideoAD rewardVideoAD = TextUtils.isEmpty(bidToken) ? boolIsMuted == null ? new RewardVideoAD(context, adPosId, rewardVideoADListener) : new RewardVideoAD(context, adPosId, rewardVideoADListener, boolIsMuted.booleanValue())
				: boolIsMuted != null ? new RewardVideoAD(context, adPosId, rewardVideoADListener, boolIsMuted.booleanValue(), bidToken) : new RewardVideoAD(context, adPosId, rewardVideoADListener, true, bidToken);
		// Every ad gets server-side verification carrying the user id and the media extra.
		rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getMediaExtra()).build());
		return rewardVideoAD;
	}

	public void notifyResult(int code, String message) {
		AdListener adListener = this.adListener;
		if (adListener != null) {
			// Only a BidEventListener receives the code and message; any other listener just gets
			// onAdPaused.
			if (adListener instanceof BidEventListener) {
				((BidEventListener) adListener).onAdShown(new ItemInfo3(code, message));
			} else {
				adListener.onAdPaused();
			}
		}
	}

	@Override
	public void requestBid() {
		if (isServerBidding()) {
			if (biddingFlag == 1) {
				// An empty buyer id ends the round at once with a fixed slotId and logCompletion,
				// and no bid request is sent.
				String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
				if (TextUtils.isEmpty(buyerId)) {
					slotId = StringDecoder.decode(new byte[]{}, new byte[]{});
					logCompletion();
					return;
				}
				// Both onSuccess and onError re-post their work through ThreadHelper, so response
				// handling and failure reporting run wherever that helper dispatches.
				GdtS2SBidder.getInstance().requestBid(getBidToken(), this.placementId, buyerId, placementId, new ResultCallback16() {

					private void handleResponse(GDTS2SBiddingBean.Resp resp) {
						String token = resp.getToken();
						List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
						// Only the first seat and its first bid are used. The price is read as
						// cents, so 1500 becomes 15.0. An empty list, or an exception from
						// setupBid, falls through to the failure path below.
						if (!seatbidList.isEmpty()) {
							List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
							if (!bidList.isEmpty()) {
								GDTS2SBiddingBean.Bid bid = bidList.get(0);
								if (String.valueOf(bid.getPrice()) != null) {
									try {
										reportBidPrice(RewardVideoSource.this, token, bid.getPrice() / 100.0, bid.getNurl(), bid.getLurl());
										return;
									} catch (Exception unused) {
									}
								}
							}
						}
						// Without a bid the code defaults to 512. A non-empty nbr from the
						// response replaces the code, and a known nbr value adds a matching suffix
						// to the message.
						String code = String.valueOf(512);
						String message = StringDecoder.decode(new byte[]{}, new byte[]{});
						if (!TextUtils.isEmpty(resp.getNbr())) {
							code = resp.getNbr();
							if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
								message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
							}
						}
						postFailure(code, message);
					}

					private void postFailure(String code, String message) {
						ThreadHelper.post(() -> onBidFailed(code, message));
					}

					// The failure path runs in order: first logCompletion, then slotId set to the
					// joined code and message, then a state 4 report with an empty value and price
					// 0.
					private void onBidFailed(String code, String message) {
						runAfterBid(RewardVideoSource.this);
						notifyBidToken(RewardVideoSource.this,
								code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
						RewardVideoSource.this.requestBid("", 0, 4);
					}

					@Override
					public void onError(String msg) {
						// A transport error is reported with code 510 and the error text as the
						// message.
						postFailure(String.valueOf(510), msg);
					}

					public void dispatchResponse(GDTS2SBiddingBean.Resp resp) {
						ThreadHelper.post(() -> handleResponse(resp));
					}

					@Override
					public void onSuccess(Object result) {
						dispatchResponse((GDTS2SBiddingBean.Resp) result);
					}
				});
			} else {
				// Clearing the token and price before finishReport keeps a value from an earlier
				// round from being reported.
				slotId = null;
				bidPrice = null;
				finishReport();
			}
		} else {
			slotId = null;
			bidPrice = null;
			finishReport();
		}
	}

	@Override
	public void onUpperSelected() {
		if (sourceTag != null && isServerBidding() && biddingFlag == 1) {
			// Only the index macro is filled here, with an empty string when upperBidPrice is 0,
			// and the result overwrites sourceTag.
			sourceTag = sourceTag.replace(indexMacro, this.upperBidPrice == 0 ? "" : String.valueOf(this.upperBidPrice));
			NetworkRequest.newBuilder(AppCore.getApp()).setUrl(sourceTag).setListener(response -> {
				onRequestSuccess(response);
			}).setErrorListener(error -> {
				onRequestError(error);
			}).build2().send();
		}
	}

	@Override
	public void reportAdInfo() {
		// obj stays null when there is no ad info object, and then the finally block copies
		// nothing.
		JSONObject obj = null;
		try {
			JSONObject dataObj = ((JSONObject) getAdInfoObject());
			if (dataObj != null) {
				obj = new JSONObject();
				obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				// The nested JSON comes from a string field. A parse error there is caught as a
				// Throwable, and the fields already put into obj stay in it.
				JSONObject expJson = new JSONObject(dataObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
				obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), expJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), expJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
			}
			if (AppCore.isDebug()) {
				LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (obj != null ? obj.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} finally {
			// Runs even after an exception, so the item record receives whatever fields were
			// gathered up to that point.
			if (obj != null) {
				getItemRecord().setUrl(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				getItemRecord().setFileName(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				getItemRecord().setLink(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				getItemRecord().setCategory(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
				getItemRecord().setAlias(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
			}
		}
	}


	/** The GDT app id the source's controller started the SDK with. */
	public String getAppId() {
		// Uses the same BidData cast as getBidToken, so both methods return the same value and
		// throw the same way.
		return ((BidData) getAdController()).getAppId();
	}
}
