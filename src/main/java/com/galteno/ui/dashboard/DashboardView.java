/*
 * The dashboard's view contract is exactly LoginView's methods, with none added.
 */
package com.galteno.ui.dashboard;

import com.galteno.mvp.LoginView;

public interface DashboardView extends LoginView {

}
