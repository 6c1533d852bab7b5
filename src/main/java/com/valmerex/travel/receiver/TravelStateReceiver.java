/*
 * Turns two kinds of broadcasts into numbered Message objects sent through the application object.
 * The update-check action becomes code 2007. A connectivity change becomes code 3005 when the
 * network type switches or the connection is confirmed lost. onReceive compares each connectivity
 * event with lastNetworkType and updates that field as it goes, so whether a message is sent
 * depends on what this same instance has already seen.
 */
package com.valmerex.travel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.ixvibex.mob.ABaseApplication;

public final class TravelStateReceiver extends BroadcastReceiver{

	private ABaseApplication app;
	/**
	 * Type name of the last network seen as connected, or "NO_NETWORK" after a confirmed loss; it
	 * stays null until the first connectivity event this instance handles.
	 */
	private String lastNetworkType;
	
	public TravelStateReceiver(){
		app = ABaseApplication.getInstance();
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// a receiver declared in the manifest may be made before the application has started
		app = ABaseApplication.getInstance();
		if(intent!=null){
			String action = intent.getAction();
			Message msg = null;
			if("com.valmerex.travel.ACTION_UPDATE_CHECK_NOTIFY".equals(action)){
				//升级检测
				msg = Message.obtain();
				msg.what = 2007;
			}else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
				NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				if(info!=null){
					String type = info.getTypeName();
					// A missing type name gets a placeholder so the equals calls below never
					// receive null.
					if(type==null)
						type = "FAKE_NETWORK";
					if(info.isConnected()){//网络连上，判断是否是切换过
						// Only a change sends a message: WIFI connecting after MOBILE sends 3005,
						// while a second WIFI connect sends nothing but still refreshes
						// lastNetworkType.
						if(!type.equals(lastNetworkType)){
							msg = Message.obtain();
							msg.what = 3005;
							msg.obj = info;
						}
						lastNetworkType = type;
					}else{//网络断掉
						// With no history yet, the first disconnect is reported at once.
						if(lastNetworkType==null){
							msg = Message.obtain();
							msg.what = 3005;
							msg.obj = info;
						}else if(type.equals(lastNetworkType)){//需要重新确定网络是在线还是离线
							// A disconnect for the remembered type may arrive while another
							// network takes over, so the active network is queried instead of
							// trusting the broadcast; a disconnect for any other type sends
							// nothing.
							ConnectivityManager cmManager = (ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE);
							if(cmManager!=null)
								info = cmManager.getActiveNetworkInfo();
							if(info!=null&&info.isConnected()){//网络事实上是通畅的,网络可能在切换
								String curNetType = info.getTypeName();
								if(!lastNetworkType.equals(curNetType)){//网络切换通知
									lastNetworkType = curNetType;
									msg = Message.obtain();
									msg.what = 3005;
									msg.obj = info;
								}
							}else{//网络事实上是断开的
								// Here msg.obj can be null when there is no active network at all.
								lastNetworkType = "NO_NETWORK";
								msg = Message.obtain();
								msg.what = 3005;
								msg.obj = info;
							}
						}
					}
				}
			}
			if(msg!=null){
				app.sendMessage(msg);
			}
		}
	}
}
