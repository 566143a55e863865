/*
 * Names one courier by id and display name. Both are strings that stay null until their setters
 * run.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 快递公司
 */
public class ExpBean {
    private String id;//快递公司 id
    private String freight_name;//快递公司名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFreight_name() {
        return freight_name;
    }

    public void setFreight_name(String freight_name) {
        this.freight_name = freight_name;
    }
}
