/*
 * Declares the fragment-level injection entry point under @FragmentScope, reading application
 * objects from ApplicationComponent; DaggerFragmentComponent implements it.
 */
package com.lormetia.curtain.dagger2.component;

import com.lormetia.curtain.dagger2.module.FragmentModule;
import com.lormetia.curtain.dagger2.scope.FragmentScope;
import com.lormetia.curtain.feature.family.FamilyFragment;

import dagger.Component;

/**
 * holds @FragmentScope
 * @Objects fragment UI
 */
@FragmentScope
@Component(dependencies = ApplicationComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {
    void inject(FamilyFragment fragment);

}
