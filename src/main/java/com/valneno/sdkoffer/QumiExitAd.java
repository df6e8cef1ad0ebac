/*
 * Builds a pop-up image ad and shows it inside an AlertDialog. The constructor picks a storage
 * root: the SD card when it is mounted, otherwise the app files directory. showAd reads a cached
 * JSON array of ads and a stored position, then chooses the entry whose picture_url to show. It
 * loads that image from a /qumi/ file and schedules background downloads of the next two entries,
 * and of the chosen one if it is not on disk. Finally it posts the dialog's show to mHandler and
 * stores the position after the shown entry for the next call.
 */
package com.valneno.sdkoffer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.phototool0606.R;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QumiExitAd extends Dialog {
	
	/**
	 * 用于保存图片
	 */
	private static  String TEMP_STORGE_PATH_DIR = "/qumi/";
	

	
	
    /**
     * Built with the dialog, so it is bound to the constructing thread's Looper; mUpdateResults
     * posted to it runs on that thread.
     */
    Handler mHandler = new Handler();
	
	/**
	 * The dialog that is actually shown: the AlertDialog built in showAd, not this Dialog itself.
	 */
	private Dialog alertDialog;

	
	
	private Context mctx;
	


	

	private RelativeLayout container;
	
	
	
private ImageView   mimage1;

private Button btn1;
private Button btn2;
private Button btn3;



private String filesavepath = "";
/**
 * Overwritten by each getBitmapFromLocal call with TEMP_STORGE_PATH_DIR plus the image file name.
 */
private String TEMP_STORGE_PATH_FILE =null;
	
	/**
	 * Static, so each new instance overwrites it with QuMiConnect.displayAdURLParams for all
	 * instances.
	 */
	private static String popUpAdURLParams;

	public QumiExitAd(Context context) {
		super(context);
		mctx = context;
		container = new RelativeLayout(mctx);
		mimage1 = new ImageView(mctx);
		btn1 = new Button(mctx);
		btn2 = new Button(mctx);
		btn3 = new Button(mctx);
		popUpAdURLParams = QuMiConnect.displayAdURLParams;
		


		// use the SD card path if it is mounted, otherwise the internal files dir
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			filesavepath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}
		else{
			filesavepath = mctx.getFilesDir().getPath();
		}

	}
	
	
	public  void showAd(Context context, QMExitListener exitListener) {
		
		mctx = context;
		
		if(container != null)
		{
			container.removeAllViews();
			
			container = new RelativeLayout(mctx);
		}
		else
		{
			container = new RelativeLayout(mctx);
		}
		

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		DisplayMetrics dm = mctx.getResources().getDisplayMetrics();
		
		int screenWidth = dm.widthPixels; // 屏幕宽度
		
		int screenHeight = dm.heightPixels; // 屏幕高度
		
		/*
		 * 如果是横屏的话，就把宽度和高度颠倒一下
		 */
		if (screenWidth > screenHeight) {
			int temp = screenWidth;
			screenWidth = screenHeight;
			screenHeight = temp;
		}	
				
		new RelativeLayout.LayoutParams(screenWidth * 7 / 10, screenHeight * 7 / 10);
		
		RelativeLayout.LayoutParams imageSize = new RelativeLayout.LayoutParams(
				
				400, 400);
				RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
						(ViewGroup.MarginLayoutParams) imageSize);
				imageParams.addRule(RelativeLayout.CENTER_IN_PARENT,
						RelativeLayout.TRUE);
				
				
				// When no ad array is cached, this backto image is the one added to container;
				// otherwise a new ImageView replaces mimage1.
				mimage1.setImageResource(R.drawable.backto);
				
				

	String image_url = null;
	
	


	
	SA arrayCache = new SA(mctx,"qupoptuarray");
	String arrayJson = arrayCache.getValue("previousarr");
	
	SA indexCache = new SA(mctx, "qupoptu");
	int previous = indexCache.getInt("previous");

	int toshownum = 0;
	
	if(arrayJson!=null)
	{
		try {
			JSONArray adArray = new JSONArray(arrayJson);
			
			// Wraps an index that has run past the end once: a length of 3 and a stored 4 give 1.
			if(previous>=adArray.length())
			{
				previous = previous - adArray.length();
			}
			
			// The result is used as an index into adArray, and a result of -1 falls back to
			// previous below.
			toshownum = Qmmt.getptoshownum(mctx,adArray,previous);
			
			
			// Each later search starts one past the previous result, and these two images are
			// fetched ahead of time after 1 and 2 seconds.
			int nexttoshownum = Qmmt.getptoshownum(mctx,adArray,toshownum+1);
			int thirdtoshownum = Qmmt.getptoshownum(mctx,adArray,nexttoshownum+1);
			
			JSONObject nextAd = (JSONObject) adArray.get(nexttoshownum);
			final String image_url2 =  nextAd.getString("picture_url");
			JSONObject thirdAd = (JSONObject) adArray.get(thirdtoshownum);
			final String image_url3 =  thirdAd.getString("picture_url");

			Timer nextTimer = new Timer();// 实例化Timer类 
			
			nextTimer.schedule(new TimerTask() { 
				                  public void run() {
				                	  Qmmt.downimg(mctx, image_url2);
				                	  // Cancelling inside the task ends the Timer's thread after
				                	  // its single run.
				                	  nextTimer.cancel();
				                  } 
				     }, 1000);
			
			
			
			
			Timer thirdTimer = new Timer();// 实例化Timer类             
			thirdTimer.schedule(new TimerTask() { 
				                  public void run() {
				                	  Qmmt.downimg(mctx, image_url3);
				                	  thirdTimer.cancel();
				                  } 
				     }, 2000);
		
			
			
			
			// The two look-ahead searches above used toshownum+1, so a -1 here made them start at
			// 0.
			if(toshownum == -1)
			{
				toshownum = previous;
			}
			
			JSONObject ad = (JSONObject) adArray.get(toshownum);
			
			image_url = ad.getString("picture_url");
			
		}catch(JSONException e){
			e.printStackTrace();
		}	
		
		
	

	mimage1 = new ImageView(mctx);
	
	
 final String urlToFetch = image_url;
 
 

 
	// A null image_url makes new URL throw inside getBitmapFromLocal, which then returns null.
	Bitmap bitmapImage = getBitmapFromLocal(image_url);
	
	if (bitmapImage == null) {
		
		// Marks the pop-up as not ready while the missing image downloads for a later call; this
		// call still shows the dialog, with a null bitmap.
		QuMiConnect.popReady = false;
		
		
		
		Timer fetchTimer = new Timer();// 实例化Timer类  
		fetchTimer.schedule(new TimerTask() { 
			                  public void run() {
			                	  Qmmt.downimg(mctx, urlToFetch);
			                	  fetchTimer.cancel();
			                  } 
			     }, 1000);
		
	}
		
		mimage1.setImageBitmap(bitmapImage);
		
		
 }		
		
				
				
				mimage1.setId(1789535535);
				container.addView(mimage1, imageParams);
				
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog = new AlertDialog.Builder(mctx).setView(container)
				.create();

		// Posted rather than shown inline, so the show runs on mHandler's thread after showAd
		// returns to its Looper.
		mHandler.post(mUpdateResults);
		
		// With no cached array, toshownum stays 0, so 1 is stored.
		indexCache.putInt("previous",toshownum+1);
		

	}
	
	final Runnable mUpdateResults = new Runnable() {
	public void run() {

	updateResultsInUi();

	}
	};
	
	
	/**
	 * Maps the URL to a file named by its last path segment: a URL ending in /ads/pic.jpg becomes
	 * /qumi/pic.jpg under the chosen storage root. If the file is missing, the method creates the
	 * qumi directory and returns null, and any exception also yields null.
	 */
	private  Bitmap getBitmapFromLocal(String image_url)
	{

	Bitmap bitmap = null;
		
		try {
		URL downloadURL = new URL(image_url);
		String[] urlArr = downloadURL.toString().split("/");
		TEMP_STORGE_PATH_FILE = TEMP_STORGE_PATH_DIR+urlArr[urlArr.length-1];
		
		
		
		String mfilepath;
   if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {						
					    mfilepath = Environment.getExternalStorageDirectory().getAbsolutePath() + TEMP_STORGE_PATH_FILE;											
		}else{
       
		mfilepath = mctx.getFilesDir().getPath() + TEMP_STORGE_PATH_FILE;
         
       }
		 
       File tmpFile = new File(mfilepath);
       
       long l;
       if(tmpFile.exists()){
        FileInputStream fips;
        
        fips = new FileInputStream(tmpFile);
        l = fips.available();
        fips.close();   
        
       }else{  
         
       File filetocr;
       
		     if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {						
		    	 filetocr = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + TEMP_STORGE_PATH_DIR);											
			}else{
	       
				filetocr = new File(mctx.getFilesDir().getPath(),"/qumi");             
	          
	         
	       }
		     filetocr.mkdirs();   

       }

		 
       if(tmpFile.exists()){
        FileInputStream fis = new FileInputStream(tmpFile);
        bitmap = BitmapFactory.decodeStream(fis);
        fis.close();
       }
		

		}catch (Exception e) {
		}
		
		return bitmap;
	}
	
	
	/**
	 * Runs through mUpdateResults, which showAd posts; alertDialog is null before the first
	 * showAd.
	 */
	protected void updateResultsInUi() {
		alertDialog.show();
	}


}
