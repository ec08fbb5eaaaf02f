/*
 * Converts CustomData to and from a bare JSON array of ValuePair objects, without the wrapper
 * object. Deserialize parses the array with a fresh default Gson and wraps the list, and serialize
 * writes only the value-pair list. Other adapters register this class on their nested Gson
 * instances so that CustomData inside their types takes this shape.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.ValuePair;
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

public class GsonCustomDataTypeAdapter implements com.google.gson.JsonDeserializer<CustomData>,
                                                 com.google.gson.JsonSerializer<CustomData> {
    public CustomData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A plain Gson is used because ValuePair is bound by reflection. For example, a
            // three-element array yields a CustomData wrapping three ValuePair objects.
            Gson gson = new Gson();
            Type customDataListType = new TypeToken<List<ValuePair>>(){}.getType();
            List<ValuePair> customData = gson.fromJson(json.toString(), customDataListType);
            return new CustomData(customData);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    @Override
    public JsonElement serialize(CustomData src, Type typeOfSrc, JsonSerializationContext context) {
        Gson gson = new Gson();
        // Serializing getValuePair directly drops the wrapper, so the output is the same array
        // form deserialize accepts.
        return gson.toJsonTree(src.getValuePair());
    }
}
