/*
 * Gathers the app version, OS name, device model and comment text into the JSON body that
 * PostCommentRequester posts. create returns null when either the device loader or the package
 * loader returns null. toJson builds a flat object of four string fields.
 */
package co.alnorex.android.sdk.model.request;

import android.content.Context;
import android.support.annotation.Nullable;

import co.alnorex.android.sdk.model.ApplicationPackage;
import co.alnorex.android.sdk.model.Device;

import java.util.HashMap;

import org.json.JSONObject;

public class PostCommentRequestContent {
  private final Device mDevice;
  private final ApplicationPackage mPackage;
  private String mComment;

  @Nullable
  public static PostCommentRequestContent create(Context context, String comment) {
    Device device = Device.load();
    ApplicationPackage pkg = ApplicationPackage.load(context);
    if (device == null || pkg == null) {
      return null;
    }
    return new PostCommentRequestContent(device, pkg, comment);
  }

  PostCommentRequestContent(Device device, ApplicationPackage pkg, String comment) {
    mDevice = device;
    mPackage = pkg;
    mComment = comment;
  }

  JSONObject toJson() {
    HashMap<String, String> map = new HashMap<>();
    map.put("app_version", mPackage.getVersionName());
    map.put("device_os", mDevice.getOsName());
    map.put("device_name", mDevice.getName());
    // The comment is sent exactly as typed, without trimming.
    map.put("comment_content", mComment);
    return new JSONObject(map);
  }
}
