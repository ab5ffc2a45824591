// Stand-in for UMP's FormError (not served here): an error that carries nothing.
package com.google.android.ump;

public final class FormError {

    /**
     * Both arguments are dropped, unlike UMP's FormError, which keeps them and returns them from
     * getErrorCode and getMessage.
     */
    public FormError(int errorCode, String errorMessage) {
    }
}
