/*
 * Declares onAuthError, the single callback for a rejected or ended session.
 */
package com.selsatia.golive;

public interface OnAuthErrorHandler {
    void onAuthError();
}
