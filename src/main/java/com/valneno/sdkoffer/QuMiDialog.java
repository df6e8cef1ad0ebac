/*
 * A Dialog whose one-argument constructor adds a 480 by 75 pixel view drawn with the backto
 * drawable, and a tap on that view calls QuMiConnect.canceldialog(). The theme and cancelable
 * constructors only call the superclass and log, so they add no such view.
 */
package com.valneno.sdkoffer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.phototool0606.R;

public class QuMiDialog extends Dialog
{
	
	public QuMiDialog(Context context)
	{   
		super(context);
		
		Log.i("MprivateDialog", "1");
		
		adView = new View(context);
		adView.setBackgroundResource(R.drawable.backto);
		
		adView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Log.i("5555","33333333333");	
				QuMiConnect.canceldialog();
			}
		});
		
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(480,75);
		
		addContentView(adView,layoutParams);
		
	}
	
	public QuMiDialog(Context context, int theme) {
		super(context, theme);
		Log.i("MprivateDialog", "2");
	}

	public QuMiDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		Log.i("MprivateDialog", "3");
	}
	
	
	/**
	 * Set only by the one-argument constructor and stays null after the other two.
	 */
	private View adView;
	
}
