/*
 * Empty interface that declares no methods.
 */
package com.ixvibex.mob.service;

public interface ServiceMarker {
}
