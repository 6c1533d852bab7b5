/*
 * Holds how a module is registered: the class to instantiate reflectively, the keys of the modules
 * it depends on, and a preload flag that defaults to false.
 */
package com.ixvibex.mob.module;

import java.util.ArrayList;

public class ModuleDescriptor {
	private boolean preload;
	private ArrayList<String> dependencies = new ArrayList<String>();
	private String key;
	private String className;

	public ModuleDescriptor(final String key, final String className) {
		this.key = key;
		this.className = className;
	}

	/**
	 * Returns the live list, so callers that add to it change this descriptor.
	 */
	public ArrayList<String> getDependencies() {
		return dependencies;
	}

	public void addDependency(String dependency) {
		this.dependencies.add(dependency);
	}

	public void setPreload(boolean preload) {
		this.preload = preload;
	}

	public String getClassName() {
		return className;
	}

	public boolean getPreload() {
		return preload;
	}
}
