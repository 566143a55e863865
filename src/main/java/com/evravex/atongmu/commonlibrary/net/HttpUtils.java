/*
 * Wraps backend endpoints in static methods. Each one builds a request through a RetrofitService
 * proxy, queues it, and passes the outcome to a caller-supplied DataRequestListener. Most methods
 * first read the token, and in two cases the uid, from the shared static Contant.userBean. They
 * use empty strings when no user is stored and send the token as the last argument. A few choose
 * between two endpoints from a type int or an isSeller flag, and two turn a list of strings into
 * bracketed, quoted text before sending. getCode alone builds a random number, a timestamp and an
 * MD5 sign; every callback logs under one tag and forwards either the parsed value or the failure
 * message unchanged.
 */
package com.evravex.atongmu.commonlibrary.net;

import android.util.Log;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.AccoutLogBean;
import com.evravex.atongmu.commonlibrary.bean.AddressAreaBean;
import com.evravex.atongmu.commonlibrary.bean.AddressBean;
import com.evravex.atongmu.commonlibrary.bean.ApplySellerBean;
import com.evravex.atongmu.commonlibrary.bean.AttentionUserBean;
import com.evravex.atongmu.commonlibrary.bean.CashBean;
import com.evravex.atongmu.commonlibrary.bean.CategoryBean;
import com.evravex.atongmu.commonlibrary.bean.ChildVideoBean;
import com.evravex.atongmu.commonlibrary.bean.CollectVideoBean;
import com.evravex.atongmu.commonlibrary.bean.CommentBean;
import com.evravex.atongmu.commonlibrary.bean.ExpBean;
import com.evravex.atongmu.commonlibrary.bean.GoodInfoBean;
import com.evravex.atongmu.commonlibrary.bean.HelpVideoBean;
import com.evravex.atongmu.commonlibrary.bean.OrderBean;
import com.evravex.atongmu.commonlibrary.bean.OrderDetailBean;
import com.evravex.atongmu.commonlibrary.bean.OrderLogBean;
import com.evravex.atongmu.commonlibrary.bean.PayBean;
import com.evravex.atongmu.commonlibrary.bean.RefundBean;
import com.evravex.atongmu.commonlibrary.bean.SellerBalanceBean;
import com.evravex.atongmu.commonlibrary.bean.StartImgBean;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoByOrderBean;
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.bean.VideoCommentBean;
import com.evravex.atongmu.commonlibrary.bean.VideoDetailBean;
import com.evravex.atongmu.commonlibrary.bean.VideoViewLogBean;
import com.evravex.atongmu.commonlibrary.bean.VoiceBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.utils.MD5Utils;
import com.evravex.atongmu.commonlibrary.utils.TimeDateUtils;

import java.util.List;

/**
 * ***************************************************************************************************************************************************************************************************************************************************
 *
 * Description : 网络请求工具类 对封装的网络请求方法进行统一管理
 * ***************************************************************************************************************************************************************************************************************************************************
 */

public class HttpUtils {

    /**
     * Every callback in the class uses this tag, and the text logged is only "success" or "failed"
     * plus the message. Log entries from different endpoints therefore cannot be told apart by tag
     * or wording alone.
     */
    private static final String TAG = "HttpUtils_";

