package com.duapps.search.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.search.R;

/**
 * The offline page: a notice and a button to the system's network settings.
 */
public class NoNetworkView {

    private final Context context;
    private View view;

    public NoNetworkView(Context context) {
        this.context = context;
    }

    public View createView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView notice = new TextView(context);
        notice.setText(R.string.du_search_no_network);
        notice.setGravity(Gravity.CENTER);
        root.addView(notice);
        Button settings = new Button(context);
        settings.setText(R.string.du_search_network_settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        root.addView(settings);
        view = root;
        return root;
    }

    /**
     * Takes the page off the screen.
     */
    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
