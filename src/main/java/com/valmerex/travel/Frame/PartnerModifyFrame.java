/*
 * Adds a new travel partner or edits an existing one. onCreate picks the mode from the
 * "parnter_id" extra: for an edit it loads and clones the stored partner, and for an add it
 * creates an empty one, then it fills the views. The certificate type and birthday are chosen in
 * dialogs whose results pass as messages through PartnerModifyHandler into setCertType and
 * setBirthday, which update both the label and the partner object. submit validates the text
 * fields, copies them into the partner and sends an add or edit request, and onTaskEvent dismisses
 * the progress and reports the outcome.
 */
package com.valmerex.travel.Frame;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.dialog.ListItem;
import com.ixvibex.ui.dialog.ListItemSelectListener;
import com.valmerex.travel.R;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.request.AddPartnerTaskMark;
import com.valmerex.travel.request.EditPartnerTaskMark;
import com.valmerex.travel.ui.dialog.ListDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.simonvt.datepicker.DatePicker;
import net.simonvt.datepicker.DatePickerDialog;

/**
 * 添加，修改旅客Frame
 */
public class PartnerModifyFrame extends MTravelFrame implements View.OnClickListener, TaskCallback {
    private final static int MODE_ADD = 0; //添加旅客
    private final static int MODE_MODIFY = 1; //修改旅客

    /**
     * Defaults to add; onCreate sets it explicitly in both branches.
     */
    private int mode = MODE_ADD;
    /**
     * Working partner whose setters are called on this screen; in modify mode it is the result of
     * clone() on the stored partner rather than the stored object itself.
     */
    private PartnerInfo partner;

