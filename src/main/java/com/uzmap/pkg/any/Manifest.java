/*
 * Holds the MiPush receive permission name as a string constant.
 */
package com.uzmap.pkg.any;

public final class Manifest {
         public static final class permission {
                   public static final String MIPUSH_RECEIVE="com.m10000000000.muying.permission.MIPUSH_RECEIVE";
         }
}
