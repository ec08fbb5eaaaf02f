// Stand-in for the pickup SDK's internal JSON mapper (obfuscated library); hands on to Gson.
package com.ralrelix.internal.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonMapper {
    private final Gson gson = new Gson();

    public <T> T readValue(Class<T> clazz, String json) throws JsonParseException {
        return gson.fromJson(json, clazz);
    }

    public String writeValueAsString(Object value) throws JsonWriteException {
        try {
            return gson.toJson(value);
        } catch (RuntimeException e) {
            throw new JsonWriteException(e.getMessage(), e);
        }
    }
}
