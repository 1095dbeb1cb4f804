/*
 * Holds the package's custom maps permission name as a string constant.
 */
package com.fennolor.carguidedirectory;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.fennolor.carguidedirectory.permission.MAPS_RECEIVE";
    }
}
