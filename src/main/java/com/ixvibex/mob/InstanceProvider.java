/*
 * Lazily creates one object per key of class name plus parameter, keeps it, and leaves
 * construction to subclasses through createInstance.
 */
package com.ixvibex.mob;

import java.util.concurrent.ConcurrentHashMap;

public abstract class InstanceProvider {
	/**
	 * Static, so every provider in the process shares it; the concurrency level is 1.
	 */
	protected static final ConcurrentHashMap<String, Object> instanceCache = new ConcurrentHashMap(
			200, 0.75F, 1);
	protected ABaseApplication application;

	public InstanceProvider(ABaseApplication application) {
		this.application = application;
	}

	protected <T> T getInstance(Class<T> clazz) {
		return getOrCreateInstance(clazz, "");
	}

	protected abstract <T> T createInstance(Class<T> paramClass,
			String paramString);

	protected <T> T getOrCreateInstance(Class<T> clazz, String param) {
		String key = clazz.getName() + param;
		Object o = instanceCache.get(key);
		if (o == null) {
			// Double-checked: the second lookup, under the class lock, stops two threads from
			// creating the same instance.
			synchronized (clazz) {
				o = instanceCache.get(key);
				if (o == null) {
					o = createInstance(clazz, param);
					instanceCache.put(key, o);
				}
			}
		}
		return (T) o;
	}
}
