/*
 * Drives MainActivity under Robolectric against a local HTTP server that answers every path with
 * the bytes of backto.png. Tests store the exit ad's picture list in the qupoptuarray preferences
 * under previousarr, press Back, and inspect the image in the AlertDialog that is shown; the
 * qupoptu preference previous holds the stored index. The first exit ad for a list finds nothing
 * cached, so pictures are downloaded on other threads. The test then polls the files directory
 * until each picture reaches the full PNG size.
 */
package com.android.phototool0606;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.valneno.sdkoffer.QuMiConnect;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private byte[] png;
	private HttpServer server;

	@Before
	public void servePictures() throws Exception {
		png = Files.readAllBytes(Paths.get("src/main/res/drawable/backto.png"));
		// Port 0 takes any free port, and entry reads it back to build the picture URLs.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void startShowsBannerAndTapClosesIt() {
		start();
		Dialog banner = ShadowDialog.getLatestDialog();
		assertTrue(banner.isShowing());
		View adView = ((ViewGroup) banner.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.backto, shadowOf(adView.getBackground()).getCreatedFromResId());

		adView.performClick();
		assertFalse(banner.isShowing());
	}

	@Test
	public void exitAdWithoutListShowsPlaceholderThenBackLeaves() {
		MainActivity activity = start();
		ImageView image = pressBack(activity);
		assertEquals(R.drawable.backto, shadowOf(image.getDrawable()).getCreatedFromResId());
		// With no stored list the placeholder picture is shown, and the index still moves from 0
		// to 1.
		assertEquals(1, prefs("qupoptu").getInt("previous", 0));

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAdCachesPicturesAndShowsThemFromTheCache() throws Exception {
		storeList("[" + entry("a1.png") + "," + entry("b1.png") + "," + entry("c1.png") + "]");
		QuMiConnect.popReady = true;
		// The first show finds nothing cached, so the image holds no bitmap.
		assertNull(bitmap(pressBack(start())));
		assertFalse(QuMiConnect.popReady);
		assertEquals(1, prefs("qupoptu").getInt("previous", 0));
		waitForCache("a1.png");
		waitForCache("b1.png");
		waitForCache("c1.png");

		// A second activity now finds a cached picture, and the index moves on to 2.
		assertNotNull(bitmap(pressBack(start())));
		assertEquals(2, prefs("qupoptu").getInt("previous", 0));
	}

	@Test
	public void storedIndexGoesRoundTheListEnd() throws Exception {
		storeList("[" + entry("a2.png") + "," + entry("b2.png") + "]");
		prefs("qupoptu").edit().putInt("previous", 3).commit();
		pressBack(start());
		// A stored 3 over a two-entry list comes back as 2, not 4, so the count wraps at the list
		// length.
		assertEquals(2, prefs("qupoptu").getInt("previous", 0));
		// Waits so the background download finishes before the server is stopped after the test.
		waitForCache("a2.png");
	}

	@Test
	public void listNotJsonOrEmptyStillShowsDialog() {
		// Both an unparsable list and an empty one must still show the dialog, just without a
		// picture.
		for (String list : new String[] { "not json", "[]" }) {
			storeList(list);
			assertNull(bitmap(pressBack(start())));
		}
	}

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ImageView pressBack(MainActivity activity) {
		activity.onBackPressed();
		// Runs the work posted to the main thread so the exit ad dialog is showing before it is
		// looked up.
		ShadowLooper.idleMainLooper();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		return ad.findViewById(1789535535);
	}

	private static Object bitmap(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	private String entry(String name) {
		return "{\"picture_url\":\"http://" + server.getAddress().getHostString() + ":"
				+ server.getAddress().getPort() + "/ad/" + name + "\"}";
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static void storeList(String list) {
		prefs("qupoptuarray").edit().putString("previousarr", list).commit();
	}

	private void waitForCache(String name) throws InterruptedException {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "qumi/" + name);
		// Polls up to 100 times at 100 ms, about ten seconds in all, because downimg writes the
		// file on another thread.
		for (int i = 0; i < 100 && file.length() < png.length; i++) {
			Thread.sleep(100);
		}
		assertEquals(png.length, file.length());
	}
}
