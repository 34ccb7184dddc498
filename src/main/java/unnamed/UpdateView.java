package unnamed;

import android.app.Activity;
import android.content.Context;

public interface UpdateView extends AppProvider {

    // 显示更新提示框
    public void showUpdateTip(Activity activity, String marketing_version, String updateContent, ResultCallback13 callback);

    // 打开apk安装包
    public void openApkInstaller(Context context, String path);

    public void showUpdateDialog(Activity activity, boolean update, ResultListener4 listener);
}
