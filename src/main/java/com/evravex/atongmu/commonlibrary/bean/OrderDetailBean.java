/*
 * Holds the full view of one order: buyer, recipient and address, seller, four timestamps, two
 * status flags, and a nested Freight with courier, tracking number and lookup page. Every field is
 * a string that is null until set, and so is the freight object. A screen must therefore handle
 * null for any of them. Neither this class nor Freight implements Serializable, so unlike
 * OrderBean it cannot travel as a Serializable extra.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 订单详情
 */
public class OrderDetailBean {
    private String user_id;//买家 id
    private String order_no;//订单号
    private String cus_nickname;//买家昵称
    private String cus_avatar;//买家头像
    private String accept_name;//收货人
    private String mobile;//收货人电话
    /**
     * Province, city and area arrive as separate names, not ids. UserInfoBean differs: it keeps
     * both ids and names.
     */
    private String acc_province_str;//省
    private String acc_city_str;//市
    private String acc_area_str;//区
    private String acc_address;//详细地址
    private String postscript;//买家留言
    private String note;//备注
    private String sel_true_name;//卖家
    private String sel_mobile;//卖家电话
    /**
     * The four times are kept as text as received. Parse them before comparing or sorting, because
     * string order only matches time order when every value has the same format.
     */
    private String create_time;//下单时间
    private String pay_time;//付款时间
    private String send_time;//发货时间
    private String completion_time;//完成时间
    /**
     * A string flag where only "1" means sent. Test it with "1".equals(getDistribution_status()),
     * which also handles null.
     */
    private String distribution_status;//是否已发货 1 是
    /**
     * Uses the same "1"-only test as distribution_status.
     */
    private String comment_status;//是否已评价 1 是
    /**
     * Null until set, so check getFreight() before reading its fields.
     */
    private Freight freight;//物流

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCus_nickname() {
        return cus_nickname;
    }

    public void setCus_nickname(String cus_nickname) {
        this.cus_nickname = cus_nickname;
    }

    public String getCus_avatar() {
        return cus_avatar;
    }

    public void setCus_avatar(String cus_avatar) {
        this.cus_avatar = cus_avatar;
    }

    public String getAccept_name() {
        return accept_name;
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAcc_province_str() {
        return acc_province_str;
    }

    public void setAcc_province_str(String acc_province_str) {
        this.acc_province_str = acc_province_str;
    }

    public String getAcc_city_str() {
        return acc_city_str;
    }

    public void setAcc_city_str(String acc_city_str) {
        this.acc_city_str = acc_city_str;
    }

    public String getAcc_area_str() {
        return acc_area_str;
    }

    public void setAcc_area_str(String acc_area_str) {
        this.acc_area_str = acc_area_str;
    }

    public String getAcc_address() {
        return acc_address;
    }

    public void setAcc_address(String acc_address) {
        this.acc_address = acc_address;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSel_true_name() {
        return sel_true_name;
    }

    public void setSel_true_name(String sel_true_name) {
        this.sel_true_name = sel_true_name;
    }

    public String getSel_mobile() {
        return sel_mobile;
    }

    public void setSel_mobile(String sel_mobile) {
        this.sel_mobile = sel_mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getCompletion_time() {
        return completion_time;
    }

    public void setCompletion_time(String completion_time) {
        this.completion_time = completion_time;
    }

    public String getDistribution_status() {
        return distribution_status;
    }

    public void setDistribution_status(String distribution_status) {
        this.distribution_status = distribution_status;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public Freight getFreight() {
        return freight;
    }

    public void setFreight(Freight freight) {
        this.freight = freight;
    }

    /**
     * 订单的物流
     */
    public static class Freight {
        /**
         * Courier name, tracking number and lookup page are plain strings, null until set, and
         * nothing here checks their form.
         */
        private String freight_name;//快递公司
        private String delivery_code;//快递单号
        private String check_url;//物流查询页

        public String getFreight_name() {
            return freight_name;
        }

        public void setFreight_name(String freight_name) {
            this.freight_name = freight_name;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public void setDelivery_code(String delivery_code) {
            this.delivery_code = delivery_code;
        }

        public String getCheck_url() {
            return check_url;
        }

        public void setCheck_url(String check_url) {
            this.check_url = check_url;
        }
    }
}
