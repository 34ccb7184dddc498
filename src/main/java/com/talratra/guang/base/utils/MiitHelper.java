/*
 * requestId starts the OAID SDK with a listener; a readable OAID goes to onSuccess, and a nonzero
 * result code from InitSdk goes to onFailure.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * 通过移动安全联盟 SDK 取 OAID
 */
public class MiitHelper {

    public interface OaidCallback {
        void onFailure(int errCode);

        void onSuccess(@NonNull String oaid);
    }

    private final OaidCallback callback;

    public MiitHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void requestId(Context context) {
        int code = MdidSdkHelper.InitSdk(context, false, (supported, supplier) -> {
            String oaid = supported && supplier != null ? supplier.getOAID() : null;
            // When the SDK reports no support, gives no supplier or returns an empty OAID, this
            // listener calls neither callback.
            if (!TextUtils.isEmpty(oaid)) {
                callback.onSuccess(oaid);
            }
        });
        // Any nonzero result code counts as failure and is passed on unchanged.
        if (code != 0) {
            callback.onFailure(code);
        }
    }
}
