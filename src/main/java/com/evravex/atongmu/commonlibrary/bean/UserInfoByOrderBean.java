/*
 * Holds the user's order counts by state: awaiting payment, awaiting shipment, awaiting receipt
 * and refund. Each count is a string with a plain getter and setter. Callers parse before
 * arithmetic and should expect null for a count never set.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 订单信息 类
 */
public class UserInfoByOrderBean {
    private String waitforpay;//待付款
    private String waitforsend;//待发货
    private String waitforfinish;//待收货
    private String waitforrefund;//退款

    public String getWaitforpay() {
        return waitforpay;
    }

    public void setWaitforpay(String waitforpay) {
        this.waitforpay = waitforpay;
    }

    public String getWaitforsend() {
        return waitforsend;
    }

    public void setWaitforsend(String waitforsend) {
        this.waitforsend = waitforsend;
    }

    public String getWaitforfinish() {
        return waitforfinish;
    }

    public void setWaitforfinish(String waitforfinish) {
        this.waitforfinish = waitforfinish;
    }

    public String getWaitforrefund() {
        return waitforrefund;
    }

    public void setWaitforrefund(String waitforrefund) {
        this.waitforrefund = waitforrefund;
    }
}
