/*
 * Base Application that builds shared services at startup and routes messages to listeners.
 * onCreate records the singleton, then runs onPreInit, initCore and onInit; an exception leaves
 * initialized false and is only printed. initCore creates the instance provider before anything
 * reaches services through it, and ends by creating the main-looper dispatcher and registering
 * modules from the XML named by getModuleXmlResId. Later, initLongLive releases every loaded
 * module once getMaxContextReinit milliseconds have passed since lastInitTime.
 */
package com.ixvibex.mob;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Message;
import android.webkit.WebView;

import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.config.BaseConfig;
import com.ixvibex.mob.config.ContextConfig;
import com.ixvibex.mob.module.AModule;
import com.ixvibex.mob.module.ModuleDescriptor;
import com.ixvibex.mob.module.ModuleManager;
import com.ixvibex.mob.storage.FileStore;
import com.ixvibex.mob.task.DefaultServiceWrapper;
import com.ixvibex.mob.task.NoopWrapper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ABaseApplication<B extends AppInstanceProvider, C extends AppEnvironment, D extends DefaultServiceWrapper, E extends NoopWrapper, F extends BaseConfig>
		extends Application {
	/**
	 * Assigned first in onCreate, so the init hooks and initCore can already reach the app through
	 * getInstance.
	 */
	private static ABaseApplication instance;
	/**
	 * Null until initCore creates it. postEmptyMessage and sendMessage check for null; add and
	 * removeMessageListener do not.
	 */
	private MessageDispatcher dispatcher;
	protected B instanceProvider;
	/**
	 * Start of the current reinit period in milliseconds. initCore seeds it, and initLongLive
	 * resets it each time it reinitialises.
	 */
	protected volatile long lastInitTime;
	private Context appContext;
	private boolean initialized = false;

	public static ABaseApplication getInstance() {
		return instance;
	}

	private void registerModules(ModuleManager moduleManager)
			throws IOException, XmlPullParserException {
		XmlResourceParser parser = getResources().getXml(getModuleXmlResId());
		// Event 1 is XmlPullParser.END_DOCUMENT and 2 is START_TAG, so the loop visits every start
		// tag up to the end of the document.
		for (int eventType = parser.getEventType(); eventType != 1; eventType = parser
				.next()) {
			if ((eventType == 2) && (parser.getName().equals("module"))) {
				String key = parser.getAttributeValue(null, "key");
				String className = parser.getAttributeValue(null, "name");
				// Keys are split on commas without trimming, so "a, b" registers the dependencies
				// "a" and " b".
				String deps = parser.getAttributeValue(null, "depends");
				String delayInit = parser.getAttributeValue(null, "delay");

				if ((key != null) && (className != null)) {
					Logger.warn("ABaseApplication", "registerModule module key:"
							+ key + " className: " + className);
					ModuleDescriptor desc = new ModuleDescriptor(key, className);
					if (!TextUtil.isEmpty(deps)) {
						String[] depsArr = deps.split(",");
						for (String depKey : depsArr) {
							desc.addDependency(depKey);
						}
					}

					// Only the exact value "true" turns preload on; a missing attribute or any
					// other value leaves it off.
					if ("true".equals(delayInit))
						desc.setPreload(true);
					else {
						desc.setPreload(false);
					}
					moduleManager.registerModule(key, desc);
				} else {
					// Entries without both a key and a name are skipped. Logger's methods have
					// empty bodies, so this warning is not emitted.
					Logger.warn("ABaseApplication",
							"unenabled init module key:" + key + " className: "
									+ className);
				}
			}
		}

		parser.close();
	}

	public abstract F getAppComponents();

	public abstract E getExtraFeatures();

	public abstract C getAppEnvironment();

	protected abstract B createInstanceProvider();

	protected void onPreInit() {
	}

	protected void onLowMemoryExtra() {
	}

	/**
	 * Returns instanceProvider's module manager. In AppInstanceProvider that is one cached
	 * instance, so every caller shares it.
	 */
	protected ModuleManager createModuleManager() {
		return instanceProvider.getModuleManager();
	}

	public FileStore getDataManager() {
		return instanceProvider.getDataManager();
	}

	/**
	 * A throwaway WebView clears the cache shared by all WebViews, including disk files (the true
	 * argument). Failures are ignored.
	 */
	protected void clearWebViewCache() {
		try {
			WebView webView = new WebView(this);
			webView.clearCache(true);
			webView.destroy();
		} catch (Exception ignored) {
		}
	}

	public void updateNetworkState() {
		try {
			NetworkUtil.updateNetworkState(null, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isInitialized() {
		return initialized;
	}

	public String getStoragePath() {
		return getStorageManager().getRootPathName();
	}

	public String getImageDir() {
		return getStoragePath() + File.separator + "image";
	}

	public long getImageCacheSize() {
		return 52428800L;
	}

	public void postEmptyMessage(int messageId) {
		if (dispatcher != null) {
			dispatcher.sendEmptyMessage(messageId);
		}
	}

	public void setAppContext(Context appContext) {
		this.appContext = appContext;
	}

	protected abstract void onPreHandleMessage(Message paramMessage);

	/**
	 * Needs initCore to have run, because dispatcher is used here without a null check.
	 */
	public void addMessageListener(MessageListener listener) {
		dispatcher.addListener(listener);
	}

	/**
	 * Example: lastInitTime 1000, now 61000 and getMaxContextReinit 60000 give 60000 >= 60000, so
	 * modules are released and true is returned.
	 */
	public boolean initLongLive(boolean force) {
		boolean doInit = true;
		long currentTimestamp = System.currentTimeMillis();
		Logger.info("ABaseApplication",
				"check(init) fo long live lastUpdate: " + lastInitTime
						+ "  currentTimestamp: " + currentTimestamp);
		if ((force)
				|| (currentTimestamp - lastInitTime >= getAppComponents()
						.getMaxContextReinit())) {
			Logger.info("ABaseApplication", "do init for long live");
			// The timestamp is reset before the release work, so a call soon after returns false
			// even if this pass throws partway.
			lastInitTime = currentTimestamp;
			for (Map.Entry<String, AModule> moduleEntry : createModuleManager()
					.getLoadedModules().entrySet()) {
				// Each module has its own catch, so one failing onRelease does not stop the rest.
				try {
					moduleEntry.getValue().onRelease();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			getExtraFeatures().execute();
			clearWebViewCache();
		} else {
			doInit = false;
		}
		return doInit;
	}

	public AModule getModule(String key)

	{
		return createModuleManager().getModule(key);
	}

	protected abstract void onPostHandleMessage(Message paramMessage);

	public void removeMessageListener(MessageListener listener) {
		dispatcher.removeListener(listener);
	}

	public void sendMessage(Message message) {
		if (dispatcher != null)
			dispatcher.sendMessage(message);
	}

	public ContextConfig getStorageManager() {
		return instanceProvider.getStorageManager();
	}

	public void onCreate() {
		super.onCreate();
		try {
			instance = this;
			onPreInit();
			initCore();
			onInit();
			// Reached only when every init step succeeded. NetworkUtil.createHttpClient reads this
			// flag before it sets a proxy.
			initialized = true;
		} catch (Exception e) {
			initialized = false;
			e.printStackTrace();
		}
	}

	public final void onLowMemory() {
		super.onLowMemory();
		// The WebView cache is cleared only while the app is not in the foreground; the subclass
		// hook always runs.
		if (!getAppEnvironment().isAppInForeground()) {
			clearWebViewCache();
		}
		onLowMemoryExtra();
	}

	protected void initCore() throws PackageManager.NameNotFoundException,
			IOException, XmlPullParserException {
		lastInitTime = System.currentTimeMillis();
		// Must come first, because the storage, data and module-manager getters, and so
		// registerModules, all go through instanceProvider.
		instanceProvider = createInstanceProvider();
		loadConfig();
		updateNetworkState();
		setupEnvironment();
		// Bound to the main looper, so listeners are called on the UI thread.
		dispatcher = new MessageDispatcher(this, getMainLooper());
		getAlarmManager();
		registerModules(createModuleManager());
	}

	protected abstract void loadConfig()
			throws PackageManager.NameNotFoundException;

	protected void onInit() {
	}

	protected AlarmManager getAlarmManager() {
		return (AlarmManager) getSystemService("alarm");
	}

	protected abstract void setupEnvironment();

	public abstract int getModuleXmlResId();
}
