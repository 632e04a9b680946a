/*
 * Edits an 18-character ID number. The initial value is read from the intent extra "content", and
 * the edited text is returned under "data". It overrides the check and sendResultData hooks of
 * BaseWithHeader2Activity. check runs the format test in personIdValidation, and sendResultData
 * returns the text with result code -1. SetNameActivity extends this class and reuses its layout
 * and views.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeader2Activity;

public class SetIdCardActivity extends BaseWithHeader2Activity {

    @BindView(R.id.idCardEd)
    EditText ed;
    @BindView(R.id.idCardClear)
    ImageView clear;
    /**
     * Initial text from the caller; protected so the subclass shares it.
     */
    protected String _content;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.activity_setidcard);
        // The starting intent must carry extras; getExtras() returns null otherwise, and this line
        // then throws.
        _content = getIntent().getExtras().getString("content");
        // Views are bound after setContentView so that ed exists before the next line fills it.
        ButterKnife.bind(this);
        ed.setText(_content);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("设置身份证号");
        ed.setHint("请输入18位身份证号码");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected Boolean check() {
        return personIdValidation(ed.getText().toString());
    }

    @Override
    protected void sendResultData() {
        Intent intent = new Intent();
        intent.putExtra("data", ed.getText().toString());
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.idCardClear)
    public void clear() {
        ed.setText("");
    }

    /**
     * 验证18位身份证号码
     *
     * @param text 身份证号码
     * @return 验证信息
     */
    private boolean personIdValidation(String text) {
        // String.matches tests the whole string. These patterns accept 17 digits followed by x or
        // X, or 18 digits. For example, 12345678901234567X passes, while 17 digits alone or a
        // 19-character string fails.
        String regx = "[0-9]{17}x";
        String reg1 = "[0-9]{17}X";
        String regex = "[0-9]{18}";
        return text.matches(regx) || text.matches(regex) || text.matches(reg1);
    }
}
