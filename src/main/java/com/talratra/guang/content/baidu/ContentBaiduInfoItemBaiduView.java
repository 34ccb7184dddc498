/*
 * Renders one feed item (an ad, article, image set or video) inside this RelativeLayout from a
 * single inflated layout. bindData copies a TimedContentInfo into instance fields, choosing up to
 * three image URLs and the author and secondary line by item type, then calls updateVisibility,
 * which pushes those fields into the child views and hides each one whose value is empty.
 * applyTheme touches only colors, sizes and scale, so it works before or after binding because the
 * constructor has already looked up every child view. Link taps run through openUrlTracked into
 * openUrl, which starts an activity for the parsed URI.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.TimedContentInfo;
import unnamed.DebugLog2;
import unnamed.StringDecoder;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {
    /**
     * Span lengths in seconds that formatPublishTime uses as unit thresholds and divisors. Months
     * are a fixed 30 days and years a fixed 365, so a 40-day gap reads as 1 month and a 400-day
     * gap as 1 year.
     */
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365L);
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30L);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1L);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1L);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1L);

    /**
     * inflate with a non-null root attaches the layout to this view and returns that root, so
     * rootView is this view itself and its background colors the whole item.
     */
    private View rootView;
    private TextView textTop;
    private ImageView imageLeft;
    private ImageView imageMid;
    private ImageView imageRight;
    private ImageView imageBig;
    private ImageView imageVideoPlay;
    private TextView textVideoDuration;
    private View layoutBottom;
    private TextView textLabel;
    private TextView textExplain;
    private ImageView imageAdLogo;
    private TextView textExplain2;
    private View layoutAppDownload;
    private TextView textAppName;
    private TextView textAppVersion;
    private TextView textPrivacyLink;
    private TextView textPermissionLink;
    private TextView textPublisher;
    /**
     * State from the last bindData call, read by updateVisibility. It persists across binds, so
     * any field a bind path does not assign keeps its previous item's value.
     */
    private InfoType infoType;
    private String title;
    private String label;
    private String author;
    private String timeText;
    private String videoDuration;
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and view lookup happen once per instance,
     * before any bind or theme call can run.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        long startTime = System.currentTimeMillis();
        
        // The service name comes from StringDecoder and the result is cast straight to
        // LayoutInflater, so a name that returns a different service type throws
        // ClassCastException here.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this);

        // Views are resolved once and cached. An id missing from the layout yields null, which
        // bindText and loadImage tolerate but applyTheme and the ad branch of bindData dereference
        // directly.
        textTop = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        imageLeft = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        imageMid = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        imageRight = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        imageBig = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        imageVideoPlay = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        textVideoDuration = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

        layoutBottom = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        textLabel = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        textExplain = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        imageAdLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        textExplain2 = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        layoutAppDownload = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        textAppName = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        textAppVersion = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        textPrivacyLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        textPermissionLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        textPublisher = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the state fields from info and then redraws. A null info returns before any field or
     * view changes, so the previously bound item stays on screen.
     */
    public void bindData(final TimedContentInfo info) {
        long startTime = System.currentTimeMillis();
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        infoType = info.getInfoType();
        title = info.getTitle();
        label = info.getLabel();
        // Computed for every type, but updateVisibility only makes the duration text visible for
        // VIDEO items.
        videoDuration = formatDuration(info.getVideoDuration());

        // Image choice: a tags list of exactly 1 to 3 entries wins, then an imageUrls list of 1 to
        // 3, else the cover URL alone. Lists of 0 or more than 3 fall through, so 4 tags with 2
        // imageUrls picks the two imageUrls. Unused slots are set to "" so updateVisibility picks
        // the single-image layout.
        final List<String> imageUrls = info.getImageUrls();
        final List<String> tags = info.getTags();

        if (tags != null && tags.size() == 1) {
            imageUrl1 = tags.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (tags != null && tags.size() == 2) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = "";
        } else if (tags != null && tags.size() == 3) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = tags.get(2);
        } else if (imageUrls != null && imageUrls.size() == 1) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (imageUrls != null && imageUrls.size() == 2) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = "";
        } else if (imageUrls != null && imageUrls.size() == 3) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = imageUrls.get(2);
        } else {
            imageUrl1 = info.getCoverUrl();
            imageUrl2 = "";
            imageUrl3 = "";
        }

        // Ad items get an author taken from the content id, or a decoded fallback when it is
        // empty, and a fixed decoded secondary line instead of a time. setOnClickListener keeps
        // one listener per view, so each ad bind replaces the listeners from the previous one.
        if (infoType == InfoType.Ad) {
            String contentId = info.getContentId();
            author = TextUtils.isEmpty(contentId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : contentId;
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            imageAdLogo.setVisibility(VISIBLE);
            // The ad logo and the secondary text both open the same decoded URL. The click is
            // reported to SensorsDataAutoTrackHelper only after openUrlTracked returns, and
            // openUrl swallows its own failures, so tracking still runs when no activity opens.
            imageAdLogo.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrlTracked(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStartTime;
                    if (clickElapsed > 1713957208977L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            textExplain2.setClickable(true);
            textExplain2.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrlTracked(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStartTime;
                    if (clickElapsed > 1713957208977L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // isFree switches between the normal bottom row and the app download block; the two
            // calls use opposite values, so exactly one of them is visible.
            layoutBottom.setVisibility(info.isFree() ? GONE : VISIBLE);
            layoutAppDownload.setVisibility(info.isFree() ? VISIBLE : GONE);
            textAppName.setText(info.getContentId());
            textAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            textPublisher.setText(info.getAppPublisher());
            // The privacy and permission listeners capture the final info parameter and read its
            // URL when tapped, so they always use the object from the bind that installed them.
            textPrivacyLink.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrlTracked(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStartTime;
                    if (clickElapsed > 1713957208977L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            textPermissionLink.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrlTracked(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStartTime;
                    if (clickElapsed > 1713957208977L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Non-ad items hide the download block and ad logo and restore the bottom row an
            // earlier ad bind may have hidden, since this view can be rebound with a different
            // type.
            layoutAppDownload.setVisibility(GONE);
            layoutBottom.setVisibility(VISIBLE);

            imageAdLogo.setVisibility(GONE);
            // INFO and IMAGE show a relative publish time and VIDEO shows the like count through
            // formatPlayCount. Any other non-ad type assigns neither author nor timeText, so both
            // keep the previous bind's values.
            if (infoType == InfoType.INFO) {
                author = info.getAuthor();
                timeText = formatPublishTime(info.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = info.getAuthor();
                timeText = formatPublishTime(info.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = info.getAuthor();
                timeText = formatPlayCount(info.getLikeCount());
            }
        }

        // Must run after every field above is assigned, since it reads only the fields and never
        // info itself.
        updateVisibility();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draws the cached fields into the views. The three-image row is used only when both the
     * second and third URLs are non-empty. With two tags, imageUrl3 is "" so only the first URL
     * appears, in the big image. loadImage hides any image whose URL is empty, so a missing cover
     * hides the big image too.
     */
    private void updateVisibility() {
        long startTime = System.currentTimeMillis();
        boolean isVideo = InfoType.VIDEO == infoType;
        bindText(textTop, title);
        if ((!TextUtils.isEmpty(imageUrl2)) && (!TextUtils.isEmpty(imageUrl3))) {
            loadImage(imageLeft, imageUrl1);
            loadImage(imageMid, imageUrl2);
            loadImage(imageRight, imageUrl3);
            imageBig.setVisibility(GONE);
        } else {
            imageLeft.setVisibility(GONE);
            imageMid.setVisibility(GONE);
            imageRight.setVisibility(GONE);
            loadImage(imageBig, imageUrl1);
        }
        // The play icon and duration show only for VIDEO, but the duration text is set on every
        // bind so it is current if the type later becomes VIDEO.
        imageVideoPlay.setVisibility(isVideo ? VISIBLE : GONE);
        textVideoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        textVideoDuration.setText(videoDuration);
        // bindText hides each line whose text is null or empty, so an ad with an empty decoded
        // secondary line shows no second explain text.
        bindText(textLabel, label);
        bindText(textExplain, author);
        bindText(textExplain2, timeText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets colors and text sizes in sp. The primary color is parsed from a decoded string, and
     * Color.parseColor throws IllegalArgumentException for an unrecognized value. A white
     * background forces black primary and gray secondary text; any other background uses the
     * parsed color for both. With textSize 18, the explain lines get 14 sp and the label 12 sp.
     * The label's color is never changed here.
     */
    public void applyTheme(int backgroundColor, int textSize) {
        long startTime = System.currentTimeMillis();
        int textColorPrimary = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (backgroundColor == Color.WHITE) {
            textColorPrimary = Color.BLACK;
        }
        int textColorTertiary = backgroundColor == Color.WHITE ? Color.GRAY : textColorPrimary;
        rootView.setBackgroundColor(backgroundColor);

        textTop.setTextColor(textColorPrimary);
        textTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        layoutBottom.setBackgroundColor(backgroundColor);
        textExplain.setTextColor(textColorTertiary);
        textExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        textExplain2.setTextColor(textColorTertiary);
        textExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        layoutAppDownload.setBackgroundColor(backgroundColor);
        textAppName.setTextColor(textColorPrimary);
        textAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        textAppVersion.setTextColor(textColorPrimary);
        textAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        textPrivacyLink.setTextColor(textColorPrimary);
        textPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        textPermissionLink.setTextColor(textColorPrimary);
        textPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        textPublisher.setTextColor(textColorPrimary);
        textPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);

        // Only 13, 18 and 23 change the ad logo's scale. Any other size leaves whatever scale an
        // earlier call set, which starts at the View default of 1.
        switch (textSize) {
            case 13:
                imageAdLogo.setScaleX(0.7f);
                imageAdLogo.setScaleY(0.7f);
                break;
            case 23:
                imageAdLogo.setScaleX(1.5f);
                imageAdLogo.setScaleY(1.5f);
                break;
            case 18:
                imageAdLogo.setScaleX(1.0f);
                imageAdLogo.setScaleY(1.0f);
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows text only when it is non-empty. A null or empty value hides the view and leaves its
     * old text in place. A null view is ignored so missing layout ids don't crash a bind.
     */
    private void bindText(TextView textView, String text) {
        long startTime = System.currentTimeMillis();
        if (textView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same visibility rule as bindText, applied to images. Glide.with(imageView) ties the request
     * to the lifecycle of the view's host, and loading into the same ImageView replaces any
     * earlier request for it.
     */
    private void loadImage(ImageView imageView, String imagePath) {
        long startTime = System.currentTimeMillis();
        if (imageView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView)
                    .load(imagePath)
                    .into(imageView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a publish timestamp into a relative age. The input is returned unchanged when parsing
     * returns null, when the time lies in the future, or when anything throws, including
     * ParseException or a null input. The pattern comes from StringDecoder and is parsed in
     * Locale.US.
     */
    private String formatPublishTime(String publishTime) {
        long startTime = System.currentTimeMillis();
        try {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date publishDate = format.parse(publishTime);
            if (publishDate == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208978L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return publishTime;
            }
            long publishTimeStamp = publishDate.getTime();
            long currentTimeStamp = System.currentTimeMillis();
            if (currentTimeStamp < publishTimeStamp) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208978L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return publishTime;
            }
            // Milliseconds to whole seconds, truncated. Each bucket below also truncates, so 7,500
            // s gives 7500 / 3600 = 2 hours and 400 days (34,560,000 s, at least 31,536,000) gives
            // 1 year. Gaps under 60 s use one fixed decoded text with no number.
            long gap = (currentTimeStamp - publishTimeStamp) / 1000;
            String formattedTime;
            if (gap < minuteSeconds) {
                formattedTime = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (gap < hourSeconds) {
                formattedTime = (int) (gap / minuteSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (gap < daySeconds) {
                formattedTime = (int) (gap / hourSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (gap < monthSeconds) {
                formattedTime = (int) (gap / daySeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (gap < yearSeconds) {
                formattedTime = (int) (gap / monthSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                formattedTime = (int) (gap / yearSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formattedTime;
        } catch (Throwable throwable) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return publishTime;
        }
    }

    /**
     * Splits seconds into minutes and leftover seconds, so 125 gives 2 and 5, then formats them
     * with a decoded pattern in the default locale. Java's % keeps the sign, so -65 gives -1 and
     * -5.
     */
    private String formatDuration(int videoDuration) {
        long startTime = System.currentTimeMillis();
        int remainingSeconds = videoDuration % 60;
        int minutes = videoDuration / 60;
        String formattedDuration = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minutes, remainingSeconds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedDuration;
    }

    /**
     * Builds the count text after a decoded prefix. Negative counts show 0 and counts under 10,000
     * show as-is. Larger counts show the number of ten-thousands, then a decoded separator and the
     * thousands digit of the remainder when that remainder is above zero, then a decoded suffix.
     * For example, 23,456 gives 2, then 3,456 / 1,000 = 3, and 20,500 gives 2 with a 0 after the
     * separator.
     */
    private String formatPlayCount(int likeCount) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (likeCount < 0) {
            stringBuilder.append(0);
        } else if (likeCount < 10000) {
            stringBuilder.append(likeCount);
        } else {
            stringBuilder.append(likeCount / 10000);
            int smallNum = likeCount % 10000;
            if (smallNum > 0) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(smallNum / 1000);
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String placeCountText = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeCountText;
    }

    /**
     * Starts an activity from the view's context for the URL with a decoded intent action. Any
     * Throwable, such as the NullPointerException Uri.parse throws for a null url or no activity
     * matching the intent, is logged through DebugLog2 and swallowed, so a tap never crashes the
     * item.
     */
    private void openUrl(String url) {
        long startTime = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            DebugLog2.logExceptionTrace(throwable);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point the click listeners call to reach the private openUrl on the given
     * instance. view must be non-null, since it is dereferenced directly.
     */
    public static void openUrlTracked(ContentBaiduInfoItemBaiduView view, String url) {
        long startTime = System.currentTimeMillis();
        view.openUrl(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
