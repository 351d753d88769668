package com.lormetia.curtain.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lormetia.curtain.R;

/**
 * Confirmation dialog with a title, a text, cancel and confirm (unlink, log off, change language).
 * One instance is reused: the title and text may be set before any show(), including the first,
 * and always appear.
 */
public class UnBindDialog extends Dialog implements DialogInterface.OnKeyListener {
    Context context;
    private TextView titleTextView;
    private TextView contentTextView;
    private TextView cancelTextView;
    private TextView sureTextView;
    private String mTitle;
    private String mContent;

    public UnBindDialog(Context context) {
        super(context, R.style.ProgressBaseDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unbind);
        setOnKeyListener(this);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        titleTextView = findViewById(R.id.dialog_unbind_title);
        contentTextView = findViewById(R.id.dialog_unbind_content);
        cancelTextView = findViewById(R.id.dialog_unbind_cancel);
        sureTextView = findViewById(R.id.dialog_unbind_sure);
        // Texts set before the first show() are applied here.
        titleTextView.setText(mTitle);
        contentTextView.setText(mContent);
        cancelTextView.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Kept for onCreate and shown at once if the views already exist. A String argument binds to
     * this overload rather than Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        mTitle = title;
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * Kept for onCreate and shown at once if the views already exist.
     */
    public void setContentText(String content) {
        mContent = content;
        if (contentTextView != null) {
            contentTextView.setText(content);
        }
    }

    /**
     * sureTextView is found in onCreate, so call this only after show().
     */
    public void setSureClickListener(View.OnClickListener sureOtherListener) {
        sureTextView.setOnClickListener(sureOtherListener);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back dismisses the dialog. Returning false still lets the default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        return false;
    }
}
