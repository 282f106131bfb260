/*
 * Builds a ProgressDialog for the given Context, makes it non-cancelable and returns it without
 * calling show(). setCancelable(false) stops the back key from dismissing it, so the caller has to
 * dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.yao.guang.pack.view.ProgressDialog;

public class LoadingDialogFactory {
    public static AlertDialog createLoadingDialog(Context context) {
        long startTs = System.currentTimeMillis();
        AlertDialog alertDialog = new ProgressDialog(context);
        alertDialog.setCancelable(false);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703748012119L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alertDialog;
    }
}
