/*
 * Dialog that shows download progress as a percentage label and a progress bar, from a layout
 * inflated in onCreate. onCreate centres the window first and then inflates the views. setProgress
 * works only after the dialog has been shown and created, because before that the view fields are
 * still null.
 */
package com.belrovio.manager.appupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrovio.R;

public class DHCC_DownloadDialog extends AlertDialog {

    private View contentView;
    private Context context;
    private TextView messageView;
    private ProgressBar progressBar;

    public DHCC_DownloadDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initViews() {
        contentView = View.inflate(this.context, R.layout.dhcc_dialog_update_down, null);
        messageView = contentView.findViewById(R.id.mTextView);
        progressBar = contentView.findViewById(R.id.mProgressBar);
        setContentView(contentView);
    }

    /**
     * The label shows the raw value with a percent sign; for example 42 shows 42% and sets the bar
     * to 42.
     */
    public void setProgress(int progress) {
        messageView.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    private void initWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only the gravity attribute is changed, which centres the dialog on screen.
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initViews();
    }
}
