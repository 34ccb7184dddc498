package unnamed;

import android.view.MotionEvent;

/**
 * What the host of the answer feed (the H5 page's bridge, the tab) asks of the video list.
 */
public interface VideoListView {
    void videoGuideAnswer(boolean show);

    void resetVideoAnswer();

    void videoCanAnswer(boolean canAnswer);

    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);

    /**
     * The host forwards touch events here; the view system does not dispatch them.
     */
    void myDispatchTouchEvent(MotionEvent ev);

    void onPause();

    void onResume();

    void setVideoShow(boolean videoShow);

    void setUserLabel(String userAge, String userGender);
}
