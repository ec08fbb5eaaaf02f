/*
 * Reads a JSON array of strings into a PartyIdList. It uses a fresh default Gson instead of the
 * context and rethrows any failure as JsonParseException.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyIdList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonPartyIdListDeserializer implements JsonDeserializer<PartyIdList> {
    @Override
    public PartyIdList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type partyIdListType = new TypeToken<List<String>>(){}.getType();
            // For example ["p1","p2"] yields two ids in that order, and an empty array gives an
            // empty list.
            List<String> partyIdList = gson.fromJson(json.toString(), partyIdListType);
            return new PartyIdList(partyIdList);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
