package com.telnelor.ilookji.activity;

import android.os.Bundle;

/**
 * Shows a layout only; it has no logic of its own.
 */
public class SupportActivity extends BaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903096);
    }
}
