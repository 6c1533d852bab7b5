/*
 * Handles push SDK callbacks. A clicked notification's JSON custom content becomes an ActionEvent
 * handed to ActionDispatcher. Register and unregister results write or clear the push token in the
 * application's session store. The remaining callbacks do nothing. The click, register and
 * unregister handlers return early on a null context, since both the dispatcher and the session
 * store need it.
 */
package com.valmerex.travel.receiver;

import android.content.Context;
import android.content.Intent;

import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.ActionEvent;
import com.valmerex.travel.model.ActionType;
import com.valmerex.travel.util.ActionDispatcher;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XGPushMessageReceiver extends XGPushBaseReceiver {

	@SuppressWarnings("unused")
	private Intent updateListIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");


	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {
	}

	/**
	 * 通知被点击的回调，解析自定义内容并分发对应的动作。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            消息主体
	 */
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		
		// Only action type 0 carries the custom content handled here.
		if (message.getActionType() == 0L) {
			String customContent = message.getCustomContent();
			if (customContent != null && customContent.length() != 0) {
				try {
					JSONObject obj = new JSONObject(customContent);
					// optString yields an empty string for missing keys, so an event is still
					// dispatched with blank fields, and ActionType.parse then receives that empty
					// string; malformed JSON is only logged, and nothing is dispatched.
					String title = obj.optString("title");
					String content = obj.optString("content");
					String action = obj.optString("action");
					String actionContent = obj.optString("actioncontent");
					ActionEvent mActionEvent = new ActionEvent();
					mActionEvent.setTitle(title);
					mActionEvent.setContent(content);
					mActionEvent.setAction(ActionType.parse(action));
					mActionEvent.setActionContent(actionContent);
					ActionDispatcher.dispatchAction(context, mActionEvent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		} else if (message.getActionType() == 2L) {
		}
	}

	/**
	 * 反注册的回调
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示成功
	 */
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		// A successful unregister clears the stored token. The cast assumes the application
		// context is a TravelApplication.
		if (errorCode == 0) {
			((TravelApplication)context.getApplicationContext()).getSessionStore().savePushChannelId(null);
		}
	}

	/**
	 * 注册结果的回调
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示注册成功
	 */
	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		// Only a successful registration stores the token from the result; a failure leaves the
		// previous value in place.
		if (errorCode == 0) {
			((TravelApplication)context.getApplicationContext()).getSessionStore().savePushChannelId(message.getToken());
		}
	}

	/**
	 * 设置tag的回调
	 */
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}

	/**
	 * 删除tag的回调
	 */
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
	}
}
