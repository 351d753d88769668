/*
 * Runtime-retained javax.inject scope annotation placed on FragmentComponent; bindings marked with
 * it live once per component instance.
 */
package com.iot.curtainbot.dagger2.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
