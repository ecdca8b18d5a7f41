/*
 * Wraps one AppSettings instance.
 */
package app.services;

import app.settings.AppSettings;

public final class ServiceContainer   {

    /**
     * Shared container, created once at class load with a new AppSettings.
     */
    public static final ServiceContainer DEFAULT = new ServiceContainer(new AppSettings());
   
    public final AppSettings service;

    public ServiceContainer(AppSettings service)   {
        this.service = service;
    }
}
