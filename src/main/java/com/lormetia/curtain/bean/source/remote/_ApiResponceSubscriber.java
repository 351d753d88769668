/*
 * Adapts RxJava's Observer callbacks on BaseStringResponse into three abstract hooks that a
 * subclass fills in. _onSubscribe receives the Disposable for cancelling, onSuccess the response's
 * data string, and onFailure a message with a code. Server replies with error code 0 or 200 count
 * as success, other codes pass the server message through, and a null reply gives code -1. Stream
 * errors are mapped through ExceptionHandle to a fixed message for each error category.
 */
package com.lormetia.curtain.bean.source.remote;

import android.util.Log;

import com.lormetia.curtain.bean.model.BaseStringResponse;
import com.lormetia.curtain.bean.source.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class _ApiResponceSubscriber implements Observer<BaseStringResponse> {


    @Override
    public void onSubscribe(Disposable disposable) {
        _onSubscribe(disposable);
    }


    @Override
    public void onNext(BaseStringResponse response) {
        if (response != null) {
            // For example, errCode 200 calls onSuccess(data), while errCode 500 calls
            // onFailure(errMsg, 500).
            if (response.getErrCode() == 0 || response.getErrCode() == 200) {
                onSuccess(response.getData());
            } else {
                onFailure(response.getErrMsg(), response.getErrCode());
            }
        } else {
            onFailure("请求出错", -1);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ExceptionHandle.ResponeThrowable responeThrowable;
        // Exceptions go through ExceptionHandle.handleException, whose code selects the case
        // below.
        if (throwable instanceof Exception) {
            responeThrowable = ExceptionHandle
                    .handleException(throwable);
        } else {
            // Errors that are not Exceptions skip handleException and are treated as a network
            // failure with code UNKNOWN.
            responeThrowable = new ExceptionHandle.ResponeThrowable(throwable,
                    ExceptionHandle.ERROR.UNKNOWN);
        }
        // 按错误码给出提示信息，未列出的错误码不回调
        switch (responeThrowable.code) {
            case ExceptionHandle.ERROR.UNKNOWN:
                onFailure("网络请求失败，请检查网络设置", responeThrowable.code);
                break;
            case ExceptionHandle.ERROR.PARSE_ERROR:
                onFailure("解析出错，请稍后再试", responeThrowable.code);
                break;
            case ExceptionHandle.ERROR.NETWORD_ERROR:
                onFailure("网络请求失败，请检查网络设置", responeThrowable.code);
                break;
            case ExceptionHandle.ERROR.HTTP_ERROR:
                onFailure("系统繁忙，请稍后再试", responeThrowable.code);
                break;
            case ExceptionHandle.ERROR.AUTH_ERROR:
                onFailure("请求授权失败", responeThrowable.code);
                break;
            default:
                break;
        }
    }


    @Override
    public void onComplete() {
        // Completion only logs, so subclasses get no signal after the last item.
        Log.d(getClass().toString(), "onComplete");
    }


    /**
     * RxJava calls onSubscribe before any item, so this hook runs first and is where a subclass
     * can keep the Disposable.
     */
    public abstract void _onSubscribe(Disposable d);

    public abstract void onSuccess(String data);

    public abstract void onFailure(String errmsg, int errcode);


}
