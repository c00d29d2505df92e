/*
 * Business interface over LavaI18n entries: lookup by module, key or message, audited save and
 * update, paged search, and fuzzy search. In I18nBoImpl, a blank module drops the module filter
 * for the key and message lookups.
 */
package com.alibaba.lava.i18n;

import com.alibaba.lava.base.LavaBo;
import com.alibaba.lava.base.stateaction.DataResult;
import com.alibaba.lava.dal.common.Page;
import com.alibaba.lava.dal.i18n.LavaI18n;
import com.alibaba.lava.dal.i18n.LavaI18nExample;

import java.util.List;
import java.util.Map;

public interface I18nBo extends LavaBo<LavaI18n, LavaI18nExample> {
	List<LavaI18n> queryI18n(String module);

	int saveI18n(LavaI18n lavaI18n);

	int updateI18n(LavaI18n lavaI18n);

	List<LavaI18n> queryI18nByKey(String module, String key);

	/**
	 * 按消息内容查询消息编码
	 *
	 * @param module
	 * @param msg
	 * @return
	 */
	List<LavaI18n> queryI18nByMsg(String module, String msg);

	DataResult<LavaI18n> queryPageByMap(Map<String, Object> map, Page pageVo);

	List<LavaI18n> queryI18nWithFuzzy(String key);
}
