/*
 * Gives a LavaBo its CRUD by passing each call to a mapper of type K, with logic of its own only
 * in delete and isValidDo. The mapper has to be set through setMapper before any call;
 * SampleBoImpl does this from an autowired setter.
 */
package com.alibaba.lava.base;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LavaBo的基础实现，CRUD方法交给Mapper。
 */
public abstract class AbstractLavaBoImpl<D extends LavaDo, K extends LavaMapper<D, E>, E extends LavaExample> implements
        LavaBo<D, E> {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    protected K mapper;

    public void setMapper(K mapper) {
        this.mapper = mapper;
    }

    @Override
    public int insert(D obj) {
        return mapper.insertSelective(obj);
    }

    /**
     * Deletes the record with that id; 0 when there is none.
     */
    @Override
    public int delete(Long id) {
        D obj = mapper.selectByPrimaryKey(id);
        // The lookup comes first because the mapper's delete takes the loaded object, not the id,
        // so each delete costs one extra select.
        return obj == null ? 0 : mapper.deleteByPrimaryKey(obj);
    }

    @Override
    public int update(D obj) {
        return mapper.updateByPrimaryKeySelective(obj);
    }

    @Override
    public D selectByPrimaryKey(Long id) {
        return mapper.selectByPrimaryKey(id);
    }

    @Override
    public boolean isValidDo(D obj) {
        return obj != null;
    }

    public List<D> selectByExample(E example) {
        return mapper.selectByExample(example);
    }
}
