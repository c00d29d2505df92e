package com.alibaba.citrus.extension.rpc;

import com.alibaba.citrus.extension.rpc.validation.ErrorContext;

/**
 * Stand-in for the web framework's RPC exception listener.
 */
public interface ExceptionListener {

    void onException(RPCRequestContext requestContext, ErrorContext errorContext, Throwable exception);
}
