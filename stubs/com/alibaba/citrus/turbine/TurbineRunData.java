package com.alibaba.citrus.turbine;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the web framework's run data of one request.
 */
public interface TurbineRunData {

    HttpServletRequest getRequest();
}
