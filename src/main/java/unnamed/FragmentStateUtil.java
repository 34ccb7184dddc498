/*
 * One null-safe check of whether a fragment can still be operated on; conditions short-circuit, so
 * getActivity is read only when earlier ones pass.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 状态判断
 */
public class FragmentStateUtil {
    /** 未添加、正在移除或已脱离 Activity 的 Fragment 不可再操作 */
    public static boolean isInvalid(Fragment fragment) {
        return fragment == null || !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached()
                || fragment.getActivity() == null || fragment.getActivity().isFinishing();
    }
}
