/*
 * Consumes clicks without acting; setting it makes a view clickable, so taps stop there.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final CandidateMushroomLanguageView owner;

    NoOpClickListener(CandidateMushroomLanguageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
