/*
 * Converts a DocumentStatusList to and from a bare JSON array of DocumentStatus values. Both
 * directions use a fresh default Gson, so elements are bound by reflection without the caller's
 * adapters. Read failures become JsonParseException.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Documents.DocumentStatus;
import com.nortaria.api.cufx.data.v3.Documents.DocumentStatusList;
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

public class GsonDocumentStatusTypeAdapter implements com.google.gson.JsonDeserializer<DocumentStatusList>,
    com.google.gson.JsonSerializer<DocumentStatusList> {

  @Override
  public DocumentStatusList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    try {
      Gson gson = new Gson();
      Type artifactIdListType = new TypeToken<List<DocumentStatus>>() {
      }.getType();
      // For example, a two-element array yields a DocumentStatusList wrapping two DocumentStatus
      // entries in input order.
      List<DocumentStatus> customData = gson.fromJson(json.toString(), artifactIdListType);
      return new DocumentStatusList(customData);
    } catch (Exception e) {
      throw new JsonParseException(e.getMessage(), e);
    }
  }

  @Override
  public JsonElement serialize(DocumentStatusList src, Type typeOfSrc, JsonSerializationContext context) {
    Gson gson = new Gson();
    // Writing only the inner list drops the wrapper, giving the array shape deserialize reads.
    return gson.toJsonTree(src.getDocumentStatus());
  }
}
