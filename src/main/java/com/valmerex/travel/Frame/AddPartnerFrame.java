/*
 * Shows a screen that reads a partner count and type from its launching intent and displays a
 * TouristFragment built from them in the add_partner_fragment container. onCreate sets the layout
 * and fragment manager, then calls showTouristFragment, which reuses a fragment already registered
 * under the tag or else creates one. On resume the fragment receives event -9999. Messages 2005
 * and 2009 close the screen, and all other messages go to the parent class.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.valmerex.travel.Fragment.TouristFragment;
import com.valmerex.travel.R;

public class AddPartnerFrame extends MTravelFrame implements View.OnClickListener {

  @InjectView(R.id.back_button) ImageView backButton;

  private int partnerCount;
  private int partnerType;

  private TouristFragment touristFragment;
  private FragmentManager fragmentManager;

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.main_back_btn) {
      finish();
    }
  }

  private void showTouristFragment() {
    // The tag lookup lets a fragment the manager restored after recreation be reused instead of
    // duplicated; a new one is built only when neither the field nor the manager has one.
    if (touristFragment == null) {
      touristFragment = (TouristFragment) fragmentManager.findFragmentByTag("fragment_tag_add_parnter");
      if (touristFragment == null) {
        touristFragment = TouristFragment.newInstance(true, partnerType, partnerCount);
      }
    }
    // The replace is committed on every call, even when the fragment was reused.
    fragmentManager.beginTransaction()
      .replace(R.id.add_partner_fragment, touristFragment, "fragment_tag_add_parnter")
      .commit();
  }

  @Override
  protected void onActivityResumed() {
    super.onActivityResumed();
    if (touristFragment != null) {
      touristFragment.onEvent(-9999);
    }
  }

  @Override
  public void onMessage(Message msg) {
    switch (msg.what) {
      case 2005:
      case 2009:
        finish();
        break;

      default: {
        super.onMessage(msg);
        break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_partner_frame);
    fragmentManager = getSupportFragmentManager();

    // If an extra is missing, count and type stay at 0.
    if (getIntent() != null) {
      partnerCount = getIntent().getIntExtra("choose_parnter_count", 0);
      partnerType = getIntent().getIntExtra("choose_parnter_type", 0);
    }
    backButton.setOnClickListener(this);
    // Runs last because it needs fragmentManager and both extras already set.
    showTouristFragment();
  }

}
