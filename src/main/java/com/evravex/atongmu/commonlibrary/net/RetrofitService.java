/*
 * Declares the app's HTTP API for Retrofit. Each method is a POST to index.php on the base URL,
 * with the controller and action query parameters choosing the server handler, and most send their
 * arguments as form fields via @FormUrlEncoded. Every reply is read into BaseResponse, whose data
 * type is the method's generic argument. Retrofit leaves out any @Field whose String is null,
 * while int fields are always sent. Field names mix camelCase and snake_case and must match the
 * server's spelling exactly.
 */
package com.evravex.atongmu.commonlibrary.net;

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
import com.evravex.atongmu.commonlibrary.bean.UpdataVersion;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoByOrderBean;
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.bean.VideoCommentBean;
import com.evravex.atongmu.commonlibrary.bean.VideoDetailBean;
import com.evravex.atongmu.commonlibrary.bean.VideoViewLogBean;
import com.evravex.atongmu.commonlibrary.bean.VoiceBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口: HttpUtils 的每个请求, 参数按 HttpUtils 传入的顺序, 以表单提交; 另有版本检查
 */
public interface RetrofitService {

    /**
     * Sends mobile with rand, time and sign and no token; data is a plain String.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=getCode")
    Call<BaseResponse<String>> getCode(@Field("mobile") String mobile,
            @Field("rand") String rand,
            @Field("time") String time,
            @Field("sign") String sign);

    /**
     * Returns a UserBean; type is an int and always sent, while a null account, is_seller or code
     * is dropped from the form.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=userToken")
    Call<BaseResponse<UserBean>> userToken(@Field("type") int type,
            @Field("account") String account,
            @Field("is_seller") String is_seller,
            @Field("code") String code);

    /**
     * Same int type and UserBean result as userToken, but sends openId, name and avatar in place
     * of account, is_seller and code.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=userTokenWeixin")
    Call<BaseResponse<UserBean>> userTokenWeixin(@Field("type") int type,
            @Field("openId") String openId,
            @Field("name") String name,
            @Field("avatar") String avatar);

    @POST("index.php?controller=video&action=getCategoryList")
    Call<BaseResponse<List<CategoryBean>>> getCategoryList();

    /**
     * p2 is an int, so it is always present; p1 and p3 are omitted when null, and no token is
     * sent.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=searchVideoList")
    Call<BaseResponse<List<VideoBean>>> searchVideoList(@Field("p1") String p1,
            @Field("p2") int p2,
            @Field("p3") String p3);

    /**
     * Returns one VideoDetailBean; uid and token travel as separate fields after videoId.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=getVideoInfo")
    Call<BaseResponse<VideoDetailBean>> getVideoInfo(@Field("videoId") String videoId,
            @Field("token") String token,
            @Field("uid") String uid);

    /**
     * Shares the VideoDetailBean result type with getVideoInfo but goes to the seller controller
     * with shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=getShopInfo")
    Call<BaseResponse<VideoDetailBean>> getShopInfo(@Field("token") String token,
            @Field("shop_id") String shop_id);

    /**
     * Sends no token, only the sort key and the int page; data is a VideoBean list.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=indexVideoList")
    Call<BaseResponse<List<VideoBean>>> indexVideoList(@Field("sortType") String sortType,
            @Field("page") int page);

    /**
     * Sends uid alone, with no token; data is a UserInfoBean.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=getUserInfo")
    Call<BaseResponse<UserInfoBean>> getUserInfo(@Field("uid") String uid);

    /**
     * Counts come back as a UserInfoByOrderBean, the same type getShopOrderCounts returns from the
     * seller controller.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=getUserOrderCount")
    Call<BaseResponse<UserInfoByOrderBean>> getUserOrderCount(@Field("uid") String uid,
            @Field("token") String token);

    /**
     * The action name is plural, unlike getUserOrderCount; both take uid and then token.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=getShopOrderCounts")
    Call<BaseResponse<UserInfoByOrderBean>> getShopOrderCounts(@Field("uid") String uid,
            @Field("token") String token);

    /**
     * Pages with an int page and a camelCase userId; no token is sent.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=getCollectVideo")
    Call<BaseResponse<List<CollectVideoBean>>> getCollectVideo(@Field("userId") String userId,
            @Field("page") int page);

    /**
     * The form field named action is separate from the action query parameter in the URL, and both
     * reach the server.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=attentionAct")
    Call<BaseResponse<String>> attentionAct(@Field("userId") String userId,
            @Field("targetId") String targetId,
            @Field("action") String action);

    /**
     * Same three fields and String result as attentionAct, sent to the favoriteAct action instead.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=favoriteAct")
    Call<BaseResponse<String>> favoriteAct(@Field("userId") String userId,
            @Field("targetId") String targetId,
            @Field("action") String action);

    /**
     * Sends thirteen String fields in one form; any passed as null is left out rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=setUserInfo")
    Call<BaseResponse<String>> setUserInfo(@Field("uid") String uid,
            @Field("nickname") String nickname,
            @Field("logo") String logo,
            @Field("sex") String sex,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("info") String info,
            @Field("notice") String notice,
            @Field("token") String token);

    /**
     * Identifies the account by mobile rather than uid; both passwords go as form fields alongside
     * token.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=updateLoginPassword")
    Call<BaseResponse<String>> updateLoginPassword(@Field("mobile") String mobile,
            @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd,
            @Field("token") String token);

    /**
     * Uses user_id with an underscore where searchAttentionUser uses userId; both return one
     * AttentionUserBean rather than a list.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=getAttentionUser")
    Call<BaseResponse<AttentionUserBean>> getAttentionUser(@Field("user_id") String user_id,
            @Field("page") int page,
            @Field("sort_type") String sort_type);

    /**
     * Adds keyword before page; like getAttentionUser, it sends no token.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=searchAttentionUser")
    Call<BaseResponse<AttentionUserBean>> searchAttentionUser(@Field("userId") String userId,
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("sort_type") String sort_type);

    /**
     * Lists ChildVideoBean entries for one video_id, one int page at a time.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=getChildVideoList")
    Call<BaseResponse<List<ChildVideoBean>>> getChildVideoList(@Field("video_id") String video_id,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * Same ChildVideoBean list and field order as getChildVideoList, but keyed by user_id instead
     * of video_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=getAllSellerVideoList")
    Call<BaseResponse<List<ChildVideoBean>>> getAllSellerVideoList(@Field("user_id") String user_id,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * Returns a GoodInfoBean list for a video_id and takes no page field.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=getVideoGoodsInfo")
    Call<BaseResponse<List<GoodInfoBean>>> getVideoGoodsInfo(@Field("video_id") String video_id,
            @Field("token") String token);

    /**
     * Keyed by user_id and returns the same GoodInfoBean list type as getVideoGoodsInfo.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=getAllGoodsInfo")
    Call<BaseResponse<List<GoodInfoBean>>> getAllGoodsInfo(@Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Same fields as getAllGoodsInfo; only the action differs.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=getSellerVideoGoodsInfo")
    Call<BaseResponse<List<GoodInfoBean>>> getSellerVideoGoodsInfo(@Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Five fields, with page as the only int; data is a list of VideoCommentBean.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=videoCommentList")
    Call<BaseResponse<List<VideoCommentBean>>> videoCommentList(@Field("user_id") String user_id,
            @Field("video_id") String video_id,
            @Field("sort_type") String sort_type,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * Argument order is comment_id, user_id, token, the reverse of goodsCommentDel's first two, so
     * callers must not mix them up.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=videoCommentDel")
    Call<BaseResponse<String>> videoCommentDel(@Field("comment_id") String comment_id,
            @Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Sends no user_id; reply_id and reply_user_id are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=videoCommentAdd")
    Call<BaseResponse<String>> videoCommentAdd(@Field("video_id") String video_id,
            @Field("content") String content,
            @Field("reply_id") String reply_id,
            @Field("reply_user_id") String reply_user_id,
            @Field("token") String token);

    /**
     * Under the order controller, while getAddress sits under user.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=getAddressList")
    Call<BaseResponse<List<AddressBean>>> getAddressList(@Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Takes a parent_id and returns AddressAreaBean entries, a different type from
     * getAddressList's AddressBean.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=getAddress")
    Call<BaseResponse<List<AddressAreaBean>>> getAddress(@Field("parent_id") String parent_id,
            @Field("token") String token);

    /**
     * Ten String fields; is_default and area_id are strings too, so callers pass them as text.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=addAddress")
    Call<BaseResponse<String>> addAddress(@Field("user_id") String user_id,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("province") String province,
            @Field("city") String city,
            @Field("district") String district,
            @Field("address") String address,
            @Field("is_default") String is_default,
            @Field("area_id") String area_id,
            @Field("token") String token);

    /**
     * Deletes by address_id for user_id; data comes back as a plain String.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=delAddress")
    Call<BaseResponse<String>> delAddress(@Field("user_id") String user_id,
            @Field("address_id") String address_id,
            @Field("token") String token);

    /**
     * data is a String; number is sent as text, not as an int.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=createOrder")
    Call<BaseResponse<String>> createOrder(@Field("user_id") String user_id,
            @Field("goods_id") String goods_id,
            @Field("address_id") String address_id,
            @Field("number") String number,
            @Field("remark") String remark,
            @Field("ref") String ref,
            @Field("token") String token);

    /**
     * The only method here returning a PayBean; pay_type is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=payOrder")
    Call<BaseResponse<PayBean>> payOrder(@Field("order_id") String order_id,
            @Field("user_id") String user_id,
            @Field("pay_type") int pay_type,
            @Field("token") String token);

    /**
     * Same fields and OrderBean list type as getOrderList; only the action name differs.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=getSellerOrderList")
    Call<BaseResponse<List<OrderBean>>> getSellerOrderList(@Field("user_id") String user_id,
            @Field("type") int type,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * Both type and page are ints, so they are always present in the form.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=getOrderList")
    Call<BaseResponse<List<OrderBean>>> getOrderList(@Field("user_id") String user_id,
            @Field("type") int type,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * Takes both buyer_id and seller_id; either one is left out when null.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=getOrderDetail")
    Call<BaseResponse<OrderDetailBean>> getOrderDetail(@Field("buyer_id") String buyer_id,
            @Field("seller_id") String seller_id,
            @Field("order_id") String order_id,
            @Field("token") String token);

    /**
     * Uses camelCase orderId where most order calls use order_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=order_status")
    Call<BaseResponse<String>> order_status(@Field("orderId") String orderId,
            @Field("user_id") String user_id,
            @Field("status") String status,
            @Field("token") String token);

    /**
     * imgs is a single String field, not a list.
     */
    @FormUrlEncoded
    @POST("index.php?controller=refunds&action=doRefunds")
    Call<BaseResponse<String>> doRefunds(@Field("user_id") String user_id,
            @Field("order_id") String order_id,
            @Field("reason") String reason,
            @Field("imgs") String imgs,
            @Field("remark") String remark,
            @Field("token") String token);

