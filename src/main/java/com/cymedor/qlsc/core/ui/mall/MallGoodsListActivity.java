/*
 * Lists the goods of one category in a two-column grid, ten per page, and opens
 * MallGoodsInfoActivity with the tapped item's id. The category id arrives in the intent from
 * start and picks the title. loadData sends a signed request for the current page and, on success,
 * appends the items and advances page. Pull-to-refresh resets page to 1 and empties the adapter
 * before loading, while load-more simply calls loadData again.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.mall.MallGoodsAdapter;
import com.cymedor.qlsc.core.bean.goods.NewWCGoodsListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品下级列表
 */
public class MallGoodsListActivity extends BaseActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private String now_date;

    private MallGoodsAdapter mallGoodsAdapter;

    /**
     * Next page to request; it starts at 1 and rises only after a successful reply, so a failed
     * load asks for the same page again.
     */
    private int page = 1;

    private String category_id;

    /**
     * Name+value pieces for the hashed string; key is read when the object is constructed, before
     * onCreate.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    String key = UserManager.getInstance().getKey();

    public static void start(Context context, String category_id) {
        Intent starter = new Intent(context, MallGoodsListActivity.class);
        starter.putExtra("category_id", category_id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        category_id = getIntent().getStringExtra("category_id");
        now_date = DateUtils.now_date();
        // category_id must be non-null because equals is called on it; ids 1 to 4 choose a title,
        // and any other id leaves the title unchanged.
        if (category_id.equals("1")) {
            setTitle("好物优选");
        } else if (category_id.equals("2")) {
            setTitle("新品首发");
        } else if (category_id.equals("3")) {
            setTitle("个性推荐");
        } else if (category_id.equals("4")) {
            setTitle("发现好货");
        }

    }

    private void initData() {
        listContent.setLayoutManager(new GridLayoutManager(mContext,2));
        mallGoodsAdapter = new MallGoodsAdapter();
        listContent.setAdapter(mallGoodsAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Order matters: page goes back to 1 and the list is emptied before the request,
                // so the first page replaces the old items rather than following them. The list is
                // cleared in place, so notifyDataSetChanged tells the grid.
                page = 1;
                mallGoodsAdapter.getData().clear();
                mallGoodsAdapter.notifyDataSetChanged();
                loadData();
            }
        });

        mallGoodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's data list, and that item's id becomes the goods
                // id for the detail screen.
                MallGoodsInfoActivity.start(mContext,mallGoodsAdapter.getData().get(position).getId());
            }
        });

    }



    private void loadData() {
        String method = "method" + "shuniu.shop.goodslist";
        // now_date was fixed in initView, so every page and every refresh sends the same timestamp
        // and therefore the same sign.
        String timestamp = "timestamp" + now_date;

        LogUtils.d("拼接字符串   " + format + method + sign_method
                + timestamp + timezone + ver);
        // The hashed string is key, then the six fixed pieces format, method, sign_method,
        // timestamp, timezone and ver in alphabetical name order, then key; page, page_size,
        // category_id and token are sent outside it.
        String sign = RxTool.Md5(key + format + method + sign_method
                + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.goodslist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page_size", "10");
        fileds.put("page", String.valueOf(page));
        fileds.put("category_id",category_id);

        Subscription subscription = APIService.Builder.getServer().goodslist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewWCGoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(NewWCGoodsListBean result) {
                        // Items are appended; for example, after the first reply page is 2, and
                        // the next load-more asks for page 2 and leaves page at 3.
                        mallGoodsAdapter.addData(result.getData());
                        page++;
                    }
                });
        addSubscription(subscription);
    }

}
