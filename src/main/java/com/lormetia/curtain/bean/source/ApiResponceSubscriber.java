/*
 * Turns an RxJava Observer of BaseResponse<T> into two callbacks for subclasses: onSuccess with
 * the unwrapped data and onFailure with a message and code. Server replies are judged in onNext by
 * their error code, while thrown errors go through ExceptionHandle in onError and come out as
 * fixed user-facing texts.
 */
package com.lormetia.curtain.bean.source;

import android.content.Context;
import android.util.Log;

import com.lormetia.curtain.bean.model.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiResponceSubscriber<T> implements Observer<BaseResponse<T>> {

    private Context mContext;

    public ApiResponceSubscriber(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(BaseResponse<T> value) {
        // Codes 0 and 200 count as success. For example, errCode 200 calls onSuccess(getData()),
        // while errCode 401 calls onFailure(errMsg, 401); a null value reports code -1.
        if (value != null) {
            // 0 或 200 成功
            if (value.getErrCode() == 0 || value.getErrCode() == 200) {
                onSuccess(value.getData());
            }
            //  失败
            else {
                onFailure(value.getErrMsg(), value.getErrCode());
            }
        } else {
            // 失败
            onFailure("请求出错", -1);
        }
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable responeThrowable;
        // Only Exception subclasses go through handleException; an Error is wrapped directly as
        // UNKNOWN.
        if (e instanceof Exception) {
            // 访问获得对应的Exception
            responeThrowable = ExceptionHandle.handleException(e);
        } else {
            // 将Throwable 和 未知错误的status code返回
            responeThrowable = new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.ERROR.UNKNOWN);
        }

        // The text passed to onFailure is picked here by code; the message set by handleException
        // is not used. For example, a 500 HttpException gives HTTP_ERROR (1003) and the
        // busy-system text.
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

            default:
                break;
        }
    }

    @Override
    public void onComplete() {
        Log.d(getClass().toString(), "onComplete");
    }

    /**
     * 请求成功
     *
     * @param data  服务器返回的数据,已经分类泛型
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败
     *
     * @param message 错误信息
     * @param code    错误码
     */
    public abstract void onFailure(String message, int code);

    /**
     * Receives the Disposable from onSubscribe so the subclass can keep it and dispose the
     * request.
     */
    public abstract void _onSubscribe(Disposable d);
}
