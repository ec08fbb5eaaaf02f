/*
 * Converts a DocumentTitleList to and from a bare JSON array of title strings. Deserialize parses
 * the array with a fresh default Gson and wraps the list, and serialize writes only the inner
 * list, so both directions share one shape.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Documents.DocumentTitleList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonDocumentTitleListTypeAdapter implements com.google.gson.JsonDeserializer<DocumentTitleList>,
                                                    com.google.gson.JsonSerializer<DocumentTitleList> {
    public DocumentTitleList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type docTitleType = new TypeToken<List<String>>(){}.getType();
            // An empty array gives a DocumentTitleList with no titles. Parse errors are wrapped
            // below as JsonParseException.
            List<String> docTitles = gson.fromJson(json.toString(), docTitleType);
            return new DocumentTitleList(docTitles);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    @Override
    public JsonElement serialize(DocumentTitleList src, Type typeOfSrc, JsonSerializationContext context) {
        Gson gson = new Gson();
        // Titles "A" and "B" are written as ["A","B"], with no wrapper object around them.
        return gson.toJsonTree(src.getDocumentTitle());
    }
}
