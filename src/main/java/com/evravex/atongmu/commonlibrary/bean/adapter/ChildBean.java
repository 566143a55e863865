/*
 * Wraps one child item for a list adapter, pairing the generic data object with a selection flag
 * that starts false and changes only through setSelect_state.
 */
package com.evravex.atongmu.commonlibrary.bean.adapter;

/**
 * 适配器子Bean基类
 */
public class ChildBean<T> {
    private T dataBean;                             //实际数据bean类
    //以下为选择设置的相关属性
    private boolean select_state = false;             //当前分类选择状态 默认为false

    public boolean isSelect_state() {
        return select_state;
    }

    public void setSelect_state(boolean select_state) {
        this.select_state = select_state;
    }

    public T getDataBean() {
        return dataBean;
    }

    public void setDataBean(T dataBean) {
        this.dataBean = dataBean;
    }
}
