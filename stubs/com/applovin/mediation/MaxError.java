// Stand-in for the AppLovin MAX SDK, which no registry here serves: only what this project calls.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    /**
     * Built directly here; in the MAX SDK, MaxError is an interface.
     */
    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The stand-in has one network and so no waterfall. */
    public Object getWaterfall() {
        return null;
    }

    public String getAdLoadFailureInfo() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
