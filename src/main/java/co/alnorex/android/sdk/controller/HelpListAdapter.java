/*
 * Backs a list view with one simple_list_item_1 row per help from the HelpList given at
 * construction. Each row shows its help's title, and a tap starts HelpDetailActivity with that
 * Help as a serialized extra.
 */
package co.alnorex.android.sdk.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.alnorex.android.sdk.model.Help;
import co.alnorex.android.sdk.model.HelpList;

/**
 * Shows each help's title; a tap on a row opens that help in HelpDetailActivity.
 */
public class HelpListAdapter extends ArrayAdapter<Help> {
  public HelpListAdapter(Context context, HelpList helpList) {
    super(context, android.R.layout.simple_list_item_1, helpList.toArrayList());
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Final so that the anonymous click listener below can capture it.
    final Help help = getItem(position);
    TextView view = (TextView) super.getView(position, convertView, parent);
    // ArrayAdapter first fills the row with the item's toString(), which Help does not override,
    // so the title is written over it.
    view.setText(help.getTitle());
    // A reused row gets a new listener each time, so a tap always opens the help now at that row's
    // position.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getContext(), HelpDetailActivity.class);
        intent.putExtra(HelpDetailActivity.INTENT_KEY_HELP_OBJECT, help);
        getContext().startActivity(intent);
      }
    });
    return view;
  }
}
