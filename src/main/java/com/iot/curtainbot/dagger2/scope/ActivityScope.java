/*
 * Runtime-retained javax.inject scope annotation; Dagger keeps one instance of each binding marked
 * with it per component.
 */
package com.iot.curtainbot.dagger2.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
