/*
 * Lists the help entries fetched for the saved API key. onCreate requires the key, shows a spinner
 * that cannot be cancelled, and starts a HelpListLoader. The loader's callback runs on the main
 * thread, fills the list view through HelpListAdapter and dismisses the spinner. On a null result
 * the list stays empty and only the spinner is dismissed.
 */
package co.alnorex.android.sdk.controller;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import co.alnorex.android.sdk.R;
import co.alnorex.android.sdk.model.ApiKey;
import co.alnorex.android.sdk.model.HelpList;
import co.alnorex.android.sdk.model.request.HelpListLoader;

/**
 * Activity to show help list.
 */
public class HelpListActivity extends AppCompatActivity {
  /**
   * Created in onCreate before the load starts. It is dismissed when the load returns and again in
   * onDestroy.
   */
  private ProgressDialog mProgressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_list);
    ApiKey apiKey = ApiKey.load(this);
    if (apiKey == null) {
      // With no saved key, onCreate throws before the toolbar, the spinner or the request is set
      // up.
      throw new RuntimeException("Please set ApiKey from Handshake#setApiKey");
    }
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("よくあるご質問");

    // Show loading display
    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    mProgressDialog.setMessage("しばらくお待ちください");
    // Back cannot hide the spinner while the request runs; only the load callback or onDestroy
    // ends it.
    mProgressDialog.setCancelable(false);
    mProgressDialog.show();

    new HelpListLoader(apiKey).load(new HelpListLoader.Callback() {
      @Override
      public void onLoad(HelpList helpList) {
        if (helpList != null) {
          ListView listView = findViewById(R.id.help_list_view);
          listView.setAdapter(new HelpListAdapter(HelpListActivity.this, helpList));
        }
        mProgressDialog.dismiss();
      }
    });
  }

  @Override
  protected void onDestroy() {
    // A screen destroyed while loading (a rotation) must not leak the spinner's window.
    mProgressDialog.dismiss();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (android.R.id.home == item.getItemId()) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
