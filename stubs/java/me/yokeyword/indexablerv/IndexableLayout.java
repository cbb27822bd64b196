// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv.IndexableLayout): a RecyclerView that shows the
// header adapters' rows, then the adapter's items grouped by the first letter of their index text's pinyin
// (A-Z, then "#"), each group under a title row; a letter bar at the right side scrolls to a group, and with
// the center overlay style the touched letter is shown in the middle.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the library's IndexableLayout, which can pin the current group's title at the top of the
 * list while it scrolls, this stub draws titles only as ordinary rows, so no title stays pinned.
 */
public class IndexableLayout extends FrameLayout {
    /** Items are ordered by their first letter only, keeping the given order inside a letter. */
    public static final int MODE_FAST = 0;
    /** Items are ordered by their whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;

    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String OTHER = "#";

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private IndexableAdapter<? extends IndexableEntity> adapter;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Integer> indexRows = new LinkedHashMap<>();
    private final Rows rowsAdapter = new Rows();
    private int compareMode = MODE_FAST;
    private boolean centerOverlay;
    private Transliterator pinyin;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowsAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        indexBar.setOnTouchListener((v, event) -> onIndexTouch(event));
        overlay = new TextView(context);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Title and header rows take a whole line of a grid. */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < rows.size() && rows.get(position).viewType == TYPE_CONTENT ? 1 : grid.getSpanCount();
                }
            });
        }
        recyclerView.setLayoutManager(manager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) this.adapter.setObserver(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setObserver(this::rebuild);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add(header);
        header.setObserver(this::rebuild);
        rebuild();
    }

    public void setOverlayStyle_Center() {
        centerOverlay = true;
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    private void rebuild() {
        rows.clear();
        indexRows.clear();
        for (IndexableHeaderAdapter<?> header : headers) {
            if (header.getIndex() != null && !header.getIndex().isEmpty()) indexRows.put(header.getIndex(), rows.size());
            if (header.getIndexTitle() != null) rows.add(Row.title(header.getIndexTitle()));
            for (Object data : header.getDatas()) rows.add(Row.header(header, data));
        }
        if (adapter != null) addItems(adapter.getItems());
        rowsAdapter.notifyDataSetChanged();
        showIndexBar();
    }

    private void addItems(List<? extends IndexableEntity> items) {
        Map<String, List<Row>> groups = new TreeMap<>((a, b) -> OTHER.equals(a) ? (OTHER.equals(b) ? 0 : 1) : OTHER.equals(b) ? -1 : a.compareTo(b));
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity item = items.get(i);
            String spelling = toPinyin(item.getFieldIndexBy());
            item.setFieldPinyinIndexBy(spelling);
            char first = spelling.isEmpty() ? ' ' : spelling.charAt(0);
            String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER;
            List<Row> group = groups.get(letter);
            if (group == null) groups.put(letter, group = new ArrayList<>());
            group.add(Row.item(item, i, spelling));
        }
        for (Map.Entry<String, List<Row>> group : groups.entrySet()) {
            List<Row> members = group.getValue();
            if (compareMode == MODE_ALL_LETTERS) Collections.sort(members, (x, y) -> x.spelling.compareTo(y.spelling));
            if (!indexRows.containsKey(group.getKey())) indexRows.put(group.getKey(), rows.size());
            rows.add(Row.title(group.getKey()));
            rows.addAll(members);
        }
    }

    /** The text's pinyin in capitals without spaces; Latin letters stay as they are. */
    private String toPinyin(String text) {
        if (text == null) return "";
        String latin = text;
        // Below API 29 this stub leaves Chinese text untransliterated, so such items fall under
        // "#", whereas the library converts Chinese to pinyin on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {    // ICU transliteration is public from API 29
            try {
                if (pinyin == null) pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                latin = pinyin.transliterate(text);
            } catch (RuntimeException ignored) {
                // no transliteration data: the text is used as it is
            }
        }
        return latin.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private void showIndexBar() {
        indexBar.removeAllViews();
        for (String index : indexRows.keySet()) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            letter.setGravity(Gravity.CENTER);
            letter.setPadding(12, 0, 12, 0);
            indexBar.addView(letter);
        }
    }

    private boolean onIndexTouch(MotionEvent event) {
        int count = indexBar.getChildCount();
        if (count == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            overlay.setVisibility(GONE);
            return true;
        }
        int i = -1;
        for (int c = 0; c < count; c++) {
            View child = indexBar.getChildAt(c);
            if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) i = c;
        }
        if (i < 0) return true;
        String index = ((TextView) indexBar.getChildAt(i)).getText().toString();
        scrollToIndex(index);
        if (centerOverlay) {
            overlay.setText(index);
            overlay.setVisibility(VISIBLE);
        }
        return true;
    }

    /** Scrolls so the row of the given index entry is at the top. */
    public void scrollToIndex(String index) {
        Integer row = indexRows.get(index);
        if (row == null) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) ((LinearLayoutManager) manager).scrollToPositionWithOffset(row, 0);
        else recyclerView.scrollToPosition(row);
    }

    private static class Row {
        int viewType;
        String title;
        IndexableHeaderAdapter<?> header;
        Object data;
        int originalPosition = -1;
        String spelling;

        static Row title(String title) {
            Row row = new Row();
            row.viewType = TYPE_TITLE;
            row.title = title;
            return row;
        }

        static Row header(IndexableHeaderAdapter<?> header, Object data) {
            Row row = new Row();
            row.viewType = header.getItemViewType();
            row.header = header;
            row.data = data;
            return row;
        }

        static Row item(Object data, int originalPosition, String spelling) {
            Row row = new Row();
            row.viewType = TYPE_CONTENT;
            row.data = data;
            row.originalPosition = originalPosition;
            row.spelling = spelling;
            return row;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).viewType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE && adapter == null) return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) {
                RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                    if (position == RecyclerView.NO_POSITION || listener == null) return;
                    Row row = rows.get(position);
                    listener.onItemClick(v, row.originalPosition, position, row.data);
                });
                return holder;
            }
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) return header.onCreateContentViewHolder(parent);
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.viewType == TYPE_TITLE && adapter == null) ((TextView) holder.itemView).setText(row.title);
            else if (row.viewType == TYPE_TITLE) adapter.onBindTitleViewHolder(holder, row.title);
            else if (row.viewType == TYPE_CONTENT) ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
            else ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.data);
        }
    }
}
