package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 新闻风格广告的视图持有者模板，继承自 NativeAdBinder。
 * 负责绑定新闻广告所需的各个 UI 控件（标题、图片、标签等），并初始化图片加载器。
 */
public class NewsAdViewHolder extends NativeAdBinder {

    /**
     * 构造函数
     *
     * @param context   用于加载布局和获取资源的上下文
     * @param container 广告视图的根容器
     */
    public NewsAdViewHolder(Context context, ViewGroup container) {
        // 调用父类构造方法，传入通用参数
        super(context, container);
    }

    /**
     * 获取广告简介描述的 TextView
     * 新闻广告无描述信息，返回 null
     */
    @Override
    public TextView getBodyView() {
        // 无描述内容，返回空
        return null;
    }

    /**
     * 获取广告标题对应的 TextView
     */
    @Override
    public TextView getTitleView() {
        // 从容器中查找标题控件
        return bannerContainer.findViewById(R.id.news_title);
    }

    /**
     * 获取广告标识（如“广告”标签）的 ImageView
     */
    @Override
    public ImageView getImageView() {
        // 从容器中查找广告标签图标
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    /**
     * 获取广告内容的根 View，通常是整个广告项的容器
     */
    @NonNull
    @Override
    public View getRootView() {
        // 返回当前广告模板的根布局
        return bannerContainer;
    }

    /**
     * 获取第二个广告图标的 ImageView
     * 新闻广告无此元素，返回 null
     */
    @Override
    public ImageView getIconView() {
        // 无此控件，返回空
        return null;
    }

    /**
     * 获取横幅广告区域容器，用于嵌入图片或视频
     * 这里为新闻单图容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        // 返回用于展示单张图片的容器
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    /**
     * 获取行动按钮（CTA, Call To Action）的 TextView
     * 新闻广告无 CTA 按钮，返回 null
     */
    @Override
    public TextView getButtonView() {
        // 无 CTA 控件，返回空
        return null;
    }

    /**
     * 初始化图片渲染器，将其绑定到 Banner 容器
     */
    @Override
    public void initImageHolder() {
        // 使用当前 banner 容器创建图片渲染器，并绑定
        setImageRender(new BannerImageRender(getBannerContainer()));
    }

    /**
     * 获取关闭按钮的 View
     * 新闻广告无关闭按钮，返回 null
     */
    @Override
    public View getCloseButton() {
        // 无关闭按钮，返回空
        return null;
    }

    /**
     * 获取该广告模板对应的布局资源 ID
     */
    @Override
    public int getLayoutId() {
        // 返回用于新闻风格广告的布局文件 ID
        return R.layout.yg_sdk_native_ad_style_27;
    }
}
