/*
 * Bottom sheet dialog that shows the right_menu layout, which has five rows, each made of an image
 * and a label. One OptionClickListener2 is built with the fragment and all ten views and set on
 * every one of them, so a tap on a row's icon or on its text reaches the same handler.
 */
package app.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kashem.mealtracker.R;

public final class RightMenuFragment extends BottomSheetDialogFragment {
    /**
     * Owner passed in at construction; ActionClickListener6 supplies its CalendarFragment2 here.
     */
    public final StringCallback callback;

    public RightMenuFragment(StringCallback stringCallback) {
        this.callback = stringCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated against the container but not attached, because onCreateView returns the root
        // and the fragment adds it itself.
        View rootView = layoutInflater.inflate(R.layout.right_menu, viewGroup, false);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView1);
        TextView textView = (TextView) rootView.findViewById(R.id.TextView1);
        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.imageView2);
        TextView textView2 = (TextView) rootView.findViewById(R.id.TextView2);
        ImageView imageView3 = (ImageView) rootView.findViewById(R.id.imageView3);
        TextView textView3 = (TextView) rootView.findViewById(R.id.TextView3);
        ImageView imageView4 = (ImageView) rootView.findViewById(R.id.imageView4);
        TextView textView4 = (TextView) rootView.findViewById(R.id.TextView4);
        ImageView imageView5 = (ImageView) rootView.findViewById(R.id.imageView5);
        TextView textView5 = (TextView) rootView.findViewById(R.id.TextView5);
        // Views are passed as label-then-image pairs, in row order 1 to 5.
        OptionClickListener2 menuClickListener = new OptionClickListener2(this, textView, imageView, textView2, imageView2, textView3, imageView3, textView4, imageView4, textView5, imageView5);
        imageView.setOnClickListener(menuClickListener);
        textView.setOnClickListener(menuClickListener);
        imageView2.setOnClickListener(menuClickListener);
        textView2.setOnClickListener(menuClickListener);
        imageView3.setOnClickListener(menuClickListener);
        textView3.setOnClickListener(menuClickListener);
        imageView4.setOnClickListener(menuClickListener);
        textView4.setOnClickListener(menuClickListener);
        imageView5.setOnClickListener(menuClickListener);
        textView5.setOnClickListener(menuClickListener);
        return rootView;
    }
}
