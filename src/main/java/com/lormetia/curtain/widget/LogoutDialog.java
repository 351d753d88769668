/*
 * Centered confirm dialog like BothRemindDialog, except that its text is stored by setContentText
 * and applied in onCreate, so it can be set before the first show(). setSureClickListener still
 * needs the views looked up in onCreate and so works only after show().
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

public class LogoutDialog extends Dialog implements DialogInterface.OnKeyListener {
    Context context;
    private TextView contentView;
    private TextView cancelTextView;
    private TextView sureTextView;
    /**
     * Applied once in onCreate; setting it after the first show() does not change the text on
     * screen.
     */
    private String mContent;

    public LogoutDialog(Context context) {
        super(context, R.style.ProgressBaseDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        setOnKeyListener(this);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        cancelTextView = findViewById(R.id.dialog_unbind_cancel);
        sureTextView = findViewById(R.id.dialog_unbind_sure);
        contentView = findViewById(R.id.dialog_unbind_title);
        // A null content leaves the layout's own text.
        if (mContent != null) {
            contentView.setText(mContent);
        }

        cancelTextView.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setContentText(String content) {
        mContent = content;
    }

    public void setSureClickListener(View.OnClickListener sureOtherLister) {
        sureTextView.setOnClickListener(sureOtherLister);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back dismisses the dialog; returning false leaves the key to the Dialog's default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        return false;
    }
}
