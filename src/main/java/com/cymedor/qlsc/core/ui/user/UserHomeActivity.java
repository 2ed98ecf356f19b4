/*
 * Shows an author's avatar and name with a list of that author's goods, and opens
 * GoodsInfoActivity when an item is tapped. The AuthorBean arrives through the Intent built by
 * start. onCreate reads it with the timestamp in initView, sets up the adapter and header in
 * initData, attaches the click handler, then calls loadData. loadData sends an MD5-signed
 * collectionclasslist request filtered by author name and appends the returned goods to the
 * adapter, advancing page after each success.
 */
package com.cymedor.qlsc.core.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.home.UserHomeAdapter;
import com.cymedor.qlsc.core.bean.goods.AuthorBean;
import com.cymedor.qlsc.core.bean.goods.GoodsBean;
import com.cymedor.qlsc.core.bean.goods.GoodsListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:用户主页
 */

public class UserHomeActivity extends BaseActivity {


    @BindView(R.id.list_context)
    RecyclerView listContent ;
    private UserHomeAdapter userHomeAdapter = null;
    private String id = "";
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;

    private View noDataView = null;
    private AuthorBean authorBean = null;

    String timezone = "timezone"+ "Asia/Shanghai";
    String format = "format"+ "json";
    String ver = "ver"+ "1.0";
    String sign_method = "sign_method"+ "md5";
    String key = UserManager.getInstance().getKey();
    /**
     * Next page to request; starts at 1 and is incremented only after a successful load.
     */
    private int page = 1;
    /**
     * Set once in initView, so every request from this instance carries the creation time.
     */
    private String now_date ;

    public static void start(Context context,AuthorBean authorBean) {
        Intent starter = new Intent(context, UserHomeActivity.class);
        // The bean travels as a Serializable extra under the same key initView reads back.
        starter.putExtra("authorBean", authorBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        ButterKnife.bind(this);
        // Order matters: initView sets authorBean and now_date, which initData and loadData read,
        // and initData creates the adapter that initEvent attaches its listener to.
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        setTitle("主页");
        now_date = DateUtils.now_date();
        authorBean = getSerializableExtra("authorBean");

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        userHomeAdapter = new UserHomeAdapter();
        listContent.setAdapter(userHomeAdapter);

        noDataView = QuickAdapterUtils.newInstance().getNodataView(this);
        // The no-data view shows while the adapter holds no items, such as before the first load
        // returns.
        userHomeAdapter.setEmptyView(noDataView);
        ImageLoadUitls.loadImage(ivUserPhoto,authorBean.getHeadimgurl());
        tvName.setText(authorBean.getName());

    }

    private void initEvent() {
        // Looks the item up by position in the adapter's current data and opens its details with
        // product type 0, the value loadData stamps on every item.
        userHomeAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                //跳转到商品详情
                GoodsInfoActivity.start(mContext,userHomeAdapter.getData().get(position).getId(),"0");

            }
        });
    }


    private void loadData() {

        String method = "method" + "shuniu.collection.collectionclasslist";
        String timestamp = "timestamp" + now_date;
        // Hashed string is key, then the name+value pieces in alphabetical order of name, then key
        // again, hashed with MD5. page_size, page, sort, author_name and token are sent outside
        // it.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.collectionclasslist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        // Asks for up to 100 goods per page, in ascending order, for the author's name.
        fileds.put("page_size","100");
        fileds.put("page",String .valueOf(page));
        fileds.put("sort","asc");
        fileds.put("author_name",authorBean.getName());

        Subscription subscription = APIService.Builder.getServer()
                .collectionclasslist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GoodsListBean>(mContext) {
                    @Override
                    public void handleSuccess(GoodsListBean result) {

                        List<GoodsBean> goodsBeans = result.getData();
                        for(int i =0; i<result.getData().size(); i++){
                            // Every loaded item is marked product type 0 before it reaches the
                            // adapter.
                            goodsBeans.get(i).setProduct_type("0");
                        }
                        // addData appends, so later loads add to the list rather than replacing
                        // it.
                        userHomeAdapter.addData(goodsBeans);
                        page++;
                    }
                });
        addSubscription(subscription);
    }

}
