package com.selsatia.golive.utils.remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import fr.quaratra.externalresources.converter.Converter;
import fr.quaratra.externalresources.model.Resources;

import java.io.Reader;
import java.util.Map;

/**
 * Turns the branding JSON, one flat object, into the library's key-value resources.
 */
public class JsonRemoteResourcesConverter implements Converter {
    @Override
    public Resources fromReader(Reader reader) {
        Resources resources = new Resources();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
            resources.add(entry.getKey(), entry.getValue().getAsString());
        }
        return resources;
    }
}
