/*
 * Process roles ShareApplication derives from the process-name suffix; UNKNOWN covers all others.
 */
package com.telnelor.ilookji;

public enum ProcessType {
	UI,

	CORE,

	ASR,

	LOCATION,

	JUMI,

	UNKNOWN,

}
