/*
 * Pairs a preload MediaLoadTask with an integer action code and renders both as multi-line text,
 * one labelled line for each part.
 */
package unnamed;

import com.bytedance.vcloud.preload.MediaLoadTask;

public class MediaLoadAction {
    public MediaLoadTask task = null;
    public int action = 0;

    public MediaLoadAction(MediaLoadTask mediaLoadTask, int action) {
        this.task = mediaLoadTask;
        this.action = action;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n MediaLoadAction: \n");
        // A null task is left out of the text entirely, so only the action line appears.
        if (this.task != null) {
            stringBuilder.append("mTask: ");
            stringBuilder.append(this.task.toString());
            stringBuilder.append("\n");
        }
        stringBuilder.append("mAction: ");
        stringBuilder.append(this.action);
        stringBuilder.append("\n");
        return stringBuilder.toString();
    }
}
