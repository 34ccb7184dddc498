/*
 * Callback for a content load: success returns the provider, and errors arrive through the
 * inherited listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 内容加载回调.
 */
public interface ContentLoadListener extends LoadErrorListener {

    void onLoaded(@NonNull final FragmentProvider2 provider, @Nullable final List<String> reserved);

}
