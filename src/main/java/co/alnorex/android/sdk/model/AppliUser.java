/*
 * Represents the app user registered with the server, identified by an id kept in private
 * SharedPreferences. load rebuilds a user from the stored id, or returns null if no id has been
 * saved. save posts the user through PostAppliUserRequester and stores the id only after that
 * request reports success. toJson builds the registration body from the id and from the Device
 * returned by Device.load().
 */
package co.alnorex.android.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import co.alnorex.android.sdk.model.request.PostAppliUserRequester;

import org.json.JSONException;
import org.json.JSONObject;

public class AppliUser {

    // ローカルストレージに保存する際に利用
    private static final String PREF_FILE_NAME = "co.alnorex.android.sdk.model.APPLI_USER";
    private static final String PREF_KEY = "id";

    private final String mId;
    private final Device mDevice;

    @Nullable
    public static AppliUser load(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // The null default means no registration has been saved yet.
        String id = preferences.getString(PREF_KEY, null);

        if (id == null) {
            return null;
        }

        return new AppliUser(id);
    }

    public AppliUser(String id) {
        // Device.load() runs for every instance, including those rebuilt by load.
        mDevice = Device.load();
        mId = id;
    }

    /** サーバーに登録し、成功したらローカルストレージにIDを保存する */
    public void save(final Context context) {
        new PostAppliUserRequester().request(context, this, new PostAppliUserRequester.Callback() {
            @Override
            public void onSuccess() {
                SharedPreferences preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
                // apply writes asynchronously. A failed or non-201 request never reaches this
                // point, so load keeps returning the earlier id or null.
                preferences.edit().putString(PREF_KEY, mId).apply();
            }
        });
    }

    public String getId() {
        return mId;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("appli_user_id", mId);
            // push_token is always sent as an empty string.
            json.put("push_token", "");
            json.put("os", mDevice.getOsName());
            json.put("model", mDevice.getName());

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
}
