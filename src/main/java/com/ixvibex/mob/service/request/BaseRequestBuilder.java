/*
 * Empty abstract base that marks request builders as ServiceMarker types.
 */
package com.ixvibex.mob.service.request;

import com.ixvibex.mob.service.ServiceMarker;

public abstract class BaseRequestBuilder implements ServiceMarker {
}
