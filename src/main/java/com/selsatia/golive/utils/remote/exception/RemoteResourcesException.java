package com.selsatia.golive.utils.remote.exception;

/**
 * The loaded branding could not be mapped to the app's settings.
 */
public class RemoteResourcesException extends Exception {
    public RemoteResourcesException(String message, Throwable cause) {
        super(message, cause);
    }
}
