/*
 * Component for the core process, adding nothing to ProcessComponent.
 */
package com.telnelor.ilookji;

public final class CoreComponent extends ProcessComponent {

	protected CoreComponent(ProcessType processType) {
		super(processType);
	}
}
