/*
 * Maps one sequence row, a type name and its counter; PersistenceTest shows
 * LavaSequenceBo.incrementAndGet advancing value from 0 to 1, then 2.
 */
package com.alibaba.lava.dal.lavasequence;

import com.alibaba.lava.base.LavaDo;
import com.alibaba.lava.lavasequence.LavaSequenceBo;

/**
 * 序列表lava_sequence的一行：某类型的当前序号。
 */
public class LavaSequence extends LavaDo {

    private String type;

    private Long   value;

    @Override
    public String getBoQualifiedIntfName() {
        return LavaSequenceBo.class.getName();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
