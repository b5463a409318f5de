/*
 * Adapter for a single-choice list that shows each string value with a checkbox marked as selected
 * when it equals the mode given at construction.
 */
package com.baidu.simeji.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ChoiceArrayAdapter<T> extends ArrayAdapter<T> {

    private String[] values;
    private String selectedValue;

    public ChoiceArrayAdapter(Context context, String mode, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
        // The objects must be a String array at runtime, or this cast throws ClassCastException.
        values = (String[]) objects;
        selectedValue = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        if (v != null) {
            // The row layout must contain both text1 and checkbox views. The mode must be
            // non-null, since equals is called on it.
            TextView t = (TextView) v.findViewById(android.R.id.text1);
            t.setText(values[position]);
            v.findViewById(android.R.id.checkbox).setSelected(selectedValue.equals(values[position]));
        }

        return v;
    }
}
