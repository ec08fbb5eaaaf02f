/*
 * Converts a DocumentTypeList to and from a bare JSON array of DocumentType values. Each direction
 * creates a fresh default Gson rather than using the context, so DocumentType is bound by
 * reflection and the caller's adapters do not apply to it.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Documents.DocumentType;
import com.nortaria.api.cufx.data.v3.Documents.DocumentTypeList;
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

public class GsonDocumentTypeListTypeAdapter implements com.google.gson.JsonDeserializer<DocumentTypeList>,
                                                        com.google.gson.JsonSerializer<DocumentTypeList> {
    public DocumentTypeList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type docTypeListType = new TypeToken<List<DocumentType>>(){}.getType();
            // The typed TypeToken makes Gson build DocumentType objects. A three-element array
            // yields three entries in order, and any parse error becomes JsonParseException below.
            List<DocumentType> documentTypes = gson.fromJson(json.toString(), docTypeListType);
            return new DocumentTypeList(documentTypes);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    @Override
    public JsonElement serialize(DocumentTypeList src, Type typeOfSrc, JsonSerializationContext context) {
        Gson gson = new Gson();
        // Only the inner list is serialized, producing the same array shape deserialize accepts.
        return gson.toJsonTree(src.getDocumentType());
    }
}
