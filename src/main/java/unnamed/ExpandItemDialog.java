/*
 * An Android Dialog that holds a callback for reporting an ExpandItem choice. The constructor
 * forwards only the context to Dialog. setListener replaces any earlier listener and times itself
 * like the other timed methods.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {
    private OnItemSelectedListener listener;

    public ExpandItemDialog(Context context, String dialogName, List<ExpandItem> chooseList) {
        super(context);
    }

    public void setListener(OnItemSelectedListener listener) {
        long startTime = System.currentTimeMillis();
        // Only one listener is held at a time; passing null clears it.
        this.listener = listener;
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012705L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback that receives the ExpandItem the user selected.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(ExpandItem item);

    }
}
