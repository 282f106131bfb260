/*
 * Requests one permission and, once it is granted, starts the debug panel through SdkBootstrap
 * with two DebugModel entries. If the permission is denied, it informs the user instead.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {


    /**
     * The rationale callback always calls again(true), so the request is shown again after the
     * rationale step. The permission screen is set to full screen.
     */
    public static void requestDebugPermissions(final Activity hostActivity) {
        // 申请权限，授权后打开调试面板
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                final DebugModel informationModel = InformationDisplay.createModel(hostActivity);
                final DebugModel debugModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                    SdkInformationDisplay.show(hostActivity);
                });
                // Both models are added before start(); the second carries a callback that shows
                // SdkInformationDisplay.
                SdkBootstrap.initialize(AppUtils4.getApplication()).addModel(informationModel).addModel(debugModel).start();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A dialog appears only when some permission was denied forever; the toast below
                // shows on every denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppUtils4.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
