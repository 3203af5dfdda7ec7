package fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import binding.GridBinding;

import com.miveto.info.tv.CustomLayoutManager;

import main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * A grid of items that the D-pad moves through; TvActivity hands it the keys that the top bar
 * does not take.
 */
public abstract class BaseTvFragment extends Fragment {

    static final int SPAN = 4;

    /** True while the highlight is below the first row, so UP stays in the grid. */
    public boolean holdsFocus;
    public GridBinding binding;
    /** Index of the highlighted item in shown, or -1. */
    public int selected = -1;
    public final ArrayList<Object> shown = new ArrayList<>();
    /** Only items whose name holds this text are shown. */
    public String query = "";

    /** The items to show before the query filters them. */
    protected abstract List items();

    protected abstract void onItemClick(Object item);

    /** Returns whether the long click was used. */
    protected boolean onItemLongClick(Object item) {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new CustomLayoutManager(SPAN));
        list.setAdapter(new ItemAdapter());
        binding = new GridBinding(list, view.findViewById(R.id.fragment_container));
        refresh();
        return view;
    }

    public static String label(Object item) {
        return item instanceof JSONObject ? ((JSONObject) item).optString("name") : String.valueOf(item);
    }

    /** The items whose name holds the query. */
    public List<Object> filtered() {
        ArrayList<Object> result = new ArrayList<>();
        String needle = query.toLowerCase(Locale.ROOT);
        for (Object item : items()) {
            if (label(item).toLowerCase(Locale.ROOT).contains(needle)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Shows the filtered items with no highlight. */
    public void refresh() {
        shown.clear();
        shown.addAll(filtered());
        select(-1);
    }

    private void select(int index) {
        selected = index;
        holdsFocus = index >= SPAN;
        if (binding != null) {
            RecyclerView list = (RecyclerView) binding.list;
            list.getAdapter().notifyDataSetChanged();
            if (index >= 0) {
                list.scrollToPosition(index);
            }
        }
    }

    /**
     * D-pad keys move the highlight (UP from the first row clears it), ENTER and CENTER choose
     * the highlighted item on release. Returns whether the key was used.
     */
    public boolean handleKeyEvent(int action, int keyCode) {
        if (action == KeyEvent.ACTION_UP) {
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && selected >= 0) {
                onItemClick(shown.get(selected));
                return true;
            }
            return false;
        }
        int step;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: step = -1; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: step = 1; break;
            case KeyEvent.KEYCODE_DPAD_UP: step = -SPAN; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: step = SPAN; break;
            default: return false;
        }
        int next = selected < 0 ? 0 : selected + step;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && next < 0) {
            select(-1);
        } else if (next >= 0 && next < shown.size()) {
            select(next);
        }
        return true;
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setPadding(24, 24, 24, 24);
            text.setTextColor(Color.WHITE);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(text) {
            };
            text.setOnClickListener(v -> onItemClick(shown.get(holder.getAdapterPosition())));
            text.setOnLongClickListener(v -> onItemLongClick(shown.get(holder.getAdapterPosition())));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(label(shown.get(position)));
            holder.itemView.setBackgroundResource(position == selected ? R.drawable.tv_button_bg : 0);
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
