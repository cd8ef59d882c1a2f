/*
 * Lets the user switch between the standard and elder (larger text) display modes, with the mode
 * flag held by DHCC_ElderManager. The button opens a confirm dialog, and confirming flips the
 * flag. The button is then restyled by updateButtonState, which reads the flag, so the flag must
 * change first. Every other activity tracked by DHCC_ActivityManager is then recreated so it
 * rebuilds under the new mode, while this screen resizes its own texts in place.
 */
package com.belrovio.act;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrovio.CommonWQPluginUtil;
import com.belrovio.DHCC_BaseActivity;
import com.belrovio.R;
import com.belrovio.manager.DHCC_ActivityManager;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.manager.DHCC_ElderManager;
import com.belrovio.util.DHCC_ColorUtils;
import com.belrovio.widget.DHCC_RoundGradientTextView2;
import com.belrovio.widget.DHCC_TitleBar;

public class DHCC_ElderModeActivity extends DHCC_BaseActivity {

    public DHCC_TitleBar titleBar;
    public TextView titleText;
    public TextView contentText;
    public DHCC_RoundGradientTextView2 elderModeButton;
    public int defaultSize = 288;

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_activity_elder_mode;
    }

    @Override
    public void initData() {
        CommonWQPluginUtil.run();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.mytitlebar);
        elderModeButton = findViewById(R.id.tv_elder_mode);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);

        // The views are looked up first because both the click listener and the initial
        // updateButtonState call dereference them.
        titleBar.setFinishActivity(this);

        // 按钮点击事件
        elderModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message and confirm label are chosen from the mode at click time, so they
                // always describe the switch that confirming will make.
                DHCC_DialogManager.getInstance(mContext).showConfirmDialog("提示", DHCC_ElderManager.isElder() ? "您当前的模式是长辈版，是否需要切回标准版？" : "您当前的模式是标准版，是否需要切换到长辈版", "取消", DHCC_ElderManager.isElder() ? "回标准版" : "切换到长辈版", new DHCC_DialogManager.OnClickListener() {
                    @Override
                    public void onClickConfirm() {
                        // 切换长辈版的状态
                        DHCC_ElderManager.setElder(!DHCC_ElderManager.isElder());
                        // 刷新按钮状态
                        updateButtonState();
                        // 刷新当前所有页面
                        for (Activity activity : DHCC_ActivityManager.getInstance().activities) {
                            // This screen is not recreated, which keeps the button state just
                            // refreshed above; instead its two texts are resized directly, for
                            // example 27 and 30 sp in elder mode against 18 and 20 sp in standard
                            // mode.
                            if (!(activity instanceof DHCC_ElderModeActivity)) {
                                // 重新启动该 Activity
                                activity.recreate();
                            } else {
                                // 重新设置 TextView 的字体大小
                                contentText.setTextSize(DHCC_ElderManager.isElder() ? 27.0f : 18.0f);
                                titleText.setTextSize(DHCC_ElderManager.isElder() ? 30.0f : 20.0f);


                            }

                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            }
        });

        // 初始化按钮状态
        updateButtonState();
        CommonWQPluginUtil.run();
    }

    public final void updateButtonState() {
        // Derives the label, colours and size purely from the current flag, so it is called once
        // at startup and again after each toggle.
        elderModeButton.setText(DHCC_ElderManager.isElder() ? "回标准版" : "切换到长辈版");

        // The colours swap between modes: elder mode shows red text on light grey with an 18 sp
        // label, and standard mode shows white text on red with a 16 sp label.
        if (DHCC_ElderManager.isElder()) {
            elderModeButton.setTextColor(DHCC_ColorUtils.parseColor("#e54430"));
            elderModeButton.setGradientColor(DHCC_ColorUtils.parseColor("#f2f2f2"));
            elderModeButton.setText("回标准版");
            elderModeButton.setTextSize(18);
        } else {
            elderModeButton.setTextColor(DHCC_ColorUtils.parseColor("#ffffff"));
            elderModeButton.setGradientColor(DHCC_ColorUtils.parseColor("#e54430"));
            elderModeButton.setText("切换到长辈版");
            elderModeButton.setTextSize(16);
        }
        CommonWQPluginUtil.run();

    }
}
