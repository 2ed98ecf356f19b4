/*
 * Shows one feedback entry with its author, time, text and image grid, plus a paged list of
 * replies, and lets the user post a reply through a bottom popup. The feedback id arrives in the
 * launching Intent. Every request is signed the same way: MD5 over the user key, then each signed
 * parameter written as name followed by value in alphabetical order of name, then the key again.
 * The shared page counter decides whether a response rebuilds the header or only appends replies.
 * Both pull-to-refresh and a successful reply reset that counter to 1 and reload.
 */
package com.cymedor.qlsc.core.ui.me.feedback;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.cymedor.qlsc.core.adapter.feedback.FeedBAckMagListAdapter;
import com.cymedor.qlsc.core.adapter.feedback.FeedBackListImgAdapter;
import com.cymedor.qlsc.core.bean.feedback.FeedBackInfoBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackInfoActivity extends BaseActivity {
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.list_img)
    RecyclerView list_img;
    @BindView(R.id.list_msg_list)
    RecyclerView list_msg_list;
    private FeedBAckMagListAdapter feedBAckMagListAdapter;
    private FeedBackListImgAdapter feedBackListImgAdapter;
    /**
     * Timestamp sent as the timestamp field and also folded into the signature, so both must carry
     * this same value; it is set in initview and set again just before a reply is posted.
     */
    private String now_date;
    private String feedback_id;
    /**
     * Next page to request, starting at 1, and advanced after each successful detail response;
     * page 1 means the next response rebuilds the header, while later pages only append replies.
     */
    private int page = 1;
    private String replyText;
    /**
     * The popup and its content view are built on first use and reused for every later reply, so
     * the listeners set in showPopupcomment are reattached each time it opens.
     */
    private PopupWindow popupWindow = null;
    private View popupView = null;
    private InputMethodManager mInputManager; // 键盘服务
    /**
     * Launches this screen for a result; the id travels under the "feedback_id" extra, which
     * onCreate reads back with the same key.
     */
    public static void start(Activity context, String feedback_id, int requestCode) {
        Intent intent = new Intent(context, FeedBackInfoActivity.class);
        intent.putExtra("feedback_id",feedback_id);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * Fixed name-plus-value fragments of the signature string; for example the format piece is
     * "formatjson". They must match the plain values put into the request maps below, or the
     * signature would not describe the fields actually sent.
     */
    String timezone = "timezone"+"Asia/Shanghai";
    String format = "format"+"json";
    String ver = "ver"+"1.0";
    String sign_method = "sign_method"+"md5";
    /**
     * User key, read once when the activity object is built; it wraps both ends of every signature
     * string.
     */
    String key = UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_info);
        ButterKnife.bind(this);
        // Must be read before getReplyListByFeedId runs, since that request both signs and sends
        // this id.
        feedback_id = getIntent().getStringExtra("feedback_id");
        initview();
        initlistener();
        // The first load runs with page 1, so its response fills the header through setview.
        getReplyListByFeedId();
    }

    private void initview() {
        setTitle("反馈详情");
        now_date = DateUtils.now_date();
        // Feedback images are laid out four per row.
        list_img.setLayoutManager(new GridLayoutManager(this, 4));
        list_msg_list.setLayoutManager(new LinearLayoutManager(this));
        feedBackListImgAdapter = new FeedBackListImgAdapter();
        list_img.setAdapter(feedBackListImgAdapter);
        feedBAckMagListAdapter = new FeedBAckMagListAdapter();
        list_msg_list.setAdapter(feedBAckMagListAdapter);
    }

    private void initlistener() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Replies are cleared before reloading because setview only appends replies to
                // whatever the adapter already holds.
                feedBAckMagListAdapter.getData().clear();
                feedBAckMagListAdapter.notifyDataSetChanged();
                page = 1;
                getReplyListByFeedId();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page value, which the last success has already advanced;
                // for example, after the first load it is 2 here.
                getReplyListByFeedId();
            }
        });


        tvSubmit.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                showPopupcomment();
            }
        });
        feedBackListImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {

            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the tapped image's getImg() value in WebToolsActivity.
                WebToolsActivity.start(FeedBackInfoActivity.this,
                        "", feedBackListImgAdapter.getData().get(position).getImg(),0);
            }
        });
    }
    /**
     * Fetches one page of the feedback detail for feedback_id and routes the result by the page
     * counter.
     */
    private void getReplyListByFeedId() {
        String method = "method"+"shuniu.feedback.getfeedbackdetails";
        String timestamp = "timestamp"+ now_date;
        String feedback_id1 = "feedback_id"+feedback_id;
        LogUtils.d("拼接字符串   "+feedback_id1+format+method+sign_method+timestamp+timezone+ver);
        // Signed fields in name order are feedback_id, format, method, sign_method, timestamp,
        // timezone and ver, each written as name then value and wrapped by the key on both sides;
        // token, page and page_size are sent but not signed.
        String sign = RxTool.Md5(key+feedback_id1+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method","shuniu.feedback.getfeedbackdetails");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign",sign);

        fileds.put("feedback_id",feedback_id);
        fileds.put("page",String.valueOf(page));
        fileds.put("page_size","10");
        // Network work runs on the IO scheduler, and handleSuccess runs on the main thread, where
        // it may touch views and adapters.
        Subscription subscription = APIService.Builder.getServer().getfeedbackdetails(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<FeedBackInfoBean>(refrensh) {
                    @Override
                    public void handleSuccess(FeedBackInfoBean result) {
                        // Worked order: the first load sends page 1, setview fills everything and
                        // page becomes 2; a load-more then sends page 2, addReplies appends, and
                        // page becomes 3.
                        if (page ==1){
                            setview(result);
                        }else {
                            addReplies(result);
                        }
                        // The page advances only inside the success handler, so a request that
                        // never reaches it leaves the page unchanged for the next attempt.
                        page = page +1;
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Adds the reply entries of a later page below the ones already shown.
     */
    private void addReplies(FeedBackInfoBean result) {
        feedBAckMagListAdapter.addData(result.getNew_reply().getData());
    }

    /**
     * Fills the header from a page-1 response. The image list is cleared first so a reload does
     * not duplicate images, while replies are only appended and rely on the caller having emptied
     * them.
     */
    private void setview(FeedBackInfoBean result) {
        tv_name.setText(result.getUsername());
        tv_time.setText(result.getCreate_time());
        ImageLoadUitls.loadImage(iv_user_photo,result.getUser_avatar());
        tv_content.setText(result.getContent());
        feedBackListImgAdapter.getData().clear();
        feedBackListImgAdapter.notifyDataSetChanged();
        feedBackListImgAdapter.addData(result.getImg_arr());
        feedBAckMagListAdapter.addData(result.getNew_reply().getData());
    }
    /**
     * Opens the bottom comment popup, focuses the input, and wires up dismiss and submit handling;
     * it may run many times over the same popup and view.
     */
    private void showPopupcomment() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.comment_popupwindow, null);
        }
        final EditText inputComment = popupView.findViewById(R.id.et_discuss);
        Button btn_submit = popupView.findViewById(R.id.btn_confirm);
        RelativeLayout rl_input_container = popupView.findViewById(R.id.rl_input_container);
        inputComment.requestFocus();
        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard request is scheduled 200 ms ahead so it comes after the popup below is
        // shown; it runs once on the timer's own thread, and the timer then cancels itself.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mInputManager.showSoftInput(inputComment,0);
                timer.cancel();
            }
        }, 200);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, false);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Outside touches together with a non-null background let touches outside the popup reach
        // the interceptor below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup closes it; false is returned either way, so the event
                // is not consumed here.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return false;
                }
                return false;
            }
        });
        // 设置好参数之后再show
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom of the screen with zero offset.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        // Every way of closing the popup, including the outside touch above, hides the keyboard
        // here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mInputManager.hideSoftInputFromWindow(inputComment.getWindowToken(), 0);
            }
        });
        // Tapping the input container closes both the keyboard and the popup.
        rl_input_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mInputManager.hideSoftInputFromWindow(inputComment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        btn_submit.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyText =  inputComment.getText().toString().trim();
                // After trimming, blank or whitespace-only text shows a toast and keeps the popup
                // open.
                if (replyText==null || "".equals(replyText)){
                    ToastUtils.showShort("请输入评论内容");
                }else{
                    mInputManager.hideSoftInputFromWindow(inputComment.getWindowToken(), 0);
                    popupWindow.dismiss();
                    // The timestamp is renewed before the reply is signed, and the reload that
                    // follows a successful reply also uses this new value.
                    now_date = DateUtils.now_date();
                    reply(replyText);
                }
            }
        });
    }
    /**
     * Posts the reply text for this feedback, signed with content added as the first field in name
     * order.
     */
    private void reply(String replyText) {
        String method = "method"+"shuniu.feedback.userfeedbackreply";
        String timestamp = "timestamp"+ now_date;
        String feedback_id1 = "feedback_id"+feedback_id;
        String content = "content"+replyText;
        LogUtils.d("拼接字符串   "+content+feedback_id1+format+method+sign_method+timestamp+timezone+ver);
        // Signed order is content, feedback_id, format, method, sign_method, timestamp, timezone,
        // ver, wrapped by the key; the raw reply text goes into the content piece.
        String sign = RxTool.Md5(key+content+feedback_id1+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.feedback.userfeedbackreply");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("feedback_id",feedback_id);
        fileds.put("content",replyText);
        Subscription subscription = APIService.Builder.getServer().userfeedbackreply(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<FeedBackInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(FeedBackInfoBean result) {
                        // On success the reply list is emptied and reloaded from page 1, which
                        // also refreshes the header through setview.
                        feedBAckMagListAdapter.getData().clear();
                        feedBAckMagListAdapter.notifyDataSetChanged();
                        page = 1;
                        getReplyListByFeedId();
                    }
                });
        addSubscription(subscription);
    }
}
