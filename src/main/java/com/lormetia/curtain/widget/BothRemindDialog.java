/*
 * Centered confirm dialog whose cancel view dismisses it and whose sure view runs a listener the
 * caller supplies. The views are looked up in onCreate, which runs on the first show(), so
 * setContent and setSureClickListener work only after the dialog has been shown. The back key
 * dismisses it; outside touches do not.
 */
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

public class BothRemindDialog extends Dialog implements DialogInterface.OnKeyListener {
    Context context;
    private TextView contentTextView;
    private TextView cancelTextView;
    private TextView sureTextView;

    public BothRemindDialog(Context context) {
        super(context, R.style.ProgressBaseDialog);
        this.context = context;
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bothremind);
        setOnKeyListener(this);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        contentTextView = findViewById(R.id.dialog_bothremind_content);
        cancelTextView = findViewById(R.id.dialog_bothremind_cancel);
        sureTextView = findViewById(R.id.dialog_bothremind_sure);
        // Only cancel dismisses by itself; a sure listener must call dismiss if the dialog should
        // close.
        cancelTextView.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setSureClickListener(View.OnClickListener sureOtherListener) {
        sureTextView.setOnClickListener(sureOtherListener);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        // Returning false leaves the key event to the Dialog's own handling after the dismiss.
        return false;
    }
}
