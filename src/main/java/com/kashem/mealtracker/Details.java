package com.kashem.mealtracker;

import android.os.Bundle;

import app.billing.MealSummaryFragment;

/**
 * Shows the monthly summary on its own; the intent's extras (e.g. auto_click) are its arguments.
 */
public class Details extends ui.AppContext {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        MealSummaryFragment fragment = new MealSummaryFragment();
        fragment.f_2 = getIntent().getExtras();
        attachFragment(fragment, findViewById(R.id.detailsContainer));
    }
}
