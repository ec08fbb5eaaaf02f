/*
 * Reads a JSON array of strings into an AccountIdList for Gson. The list is parsed by a fresh
 * default Gson from the element's text, and any failure is rethrown as JsonParseException with the
 * original cause kept.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonAccountIdListDeserializer implements com.google.gson.JsonDeserializer<AccountIdList> {
    @Override
    public AccountIdList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Gson gson = new Gson();
            Type accountIdListType = new TypeToken<List<String>>(){}.getType();
            // The tree is printed back to text and parsed again. For example ["A1","B2"] yields a
            // two-item list, while an object in place of an array makes Gson throw, which the
            // catch below wraps.
            List<String> accountIdList = gson.fromJson(json.toString(), accountIdListType);
            return new AccountIdList(accountIdList);
        } catch (Exception e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
