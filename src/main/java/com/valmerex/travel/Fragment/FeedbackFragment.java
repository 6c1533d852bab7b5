/*
 * Feedback form: a text watcher refreshes the remaining-character count after every edit. The
 * submit click trims the text and rejects it when empty; otherwise it sends the text through the
 * service wrapper under the pool's feedback mark and shows progress. The reply arrives in
 * onTaskEvent, which hides the progress and reports the status.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerex.travel.R;
import com.valmerex.travel.request.FeedbackTaskMark;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;

/**
 * Feedback form: a text field with the count of characters still allowed, and a send button that
 * commits the text through the service wrapper.
 */
public class FeedbackFragment extends MTravelFragment implements View.OnClickListener, TaskCallback {

	/**
	 * Used only to work out the displayed remainder, MAX_LENGTH minus the field's current length.
	 */
	private static final int MAX_LENGTH = 200;

	private EditText contentEdit;
	private TextView canInputNumText;

	public static final FeedbackFragment newInstance() {
		return new FeedbackFragment();
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.feedback_view, null);
	}

	@Override
	protected void initViews(View view) {
		contentEdit = (EditText) view.findViewById(R.id.feedback_content_edt);
		canInputNumText = (TextView) view.findViewById(R.id.feedback_can_input_num_tv);
		view.findViewById(R.id.feedback_submit_btn).setOnClickListener(this);
		contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				showCanInputNum();
			}
		});
		// Called once here so the count shows before any edit, since the watcher fires only on
		// changes.
		showCanInputNum();
	}

	private void showCanInputNum() {
		// length() counts the untrimmed text, spaces included: 150 characters typed shows 50.
		canInputNumText.setText(getString(R.string.feedback_can_input_num, MAX_LENGTH - contentEdit.length()));
	}

	@Override
	public void onClick(View v) {
		// Trimmed so text of only spaces counts as empty and is not sent.
		String content = contentEdit.getText().toString().trim();
		if (TextUtil.isEmpty(content)) {
			Toast.makeText(app, R.string.feedback_input_empty_hint, Toast.LENGTH_SHORT).show();
		} else {
			FeedbackTaskMark mark = app.getTaskMarkPool().getFeedbackTaskMark();
			app.getServiceWrapper().commitFeedback(this, mark, content);
			// Progress stays up until onTaskEvent dismisses it.
			showProgress(getString(R.string.string_submitting));
		}
	}

	@Override
	public void onTaskEvent(TaskMark mark, ServiceException exception, Object result) {
		dismissProgress();
		// Status 0 empties the field, which fires the watcher and resets the count to 200. Status
		// 2 shows the failure toast. Any other status only hides the progress.
		if (mark.getStatus() == 0) {
			Toast.makeText(app, R.string.feedback_commit_success, Toast.LENGTH_SHORT).show();
			contentEdit.setText("");
		} else if (mark.getStatus() == 2) {
			Toast.makeText(app, R.string.feedback_commit_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
