/*
 * Displays one help entry's title and content, taken from a Help object placed in the launching
 * intent as a Serializable extra under INTENT_KEY_HELP_OBJECT. The entry is read once in onCreate.
 * A missing extra, or one of another type, throws, so every launcher must put a Help under that
 * key.
 */
package co.alnorex.android.sdk.controller;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import co.alnorex.android.sdk.R;
import co.alnorex.android.sdk.model.Help;

/**
 * Activity to show help content.
 */
public class HelpDetailActivity extends AppCompatActivity {
  public static final String INTENT_KEY_HELP_OBJECT = "intent_key_help_object";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_detail);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("よくあるご質問");

    Object maybeHelp = getIntent().getSerializableExtra(INTENT_KEY_HELP_OBJECT);
    if (maybeHelp instanceof Help) {
      Help help = (Help) maybeHelp;
      ((TextView) findViewById(R.id.text_title)).setText(help.getTitle());
      ((TextView) findViewById(R.id.text_content)).setText(help.getContent());
    } else {
      // Throwing here stops the screen at launch instead of showing empty text views.
      throw new IllegalArgumentException("Please set to intent with key of INTENT_KEY_HELP_OBJECT");
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow in the toolbar closes the screen like the back button.
    if (android.R.id.home == item.getItemId()) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
