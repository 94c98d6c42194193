// Stand-in for Fast Android Networking's ANError (com.amitshekhar.android:android-networking), which no
// registry here serves. Only the members the app calls: the error answer's body (null when no answer came).
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorBody;

    public ANError(Throwable cause) {
        super(cause);
        this.errorBody = null;
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorBody = errorBody;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
