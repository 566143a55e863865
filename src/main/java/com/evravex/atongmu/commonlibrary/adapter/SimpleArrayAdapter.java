/*
 * Fills a list view with strings. Each string is drawn into the given layout, whose root must be a
 * TextView for this ArrayAdapter constructor.
 */
package com.evravex.atongmu.commonlibrary.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 字符串列表, 每行一个 TextView 布局
 */
public class SimpleArrayAdapter extends ArrayAdapter<String> {

    public SimpleArrayAdapter(Context context, int layout, List<String> items) {
        super(context, layout, items);
    }
}
