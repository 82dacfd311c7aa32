package com.telnelor.log;

/**
 * A named logger with its settings.
 */
public final class Logger {
    final String name;
    final LogConfig config;

    public Logger(String name, LogConfig config) {
        this.name = name;
        this.config = config;
    }
}
