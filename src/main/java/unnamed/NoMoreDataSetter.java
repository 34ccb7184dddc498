package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 支持设置“没有更多数据”状态的 {@link RefreshHeader}
 */
public interface NoMoreDataSetter extends RefreshHeader {

  /**
   * 设置是否已没有更多数据
   */
  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  boolean setNoMoreData(boolean noMoreData);

}
