/*
 * Notice page with a title bar reading "提示" that closes the activity; as a DHCC_BaseActivity
 * subclass, it also runs the clipboard check on resume.
 */
package com.belrovio;

import com.belrovio.widget.DHCC_TitleBar;

public class DHCC_NoSupportActivity extends DHCC_BaseActivity {

    public DHCC_TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_layout_no_support;
    }

    @Override
    public void initView() {
        titleBar=findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        titleBar.setTitle("提示");

    }

    @Override
    public void initData() {

    }


}
