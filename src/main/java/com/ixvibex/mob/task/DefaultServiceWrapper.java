/*
 * Concrete ServiceWrapper that adds nothing, so the abstract base can be created directly.
 */
package com.ixvibex.mob.task;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.service.IService;

public class DefaultServiceWrapper extends ServiceWrapper {
	
	public DefaultServiceWrapper(ABaseApplication application, IService service) {
		super(application, service);
	}

}