    @InjectView(R.id.title_back)
    ImageView backBtn;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.add_partner_name)
    EditText nameEdit;
    @InjectView(R.id.add_partner_cert_type)
    TextView certTypeText;
    @InjectView(R.id.add_partner_cert_no)
    EditText certNoEdit;
    @InjectView(R.id.add_partner_birthday)
    TextView birthdayText;
    @InjectView(R.id.add_partner_mobile)
    EditText mobileEdit;
    @InjectView(R.id.add_partner_email)
    EditText emailEdit;
    @InjectView(R.id.add_partner_sex)
    RadioGroup sexGroup;
    @InjectView(R.id.add_partner_sex_male)
    RadioButton maleRadio;
    @InjectView(R.id.add_partner_sex_female)
    RadioButton femaleRadio;
    @InjectView(R.id.add_partner_submit)
    Button submitBtn;
    @InjectView(R.id.add_partner_cert_type_layout)
    LinearLayout certTypeLayout;
    @InjectView(R.id.add_partner_birthday_layout)
    LinearLayout birthdayLayout;

    /**
     * Receives the certificate type and birthday choices from the dialogs; it is created at the
     * end of onCreate, after initViews has run.
     */
    PartnerModifyHandler handler;

    /**
     * 设置当前证件类型
     */
    void setCertType(String name, int type) {
        // Label and model change together, so submit sees the chosen type id and
        // showCertTypePicker finds the label to preselect.
        certTypeText.setText(name);
        partner.setCertType(type);
    }

    /**
     * 设置当前生日
     */
    void setBirthday(Date date) {
        // The label shows the date formatted by FormatUtil, while the partner keeps the Date
        // object itself.
        birthdayText.setText(FormatUtil.formatDate(date));
        partner.setBirthday(date);
    }

    private void initViews() {
        backBtn.setOnClickListener(this);
        certTypeLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // In add mode only the certificate type label is set, and only when the type is 0; all
        // other fields start empty.
        if (mode == MODE_ADD) {
            titleText.setText(R.string.partner_add_user);
            if (partner.getCertType() == 0) {
                certTypeText.setText(R.string.certificate_id);
            }
        } else if (mode == MODE_MODIFY) {
            titleText.setText(R.string.partner_edit_user);
            nameEdit.setText(partner.getName());
            // Maps type ids 0 to 4 onto their string resources; any other id falls back to the
            // same label as id 4.
            if(partner.getCertType() == 0) {
                certTypeText.setText(R.string.certificate_id);
            } else if (partner.getCertType() == 1) {
                certTypeText.setText(R.string.certificate_passport);
            } else if (partner.getCertType() == 2) {
                certTypeText.setText(R.string.certificate_tw);
            } else if (partner.getCertType() == 3) {
                certTypeText.setText(R.string.certificate_hk);
            } else if (partner.getCertType() == 4) {
                certTypeText.setText(R.string.certificate_macao);
            }else {
                certTypeText.setText(R.string.certificate_macao);
            }
            certNoEdit.setText(partner.getCertNo());
            // Sex 1 checks the male button and 0 the female one; any other value, such as the 2
            // that submit stores when neither is checked, leaves both buttons unchecked.
            if (partner.getSex() == 1) {
                maleRadio.setChecked(true);
            } else if (partner.getSex() == 0) {
                femaleRadio.setChecked(true);
            }
            birthdayText.setText(FormatUtil.formatDate(partner.getBirthday()));
            mobileEdit.setText(partner.getMobile());
            emailEdit.setText(partner.getEmail());
        }
    }

    private void showCertTypePicker() {
        String[] displayNameArray = getResources().getStringArray(R.array.certificate_types_displayname);
        int[] typeIdArray = getResources().getIntArray(R.array.certificate_types_id);

        List<ListItem> items = new ArrayList<ListItem>();

        // The current label is matched against the display names to find the row the dialog should
        // start on.
        String currentSelectedName = certTypeText.getText().toString().trim();

        int currentSelectedIndex = 0;

        // The loop stops at the shorter of the two resource arrays, so a name without an id, or an
        // id without a name, is dropped.
        for (int i = 0; i < displayNameArray.length && i < typeIdArray.length; i++) {
            ListItem item = new ListItem();
            item.setId(typeIdArray[i]);
            item.setText(displayNameArray[i]);
            items.add(item);
            // After a match at a row above 0 the index is no longer 0, so later rows are skipped.
            // For example, a label equal to row 2 gives index 2, and a label with no match leaves
            // index 0.
            if (currentSelectedIndex == 0 && displayNameArray[i].equals(currentSelectedName)) {
                currentSelectedIndex = i;
            }
        }

        Dialog dialog = ListDialogs.create(this, R.string.choose_cert_type, 0, items,
                new ListItemSelectListener() {
                    @Override
                    public void onItemSelected(ListItem listItem) {
                        // what 0 tells the handler that obj is a ListItem. handleMessage is called
                        // directly, so the choice is applied at once on the dialog's callback
                        // thread rather than through the message queue.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = listItem;
                        handler.handleMessage(msg);
                    }
                }, currentSelectedIndex);
        dialog.show();
    }

    private void showBirthdayPicker() {
        // The dialog opens on 1 January 1990, because month values are zero-based and 0 is
        // January.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // getInstance starts at the current time and set changes only the year, month and
                // day, so the resulting Date keeps the current time of day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                //To Message
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = calendar.getTime();
                handler.handleMessage(msg);
            }
        }, 1990, 0, 1).show();
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String certType = certTypeText.getText().toString().trim();
        String certNo = certNoEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();

        // Name, certificate type label and certificate number are required; mobile and email may
        // be empty.
        if (TextUtil.isEmpty(name) || TextUtil.isEmpty(certType)
                || TextUtil.isEmpty(certNo)) {
            Toast.makeText(PartnerModifyFrame.this, R.string.partner_hint, Toast.LENGTH_SHORT).show();
        } else {

          // Only certificate type 0 has its number checked with FormatUtil.isIdCardNo; every other
          // type accepts any non-empty number.
          if (partner.getCertType() == 0 && !FormatUtil.isIdCardNo(certNo)) {
            Toast.makeText(PartnerModifyFrame.this, R.string.bankcard_no_malform, Toast.LENGTH_SHORT).show();
          } else {
            partner.setName(name);
            partner.setCertNo(certNo);
            partner.setMobile(mobile);
            partner.setEmail(email);
            //sex
            int checkedId = sexGroup.getCheckedRadioButtonId();
            // Sex is read from the group's checked id: 1 for male, 0 for female, and 2 when
            // neither id matches, which includes the case where nothing is checked.
            if (checkedId == R.id.parnter_sex_male_rb) {
              partner.setSex(1);
            } else if (checkedId == R.id.parnter_sex_female_rb) {
              partner.setSex(0);
            } else {
              partner.setSex(2);
            }
            // The request is sent first and the progress shown after; the result arrives in
            // onTaskEvent, which dismisses the progress.
            if (mode == MODE_ADD) {
              AddPartnerTaskMark taskMark = application.getTaskMarkPool().newAddPartnerTaskMark();
              application.getServiceWrapper().addPartnerInfo(this, taskMark, partner);
              showProgress(getString(R.string.waiting));
            } else if (mode == MODE_MODIFY) {
              // Edit requests are keyed by the partner's id.
              EditPartnerTaskMark taskMark = application.getTaskMarkPool().newEditPartnerTaskMark(partner.getId());
              application.getServiceWrapper().editPartnerInfo(this, taskMark, partner);
              showProgress(getString(R.string.waiting));
            }
          }
        }
    }

    @Override
    public void onTaskEvent(TaskMark taskMark, ServiceException e, Object o) {
        // Status 0 is success and 2 is failure; any other status dismisses the progress without a
        // message.
        if (taskMark instanceof AddPartnerTaskMark) {
            dismissProgress();
            if (taskMark.getStatus() == 0) {
                Toast.makeText(application, R.string.partner_add_success, Toast.LENGTH_SHORT).show();
                // Only a successful add closes the screen; a successful edit leaves it open.
                finish();
            } else if (taskMark.getStatus() == 2) {
                Toast.makeText(application, R.string.partner_add_fail, Toast.LENGTH_SHORT).show();
            }
        } else if (taskMark instanceof EditPartnerTaskMark) {
            dismissProgress();
            if (taskMark.getStatus() == 0) {
                Toast.makeText(application, R.string.partner_edit_success, Toast.LENGTH_SHORT).show();
            } else if (taskMark.getStatus() == 2) {
                // An edit failure shows the service exception's own message, while an add failure
                // shows a fixed string.
                Toast.makeText(application, e.getExMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_back_btn) {
            finish();
        } else if (view.getId() == R.id.certificate_type_layout) {
            showCertTypePicker();
        } else if (view.getId() == R.id.partner_birthday_layout) {
            showBirthdayPicker();
        } else if (view.getId() == R.id.partner_submit_btn) {
            submit();
        }
    }

    /**
     * Pick Cert Type and Pick Birthday Handler
     */
    static class PartnerModifyHandler extends Handler {
        /**
         * The weak reference does not keep the frame alive; once the frame is collected, get
         * returns null and incoming messages are dropped.
         */
        WeakReference<PartnerModifyFrame> ref;

        PartnerModifyHandler(PartnerModifyFrame frame) {
            ref = new WeakReference<PartnerModifyFrame>(frame);
        }

        @Override
        public void handleMessage(Message msg) {
            PartnerModifyFrame frame = ref.get();
            if (frame != null) {
                //证件类型选择
                if (msg.what == 0) {
                    ListItem item = (ListItem) msg.obj;
                    frame.setCertType(item.getText(), item.getId());
                }
                //生日
                else if (msg.what == 1) {
                    Date date = (Date) msg.obj;
                    frame.setBirthday(date);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_add_partner);
        // With no intent or no "parnter_id" extra, partnerId stays null and the screen runs in add
        // mode.
        String partnerId = null;
        if (getIntent() != null) {
            partnerId = getIntent().getStringExtra("parnter_id");
        }
        if (partnerId != null) {
            mode = MODE_MODIFY;
            PartnerInfo p = application.getDataStore().getPartner(partnerId);
            // An id with no stored partner closes the screen before initViews runs and before the
            // handler is created.
            if (p == null) {
                Toast.makeText(PartnerModifyFrame.this, R.string.partner_not_exist,
                        Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                try {
                    partner = (PartnerInfo) p.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            mode = MODE_ADD;
            partner = new PartnerInfo();
        }
        // initViews reads mode and partner, so both must be set before it runs.
        initViews();
        handler = new PartnerModifyHandler(this);
    }
}
