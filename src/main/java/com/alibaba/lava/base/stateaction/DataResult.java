/*
 * Carries one page of rows plus a count; PersistenceTest shows count as the total number of
 * matches, not the page's size.
 */
package com.alibaba.lava.base.stateaction;

import java.util.List;

/**
 * 分页查询结果：当页数据及总数。
 */
public class DataResult<T> {

    private List<T> data;

    private Integer count;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
