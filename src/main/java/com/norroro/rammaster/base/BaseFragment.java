package com.norroro.rammaster.base;

import android.app.Fragment;

/**
 * Base of the booster's fragments.
 */
public class BaseFragment extends Fragment {
}
