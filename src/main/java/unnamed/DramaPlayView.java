package unnamed;

import android.app.Activity;

/**
 * The play screen as its presenter sees it: the presenter reports ticket, unlock and red-packet results to it.
 */
public interface DramaPlayView {
    Activity getActivity();

    void addMovieTicketByOverSuccess(UserProfile balance, int addChance);

    void addMovieTicketError(String msg, int code, DramaItem.Episode episode);

    void addMovieTicketSuccess(UserProfile balance, int code, DramaItem.Episode episode);

    void canNotUserMovieTicket(DramaItem.Episode episode);

    void canUserMovieTicket(DramaItem.Episode episode, UserProfile balance);

    void applyProgressRedpackBean(ActivityInfo2 progressRedpackBean);

    void applyRadarRedpackBean(RadarRedPacketsBean radarRedpackBean);

    void receiveAward1Success(int episodeIndex, AwardBean receiveAward);

    void showAOnPause(String adPosition);
}
