package com.selsatia.golive.utils.remote;

import fr.quaratra.externalresources.converter.Converter;
import fr.quaratra.externalresources.model.Resources;

import java.io.Reader;

/**
 * Turns the branding JSON into the library's key-value resources.
 */
public class JsonRemoteResourcesConverter implements Converter {
    @Override
    public Resources fromReader(Reader reader) {
        throw new UnsupportedOperationException("TODO login");
    }
}
