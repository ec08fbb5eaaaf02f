/*
 * Maps byte arrays to JSON string values for Gson, and serialize emits Base64 text.
 * GsonRemoteDepositListTypeAdapter registers this class for byte[].
 */
package com.nortaria.api.adapters;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonByteArrayTypeAdapter implements JsonDeserializer<byte[]>, JsonSerializer<byte[]> {

    //expects base64 string
    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json.getAsString().getBytes();
    }

    //returns base64 string
    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // NO_WRAP keeps the Base64 on one line. For example, the two bytes 1 and 2 become "AQI=".
        return new Gson().toJsonTree(Base64.encodeToString(src, Base64.NO_WRAP));
    }

}
