/*
 * Mapper for LavaI18n rows that inherits the generic example-based operations of LavaMapper and
 * adds nothing.
 */
package com.alibaba.lava.dal.i18n.mapper;

import com.alibaba.lava.base.LavaMapper;
import com.alibaba.lava.dal.i18n.LavaI18n;
import com.alibaba.lava.dal.i18n.LavaI18nExample;

public interface LavaI18nMapper extends LavaMapper<LavaI18n, LavaI18nExample> {
}
