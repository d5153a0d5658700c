/*
 * Shows a list of named bazar amounts kept as a JSON array in the "MyPreferences" store, together
 * with their running total. onCreateView binds the add button, the total label and the clear
 * button. loadBazarItems then reads the stored array into two parallel lists, sums the amounts and
 * rebuilds one clickable row per item. saveBazarItems writes those lists and the total back, and
 * showEditItemDialog opens a prefilled edit dialog for a single row. The lists, the total field
 * and the views are shared by these methods and by the listener objects that receive this
 * fragment.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import actions.DelayedAction;
import builder.DialogBuilder;
import alert.AlertParams;
import listeners.TotalTextWatcher;
import listeners.ButtonClickListener;

public class BillListFragment extends Fragment {
   /**
    * itemNames and itemAmounts are parallel: entry i of each describes the same item. Both must be
    * changed together and keep equal length, because saving reads itemAmounts by the index of
    * itemNames.
    */
   public final ArrayList<String> itemNames = new ArrayList<>();
   public final ArrayList<Integer> itemAmounts = new ArrayList<>();
   public FloatingActionButton addButton;
   public TextView totalView;
   public Button clearButton;
   public DelayedAction itemCounter;
   /**
    * Sum of itemAmounts. loadBazarItems resets and rebuilds it, and saveBazarItems stores it under
    * "totalSum" as is, without summing again.
    */
   public int bazarTotal = 0;
   public final Handler handler = new Handler();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131492916, container, false);
      this.addButton = (FloatingActionButton)view.findViewById(2131296571);
      this.totalView = (TextView)view.findViewById(2131297041);
      this.clearButton = (Button)view.findViewById(2131296396);
      // Loading must come after the total view is bound, because loadBazarItems writes the total
      // into it.
      this.loadBazarItems(view);
      this.addButton.setOnClickListener(new ActionClickListener4(this, 0, view));
      this.totalView.addTextChangedListener(new TotalTextWatcher(1, this));
      this.clearButton.setOnClickListener(new ButtonClickListener(3, this));
      return view;
   }

   public final void loadBazarItems(View view) {
      SharedPreferences mySharedPref12 = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
      // Clearing first makes the method safe to call again after edits, since the lists and total
      // are rebuilt from storage rather than appended to.
      this.itemNames.clear();
      this.itemAmounts.clear();
      this.bazarTotal = 0;
      String savedData = mySharedPref12.getString("bazar_data", "");
      // With no stored data the lists stay empty and the total shows 0.
      if (!savedData.isEmpty()) {
         try {
            JSONArray jsonArray1 = new JSONArray(savedData);

            for(int i = 0; i < jsonArray1.length(); ++i) {
               JSONObject jsonObject = jsonArray1.getJSONObject(i);
               String name = jsonObject.getString("name");
               int amount = jsonObject.getInt("amount");
               this.itemNames.add(name);
               this.itemAmounts.add(amount);
               this.bazarTotal += amount;
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      this.totalView.setText(String.valueOf(this.bazarTotal));
      // Rows are rebuilt only when the container exists in the given view; the total is set either
      // way.
      ViewGroup linearLayout = (ViewGroup)view.findViewById(2131296800);
      if (linearLayout != null) {
         linearLayout.removeAllViews();

         for(int i = 0; i < this.itemAmounts.size(); ++i) {
            int amount = (Integer)this.itemAmounts.get(i);
            String name = (String)this.itemNames.get(i);
            // The date is formatted from the current time at each load, so every row shows the day
            // of loading rather than a stored date.
            String timestamp = (new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())).format(new Date());
            String itemInfo = name + ": " + amount + " Tk, date: " + timestamp;
            TextView textView = new TextView(this.getActivity());
            textView.setText(itemInfo);
            textView.setTextSize(20.0F);
            // Padding is 5 pixels on each side. The margins below are 10 vertical and 20
            // horizontal, with width matching the parent (-1) and height wrapping the content
            // (-2).
            int padding = 2 * 2 + 1;
            textView.setPadding(padding, padding, padding, padding);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
            int margin = 2 * 5;
            int col = margin * 2;
            params.setMargins(col, margin, col, margin);
            textView.setLayoutParams(params);
            // Each row's listeners receive its list index i, which matches the position in both
            // lists only until they are changed and the rows rebuilt.
            textView.setOnClickListener(new ItemClickListener(this, i, 0));
            textView.setOnLongClickListener(new DeleteItemLongClickListener(this, i));
            linearLayout.addView(textView);
         }
      }

   }

   /**
    * Writes the whole list as one JSON array, such as [{"name":"Rice","amount":120}], under
    * "bazar_data", the format loadBazarItems parses. An entry that fails to serialize is skipped.
    */
   public final void saveBazarItems() {
      SharedPreferences mySharedPref12 = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = mySharedPref12.edit();
      JSONArray jsonArray = new JSONArray();

      for(int i = 0; i < this.itemNames.size(); ++i) {
         JSONObject jsonObject = new JSONObject();

         try {
            jsonObject.put("name", this.itemNames.get(i));
            jsonObject.put("amount", this.itemAmounts.get(i));
            jsonArray.put(jsonObject);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      editor.putString("bazar_data", jsonArray.toString());
      editor.putInt("totalSum", this.bazarTotal);
      // apply updates the in-memory preferences at once and writes them to disk in the background.
      editor.apply();
   }

   public final void showEditItemDialog(int index, int currentAmount, String currentItem) {
      View dialogView = LayoutInflater.from(this.getActivity()).inflate(2131492914, (ViewGroup)null);
      EditText editItemName = (EditText)dialogView.findViewById(2131296652);
      EditText editItemAmount = (EditText)dialogView.findViewById(2131296651);
      editItemName.setText(currentItem);
      editItemAmount.setText(String.valueOf(currentAmount));
      DialogBuilder builder = new DialogBuilder(this.getActivity());
      AlertParams params = builder.params;
      params.message = "Edit item";
      params.view = dialogView;
      // The Update listener gets both fields, the old amount and the index, so it can target that
      // one entry.
      builder.setPositiveButton("Update", new EditItemListener(this, editItemName, editItemAmount, currentAmount, index));
      builder.setNegativeButton("Cancel", null);
      builder.show();
   }
}
