/*
 * Reads a JSON array of Substitution objects into a SubstitutionList. A fresh default Gson binds
 * each Substitution by reflection from the element's text, and any failure is rethrown as
 * JsonParseException.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Generic.Substitution;
import com.nortaria.api.cufx.data.v3.Generic.SubstitutionList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonSubstitutionListDeserializer implements JsonDeserializer<SubstitutionList> {
    @Override
    public SubstitutionList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type substitutionListType = new TypeToken<List<Substitution>>(){}.getType();
            // The TypeToken keeps the element type, so a two-element array gives two Substitution
            // objects rather than maps.
            List<Substitution> substitutionList = gson.fromJson(json.toString(), substitutionListType);
            return new SubstitutionList(substitutionList);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
