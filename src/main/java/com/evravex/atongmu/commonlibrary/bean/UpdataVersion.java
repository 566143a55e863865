/*
 * Describes an available app update: version number, name, package address, and the lines of
 * change text.
 */
package com.evravex.atongmu.commonlibrary.bean;

import java.util.List;

/**
 * 新版本
 */
public class UpdataVersion {
    /**
     * An int, so it can be compared numerically with the installed version code. An unset value
     * reads as 0.
     */
    private int version_code;//版本号
    private String version_name;//版本名
    private String url;//安装包地址
    /**
     * One string per change line, null until set.
     */
    private List<String> mlist;//更新内容

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getMlist() {
        return mlist;
    }

    public void setMlist(List<String> mlist) {
        this.mlist = mlist;
    }
}
