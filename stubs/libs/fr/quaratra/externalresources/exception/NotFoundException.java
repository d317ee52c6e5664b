// Stand-in: a small source replacement for the branding library fr.quaratra.externalresources (outside code that no registry serves); only the members the app calls.
package fr.quaratra.externalresources.exception;

public class NotFoundException extends ExternalResourceException {
    public NotFoundException(String key) {
        super("Resource not found: " + key, null);
    }
}
