/*
 * Handles clicks for several bill-screen controls, and the id given to the constructor picks the
 * action. The actions are editing the member name and mobile in a dialog, opening the right-hand
 * menu dialog fragment, choosing SMS on or off, saving the visible bill and total texts through
 * the fragment, choosing the morning count weight, or confirming a turn-off. Each dialog takes its
 * preselected state from fields of the shared BillFragment. Its buttons hand the result to
 * DialogActionListener or MemberSaveListener objects built around that same fragment.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import alert.AlertDialog2;
import alert.AlertParams;
import builder.DialogBuilder;
import util.InputUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    public final BillFragment fragment;
    /**
     * Selects the branch of onClick: 0 edits member info, 1 opens the right menu, 2 asks for SMS
     * on or off, 3 saves, and 4 sets the morning count. Every other value, negative ones included,
     * reaches the default confirm dialog.
     */
    public final int id;

    public ActionClickListener2(final BillFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DialogBuilder builder = new DialogBuilder(this.fragment.getActivity());
                AlertParams params = builder.params;
                String name = "Edit Information";
                params.title = name;
                // Both inputs are stacked in a vertical LinearLayout padded 40 px left and right
                // and 20 px top and bottom, and that layout becomes the dialog's custom view.
                LinearLayout layout = new LinearLayout(this.fragment.getActivity());
                layout.setOrientation(LinearLayout.VERTICAL);
                int padding = 40;
                layout.setPadding(padding, 20, padding, 20);
                EditText nameI = new EditText(this.fragment.getActivity());
                // The inputs start from what the fragment's name and mobile labels show right now,
                // not from stored preferences.
                nameI.setText(this.fragment.memberNameText.getText().toString());
                String mainName = "Enter your name.";
                nameI.setHint(mainName);
                EditText mobil = new EditText(this.fragment.getActivity());
                mobil.setText(this.fragment.memberMobileText.getText().toString());
                // TYPE_CLASS_PHONE brings up a phone-number keypad for the mobile field.
                mobil.setInputType(InputType.TYPE_CLASS_PHONE);
                String main_mobile = "Enter your mobile number (optional).";
                mobil.setHint(main_mobile);
                layout.addView(nameI);
                layout.addView(mobil);

                params.view = layout;

                // Save gets no listener here; the show listener below fetches the positive button
                // once the dialog is showing and attaches a MemberSaveListener to it.
                builder.setPositiveButton("Save", null);
                builder.setNegativeButton("Cancel", new DismissClickListener(27));

                AlertDialog2 dialog = builder.create();

                // Id 1 sends DialogShowListener2 into its default branch, which uses
                // MemberSaveListener mode 0 and recolors both buttons. The listener is set before
                // show() so the callback fires for this showing.
                dialog.setOnShowListener(new DialogShowListener2(1, this.fragment, nameI, mobil, dialog));
                dialog.show();
                break;
            case 1:
                BillFragment owner = this.fragment;
                RightMenuFragment dialogFragment = new RightMenuFragment(this.fragment);
                String RightMenuFragment = "RightMenuDialogFragment3";
                // The tag passed to show names this dialog fragment inside the parent fragment
                // manager.
                dialogFragment.show(owner.getParentFragmentManager(), RightMenuFragment);
                break;
            case 2:
                DialogBuilder builder2 = new DialogBuilder(this.fragment.getActivity());
                AlertParams params2 = builder2.params;

                String name2 = "Select SMS Settings";
                params2.title = name2;
                String[] options = new String[]{"SMS ON", "SMS OFF"};
                // Preselects "SMS ON" (index 0) when gmailLinked is true, otherwise "SMS OFF"
                // (index 1).
                int checkedItem = (this.fragment.gmailLinked ? 0 : 1);

                // Picking a row and pressing OK go to two separate DialogActionListener objects on
                // the same fragment, with modes 1 and 2.
                DialogActionListener clickListener = new DialogActionListener(this.fragment, 1);
                builder2.setSingleChoiceItems(options, checkedItem, clickListener);
                DialogActionListener clickListener2 = new DialogActionListener(this.fragment, 2);
                builder2.setPositiveButton("OK", clickListener2);
                builder2.setNegativeButton("Cancel", new DismissClickListener(29));
                builder2.show();
                break;
            case 3:
                BillFragment d = this.fragment;

                // Each value is read through InputUtils.textOf, and only non-empty strings are
                // written. An empty field makes no call for its key, so whatever that key already
                // held stays as it was.
                String totalVal = InputUtils.textOf(d.totalText);
                String nVal = InputUtils.textOf(d.memberNameText);
                String bVal = InputUtils.textOf(d.mealBillText);
                String superVal = InputUtils.textOf(d.chefBillText);
                String dinVal = InputUtils.textOf(d.electricityBillText);
                String eveVal = InputUtils.textOf(d.wifiBillText);
                String saVal = InputUtils.textOf(d.houseRentText);

                if (!totalVal.isEmpty()) {
                    d.saveToMyPrefs("saved_text401", totalVal);
                }
                if (!nVal.isEmpty()) {
                    d.saveToMyPrefs("name_text402", nVal);
                }
                if (!bVal.isEmpty()) {
                    d.saveToMyPrefs("display_TextView4", bVal);
                }
                if (!superVal.isEmpty()) {
                    d.saveToMyPrefs("chefsTex_tView4", superVal);
                }
                if (!dinVal.isEmpty()) {
                    d.saveToMyPrefs("elecText_View4", dinVal);
                }
                if (!eveVal.isEmpty()) {
                    d.saveToMyPrefs("wifiText_View4", eveVal);
                }
                if (!saVal.isEmpty()) {
                    d.saveToMyPrefs("houseText_View4", saVal);
                }
                break;
            case 4:
                // morning count choice
                DialogBuilder bld = new DialogBuilder(this.fragment.getActivity());
                AlertParams prms = bld.params;

                prms.title = "Set the Morning Count";
                String[] morningO = {"Want 1 Count in the Morning", "Want Half Count in the Morning"};

                // Index 1, the half-count row, is preselected when halfCountEnabled is true;
                // otherwise the full-count row at index 0 is.
                int sCheckedItem = this.fragment.halfCountEnabled ? 1 : 0;

                // The row choice and the OK press go to DialogActionListener modes 3 and 4 on the
                // same fragment.
                DialogActionListener listener1 = new DialogActionListener(this.fragment, 3);
                bld.setSingleChoiceItems(morningO, sCheckedItem, listener1);
                DialogActionListener listener2 = new DialogActionListener(this.fragment, 4);
                bld.setPositiveButton("OK", listener2);
                bld.setNegativeButton("Cancel", new DismissListener(5));
                bld.show();
                break;
            // Reached for any id outside 0 to 4: a Yes/No confirmation whose Yes goes to
            // DialogActionListener mode 0.
            default:
                DialogBuilder bld2 = new DialogBuilder(this.fragment.getActivity());
                AlertParams prms2 = bld2.params;

                String confirm = "Confirm";
                prms2.title = confirm;
                String saveBeforeEnd = "Do you really want to turn it off?";
                prms2.message = saveBeforeEnd;
                DialogActionListener listener3 = new DialogActionListener(this.fragment, 0);
                String YES = "Yes";
                bld2.setPositiveButton(YES, listener3);
                bld2.setNegativeButton("No", new DismissClickListener(28));
                prms2.cancelable = false;
                bld2.show();
        }

    }

}
