/*
 * Decides whether a child page may be added; with a null parent only the fragment's own added
 * state counts.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 嵌套状态判断
 */
public class FragmentUtil {
    /** fragment 已脱离宿主，或它所嵌套的父 Fragment 正在移除时为 true，此时不再添加子页面 */
    public static boolean isNested(Fragment fragment, Fragment parent) {
        if (fragment == null || !fragment.isAdded()) {
            return true;
        }
        return parent != null && (!parent.isAdded() || parent.isRemoving());
    }
}
