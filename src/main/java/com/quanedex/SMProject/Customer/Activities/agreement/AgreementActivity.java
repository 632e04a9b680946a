/*
 * Routed screen at /activity/agreement that shows the user agreement text from the asset
 * agreement.txt under the shared header. onCreateView sets the layout and binds m_content.
 * initView sets the title and enables scrolling, and initData loads and shows the text. Both later
 * steps use m_content, so the binding in onCreateView has to come first.
 */
package com.quanedex.SMProject.Customer.Activities.agreement;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;

import java.io.InputStream;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/agreement")
public class AgreementActivity extends BaseWithHeaderActivity {
	@BindView(R.id.content)
	TextView m_content;

	@Override
	protected void onCreateView(Bundle savedInstance) {
		setContentView(R.layout.activity_agreement);
		// Fills m_content and the header fields; the later lifecycle steps depend on this binding.
		ButterKnife.bind(this);
	}

	@Override
	protected void initView() {
		super.initView();

		m_headerTitle.setText("用户协议");

		m_content.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	protected void initData(Bundle savedInstance) {
		String toConvert = getFromAssets("agreement.txt");
		m_content.setText(toConvert);
	}

	/**
	 * Reads the same way as the other agreement screen, but closes the stream in finally and
	 * ignores errors from close. A failed read returns an empty string.
	 */
	public String getFromAssets(String fileName) {
		String result = "";
		InputStream is = null;
		try {

			is = getResources().getAssets().open(fileName);

			// 获取文件的字节数

			int lenght = is.available();

			// 创建byte数组

			byte[] buffer = new byte[lenght];

			// 将文件中的数据到buffer中

			is.read(buffer);

			result = new String(buffer);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ignored) {
				}
			}
		}
		return result;
	}
}
