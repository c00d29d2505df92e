/*
 * Spring request scope whose lookups return the shared dummy privilege info whenever resolving the
 * scoped bean throws IllegalStateException.
 */
package com.alibaba.lava.auth.scope;

import com.alibaba.lava.privilege.PrivilegeInfo;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.RequestScope;

/**
 * Request scope that falls back to a dummy privilege info when no request is bound.
 */
public class PvgScope extends RequestScope {

    @Override
    public Object get(String name, ObjectFactory objectFactory) {
        Object scopedObject = null;

        try {
            if (RequestContextHolder.getRequestAttributes() == null) {
                scopedObject = PrivilegeInfo.getDummyPrivilegeInfo();
            }
            scopedObject = super.get(name, objectFactory);
        } catch (IllegalStateException e) {
            scopedObject = PrivilegeInfo.getDummyPrivilegeInfo();
        }

        return scopedObject;
    }
}
