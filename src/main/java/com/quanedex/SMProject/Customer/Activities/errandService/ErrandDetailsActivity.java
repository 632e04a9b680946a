/*
 * Shows one errand order read-only. The ids proInstId and assignerID arrive as intent extras, and
 * a RepairDetailsPresenter loads the order and calls back onRepairDetailsSuccee. bindData then
 * fills the views and asks an AssignerPresenter for the handler, whose reply in onAssignerSuccess
 * reveals the handler rows and stores the assigner that the dial button reads. A failed load, or
 * any exception while binding, shows a toast and closes the screen. initData relies on
 * onCreateView having already injected proInstId.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quanedex.SMProject.Customer.Activities.repair.RepairDetailsPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ProgressView;
import com.quanedex.SMProject.Customer.entities.Assigner;
import com.quanedex.SMProject.Customer.entities.ComplaintList;
import com.quanedex.SMProject.Customer.entities.RepairDetails;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * ARouter opens this screen under this path; callers pass proInstId, and assignerID serves as the
 * fallback handler id.
 */
@Route(path = "/activity/errand/details")
public class ErrandDetailsActivity extends BaseWithHeaderActivity implements RepairDetailsPresenter.View, AssignerPresenter.View {

    /**
     * Order id passed to queryRepairDetails. The generated injector fills it from the "proInstId"
     * extra, and it is null when that extra is absent.
     */
    @Autowired(name = "proInstId")
    public String proInstId;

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

