/*
 * Shows a comment box and a send button, and the button is enabled only while the box holds text.
 * A click loads the saved API key, builds the request body from device and app details plus the
 * comment, and posts it on a background thread. Whatever the request's outcome, the callback shows
 * a thanks toast and leaves the screen. If the key or the request body is missing, the click does
 * nothing.
 */
package co.alnorex.android.sdk.controller;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import co.alnorex.android.sdk.R;
import co.alnorex.android.sdk.model.ApiKey;
import co.alnorex.android.sdk.model.request.PostCommentRequestContent;
import co.alnorex.android.sdk.model.request.PostCommentRequester;

/**
 * Activity to send comment to API.
 */
public class CommentPostActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comment_post);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("ご意見・ご要望");

    final TextView commentTextView = findViewById(R.id.edit_text_comment);
    final Button sendButton = findViewById(R.id.button_send);
    commentTextView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty counts only a zero-length string as empty, so a comment of spaces
        // alone still enables the button.
        boolean hasText = !TextUtils.isEmpty(s.toString());
        Log.d("sdk", "hasText is " + hasText);
        sendButton.setEnabled(hasText);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Send comment
        final String comment = commentTextView.getText().toString();
        ApiKey apiKey = ApiKey.load(CommentPostActivity.this);
        // Without a saved key the click returns with no message, and the typed comment stays in
        // the box.
        if (apiKey == null) {
          return;
        }
        PostCommentRequestContent content = PostCommentRequestContent.create(getApplicationContext(), comment);
        if (content == null) {
          return;
        }
        new PostCommentRequester().request(apiKey, content, new PostCommentRequester.Callback() {
          @Override
          public void onSuccess() {
            Toast.makeText(CommentPostActivity.this, R.string.thanks, Toast.LENGTH_SHORT).show();
            CommentPostActivity.this.onBackPressed();
          }

          @Override
          public void onNonSucess() {
            // A non-201 reply, and below an exception, both reuse onSuccess, so the user sees the
            // same toast and the screen closes in all three cases.
            onSuccess();
          }

          @Override
          public void onError(Exception e) {
            e.printStackTrace();
            onSuccess();
          }
        });
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow, enabled in onCreate, closes the screen the same way the back button
    // does.
    if (android.R.id.home == item.getItemId()) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
