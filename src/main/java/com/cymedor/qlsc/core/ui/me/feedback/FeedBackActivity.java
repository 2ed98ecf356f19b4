/*
 * Screen where the user picks a feedback type, writes text, attaches images and submits, while
 * earlier feedback is listed below the form. onCreate builds three adapters, wires listeners, then
 * fetches the type list and the feedback list. Every request is signed with an MD5 over the shared
 * key, then name-plus-value strings of the signed parameters in alphabetical order of name, then
 * the key again. Images are uploaded one at a time through selOk as they are picked, and their
 * returned URLs are later joined into the img field of the submit request. A type must be tapped
 * before submit sends anything.
 */
package com.cymedor.qlsc.core.ui.me.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.customeview.zqdialog.showview.ZQShowView;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseLisNewtSubscriber;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseLongImgActivity;
import com.cymedor.qlsc.core.adapter.UploadImgAdapter;
import com.cymedor.qlsc.core.adapter.feedback.FeedBackListAdapter;
import com.cymedor.qlsc.core.adapter.feedback.TypeListAdapter;
import com.cymedor.qlsc.core.bean.ImageBean;
import com.cymedor.qlsc.core.bean.feedback.FeedBackListBean;
import com.cymedor.qlsc.core.bean.feedback.TypeListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.TextViewUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.cymedor.qlsc.utils.click.PerfectOnItemChildClickListener;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseLongImgActivity implements View.OnClickListener {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_more_list)
    TextView tv_more_list;

    private UploadImgAdapter uploadImgAdapter;
    private TypeListAdapter typeListAdapter;
    private FeedBackListAdapter feedBackListAdapter;
    /**
     * Starts at "-1" and is set, together with type_id, each time a type is tapped.
     */
    private String defItem = "-1";
    /**
     * Empty until a type is tapped; submitFeedback refuses to send while it is empty.
     */
    private String type_id = "";
    private String page = "1";

    private View footerView;
    private FooterViewHolder footerViewHolder;
    /**
     * Sent with each request and folded into its signature; set in initview, so the two requests
     * made in onCreate share it, and refreshed before each upload and each submit.
     */
    private String now_date;
    /**
     * These four hold parameter name and value already joined, the form the signature string
     * needs; the request maps send the bare values separately.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once, when the activity object is constructed.
     */
    String key = UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // Order matters: initview sets now_date for the two requests below, initFooterView must
        // run before initData attaches footerView, and initData must create the adapters before
        // initEvent registers listeners on them.
        initview();
        initFooterView();
        initData();
        initEvent();
        getTypeList();
        getList();
    }

    private void initEvent() {
        footerViewHolder.ivUpload.setOnClickListener(this);

        uploadImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selImg(position, 2, 1);
            }
        });
        uploadImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click removes that image, so it is no longer joined into img on
                // submit.
                adapter.remove(position);
            }
        });
        typeListAdapter.setOnItemListener(new TypeListAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                // setDefSelect marks the tapped position as selected in the adapter; type_id gets
                // the same id as defItem.
                defItem = typeListAdapter.getItem(pos).getId();
                typeListAdapter.setDefSelect(pos);
                type_id = typeListAdapter.getItem(pos).getId();
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Fresh timestamp for the submit request, read by submitFeedback when it signs and
                // builds it.
                now_date = DateUtils.now_date();
                submitFeedback();
            }
        });
        tv_more_list.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(FeedBackListActivity.class);
            }
        });
        feedBackListAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a child view with this id opens the detail screen, passing that row's
                // feedback id.
                if (view.getId() == R.id.tv_more_list) {
                    FeedBackInfoActivity.start(FeedBackActivity.this, feedBackListAdapter.getData().get(position).getId(), 0);
                }
            }
        });
    }

    private void initview() {
        setTitle("我的反馈");
        now_date = DateUtils.now_date();
        // Types are laid out three per row, uploads scroll sideways, feedback entries stack
        // vertically.
        rvType.setLayoutManager(new GridLayoutManager(mContext, 3));
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initFooterView() {
        // Inflated with no parent; it gets one only when added as the upload adapter's footer, so
        // the add button sits after the last image.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new FooterViewHolder(footerView);
    }

    private void initData() {
        uploadImgAdapter = new UploadImgAdapter(true);
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);

        typeListAdapter = new TypeListAdapter();
        rvType.setAdapter(typeListAdapter);

        feedBackListAdapter = new FeedBackListAdapter();
        listContent.setAdapter(feedBackListAdapter);
    }

    private void getTypeList() {
        // Signed strings in alphabetical order of name: format, method, sign_method, timestamp,
        // timezone, ver, with key on both sides.
        String method = "method" + "shuniu.feedback.getfeedbacktype";
        String timestamp = "timestamp" + now_date;

        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.feedback.getfeedbacktype");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        // token is sent but is not part of the signed string.
        fileds.put("sign", sign);

        // The network call runs on the io scheduler and the result arrives on the main thread,
        // where the adapter may be touched.
        Subscription subscription = APIService.Builder.getServer().getfeedbacktype(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<TypeListBean>(mContext) {

                    @Override
                    public void handleSuccess(List<TypeListBean> result) {
                        // Appends, so types show in the order the server returns them; calling
                        // this twice would list them twice.
                        typeListAdapter.addData(result);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_upload) {
            // Passes the current image count, for example 3 with three images, the kind of value
            // selOk treats as append rather than replace.
            selImg(uploadImgAdapter.getData().size());
        }
    }

    @Override
    protected void selOk(final int viewId, File imgFile) {
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.common.upload";
        String timestamp = "timestamp" + now_date;
        // path_type sorts between method and sign_method, so that is where it sits in the signed
        // string.
        String path_type = "path_type" + "4";

        // Must stay above the locals declared below: from their declarations on, timezone, format,
        // ver and sign_method name MultipartBody parts, not the prefixed field strings.
        String sign = RxTool.Md5(key + format + method + path_type + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        //创建 RequestBody，用于封装 构建RequestBody

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        // The form values must match what was signed: the same method, timestamp and path_type.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", imgFile.getName(), requestFile);
        MultipartBody.Part methods = MultipartBody.Part.createFormData("method", "shuniu.common.upload");
        MultipartBody.Part timestamps = MultipartBody.Part.createFormData("timestamp", now_date);
        MultipartBody.Part timezone = MultipartBody.Part.createFormData("timezone", "Asia/Shanghai");
        MultipartBody.Part format = MultipartBody.Part.createFormData("format", "json");
        MultipartBody.Part ver = MultipartBody.Part.createFormData("ver", "1.0");
        MultipartBody.Part sign_method = MultipartBody.Part.createFormData("sign_method", "md5");
        MultipartBody.Part token = MultipartBody.Part.createFormData("token", UserManager.getInstance().getToken());
        MultipartBody.Part signs = MultipartBody.Part.createFormData("sign", sign);
        MultipartBody.Part path_types = MultipartBody.Part.createFormData("path_type", "4");
        Subscription subscription = APIService.Builder.getServer().uploadImage(file, methods, timestamps, timezone, format, ver, sign_method, token, signs, path_types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {

                    @Override
                    public void handleSuccess(String result) {
                        RxToast.success("上传成功！");
                        // A viewId below the count replaces that image, for example viewId 1 with
                        // three images; any other value, such as the count itself, appends the
                        // returned URL as a new ImageBean.
                        if (viewId < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(viewId, new ImageBean(result));
                        } else {
                            uploadImgAdapter.addData(new ImageBean(result));
                        }
                    }
                });
        addSubscription(subscription);
    }

    private void submitFeedback() {
        String imagesurl = "";
        String images = "";
        // Collects the URL of each image whose getImg is not null, each followed by a comma.
        for (int i = 0; i < uploadImgAdapter.getData().size(); i++) {
            if (uploadImgAdapter.getData().get(i).getImg() != null) {
                imagesurl += uploadImgAdapter.getItem(i).getImg() + ",";
            }
        }
        // Drops the trailing comma, so "a,b," becomes "a,b"; with no images img is sent empty.
        if (imagesurl.equals("")) {
            images = "";
        } else {
            images = imagesurl.substring(0, imagesurl.length() - 1);
        }
        
        // Without a tapped type the user gets a toast and no request is made.
        if(type_id.equals("")) {
            ToastUtils.showShort("请选择反馈类型");
        } else {

            String method = "method" + "shuniu.feedback.addfeedback";
            String timestamp = "timestamp" + now_date;
            String type_ids = "type_id" + type_id;
            // The text is read here for the signature and read again below for the map.
            String content = "content" + TextViewUtils.getText(etContent);

            // Signed fields in alphabetical order of name: content, format, method, sign_method,
            // timestamp, timezone, type_id, ver; img and token are sent but not signed.
            String sign = RxTool.Md5(key + content + format + method + sign_method + timestamp +   timezone + type_ids + ver + key);
            LogUtils.d("sign  " + sign);

            Map<String, String> fileds = new HashMap<>(6);
            fileds.put("method", "shuniu.feedback.addfeedback");
            fileds.put("timestamp", now_date);
            fileds.put("timezone", "Asia/Shanghai");
            fileds.put("format", "json");
            fileds.put("ver", "1.0");
            fileds.put("sign_method", "md5");
            fileds.put("token", UserManager.getInstance().getToken());
            fileds.put("sign", sign);
            fileds.put("type_id",type_id);
            fileds.put("content", TextViewUtils.getText(etContent));
            fileds.put("img", images);

            Subscription subscription = APIService.Builder.getServer().addfeedback(fileds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObjNewSubscriber<String>(mContext) {

                        @Override
                        public void handleSuccess(String result) {
                            // On success a dialog is shown, and its OK button closes this screen.
                            new ZQShowView(mContext).setText("提交成功").setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                        }
                    });
            addSubscription(subscription);
        }
    }

    private void getList() {
        String method = "method" + "shuniu.feedback.getfeedback";
        String timestamp = "timestamp" + now_date;

        // Same signed fields as the type list; page and page_size are sent but not signed.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.feedback.getfeedback");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        // Requests only the first page, with a page size of 1.
        fileds.put("page", "1");
        fileds.put("page_size", "1");

        Subscription subscription = APIService.Builder.getServer().getfeedback(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<FeedBackListBean>(mContext) {
                    @Override
                    public void handleSuccess(FeedBackListBean result) {
                        // Appends the entries of the returned page to the list under the form.
                        feedBackListAdapter.addData(result.getData());
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Holds the add-image button from the footer layout, bound through ButterKnife in its
     * constructor.
     */
    class FooterViewHolder {
        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