    /**
     * Same express and express_code fields as order_delivery, but under the refunds controller.
     */
    @FormUrlEncoded
    @POST("index.php?controller=refunds&action=refunds_freight")
    Call<BaseResponse<String>> refunds_freight(@Field("user_id") String user_id,
            @Field("order_id") String order_id,
            @Field("express") String express,
            @Field("express_code") String express_code,
            @Field("token") String token);

    /**
     * Carries both shipping fields and refuse_reason; any null one is omitted.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=sellerUpdateOrder")
    Call<BaseResponse<String>> sellerUpdateOrder(@Field("order_id") String order_id,
            @Field("user_id") String user_id,
            @Field("express") String express,
            @Field("express_code") String express_code,
            @Field("refuse_reason") String refuse_reason,
            @Field("token") String token);

    /**
     * Its form field named action is separate from the refundsAct action in the query string.
     */
    @FormUrlEncoded
    @POST("index.php?controller=refunds&action=refundsAct")
    Call<BaseResponse<String>> refundsAct(@Field("user_id") String user_id,
            @Field("order_id") String order_id,
            @Field("reason") String reason,
            @Field("action") String action,
            @Field("token") String token);

    /**
     * Argument order is order_id, user_id, token, the same as delOrder.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=sellerDelOrder")
    Call<BaseResponse<String>> sellerDelOrder(@Field("order_id") String order_id,
            @Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Same fields as sellerDelOrder; only the action differs.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=delOrder")
    Call<BaseResponse<String>> delOrder(@Field("order_id") String order_id,
            @Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Keyed by userId, while allGoodsCommentList is keyed by goodsId; both return CommentBean
     * lists.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=goodsCommentList")
    Call<BaseResponse<List<CommentBean>>> goodsCommentList(@Field("userId") String userId,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * Pages with an int page, and token goes last.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=allGoodsCommentList")
    Call<BaseResponse<List<CommentBean>>> allGoodsCommentList(@Field("goodsId") String goodsId,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * p3 is the only int field and is always sent; the field names are used exactly as written.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=goodsCommentAdd")
    Call<BaseResponse<String>> goodsCommentAdd(@Field("p1") String p1,
            @Field("p2") String p2,
            @Field("p3") int p3,
            @Field("data") String data,
            @Field("p5") String p5,
            @Field("token") String token);

    /**
     * Takes user_id before comment_id, the reverse of videoCommentDel.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=goodsCommentDel")
    Call<BaseResponse<String>> goodsCommentDel(@Field("user_id") String user_id,
            @Field("comment_id") String comment_id,
            @Field("token") String token);

    /**
     * No parameters and no token; data is a list of ExpBean.
     */
    @POST("index.php?controller=order&action=getExpList")
    Call<BaseResponse<List<ExpBean>>> getExpList();

