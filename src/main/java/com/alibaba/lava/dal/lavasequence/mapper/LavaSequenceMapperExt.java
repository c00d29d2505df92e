/*
 * Mapper for LavaSequence rows that adds one statement to bump the value for a given type.
 * LavaSequenceBoImpl treats its Integer result as the number of rows updated, with zero meaning
 * failure.
 */
package com.alibaba.lava.dal.lavasequence.mapper;

import com.alibaba.lava.base.LavaMapper;
import com.alibaba.lava.dal.lavasequence.LavaSequence;
import com.alibaba.lava.dal.lavasequence.LavaSequenceExample;

import javax.annotation.Resource;

import org.apache.ibatis.annotations.Param;

@Resource
public interface LavaSequenceMapperExt extends LavaMapper<LavaSequence, LavaSequenceExample> {

	/**
	 * 根据类型增加LavaSequence值
	 * 
	 * @param type
	 * @return
	 */
	Integer incrementAndGet(@Param("type") String type);

}
