/*
 * Keeps the start dialog in a static field so canceldialog can close it later; showdialog replaces
 * any earlier reference without closing that dialog.
 */
package com.valneno.sdkoffer;

import android.content.Context;

public class QuMiConnect {

	public static String displayAdURLParams;

	/**
	 * Cleared by QumiExitAd.showAd when the picture to show is not cached yet.
	 */
	public static boolean popReady;

	private static QuMiDialog dialog;

	public static void showdialog(Context context) {
		dialog = new QuMiDialog(context);
		dialog.show();
	}

	public static void canceldialog() {
		if (dialog != null) {
			dialog.cancel();
		}
	}
}
