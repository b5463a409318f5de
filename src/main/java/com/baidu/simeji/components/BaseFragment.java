/*
 * Base fragment that keeps a private paused flag and passes itself to IMEManager.watch when
 * destroyed. The flag becomes true after state is saved or the fragment stops, and false again on
 * view creation, start or resume.
 */
package com.baidu.simeji.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.simeji.IMEManager;

public abstract class BaseFragment extends Fragment {
    /**
     * 是否暂停(尽量使用这个判断代替isFinishing)
     */
    private boolean paused;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public BaseFragment() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMEManager.watch(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unlike BaseActivity, the flag is set after the super call here.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        paused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }
}
