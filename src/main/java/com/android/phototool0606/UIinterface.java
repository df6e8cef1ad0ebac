/*
 * Declares one updateUI callback and an UPDATELIST constant of 0 for implementers.
 */
package com.android.phototool0606;

public interface UIinterface {
	public static final int UPDATELIST = 0;
	public void updateUI();
}
