/*
 * Base class for modules that receive application messages and go through a fixed startup
 * sequence. init may run only once per instance; it registers the module as a message listener,
 * then calls onPrepare, onInitialize and onStart in that order. Incoming messages are logged under
 * getModuleName and handed to onMessage, whose exceptions are printed and swallowed.
 */
package com.ixvibex.mob.module;

import android.os.Message;
import android.util.Log;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.MessageListener;

public abstract class AModule extends MessageListener {
	private volatile boolean initialized;
	protected ABaseApplication application;
	protected String moduleMark;
	
	public AModule(ABaseApplication application, final String moduleMark) {
		this.application = application;
		this.moduleMark = moduleMark;
	}
	
	public final AModule init(){
		if(initialized)throw new IllegalStateException("init module: "+moduleMark+" twice ?");
		initialized=true;
		application.addMessageListener(this);
		this.onPrepare();
		this.onInitialize();
		this.onStart();
		return this;
	}

	protected abstract void onMessage(Message msg);
	
	public abstract void onRelease();

	protected abstract void onPrepare();

	protected abstract void onInitialize();

	protected abstract void onStart();
	
	public abstract String getModuleName();
	
	@Override
	public void handleMessage(Message msg) {
		Log.d(getModuleName(), "handleMessage: "+msg);
		try {
			onMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
