/*
 * Writes an AccountIdList as a bare JSON array of its ids, the same shape
 * GsonAccountIdListDeserializer reads back.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonAccountIdListSerializer implements JsonSerializer<AccountIdList> {
    @Override
    public JsonElement serialize(AccountIdList src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray jsonArray = new JsonArray();
        // Order is kept, so ids "A1" then "B2" give ["A1","B2"]. No context is needed because
        // every element is a plain string.
        for(String id : src.getAccountId()) {
            jsonArray.add(id);
        }
        return jsonArray;
    }
}
