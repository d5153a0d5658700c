package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import alert.AlertDialog2;
import alert.AlertParams;
import builder.DialogBuilder;
import util.InputUtils;

/**
 * Screen that tracks day switches, member details and five bills, all persisted in
 * SharedPreferences files whose keys end in 4.
 */
public class BillFragment extends Fragment implements StringCallback {

    public final LabeledSwitch[] group1Switches = new LabeledSwitch[31]; // 01 to 31
    public final LabeledSwitch[] group2Switches = new LabeledSwitch[31]; // 1 to 31
    /**
     * Holds 93 switches in allIds order: indices 0-30 are the 01-31 set, 31-61 the 1-9/10b-31b set, 62-92
     * the 01_2nd-31_2nd set.
     */
    public final LabeledSwitch[] allSwitches = new LabeledSwitch[93]; // All switches
    public final int[] group1Ids = {
            R.id.switch_01, R.id.switch_02, R.id.switch_03, R.id.switch_04, R.id.switch_05, R.id.switch_06, R.id.switch_07,
            R.id.switch_08, R.id.switch_09, R.id.switch_10, R.id.switch_11, R.id.switch_12, R.id.switch_13, R.id.switch_14,
            R.id.switch_15, R.id.switch_16, R.id.switch_17, R.id.switch_18, R.id.switch_19, R.id.switch_20, R.id.switch_21,
            R.id.switch_22, R.id.switch_23, R.id.switch_24, R.id.switch_25, R.id.switch_26, R.id.switch_27, R.id.switch_28,
            R.id.switch_29, R.id.switch_30, R.id.switch_31
    };
    public final int[] group2Ids = {
            R.id.switch_1, R.id.switch_2, R.id.switch_3, R.id.switch_4, R.id.switch_5, R.id.switch_6, R.id.switch_7,
            R.id.switch_8, R.id.switch_9, R.id.switch_10b, R.id.switch_11b, R.id.switch_12b, R.id.switch_13b, R.id.switch_14b,
            R.id.switch_15b, R.id.switch_16b, R.id.switch_17b, R.id.switch_18b, R.id.switch_19b, R.id.switch_20b, R.id.switch_21b,
            R.id.switch_22b, R.id.switch_23b, R.id.switch_24b, R.id.switch_25b, R.id.switch_26b, R.id.switch_27b, R.id.switch_28b,
            R.id.switch_29b, R.id.switch_30b, R.id.switch_31b
    };

