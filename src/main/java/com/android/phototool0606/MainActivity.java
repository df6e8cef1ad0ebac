/*
 * Shows an ad dialog at start when AdTimes allows it, and on the first Back press shows an exit ad
 * instead of leaving; any later Back press leaves normally.
 */
package com.android.phototool0606;

import android.app.Activity;
import android.os.Bundle;

import com.valneno.sdkoffer.QMExitListener;
import com.valneno.sdkoffer.QuMiConnect;
import com.valneno.sdkoffer.QumiExitAd;

public class MainActivity extends Activity implements QMExitListener {

	private boolean exitAdShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (AdTimes.arriveTime()) {
			QuMiConnect.showdialog(this);
		}
	}

	@Override
	public void onBackPressed() {
		if (!exitAdShown && AdTimes.arriveTime()) {
			// Set before the ad is shown so that the next Back press finishes the activity.
			exitAdShown = true;
			new QumiExitAd(this).showAd(this, this);
		} else {
			super.onBackPressed();
		}
	}
}
