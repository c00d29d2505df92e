package com.alibaba.citrus.extension.rpc;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the web framework's RPC request context, made by the host for each call.
 */
public class RPCRequestContext {

    private final HttpServletRequest request;
    private final boolean            checkCSRF;

    public RPCRequestContext(HttpServletRequest request, boolean checkCSRF) {
        this.request = request;
        this.checkCSRF = checkCSRF;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public boolean isCheckCSRF() {
        return checkCSRF;
    }

    public String getUrl() {
        return request.getRequestURL().toString();
    }
}
