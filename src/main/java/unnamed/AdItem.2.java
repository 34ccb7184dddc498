package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdItem {

    public boolean enabled;

    private PositionConfigBean positionConfig;  // 广告位配置对象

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
