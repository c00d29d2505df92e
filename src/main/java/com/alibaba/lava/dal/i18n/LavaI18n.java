/*
 * Maps one translation row: a message for a key within a module and language, plus creator,
 * modifier and time fields. Its Bo interface name lets LavaDo.getLavaBo find I18nBo.
 */
package com.alibaba.lava.dal.i18n;

import com.alibaba.lava.base.LavaDo;
import com.alibaba.lava.i18n.I18nBo;

import java.util.Date;

/**
 * 国际化表lava_i18n的一行：模块、语言下key对应的消息。
 */
public class LavaI18n extends LavaDo {

    private String module;

    private String i18nKey;

    private String i18nMessage;

    /**
     * Language code of the message, such as the "en" that PersistenceTest saves.
     */
    private String i18n_Lang;

    /**
     * PersistenceTest leaves this unset and expects saveI18n to fill it with the user id of the
     * current request.
     */
    private String creator;

    private String modifier;

    /**
     * Filled on save; PersistenceTest expects gmtModified to equal it right after saveI18n.
     */
    private Date   gmtCreate;

    private Date   gmtModified;

    @Override
    public String getBoQualifiedIntfName() {
        return I18nBo.class.getName();
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    public void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public String getI18nMessage() {
        return i18nMessage;
    }

    public void setI18nMessage(String i18nMessage) {
        this.i18nMessage = i18nMessage;
    }

    public String getI18n_Lang() {
        return i18n_Lang;
    }

    public void setI18n_Lang(String i18n_Lang) {
        this.i18n_Lang = i18n_Lang;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
