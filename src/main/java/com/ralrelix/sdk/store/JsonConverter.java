package com.ralrelix.sdk.store;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.logging.LogAdapter;

/**
 * Simple Json conversion. Logs exceptions and returns null.
 */
public class JsonConverter {
    public final static LogAdapter log = new LogAdapter(JsonConverter.class.getName());
    public final JsonMapper mapper;

    /** Construct a converter from a mapper. */
    public JsonConverter(JsonMapper mapper) {
        this.mapper = mapper;
    }

    /** Convert from a JSON string. See the JsonMapper for binding behaviour. */
    public <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Any mapping failure is logged with only its message and turned into null, so null
            // also means bad JSON.
            return mapper.readValue(clazz, json);
        } catch (Exception e) {
            log.delegate.error(e.getMessage(), new Object[0]);
            return null;
        }
    }

}
