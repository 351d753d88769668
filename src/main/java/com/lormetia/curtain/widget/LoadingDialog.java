/*
 * Loading dialog whose views are set up in the constructor, so setLoadingContent works before it
 * is shown. showDialog and dissmissDialog animate the indicator while showing or hiding the
 * dialog, and onStop always dismisses it.
 */
package com.lormetia.curtain.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lormetia.curtain.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        loading = findViewById(R.id.loadingdialog_progressbar);
        loading_msg =findViewById(R.id.loadingdialog_content);
    }

    private AVLoadingIndicatorView loading;
    private TextView loading_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismiss();
    }
    public void showDialog(){
        loading.smoothToShow();
        show();
    }

    public void dissmissDialog(){
        loading.smoothToHide();
        dismiss();
    }

    public void setLoadingContent(String content){
        loading_msg.setText(content);
    }
    /**
     * Time of the last swallowed back press; it starts at 0, so the first press always counts as
     * more than 2000 ms later.
     */
    long mExitTime;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode ==  KeyEvent.KEYCODE_BACK){
            // the first back press within 2 seconds is swallowed
            if(System.currentTimeMillis() - mExitTime > 2000){
                mExitTime = System.currentTimeMillis();
                return true;
            }else{
                return super.onKeyUp(keyCode, event);
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
