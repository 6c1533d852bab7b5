/*
 * Hosts the login and register pages in one container, swapping fragments under fixed tags.
 * onCreate reads the start mode from the intent, and showFragmentForMode picks the matching
 * fragment. A message whose what is 2001 switches to register. currentTag records which fragment
 * is shown, so the back key and the back button can return from register to login instead of
 * closing.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.Fragment.LoginFragment;
import com.valmerex.travel.Fragment.RegisterFragment;

/**
 * 用户登录和注册的父frame
 * 
 */
public class LoginRegistFrame extends MTravelFrame implements View.OnClickListener {

	@InjectView(R.id.login_back_button)
	ImageView backButton;

	@InjectView(R.id.login_title_text)
	TextView titleView;

	private LoginFragment loginFragment;

	private RegisterFragment registerFragment;

	private FragmentManager fragmentManager;

	/**
	 * 0 shows login first and 1 shows register. Any other value from the intent shows no fragment
	 * at all.
	 */
	private int mode = 0;

	private String currentTag;

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	private void showFragmentForMode() {
		if (mode == 0) {
			showLoginFragment();
		} else if (mode == 1) {
			showRegisterFragment();
		}
	}

	private void showLoginFragment() {
		currentTag = "fragment_tag_login";
		titleView.setText(R.string.user_login);
		// A fragment the manager still holds under this tag is reused before a new one is built,
		// so one instance is kept per tag.
		if (loginFragment == null) {
			loginFragment = (LoginFragment) fragmentManager
					.findFragmentByTag("fragment_tag_login");
			if (loginFragment == null) {
				loginFragment = LoginFragment.newInstance();
			}
		}
		// replace removes whatever is in the container, so only one of the two fragments is
		// attached at a time.
		fragmentManager.beginTransaction().replace(R.id.fragment_content, loginFragment,
				"fragment_tag_login").commit();
	}

	private void showRegisterFragment() {
		currentTag = "fragment_tag_register";
		titleView.setText(R.string.user_register);
		if (registerFragment == null) {
			registerFragment = (RegisterFragment) fragmentManager
					.findFragmentByTag("fragment_tag_register");
			if (registerFragment == null) {
				registerFragment = RegisterFragment.newInstance();
			}
		}
		fragmentManager.beginTransaction().replace(R.id.fragment_content, registerFragment,
				"fragment_tag_register").commit();
	}

	@Override
	public void onMessage(Message message) {
		switch (message.what) {
		case 2001: {
			showRegisterFragment();
			break;
		}
		default:
			super.onMessage(message);
			break;
		}
	}

	@Override
	protected boolean handleKeyDown(int keyCode, KeyEvent event) {
		// Back returns from the register page to login only when the screen was opened in login
		// mode. When it was opened in register mode, back goes to the default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode
				&& mode == 0
				&& currentTag == "fragment_tag_register") {
			this.showLoginFragment();
			return true;
		}
		return super.handleKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.login_register_back) {
			if (currentTag == "fragment_tag_register") {
				showLoginFragment();
			} else {
				this.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_user_login_regist);
		fragmentManager = this.getSupportFragmentManager();
		Intent intent = getIntent();
		if (intent != null) {
			mode = intent.getIntExtra("user_login_register", 0);
		}
		bindListeners();
		showFragmentForMode();
	}
}
