package co.alnorex.android.sdk.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

/**
 * The package of the app that embeds the SDK.
 */
public class ApplicationPackage {
  private final PackageInfo mInfo;

  /**
   * Null when the package manager can't read the app's own package.
   */
  @Nullable
  public static ApplicationPackage load(Context context) {
    try {
      // Flag 0 asks for no extra sections of the package info; versionName comes without one.
      return new ApplicationPackage(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Package-private, so outside this package instances come only from load.
   */
  ApplicationPackage(PackageInfo info) {
    mInfo = info;
  }

  public String getVersionName() {
    return mInfo.versionName;
  }
}
