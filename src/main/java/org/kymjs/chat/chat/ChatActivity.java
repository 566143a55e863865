/*
 * Runs a one-to-one chat screen: it shows history read page by page from the local database, sends
 * text, faces and photos, and updates each sent message's state from server acknowledgements.
 * Pulling down the refresh layout loads older pages into the head of the shared datas list. Sent
 * and received messages are appended at its tail, and the same list is handed to the adapter on
 * every refresh. Each send runs on its own SendThread, which uploads photos first, saves the
 * message and emits it over the socket. After two seconds it marks the message failed if its uuid
 * is still in mapSendMessage with state 0. Bus subscriptions are active from initView until
 * onDestroy.
 */
package org.kymjs.chat.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.evravex.atongmu.commonlibrary.Constants;
import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.chart.Message;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.IBusReceiver;
import com.evravex.atongmu.commonlibrary.event.bus.ReceiveMessageEvent;
import com.evravex.atongmu.commonlibrary.event.bus.SendSuccessCallBack;
import com.evravex.atongmu.commonlibrary.listener.SoftKeyBoardListener;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.oss.IOssFilePutListener;
import com.evravex.atongmu.commonlibrary.oss.OssFilePutHelper;
import com.evravex.atongmu.commonlibrary.otto.Subscribe;
import com.evravex.atongmu.commonlibrary.ui.activity.AlbumActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.PhotoViewActivity;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.SystemUtil;
import com.evravex.atongmu.commonlibrary.utils.TimeDateUtils;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.evravex.atongmu.commonlibrary.utils.Utils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.kymjs.chat.chat.adapter.ChatAdapter;
import org.kymjs.chat.chat.bean.Emojicon;
import org.kymjs.chat.chat.bean.Faceicon;
import org.kymjs.chat.chat.bean.ReceiveMessage;
import org.kymjs.chat.chat.emoji.DisplayRules;
import org.kymjs.chat.chat.service.MessageService;
import org.kymjs.chat.chat.util.DBUtils;
import org.kymjs.chat.chat.widget.KJChatKeyboard;
import org.litepal.LitePal;

public class ChatActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate ,IBusReceiver {
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 1;
    public static final String TAG = "ChatActivity_";

    private KJChatKeyboard box;

    private BGARefreshLayout rlCircleRefresh;
    private RecyclerView mRealListView;            //消息列表

    private ChatAdapter adapter;
    /**
     * Messages shown by the adapter, oldest at index 0. History pulls insert at the front, while
     * sends and receipts append at the end; SendThread and bus callbacks also change entries found
     * by uuid.
     */
    List<Message>  datas = new ArrayList<>();

    private String toUserId;
    private String toUserName;
    private String toUserAvatar;
    private TextView tv_touser;
    private LinearLayout layout_return;
    private LinearLayoutManager linearLayoutManager;


    int            offset       = 0;
    /**
     * Number of rows asked for on each history pull.
     */
    int            limit        = 5;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Registers the @Subscribe methods sendSuccess and receiveMessage; onDestroy unregisters
        // them.
        BusManagerUtils.register(this);
        SoftKeyBoardListener.setListener(ChatActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Keeps the newest message in view when the keyboard shrinks the list.
                mRealListView.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }


    @Override
    protected void initData() {
        box = findViewById(R.id.chat_msg_input_box);
        mRealListView = findViewById(R.id.chat_listview);
        layout_return = findViewById(R.id.layout_return);
        layout_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_touser = findViewById(R.id.tv_touser);
        rlCircleRefresh= this.findViewById(R.id.rl_circle_refresh);
        rlCircleRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        rlCircleRefresh.setRefreshViewHolder(refreshViewHolder);
        linearLayoutManager = new LinearLayoutManager(this);
        mRealListView.setLayoutManager(linearLayoutManager);
        mRealListView.setAdapter(adapter);
        initMessageInputToolBox();
        initListView();
        Intent intent = getIntent();
        toUserId = intent.getStringExtra("toUserId");
        toUserName = intent.getStringExtra("toUserName");
        toUserAvatar = intent.getStringExtra("toUserAvatar");
        Log.d(TAG,"toUserId = " + toUserId + ", toUserName = " + toUserName + ", toUserAvatar = " + toUserAvatar);
        tv_touser.setText(toUserName);

        // Conversations whose peer id starts with "system" get no input box, so they can only be
        // read.
        if (toUserId.startsWith("system")){
            box.setVisibility(View.GONE);
        }
        // Starting the refresh animation calls onBGARefreshLayoutBeginRefreshing, which loads the
        // first page of history.
        beginRefreshing();

    }
    public void beginRefreshing() {

        rlCircleRefresh.beginRefreshing();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Loads one page of history (limit 5) starting at offset, which counts every message in
        // the list: each pull moves it by the rows returned, each message sent or received here by
        // one, so repeated pulls walk further back into older messages.
        List<Message> mData = DBUtils.getMessage(Contant.userBean.getUid(),toUserId,offset,limit);
        // An empty page means no older messages are left; dropping the delegate stops further
        // pulls from querying again.
        if (mData.size()==0){
            //没数据了，解绑监听器
            rlCircleRefresh.setDelegate(null);
        }else {
            offset += mData.size();
            // Each row is put at index 0 in turn, so the page is reversed as it is prepended: rows
            // A, B, C from the query end up as C, B, A ahead of what was already shown.
            for (int i = 0 ; i < mData.size() ; i ++){
                datas.add(0,mData.get(i));
            }
            adapter.refresh(datas);
        }
        // Runs on both branches, so the refresh indicator always closes.
        rlCircleRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing to load at the bottom.
        return false;
    }

