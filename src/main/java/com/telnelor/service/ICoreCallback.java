package com.telnelor.service;

import android.os.IInterface;

/**
 * A client callback the core service holds.
 */
public interface ICoreCallback extends IInterface {
}
