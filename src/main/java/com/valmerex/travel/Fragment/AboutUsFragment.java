/*
 * Shows the about screen, with a version line and four clickable rows. initViews relies on the
 * injected TextViews being bound: it registers this fragment as their click listener and fills the
 * version from the app's ContextConfig. onClick then routes by view id to a web page, the protocol
 * screen or the share helper.
 */
package com.valmerex.travel.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixvibex.mob.config.ContextConfig;
import com.valmerex.travel.R;
import com.valmerex.travel.Frame.ProtocalFrame;
import com.valmerex.travel.util.ShareHelper;

public class AboutUsFragment extends MTravelFragment implements View.OnClickListener {

	public AboutUsFragment() {}

	public static final AboutUsFragment newInstance() {
		return new AboutUsFragment();
	}

	@InjectView(R.id.about_us_goto_tutwo)
	TextView tutwoText;
	@InjectView(R.id.about_us_help)
	TextView helpText;
	@InjectView(R.id.about_us_share)
	TextView shareText;
	@InjectView(R.id.about_us_protocal)
	TextView protocalText;
	@InjectView(R.id.about_us_version_tv)
	TextView versionText;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent, so no container applies the layout params of the layout's
		// root element.
		return inflater.inflate(R.layout.fragment_about_us, null);
	}

	@Override
	protected void initViews(View v) {
		tutwoText.setOnClickListener(this);
		helpText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		protocalText.setOnClickListener(this);

		ContextConfig config = app.getStorageManager();
		// getString with an argument formats config.getVersion() into the version_info string.
		versionText.setText(getResources().getString(R.string.version_info,
				config.getVersion()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.about_us_goto_tutwo) {
			Uri uri = Uri.parse("http://tour.travelsite.example/");
			// The two web rows open their pages through ACTION_VIEW and leave the choice of app to
			// the system.
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
		} else if (v.getId() == R.id.about_us_help) {
			Uri uri = Uri.parse("http://www.travelsite.example/index.php?m=content&c=index&a=lists&catid=12");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
		} else if (v.getId() == R.id.about_us_protocal) {
			Intent intent = new Intent(activity, ProtocalFrame.class);
			// The intent names ProtocalFrame directly and is also pinned to this app's package.
			intent.setPackage(activity.getPackageName());
			activity.startActivity(intent);
		} else if (v.getId() == R.id.about_us_share) {
			// Sharing is handed to ShareHelper with the application object, not the activity.
			ShareHelper.shareApp(app);
		}
	}

}
