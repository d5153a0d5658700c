/*
 * Dispatches clicks on a MealCalendarFragment by kind. 0 opens an edit dialog pre-filled with the
 * shown name and mobile, 1 shows a RightMenuFragment dialog, and 2 and 4 open single-choice
 * dialogs for SMS and morning count. 3 copies the on-screen values into preferences, and any other
 * kind asks to confirm turning something off. Choices and confirmations go to
 * SwitchDialogListener, each with its own code, on the same fragment.
 */
package app.billing;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import builder.DialogBuilder;
import alert.AlertDialog2;
import alert.AlertParams;
import util.InputUtils;

public final class SettingsClickListener implements View.OnClickListener{

    /**
     * Values 0 to 4 each pick a branch. Any other value reaches the confirmation dialog in the
     * default branch.
     */
    public final int kind;
    public final MealCalendarFragment fragment;

    public SettingsClickListener(MealCalendarFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0: {
            DialogBuilder builder7 = new DialogBuilder(fragment.getActivity());
            AlertParams params7 = builder7.params;

            params7.title = "Edit Information";

            // Layout
            LinearLayout layout7 = new LinearLayout(fragment.getActivity());
            layout7.setOrientation(LinearLayout.VERTICAL);
            layout7.setPadding(40, 20, 40, 20);

            // Name input
            EditText nameInput7 = new EditText(fragment.getActivity());
            nameInput7.setText(fragment.nameView.getText().toString()); // prefill existing name

            // Mobile input
            EditText mobileInput7 = new EditText(fragment.getActivity());
            mobileInput7.setText(fragment.mobileView.getText().toString()); // prefill existing mobile
            mobileInput7.setInputType(InputType.TYPE_CLASS_PHONE);

            layout7.addView(nameInput7);
            layout7.addView(mobileInput7);

            params7.view = layout7;

            // Save registers no listener. The dialog and both inputs go to DialogShowListener4
            // with code 0, which runs when the dialog is shown.
            builder7.setPositiveButton("Save", null);
            builder7.setNegativeButton("Cancel", new DismissListener(18));

            AlertDialog2 dialog7 = builder7.create();

            dialog7.setOnShowListener(new DialogShowListener4(0, fragment, nameInput7, mobileInput7, dialog7));

            dialog7.show();
        }
        break;

            case 1:
                // A new dialog fragment is created on each click. The tag identifies it in the
                // parent fragment manager.
                RightMenuFragment dialog7 = new RightMenuFragment(fragment);
                dialog7.show(fragment.getParentFragmentManager(), "RightMenuDialogFragment3");
                break;

            case 2:
                DialogBuilder sms = new DialogBuilder(fragment.getActivity());
                sms.params.title = "Select SMS Settings";

                String[] choices7 = {"SMS ON", "SMS OFF"};
                // Example: gmailConnected false preselects row 1, "SMS OFF".
                int selectedIndex7 = !fragment.gmailConnected ? 1 : 0; // 0 = ON, 1 = OFF

                // Row taps go to SwitchDialogListener code 4 and the OK press to code 0.
                sms.setSingleChoiceItems(choices7, selectedIndex7, new SwitchDialogListener(fragment, 4));

                // OK button
                sms.setPositiveButton("OK", new SwitchDialogListener(fragment, 0));

                // Cancel button
                sms.setNegativeButton("Cancel", new DismissListener(15));

                sms.show();
                break;

            case 3:
                String totalValue = InputUtils.textOf(fragment.totalView);
                String nameValue = InputUtils.textOf(fragment.nameView);
                String mealBillValue = InputUtils.textOf(fragment.mealBillView);
                String chefBillValue = InputUtils.textOf(fragment.chefBillView);
                String elecBillValue = InputUtils.textOf(fragment.electricityBillView);
                String wifiBillValue = InputUtils.textOf(fragment.wifiBillView);
                String houseBillValue = InputUtils.textOf(fragment.houseRentView);

                // Only non-empty values are written. Clearing a field on screen therefore keeps
                // the value saved earlier under its key instead of erasing it.
                if (!totalValue.isEmpty()) {
                    fragment.saveMyPrefsString("saved_text601", totalValue);
                }
                if (!nameValue.isEmpty()) {
                    fragment.saveMyPrefsString("name_text602", nameValue);
                }
                if (!mealBillValue.isEmpty()) {
                    fragment.saveMyPrefsString("display_TextView6", mealBillValue);
                }
                if (!chefBillValue.isEmpty()) {
                    fragment.saveMyPrefsString("chefsTex_tView6", chefBillValue);
                }
                if (!elecBillValue.isEmpty()) {
                    fragment.saveMyPrefsString("elecText_View6", elecBillValue);
                }
                if (!wifiBillValue.isEmpty()) {
                    fragment.saveMyPrefsString("wifiText_View6", wifiBillValue);
                }
                if (!houseBillValue.isEmpty()) {
                    fragment.saveMyPrefsString("houseText_View6", houseBillValue);
                }
                break;
            case 4:
                DialogBuilder morningBuilder = new DialogBuilder(fragment.getActivity());
                morningBuilder.params.title = "Set the Morning Count";

                String[] choices9 = {"Want 1 Count in the Morning", "Want Half Count in the Morning"};
                // Example: isHalfCount true preselects row 1, the half-count choice.
                int selectedIndex9 = fragment.isHalfCount ? 1 : 0; // 0 = 1 Count, 1 = Half Count

                // Row taps go to code 1 and OK to code 2, keeping this dialog apart from the SMS
                // dialog's codes.
                morningBuilder.setSingleChoiceItems(choices9, selectedIndex9, new SwitchDialogListener(fragment, 1));

                // OK button
                morningBuilder.setPositiveButton("OK", new SwitchDialogListener(fragment, 2));

                // Cancel button
                morningBuilder.setNegativeButton("Cancel", new DismissListener(16));

                morningBuilder.show();
                break;
            default: {
                    DialogBuilder builder6 = new DialogBuilder(fragment.getActivity());
                    AlertParams params6 = builder6.params;

                    params6.title = "Confirm";
                    // Yes goes to SwitchDialogListener code 3 and No to DismissListener 17.
                    // Because cancelable is false, the user must pick one of the two.
                    params6.message = "Do you really want to turn it off?";

                    // OK button
                    builder6.setPositiveButton("Yes", new SwitchDialogListener(fragment, 3));

                    // Cancel button
                    builder6.setNegativeButton("No", new DismissListener(17));

                    // Make it not cancelable
                    params6.cancelable = false;

                    builder6.show();
                }
        }
    }
}
