/*
 * Fills a KeyboardBasePagerAdapter's six page fields from providers handed in at construction.
 * injectMembers first passes the instance to the supertype injector, then calls get() once per
 * provider and assigns the result. Whether the fields receive new or shared objects therefore
 * depends entirely on the providers. In DaggerKeyboardComponent they are cached per component, and
 * each presenter's factory draws on the same cached view provider that fills the matching view
 * field.
 */
package com.galteno.ui.keyboard.ime.viewPager;

import android.support.v4.view.PagerAdapter;

import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabPresenter;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabView;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryPresenter;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryView;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchPresenter;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyboardBasePagerAdapter_MembersInjector implements MembersInjector<KeyboardBasePagerAdapter> {
  /**
   * Receives the instance before any field is set; DaggerKeyboardComponent passes a no-op one for
   * PagerAdapter.
   */
  private final MembersInjector<PagerAdapter> supertypeInjector;
  private final Provider<KeyboardPrimaryView> keyboardPrimaryViewProvider;
  private final Provider<KeyboardPrimaryPresenter> keyboardPrimaryPresenterProvider;
  private final Provider<KeyboardSearchView> keyboardSearchViewProvider;
  private final Provider<KeyboardSearchPresenter> keyboardSearchPresenterProvider;
  private final Provider<KeyboardBlabView> keyboardBlabViewProvider;
  private final Provider<KeyboardBlabPresenter> keyboardBlabPresenterProvider;

  public KeyboardBasePagerAdapter_MembersInjector(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<KeyboardPrimaryView> keyboardPrimaryViewProvider,
      Provider<KeyboardPrimaryPresenter> keyboardPrimaryPresenterProvider,
      Provider<KeyboardSearchView> keyboardSearchViewProvider,
      Provider<KeyboardSearchPresenter> keyboardSearchPresenterProvider,
      Provider<KeyboardBlabView> keyboardBlabViewProvider,
      Provider<KeyboardBlabPresenter> keyboardBlabPresenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert keyboardPrimaryViewProvider != null;
    this.keyboardPrimaryViewProvider = keyboardPrimaryViewProvider;
    assert keyboardPrimaryPresenterProvider != null;
    this.keyboardPrimaryPresenterProvider = keyboardPrimaryPresenterProvider;
    assert keyboardSearchViewProvider != null;
    this.keyboardSearchViewProvider = keyboardSearchViewProvider;
    assert keyboardSearchPresenterProvider != null;
    this.keyboardSearchPresenterProvider = keyboardSearchPresenterProvider;
    assert keyboardBlabViewProvider != null;
    this.keyboardBlabViewProvider = keyboardBlabViewProvider;
    assert keyboardBlabPresenterProvider != null;
    this.keyboardBlabPresenterProvider = keyboardBlabPresenterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: the supertype injector, then
   * view and presenter providers for primary, search and blab in turn.
   */
  public static MembersInjector<KeyboardBasePagerAdapter> create(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<KeyboardPrimaryView> keyboardPrimaryViewProvider,
      Provider<KeyboardPrimaryPresenter> keyboardPrimaryPresenterProvider,
      Provider<KeyboardSearchView> keyboardSearchViewProvider,
      Provider<KeyboardSearchPresenter> keyboardSearchPresenterProvider,
      Provider<KeyboardBlabView> keyboardBlabViewProvider,
      Provider<KeyboardBlabPresenter> keyboardBlabPresenterProvider) {
    return new KeyboardBasePagerAdapter_MembersInjector(
        supertypeInjector, keyboardPrimaryViewProvider, keyboardPrimaryPresenterProvider, keyboardSearchViewProvider, keyboardSearchPresenterProvider, keyboardBlabViewProvider, keyboardBlabPresenterProvider);
  }

  @Override
  public void injectMembers(KeyboardBasePagerAdapter instance) {
    // A null adapter fails fast here, before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each field is overwritten unconditionally, even when it already holds a value.
    // KeyboardBasePagerAdapter saves its old pairs beforehand to undo this for pages other than
    // the one being built.
    instance.primaryView = keyboardPrimaryViewProvider.get();
    instance.primaryPresenter = keyboardPrimaryPresenterProvider.get();
    instance.keyboardSearchView = keyboardSearchViewProvider.get();
    instance.searchPresenter = keyboardSearchPresenterProvider.get();
    instance.blabView = keyboardBlabViewProvider.get();
    instance.blabPresenter = keyboardBlabPresenterProvider.get();
  }
}
