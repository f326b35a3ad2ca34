/*
 * Checks that ApiKey.load gives null before any save and, after Meyasubaco.setApiKey, gives back
 * the saved key.
 */
package co.alnorex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.alnorex.android.sdk.model.ApiKey;

@RunWith(RobolectricTestRunner.class)
public class MeyasubacoTest {
  @Test
  public void theSavedKeyIsTheOneLoadedBack() {
    Context context = RuntimeEnvironment.getApplication();
    // Needs an application with no key saved yet, which the fresh Robolectric environment of each
    // test gives.
    assertNull(ApiKey.load(context));
    Meyasubaco.setApiKey(context, "key-1");
    assertEquals("key-1", ApiKey.load(context).toString());
  }
}
