/*
 * Wraps the API key string and keeps it in a private SharedPreferences file under PREF_FILE_NAME
 * and PREF_KEY. save writes it asynchronously with apply, and load reads it back. toString returns
 * the raw key, which the request classes insert into their URLs.
 */
package co.alnorex.android.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ApiKey {
  public static final String PREF_FILE_NAME = "co.alnorex.android.sdk.model.API_KEY";
  public static final String PREF_KEY = "value";

  private String mValue;

  @Nullable
  public static ApiKey load(Context context) {
    SharedPreferences pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    String value = pref.getString(PREF_KEY, null);
    // Null here means save was never called in this app.
    if (value == null) {
      return null;
    }
    return new ApiKey(value);
  }

  public ApiKey(@NonNull String value) {
    mValue = value;
  }

  public void save(Context context) {
    SharedPreferences pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    pref.edit().putString(PREF_KEY, mValue).apply();
  }

  @Override
  public String toString() {
    return mValue;
  }
}
