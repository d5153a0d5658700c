/*
 * Shows the privacy policy layout in onCreate and holds no other behaviour or state.
 */
package com.kashem.mealtracker;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the privacy policy text.
 */
public class Privacy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
