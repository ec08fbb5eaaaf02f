/*
 * Reads a JSON array of strings into a DocumentIdList. It parses with a fresh default Gson rather
 * than the passed context and wraps any failure in JsonParseException.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Documents.DocumentIdList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonDocumentIdListDeserializer implements JsonDeserializer<DocumentIdList> {
    @Override
    public DocumentIdList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type docIdListType = new TypeToken<List<String>>(){}.getType();
            // For example ["d1","d2","d3"] gives three ids in the same order, and an empty array
            // gives an empty list.
            List<String> docIdList = gson.fromJson(json.toString(), docIdListType);
            return new DocumentIdList(docIdList);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
