/*
 * Carries one cash-out record. Every field is kept as text and is null until its setter runs.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 提现记录
 */
public class CashBean {
    private String id;//记录 id
    private String money;//金额（元）
    /**
     * The codes are strings, so compare with equals, for example "1".equals(getStatus()), which
     * also handles a null status.
     */
    private String status;//状态 0 处理中 1 已到账 2 失败
    private String create_time;//申请时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