    /**
     * 初始化键盘输入器操作
     */
    private void initMessageInputToolBox() {
        box.setOnOperationListener(new OnOperationListener() {
            @Override
             public void send(String content) {
                // Sends are dropped when Utils.checkClick returns false, so a quick second tap
                // does not start a second thread.
                if (!Utils.checkClick()){
                    return;
                }
                // Type 3 marks plain text, for which the thread skips the upload step.
                new SendThread(3,content).start();
            }

            @Override
            public void selectedFace(Faceicon content) {
                // Type 2 sends a face by its path, with nothing to upload first.
                new SendThread(2,content.getPath()).start();
            }

            @Override
            public void selectedEmoji(Emojicon emoji) {
                // Emoji only go into the text box; they are sent later as part of a text message.
                box.getEditTextBox().append(emoji.getValue());
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(box.getEditTextBox());
            }

            @Override
            public void selectedFunction(int index) {
                // Index 0 opens the album and index 1 the camera, each behind a permission request
                // whose result arrives at the matching @PermissionSuccess or @PermissionFail
                // method; other indexes do nothing.
                switch (index) {
                    case 0:
                        //从图库选择
                        goToAlbum();
                        break;
                    case 1:
                        PermissionGen.with(ChatActivity.this)
                                .addRequestCode(Constants.PERMISSION_CAMERA_CODE)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request();
                        break;

                }
            }
        });

        List<String> faceNames = new ArrayList<>();
        String path = "";
        File file = new File(path);
        if (file.isDirectory()) {
            File[] values = file.listFiles();
            for (File device : values) {
                if (!device.isHidden()) {
                    faceNames.add(device.getAbsolutePath());
                }
            }
        }
        box.setFaceData(faceNames);

        // Touching the list closes the input panel; see getOnTouchListener.
        mRealListView.setOnTouchListener(getOnTouchListener());
    }

