/*
 * Holds one refund request: the order, amount, reason, proof pictures, the processing result, and
 * the return shipment details. It is Serializable, so it can be passed whole. Every field is a
 * string or a string list, null until set.
 */
package com.evravex.atongmu.commonlibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退款详情
 */
public class RefundBean implements Serializable {
    private String id;//退款 id
    private String order_no;//订单号
    private String time;//申请时间
    /**
     * Amount as text. Parse it with BigDecimal before any arithmetic.
     */
    private String amount;//金额
    private String content;//退款原因
    /**
     * Null until set, so check it before iterating.
     */
    private List<String> img_list;//凭证图片
    /**
     * The codes are strings. Compare with equals, for example "3".equals(getPay_status()) for
     * awaiting the buyer's return, which is also safe when the status is null.
     */
    private String pay_status;//状态 0 申请中 1 退款成功 2 拒绝 3 待买家退货 4 买家已退货
    private String dispose_time;//处理时间
    private String dispose_idea;//处理意见
    private String user_freight_name;//退货快递公司
    private String user_delivery_code;//退货单号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getDispose_time() {
        return dispose_time;
    }

    public void setDispose_time(String dispose_time) {
        this.dispose_time = dispose_time;
    }

    public String getDispose_idea() {
        return dispose_idea;
    }

    public void setDispose_idea(String dispose_idea) {
        this.dispose_idea = dispose_idea;
    }

    public String getUser_freight_name() {
        return user_freight_name;
    }

    public void setUser_freight_name(String user_freight_name) {
        this.user_freight_name = user_freight_name;
    }

    public String getUser_delivery_code() {
        return user_delivery_code;
    }

    public void setUser_delivery_code(String user_delivery_code) {
        this.user_delivery_code = user_delivery_code;
    }
}
