package com.duapps.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a scene notification: starts the intent in "extra_real_intent" and closes.
 */
public class SceneEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent real = getIntent().getParcelableExtra("extra_real_intent");
        if (real != null) {
            startActivity(real);
        }
        finish();
    }
}
