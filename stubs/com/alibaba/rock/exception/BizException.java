package com.alibaba.rock.exception;

import com.alibaba.rock.exception.toast.Toast;

/**
 * Stand-in for the maker's business exception, which carries a toast.
 */
public class BizException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final Toast toast;

    public BizException(String message, Toast toast) {
        super(message);
        this.toast = toast;
    }

    public BizException(String message, Throwable cause, Toast toast) {
        super(message, cause);
        this.toast = toast;
    }

    public Toast getToast() {
        return toast;
    }
}
