/*
 * Shows the available update stored in the application's data store. It displays the version name,
 * the formatted size and the change log, and it closes itself when there is no update data.
 * Upgrade opens the download link in whatever app handles an ACTION_VIEW intent and then closes;
 * cancel just closes.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerex.travel.R;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.valmerex.travel.model.TravelUpdateInfo;

/**
 * 版本更新页面
 */
public class TravelUpdateFrame extends MTravelFrame implements OnClickListener {

    private TravelUpdateInfo updateInfo;

    private void initViews() {
        // The info is read once, when the screen is created; later changes to the store are not
        // shown.
        this.updateInfo = this.application.getDataStore().getUpdateInfo();
        if (this.updateInfo != null) {
            ((TextView) this.findViewById(R.id.update_version_name_tv)).setText(this.getString(R.string.update_version_name_text,
                    this.updateInfo.getVname()));
            TextView updateLogSizeView = (TextView) this.findViewById(R.id.update_log_size_tv);
            // The size is passed through FormatUtil.formatFileSize before being put into the size
            // text.
            updateLogSizeView.setText(this.getString(R.string.update_content_size_text, FormatUtil.formatFileSize(this.updateInfo.getSize())));
            updateLogSizeView.setTextColor(this.getResources().getColor(R.color.text_green_color));
            ((TextView) this.findViewById(R.id.update_content_log_tv)).setText(this.updateInfo.getContent());
            // The buttons get listeners only when update info exists, so onClick, and with it
            // openDownloadUrl, runs only with a non-null updateInfo.
            this.findViewById(R.id.update_upgrade_btn).setOnClickListener(this);
            this.findViewById(R.id.update_cancel_btn).setOnClickListener(this);
        } else {
            // The toast uses the application context because the frame finishes right after
            // showing it.
            Toast.makeText(this.application, R.string.travel_update_info_invalid_text, Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    private void openDownloadUrl() {
        // An empty download link opens nothing, but the caller still finishes the frame.
        if (!TextUtil.isEmpty(this.updateInfo.getDownloadUrl())) {
            Uri uri = Uri.parse(this.updateInfo.getDownloadUrl());
            this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_upgrade_btn:
                this.openDownloadUrl();
                this.finish();
                break;
            case R.id.update_cancel_btn:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up its views with
        // findViewById.
        this.setContentView(R.layout.frame_travel_update);
        this.initViews();
    }

}
