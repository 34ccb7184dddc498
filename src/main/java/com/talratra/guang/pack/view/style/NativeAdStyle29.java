package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.DefaultNativeAdView;

/**
 * The native ad view of style 57: the default view with a line of the advertised app's details (version,
 * developer, privacy and permission links) that the network gives for download ads.
 */
public class NativeAdStyle29 extends DefaultNativeAdView {
    /**
     * Slots by index: 0 version, 1 developer, 2 privacy, 3 permissions. The line always follows
     * this order, whatever order the setters run in.
     */
    private final String[] appInfo = new String[4];
    private TextView appInfoView;

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setVersionName(String versionName) {
        showAppInfo(0, versionName);
    }

    public void setAuthorName(String authorName) {
        showAppInfo(1, authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        showAppInfo(2, privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        showAppInfo(3, permissionsUrl);
    }

    private void showAppInfo(int index, String value) {
        appInfo[index] = value;
        // Made on the first call and reused afterwards.
        if (appInfoView == null) {
            appInfoView = new TextView(getContext());
            rootView.addView(appInfoView);
        }
        StringBuilder line = new StringBuilder();
        // Null or empty slots are skipped, so "1.2", null, "P" shows "1.2 | P". Setting a slot
        // empty drops it from the line.
        for (String item : appInfo) {
            if (!TextUtils.isEmpty(item)) {
                line.append(line.length() > 0 ? " | " : "").append(item);
            }
        }
        appInfoView.setText(line);
    }
}