    /**
     * Puts user_id before order_id, unlike sellerUpdateOrder.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=order_delivery")
    Call<BaseResponse<String>> order_delivery(@Field("user_id") String user_id,
            @Field("order_id") String order_id,
            @Field("express") String express,
            @Field("express_code") String express_code,
            @Field("token") String token);

    /**
     * Returns one RefundBean for the given user_id and order_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=refunds&action=refunds_detail")
    Call<BaseResponse<RefundBean>> refunds_detail(@Field("user_id") String user_id,
            @Field("order_id") String order_id,
            @Field("token") String token);

    /**
     * Returns one CommentBean, not a list, for user_id and order_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=getMyComment")
    Call<BaseResponse<CommentBean>> getMyComment(@Field("user_id") String user_id,
            @Field("order_id") String order_id,
            @Field("token") String token);

    /**
     * key_word sits between the int type and the int page; a null key_word is left out.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=sellerVideoList")
    Call<BaseResponse<List<VideoBean>>> sellerVideoList(@Field("user_id") String user_id,
            @Field("type") int type,
            @Field("key_word") String key_word,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * Same fields as childvideoDel, but a different action.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=videoDel")
    Call<BaseResponse<String>> videoDel(@Field("user_id") String user_id,
            @Field("video_id") String video_id,
            @Field("token") String token);

    /**
     * Has a types field that addSyntheticalVideo lacks; otherwise the two send the same fields.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=addVideo")
    Call<BaseResponse<String>> addVideo(@Field("user_id") String user_id,
            @Field("video_id") String video_id,
            @Field("title") String title,
            @Field("img") String img,
            @Field("url") String url,
            @Field("first_img") String first_img,
            @Field("location") String location,
            @Field("types") String types,
            @Field("token") String token);

    /**
     * Eight String fields; a null video_id is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=addSyntheticalVideo")
    Call<BaseResponse<String>> addSyntheticalVideo(@Field("user_id") String user_id,
            @Field("video_id") String video_id,
            @Field("title") String title,
            @Field("img") String img,
            @Field("url") String url,
            @Field("first_img") String first_img,
            @Field("location") String location,
            @Field("token") String token);

    /**
     * Takes an int type but no page field.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=syntheticalVideoList")
    Call<BaseResponse<List<VideoBean>>> syntheticalVideoList(@Field("user_id") String user_id,
            @Field("type") int type,
            @Field("token") String token);

    /**
     * The action name has a lower-case v, and it must match the server's spelling.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=childvideoDel")
    Call<BaseResponse<String>> childvideoDel(@Field("user_id") String user_id,
            @Field("video_id") String video_id,
            @Field("token") String token);

    /**
     * Same as addSyntheticalVideo, with parent_id added after user_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=addChildVideo")
    Call<BaseResponse<String>> addChildVideo(@Field("user_id") String user_id,
            @Field("parent_id") String parent_id,
            @Field("video_id") String video_id,
            @Field("title") String title,
            @Field("img") String img,
            @Field("url") String url,
            @Field("first_img") String first_img,
            @Field("location") String location,
            @Field("token") String token);

    /**
     * Uses camelCase goodsId and userId, like goodsStats.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=delGoods")
    Call<BaseResponse<String>> delGoods(@Field("goodsId") String goodsId,
            @Field("userId") String userId,
            @Field("token") String token);

    /**
     * status is a String and is sent as given.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=goodsStats")
    Call<BaseResponse<String>> goodsStats(@Field("goodsId") String goodsId,
            @Field("userId") String userId,
            @Field("status") String status,
            @Field("token") String token);

    /**
     * Prices and weight go as Strings, so no number formatting happens here.
     */
    @FormUrlEncoded
    @POST("index.php?controller=goods&action=addGoods")
    Call<BaseResponse<String>> addGoods(@Field("user_id") String user_id,
            @Field("goods_id") String goods_id,
            @Field("video_id") String video_id,
            @Field("unit") String unit,
            @Field("name") String name,
            @Field("img") String img,
            @Field("content") String content,
            @Field("status") String status,
            @Field("weight") String weight,
            @Field("weight_price") String weight_price,
            @Field("sell_price") String sell_price,
            @Field("token") String token);

