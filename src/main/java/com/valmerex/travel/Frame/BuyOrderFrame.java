/*
 * Runs the payment screen for one order. It reads the order id, amount and a confirm flag from the
 * intent, shows the amount highlighted in yellow, and lets the user pay by UnionPay, Alipay or
 * offline. The UnionPay and Alipay choices send a BuyOrderTaskMark request through the service
 * wrapper; onTaskEvent receives the StatusMessage, and startPayment launches the matching SDK
 * according to its code. A pay_result of success in onActivityResult sets order status 2 and
 * closes the screen. A drawer with call and cancel buttons, built by createContentView, opens from
 * the phone button and closes on cancel or Back.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.model.StatusMessage;
import com.valmerex.travel.request.BuyOrderTaskMark;
import com.valmerex.travel.request.SetOrderStatusTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.ui.widget.VerDrawerLayout;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class BuyOrderFrame extends MDrawerTravelFrame implements View.OnClickListener, TaskCallback {

  @InjectView(R.id.back_button) ImageView backBtn;
  @InjectView(R.id.change_to_mobile_button) ImageView mobileBtn;
  @InjectView(R.id.order_total_pay_text) TextView payAmountText;
  @InjectView(R.id.chinaPay_layout) LinearLayout chinaPayLayout;
  @InjectView(R.id.alipay_layout) LinearLayout aliPayLayout;
  @InjectView(R.id.offline_payment_layout) LinearLayout offlinePayLayout;

  /**
   * When this is null after reading the intent, onCreate finishes the screen.
   */
  private String orderId;
  /**
   * Defaults to 0.0 when the extra is absent.
   */
  private float orderAmount;
  private boolean confirmBuy;

  /**
   * Code 0 passes the message text to the UnionPay plug-in with mode "00". Code 1 runs the Alipay
   * runnable on a new thread. Any other code does nothing.
   */
  private void startPayment(StatusMessage statusMessage) {
    if (statusMessage.getCode() == 0) {
      // UNIONPAY
      String mMode = "00";
      UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, statusMessage.getMessage(), mMode);
    } else if (statusMessage.getCode() == 1) {
      // alipay
      new Thread(new AlipayPayRunnable(this, statusMessage)).start();
    }
  }

  private void initViews() {
    backBtn.setOnClickListener(this);
    mobileBtn.setOnClickListener(this);
    chinaPayLayout.setOnClickListener(this);
    aliPayLayout.setOnClickListener(this);
    offlinePayLayout.setOnClickListener(this);
    SpannableString payAmountSpannableString;

    // The two branches differ only in the string resource used. The amount is formatted into the
    // text, then located by its String.valueOf form so that only that part is coloured.
    if (confirmBuy) {
      String payAmountStr = getResources().getString(R.string.confirm_buy_pay_amount, orderAmount);
      // Example: for an orderAmount of 12.5, String.valueOf gives "12.5", so the span covers those
      // 4 characters starting at their first index in the formatted text.
      int amountIndex = payAmountStr.indexOf(String.valueOf(orderAmount));
      payAmountSpannableString = new SpannableString(payAmountStr);
      payAmountSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gmfl_color_yellow)),
        amountIndex, amountIndex + String.valueOf(orderAmount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      payAmountText.setText(payAmountSpannableString);
    } else {
      String payAmountStr = getResources().getString(R.string.order_pay_total_amount, orderAmount);
      int amountIndex = payAmountStr.indexOf(String.valueOf(orderAmount));
      payAmountSpannableString = new SpannableString(payAmountStr);
      payAmountSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gmfl_color_yellow)),
        amountIndex, amountIndex + String.valueOf(orderAmount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      payAmountText.setText(payAmountSpannableString);
    }
    // Created after the views and given this frame.
    payHandler = new PayResultHandler(this);
  }

  /**
   * Opens only when the drawer exists, is currently closed and contentView is set; closeDrawer
   * mirrors these checks in reverse.
   */
  private void openDrawer() {
    VerDrawerLayout drawerLayout = (VerDrawerLayout) findViewById(R.id.ly_main);
    if (drawerLayout != null) {
      View drawerContentView = findViewById(R.id.buy_order_drawer_content);
      if (!drawerLayout.isDrawerOpen(drawerContentView)) {
        if (this.contentView != null)
          drawerLayout.openDrawer(drawerContentView);
      }
    }
  }

  private void closeDrawer() {
    VerDrawerLayout drawerLayout = (VerDrawerLayout) findViewById(R.id.ly_main);
    if (drawerLayout != null) {
      View drawerContentView = findViewById(R.id.buy_order_drawer_content);
      if (drawerLayout.isDrawerOpen(drawerContentView)) {
        if (this.contentView != null)
          drawerLayout.closeDrawer(drawerContentView);
      }
    }
  }

  /**
   * Sends payment type 0 in both the task mark and the request. The reply arrives in onTaskEvent,
   * which dismisses the progress shown here.
   */
  private void payByChinaPay() {
    BuyOrderTaskMark buyOrderTaskMark = application.getTaskMarkPool().newBuyOrderTaskMark(orderId, 0);
    application.getServiceWrapper().buyLineOrder(this, buyOrderTaskMark, orderId, 0);
    showProgress(getString(R.string.loading_hint));
  }

  /**
   * Same flow as payByChinaPay, but with type 1.
   */
  private void payByAlipay() {
    BuyOrderTaskMark mark = application.getTaskMarkPool().newBuyOrderTaskMark(orderId, 1);
    application.getServiceWrapper().buyLineOrder(this, mark, orderId, 1);
    showProgress(getString(R.string.loading_hint));
  }

  /**
   * Sets order status 2 with a null callback, then opens the offline-pay screen and finishes
   * without waiting for the request.
   */
  private void payOffline() {
    SetOrderStatusTaskMark setOrderStatusTaskMark = application.getTaskMarkPool().newSetOrderStatusTaskMark(orderId, 2);
    application.getServiceWrapper().setOrderStatus(null, setOrderStatusTaskMark, orderId, 2);
    IntentLauncher.startOffLinePay(this);
    finish();
  }

  /**
   * Sends the same status-2 request as payOffline; onActivityResult calls it after a success
   * result.
   */
  final void markOrderPaid() {
    SetOrderStatusTaskMark setOrderStatusTaskMark = application.getTaskMarkPool().newSetOrderStatusTaskMark(orderId, 2);
    application.getServiceWrapper().setOrderStatus(null, setOrderStatusTaskMark, orderId, 2);
  }

  @Override
  protected void onActivityResumed() {
    super.onActivityResumed();
    VerDrawerLayout drawerLayout = (VerDrawerLayout) findViewById(R.id.ly_main);
    if (drawerLayout != null) {
      View drawerContentView = findViewById(R.id.buy_order_drawer_content);
      // Uses hideDrawer rather than closeDrawer, so a drawer left open is gone when the screen
      // returns.
      if (drawerLayout.isDrawerOpen(drawerContentView)) {
        drawerLayout.hideDrawer(drawerContentView);
      }
    }
  }

  @Override
  public void onTaskEvent(TaskMark taskMark, ServiceException ex, Object result) {
    // Only BuyOrderTaskMark replies are handled. With status 0 and a non-null result, the result
    // is cast to StatusMessage; otherwise the exception's message is shown as a toast.
    if (taskMark instanceof BuyOrderTaskMark) {
      dismissProgress();
      if ((taskMark.getStatus() == 0) && (result != null)) {
        StatusMessage statusMessage = (StatusMessage) result;
        this.startPayment(statusMessage);
      } else {
        Toast.makeText(this, ex.getExMessage(), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected boolean handleKeyDown(int keyCode, KeyEvent event) {
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      VerDrawerLayout drawerLayout = (VerDrawerLayout) findViewById(R.id.ly_main);
      if (drawerLayout != null) {
        View drawerContentView = findViewById(R.id.buy_order_drawer_content);
        // Back first closes an open drawer and consumes the key; in every other case the parent
        // handles it.
        if (drawerLayout.isDrawerOpen(drawerContentView)) {
          drawerLayout.closeDrawer(drawerContentView);
          return true;
        }
      }
      return super.handleKeyDown(keyCode, event);
    }
    return super.handleKeyDown(keyCode, event);
  }

  PayResultHandler payHandler;

  @Override
  public View createContentView() {
    // Inflated with no parent. Its two buttons report to onClick, which dials the service number
    // or closes the drawer.
    View rootView = LayoutInflater.from(this).inflate(R.layout.buy_order_drawer_content, null);
    rootView.findViewById(R.id.mobile_contact_button).setOnClickListener(this);
    rootView.findViewById(R.id.mobile_cancel_button).setOnClickListener(this);
    return rootView;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the pay_result extra is read; requestCode and resultCode are ignored. A value other
    // than success, fail or cancel leaves the screen open with no message.
    if (data != null) {
      String str = data.getExtras().getString("pay_result");
      if ("success".equals(str)) {
        markOrderPaid();
        Toast.makeText(this, R.string.alipay_success_hint, Toast.LENGTH_SHORT).show();
        finish();
      } else if ("fail".equals(str) || "cancel".equals(str)) {
        Toast.makeText(this, R.string.alipay_failed_hint, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Dispatches by view id, and ids not listed are ignored.
    if (v.getId() == R.id.main_back_btn) {
      finish();
    } else if (v.getId() == R.id.tel_func_btn) {
      openDrawer();
    } else if (v.getId() == R.id.mobile_contact_button) {
      IntentLauncher.dialPhone(application, getString(R.string.gmfl_service_phone_number));
    } else if (v.getId() == R.id.mobile_cancel_button) {
      closeDrawer();
    } else if (v.getId() == R.id.china_pay_layout) {
      payByChinaPay();
    } else if (v.getId() == R.id.ali_pay_layout) {
      payByAlipay();
    } else if (v.getId() == R.id.offline_pay_layout) {
      payOffline();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.buy_order_frame);
    if (getIntent() != null) {
      orderId = getIntent().getStringExtra("order_id");
      orderAmount = getIntent().getFloatExtra("order_amount", 0.0f);
      confirmBuy = getIntent().getBooleanExtra("is_confirm_buy", false);
    }
    // finish does not return from onCreate, so initViews still runs after it.
    if (orderId == null) {
      finish();
    }
    initViews();
  }

}
