/*
 * Registers a new CustomDateEditor for Date properties in each registry it is given, so each
 * registry gets its own formatter.
 */
package com.alibaba.lava.rpc;

import java.util.Date;

import org.springframework.beans.PropertyEditorRegistrar;
import org.springframework.beans.PropertyEditorRegistry;

public class CustomDateEditorRegistrar implements PropertyEditorRegistrar {

    @Override
    public void registerCustomEditors(PropertyEditorRegistry registry) {
        registry.registerCustomEditor(Date.class, new CustomDateEditor());
    }
}
