/*
 * Detail screen for one ad: it sets the title bar from the ad and hosts a RecommendFragment built
 * from the ad and slot. launch works like GridPopActivity's, with the same "addata" and "index"
 * extras. onCreate and onNewIntent both call handleIntent. Each call replaces the container's
 * fragment with a fresh one, so a new intent swaps the content instead of stacking it. The back
 * image finishes the activity through RecommendCloseListener.
 */
package com.dl.shell.grid.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.dl.shell.grid.download.AdData;
import com.dl.shell.scenerydispatcher.R;

/**
 * Description : 推荐Activity
 */

public class GridRemmendActivity extends FragmentActivity {
    // 展示用
    private AdData ad;

    public static void launch(Context context, AdData ad, int index) {
        Intent intent = new Intent(context, GridRemmendActivity.class);
        intent.putExtra("addata", ad);
        intent.putExtra("index", index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_recommed);
        handleIntent(getIntent());


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    private void handleIntent(Intent intent) {
        if (intent != null) {
            findViewById(R.id.iv_back).setOnClickListener(new RecommendCloseListener(this));
            TextView title = (TextView) findViewById(R.id.tv_titl_name);

            // Expects the "addata" extra to be present, since the title is read from it straight
            // away.
            ad = intent.getParcelableExtra("addata");
            title.setText(ad.title);
            // A missing slot becomes -1 here, while GridPopActivity defaults to 1.
            int index = intent.getIntExtra("index", -1);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            RecommendFragment fragment = RecommendFragment.newInstance(ad, index);
            transaction.replace(R.id.fl_content_contianer, fragment);
            transaction.commit();


        }
    }
}
