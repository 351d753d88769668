/*
 * Empty Dagger module; having no methods, it adds no bindings to any component.
 */
package com.lormetia.curtain.dagger2.module;

import dagger.Module;

@Module
public class ActivityModule {
}
