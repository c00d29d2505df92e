/*
 * Holds one module's name and a map from language code to that language's LanguageHolder. The
 * constructor starts with an empty HashMap; setMap replaces it, so the map can be null after
 * setMap(null).
 */
package com.alibaba.lava.spi;

import java.util.HashMap;
import java.util.Map;

public class ModuleHolder {

    private String                  module;

    /** 语言map key - zh/en */
    private Map<String, LanguageHolder> map;

    public ModuleHolder(String module) {
        this.module = module;
        this.map = new HashMap<String, LanguageHolder>();
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Map<String, LanguageHolder> getMap() {
        return map;
    }

    public void setMap(Map<String, LanguageHolder> map) {
        this.map = map;
    }

}
