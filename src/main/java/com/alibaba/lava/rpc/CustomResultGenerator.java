/*
 * Builds the response body for an RPC call. Unless the request parameter resultformat equals flat
 * (case ignored), the raw result is wrapped in GenericWebRPCResult with the error state and, when
 * CSRF checking is on, a session token. The wrapper's getters expose these fields for
 * serialization.
 */
package com.alibaba.lava.rpc;

import com.alibaba.citrus.extension.rpc.RPCRequestContext;
import com.alibaba.citrus.extension.rpc.RPCResultGenerator;
import com.alibaba.citrus.extension.rpc.validation.ErrorContext;
import com.alibaba.citrus.extension.rpc.validation.ErrorItem;
import com.alibaba.citrus.turbine.util.CsrfToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomResultGenerator implements RPCResultGenerator {

    public static final String RESULT_FORMAT      = "resultformat";
    public static final String RESULT_FORMAT_FLAT = "flat";

    @Override
    public Object generate(Object result, RPCRequestContext requestContext, ErrorContext errorContext) {
        final String CSRFToken;
        // A token goes into the response only when the request checks CSRF and no CSRF token error
        // was recorded; in every other case it is null.
        if (requestContext.isCheckCSRF() && !errorContext.hasCSRFTokenError()) {
            // use a long live token if CSRF check enabled here
            CSRFToken = CsrfToken.getLongLiveTokenInSession(requestContext.getRequest().getSession());
        } else {
            CSRFToken = null;
        }

        // 是否平铺结果
        final String resultFormatStr = requestContext.getRequest().getParameter(RESULT_FORMAT);
        // A missing parameter or any other value gives the wrapped form. For example,
        // resultformat=Flat returns the result as is, with no error list or token.
        final boolean isFlatFormat = (resultFormatStr != null && resultFormatStr.equalsIgnoreCase(RESULT_FORMAT_FLAT));
        if (!isFlatFormat) {
            return new GenericWebRPCResult(result, CSRFToken, errorContext);
        } else {
            return result;
        }
    }

    /**
     * Snapshot of one call's outcome. Its fields are filled once in the constructor, and only
     * getters are exposed.
     */
    public static class GenericWebRPCResult {

        private boolean          hasError;
        private List<ErrorItem>  errors;
        private String           csrfToken;
        private Object           content;

        public GenericWebRPCResult(Object resultContent, String csrfToken, ErrorContext errorContext) {
            this.hasError = errorContext.hasError();

            // Content is kept only when there is no error, so on error getContent returns null
            // even if a result was produced.
            if (!hasError) {
                this.content = resultContent;
            }
            this.csrfToken = csrfToken;

            // The errors are copied into a new list. A null iterator, or one with no items, leaves
            // errors null rather than an empty list.
            Iterator<ErrorItem> errorIter = errorContext.getErrrors();
            if (null != errorIter) {
                errors = new ArrayList<ErrorItem>();

                while (errorIter.hasNext()) {
                    errors.add(errorIter.next());
                }

                if (errors.isEmpty())
                    errors = null;
            }

        }

        public boolean isHasError() {
            return this.hasError;
        }

        public List<ErrorItem> getErrors() {
            return this.errors;
        }

        public String getCsrfToken() {
            return this.csrfToken;
        }

        public Object getContent() {
            return this.content;
        }
    }

}
