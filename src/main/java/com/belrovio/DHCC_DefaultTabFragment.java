/*
 * Placeholder tab page that inflates a fixed layout and leaves every view and data hook empty.
 */
package com.belrovio;

import android.view.View;

import com.belrovio.base.DHCC_BasePageFragment;

public class DHCC_DefaultTabFragment extends DHCC_BasePageFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.dhcc_fragment_default_tab;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyInitData() {

    }

}
