package com.selsatia.golive.fragment.login;

/**
 * A screen that may consume the back press before its activity handles it.
 */
public interface BackNavigationHandler {
    /**
     * @return true when the press was consumed
     */
    boolean onBackPressed();
}
