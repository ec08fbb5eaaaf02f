package com.nortaria.mobile.common.util;

import java.util.HashMap;

/**
 * HashMap implementation that should be case insensitive.
 * This is just a basic implementation and can be improved on.
 */
public class CaseInsensitiveHashMap extends HashMap<String, String> {

    public CaseInsensitiveHashMap() {
        super();
    }

    @Override
    public String put(String key, String value){
        // Keys are stored lowercased, so "Key" and "KEY" overwrite each other. Null stays a valid
        // key.
        return super.put(key == null ? null : key.toLowerCase(), value);
    }

    @Override
    public String get(Object key) {
        // A non-string key is matched by its lowercased toString.
        return super.get(key == null ? null : key.toString().toLowerCase());
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key == null ? null : key.toString().toLowerCase());
    }
}
