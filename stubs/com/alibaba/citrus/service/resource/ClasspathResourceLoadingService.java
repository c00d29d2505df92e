package com.alibaba.citrus.service.resource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.core.io.ClassPathResource;

/**
 * Stand-in for the web framework's resource loading service, for an application's Spring context:
 * resolves names on the classpath.
 */
public class ClasspathResourceLoadingService implements ResourceLoadingService {

    @Override
    public Resource getResource(String resourceName) throws ResourceNotFoundException {
        final ClassPathResource resource = new ClassPathResource(resourceName);
        if (!resource.exists()) {
            throw new ResourceNotFoundException(resourceName);
        }
        return new Resource() {
            public File getFile() {
                try {
                    return resource.isFile() ? resource.getFile() : null;
                } catch (IOException e) {
                    return null;
                }
            }

            public InputStream getInputStream() throws IOException {
                return resource.getInputStream();
            }
        };
    }
}
