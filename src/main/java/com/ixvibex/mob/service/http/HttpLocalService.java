/*
 * Adds nothing to LocalService; it only passes the application and upload service on to the parent
 * constructor.
 */
package com.ixvibex.mob.service.http;

import com.ixvibex.mob.ABaseApplication;

public class HttpLocalService extends LocalService {

    public HttpLocalService(ABaseApplication application, HttpUploadService service) {
        super(application, service);
    }

}
