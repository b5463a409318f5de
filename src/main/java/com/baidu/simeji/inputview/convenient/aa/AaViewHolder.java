/*
 * Looks up a row's cell frames and text views once per inflated row, so AaAdapter can rebind them
 * without searching the layout again.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.simejikeyboard.R;

/**
 * Holds the item views of one row.
 */
public class AaViewHolder
{
    final AaAdapter owner;

    final int[] itemIds;

    final int[] containerIds;

    FrameLayout[] containers;

    TextView[] textViews;

    public AaViewHolder(AaAdapter owner, View v)
    {
        this.owner = owner;
        // Three ids per array, so owner.columnCount must be at most three for the loop below.
        itemIds = new int[] { R.id.layout_aa_item_0, R.id.layout_aa_item_1, R.id.layout_aa_item_2 };
        containerIds = new int[] { R.id.layout_aa_item_container_0, R.id.layout_aa_item_container_1, R.id.layout_aa_item_container_2 };
        textViews = new TextView[owner.columnCount];
        containers = new FrameLayout[owner.columnCount];
        for (int i = 0; i < owner.columnCount; i++)
        {
            textViews[i] = (TextView) v.findViewById(itemIds[i]);
            containers[i] = (FrameLayout) v.findViewById(containerIds[i]);
            // A cell missing from the layout gets no listener, and its slot stays null.
            if (textViews[i] != null)
            {
                textViews[i].setOnClickListener(owner.clickListener);
            }
        }
    }
}
