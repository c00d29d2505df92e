/*
 * Holds query conditions for the mappers as a list of Criteria groups joined by or, each group a
 * list of Criterion pairs of column-and-operator text and a value. Subclasses open groups in their
 * own createCriteria and add typed conditions through addCriterion.
 */
package com.alibaba.lava.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Example基类：或(or)连接的多组条件，每组内的条件以and连接。
 */
public class LavaExample {

    protected List<Criteria> oredCriteria = new ArrayList<Criteria>();

    public List<Criteria> getOredCriteria() {
        return oredCriteria;
    }

    public static class Criteria {

        private List<Criterion> criteria = new ArrayList<Criterion>();

        public List<Criterion> getCriteria() {
            return criteria;
        }

        /**
         * Appends without checking for duplicates, so the same condition added twice appears twice
         * in the group.
         */
        protected void addCriterion(String condition, Object value) {
            criteria.add(new Criterion(condition, value));
        }
    }

    /**
     * A column and its operator, such as "module =", with the value that goes in as a parameter.
     */
    public static class Criterion {

        private String condition;

        private Object value;

        private Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }
    }
}
