/*
 * Holds one product and is Serializable, so it can be passed whole between screens. Prices, weight
 * and dates are kept as strings, so any sum or comparison must parse them first. OrderBean does
 * this with BigDecimal.
 */
package com.evravex.atongmu.commonlibrary.bean;

import java.io.Serializable;

/**
 * 商品信息
 */
public class GoodInfoBean implements Serializable {
    private String id;//商品 id
    private String name;//商品名
    private String img;//主图
    private String content;//描述
    /**
     * Price as text. Parse it with BigDecimal rather than double to keep cents exact.
     */
    private String sell_price;//价格
    private String weight;//重量（克）
    private String weight_price;//每斤价格
    private String unit;//单位
    /**
     * An int, unlike the string status fields in the other beans. A product whose status was never
     * set therefore reads as 0, which is the approved code, and a null status cannot be told apart
     * from approval.
     */
    private int type;//状态 0 审核通过 1 已删除 2 已下架 3 待审核 4 未通过
    private String create_time;//创建时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_price() {
        return weight_price;
    }

    public void setWeight_price(String weight_price) {
        this.weight_price = weight_price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
