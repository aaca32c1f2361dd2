package com.meituan.android.yoda.retrofit;

import android.os.Parcel;

/**
 * An error of a verification request: its code and the message shown to the user.
 */
public class Error {
    public int code;
    public String message;
    /** The request code a retry goes under, when the server gives one. */
    public String requestCode;

    public Error() {
    }

    public Error(int code) {
        this(code, null);
    }

    /** Reads code, message and request code, in that order (PolymorphicParcelCreator kind 14). */
    public Error(Parcel source) {
        // Must match the writer's order: int code, then message, then request code. The
        // two-argument constructor leaves requestCode null.
        this(source.readInt(), source.readString());
        requestCode = source.readString();
    }

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // requestCode is left out of the text.
        return "Error{code=" + code + ", message='" + message + "'}";
    }
}
