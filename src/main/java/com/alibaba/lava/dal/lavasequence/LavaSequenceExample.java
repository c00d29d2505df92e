/*
 * Builds type-equality conditions for the sequence mapper; each createCriteria call adds a new
 * or-ed group and returns it for chaining.
 */
package com.alibaba.lava.dal.lavasequence;

import com.alibaba.lava.base.LavaExample;

public class LavaSequenceExample extends LavaExample {

    public Criteria createCriteria() {
        Criteria criteria = new Criteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public static class Criteria extends LavaExample.Criteria {

        public Criteria andTypeEqualTo(String value) {
            addCriterion("type =", value);
            return this;
        }
    }
}