    /**
     * Sends only token; data is one StartImgBean.
     */
    @FormUrlEncoded
    @POST("index.php?controller=site&action=getStartImg")
    Call<BaseResponse<StartImgBean>> getStartImg(@Field("token") String token);

    /**
     * Three String fields p1 to p3, then the int page and token.
     */
    @FormUrlEncoded
    @POST("index.php?controller=ucenter&action=getUcenterAccoutLog")
    Call<BaseResponse<List<AccoutLogBean>>> getUcenterAccoutLog(@Field("p1") String p1,
            @Field("p2") String p2,
            @Field("p3") String p3,
            @Field("page") int page,
            @Field("token") String token);

    /**
     * The largest form here, with fourteen String fields; any null entry is left out.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=addApplySeller")
    Call<BaseResponse<String>> addApplySeller(@Field("user_id") String user_id,
            @Field("real_name") String real_name,
            @Field("order_enabled") String order_enabled,
            @Field("corporate_mobile") String corporate_mobile,
            @Field("card_front") String card_front,
            @Field("card_back") String card_back,
            @Field("corporate_certificate") String corporate_certificate,
            @Field("shop_name") String shop_name,
            @Field("shop_address") String shop_address,
            @Field("bank_info") String bank_info,
            @Field("corporate_bank_account") String corporate_bank_account,
            @Field("money_sourc") String money_sourc,
            @Field("extra_info") String extra_info,
            @Field("token") String token);

    /**
     * Returns one ApplySellerBean for user_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=getMyApply")
    Call<BaseResponse<ApplySellerBean>> getMyApply(@Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Sends only token and returns a VoiceBean list.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=getVoiceList")
    Call<BaseResponse<List<VoiceBean>>> getVoiceList(@Field("token") String token);

    /**
     * Returns one VideoViewLogBean, not a list.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=getViewLog")
    Call<BaseResponse<VideoViewLogBean>> getViewLog(@Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * Keyed by order_id with no user_id; data is an OrderLogBean.
     */
    @FormUrlEncoded
    @POST("index.php?controller=order&action=getOrderLog")
    Call<BaseResponse<OrderLogBean>> getOrderLog(@Field("order_id") String order_id,
            @Field("token") String token);

