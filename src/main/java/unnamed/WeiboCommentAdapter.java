/*
 * A list adapter over a mixed list of Comment and LoadingItem entries, which builds a fresh padded
 * TextView for every row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Rows of comments or messages: the time, when it has one, then the writer and the text; or the row that loads more. */
public class WeiboCommentAdapter extends BaseAdapter {
    /**
     * A raw list that must hold only Comment and LoadingItem objects, since anything else fails
     * the Comment cast in getView.
     */
    public ArrayList items = new ArrayList();
    private final Context context;

    public WeiboCommentAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so an id no longer matches the same item after inserts or
        // removals.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call allocates a new row.
        TextView row = new TextView(context);
        row.setPadding(16, 16, 16, 16);
        Object item = items.get(position);
        if (item instanceof LoadingItem) {
            row.setText(((LoadingItem) item).text);
        } else {
            Comment comment = (Comment) item;
            // An empty time drops the first line. For example, time 10:00, nickname abc and
            // content hi give 10:00, a line break, then abc: hi.
            row.setText((comment.time.length() > 0 ? comment.time + "\n" : "") + comment.nickname + ": " + comment.content);
        }
        return row;
    }
}
