/*
 * Handles clicks for a MealCountFragment screen, with the behaviour chosen by the actionType fixed
 * at construction. Most branches build a DialogBuilder dialog and wire its buttons and choice
 * lists to ActionClickListener or DismissClickListener instances that carry small integer codes.
 * One branch opens a RightMenuFragment, and another writes the fragment's displayed texts through
 * saveMainPref. Every branch reads the shared fragment when the click happens, so the dialogs
 * reflect its current texts and flags, not values captured when the listener was created.
 */
package app.billing;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import builder.DialogBuilder;
import util.InputUtils;
import alert.AlertParams;
import alert.AlertDialog2;

public final class CalendarClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. The values 0 to 4 each have a case, and any other value falls to
     * the default confirmation dialog.
     */
    public final int actionType;
    /**
     * Fragment whose activity, views and flags every branch reads at click time.
     */
    public final MealCountFragment fragment;

    public CalendarClickListener(final MealCountFragment fragment2, final int actionType) {
        this.actionType = actionType;
        fragment = fragment2;
    }

    @Override
    public final void onClick(final View view) {
        final MealCountFragment mCF;
        final EditText editText;
        final EditText editText1;
        final DialogBuilder builder;
        switch (actionType) {
            // Reached for any actionType outside 0–4. Yes passes ActionClickListener code 3, and
            // the dialog is marked non-cancelable, so the user is asked to pick Yes or No.
            default: {
                mCF = fragment;
                builder = new DialogBuilder(mCF.getActivity());
                final AlertParams params = builder.params;
                params.title = "Confirm";
                params.message = "Do you really want to turn it off?";

                builder.setPositiveButton("Yes", new ActionClickListener(mCF, 3));

                builder.setNegativeButton("No", new DismissClickListener(21));

                params.cancelable = false;

                builder.show();
                break;
            }
            // Builds an edit dialog with two fields, prefilled from the fragment's current name
            // and mobile texts.
            case 0: {
                mCF = fragment;

                final DialogBuilder builder2  = new DialogBuilder(mCF.getActivity());
                final AlertParams params2 = builder2.params;
                params2.title = "Edit Information";

                final LinearLayout linearLayout2 = new LinearLayout(mCF.getActivity());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setPadding(40, 20, 40, 20);
                editText = new EditText(mCF.getActivity());
                editText.setText(mCF.nameText.getText().toString());
                editText.setHint("Enter your name.");
                editText1 = new EditText(mCF.getActivity());
                editText1.setText(mCF.mobileText.getText().toString());
                editText1.setInputType(InputType.TYPE_CLASS_PHONE);
                editText1.setHint("Enter your mobile number (optional).");
                linearLayout2.addView(editText);
                linearLayout2.addView(editText1);
                params2.view = linearLayout2;
                // Save gets a null listener here. The show listener attached below receives both
                // EditText fields and the dialog, so the save handling is wired once the dialog
                // exists.
                builder2.setPositiveButton("Save", null);

                builder2.setNegativeButton("Cancel", new DismissClickListener(20));

                // create() is used rather than show() so the dialog object exists and can be
                // handed to its own show listener before it is displayed.
                final AlertDialog2 dialog2 = builder2.create();

                dialog2.setOnShowListener(new DialogShowListener(0, mCF, editText, editText1, dialog2));

                dialog2.show();
                break;
            }
            case 1: {
                mCF = fragment;
                // The tag string identifies this dialog fragment in the parent fragment manager.
                new RightMenuFragment(mCF).show(mCF.getParentFragmentManager(), "RightMenuDialogFragment3");
                break;
            }
            case 2: {
                mCF = fragment;

                final DialogBuilder builder4 = new DialogBuilder(mCF.getActivity());
                builder4.params.title = "Select SMS Settings";
                final boolean gmailEnabled = mCF.gmailEnabled;
                // Preselects index 0 (SMS ON) when gmailEnabled is true and index 1 (SMS OFF) when
                // it is false. Picking an item goes to ActionClickListener code 4, while OK goes
                // to code 0.
                builder4.setSingleChoiceItems(new String[]{"SMS ON", "SMS OFF"}, !gmailEnabled ? 1 : 0, new ActionClickListener(mCF, 4));

                builder4.setPositiveButton("OK", new ActionClickListener(mCF, 0));
                builder4.setNegativeButton("Cancel", new DismissClickListener(18));
                builder4.show();
                break;
            }
            case 3: {
                mCF = fragment;
                // Reads the total, the name and the five bill texts. Each one is saved under its
                // own key only when it is non-empty, so an empty field triggers no save for that
                // key.
                final String g = InputUtils.textOf(mCF.totalText);
                final String g2 = InputUtils.textOf(mCF.nameText);
                final String g3 = InputUtils.textOf(mCF.mealBillText);
                final String g4 = InputUtils.textOf(mCF.chefBillText);
                final String g5 = InputUtils.textOf(mCF.electricityBillText);
                final String g6 = InputUtils.textOf(mCF.wifiBillText);
                final String g7 = InputUtils.textOf(mCF.houseRentText);
                if (!g.isEmpty()) {
                    mCF.saveMainPref("saved_text301", g);
                }
                if (!g2.isEmpty()) {
                    mCF.saveMainPref("name_text302", g2);
                }
                if (!g3.isEmpty()) {
                    mCF.saveMainPref("display_TextView3", g3);
                }
                if (!g4.isEmpty()) {
                    mCF.saveMainPref("chefsTex_tView3", g4);
                }
                if (!g5.isEmpty()) {
                    mCF.saveMainPref("elecText_View3", g5);
                }
                if (!g6.isEmpty()) {
                    mCF.saveMainPref("wifiText_View3", g6);
                }
                if (!g7.isEmpty()) {
                    mCF.saveMainPref("houseText_View3", g7);
                    break;
                }
                break;
            }
            case 4: {
                mCF = fragment;

                final DialogBuilder builder3 = new DialogBuilder(mCF.getActivity());
                builder3.params.title = "Set the Morning Count";
                final boolean halfCountMode = mCF.halfCountMode;
                // Preselects index 1 (half count) when halfCountMode is true, and index 0
                // otherwise. Picking an item uses code 1 and OK uses code 2.
                builder3.setSingleChoiceItems(new String[]{"Want 1 Count in the Morning", "Want Half Count in the Morning"}, halfCountMode ? 1 : 0, new ActionClickListener(mCF, 1));

                builder3.setPositiveButton("OK", new ActionClickListener(mCF, 2));
                builder3.setNegativeButton("Cancel", new DismissClickListener(19));
                builder3.show();
                break;
            }
        }
    }
}
