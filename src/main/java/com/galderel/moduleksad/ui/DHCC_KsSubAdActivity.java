/*
 * Activity on the shared base activity whose layout id is 0 and whose view and data setup hooks do
 * nothing.
 */
package com.galderel.moduleksad.ui;

import com.belrovio.DHCC_BaseActivity;

public class DHCC_KsSubAdActivity extends DHCC_BaseActivity {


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
