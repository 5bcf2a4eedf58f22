/*
 * View type for SplashSyncPresenter; it adds nothing to LoginView.
 */
package com.galteno.ui.startup;

import com.galteno.mvp.LoginView;

interface SplashView extends LoginView {

}