    private void initListView() {
        adapter = new ChatAdapter(ChatActivity.this, datas, getOnChatItemClickListener());
        mRealListView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the input panel open, back closes it and is consumed instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && box.isShow()) {
            box.hideLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void goToAlbum() {
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_PHOTO_CODE)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhoto(){
        // Limits the album to one pick, which is why onActivityResult treats any other number of
        // compressed files as a failure.
        PhotoSelectContainer.setMaxSize(1);
        Intent intent = new Intent(ChatActivity.this, AlbumActivity.class);
        // 547 is the request code onActivityResult checks for album results.
        startActivityForResult(intent, 547);
    }
    @PermissionFail(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhotoError(){
        ToastUtils.showSafeToast(this,"获取SD卡权限失败！",ToastUtils.ToastError);
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doCamera(){

        // Each shot gets a fresh random name, kept in the field so onActivityResult can find the
        // same file under the SD card path when code 401 returns.
        fileName = UUID.randomUUID() + ".jpg";
        SystemUtil.opSystemCamera(this, SDCardUtil.getInstance().getFilePath() + fileName, 401);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doSomeError(){
        ToastUtils.showSafeToast(this,"系统相机权限获取失败！",ToastUtils.ToastError);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the annotated method that matches the
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Shared between doCamera and onActivityResult; holds the name of the last camera file.
     */
    String fileName = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and shots end here with nothing sent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
       if(requestCode == 547){
           //从相册选择图片
           Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
           // Copies the selected paths into an array for Tiny's batch compressor.
           String[] files = PhotoSelectContainer.getFileList().toArray(new String[PhotoSelectContainer.getFileList().size()]);
           Tiny.getInstance().source(files).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
               @Override
               public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                   if(isSuccess){
                       // The selection is cleared after a successful compress, so the next album
                       // visit starts empty.
                       PhotoSelectContainer.clear();
                       if(outfile.length != 1){
                           ToastUtils.showSafeToast(ChatActivity.this,"选择图片失败！",ToastUtils.ToastError);
                       }else {
                           Log.d(TAG, "outfile = " + outfile[0]);
                           // Compressed photos are sent as type 1, which uploads the file before
                           // the message goes out.
                           new SendThread(1,outfile[0]).start();
                       }
                   }else {
                       ToastUtils.showSafeToast(ChatActivity.this,"选择图片失败！",ToastUtils.ToastError);
                   }
               }
           });

       }
       if (requestCode == 401){
           Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
           // Rebuilds the capture path from the fileName set in doCamera and compresses that file.
           Tiny.getInstance().source(SDCardUtil.getInstance().getFilePath() + fileName).asFile().withOptions(compressOptions).compress(new FileCallback() {
               @Override
               public void callback(boolean isSuccess, String outfile, Throwable t) {
                   if(isSuccess){
                       Log.d(TAG, "outfile = " + outfile);
                       new SendThread(1,outfile).start();
                   }else {
                       ToastUtils.showSafeToast(ChatActivity.this,"拍照失败！",ToastUtils.ToastError);
                   }
               }
           });
       }

    }

    /**
     * Sends one message off the UI thread: it shows the message at once, waits for any upload,
     * saves and emits it, then checks for an acknowledgement two seconds later. The two flags are
     * written by the upload callback and read by the wait loop.
     */
    class SendThread extends Thread {
        private String content;
        private int type;
        boolean isUploadOssFinish = false;
        boolean isUploadOssSuccess = false;
        public SendThread(int type, String content) {
            this.content = content;
            this.type = type;
        }

        @Override
        public void run() {
            Log.d(TAG, "SendThread content = " + content);
            // Empty content returns before anything is shown or counted.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            try {
                final Message message = new Message(type,0,Contant.userBean.getUid(),Contant.userBean.getUserName(),Contant.userBean.getUserAvatar(),toUserId,toUserName,toUserAvatar,content,1, TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"));
                // The list and adapter are changed only on the UI thread. The same message object
                // stays in the list, so later setMessage and setState calls on it show there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        datas.add(message);
                        offset++;
                        adapter.refresh(datas);
                        mRealListView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                });
                //1.判断是否图片，若是图片要转换上传
                if (type == 3 || type == 2){
                    // Text and faces need no upload, so both flags are set and the wait loop below
                    // exits at once.
                    isUploadOssFinish = true;
                    isUploadOssSuccess = true;
                }else if (type == 1){
                    Log.d(TAG,"photo = " + content);
                    // Uploads the local file into "chart_pic". On success the message text changes
                    // from the local path to the returned url; on error its state becomes 2 and
                    // the send ends with a toast.
                    OssFilePutHelper.getInstance().putOnePathFile("chart_pic", content, new IOssFilePutListener() {
                        @Override
                        public void onPutFileSuccess(String url) {
                            message.setMessage(url);
                            isUploadOssFinish = true;
                            isUploadOssSuccess = true;
                            Log.d(TAG,"onPutFileSuccess = " + url);
                        }

                        @Override
                        public void onError(String error) {
                            message.setState(2);
                            isUploadOssFinish = true;
                            isUploadOssSuccess = false;
                            Log.d(TAG,"onPutFileError = " + error);
                        }
                    });

                }
                //等待上传到oss完成，然后再发消息
                while (!isUploadOssFinish){
                    // Polls every 10 ms until a branch above or the upload callback sets the
                    // finish flag.
                    Thread.sleep(10);
                }
                if (isUploadOssSuccess){
                    // Reached only after a successful upload, so a failed photo never reaches the
                    // database or the socket.
                    Log.d(TAG,"isSave = " + message.save());
                    DBUtils.updateMessageList(message,true);
                    ReceiveMessage messageBean = message.getReceiveMessageBean();
                    // Src "chat" tags the payload, which is sent as JSON under the "sendMsg"
                    // socket event.
                    messageBean.setSrc("chat");
                    MessageService.mSocket.emit("sendMsg", new Gson().toJson(messageBean));
                    Log.d(TAG,"sendMsg = " + message);
                    // Records the uuid as awaiting acknowledgement; sendSuccess removes it when
                    // the server confirms.
                    mapSendMessage.put(message.getUuid(),message);
                    // Two seconds is the acknowledgement window. If the uuid is still pending with
                    // state 0 afterwards, the message is marked 2 in memory, in the database by
                    // uuid, and in the list.
                    Thread.sleep(2000);
                    Message value = mapSendMessage.get(message.getUuid());
                    if (value != null){
                        if (value.getState() == 0){
                            message.setState(2);
                            ContentValues values = new ContentValues();
                            values.put("state", 2);
                            LitePal.updateAll(Message.class, values, "uuid = ?",message.getUuid());
                            // Searches from the end because the message was just appended, so it
                            // is usually found within the first steps.
                            for (int i = datas.size() - 1 ; i >= 0  ; i --){
                                if (datas.get(i).getUuid().equals(message.getUuid())){
                                    datas.get(i).setState(2);
                                    break;
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.refresh(datas);
                                }
                            });
                        }else {
                            //移除验证
                            mapSendMessage.remove(message.getUuid());
                        }
                    }
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showSafeToast(ChatActivity.this,"图片发送失败！",ToastUtils.ToastError);
                        }
                    });

                }
            }catch (Exception e){
                // Any exception in the send, including an interrupted sleep, is only logged, and
                // the message stays as last shown.
                Log.d(TAG,"Exception e " + e.getMessage());
            }

        }
    }



    private void createReplayMsg(Message message) {


    }


    /**
     * 触摸消息列表时收起输入面板和键盘
     */
    private View.OnTouchListener getOnTouchListener() {
        return new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Closes both the panel and the soft keyboard; returning false lets the list still
                // handle the touch and scroll.
                box.hideLayout();
                box.hideKeyboard(ChatActivity.this);
                return false;
            }
        };
    }



    /**
     * 获取聊天适配器的item点击事件
     */
    private OnChatItemClickListener getOnChatItemClickListener() {
        return new OnChatItemClickListener() {

            @Override
            public void onTextClick(Message text) {
            }

            @Override
            public void onFaceClick(Message face) {
            }

            @Override
            public void onPhotoClick(Message photo) {
                ArrayList<String> list = new ArrayList<>();
                // The stored text of a photo message is the uploaded address, so the viewer gets a
                // fixed host prefix plus that value as a one-item list.
                list.add("http://images.shop.example" + photo.getMessage());
                PhotoViewActivity.startActivity(ChatActivity.this,list);
            }

            @Override
            public void onItemClick(Message map) {
                if(map != null && "order".equals(map.getSrc())) {
                }
            }
        };
    }

    /**
     * item中view的点击事件
     */
    public interface OnChatItemClickListener {
        void onTextClick(Message text);

        void onFaceClick(Message face);

        void onPhotoClick(Message photo);

        void onItemClick(Message map);
    }
    /**
     * Pending sends keyed by uuid: SendThread adds an entry after emitting, and sendSuccess
     * removes it on acknowledgement.
     */
    private Map<String,Message> mapSendMessage = new HashMap<>();
    @Subscribe
    public void sendSuccess(SendSuccessCallBack sendSuccessCallBack){
        Log.d(TAG,"sendSuccess = " + sendSuccessCallBack.getUuid());
        // Finds the acknowledged message by uuid from the newest end, marks it state 1 and takes
        // the server's time.
        for (int i = datas.size() - 1 ; i >= 0  ; i --){
            if (datas.get(i).getUuid().equals(sendSuccessCallBack.getUuid())){
                datas.get(i).setState(1);
                datas.get(i).setTime(sendSuccessCallBack.getTime());
                break;
            }
        }
        // The adapter refresh is posted to the UI thread, since the event is not assumed to arrive
        // on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.refresh(datas);
            }
        });
        //当我发送一条消息后存入map，当接受到回调之后则从map删除它
        if (mapSendMessage.containsKey(sendSuccessCallBack.getUuid())){
            // Removing the uuid here makes the pending check in SendThread find null, so it does
            // not mark the message failed.
            mapSendMessage.remove(sendSuccessCallBack.getUuid());
        }
    }

    @Subscribe
    public void receiveMessage(ReceiveMessageEvent receiveMessageEvent){
        Message message = receiveMessageEvent.getMessage();
        Log.d(TAG,"event = " + message.getUuid());
        // Only messages from the current peer to the current user are added, and each moves offset
        // on; other messages still trigger a refresh and scroll but leave the list unchanged.
        if(message.getFromUserId().equals(toUserId) && message.getToid().equals(Contant.userBean.getUid())){
            datas.add(message);
            offset++;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.refresh(datas);
                mRealListView.scrollToPosition(adapter.getItemCount() - 1);

            }
        });

    }

    @Override
    protected void onDestroy() {
        BusManagerUtils.unregister(this);
        // Clears unread state for this peer as the screen closes.
        DBUtils.clearUnreadMessage(toUserId);
        super.onDestroy();
    }

    @Override
    public BaseEvent getBaseEvent() {
        return null;
    }

    @Override
    public BaseEvent getBaseEvent(String event) {
        return null;
    }
}
