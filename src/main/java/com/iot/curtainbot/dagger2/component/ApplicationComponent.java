/*
 * Exposes the Application, DataManager and DatabaseHelper provided by ApplicationModule. A
 * component that lists this one as a dependency, such as ActivityComponent, can reach only these
 * three, and DaggerActivityComponent calls only dataManager().
 */
package com.iot.curtainbot.dagger2.component;

import android.app.Application;

import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.local.DatabaseHelper;
import com.lormetia.curtain.dagger2.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    Application application();
    DataManager dataManager();
    DatabaseHelper databaseHelper();
}
