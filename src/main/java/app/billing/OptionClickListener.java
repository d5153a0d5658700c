package app.billing;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import alert.AlertDialog2;
import alert.AlertParams;
import builder.DialogBuilder;
import util.InputUtils;

/**
 * Click handler for the tracker screen; the action code chooses the behaviour, from 0 to 4, with
 * any other value going to the turn-off confirmation.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final MealTrackerFragment owner;

    public OptionClickListener(MealTrackerFragment owner, int action) {
        switch (action){
            default:
                this.action=action;
                this.owner=owner;
                break;
        }
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                // Build the edit dialog
                DialogBuilder builder6 = new DialogBuilder(owner.getActivity());
                builder6.params.title = "Edit Information";

                // Create a LinearLayout to hold the name and mobile number fields
                LinearLayout inputLayout = new LinearLayout(owner.getActivity());
                inputLayout.setOrientation(LinearLayout.VERTICAL);
                inputLayout.setPadding(40, 20, 40, 20);

                // Create EditText fields to display current values of name and mobile
                EditText nameInput2 = new EditText(owner.getActivity());
                nameInput2.setText(owner.memberNameText.getText().toString());  // Prefill current name

                EditText mobileInput2 = new EditText(owner.getActivity());
                mobileInput2.setText(owner.memberMobileText.getText().toString());  // Prefill current mobile
                mobileInput2.setInputType(InputType.TYPE_CLASS_PHONE);

                // Add the EditText fields to the layout
                inputLayout.addView(nameInput2);
                inputLayout.addView(mobileInput2);

                // Set the custom view in the dialog
                builder6.params.view = inputLayout;

                // Set positive button
                builder6.setPositiveButton("Save", null);

                // Set negative button to dismiss the dialog
                builder6.setNegativeButton("Cancel", new DismissListener(6));

                // Create and show the dialog
                AlertDialog2 dialog4 = builder6.create();
                final MealTrackerFragment activity=owner;

                // Show the dialog
                dialog4.setOnShowListener(new DialogShowListener3(1, activity, nameInput2,
                        mobileInput2, dialog4));
                dialog4.show();
                break;

            case 1:
                // Initialize and show the DialogFragment
                new RightMenuFragment(owner).show(owner.getParentFragmentManager(), "RightMenuDialogFragment3");
                break;
            case 2:
                // Build the AlertDialog
                DialogBuilder builder8 = new DialogBuilder(owner.getActivity());

                // Set the title of the dialog
                builder8.params.title = "Select SMS Settings";

                // Define the options for the radio buttons (SMS ON and SMS OFF)
                String[] options8 = {"SMS ON", "SMS OFF"};

                // Set the checked radio button based on the current SMS state
                builder8.setSingleChoiceItems(options8, owner.gmailLinked ? 0 : 1,
                        new ActionClickListener3(owner, 2));

                // Add positive button (OK) to apply the selected option
                builder8.setPositiveButton("OK", new ActionClickListener3(owner, 3));

                // Add negative button (Cancel) to dismiss the dialog without applying changes
                builder8.setNegativeButton("Cancel", new DismissListener(8));

                // Show the dialog
                builder8.show();
                break;
            // Writes only non-empty fields, so blanking a field leaves the earlier saved value
            // unchanged.
            case 3:
                // Get values from the editable fields
                String totalCount = InputUtils.textOf(owner.totalText);
                String memberName = InputUtils.textOf(owner.memberNameText);
                String mealBill = InputUtils.textOf(owner.mealBillText);
                String chefBill = InputUtils.textOf(owner.chefBillText);
                String electricityBill = InputUtils.textOf(owner.electricityBillText);
                String wifiBill = InputUtils.textOf(owner.wifiBillText);
                String houseBill = InputUtils.textOf(owner.houseRentText);

                // Save values to SharedPreferences
                if (!totalCount.isEmpty()) {
                    // Keys in MyPrefs are separate from the *_4 keys in SwitchStates4; other
                    // readers must use these exact names.
                    owner.saveToMyPrefs("saved_text501", totalCount);
                }
                if (!memberName.isEmpty()) {
                    owner.saveToMyPrefs("name_text502", memberName);
                }
                if (!mealBill.isEmpty()) {
                    owner.saveToMyPrefs("display_TextView5", mealBill);
                }
                if (!chefBill.isEmpty()) {
                    owner.saveToMyPrefs("chefsTex_tView5", chefBill);
                }
                if (!electricityBill.isEmpty()) {
                    owner.saveToMyPrefs("elecText_View5", electricityBill);
                }
                if (!wifiBill.isEmpty()) {
                    owner.saveToMyPrefs("wifiText_View5", wifiBill);
                }
                if (!houseBill.isEmpty()) {
                    owner.saveToMyPrefs("houseText_View5", houseBill);
                }
                break;

            case 4:
                // Build the AlertDialog
                DialogBuilder builder7 = new DialogBuilder(owner.getActivity());

                // Set the title of the dialog
                builder7.params.title = "Set the Morning Count";

                // Define the options for the radio buttons
                String[] options7 = {"Want 1 Count in the Morning", "Want Half Count in the Morning"};

                // Set the checked radio button based on halfCountMode
                builder7.setSingleChoiceItems(options7, owner.halfCountMode ? 1 : 0,
                        new ActionClickListener3(owner, 0));

                // Add positive button (OK) to apply the selected option
                builder7.setPositiveButton("OK", new ActionClickListener3(owner, 1));

                // Add negative button (Cancel) to dismiss the dialog without applying changes
                builder7.setNegativeButton("Cancel", new DismissListener(7));

                // Show the dialog
                builder7.show();
                break;
            // Covers action 5 and any unknown code.
            default:
                DialogBuilder builder9 = new DialogBuilder(owner.getActivity());

                // Set the dialog title and message
                AlertParams alertParams = builder9.params;
                alertParams.title = "Confirm";
                alertParams.message = "Do you really want to turn it off?";

                // Set positive button (Yes)
                builder9.setPositiveButton("Yes", new ActionClickListener3(owner, 4));

                // Set negative button (No)
                builder9.setNegativeButton("No", new DismissListener(14));

                // Disable dialog dismissal when clicking outside
                alertParams.cancelable = false;

                // Show the dialog
                builder9.show();
                break;
        }
    }
}
