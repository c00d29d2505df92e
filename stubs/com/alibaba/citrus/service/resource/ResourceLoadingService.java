package com.alibaba.citrus.service.resource;

/**
 * Stand-in for the web framework's resource loading service.
 */
public interface ResourceLoadingService {

    Resource getResource(String resourceName) throws ResourceNotFoundException;
}
