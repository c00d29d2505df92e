package com.alibaba.lava.util;

import com.alibaba.citrus.util.i18n.LocaleUtil;
import com.alibaba.lava.dal.i18n.LavaI18n;
import com.alibaba.lava.i18n.I18nBo;
import com.alibaba.lava.spi.LanguageHolder;
import com.alibaba.lava.spi.ModuleHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 国际化工具类
 * <p>
 * 支持不同module
 * </p>
 */
public class I18nUtil {

    private static Logger   logger = LoggerFactory.getLogger(I18nUtil.class);

    /**
     * Module name to holder; null until the first lookup or refresh, which fills it lazily. A
     * refresh builds a new map and then swaps it in, so readers never see it half-built.
     */
    private static volatile Map<String, ModuleHolder> map;

    private static I18nBo i18nBo;

    /**
     * 获取国际化字符串
     * 
     * @param module moudle名
     * @param i18nKey key名
     * @return 国际化字符串
     */
    public static String getMsg(String module, String i18nKey) {
        // Uses only the language part of the context locale, e.g. "zh" for zh_CN.
        java.util.Locale locale = LocaleUtil.getContext().getLocale();
        String language = locale.getLanguage();
        return getMsg(module, language, i18nKey);
    }

    public static String getMsg(String module, String language, String i18nKey) {
        String value = null;
        // The first lookup triggers a full load of every module.
        if (map == null) {
            refreshI18n(null); // 初始化
        }
        // 如果查询不到,则返回原文
        try {
            // Any missing level falls back to returning the key itself.
            ModuleHolder moduleHolder = map.get(module);
            if (moduleHolder == null || moduleHolder.getMap() == null) {
                return i18nKey;
            }
            // A module without the requested language gives a NullPointerException here, which the
            // catch turns into the key fallback.
            value = moduleHolder.getMap().get(language).getMap().get(i18nKey);
        } catch (Exception e) {
            logger.error("获取国际化失败，module:" + module + " language:" + language + " key:" + i18nKey
                         + "\n");
            return i18nKey;
        }

        return (value == null ? i18nKey : value);
    }

    /**
     * 刷新国际化key到内存
     *
     */
    public static synchronized void refreshI18n(final String module) {
        // A blank module reloads everything into an empty map; otherwise the other modules are
        // copied over and only that module is reloaded.
        Map<String, ModuleHolder> newMap = new HashMap<String, ModuleHolder>();
        if (map != null && StringUtils.isNotBlank(module)) {
            newMap.putAll(map);
            newMap.remove(module);
        }

        // If the query fails or returns nothing, the cleared entries stay missing until the next
        // refresh.
        queryAndInitI18n(module, newMap);
        map = newMap;
    }

    /**
     * Rows must arrive grouped by module: a module that reappears after another one gets a fresh
     * holder that overwrites the earlier rows. They are put into the given map, not the shared one.
     */
    private static void queryAndInitI18n(String module, Map<String, ModuleHolder> map) {
        try {
            List<LavaI18n> i18nList = i18nBo.queryI18n(module);
            if (i18nList == null || i18nList.isEmpty()) {
                return;
            }
            String tmpModule = null;
            
            ModuleHolder tmpModuleHolder = null;
            
            for (LavaI18n i18n : i18nList) {
                String curModule = i18n.getModule();
                //module变化
                if (!curModule.equals(tmpModule)) {
                    // A holder is stored only when the module changes, so the last one is stored
                    // after the loop.
                    if (tmpModuleHolder != null) {
                        //将moduleholder put到总map中
                        map.put(tmpModule, tmpModuleHolder);
                    }
                    //new instance
                    tmpModule = curModule;
                    tmpModuleHolder = new ModuleHolder(tmpModule);
                }
                
                //language处理
                String lang = i18n.getI18n_Lang();
                LanguageHolder languageHolder = tmpModuleHolder.getMap().get(lang);
                if (languageHolder == null) {
                    languageHolder = new LanguageHolder(lang);
                    tmpModuleHolder.getMap().put(lang, languageHolder);
                }
                
                //i18n处理
                String i18nKey = i18n.getI18nKey();
                String i18nMessage = i18n.getI18nMessage();
                // A duplicate key within one language keeps the message of the last row.
                languageHolder.getMap().put(i18nKey, i18nMessage);
            }
            
            if (tmpModuleHolder != null) {
                //最后一个
                map.put(tmpModule, tmpModuleHolder);
            }
        } catch (Exception e) {
            logger.error("Refresh i18n error:", e);
        }
    }

    public I18nBo getI18nBo() {
        return i18nBo;
    }

    /**
     * Sets the shared static query service through an instance setter.
     */
    public void setI18nBo(I18nBo i18nBo) {
        I18nUtil.i18nBo = i18nBo;
    }

    /*
     * 以下为lassen模块的国际化方法
     */

    /**
     * 获取国际化字符串
     * 
     * @param key 
     * @param language 
     * @return 国际化字符串 
     */
    public String getI18nValue(String key, String language) {
        // Every lookup from these instance methods is fixed to the lassen module.
        return getMsg("lassen", language, key); //未翻译的字符串返回原文
    }
    
    /**
     * 获取国际化字符串
     * @param key 
     * @return 国际化字符串 
     */
    public String getMsg(String key) {
        java.util.Locale locale = LocaleUtil.getContext().getLocale();
        String language = locale.getLanguage();
        return this.getI18nValue(key, language); 
    }


}
