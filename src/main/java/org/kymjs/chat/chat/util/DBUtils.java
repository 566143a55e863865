package org.kymjs.chat.chat.util;

import android.content.ContentValues;
import android.util.Log;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.chart.Message;
import com.evravex.atongmu.commonlibrary.bean.chart.MessageListBean;

import java.util.List;

import org.litepal.LitePal;

public class DBUtils {

    public static List<MessageListBean> getMessageList(String userId){

        return LitePal.where("userId = ?",userId).order("targetUserId desc,time desc").find(MessageListBean.class);
    }
    public static List<Message> getMessage(String userId,String targetId,int offset,int pageCount) {
        List<Message> list = LitePal.where("(fromUserId = ? and toid = ?) or (fromUserid = ? and toid = ?) ", userId, targetId, targetId, userId).offset(offset).limit(pageCount).order("time desc").find(Message.class);
        Log.d("getMessage", "list = " + list.size());
        return list;
    }
    public static void updateMessageList(Message message, boolean isInView) {
        List<MessageListBean> messageListBeans;
        if(message.getSend()==1) {
            messageListBeans = LitePal.where("userId = ? and targetUserId = ?", message.getFromUserId(), message.getToid()).find(MessageListBean.class);
        }else {
            messageListBeans = LitePal.where("userId = ? and targetUserId = ?", message.getToid(), message.getFromUserId()).find(MessageListBean.class);
        }
        if (messageListBeans.size() == 0) {
            //无记录-新建
            MessageListBean messageListBean  = new MessageListBean();
            messageListBean.setType(message.getType());
            if(message.getSend() == 1) {
                messageListBean.setUserId(message.getFromUserId());
                messageListBean.setTargetUserId(message.getToid());
                messageListBean.setTargetUserName(message.getToUserName());
                messageListBean.setTargetUserAvatar(message.getToUserAvatar());
            }else {
                messageListBean.setUserId(message.getToid());
                messageListBean.setTargetUserId(message.getFromUserId());
                messageListBean.setTargetUserName(message.getFromUserName());
                messageListBean.setTargetUserAvatar(message.getFromUserAvatar());
            }
            messageListBean.setContent(message.getMessage());
            messageListBean.setTime(message.getTime());
            messageListBean.setUnReadNum(message.getSend() == 1 || isInView ? 0 : 1);
            messageListBean.save();
        } else if(messageListBeans.size() == 1) {
            messageListBeans.get(0).setType(message.getType());
            if(message.getSend()==1) {
                messageListBeans.get(0).setTargetUserName(message.getToUserName());
                messageListBeans.get(0).setTargetUserAvatar(message.getToUserAvatar());
            }else {
                messageListBeans.get(0).setTargetUserName(message.getFromUserName());
                messageListBeans.get(0).setTargetUserAvatar(message.getFromUserAvatar());
            }
            messageListBeans.get(0).setContent(message.getMessage());
            messageListBeans.get(0).setTime(message.getTime());
            if(isInView) {
                messageListBeans.get(0).setUnReadNum(0);
                messageListBeans.get(0).setToDefault("unReadNum");
            }else {
                messageListBeans.get(0).setUnReadNum(messageListBeans.get(0).getUnReadNum() + 1);
            }

            if(message.getSend()==1) {
                messageListBeans.get(0).updateAll("userId = ? and targetUserId = ?", message.getFromUserId(), message.getToid());
            }else {
                messageListBeans.get(0).updateAll("userId = ? and targetUserId = ?", message.getToid(), message.getFromUserId());
            }
        }else {
            int unReadNum = 0;
            for (MessageListBean messageListBean : messageListBeans) {
                unReadNum += messageListBean.getUnReadNum();
            }
            if(message.getSend()==1) {
                LitePal.deleteAll(MessageListBean.class, "userId = ? and targetUserId = ?", message.getFromUserId(), message.getToid());
            }else {
                LitePal.deleteAll(MessageListBean.class, "userId = ? and targetUserId = ?", message.getToid(), message.getFromUserId());
            }
            MessageListBean messageListBean  = new MessageListBean();
            messageListBean.setType(message.getType());
            if(message.getSend() == 1) {
                messageListBean.setUserId(message.getFromUserId());
                messageListBean.setTargetUserId(message.getToid());
                messageListBean.setTargetUserName(message.getToUserName());
                messageListBean.setTargetUserAvatar(message.getToUserAvatar());
            }else {
                messageListBean.setUserId(message.getToid());
                messageListBean.setTargetUserId(message.getFromUserId());
                messageListBean.setTargetUserName(message.getFromUserName());
                messageListBean.setTargetUserAvatar(message.getFromUserAvatar());
            }
            messageListBean.setContent(message.getMessage());
            messageListBean.setTime(message.getTime());
            messageListBean.setUnReadNum(message.getSend() == 1 || isInView ? 0 : unReadNum + 1);
            messageListBean.save();
        }
    }
    public static void clearUnreadMessage(String targetId){
        ContentValues values = new ContentValues();
        values.put("unReadNum",0);
        LitePal.updateAll(MessageListBean.class,values,"userId = ? and targetUserId = ?",Contant.userBean.getUid(),targetId);
    }
}
