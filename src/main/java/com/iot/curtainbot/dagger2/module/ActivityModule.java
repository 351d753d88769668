/*
 * Empty Dagger module; it adds no bindings to any component that lists it.
 */
package com.iot.curtainbot.dagger2.module;

import dagger.Module;

@Module
public class ActivityModule {
}