    @BindView(R.id.bxType)
    TextView m_bxType;
    @BindView(R.id.imageViewStatus)
    ImageView m_imageViewStatus;
    @BindView(R.id.imagesParent)
    HorizontalScrollView imagesParent;
    @BindView(R.id.info_panel)
    LinearLayout infoPanel;
    @BindView(R.id.tv_qujian_no)
    TextView tvQujianNo;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddres;
    @BindView(R.id.remark_panel)
    LinearLayout remarkPanel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.imagesContainer)
    LinearLayout m_imagesContainer;

    @BindView(R.id.bxID)
    TextView m_bxID;
    @BindView(R.id.contactPhone)
    TextView m_contactPhone;
    @BindView(R.id.bxDate)
    TextView m_bxDate;
    @BindView(R.id.bxDueDate)
    TextView m_bxDueDate;
    @BindView(R.id.bxFinishDate)
    TextView m_bxFinishDate;
    @BindView(R.id.processer)
    TextView m_processer;
    @BindView(R.id.processerParent)
    RelativeLayout m_processerParent;
    @BindView(R.id.phoneCallParent)
    RelativeLayout m_phoneCallParent;
    @BindView(R.id.callProcesser)
    ImageView m_callProcesser;
    @BindView(R.id.houseParent)
    LinearLayout m_houseParent;
    @BindView(R.id.bxHouse)
    TextView m_bxHouse;
    @BindView(R.id.dueDateParent)
    LinearLayout m_dueDateParent;
    @BindView(R.id.dueFinishParent)
    LinearLayout m_dueFinishParent;

    RepairDetailsPresenter m_presenter;
    /**
     * Set only by onAssignerSuccess when the reply has a value; the dial button reads the mobile
     * number from it.
     */
    private Assigner m_assigner;
    /**
     * Handler id used for the assigner query only when the order's pd_user_id is null.
     */
    @Autowired(name = "assignerID")
    public String assignerID;
    private AssignerPresenter m_assignerPresenter;

    /**
     * The last loaded order, kept so that bindData can read it.
     */
    private RepairDetails m_details;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_errand_details);
        // Binds the views before injection, so both the views and the extras are ready for
        // initView and initData.
        ButterKnife.bind(this);
        // Copies the intent extras into proInstId and assignerID through the generated ARouter
        // injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("跑腿详情");
        // Rows that depend on loaded data start hidden; bindData and onAssignerSuccess reveal them
        // once the order or the assigner supplies their values.
        m_dueDateParent.setVisibility(View.GONE);
        m_processerParent.setVisibility(View.GONE);
        imagesParent.setVisibility(View.GONE);
        m_houseParent.setVisibility(View.GONE);
        // Opens the dialer with the handler's number filled in rather than placing the call; the
        // number comes from m_assigner as stored by onAssignerSuccess.
        m_phoneCallParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone_normal = m_assigner.getValue().getMobile();
                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone_normal));
                startActivity(dialIntent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        m_presenter = new RepairDetailsPresenter();
        // The presenter holds this activity as its view and reports back through
        // onRepairDetailsSuccee or onRepairDetailsFailed.
        m_presenter.attachView(this);
        m_presenter.queryRepairDetails(proInstId);

        // The assigner presenter is only attached here; bindData issues its query once the order
        // shows which user to look up.
        m_assignerPresenter = new AssignerPresenter();
        m_assignerPresenter.attachView(this);
    }

    @Override
    public void onRepairDetailsSuccee(RepairDetails details) {
        this.m_details = details;
        bindData();
    }

    /**
     * Copies the loaded order into the views. The whole body sits in one try block, so any
     * exception, such as a null getData(), ends in onRepairDetailsFailed.
     */
    void bindData() {
        try {
            RepairDetails.InfoRepairModel repairDetails = this.m_details.getData().getCustomer_repair_mode();
            // Maps app_state to a step index, and each label up to that index turns the primary
            // colour. For example, status 2 colours the new, under-processer and dealing labels,
            // while the finished label stays in the normal colour.
            int status = ComplaintList.GetComplaintStatusValue(repairDetails.getApp_state()).status;
            this.m_progressView.updateNumProgress(3);
            this.m_progressView.updateProgress(status);
            this.m_statusNew.setTextColor(ResourcesUtil.getColor(this, R.color.colorPrimary));
            this.m_statusUnderProcesser.setTextColor(ResourcesUtil.getColor(this, status > 0 ? R.color.colorPrimary : R.color.NormalTextColor));
            this.m_statusDealing.setTextColor(ResourcesUtil.getColor(this, status > 1 ? R.color.colorPrimary : R.color.NormalTextColor));
            this.m_statusFinished.setTextColor(ResourcesUtil.getColor(this, status > 2 ? R.color.colorPrimary : R.color.NormalTextColor));


            String appTitle = repairDetails.getBx_cate_lv3();
            this.m_bxType.setText(appTitle);
            this.tvQujianNo.setText(repairDetails.getBx_property_ass());
            tvReceiverPhone.setText(repairDetails.getBx_appoint_time_period());
            tvReceiverAddres.setText(repairDetails.getBx_content());
            // The status image is chosen from the same app_state as the progress index.
            this.m_imageViewStatus.setImageResource(ComplaintList.GetComplaintStatusImage(repairDetails.getApp_state()));
            this.m_bxID.setText(repairDetails.getBx_code());
            this.m_contactPhone.setText(repairDetails.getBx_mobile());
            // DateUtil reformats the submission date and the deadline date to yyyy-MM-dd HH:mm.
            this.m_bxDate.setText(DateUtil.StringToString(repairDetails.getBx_time(), "yyyy-MM-dd HH:mm"));
            String expectDate = repairDetails.getBx_appoint_time();
            // The due-date row appears only when an appointment date exists, and it shows the date
            // and the period joined by a space.
            if (expectDate != null) {
                m_dueDateParent.setVisibility(View.VISIBLE);
                this.m_bxDueDate.setText(expectDate + " " + repairDetails.getBx_appoint_time_period());
            }
            this.m_bxFinishDate.setText(DateUtil.StringToString(repairDetails.getC_deadline_time(), "yyyy-MM-dd HH:mm"));
            // Looks up the handler by the order's pd_user_id when present, otherwise by the
            // assignerID extra.
            if (repairDetails.getPd_user_id() != null) {
                this.m_assignerPresenter.queryAssignerInfo(repairDetails.getPd_user_id());
            } else {
                m_assignerPresenter.queryAssignerInfo(assignerID);
            }

            // The info panel is shown only when bx_property_ass has text; tvQujianNo above
            // displays that same value.
            if (TextUtils.isEmpty(repairDetails.getBx_property_ass())) {
                infoPanel.setVisibility(View.GONE);
            } else {
                infoPanel.setVisibility(View.VISIBLE);
            }

            String remark = repairDetails.getPd_remark();
            // The remark panel is hidden for a null or empty remark.
            if (TextUtils.isEmpty(remark)) {
                remarkPanel.setVisibility(View.GONE);
            } else {
                remarkPanel.setVisibility(View.VISIBLE);
                tvRemark.setText(remark);
            }

            String building = repairDetails.getBx_dk();
            m_houseParent.setVisibility(View.VISIBLE);
            this.m_bxHouse.setText(building);

            // Clears thumbnails left by any earlier bind, so a repeated success does not duplicate
            // images.
            m_imagesContainer.removeAllViews();

            // The attachment is parsed as a JSON array of string maps, and each entry with a
            // non-empty "path" becomes one thumbnail loaded from the image base URL plus that
            // path. For example, [{"path":"a.jpg"},{"name":"b"}] adds one thumbnail, while a null
            // or empty string adds none and leaves imagesParent hidden.
            String imagesString = repairDetails.getBx_attachment();
            if (imagesString != null && imagesString.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Map<String, String>>>() {
                }.getType();
                List<Map<String, String>> imagesCount = gson.fromJson(imagesString, type);
                if (imagesCount != null) {
                    for (Map<String, String> data : imagesCount) {
                        if (data.containsKey("path")) {
                            final String url = data.get("path");
                            if (url.length() > 0) {
                                View itemView = LayoutInflater.from(this).inflate(R.layout.item_image, m_imagesContainer, false);
                                ImageView imageView = itemView.findViewById(R.id.imageContent);
                                Glide.with(this).load(AppConfig.getImageBasicURL() + url).into(imageView);
                                // Tapping a thumbnail opens ImagActivity with the full image URL
                                // in the "name" extra; each image gets its own final intent, so
                                // each listener opens its own picture.
                                final Intent intent = new Intent(this, ImagActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("name", AppConfig.getImageBasicURL() + url);
                                intent.putExtras(bundle);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(intent);
                                    }
                                });
                                // The image strip becomes visible only once at least one thumbnail
                                // has been added.
                                imagesParent.setVisibility(View.VISIBLE);
                                m_imagesContainer.addView(itemView);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            this.onRepairDetailsFailed("获取投诉详情失败");
        }
    }


    @Override
    public void onRepairDetailsFailed(String description) {
        ToastUtil.show("获取报修详情失败");
        finish();
    }

    @Override
    public void onAssignerSuccess(Assigner assigner) {
        if (assigner.getValue() != null) {
            this.m_assigner = assigner;
            Assigner.Info info = assigner.getValue();
            m_processerParent.setVisibility(View.VISIBLE);
            this.m_processer.setText("受理人: " + info.getFullname());
            if (info.getMobile().length() > 0) {
                m_phoneCallParent.setVisibility(View.VISIBLE);
            } else {
                m_phoneCallParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAssignerFailed(String description) {

    }
}
