/*
 * MyBatis mapper contract with CRUD statements keyed either by primary key or by an example
 * criteria object.
 */
package com.alibaba.lava.base;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper基础接口。保留Ibator的CRUD方法。
 */
public interface LavaMapper<T, E> {
    
    int insertSelective(T record);

    int deleteByPrimaryKey(T id);

    int countByExample(E example);

    List<T> selectByExample(E example);

    int updateByExampleSelective(@Param("record") T record, @Param("example") E example);
    
    int updateByExampleSelective(Map<String, Object> param);

    int updateByExample(@Param("record") T record, @Param("example") E example);

    int updateByPrimaryKeySelective(T record);

    T selectByPrimaryKey(Long id);
}
