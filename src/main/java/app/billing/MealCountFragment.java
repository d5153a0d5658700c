/*
 * Shows a month of meal-count switches in three rows of 31 and keeps each switch's on/off state in
 * the "SwitchStates3" preferences under "Switch_<index>". A running total weighs morning switches
 * 0.5 in half-count mode or 1 otherwise, and every other switch 1. onCreateView does all setup: it
 * binds views, fills the member and bill labels from preferences, lays out the day cards for the
 * current month, loads or resets switch states and attaches listener objects that call back into
 * this fragment. onResult opens numeric bill dialogs, the send methods open a prefilled SMS draft,
 * and onPause and onStop store the scroll position that onCreateView restores. Methods that touch
 * prefs or views rely on onCreateView having run first.
 */
package app.billing;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.fragment.app.Fragment;

import alert.AlertDialog2;
import alert.AlertParams;
import builder.DialogBuilder;
import tasks.ScrollRestoreRunnable;
import util.InputUtils;

public class MealCountFragment extends Fragment implements StringCallback {

    /**
     * Handle to the "SwitchStates3" file, assigned in onCreateView and again in loadMemberInfo. It
     * is null until then, so saveString, onResult, onPause and onStop need onCreateView to have
     * run.
     */
    public SharedPreferences prefs;

    public final LabeledSwitch[] morningSwitches = new LabeledSwitch[31]; // সকালের সুইচগুলো
    public final LabeledSwitch[] lunchSwitches = new LabeledSwitch[31];   // দুপুরের সুইচগুলো
    /**
     * Filled in allSwitchIds order, so indices 0–30 are the morning row, 31–61 the lunch row and
     * 62–92 the third row. The first 62 entries are the same view objects that morningSwitches and
     * lunchSwitches hold.
     */
    public final LabeledSwitch[] allSwitches = new LabeledSwitch[93]; // সব সুইচ
    /**
     * Sum of the weights of the switches that are on; it is a float so half-count mornings can add
     * 0.5.
     */
    public float total = 0.0f;
    /**
     * When true a morning switch adds 0.5 to total, otherwise 1.0; onCreateView reloads it from
     * "isHalfCount", which defaults to true.
     */
    public boolean halfCountMode = true;
    public TextView totalText, dateText, nameText, mobileText, mealBillText, chefBillText, electricityBillText, wifiBillText, houseRentText;
    public CardView morningCard, resetCard, saveCard;
    /**
     * Loaded from "gmailStatus3" in the separate "GmailPreferences3" file; false when it was never
     * stored.
     */
    public boolean gmailEnabled = false;
    public ImageView editButton, menuButton, smsButton;
    private Map<String, String> data = new HashMap<>();
    public ScrollView scrollView;
    public RelativeLayout relativeLayout;
    public PdfDatabaseHelper calendarHelper;
    public final Handler handler = new Handler();
    public Runnable refreshTask;

    // সকালের জন্য 31টি সুইচের ID
    public final int[] morningSwitchIds = {
            R.id.msSwitch1, R.id.msSwitch2, R.id.msSwitch3, R.id.msSwitch4, R.id.msSwitch5,
            R.id.msSwitch6, R.id.msSwitch7, R.id.msSwitch8, R.id.msSwitch9, R.id.msSwitch10,
            R.id.msSwitch11, R.id.msSwitch12, R.id.msSwitch13, R.id.msSwitch14, R.id.msSwitch15,
            R.id.msSwitch16, R.id.msSwitch17, R.id.msSwitch18, R.id.msSwitch19, R.id.msSwitch20,
            R.id.msSwitch21, R.id.msSwitch22, R.id.msSwitch23, R.id.msSwitch24, R.id.msSwitch25,
            R.id.msSwitch26, R.id.msSwitch27, R.id.msSwitch28, R.id.msSwitch29, R.id.msSwitch30, R.id.msSwitch31
    };

