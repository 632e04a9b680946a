/*
 * Stand-alone screen that shows the user agreement, loaded from the bundled asset agreement.txt,
 * in a scrollable TextView. It also has a fixed header title and a back control that closes the
 * screen.
 */
package com.quanedex.SMProject.Customer.Activities.agreement;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanedex.SMProject.Customer.R;

import java.io.InputStream;

public class Agreement360Activity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_agreement_title);

		View back = findViewById(R.id.backParent);
		TextView content = findViewById(R.id.content);
		TextView title = findViewById(R.id.headerTitle);

		title.setText("用户协议");

		// ScrollingMovementMethod lets the plain TextView scroll long text without an enclosing
		// ScrollView.
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		String toConvert = getFromAssets("agreement.txt");
		content.setText(toConvert);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * Sizes a buffer from available(), reads into it, and decodes the bytes with the platform
	 * default charset. Any exception prints its stack trace and returns an empty string.
	 * try-with-resources closes the stream on both paths.
	 */
	public String getFromAssets(String fileName) {
		String result = "";
		try (InputStream is = getResources().getAssets().open(fileName)) {


			// 获取文件的字节数

			int lenght = is.available();

			// 创建byte数组

			byte[] buffer = new byte[lenght];

			// 将文件中的数据到buffer中

			is.read(buffer);

			result = new String(buffer);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
