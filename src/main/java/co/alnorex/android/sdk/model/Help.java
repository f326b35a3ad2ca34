package co.alnorex.android.sdk.model;

import java.io.Serializable;

/**
 * Serializable, since HelpDetailActivity receives it through an intent extra.
 */
public class Help implements Serializable {
  /**
   * A field added here must be Serializable too, or sending the intent fails.
   */
  private final String mTitle;
  private final String mContent;

  public Help(String title, String content) {
    mTitle = title;
    mContent = content;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getContent() {
    return mContent;
  }
}