    // Array containing all switch IDs
    public final int[] allIds = {
            // Add all IDs for switches 01-31
            R.id.switch_01, R.id.switch_02, R.id.switch_03, R.id.switch_04, R.id.switch_05, R.id.switch_06, R.id.switch_07,
            R.id.switch_08, R.id.switch_09, R.id.switch_10, R.id.switch_11, R.id.switch_12, R.id.switch_13, R.id.switch_14,
            R.id.switch_15, R.id.switch_16, R.id.switch_17, R.id.switch_18, R.id.switch_19, R.id.switch_20, R.id.switch_21,
            R.id.switch_22, R.id.switch_23, R.id.switch_24, R.id.switch_25, R.id.switch_26, R.id.switch_27, R.id.switch_28,
            R.id.switch_29, R.id.switch_30, R.id.switch_31,
            // Add all IDs for switches 1-31
            R.id.switch_1, R.id.switch_2, R.id.switch_3, R.id.switch_4, R.id.switch_5, R.id.switch_6, R.id.switch_7,
            R.id.switch_8, R.id.switch_9, R.id.switch_10b, R.id.switch_11b, R.id.switch_12b, R.id.switch_13b, R.id.switch_14b,
            R.id.switch_15b, R.id.switch_16b, R.id.switch_17b, R.id.switch_18b, R.id.switch_19b, R.id.switch_20b, R.id.switch_21b,
            R.id.switch_22b, R.id.switch_23b, R.id.switch_24b, R.id.switch_25b, R.id.switch_26b, R.id.switch_27b, R.id.switch_28b,
            R.id.switch_29b, R.id.switch_30b, R.id.switch_31b,
            // Add all IDs for switches 01-31 (second set)
            R.id.switch_01_2nd, R.id.switch_02_2nd, R.id.switch_03_2nd, R.id.switch_04_2nd, R.id.switch_05_2nd, R.id.switch_06_2nd, R.id.switch_07_2nd,
            R.id.switch_08_2nd, R.id.switch_09_2nd, R.id.switch_10_2nd, R.id.switch_11_2nd, R.id.switch_12_2nd, R.id.switch_13_2nd, R.id.switch_14_2nd,
            R.id.switch_15_2nd, R.id.switch_16_2nd, R.id.switch_17_2nd, R.id.switch_18_2nd, R.id.switch_19_2nd, R.id.switch_20_2nd, R.id.switch_21_2nd,
            R.id.switch_22_2nd, R.id.switch_23_2nd, R.id.switch_24_2nd, R.id.switch_25_2nd, R.id.switch_26_2nd, R.id.switch_27_2nd, R.id.switch_28_2nd,
            R.id.switch_29_2nd, R.id.switch_30_2nd, R.id.switch_31_2nd
    };
    /**
     * Float so group-1 switches can add 0.5; e.g. 3 group-1 and 2 other switches on in half-count
     * mode give 3*0.5+2 = 3.5.
     */
    public float countTotal = 0;
    public boolean halfCountEnabled = true;
    public ImageView menuButton, smsButton, editButton;
    public RelativeLayout containerLayout;
    public ScrollView scrollView;
    public RelativeLayout bodyLayout;
    public CardView morningCountCard, turnOffCard , saveCard;

    public TextView mealBillText, chefBillText, electricityBillText, wifiBillText, houseRentText;
    public SharedPreferences prefs;
    public TextView totalText, memberNameText, memberMobileText;
    public TextView dateText ;
    /**
     * Declared here but never read or written in this class.
     */
    private Map<Integer, Float> dailyCountsMap=new HashMap<>();

    public final Handler handler = new Handler();
    public Runnable smsEnabled;
    public boolean gmailLinked = false;

    public PdfDatabaseHelper calendarHelper;

