/*
 * Shared base screen for order pages. Subclasses supply the layout and view setup, while initData
 * reads the OrderBean passed under the "bean" extra and fills a common header. The header shows
 * the shop logo and name, goods image, goods name, spec, unit price, quantity and total. The eight
 * header views are assigned by the matching ViewBinding class. A subclass that overrides initData,
 * such as RefundDetailActivity, calls super first so bean is set before it uses the order id.
 */
package com.weltazo.shop.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.OrderBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract  class  OrderFlowActivity extends BaseActivity {

    private static final String TAG = "OrderFlowActivity_";

    @BindView(R.id.icon_order_head)
    CircleImageView icon_order_head;
    @BindView(R.id.tv_order_shopname)
    TextView tv_order_shopname;
    @BindView(R.id.iv_order_pic)
    ImageView iv_order_pic;
    @BindView(R.id.tv_order_goodname)
    TextView tv_order_goodname;
    @BindView(R.id.tv_order_product)
    TextView tv_order_product;
    @BindView(R.id.tv_order_singleprice)
    TextView tv_order_singleprice;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_totalprice)
    TextView tv_order_totalprice;




    protected abstract int setLayoutId() ;

    protected abstract void initView() ;

    /**
     * Null until initData reads the intent extra; subclasses read it afterwards, for example for
     * the order id and to forward the order in follow-up intents.
     */
    public OrderBean bean = null;

    @Override
    protected void initData() {
        // The extra must hold a Serializable OrderBean; any other stored type makes this cast
        // throw ClassCastException.
        bean = (OrderBean)getIntent().getSerializableExtra("bean");

        Log.d(TAG,"bean = " + bean.toString());
        //头像
        GlideUtil.getImgByPath(this, "http://shop-media.example" + bean.getLogo(), icon_order_head, R.drawable.default_head);
        tv_order_shopname.setText(bean.getUsername());
        //商品图片
        GlideUtil.getImgByUrl(this, "http://shop-media.example" + bean.getImg(), iv_order_pic, R.drawable.pic_defalt,
                ScreenUtils.dip2px(5));
        //商品名
        tv_order_goodname.setText(bean.getGoods_array().getName());
         // The spec value decides what the product line shows.
         String value = bean.getGoods_array().getValue();
        // TextUtils.isEmpty treats both null and "" as empty, so a goods entry with no spec value
        // gets the fixed default-spec label rather than a blank line.
        if (TextUtils.isEmpty(value)){
            tv_order_product.setText("默认规格");
        }else {
            tv_order_product.setText(value);
        }
        //商品单价: the order amount shared by the pieces
        tv_order_singleprice.setText(bean.getUnitPrice());
        //商品数量
        tv_order_num.setText(bean.getGoods_nums());
        //商品总价
        tv_order_totalprice.setText(bean.getOrder_amount());

    }

}
