package com.android.phototool0606;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
