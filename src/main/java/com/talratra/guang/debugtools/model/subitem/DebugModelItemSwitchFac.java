/*
 * newDebugItem builds a DebugModelItemSwitch, and ISettingSwitch fixes what a switch item
 * provides: its starting state, whether it can be tapped, and what happens when it flips.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes on/off items of the debug panel.
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newDebugItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // The item starts without a setting; it has to be attached with setIDebugModelItemSetting.
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            /**
             * Gets the new on/off state with a Context to act on.
             */
            void onChangeValue(Context context, boolean isOpen);

            boolean canClick();
        }
    }
}
