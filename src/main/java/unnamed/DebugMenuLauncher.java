/*
 * Shows a debug menu behind a runtime permission request made with PermissionUtils. The rationale
 * callback asks again after a refusal, and request() starts the flow with a full-screen theme. On
 * grant, the code collects several DebugModel instances, chains them into a builder obtained from
 * SdkBootstrap, adds an optional component model, and shows the menu. On denial, a dialog appears
 * only when some permission is permanently denied, and a toast appears every time.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试菜单启动器
 * 负责权限请求、调试模型构建和菜单展示
 */
public class DebugMenuLauncher {

    /**
     * 显示调试菜单
     * 
     * 流程：请求权限 → 授权后构建调试模型 → 显示菜单
     * 
     * @param hostActivity 宿主Activity，用于权限检查和菜单展示
     */
    public static void showDebugMenu(Activity hostActivity) {
        // 1. 通过 PermissionUtils 请求权限
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                // 设置权限被拒绝后的重新请求逻辑
                .rationale((activity, shouldRequest) -> {
                    // 用户拒绝后，再次请求权限
                    shouldRequest.again(true);
                })
                // 处理权限请求结果
                .callback(new PermissionUtils.FullCallback() {
                    // The models are created in one order but passed to addModel in another. The
                    // base model goes first, followed by ad jump, display, route, jump, edit and
                    // the function switch. The base model uses the application context, while the
                    // other sources receive hostActivity.
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 2. 权限已授予，开始构建并显示调试菜单
                        
                        // 信息展示
                        DebugModel debugModel1 = InformationDisplay.getDebugModel(hostActivity);
                        
                        // 路由创建
                        DebugModel debugModel2 = new DebugCreateRoute().getDebugModel(hostActivity);
                        
                        // 跳转创建
                        DebugModel debugModel3 = new DebugCreateJump().getDebugModel(hostActivity);
                        
                        // 广告跳转创建
                        DebugModel debugModel4 = new DebugCreateJumpAd().getDebugModel(hostActivity);
                        
                        // 信息编辑
                        DebugModel debugModel5 = InformationEdit.getDebugModel(hostActivity);

                        // 3. 使用 SdkBootstrap 构建调试菜单
                        DebugMenuBuilder menuBuilder = SdkBootstrap.initialize(AppUtils4.getApplication()).addModel(
                                // 基础调试模型
                                DebugModel.newDebugModel(AppUtils4.getApplication(), 
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createDebugItem(hostActivity))
                        )
                        .addModel(debugModel4)    // 添加广告跳转创建模型
                        .addModel(debugModel1)    // 添加信息展示模型
                        .addModel(debugModel2)    // 添加路由创建模型
                        .addModel(debugModel3)    // 添加跳转创建模型
                        .addModel(debugModel5)    // 添加信息编辑模型
                        .addModel(FunctionSwitch.getDebugModel());  // 添加功能开关模型

                        // 4. 获取组件的调试菜单 model，如果存在则添加到菜单
                        DebugModel debugModel6 = ComponentManager.Companion.getInstance()
                                .getComponentProvider()
                                .getDebugModel();
                        // The component provider may supply no model. A null result is skipped, so
                        // the builder never receives null from this source.
                        if (debugModel6 != null) {
                            menuBuilder.addModel(debugModel6);
                        }

                        // 5. 显示调试菜单
                        menuBuilder.show();
                    }

                    // This method runs for both temporary and permanent denials. The dialog
                    // depends only on the permanent list, and the toast follows in every case.
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                       List<String> permissionsDenied) {
                        // 6. 权限被拒绝，显示提示信息
                        
                        // 存在永久拒绝的权限时，显示提示对话框
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils4.showAlertDialog(hostActivity, 
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    false);
                        }

                        // 显示权限被拒绝的提示
                        ToastUtils2.showToast(hostActivity, 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                // 设置 Activity 的主题（设置为全屏）
                .theme(ScreenUtils::setFullScreen)
                // 发起权限请求
                .request();
    }
}
