/*
 * Component for the UI process; its attach only delegates to the base class.
 */
package com.telnelor.ilookji;

import android.content.Context;

public final class UiComponent extends ProcessComponent {
	
	protected UiComponent(ProcessType processType) {
		super(processType);
	}

	@Override
	void attach(Context ctx) {
		super.attach(ctx);
	}
}
