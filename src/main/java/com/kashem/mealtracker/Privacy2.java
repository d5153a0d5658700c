/*
 * Shows the privacy entry layout and wires its link to ActionClickListener5 code 2, with this
 * activity as the target.
 */
package com.kashem.mealtracker;

import android.app.Activity;
import android.os.Bundle;

import app.billing.ActionClickListener5;

/**
 * Privacy entry screen: its link opens Privacy.
 */
public class Privacy2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy2);
        findViewById(R.id.privacyLink).setOnClickListener(new ActionClickListener5(2, this));
    }
}
