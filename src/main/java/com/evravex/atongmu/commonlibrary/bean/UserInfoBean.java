/*
 * Holds the signed-in user's shop profile. It extends LitePalSupport so it can be stored in the
 * local database, and Contant.userInfoBean keeps the live instance. Every field is a string,
 * including the counts and the money. The location is kept twice: province, city and area as ids,
 * and their names in the Str fields.
 */
package com.evravex.atongmu.commonlibrary.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 用户（店铺）资料
 */
public class UserInfoBean extends LitePalSupport {
    private String uid;//用户 id
    private String nickname;//昵称（店名）
    private String logo;//头像（店铺 logo）
    /**
     * Compare with "1" or "2". Any other value, including null, matches neither.
     */
    private String sex;//性别 1 男 2 女
    private String true_name;//真实姓名
    private String mobile;//手机号
    private String email;//邮箱
    /**
     * Score, follower count and balance are text. Parse them with BigDecimal or Integer before
     * arithmetic, and expect NumberFormatException on empty or null text.
     */
    private String grade;//评分
    private String attention;//关注数
    private String balance;//余额
    private String info;//简介
    private String notice;//公告
    /**
     * Only "1" marks a self-run shop. Test with "1".equals(getIs_zy()) so a null value also counts
     * as not self-run.
     */
    private String is_zy;//是否自营 1 是
    private String address;//详细地址
    /**
     * The id fields and the name fields below are set separately, so changing a province id does
     * not update provinceStr. Set each id and its name together, or the two will disagree.
     */
    private String province;//省 id
    private String city;//市 id
    private String area;//区 id
    private String provinceStr;//省
    private String cityStr;//市
    private String areaStr;//区

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getIs_zy() {
        return is_zy;
    }

    public void setIs_zy(String is_zy) {
        this.is_zy = is_zy;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public void setAreaStr(String areaStr) {
        this.areaStr = areaStr;
    }
}
