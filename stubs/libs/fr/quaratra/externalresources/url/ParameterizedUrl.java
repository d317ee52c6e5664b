// Stand-in: a small source replacement for the branding library fr.quaratra.externalresources (outside code that no registry serves); only the members the app calls.
package fr.quaratra.externalresources.url;

public class ParameterizedUrl {
    private final String url;

    public ParameterizedUrl(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        throw new UnsupportedOperationException("TODO login");
    }

    public void addPath(String segment) {
        throw new UnsupportedOperationException("TODO login");
    }
}
