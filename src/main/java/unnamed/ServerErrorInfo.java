/*
 * Holds a numeric code and message describing a failed network request, built from a Volley error
 * or given directly. Every method also times its own body and prints the elapsed time only above a
 * 1703748012207 ms threshold, which is over fifty years, far beyond any duration of a few
 * statements.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

public class ServerErrorInfo {
    private int code;
    private String message;

    public ServerErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A YGServerError supplies its own error code and message. Any other error, including null
     * (instanceof is false for null), gives code -1 and an empty message.
     */
    public static ServerErrorInfo fromVolleyError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        if (volleyError instanceof YGServerError) {
            YGServerError yGServerError = (YGServerError) volleyError;
            ServerErrorInfo serverErrorInfo = new ServerErrorInfo(yGServerError.getErrorCode(), volleyError.getMessage());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The threshold is in milliseconds, so this print needs a single method call to take
            // decades.
            if (elapsed > 1703748012207L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return serverErrorInfo;
        }
        // -1 marks an error that did not come from YGServerError.
        ServerErrorInfo fallbackInfo = new ServerErrorInfo(-1, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fallbackInfo;
    }

    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.message;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int code = this.code;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return code;
    }

    public void setMessage(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setCode(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
