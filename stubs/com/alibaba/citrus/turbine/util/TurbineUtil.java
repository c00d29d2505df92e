package com.alibaba.citrus.turbine.util;

import com.alibaba.citrus.turbine.TurbineRunData;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the web framework's run data lookup: the run data of the given request.
 */
public class TurbineUtil {

    public static TurbineRunData getTurbineRunData(final HttpServletRequest request) {
        return new TurbineRunData() {
            public HttpServletRequest getRequest() {
                return request;
            }
        };
    }
}
