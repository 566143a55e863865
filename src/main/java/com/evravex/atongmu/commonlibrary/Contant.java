package com.evravex.atongmu.commonlibrary;

import com.evravex.atongmu.commonlibrary.bean.CategoryBean;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行中的全局数据
 */
public class Contant {

    /** 登录用户, 未登录时为 null */
    public static UserBean userBean;
    /** 登录用户的资料 */
    public static UserInfoBean userInfoBean;
    /** 视频分类 */
    public static List<CategoryBean> types = new ArrayList<>();
    /** 卖家端: 这个程序是卖家的 */
    public static boolean isSeller = true;
}
