package com.alibaba.lava.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.lava.util.SpringUtil;

/**
 * 数据对象基类。每个DO给出其Bo接口的全名，由Spring取得该Bo。
 */
public abstract class LavaDo {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The DO's qualified class name, which StateReader turns into the path of its state XML.
     */
    public String getDoClassName() {
        // For a subclass this gives the subclass's name, not LavaDo.
        return this.getClass().getName();
    }

    /**
     * The qualified name of this DO's Bo interface.
     */
    public abstract String getBoQualifiedIntfName();

    /**
     * Kept out of fastjson output, since reading it would look up a Spring bean.
     */
    @SuppressWarnings("rawtypes")
    @JSONField(serialize = false)
    public LavaBo getLavaBo() throws ClassNotFoundException {
        // Resolved by type, so the Spring context must already be set and hold exactly one bean of
        // that interface.
        return (LavaBo) SpringUtil.getBeansByType(Class.forName(this.getBoQualifiedIntfName()));
    }
}
