/*
 * Checks how ErrorToaster toasts a failed request and how ServerErrorInfo turns a Volley error
 * into a code and message: a server error's message is shown as it came, Volley timeout and parse
 * errors get their own string resources, and other exceptions show the caller's text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.base.R;
import com.yao.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** How a failed request is shown to the user and handed on as code + message. */
@RunWith(RobolectricTestRunner.class)
public class NetErrorsTest {
    /**
     * Robolectric's application context is enough for toasts, which ShadowToast records so the
     * latest text can be read back.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static YGServerError serverError(int code, String message) {
        YGServerError e = new YGServerError();
        e.setErrorCode(code);
        e.setMessage(message);
        return e;
    }

    @Test
    public void serverMessageIsShownAsItCame() {
        // showError returns true for a YGServerError carrying a message, and that message is
        // toasted unchanged.
        assertTrue(ErrorToaster.showError(context, serverError(1002, "余额不足")));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volleyFailuresGetTheirOwnTips() {
        ErrorToaster.showException(context, new TimeoutError());
        assertEquals(context.getString(R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());
        ErrorToaster.showException(context, new ParseError());
        assertEquals(context.getString(R.string.yg_sdk_network_error_parse_error_tips), ShadowToast.getTextOfLatestToast());
        // a server error without a message falls back to the general tip
        ErrorToaster.showException(context, serverError(5, null));
        assertEquals(context.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherExceptionsShowTheCallersTipsAndCountAsNoRequestError() {
        // An exception outside Volley yields false, yet the caller's tip text is still toasted.
        assertFalse(ErrorToaster.showToast(context, new IllegalStateException(), "稍后再试"));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        // A null context and a null tip return false without throwing.
        assertFalse(ErrorToaster.showToast(null, new TimeoutError(), null));
    }

    @Test
    public void serverErrorInfoKeepsTheServersCodeOnly() {
        ServerErrorInfo info = ServerErrorInfo.fromVolleyError(serverError(1002, "余额不足"));
        assertEquals(1002, info.getCode());
        assertEquals("余额不足", info.getMessage());
        ServerErrorInfo other = ServerErrorInfo.fromVolleyError(new VolleyError("socket closed"));
        // A plain VolleyError is not a server error, so the code falls back to -1 and the message
        // to an empty string; only a YGServerError keeps its own code.
        assertEquals(-1, other.getCode());
        assertEquals("", other.getMessage());
    }
}
