/*
 * Carries the server's own failure details through Volley's error path, as fields set after
 * construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** A failure the app server answered: its status, error code, message and the raw reply. */
public class CommonServerError extends VolleyError {
    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
    }

    /**
     * Stores the detail both in the superclass and in the message field, so getMessage returns it.
     * The no-argument constructor leaves message null until setMessage.
     */
    public CommonServerError(String detail) {
        super(detail);
        this.message = detail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the field instead of the superclass message, so setMessage changes what callers and
     * logs see.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
