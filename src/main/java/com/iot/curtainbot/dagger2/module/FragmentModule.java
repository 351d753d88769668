/*
 * Empty Dagger module listed by FragmentComponent; it adds no bindings.
 */
package com.iot.curtainbot.dagger2.module;

import dagger.Module;

@Module
public class FragmentModule {
}
