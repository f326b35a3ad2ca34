package co.alnorex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import feedbackserver.FeedbackServer;

/**
 * What the tests and the example do as the app that embeds the SDK, and as Android around it.
 */
public class SdkHost {
  /** A key that the stub's data file knows. */
  public static final String API_KEY = "demo-key";

  /** Starts the stub server where Constants.BASE_URL points. */
  public static FeedbackServer startStub() throws Exception {
    FeedbackServer server = new FeedbackServer(URI.create(Constants.BASE_URL).getPort(), "stubs/feedback.json");
    server.start();
    return server;
  }

  /** A plain activity of the app, from which the SDK's screens are opened. */
  public static Activity app() {
    return Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Creates and shows the activity that the given one started last. */
  public static <T extends Activity> T next(Activity from, Class<T> type) {
    // This takes the intent off the queue, so each started activity is fetched once. When nothing
    // was started it gives null, and getComponent fails.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Runs the main looper until done holds, as the SDK's requests answer from other threads. */
  public static void waitUntil(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    // The condition is checked first, so one that already holds returns without idling.
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      // The sleep lets the worker thread answer; idle then runs what it posted to the main thread.
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
