/*
 * Collects a four-character code typed into one input field and shows each character in its own
 * box, above a row of four indicator bars. Each text change is moved from the field into the codes
 * list and the field is then cleared, so the list holds the code, not the field. The delete key
 * removes the last entry. After every change, updateDisplay refreshes the boxes and bars and tells
 * the listener whether all four characters are present. The colour of the active bar comes from
 * the app template's start colour.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class DHCC_PhoneCode extends RelativeLayout {
    public TextView code1View, code2View, code3View, code4View;
    public EditText codeInput;
    public View indicator1, indicator2, indicator3, indicator4;
    public String template_color_start=null;
    public Context context;
    public InputMethodManager inputMethodManager;
    public OnInputListener inputListener;
    public List<String> codes = new ArrayList<>();

    public DHCC_PhoneCode(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DHCC_PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The order matters: the colour is resolved first, then the layout is inflated and its views
     * are found, and only then is the watcher attached to codeInput.
     */
    public final void initView() {
        DHCC_AppTemplateEntity.Template template = DHCC_AppConfigManager.getInstance().getAppTemplate().getTemplate();
        if (template != null) {
            template_color_start = template.getColor_start();
        }
        // If the template is missing or its start colour is empty, the fixed default colour is
        // used.
        if (TextUtils.isEmpty(template_color_start)) {
            template_color_start = "#F9E8C4";
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dhcc_phone_code, this);
        bindViews(rootView);
        setupInputWatcher();
    }

    public final void bindViews(View rootView) {
        code1View = rootView.findViewById(R.id.tv_code1);
        code2View = rootView.findViewById(R.id.tv_code2);
        code3View = rootView.findViewById(R.id.tv_code3);
        code4View = rootView.findViewById(R.id.tv_code4);
        codeInput = rootView.findViewById(R.id.et_code);

        indicator1 = rootView.findViewById(R.id.v1);
        indicator2 = rootView.findViewById(R.id.v2);
        indicator3 = rootView.findViewById(R.id.v3);
        indicator4 = rootView.findViewById(R.id.v4);
    }

    public final void setupInputWatcher() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field calls this watcher again with empty text, and this length
                // check skips that call.
                if (s != null && s.length() > 0) {
                    codeInput.setText("");
                    // A single character is added only while fewer than four are held. A fifth
                    // character is dropped without updating the display.
                    if (s.length() == 1) {
                        if (codes.size() < 4) {
                            codes.add(s.toString());
                            updateDisplay();
                        }
                    } else {
                        // Multi-character input, such as a paste, replaces the whole code with one
                        // entry per character, up to four.
                        codes.clear();
                        for (int i = 0; i < s.length() && i < 4; i++) {
                            char c = s.toString().charAt(i);
                            codes.add(String.valueOf(c));
                        }
                        updateDisplay();
                    }
                }
            }
        });

        // 处理删除操作
        codeInput.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of the delete key is handled. The event is consumed only when an
            // entry was removed, so with an empty list the field gets the default delete handling.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    updateDisplay();
                    return true;
                }
            }
            return false;
        });
    }

    public final void updateDisplay() {
        // Boxes past the end of the list are blanked, so after a deletion the freed box is
        // emptied.
        String text1 = codes.size() >= 1 ? codes.get(0) : "";
        String text2 = codes.size() >= 2 ? codes.get(1) : "";
        String text3 = codes.size() >= 3 ? codes.get(2) : "";
        String text4 = codes.size() >= 4 ? codes.get(3) : "";

        code1View.setText(text1);
        code2View.setText(text2);
        code3View.setText(text3);
        code4View.setText(text4);

        updateIndicatorColors();
        dispatchResult();
    }

    public final void updateIndicatorColors() {
        int indicatorColorEmpty = Color.parseColor("#E5E5E5");
        int indicatorColorActive = DHCC_ColorUtils.parseColor(template_color_start);
        indicator1.setBackgroundColor(indicatorColorEmpty);
        indicator2.setBackgroundColor(indicatorColorEmpty);
        indicator3.setBackgroundColor(indicatorColorEmpty);
        indicator4.setBackgroundColor(indicatorColorEmpty);
        // The active bar marks the next box to fill. With two entries the third bar is active.
        // With three or four entries the fourth bar stays active.
        if (codes.size() == 0) {
            indicator1.setBackgroundColor(indicatorColorActive);
        }
        if (codes.size() == 1) {
            indicator2.setBackgroundColor(indicatorColorActive);
        }
        if (codes.size() == 2) {
            indicator3.setBackgroundColor(indicatorColorActive);
        }
        if (codes.size() >= 3) {
            indicator4.setBackgroundColor(indicatorColorActive);
        }
    }

    public final void dispatchResult() {
        if (inputListener == null) {
            return;
        }
        // Exactly four entries report the joined code; for example, entries 1, 2, 3, 4 give
        // "1234". Any other count reports incomplete, so a deletion after completion sends
        // onCodeIncomplete.
        if (codes.size() == 4) {
            inputListener.onCodeComplete(getPhoneCode());
        } else {
            inputListener.onCodeIncomplete();
        }
    }

    /**
     * 获取当前输入框的内容
     */
    public String getPhoneCode() {
        StringBuilder code = new StringBuilder();
        for (String s : codes) {
            code.append(s);
        }
        return code.toString();
    }

    public interface OnInputListener {
        void onCodeComplete(String code);

        void onCodeIncomplete();
    }

    /**
     * The listener is only called on later changes. Setting it does not report the current state.
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        this.inputListener = onInputListener;
    }

    public void showSoftInput() {
        if (inputMethodManager != null && codeInput != null) {
            // The keyboard request is posted to run 200 ms later on the input view's queue, not at
            // once.
            codeInput.postDelayed(() -> inputMethodManager.showSoftInput(codeInput, 0), 200L);
        }
    }
}
