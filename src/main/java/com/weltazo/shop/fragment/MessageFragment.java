/*
 * Shows the logged-in user's chat conversations from the local chat database and opens a chat
 * screen when one is tapped. initView sets up the list over listData, which the adapter shares.
 * refresh refills that same list in place on every resume and on every ReceiveMessageEvent from
 * the event bus. The bus registration made in initData is undone in onDestroyView.
 */
package com.weltazo.shop.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseFragment;
import com.evravex.atongmu.commonlibrary.bean.chart.MessageListBean;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.IBusReceiver;
import com.evravex.atongmu.commonlibrary.event.bus.ReceiveMessageEvent;
import com.evravex.atongmu.commonlibrary.otto.Subscribe;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.MessageListAdapter;

import org.kymjs.chat.chat.ChatActivity;
import org.kymjs.chat.chat.util.DBUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: 登录用户的会话, 新的在前, 显示未读条数; 点击进入聊天; 收到消息时刷新
 */
public class MessageFragment extends BaseFragment implements IBusReceiver {

    /**
     * Shared with the adapter by reference, so refresh clears and refills it instead of replacing
     * it.
     */
    private final List<MessageListBean> listData = new ArrayList<>();
    private MessageListAdapter adapter;
    private TextView tv_nodata;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        tv_nodata = mRootView.findViewById(R.id.tv_nodata);
        RecyclerView recyclerview = mRootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter(getContext(), listData);
        adapter.setOnItemClickLitener(new MessageListAdapter.OnItemClickLitener() {
            @Override
            public void bt_message_detail(MessageListAdapter.MyViewHolder holder, int position) {
                // The position indexes listData directly. This matches what the adapter shows
                // because the list is only changed through refresh, which always notifies the
                // adapter.
                MessageListBean bean = listData.get(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The other party's id, name and avatar go to the chat screen under these keys.
                intent.putExtra("toUserId", bean.getTargetUserId());
                intent.putExtra("toUserName", bean.getTargetUserName());
                intent.putExtra("toUserAvatar", bean.getTargetUserAvatar());
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        BusManagerUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        listData.clear();
        // With no logged-in user the list stays empty and the no-data text is shown.
        if (Contant.userBean != null) {
            listData.addAll(DBUtils.getMessageList(Contant.userBean.getUid()));
        }
        adapter.notifyDataSetChanged();
        tv_nodata.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Posted from the chat connection's thread. */
    @Subscribe
    public void receiveMessage(ReceiveMessageEvent event) {
        // The event can arrive after the fragment has left its activity, and then there is nothing
        // to update.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is null until initView has run, and refresh would dereference
                    // it.
                    if (adapter != null) {
                        refresh();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes stops later events from refreshing views that no
        // longer exist.
        BusManagerUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public BaseEvent getBaseEvent() {
        return null;
    }

    @Override
    public BaseEvent getBaseEvent(String packageMark) {
        return null;
    }
}
