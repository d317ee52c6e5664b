// Stand-in: a small source replacement for the branding library fr.quaratra.externalresources (outside code that no registry serves); only the members the app calls.
package fr.quaratra.externalresources.model;

import java.util.HashMap;
import java.util.Map;

public class Resources {
    private final Map<String, String> values = new HashMap<>();

    public void add(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
