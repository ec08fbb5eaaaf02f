/*
 * Reads a JSON array of transactions into a TransactionList. A nested Gson with the Date adapter
 * binds each TransactionList.Transaction, and the resulting list is passed to the TransactionList
 * constructor.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions.TransactionList;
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

public class GsonTransactionListDeserializer implements JsonDeserializer<TransactionList> {
    @Override
    public  TransactionList  deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // This Gson is new and does not see the outer adapters. Date is registered again so
            // transaction dates use GsonDateTypeAdapter.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new GsonDateTypeAdapter());
            Gson gson = gsonBuilder.create();
            // The element type is the nested TransactionList.Transaction class. An empty array
            // gives an empty TransactionList.
            Type transactListType = new TypeToken<List<TransactionList.Transaction>>(){}.getType();
            List<TransactionList.Transaction> transactList = gson.fromJson(json.toString(), transactListType);
            return new  TransactionList(transactList);
        } catch (Exception e) {
            // Any error, including one from date parsing, leaves as JsonParseException with the
            // original cause kept.
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
