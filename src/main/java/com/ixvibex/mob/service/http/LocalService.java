/*
 * Keeps the application, an upload service and the application's AppEnvironment as protected
 * fields for subclasses; the environment is fetched once, in the constructor.
 */
package com.ixvibex.mob.service.http;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.AppEnvironment;
import com.ixvibex.mob.service.ILocalService;

public class LocalService implements ILocalService {

    protected HttpUploadService service;
    protected ABaseApplication application;
    protected AppEnvironment config;


    public LocalService(ABaseApplication application, HttpUploadService service) {
        this.service = service;
        this.application = application;
        this.config = application.getAppEnvironment();
    }


}
