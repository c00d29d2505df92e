package com.alibaba.lava.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one language's translations of a module, keyed by i18n key.
 */
public class LanguageHolder {

    private String              language;

    /** key - 国际化字符串 */
    private Map<String, String> map;

    public LanguageHolder(String language) {
        this.language = language;
        // Starts empty; getMap returns this map itself, so callers fill it in place.
        this.map = new HashMap<String, String>();
    }

    public String getLanguage() {
        return language;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
