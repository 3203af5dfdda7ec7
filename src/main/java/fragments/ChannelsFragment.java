package fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.miveto.info.app.ProApplication;
import com.miveto.info.tv.TvActivity;

import main.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel list loaded from the "api" argument (a JSON array of {"name", "url", "category"}),
 * or the chosen category's channels while app.categories holds them. Choosing a channel plays it
 * in the nested player; a long click adds it to the favorites.
 */
public class ChannelsFragment extends BaseTvFragment {

    /** Every loaded channel; TvActivity publishes this list as app.channels. */
    public final ArrayList channels = new ArrayList();
    public NestedFragment childFragment;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        final String api = requireArguments().getString("api");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList loaded = load(api);
            main.post(() -> {
                channels.addAll(loaded);
                refresh();
            });
        }).start();
        // Back from a category leaves its channels shown; the next layout shows the right list.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!shown.equals(filtered())) {
                refresh();
            }
        });
    }

    /** The channels at this address; none when it cannot be read or is no JSON array. */
    static ArrayList load(String api) {
        ArrayList result = new ArrayList();
        try (InputStream in = new URL(api).openStream()) {
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            JSONArray array = new JSONArray(scanner.hasNext() ? scanner.next() : "");
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            Log.w("ChannelsFragment", "Channel list not loaded from " + api, e);
            result.clear();
        }
        return result;
    }

    @Override
    protected List items() {
        List categories = ((ProApplication) requireActivity().getApplication()).categories;
        return categories != null ? categories : channels;
    }

    @Override
    protected void onItemClick(Object channel) {
        childFragment = new NestedFragment();
        Bundle args = new Bundle();
        args.putString("url", ((JSONObject) channel).optString("url"));
        childFragment.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, childFragment, null).commit();
        ((FragmentContainerView) binding.fragmentContainer).setVisibility(View.VISIBLE);
        ((TvActivity) requireActivity()).playerOpen = true;
    }

    @Override
    protected boolean onItemLongClick(Object channel) {
        ArrayList favorites = ((ProApplication) requireActivity().getApplication()).favorites;
        if (!favorites.contains(channel)) {
            favorites.add(channel);
        }
        return true;
    }
}
