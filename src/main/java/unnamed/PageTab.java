/*
 * Pairs a tab title with its fragment for a tabbed pager. Both are fixed at construction and
 * returned unchanged by the FragmentTab accessors.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class PageTab<T extends Fragment> implements FragmentTab {
    private final String title;
    private final T fragment;

    public PageTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }
}
