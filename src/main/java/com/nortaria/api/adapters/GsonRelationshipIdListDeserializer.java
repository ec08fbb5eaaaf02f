/*
 * Reads a JSON array of strings into a RelationshipIdList. A fresh default Gson parses the
 * element's text as a list of strings, and any failure is rethrown as JsonParseException with the
 * cause kept.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Relationships.RelationshipIdList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonRelationshipIdListDeserializer implements JsonDeserializer<com.nortaria.api.cufx.data.v3.Relationships.RelationshipIdList> {
    @Override
    public RelationshipIdList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type relationshipIdListType = new TypeToken<List<String>>(){}.getType();
            // Input ["r1"] yields a one-item list. A non-array value makes Gson throw, and the
            // catch wraps it.
            List<String> partyIdList = gson.fromJson(json.toString(), relationshipIdListType);
            return new RelationshipIdList(partyIdList);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
