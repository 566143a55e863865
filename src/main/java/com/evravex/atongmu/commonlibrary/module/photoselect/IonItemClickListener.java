/*
 * A single callback that receives the position of the clicked list item.
 */
package com.evravex.atongmu.commonlibrary.module.photoselect;

/**
 * 列表项的点击
 */
public interface IonItemClickListener {

    void onItemClick(int position);
}