    // দুপুরের জন্য 31টি সুইচের ID
    public final int[] lunchSwitchIds = {
            R.id.mlSwitch1, R.id.mlSwitch2, R.id.mlSwitch3, R.id.mlSwitch4, R.id.mlSwitch5,
            R.id.mlSwitch6, R.id.mlSwitch7, R.id.mlSwitch8, R.id.mlSwitch9, R.id.mlSwitch10,
            R.id.mlSwitch11, R.id.mlSwitch12, R.id.mlSwitch13, R.id.mlSwitch14, R.id.mlSwitch15,
            R.id.mlSwitch16, R.id.mlSwitch17, R.id.mlSwitch18, R.id.mlSwitch19, R.id.mlSwitch20,
            R.id.mlSwitch21, R.id.mlSwitch22, R.id.mlSwitch23, R.id.mlSwitch24, R.id.mlSwitch25,
            R.id.mlSwitch26, R.id.mlSwitch27, R.id.mlSwitch28, R.id.mlSwitch29, R.id.mlSwitch30, R.id.mlSwitch31
    };

    // সব সুইচের ID
    public final int[] allSwitchIds = {
            R.id.msSwitch1, R.id.msSwitch2, R.id.msSwitch3, R.id.msSwitch4, R.id.msSwitch5,
            R.id.msSwitch6, R.id.msSwitch7, R.id.msSwitch8, R.id.msSwitch9, R.id.msSwitch10,
            R.id.msSwitch11, R.id.msSwitch12, R.id.msSwitch13, R.id.msSwitch14, R.id.msSwitch15,
            R.id.msSwitch16, R.id.msSwitch17, R.id.msSwitch18, R.id.msSwitch19, R.id.msSwitch20,
            R.id.msSwitch21, R.id.msSwitch22, R.id.msSwitch23, R.id.msSwitch24, R.id.msSwitch25,
            R.id.msSwitch26, R.id.msSwitch27, R.id.msSwitch28, R.id.msSwitch29, R.id.msSwitch30, R.id.msSwitch31,
            R.id.mlSwitch1, R.id.mlSwitch2, R.id.mlSwitch3, R.id.mlSwitch4, R.id.mlSwitch5,
            R.id.mlSwitch6, R.id.mlSwitch7, R.id.mlSwitch8, R.id.mlSwitch9, R.id.mlSwitch10,
            R.id.mlSwitch11, R.id.mlSwitch12, R.id.mlSwitch13, R.id.mlSwitch14, R.id.mlSwitch15,
            R.id.mlSwitch16, R.id.mlSwitch17, R.id.mlSwitch18, R.id.mlSwitch19, R.id.mlSwitch20,
            R.id.mlSwitch21, R.id.mlSwitch22, R.id.mlSwitch23, R.id.mlSwitch24, R.id.mlSwitch25,
            R.id.mlSwitch26, R.id.mlSwitch27, R.id.mlSwitch28, R.id.mlSwitch29, R.id.mlSwitch30,
            R.id.mlSwitch31,
            R.id.mSwitch1,  R.id.mSwitch2,  R.id.mSwitch3,  R.id.mSwitch4,  R.id.mSwitch5,
            R.id.mSwitch6,  R.id.mSwitch7,  R.id.mSwitch8,  R.id.mSwitch9,  R.id.mSwitch10,
            R.id.mSwitch11, R.id.mSwitch12, R.id.mSwitch13, R.id.mSwitch14, R.id.mSwitch15,
            R.id.mSwitch16, R.id.mSwitch17, R.id.mSwitch18, R.id.mSwitch19, R.id.mSwitch20,
            R.id.mSwitch21, R.id.mSwitch22, R.id.mSwitch23, R.id.mSwitch24, R.id.mSwitch25,
            R.id.mSwitch26, R.id.mSwitch27, R.id.mSwitch28, R.id.mSwitch29, R.id.mSwitch30,
            R.id.mSwitch31
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // system attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_meal_count, container, false);
        saveCard = view.findViewById(R.id.save);
        smsButton = view.findViewById(R.id.SMSButton);
        TextView morningText = view.findViewById(R.id.morningText);
        TextView luncText = view.findViewById(R.id.luncText);
        TextView dinnerText = view.findViewById(R.id.dinnerText);
        mobileText = view.findViewById(R.id.mobile);
        nameText = view.findViewById(R.id.name);
        editButton= view.findViewById(R.id.editButton);

        dateText = view.findViewById(R.id.date);

        // বর্তমান তারিখ পাওয়া
        Calendar calendar = Calendar.getInstance();
        // তারিখ ফরম্যাট করা
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        // Formats as a two-digit day, the full month name and a four-digit year, with month names
        // in the device's default locale.
        String currentDate = dateFormat.format(calendar.getTime());

        dateText.setText(currentDate);

        menuButton = view.findViewById(R.id.threeButton);

        prefs = getActivity().getSharedPreferences("SwitchStates3", Context.MODE_PRIVATE);
        // The name and mobile labels are filled at once from stored values, which default to empty
        // strings. loadMemberInfo at the end of this method may overwrite them.
        String loadedName = prefs.getString("MemberName3", "");
        String loadedMobile = prefs.getString("MemberMobile1", "");

        if(loadedName == null){
            loadMemberInfo();
        }else {
            nameText.setText(loadedName);
            mobileText.setText(loadedMobile);
        }

        // Each CalendarClickListener in this method gets this fragment and a distinct integer: 0
        // for the edit button, 1 the menu, 2 SMS, 3 save, 4 the morning card and 5 the reset card.
        editButton.setOnClickListener(new CalendarClickListener(this, 0));





        mealBillText = view.findViewById(R.id.breakfast);
        chefBillText  = view.findViewById(R.id.lunch);
        electricityBillText = view.findViewById(R.id.dinner);
        wifiBillText= view.findViewById(R.id.night);
        houseRentText = view.findViewById(R.id.saved);

        // Each bill label takes its stored text only when that text is non-empty, so an unset key
        // keeps whatever text the layout declares.
        String loadedMealBill = prefs.getString("MEAL_BILL_3", "");
        if (!loadedMealBill.isEmpty()) {
            mealBillText.setText(loadedMealBill);
        }

        String loadedChefBill = prefs.getString("CHEF_BILL_3", "");
        if (!loadedChefBill.isEmpty()) {
            chefBillText.setText(loadedChefBill);
        }

        String loadedRemainder = prefs.getString("ELEC_BILL_3", "");
        if (!loadedRemainder.isEmpty()) {
            electricityBillText.setText(loadedRemainder);
        }

        String loadedDues = prefs.getString("WIFI_BILL_3", "");
        if (!loadedDues.isEmpty()) {
            wifiBillText.setText(loadedDues);
        }

        String saved= prefs.getString("HOUSE_BILL_3", "");
        if(!saved.isEmpty()) {
            houseRentText.setText(saved);
        }

        relativeLayout = view.findViewById(R.id.residence);
        calendarHelper = new PdfDatabaseHelper(getActivity());

        totalText = view.findViewById(R.id.totalMealCount);
        morningCard= view.findViewById(R.id.morningCard);
        resetCard= view.findViewById(R.id.reset);
        scrollView= view.findViewById(R.id.scrollView);
        // Restore the saved scroll position
        int savedPosition = prefs.getInt("scroll_position3", 0);
        // The saved offset, written by onPause and onStop, goes to a ScrollRestoreRunnable through
        // post. post queues it on the UI thread instead of running it during this method.
        scrollView.post(new ScrollRestoreRunnable(this, savedPosition, 4));

        menuButton.setOnClickListener(new CalendarClickListener(this, 1));
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("GmailPreferences3", Context.MODE_PRIVATE);
        gmailEnabled = sharedPreferences.getBoolean("gmailStatus3", false);

        smsButton.setOnClickListener(new CalendarClickListener(this, 2));

        // Initialize Calendar for current month and year
        Calendar calendar1 = Calendar.getInstance();
        int dayOfMonth = calendar1.get(Calendar.DAY_OF_MONTH); // Current day
        // Calendar.MONTH counts from 0, so 1 is added: March gives 2, which is shown as 3.
        int month = calendar1.get(Calendar.MONTH) + 1; // Month
        int year = calendar1.get(Calendar.YEAR); // Year

        // Get the maximum days in the current month
        int maxDays = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Loop through 31 dates (1-31)
        for (int i = 1; i <= 31; i++) {
            // Get dynamic IDs for TextView and CardView
            int textViewId = getResources().getIdentifier("date" + i, "id", requireContext().getPackageName());
            int cardViewId = getResources().getIdentifier("card" + i, "id", requireContext().getPackageName());

            // Find TextView and CardView using dynamic IDs
            TextView textView = view.findViewById(textViewId);
            View cardView = view.findViewById(cardViewId);

            if (textView != null && cardView != null) {
                // With maxDays 30, days 1–30 are labeled and shown and card31 is set to GONE.
                if (i <= maxDays) {
                    // Set date text (e.g., "12-23")
                    String dateText = month + "-" + i;
                    textView.setText(dateText);

                    // Make CardView visible
                    cardView.setVisibility(View.VISIBLE);

                    // Set text color to red if current day
                    if (i == dayOfMonth) {
                        textView.setTextColor(Color.RED);
                    } else {
                        textView.setTextColor(Color.BLACK);
                    }
                } else {
                    // Hide CardView if date is beyond current month
                    cardView.setVisibility(View.GONE);
                }
            } else {
                Log.e("CalendarFragment", "Null View found for TextView or CardView with ID: " + i);
            }
        }

        // Watchers are attached after the name and bill labels were filled, so those earlier
        // setText calls don't reach them. totalText's watcher is already in place when the total
        // is written below, and so is the name watcher when loadMemberInfo writes labels at the
        // end.
        totalText.addTextChangedListener(new InputTextWatcher(this, 0));
        nameText.addTextChangedListener(new InputTextWatcher(this, 1));
        mealBillText.addTextChangedListener(new InputTextWatcher(this, 2));
        chefBillText.addTextChangedListener(new InputTextWatcher(this, 3));
        electricityBillText.addTextChangedListener(new InputTextWatcher(this, 4));
        wifiBillText.addTextChangedListener(new InputTextWatcher(this, 5));
        houseRentText.addTextChangedListener(new InputTextWatcher(this, 6));

        saveCard.setOnClickListener(new CalendarClickListener(this, 3));


        prefs = getActivity().getSharedPreferences("SwitchStates3", Context.MODE_PRIVATE);
        // There is no null check here: every ID in allSwitchIds must exist in the layout, because
        // the reset and load loops below call methods on each entry.
        for (int i = 0; i < allSwitchIds.length; i++) {
            allSwitches[i] = view.findViewById(allSwitchIds[i]);
        }

        // সকালের সুইচগুলো খুঁজে বের করা
        for (int i = 0; i < morningSwitchIds.length; i++) {
            morningSwitches[i] = view.findViewById(morningSwitchIds[i]);
        }

        // দুপুরের সুইচগুলো খুঁজে বের করা
        for (int i = 0; i < lunchSwitchIds.length; i++) {
            lunchSwitches[i] = view.findViewById(lunchSwitchIds[i]);
        }

        // "isReset" is a one-shot flag. When it is set, every switch and its stored state is
        // turned off and the flag is cleared.
        boolean isReset = prefs.getBoolean("isReset", false);
        halfCountMode = prefs.getBoolean("isHalfCount", true);

        // Reset first because the field outlives the view: a recreated view on the same fragment
        // instance would otherwise add onto the previous total.
        total = 0.0f;

        if (isReset) {
            // রিসেট করলে সব সুইচ অফ করো
            for (int i = 0; i < allSwitches.length; i++) {
                allSwitches[i].setOn(false);
            }
            total = 0.0f;

            // isReset ফ্ল্যাগ আবার false করো
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isReset", false);
            for (int i = 0; i < allSwitches.length; i++) {
                // Writes false for keys "Switch_0" through "Switch_92" in the same apply() that
                // clears the flag.
                editor.putBoolean("Switch_" + i, false);
            }
            editor.apply();
        } else {
            // রিসেট না হলে SharedPreferences থেকে সুইচ স্টেট লোড করো
            for (int i = 0; i < allSwitches.length; i++) {
                // Index i maps to key "Switch_i", the same key the click listener below receives;
                // a missing key reads as off.
                String key = "Switch_" + i;
                boolean isChecked = prefs.getBoolean(key, false);
                if (isChecked) {
                    allSwitches[i].setOn(true);
                    // total আপডেট করো
                    if (isMorningSwitch(i)) {
                        total += halfCountMode ? 0.5f : 1.0f; // সকালের সুইচের জন্য ১ বা ০.৫
                    } else if (isLunchSwitch(i)) {
                        total += 1.0f; // দুপুরের সুইচের জন্য ১
                    } else {
                        total += 1.0f;
                    }
                }
            }
        }


        // total আপডেট করুন
        totalText.setText(String.valueOf(total));


        // ক্লিক ইভেন্ট সেট করুন
        for (int i = 0; i < allSwitches.length; i++) {
            LabeledSwitch switchItem = allSwitches[i];
            String uniqueKey = "Switch_" + i;
            // Each listener gets the switch, its index and its "Switch_<i>" key, so the stored key
            // and the weight checks in isMorningSwitch and isLunchSwitch match the load loop
            // above.
            switchItem.setOnClickListener(new SwitchClickListener(this, switchItem, i, uniqueKey, 2));
        }

        morningCard.setOnClickListener(new CalendarClickListener(this, 4));

        resetCard.setOnClickListener(new CalendarClickListener(this, 5));


        // Load saved member info, or ask for it on first launch
        loadMemberInfo();

        return view;
    }

