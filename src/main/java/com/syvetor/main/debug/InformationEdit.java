package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug panel's text item for a reward amount: what is entered there is given as the amount of
 * the next reward (RewardManager, in debug builds), without loading an ad.
 */
public class InformationEdit {
    /**
     * volatile, so a read on any thread sees the last value set.
     */
    private static volatile String debugAmount = "";

    public static String getDebugAmount() {
        return debugAmount;
    }

    public static DebugModelItem createItem(Context context) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return debugAmount;
            }

            @Override
            public String editDialogTitleShow() {
                return showTitle();
            }

            @Override
            public boolean onChangeValue(Context context, String text) {
                // Never null: a missing entry becomes empty and input is trimmed.
                debugAmount = text == null ? "" : text.trim();
                return true;
            }

            @Override
            public String rightButtonShow() {
                // The current amount is shown on the item's button as well.
                return debugAmount;
            }

            @Override
            public String showTitle() {
                return InformationEdit.class.getSimpleName();
            }
        });
    }
}
