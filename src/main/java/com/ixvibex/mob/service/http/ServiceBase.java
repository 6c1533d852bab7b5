package com.ixvibex.mob.service.http;

import com.ixvibex.mob.service.ServiceMarker;

/**
 * This type has no members. Subclasses gain only the ServiceMarker type from it.
 */
public abstract class ServiceBase implements ServiceMarker {
}
