/*
 * Requests one runtime permission through PermissionUtils. Once it is granted, it starts a debug
 * tool model built on the application, with an InformationEdit item tied to the stored activity. A
 * denial shows a toast, and a permanent denial also shows an alert dialog first. resolveChannel
 * separately maps the device operator name to a channel string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionDebugLauncher {

    private Activity activity;

    public PermissionDebugLauncher(Activity activity) {
        this.activity = activity;
    }

    public void requestDebugPermission() {
        // The rationale handler always asks again, so a first denial leads to a second prompt
        // before onDenied runs.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The dialog appears only for a permanent denial, while the toast below is shown
                // on every denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppUtils4.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The model and SdkBootstrap use the application from AppUtils4; the activity is
                // used only to create the debug item.
                SdkBootstrap.initialize(AppUtils4.getApplication()).setModel(DebugModel.newDebugModel(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .appendItem(InformationEdit.createDebugItem(activity))
                ).start();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Makes the transparent permission activity full screen.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }

    /**
     * Compares the operator name from getOperatorName(true) against four values in order. The
     * first match returns its paired string, and with no match the result is the empty string.
     */
    public static String resolveChannel() {
        String operator = DeviceInfoHelper2.getOperatorName(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operator)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig2.appChannel.equals(operator)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operator)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operator)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }
}
