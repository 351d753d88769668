/*
 * Implements FragmentComponent for the FamilyFragment screen: inject builds a new FamilyPresenter
 * from the application component's DataManager and hands it to the fragment through
 * BaseFragment_MembersInjector. The Builder requires an ApplicationComponent before build(), and
 * FragmentModule is accepted but unused.
 */
package com.lormetia.curtain.dagger2.component;

import com.lormetia.curtain.base.BaseFragment_MembersInjector;
import com.lormetia.curtain.dagger2.module.FragmentModule;
import com.lormetia.curtain.feature.family.FamilyFragment;
import com.lormetia.curtain.feature.family.FamilyPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerFragmentComponent implements FragmentComponent {
  private ApplicationComponent applicationComponent;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new presenter on every call; a null DataManager raises NullPointerException
   * instead of reaching the presenter.
   */
  private FamilyPresenter getFamilyPresenter() {
    return new FamilyPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(FamilyFragment fragment) {
    injectFamilyFragment(fragment);
  }

  private FamilyFragment injectFamilyFragment(FamilyFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, getFamilyPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when applicationComponent(...) was never called on this
     * builder.
     */
    public FragmentComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null with a NullPointerException but otherwise leaves the builder unchanged.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
