/*
 * Logs each exception raised while an RPC request is handled at error level, with the request URL
 * and stack trace. The error context is passed in but neither read nor changed.
 */
package com.alibaba.lava.rpc;

import com.alibaba.citrus.extension.rpc.ExceptionListener;
import com.alibaba.citrus.extension.rpc.RPCRequestContext;
import com.alibaba.citrus.extension.rpc.validation.ErrorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RpcExceptionListener implements ExceptionListener {

    final static Logger logger = LoggerFactory.getLogger(RpcExceptionListener.class);

    @Override
    public void onException(RPCRequestContext requestContext, ErrorContext errorContext, Throwable exception) {
        String url = requestContext.getUrl();
        logger.error("rpc handle " + url + " erorr", exception);
    }

}
