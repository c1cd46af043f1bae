package com.jalratix.housekeeper.product.liandong.bean;

import java.util.List;

/**
 * One row of the three-column picker: the text shown and the rows of the next column. A null list
 * marks a row without a next level.
 */
public class ThreePopBean {
    private String title;
    private List<ThreePopBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Callers must test for null before opening the next column, because null marks the last
     * level.
     */
    public List<ThreePopBean> getList() {
        return list;
    }

    public void setList(List<ThreePopBean> list) {
        this.list = list;
    }
}
