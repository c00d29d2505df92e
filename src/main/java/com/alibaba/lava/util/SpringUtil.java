/*
 * Keeps the Spring context in a static field once Spring calls setApplicationContext, so that
 * plain objects such as LavaDo can look up beans. Both lookups depend on that call, which Spring
 * makes only if SpringUtil is itself a bean.
 */
package com.alibaba.lava.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有Spring上下文，供非Spring管理的对象取得Bean。
 */
public class SpringUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        SpringUtil.context = applicationContext;
    }

    /**
     * Spring's getBean throws when there is no single bean of the type, rather than returning
     * null.
     */
    public static <T> T getBeansByType(Class<T> type) {
        return context.getBean(type);
    }

    /**
     * Null when there is no bean of that name.
     */
    public static Object getBeansByName(String name) {
        if (context == null || !context.containsBean(name)) {
            return null;
        }
        return context.getBean(name);
    }
}
