/*
 * Reads a JSON array of DocumentSignatureType values into a DocumentSignatureTypeList and wraps
 * any failure in JsonParseException.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Documents.DocumentSignatureType;
import com.nortaria.api.cufx.data.v3.Documents.DocumentSignatureTypeList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonDocumentSignatureTypeListDeserializer implements JsonDeserializer<DocumentSignatureTypeList> {
    @Override
    public DocumentSignatureTypeList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A fresh default Gson is used, not the context, so adapters registered on the
            // caller's Gson do not reach the elements.
            Gson gson = new Gson();
            Type docSigTypeListType = new TypeToken<List<DocumentSignatureType>>(){}.getType();
            // The element is printed back to text and parsed as a typed list. A JSON object in
            // place of an array makes Gson throw, and the catch below wraps it.
            List<DocumentSignatureType> docSigTypeList = gson.fromJson(json.toString(), docSigTypeListType);
            return new DocumentSignatureTypeList(docSigTypeList);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
