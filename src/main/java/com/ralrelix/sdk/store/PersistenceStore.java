package com.ralrelix.sdk.store;

/** A store that objects are persisted in. */
public interface PersistenceStore {
}
