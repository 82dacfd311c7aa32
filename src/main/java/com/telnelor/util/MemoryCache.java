package com.telnelor.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide cache held in memory only.
 */
public final class MemoryCache<K, V> {

	private final Map<K, V> entries = new HashMap<K, V>();

	public synchronized V getEntry(K key) {
		return entries.get(key);
	}

	public synchronized void putEntry(K key, V value) {
		entries.put(key, value);
	}
}
