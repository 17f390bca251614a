/*
 * Holds the app's two custom push-related permission names as string constants, each built from
 * the package name plus a suffix.
 */
package com.tortelin.bodong;

public final class Manifest {
  public static final class permission {
    /** com.tortelin.bodong.permission.JPUSH_MESSAGE */
    public static final String JPUSH_MESSAGE = "com.tortelin.bodong.permission.JPUSH_MESSAGE";
    /** com.tortelin.bodong.permission.MIPUSH_RECEIVE */
    public static final String MIPUSH_RECEIVE = "com.tortelin.bodong.permission.MIPUSH_RECEIVE";
  }
}
