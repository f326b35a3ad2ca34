/*
 * Feeds CommentListParser inline JSON and checks the order of comments, their poster flags, and
 * the inputs that give null.
 */
package co.alnorex.android.sdk.model.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import co.alnorex.android.sdk.model.CommentList;

public class CommentListParserTest {
  @Test
  public void sortsCommentsByCreationTime() throws Exception {
    // The reply comes first in the array but was created later, so the expected order shows the
    // parser sorts by created_at, earliest first.
    CommentList list = new CommentListParser().parse(new JSONObject("{\"comments\":["
        + "{\"content\":\"reply\",\"created_at\":\"2016-01-02T00:00:00.000Z\",\"poster\":\"developer\"},"
        + "{\"content\":\"question\",\"created_at\":\"2016-01-01T00:00:00.000Z\",\"poster\":\"user\"}]}"));

    assertEquals("question", list.get(0).getContent());
    // poster "user" marks a comment as mine; "developer" marks it as the developer's and not mine.
    assertTrue(list.get(0).isPostByMe());
    assertEquals("reply", list.get(1).getContent());
    assertTrue(list.get(1).isPostByDeveloper());
    assertFalse(list.get(1).isPostByMe());

    // An object without a "comments" key and a null input both give null, not an empty list.
    assertNull(new CommentListParser().parse(new JSONObject("{\"threads\":[]}")));
    assertNull(new CommentListParser().parse(null));
  }
}
