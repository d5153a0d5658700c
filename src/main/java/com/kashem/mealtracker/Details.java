package com.kashem.mealtracker;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.billing.MealSummaryFragment;

/**
 * Shows the monthly summary on its own; the intent's extras (e.g. auto_click) are its arguments.
 */
public class Details extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        MealSummaryFragment fragment = new MealSummaryFragment();
        // The extras are passed straight through as the fragment's arguments. With no extras,
        // getExtras() returns null and the fragment gets no arguments.
        fragment.setArguments(getIntent().getExtras());
        attachFragment(fragment, findViewById(R.id.detailsContainer));
    }
}
