/*
 * Converts a JSON array of thread objects into a ThreadList in array order. Each entry supplies an
 * id and a last_info object, whose comment text, comment update time and user show time become a
 * ThreadListItem. A thread counts as read when its user show time is later than its comment time.
 * parse returns null for a null array, or when any entry has a missing field or a timestamp that
 * cannot be parsed.
 */
package co.alnorex.android.sdk.model.parser;

import co.alnorex.android.sdk.model.ThreadList;
import co.alnorex.android.sdk.model.ThreadListItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * スレッド一覧リストのパーサ
 */
public class ThreadListParser {

    public ThreadList parse(JSONArray json) {
        // JSONとして読めなかったレスポンス
        if (json == null) {
            return null;
        }
        try {
            return doParse(json);
        } catch (ParseException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private ThreadList doParse(JSONArray jsonArray) throws JSONException, ParseException {
        // Parsing needs seconds with three fraction digits followed by a colon offset such as
        // +09:00. One formatter instance is reused for every entry of this call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.JAPAN);
        ThreadList threadList = new ThreadList();

        // スレッド数を取得
        int threadsSize = jsonArray.length();

        // リストに格納
        for (int i = 0; i < threadsSize; i++) {
            // getJSONObject throws when an element is not an object, and the whole parse then
            // returns null.
            JSONObject json = jsonArray.getJSONObject(i);

            // ID
            String id = json.getString("id");

            // 最新情報
            JSONObject lastInfo = json.getJSONObject("last_info");

            // コメント内容
            String comment = lastInfo.getString("comment_content");

            // コメント時刻
            // レスポンスのTZ表現とSimpleDateFormatの表現が違うため変換
            String dateStr = lastInfo.getJSONObject("comment_updatetime").getString("iso").replace("Z", "+00:00");
            // The trailing Z was rewritten to +00:00 above so that the XXX pattern receives a
            // colon offset; in this format only the zone can contain a Z.
            Date date = formatter.parse(dateStr);

            // ユーザー表示時刻
            String userShowTimeStr = lastInfo.getJSONObject("user_show_time").getString("iso").replace("Z", "+00:00");
            Date userShowTime = formatter.parse(userShowTimeStr);

            // 既読状況をユーザー表示時間とコメント時刻を比べて判断
            boolean isAlreadyRead = userShowTime.compareTo(date) > 0;
            
            // isAlreadyRead is true only when user_show_time is strictly after comment_updatetime,
            // so equal times count as unread.
            threadList.add(new ThreadListItem(id, comment, date, isAlreadyRead));
        }

        return threadList;
    }
    
}