    /************************************************************************
     * description :  获得验证码
     * process :
     ************************************************************************/
    public static void getCode(String mobile, final DataRequestListener<String> listener) {
        // Math.random() returns a value in [0, 1), so the factor lies in [1, 10) and the product
        // in [100000, 1000000). The int cast truncates it to a six-digit number from 100000 to
        // 999999. Example: 0.5 gives (0.5 * 9 + 1) * 100000 = 550000, which is sent as the string
        // "550000".
        String rand = (int) ((Math.random() * 9 + 1) * 100000) + "";
        // Read once into a local, so the value placed in the signed string is the same one sent
        // later as the time field.
        String time = TimeDateUtils.stringcurrentTimeMillis() + "";
        // The signed text is concatenated exactly as mobile=<m>&rand=<r>time=<t> followed by a
        // constant suffix. For mobile "100", rand 550000 and time T it reads
        // mobile=100&rand=550000time=T plus the suffix. Any change to spelling, order or
        // separators here changes the hash sent as sign.
        String signString = "mobile=" + mobile + "&rand=" + rand + "time=" + time + "SIGN_SECRET_PLACEHOLDER";
        // MD5Utils turns the assembled text into the digest that is sent as sign, together with
        // the three raw values it was computed from.
        String sign = MD5Utils.stringToMD5(signString);

        // A RetrofitService proxy is created from the helper singleton on this call instead of
        // being kept in a field. The four values go to getCode in the same order they were joined
        // for hashing.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getCode(mobile, rand, time, sign)
                .enqueue(new NetCallback<String>() {
                    // Passes the reply string straight through. listener must be non-null, or this
                    // line throws NullPointerException when the response arrives, long after
                    // getCode has returned.
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    // NetCallback supplies only a message string on failure. It is logged and
                    // handed on as is, with no retry and no second request.
                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);

                    }
                });

    }


    /************************************************************************
     * description : 登录
     * process :
     ************************************************************************/
    public static void userToken(int type, String account, String code, String is_seller, final DataRequestListener<UserBean> listener) {
        // The service method takes is_seller before code, the reverse of this method's own
        // parameter order. A change to either signature must keep the two lists in step, or the
        // code and the seller flag swap fields without any compile error, since both are Strings.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .userToken(type, account, is_seller, code)
                .enqueue(new NetCallback<UserBean>() {
                    @Override
                    protected void success(UserBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);

                    }
                });

    }


    /************************************************************************
     * description : 微信快速登录
     * process :
     ************************************************************************/
    public static void userTokenWeixin(String openId, String name, String avatar, final DataRequestListener<UserBean> listener) {
        // The first argument is always the literal 3, placed ahead of openId, name and avatar;
        // callers have no way to send another value through this method.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .userTokenWeixin(3, openId, name, avatar)
                .enqueue(new NetCallback<UserBean>() {
                    // As in userToken, the returned UserBean is handed back to the listener and
                    // not stored anywhere by this class.
                    @Override
                    protected void success(UserBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);

                    }
                });

    }


    /************************************************************************
     * description :  获取分类
     * process :
     ************************************************************************/
    public static void getCategoryList(final DataRequestListener<List<CategoryBean>> listener) {
        // Takes no arguments and reads no token from Contant.userBean, so it runs the same way
        // before and after a user is stored.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getCategoryList()
                .enqueue(new NetCallback<List<CategoryBean>>() {
                    // A null or empty list is forwarded exactly as received; nothing here filters,
                    // sorts or checks the CategoryBean entries.
                    @Override
                    protected void success(List<CategoryBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description :  搜索频道
     * process :
     ************************************************************************/
    public static void searchVideoList(String p1, int p2, String p3, final DataRequestListener<List<VideoBean>> listener) {
        // p1, p2 and p3 go to the service in the same order, and no token is attached, so the
        // search request is the same whether or not a user is stored.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .searchVideoList(p1, p2, p3)
                .enqueue(new NetCallback<List<VideoBean>>() {
                    @Override
                    protected void success(List<VideoBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description :  视频详情
     * process :
     ************************************************************************/
    public static void getVideoInfo(String videoId, final DataRequestListener<VideoDetailBean> listener) {
        // uid and token are set together from the same stored user, or both left empty, so the
        // request never carries one of them without the other.
        String uid, token;
        // A missing user is not treated as an error. The request still goes out, with empty
        // strings in place of both credentials.
        if (Contant.userBean == null) {
            uid = "";
            token = "";
        } else {
            uid = Contant.userBean.getUid();
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getVideoInfo(videoId, token, uid)
                .enqueue(new NetCallback<VideoDetailBean>() {
                    @Override
                    protected void success(VideoDetailBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });

    }


    /************************************************************************
     * description :  商店详情
     * process :
     ************************************************************************/
    public static void getShopInfo(String shop_id, final DataRequestListener<VideoDetailBean> listener) {
        // Only the token is read here; no uid is needed, and an absent user yields an empty token
        // rather than an exception.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getShopInfo(token, shop_id)
                .enqueue(new NetCallback<VideoDetailBean>() {
                    // The reply is parsed as VideoDetailBean, the same type getVideoInfo uses, so
                    // shop details and video details reach callers through one bean shape.
                    @Override
                    protected void success(VideoDetailBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });

    }


    /************************************************************************
     * description :  首页视频
     * process :
     ************************************************************************/
    public static void indexVideoList(String sortType, int page, final DataRequestListener<List<VideoBean>> listener) {
        // No token or uid is attached; the request carries only sortType and page, so the same
        // feed call works for stored and absent users.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .indexVideoList(sortType, page)
                .enqueue(new NetCallback<List<VideoBean>>() {
                    @Override
                    protected void success(List<VideoBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description :  获取用户信息
     * process :
     ************************************************************************/
    public static void getUserInfo(String uid, final DataRequestListener<UserInfoBean> listener) {
        // Only the caller-supplied uid is sent. No token is read, so this lookup does not depend
        // on Contant.userBean at all.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getUserInfo(uid)
                .enqueue(new NetCallback<UserInfoBean>() {
                    @Override
                    protected void success(UserInfoBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 获取用户订单数
     * process :
     ************************************************************************/
    public static void getUserOrderCounts(String uid, final DataRequestListener<UserInfoByOrderBean> listener) {
        // Unlike most methods here, there is no null check. Contant.userBean must be set before
        // calling, otherwise getToken() throws NullPointerException and no request is queued.
        String token = Contant.userBean.getToken();
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getUserOrderCount(uid, token)
                .enqueue(new NetCallback<UserInfoByOrderBean>() {
                    @Override
                    protected void success(UserInfoByOrderBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 获取商店订单数
     * process :
     ************************************************************************/
    public static void getShopOrderCounts(String uid, final DataRequestListener<UserInfoByOrderBean> listener) {
        // Same precondition as getUserOrderCounts: a stored user is required, and a null
        // Contant.userBean throws here before the request is built.
        String token = Contant.userBean.getToken();
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getShopOrderCounts(uid, token)
                .enqueue(new NetCallback<UserInfoByOrderBean>() {
                    @Override
                    protected void success(UserInfoByOrderBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 获取收藏的视频
     * process :
     ************************************************************************/
    public static void getCollectVideo(String userId, int page, final DataRequestListener<List<CollectVideoBean>> listener) {
        // Pages the collected-video list using only userId and page; no token is read, so the
        // result does not depend on who is stored locally.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getCollectVideo(userId, page)
                .enqueue(new NetCallback<List<CollectVideoBean>>() {
                    @Override
                    protected void success(List<CollectVideoBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 关注操作
     * process :
     ************************************************************************/
    public static void attentionAct(String userId, String targetId, String action, final DataRequestListener<String> listener) {
        // action is forwarded as an unchecked string. This method has no branch on its value, so
        // every action the caller encodes goes to the same endpoint and returns a String reply.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .attentionAct(userId, targetId, action)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 用户收藏
     * process :
     ************************************************************************/
    public static void favoriteAct(String userId, String targetId, String action, final DataRequestListener<String> listener) {
        // Built the same way as attentionAct: userId, targetId and action pass straight through
        // without a token, and the server's string reply is the only result.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .favoriteAct(userId, targetId, action)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 设置用户个人信息
     * process :
     ************************************************************************/
    public static void setUserInfo(String uid, String nickname, String logo, String sex, String province, String city, String area, String address, String mobile, String email, String info, String notice, final DataRequestListener<String> listener) {
        // The token is read once, when the call is made. A user stored or cleared after this point
        // does not change a request that is already queued.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .setUserInfo(uid, nickname, logo, sex, province, city, area, address, mobile, email, info, notice, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 修改登录密码
     * process :
     ************************************************************************/
    public static void updateLoginPassword(String mobile, String oldPwd, String newPwd, final DataRequestListener<String> listener) {
        // If no user is stored the token is empty, yet mobile and both passwords are still sent in
        // the same request.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .updateLoginPassword(mobile, oldPwd, newPwd, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 获取关注的人
     * process :
     ************************************************************************/
    public static void getAttentionUser(String user_id, int page, String sort_type, final DataRequestListener<AttentionUserBean> listener) {
        // The result is a single AttentionUserBean, not a list, even though a page number is
        // passed; no token is attached.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getAttentionUser(user_id, page, sort_type)
                .enqueue(new NetCallback<AttentionUserBean>() {
                    @Override
                    protected void success(AttentionUserBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 搜索我关注的人
     * process :
     ************************************************************************/
    public static void searchAttentionUser(String userId, String keyword, int page, String sort_type, final DataRequestListener<AttentionUserBean> listener) {
        // keyword sits between userId and page in the service call. Like getAttentionUser, no
        // token is read or sent.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .searchAttentionUser(userId, keyword, page, sort_type)
                .enqueue(new NetCallback<AttentionUserBean>() {
                    @Override
                    protected void success(AttentionUserBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 获取子视频
     * process :
     ************************************************************************/
    public static void getChildVideoList(int type, String user_id, String video_id, int page, final DataRequestListener<List<ChildVideoBean>> listener) {
        // The token is read before the branch, so both endpoints below receive the same value,
        // empty when no user is stored.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        // type 0 queries by video_id and ignores user_id. Any other value, not just 1, queries all
        // of the seller's videos by user_id and ignores video_id; for example, type 2 also takes
        // the else branch.
        if (type == 0) {//商品中子视频
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .getChildVideoList(video_id, page, token)
                    .enqueue(new NetCallback<List<ChildVideoBean>>() {
                        @Override
                        protected void success(List<ChildVideoBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });

        } else {//所有视频中子视频
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .getAllSellerVideoList(user_id, page, token)
                    .enqueue(new NetCallback<List<ChildVideoBean>>() {
                        @Override
                        protected void success(List<ChildVideoBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });
        }
    }

    /************************************************************************
     * description : 获取商品详情
     * process :
     ************************************************************************/
    public static void getGoodsInfo(int type, String user_id, String video_id, final DataRequestListener<List<GoodInfoBean>> listener) {
        // One token lookup serves both branches below, with the usual empty-string fallback when
        // Contant.userBean is null.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        // type 0 asks for the goods of a single video_id, and any non-zero type asks for all goods
        // under user_id. Only the id of the chosen branch is sent; the other parameter goes
        // unused.
        if (type == 0) {//单视频的商品
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .getVideoGoodsInfo(video_id, token)
                    .enqueue(new NetCallback<List<GoodInfoBean>>() {
                        @Override
                        protected void success(List<GoodInfoBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });

        } else {//所有视频下商品
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .getAllGoodsInfo(user_id, token)
                    .enqueue(new NetCallback<List<GoodInfoBean>>() {
                        @Override
                        protected void success(List<GoodInfoBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });
        }

    }

    /************************************************************************
     * description : 获取商品里商品信息
     * process :
     ************************************************************************/
    public static void getSellerVideoGoodsInfo(String user_id, final DataRequestListener<List<GoodInfoBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        // Sends the same pair as the non-zero branch of getGoodsInfo, user_id plus token, but
        // through a different service method, getSellerVideoGoodsInfo.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getSellerVideoGoodsInfo(user_id, token)
                .enqueue(new NetCallback<List<GoodInfoBean>>() {
                    @Override
                    protected void success(List<GoodInfoBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });


    }

    /************************************************************************
     * description : 获取评论列表
     * process :
     ************************************************************************/
    public static void videoCommentList(String user_id, String video_id, String sort_type, int page, final DataRequestListener<List<VideoCommentBean>> listener) {
        // The token is read before the request is built; a missing user leaves it empty and the
        // list is still requested.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        // Arguments reach the service in this method's parameter order, user_id, video_id,
        // sort_type, page, with the token added last.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .videoCommentList(user_id, video_id, sort_type, page, token)
                .enqueue(new NetCallback<List<VideoCommentBean>>() {
                    @Override
                    protected void success(List<VideoCommentBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 删除评论
     * process :
     ************************************************************************/
    public static void videoCommentDel(String comment_id, String user_id, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        // comment_id comes first and user_id second. If either signature changes, keep this order
        // aligned with the service declaration, because both values are Strings.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .videoCommentDel(comment_id, user_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 添加评论
     * process :
     ************************************************************************/
    public static void videoCommentAdd(String video_id, String content, String reply_id, String reply_user_id, final DataRequestListener<String> listener) {
        // This method takes no user id. The only user-specific value sent is the token read from
        // Contant.userBean.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        // reply_id and reply_user_id are forwarded exactly as given, including empty or null
        // values; this method does not decide whether the comment is a reply.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .videoCommentAdd(video_id, content, reply_id, reply_user_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 获取地址列表
     * process :
     ************************************************************************/
    public static void getAddressList(String user_id, final DataRequestListener<List<AddressBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        // Fetches the addresses of user_id as a list. With no stored user the token is empty, but
        // user_id is still sent.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getAddressList(user_id, token)
                .enqueue(new NetCallback<List<AddressBean>>() {
                    @Override
                    protected void success(List<AddressBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 获取全部地址
     * process :
     ************************************************************************/
    public static void getAddress(String parent_id, final DataRequestListener<List<AddressAreaBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        // Only parent_id and token are sent. The result is a list of AddressAreaBean, which is
        // separate from the saved AddressBean entries returned by getAddressList.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getAddress(parent_id, token)
                .enqueue(new NetCallback<List<AddressAreaBean>>() {
                    @Override
                    protected void success(List<AddressAreaBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 添加地址
     * process :
     ************************************************************************/
    public static void addAddress(String user_id, String name, String mobile, String province, String area_id, String city, String district, String address, String is_default, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .addAddress(user_id, name, mobile, province, city, district, address, is_default, area_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 删除地址
     * process :
     ************************************************************************/
    public static void delAddress(String user_id, String address_id, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .delAddress(user_id, address_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 添加订单
     * process :
     ************************************************************************/
    public static void createOrder(String user_id, String goods_id, String address_id, String number, String remark, String ref, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        // number is a String and is forwarded without parsing. The String reply is handed to the
        // listener as is, and no field of it is read here.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .createOrder(user_id, goods_id, address_id, number, remark, ref, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 支付接口
     * process :
     ************************************************************************/
    public static void payOrder(String order_id, String user_id, int pay_type, final DataRequestListener<PayBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .payOrder(order_id, user_id, pay_type, token)
                .enqueue(new NetCallback<PayBean>() {
                    @Override
                    protected void success(PayBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : ：订单列表
     * process :
     ************************************************************************/
    public static void getOrderList(String user_id, int type, int page, boolean isSeller, final DataRequestListener<List<OrderBean>> listener) {
        // The token is read before the isSeller branch, so both the seller and buyer requests
        // carry the same value.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        // isSeller true selects the seller order list, and false the buyer list. Both take
        // user_id, type, page, token in the same order and parse into List<OrderBean>, so the
        // listener is the same for either role.
        if (isSeller) {
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .getSellerOrderList(user_id, type, page, token)
                    .enqueue(new NetCallback<List<OrderBean>>() {
                        @Override
                        protected void success(List<OrderBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });

        } else {
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .getOrderList(user_id, type, page, token)
                    .enqueue(new NetCallback<List<OrderBean>>() {
                        @Override
                        protected void success(List<OrderBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });
        }

    }


    /************************************************************************
     * description : 获取订单详情
     * process :
     ************************************************************************/
    public static void getOrderDetail(String buyer_id, String seller_id, String order_id, final DataRequestListener<OrderDetailBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getOrderDetail(buyer_id, seller_id, order_id, token)
                .enqueue(new NetCallback<OrderDetailBean>() {
                    @Override
                    protected void success(OrderDetailBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : ：修改订单状态
     * process :
     ************************************************************************/
    public static void order_status(String orderId, String user_id, String status, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .order_status(orderId, user_id, status, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 提交退款申请
     * process :
     ************************************************************************/
    public static void doRefunds(String user_id, String order_id, String reason, List<String> mList, String remark, final DataRequestListener<String> listener) {
        // Builds a bracketed list of double-quoted entries by hand. For a list holding a and b,
        // the loop produces [ then "a" then , then "b" and the closing ] is added after. An empty
        // list gives [], and a null list throws NullPointerException at size() before any request.
        String data = "[";
        for (int i = 0; i < mList.size(); i++) {
            // Each entry is inserted as stored between two double quotes.
            data += "\"" + mList.get(i) + "\"";
            // The comma is appended after every entry except the last, so the text never ends with
            // a trailing comma before the bracket.
            if (i != mList.size() - 1) {
                data += ",";
            }
        }
        // Added after the loop, so even zero entries produce a closed [].
        data += "]";
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .doRefunds(user_id, order_id, reason, data, remark, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 同意退款
     * process :
     ************************************************************************/
    public static void refunds_freight(String user_id, String order_id, String express, String express_code, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .refunds_freight(user_id, order_id, express, express_code, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 卖家更新快递信息
     * process :
     ************************************************************************/
    public static void sellerUpdateOrder(String order_id, String user_id, String express, String express_code, String refuse_reason, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .sellerUpdateOrder(order_id, user_id, express, express_code, refuse_reason, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 卖家处理退款
     * process :
     ************************************************************************/
    public static void refundsAct(String user_id, String order_id, String reason, String action, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .refundsAct(user_id, order_id, reason, action, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 删除订单
     * process :
     ************************************************************************/
    public static void delOrder(String order_id, String user_id, boolean isSeller, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }

        // isSeller true calls sellerDelOrder and false calls delOrder. Both send order_id,
        // user_id, token in that order and reply with a String.
        if (isSeller) {
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .sellerDelOrder(order_id, user_id, token)
                    .enqueue(new NetCallback<String>() {
                        @Override
                        protected void success(String value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });
        } else {
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .delOrder(order_id, user_id, token)
                    .enqueue(new NetCallback<String>() {
                        @Override
                        protected void success(String value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });
        }

    }


    /************************************************************************
     * description : 我的评价列表 0 我的 1 所有评价
     * process :
     ************************************************************************/
    public static void goodsCommentList(int type, String goodsId, String userId, int page, final DataRequestListener<List<CommentBean>> listener) {
        // The token is read once for both branches below, with an empty string when no user is
        // stored.
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        // type 0 lists comments by userId and ignores goodsId; any other value lists every comment
        // on goodsId and ignores userId. Example: type 1 with goodsId "g" and page 2 sends "g", 2
        // and the token.
        if (type == 0) {
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .goodsCommentList(userId, page, token)
                    .enqueue(new NetCallback<List<CommentBean>>() {
                        @Override
                        protected void success(List<CommentBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });

        } else {
            RetrofitHelper.getInstance()
                    .create(RetrofitService.class)
                    .allGoodsCommentList(goodsId, page, token)
                    .enqueue(new NetCallback<List<CommentBean>>() {
                        @Override
                        protected void success(List<CommentBean> value) {
                            Log.d(TAG, "success");
                            listener.onSuccess(value);
                        }

                        @Override
                        protected void failed(String message) {
                            Log.d(TAG, "failed " + message);
                            listener.onFailed(message);
                        }
                    });
        }

    }


    /************************************************************************
     * description : 添加商品评论
     * process :
     ************************************************************************/
    public static void goodsCommentAdd(String p1, String p2, int p3, List<String> images, String p5, final DataRequestListener<String> listener) {
        // Uses the same hand-built bracket text as doRefunds. images holding x and y becomes
        // ["x","y"], an empty list becomes [], and a null list throws before the request.
        String data = "[";
        for (int i = 0; i < images.size(); i++) {
            data += "\"" + images.get(i) + "\"";
            if (i != images.size() - 1) {
                data += ",";
            }
        }
        data += "]";
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .goodsCommentAdd(p1, p2, p3, data, p5, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 删除评论
     * process :
     ************************************************************************/
    public static void goodsCommentDel(String user_id, String comment_id, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .goodsCommentDel(user_id, comment_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 物流信息
     * process :
     ************************************************************************/
    public static void getExpList(final DataRequestListener<List<ExpBean>> listener) {
        // Takes no arguments and reads no token, so the returned ExpBean list does not depend on
        // the stored user.
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getExpList()
                .enqueue(new NetCallback<List<ExpBean>>() {
                    @Override
                    protected void success(List<ExpBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 发货
     * process :
     ************************************************************************/
    public static void order_delivery(String user_id, String order_id, String express, String express_code, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .order_delivery(user_id, order_id, express, express_code, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 退款详情
     * process :
     ************************************************************************/
    public static void refunds_detail(String user_id, String order_id, final DataRequestListener<RefundBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .refunds_detail(user_id, order_id, token)
                .enqueue(new NetCallback<RefundBean>() {
                    @Override
                    protected void success(RefundBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 我的评价
     * process :
     ************************************************************************/
    public static void getMyComment(String user_id, String order_id, final DataRequestListener<CommentBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getMyComment(user_id, order_id, token)
                .enqueue(new NetCallback<CommentBean>() {
                    @Override
                    protected void success(CommentBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 商店的视频
     * process :
     ************************************************************************/
    public static void sellerVideoList(String user_id, int type, int page, String key_word, final DataRequestListener<List<VideoBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .sellerVideoList(user_id, type, key_word, page, token)
                .enqueue(new NetCallback<List<VideoBean>>() {
                    @Override
                    protected void success(List<VideoBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 删除视频
     * process :
     ************************************************************************/
    public static void videoDel(String user_id, String video_id, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .videoDel(user_id, video_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 添加视频
     * process :
     ************************************************************************/
    public static void addVideo(String user_id, String video_id, String title, String img, String url, String first_img, String location, String types, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .addVideo(user_id, video_id, title, img, url, first_img, location, types, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 添加综合视频
     * process :
     ************************************************************************/
    public static void addSyntheticalVideo(String user_id, String video_id, String title, String img, String url, String first_img, String location, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .addSyntheticalVideo(user_id, video_id, title, img, url, first_img, location, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 综合视频
     * process :
     ************************************************************************/
    public static void syntheticalVideoList(String user_id, int type, final DataRequestListener<List<VideoBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .syntheticalVideoList(user_id, type, token)
                .enqueue(new NetCallback<List<VideoBean>>() {
                    @Override
                    protected void success(List<VideoBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 删除子视频
     * process :
     ************************************************************************/
    public static void childvideoDel(String user_id, String child_video_id, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .childvideoDel(user_id, child_video_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 添加子视频
     * process :
     ************************************************************************/
    public static void addChildVideo(String user_id, String parent_id, String video_id, String title, String img, String url, String first_img, String location, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .addChildVideo(user_id, parent_id, video_id, title, img, url, first_img, location, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 删除商品
     * process :
     ************************************************************************/
    public static void delGoods(String goodsId, String userId, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .delGoods(goodsId, userId, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 商品操作
     * process :
     ************************************************************************/
    public static void goodsStats(String goodsId, String userId, String status, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .goodsStats(goodsId, userId, status, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 添加商品
     * process :
     ************************************************************************/
    public static void addGoods(String user_id, String goods_id, String video_id, String unit, String name, String img, String content, String status, String weight, String weight_price, String sell_price, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .addGoods(user_id, goods_id, video_id, unit, name, img, content, status, weight, weight_price, sell_price, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }


    /************************************************************************
     * description : 启动页图片
     * process :
     ************************************************************************/
    public static void getStartImg(final DataRequestListener<StartImgBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getStartImg(token)
                .enqueue(new NetCallback<StartImgBean>() {
                    @Override
                    protected void success(StartImgBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 获取账户明细
     * process :
     ************************************************************************/
    public static void getUcenterAccoutLog(String p1, String p2, String p3, int page, final DataRequestListener<List<AccoutLogBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getUcenterAccoutLog(p1, p2, p3, page, token)
                .enqueue(new NetCallback<List<AccoutLogBean>>() {
                    @Override
                    protected void success(List<AccoutLogBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /************************************************************************
     * description : 申请成为卖家
     * process :
     ************************************************************************/
    public static void addApplySeller(String user_id,
                                      String real_name,
                                      int order_enabled,
                                      String corporate_mobile ,
                                      String card_front ,
                                      String card_back ,
                                      String corporate_certificate ,
                                      String shop_name,
                                      String shop_address,
                                      String bank_info,
                                      String corporate_bank_account,
                                      String money_sourc,
                                      String extra_info, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .addApplySeller(user_id,real_name,""+order_enabled,corporate_mobile,card_front,
                        card_back,corporate_certificate ,shop_name, shop_address, bank_info,
                        corporate_bank_account,money_sourc,extra_info,token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /***
     * 申请状况
     * @param user_id
     * @param listener
     */
    public static void getMyApply(String user_id, final DataRequestListener<ApplySellerBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getMyApply(user_id,token)
                .enqueue(new NetCallback<ApplySellerBean>() {
                    @Override
                    protected void success(ApplySellerBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * 获取随机语音图片
     * @param listener
     */
    public static void getVoiceList(final DataRequestListener<List<VoiceBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getVoiceList(token)
                .enqueue(new NetCallback<List<VoiceBean>>() {
                    @Override
                    protected void success(List<VoiceBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * 单个视频播放
     * @param video_id
     * @param listener
     */
    public static void getViewLog(String user_id, final DataRequestListener<VideoViewLogBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getViewLog(user_id,token)
                .enqueue(new NetCallback<VideoViewLogBean>() {
                    @Override
                    protected void success(VideoViewLogBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * 获取订单物流信息
     * @param order_id
     * @param listener
     */
    public static void getOrderLog(String order_id, final DataRequestListener<OrderLogBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getOrderLog(order_id,token)
                .enqueue(new NetCallback<OrderLogBean>() {
                    @Override
                    protected void success(OrderLogBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * Reads the stored token, or an empty one, then requests the balance for user_id and parses
     * the reply into SellerBalanceBean.
     */
    public static void getSellerBalance(String user_id, final DataRequestListener<SellerBalanceBean> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getSellerBalance(user_id, token)
                .enqueue(new NetCallback<SellerBalanceBean>() {
                    @Override
                    protected void success(SellerBalanceBean value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * money is an int, so only whole numbers can be passed. code travels with it, and the token is
     * appended last.
     */
    public static void extractCash(String user_id, String code, int money, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .extractCash(user_id, code, money, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * 提现列表
     * @param user_id
     * @param listener
     */
    public static void getWithdrawList(String user_id, final DataRequestListener<List<CashBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getWithdrawList(user_id, token)
                .enqueue(new NetCallback<List<CashBean>>() {
                    @Override
                    protected void success(List<CashBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * 视频记录播放时间
     * @param video_id
     * @param listener
     */
    public static void videoPlayed(String video_id, final DataRequestListener<String> listener) {
        // Both token and user_id come from the stored user here, not from the caller. With no
        // stored user both are empty and the call still goes out.
        String token,user_id;
        if (Contant.userBean == null) {
            token = "";
            user_id = "";
        } else {
            token = Contant.userBean.getToken();
            user_id = Contant.userBean.getUid();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .videoPlayed(video_id, user_id, token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * 获取帮助视频列表
     * @param type
     * @param listener
     */
    public static void getHelpVideoList(int page, final DataRequestListener<List<HelpVideoBean>> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .getHelpVideoList(page,token)
                .enqueue(new NetCallback<List<HelpVideoBean>>() {
                    @Override
                    protected void success(List<HelpVideoBean> value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }

    /**
     * 绑定极光id
     * @param jpush_id
     * @param listener
     */
    public static void bindJpushid(String user_id,String jpush_id, final DataRequestListener<String> listener) {
        String token;
        if (Contant.userBean == null) {
            token = "";
        } else {
            token = Contant.userBean.getToken();
        }
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .bindJpushid(user_id,jpush_id,token)
                .enqueue(new NetCallback<String>() {
                    @Override
                    protected void success(String value) {
                        Log.d(TAG, "success");
                        listener.onSuccess(value);
                    }

                    @Override
                    protected void failed(String message) {
                        Log.d(TAG, "failed " + message);
                        listener.onFailed(message);
                    }
                });
    }
}
