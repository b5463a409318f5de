package com.norroro.rammaster.module.cooler;

import com.norroro.rammaster.base.BaseFragment;

/**
 * The cooler's "finished" page, which CpuCoolResultActivity can show instead of the result.
 */
public class CoolFinishFragment extends BaseFragment {
}
