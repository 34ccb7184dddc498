/*
 * newDebugItem hands out a bare item, and MISettingButton subclasses supply a fixed title and the
 * action for a tap.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes button items of the debug panel.
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> newDebugItem(MISettingButton setting) {
        // The returned item carries no setting until setIDebugModelItemSetting is called on it.
        return new DebugModelItem<>();
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        /**
         * Each subclass decides what a tap does; the Context is passed in at call time.
         */
        public abstract void onClick(Context context);
    }
}
