/*
 * Posts and cancels system notifications through the NotificationManager fetched once in the
 * constructor. showUpdateNotification builds a notification that opens TravelUpdateFrame when
 * tapped. It gives the notification a custom RemoteViews layout holding the title and text and
 * posts it under one fixed id, so a later call replaces the earlier notification.
 */
package com.valmerex.travel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.valmerex.travel.Frame.TravelUpdateFrame;

public class  NotificationHelper {
	
	private TravelApplication application;
	
	protected NotificationManager notificationManager;
	
	public NotificationHelper(TravelApplication application){
		this.application = application;
		notificationManager=(NotificationManager)this.application.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
    public void cancelNotification(final int id){
    	notificationManager.cancel(id);
    }
    
    public void showUpdateNotification(String titleText,String contentText){
		Intent appIntent = new Intent(application, TravelUpdateFrame.class);  
		// NEW_TASK is needed because the activity is started from an application context rather
		// than from an activity.
		appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appIntent.setPackage(application.getPackageName());
		// REORDER_TO_FRONT brings an existing TravelUpdateFrame forward instead of stacking a new
		// copy.
		appIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// elapsedRealtime cast to int serves as the request code, so the code differs between
		// calls. FLAG_UPDATE_CURRENT refreshes an existing PendingIntent that has the same code.
		PendingIntent contentInent = PendingIntent.getActivity(application, (int) SystemClock.elapsedRealtime(), appIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification =new NotificationCompat.Builder(
				application).setSmallIcon(R.drawable.img_icon).setTicker(titleText)
				.setContentTitle(titleText).setContentText(contentText)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setContentIntent(contentInent).getNotification();
		RemoteViews contentView = new RemoteViews(application.getPackageName(),R.layout.notification_update);
		contentView.setTextViewText(R.id.notification_title, titleText);
		contentView.setTextViewText(R.id.notification_text, contentText);
		// Assigning contentView after the builder has run makes the custom layout the shown view
		// in place of the builder's standard title and text.
		notification.contentView = contentView;
		// Posts under a fixed resource id; passing the same id to cancelNotification removes it.
		notificationManager.notify(R.id.notification_update_id,notification);
    }
    
    
}
