/*
 * Each test opens the comment screen from a plain host activity that has the demo key saved, then
 * works its field and send button. The tests check three things. Send is enabled only while there
 * is text. A sent comment reaches the local server with the device and version fields the SDK
 * adds. The screen thanks the user and finishes even when no server answers.
 */
package co.alnorex.android.sdk.controller;

import static co.alnorex.android.sdk.SdkHost.API_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.alnorex.android.sdk.Meyasubaco;
import co.alnorex.android.sdk.R;
import co.alnorex.android.sdk.SdkHost;
import feedbackserver.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class CommentPostActivityTest {
  /**
   * These three are set again by open() before each test, so no test sees another's screen.
   */
  private CommentPostActivity mActivity;
  private EditText mField;
  private Button mSend;

  @Before
  public void open() {
    Activity app = SdkHost.app();
    Meyasubaco.setApiKey(app, API_KEY);
    Meyasubaco.showCommentActivity(app);
    mActivity = SdkHost.next(app, CommentPostActivity.class);
    mField = mActivity.findViewById(R.id.edit_text_comment);
    mSend = mActivity.findViewById(R.id.button_send);
  }

  @Test
  public void sendIsEnabledOnlyWhileTheFieldHasText() {
    // The field is empty when the screen opens, so send starts disabled.
    assertFalse(mSend.isEnabled());
    mField.setText("a");
    assertTrue(mSend.isEnabled());
    mField.setText("");
    assertFalse(mSend.isEnabled());
  }

  @Test
  public void sendPostsTheCommentThenThanksAndCloses() throws Exception {
    // Only this test starts a server, so the other tests run with nothing listening on the SDK's
    // port.
    FeedbackServer server = SdkHost.startStub();
    try {
      mField.setText("使いやすいです");
      mSend.performClick();
      SdkHost.waitUntil(mActivity::isFinishing);

      // comments() keeps posts in the order they arrived, so a size of 1 shows the click sent
      // exactly one request.
      assertEquals(1, server.comments(API_KEY).size());
      JSONObject comment = server.comments(API_KEY).get(0);
      assertEquals("使いやすいです", comment.getString("comment_content"));
      assertEquals("android", comment.getString("device_os"));
      assertEquals(Build.MODEL, comment.getString("device_name"));
      // app_version must equal the host package's versionName, the value ApplicationPackage reads.
      assertEquals(mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName,
          comment.getString("app_version"));
      assertEquals(mActivity.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
    } finally {
      // Stopping in finally frees the port for the next startStub even when an assertion fails.
      server.stop();
    }
  }

  @Test
  public void withTheServerDownItStillThanksAndCloses() throws Exception {
    mField.setText("a");
    mSend.performClick();
    // With no server started the post gets no answer, yet the screen must still finish with the
    // same thanks toast.
    SdkHost.waitUntil(mActivity::isFinishing);
    assertEquals(mActivity.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
  }
}
