// Stand-in for com.aliyun.player.bean.ErrorInfo (Aliyun player SDK): an error code with its
// message and extra text, as handed to the error listeners.
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode mCode = ErrorCode.ERROR_UNKNOWN;
    private String mMsg;
    private String mExtra;

    public ErrorInfo() {
    }

    public ErrorInfo(ErrorCode code, String msg, String extra) {
        mCode = code;
        mMsg = msg;
        mExtra = extra;
    }

    public ErrorCode getCode() {
        return mCode;
    }

    public void setCode(ErrorCode code) {
        mCode = code;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }
}
