// Stand-in: a small source replacement for the branding library fr.quaratra.externalresources (outside code that no registry serves); only the members the app calls.
package fr.quaratra.externalresources.exception;

public class ExternalResourceException extends RuntimeException {
    public ExternalResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
