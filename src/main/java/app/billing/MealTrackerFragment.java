/*
 * Shows a month of meal toggles for one member, keeps a running meal count, and holds the member's
 * bills and contact details in the "SwitchStates5" preference file. onCreateView finds every view,
 * restores bills, switch states and the scroll offset, rebuilds the total, and ends by calling
 * showInfoDialog, which either asks for a name and mobile or reloads the saved ones. Three
 * parallel id arrays decide how each switch counts: switch index i stands for allSwitchIds[i] and
 * is stored under the key "Switch_"+i. Bill edits arrive through onResult as option strings, and
 * each opens a numeric input dialog pre-filled from preferences and saved through
 * BillClickListener.
 */
package app.billing;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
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
import java.util.Locale;

import builder.DialogBuilder;
import alert.AlertDialog2;
import alert.AlertParams;
import tasks.ScrollRestoreRunnable;
import util.InputUtils;

public class MealTrackerFragment extends Fragment implements StringCallback {

    /**
     * Only showInfoDialog uses this constant. Other methods spell the same file name as a literal,
     * so renaming it here alone would split the data across two files.
     */
    private static final String PREFS_NAME = "SwitchStates5";
    public TextView dateText;
    public PdfDatabaseHelper calendarView;
    public TextView totalText, memberNameText, houseRentText,
            chefBillText, electricityBillText, wifiBillText,
            memberMobileText, mealBillText;
    public ImageView editImage;
    public CardView morningCard, lunchCard, saveCard;
    public RelativeLayout contentView;
    /**
     * Entry i holds the view for allSwitchIds[i]. The size must stay equal to allSwitchIds.length
     * (31+31+31 = 93). The array is filled by walking allSwitchIds but read by walking its own
     * length, so a larger size would leave null entries that fail in updateTotal and the restore
     * loop.
     */
    public final LabeledSwitch[] mealSwitches = new LabeledSwitch[31 * 3]; // For all 93 switches
    /**
     * Holds the meal count shown in totalText. It is recomputed from scratch, never adjusted in
     * place, so it cannot drift from the switch states.
     */
    public float total = 0;
    public SharedPreferences prefs;
    /**
     * When true, a half-count switch adds 0.5 instead of 1. onCreateView loads it from the
     * "isHalfCount" key, which defaults to true.
     */
    public boolean halfCountMode = true;
    public ImageView smsImage;
    /**
     * Read from "gmailStatus5" in the "GmailPreferences5" file and false when that key was never
     * written.
     */
    public boolean gmailLinked;
    public ScrollView scrollView;
    public ImageView menuImage;

    /**
     * These 31 ids are also the first 31 entries of allSwitchIds, in the same order. Indices 0 to
     * 30 are therefore the half-count switches, and the same ids fill billSwitches.
     */
    public final int[] halfCountIds = {
            R.id.mealSwitch1,
            R.id.mealSwitch3,
            R.id.mealSwitch6,
            R.id.mealSwitch9,
            R.id.mealSwitch10,
            R.id.mealSwitch11,
            R.id.mealSwitch12,
            R.id.mealSwitch13,
            R.id.mealSwitch14,
            R.id.mealSwitch2,
            R.id.mealSwitch4,
            R.id.mealSwitch5,
            R.id.mealSwitch7,
            R.id.mealSwitch8,
            R.id.mealSwitch15,
            R.id.mealSwitch16,
            R.id.mealSwitch17,
            R.id.mealSwitch18,
            R.id.mealSwitch19,
            R.id.mealSwitch20,
            R.id.mealSwitch21,
            R.id.mealSwitch22,
            R.id.mealSwitch23,
            R.id.mealSwitch24,
            R.id.mealSwitch25,
            R.id.mealSwitch26,
            R.id.mealSwitch27,
            R.id.mealSwitch28,
            R.id.mealSwitch29,
            R.id.mealSwitch30,
            R.id.mealSwitch31
    };

