/*
 * Handles taps on the billing calendar screen's controls. Each instance is bound at construction
 * to one CalendarFragment2 and an action code that picks what the tap does. Codes 0, 2, 4 and the
 * default build dialogs whose buttons pass work on to DialogClickListener, DismissClickListener or
 * DialogShowListener5. Code 1 opens the right-side bottom sheet menu, and code 3 copies the
 * fragment's bill fields into preferences. The fragment is the shared state: dialogs read its text
 * views and flags when they open, and the listeners they create write back to it.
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

public final class ActionClickListener6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 4 have their own cases, and any other value falls
     * through to the turn-off confirmation.
     */
    public final int action;
    /**
     * Fragment whose views, flags and preference helpers every branch reads or writes; it is also
     * handed to the listeners each dialog creates.
     */
    public final CalendarFragment2 owner;

    public ActionClickListener6(CalendarFragment2 calendarFragment2, int action) {
        this.action = action;
        this.owner = calendarFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CalendarFragment2 editFragment = this.owner;
                // The alert parameters are reached through field params of the builder and cast, so
                // title, view and cancelable flag are set on that object, not through builder
                // calls.
                DialogBuilder editBuilder = new DialogBuilder(editFragment.getActivity());
                AlertParams alertParams = editBuilder.params;
                alertParams.title = "Edit Information";
                LinearLayout linearLayout = new LinearLayout(editFragment.getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(40, 20, 40, 20);
                EditText editText = new EditText(editFragment.getActivity());
                // Both inputs start with the values currently shown on the fragment, so Save edits
                // the existing values rather than starting from blank.
                editText.setText(editFragment.nameText.getText().toString());
                editText.setHint("Enter your name.");
                EditText editText2 = new EditText(editFragment.getActivity());
                editText2.setText(editFragment.mobileText.getText().toString());
                editText2.setInputType(InputType.TYPE_CLASS_PHONE);
                editText2.setHint("Enter your mobile number (optional).");
                linearLayout.addView(editText);
                linearLayout.addView(editText2);
                alertParams.view = linearLayout;
                // No listener is passed here; DialogShowListener5 attaches the Save behaviour to
                // the positive button once the dialog is shown.
                editBuilder.setPositiveButton("Save", null);
                editBuilder.setNegativeButton("Cancel", new DismissClickListener(8));
                AlertDialog2 editDialog = editBuilder.create();
                // Show-listener code 1 turns both button texts black and wires Save to
                // MemberSaveListener3 with these two inputs and this dialog.
                editDialog.setOnShowListener(new DialogShowListener5(1, this.owner, editText, editText2, editDialog));
                editDialog.show();
                break;
            case 1:
                CalendarFragment2 menuFragment = this.owner;
                // The fragment itself is passed as the menu's StringCallback, which the
                // RightMenuFragment constructor requires.
                new RightMenuFragment(menuFragment).show(menuFragment.getParentFragmentManager(), "RightMenuDialogFragment1");
                break;
            case 2:
                CalendarFragment2 smsFragment = this.owner;
                DialogBuilder smsBuilder = new DialogBuilder(smsFragment.getActivity());
                smsBuilder.params.title = "Select SMS Settings";
                // Preselects SMS ON (index 0) when gmailStatus is true and SMS OFF (index 1)
                // otherwise. Picking an item updates and stores gmailStatus at once, while OK only
                // shows a toast.
                smsBuilder.setSingleChoiceItems(new String[]{"SMS ON", "SMS OFF"}, !smsFragment.gmailStatus ? 1 : 0, new DialogClickListener(smsFragment, 1));
                smsBuilder.setPositiveButton("OK", new DialogClickListener(smsFragment, 2));
                smsBuilder.setNegativeButton("Cancel", new DismissClickListener(1));
                smsBuilder.show();
                break;
            case 3:
                CalendarFragment2 saveFragment = this.owner;
                // All seven fields are read through InputUtils.textOf before any preference is
                // written.
                String total = InputUtils.textOf(saveFragment.totalText);
                String name = InputUtils.textOf(saveFragment.nameText);
                String mealBill = InputUtils.textOf(saveFragment.mealBillText);
                String chefBill = InputUtils.textOf(saveFragment.chefBillText);
                String electricityBill = InputUtils.textOf(saveFragment.electricityBillText);
                String wifiBill = InputUtils.textOf(saveFragment.wifiBillText);
                String houseRent = InputUtils.textOf(saveFragment.houseRentText);
                // Empty fields are skipped, so a blank field keeps its earlier stored value
                // instead of being overwritten with an empty string. For example, with only the
                // name filled in, only name_text102 is written.
                if (!total.isEmpty()) {
                    saveFragment.saveMyPref("saved_text101", total);
                }
                if (!name.isEmpty()) {
                    saveFragment.saveMyPref("name_text102", name);
                }
                if (!mealBill.isEmpty()) {
                    saveFragment.saveMyPref("display_TextView1", mealBill);
                }
                if (!chefBill.isEmpty()) {
                    saveFragment.saveMyPref("chefsTex_tView1", chefBill);
                }
                if (!electricityBill.isEmpty()) {
                    saveFragment.saveMyPref("elecText_View1", electricityBill);
                }
                if (!wifiBill.isEmpty()) {
                    saveFragment.saveMyPref("wifiText_View1", wifiBill);
                }
                if (!houseRent.isEmpty()) {
                    saveFragment.saveMyPref("houseText_View1", houseRent);
                }
                break;
            case 4:
                CalendarFragment2 countFragment = this.owner;
                DialogBuilder countBuilder = new DialogBuilder(countFragment.getActivity());
                countBuilder.params.title = "Set the Morning Count";
                // Preselection follows isHalfCount: index 1 when half count is set, else index 0.
                // The item tap, through DialogClickListener code 4, applies the change, and OK
                // with code 0 only confirms it with a toast.
                countBuilder.setSingleChoiceItems(new String[]{"Want 1 Count in the Morning", "Want Half Count in the Morning"}, countFragment.isHalfCount ? 1 : 0, new DialogClickListener(countFragment, 4));
                countBuilder.setPositiveButton("OK", new DialogClickListener(countFragment, 0));
                countBuilder.setNegativeButton("Cancel", new DismissClickListener(0));
                countBuilder.show();
                break;
            default:
                CalendarFragment2 confirmFragment = this.owner;
                DialogBuilder confirmBuilder = new DialogBuilder(confirmFragment.getActivity());
                AlertParams alertParams2 = confirmBuilder.params;
                alertParams2.title = "Confirm";
                alertParams2.message = "Do you really want to turn it off?";
                // Yes runs DialogClickListener code 3, which saves the screen as a PDF and, on
                // success, turns every switch off and zeroes the total.
                confirmBuilder.setPositiveButton("Yes", new DialogClickListener(confirmFragment, 3));
                confirmBuilder.setNegativeButton("No", new DismissClickListener(2));
                alertParams2.cancelable = false;
                confirmBuilder.show();
                break;
        }
    }
}
