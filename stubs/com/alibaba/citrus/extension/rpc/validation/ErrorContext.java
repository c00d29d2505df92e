package com.alibaba.citrus.extension.rpc.validation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the web framework's RPC error context, where the host records errors and a CSRF
 * failure.
 */
public class ErrorContext {

    private final List<ErrorItem> errors = new ArrayList<ErrorItem>();
    private boolean               csrfTokenError;

    public void addError(ErrorItem error) {
        errors.add(error);
    }

    public void setCSRFTokenError(boolean csrfTokenError) {
        this.csrfTokenError = csrfTokenError;
    }

    public boolean hasError() {
        return csrfTokenError || !errors.isEmpty();
    }

    public boolean hasCSRFTokenError() {
        return csrfTokenError;
    }

    public Iterator<ErrorItem> getErrrors() {
        return errors.iterator();
    }
}
