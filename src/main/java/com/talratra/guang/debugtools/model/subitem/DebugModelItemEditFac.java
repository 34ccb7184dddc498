/*
 * newDebugItem builds a DebugModelItemEdit, and ISettingEdit fixes what an edit item must provide:
 * its starting text, its dialog title, its right button text and onChangeValue for each new text.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes text items of the debug panel, edited in a dialog.
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> newDebugItem(DebugModelItemEdit.ISettingEdit setting) {
        // The item starts without a setting; it has to be attached with setIDebugModelItemSetting.
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            /**
             * Gets each new text with a Context and returns a boolean.
             */
            boolean onChangeValue(Context context, String text);

            String rightButtonShow();
        }
    }
}
