/*
 * Names two picture sources, Server and Favority, as a serializable enum.
 */
package com.telnelor.ilookji.activity;

import java.io.Serializable;

enum SourceType implements Serializable {
	Server,
	Favority,;
}
