package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Hands a content SDK fragment the refresh flag and the page it is shown with, as its arguments
 * ({@code IThirdGGSdkService.DramaService.setupFragment}).
 */
public final class ContentFragmentBuilder {

    private final Fragment fragment;
    private final boolean refresh;
    private final int page;

    private ContentFragmentBuilder(Fragment fragment, boolean refresh, int page) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.page = page;
    }

    public static ContentFragmentBuilder of(Fragment fragment, boolean refresh, int page) {
        return new ContentFragmentBuilder(fragment, refresh, page);
    }

    public void commit() {
        // Existing arguments are added to, not replaced, so their other keys stay; earlier
        // "refresh" and "page" values are overwritten.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            // setArguments throws once the fragment's state has been saved, so call commit before
            // that.
            fragment.setArguments(args);
        }
        args.putBoolean("refresh", refresh);
        args.putInt("page", page);
    }
}
