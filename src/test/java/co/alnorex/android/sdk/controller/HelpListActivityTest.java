/*
 * Each test gets a fresh local server and host activity, and the server is stopped afterwards.
 * openList opens the list as the app does and returns once the loading dialog has closed. The
 * tests check four cases: the titles shown for the demo key, that a refused key leaves the list
 * with no adapter, that opening with no saved key throws during setup, and that a configuration
 * change while loading dismisses the old screen's dialog.
 */
package co.alnorex.android.sdk.controller;

import static co.alnorex.android.sdk.SdkHost.API_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import co.alnorex.android.sdk.Meyasubaco;
import co.alnorex.android.sdk.R;
import co.alnorex.android.sdk.SdkHost;
import feedbackserver.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class HelpListActivityTest {
  private FeedbackServer mServer;
  private Activity mApp;

  @Before
  public void setUp() throws Exception {
    mServer = SdkHost.startStub();
    mApp = SdkHost.app();
  }

  @After
  public void tearDown() {
    // Frees the port so the next test's startStub can bind it again.
    mServer.stop();
  }

  /** Opens the list as the app does and waits until the spinner has gone. */
  static ListView openList(Activity app) throws Exception {
    // The key must already be saved, and openList leaves that to its caller.
    Meyasubaco.showHelpListActivity(app);
    HelpListActivity activity = SdkHost.next(app, HelpListActivity.class);
    SdkHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    return activity.findViewById(R.id.help_list_view);
  }

  @Test
  public void showsTheTitlesOfTheKeysHelps() throws Exception {
    Meyasubaco.setApiKey(mApp, API_KEY);
    ListView list = openList(mApp);
    // This counts the adapter's items, not the child views laid out.
    assertEquals(2, list.getAdapter().getCount());
    // Rows appear in the order the server lists the helps.
    assertEquals("コメントの送り方", ((TextView) list.getChildAt(0)).getText().toString());
    assertEquals("返信はどこで読めますか", ((TextView) list.getChildAt(1)).getText().toString());
  }

  @Test
  public void withAKeyTheServerRefusesTheListStaysEmpty() throws Exception {
    // The local server answers 404 for any key missing from its data file, and the adapter is then
    // never set.
    Meyasubaco.setApiKey(mApp, "unknown-key");
    assertNull(openList(mApp).getAdapter());
  }

  @Test
  public void withNoSavedKeyOpeningThrows() {
    // No key is saved in this test, so only building the activity can fail, and that failure is
    // what the next line expects.
    Meyasubaco.showHelpListActivity(mApp);
    assertThrows(RuntimeException.class, () -> SdkHost.next(mApp, HelpListActivity.class));
  }

  @Test
  public void rotatingWhileTheListLoadsDismissesTheOldScreensSpinner() {
    Meyasubaco.setApiKey(mApp, API_KEY);
    // An executor that drops every task, so the load never runs or finishes and the dialog stays
    // up.
    ShadowPausedAsyncTask.overrideExecutor(task -> { });  // the load is still running
    Meyasubaco.showHelpListActivity(mApp);
    // Built directly rather than through SdkHost.next, to keep the controller needed for
    // configurationChange.
    ActivityController<HelpListActivity> screen =
        Robolectric.buildActivity(HelpListActivity.class, shadowOf(mApp).getNextStartedActivity()).setup();
    Dialog spinner = ShadowDialog.getLatestDialog();
    // A copy, so that the current configuration is not changed in place.
    Configuration landscape = new Configuration(screen.get().getResources().getConfiguration());
    landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
    screen.configurationChange(landscape);
    // The dialog shown before the change must be gone even though the load never finished.
    assertFalse(spinner.isShowing());
  }
}
