/*
 * Signs the user out through BlabService when the network is up and a view is attached. logout
 * shows loading, calls the logout endpoint on subscribeScheduler and delivers the results on
 * observeScheduler. Only a successful reply stops LiveAppService and hands the reply to the view;
 * an error goes to showError.
 */
package com.galteno.ui.userprofile;

import android.content.Context;
import android.content.Intent;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.chat.service.LiveAppService;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.utils.NetworkUtils;

import rx.Scheduler;

public class LogoutPresenter extends ViewHolder<SimpleResponseView>{

	AppPreferences profileStore;
	public Scheduler observeScheduler;
	public Scheduler subscribeScheduler;
	BlabService apiService;

	public void logout(Context context) {
		// With no network or no view, logout returns without calling the endpoint and shows no
		// loading state.
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			if (hasView()) getView().showLoading();

				apiService.logout()
						.observeOn(observeScheduler)
						.subscribeOn(subscribeScheduler)
						.subscribe(new rx.Subscriber<ResponseSimpleModel>() {
							@Override
							public void onCompleted() {
								if (hasView())
									getView().hideLoading();
							}

							@Override
							public void onNext(ResponseSimpleModel responseLogout) {
								if (hasView()) {
									getView().hideLoading();
									// The service is stopped through the Context passed to logout,
									// which the subscriber holds until the reply arrives.
									context.stopService(new Intent(context, LiveAppService.class));
									getView().showSimpleResponse(responseLogout);
								}
							}

							@Override
							public void onError(Throwable e) {
								if (hasView())
									getView().showError(e);
							}
						});

		}
	}
}
