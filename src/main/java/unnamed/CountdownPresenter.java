/*
 * Shows a countdown number in the held TextView, formatted through a decoded pattern, and hides
 * the view once the value goes negative.
 */
package unnamed;

import android.widget.TextView;

public class CountdownPresenter extends WeakTextHolder {


    public CountdownPresenter(TextView textView) {
        super(textView);
    }

    @Override
    public void updateCountdown(int countdownTime) {
        long startTime = System.currentTimeMillis();
        TextView textView = getView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownTime));
        }

        // Zero is still displayed. The text is set before this check, so a negative value is
        // written and then hidden.
        if (countdownTime < 0) {
            AdViewHelper.hideView(textView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
