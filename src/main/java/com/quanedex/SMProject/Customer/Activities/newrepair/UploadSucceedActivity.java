/*
 * Shows the confirmation screen after a submission, opened through the route
 * "/activity/new/succeed". The type value from the route extras picks the button label and the
 * list screen the button opens: 1 for repairs, 2 for errands, any other value for complaints. Only
 * type 2 also replaces the description text.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;

@Route(path = "/activity/new/succeed")
public class UploadSucceedActivity
    extends BaseWithHeaderActivity
{
    @BindView(R.id.action)
    TextView m_action;
    @BindView(R.id.descTitle) TextView descTitle;

    @Autowired
    public int type = 0;

    @Override
    protected void onCreateView(Bundle savedInstanceState){
        setContentView(R.layout.activity_upload_succeed);
        ButterKnife.bind(this);
        // The inject call fills type from the intent extras, and without it type stays 0, so the
        // screen always shows the complaint label and target.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView(){
        super.initView();

        m_headerTitle.setText("提交成功");

        if(type == 1)
            m_action.setText("查看我的报修");
        else if(type == 2)
        {
            m_action.setText("查看我的跑腿服务");
            descTitle.setText("您的跑腿需求已收到, 我们会尽快安排人员\n处理, 请您关注最新处理进度\n");
        }
        else
            m_action.setText("查看我的投诉");

        m_action.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                if(type == 1)
                    ARouter.getInstance().build("/activity/repair/list").navigation();
                else if(type == 2)
                    ARouter.getInstance().build("/activity/errand/historylist").navigation();
                else
                    ARouter.getInstance().build("/activity/complaint/list").navigation();
                // Closes this screen after the list screen opens, so it does not stay in the back
                // stack behind the list.
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState){

    }
}
