package com.alibaba.lava.dal.i18n.mapper;

import com.alibaba.lava.dal.common.Page;
import com.alibaba.lava.dal.i18n.LavaI18n;

import java.util.List;

import javax.annotation.Resource;

import org.apache.ibatis.annotations.Param;

@Resource
public interface LavaI18nMapperExt extends LavaI18nMapper {

	/**
	 * Returns the i18n entries of one module.
	 */
	List<LavaI18n> queryI18n(String module);

	/**
	 * 分页查询国际化信息
	 * 
	 * @param searchKey
	 * @param page
	 * @return
	 */
	List<LavaI18n> queryLavaI18n(@Param("searchKey") String searchKey, @Param("page") Page page);
	
	/**
	 * 查询国际化信息的数量
	 * 
	 * @param searchKey
	 * @param page
	 * @return
	 */
	Integer queryLavaI18nCount(@Param("searchKey") String searchKey, @Param("page") Page page);
	/**
	 * 模糊检索i18n表
	 * @param key
	 * @return
	 */
	List<LavaI18n> queryI18nWithFuzzy(@Param("searchKey") String key);

}
