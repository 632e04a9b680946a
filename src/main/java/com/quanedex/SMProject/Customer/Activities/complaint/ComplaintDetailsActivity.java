/*
 * Shows one complaint's details. ARouter injects proInstId and assignerID, and initData attaches
 * two presenters and requests the details. onComplaintDetailsSuccee stores the result, and
 * bindData fills the progress bar, status colours, text fields, house line and attachment
 * thumbnails, then asks AssignerPresenter for the handler. onAssignerSuccess reveals the handler
 * row and, when a mobile exists, the dial row. Any exception while binding, and any failed detail
 * request, ends with a toast and finish().
 */
package com.quanedex.SMProject.Customer.Activities.complaint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.Activities.common.AssignerPresenter;
import com.quanedex.SMProject.Customer.Activities.repair.ImagActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ProgressView;
import com.quanedex.SMProject.Customer.entities.Assigner;
import com.quanedex.SMProject.Customer.entities.ComplaintDetails;
import com.quanedex.SMProject.Customer.entities.ComplaintList;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The route path ARouter uses to open this screen. Callers pass proInstId and assignerID as route
 * parameters.
 */
@Route(path = "/activity/complaint/details")
public class ComplaintDetailsActivity extends BaseWithHeaderActivity implements ComplaintDetailsPresenter.View, AssignerPresenter.View {

