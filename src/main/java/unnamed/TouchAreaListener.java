/*
 * Receives from the web page whether back is enabled and which touch areas it takes.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * 网页通知原生：返回键是否可用、哪些区域的触摸交给网页
 */
public interface TouchAreaListener {

    void enableOnBackPressed(boolean enable);

    void onTouchAreasChanged(List<DisableTouchAreaBean> list);

    /**
     * Forwards to onTouchAreasChanged, so implementers override only that.
     */
    default void setDisableTouchAreas(List<DisableTouchAreaBean> list) {
        onTouchAreasChanged(list);
    }
}
