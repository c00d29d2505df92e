/*
 * Implements I18nBo over LavaI18nMapperExt. Before each write it stamps creator, modifier and
 * timestamps from PrivilegeInfo, and it builds LavaI18nExample criteria for the exact-match
 * lookups. The mapper is injected twice: once into the field lavaI18nMapperExt, which queryI18n
 * uses, and once through setBaseMapper into the inherited mapper, which the paged and fuzzy
 * queries use.
 */
package com.alibaba.lava.i18n.impl;

import com.alibaba.lava.base.AbstractLavaBoImpl;
import com.alibaba.lava.base.stateaction.DataResult;
import com.alibaba.lava.dal.common.Page;
import com.alibaba.lava.dal.i18n.LavaI18n;
import com.alibaba.lava.dal.i18n.LavaI18nExample;
import com.alibaba.lava.dal.i18n.mapper.LavaI18nMapperExt;
import com.alibaba.lava.i18n.I18nBo;
import com.alibaba.lava.privilege.PrivilegeInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class I18nBoImpl extends AbstractLavaBoImpl<LavaI18n, LavaI18nMapperExt, LavaI18nExample> implements I18nBo {

	@Autowired
	private PrivilegeInfo pvgInfo;

	@Autowired
	private LavaI18nMapperExt lavaI18nMapperExt;

	/**
	 * Passes the injected mapper to the base class, so the inherited insert, update and
	 * selectByExample work on LavaI18n.
	 */
	@Autowired
	public void setBaseMapper(LavaI18nMapperExt mapper) {
		this.setMapper(mapper);
	}

	@Override
	public List<LavaI18n> queryI18n(String module) {
		return lavaI18nMapperExt.queryI18n(module);
	}

	@Override
	public int saveI18n(LavaI18n lavaI18n) {
		// A single Date feeds both timestamps, so a new row's creation and modification times are
		// equal.
		Date now = new Date();
		lavaI18n.setCreator(this.pvgInfo.getUserId());
		lavaI18n.setModifier(this.pvgInfo.getUserId());
		lavaI18n.setGmtCreate(now);
		lavaI18n.setGmtModified(now);

		return this.insert(lavaI18n);
	}

	@Override
	public int updateI18n(LavaI18n lavaI18n) {
		Date now = new Date();
		lavaI18n.setModifier(this.pvgInfo.getUserId());
		lavaI18n.setGmtModified(now);

		return this.update(lavaI18n);
	}

	@Override
	public List<LavaI18n> queryI18nByKey(String module, String key) {
		LavaI18nExample example = new LavaI18nExample();
		LavaI18nExample.Criteria criteria = example.createCriteria();
		// A null or blank module adds no module condition, so the key is matched across every
		// module.
		if (StringUtils.isNotBlank(module)) {
			criteria.andModuleEqualTo(module);
		}
		criteria.andI18nKeyEqualTo(key);

		return this.selectByExample(example);
	}

	@Override
	public List<LavaI18n> queryI18nByMsg(String module, String msg) {
		LavaI18nExample example = new LavaI18nExample();
		LavaI18nExample.Criteria criteria = example.createCriteria();
		if (StringUtils.isNotBlank(module)) {
			criteria.andModuleEqualTo(module);
		}
		criteria.andI18nMessageEqualTo(msg);

		return this.selectByExample(example);
	}

	@Override
	public DataResult<LavaI18n> queryPageByMap(Map<String, Object> map, Page page) {
		DataResult<LavaI18n> result = new DataResult<>();
		try {
			String searchKey = (String) map.get("searchKey");
			result.setData(mapper.queryLavaI18n(searchKey, page));
			result.setCount(mapper.queryLavaI18nCount(searchKey, page));
			return result;

		} catch (Exception e) {
			logger.error(String.format("查询角色列表出错：param是 %s", map), e);
			return null;
		}
	}

	@Override
	public List<LavaI18n> queryI18nWithFuzzy(String key) {
		return mapper.queryI18nWithFuzzy(key);
	}

}
