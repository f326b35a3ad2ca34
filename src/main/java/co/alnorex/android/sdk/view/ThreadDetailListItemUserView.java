/*
 * Builds one post row for a thread's detail screen. The constructor picks a developer or user
 * layout, inflates it into this view and restyles the user variant. Callers then fill in the date
 * and text through setters that find child views by id; the inflation in the constructor is what
 * makes those lookups work.
 */
package co.alnorex.android.sdk.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.alnorex.android.sdk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThreadDetailListItemUserView extends LinearLayout {

	public static final String DATE_PATTERN = "yyyy/MM/dd HH:mm";

	/**
	 * Set once in the constructor, so it always matches the layout that was inflated.
	 */
	private final boolean mIsPostByDeveloper;

	public ThreadDetailListItemUserView(Context context, boolean isPostByDeveloper) {
		super(context);
		mIsPostByDeveloper = isPostByDeveloper;
		inflateView(context, isPostByDeveloper);
	}

	private void inflateView(Context context, boolean isPostByDeveloper) {
		int layout;
		if (isPostByDeveloper) {
			layout = R.layout.meyasubaco_view_thread_detail_developer;
		} else {
			layout = R.layout.meyasubaco_view_thread_detail_user;
		}
		inflate(context, layout, this);
		// The content box is looked up only after inflate, because before that the children do not
		// exist.
		if (!isPostByDeveloper) {
			View contentBox = findViewById(R.id.meyasubaco_content_box);
			contentBox.setBackgroundResource(R.drawable.meyasubaco_user_comment_box);
		}
	}

	public boolean hasDeveloperLooks() {
		return mIsPostByDeveloper;
	}

	public void setDate(Date date) {
		// A new formatter is built on each call, with a fixed Japanese locale and a 24-hour clock.
		String dateStr = new SimpleDateFormat(DATE_PATTERN, Locale.JAPAN).format(date);
		TextView dateText = findViewById(R.id.meyasubaco_text_date);
		dateText.setText(dateStr);
	}

	public void setContent(String content) {
		TextView messageText = findViewById(R.id.meyasubaco_text_content);
		messageText.setText(content);
	}
}
