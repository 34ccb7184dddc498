/*
 * Gathers extra files to go with a crash report, passes them with the crash id and the configured
 * upload URL to an upload call, then notifies registered crash callbacks. For ANR crashes, files
 * are collected from the callbacks and handed over at once. For other crash types, their paths are
 * written to an external_files list in the crash directory, and uploadExternalFiles later reads
 * that list back. Both methods do nothing when the crash switch is off and swallow any failure.
 */
package unnamed;

import android.text.TextUtils;

import com.apm.insight.CrashInfoCallback;
import com.apm.insight.CrashType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CrashFileUploader {
    /**
     * Reads the path list written by uploadCrashFiles. It returns early if the switch is off, the
     * list file is absent, or the file parses to null.
     */
    public static void uploadExternalFiles(File file, String crashId) {
        if (!CrashSwitch.isEnabled()) {
            return;
        }
        File listFile = new File(file, "external_files");
        if (!listFile.exists()) {
            return;
        }
        try {
            JSONArray paths = FileUtils2.readJsonArray(listFile.getAbsolutePath());
            if (paths == null) {
                return;
            }
            long totalSize = 0;
            ArrayList uploadFiles = new ArrayList();
            // Empty entries and missing files are skipped. A file that would push the running
            // total past 20 MB is skipped, but later smaller files can still fit. Example: sizes
            // 15 MB, 8 MB and 4 MB keep the first and third, for a total of 19 MB.
            for (int i = 0; i < paths.length(); i++) {
                String path = paths.optString(i);
                if (!TextUtils.isEmpty(path)) {
                    File candidate = new File(path);
                    if (candidate.exists()) {
                        long length = candidate.length();
                        // at most 20 MB in total
                        if (totalSize + length <= 20971520) {
                            uploadFiles.add(candidate);
                            totalSize += length;
                        }
                    }
                }
            }
            // The upload call and the callbacks run even when no file qualified, receiving an
            // empty array and list.
            com.apm.insight.k.f.l1llll(CrashContext.getInstance().getFileUploadUrl(), crashId, (File[]) uploadFiles.toArray(new File[0]));
            for (CrashInfoCallback callback : CrashCallbackRegistry.getInstance().getCallbacks()) {
                if (callback != null) {
                    callback.onFileUpload(uploadFiles);
                }
            }
        } catch (Exception unused) {
        }
    }

    public static void uploadCrashFiles(File file, CrashType crashType, String crashId) {
        try {
            if (!CrashSwitch.isEnabled()) {
                return;
            }
            File listFile = null;
            // ANR leaves listFile null, which sends it into the collection branch below.
            if (crashType != CrashType.ANR) {
                listFile = new File(file, "external_files");
            }
            // For non-ANR crashes, an existing list means paths were already recorded, so the
            // whole step is skipped. mkdirs makes sure the directory exists before appendText
            // writes into it.
            if (listFile == null || !listFile.exists()) {
                file.mkdirs();
                ArrayList uploadFiles = new ArrayList();
                List<CrashInfoCallback> callbacks = CrashCallbackRegistry.getInstance().getCallbacks();
                for (CrashInfoCallback callback : callbacks) {
                    File[] crashFileList = callback.crashFileList(crashType);
                    if (crashFileList != null) {
                        // The 20 MB budget restarts for each callback, so several callbacks
                        // together can add more than 20 MB of ANR files.
                        long totalSize = 0;
                        for (File candidate : crashFileList) {
                            if (candidate.exists() && !candidate.isDirectory()) {
                                if (crashType == CrashType.ANR) {
                                    // ANR files are uploaded now: 1 MB each, 20 MB in total
                                    long length = candidate.length();
                                    if (length <= 1048576 && totalSize + length <= 20971520) {
                                        uploadFiles.add(candidate);
                                        totalSize += length;
                                    }
                                } else {
                                    // other crashes only list the paths for a later upload
                                    FileUtils2.appendText(listFile, candidate.getAbsolutePath() + "\n", true);
                                }
                            }
                        }
                    }
                }
                // Only ANR crashes upload here, and only when at least one file passed the size
                // limits.
                if (crashType == CrashType.ANR && !uploadFiles.isEmpty()) {
                    com.apm.insight.k.f.l1llll(CrashContext.getInstance().getFileUploadUrl(), crashId, (File[]) uploadFiles.toArray(new File[0]));
                    for (CrashInfoCallback callback : callbacks) {
                        if (callback != null) {
                            callback.onFileUpload(uploadFiles);
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }
}
