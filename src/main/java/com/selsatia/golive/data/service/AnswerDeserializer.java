/*
 * Turns one JSON reply into an Answer holding the decoded body and an optional error. The same
 * element is read for both, so a reply that carries an error is still decoded as a body too.
 */
package com.selsatia.golive.data.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selsatia.golive.data.model.EpgResponse;

import java.lang.reflect.Type;

/**
 * Reads a BAS reply as Answer: the body as data of dataType (EpgResponse through EpgDeserializer)
 * and the optional "error" object.
 */
public class AnswerDeserializer<T> implements JsonDeserializer<Answer<T>> {

    private final Type dataType;

    public AnswerDeserializer(Type dataType) {
        this.dataType = dataType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Answer<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A reply that is not an object, such as an array, cannot carry an error member, so error
        // stays null.
        JsonElement jsonError = json.isJsonObject() ? json.getAsJsonObject().get("error") : null;
        // An explicit JSON null under "error" counts as no error, so hasError returns false.
        Answer.AnswerError error = jsonError == null || jsonError.isJsonNull() ? null
                : context.deserialize(jsonError, Answer.AnswerError.class);
        // EpgResponse replies must be JSON objects, or the cast throws ClassCastException. Other
        // types are decoded from the whole element, error member included.
        T data = EpgResponse.class.equals(dataType)
                ? (T) new EpgDeserializer((JsonObject) json).deserialize()
                : context.deserialize(json, dataType);
        return new Answer<>(data, error);
    }
}
