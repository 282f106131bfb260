/*
 * Load-more footer for the adapter library's LoadMoreView whose no-more-data and failure texts can
 * be replaced. The setters store strings that convert writes into the footer's text views on each
 * bind, before the base class handles the load-state views.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 类:SimpleLoadMoreView2 可自定义提示文字的加载更多视图
 */
public class SimpleLoadMoreView2 extends LoadMoreView {
    private String failPrompt;
    private String noMorePrompt;
    public void setNoMoreText(String content) {

        this.noMorePrompt = content;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        // A null or empty prompt leaves the layout's own text in place, so each custom text is
        // optional.
        if (!TextUtils.isEmpty(this.noMorePrompt)) {
            baseViewHolder.setText(R.id.tv_no_more_data, this.noMorePrompt);
        }
        if (!TextUtils.isEmpty(this.failPrompt)) {
            // The failure text is the stored prompt followed by a decoded suffix.
            baseViewHolder.setText(R.id.tv_fail_prompt, this.failPrompt + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Called after the texts are set, so the base class only has to deal with the current load
        // state.
        super.convert(baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    public void setFailPrompt(String prompt) {
        this.failPrompt = prompt;
    }
}
