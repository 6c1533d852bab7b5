/*
 * WrapperBase subclass whose execute method does nothing at all.
 */
package com.ixvibex.mob.task;

public class NoopWrapper extends WrapperBase {

	public void execute() {
	}
	
}
