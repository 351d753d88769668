/*
 * Declares the fragment-scoped injector, which takes its dependencies from ApplicationComponent;
 * each inject overload fills the members of the fragment it is given.
 */
package com.iot.curtainbot.dagger2.component;

import com.iot.curtainbot.dagger2.module.FragmentModule;
import com.iot.curtainbot.dagger2.scope.FragmentScope;
import com.lormetia.curtain.feature.family.FamilyFragment;
import com.iot.curtainbot.feature.user.UserFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FragmentModule.class,
        dependencies = ApplicationComponent.class)
public interface FragmentComponent {
    void inject(FamilyFragment fragment);

    void inject(UserFragment fragment);
}
