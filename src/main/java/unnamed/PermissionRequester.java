/*
 * Requests one runtime permission through PermissionUtils and reacts to the outcome: when it is
 * granted, it loads the debug tools with an item bound to the held activity and shows them; when
 * it is denied, it shows a toast, preceded by a tip if the denial is permanent. A separate static
 * method maps the stored channel prefix to another constant string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {
    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(PermissionRequester requester) {
        return requester.activity;
    }

    public void requestPermissions() {
        // The rationale handler always asks again, so after a rationale the request is re-issued
        // without further input.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugTools.load(AppHolder.getApplication())
                        .addModel(DebugModel.newDebugModel(AppHolder.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createItem(activity))).show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The tip appears only when at least one permission was denied permanently, while
                // the toast below follows every denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHolder.showTip(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    public static String getDeviceChannel() {
        String channel = ChannelPrefs.getPrefix(true);
        // Prefixes are tested in order and the first match decides; an unmatched or null prefix
        // falls through to the empty string.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ChannelConstants.KNOWN_PREFIX.equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }
    }
}
