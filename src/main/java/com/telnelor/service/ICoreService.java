package com.telnelor.service;

import android.os.IInterface;

/**
 * The core service's binder interface.
 */
public interface ICoreService extends IInterface {
}
