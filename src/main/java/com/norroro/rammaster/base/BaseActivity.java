package com.norroro.rammaster.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the booster's activities.
 */
public class BaseActivity extends FragmentActivity {
}
