/*
 * Holds the full name of the app's C2D_MESSAGE permission as a string constant.
 */
package com.oblario.apps.runcash;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "com.oblario.apps.runcash.permission.C2D_MESSAGE";
    }
}
