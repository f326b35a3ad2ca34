/*
 * Checks the detail screen in two ways. Reached by tapping the second row of the loaded help list,
 * it must carry the tapped Help in its intent and show that help's title and content. Opened with
 * no Help extra, its setup must throw IllegalArgumentException.
 */
package co.alnorex.android.sdk.controller;

import static co.alnorex.android.sdk.SdkHost.API_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.alnorex.android.sdk.Meyasubaco;
import co.alnorex.android.sdk.R;
import co.alnorex.android.sdk.SdkHost;
import co.alnorex.android.sdk.model.Help;
import feedbackserver.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class HelpDetailActivityTest {
  @Test
  public void aTapOnARowShowsThatHelp() throws Exception {
    FeedbackServer server = SdkHost.startStub();
    try {
      Activity app = SdkHost.app();
      Meyasubaco.setApiKey(app, API_KEY);
      // Reuses the list test's helper, which returns once the loading dialog has closed.
      ListView list = HelpListActivityTest.openList(app);
      // Row 1 rather than row 0, so the test shows that the tapped position, not just the first
      // help, is passed on.
      list.getChildAt(1).performClick();

      // The adapter starts the detail from its own context, the list activity, so the started
      // intent is looked up there and not in the host activity.
      HelpDetailActivity detail = SdkHost.next((Activity) list.getContext(), HelpDetailActivity.class);
      Help help = (Help) detail.getIntent().getSerializableExtra(HelpDetailActivity.INTENT_KEY_HELP_OBJECT);
      assertEquals("返信はどこで読めますか", help.getTitle());
      assertEquals(help.getTitle(), ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
      assertEquals("開発者からの返信はアプリ内でお知らせします。",
          ((TextView) detail.findViewById(R.id.text_content)).getText().toString());
    } finally {
      server.stop();
    }
  }

  @Test
  public void withNoHelpInTheIntentOpeningThrows() {
    // The intent Robolectric builds here has no extras.
    assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(HelpDetailActivity.class).setup());
  }
}
