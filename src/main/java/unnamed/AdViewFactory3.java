/*
 * Builds the ad view for an integer style code, in two parallel families. createAdViewIfAllowed
 * returns a BannerEventSink and createStyledAdViewIfAllowed returns a NativeAdContainer2. Each
 * maps its own set of codes to a concrete view class and sends any other code to a default class.
 * When the caller asks for it, both first use isAdEmpty to test the renderer for missing images
 * and media. If both are missing, they return a fixed fallback view without looking at the style.
 * createAdView and createStyledAdView are thin entry points that always turn that check on;
 * nothing is shared between calls, since every method is static and every path constructs a new
 * view from the given context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Stateless holder of static factory methods with no fields, so calls from any thread depend only
 * on their arguments and on the view constructors they invoke.
 */
public class AdViewFactory3 {
    /**
     * Reports an ad as empty only when it has no image URLs and no media view. A null list and an
     * empty list count the same. Example: an empty list with a media view gives false and the
     * normal style is used; one image URL with no media view also gives false. The renderer must
     * not be null because it is dereferenced at once; both callers test for null before calling.
     * getImageUrls is called twice, so it should return the same list both times.
     */
    private static boolean isAdEmpty(@NonNull AdRenderer<?> renderer) {
        final long currentTime1 = System.currentTimeMillis();
        // The && short-circuits, so getMediaView is only queried once the image list has been
        // found missing or empty.
        boolean empty = (renderer.getImageUrls() == null || renderer.getImageUrls().isEmpty()) && renderer.getMediaView() == null;
        final long currentTime2 = System.currentTimeMillis();
        final long cost = currentTime2 - currentTime1;
        if (cost > 1713957208846L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Chooses a BannerEventSink view for the style code. When checkNull is false, or the renderer
     * is null, the empty-ad test is skipped and the switch always decides, even for an ad with
     * nothing to show. The renderer is read only by that test, never inside the switch. Every path
     * returns a newly constructed object, so the result is never null.
     */
    public static BannerEventSink createAdViewIfAllowed(int style, Context context, ViewGroup containerArea, AdRenderer<?> renderer, boolean checkNull) {
        final long currentTime1 = System.currentTimeMillis();
        // The conditions must stay in this order: renderer != null has to short-circuit before
        // isAdEmpty, which dereferences the renderer and would throw on null.
        if (checkNull && renderer != null && isAdEmpty(renderer)) {
            // 没有图片和媒体视图时使用兜底样式
            final InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, containerArea);
            final long currentTime2 = System.currentTimeMillis();
            final long cost = currentTime2 - currentTime1;
            if (cost > 1713957208846L) {
                System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return interactionAdView3;
        }
        // The codes handled here (6, 7, 8, 9, 16 to 20, 25, 26, 33, 50) share no value with the
        // codes in createStyledAdViewIfAllowed. A code meant for the other method is not rejected;
        // it lands in this switch's default branch. Example: style 4 builds a
        // NativeInteractionView here, not a news view.
        switch (style) {
            case 25:
                final InteractionAdType25View interactionAdType25View = new InteractionAdType25View(context, containerArea);
                final long currentTime225 = System.currentTimeMillis();
                final long cost225 = currentTime225 - currentTime1;
                if (cost225 > 1713957208846L) {
                    System.out.println(cost225 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdType25View;
            case 26:
                final InteractionAdType26View interactionAdType26View = new InteractionAdType26View(context, containerArea);
                final long currentTime226 = System.currentTimeMillis();
                final long cost226 = currentTime226 - currentTime1;
                if (cost226 > 1713957208846L) {
                    System.out.println(cost226 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdType26View;
            case 33:
                final InteractionAdType33View interactionAdType33View = new InteractionAdType33View(context, containerArea);
                final long currentTime233 = System.currentTimeMillis();
                final long cost233 = currentTime233 - currentTime1;
                if (cost233 > 1713957208846L) {
                    System.out.println(cost233 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdType33View;
            case 50:
                final InteractionAdType50View interactionAdType50View = new InteractionAdType50View(context, containerArea);
                final long currentTime250 = System.currentTimeMillis();
                final long cost250 = currentTime250 - currentTime1;
                if (cost250 > 1713957208846L) {
                    System.out.println(cost250 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdType50View;
            case 6:
                final NewsAdView2 newsAdView2 = new NewsAdView2(context, containerArea);
                final long currentTime206 = System.currentTimeMillis();
                final long cost206 = currentTime206 - currentTime1;
                if (cost206 > 1713957208846L) {
                    System.out.println(cost206 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsAdView2;
            case 7:
                final InteractionAdType7View interactionAdType7View = new InteractionAdType7View(context, containerArea);
                final long currentTime207 = System.currentTimeMillis();
                final long cost207 = currentTime207 - currentTime1;
                if (cost207 > 1713957208846L) {
                    System.out.println(cost207 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdType7View;
            case 8:
                final NativeAdView nativeAdView = new NativeAdView(context, containerArea);
                final long currentTime208 = System.currentTimeMillis();
                final long cost208 = currentTime208 - currentTime1;
                if (cost208 > 1713957208846L) {
                    System.out.println(cost208 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdView;
            case 9:
                final NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, containerArea);
                final long currentTime209 = System.currentTimeMillis();
                final long cost209 = currentTime209 - currentTime1;
                if (cost209 > 1713957208846L) {
                    System.out.println(cost209 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdView;
            case 16:
                // Same class as the empty-ad fallback above. With checkNull on, style 16 therefore
                // always yields this type, whether or not the ad has content.
                final InteractionAdView3 interactionAdView32 = new InteractionAdView3(context, containerArea);
                final long currentTime2016 = System.currentTimeMillis();
                final long cost2016 = currentTime2016 - currentTime1;
                if (cost2016 > 1713957208846L) {
                    System.out.println(cost2016 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdView32;
            case 17:
                final InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, containerArea);
                final long currentTime2017 = System.currentTimeMillis();
                final long cost2017 = currentTime2017 - currentTime1;
                if (cost2017 > 1713957208846L) {
                    System.out.println(cost2017 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdView2;
            case 18:
                final NativeInteractionView2 nativeInteractionView2 = new NativeInteractionView2(context, containerArea);
                final long currentTime2018 = System.currentTimeMillis();
                final long cost2018 = currentTime2018 - currentTime1;
                if (cost2018 > 1713957208846L) {
                    System.out.println(cost2018 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionView2;
            case 19:
                final NativeInteractionView3 nativeInteractionView3 = new NativeInteractionView3(context, containerArea);
                final long currentTime2019 = System.currentTimeMillis();
                final long cost2019 = currentTime2019 - currentTime1;
                if (cost2019 > 1713957208846L) {
                    System.out.println(cost2019 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionView3;
            case 20:
                final InteractionAdType20View interactionAdType20View = new InteractionAdType20View(context, containerArea);
                final long currentTime220 = System.currentTimeMillis();
                final long cost220 = currentTime220 - currentTime1;
                if (cost220 > 1713957208846L) {
                    System.out.println(cost220 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionAdType20View;
            default:
                // Any code not listed above, including negative values and zero, ends here. No
                // style code is ever rejected.
                final NativeInteractionView nativeInteractionView = new NativeInteractionView(context, containerArea);
                final long currentTimeDefault = System.currentTimeMillis();
                final long costDefault = currentTimeDefault - currentTime1;
                if (costDefault > 1713957208846L) {
                    System.out.println(costDefault + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionView;
        }
    }

    /**
     * Chooses a NativeAdContainer2 view for the style code, using the same empty-ad gate as
     * createAdViewIfAllowed. The renderer matters again only for style 4, where the number of
     * image URLs picks between two layouts. With checkNull false, or a null renderer, control
     * always reaches the switch, and style 4 then guards the renderer on its own.
     */
    public static NativeAdContainer2 createStyledAdViewIfAllowed(int style, Context context, ViewGroup containerArea, AdRenderer<?> renderer, boolean checkNull) {
        final long currentTime1 = System.currentTimeMillis();
        if (checkNull && renderer != null && isAdEmpty(renderer)) {
            // 没有图片和媒体视图时使用兜底样式
            final NoBannerNativeAdHolder noBannerNativeAdHolder = new NoBannerNativeAdHolder(context, containerArea);
            final long currentTime2 = System.currentTimeMillis();
            final long cost = currentTime2 - currentTime1;
            if (cost > 1713957208846L) {
                System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return noBannerNativeAdHolder;
        }
        switch (style) {
            case 1:
                final Style20NativeAdView style20NativeAdView = new Style20NativeAdView(context, containerArea);
                final long currentTime201 = System.currentTimeMillis();
                final long cost201 = currentTime201 - currentTime1;
                if (cost201 > 1713957208846L) {
                    System.out.println(cost201 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return style20NativeAdView;
            case 3:
                // Style 3 always builds a NewsNativeAdHolder, which is the same class style 4
                // falls back to when it has fewer than two images.
                final NewsNativeAdHolder newsNativeAdHolder2 = new NewsNativeAdHolder(context, containerArea);
                final long currentTime203 = System.currentTimeMillis();
                final long cost203 = currentTime203 - currentTime1;
                if (cost203 > 1713957208846L) {
                    System.out.println(cost203 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdHolder2;
            case 4:
                // 多图时使用多图样式
                if (renderer != null && renderer.getImageUrls() != null && renderer.getImageUrls().size() > 1) {
                    final NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context, containerArea);
                    final long currentTime204 = System.currentTimeMillis();
                    final long cost204 = currentTime204 - currentTime1;
                    if (cost204 > 1713957208846L) {
                        System.out.println(cost204 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return newsNativeAdView2;
                }
                // Reached for style 4 with zero or one image URL, a null URL list or a null
                // renderer.
                final NewsNativeAdHolder newsNativeAdHolder = new NewsNativeAdHolder(context, containerArea);
                final long currentTime2042 = System.currentTimeMillis();
                final long cost2042 = currentTime2042 - currentTime1;
                if (cost2042 > 1713957208846L) {
                    System.out.println(cost2042 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdHolder;
            case 10:
                final NativeAdView2 nativeAdView2 = new NativeAdView2(context, containerArea);
                final long currentTime2010 = System.currentTimeMillis();
                final long cost2010 = currentTime2010 - currentTime1;
                if (cost2010 > 1713957208846L) {
                    System.out.println(cost2010 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdView2;
            case 11:
                final NativeAdViewStyle6 nativeAdViewStyle6 = new NativeAdViewStyle6(context, containerArea);
                final long currentTime2011 = System.currentTimeMillis();
                final long cost2011 = currentTime2011 - currentTime1;
                if (cost2011 > 1713957208846L) {
                    System.out.println(cost2011 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewStyle6;
            case 13:
                final ImageNativeAdView imageNativeAdView = new ImageNativeAdView(context, containerArea);
                final long currentTime2013 = System.currentTimeMillis();
                final long cost2013 = currentTime2013 - currentTime1;
                if (cost2013 > 1713957208846L) {
                    System.out.println(cost2013 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return imageNativeAdView;
            case 14:
                final NativeMarqueeAdView nativeMarqueeAdView = new NativeMarqueeAdView(context, containerArea);
                final long currentTime2014 = System.currentTimeMillis();
                final long cost2014 = currentTime2014 - currentTime1;
                if (cost2014 > 1713957208846L) {
                    System.out.println(cost2014 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeMarqueeAdView;
            case 15:
                final NoBannerNativeAdHolder noBannerNativeAdHolder2 = new NoBannerNativeAdHolder(context, containerArea);
                final long currentTime2015 = System.currentTimeMillis();
                final long cost2015 = currentTime2015 - currentTime1;
                if (cost2015 > 1713957208846L) {
                    System.out.println(cost2015 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return noBannerNativeAdHolder2;
            case 21:
                // Styles 21 and 22 build the same BannerAdView class and differ only in the
                // integer handed to its constructor: 3 for style 21 and 2 for style 22.
                final BannerAdView bannerAdView = new BannerAdView(context, containerArea, 3);
                final long currentTime221 = System.currentTimeMillis();
                final long cost221 = currentTime221 - currentTime1;
                if (cost221 > 1713957208846L) {
                    System.out.println(cost221 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return bannerAdView;
            case 22:
                final BannerAdView bannerAdView2 = new BannerAdView(context, containerArea, 2);
                final long currentTime222 = System.currentTimeMillis();
                final long cost222 = currentTime222 - currentTime1;
                if (cost222 > 1713957208846L) {
                    System.out.println(cost222 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return bannerAdView2;
            case 23:
                // Styles 23 and 24 both build BannerAdView2, but the constructor integers run the
                // other way from 21 and 22: style 23 passes 2 and style 24 passes 3. Keep this
                // pairing in mind when adding or reordering banner codes.
                final BannerAdView2 bannerAdView22 = new BannerAdView2(context, containerArea, 2);
                final long currentTime223 = System.currentTimeMillis();
                final long cost223 = currentTime223 - currentTime1;
                if (cost223 > 1713957208846L) {
                    System.out.println(cost223 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return bannerAdView22;
            case 24:
                final BannerAdView2 bannerAdView23 = new BannerAdView2(context, containerArea, 3);
                final long currentTime224 = System.currentTimeMillis();
                final long cost224 = currentTime224 - currentTime1;
                if (cost224 > 1713957208846L) {
                    System.out.println(cost224 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return bannerAdView23;
            case 34:
                final NativeAdType34View nativeAdType34View = new NativeAdType34View(context, containerArea);
                final long currentTime234 = System.currentTimeMillis();
                final long cost234 = currentTime234 - currentTime1;
                if (cost234 > 1713957208846L) {
                    System.out.println(cost234 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType34View;
            case 35:
                // Style 35 builds a holder class rather than a numbered type view, unlike the
                // codes around it. It still takes the same context and container arguments as
                // every other branch.
                final NativeAdStyleHolder nativeAdStyleHolder = new NativeAdStyleHolder(context, containerArea);
                final long currentTime235 = System.currentTimeMillis();
                final long cost235 = currentTime235 - currentTime1;
                if (cost235 > 1713957208846L) {
                    System.out.println(cost235 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleHolder;
            case 36:
                final NativeAdType36View nativeAdType36View = new NativeAdType36View(context, containerArea);
                final long currentTime236 = System.currentTimeMillis();
                final long cost236 = currentTime236 - currentTime1;
                if (cost236 > 1713957208846L) {
                    System.out.println(cost236 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType36View;
            case 37:
                final NativeAdType37View nativeAdType37View = new NativeAdType37View(context, containerArea);
                final long currentTime237 = System.currentTimeMillis();
                final long cost237 = currentTime237 - currentTime1;
                if (cost237 > 1713957208846L) {
                    System.out.println(cost237 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType37View;
            case 38:
                final NativeAdType38View nativeAdType38View = new NativeAdType38View(context, containerArea);
                final long currentTime238 = System.currentTimeMillis();
                final long cost238 = currentTime238 - currentTime1;
                if (cost238 > 1713957208846L) {
                    System.out.println(cost238 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType38View;
            case 39:
                final NativeAdType39View nativeAdType39View = new NativeAdType39View(context, containerArea);
                final long currentTime239 = System.currentTimeMillis();
                final long cost239 = currentTime239 - currentTime1;
                if (cost239 > 1713957208846L) {
                    System.out.println(cost239 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType39View;
            case 40:
                final NativeAdType40View nativeAdType40View = new NativeAdType40View(context, containerArea);
                final long currentTime240 = System.currentTimeMillis();
                final long cost240 = currentTime240 - currentTime1;
                if (cost240 > 1713957208846L) {
                    System.out.println(cost240 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType40View;
            case 41:
                final NativeAdType41View nativeAdType41View = new NativeAdType41View(context, containerArea);
                final long currentTime241 = System.currentTimeMillis();
                final long cost241 = currentTime241 - currentTime1;
                if (cost241 > 1713957208846L) {
                    System.out.println(cost241 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType41View;
            case 42:
                final NewsAdStyle newsAdStyle = new NewsAdStyle(context, containerArea);
                final long currentTime242 = System.currentTimeMillis();
                final long cost242 = currentTime242 - currentTime1;
                if (cost242 > 1713957208846L) {
                    System.out.println(cost242 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsAdStyle;
            case 43:
                final NewsAdStyle2 newsAdStyle2 = new NewsAdStyle2(context, containerArea);
                final long currentTime243 = System.currentTimeMillis();
                final long cost243 = currentTime243 - currentTime1;
                if (cost243 > 1713957208846L) {
                    System.out.println(cost243 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsAdStyle2;
            case 44:
                final NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, containerArea);
                final long currentTime244 = System.currentTimeMillis();
                final long cost244 = currentTime244 - currentTime1;
                if (cost244 > 1713957208846L) {
                    System.out.println(cost244 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView;
            case 45:
                final NewsSingleImageBanner newsSingleImageBanner = new NewsSingleImageBanner(context, containerArea);
                final long currentTime245 = System.currentTimeMillis();
                final long cost245 = currentTime245 - currentTime1;
                if (cost245 > 1713957208846L) {
                    System.out.println(cost245 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageBanner;
            case 46:
                final NewsSingleImageRender newsSingleImageRender = new NewsSingleImageRender(context, containerArea);
                final long currentTime246 = System.currentTimeMillis();
                final long cost246 = currentTime246 - currentTime1;
                if (cost246 > 1713957208846L) {
                    System.out.println(cost246 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageRender;
            case 47:
                final NativeAdStyle17View nativeAdStyle17View = new NativeAdStyle17View(context, containerArea);
                final long currentTime247 = System.currentTimeMillis();
                final long cost247 = currentTime247 - currentTime1;
                if (cost247 > 1713957208846L) {
                    System.out.println(cost247 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle17View;
            case 48:
                final NativeAdType48View nativeAdType48View = new NativeAdType48View(context, containerArea);
                final long currentTime248 = System.currentTimeMillis();
                final long cost248 = currentTime248 - currentTime1;
                if (cost248 > 1713957208846L) {
                    System.out.println(cost248 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType48View;
            case 49:
                final NativeAdType49View nativeAdType49View = new NativeAdType49View(context, containerArea);
                final long currentTime249 = System.currentTimeMillis();
                final long cost249 = currentTime249 - currentTime1;
                if (cost249 > 1713957208846L) {
                    System.out.println(cost249 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType49View;
            case 55:
                // Style 55 is the only code mapped to LockerAdHolder. Codes 50 to 54 are not
                // listed in this switch, so they go to the default.
                final LockerAdHolder lockerAdHolder = new LockerAdHolder(context, containerArea);
                final long currentTime255 = System.currentTimeMillis();
                final long cost255 = currentTime255 - currentTime1;
                if (cost255 > 1713957208846L) {
                    System.out.println(cost255 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return lockerAdHolder;
            case 56:
                final NativeAdType56View nativeAdType56View = new NativeAdType56View(context, containerArea);
                final long currentTime256 = System.currentTimeMillis();
                final long cost256 = currentTime256 - currentTime1;
                if (cost256 > 1713957208846L) {
                    System.out.println(cost256 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdType56View;
            case 57:
                // Style 57 uses the one view class imported from outside this package. It is
                // constructed with the same context and container arguments as the rest.
                final NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, containerArea);
                final long currentTime257 = System.currentTimeMillis();
                final long cost257 = currentTime257 - currentTime1;
                if (cost257 > 1713957208846L) {
                    System.out.println(cost257 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;
            default:
                // Unlisted codes end here, and that includes every code handled by
                // createAdViewIfAllowed. The local name nativeAdStyle21 holds a
                // DefaultNativeAdView, not a style-21 view; style 21 itself is handled by the
                // BannerAdView branch above.
                final DefaultNativeAdView nativeAdStyle21 = new DefaultNativeAdView(context, containerArea);
                final long currentTimeDefault = System.currentTimeMillis();
                final long costDefault = currentTimeDefault - currentTime1;
                if (costDefault > 1713957208846L) {
                    System.out.println(costDefault + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle21;
        }
    }

    /**
     * Always turns the empty-ad check on. A non-null renderer with no images and no media view
     * therefore yields a NoBannerNativeAdHolder for any style, while a null renderer skips the
     * check and goes straight to the style switch.
     */
    public static NativeAdContainer2 createStyledAdView(int style, Context context, ViewGroup containerArea, AdRenderer<?> renderer) {
        final long currentTime1 = System.currentTimeMillis();
        final NativeAdContainer2 styledAdViewIfAllowed = createStyledAdViewIfAllowed(style, context, containerArea, renderer, true);
        final long currentTime2 = System.currentTimeMillis();
        final long cost = currentTime2 - currentTime1;
        if (cost > 1713957208846L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return styledAdViewIfAllowed;
    }

    /**
     * Always turns the empty-ad check on, like createStyledAdView. A non-null renderer with no
     * images and no media view gives an InteractionAdView3 for any style, while a null renderer is
     * resolved by the style switch alone.
     */
    public static BannerEventSink createAdView(int style, Context context, ViewGroup containerArea, AdRenderer<?> renderer) {
        final long currentTime1 = System.currentTimeMillis();
        final BannerEventSink adViewIfAllowed = createAdViewIfAllowed(style, context, containerArea, renderer, true);
        final long currentTime2 = System.currentTimeMillis();
        final long cost = currentTime2 - currentTime1;
        if (cost > 1713957208846L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adViewIfAllowed;
    }
}
