package com.evravex.atongmu.commonlibrary.net;

/**
 * 接口的应答: code 为 200 时成功, data 为结果; 否则 msg 为失败原因
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 200;

    /**
     * There are no setters: Gson fills these from the JSON by field name, so renaming a field
     * stops it from being read.
     */
    private int code;
    private String msg;
    private T data;

    /**
     * Any other code counts as failure, including 0 when the JSON has no code.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
