/*
 * Converts an ArtifactIdList to and from a bare JSON array of ArtifactId objects. Both directions
 * build their own Gson with the CustomData adapter registered, so any CustomData inside an
 * artifact id is read and written as a value-pair array instead of by reflection. Read failures
 * are rethrown as JsonParseException with the cause kept.
 */
package com.nortaria.api.adapters;

import com.nortaria.api.cufx.data.v3.Artifact.ArtifactId;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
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

public class GsonArtifactIdListTypeAdapter implements com.google.gson.JsonDeserializer<ArtifactIdList>,
																									com.google.gson.JsonSerializer<ArtifactIdList> {
	
	@Override
	public ArtifactIdList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		try {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(CustomData.class, new GsonCustomDataTypeAdapter());
			Gson gson = gsonBuilder.create();
			Type artifactIdListType = new TypeToken<List<ArtifactId>>(){}.getType();
			// An empty array gives an ArtifactIdList wrapping an empty list. A non-array input
			// makes Gson throw, and the exception ends in the catch below.
			List<ArtifactId> artifactList = gson.fromJson(json.toString(), artifactIdListType);
			return new ArtifactIdList(artifactList);
		} catch (Exception e) {
			throw new JsonParseException(e.getMessage(), e);
		}
	}

	@Override
	public JsonElement serialize(ArtifactIdList src, Type typeOfSrc, JsonSerializationContext context) {
		// The same registration as in deserialize is repeated so the output matches what
		// deserialize reads back.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(CustomData.class, new GsonCustomDataTypeAdapter());
		Gson gson = gsonBuilder.create();
		// Only the inner list is serialized, so the wrapper object never appears in the JSON.
		return gson.toJsonTree(src.getArtifactId());
	}
}
