/*
 * Converts a JSON object holding a comments array into a CommentList sorted by created_at. parse
 * returns null when given null, or when any entry lacks a required field, so one malformed comment
 * drops the whole list.
 */
package co.alnorex.android.sdk.model.parser;

import co.alnorex.android.sdk.model.Comment;
import co.alnorex.android.sdk.model.CommentList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * コメントリストのパーサ
 */
public class CommentListParser {

    public CommentList parse(JSONObject json) {
        // JSONとして読めなかったレスポンス
        if (json == null) {
            // Callers receive null here, not an empty list.
            return null;
        }
        try {
            return doParse(json);
        } catch (JSONException e) {
            e.printStackTrace();
            // FIXME: 通常のリストを返す方がいいかも？
            return null;
        }
    }

    private CommentList doParse(JSONObject json) throws JSONException {
        CommentList commentList = new CommentList();
        // getJSONArray throws JSONException when comments is missing or is not an array, and parse
        // turns that into null.
        JSONArray commentsJson = json.getJSONArray("comments");

        int commentsSize = commentsJson.length();

        // リスト一覧クラスに中身を格納
        for (int i = 0; i < commentsSize; i++) {
            JSONObject commentJson = commentsJson.getJSONObject(i);

            // content, created_at and poster are all required; a missing key throws and ends the
            // parse.
            String content = commentJson.getString("content");
            String created = commentJson.getString("created_at");
            String poster = commentJson.getString("poster");
            commentList.add(new Comment(content, created, poster));
        }

        // Returns a sorted copy; the unsorted list built above is discarded.
        return commentList.sorted();
    }

}
