/*
 * A minimal DHCC_BaseActivity with layout id 0 and empty init hooks, so that tests see only what
 * the base class does on its own.
 */
package com.belrovio.clip;

import com.belrovio.DHCC_BaseActivity;

public class ClipTestActivity extends DHCC_BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
