package com.selsatia.golive.data.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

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
    public Answer<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        throw new UnsupportedOperationException("TODO data");
    }
}
