/*
 * Fills a shop header with a seller's profile: logo, name, sex label, one of two shop-type badges,
 * phone, a five-star rating, follower count, address, description and notice. Subclasses supply
 * the layout, which must hold every bound view. initData draws the header from the static
 * Contant.userInfoBean only when that bean is non-null. showUser can be called again with a fresh
 * bean, and it resets every star each time.
 */
package com.weltazo.shop.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseFragment;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserInfoFragment extends BaseFragment {
    public static final String TAG = "UserInfoFragment_";
    @BindView(R.id.img_head)
    CircleImageView mImageHead;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_sex)
    TextView tv_shop_sex;
    @BindView(R.id.shop_icon_nonghu)
    ImageView shop_icon_nonghu;
    @BindView(R.id.shop_icon_ziying)
    ImageView shop_icon_ziying;
    @BindView(R.id.tv_shop_location)
    TextView tv_shop_location;
    @BindView(R.id.tv_seller_phone)
    TextView tv_seller_phone;
    @BindView(R.id.tv_shop_attention_num)
    TextView tv_shop_attention_num;
    @BindView(R.id.iv_star1)
    ImageView iv_star1;
    @BindView(R.id.iv_star2)
    ImageView iv_star2;
    @BindView(R.id.iv_star3)
    ImageView iv_star3;
    @BindView(R.id.iv_star4)
    ImageView iv_star4;
    @BindView(R.id.iv_star5)
    ImageView iv_star5;
    @BindView(R.id.tv_stars)
    TextView tv_stars;
    @BindView(R.id.tv_shop_detail)
    TextView tv_shop_detail;
    @BindView(R.id.tv_shop_notic)
    TextView tv_shop_notic;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // When nothing is cached, the header stays as the layout first draws it.
        if (Contant.userInfoBean!=null){
            showUser(Contant.userInfoBean);
        }
    }

    public void showUser(UserInfoBean bean) {
        // The logo path is appended to a fixed host; default_head is the placeholder image passed
        // to the loader.
        GlideUtil.getImgByPath(getActivity(),"http://shop-assets.example"+bean.getLogo(),mImageHead, R.drawable.default_head);
        tv_shop_name.setText(bean.getTrue_name());
        // Only the value "1" selects the first label; any other value selects the second.
        tv_shop_sex.setText(bean.getSex().equals("1")?"男":"女");
        // "1" shows only the ziying badge and any other value shows only the nonghu badge, so
        // exactly one badge is visible.
        if (bean.getIs_zy().equals("1")){
            shop_icon_nonghu.setVisibility(View.GONE);
            shop_icon_ziying.setVisibility(View.VISIBLE);
        }else{
            shop_icon_nonghu.setVisibility(View.VISIBLE);
            shop_icon_ziying.setVisibility(View.GONE);
        }
        // An empty or null mobile shows a fallback text instead of a number.
        tv_seller_phone.setText(TextUtils.isEmpty(bean.getMobile())?"未设置":bean.getMobile());
        try {
            // Each star lights when the grade reaches its number. For example, 3.5 lights stars
            // one to three and leaves four and five dim, and a grade below 1 leaves all five dim.
            // Every star is set on both branches, so stars lit for an earlier bean are reset.
            float grade = Float.parseFloat(bean.getGrade());
            if (grade>=5){
                iv_star5.setBackgroundResource(R.drawable.star_light);
            }else {
                iv_star5.setBackgroundResource(R.drawable.star_normal);
            }
            if (grade>=4){
                iv_star4.setBackgroundResource(R.drawable.star_light);
            }else {
                iv_star4.setBackgroundResource(R.drawable.star_normal);
            }
            if (grade>=3){
                iv_star3.setBackgroundResource(R.drawable.star_light);
            }else {
                iv_star3.setBackgroundResource(R.drawable.star_normal);
            }
            if (grade>=2){
                iv_star2.setBackgroundResource(R.drawable.star_light);
            }else {
                iv_star2.setBackgroundResource(R.drawable.star_normal);
            }
            if (grade>=1){
                iv_star1.setBackgroundResource(R.drawable.star_light);
            }else {
                iv_star1.setBackgroundResource(R.drawable.star_normal);
            }
            tv_stars.setText("评分 "+bean.getGrade()+" 星");
        }catch (Exception e){
            iv_star1.setBackgroundResource(R.drawable.star_normal);
            iv_star2.setBackgroundResource(R.drawable.star_normal);
            iv_star3.setBackgroundResource(R.drawable.star_normal);
            iv_star4.setBackgroundResource(R.drawable.star_normal);
            iv_star5.setBackgroundResource(R.drawable.star_normal);
            tv_stars.setText("评分 - 星");
        }
        tv_shop_attention_num.setText(bean.getAttention());
        // Province, city, area and street address are joined with single spaces into one line.
        tv_shop_location.setText(bean.getProvinceStr()+" "+bean.getCityStr()+" "+bean.getAreaStr()+" "+bean.getAddress());
        // An empty description, and below it an empty notice, is replaced by a hint that tells the
        // seller where to add it.
        tv_shop_detail.setText(TextUtils.isEmpty(bean.getInfo())?"您还没有给您的店铺设置简介，赶紧去 基本信息 -> 修改资料 里面添加吧！":bean.getInfo());
        tv_shop_notic.setText(TextUtils.isEmpty(bean.getNotice())?"您还没有给您的店铺添加公告，赶紧去 基本信息 -> 修改资料 里面添加吧！":bean.getNotice());
    }

    /**
     * Redeclared abstract so every concrete subclass must name its layout, and that layout has to
     * contain all the views bound here.
     */
    @Override
    protected abstract int setLayoutId();
}
