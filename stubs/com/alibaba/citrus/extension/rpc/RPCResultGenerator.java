package com.alibaba.citrus.extension.rpc;

import com.alibaba.citrus.extension.rpc.validation.ErrorContext;

/**
 * Stand-in for the web framework's RPC result generator.
 */
public interface RPCResultGenerator {

    Object generate(Object result, RPCRequestContext requestContext, ErrorContext errorContext);
}
