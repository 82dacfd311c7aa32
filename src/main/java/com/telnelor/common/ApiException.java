package com.telnelor.common;

/**
 * A server reply that could not be used: no answer, or an answer that is not the expected JSON.
 */
public class ApiException extends Exception {
	private static final long serialVersionUID = 2760471322514473082L;

	public ApiException(String message) {
		super(message);
	}
}
