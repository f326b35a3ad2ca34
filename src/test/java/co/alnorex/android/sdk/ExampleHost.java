/*
 * Drives the SDK end to end as a host app would, printing what it sees instead of asserting it. It
 * saves the API key, opens the help list and prints each row's title, then taps the first row and
 * prints the detail's title and content. Last, it posts a comment and prints the toast shown when
 * the comment screen closes. It starts no server of its own, and only SdkHost.next checks
 * anything: the type of each activity started.
 */
package co.alnorex.android.sdk;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.alnorex.android.sdk.controller.CommentPostActivity;
import co.alnorex.android.sdk.controller.HelpDetailActivity;
import co.alnorex.android.sdk.controller.HelpListActivity;

/**
 * The example: an app that embeds the SDK, and its user, against the server at Constants.BASE_URL.
 * Its name keeps it out of the plain test run; the README starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
  @Test
  public void run() throws Exception {
    Activity app = SdkHost.app();
    Meyasubaco.setApiKey(app, SdkHost.API_KEY);

    Meyasubaco.showHelpListActivity(app);
    HelpListActivity helpList = SdkHost.next(app, HelpListActivity.class);
    // Runs the main looper until the loading dialog closes, or fails after SdkHost.waitUntil's ten
    // seconds.
    SdkHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    ListView list = helpList.findViewById(R.id.help_list_view);
    // getChildCount counts only the rows laid out, not every help in the adapter.
    for (int i = 0; i < list.getChildCount(); i++) {
      System.out.println("help list: " + ((TextView) list.getChildAt(i)).getText());
    }

    // Needs at least one row, since getChildAt(0) is null on an empty list.
    list.getChildAt(0).performClick();
    HelpDetailActivity helpDetail = SdkHost.next(helpList, HelpDetailActivity.class);
    System.out.println("help title: " + ((TextView) helpDetail.findViewById(R.id.text_title)).getText());
    System.out.println("help content: " + ((TextView) helpDetail.findViewById(R.id.text_content)).getText());

    // Opened from the host activity, so SdkHost.next looks for the new screen there and not in the
    // detail screen.
    Meyasubaco.showCommentActivity(app);
    CommentPostActivity commentPost = SdkHost.next(app, CommentPostActivity.class);
    ((EditText) commentPost.findViewById(R.id.edit_text_comment)).setText(System.getProperty("comment", "とても便利です"));
    commentPost.findViewById(R.id.button_send).performClick();
    // The comment screen finishes itself once the post has answered, and the toast is read only
    // after that.
    SdkHost.waitUntil(commentPost::isFinishing);
    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
  }
}
