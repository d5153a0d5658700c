/*
 * Shows a month of meal-count toggle switches beside member details and five bill amounts, and
 * keeps them all in SharedPreferences. onCreateView binds the views and restores the bills, the
 * scroll position and the 93 switch states from the "SwitchStates" file. It also hides the day
 * cards past the current month and computes the starting total. Switch position i in allSwitches
 * always pairs with allSwitchIds[i] and with the preference key "Switch_" + i, and the
 * fullCountIds and halfCountIds tables decide how each switch that is on counts toward the total.
 * onResult opens one numeric bill editor per menu option, and onPause and onStop store the scroll
 * offset.
 */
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

import com.github.angads25.toggle.widget.LabeledSwitch;

import builder.DialogBuilder;
import util.InputUtils;
import tasks.ScrollRestoreRunnable;
import alert.AlertParams;
import alert.AlertDialog2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CalendarFragment extends androidx.fragment.app.Fragment implements StringCallback {

    /**
     * Read once in onCreateView from the "gmailStatus" flag in "GmailPreferences", and false until
     * then.
     */
    public boolean gmailConnected = false;

    public TextView dateText;
    public Runnable pendingRunnable;

    public TextView nameText;

    public TextView mobileText;

    public ImageView editButton;

    public RelativeLayout rootLayout;

    /**
     * Ids of the 31 morning switches, passed to findViewById. They equal the first 31 entries of
     * allSwitchIds, which is how isFullCountSwitch classifies a position.
     */
    public final int[] fullCountIds = {2131296268, 2131296279, 2131296290, 2131296293, 2131296294, 2131296295, 2131296296,
            2131296297, 2131296298, 2131296269, 2131296270, 2131296271, 2131296272, 2131296273, 2131296274, 2131296275,
            2131296276, 2131296277, 2131296278, 2131296280, 2131296281, 2131296282, 2131296283, 2131296284, 2131296285,
            2131296286, 2131296287, 2131296288, 2131296289, 2131296291, 2131296292};

    /**
     * Ids passed to findViewById for the 31 switches at positions 31–61 of allSwitchIds, in the
     * same order.
     */
    public final int[] halfCountIds = {2131296924, 2131296935, 2131296946, 2131296949, 2131296950, 2131296951, 2131296952,
            2131296953, 2131296954, 2131296925, 2131296926, 2131296927, 2131296928, 2131296929, 2131296930, 2131296931,
            2131296932, 2131296933, 2131296934, 2131296936, 2131296937, 2131296938, 2131296939, 2131296940, 2131296941,
            2131296942, 2131296943, 2131296944, 2131296945, 2131296947, 2131296948};

    /**
     * Holds the "SwitchStates" preferences. It is assigned in onCreateView and promptMemberInfo,
     * and saveToSwitchPrefs, onResult, onPause and onStop dereference it, so they need one of
     * those to have run first.
     */
    public SharedPreferences prefs;
    /**
     * Sum shown in totalText. updateTotal and the restore loop in onCreateView both rebuild it
     * from zero instead of adjusting it.
     */
    public float total = 0.0f;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Loaded from "isHalfCount", which defaults to true. When true, each morning switch that is on
     * adds 0.5 to the restored total instead of 1.
     */
    public boolean halfCountMorning = true;

    public PdfDatabaseHelper calendarHelper;

    public TextView mealBillText;
    public TextView chefBillText;
    public TextView electricityBillText;
    public TextView wifiBillText;
    public TextView houseRentText;

    public TextView totalText;
    public ImageView menuButton;
    public ScrollView scrollView;
    public ImageView smsButton;

    public CardView morningCard;
    public CardView eveningCard1;
    public CardView saveCard;
    /**
     * Filled from fullCountIds in onCreateView, in the same order as allSwitches positions 0–30.
     */
    public final LabeledSwitch[] morningSwitches = new LabeledSwitch[31];
    public final LabeledSwitch[] halfCountSwitches = new LabeledSwitch[31];
    /**
     * Indexed in step with allSwitchIds and the "Switch_" + i preference keys, with 93 slots for
     * three blocks of 31 switches.
     */
    public final LabeledSwitch[] allSwitches = new LabeledSwitch[93];

    public CalendarFragment() {
        new HashMap<>();
    }

    /**
     * Recomputes total by scanning every switch rather than applying a delta, so the result stays
     * right however many switches changed. A switch that is on and appears in fullCountIds adds
     * addAmount, and any other switch that is on adds 1. Example: with addAmount 0.5, two morning
     * switches and three others on gives 0.5 + 0.5 + 3 = 4.0. Every allSwitches slot must be
     * non-null, as onCreateView leaves them when all ids are found.
     */
    public final void updateTotal(float addAmount) {
        total = 0;  // Reset total for recalculation

        for (int i = 0; i < allSwitches.length; i++) {
            if (allSwitches[i].isOn()) {
                if (isFullCountSwitch(i)) {
                    total += addAmount;  // Add `addAmount` for full-count switches
                } else if (isHalfCountSwitch(i)) {
                    total += 1.0f;  // Add 1 for half-count switches
                } else {
                    total += 1;  // Add 1 for regular switches
                }
            }
        }
        totalText.setText(String.valueOf(total));
    }

    /**
     * When "isFirstTime" is missing or true, shows a non-cancelable dialog asking for a name and a
     * mobile number. Otherwise it copies the stored name and "MemberMobile" value into the header
     * views. The flag is only read here.
     */
    public final void promptMemberInfo() {
        prefs = getActivity().getSharedPreferences("SwitchStates", Context.MODE_PRIVATE);
        boolean isFirstTime = prefs.getBoolean("isFirstTime", true);
        // Build the dialog with input fields for the name and mobile number
        if (isFirstTime) {
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams params = builder.params;
            params.title = "Enter your information.";  // Set the dialog title

            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL); // Align them vertically
            layout.setPadding(40, 20, 40, 20); // Add padding for spacing

            final EditText nameInput;
            nameInput = new EditText(getActivity());
            nameInput.setHint("Enter your name.");

            final EditText mobileInput;
            mobileInput = new EditText(getActivity());
            mobileInput.setHint("Enter your mobile number (optional).");
            mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
            layout.addView(nameInput);
            layout.addView(mobileInput);
            params.view = layout;


            // OK gets no listener here. DialogShowListener6 receives both inputs and the dialog,
            // which create() below produces before it is shown.
            builder.setPositiveButton("OK", null);

            params.cancelable = false;

            final AlertDialog2 dialog = builder.create();

            dialog.setOnShowListener(new DialogShowListener6(1, this, nameInput, mobileInput, dialog));

            dialog.show();
        } else {
            // getString returns the placeholder when a key is missing.
            String name2 = prefs.getString("MemberName", "No Name Found");
            String mobile = prefs.getString("MemberMobile", "No Name Found");
            if (name2 != null) {
                nameText.setText(name2);
            }
            if (mobile != null) {
                mobileText.setText(mobile);
            }
        }
    }

    /**
     * Returns true when position i of allSwitchIds holds one of the halfCountIds. It scans
     * linearly through all 31 entries on each call.
     */
    public final boolean isHalfCountSwitch(int i) {
        for (int halfCountId : halfCountIds) {
            if (halfCountId == allSwitchIds[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when position i of allSwitchIds holds one of the morning ids, which is the case
     * only for positions 0–30.
     */
    public final boolean isFullCountSwitch(int i) {
        for (int isFullCountId : fullCountIds) {
            if (isFullCountId == allSwitchIds[i]) {
                return true;
            }
        }
        return false;

    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so later
     * reads of "MyPrefs" see the value immediately.
     */
    public final void saveToMyPrefs(String key, String Text) {
        // Open the shared preferences file "MyPrefs"
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        // Add a key-value pair
        editor.putString(key, Text);

        // Apply the changes
        editor.apply();
    }

    /**
     * Needs prefs to have been set by onCreateView or promptMemberInfo, because prefs is null
     * before then.
     */
    public final void saveToSwitchPrefs(String key, String Text) {
        // Use the already opened "SwitchStates" preferences
        SharedPreferences.Editor editor = prefs.edit();

        // Add a key-value pair
        editor.putString(key, Text);

        // Apply the changes
        editor.apply();
    }

    /**
     * Opens an SMS app addressed to the number in mobileText with a prefilled morning message, and
     * nothing is sent without the user. An empty number shows a toast and returns early. If no
     * activity handles the smsto: intent, startActivity throws, and the catch reports it with a
     * toast.
     */
    public final void sendMorningSms() {
        String phoneNumber = InputUtils.textOf(mobileText);
        if (phoneNumber.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }

        String message = "Your morning meal count has been recorded.";
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:" + phoneNumber));
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as sendMorningSms but with the dinner message.
     */
    public final void sendDinnerSms() {
        String phoneNumber = InputUtils.textOf(mobileText);
        if (phoneNumber.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }

        String message = "Your dinner count has been recorded.";
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:" + phoneNumber));
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as sendMorningSms but with the lunch message.
     */
    public final void sendLunchSms() {
        String phoneNumber = InputUtils.textOf(mobileText);
        if (phoneNumber.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }

        String message = "Your lunch count has been recorded.";
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:" + phoneNumber));
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * All 93 switch ids passed to findViewById in onCreateView. Positions 0–30 match fullCountIds
     * and 31–61 match halfCountIds, while 62–92 are in neither table and fall to the last branch
     * of each weighting check. It is declared after the methods, but like every field initializer
     * it is filled during construction, before any method runs.
     */
    public final int[] allSwitchIds = {2131296268, 2131296279, 2131296290, 2131296293, 2131296294, 2131296295, 2131296296,
            2131296297, 2131296298, 2131296269, 2131296270, 2131296271, 2131296272, 2131296273, 2131296274, 2131296275,
            2131296276, 2131296277, 2131296278, 2131296280, 2131296281, 2131296282, 2131296283, 2131296284, 2131296285,
            2131296286, 2131296287, 2131296288, 2131296289, 2131296291, 2131296292, 2131296924, 2131296935, 2131296946,
            2131296949, 2131296950, 2131296951, 2131296952, 2131296953, 2131296954, 2131296925, 2131296926, 2131296927,
            2131296928, 2131296929, 2131296930, 2131296931, 2131296932, 2131296933, 2131296934, 2131296936, 2131296937,
            2131296938, 2131296939, 2131296940, 2131296941, 2131296942, 2131296943, 2131296944, 2131296945, 2131296947,
            2131296948, 2131296956, 2131296967, 2131296978, 2131296981, 2131296982, 2131296983, 2131296984, 2131296985,
            2131296986, 2131296957, 2131296958, 2131296959, 2131296960, 2131296961, 2131296962, 2131296963, 2131296964,
            2131296965, 2131296966, 2131296968, 2131296969, 2131296970, 2131296971, 2131296972, 2131296973, 2131296974,
            2131296975, 2131296976, 2131296977, 2131296979, 2131296980};

    /**
     * Receives the chosen menu option as a string and opens a dialog with a numeric field,
     * prefilled from the matching "SwitchStates" key or "0" if the key is missing. Save hands the
     * field to BillInputClickListener with a per-bill code, and the codes do not follow option
     * order. Example: "Option2" reads CHEF_BILL and passes code 4, while "Option4" reads WIFI_BILL
     * and passes code 0. A string that matches no case does nothing.
     */
    @Override
    public final void onResult(String result) {
        switch (result) {
            case "Option1":
                DialogBuilder builder = new DialogBuilder(getActivity());
                AlertParams params = builder.params;

                params.title = "";

                // Create an EditText object for input
                final EditText input = new EditText(getActivity());
                input.setHint("Meal Bill");
                // TYPE_CLASS_NUMBER without decimal flags limits entry to digits, so amounts are
                // whole numbers.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Uses prefs, so onCreateView must have run before a menu option arrives.
                String name = prefs.getString("MEAL_BILL", "0");
                input.setText(name);

                params.view = input;

                // Add "Save" button
                builder.setPositiveButton("Save", new BillInputClickListener(this, input, 3));

                // Add "Cancel" button
                builder.setNegativeButton("Cancel", new DismissClickListener(15));

                builder.show();
                Toast.makeText(getActivity(), "Option 1 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option2":
                DialogBuilder builder2 = new DialogBuilder(getActivity());
                AlertParams params2 = builder2.params;
                params2.title = "write your Chef's Bill.";

                // Create an EditText object for input
                final EditText input2 = new EditText(getActivity());
                input2.setHint("Chef's Bill");
                input2.setInputType(InputType.TYPE_CLASS_NUMBER);
                String acBill = prefs.getString("CHEF_BILL", "0");
                input2.setText(acBill);
                params2.view = input2;
                // Add "Save" button
                builder2.setPositiveButton("Save", new BillInputClickListener(this, input2, 4));

                // Add "Cancel" button
                builder2.setNegativeButton("Cancel", new DismissClickListener(16));

                builder2.show();

                Toast.makeText(getActivity(), "Option 2 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option3":
                DialogBuilder builder3 = new DialogBuilder(getActivity());
                AlertParams params3 = builder3.params;
                params3.title = "write your Electricity Bill.";

                // Create an EditText object for input
                final EditText input3 = new EditText(getActivity());
                input3.setHint("Electricity Bill");
                input3.setInputType(InputType.TYPE_CLASS_NUMBER);
                String eleBill = prefs.getString("ELEC_BILL", "0");
                input3.setText(eleBill);
                params3.view = input3;
                // Add "Save" button
                builder3.setPositiveButton("Save", new BillInputClickListener(this, input3, 2));

                // Add "Cancel" button
                builder3.setNegativeButton("Cancel", new DismissClickListener(14));

                builder3.show();

                Toast.makeText(getActivity(), "Option 3 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option4":
                DialogBuilder builder4 = new DialogBuilder(getActivity());
                AlertParams params4 = builder4.params;
                params4.title = "write your WiFi Bill";

                // Create an EditText object for input
                final EditText input4 = new EditText(getActivity());
                input4.setHint("WiFi Bill");
                input4.setInputType(InputType.TYPE_CLASS_NUMBER);
                String WiFiBill = prefs.getString("WIFI_BILL", "0");
                input4.setText(WiFiBill);
                params4.view = input4;
                // Add "Save" button
                builder4.setPositiveButton("Save", new BillInputClickListener(this, input4, 0));

                // Add "Cancel" button
                builder4.setNegativeButton("Cancel", new DismissClickListener(12));

                builder4.show();

                Toast.makeText(getActivity(), "Option 4 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option5":
                DialogBuilder builder5 = new DialogBuilder(getActivity());
                AlertParams params5 = builder5.params;
                params5.title = "write your House Rent.";

                // Create an EditText object for input
                final EditText input5 = new EditText(getActivity());
                input5.setHint("House Rent");
                input5.setInputType(InputType.TYPE_CLASS_NUMBER);
                String houseRent = prefs.getString("HOUSE_BILL", "0");
                input5.setText(houseRent);
                params5.view = input5;
                // Add "Save" button
                builder5.setPositiveButton("Save", new BillInputClickListener(this, input5, 1));

                // Add "Cancel" button
                builder5.setNegativeButton("Cancel", new DismissClickListener(13));

                builder5.show();

                Toast.makeText(getActivity(), "Option 5 Selected!", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the whole screen in one pass, and the order matters. prefs must be assigned
        // before any bill, scroll or switch lookup, and the switch arrays must be filled before
        // the restore loop and the click listeners use them.
        View rootView = inflater.inflate(R.layout.fragment_calendar9, container, false);
        saveCard = rootView.findViewById(R.id.morii);

        smsButton = rootView.findViewById(R.id.sms_);
        TextView warning_panel = rootView.findViewById(R.id.warning);
        TextView message_ok = rootView.findViewById(R.id.message_ok);
        TextView auto_start = rootView.findViewById(R.id.auto_start);

        // This is your contact field
        mobileText = rootView.findViewById(R.id.contactTextView);
        nameText = rootView.findViewById(R.id.nameTextView);
        editButton = rootView.findViewById(R.id.edit_icon);

        dateText = rootView.findViewById(R.id.datetime);

        // Get today's date
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        String formattedDate = sdf.format(calendar.getTime());

        // Set today's date in the TextView
        dateText.setText(formattedDate);

        menuButton = rootView.findViewById(R.id.menu);

        prefs = getActivity().getSharedPreferences("SwitchStates", Context.MODE_PRIVATE);
        String savedName = prefs.getString("MemberName", "");
        String savedMobile = prefs.getString("MemberMobile1", "");
        // With "" as the default, a missing key yields an empty string rather than null. The
        // first-time prompt is handled by the promptMemberInfo call at the end of this method.
        if (savedName == null) {
            promptMemberInfo();
        } else {
            nameText.setText(savedName);
            mobileText.setText(savedMobile);
        }
        editButton.setOnClickListener(new CalendarClickListener2(this, 0));

        // These five bill views are looked up by number. They are the same views the text watchers
        // below follow and the save action reads.
        mealBillText = rootView.findViewById(2131296530);
        chefBillText = rootView.findViewById(2131296450);
        electricityBillText = rootView.findViewById(2131296556);
        wifiBillText = rootView.findViewById(2131297075);
        houseRentText = rootView.findViewById(2131296634);

        // Show the saved bills
        String mealBill = prefs.getString("MEAL_BILL", "0");
        // If the stored value is an empty string, the layout's own text stays in place.
        if (!mealBill.isEmpty()) {
            mealBillText.setText(mealBill);
        }
        String chefBill = prefs.getString("CHEF_BILL", "0");
        if (!chefBill.isEmpty()) {
            chefBillText.setText(chefBill);
        }
        String elecBill = prefs.getString("ELEC_BILL", "0");
        if (!elecBill.isEmpty()) {
            electricityBillText.setText(elecBill);
        }
        String wifiBill = prefs.getString("WIFI_BILL", "0");
        if (!wifiBill.isEmpty()) {
            wifiBillText.setText(wifiBill);
        }
        String houseBill = prefs.getString("HOUSE_BILL", "0");
        if (!houseBill.isEmpty()) {
            houseRentText.setText(houseBill);
        }

        rootLayout = rootView.findViewById(2131296731);

        calendarHelper = new PdfDatabaseHelper(getActivity());

        totalText = rootView.findViewById(R.id.total_);
        morningCard = rootView.findViewById(R.id.morning_card);
        eveningCard1 = rootView.findViewById(R.id.evening_1_card);
        scrollView = rootView.findViewById(R.id.scrollView);


        // Retrieve and restore the saved scroll position
        int savedScrollPos = prefs.getInt("scroll_position", 0);
        // Posted so the restore runs after the scroll view has been laid out, because scrolling
        // before layout has no content height to move into.
        scrollView.post(new ScrollRestoreRunnable(this, savedScrollPos, 3));

        menuButton.setOnClickListener(new CalendarClickListener2(this, 1));

        gmailConnected = getActivity().
                getSharedPreferences("GmailPreferences",
                        Context.MODE_PRIVATE).getBoolean("gmailStatus", false);

        smsButton.setOnClickListener(new CalendarClickListener2(this, 2));

        Calendar monthCalendar = Calendar.getInstance();
        int currentDay = monthCalendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = monthCalendar.get(Calendar.MONTH) + 1;
        int currentYear = monthCalendar.get(Calendar.YEAR);

        // Used to hide cards past the end of the month. For example, a 28-day February hides cards
        // 29–31.
        int daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);  // Get the number of days in the current month

        // Day labels and cards are looked up by the names "date"+i and "card"+i through
        // getIdentifier. If either view is not found, that day is only logged and nothing else is
        // changed for it.
        for (int i = 1; i <= 31; i++) {
            // Get resource IDs for the `TextView` and `CardView` dynamically
            int dateTextViewId = getResources().getIdentifier("date" + i, "id", requireContext().getPackageName());  // TextView ID
            int cardViewId = getResources().getIdentifier("card" + i, "id", requireContext().getPackageName());      // CardView ID

            // Find the TextView and CardView by their IDs
            TextView dayTextView = rootView.findViewById(dateTextViewId);
            View dayCardView = rootView.findViewById(cardViewId);

            if (dayTextView != null && dayCardView != null) {
                // Only display dates that exist in the current month
                if (i <= daysInMonth) {
                    // Set the text for the TextView
                    dayTextView.setText(currentMonth + "-" + i);  // Month and day (e.g., "2-1")

                    // Make the corresponding CardView visible
                    dayCardView.setVisibility(View.VISIBLE);

                    // Set the text color to red for the current date
                    if (i == currentDay) {
                        dayTextView.setTextColor(Color.RED);  // Highlight the current day in red
                    } else {
                        dayTextView.setTextColor(Color.BLACK);
                    }
                } else {
                    // Hide the cards for days that don't exist in the current month
                    dayCardView.setVisibility(View.GONE);
                }
            } else {
                // Handle null cases, maybe log an error or show a message
                Log.e("CalendarFragment", "Null View found for TextView or CardView with ID: " + i);
            }
        }

        // Each watcher gets an index from 0 to 6 that names the text it follows: 0 is total, 1 is
        // name, and 2–6 are the five bills in the order the fields are declared.
        totalText.addTextChangedListener(new DebouncedTextWatcher(this, 0));
        nameText.addTextChangedListener(new DebouncedTextWatcher(this, 1));
        mealBillText.addTextChangedListener(new DebouncedTextWatcher(this, 2));
        chefBillText.addTextChangedListener(new DebouncedTextWatcher(this, 3));
        electricityBillText.addTextChangedListener(new DebouncedTextWatcher(this, 4));
        wifiBillText.addTextChangedListener(new DebouncedTextWatcher(this, 5));
        houseRentText.addTextChangedListener(new DebouncedTextWatcher(this, 6));

        saveCard.setOnClickListener(new CalendarClickListener2(this, 3));

        // Retrieve shared preferences
        SharedPreferences prefs = getActivity().getSharedPreferences("SwitchStates", Context.MODE_PRIVATE);

        // Initialize all switches
        for (int i = 0; i < allSwitchIds.length; i++) {
            // Fills position i from allSwitchIds[i], which sets up the index pairing used by the
            // preference keys and the weighting checks.
            allSwitches[i] = rootView.findViewById(allSwitchIds[i]);
        }

        // morningSwitches and halfCountSwitches hold the same view objects as allSwitches
        // positions 0–30 and 31–61, found again by the same ids.
        for (int i = 0; i < fullCountIds.length; i++) {
            LabeledSwitch switchItem = rootView.findViewById(fullCountIds[i]);
            morningSwitches[i] = switchItem;
        }

        // Initialize halfCountSwitches
        for (int i = 0; i < halfCountIds.length; i++) {
            LabeledSwitch switchItem = rootView.findViewById(halfCountIds[i]);
            halfCountSwitches[i] = switchItem;
        }

        // Check if switches need to be reset
        boolean reset = prefs.getBoolean("isReset", false);
        // Read before the restore loop, because it decides how much each morning switch counts
        // there.
        halfCountMorning = prefs.getBoolean("isHalfCount", true);
        total = 0;

        // When "isReset" is set, every switch is turned off, each "Switch_" + i key is overwritten
        // with false and the flag is cleared. All of this goes through one editor, so a single
        // apply() stores it together, and the next launch restores normally.
        if (reset) {
            for (int i = 0; i < allSwitches.length; i++) {
                allSwitches[i].setOn(false);
            }
            total = 0;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isReset", false); // Reset the reset flag
            for (int i = 0; i < allSwitches.length; i++) {
                editor.putBoolean("Switch_" + i, false);
            }
            editor.apply();
        } else {
            // Load switch states from SharedPreferences
            for (int i = 0; i < allSwitches.length; i++) {
                // Restores each switch that is on and adds its weight to the total. Morning
                // positions add 0.5 when halfCountMorning is true and 1 otherwise, and every other
                // position adds 1. Example with halfCountMorning true and switches 0, 1 and 40 on:
                // 0.5 + 0.5 + 1 = 2.0.
                String stateKey = "Switch_" + i;
                boolean state = prefs.getBoolean(stateKey, false);
                if (state) {
                    allSwitches[i].setOn(true);
                    if (isFullCountSwitch(i)) {
                        total += halfCountMorning ? 0.5 : 1.0;
                    } else if (isHalfCountSwitch(i)) {
                        total += 1.0;
                    } else {
                        total += 1.0;
                    }
                }
            }
        }
        // String.valueOf on a float always shows a decimal part, so an empty month displays 0.0.
        totalText.setText(String.valueOf(total));

        for (int i = 0; i < allSwitches.length; i++) {
            final LabeledSwitch switchItem = allSwitches[i];
            final String stateKey = "Switch_" + i;

            // Each listener receives its own switch, index and matching key, so a click can update
            // just that one stored state.
            switchItem.setOnClickListener(new SwitchClickListener(this, switchItem, i, stateKey, 1));
        }


        morningCard.setOnClickListener(new CalendarClickListener2(this, 4));
        eveningCard1.setOnClickListener(new CalendarClickListener2(this, 5));

        // Runs every time, even though the header was already filled above. On first run it opens
        // the info dialog, and otherwise it rewrites the header from the stored name and
        // "MemberMobile" value.
        promptMemberInfo();

        return rootView;
    }

    /**
     * Stores the current scroll offset so that onCreateView can post it back the next time the
     * view is built.
     */
    @Override
    public final void onStop() {
        mCalled = true;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("scroll_position", scrollView.getScrollY());
        editor.apply();
    }

    /**
     * Stores the same offset as onStop, so the position is saved at whichever of the two callbacks
     * comes first.
     */
    @Override
    public final void onPause() {
        mCalled = true;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("scroll_position", scrollView.getScrollY());
        editor.apply();
    }

}
