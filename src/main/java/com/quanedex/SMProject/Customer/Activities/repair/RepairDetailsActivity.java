/*
 * Shows one repair request reached through the "/activity/repair/details" route. The router fills
 * proInstId and assignerID, and initData asks RepairDetailsPresenter for the record.
 * onRepairDetailsSuccee stores the record and runs bindData, which fills the progress view, status
 * labels, text fields, house line and attachment thumbnails. bindData also asks AssignerPresenter
 * for the handling person; onAssignerSuccess then shows that name and, when a mobile number
 * exists, a row that opens the dialer. Optional sections start hidden and appear only when their
 * data is present, and any exception while binding ends on the failure path, which toasts and
 * closes the screen.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.Activities.common.AssignerPresenter;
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

@Route(path = "/activity/repair/details")
public class RepairDetailsActivity extends BaseWithHeaderActivity implements RepairDetailsPresenter.View,AssignerPresenter.View{
  public String proInstId;

  //只有在公区时有
  public String assignerID;

  @BindView(R.id.progressView) ProgressView m_progressView;
  @BindView(R.id.statusNew)TextView m_statusNew;//已提交
  @BindView(R.id.underProcesser)TextView m_statusUnderProcesser;//受理中
  @BindView(R.id.dealing)TextView m_statusDealing;//一线处理
  @BindView(R.id.statusFinished)TextView m_statusFinished;//已完成
  @BindView(R.id.bxArea)TextView m_bxArea;
  @BindView(R.id.bxType)TextView m_bxType;//公区 保修类型
  @BindView(R.id.imageViewStatus)ImageView m_imageViewStatus;
  @BindView(R.id.imagesParent)HorizontalScrollView imagesParent;
  @BindView(R.id.imagesContainer)LinearLayout m_imagesContainer;
  @BindView(R.id.bxContent)TextView m_bxContent;
  @BindView(R.id.bxID)TextView m_bxID;
  @BindView(R.id.contactPhone)TextView m_contactPhone;
  @BindView(R.id.bxDate)TextView m_bxDate;
  @BindView(R.id.bxDueDate)TextView m_bxDueDate;
  @BindView(R.id.bxFinishDate)TextView m_bxFinishDate;
  @BindView(R.id.processer)TextView m_processer;//受理人
  @BindView(R.id.processerParent)RelativeLayout m_processerParent;//受理人容器view
  @BindView(R.id.phoneCallParent)RelativeLayout m_phoneCallParent;//拨打电话容器View
  @BindView(R.id.callProcesser)ImageView m_callProcesser;
  @BindView(R.id.houseParent) LinearLayout m_houseParent;
  @BindView(R.id.bxHouse)TextView m_bxHouse;
  @BindView(R.id.dueDateParent)LinearLayout m_dueDateParent;// 预约整体时间
  @BindView(R.id.dueFinishParent) LinearLayout m_dueFinishParent;//完成整体时间

  /**
   * Set by onRepairDetailsSuccee just before bindData reads it.
   */
  private RepairDetails m_details;
  RepairDetailsPresenter m_presenter;
  private AssignerPresenter m_assignerPresenter;//受理人presenter
  private Assigner m_assigner;//保存受理人信息，用于拨打电话

  @Override
  protected void onCreateView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_repair_details);
    ButterKnife.bind(this);
    // Injection fills proInstId and assignerID from the launching intent; initData and bindData
    // read them afterward.
    ARouter.getInstance().inject(this);
  }

  @Override
  protected void initView() {
    super.initView();
    m_headerTitle.setText("报修详情");
    // Hidden up front so that a record lacking the matching data leaves these sections out;
    // bindData and onAssignerSuccess make them visible when the data exists.
    m_dueDateParent.setVisibility(View.GONE);
    m_processerParent.setVisibility(View.GONE);
    imagesParent.setVisibility(View.GONE);
    m_houseParent.setVisibility(View.GONE);

    //打电话给受理人
    m_phoneCallParent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reads the assigner stored by onAssignerSuccess; the dial intent only fills in the number
        // and leaves placing the call to the user.
        String phone = m_assigner.getValue().getMobile();
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        //启动
        startActivity(phoneIntent);

      }
    });

  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    m_presenter = new RepairDetailsPresenter();
    // Attaching before the query gives the presenter a target for its loading and result
    // callbacks.
    m_presenter.attachView(this);
    m_presenter.queryRepairDetails(proInstId);

    // bindData calls queryAssignerInfo on this presenter, so it has to exist and be attached by
    // the time the details arrive.
    m_assignerPresenter = new AssignerPresenter();
    m_assignerPresenter.attachView(this);

  }

  //获取解析详情后
  public void onRepairDetailsSuccee(RepairDetails details){
    m_details = details;
    bindData();
  }

  /**
   * Copies the record into the views inside one try block, so any exception while reading the
   * record or filling views ends in onRepairDetailsFailed, which closes the screen.
   */
  void bindData(){
    try{
      RepairDetails.InfoRepairModel model = m_details.getData().getCustomer_repair_mode();
      // status is the numeric step that ComplaintList maps from the app state; it drives both the
      // progress view and the label colors below.
      int status = ComplaintList.GetComplaintStatusValue(model.getApp_state()).status;
      //设置进度
      m_progressView.updateNumProgress(3);
      m_progressView.updateProgress(status);
      //颜色
      m_statusNew.setTextColor(ResourcesUtil.getColor(this, R.color.colorPrimary));
      // Each later label takes the primary color once status passes its index. For status 2, the
      // submitted, accepted and dealing labels are primary and the finished label stays normal;
      // the first label is always primary.
      m_statusUnderProcesser.setTextColor(ResourcesUtil.getColor(this,status>0?R.color.colorPrimary:R.color.NormalTextColor));
      m_statusDealing.setTextColor(ResourcesUtil.getColor(this,status>1?R.color.colorPrimary:R.color.NormalTextColor));
      m_statusFinished.setTextColor(ResourcesUtil.getColor(this,status>2?R.color.colorPrimary:R.color.NormalTextColor));

      m_bxArea.setText(model.getBx_area());
      String area1 = model.getBx_cate_lv1() + " "+ model.getBx_cate_lv2() + " "+ model.getBx_cate_lv3();
      m_bxType.setText(area1);
      m_bxContent.setText(model.getBx_content());

      m_imageViewStatus.setImageResource(ComplaintList.GetComplaintStatusImage(model.getApp_state()));

      m_bxID.setText(model.getBx_code());
      m_contactPhone.setText(model.getBx_mobile());
      m_bxDate.setText(DateUtil.StringToString(model.getBx_time(), "yyyy-MM-dd HH:mm"));
      if(!model.getBx_area().equalsIgnoreCase("公区")){//如果不是公区报修维度则显示预约时间
        String dueDate = model.getBx_appoint_time();
        // The period is appended after a space to the appointment date; with no appointment date
        // the section stays hidden.
        if(dueDate != null){
          m_dueDateParent.setVisibility(View.VISIBLE);
          m_bxDueDate.setText(dueDate + " " + model.getBx_appoint_time_period());
        }
      }
      m_bxFinishDate.setText(DateUtil.StringToString(model.getC_deadline_time(), "yyyy-MM-dd HH:mm"));


      //受理人电话
      if(model.getPd_user_id() != null){
        m_assignerPresenter.queryAssignerInfo(model.getPd_user_id());
      }else {
        m_assignerPresenter.queryAssignerInfo(assignerID);//如果用户未分配就用外面传的值
      }


      //房屋
      String house = model.getBx_house();
      String dk = model.getBx_dk();
      // A missing dk becomes empty so the line never contains "null": dk "A1" with house "101"
      // reads "A1 101", and no dk reads " 101".
      if (dk==null) dk = "";
      if(house==null){
        m_houseParent.setVisibility(View.GONE);
      }else {
        m_houseParent.setVisibility(View.VISIBLE);
        m_bxHouse.setText(dk+" "+house);
      }


      //公共 图片解析
      m_imagesContainer.removeAllViews();
      String attachment = model.getBx_attachment();
      if(attachment != null && attachment.length() > 0){
        // The attachment is a JSON array of string maps, and only entries with a non-empty "path"
        // produce a thumbnail. For example, [{"path":"a.jpg"},{"name":"b"}] yields one image,
        // loaded from AppConfig.getImageBasicURL() + "a.jpg".
        Type type = new TypeToken<List<Map<String,String>>>(){}.getType();
        List<Map<String,String>> result = new Gson().fromJson(attachment,type);
        if(result!=null){
          for(Map<String,String> item : result){
            if(item.containsKey("path")) {
              String path = item.get("path");
              if (path.length() > 0) {
                View child = LayoutInflater.from(this).inflate(R.layout.item_image, m_imagesContainer,false);
                ImageView imageContent = (ImageView) child.findViewById(R.id.imageContent);
                Glide.with(this)
                        .load(AppConfig.getImageBasicURL() + path)
                        .into(imageContent);

                // Each thumbnail gets its own intent carrying the full URL under "name", the key
                // ImagActivity reads to show the image large.
                Intent imageIntent = new Intent(RepairDetailsActivity.this,ImagActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", AppConfig.getImageBasicURL() + path);
                imageIntent.putExtras(bundle);
                imageContent.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    startActivity(imageIntent);
                  }
                });

                // The scroll strip hidden in initView appears only after at least one thumbnail is
                // added.
                imagesParent.setVisibility(View.VISIBLE);
                m_imagesContainer.addView(child);
              }
            }
          }
        }
      }

    }catch (Exception ex){
      onRepairDetailsFailed("获取投诉详情失败");
    }
  }

  /**
   * Called both by the presenter on a request error and by bindData on an exception; shows a fixed
   * toast and closes the screen.
   */
  public void onRepairDetailsFailed(String errorMessage){
    ToastUtil.show("获取报修详情失败");
    finish();
  }

  /**
   * A null value is ignored, which leaves m_assigner unset and the assigner rows as they were.
   */
  public void onAssignerSuccess(Assigner assigner){
    if(assigner.getValue() != null){
      m_assigner = assigner;

      Assigner.Info assign = assigner.getValue();
      m_processerParent.setVisibility(View.VISIBLE);
      m_processer.setText("受理人: " + assign.getFullname());
      if (assign.getMobile().length() > 0) {
        m_phoneCallParent.setVisibility(View.VISIBLE);
      } else {
        m_phoneCallParent.setVisibility(View.GONE);
      }
    }
  }

  public void onAssignerFailed(String errorMessage){

  }




}
