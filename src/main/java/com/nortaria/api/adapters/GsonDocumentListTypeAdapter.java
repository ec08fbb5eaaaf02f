/*
 * Converts a DocumentList to and from a bare JSON array of Document objects. Each direction builds
 * a nested Gson that handles dates, artifact id lists and signature lists through their own
 * adapters, and binds the rest of Document by reflection. Deserialize reads signature lists with
 * GsonDocumentSignatureListDeserializer, while serialize writes them through a local lambda in the
 * same array shape. Parse failures come back as JsonParseException with the cause attached.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList;
import com.nortaria.api.cufx.data.v3.Documents.Document;
import com.nortaria.api.cufx.data.v3.Documents.DocumentList;
import com.nortaria.api.cufx.data.v3.Documents.DocumentSignatureList;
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
import java.util.Date;
import java.util.List;

public class GsonDocumentListTypeAdapter implements com.google.gson.JsonDeserializer<DocumentList>,
    com.google.gson.JsonSerializer<DocumentList> {

  @Override
  public DocumentList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    try {
      // Nested Gson instances do not inherit the outer registrations. Both nested list adapters
      // and the date adapter must be registered here, or those fields would bind by reflection.
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.registerTypeAdapter(Date.class, new GsonDateTypeAdapter());
      gsonBuilder.registerTypeAdapter(ArtifactIdList.class, new GsonArtifactIdListTypeAdapter());
      gsonBuilder.registerTypeAdapter(DocumentSignatureList.class, new GsonDocumentSignatureListDeserializer());
      Gson gson = gsonBuilder.create();
      Type artifactIdListType = new TypeToken<List<Document>>() {
      }.getType();
      // The element is printed to text, read again as a list of Document, and then wrapped. An
      // empty array gives an empty DocumentList.
      List<Document> customData = gson.fromJson(json.toString(), artifactIdListType);
      return new DocumentList(customData);
    } catch (Exception e) {
      throw new JsonParseException(e.getMessage(), e);
    }
  }

  @Override
  public JsonElement serialize(DocumentList src, Type typeOfSrc, JsonSerializationContext context) {
    // Written in the form deserialize reads: dates through the date adapter, signature lists as
    // bare arrays.
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapter(Date.class, new GsonDateTypeAdapter());
    gsonBuilder.registerTypeAdapter(ArtifactIdList.class, new GsonArtifactIdListTypeAdapter());
    // The cast gives the lambda its target type, because registerTypeAdapter takes a plain Object.
    // listContext belongs to this nested Gson, so signature dates inside the list also go through
    // GsonDateTypeAdapter.
    gsonBuilder.registerTypeAdapter(DocumentSignatureList.class, (JsonSerializer<DocumentSignatureList>)
        (list, type, listContext) -> listContext.serialize(list.getDocumentSignature()));
    Gson gson = gsonBuilder.create();
    // Only the inner document list is written, so the result is an array matching what deserialize
    // expects.
    return gson.toJsonTree(src.getDocument());
  }
}
