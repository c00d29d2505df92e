/*
 * A page window that skips offset rows and then takes size rows, with no check on either value.
 */
package com.alibaba.lava.dal.common;

/**
 * 分页窗口：跳过的行数及每页行数。
 */
public class Page {

    private int offset;

    private int size;

    public Page(int offset, int size) {
        this.offset = offset;
        this.size = size;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }
}
