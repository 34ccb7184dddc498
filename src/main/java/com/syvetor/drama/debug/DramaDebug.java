/*
 * Keeps the drama debug settings as strings in MediaPrefs and builds the debug panel that edits
 * them. Static getters and setters read and write a debug on/off flag, a float window URL and an
 * ecpm value under decoded keys. The panel's switch and edit items call those setters and show a
 * toast after each change. A fourth, button item loads the drama list through the drama service,
 * turns it into a JSON array and posts it with DramaNetModel, showing a shared loading dialog
 * until the request succeeds or fails.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextHolder;
import unnamed.Callbacks;
import unnamed.DramaInfo;
import kotlin.jvm.functions.Function1;
import unnamed.MediaPrefs;
import unnamed.StringDecoder;
import unnamed.ToastHelper;
import kotlin.Unit;

/**
 * Describe: 剧目调试项
 */
public class DramaDebug {
    private static final String encodedString3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String encodedString1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String encodedString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodedString4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static LoadingV2Dialog loadingDialog;

    /**
     * 设置boolean开关
     */
    public static void setBooleanSwitch(String str) {
        saveBoolean(str);
    }

    /**
     * 设置浮窗URL
     */
    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }


    /**
     * 获取debug开关
     */
    public static boolean isDebugEnabled() {
        // The stored string counts as true only when it equals "true", ignoring case; any other
        // stored value yields false.
        String cVal = MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(cVal);
    }

    /** The panel's switch read as "ads off while debugging" (DramaPlayPresenter skips its ads). */
    public static boolean isAdDisabled() {
        return isDebugEnabled();
    }

    /**
     * 获取浮窗URL
     */
    public static String getFloatWindowUrl() {
        // Returns an empty string when nothing has been saved; the panel's URL item shows the home
        // route in that case.
        return MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 获取ecpm
     */
    public static String getEcpm() {
        // Empty when unset; the value is stored exactly as typed, with no numeric check.
        return MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    private static void saveFloatWindowUrl(String floatWindowUrl) {
        MediaPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), floatWindowUrl);
    }

    private static void saveBoolean(String booleanStr) {
        MediaPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    private static void saveEcpm(String ecpm) {
        MediaPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    public static DebugModel createDebugModel() {
        // Switch item whose initial state is read from the stored flag whenever the panel asks for
        // defaultValue.
        DebugModelItem b = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return isDebugEnabled();
            }


            @Override
            public void onChangeValue(Context context, boolean isOpen) {
                // Boolean.toString writes "true" or "false", which isDebugEnabled parses back into
                // the same state.
                setBooleanSwitch(Boolean.toString(isOpen));
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        DebugModelItem c = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String   defaultValue() {
                String v = getFloatWindowUrl();
                // With no saved URL the field is prefilled with the home route, but that route is
                // stored only if the user confirms it.
                return TextUtils.isEmpty(v) ? DramaRouterPath.INSTANCE.getHomeRoute() : v;
            }


            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String text) {
                // The text is saved as typed, and returning true accepts every input.
                setFloatWindowUrl(text);
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem d = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public void onClick(Context context) {
                try {
                    ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The dialog is built once, with the context of the first click, kept in the
                    // static field and reused by later clicks. Making it cancelable lets the user
                    // close it before the request returns.
                    if (getLoadingDialog() == null) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    // The rest runs in the callback, so the surrounding try catches only
                    // exceptions thrown while starting the load, not those inside the callback or
                    // the request.
                    ComponentManager.Companion.getInstance().getDramaService().loadDramaList(context, new Function1<List<DramaInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<DramaInfo> dramaInfos) {
                            JSONArray json = new JSONArray();

                            //key sum
                            Map<String, Integer> ints = new HashMap<>();
                            // Each drama becomes one JSON object of id, title, a fixed decoded
                            // value and type. A JSONException skips that object's remaining
                            // fields, but the object is still added to the array.
                            for (DramaInfo dramaInfo : dramaInfos) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.id);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.title);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.type);
                                } catch (JSONException ignore) {
                                }
                                // Counts dramas per type: types a, b, a give a=2 and b=1. A null
                                // type is a valid HashMap key and is counted too.
                                int n = 0;
                                if (ints.containsKey(dramaInfo.type)) {
                                    n = ints.get(dramaInfo.type);
                                }
                                n++;
                                ints.put(dramaInfo.type, n);
                                json.put(jsonObject);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            ints.toString();

                            // Both success and error dismiss the shared dialog before their toast,
                            // so it closes whichever way the upload ends.
                            DramaNetModel.companion.getHolder().postArray(json, new Callbacks.SuccessListener<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject o) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Callbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError error) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            // Returning null satisfies the Kotlin Unit return type from Java.
                            return null;
                        }
                    });
                } catch (Exception ignore) {

                }

            }

        });
        // Ecpm edit item, prefilled with the stored value, or empty if none is stored.
        DebugModelItem e = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getEcpm();
            }


            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String text) {
                setEcpm(text);
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // Items are appended in panel order: debug switch, float window URL, upload button, ecpm.
        // The panel gets a decoded title and is built on the application context.
        return DebugModel.newDebugModel(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(b).appendItem(c).appendItem(d).appendItem(e);
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Returns its argument so the caller can chain on the new dialog.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }
}
