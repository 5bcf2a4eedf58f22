/*
 * Shows a short Toast through a static helper; the protected constructor limits creation to
 * subclasses and the package.
 */
package com.galteno.chat.toast;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

public class ToastDialog extends Dialog {

	public static void showToast( Context context,  String toastMessage) {
		Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
	}

	protected ToastDialog() {
		super(null);
	}
	
}
