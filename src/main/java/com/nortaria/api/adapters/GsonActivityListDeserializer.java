/*
 * Reads a JSON array of activity objects into an ActivityList. A nested Gson with the Date adapter
 * binds each ActivityCufx by reflection, and the resulting list is passed to the ActivityList
 * constructor. Any exception during parsing, including one from the date adapter, reaches the
 * caller as JsonParseException.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Activity.ActivityCufx;
import com.nortaria.api.cufx.data.v3.Activity.ActivityList;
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

public class GsonActivityListDeserializer implements com.google.gson.JsonDeserializer<ActivityList> {
    @Override
    public ActivityList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // The nested Gson does not see adapters registered on the outer instance. Date must be
            // registered again here so activity dates are parsed by GsonDateTypeAdapter.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new GsonDateTypeAdapter());
            Gson gson = gsonBuilder.create();
            // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
            // builds ActivityCufx objects rather than maps.
            Type activityListType = new TypeToken<List<ActivityCufx>>(){}.getType();
            List<ActivityCufx> activityList = gson.fromJson(json.toString(), activityListType);
            return new ActivityList(activityList);
        } catch (Exception e) {
            // Wrapping keeps the cause, so the original parse or date error stays visible in the
            // stack trace.
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