    /**
     * These 31 ids equal entries 31 to 61 of allSwitchIds, so switches at those indices always add
     * exactly 1.
     */
    public final int[] fullCountIds = {
            R.id.mealSwitch32,
            R.id.mealSwitch43,
            R.id.mealSwitch54,
            R.id.mealSwitch57,
            R.id.mealSwitch58,
            R.id.mealSwitch59,
            R.id.mealSwitch60,
            R.id.mealSwitch61,
            R.id.mealSwitch62,
            R.id.mealSwitch33,
            R.id.mealSwitch34,
            R.id.mealSwitch35,
            R.id.mealSwitch36,
            R.id.mealSwitch37,
            R.id.mealSwitch38,
            R.id.mealSwitch39,
            R.id.mealSwitch40,
            R.id.mealSwitch41,
            R.id.mealSwitch42,
            R.id.mealSwitch44,
            R.id.mealSwitch45,
            R.id.mealSwitch46,
            R.id.mealSwitch47,
            R.id.mealSwitch48,
            R.id.mealSwitch49,
            R.id.mealSwitch50,
            R.id.mealSwitch51,
            R.id.mealSwitch52,
            R.id.mealSwitch53,
            R.id.mealSwitch55,
            R.id.mealSwitch56
    };

    /**
     * Filled from halfCountIds, so its 31 slots hold the same views as mealSwitches[0] to
     * mealSwitches[30].
     */
    public final LabeledSwitch[] billSwitches = new LabeledSwitch[31];

    /**
     * The order here fixes each switch's index and so its preference key "Switch_"+i. Reordering
     * entries would attach saved states to different switches. Entries 62 to 92 appear in neither
     * class array and take the default count of 1.
     */
    public final int[] allSwitchIds = {
            R.id.mealSwitch1,
            R.id.mealSwitch3,
            R.id.mealSwitch6,
            R.id.mealSwitch9,
            R.id.mealSwitch10,
            R.id.mealSwitch11,
            R.id.mealSwitch12,
            R.id.mealSwitch13,
            R.id.mealSwitch14,
            R.id.mealSwitch2,
            R.id.mealSwitch4,
            R.id.mealSwitch5,
            R.id.mealSwitch7,
            R.id.mealSwitch8,
            R.id.mealSwitch15,
            R.id.mealSwitch16,
            R.id.mealSwitch17,
            R.id.mealSwitch18,
            R.id.mealSwitch19,
            R.id.mealSwitch20,
            R.id.mealSwitch21,
            R.id.mealSwitch22,
            R.id.mealSwitch23,
            R.id.mealSwitch24,
            R.id.mealSwitch25,
            R.id.mealSwitch26,
            R.id.mealSwitch27,
            R.id.mealSwitch28,
            R.id.mealSwitch29,
            R.id.mealSwitch30,
            R.id.mealSwitch31,
            R.id.mealSwitch32,
            R.id.mealSwitch43,
            R.id.mealSwitch54,
            R.id.mealSwitch57,
            R.id.mealSwitch58,
            R.id.mealSwitch59,
            R.id.mealSwitch60,
            R.id.mealSwitch61,
            R.id.mealSwitch62,
            R.id.mealSwitch33,
            R.id.mealSwitch34,
            R.id.mealSwitch35,
            R.id.mealSwitch36,
            R.id.mealSwitch37,
            R.id.mealSwitch38,
            R.id.mealSwitch39,
            R.id.mealSwitch40,
            R.id.mealSwitch41,
            R.id.mealSwitch42,
            R.id.mealSwitch44,
            R.id.mealSwitch45,
            R.id.mealSwitch46,
            R.id.mealSwitch47,
            R.id.mealSwitch48,
            R.id.mealSwitch49,
            R.id.mealSwitch50,
            R.id.mealSwitch51,
            R.id.mealSwitch52,
            R.id.mealSwitch53,
            R.id.mealSwitch55,
            R.id.mealSwitch56,
            R.id.mealSwitch70,
            R.id.mealSwitch81,
            R.id.mealSwitch92,
            R.id.mealSwitch95,
            R.id.mealSwitch96,
            R.id.mealSwitch97,
            R.id.mealSwitch98,
            R.id.mealSwitch99,
            R.id.mealSwitch100,
            R.id.mealSwitch71,
            R.id.mealSwitch72,
            R.id.mealSwitch73,
            R.id.mealSwitch74,
            R.id.mealSwitch75,
            R.id.mealSwitch76,
            R.id.mealSwitch77,
            R.id.mealSwitch78,
            R.id.mealSwitch79,
            R.id.mealSwitch80,
            R.id.mealSwitch82,
            R.id.mealSwitch83,
            R.id.mealSwitch84,
            R.id.mealSwitch85,
            R.id.mealSwitch86,
            R.id.mealSwitch87,
            R.id.mealSwitch88,
            R.id.mealSwitch89,
            R.id.mealSwitch90,
            R.id.mealSwitch91,
            R.id.mealSwitch93,
            R.id.mealSwitch94
    };

