/*
 * Holds a seller's account balance, the locked amount and the withdrawable amount. All three are
 * strings, so they need parsing before arithmetic and read as null until set.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 卖家 账户 信息
 */
public class SellerBalanceBean {
    private String balance;//账户余额（元）
    private String lock_balance;//锁usdt金额（元）
    private String cash;//可提现usdt（元）

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLock_balance() {
        return lock_balance;
    }

    public void setLock_balance(String lock_balance) {
        this.lock_balance = lock_balance;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