    @BindView(R.id.progressView)
    ProgressView m_progressView;
    @BindView(R.id.statusNew)
    TextView m_statusNew;
    @BindView(R.id.underProcesser)
    TextView m_statusUnderProcesser;
    @BindView(R.id.dealing)
    TextView m_statusDealing;
    @BindView(R.id.statusFinished)
    TextView m_statusFinished;
    @BindView(R.id.tsType)
    TextView m_tsType;
    @BindView(R.id.imageViewStatus)
    ImageView m_imageViewStatus;
    @BindView(R.id.imagesParent)
    HorizontalScrollView imagesParent;
    @BindView(R.id.imagesContainer)
    LinearLayout m_imagesContainer;
    @BindView(R.id.tsContent)
    TextView m_tsContent;
    @BindView(R.id.tsID)
    TextView m_tsID;
    @BindView(R.id.contactPhone)
    TextView m_contactPhone;
    @BindView(R.id.tsDate)
    TextView m_tsDate;
    @BindView(R.id.tsHouse)
    TextView m_tsHouse;
    @BindView(R.id.processer)
    TextView m_processer;
    @BindView(R.id.processerParent)
    RelativeLayout m_processerParent;
    @BindView(R.id.phoneCallParent)
    RelativeLayout m_phoneCallParent;
    @BindView(R.id.callProcesser)
    ImageView m_callProcesser;
    /**
     * The last loaded complaint, stored before bindData reads it.
     */
    private ComplaintDetails m_details;
    private ComplaintDetailsPresenter m_presenter;
    /**
     * Set only when an assigner response carries a value. The dial click handler reads its mobile.
     */
    private Assigner m_assigner;
    private AssignerPresenter m_assignerPresenter;
    /**
     * Filled by ARouter.inject in onCreateView and passed to queryComplaintDetails in initData.
     */
    @Autowired
    public  String proInstId;
    /**
     * Fallback handler id, used only when the complaint has no handle user id.
     */
    @Autowired
    public String assignerID;


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint_details);
        ButterKnife.bind(this);
        // Injection fills the @Autowired fields that initData and bindData later read.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("投诉详情");
        // The handler row and the image strip stay hidden until onAssignerSuccess runs, or until
        // at least one attachment is added.
        m_processerParent.setVisibility(View.GONE);
        imagesParent.setVisibility(View.GONE);
        this.m_phoneCallParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL with a tel: URI opens the dialer with the number prefilled; it does
                // not place the call itself.
                String phone = m_assigner.getValue().getMobile();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        m_presenter = new ComplaintDetailsPresenter();
        m_presenter.attachView(this);
        m_presenter.queryComplaintDetails(this.proInstId);

        // The assigner presenter is only attached here. It is queried later from bindData, once
        // the details show which id to use.
        m_assignerPresenter = new AssignerPresenter();
        m_assignerPresenter.attachView(this);
    }

    @Override
    public void onComplaintDetailsSuccee(ComplaintDetails details) {
        m_details = details;
        bindData();
    }

    void bindData() {
        // Everything runs inside try, so a null model, an unmapped status or malformed attachment
        // JSON is reported as a failed load.
        try {
            ComplaintDetails.InfoComplaintModel data = m_details.getData().getCustomer_complain_model();
            com.quanedex.SMProject.Customer.common.Consts.enComplaintStatus status = ComplaintList.GetComplaintStatusValue(data.getF_app_state());
            this.m_progressView.updateNumProgress(3);

            this.m_progressView.updateProgress(status.status);
            this.m_statusNew.setTextColor(ResourcesUtil.getColor(this, R.color.colorPrimary));
            // Labels light up cumulatively. With status 2, New, UnderProcesser and Dealing use
            // colorPrimary, while Finished stays NormalTextColor.
            this.m_statusUnderProcesser.setTextColor(ResourcesUtil.getColor(this, status.status > 0 ? R.color.colorPrimary : R.color.NormalTextColor));
            this.m_statusDealing.setTextColor(ResourcesUtil.getColor(this, status.status > 1 ? R.color.colorPrimary : R.color.NormalTextColor));
            this.m_statusFinished.setTextColor(ResourcesUtil.getColor(this, status.status > 2 ? R.color.colorPrimary : R.color.NormalTextColor));

            m_tsType.setText(data.getF_ts_cate());
            m_tsContent.setText(data.getF_ts_content());

            this.m_imageViewStatus.setImageResource(ComplaintList.GetComplaintStatusImage(data.getF_app_state()));
            m_tsID.setText(data.getF_ts_code());
            m_contactPhone.setText(data.getF_ts_mobile());
            m_tsDate.setText(DateUtil.StringToString(data.getF_ts_time(), "yyyy-MM-dd HH:mm"));
            // Prefers the handler id stored on the complaint and falls back to the routed
            // assignerID only when that id is null.
            if (data.getF_handle_user_id() != null){
                m_assignerPresenter.queryAssignerInfo(data.getF_handle_user_id());
            }else{
                m_assignerPresenter.queryAssignerInfo(this.assignerID);
            }

            String ts_house = data.getF_ts_house();
            if (ts_house == null) {
                m_tsHouse.setText("");
            } else {
                String ts_dk = data.getF_ts_dk();
                // A null dk part becomes empty, so dk "A1" with house "302" shows "A1 302", while
                // a null dk shows " 302".
                if (ts_dk == null) ts_dk = "";
                m_tsHouse.setText(ts_dk + " " + ts_house);
            }

            // Clears earlier thumbnails so that rebinding does not duplicate them.
            m_imagesContainer.removeAllViews();
            // The attachment is a JSON array of string maps such as [{"path":"a.jpg"}]; only each
            // map's "path" entry is used, and empty paths are skipped.
            String imageUrls = data.getF_ts_attachment();
            if (imageUrls != null && imageUrls.length() > 0) {

                Gson gson = new Gson();
                Type type = new TypeToken<List<Map<String, String>>>() {
                }.getType();
                List<Map<String, String>> objList = gson.fromJson(imageUrls, type);
                if (objList != null) {
                    Iterator<Map<String, String>> iter = objList.iterator();

                    while (iter.hasNext())
                    {
                        Map<String, String> map = iter.next();
                        if (map.containsKey("path")) {
                            String name = map.get("path");
                            String url = name;
                            if (url.length() > 0) {
                                View view = LayoutInflater.from(this).inflate(R.layout.item_image, m_imagesContainer, false);
                                ImageView imageView = (ImageView) view.findViewById(R.id.imageContent);
                                // Paths are relative. Glide and the viewer both receive
                                // AppConfig.getImageBasicURL() followed by the path.
                                Glide.with(this)
                                        .load(AppConfig.getImageBasicURL() + name)
                                        .into(imageView);
                                // Each thumbnail gets its own intent, so a tap opens ImagActivity
                                // with that image's full URL under the key "name".
                                Intent intent = new Intent(this, ImagActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("name", AppConfig.getImageBasicURL() + name);
                                intent.putExtras(bundle);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(intent);
                                    }
                                });
                                // The strip becomes visible only after an image with a non-empty
                                // path has been added.
                                imagesParent.setVisibility(View.VISIBLE);
                                m_imagesContainer.addView(view);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Routes binding errors through the same path as a failed request.
            onComplaintDetailsFailed("获取投诉详情失败");
        }
    }
    @Override
    public void onComplaintDetailsFailed(String msg) {
        // The msg argument is ignored; a fixed text is always shown before the screen closes.
        ToastUtil.show("获取投诉详情失败");
        finish();
    }

    @Override
    public void onAssignerSuccess(Assigner model){
        // A response without a value leaves the handler row hidden and m_assigner unchanged.
        if (model.getValue() != null) {
            m_assigner = model;
            Assigner.Info assigner = model.getValue();
            m_processerParent.setVisibility(View.VISIBLE);
            m_processer.setText("受理人: " + assigner.getFullname());
            // The dial row is shown only for a non-empty mobile, so the click handler only appears
            // once a number exists.
            if (assigner.getMobile().length() > 0) {
                m_phoneCallParent.setVisibility(View.VISIBLE);

            } else {
                m_phoneCallParent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed handler lookup changes nothing, so the handler row keeps its hidden state.
     */
    @Override
    public void onAssignerFailed(String msg){
    }
}
