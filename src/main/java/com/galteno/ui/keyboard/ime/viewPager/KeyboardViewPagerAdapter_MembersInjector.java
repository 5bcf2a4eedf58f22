/*
 * Fills a KeyboardViewPagerAdapter's view and presenter fields from two providers, after first
 * passing the instance to a supertype injector. The constructor's asserts check the arguments only
 * when Java assertions are enabled.
 */
package com.galteno.ui.keyboard.ime.viewPager;

import android.support.v4.view.PagerAdapter;

import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesPresenter;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyboardViewPagerAdapter_MembersInjector implements MembersInjector<KeyboardViewPagerAdapter> {
  private final MembersInjector<PagerAdapter> supertypeInjector;
  private final Provider<SubcategoriesView> viewProvider;
  private final Provider<SubcategoriesPresenter> presenterProvider;

  public KeyboardViewPagerAdapter_MembersInjector(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<SubcategoriesView> viewProvider,
      Provider<SubcategoriesPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KeyboardViewPagerAdapter> create(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<SubcategoriesView> viewProvider,
      Provider<SubcategoriesPresenter> presenterProvider) {
    return new KeyboardViewPagerAdapter_MembersInjector(supertypeInjector, viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KeyboardViewPagerAdapter instance) {
    // A null instance throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Both fields are overwritten on each call. The adapter builds a new component for every page,
    // so these get() calls run against that page's own providers.
    instance.subcategoriesView = viewProvider.get();
    instance.subcategoriesPresenter = presenterProvider.get();
  }
}
