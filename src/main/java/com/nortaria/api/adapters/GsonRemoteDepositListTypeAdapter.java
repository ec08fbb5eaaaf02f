/*
 * Converts a RemoteDepositList to and from a bare JSON array of RemoteDeposit objects. Both
 * directions build a nested Gson with GsonByteArrayTypeAdapter for byte[], so any byte array
 * fields of a deposit go through that adapter instead of Gson's default number arrays. Read
 * failures are rethrown as JsonParseException.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDeposit;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDepositList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonRemoteDepositListTypeAdapter implements com.google.gson.JsonDeserializer<RemoteDepositList>, com.google.gson.JsonSerializer<RemoteDepositList> {

    @Override
    public RemoteDepositList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // The registration must sit on this nested Gson, because adapters on the caller's
            // instance are not seen here.
            Gson gson = new GsonBuilder().registerTypeAdapter(byte[].class, new GsonByteArrayTypeAdapter()).create();
            Type remoteDepositListType = new TypeToken<List<RemoteDeposit>>(){}.getType();
            List<RemoteDeposit> remoteDeposits = gson.fromJson(json.toString(), remoteDepositListType);
            RemoteDepositList remoteDepositList = new RemoteDepositList();
            // Unlike the other list adapters, this result is filled by adding into the list
            // returned from getRemoteDeposit rather than through a constructor.
            remoteDepositList.getRemoteDeposit().addAll(remoteDeposits);
            return remoteDepositList;
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    @Override
    public JsonElement serialize(RemoteDepositList src, Type typeOfSrc, JsonSerializationContext context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(byte[].class, new GsonByteArrayTypeAdapter());
        Gson gson = gsonBuilder.create();
        // Only the inner list is written, so the output matches the array form deserialize reads.
        return gson.toJsonTree(src.getRemoteDeposit());
    }

}
