/*
 * Exposes the application-wide singletons (the Application, DataManager and DatabaseHelper) that
 * ActivityComponent and FragmentComponent read through these provision methods.
 */
package com.lormetia.curtain.dagger2.component;

import android.app.Application;

import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.local.DatabaseHelper;
import com.lormetia.curtain.dagger2.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * holds @singleton
 * @Objects application, dataManager,databaseHelper
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    Application application();

    DataManager dataManager();
    DatabaseHelper databaseHelper();
}
