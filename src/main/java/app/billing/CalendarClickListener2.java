/*
 * Turns one click into one of six actions on a CalendarFragment, chosen by the action code fixed
 * at construction. Codes 0, 2 and 4 build dialogs through DialogBuilder: an edit form prefilled
 * from the fragment's name and mobile views, and two single-choice dialogs whose starting choice
 * follows a boolean flag on the fragment and whose row picks and OK go to SwitchActionListener
 * with their own codes. Code 1 opens a RightMenuFragment, code 3 passes seven of the fragment's
 * text fields to saveToMyPrefs, and every other code shows a Yes/No confirmation. Each branch
 * reads the fragment afresh when clicked, so it sees the values on screen at that moment.
 */
package app.billing;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import alert.AlertDialog2;
import alert.AlertParams;
import builder.DialogBuilder;
import util.InputUtils;

public final class CalendarClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 4 each have their own case and every other value falls
     * through to the confirmation dialog.
     */
    public final int action;
    /**
     * Fragment whose views and flags each branch reads, and which is handed on to the listeners of
     * the dialogs built here.
     */
    public final CalendarFragment owner;

    public CalendarClickListener2(CalendarFragment fragment, int actionType) {
        this.action = actionType;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CalendarFragment self = owner;

                DialogBuilder builder = new DialogBuilder(self.getActivity());
                AlertParams params = builder.params;
                params.title = "Edit Information";

                LinearLayout layout = new LinearLayout(self.getActivity());

                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(40, 20, 40, 20);

                EditText nameInput = new EditText(self.getActivity());

                // Each input starts with the text the fragment shows at click time, not a stored
                // value.
                nameInput.setText(self.nameText.getText().toString());
                nameInput.setHint("Enter your name.");

                EditText mobileInput = new EditText(self.getActivity());

                mobileInput.setText(self.mobileText.getText().toString());
                mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
                mobileInput.setHint("Enter your mobile number (optional).");

                layout.addView(nameInput);
                layout.addView(mobileInput);
                params.view = layout;

                // Save gets no listener from the builder; both inputs and the dialog go to
                // DialogShowListener6 instead, which setOnShowListener runs when show() displays
                // the dialog.
                builder.setPositiveButton("Save", null);
                builder.setNegativeButton("Cancel", new DismissClickListener(11));

                AlertDialog2 dialog = builder.create();

                // Registered before show() so it is in place when the dialog first appears.
                dialog.setOnShowListener(
                        new DialogShowListener6(0, self, nameInput, mobileInput, dialog));
                dialog.show();
                break;

            case 1:
                CalendarFragment owner1 = owner;
                owner1.getClass();

                RightMenuFragment menuFragment = new RightMenuFragment(owner1);

                // The tag identifies this dialog fragment within the parent fragment manager.
                menuFragment.show(owner1.getParentFragmentManager(), "RightMenuDialogFragment");
                break;

            case 2:
                CalendarFragment owner2 = owner;

                DialogBuilder gmailDialogBuilder = new DialogBuilder(owner2.getActivity());
                AlertParams gmailParams = gmailDialogBuilder.params;

                gmailParams.title = "Select SMS Settings";
                // Starting choice follows gmailConnected: true checks "SMS ON" at index 0, false
                // checks "SMS OFF" at index 1. Picking a row goes to SwitchActionListener code 1
                // and OK to code 2.
                gmailDialogBuilder.setSingleChoiceItems(
                        new String[]{"SMS ON", "SMS OFF"},
                        owner2.gmailConnected ? 0 : 1,
                        new SwitchActionListener(owner2, 1));
                gmailDialogBuilder.setPositiveButton("OK", new SwitchActionListener(owner2, 2));
                gmailDialogBuilder.setNegativeButton("Cancel", new DismissClickListener(10));
                gmailDialogBuilder.show();
                break;

            case 3:
                CalendarFragment owner3 = owner;

                String totalText = InputUtils.textOf(owner3.totalText);
                String nameText = InputUtils.textOf(owner3.nameText);
                String mealBillText = InputUtils.textOf(owner3.mealBillText);
                String chefBillText = InputUtils.textOf(owner3.chefBillText);
                String electricityBillText = InputUtils.textOf(owner3.electricityBillText);
                String wifiBillText = InputUtils.textOf(owner3.wifiBillText);
                String houseRentText = InputUtils.textOf(owner3.houseRentText);

                // Only non-empty fields are written, so a blank field leaves whatever its key held
                // before; e.g. an empty wifi field keeps the old "wifiText_View" value.
                if (!totalText.isEmpty()) {
                    owner3.saveToMyPrefs("saved_text", totalText);
                }

                if (!nameText.isEmpty()) {
                    owner3.saveToMyPrefs("name_text3", nameText);
                }

                if (!mealBillText.isEmpty()) {
                    owner3.saveToMyPrefs("display_TextView", mealBillText);
                }

                if (!chefBillText.isEmpty()) {
                    owner3.saveToMyPrefs("chefsTex_tView", chefBillText);
                }

                if (!electricityBillText.isEmpty()) {
                    owner3.saveToMyPrefs("elecText_View", electricityBillText);
                }

                if (!wifiBillText.isEmpty()) {
                    owner3.saveToMyPrefs("wifiText_View", wifiBillText);
                }

                if (!houseRentText.isEmpty()) {
                    owner3.saveToMyPrefs("houseText_View", houseRentText);
                }
                break;

            case 4:
                CalendarFragment owner4 = owner;

                DialogBuilder dialogBuilder = new DialogBuilder(owner4.getActivity());
                AlertParams dialogParams = dialogBuilder.params;

                dialogParams.title = "Set the Morning Count";
                // The mapping is the reverse of the SMS dialog: halfCountMorning true preselects
                // index 1, the half-count row, and false preselects index 0.
                dialogBuilder.setSingleChoiceItems(
                        new String[]{"Want 1 Count in the Morning", "Want Half Count in the Morning"},
                        owner4.halfCountMorning ? 1 : 0,
                        new SwitchActionListener(owner4, 4));
                dialogBuilder.setPositiveButton("OK", new SwitchActionListener(owner4, 0));
                dialogBuilder.setNegativeButton("Cancel", new DismissClickListener(9));
                dialogBuilder.show();
                break;

            default:
                CalendarFragment owner5 = owner;

                // Any action outside 0 to 4 lands here; Yes goes to SwitchActionListener code 3
                // and No to a DismissClickListener.
                DialogBuilder confirmDialogBuilder = new DialogBuilder(owner5.getActivity());
                AlertParams confirmDialogParams = confirmDialogBuilder.params;

                confirmDialogParams.title = "Confirm";
                confirmDialogParams.message = "Do you really want to turn it off?";
                confirmDialogBuilder.setPositiveButton("Yes", new SwitchActionListener(owner5, 3));
                confirmDialogBuilder.setNegativeButton("No", new DismissClickListener(17));
                confirmDialogParams.cancelable = false;
                confirmDialogBuilder.show();
                break;
        }
    }
}