    /**
     * Sums every switch that is on, so increment is only the weight of a half-count switch.
     * Example: with switches 0, 5 (both half count) and 40 on, updateTotal(0.5) gives 0.5 + 0.5 +
     * 1 = 2.0, shown as "2.0" because String.valueOf(float) always keeps a decimal. Each switch
     * that is on costs up to two linear scans of 31 ids.
     */
    public final void updateTotal(float increment) {
        total = 0;
        for (int i = 0; i < mealSwitches.length; i++) {
            if (mealSwitches[i].isOn()) {
                if (isHalfCountSwitch(i)) {
                    total += increment;
                } else if (isFullCountSwitch(i)) {
                    total += 1;
                } else {
                    total += 1; // Default: regular switches add 1
                }
            }
        }
        totalText.setText(String.valueOf(total));
    }

    /**
     * Reassigns prefs, so saveToStatePrefs works after this call even if onCreateView has not run.
     * While "isFirstTime5" is missing or true it shows a form that cannot be cancelled. Otherwise
     * it copies the saved name and mobile into the header.
     */
    public final void showInfoDialog() {
        prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean isFirstTime = prefs.getBoolean("isFirstTime5", true);

        if (isFirstTime) {
            DialogBuilder builder5 = new DialogBuilder(getActivity());
            AlertParams params5 = builder5.params;

            params5.title = "Enter your information.";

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

            params5.view = layout;

            // The positive button gets no listener here. The real handler is attached once the
            // dialog shows, where it can refuse to close.
            builder5.setPositiveButton("OK", null);
            params5.cancelable = false;

            AlertDialog2 dialog5 = builder5.create();

            // The button exists only after show, so the OK handler is replaced inside the show
            // listener. dismiss is called only after a successful save, so an empty name leaves
            // the dialog open, and cancelable is false.
            dialog5.setOnShowListener(dialogInterface5 -> {
                Button okButton5 = dialog5.getButton(DialogInterface.BUTTON_POSITIVE);
                okButton5.setOnClickListener(v5 -> {
                    String name5 = nameInput.getText().toString().trim();
                    String mobile5 = mobileInput.getText().toString().trim();

                    // The name is required after trimming. The mobile may be empty and is then
                    // saved as "".
                    if (name5.isEmpty()) {
                        Toast.makeText(getActivity(), "Please enter your name.!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    memberNameText.setText(name5);
                    memberMobileText.setText(mobile5);

                    // isFirstTime5 is cleared in the same edit as the values, so the form does not
                    // return once a name is stored. apply returns before the write reaches disk.
                    prefs.edit()
                            .putString("MemberName5", name5)
                            .putString("MemberMobile5", mobile5)
                            .putBoolean("isFirstTime5", false)
                            .apply();

                    dialog5.dismiss();
                });
            });

            dialog5.show();
        } else {
            // Load saved values
            String savedName5 = prefs.getString("MemberName5", null);
            String savedMobile5 = prefs.getString("MemberMobile5", null);

            if (savedName5 != null)
                memberNameText.setText(savedName5);
            if (savedMobile5 != null)
                memberMobileText.setText(savedMobile5);
        }
    }

    /**
     * i is an index into allSwitchIds, not a view id. The method compares that slot's id against
     * each of the 31 full-count ids. An index outside 0 to 92 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final boolean isFullCountSwitch(int i) {
        for (int id : fullCountIds) {
            if (id == allSwitchIds[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isFullCountSwitch, but against halfCountIds. With the current arrays it returns
     * true exactly for indices 0 to 30.
     */
    public final boolean isHalfCountSwitch(int i) {
        for (int id : halfCountIds) {
            if (id == allSwitchIds[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, normally the main thread.
     */
    public final Handler handler = new Handler();
    public Runnable pendingRunnable;


    /**
     * Writes to "MyPrefs", a file separate from the "SwitchStates5" store used everywhere else in
     * this class. Each call opens the file and applies a single key.
     */
    public final void saveToMyPrefs(String key, String value) {
        SharedPreferences pref6 = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor6 = pref6.edit();
        editor6.putString(key, value);
        editor6.apply();
    }

    /**
     * Needs prefs to be set first, which happens in onCreateView() or showInfoDialog().
     */
    public final void saveToStatePrefs(String key, String value) {
        SharedPreferences.Editor editor6 = prefs.edit();
        editor6.putString(key, value);
        editor6.apply();
    }

    /**
     * Opens a message composer addressed to the mobile shown in the header, with a fixed body. An
     * empty mobile shows a toast and starts nothing.
     */
    public final void sendMorningSms() {
        String number = InputUtils.textOf(memberMobileText);
        if (number.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);

// Create SMS URI
            Uri smsUri = Uri.parse("smsto:" + number);
            smsIntent.setData(smsUri);

// Add message text
            smsIntent.putExtra("sms_body", "Your morning meal count has been recorded.");

            // startActivity throws ActivityNotFoundException when no app handles the smsto scheme.
            // The catch turns that into a toast instead of a crash.
            try {
                startActivity(smsIntent); // Opens SMS app
            } catch (Exception e) {
                Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same flow as sendMorningSms. Only the message body differs.
     */
    public final void sendDinnerSms() {
        String number = InputUtils.textOf(memberMobileText);
        if (number.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);

// Create SMS URI
            Uri smsUri = Uri.parse("smsto:" + number);
            smsIntent.setData(smsUri);

// Add message text
            smsIntent.putExtra("sms_body", "Your dinner count has been recorded.");

            try {
                startActivity(smsIntent); // Opens SMS app
            } catch (Exception e) {
                Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same flow as sendMorningSms. Only the message body differs.
     */
    public final void sendLunchSms() {
        String number = InputUtils.textOf(memberMobileText);
        if (number.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);

// Create SMS URI
            Uri smsUri = Uri.parse("smsto:" + number);
            smsIntent.setData(smsUri);

// Add message text
            smsIntent.putExtra("sms_body", "Your lunch count has been recorded.");

            try {
                startActivity(smsIntent); // Opens SMS app
            } catch (Exception e) {
                Toast.makeText(getActivity(), "SMS app not found!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps a result string to a bill-entry dialog. Option1 edits MEAL_BILL_5, Option2 CHEF_BILL_5,
     * Option3 ELEC_BILL_5, Option4 WIFI_BILL_5 and Option5 HOUSE_BILL_5. Any other string matches
     * no case and does nothing, and a null result throws NullPointerException from the string
     * switch.
     */
    @Override
    public final void onResult(String result) {

        Context context = getActivity(); // Use fragment context

        // Each case passes its own code pair to BillClickListener and DismissListener: meal 2 and
        // 11, chef 4 and 13, electricity 3 and 12, WiFi 1 and 10, house 0 and 9.
        switch (result) {
            case "Option1":
                DialogBuilder builder11 = new DialogBuilder(context);
                AlertParams params11 = builder11.params;

                params11.title = "Please enter your Meal Bill.";

                // Create EditText for input
                EditText input8 = new EditText(context);
                input8.setHint("Meal Bill_5");
                // TYPE_CLASS_NUMBER without the decimal flag asks for a digits-only keyboard, so
                // bills are typed as whole numbers.
                input8.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

                // Load saved value from SharedPreferences
                SharedPreferences prefs;
                // This local prefs hides the field of the same name. Both refer to the same
                // "SwitchStates5" file.
                prefs = context.getSharedPreferences("SwitchStates5", Context.MODE_PRIVATE);
                String savedMealBill = prefs.getString("MEAL_BILL_5", "");
                // The dialog opens pre-filled with the saved bill, or empty when none was saved
                // yet.
                input8.setText(savedMealBill); // Set saved meal bill into EditText

                params11.view = input8;

                // OK button
                builder11.setPositiveButton("Save", new BillClickListener(this, input8, 2));

                // Cancel button
                builder11.setNegativeButton("Cancel", new DismissListener(11));

                builder11.show();

                // The toast appears as soon as the dialog opens, not after the user saves or
                // cancels.
                Toast.makeText(getActivity(), "Option 1 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option2":
                DialogBuilder builder22 = new DialogBuilder(context);
                AlertParams params22 = builder22.params;

                params22.title = "write your Chef's Bill.";

                // Create EditText for input
                EditText input2 = new EditText(context);
                input2.setHint("Chef's Bill_5");
                input2.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

                // Load previously saved text
                SharedPreferences prefs2 = context.getSharedPreferences("SwitchStates5", Context.MODE_PRIVATE);
                String savedChefsBill = prefs2.getString("CHEF_BILL_5", "");
                input2.setText(savedChefsBill);

                params22.view = input2;

                // The chef bill uses code 4, and the label it saves to is chefBillText.
                builder22.setPositiveButton("Save", new BillClickListener(this, input2, 4));

                builder22.setNegativeButton("Cancel", new DismissListener(13));

                builder22.show();
                Toast.makeText(getActivity(), "Option 2 Selected!", Toast.LENGTH_SHORT).show();
                break;

            case "Option3":

                DialogBuilder builder3 = new DialogBuilder(context);
                AlertParams params3 = builder3.params;

                params3.title = "write your Electricity Bill.";

                // Create EditText for input
                EditText input3 = new EditText(context);
                input3.setHint("Electricity Bill_5");
                input3.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

                // Retrieve saved value from SharedPreferences
                SharedPreferences prefs3 = getActivity().getSharedPreferences("SwitchStates5", Context.MODE_PRIVATE);
                String savedElectricityBill = prefs3.getString("ELEC_BILL_5", "");

                // Display saved value inside EditText
                input3.setText(savedElectricityBill);

                params3.view = input3;

                // OK button
                builder3.setPositiveButton("Save", new BillClickListener(this, input3, 3));

                // Cancel button
                builder3.setNegativeButton("Cancel", new DismissListener(12));

                builder3.show();
                Toast.makeText(getActivity(), "Option 3 Selected!", Toast.LENGTH_SHORT).show();
                break;

            // WiFi uses code 1 for saving and 10 for cancelling.
            case "Option4":
                DialogBuilder builder4 = new DialogBuilder(context);
                AlertParams params4 = builder4.params;

                params4.title = "write your WiFi Bill";

                // Create EditText for input
                EditText input4 = new EditText(context);
                input4.setHint("WiFi Bill_5");
                input4.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

                // Retrieve saved value from SharedPreferences
                SharedPreferences prefs4 = getActivity().getSharedPreferences("SwitchStates5", Context.MODE_PRIVATE);
                String savedWiFiBill = prefs4.getString("WIFI_BILL_5", "");

                // Display saved value inside EditText
                input4.setText(savedWiFiBill);

                params4.view = input4;

                // OK button
                builder4.setPositiveButton("Save", new BillClickListener(this, input4, 1));

                // Cancel button
                builder4.setNegativeButton("Cancel", new DismissListener(10));

                builder4.show();
                Toast.makeText(getActivity(), "Option 4 Selected!", Toast.LENGTH_SHORT).show();
                break;

            // House rent uses code 0 for saving and 9 for cancelling.
            case "Option5":
                DialogBuilder builder6 = new DialogBuilder(context);
                AlertParams params6 = builder6.params;

                params6.title = "write your House Rent.";

                // Create EditText for input
                EditText input6 = new EditText(context);
                input6.setHint("House Rent_5");
                input6.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

                // Retrieve saved value from SharedPreferences
                SharedPreferences prefs6 = getActivity().getSharedPreferences("SwitchStates5", Context.MODE_PRIVATE);
                String savedHouseBill = prefs6.getString("HOUSE_BILL_5", "");

                // Display saved value inside EditText
                input6.setText(savedHouseBill);

                params6.view = input6;

                // OK button
                builder6.setPositiveButton("Save", new BillClickListener(this, input6, 0));

                // Cancel button
                builder6.setNegativeButton("Cancel", new DismissListener(9));

                builder6.show();
                Toast.makeText(getActivity(), "Option 5 Selected!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_meal_tracker, container, false);

        // Initialize views
        saveCard = view.findViewById(R.id.saveCard);

        menuImage = view.findViewById(R.id.menu_Image);

        TextView morningText = view.findViewById(R.id.morningText);
        TextView lunchText = view.findViewById(R.id.lunchText);
        TextView instructionText = view.findViewById(R.id.girlsHostel);

        memberMobileText = view.findViewById(R.id.memberMobile);
        memberNameText = view.findViewById(R.id.memberName);
        editImage = view.findViewById(R.id.edit_menu_item);


        dateText = view.findViewById(R.id.dateText);

        Calendar cal16 = Calendar.getInstance();
        // Formats a two-digit day, the full month name in the device locale, and a four-digit
        // year.
        SimpleDateFormat sdf16 = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        String date6 = sdf16.format(cal16.getTime());
        dateText.setText(date6);

        smsImage = view.findViewById(R.id.smsImageLogo);

        // Sets the field that saveToStatePrefs, onStop and onPause rely on. It must come before
        // every read further down.
        prefs = getActivity().getSharedPreferences("SwitchStates5", Context.MODE_PRIVATE);
        String memberName = prefs.getString("MemberName5", "");
        String memberMobile = prefs.getString("MemberMobile1", "");

        if (memberName == null) {
            showInfoDialog();
        } else {
            memberNameText.setText(memberName);
            memberMobileText.setText(memberMobile);
        }

        // OptionClickListener codes in this method: 0 edit icon, 1 SMS icon, 2 menu icon, 3 save
        // card, 4 morning card, 5 lunch card.
        editImage.setOnClickListener(new OptionClickListener(MealTrackerFragment.this, 0));

        mealBillText = view.findViewById(R.id.mealBillText);
        chefBillText = view.findViewById(R.id.chefBillText);
        electricityBillText = view.findViewById(R.id.electricityBillText);
        wifiBillText = view.findViewById(R.id.wifiBillText);
        houseRentText = view.findViewById(R.id.houseRentText);

        // Restore Meal Bill
        String savedMealBill = prefs.getString("MEAL_BILL_5", "");
        // An empty saved bill leaves the layout's own default text in place. The same rule holds
        // for the four restores below.
        if (!savedMealBill.isEmpty()) {
            mealBillText.setText(savedMealBill);
        }

// Restore Chef's Bill
        String savedChefsBill = prefs.getString("CHEF_BILL_5", "");
        if (!savedChefsBill.isEmpty()) {
            chefBillText.setText(savedChefsBill);
        }

// Restore Electricity Bill
        String savedElectricityBill = prefs.getString("ELEC_BILL_5", "");
        if (!savedElectricityBill.isEmpty()) {
            electricityBillText.setText(savedElectricityBill);
        }

// Restore WiFi Bill
        String savedWiFiBill = prefs.getString("WIFI_BILL_5", "");
        if (!savedWiFiBill.isEmpty()) {
            wifiBillText.setText(savedWiFiBill);
        }

// Restore House Bill
        String savedHouseBill = prefs.getString("HOUSE_BILL_5", "");
        if (!savedHouseBill.isEmpty()) {
            houseRentText.setText(savedHouseBill);
        }

        contentView = view.findViewById(R.id.bdrmlrelative);

        calendarView = new PdfDatabaseHelper(getActivity());
        totalText = view.findViewById(R.id.date46);
        morningCard = view.findViewById(R.id.morningCard);
        lunchCard = view.findViewById(R.id.lunchCard);
        scrollView = view.findViewById(R.id.scroll4);

        // Posting defers the scroll until the ScrollView has been laid out. Scrolling earlier
        // would have no content height to move into. The offset defaults to 0 on first run.
        int scrollY6 = prefs.getInt("scroll_position4", 0);
        scrollView.post(new ScrollRestoreRunnable(this, scrollY6, 6));

        smsImage.setOnClickListener(new OptionClickListener(MealTrackerFragment.this, 1));

        SharedPreferences smsPrefs15 = getActivity().getSharedPreferences("GmailPreferences5", Context.MODE_PRIVATE);
        gmailLinked = smsPrefs15.getBoolean("gmailStatus5", false);

        menuImage.setOnClickListener(new OptionClickListener(MealTrackerFragment.this, 2));

        // Get today's date for dynamic highlighting
        Calendar today = Calendar.getInstance();
        // Day of month, 1-based, compared against each calendar cell below to pick the highlight.
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int currentMonth = today.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based
        int currentYear = today.get(Calendar.YEAR);

        // Set the number of days based on the current month
        int maxDaysInMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= 31; i++) {
            // Ids are looked up by name at run time from "date1".."date31" and "card1".."card31".
            // getIdentifier returns 0 when no resource matches.
            int textViewId = getResources().getIdentifier("date" + i, "id", requireContext().getPackageName());
            int cardViewId = getResources().getIdentifier("card" + i, "id", requireContext().getPackageName());

            TextView textView = view.findViewById(textViewId);
            View cardView = view.findViewById(cardViewId);

            // A day with either view missing is logged and skipped instead of crashing the loop.
            if (textView != null && cardView != null) {
                // Show only the days that belong to the current month
                if (i <= maxDaysInMonth) {
                    // The label is the 1-based month number, a dash and the unpadded day.
                    textView.setText(currentMonth + "-" + i);
                    cardView.setVisibility(View.VISIBLE);

                    // Highlight today's date in red
                    if (i == todayDay) {
                        textView.setTextColor(Color.RED);
                    } else {
                        textView.setTextColor(Color.BLACK);
                    }
                } else {
                    // GONE, unlike INVISIBLE, also removes the card's space from the layout.
                    cardView.setVisibility(View.GONE); // Hide extra days
                }
            } else {
                Log.e("CalendarFragment", "Null View found for TextView or CardView with ID: " + i);
            }
        }

        // Each watcher gets its field's code 0 to 6 in this order: total, name, meal, chef,
        // electricity, WiFi, house.
        totalText.addTextChangedListener(new DebouncedTextWatcher2(MealTrackerFragment.this, 0));
        memberNameText.addTextChangedListener(new DebouncedTextWatcher2(MealTrackerFragment.this, 1));
        mealBillText.addTextChangedListener(new DebouncedTextWatcher2(MealTrackerFragment.this, 2));
        chefBillText.addTextChangedListener(new DebouncedTextWatcher2(MealTrackerFragment.this, 3));
        electricityBillText.addTextChangedListener(new DebouncedTextWatcher2(MealTrackerFragment.this, 4));
        wifiBillText.addTextChangedListener(new DebouncedTextWatcher2(MealTrackerFragment.this, 5));
        houseRentText.addTextChangedListener(new DebouncedTextWatcher2(MealTrackerFragment.this, 6));

        saveCard.setOnClickListener(new OptionClickListener(MealTrackerFragment.this, 3));

        SharedPreferences sharedPref2 = getActivity().getSharedPreferences("SwitchStates5", Context.MODE_PRIVATE);

// Initialize Switches
        for (int i = 0; i < allSwitchIds.length; i++) {
            // mealSwitches[i] follows allSwitchIds[i]. isHalfCountSwitch and the "Switch_"+i keys
            // both depend on that alignment.
            mealSwitches[i] = view.findViewById(allSwitchIds[i]);
        }

        for (int i = 0; i < halfCountIds.length; i++) {
            // halfCountIds has exactly 31 entries, matching billSwitches' length.
            billSwitches[i] = view.findViewById(halfCountIds[i]);
        }

// Restore States
        boolean isTotalReset = prefs.getBoolean("isReset", false);
        // Read before the restore loop because it sets the weight of each half-count switch.
        halfCountMode = prefs.getBoolean("isHalfCount", true);
        total = 0;

        // A pending reset clears all switches and their stored states once and then clears the
        // flag so the next open restores normally.
        if (isTotalReset) {
            for (int i = 0; i < mealSwitches.length; i++) {
                mealSwitches[i].setOn(false);
            }
            total = 0;

            // A single edit clears the flag and writes false for all 93 keys, so the next open
            // restores every switch as off.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isReset", false);
            for (int i = 0; i < mealSwitches.length; i++) {
                editor.putBoolean("Switch_" + i, false);
            }
            editor.apply();
        } else {
            for (int i = 0; i < mealSwitches.length; i++) {
                String key = "Switch_" + i;
                boolean isOn = prefs.getBoolean(key, false);

                // Example: with half-count mode on and switches 0, 1 and 70 saved as on, the total
                // becomes 0.5 + 0.5 + 1 = 2.0.
                if (isOn) {
                    mealSwitches[i].setOn(true);
                    if (isHalfCountSwitch(i)) {
                        total += halfCountMode ? 0.5 : 1;
                    } else if (isFullCountSwitch(i)) {
                        total += 1;
                    } else {
                        total += 1; // Default for regular switches
                    }
                }
            }
        }

        // Shows the float text, for example "2.5", or "3.0" for a whole count.
        totalText.setText(String.valueOf(total));

        for (int i = 0; i < mealSwitches.length; i++) {
            // Each listener gets its switch's index and the same key the restore reads, so a
            // toggle and the next restore agree. All share code 4.
            mealSwitches[i].setOnClickListener(new SwitchClickListener(
                    MealTrackerFragment.this, mealSwitches[i], i,
                    "Switch_" + i, 4
            ));
        }

        morningCard.setOnClickListener(new OptionClickListener(MealTrackerFragment.this, 4));
        lunchCard.setOnClickListener(new OptionClickListener(MealTrackerFragment.this, 5));

        // Runs unconditionally. After the first run it re-applies the saved name and mobile to the
        // header, replacing the values set earlier in this method.
        showInfoDialog();

        return view;
    }

    /**
     * onStop() and onPause() both store the current scroll offset under "scroll_position4", the key read back
     * in onCreateView().
     */
    @Override
    public final void onStop() {
        // Fragment checks mCalled after onStop and throws SuperNotCalledException if it is unset.
        // Setting it here stands in for calling super.onStop().
        mCalled = true;
        // Save scroll position
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the current offset so the next onCreateView can post it back to the ScrollView.
        editor.putInt("scroll_position4", scrollView.getScrollY()); // Save the current scroll position
        editor.apply();
    }

    @Override
    public final void onPause() {
        // Same check as in onStop. Saving on pause as well keeps the offset current when the
        // fragment pauses without stopping.
        mCalled = true;
        // Save scroll position
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("scroll_position4", scrollView.getScrollY()); // Save the current scroll position
        editor.apply();
    }
}
