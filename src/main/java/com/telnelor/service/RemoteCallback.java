package com.telnelor.service;

/**
 * Told whether the core service is ready.
 */
public interface RemoteCallback {
    void onServiceReady(boolean ready);
}
