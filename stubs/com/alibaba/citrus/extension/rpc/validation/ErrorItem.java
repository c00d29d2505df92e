package com.alibaba.citrus.extension.rpc.validation;

/**
 * Stand-in for the web framework's RPC error item.
 */
public class ErrorItem {

    private final String code;
    private final String message;

    public ErrorItem(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
