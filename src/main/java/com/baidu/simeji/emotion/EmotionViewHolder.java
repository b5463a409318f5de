/*
 * Holds one emotion row view for the recycler, along with the EmotionAdapter that created it.
 */
package com.baidu.simeji.emotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmotionViewHolder extends RecyclerView.ViewHolder {

    final EmotionAdapter adapter;
    
    public EmotionViewHolder(EmotionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
