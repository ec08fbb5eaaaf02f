/*
 * Reads a JSON array of strings into a DocumentSubTypeList using a fresh default Gson. Any failure
 * is rethrown as JsonParseException with the cause kept.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Documents.DocumentSubTypeList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonDocumentSubTypeListDeserializer implements JsonDeserializer<DocumentSubTypeList> {
    @Override
    public DocumentSubTypeList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type docSubTypeListType = new TypeToken<List<String>>(){}.getType();
            // Input ["a","b"] yields a two-string list in that order. An object or a bare string
            // in place of an array makes Gson throw.
            List<String> docSubTypes = gson.fromJson(json.toString(), docSubTypeListType);
            return new DocumentSubTypeList(docSubTypes);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
