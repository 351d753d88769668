/*
 * Centered dialog with a title, one text field, a cancel view that dismisses it and a sure view
 * whose listener the caller supplies. Its views are looked up in onCreate on the first show(), so
 * every setter and getInputValue needs the dialog shown first. Each onStart focuses the field and
 * asks for the soft keyboard.
 */
package com.lormetia.curtain.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lormetia.curtain.R;

public class InputDialog extends Dialog implements DialogInterface.OnKeyListener {
    Context context;
    private TextView titleTextView;
    private TextView cancelTextView;
    private TextView sureTextView;
    private EditText inputEditText;

    public InputDialog(Context context) {
        super(context, R.style.ProgressBaseDialog);
        this.context = context;
    }

    /**
     * Overloads Dialog.setTitle: a String argument selects this version, which fills the layout's
     * title view rather than the window title.
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }
    public String getInputValue(){
        // Leading and trailing whitespace is dropped, so "  abc " gives "abc" and a value of only
        // spaces gives "".
        return inputEditText.getText().toString().trim();
    }
    public void setInputValue(String value){
        inputEditText.setText(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_input);
        setOnKeyListener(this);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        titleTextView = findViewById(R.id.dialog_common_input_title);
        cancelTextView = findViewById(R.id.dialog_common_input_cancel);
        sureTextView = findViewById(R.id.dialog_common_input_sure);
        inputEditText = findViewById(R.id.dialog_common_input_value);
        cancelTextView.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        // Posting on a Handler means the keyboard request runs 200 ms later, after onStart and the
        // rest of show() have returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    public void setSureClickListener(View.OnClickListener sureOtherListener) {
        sureTextView.setOnClickListener(sureOtherListener);
    }

    public void setInputEditTextHint(String hint) {
        // A null hint leaves the existing hint unchanged.
        if (hint != null) {
            inputEditText.setHint(hint);
        }
    }

    /**
     * Unlike setInputValue, a null value is ignored and the current text stays.
     */
    public void setInputEditTextValue(String value) {
        if (value != null) {
            inputEditText.setText(value);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        return false;
    }
}
