/*
 * Unchecked wrapper that carries a checked exception as its cause.
 */
package com.telnelor.util;

public final class WrappedException extends RuntimeException {

	public WrappedException(Throwable cause) {
		super(cause);
	}
}
