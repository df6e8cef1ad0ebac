/*
 * Helpers for the exit ad. One picks which entry of a picture list to show, going round the list.
 * The other downloads a picture into a local qumi folder so it can be read later without the
 * network.
 */
package com.valneno.sdkoffer;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;

public class Qmmt {

	/**
	 * The index of the entry to show, starting at index from and going round past the array's
	 * end; -1 when the array is empty.
	 */
	static int getptoshownum(Context context, JSONArray array, int from) {
		if (array.length() == 0) {
			return -1;
		}
		// For example, from 3 over two entries gives index 1, and from 1 gives index 1 as well.
		return from % array.length();
	}

	/**
	 * Downloads the picture at url into /qumi/ and the URL's last segment, the file that
	 * QumiExitAd.getBitmapFromLocal reads. Runs on Timer threads, so it logs its failures.
	 */
	static void downimg(Context context, String url) {
		try {
			URL downloadURL = new URL(url);
			String[] urlArr = downloadURL.toString().split("/");
			File dir;
			// Uses the external storage root when it is mounted, otherwise the app's private files
			// directory.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qumi/");
			} else {
				dir = new File(context.getFilesDir().getPath(), "/qumi");
			}
			dir.mkdirs();
			InputStream in = downloadURL.openStream();
			// The file is named after the URL's last path segment, so .../ad/a1.png is written as
			// qumi/a1.png and a later download of the same name overwrites it.
			FileOutputStream out = new FileOutputStream(new File(dir, urlArr[urlArr.length - 1]));
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			Log.e("Qmmt", "downimg " + url, e);
		}
	}
}
