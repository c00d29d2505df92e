/*
 * Contract for business objects that insert, delete, update and load one data object by its Long
 * primary key, and that validate a data object.
 */
package com.alibaba.lava.base;

/**
 * 业务逻辑扩展基础接口。对数据对象进行增删改操作，查询方法可以使用Mapper的查询方法。
 * 保留Ibator的CRUD方法。
 */
public interface LavaBo<D extends LavaDo, E extends LavaExample> {

    public int insert(D obj);

    public int delete(Long id);

    public int update(D obj);

    public D selectByPrimaryKey(Long id);

    public boolean isValidDo(D obj);
}
