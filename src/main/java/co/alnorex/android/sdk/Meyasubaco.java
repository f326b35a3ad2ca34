/*
 * Public entry points of the SDK: setApiKey stores the key in the preferences that both screens
 * read, and the two show methods start the comment form or the help list from the caller's
 * activity. The key must be saved before opening the help list, because that screen throws without
 * it.
 */
package co.alnorex.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import co.alnorex.android.sdk.controller.CommentPostActivity;
import co.alnorex.android.sdk.controller.HelpListActivity;
import co.alnorex.android.sdk.model.ApiKey;

public class Meyasubaco {

  public static void setApiKey(Context context, String apiKey) {
    new ApiKey(apiKey).save(context);
  }

  public static void showCommentActivity(Activity activity) {
    Intent intent = new Intent(activity, CommentPostActivity.class);
    activity.startActivity(intent);
  }

  public static void showHelpListActivity(Activity activity) {
    Intent intent = new Intent(activity, HelpListActivity.class);
    activity.startActivity(intent);
  }
}
