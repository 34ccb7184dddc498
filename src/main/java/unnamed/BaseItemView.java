/*
 * Abstract base for an item view whose subclasses supply the layout resource and the background,
 * icon, close icon, title, description, button, content, container and root views. setContainer
 * stores a container in a public field that is kept apart from getContainer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class BaseItemView {

    public static final int TYPE_SECONDARY = 0;
    /**
     * Evaluates to 1, one above TYPE_SECONDARY.
     */
    public static final int TYPE_PRIMARY = TYPE_SECONDARY + 1;

    public ViewGroup container;

    private int state = 0;

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract ImageView getBackgroundImage();

    public abstract ImageView getIconImage();

    public abstract ImageView getCloseIcon();

    public abstract TextView getTitleText();

    public abstract TextView getDescriptionText();

    public abstract TextView getButtonText();

    @NonNull
    public abstract View getContentView();

    public abstract ViewGroup getContainer();

    public abstract View getRootView();

    /**
     * Extra height is 0 by default, and subclasses may override it.
     */
    public int getExtraHeight() {
        return 0;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
