/*
 * Builds thread JSON with a helper and checks that ThreadListParser reads each thread's id, latest
 * comment, its time and the read flag, and that incomplete input gives null.
 */
package co.alnorex.android.sdk.model.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;

import co.alnorex.android.sdk.model.ThreadList;

public class ThreadListParserTest {
  /**
   * Builds one thread as the parser reads it: an id, and last_info holding the comment text and
   * two times, each wrapped in an object under "iso". Values are pasted in unescaped, so they must
   * not contain quotes.
   */
  private static String thread(String id, String comment, String commentTime, String userShowTime) {
    return "{\"id\":\"" + id + "\",\"last_info\":{\"comment_content\":\"" + comment + "\","
        + "\"comment_updatetime\":{\"iso\":\"" + commentTime + "\"},"
        + "\"user_show_time\":{\"iso\":\"" + userShowTime + "\"}}}";
  }

  @Test
  public void tellsReadFromUnreadThreads() throws Exception {
    ThreadList list = new ThreadListParser().parse(new JSONArray("["
        + thread("t1", "seen", "2016-01-02T03:04:05.000Z", "2016-01-02T03:04:06.000Z") + ","
        + thread("t2", "new", "2016-01-02T03:04:05.000Z", "2016-01-02T12:04:04.000+09:00") + "]"));

    assertEquals("t1", list.get(0).getId());
    assertEquals("seen", list.get(0).getContent());
    // The epoch milliseconds of t1's comment time, read with its Z as UTC.
    assertEquals(1451703845000L, list.get(0).getDate().getTime());
    // t1's user_show_time is one second after its comment time, so it counts as read.
    assertTrue(list.get(0).isAlreadyRead());
    assertEquals("t2", list.get(1).getId());
    // t2's show time of 12:04:04 at +09:00 is 03:04:04 UTC, one second before the comment, so it
    // is unread; this only works if the offset is applied.
    assertFalse(list.get(1).isAlreadyRead());

    // A thread without last_info makes the whole parse give null, not a shorter list.
    assertNull(new ThreadListParser().parse(new JSONArray("[{\"id\":\"t3\"}]")));
    assertNull(new ThreadListParser().parse(null));
  }
}
