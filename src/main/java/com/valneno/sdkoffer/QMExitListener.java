package com.valneno.sdkoffer;

/**
 * Handed to QumiExitAd.showAd by the activity that shows the exit ad.
 */
public interface QMExitListener {
}
