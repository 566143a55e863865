/*
 * Holds three order counts for the user: today's, all, and unfinished. Each is a string, so
 * callers must parse it before comparing or adding, and a field left unset reads as null.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 我的订单 信息
 */
public class OrderLogBean {
    private String today_order;//今日订单
    private String all_order;//所有订单
    private String waitting_order;//未完成订单

    public String getToday_order() {
        return today_order;
    }

    public void setToday_order(String today_order) {
        this.today_order = today_order;
    }

    public String getAll_order() {
        return all_order;
    }

    public void setAll_order(String all_order) {
        this.all_order = all_order;
    }

    public String getWaitting_order() {
        return waitting_order;
    }

    public void setWaitting_order(String waitting_order) {
        this.waitting_order = waitting_order;
    }
}
