/*
 * Supplies the layout and view IDs for a load-more footer and lets callers replace its end and
 * failure texts. The setters only store strings, and convert applies them to the holder before
 * delegating to SimpleLoadMoreView2.convert. Text set after a bind therefore shows on the next
 * bind.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * 上拉加载更多
 */
public class SimpleLoadMoreView extends SimpleLoadMoreView2 {

    private String endText;
    private String failText;

    @Override
    public void setNoMoreText(String text) {
        this.endText = text;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty text leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(endText)) {
            holder.setText(R.id.tv_no_more_data, endText);
        }

        if(!TextUtils.isEmpty(failText)) {
            // The stored prompt gets a decoded suffix appended each time the view is bound.
            holder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        super.convert(holder);
    }

    @Override
    public void setFailPrompt(String prompt) {
        this.failText = prompt;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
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
}
