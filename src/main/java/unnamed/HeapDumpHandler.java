/*
 * Answers a cloud command by optionally writing a heap dump to a fixed path and queueing that file
 * for upload. handleReport parses the params, lets preHandle claim the message, throttles to one
 * pass per five minutes, then checks that a file exists at the path. It then stores the file in
 * heapDumpFile and posts a LogTask naming this object, so getImageUrls returns that path.
 */
package unnamed;

import android.os.Debug;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeapDumpHandler extends BaseModule implements ImageUrlProvider {

    public File heapDumpFile = null;

    public long lastDumpTime = 0;

    @Override
    public boolean handleReport(CloudMessage cloudMessageModel) throws JSONException {
        JSONObject json = new JSONObject(cloudMessageModel.params);
        if (preHandle(json, cloudMessageModel)) {
            return true;
        }
        // Example: a last pass at 1,000,000 ms and a command at 1,200,000 ms gives 200,000 <
        // 300,000, so it returns false and does nothing.
        if (System.currentTimeMillis() - lastDumpTime < 300_000) { // 限制频率：5分钟内只处理一次
            return false;
        }
        // Stamped before the checks below, so a pass that fails still starts a new five-minute
        // window.
        lastDumpTime = System.currentTimeMillis();
        // 云控参数
        // 是否触发,true：触发dump,false:不触发
        boolean isDump = json.optBoolean("", false);
        // dump文件本地存储路径
        String heapDumpPath = DumpPaths.heapDumpPath;
        if (TextUtils.isEmpty(heapDumpPath)) {
            reportError("", cloudMessageModel);
            return true;
        }
        if (isDump) {
            try {
                // A failure is only printed, and the exists check below decides the outcome; when
                // no dump is requested, an older file already at the path is still uploaded.
                android.os.Debug.dumpHprofData(heapDumpPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File tempFile = new File(heapDumpPath);
        String errorMsg = null;
        if (TextUtils.isEmpty(heapDumpPath)) {
            errorMsg = "";
        }
        if (!tempFile.exists()) {
            errorMsg = "";
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            reportError(errorMsg, cloudMessageModel);
            return true;
        }
        heapDumpFile = tempFile;
        // 上传日志
        LogTask task = new LogTask("log_heap_oom", 0, false, cloudMessageModel.commandId, this, null);
        task.reportable = true;
        EventBus2.post(task);
        return true;
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public List<String> getImageUrls() {
        List<String> uploadFiles = new ArrayList<>(1);
        // Holds at most one path, and stays empty until handleReport has stored a file.
        if (heapDumpFile != null) {
            uploadFiles.add(heapDumpFile.getAbsolutePath());
        }
        return uploadFiles;
    }
}
