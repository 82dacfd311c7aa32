package com.telnelor.ilookji.activity;

import android.os.Bundle;

import com.telnelor.ilookji.R;

/**
 * Shows a layout only; it has no logic of its own.
 */
public class SupportActivity extends BaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_support);
    }
}
