/*
 * Holds one row of an order list: the buyer, a single goods entry, and amounts kept as text. It is
 * Serializable together with its nested GoodsArray, so the whole order can be passed between
 * screens. getUnitPrice derives a per-piece price from the order amount and the piece count.
 */
package com.evravex.atongmu.commonlibrary.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 订单列表中的订单
 */
public class OrderBean implements Serializable {
    private String id;//订单 id
    private String username;//买家
    private String logo;//买家头像
    private String img;//商品图
    private GoodsArray goods_array;//商品
    private String goods_nums;//数量
    private String order_amount;//金额
    /**
     * The codes are strings, so compare with equals. An unset status is null.
     */
    private String status;//状态 1 待付款 2 待发货 3 待收货 4 已完成 5 退款中 6 退款完成 7 拒绝退款 12 已取消
    private String is_send;//是否已发货 1 是
    private String comment_status;//是否已评价 1 是

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public GoodsArray getGoods_array() {
        return goods_array;
    }

    public void setGoods_array(GoodsArray goods_array) {
        this.goods_array = goods_array;
    }

    public String getGoods_nums() {
        return goods_nums;
    }

    public void setGoods_nums(String goods_nums) {
        this.goods_nums = goods_nums;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    /** The price of one piece: the order amount shared by the pieces, to the cent. */
    public String getUnitPrice() {
        // Divides to two decimal places with HALF_UP rounding. For example, "10.00" over "3"
        // pieces is 3.333…, which becomes "3.33", and "5" over "2" gives "2.50". A null field
        // throws NullPointerException, an empty or non-numeric one throws NumberFormatException,
        // and "0" pieces throws ArithmeticException.
        return new BigDecimal(order_amount).divide(new BigDecimal(goods_nums), 2, RoundingMode.HALF_UP).toString();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_send() {
        return is_send;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    /**
     * 订单的商品
     */
    public static class GoodsArray implements Serializable {
        private String name;//商品名
        /**
         * Spec text for the goods entry. An order holds one GoodsArray object, not a list.
         */
        private String value;//规格

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
