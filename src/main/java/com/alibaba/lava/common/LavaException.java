/*
 * Business exception for the lava modules. Each constructor forwards to BizException and passes
 * null wherever no Toast is given. The no-arg form uses "00000000" as its message, the same digits
 * that end DEFAULT_ERROR_KEY.
 */
package com.alibaba.lava.common;

import com.alibaba.rock.exception.BizException;
import com.alibaba.rock.exception.toast.Toast;

public class LavaException extends BizException {
    private static final long serialVersionUID = 883132628243816501L;

    public LavaException() {
        super("00000000", null);
    }

    public LavaException(String message) {
        super(message, null);
    }

    public LavaException(String message, Toast toast) {
        super(message, toast);
    }

    public LavaException(String message, Throwable cause) {
        super(message, cause, null);
    }

    public LavaException(String message, Throwable cause, Toast toast) {
        super(message, cause, toast);
    }
}
