/*
 * Empty abstract type that NoopWrapper extends.
 */
package com.ixvibex.mob.task;

public abstract class WrapperBase {
	
}
