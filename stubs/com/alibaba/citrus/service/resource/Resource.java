package com.alibaba.citrus.service.resource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the web framework's resource: the file when the resource is one on disk, else null.
 */
public interface Resource {

    File getFile();

    InputStream getInputStream() throws IOException;
}
