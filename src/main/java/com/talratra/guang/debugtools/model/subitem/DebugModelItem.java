package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * An item of a debug panel page, driven by its setting.
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    /**
     * This is null until setIDebugModelItemSetting is called; the item holds nothing else.
     */
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }
}
