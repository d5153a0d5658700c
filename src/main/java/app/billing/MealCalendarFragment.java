/*
 * Runs a monthly meal sheet: a grid of day cards with three on/off switches per day, five bill
 * fields, and the member's name and mobile, all kept in the "MyAppPreferences" store under keys
 * such as "MEAL_BILL_6" and "Switch_<index>". onCreateView binds the views, restores saved values
 * and switch states, computes the meal total and wires listeners that receive this fragment.
 * updateTotal later recomputes the total from the switches' current states. onResult, called with
 * an option string, opens a dialog to enter one bill, prefilled from storage. The SMS methods hand
 * a fixed message to an SMS app, and onPause and onStop store the scroll position that the next
 * creation restores.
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

import util.InputUtils;
import builder.DialogBuilder;
import alert.AlertParams;
import alert.AlertDialog2;
import tasks.ScrollRestoreRunnable;

public class MealCalendarFragment extends Fragment implements StringCallback {
   public RelativeLayout printView;
   public TextView mealBillView;
   public TextView chefBillView;

   public TextView electricityBillView;
   public TextView wifiBillView;
   public TextView totalView;
   public TextView dateView;
   public TextView mobileView;
   public TextView nameView;
   public TextView houseRentView;
   public CardView morningCard;
   public SharedPreferences prefs;
   public CardView houseCard;
   public CardView saveCard;
   public ScrollView scrollView;

   public ImageView contactImage;
   public PdfDatabaseHelper dbHelper;
   /**
    * morningSwitches and lunchSwitches hold the 31 switches of the first and second id groups,
    * while allSwitches holds all 93 in the order of allSwitchIds.
    */
   public final LabeledSwitch[] morningSwitches = new LabeledSwitch[31];
   public final LabeledSwitch[] lunchSwitches = new LabeledSwitch[31];
   public final LabeledSwitch[] allSwitches = new LabeledSwitch[93];
   public final int[] primarySwitchIds = new int[]{2131296268, 2131296279, 2131296290, 2131296293, 2131296294, 2131296295, 2131296296, 2131296297, 2131296298, 2131296269, 2131296270, 2131296271, 2131296272, 2131296273, 2131296274, 2131296275, 2131296276, 2131296277, 2131296278, 2131296280, 2131296281, 2131296282, 2131296283, 2131296284, 2131296285, 2131296286, 2131296287, 2131296288, 2131296289, 2131296291, 2131296292};
   public final int[] secondarySwitchIds = new int[]{2131296924, 2131296935, 2131296946, 2131296949, 2131296950, 2131296951, 2131296952, 2131296953, 2131296954, 2131296925, 2131296926, 2131296927, 2131296928, 2131296929, 2131296930, 2131296931, 2131296932, 2131296933, 2131296934, 2131296936, 2131296937, 2131296938, 2131296939, 2131296940, 2131296941, 2131296942, 2131296943, 2131296944, 2131296945, 2131296947, 2131296948};
   /**
    * allSwitchIds is the first group, then the second group in the same order, then a third group
    * of 31. As a result, index 0 to 30 is primary, 31 to 61 is secondary and 62 to 92 is neither.
    */
   public final int[] allSwitchIds = new int[]{2131296268, 2131296279, 2131296290, 2131296293, 2131296294, 2131296295, 2131296296, 2131296297, 2131296298, 2131296269, 2131296270, 2131296271, 2131296272, 2131296273, 2131296274, 2131296275, 2131296276, 2131296277, 2131296278, 2131296280, 2131296281, 2131296282, 2131296283, 2131296284, 2131296285, 2131296286, 2131296287, 2131296288, 2131296289, 2131296291, 2131296292, 2131296924, 2131296935, 2131296946, 2131296949, 2131296950, 2131296951, 2131296952, 2131296953, 2131296954, 2131296925, 2131296926, 2131296927, 2131296928, 2131296929, 2131296930, 2131296931, 2131296932, 2131296933, 2131296934, 2131296936, 2131296937, 2131296938, 2131296939, 2131296940, 2131296941, 2131296942, 2131296943, 2131296944, 2131296945, 2131296947, 2131296948, 2131296956, 2131296967, 2131296978, 2131296981, 2131296982, 2131296983, 2131296984, 2131296985, 2131296986, 2131296957, 2131296958, 2131296959, 2131296960, 2131296961, 2131296962, 2131296963, 2131296964, 2131296965, 2131296966, 2131296968, 2131296969, 2131296970, 2131296971, 2131296972, 2131296973, 2131296974, 2131296975, 2131296976, 2131296977, 2131296979, 2131296980};
   /**
    * Weighted count of the switches that are on, shown in totalView; it is rebuilt on creation and
    * by updateTotal.
    */
   public float mealTotal = 0.0F;
   /**
    * Loaded from "isHalfCount" on creation. When true, a first-group switch adds 0.5 during
    * restore; otherwise it adds 1.0.
    */
   public boolean isHalfCount = true;
   public final Handler handler = new Handler();
   public Runnable pendingRunnable;
   public ImageView profileImage;
   public ImageView gmailImage;
   public boolean gmailConnected = false;

   public MealCalendarFragment() {
      new HashMap<>();
   }

   public final void updateTotal(float mealValue) {
      // Starting from zero means the sum reflects only the switches now on. Example: with
      // mealValue 0.5, three first-group, two second-group and one third-group switch on give 1.5
      // + 2 + 1 = 4.5. allSwitches must already be filled by onCreateView.
      this.mealTotal = 0.0F;

      // Switches of the first group count with the given weight, every other switch counts as one meal.
      for(int i = 0; i < this.allSwitches.length; ++i) {
         if (this.allSwitches[i].isOn()) {
            if (this.isPrimaryMealSwitch(i)) {
               this.mealTotal += mealValue;
            } else if (this.isSecondaryMealSwitch(i)) {
               this.mealTotal += 1.0F;
            } else {
               this.mealTotal += 1.0F;
            }
         }
      }

      // String.valueOf on a float always shows a decimal, for example "4.5" or "6.0".
      this.totalView.setText(String.valueOf(this.mealTotal));
   }

   /**
    * Maps an index in allSwitches to its id and scans the 31 second-group ids. An index outside 0
    * to 92 throws ArrayIndexOutOfBoundsException.
    */
   public final boolean isSecondaryMealSwitch(int index) {
      int primaryId = this.allSwitchIds[index];
      int[] ids = this.secondarySwitchIds;
      int count = ids.length;

      for(int j = 0; j < count; ++j) {
         int id = ids[j];
         if (id == primaryId) {
            return true;
         }
      }

      return false;
   }

   /**
    * Same scan against the first-group ids. The groups share no id, so at most one of the two
    * checks is true for a given index.
    */
   public final boolean isPrimaryMealSwitch(int index) {
      int primaryId = this.allSwitchIds[index];
      int[] ids = this.primarySwitchIds;
      int count = ids.length;

      for(int j = 0; j < count; ++j) {
         int id = ids[j];
         if (id == primaryId) {
            return true;
         }
      }

      return false;
   }

   /**
    * Writes to the separate "MyPrefs" store, not to the "MyAppPreferences" store held in prefs
    * that this fragment reads from.
    */
   public final void saveMyPrefsString(String key, String value) {
      SharedPreferences prefs = this.getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(key, value);
      editor.apply();
   }

   /**
    * Writes into prefs, which is set only in onCreateView, so calling this before the view is
    * created throws a NullPointerException.
    */
   public final void saveAppString(String key, String value) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString(key, value);
      editor.apply();
   }

   /**
    * With an empty number only a toast appears. Otherwise an ACTION_VIEW intent on an "smsto:" URI
    * opens an SMS app with the body prefilled; if no activity can handle it, the exception is
    * caught and a toast is shown. The other two SMS methods differ only in the body text.
    */
   public final void sendMorningSms() {
      String recipient = InputUtils.textOf(this.mobileView);
      if (recipient.isEmpty()) {
         Toast.makeText(this.getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT ).show();
      } else {
         Intent smsIntent = new Intent("android.intent.action.VIEW");
         smsIntent.setData(Uri.parse("smsto:" + recipient));
         smsIntent.putExtra("sms_body", "Your morning meal count has been recorded.");

         try {
            this.startActivity(smsIntent);
         } catch (Exception e) {
            Toast.makeText(this.getActivity(), "SMS app not found!", Toast.LENGTH_SHORT ).show();
         }
      }

   }

   public final void sendDinnerSms() {
      String recipient = InputUtils.textOf(this.mobileView);
      if (recipient.isEmpty()) {
         Toast.makeText(this.getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT ).show();
      } else {
         Intent smsIntent = new Intent("android.intent.action.VIEW");
         smsIntent.setData(Uri.parse("smsto:" + recipient));
         smsIntent.putExtra("sms_body", "Your dinner count has been recorded.");

         try {
            this.startActivity(smsIntent);
         } catch (Exception e) {
            Toast.makeText(this.getActivity(), "SMS app not found!", Toast.LENGTH_SHORT ).show();
         }
      }

   }

   public final void sendLunchSms() {
      String recipient = InputUtils.textOf(this.mobileView);
      if (recipient.isEmpty()) {
         Toast.makeText(this.getActivity(), "Please enter the recipient's mobile number!", Toast.LENGTH_SHORT ).show();
      } else {
         Intent smsIntent = new Intent("android.intent.action.VIEW");
         smsIntent.setData(Uri.parse("smsto:" + recipient));
         smsIntent.putExtra("sms_body", "Your lunch count has been recorded.");

         try {
            this.startActivity(smsIntent);
         } catch (Exception e) {
            Toast.makeText(this.getActivity(), "SMS app not found!", Toast.LENGTH_SHORT ).show();
         }
      }

   }

   /**
    * Each option builds a number-only input dialog and hands the field to BillSaveListener with a
    * per-bill code: Option1 meal 3, Option2 chef 0, Option3 electricity 1, Option4 WiFi 2, Option5
    * house rent 4. Cancel gets DismissListener codes 22, 19, 20, 21 and 23 in the same order. Any
    * other string does nothing, and prefs must already be loaded by onCreateView.
    */
   @Override
   public final void onResult(String option) {
      DialogBuilder builder;
      AlertParams params;
      EditText editText;
      switch (option) {
         case "Option1":
            builder = new DialogBuilder(this.getActivity());
            params = builder.params;
            params.message = "Please enter your Meal Bill.";
            editText = new EditText(this.getActivity());
            editText.setHint("Meal Bill_6");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Prefills the stored value, or empty text when none, so the dialog shows the last
            // saved bill for editing.
            editText.setText(prefs.getString("MEAL_BILL_6", ""));
            params.view = editText;
            builder.setPositiveButton("Save", new BillSaveListener(this, editText, 3));
            builder.setNegativeButton("Cancel", new DismissListener(22));
            builder.show();
            Toast.makeText(this.getActivity(), "Option 1 Selected!", Toast.LENGTH_SHORT ).show();
            break;
         case "Option2":
            builder = new DialogBuilder(this.getActivity());
            params = builder.params;
            params.message = "write your Chef's Bill.";
            editText = new EditText(this.getActivity());
            editText.setHint("Chef's Bill_6");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setText(prefs.getString("CHEF_BILL_6", ""));
            params.view = editText;
            builder.setPositiveButton("Save", new BillSaveListener(this, editText, 0));
            builder.setNegativeButton("Cancel", new DismissListener(19));
            builder.show();
            Toast.makeText(this.getActivity(), "Option 2 Selected!", Toast.LENGTH_SHORT ).show();
            break;
         case "Option3":
            builder = new DialogBuilder(this.getActivity());
            params = builder.params;
            params.message = "write your Electricity Bill.";
            editText = new EditText(this.getActivity());
            editText.setHint("Electricity Bill_6");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setText(prefs.getString("ELEC_BILL_6", ""));
            params.view = editText;
            builder.setPositiveButton("Save", new BillSaveListener(this, editText, 1));
            builder.setNegativeButton("Cancel", new DismissListener(20));
            builder.show();
            Toast.makeText(this.getActivity(), "Option 3 Selected!", Toast.LENGTH_SHORT ).show();
            break;
         case "Option4":
            builder = new DialogBuilder(this.getActivity());
            params = builder.params;
            params.message = "write your WiFi Bill";
            editText = new EditText(this.getActivity());
            editText.setHint("WiFi Bill_6");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setText(prefs.getString("WIFI_BILL_6", ""));
            params.view = editText;
            builder.setPositiveButton("Save", new BillSaveListener(this, editText, 2));
            builder.setNegativeButton("Cancel", new DismissListener(21));
            builder.show();
            Toast.makeText(this.getActivity(), "Option 4 Selected!", Toast.LENGTH_SHORT ).show();
            break;
         case "Option5":
            builder = new DialogBuilder(this.getActivity());
            params = builder.params;
            params.message = "write your House Rent.";
            editText = new EditText(this.getActivity());
            editText.setHint("House Rent_6");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setText(prefs.getString("HOUSE_BILL_6", ""));
            params.view = editText;
            builder.setPositiveButton("Save", new BillSaveListener(this, editText, 4));
            builder.setNegativeButton("Cancel", new DismissListener(23));
            builder.show();
            Toast.makeText(this.getActivity(), "Option 5 Selected!", Toast.LENGTH_SHORT ).show();
      }

   }

   /**
    * Order matters: prefs is loaded before any saved value is read, and every switch is bound
    * before saved states are applied and the total computed.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      DialogBuilder builder;
      View view = inflater.inflate(2131492923, container, false);
      this.saveCard = (CardView)view.findViewById(2131296398);
      this.profileImage = (ImageView)view.findViewById(2131296895);
      TextView dailyTotalView = (TextView)view.findViewById(2131296750);
      TextView dailyTemplate = (TextView)view.findViewById(2131296367);
      TextView peopleTemplate = (TextView)view.findViewById(2131296791);
      this.mobileView = (TextView)view.findViewById(2131296729);
      this.nameView = (TextView)view.findViewById(2131296733);
      this.contactImage = (ImageView)view.findViewById(2131296552);
      this.dateView = (TextView)view.findViewById(2131296477);
      Calendar calendar = Calendar.getInstance();
      // The label shows the two-digit day, the full month name and the year in the device locale.
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
      String currentDate = dateFormat.format(calendar.getTime());
      this.dateView.setText(currentDate);
      this.gmailImage = (ImageView)view.findViewById(2131296540);
      this.prefs = this.getActivity().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
      // A saved name means setup is done, so name and mobile (empty by default) are shown
      // directly.
      String memberName = this.prefs.getString("MemberName6", null);
      String mobile = this.prefs.getString("MemberMobile6", "");
      if (memberName != null) {
         this.nameView.setText(memberName);
         this.mobileView.setText(mobile);
      } else {
         this.prefs = this.getActivity().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
         // isFirstTime6 defaults to true, so with no saved name the setup dialog keeps appearing
         // until that flag is stored as false.
         boolean isFirstTime = this.prefs.getBoolean("isFirstTime6", true);
         if (isFirstTime) {
            builder = new DialogBuilder(this.getActivity());
            AlertParams params = builder.params;
            params.message = "Enter your information.";
            LinearLayout layout = new LinearLayout(this.getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(40, 20, 40, 20);
            EditText nameField = new EditText(this.getActivity());
            nameField.setHint("Enter your name.");
            EditText mobileField = new EditText(this.getActivity());
            mobileField.setHint("Enter your mobile number (optional).");
            mobileField.setInputType(InputType.TYPE_CLASS_PHONE);
            layout.addView(nameField);
            layout.addView(mobileField);
            params.view = layout;
            // OK gets no click listener here. The non-cancelable dialog is instead passed with
            // both fields to a show listener that runs once it is displayed.
            builder.setPositiveButton("OK", null);
            params.cancelable = false;
            AlertDialog2 dialog = builder.create();
            dialog.setOnShowListener(new DialogShowListener4(1, this, nameField, mobileField, dialog));
            dialog.show();
         } else {
            // Reached only when setup was marked done but no name is stored; each value is shown
            // only if present.
            String savedName = this.prefs.getString("MemberName6", (String)null);
            String savedMobile = this.prefs.getString("MemberMobile6", (String)null);
            if (savedName != null) {
               this.nameView.setText(savedName);
            }

            if (savedMobile != null) {
               this.mobileView.setText(savedMobile);
            }
         }
      }

      this.contactImage.setOnClickListener(new SettingsClickListener(this, 0));
      this.mealBillView = (TextView)view.findViewById(2131296530);
      this.chefBillView = (TextView)view.findViewById(2131296450);
      this.electricityBillView = (TextView)view.findViewById(2131296556);
      this.wifiBillView = (TextView)view.findViewById(2131297075);
      this.houseRentView = (TextView)view.findViewById(2131296634);
      // Each bill view gets its saved text only when non-empty, so the layout's own text stays
      // when nothing was saved.
      String savedMealBill = this.prefs.getString("MEAL_BILL_6", "");
      if (!savedMealBill.isEmpty()) {
         this.mealBillView.setText(savedMealBill);
      }

      String savedChefBill = this.prefs.getString("CHEF_BILL_6", "");
      if (!savedChefBill.isEmpty()) {
         this.chefBillView.setText(savedChefBill);
      }

      String savedEleBill = this.prefs.getString("ELEC_BILL_6", "");
      if (!savedEleBill.isEmpty()) {
         this.electricityBillView.setText(savedEleBill);
      }

      String savedWifiBill = this.prefs.getString("WIFI_BILL_6", "");
      if (!savedWifiBill.isEmpty()) {
         this.wifiBillView.setText(savedWifiBill);
      }

      String savedhouseBill = this.prefs.getString("HOUSE_BILL_6", "");
      if (!savedhouseBill.isEmpty()) {
         this.houseRentView.setText(savedhouseBill);
      }

      this.printView = (RelativeLayout)view.findViewById(2131296730);
      this.dbHelper = new PdfDatabaseHelper(this.getActivity());
      this.totalView = (TextView)view.findViewById(2131296955);
      this.morningCard = (CardView)view.findViewById(2131296341);
      this.houseCard = (CardView)view.findViewById(2131296457);
      this.scrollView = (ScrollView)view.findViewById(2131296870);
      // The saved offset (0 when none) is applied through post, so it runs after creation returns
      // and the ScrollView has been laid out and can scroll.
      int savedScrollPosition = this.prefs.getInt("scroll_position6", 0);
      this.scrollView.post(new ScrollRestoreRunnable(this, savedScrollPosition, 7));
      this.gmailImage.setOnClickListener(new SettingsClickListener(this, 1));
      SharedPreferences gmailPrefs = this.getActivity().getSharedPreferences("GmailPreferences6", Context.MODE_PRIVATE);
      // Defaults to false when nothing was stored.
      this.gmailConnected = gmailPrefs.getBoolean("gmailStatus6", false);
      this.profileImage.setOnClickListener(new SettingsClickListener(this, 2));
      Calendar calendar1 = Calendar.getInstance();
      // Calendar fields: 5 is DAY_OF_MONTH, 2 is MONTH counted from 0 (hence the +1), and 1 is
      // YEAR.
      int currentDay = calendar1.get(5);
      int currentMonth = calendar1.get(2) + 1;
      int currentYear = calendar1.get(1);
      // The actual number of days in the current month, 28 to 31.
      int daysInMonth = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);

      // Views "date1".."date31" and "card1".."card31" are found by resource name. Days up to the
      // month length get a label such as "2-14" for the 14th of February and stay visible, with
      // today in red. Later days are hidden, so in a 30-day month only card 31 is GONE.
      for(int i = 1; i <= 31; ++i) {
         int dateTextViewId = this.getResources().getIdentifier(InputUtils.join("date", i), "id", this.requireContext().getPackageName());
         int cardId = this.getResources().getIdentifier(InputUtils.join("card", i), "id", this.requireContext().getPackageName());
         TextView dateTextView = (TextView)view.findViewById(dateTextViewId);
         View dateCard = view.findViewById(cardId);
            if (dateTextView != null && dateCard != null) {
               if (i <= daysInMonth) {
                  String dateString = currentMonth + "-" + i;
                  dateTextView.setText(dateString);
                  dateCard.setVisibility(View.VISIBLE);
                  if (i == currentDay) {
                     dateTextView.setTextColor(Color.RED);
                  } else {
                     dateTextView.setTextColor(Color.BLACK);
                  }
               } else {
                  dateCard.setVisibility(View.GONE);
               }
            } else {
               // A missing view is logged and that day skipped instead of failing.
               Log.e("CalendarFragment", "Null View found for TextView or CardView with ID: " + i);
            }
      }

      // Each watcher is built with its own code, 0 to 6, one per watched field.
      this.totalView.addTextChangedListener(new AmountTextWatcher(this, 0));
      this.nameView.addTextChangedListener(new AmountTextWatcher(this, 1));
      this.mealBillView.addTextChangedListener(new AmountTextWatcher(this, 2));
      this.chefBillView.addTextChangedListener(new AmountTextWatcher(this, 3));
      this.electricityBillView.addTextChangedListener(new AmountTextWatcher(this, 4));
      this.wifiBillView.addTextChangedListener(new AmountTextWatcher(this, 5));
      this.houseRentView.addTextChangedListener(new AmountTextWatcher(this, 6));
      this.saveCard.setOnClickListener(new SettingsClickListener(this, 3));
      this.getActivity().getSharedPreferences("SwitchStates6", Context.MODE_PRIVATE);

      int i;
      // The same switch object ends up both in allSwitches and in morningSwitches or
      // lunchSwitches, because allSwitchIds repeats the first two groups.
      for(i = 0; i < this.allSwitchIds.length; ++i) {
         this.allSwitches[i] = (LabeledSwitch)view.findViewById(this.allSwitchIds[i]);
      }

      for(i = 0; i < this.primarySwitchIds.length; ++i) {
         LabeledSwitch lunchSwitch = (LabeledSwitch)view.findViewById(this.primarySwitchIds[i]);
         this.morningSwitches[i] = lunchSwitch;
      }

      for(i = 0; i < this.secondarySwitchIds.length; ++i) {
         LabeledSwitch dinnerSwitch = (LabeledSwitch)view.findViewById(this.secondarySwitchIds[i]);
         this.lunchSwitches[i] = dinnerSwitch;
      }

      // A pending reset clears every switch and its saved "Switch_" key once and drops the flag,
      // so the next creation restores saved states again.
      boolean isReset = this.prefs.getBoolean("isReset", false);
      // Defaults to true, so a first-group switch counts 0.5 unless "isHalfCount" was stored as
      // false.
      this.isHalfCount = this.prefs.getBoolean("isHalfCount", true);
      this.mealTotal = 0.0F;
      int index;
      if (isReset) {
         for(index = 0; index < this.allSwitches.length; ++index) {
            this.allSwitches[index].setOn(false);
         }

         this.mealTotal = 0.0F;
         SharedPreferences.Editor editor = this.prefs.edit();
         editor.putBoolean("isReset", false);
         for(index = 0; index < this.allSwitches.length; ++index) {
            // Keys run from "Switch_0" to "Switch_92", matching positions in allSwitches.
            editor.putBoolean(InputUtils.join("Switch_", index), false);
         }
         editor.apply();
      } else {
         for(index = 0; index < this.allSwitches.length; ++index) {
            String key = InputUtils.join("Switch_", index);
            // A missing key counts as off.
            boolean isOn = this.prefs.getBoolean(key, false);
            if (isOn) {
               this.allSwitches[index].setOn(true);
               if (this.isPrimaryMealSwitch(index)) {
                  // Example: with half count on, four first-group and two second-group switches
                  // stored on give 4 × 0.5 + 2 = 4.0.
                  this.mealTotal = (float)((double)this.mealTotal + (this.isHalfCount ? 0.5 : 1.0));
               } else if (this.isSecondaryMealSwitch(index)) {
                  this.mealTotal += 1.0F;
               } else {
                  this.mealTotal += 1.0F;
               }
            }
         }
      }

      this.totalView.setText(String.valueOf(this.mealTotal));

      // Listeners are attached only after restoring states. Each gets the switch, its index and
      // the same "Switch_" key this method reads and the reset clears.
      for(index = 0; index < this.allSwitches.length; ++index) {
         LabeledSwitch switchView = this.allSwitches[index];
         String prefKey = InputUtils.join("Switch_", index);
         switchView.setOnClickListener(new SwitchClickListener(this, switchView, index, prefKey, 5));
      }

      this.morningCard.setOnClickListener(new SettingsClickListener(this, 4));
      this.houseCard.setOnClickListener(new SettingsClickListener(this, 5));
      return view;
   }

   @Override
   public final void onStop() {
      // Marks the callback as completed; Fragment checks this flag after calling onStop and throws
      // SuperNotCalledException if it is false.
      this.mCalled = true;
      SharedPreferences.Editor editor = this.prefs.edit();
      // The scroll offset is stored under the key onCreateView reads. prefs and scrollView must
      // have been set by onCreateView.
      editor.putInt("scroll_position6", this.scrollView.getScrollY());
      editor.apply();
   }

   @Override
   public final void onPause() {
      // Pause runs before stop, so when both run, the offset written on stop is the one kept.
      this.mCalled = true;
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putInt("scroll_position6", this.scrollView.getScrollY());
      editor.apply();
   }
}
