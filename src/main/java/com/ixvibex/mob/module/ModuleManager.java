/*
 * Keeps a map from module key to either a ModuleDescriptor or, once loaded, the created AModule,
 * guarded by a read-write lock. registerModule stores a descriptor, and getModule returns a cached
 * module under the read lock or switches to the write lock to build it. Loading first loads each
 * dependency key, then instantiates the class reflectively, runs init and replaces the descriptor
 * with the instance.
 */
package com.ixvibex.mob.module;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ModuleManager {
	private Map<String, Object> modules = new HashMap<String, Object>();
	private ReadWriteLock lock = new ReentrantReadWriteLock(false);
	private ABaseApplication application;

	public ModuleManager(ABaseApplication application) {
		this.application = application;
	}

	private AModule createModule(ABaseApplication application, String key,
			String className) throws ClassNotFoundException,
			IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		Logger.warn("bulid module: ", " key: " + key + " className:" + className);
		Class<?> cientep = Class.forName(className);
		// The module class needs a public constructor taking (ABaseApplication, String), and the
		// key becomes its moduleMark.
		Constructor<?> cons = cientep.getConstructor(ABaseApplication.class,String.class);
		AModule module = (AModule) (cons.newInstance(application, key));
		module.init();
		return module;
	}

	/**
	 * Must run with the write lock held. Dependencies load depth-first before the module itself:
	 * if A lists B, loading A creates and caches B first. Unknown keys return null, and
	 * construction errors propagate to the caller.
	 */
	private AModule loadModule(String key) throws ClassNotFoundException,
			IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		Object obj = modules.get(key);
		if (obj != null) {
			if (obj instanceof AModule)
				return (AModule) obj;
			else if (obj instanceof ModuleDescriptor) {
				ModuleDescriptor desc = (ModuleDescriptor) obj;
				for (String module : desc.getDependencies()) {
					loadModule(module);
				}
				Logger.warn("ModuleManager", "loadModule moduleMark: " + key);
				AModule cacheObj = createModule(application, key,
						desc.getClassName());
				if (cacheObj != null) {
					modules.put(key, cacheObj);
				}
				return cacheObj;
			}
		}
		return null;

	}

	public AModule getModule(String key) {
		lock.readLock().lock();
		AModule cacheObj = null;
		try {
			Object obj = modules.get(key);
			if (obj != null) {
				if (obj instanceof AModule)
					cacheObj = (AModule) obj;
				else if (obj instanceof ModuleDescriptor) {
					// upgrade to the write lock to load the module and its dependencies
					lock.readLock().unlock();
					lock.writeLock().lock();
					try {
						// loadModule re-reads the map, so a module built by another thread after
						// the read lock is released and before the write lock is taken comes back
						// from the cache.
						cacheObj = loadModule(key);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Taking the read lock before releasing the write lock keeps the read
						// unlock in the outer finally balanced.
						lock.readLock().lock();
						lock.writeLock().unlock();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lock.readLock().unlock();
		}
		Logger.warn("ModuleManager", "getModule moduleMark: " + key
				+ " Cache exist: " + (cacheObj != null));
		return cacheObj;
	}
	
	public Map<String, AModule> getLoadedModules() {
		Map<String, AModule> descs = new HashMap<String, AModule>();
		for (Entry<String, Object> entry : modules.entrySet()) {
			if(entry.getValue() instanceof AModule){
				descs.put(entry.getKey(), (AModule)entry.getValue());
			}
		}
		return descs;
	}

	public void registerModule(final String key, ModuleDescriptor desc) {
		lock.writeLock().lock();
		try {
			Logger.warn("ModuleManager", "registeCahce key:" + key
					+ " className: " + desc.getClassName());
			modules.put(key, desc);
			if (!desc.getPreload()) {
				application.getModule(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lock.writeLock().unlock();
		}
	}

}
