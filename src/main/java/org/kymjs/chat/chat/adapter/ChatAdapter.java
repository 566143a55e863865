/*
 * Binds chat messages to two row layouts chosen through getItemViewType: right-aligned for
 * messages this user sent and left-aligned for received ones. Each row shows the time, the
 * sender's avatar, either the text or a loaded image, and a send-state label. Clicks on the text,
 * the image and the whole row go to the OnChatItemClickListener from ChatActivity. refresh swaps
 * in a new list.
 */
package org.kymjs.chat.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.bean.chart.Message;
import com.evravex.atongmu.commonlibrary.utils.GlideOption;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;

import org.kymjs.chat.chat.ChatActivity;

import java.util.List;

/**
 * 聊天消息列表: 我发出的在右边并显示发送状态, 收到的在左边; 文字显示文字, 图片和表情显示图片
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {

    /**
     * View types: getSend() == 1 gives SENT, and any other value gives RECEIVED.
     */
    private static final int RECEIVED = 0;
    private static final int SENT = 1;

    private final Context context;
    /**
     * Not final, because refresh replaces the reference. The list is stored as given, so changes
     * by its owner show after a notify call.
     */
    private List<Message> datas;
    private final ChatActivity.OnChatItemClickListener listener;

    public ChatAdapter(Context context, List<Message> datas, ChatActivity.OnChatItemClickListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    public void refresh(List<Message> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getSend() == 1 ? SENT : RECEIVED;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain every id that Holder looks up, since one Holder class serves
        // both.
        return new Holder(LayoutInflater.from(context).inflate(
                viewType == SENT ? R.layout.item_chat_right : R.layout.item_chat_left, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Message message = datas.get(position);
        holder.time.setText(message.getTime());
        // The avatar and image fields hold paths that are appended to a fixed host prefix.
        GlideUtil.getImgByPath(context, "http://images.shop.example" + message.getFromUserAvatar(), holder.head, R.drawable.default_head);
        // Type 3 is text. Any other type shows the image view, loaded from the message field as a
        // path.
        boolean text = message.getType() == 3;
        holder.content.setVisibility(text ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(text ? View.GONE : View.VISIBLE);
        if (text) {
            holder.content.setText(message.getMessage());
        } else {
            Glide.with(context).load("http://images.shop.example" + message.getMessage()).apply(GlideOption.getPHOption()).into(holder.image);
        }
        // 0 shows a sending label, 2 a failed label, and any other value nothing. Rows are
        // recycled, so every case sets the text.
        holder.state.setText(message.getState() == 0 ? "发送中" : message.getState() == 2 ? "发送失败" : "");
        // Listeners are set on every bind, so a recycled row never keeps the previous message.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextClick(message);
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is a photo. Other non-text types go to onFaceClick.
                if (message.getType() == 1) {
                    listener.onPhotoClick(message);
                } else {
                    listener.onFaceClick(message);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView head;
        final TextView content;
        final ImageView image;
        final TextView state;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_chat_time);
            head = view.findViewById(R.id.iv_chat_head);
            content = view.findViewById(R.id.tv_chat_content);
            image = view.findViewById(R.id.iv_chat_image);
            state = view.findViewById(R.id.tv_chat_state);
        }
    }
}
