package com.alibaba.citrus.service.resource;

/**
 * Stand-in for the web framework's exception for a resource name that resolves to nothing.
 */
public class ResourceNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public ResourceNotFoundException(String message) {
        super(message);
    }
}
