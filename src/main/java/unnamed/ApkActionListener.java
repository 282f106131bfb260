package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 广点通打开/安装应用对话框的选择结果
 */
public interface ApkActionListener {
    /** 用户在对话框中选择了 type 对应的操作 */
    void onAction(GdtApkType.Type type);

    /** 不经对话框（或用户未确认）时的 type 对应的操作 */
    void onActionSilent(GdtApkType.Type type);
}
