package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshStateListener {

    /**
     * Refresh state changed
     *
     * @param oldState  old state
     * @param newState  new state
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull AdEvent event, @NonNull RefreshState oldState, @NonNull RefreshState newState);

}
