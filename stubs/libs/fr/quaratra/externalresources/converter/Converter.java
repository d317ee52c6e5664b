// Stand-in: a small source replacement for the branding library fr.quaratra.externalresources (outside code that no registry serves); only the members the app calls.
package fr.quaratra.externalresources.converter;

import fr.quaratra.externalresources.model.Resources;

import java.io.IOException;
import java.io.Reader;

public interface Converter {
    Resources fromReader(Reader reader) throws IOException;
}
