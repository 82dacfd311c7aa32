package com.telnelor.stats;

import com.telnelor.event.RemoteHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-process lookups by remote type. Nothing registers values or handlers yet, so both lookups
 * give null.
 */
public final class StatsReporter {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();
    private final Map<Integer, RemoteHandler> handlers = new HashMap<Integer, RemoteHandler>();

    public final synchronized Object lookup(int type) {
        return values.get(type);
    }

    public final synchronized RemoteHandler findHandler(int type) {
        return handlers.get(type);
    }
}
