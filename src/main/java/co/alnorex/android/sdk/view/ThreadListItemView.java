/*
 * Builds one row of the thread list from a single fixed layout inflated in the constructor.
 * Setters fill in the message and date, and setRead changes the weight of the same message
 * TextView, so text and styling can be set in any order.
 */
package co.alnorex.android.sdk.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.alnorex.android.sdk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThreadListItemView extends LinearLayout {

	public static final String DATE_PATTERN = "yyyy/MM/dd HH:mm";

	public ThreadListItemView(Context context) {
		super(context);
		inflate(context, R.layout.meyasubaco_view_thread_list_item, this);
	}

	public void setContent(String message) {
		TextView messageText = findViewById(R.id.meyasubaco_text_message);
		messageText.setText(message);
	}

	public void setDate(Date date) {
		// Same pattern and locale as the detail row, so dates look the same on both screens.
		String dateStr = new SimpleDateFormat(DATE_PATTERN, Locale.JAPAN).format(date);
		TextView dateText = findViewById(R.id.meyasubaco_text_date);
		dateText.setText(dateStr);
	}

	public void setRead(boolean alreadyRead) {
		Typeface typeface;
		// Read rows use normal weight and unread rows are bold.
		if (alreadyRead) {
			typeface = Typeface.DEFAULT;
		} else {
			typeface = Typeface.DEFAULT_BOLD;
		}
		TextView messageText = findViewById(R.id.meyasubaco_text_message);
		messageText.setTypeface(typeface);
	}
}
