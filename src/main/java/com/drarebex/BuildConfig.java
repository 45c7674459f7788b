package com.drarebex;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
