/*
 * Maps a ProcessType to its component: CORE and UI get one, and every other type, including
 * UNKNOWN, gets null.
 */
package com.telnelor.ilookji;

final class ComponentFactory {
	public static ProcessComponent createComponent(final ProcessType type) {
		ProcessComponent component = null;

		switch (type) {

		case JUMI:
		case LOCATION:
		case ASR:
			break;

		case CORE:
			component = new CoreComponent(type);
			break;
		case UI:
			component = new UiComponent(type);
			break;
		default:
		}

		return component;
	}
}
