/*
 * Builds the application's dependency component through an ApplicationComponentManager. On the
 * first onCreate it copies the app service and two login plugins from that component into fields
 * of App, before BaseApplication's onCreate runs.
 */
package com.galdador.wjlltaqbf;

import factory.ComponentFactory;

import com.hftn.base.base.BaseApplication;
import com.hftn.commonbase.plugin.login.LoginPlugin;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.resource.ApplicationComponent;

import java.util.Optional;

import app.services.AppService;

import component.ComponentHolder;

public abstract class Hilt_App extends BaseApplication
    implements ComponentHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentFactory(16, this));

  /**
   * Set to true before injection starts, so a repeated onCreate skips the field assignments.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject the application's dependencies once, before the base onCreate runs.
    if (!injected) {
      injected = true;
      ApplicationComponent appComponent = (ApplicationComponent) componentManager.generatedComponent();
      App app = (App) this;
      ApplicationComponent impl_appComponentImpl = appComponent;
      app.appService = (AppService) impl_appComponentImpl.appServiceProvider.get();
      // Optional.of throws NullPointerException if the provider returns null.
      app.firstLoginPlugin = Optional.of((LoginPlugin) impl_appComponentImpl.firstLoginPluginProvider.get());
      app.secondLoginPlugin = Optional.of((LoginPlugin) impl_appComponentImpl.secondLoginPluginProvider.get());
    }
    super.onCreate();
  }
}