    /**
     * Recomputes the total from scratch: each group-1 switch that is on adds i, every other switch
     * that is on adds 1.
     */
    public final void updateTotal(float i) {
        // Reset first so repeated calls do not accumulate on top of an earlier total.
        countTotal = 0;
        for (int j = 0; j < allSwitches.length; j++) {
            // Every allSwitches entry must be non-null here; they are filled by the lookup loop in
            // onCreateView().
            if (allSwitches[j].isOn()) {// Check for group1 first
                if (isInGroup1(j)) {
                    // If it's group 1, add the given morning value to the countTotal
                    countTotal += i;
                } else if (isInGroup2(j)) {
                    // If it's group 2, just add 1 to the countTotal
                    countTotal += 1;
                }
                // If switch is ON, add 1 by default (for any group)
                else {
                    // Reached for the _2nd switches, which are in neither group array; they count
                    // 1 like group 2.
                    countTotal += 1;
                }
            }
        }// Update the totalText with the new countTotal
        totalText.setText(String.valueOf(countTotal));
    }
    /**
     * Shows the name/mobile dialog only while isFirstTime4 is unset or true; otherwise copies the
     * saved values into the text views.
     */
    public final void showMemberInfoDialog() {

        // Initialize SharedPreferences
        prefs = getActivity().getSharedPreferences("SwitchStates4", Context.MODE_PRIVATE);

        // Check if it's the first time the popup should show
        boolean isFirstTime = prefs.getBoolean("isFirstTime4", true);  // Default is true

        if (isFirstTime) {
            // Build the dialog
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams params = builder.params;
            params.title = "Enter your information.";

            // Create a LinearLayout to hold multiple input fields
            LinearLayout inputLayout = new LinearLayout(getActivity());
            inputLayout.setOrientation(LinearLayout.VERTICAL);
            inputLayout.setPadding(40, 20, 40, 20);

            // Add an EditText field for entering the name
            final EditText nameInput = new EditText(getActivity());
            nameInput.setHint("Enter your name.");  // Placeholder text
            inputLayout.addView(nameInput);

            // Add an EditText field for entering the mobile number
            final EditText mobileInput = new EditText(getActivity());
            mobileInput.setHint("Enter your mobile number (optional).");  // Placeholder text
            mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);  // Phone input Type
            inputLayout.addView(mobileInput);

            // Set the custom view with both input fields
            params.view = inputLayout;

            // Add "OK" button; its click handling is set once the dialog is shown
            builder.setPositiveButton("OK", null);

            // Disable the dialog from being dismissed when clicking outside of it
            params.cancelable = false;  // false means the dialog will not be dismissed by touching outside

            // Show the dialog
            AlertDialog2 dialog2 = builder.create();

            // Set an OnShowListener to handle the buttons after the dialog is shown
            dialog2.setOnShowListener(new DialogShowListener2(0, this, nameInput, mobileInput, dialog2));

            dialog2.show();

        } else {
            // If it's not the first time, retrieve the saved member info and set it in the TextViews
            String memberName = prefs.getString("MemberName4", null);
            // Read from MemberMobile4, while onCreateView() reads MemberMobile1; the two keys are different
            // entries.
            String memberMobile = prefs.getString("MemberMobile4", null);

            if (memberName != null) {
                memberNameText.setText(memberName);
            }

            if (memberMobile != null) {
                memberMobileText.setText(memberMobile);
            }
        }
    }

    /**
     * Linear search over 31 ids, so each call costs up to 31 comparisons; index must be within
     * 0-92 or allIds throws.
     */
    public final boolean isInGroup2(int index) {
        // Check if the current switch ID is in group 2
        for (int id : group2Ids) {
            if (id == allIds[index]) {
                return true; // It is in group 2, meaning it should be counted as 1
            }
        }
        return false;
    }

    // Method to check if the switch is part of group 1 (where 0.5 counts when half-count mode is enabled)
    public final boolean isInGroup1(int index) {
        // Check if the current switch ID is in group 1
        for (int id : group1Ids) {
            if (id == allIds[index]) {
                return true; // It is in group 1, so we assign 0.5 or 1 based on half-count mode
            }
        }
        return false;
    }
    /**
     * Writes to the separate MyPrefs file, not the SwitchStates4 file held in prefs.
     */
    public final void saveToMyPrefs(String key, String value) {
        SharedPreferences myPrefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putString(key, value);  // Save the string value to the given key
        editor.apply();  // Commit the changes
    }
    /**
     * Needs prefs to be set already, by onCreateView() or showMemberInfoDialog().
     */
    public final void saveToPrefs(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);  // Save the string value with the specified key
        editor.apply();  // Commit the changes asynchronously
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bill, container, false);

        // Find the views
        saveCard = rootView.findViewById(R.id.save_card);

        smsButton = rootView.findViewById(R.id.smsButton);

        TextView memberLabel = rootView.findViewById(R.id.member_label);
        TextView mobileLabel = rootView.findViewById(R.id.mobile_label);
        TextView contactLabel = rootView.findViewById(R.id.contact_label);

        memberMobileText = rootView.findViewById(R.id.memberMobileText);
        memberNameText = rootView.findViewById(R.id.memberNameText);

        editButton=rootView.findViewById(R.id.editButton);


        dateText = rootView.findViewById(R.id.dateText);

        // Get current date
        Calendar calendar = Calendar.getInstance();

        // SimpleDateFormat to format date as dd MMMM yyyy
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        String currentDate = sdf.format(calendar.getTime());

        // Set the formatted date to the TextView
        dateText.setText(currentDate);
        menuButton = rootView.findViewById(R.id.menuButton);
        containerLayout = rootView.findViewById(R.id.containerLayout);

            // Must run before any prefs read below and before onStop()/onPause() use prefs.
            prefs = getActivity().getSharedPreferences("SwitchStates4", Context.MODE_PRIVATE);
        // Get saved member info (if it exists)
        String memberName = prefs.getString("MemberName4", "");
        // The "" default means this value is never null, so the else branch always runs and the
        // dialog is never shown from here.
        String memberMobile = prefs.getString("MemberMobile1", "");

        // With a "" default getString returns null only if a stored value is null, so this branch
        // is effectively skipped; showMemberInfoDialog() at the end of onCreateView() handles the first run.
        if (memberName == null) {

            showMemberInfoDialog();
        } else {
            memberNameText.setText(memberName);
            memberMobileText.setText(memberMobile);
        }
        editButton.setOnClickListener(new ActionClickListener2(this, 0) );

        mealBillText = (TextView) rootView.findViewById(R.id.mealbillText);
        chefBillText = (TextView) rootView.findViewById(R.id.chefBillText);
        electricityBillText = (TextView) rootView.findViewById(R.id.electricityBillText);
        wifiBillText = (TextView) rootView.findViewById(R.id.wifiBillText);
        houseRentText = (TextView) rootView.findViewById(R.id.houseRentText);

        String mealBill = prefs.getString("MEAL_BILL_4", "");
        if (!mealBill.isEmpty()) {
            mealBillText.setText(mealBill);  // Display the saved bill
        }

        String chefBill = prefs.getString("CHEF_BILL_4", "");
        if (!chefBill.isEmpty()) {
            chefBillText.setText(chefBill);  // Display the saved bill
        }

        String electricityBill = prefs.getString("ELEC_BILL_4", "");
        if (!electricityBill.isEmpty()) {
            electricityBillText.setText(electricityBill);  // Display the saved bill
        }

        String wifiBill = prefs.getString("WIFI_BILL_4", "");
        if (!wifiBill.isEmpty()) {
            wifiBillText.setText(wifiBill);  // Display the saved bill
        }

        String houseBill = prefs.getString("HOUSE_BILL_4", "");
        if (!houseBill.isEmpty()) {
            houseRentText.setText(houseBill);  // Display the saved bill
        }

        // Looks up the same containerLayout id as containerLayout above.
        bodyLayout=rootView.findViewById(R.id.containerLayout);
        // Initialize calendarHelper
        calendarHelper = new PdfDatabaseHelper(getActivity());

        totalText = rootView.findViewById(R.id.totalText);
        morningCountCard=rootView.findViewById(R.id.morning_count_card);
        turnOffCard=rootView.findViewById(R.id.turn_off_card);

        // Initialize ScrollView
        scrollView = rootView.findViewById(R.id.scrollView);

        int savedScrollPosition = prefs.getInt("scroll_position4", 0);
        // Deferred with post so the scroll is applied after layout; calling scrollTo before the
        // content is measured would have no effect.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, savedScrollPosition);
            }
        });
        menuButton.setOnClickListener(new ActionClickListener2(this, 1));

        SharedPreferences preferences = getActivity().getSharedPreferences("GmailPreferences4", Context.MODE_PRIVATE);
        gmailLinked = preferences.getBoolean("gmailStatus4", false);
        smsButton.setOnClickListener(new ActionClickListener2(this, 2));

        Calendar calendar2 = Calendar.getInstance();
        int currentDay = calendar2.get(Calendar.DAY_OF_MONTH); // Get the current day (1 to 31)
        // Calendar.MONTH is 0-based, so January shows as 1.
        int currentMonth = calendar2.get(Calendar.MONTH) + 1; // Get the current month (0-11, so +1)
        calendar2.get(Calendar.YEAR); // Get the current year
        // For example February in a non-leap year gives 28, so cards 29-31 are hidden below.
        int numDaysInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH); // Get the total number of days in the current month

        // Loop through all 31 days to set or hide cards
        for (int i = 1; i <= 31; i++) {
            // Get the TextView and CardView by ID based on the day
            int textViewId = getResources().getIdentifier(InputUtils.join("date", i), "id", requireContext().getPackageName());
            int cardViewId = getResources().getIdentifier(InputUtils.join("card", i), "id", requireContext().getPackageName());

            // Get the TextView and CardView for each day
            TextView dateTextView = rootView.findViewById(textViewId);
            View cardView = rootView.findViewById(cardViewId);

            // Check if the TextView and CardView are found
            if (dateTextView != null && cardView != null) {
                // If the card's day number is within the current month, set the month-day format
                if (i <= numDaysInMonth) {
                    dateTextView.setText(currentMonth + "-" + i); // Format: "month-day"
                    cardView.setVisibility(View.VISIBLE); // Show the card view

                    // Set the text color: red for today's date, black for other days
                    if (i == currentDay) {
                        dateTextView.setTextColor(Color.RED);
                    } else {
                        dateTextView.setTextColor(Color.BLACK);
                    }
                } else {
                    cardView.setVisibility(View.GONE); // Hide the card view if the day exceeds total days
                }
            } else {
                // Log or print the day that is not found to catch which view is missing
                Log.e("CalendarFragment", "Null View found for TextView or CardView with ID: " + i);
            }
        }

        // Added after the saved values are restored, so those setText calls above do not trigger
        // the watchers.
        totalText.addTextChangedListener(new ValueTextWatcher(this, 0));
        memberNameText.addTextChangedListener(new ValueTextWatcher(this, 1));
        mealBillText.addTextChangedListener(new ValueTextWatcher(this, 2));
        chefBillText.addTextChangedListener(new ValueTextWatcher(this, 3));
        electricityBillText.addTextChangedListener(new ValueTextWatcher(this, 4));
        wifiBillText.addTextChangedListener(new ValueTextWatcher(this, 5));
        houseRentText.addTextChangedListener(new ValueTextWatcher(this, 6));

        saveCard.setOnClickListener(new ActionClickListener2(this, 3));
        // Switch state management
        getActivity().getSharedPreferences("SwitchStates4", Context.MODE_PRIVATE);

        // Initialize the switches
        for (int i = 0; i < allIds.length; i++) {
            // Must come before any use of allSwitches; every id must exist in the layout or later
            // .setOn calls throw on null.
            allSwitches[i] = rootView.findViewById(allIds[i]);
        }

        for(int i=0; i<group1Ids.length; i++){

                LabeledSwitch switch_1= rootView.findViewById(group1Ids[i]);
                group1Switches[i]=switch_1;

        }
        for(int i=0; i<group2Ids.length; i++){

                LabeledSwitch switch_2= rootView.findViewById(group2Ids[i]);
                group2Switches[i]=switch_2;

        }
        // A one-shot flag: when set, all switches are cleared once and the flag is written back as
        // false.
        boolean shouldResetSwitches = prefs.getBoolean("isReset", false);
        halfCountEnabled = prefs.getBoolean("isHalfCount", true);

        countTotal = 0;
        // Reset clears the switches on screen and their stored Switch_i values.
        if (shouldResetSwitches) {
            // If the reset flag is true, reset all switches to false
            for (int i = 0; i < allSwitches.length; i++) {
                allSwitches[i].setOn(false);
            }
            countTotal = 0;  // Reset the total count
            // Reset the "isReset" flag to false after resetting the switches
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isReset", false);
            for (int i = 0; i < allSwitches.length; i++) {
                editor.putBoolean(InputUtils.join("Switch_", i), false);
            }
            editor.apply();
        } else {
            // Otherwise, restore previous state as usual
            for (int i = 0; i < allSwitches.length; i++) {
                // The key is tied to the array index, so reordering allIds would restore states
                // onto different switches.
                String switchKey = InputUtils.join("Switch_", i);

                // Restore the switch state
                boolean isSwitchOn = prefs.getBoolean(switchKey, false);
                if (isSwitchOn) {
                    allSwitches[i].setOn(true);

                    if (isInGroup1(i)) {
                        // For group 1: check if half-count is enabled
                        countTotal += halfCountEnabled ? 0.5 : 1; // Add 0.5 if half-count is enabled, 1 if not
                    } // Otherwise, add 1 for group 2
                    else if (isInGroup2(i)) {
                        // For group 2: just add 1
                        countTotal += 1;
                    }

                    // If switch is ON, add 1 by default (for any group)
                    else {
                        countTotal += 1;
                    }
                }
            }
        }
        totalText.setText(String.valueOf(countTotal));
        for (int i = 0; i < allSwitches.length; i++) {
            final LabeledSwitch sw = allSwitches[i];
            final int index = i;
            final String switchKey = InputUtils.join("Switch_", i);

            // The index and key are captured per switch so each listener persists and counts only
            // its own switch.
            sw.setOnClickListener(new SwitchClickListener(this, sw, index, switchKey, 3));
        }

        morningCountCard.setOnClickListener(new ActionClickListener2(this, 4));
        turnOffCard.setOnClickListener(new ActionClickListener2(this, 5));
        // Runs last so the first-run dialog can open once the view is built; on later runs it only
        // refreshes the name and mobile.
        showMemberInfoDialog();
        return rootView;
    }

    @Override
    public final void onStop() {
        mCalled = true; // Lifecycle call flag
        // Save the current scroll position
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("scroll_position4", scrollView.getScrollY());
        editor.apply();  // Async save to SharedPreferences
    }

    /**
     * Opens the SMS app with the number prefilled instead of sending directly; an empty number
     * stops here with a toast.
     */
    public final void sendMorningSms() {
        String mobileNumber = InputUtils.textOf(memberMobileText);

        if (mobileNumber.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Open the default SMS app with pre-filled number and message
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // The smsto: scheme targets messaging apps; the sms_body extra prefills the text.
        smsIntent.setData(Uri.parse("smsto:" + mobileNumber));
        smsIntent.putExtra("sms_body", "Your morning meal count has been recorded.");

        // If no app handles the intent, the exception is caught and shown as a toast instead of
        // crashing.
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void sendDinnerSms() {
        String mobileNumber = InputUtils.textOf(memberMobileText);

        if (mobileNumber.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Open the default SMS app with pre-filled number and message
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:" + mobileNumber));
        smsIntent.putExtra("sms_body", "Your dinner count has been recorded.");

        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void sendLunchSms() {
        String mobileNumber = InputUtils.textOf(memberMobileText);

        if (mobileNumber.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Open the default SMS app with pre-filled number and message
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:" + mobileNumber));
        smsIntent.putExtra("sms_body", "Your lunch count has been recorded.");

        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onPause() {
        mCalled = true; // Lifecycle call flag
        // Save the current scroll position
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("scroll_position4", scrollView.getScrollY());
        editor.apply();  // Async save to SharedPreferences
    }
    @Override
    public final void onResult(String returnString) {
        switch (returnString) {
            case "Option1":
                // Create an AlertDialog
                DialogBuilder builder = new DialogBuilder(getActivity());
                builder.params.title = "Please enter your Meal Bill.";

                // Create an input field for the meal bill
                EditText mealBillInput = new EditText(getActivity());
                mealBillInput.setHint("Meal Bill_4");
                // TYPE_CLASS_NUMBER limits input to digits, so decimals cannot be typed.
                mealBillInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                mealBillInput.setText(prefs.getString("MEAL_BILL_4",""));
                builder.params.view = mealBillInput;

                // Add "Save" button
                builder.setPositiveButton("Save", new BillEditListener(this,
                        mealBillInput, 4));

                // Add "Cancel" button (no input validation in this case)
                builder.setNegativeButton("Cancel", new DismissListener(4));

                // Show the dialog
                builder.show();

                // Show feedback message to the user
                Toast.makeText(getActivity(), "Option 1 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option2":
                // Create an AlertDialog
                DialogBuilder builder2 = new DialogBuilder(getActivity());
                builder2.params.title = "write your Chef's Bill.";

                // Create an input field for the chef's bill
                EditText chefBillInput = new EditText(getActivity());
                chefBillInput.setHint("Chef's Bill_4");
                chefBillInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                chefBillInput.setText(prefs.getString("CHEF_BILL_4",""));
                builder2.params.view = chefBillInput;

                // Add "Save" button
                builder2.setPositiveButton("Save", new BillEditListener(this,
                        chefBillInput, 1));

                // Add "Cancel" button (no input validation in this case)
                builder2.setNegativeButton("Cancel", new DismissListener(1));

                // Show the dialog
                builder2.show();

                // Show feedback message to the user
                Toast.makeText(getActivity(), "Option 2 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option3":
                // Create an AlertDialog
                DialogBuilder builder3 = new DialogBuilder(getActivity());
                builder3.params.title = "write your Electricity Bill.";

                // Create an input field for the electricity bill
                EditText electricityBillInput = new EditText(getActivity());
                electricityBillInput.setHint("Electricity Bill_4");
                electricityBillInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                electricityBillInput.setText(prefs.getString("ELEC_BILL_4",""));
                builder3.params.view = electricityBillInput;

                // Add "Save" button
                builder3.setPositiveButton("Save", new BillEditListener(this,
                        electricityBillInput, 2));

                // Add "Cancel" button (no input validation in this case)
                builder3.setNegativeButton("Cancel", new DismissListener(2));

                // Show the dialog
                builder3.show();

                // Show feedback message to the user
                Toast.makeText(getActivity(), "Option 3 Selected!", Toast.LENGTH_SHORT).show();
                break;
            case "Option4":
                // Create an AlertDialog
                DialogBuilder builder4 = new DialogBuilder(getActivity());
                builder4.params.title = "write your WiFi Bill";

                // Create an input field for the WiFi bill
                EditText wifiBillInput = new EditText(getActivity());
                wifiBillInput.setHint("WiFi Bill_4");
                wifiBillInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                wifiBillInput.setText(prefs.getString("WIFI_BILL_4",""));
                builder4.params.view = wifiBillInput;

                // Add "Save" button
                builder4.setPositiveButton("Save", new BillEditListener(this,
                        wifiBillInput, 3));

                // Add "Cancel" button (no input validation in this case)
                builder4.setNegativeButton("Cancel", new DismissListener(3));

                // Show the dialog
                builder4.show();

                // Show feedback message to the user
                Toast.makeText(getActivity(), "Option 4 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option5":
                // Create an AlertDialog
                DialogBuilder builder5 = new DialogBuilder(getActivity());
                builder5.params.title = "write your House Rent.";

                // Create an input field for the house rent
                EditText houseRentInput = new EditText(getActivity());
                houseRentInput.setHint("House Rent_4");
                houseRentInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                houseRentInput.setText(prefs.getString("HOUSE_BILL_4",""));
                builder5.params.view = houseRentInput;

                // Add "Save" button
                builder5.setPositiveButton("Save", new BillEditListener(this,
                        houseRentInput, 0));

                // Add "Cancel" button (no input validation in this case)
                builder5.setNegativeButton("Cancel", new DismissListener(0));

                // Show the dialog
                builder5.show();

                // Show feedback message to the user
                Toast.makeText(getActivity(), "Option 5 Selected!", Toast.LENGTH_SHORT).show();
                break;

            // Any other string is ignored.
            default:
                break;
        }
    }

}
