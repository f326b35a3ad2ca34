/*
 * Turns a JSON object whose "helps" array holds objects with "title" and "content" values into a
 * HelpList, keeping the array order. A missing key, or an element that isn't an object, makes the
 * whole parse return null rather than a partial list.
 */
package co.alnorex.android.sdk.model.parser;

import android.support.annotation.Nullable;

import co.alnorex.android.sdk.model.Help;
import co.alnorex.android.sdk.model.HelpList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpListJsonParser {
    @Nullable
    public HelpList parse(JSONObject json) {
        try {
            return doParse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private HelpList doParse(JSONObject json) throws JSONException {
        JSONArray helpsJsonArray = json.getJSONArray("helps");
        ArrayList<Help> helpList = new ArrayList<>();
        int helpsSize = helpsJsonArray.length();
        for (int i=0; i < helpsSize; i++) {
            JSONObject helpJson = helpsJsonArray.getJSONObject(i);
            // One entry missing either field aborts the loop, so a single bad entry drops every
            // entry.
            String title = helpJson.getString("title");
            String content = helpJson.getString("content");
            helpList.add(new Help(title, content));
        }
        return new HelpList(helpList);
    }
}
