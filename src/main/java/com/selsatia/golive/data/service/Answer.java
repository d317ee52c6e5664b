package com.selsatia.golive.data.service;

/**
 * A BAS reply: the body as data, plus the optional "error":{"code":…} part. Built by AnswerDeserializer.
 */
public class Answer<T> {

    private final T data;
    private final AnswerError error;

    public Answer(T data, AnswerError error) {
        this.data = data;
        this.error = error;
    }

    public boolean hasError() {
        return error != null;
    }

    public T getData() {
        return data;
    }

    public AnswerError getError() {
        return error;
    }

    public static class AnswerError {
        private String code;

        public AnswerError(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
