package com.fennolor.carguidedirectory;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
