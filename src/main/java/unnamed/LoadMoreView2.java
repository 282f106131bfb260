/*
 * Load-more footer for a BaseViewHolder list that gives the parent its own layout and its loading,
 * fail and end view ids, and can replace the footer's texts. setNoMoreText and setFailPrompt only
 * store strings, which convert applies before delegating to the parent; a null or empty string
 * leaves the layout's own text in place.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class LoadMoreView2 extends SimpleLoadMoreView2 {

    /** Custom prompt of no more data */
    private String noMoreText;

    /** Custom prompt of load failure */
    private String failText;

    @Override
    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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

    @Override
    public void convert(BaseViewHolder holder) {
        // Customize the prompt text of no more data
        if (!TextUtils.isEmpty(noMoreText)) {
            holder.setText(R.id.tv_no_more_data, noMoreText);
        }
        // Customize the prompt text of load failure
        if (!TextUtils.isEmpty(failText)) {
            // The fail text gets a fixed StringDecoder suffix appended, while the no-more text is
            // used as given.
            holder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The parent runs after the custom texts are set.
        super.convert(holder);
    }

    @Override
    public void setFailPrompt(String failText) {
        this.failText = failText;
    }
}
