package com.alibaba.citrus.service.pipeline.support;

import com.alibaba.citrus.service.pipeline.Valve;

import org.springframework.beans.factory.InitializingBean;

/**
 * Stand-in for the web framework's valve base: runs init() once a container has set the
 * properties.
 */
public abstract class AbstractValve implements Valve, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        init();
    }

    protected void init() throws Exception {
    }
}
