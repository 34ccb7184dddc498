/*
 * Holds the details of one available update: whether it is forced or may be ignored, its title,
 * text, download URL, version code and name, and an MD5 string, plus an ad position configuration.
 * BaseDownloadTask reads the download URL from it and hands the whole object to the file creator
 * and file checker of its DownloadController. The update fields are plain values read and written
 * through accessors with no checks. Reading the position configuration is not a pure read: each
 * call changes the stored configuration object before returning it.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdItem {

    private boolean forced;
    private String updateContent;
    private String updateTitle;
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private boolean ignore;
    private String md5;


    public String getMd5() {
        return this.md5;
    }

    public boolean isForced() {
        return this.forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getUpdateContent() {
        return this.updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateTitle() {
        return this.updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateUrl() {
        return this.updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isIgnore() {
        return this.ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    @Override
    public String toString() {
        // Reports only forced, content, URL, version code, version name and the ignore flag;
        // title, MD5, enabled and the position configuration are left out of the text.
        return "Update{, forced=" + this.forced + ", updateContent='" + this.updateContent + "', updateUrl='" + this.updateUrl + "', versionCode=" + this.versionCode + ", versionName='" + this.versionName + "', ignore=" + this.ignore + '}';
    }

    /**
     * Public field read and written directly, with no accessor; it starts as false.
     */
    public boolean enabled;

    private PositionConfigBean positionConfig;  // 广告位配置对象

    /**
     * Returns the stored configuration, or null when none was set. A non-null one has its
     * preset-cache flag switched on before it is returned, so every read changes the shared object
     * and any other holder of the same instance sees the flag set.
     */
    @Nullable
    public PositionConfigBean getPositionConfig() {
        long jobStartTimeMillis = System.currentTimeMillis();

        if (positionConfig != null) {
            // 使用预置缓存
            positionConfig.setUsePresetCache(true);
        }

        PositionConfigBean config = positionConfig;

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208539L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * Stores the reference as given, without copying; passing null clears it, and
     * getPositionConfig then returns null.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long jobStartTimeMillis = System.currentTimeMillis();

        this.positionConfig = positionConfig;

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208539L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
