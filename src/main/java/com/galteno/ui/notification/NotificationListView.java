/*
 * View contract for the notification list. It adds a callback for displaying a fetched
 * notifications response.
 */
package com.galteno.ui.notification;

import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.mvp.LoginView;

interface NotificationListView extends LoginView {

    void showNotifications(ResponseGetNotifications response);
}
