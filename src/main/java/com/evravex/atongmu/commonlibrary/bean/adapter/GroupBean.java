/*
 * Wraps one group item for a list adapter with two flags: whether its child items are loaded and
 * whether all of them are selected. Both start false, and setLoad writes the isLoad field.
 */
package com.evravex.atongmu.commonlibrary.bean.adapter;

/**
 * 适配器组Bean基类
 */
public class GroupBean<T> {
    private T dataBean;                                //实际数据bean类 用作显示
    //下面为选择设置的相关属性
    private boolean isLoad = false;                     //当前分类对应的二级分类是否已经加载
    private boolean groupAllSelected = false;           //当前分类所有二级分类是否全选中

    public T getDataBean() {
        return dataBean;
    }

    public void setDataBean(T dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isGroupAllSelected() {
        return groupAllSelected;
    }

    public void setGroupAllSelected(boolean groupAllSelected) {
        this.groupAllSelected = groupAllSelected;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }
}
