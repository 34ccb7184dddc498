/*
 * Footer view for a list adapter's load-more feature. It supplies the layout and the ids of the
 * loading, failed and end views, and fills three text views on each bind before the base convert
 * runs. Texts given through the two setters replace the defaults only from the next bind on.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class LoadMoreFooterView extends LoadMoreView {

    private String noMoreDataText;
    private String failPrompt;

    @Override
    public void convert(BaseViewHolder holder) {
        // All three texts are reset to defaults on every bind, so a reused holder shows the
        // default again once a custom text has been cleared.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty custom text keeps the default.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // The custom fail prompt gets a decoded suffix appended.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs after the texts are filled, so the base class's handling of the holder comes last.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
