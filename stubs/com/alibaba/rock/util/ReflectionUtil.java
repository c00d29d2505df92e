package com.alibaba.rock.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

/**
 * Stand-in for the maker's reflection utility: calls a method by its name and argument count.
 */
public class ReflectionUtil {

    public static Object invokeMethodByName(Object target, String methodName, Object[] args) {
        for (Method method : ReflectionUtils.getAllDeclaredMethods(target.getClass())) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                ReflectionUtils.makeAccessible(method);
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    ReflectionUtils.rethrowRuntimeException(e.getTargetException());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no method " + methodName + " on " + target.getClass().getName());
    }

    public static Object invokeGetter(Object target, String propertyName) {
        return invokeMethodByName(target, "get" + StringUtils.capitalize(propertyName), new Object[0]);
    }
}
