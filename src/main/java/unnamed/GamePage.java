package unnamed;

import android.app.Activity;

/** A page that hosts game components: they reach its activity through it. */
public interface GamePage {

    /**
     * The activity that game components use, instead of holding one themselves.
     */
    Activity getActivity();
}
