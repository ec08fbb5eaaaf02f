/*
 * Reads a JSON array of document signatures into a DocumentSignatureList. A nested Gson with the
 * Date adapter binds each DocumentSignature. GsonDocumentListTypeAdapter registers this class, so
 * signature lists inside documents take this path.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Documents.DocumentSignature;
import com.nortaria.api.cufx.data.v3.Documents.DocumentSignatureList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class GsonDocumentSignatureListDeserializer implements JsonDeserializer<DocumentSignatureList> {
    @Override
    public DocumentSignatureList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Date is registered again because this Gson is new and does not see the outer
            // instance's adapters. Signature dates therefore go through GsonDateTypeAdapter.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new GsonDateTypeAdapter());
            Gson gson = gsonBuilder.create();
            // The TypeToken keeps List<DocumentSignature> at run time. With a raw List, the
            // elements would come back as maps.
            Type sigListType = new TypeToken<List<DocumentSignature>>(){}.getType();
            List<DocumentSignature> sigList = gson.fromJson(json.toString(), sigListType);
            return new DocumentSignatureList(sigList);
        } catch (Exception e) {
            // Any failure, from bad JSON to a date the adapter rejects, leaves as
            // JsonParseException with the original cause.
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
