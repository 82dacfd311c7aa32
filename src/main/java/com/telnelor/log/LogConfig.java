package com.telnelor.log;

/**
 * Settings of a named logger or executor: a log level and a flag the callers pass as false.
 */
public final class LogConfig {
    public final int level;
    public final boolean flag;

    public LogConfig(int level, boolean flag) {
        this.level = level;
        this.flag = flag;
    }
}
