package com.telnelor.service;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder CoreService hands to the clients that bind it.
 */
final class CoreServiceStub extends Binder implements ICoreService {
    final CoreService service;

    CoreServiceStub(CoreService service) {
        this.service = service;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
