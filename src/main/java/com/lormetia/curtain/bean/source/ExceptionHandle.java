/*
 * Turns a Throwable from a network call into a ResponeThrowable that carries one of the ERROR
 * codes and a short message. handleException tests the throwable's type in a fixed order: HTTP
 * status, ServerException, JSON parsing, connection, then SSL handshake. The first match decides
 * the code, and anything else becomes UNKNOWN. ApiResponceSubscriber.onError then switches on that
 * code.
 */
package com.lormetia.curtain.bean.source;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    // 对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    /**
     * For example, a Retrofit HttpException with status 401 yields AUTH_ERROR (1006), while 404 or
     * 500 stays HTTP_ERROR (1003) with the generic network-error text. A ConnectException yields
     * NETWORD_ERROR (1002).
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // Logs each handled throwable at info level under the tag "tag" before it is classified.
        Log.i("tag", "e.toString = " + e.toString());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    ex.code = ERROR.AUTH_ERROR;
                    ex.message = "网络请求授权验证失败";
                    break;
                default:
                    ex.message = "网络错误";// 均视为网络错误
                    break;
            }

            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // For a ServerException the code is its own code field, not an ERROR constant, so its
            // value is not limited to 1000–1006.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }

    class ServerException extends RuntimeException {
        int code;
        String message;
    }

    public class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORD_ERROR = 1002;
        public static final int HTTP_ERROR = 1003;

        public static final int SSL_ERROR = 1005;
        public static final int AUTH_ERROR = 1006;
    }

    /**
     * Its public message field is separate from Throwable's detail message. Because of
     * super(throwable), getMessage() returns the cause's toString(), not the text set by
     * handleException.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
