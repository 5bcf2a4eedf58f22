/*
 * Fills the injected fields of a SearchPostFragmet. It holds one injector for the BaseFragment
 * part and one Provider per field. injectMembers runs the base injection first, then asks each
 * provider for the presenter, the scroll listener and the adapter. create is a static entry point
 * that builds this injector from the same four dependencies.
 */
package com.galteno.ui.search;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.galteno.core.BaseFragment;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.ui.search.adapter.AdapterSearchPost;
import com.galteno.ui.search.presenter.SearchBroadcastsPresenter;

public final class SearchPostFragmetFactory implements MembersInjector<SearchPostFragmet> {
    private final MembersInjector<BaseFragment> membersInjector;

    private final Provider<SearchBroadcastsPresenter> presenterProvider;

    private final Provider<EndlessScrollListener2> scrollListenerProvider;

    private final Provider<AdapterSearchPost> adapterProvider;

    public SearchPostFragmetFactory(
            MembersInjector<BaseFragment> membersInjector,
            Provider<SearchBroadcastsPresenter> presenterProvider,
            Provider<EndlessScrollListener2> scrollListenerProvider,
            Provider<AdapterSearchPost> adapterProvider) {
        // These asserts reject null dependencies only when assertions are enabled at run time;
        // otherwise the references are stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert scrollListenerProvider != null;
        this.scrollListenerProvider = scrollListenerProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(SearchPostFragmet instance) {
        // A null fragment fails at once, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected before this class's own fields, following the inheritance
        // order.
        membersInjector.injectMembers(instance);
        // Each field gets whatever its provider's get() returns, so whether instances are shared
        // depends on how that provider is set up.
        instance.presenter = presenterProvider.get();
        instance.scrollListener = scrollListenerProvider.get();
        instance.adapter = adapterProvider.get();
    }

    public static MembersInjector<SearchPostFragmet> create(
            MembersInjector<BaseFragment> membersInjector,
            Provider<SearchBroadcastsPresenter> presenterProvider,
            Provider<EndlessScrollListener2> scrollListenerProvider,
            Provider<AdapterSearchPost> adapterProvider) {
        return new SearchPostFragmetFactory(
                membersInjector, presenterProvider, scrollListenerProvider, adapterProvider);
    }
}
