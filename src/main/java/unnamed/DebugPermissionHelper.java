/*
 * Opens the debug information panel after asking for a runtime permission through PermissionUtils.
 * When the permission is granted, two DebugModels are added to the ConfigLoader instance and
 * shown: one from InformationDisplay and one listing SDK items. When it is denied, the user is
 * told by toast, and is also pointed to settings if any denial was permanent.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {

    public static void requestDebugPermission(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((a, r) -> r.again(true)).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel modelSdkInfo = InformationDisplay.createDebugModel(activity);
                        // The supplier defers building the SDK item list until DebugModel invokes
                        // it.
                        DebugModel modelAppInfo = DebugModel.newDebugModel(activity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> SdkInformationDisplay.createSdkInfoItems(activity));
                        ConfigLoader.load(AppContextHolder.getApplication())
                                .addDebugModel(modelSdkInfo)
                                .addDebugModel(modelAppInfo)
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppContextHolder.showPermissionSettingsHint(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).theme(ScreenUtils::setFullScreen).request();
    }
}
