/*
 * Builds equality conditions on module, key and message for the i18n mapper; each createCriteria
 * call opens a new or-ed group and returns it for chaining.
 */
package com.alibaba.lava.dal.i18n;

import com.alibaba.lava.base.LavaExample;

public class LavaI18nExample extends LavaExample {

    /**
     * Every call adds a group, even one that stays empty.
     */
    public Criteria createCriteria() {
        Criteria criteria = new Criteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public static class Criteria extends LavaExample.Criteria {

        public Criteria andModuleEqualTo(String value) {
            addCriterion("module =", value);
            return this;
        }

        public Criteria andI18nKeyEqualTo(String value) {
            addCriterion("i18n_key =", value);
            return this;
        }

        public Criteria andI18nMessageEqualTo(String value) {
            addCriterion("i18n_message =", value);
            return this;
        }
    }
}
