/*
 * Declares a provider that builds a Fragment for a content ID and loads content through a
 * callback, with a fallback that returns a blank Fragment and reports ContentType.UNKNOWN.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentProvider2 extends ContentItem2 {

    Fragment createFragment(String contentId);

    void loadContent(String id, ContentLoadCallback callback);

    final class DefaultFragmentProvider implements FragmentProvider2 {

        @Override
        public Fragment createFragment(String contentId) {
            // 默认实现：创建空Fragment
            return new Fragment();
        }

        /**
         * The callback is never invoked, so a caller waiting on it gets no result.
         */
        @Override
        public void loadContent(String id, ContentLoadCallback callback) {
            // 默认实现：空操作
        }

        @Override
        public ContentType getType() {
            // 默认实现：返回未知类型
            return ContentType.UNKNOWN;
        }

        @Override
        public void onDestroy() {
            // 默认实现：空操作
        }
    }
}