    /**
     * Returns one SellerBalanceBean for user_id.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=getSellerBalance")
    Call<BaseResponse<SellerBalanceBean>> getSellerBalance(@Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * money is an int, so amounts are whole numbers; for example, 150 goes as money=150.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=extractCash")
    Call<BaseResponse<String>> extractCash(@Field("user_id") String user_id,
            @Field("code") String code,
            @Field("money") int money,
            @Field("token") String token);

    /**
     * Takes no page field; data is a CashBean list.
     */
    @FormUrlEncoded
    @POST("index.php?controller=seller&action=getWithdrawList")
    Call<BaseResponse<List<CashBean>>> getWithdrawList(@Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * data is a String; a null user_id is dropped from the form.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=videoPlayed")
    Call<BaseResponse<String>> videoPlayed(@Field("video_id") String video_id,
            @Field("user_id") String user_id,
            @Field("token") String token);

    /**
     * page comes first, and no user id is sent.
     */
    @FormUrlEncoded
    @POST("index.php?controller=video&action=getHelpVideoList")
    Call<BaseResponse<List<HelpVideoBean>>> getHelpVideoList(@Field("page") int page,
            @Field("token") String token);

    /**
     * Sends jpush_id between user_id and token; data is a String.
     */
    @FormUrlEncoded
    @POST("index.php?controller=user&action=bindJpushid")
    Call<BaseResponse<String>> bindJpushid(@Field("user_id") String user_id,
            @Field("jpush_id") String jpush_id,
            @Field("token") String token);

    /** The newest version of the app (DownLoadAPKUtil). */
    @POST("index.php?controller=site&action=version")
    Call<BaseResponse<UpdataVersion>> getVersion();
}
