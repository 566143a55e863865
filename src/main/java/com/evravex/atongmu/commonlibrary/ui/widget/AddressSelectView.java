/*
 * A list page for one address level. It hosts a RecyclerView of AddressAreaBean rows. setArea_id
 * fetches the children of the given area through HttpUtils and fills listData, which the adapter
 * shows. A row tap is passed up with its bean to the listener set through setOnItemClickLitener.
 * clear empties the page.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.adapter.AddressSelectAdapter;
import com.evravex.atongmu.commonlibrary.bean.AddressAreaBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectView extends RelativeLayout {
    public static final String TAG = "AddressSelectView_";
    private RecyclerView mRecyclerView;

    private AddressSelectAdapter adapter;
    private String area_id = "";

    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll) and never
     * replaced. Otherwise the adapter would keep showing a stale list.
     */
    private List<AddressAreaBean> listData = new ArrayList<>();

    public AddressSelectView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Safe on an empty list. adapter is always set, because the constructor calls initView.
     */
    public void clear(){
        listData.clear();
        adapter.notifyDataSetChanged();
    }

    public String getArea_id() {
        return area_id;
    }

    /**
     * Each call issues a request, and only the reply for the area id set last replaces the list.
     * On failure the list is emptied, so no area of another parent stays to be picked.
     */
    public void setArea_id(final String area_id) {
        this.area_id = area_id;
        Log.d(TAG, "getAddress area_id = " + area_id);
        HttpUtils.getAddress(area_id, new DataRequestListener<List<AddressAreaBean>>() {
            @Override
            public void onFailed(String msg) {
                // area_id here is the captured parameter and the field is the latest id set. For
                // example, if "11" is set and then "12", a late reply for "11" is ignored.
                if (area_id.equals(AddressSelectView.this.area_id)) {
                    clear();
                }
            }

            @Override
            public void onSuccess(List<AddressAreaBean> addressAreaBeans) {
                if (!area_id.equals(AddressSelectView.this.area_id)) {
                    return;
                }
                listData.clear();
                listData.addAll(addressAreaBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initView(Context context){
        // Attaching to this view puts the inflated children inside it, which findViewById on the
        // next line relies on.
        LayoutInflater.from(context).inflate(R.layout.fragment_selectarea,this,true);

        mRecyclerView = findViewById(R.id.recyclerview);
        adapter = new AddressSelectAdapter(context, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new AddressSelectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(AddressSelectAdapter.MyViewHolder holder, int position) {
                if(mOnItemClickLitener!=null){
                    // position indexes listData, which is the list the adapter renders, so the
                    // bean matches the tapped row.
                    mOnItemClickLitener.onItemClick(holder, position, listData.get(position));
                }
            }
        });
    }

    //点击事件的回调
    private OnItemClickLitener  mOnItemClickLitener;

    public  void  setOnItemClickLitener(OnItemClickLitener  mOnItemClickLitener){
        this.mOnItemClickLitener=mOnItemClickLitener;
    }

    public  interface OnItemClickLitener {
        void onItemClick(AddressSelectAdapter.MyViewHolder holder, int i, AddressAreaBean addressBean);
    }
}
