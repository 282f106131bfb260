/*
 * Shows the GDT SDK's open-or-install app dialog and turns its outcome into actions on an
 * ApkActionListener plus tracking events. showOpenOrInstallDialog stores the SDK's return value in
 * the static dialogResult and reports it. A later button click routes through handleInstallOrOpen
 * or handleInstallOrOpenSilent, whose dispatchers read dialogResult to pick INSTALL or OPEN.
 * Because dialogResult is static, all callers share it, and a newer dialog overwrites what an
 * earlier pending click will see. Every method prints its elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAppDialogHelper {

    /**
     * 打开/安装应用对话框的返回值
     * 0 表示未安装应用，即不显示打开/下载对话框
     * 1 表示安装应用对话框
     * 2 表示打开应用对话框
     * -100 表示默认值
     */
    private static int dialogResult = -100;


    public static void handleInstallOrOpen(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();
        dispatchInstallOrOpen(actionListener);
        long end = System.currentTimeMillis();
        if (end - start > 1703748012011L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleInstallOrOpenSilent(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();
        dispatchInstallOrOpenSilent(actionListener);
        long end = System.currentTimeMillis();
        if (end - start > 1703748012011L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static void dispatchInstallOrOpen(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();
        // Only a stored 1 means install; any other value, including 2, 0 or the -100 default,
        // falls to OPEN. The action is reported as 1 or 2 with isSilent 0.
        if(dialogResult == 1) {
            actionListener.onAction(GdtApkType.Type.INSTALL);
            reportResult(1,0);
        } else {
            actionListener.onAction(GdtApkType.Type.OPEN);
            reportResult(2,0);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012011L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void dispatchInstallOrOpenSilent(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();
        // Same choice as dispatchInstallOrOpen, but through onActionSilent and reported with
        // isSilent 1.
        if(dialogResult == 1) {
            actionListener.onActionSilent(GdtApkType.Type.INSTALL);
            reportResult(1,1);
        } else {
            actionListener.onActionSilent(GdtApkType.Type.OPEN);
            reportResult(2,1);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012011L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();
        int res = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int which) {
                long clickStart = System.currentTimeMillis();
                // Button 1 takes the non-silent path; every other button value takes the silent
                // one.
                if (which == 1) {
                    handleInstallOrOpen(actionListener);
                } else {
                    handleInstallOrOpenSilent(actionListener);
                }
                long clickEnd = System.currentTimeMillis();
                if (clickEnd - clickStart > 1703748012011L) {
                    System.out.println(clickEnd - clickStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Stored after the SDK call returns; the click handlers read this field when they run
        // rather than capturing res.
        dialogResult = res;
                // Result 0 tells the listener NO_APP through the silent callback. Results 1 and 2
                // are only reported, with isSilent -100 marking a report made when the dialog is
                // shown. Any other value reports nothing.
                switch (res) {
                    case 0:
                        actionListener.onActionSilent(GdtApkType.Type.NO_APP);
                        reportResult(0,-100);
                        break;
                    case 1:
                        reportResult(1,-100);
                        break;
                    case 2:
                        reportResult(2,-100);
                        break;
                }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012011L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    private static void reportResult(int action, int isSilent) {
        long start = System.currentTimeMillis();
        // Builds a two-field event from action and isSilent and sends it through the EventTracker3
        // singleton for the app context; a JSONException is printed and the event is dropped.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSilent);
            EventTracker3.getInstance(SdkFacade.getAppContext()).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748012011L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
