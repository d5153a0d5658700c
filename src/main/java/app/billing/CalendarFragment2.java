/*
 * Runs a monthly meal-count screen: 93 on/off switches in three groups of 31, a running total,
 * bill and member text fields, and one card per day of the current month. onCreateView restores
 * everything from the "SwitchStates1" preferences, either clearing all switches when the isReset
 * flag is set or re-checking the stored ones and summing the total, then wires listeners that
 * receive this fragment plus an action code. setMorningCount, the three send*Sms methods, savePref
 * and saveMyPref are not called inside this class and act as entry points for other classes, while
 * onResult opens a bill dialog by option name. The scroll position is written on pause and stop
 * and read back on the next onCreateView.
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
import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import alert.AlertDialog2;
import alert.AlertParams;
import builder.DialogBuilder;
import tasks.ScrollRestoreRunnable;
import util.InputUtils;

public class CalendarFragment2 extends Fragment implements StringCallback {
    /**
     * Handle on the "SwitchStates1" file; assigned in onCreateView and again in loadMemberInfo, so
     * savePref, onPause and onStop need onCreateView to have run first.
     */
    public SharedPreferences prefs;

    /**
     * Filled from fullMealIds in the same order, so halfSwitches[i] is the same view object as
     * allSwitches[i] for i from 0 to 30.
     */
    public final LabeledSwitch[] halfSwitches = new LabeledSwitch[31];
    /**
     * Filled from secondaryMealIds, so fullSwitches[i] is the same view object as allSwitches[i +
     * 31].
     */
    public final LabeledSwitch[] fullSwitches = new LabeledSwitch[31];
    /**
     * Indices 0 to 30 hold the fullMealIds switches, 31 to 61 the secondaryMealIds ones and 62 to
     * 92 the rest; switch i is stored under "Switch_" joined with i.
     */
    public final LabeledSwitch[] allSwitches = new LabeledSwitch[93];

    /**
     * View ids passed to findViewById, in the same order as the first 31 entries of allMealIds,
     * which isFullMeal compares against.
     */
    public final int[] fullMealIds = {
            2131296268, 2131296279, 2131296290,
            2131296293, 2131296294, 2131296295, 2131296296, 2131296297, 2131296298,
            2131296269, 2131296270, 2131296271, 2131296272, 2131296273, 2131296274, 2131296275,
            2131296276, 2131296277, 2131296278, 2131296280, 2131296281, 2131296282,
            2131296283, 2131296284, 2131296285, 2131296286, 2131296287, 2131296288, 2131296289,
            2131296291, 2131296292
    };

    /**
     * View ids in the same order as entries 31 to 61 of allMealIds, which isSecondaryMeal compares
     * against.
     */
    public final int[] secondaryMealIds = {
            2131296924, 2131296935, 2131296946,
            2131296949, 2131296950, 2131296951, 2131296952, 2131296953, 2131296954, 2131296925, 2131296926,
            2131296927, 2131296928, 2131296929, 2131296930, 2131296931, 2131296932,
            2131296933, 2131296934, 2131296936, 2131296937,
            2131296938, 2131296939, 2131296940, 2131296941, 2131296942, 2131296943,
            2131296944, 2131296945, 2131296947, 2131296948
    };
    /**
     * All 93 switch ids; the first 62 repeat the two arrays above, so a switch's position here
     * decides both its preference key and how much it adds to total.
     */
    public final int[] allMealIds = {
            2131296268, 2131296279, 2131296290,
            2131296293, 2131296294, 2131296295, 2131296296, 2131296297, 2131296298,
            2131296269, 2131296270, 2131296271, 2131296272, 2131296273, 2131296274,
            2131296275, 2131296276, 2131296277, 2131296278, 2131296280, 2131296281,
            2131296282, 2131296283, 2131296284, 2131296285, 2131296286, 2131296287,
            2131296288, 2131296289, 2131296291, 2131296292, 2131296924, 2131296935,
            2131296946, 2131296949, 2131296950, 2131296951, 2131296952, 2131296953,
            2131296954, 2131296925, 2131296926, 2131296927, 2131296928, 2131296929,
            2131296930, 2131296931, 2131296932, 2131296933, 2131296934, 2131296936,
            2131296937, 2131296938, 2131296939, 2131296940, 2131296941, 2131296942,
            2131296943, 2131296944, 2131296945, 2131296947, 2131296948, 2131296956,
            2131296967, 2131296978, 2131296981, 2131296982, 2131296983, 2131296984,
            2131296985, 2131296986, 2131296957, 2131296958, 2131296959, 2131296960,
            2131296961, 2131296962, 2131296963, 2131296964, 2131296965, 2131296966,
            2131296968, 2131296969, 2131296970, 2131296971, 2131296972, 2131296973,
            2131296974, 2131296975, 2131296976, 2131296977, 2131296979, 2131296980
    };

    /**
     * Float because a checked switch in the fullMealIds group can add 0.5 instead of 1.
     */
    public float total = 0;
    /**
     * Read from "isHalfCount" with true as default; when true, each restored switch from
     * fullMealIds adds 0.5 to total.
     */
    public boolean isHalfCount = true;

    public TextView totalText;
    public ImageView editImage;

    public ImageView resetImage;
    public TextView mealBillText;
    public TextView chefBillText;
    public TextView electricityBillText;
    public TextView wifiBillText;
    public TextView houseRentText;
    public TextView nameText;
    public TextView dateText;
    public TextView mobileText;
    public CardView morningCard,dinnerCard,billCard;
    public ScrollView scrollView;
    public PdfDatabaseHelper calendarAdapter;
    public RelativeLayout relativeLayout;
    public final Handler handler = new Handler();
    public Runnable pendingRunnable;
    public ImageView menuImage;
    /**
     * Read from "gmailStatus1" in the "GmailPreferences1" file, false when absent.
     */
    public boolean gmailStatus = false;

    public CalendarFragment2() {
        new HashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar4, container, false);

        billCard = view.findViewById(R.id.billCard);
        menuImage = view.findViewById(R.id.menuImage);
        TextView mealBillHeader = view.findViewById(R.id.meal_bl_text);
        TextView chefsBillHeader = view.findViewById(R.id.chef_bld_text);
        TextView wifiBillHeader = view.findViewById(R.id.wifi_billText);
        mobileText = view.findViewById(R.id.Mobile_text);
        nameText = view.findViewById(R.id.name_text3);
        editImage = view.findViewById(R.id.editImage);
        dateText = view.findViewById(R.id.dateText);
        Calendar calendar = Calendar.getInstance();
        // Two-digit day, full month name and four-digit year in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        String todayDate = sdf.format(calendar.getTime());
        dateText.setText(todayDate);

        resetImage = view.findViewById(R.id.resetImage);
        prefs=getActivity().getSharedPreferences("SwitchStates1",Context.MODE_PRIVATE);
        // With "" as default, an absent key shows as blank text; loadMemberInfo at the end of this
        // method may later replace it.
        String savedName = prefs.getString("MemberName3", "");
        String savedMobile = prefs.getString("MemberMobile1", "");
        if(savedName == null){
            loadMemberInfo();
        }else {
            nameText.setText(savedName);
            mobileText.setText(savedMobile);
        }
        // Each ActionClickListener6 gets this fragment and a code: edit 0, reset 1, menu 2, bill
        // card 3, morning card 4, dinner card 5.
        editImage.setOnClickListener(new ActionClickListener6(this,0));
        mealBillText = view.findViewById(R.id.display_TextView);
        chefBillText = view.findViewById(R.id.chefsTex_tView);
        electricityBillText = view.findViewById(R.id.elecText_View);
        wifiBillText = view.findViewById(R.id.wifiText_View);
        houseRentText = view.findViewById(R.id.houseText_View);
        // Each bill view is set only when its stored text is non-empty, so an empty or absent key
        // keeps the text the layout defines; onResult prefills its inputs from these same keys.
        String savedMealBillText = prefs.getString("MEAL_BILL_1", "");
        if (!savedMealBillText.isEmpty()) {
            mealBillText.setText(savedMealBillText);
        }
        String savedChefBillText = prefs.getString("CHEF_BILL_1", "");
        if (!savedChefBillText.isEmpty()) {
            chefBillText.setText(savedChefBillText);
        }
        String savedElecBillText = prefs.getString("ELEC_BILL_1", "");
        if (!savedElecBillText.isEmpty()) {
            electricityBillText.setText(savedElecBillText);
        }
        String savedWifiBillText = prefs.getString("WIFI_BILL_1", "");
        if (!savedWifiBillText.isEmpty()) {
            wifiBillText.setText(savedWifiBillText);
        }
        String savedHouseBillText = prefs.getString("HOUSE_BILL_1", "");
        if (!savedHouseBillText.isEmpty()) {
            houseRentText.setText(savedHouseBillText);
        }
        relativeLayout = view.findViewById(R.id.relative_layout);
        calendarAdapter = new PdfDatabaseHelper(getActivity());
        totalText = view.findViewById(R.id.total_Text);
        morningCard = view.findViewById(R.id.morning_card);
        dinnerCard = view.findViewById(R.id.dinner_card);
        scrollView = view.findViewById(R.id.scrollView2);
        // Default 0 leaves the view at the top when no position has been stored yet.
        int savedScrollPosition = prefs.getInt("scroll_position1", 0);
        // Queued with post, so the restore runs on the UI thread after this method has returned
        // the view.
        scrollView.post(new ScrollRestoreRunnable(this, savedScrollPosition,2));
        resetImage.setOnClickListener(new ActionClickListener6(this,1));
        SharedPreferences prefs1 = getActivity().getSharedPreferences("GmailPreferences1", Context.MODE_PRIVATE);
        gmailStatus = prefs1.getBoolean("gmailStatus1",false);
        menuImage.setOnClickListener(new ActionClickListener6(this,2));
        Calendar cal = Calendar.getInstance();
        int todayDate1 = cal.get(Calendar.DAY_OF_MONTH);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentYear = cal.get(Calendar.YEAR);
        // Days in the current month, e.g. 28 in a non-leap February, which hides cards 29 to 31.
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Show one card per day of the current month and highlight today.
        for (int i = 1; i <= 31; i++) {
            // Ids are looked up by name at run time ("date" and "card" joined with i), so the
            // layout has to define both for a day to be shown.
            int dateId = getResources().getIdentifier(InputUtils.join("date", i), "id", requireContext().getPackageName());
            int cardId = getResources().getIdentifier(InputUtils.join("card", i), "id", requireContext().getPackageName());
            TextView dateTextView = view.findViewById(dateId);
            View cardView = view.findViewById(cardId);
            if (dateTextView != null && cardView != null) {
                if (i <= daysInMonth) {
                    // Month first, made 1-based because Calendar.MONTH starts at 0: the 5th day of
                    // the third month reads "3-5".
                    dateTextView.setText(currentMonth + "-" + i);
                    cardView.setVisibility(View.VISIBLE);
                    if (i == todayDate1) {
                        dateTextView.setTextColor(Color.RED);
                    } else {
                        dateTextView.setTextColor(Color.BLACK);
                    }
                } else {
                    cardView.setVisibility(View.GONE);
                }
            } else {
                // A missing label or card is logged and that day skipped; the loop continues with
                // the next one.
                Log.e("CalendarFragment", "Null View found for TextView or CardView with ID: " + i);
            }
        }
        // The seven watchers differ only by a code from 0 to 6, one per text view.
        totalText.addTextChangedListener(new DebounceTextWatcher(this, 0));
        nameText.addTextChangedListener(new DebounceTextWatcher(this, 1));
        mealBillText.addTextChangedListener(new DebounceTextWatcher(this, 2));
        chefBillText.addTextChangedListener(new DebounceTextWatcher(this, 3));
        electricityBillText.addTextChangedListener(new DebounceTextWatcher(this, 4));
        wifiBillText.addTextChangedListener(new DebounceTextWatcher(this, 5));
        houseRentText.addTextChangedListener(new DebounceTextWatcher(this, 6));
        billCard.setOnClickListener(new ActionClickListener6(this,3));
        getActivity().getSharedPreferences("SwitchStates1",Context.MODE_PRIVATE);
        // These three loops must come before the state loops below, which call setOn on every
        // allSwitches entry; an id not found in the layout leaves null there and makes that call
        // throw.
        for (int i = 0; i < allMealIds.length; i++) {
            allSwitches[i] = view.findViewById(allMealIds[i]);
        }
        for (int i = 0; i < fullMealIds.length; i++) {
            halfSwitches[i] = view.findViewById(fullMealIds[i]);
        }
        for (int i = 0; i < secondaryMealIds.length; i++) {
            fullSwitches[i] = view.findViewById(secondaryMealIds[i]);
        }
        // A pending reset clears every switch and its stored key once and then drops the flag.
        boolean isReset = prefs.getBoolean("isReset",false);
        isHalfCount = prefs.getBoolean("isHalfCount",true);
        total = 0;
        // All 93 false values and the cleared flag go through one editor and one apply(), and
        // total stays 0.
        if (isReset) {
            for (int i = 0; i < allSwitches.length; i++) {
                allSwitches[i].setOn(false);
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isReset", false);
            for (int i = 0; i < allSwitches.length; i++) {
                editor.putBoolean(InputUtils.join("Switch_", i), false);
            }
            total = 0;
            editor.apply();
        } else {
            // E.g. with isHalfCount true and switches 3, 10 and 40 stored as on, total is 0.5 +
            // 0.5 + 1 = 2.0.
            for (int i = 0; i < allSwitches.length; i++) {
                String key = InputUtils.join("Switch_", i);
                boolean isChecked = prefs.getBoolean(key, false);
                if (isChecked) {
                    allSwitches[i].setOn(true);
                    if (isFullMeal(i)) {
                        total += isHalfCount ? 0.5f : 1.0f;
                    } else if (isSecondaryMeal(i)) {
                        total += 1.0f;
                    } else {
                        total += 1.0f;
                    }
                }
            }
        }
        // String.valueOf on a float keeps a decimal part, so the view shows e.g. "2.0" or "0.0".
        totalText.setText(String.valueOf(total));
        for (int i = 0; i < allSwitches.length; i++) {
            final int index = i;
            LabeledSwitch switchButton = allSwitches[i];
            String key = InputUtils.join("Switch_", i);
            // Each listener gets the same key the restore loop reads for index i, alongside the
            // switch and its index.
            switchButton.setOnClickListener(new SwitchClickListener(this, switchButton, index, key, 0));
        }
        morningCard.setOnClickListener(new ActionClickListener6(this,4));
        dinnerCard.setOnClickListener(new ActionClickListener6(this,5));
        // Called last because it writes nameText and mobileText; on a later run it reads
        // "MemberName" and "MemberMobile", whose values replace the "MemberName3" and
        // "MemberMobile1" text set earlier.
        loadMemberInfo();
        return view;
    }

    /**
     * Linear search of the 31 ids for allMealIds[index]; with the arrays as laid out it is true
     * for indices 0 to 30, and index must be within 0 to 92 or the array access throws.
     */
    public final boolean isFullMeal(int index) {
        for (int id : fullMealIds) {
            if (id == allMealIds[index]) return true;
        }
        return false;
    }
    /**
     * Same search over secondaryMealIds; true for indices 31 to 61.
     */
    public final boolean isSecondaryMeal(int index) {
        for (int id : secondaryMealIds) {
            if (id == allMealIds[index]) return true;
        }
        return false;
    }

    /**
     * When "isFirstTime1" is absent or true, shows a form that cannot be cancelled; otherwise
     * copies the stored name and mobile into the text views, with "No Name Found" as the fallback
     * for both.
     */
    public final void loadMemberInfo() {
        prefs = getActivity().getSharedPreferences("SwitchStates1", Context.MODE_PRIVATE);
        boolean isFirstTime = prefs.getBoolean("isFirstTime1", true);
        if (isFirstTime) {
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams params = builder.params;
            params.title = "Enter your information.";
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(40, 20, 40, 20);
            EditText nameInput = new EditText(getActivity());
            nameInput.setHint("Enter your name.");
            EditText mobileInput = new EditText(getActivity());
            mobileInput.setHint("Enter your mobile number (optional).");
            mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
            layout.addView(nameInput);
            layout.addView(mobileInput);
            params.view = layout;
            // OK has no listener from the builder; both inputs and the dialog go to
            // DialogShowListener5, which runs when the dialog is shown.
            builder.setPositiveButton("OK", null);
            params.cancelable = false;
            AlertDialog2 dialog = builder.create();
            dialog.setOnShowListener(new DialogShowListener5(0, this, nameInput, mobileInput, dialog));
            dialog.show();
        } else {
            String savedName = prefs.getString("MemberName", "No Name Found");
            String savedMobile = prefs.getString("MemberMobile", "No Name Found");
            if (savedName != null) {
                nameText.setText(savedName);
            }
            if (savedMobile != null) {
                mobileText.setText(savedMobile);
            }
        }
    }
    /**
     * Re-sums total from each switch's current on state, not from storage: every checked switch at
     * indices 0 to 30 adds mealValue and the others add 1, e.g. mealValue 0.5 with four checked
     * there and two elsewhere gives 4.0.
     */
    public final void setMorningCount(float mealValue) {
        total = 0;
        for (int i = 0; i < allSwitches.length; i++) {
            // Only switches that are turned on count.
            if (allSwitches[i].isOn()) {
                if (isFullMeal(i)) {
                    total += mealValue;
                } else if (isSecondaryMeal(i)) {
                    total += 1f;
                } else {
                    total += 1f;
                }
            }
        }
        totalText.setText(String.valueOf(total));
    }
    /**
     * Writes to the "SwitchStates1" file held in prefs; apply() saves in the background without
     * waiting for the write.
     */
    public final void savePref(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Sends nothing itself: it opens a compose screen addressed to the number in mobileText with
     * the message filled in. An empty number stops with a toast, and the catch shows a toast when
     * no installed app handles smsto: links.
     */
    public final void sendMorningSms() {
        String recipient = InputUtils.textOf(mobileText);
        if (recipient.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }
        String message = "Your morning meal count has been recorded.";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto:" + recipient));  // This opens the SMS app with only the recipient
        intent.putExtra("sms_body", message);  // Add the message
        try {
            startActivity(intent);  // This will open the SMS app for the user to confirm
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as sendMorningSms with the dinner message.
     */
    public final void sendDinnerSms() {
        String recipient = InputUtils.textOf(mobileText);
        if (recipient.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }
        String message = "Your dinner count has been recorded.";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto:" + recipient));  // This opens the SMS app with only the recipient
        intent.putExtra("sms_body", message);  // Add the message

        try {
            startActivity(intent);  // This will open the SMS app for the user to confirm
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as sendMorningSms with the lunch message.
     */
    public final void sendLunchSms() {
        String recipient = InputUtils.textOf(mobileText);
        if (recipient.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }
        String message = "Your lunch count has been recorded.";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto:" + recipient));
        intent.putExtra("sms_body", message);
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResult(String result) {
        switch (result) {
            case "Option1":
                DialogBuilder builder = new DialogBuilder(getActivity());
                AlertParams params = builder.params;
                params.title = "Please enter your Meal Bill.";
                EditText input = new EditText(getActivity());
                input.setHint("Meal Bill");
                // The plain number class brings up a digit keyboard with no decimal point or sign.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(prefs.getString("MEAL_BILL_1", ""));
                params.view = input;
                builder.setPositiveButton("Save", new BillSaveListener2(this,input,0));
                builder.setNegativeButton("Cancel", new DismissClickListener(3));
                builder.show();
                Toast.makeText(getActivity(), "Option 1 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option2":
                DialogBuilder builder2 = new DialogBuilder(getActivity());
                AlertParams params2 = builder2.params;
                params2.title = "write your Chef's Bill.";
                EditText input2 = new EditText(getActivity());
                input2.setHint("Chef's Bill");
                input2.setInputType(InputType.TYPE_CLASS_NUMBER);
                input2.setText(prefs.getString("CHEF_BILL_1", ""));
                params2.view = input2;
                builder2.setPositiveButton("Save", new BillSaveListener2(this,input2,2));
                builder2.setNegativeButton("Cancel", new DismissClickListener(5));
                builder2.show();
                Toast.makeText(getActivity(), "Option 2 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option3":
                DialogBuilder builder3 = new DialogBuilder(getActivity());
                AlertParams params3 = builder3.params;
                params3.title = "write your Electricity Bill.";
                EditText input3 = new EditText(getActivity());
                input3.setHint("Electricity Bill");
                input3.setInputType(InputType.TYPE_CLASS_NUMBER);
                input3.setText(prefs.getString("ELEC_BILL_1", ""));
                params3.view = input3;
                builder3.setPositiveButton("Save", new BillSaveListener2(this,input3,4));
                builder3.setNegativeButton("Cancel", new DismissClickListener(7));
                builder3.show();
                Toast.makeText(getActivity(), "Option 3 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option4":
                DialogBuilder builder4 = new DialogBuilder(getActivity());
                AlertParams params4 = builder4.params;
                params4.title = "write your WiFi Bill";
                EditText input4 = new EditText(getActivity());
                input4.setHint("WiFi Bill");
                input4.setInputType(InputType.TYPE_CLASS_NUMBER);
                input4.setText(prefs.getString("WIFI_BILL_1", ""));
                params4.view = input4;
                builder4.setPositiveButton("Save", new BillSaveListener2(this,input4,1));
                builder4.setNegativeButton("Cancel", new DismissClickListener(4));
                builder4.show();

                Toast.makeText(getActivity(), "Option 4 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option5":
                DialogBuilder builder5 = new DialogBuilder(getActivity());
                AlertParams params5 = builder5.params;
                params5.title = "write your House Rent.";
                EditText input5 = new EditText(getActivity());
                input5.setHint("House Rent");
                input5.setInputType(InputType.TYPE_CLASS_NUMBER);
                input5.setText(prefs.getString("HOUSE_BILL_1", ""));
                params5.view = input5;
                builder5.setPositiveButton("Save", new BillSaveListener2(this,input5,3));
                builder5.setNegativeButton("Cancel", new DismissClickListener(6));
                builder5.show();
                Toast.makeText(getActivity(), "Option 5 Selected!", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
    /**
     * Writes to a separate "MyPrefs" file, not the "SwitchStates1" file savePref uses; the local
     * prefs hides the field of the same name.
     */
    public final void saveMyPref(String key, String value) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
    @Override
    public final void onStop() {
        mCalled = true;
        // Remember the scroll position for the next time the view is created.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // onPause writes the same key, and onStop runs after onPause, so the value saved here is
        // the one the next onCreateView restores.
        prefsEditor.putInt("scroll_position1", scrollView.getScrollY());
        prefsEditor.apply();
    }
    @Override
    public final void onPause() {
        mCalled = true;
        // Needs scrollView and prefs from onCreateView; saving here too keeps the position even
        // when onStop is not reached.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("scroll_position1", scrollView.getScrollY());
        prefsEditor.apply();
    }
}
