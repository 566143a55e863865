/*
 * Holds one area as an id and a display name. The no-argument constructor leaves both null, so a
 * row bound from such an item shows no name until setArea_name runs.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 省市区中的一个地区
 */
public class AddressAreaBean {
    private String area_id;//地区 id
    private String area_name;//地区名

    public AddressAreaBean() {
    }

    public AddressAreaBean(String area_id, String area_name) {
        this.area_id = area_id;
        this.area_name = area_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
