/*
 * Builds a fragment injector that gives each supported fragment a newly built presenter. A caller
 * gets a Builder, must set an ApplicationComponent, then calls build. The component keeps that
 * ApplicationComponent and asks it for the DataManager every time a presenter is made. Each inject
 * call builds a new FamilyPresenter or UserPresenter and stores it in the fragment through
 * BaseFragment_MembersInjector, so no presenter is reused between injections.
 */
package com.iot.curtainbot.dagger2.component;

import com.lormetia.curtain.base.BaseFragment_MembersInjector;
import com.iot.curtainbot.dagger2.module.FragmentModule;
import com.lormetia.curtain.feature.family.FamilyFragment;
import com.lormetia.curtain.feature.family.FamilyPresenter;
import com.iot.curtainbot.feature.user.UserFragment;
import com.iot.curtainbot.feature.user.UserPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * The only dependency, copied from the Builder in initialize; it is non-null because build
     * rejects an unset value.
     */
    private ApplicationComponent applicationComponent;

    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private FamilyPresenter getFamilyPresenter() {
        // Builds a new presenter on every call; if the application component returns a null
        // DataManager, checkNotNull throws a NullPointerException with this message instead of
        // passing null on.
        return new FamilyPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private UserPresenter getUserPresenter() {
        return new UserPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Runs once from the constructor, so the component never sees later changes made to the
        // same Builder.
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public void inject(FamilyFragment fragment) {
        injectFamilyFragment(fragment);
    }

    @Override
    public void inject(UserFragment fragment) {
        injectUserFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private FamilyFragment injectFamilyFragment(FamilyFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getFamilyPresenter());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private UserFragment injectUserFragment(UserFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getUserPresenter());
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public FragmentComponent build() {
            // Fails fast with IllegalStateException when applicationComponent was never supplied,
            // since every presenter needs its DataManager from it.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        @Deprecated
        @SuppressWarnings("unused")
        public Builder fragmentModule(FragmentModule fragmentModule) {
            // The module is only null-checked and never stored, so calling this has no effect
            // beyond rejecting null.
            Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(
                ApplicationComponent applicationComponent) {
            // Rejects null at once with a NullPointerException; calling this again replaces the
            // earlier value.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
