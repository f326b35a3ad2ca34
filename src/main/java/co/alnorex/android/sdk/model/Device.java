/*
 * Describes the running device for comment requests: the hardware model from Build.MODEL and a
 * fixed OS name.
 */
package co.alnorex.android.sdk.model;

import android.os.Build;

public class Device {
  public static final String OS_NAME = "android";

  public static Device load() {
    return new Device();
  }

  Device() {}

  public String getName() {
    return Build.MODEL;
  }

  public String getOsName() {
    return OS_NAME;
  }
}
