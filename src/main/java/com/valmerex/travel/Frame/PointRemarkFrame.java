/*
 * Adds or edits a note on a point within a travel schedule. The travel, schedule and point ids and
 * any existing note come from the intent, and a non-empty note switches the title to edit and
 * prefills the input. Submitting sends the trimmed note through the service wrapper and shows a
 * progress. onTaskEvent dismisses the progress, then closes the screen on status 0 or shows the
 * service error message.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;
import com.valmerex.travel.R;
import com.valmerex.travel.request.PointRemarkTaskMark;

/**
 * 景点备忘
 */
public class PointRemarkFrame extends MTravelFrame implements View.OnClickListener, TaskCallback {

    @InjectView(R.id.title_back)
    ImageView backBtn;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.remark_edit)
    EditText remarkEdit;
    @InjectView(R.id.remark_submit)
    Button submitBtn;

    private String travelId;
    private String scheduleId;
    private String pointId;
    /**
     * Holds the existing note from the intent, and is overwritten with the trimmed input on each
     * submit tap.
     */
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_point_remark);
        if (getIntent() != null) {
            travelId = getIntent().getStringExtra("travel_id");
            scheduleId = getIntent().getStringExtra("schedule_id");
            pointId = getIntent().getStringExtra("point_id");
            remark = getIntent().getStringExtra("point_remark");
        }
        // An empty remark selects the add title and leaves the input blank; otherwise the old note
        // is prefilled for editing.
        if (TextUtil.isEmpty(remark)) {
            //Add
            titleText.setText(R.string.add_point_remark);
        } else {
            //Edit
            titleText.setText(R.string.edit_point_remark);
            remarkEdit.setText(remark);
        }
        backBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_back_btn) {
            finish();
        } else if (view.getId() == R.id.remark_submit_btn) {
            // Trimming comes first, so input made only of spaces fails the empty check.
            remark = remarkEdit.getText().toString().trim();
            if (TextUtil.isEmpty(remark)) {
                //提示输入备忘内容
                Toast.makeText(this, R.string.point_remark_hint, Toast.LENGTH_SHORT).show();
            } else {
                //添加景点备忘
                 PointRemarkTaskMark taskMark = application.getTaskMarkPool().newPointRemarkTaskMark(travelId, scheduleId, pointId, remark);
                 // The same four values key the task mark and go into the request.
                 application.getServiceWrapper().setPointRemark(this, taskMark, travelId, scheduleId, pointId, remark);
                 showProgress(getString(R.string.waiting));
            }
        }
    }

    @Override
    public void onTaskEvent(TaskMark taskMark, ServiceException e, Object o) {
        if (taskMark instanceof PointRemarkTaskMark) {
            dismissProgress();
            // Any status other than 0 counts as failure and shows the exception's message instead
            // of closing.
            if (taskMark.getStatus() == 0) {
                Toast.makeText(PointRemarkFrame.this, R.string.add_point_remark_success, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(PointRemarkFrame.this, e.getExMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
