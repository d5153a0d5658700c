/*
 * Builds a month summary screen for up to six groups from strings saved in the "MyPrefs"
 * SharedPreferences file. onCreateView inflates the layout, binds every view to a field and writes
 * the current month's title; onResume, which must run after it, reads each group's name, saved
 * count and fee strings, hides groups whose name is missing or whose count is "0", and fills the
 * views. It then divides total_marketing by the sum of the six counts to get a rate, multiplies
 * each count by that rate, and derives each group's due amount and total from those products and
 * the fee values, often by reading numbers back out of views it has just set.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kashem.mealtracker.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public class MealSummaryFragment extends androidx.fragment.app.Fragment {

    public LinearLayout rowContainer;
    public Button submitButton;
    public TextView nameRow1, savedRow1,savedRow1Amount,displayRow1,nameRow1Label,chefRow1,elecRow1,wifiRow1,houseRow1;
    public TextView nameRow1Copy,displayRow2;
    public TextView nameRow2;
    public TextView chefRow2,elecRow2,houseCostRow2, wifiCostRow2,nameRow3,savedRow3Amount;
    public TextView displayRow3,nameRow3Copy,chefRow3,elecRow3,wifiRow3,houseRow3;
    public TextView nameRow4,savedRow4Amount,displayRow4,nameRow4Copy;

    public TextView chefRow4,elecRow4,wifiRow4,houseRow4;
    public TextView nameRow5,savedRow5Amount,displayRow5,nameRow5Copy;

    public TextView chefRow5,elecRow5,wifiRow5,houseRow5,nameRow6,savedRow6Amount,displayRow6,nameRow6Copy;


    public TextView chefRow6,elecRow6,wifiRow6,houseRow6;
    public PdfDatabaseHelper helper;

    /**
     * totalMarketing shows the raw total_marketing string, totalSum the summed counts to one
     * decimal and averageRate the rate to two decimals; averageRate's text is also the rate every
     * later product is computed from.
     */
    public TextView totalMarketing, totalSum, averageRate, subtotalWifi;
    public TextView costRow2Wifi, costRow3Wifi, costRow4Wifi,  costRow5Wifi, costRow6Wifi;
    /**
     * One due cell per group: the group's cost share minus the amount in its display view, or
     * "Paid" when that difference is exactly zero.
     */
    public TextView dueRow1, dueRow2, dueRow3, dueRow4, dueRow5, dueRow6;


    /**
     * subtotalSaved2 mirrors group 1's cost share and subtotalCostN mirrors group N's, each
     * showing the same number as the matching wifi-named cost view.
     */
    public TextView subtotalSaved2, subtotalCost2, subtotalCost3,subtotalCost4,subtotalCost5,subtotalCost6;

    /**
     * Per-group totals of cost share plus the chef, elec, wifi and house values; left unchanged
     * when any of those texts is not a number.
     */
    public TextView groupTotal1, groupTotal2,groupTotal3,groupTotal4, groupTotal5, groupTotal6;

    public TextView monthTitle;
    /**
     * Summary blocks hidden in onResume; summaryGroup1 belongs to the group keyed by name_text102
     * and saved_text101, summaryGroup2 to the one keyed by name_text3 and saved_text.
     */
    public LinearLayout summaryGroup1;

    public LinearLayout  summaryGroup2,summaryGroup3,summaryGroup4,summaryGroup5,summaryGroup6;

    /**
     * Header rows hidden together with the matching summary block when that group's name key is
     * missing: nameGroup1 and nameGroup2 go with groups 1 and 2, rowGroup1 to rowGroup4 with
     * groups 3 to 6.
     */
    public LinearLayout nameGroup1, nameGroup2, rowGroup1, rowGroup2, rowGroup3,rowGroup4;





    /**
     * Inflates the summary layout and binds every view field. onResume() fills these fields later, so
     * each one must be assigned here first.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Apply mode 1 to every live delegate when it changes
        if (androidx.appcompat.app.AppCompatDelegate.sDefaultNightMode != 1) {
            // The new default is stored before the loop so each delegate picks it up when it
            // reapplies its configuration; once the value is 1, later calls skip the whole block.
            androidx.appcompat.app.AppCompatDelegate.sDefaultNightMode = 1;
            synchronized (androidx.appcompat.app.AppCompatDelegate.sActivityDelegatesLock) {
                // Delegates are held weakly, so entries whose activity has been collected return
                // null and are skipped; the lock keeps the set from changing while it is walked.
                Iterator iterator = androidx.appcompat.app.AppCompatDelegate.sActivityDelegates.iterator();
                while (iterator.hasNext()) {
                    androidx.appcompat.app.AppCompatDelegate delegate =
                            (androidx.appcompat.app.AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((androidx.appcompat.app.AppCompatDelegateImpl) delegate)
                                .applyApplicationSpecificConfig(true, true);
                    }
                }
            }
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mmeal_summary, container, false);

        rowContainer = view.findViewById(R.id.rowContainer);

        submitButton = view.findViewById(R.id.submitButton);
        totalMarketing = view.findViewById(R.id.total_marketing);

        helper = new PdfDatabaseHelper(getActivity());

        // With the auto_click argument set, a click is simulated one second later on the thread
        // that created the Handler; the posted click cannot run before this method has returned,
        // so the listener set just below is already attached by then.
        if (getArguments() != null && getArguments().getBoolean("auto_click", false)) {
            new Handler().postDelayed(submitButton::performClick, 1000);
        }

        submitButton.setOnClickListener(new ActionClickListener5(0, this));



        nameRow1 = view.findViewById(R.id.nameText1);
        savedRow1Amount = view.findViewById(R.id.savedRow1);


        displayRow1 = view.findViewById(R.id.displat);
        nameRow1Label = view.findViewById(R.id.nameShowV1);
        chefRow1 = view.findViewById(R.id.chefFees);
        elecRow1 = view.findViewById(R.id.electricityChel);
        wifiRow1 = view.findViewById(R.id.wifii);

        houseRow1 = view.findViewById(R.id.houseRen);

        // These views belong to the second group: onResume fills nameRow1Copy and nameRow2 with
        // name_text3, savedRow1 with saved_text and displayRow2 with display_TextView, despite the
        // Row1 in two of the names.
        nameRow1Copy = view.findViewById(R.id.house_saveds);
        savedRow1 = view.findViewById(R.id.text_houseRen);
        displayRow2 = view.findViewById(R.id.house_houseRen);

        nameRow2 = view.findViewById(R.id.elecTricityFees);


        chefRow2 = view.findViewById(R.id.display_chef);
        elecRow2 = view.findViewById(R.id.display_elec);
        wifiCostRow2 = view.findViewById(R.id.display_wifi);
        houseCostRow2 = view.findViewById(R.id.displah_houset);

        nameRow3 = view.findViewById(R.id.nameView_3);
        savedRow3Amount = view.findViewById(R.id.saveded_texts3);

        displayRow3 = view.findViewById(R.id.dinat3);
        nameRow3Copy = view.findViewById(R.id.chefsFesText3);

        chefRow3 = view.findViewById(R.id.disl_chef3);
        elecRow3 = view.findViewById(R.id.disl_elec3);
        wifiRow3 = view.findViewById(R.id.displah_hou3);
        houseRow3 = view.findViewById(R.id.disl_houset3);

        nameRow4 = view.findViewById(R.id.nameView_4);
        savedRow4Amount = view.findViewById(R.id.saveded_texts4);

        displayRow4 = view.findViewById(R.id.dinat4);
        nameRow4Copy = view.findViewById(R.id.chefsFesText4);

        chefRow4 = view.findViewById(R.id.disl_chef4);
        elecRow4 = view.findViewById(R.id.disl_elec4);

        wifiRow4 = view.findViewById(R.id.displah_hou4);

        houseRow4 = view.findViewById(R.id.disl_houset4);

        nameRow5 = view.findViewById(R.id.nameView_5);
        savedRow5Amount = view.findViewById(R.id.saveded_texts5);

        displayRow5 = view.findViewById(R.id.dinat5);
        nameRow5Copy = view.findViewById(R.id.chefsFesText5);

        chefRow5 = view.findViewById(R.id.disl_chef5);
        elecRow5 = view.findViewById(R.id.disl_elec5);
        wifiRow5 = view.findViewById(R.id.displah_hou5);
        houseRow5 = view.findViewById(R.id.disl_houset5);

        nameRow6 = view.findViewById(R.id.nameView_6);
        savedRow6Amount = view.findViewById(R.id.saveded_texts6);
        displayRow6 = view.findViewById(R.id.dinat6);
        nameRow6Copy = view.findViewById(R.id.chefsFesText6);
        chefRow6 = view.findViewById(R.id.disl_chef6);
        elecRow6 = view.findViewById(R.id.disl_elec6);
        wifiRow6 = view.findViewById(R.id.displah_hou6);
        houseRow6 = view.findViewById(R.id.disl_houset6);


        totalSum = view.findViewById(R.id.saved_totalView);
        averageRate = view.findViewById(R.id.averageRate);

        subtotalWifi = view.findViewById(R.id.wifiViewes);
        costRow2Wifi = view.findViewById(R.id.wifiViewesCost);
        costRow3Wifi = view.findViewById(R.id.wifiViewesCost3);
        costRow4Wifi = view.findViewById(R.id.wifiViewesCost4);
        costRow5Wifi = view.findViewById(R.id.wifiViewesCost5);
        costRow6Wifi = view.findViewById(R.id.wifiViewesCost6);


        dueRow1 = view.findViewById(R.id.availablePay1);
        dueRow2 = view.findViewById(R.id.availablePay2);
        dueRow3 = view.findViewById(R.id.availablePay3);
        dueRow4 = view.findViewById(R.id.availablePay4);
        dueRow5 = view.findViewById(R.id.availablePay5);
        dueRow6 = view.findViewById(R.id.availablePay6);

        subtotalSaved2 = view.findViewById(R.id.Subtotal2);
        subtotalCost2 = view.findViewById(R.id.Subtotal2cost);
        subtotalCost3 = view.findViewById(R.id.Subtotal2cost3);
        subtotalCost4 = view.findViewById(R.id.Subtotal2cost4);
        subtotalCost5= view.findViewById(R.id.Subtotal2cost5);
        subtotalCost6 = view.findViewById(R.id.Subtotal2cost6);

        groupTotal1 = view.findViewById(R.id.group1total);
        groupTotal2 = view.findViewById(R.id.group2total);
        groupTotal3 = view.findViewById(R.id.group3total);
        groupTotal4 = view.findViewById(R.id.group4total);
        groupTotal5 = view.findViewById(R.id.group5total);
        groupTotal6 = view.findViewById(R.id.group6total);

        monthTitle = view.findViewById(R.id.monthTitle);

        summaryGroup1 = view.findViewById(R.id.summaryGroup1);

        summaryGroup2 = view.findViewById(R.id.summaryGroup2);
        summaryGroup3 = view.findViewById(R.id.summaryGroup3);
        summaryGroup4 = view.findViewById(R.id.summaryGroup4);
        summaryGroup5 = view.findViewById(R.id.summaryGroup5);
        summaryGroup6 = view.findViewById(R.id.summaryGroup6);



        nameGroup1 = view.findViewById(R.id.nameView_group1);
        nameGroup2 = view.findViewById(R.id.nameView_group2);
        rowGroup1 = view.findViewById(R.id.group3DisplayRow);
        rowGroup2 = view.findViewById(R.id.group4DisplayRow);

        rowGroup3 = view.findViewById(R.id.group5DisplayRow);
        rowGroup4 = view.findViewById(R.id.group6DisplayRow);

        // The title is the current month's full name followed by the four-digit year in the device
        // locale, set once each time the view is created.
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String monthName = sdf.format(calendar.getTime());
        monthTitle.setText(monthName);

        return view;
    }
    @Override
    public final void onResume() {
        // Setting mCalled satisfies the check Fragment makes after onResume, which otherwise
        // throws SuperNotCalledException.
        mCalled = true;
        // getActivity() is not null-checked, so this depends on the fragment being attached, which
        // holds while it is resumed.
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Each group has six string keys and a missing key yields "No Data Found", the value the
        // hiding checks below test for. Group 1 reads name_text102 and the keys ending in 1, group
        // 2 name_text3 and the unsuffixed keys, groups 3 to 6 the keys ending in 3 to 6.
        String name = prefs.getString("name_text102", "No Data Found");
        String display = prefs.getString("display_TextView1", "No Data Found");
        String chef = prefs.getString("chefsTex_tView1", "No Data Found");
        String elec = prefs.getString("elecText_View1", "No Data Found");
        String wifi = prefs.getString("wifiText_View1", "No Data Found");
        String house = prefs.getString("houseText_View1", "No Data Found");

        String name2 = prefs.getString("name_text3", "No Data Found");
        String total_marketing = prefs.getString("total_marketing", "No Data Found");
        String display2 = prefs.getString("display_TextView", "No Data Found");
        String chef2 = prefs.getString("chefsTex_tView", "No Data Found");
        String elec2 = prefs.getString("elecText_View", "No Data Found");
        String wifi2 = prefs.getString("wifiText_View", "No Data Found");
        String house2 = prefs.getString("houseText_View", "No Data Found");


        String name3 = prefs.getString("name_text302", "No Data Found");
        String display3 = prefs.getString("display_TextView3", "No Data Found");
        String chef3 = prefs.getString("chefsTex_tView3", "No Data Found");
        String elec3 = prefs.getString("elecText_View3", "No Data Found");
        String wifi3 = prefs.getString("wifiText_View3", "No Data Found");
        String house3 = prefs.getString("houseText_View3", "No Data Found");


        String nameRow4s = prefs.getString("name_text402", "No Data Found");
        String displayRow4s = prefs.getString("display_TextView4", "No Data Found");
        String chefRow4s = prefs.getString("chefsTex_tView4", "No Data Found");
        String elecRow4s = prefs.getString("elecText_View4", "No Data Found");
        String wifiRow4s = prefs.getString("wifiText_View4", "No Data Found");
        String houseRow4s = prefs.getString("houseText_View4", "No Data Found");


        String nameRow5s = prefs.getString("name_text502", "No Data Found");
        String displayRow5s = prefs.getString("display_TextView5", "No Data Found");
        String chefRow5s = prefs.getString("chefsTex_tView5", "No Data Found");
        String elecRow5s = prefs.getString("elecText_View5", "No Data Found");
        String wifiRow5s = prefs.getString("wifiText_View5", "No Data Found");
        String houseRow5s = prefs.getString("houseText_View5", "No Data Found");

        String nameRow6s = prefs.getString("name_text602", "No Data Found");

        String displayRow6s = prefs.getString("display_TextView6", "No Data Found");
        String chefRow6s = prefs.getString("chefsTex_tView6", "No Data Found");
        String elecRow6s = prefs.getString("elecText_View6", "No Data Found");
        String wifiRow6s = prefs.getString("wifiText_View6", "No Data Found");
        String houseRow6s = prefs.getString("houseText_View6", "No Data Found");


                // Counts default to "0", which both hides the group below and parses to 0 in the
                // sum; group 1's count is saved_text101 (savedText2) and group 2's is saved_text
                // (savedText1).
                String savedText1 = prefs.getString("saved_text", "0");
                String savedText2 = prefs.getString("saved_text101", "0");
                String savedText3 = prefs.getString("saved_text301", "0");
                String savedText4 = prefs.getString("saved_text401", "0");
                String savedText5 = prefs.getString("saved_text501", "0");
                String savedText6 = prefs.getString("saved_text601", "0");

        // A group is hidden only when its count is exactly the string "0"; "0.0" or an empty
        // string stays visible, though both count as 0 in the arithmetic. Visibility is only ever
        // set to GONE here, so a group hidden once stays hidden until the view is recreated.
        if ("0".equals(savedText2) ){
            summaryGroup1.setVisibility(View.GONE);
        }

        if ("0".equals(savedText1) ){
            summaryGroup2.setVisibility(View.GONE);
        }
        if ("0".equals(savedText3) ){
            summaryGroup3.setVisibility(View.GONE);
        }
        if ("0".equals(savedText4) ){
            summaryGroup4.setVisibility(View.GONE);
        }
        if ("0".equals(savedText5) ){
            summaryGroup5.setVisibility(View.GONE);
        }
        if ("0".equals(savedText6) ){
            summaryGroup6.setVisibility(View.GONE);
        }



        // A missing name hides both the summary block and its header row, even when that group's
        // count is non-zero.
        if ("No Data Found".equals(name)) {
            summaryGroup1.setVisibility(View.GONE);
            nameGroup1.setVisibility(View.GONE);
        }

        if ("No Data Found".equals(name2)) {
            summaryGroup2.setVisibility(View.GONE);
            nameGroup2.setVisibility(View.GONE);
        }

        if ("No Data Found".equals(name3)) {
            summaryGroup3.setVisibility(View.GONE);
            rowGroup1.setVisibility(View.GONE);
        }
        if ("No Data Found".equals(nameRow4s)) {
            summaryGroup4.setVisibility(View.GONE);
            rowGroup2.setVisibility(View.GONE);
        }
        if ("No Data Found".equals(nameRow5s)) {
            summaryGroup5.setVisibility(View.GONE);
            rowGroup3.setVisibility(View.GONE);
        }
        if ("No Data Found".equals(nameRow6s)) {
            summaryGroup6.setVisibility(View.GONE);
            rowGroup4.setVisibility(View.GONE);
        }
        // Values are shown as stored, so a missing fee shows the text "No Data Found" and later
        // makes that group's total fail to parse.
        totalMarketing.setText(total_marketing);

        savedRow1.setText(savedText1);
        nameRow1Copy.setText(name2);
        nameRow2.setText(name2);

        displayRow2.setText(display2);

        chefRow2.setText(chef2);

        elecRow2.setText(elec2);


      wifiCostRow2.setText(wifi2);


        houseCostRow2.setText(house2);

        // Group 1's count comes from saved_text101 (savedText2), the same value its cost share and
        // due amount use below.
        savedRow1Amount.setText(savedText2);
        nameRow1.setText(name);
        nameRow1Label.setText(name);
        displayRow1.setText(display);
        chefRow1.setText(chef);
        elecRow1.setText(elec);
        wifiRow1.setText(wifi);
        houseRow1.setText(house);

        savedRow3Amount.setText(savedText3);
        nameRow3.setText(name3);
        nameRow3Copy.setText(name3);
        displayRow3.setText(display3);
        chefRow3.setText(chef3);
        elecRow3.setText(elec3);
        wifiRow3.setText(wifi3);
        houseRow3.setText(house3);

        savedRow4Amount.setText(savedText4);
        nameRow4.setText(nameRow4s);
        nameRow4Copy.setText(nameRow4s);
        displayRow4.setText(displayRow4s);
        chefRow4.setText(chefRow4s);
        elecRow4.setText(elecRow4s);
        wifiRow4.setText(wifiRow4s);
        houseRow4.setText(houseRow4s);

        savedRow5Amount.setText(savedText5);
        nameRow5.setText(nameRow5s);
        nameRow5Copy.setText(nameRow5s);
        displayRow5.setText(displayRow5s);
        chefRow5.setText(chefRow5s);
        elecRow5.setText(elecRow5s);
        wifiRow5.setText(wifiRow5s);
        houseRow5.setText(houseRow5s);


        savedRow6Amount.setText(savedText6);
        nameRow6.setText(nameRow6s);
        nameRow6Copy.setText(nameRow6s);
        displayRow6.setText(displayRow6s);
        chefRow6.setText(chefRow6s);
        elecRow6.setText(elecRow6s);
        wifiRow6.setText(wifiRow6s);
        houseRow6.setText(houseRow6s);



// === Calculate Sum ===
        double sum = parseDoubleOrZero(savedText1)
                + parseDoubleOrZero(savedText2)
                + parseDoubleOrZero(savedText3)
                + parseDoubleOrZero(savedText4)
                + parseDoubleOrZero(savedText5)
                + parseDoubleOrZero(savedText6);
        // For counts 10, 20 and four zeros the sum is 30 and the view shows "30.0"; unlike the
        // rate, this one is formatted in the default locale.
        totalSum.setText(String.format("%.1f", sum));

// === Average ===
        double totalMail = parseDoubleOrZero(total_marketing);
        // A zero sum leaves the rate at "0.00", so every share below becomes 0 instead of the
        // Infinity or NaN that double division by zero would give. With total_marketing "1000" and
        // a sum of 30 the rate is 33.333…, shown as "33.33".
        if (sum != 0) {
            double average = totalMail / sum;
            averageRate.setText(String.format(Locale.US, "%.2f", average));
        } else {
            averageRate.setText("0.00");
        }

// === Subtotal 2: savedText2 * average ===
        double sub2 = parseDoubleOrZero(savedText2) * parseDoubleOrZero(averageRate.getText().toString());
        // sub2 was computed from averageRate's text, not from the unrounded average, so every
        // share uses the two-decimal rate: a count of 10 at "33.33" gives 333.30, and three such
        // shares add to 999.90 rather than 1000.
        subtotalWifi.setText(String.format(Locale.US, "%.2f", sub2));
        subtotalSaved2.setText(String.format(Locale.US, "%.2f", sub2));

        // Group 2's share uses saved_text (savedText1), the count shown in savedRow1.
        double cost2Value = parseDoubleOrZero(savedText1) * parseDoubleOrZero(averageRate.getText().toString());
        costRow2Wifi.setText(String.format(Locale.US, "%.2f", cost2Value));  // Display the calculated value
        subtotalCost2.setText(String.format(Locale.US, "%.2f", cost2Value));  // And pass it to Subtotal2cost

        double cost3Value = parseDoubleOrZero(savedText3) * parseDoubleOrZero(averageRate.getText().toString());
        costRow3Wifi.setText(String.format(Locale.US, "%.2f", cost3Value));
        subtotalCost3.setText(String.format(Locale.US, "%.2f", cost3Value));

        double cost4Value = parseDoubleOrZero(savedText4) * parseDoubleOrZero(averageRate.getText().toString());
        costRow4Wifi.setText(String.format(Locale.US, "%.2f", cost4Value));
        subtotalCost4.setText(String.format(Locale.US, "%.2f", cost4Value));

        double cost5Value = parseDoubleOrZero(savedText5) * parseDoubleOrZero(averageRate.getText().toString());
        costRow5Wifi.setText(String.format(Locale.US, "%.2f", cost5Value));
        subtotalCost5.setText(String.format(Locale.US, "%.2f", cost5Value));


        double cost6Value = parseDoubleOrZero(savedText6) * parseDoubleOrZero(averageRate.getText().toString());
        costRow6Wifi.setText(String.format(Locale.US, "%.2f", cost6Value));
        subtotalCost6.setText(String.format(Locale.US, "%.2f", cost6Value));

// === Available to Pay 1 ===
        double savedTextView1Value = parseDoubleOrZero(displayRow1.getText().toString());
        // The due amount is the share minus the value in the group's display view, read back from
        // the view just filled; a display of 300 against a share of 333.30 gives "33.30", and a
        // display above the share gives a negative figure.
        double savedText2Value = sub2;
        double due1 = savedText2Value - savedTextView1Value;
        // Only an exact double zero shows "Paid"; a difference of 0.001 is printed as "0.00".
        if (due1 == 0) {
            dueRow1.setText("Paid");
        } else {
            dueRow1.setText(String.format("%.2f", due1));
        }

        double displayViewes2C1 = cost2Value;
        double savedViewes2C2 = parseDoubleOrZero(displayRow2.getText().toString());
        double diff2 = displayViewes2C1 - savedViewes2C2;

        if (diff2 == 0) {
            dueRow2.setText("Paid");
        } else {
            dueRow2.setText(String.format("%.2f", diff2));
        }
        double displayViewes3C1 = cost3Value;
        double savedViewes3C2 = parseDoubleOrZero(displayRow3.getText().toString());
        double diff3 = displayViewes3C1 - savedViewes3C2;
        if (diff3 == 0) {
            dueRow3.setText("Paid");
        } else {
            dueRow3.setText(String.format("%.2f", diff3));
        }


        double displayViewes4C1 = cost4Value;
        double savedViewes4C2 = parseDoubleOrZero(displayRow4.getText().toString());
        double diff4 = displayViewes4C1 - savedViewes4C2;
        if (diff4 == 0) {
            dueRow4.setText("Paid");
        } else {
            dueRow4.setText(String.format("%.2f", diff4));
        }
        double displayViewes5C1 = cost5Value;
        double savedViewes5C2 = parseDoubleOrZero(displayRow5.getText().toString());
        double diff5 = displayViewes5C1 - savedViewes5C2;
        if (diff5 == 0) {
            dueRow5.setText("Paid");
        } else {
            dueRow5.setText(String.format("%.2f", diff5));
        }
        double displayViewes6C1 = cost6Value;
        double savedViewes6C2 = parseDoubleOrZero(displayRow6.getText().toString());
        double diff6 = displayViewes6C1 - savedViewes6C2;
        if (diff6 == 0) {
            dueRow6.setText("Paid");
        } else {
            dueRow6.setText(String.format("%.2f", diff6));
        }

        // Strict parsing here, unlike parseDoubleOrZero: if any of the five texts is not a number,
        // such as "No Data Found", the exception is swallowed and the total keeps whatever text it
        // had. The share text parses because it was written with Locale.US. Example: 333.30 + 500
        // + 200 + 100 + 1000 gives "2133.30".
        try {
            double sumtotal1 = Double.parseDouble(subtotalWifi.getText().toString())
                    + Double.parseDouble(chefRow1.getText().toString())
                    + Double.parseDouble(elecRow1.getText().toString())
                    + Double.parseDouble(wifiRow1.getText().toString())
                    + Double.parseDouble(houseRow1.getText().toString());

            groupTotal1.setText(String.format("%.2f", sumtotal1));
        }
        catch (NumberFormatException e) {

        }

        // Same sum for group 2, whose fee views were filled from the unsuffixed keys.
        try {
            double sumtotal2 = Double.parseDouble(costRow2Wifi.getText().toString())
                    + Double.parseDouble(chefRow2.getText().toString())
                    + Double.parseDouble(elecRow2.getText().toString())
                    + Double.parseDouble(wifiCostRow2.getText().toString())
                    + Double.parseDouble(houseCostRow2.getText().toString());

            groupTotal2.setText(String.format("%.2f", sumtotal2));
        }catch (NumberFormatException e) {

        }

        try {
            double sumtotal3 = Double.parseDouble(costRow3Wifi.getText().toString())
                    + Double.parseDouble(chefRow3.getText().toString())
                    + Double.parseDouble(elecRow3.getText().toString())
                    + Double.parseDouble(wifiRow3.getText().toString())
                    + Double.parseDouble(houseRow3.getText().toString());

            groupTotal3.setText(String.format("%.2f", sumtotal3));
        }catch (NumberFormatException e) {

        }

        try {
            double sumtotal4 = Double.parseDouble(costRow4Wifi.getText().toString())
                    + Double.parseDouble(chefRow4.getText().toString())
                    + Double.parseDouble(elecRow4.getText().toString())
                    + Double.parseDouble(wifiRow4.getText().toString())
                    + Double.parseDouble(houseRow4.getText().toString());


            groupTotal4.setText(String.format("%.2f", sumtotal4));
        }catch (NumberFormatException e) {

        }
        try {
            double sumtotal5 = Double.parseDouble(costRow5Wifi.getText().toString())
                    + Double.parseDouble(chefRow5.getText().toString())
                    + Double.parseDouble(elecRow5.getText().toString())
                    + Double.parseDouble(wifiRow5.getText().toString())
                    + Double.parseDouble(houseRow5.getText().toString());

            groupTotal5.setText(String.format("%.2f", sumtotal5));
        }catch (NumberFormatException e) {

        }
        try {
            double sumtotal6 = Double.parseDouble(costRow6Wifi.getText().toString())
                    + Double.parseDouble(chefRow6.getText().toString())
                    + Double.parseDouble(elecRow6.getText().toString())
                    + Double.parseDouble(wifiRow6.getText().toString())
                    + Double.parseDouble(houseRow6.getText().toString());

            groupTotal6.setText(String.format("%.2f", sumtotal6));
        }catch (NumberFormatException e) {

        }


    }

    /**
     * Lenient parse used for preference values and view text: "12.5" gives 12.5, while "", "No
     * Data Found" or "0,5" give 0.0. Only NumberFormatException is caught, so a null input would
     * still throw.
     */
    public static double parseDoubleOrZero(String input) {
        try {
            return Double.parseDouble(input);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

}
