package com.telnelor.data;

/**
 * Process data store; only held as a field type (ProcessComponent.dataStore).
 */
public final class DataStore {
}