    /**
     * Compares the ID at that index of allSwitchIds against each of the 31 morning IDs; given the
     * array order it is true exactly for indices 0–30. An index outside 0–92 throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean isMorningSwitch(int index) {
        for (int morningId : morningSwitchIds) {
            if (morningId == allSwitchIds[index]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan against the lunch IDs, true for indices 31–61. Indices 62–92 match neither check
     * and take the 1.0 fallback wherever totals are computed.
     */
    public boolean isLunchSwitch(int index) {
        for (int lunchId : lunchSwitchIds) {
            if (lunchId == allSwitchIds[index]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reopens prefs itself rather than relying on the field. While "isFirstTime3" is unset or true
     * it shows a non-cancelable form whose OK handler DialogShowListener attaches on show, and
     * this method writes nothing to that flag. Otherwise it copies the stored name and mobile into
     * the labels and skips a missing key, so the current text stays.
     */
    public void loadMemberInfo() {
        prefs = getActivity().getSharedPreferences("SwitchStates3", Context.MODE_PRIVATE);

        if (prefs.getBoolean("isFirstTime3", true)) {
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
            builder.setPositiveButton("OK", null);
            params.cancelable = false;
            AlertDialog2 dialog = builder.create();
            dialog.setOnShowListener(new DialogShowListener(1, this, nameInput, mobileInput, dialog));
            dialog.show();
        } else {
            String name = prefs.getString("MemberName3", null);
            String mobile = prefs.getString("MemberMobile3", null);
            if (name != null) nameText.setText(name);
            if (mobile != null) mobileText.setText(mobile);
        }
    }

    /**
     * Recomputes total from the live switch states, not from preferences, using mealQuantity as
     * the morning weight. For example, 0.5 with 2 morning switches and 1 lunch switch on gives
     * 2.0. It changes neither halfCountMode nor any stored value.
     */
    public void applyMorningCount(float mealQuantity){
        total = 0;
        for (int i = 0; i < allSwitches.length; i++) {
            if(allSwitches[i].isOn()){
                if (isMorningSwitch(i)) {
                    total += mealQuantity;
                }
                else if (isLunchSwitch(i)) {
                    total += 1.0f;
                }else{
                    total += 1.0f;
                }
            }
        }
        totalText.setText(String.valueOf(total));
    }


    @Override
    @SuppressLint("DefaultLocale")
    public void onResult(String result) {
        if(result.equals("Option1")){
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams  params = builder.params;
            params.title = "Please enter your Meal Bill.";

            // EditText ইনপুট ফিল্ড তৈরি করা
            EditText input = new EditText(getActivity());
            input.setHint("Meal Bill_3");
            // TYPE_CLASS_NUMBER without the decimal or signed flags, so the field accepts only
            // whole non-negative numbers.
            input.setInputType(InputType.TYPE_CLASS_NUMBER); // শুধুমাত্র সংখ্যা ইনপুট
            // SharedPreferences থেকে সংরক্ষিত বিল লোড করা
            String loadedMealBill= prefs.getString("MEAL_BILL_3", "");
            input.setText(loadedMealBill); // EditText-এ আগের বিল সেট করা

            params.view= input;
            // Save এবং Cancel বাটন যোগ করা
            builder.setPositiveButton("Save", new BillEditClickListener(this, input, 1));
            builder.setNegativeButton("Cancel", new DismissClickListener(23));
            // ডায়ালগ দেখানো
            builder.show();
            // The toast appears right after show(), while the dialog is open.
            Toast.makeText(getActivity(), "Option 1 Selected!", Toast.LENGTH_SHORT).show();
        }
        else if(result.equals("Option2")){
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams params = builder.params ;
            params.title = "write your Chef's Bill.";

            // EditText ইনপুট ফিল্ড তৈরি করা
            EditText input = new EditText(getActivity());
            input.setHint("Chef's Bill_3");
            input.setInputType(InputType.TYPE_CLASS_NUMBER); // শুধুমাত্র সংখ্যা ইনপুট
            // SharedPreferences থেকে সংরক্ষিত বিল লোড করা
            String loadedChefBill = prefs.getString("CHEF_BILL_3", "");
            input.setText(loadedChefBill); // EditText-এ আগের বিল সেট করা
            params.view= input;
            // Save এবং Cancel বাটন যোগ করা
            builder.setPositiveButton("Save", new BillEditClickListener(this, input, 2));
            builder.setNegativeButton("Cancel", new DismissClickListener(24));
            // ডায়ালগ দেখানো
            builder.show();
            Toast.makeText(getActivity(), "Option 2 Selected!", Toast.LENGTH_SHORT).show();
        }
        else if(result.equals("Option3")){
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams params = builder.params;
            params.title = "write your Electricity Bill.";

            // EditText ইনপুট ফিল্ড তৈরি করা
            EditText input = new EditText(getActivity());
            input.setHint("Electricity Bill_3");
            input.setInputType(InputType.TYPE_CLASS_NUMBER); // শুধুমাত্র সংখ্যা ইনপুট
            // SharedPreferences থেকে সংরক্ষিত বিল লোড করা
            String loadedElecBill = prefs.getString("ELEC_BILL_3", "");
            input.setText(loadedElecBill); // EditText-এ আগের বিল সেট করা
            params.view = input;
            // Save এবং Cancel বাটন যোগ করা
            builder.setPositiveButton("Save", new BillEditClickListener(this, input, 0));
            builder.setNegativeButton("Cancel", new DismissClickListener(22));
            // ডায়ালগ দেখানো
            builder.show();
            Toast.makeText(getActivity(), "Option 3 Selected!", Toast.LENGTH_SHORT).show();
        } else if (result.equals("Option4")) {
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams params = builder.params;
            params.title = "write your WiFi Bill";

            // EditText ইনপুট ফিল্ড তৈরি করা
            EditText input = new EditText(getActivity());
            input.setHint("WiFi Bill_3");
            input.setInputType(InputType.TYPE_CLASS_NUMBER); // শুধুমাত্র সংখ্যা ইনপুট
            // SharedPreferences থেকে সংরক্ষিত বিল লোড করা
            String loadedWifiBill= prefs.getString("WIFI_BILL_3", "");
            input.setText(loadedWifiBill); // EditText-এ আগের বিল সেট করা
            params.view= input;
            // Save এবং Cancel বাটন যোগ করা
            builder.setPositiveButton("Save", new BillEditClickListener(this, input, 3));
            builder.setNegativeButton("Cancel", new DismissClickListener(25));
            // ডায়ালগ দেখানো
            builder.show();
            Toast.makeText(getActivity(), "Option 4 Selected!", Toast.LENGTH_SHORT).show();
        }
        else if(result.equals("Option5")){
            DialogBuilder builder = new DialogBuilder(getActivity());
            AlertParams params = builder.params;
            params.title = "write your House Rent.";

            // EditText ইনপুট ফিল্ড তৈরি করা
            EditText input = new EditText(getActivity());
            input.setHint("House Rent_3");
            input.setInputType(InputType.TYPE_CLASS_NUMBER); // শুধুমাত্র সংখ্যা ইনপুট
            // SharedPreferences থেকে সংরক্ষিত বিল লোড করা
            String loadedHouseBill= prefs.getString("HOUSE_BILL_3", "");
            input.setText(loadedHouseBill); // EditText-এ আগের বিল সেট করা
            params.view= input;
            // Save এবং Cancel বাটন যোগ করা
            builder.setPositiveButton("Save", new BillEditClickListener(this, input, 4));
            builder.setNegativeButton("Cancel", new DismissClickListener(26));
            // ডায়ালগ দেখানো
            builder.show();
            Toast.makeText(getActivity(), "Option 5 Selected!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes to the separate "MyPrefs" file, not to prefs. apply() updates the in-memory value at
     * once and writes it to disk in the background.
     */
    public void saveMainPref(String key, String value) {
        SharedPreferences mainPrefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mainPrefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * Writes to this fragment's own file. It needs prefs to be set, which happens in onCreateView().
     */
    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // মর্নিং SMS পাঠানোর মেথড
    public void sendMorningSms() {

        String phoneNumber = InputUtils.textOf(mobileText);

        if(phoneNumber.isEmpty()){
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }
        // This opens a draft rather than sending: ACTION_VIEW with an smsto: URI and the
        // "sms_body" extra asks an SMS app to open a message to the mobile label's number with
        // this text.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW); // ACTION_VIEW ব্যবহার করুন
        // The number is appended to the URI exactly as typed, without encoding.
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        smsIntent.setData(uri);
        String message = "Your morning meal count has been recorded.";
        smsIntent.putExtra("sms_body", message);
        // If no app handles the intent, startActivity throws, and the catch turns that into a
        // toast instead of a crash.
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    // ডিনার SMS পাঠানোর মেথড
    public void sendDinnerSms() {

        // Same flow as sendMorningSms: an empty mobile label stops with a toast, otherwise an SMS
        // draft opens with the dinner message.
        String phoneNumber =InputUtils.textOf(mobileText);
        if(phoneNumber.isEmpty()){
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent smsIntent = new Intent(Intent.ACTION_VIEW); // ACTION_VIEW ব্যবহার করুন
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        smsIntent.setData(uri);
        String message = "Your dinner count has been recorded.";
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as the other two send methods, with the lunch message as the draft body.
     */
    public void sendLunchSms() {

        String phoneNumber = InputUtils.textOf(mobileText);
        if(phoneNumber.isEmpty()){
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent smsIntent = new Intent(Intent.ACTION_VIEW); // ACTION_VIEW ব্যবহার করুন
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        smsIntent.setData(uri);
        String message = "Your lunch count has been recorded.";
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the vertical scroll offset under "scroll_position3", the key onCreateView reads back.
     * It needs prefs and scrollView from onCreateView.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Scroll position সেভ করা
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("scroll_position3", scrollView.getScrollY());
        editor.apply();
    }
    /**
     * onPause runs before onStop, so the offset is written here first and then again in onStop.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Scroll position সেভ করা
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("scroll_position3", scrollView.getScrollY());
        editor.apply();
    }

}
