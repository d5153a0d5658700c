/*
 * Hosts the start screen: onCreate inflates the layout, gives the pager an adapter built with this
 * activity in both arguments, and wires the ad and privacy buttons. Every findViewById call here
 * depends on setContentView having run first.
 */
package com.kashem.mealtracker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.ActionClickListener5;
import app.billing.MainPagerAdapter;

/**
 * Start screen: a pager over the eight pages of MainPagerAdapter, an ad button and a privacy link.
 */
public class MainActivity extends FragmentActivity {
    public int fragmentCount = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(this, this));
        // Code 1 of ActionClickListener5 handles the ad button, with this activity as its target.
        findViewById(R.id.showAd).setOnClickListener(new ActionClickListener5(1, this));
        findViewById(R.id.openPrivacy).setOnClickListener(v -> startActivity(new Intent(this, Privacy2.class)));
    }
}
