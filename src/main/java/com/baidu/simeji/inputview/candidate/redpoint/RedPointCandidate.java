/*
 * Adds an enabled flag, a title resolved from a Context and a checked flag to a candidate item.
 */
package com.baidu.simeji.inputview.candidate.redpoint;

import android.content.Context;

import com.baidu.simeji.inputview.candidate.CandidateItem;

public interface RedPointCandidate extends CandidateItem {
    boolean getEnabled();

    String getTitle(Context context);

    boolean getChecked();
}
