/*
 * Lists the category names from the activity-scoped CategoriesViewModel and reports a chosen name
 * to that model's listener.
 */
package fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import viewmodels.CategoriesViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Lists the category names of CategoriesViewModel.categories; choosing one tells its listener.
 */
public class CategoriesFragment extends BaseTvFragment {

    private CategoriesViewModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so it shares the instance the activity
        // filled with categories and listener.
        model = new ViewModelProvider(requireActivity()).get(CategoriesViewModel.class);
    }

    @Override
    protected List items() {
        ArrayList names = new ArrayList();
        JSONArray categories = model.categories;
        // A null array yields an empty list; optString turns non-string entries into their text,
        // so every listed item is a String.
        for (int i = 0; categories != null && i < categories.length(); i++) {
            names.add(categories.optString(i));
        }
        return names;
    }

    @Override
    protected void onItemClick(Object category) {
        // The cast holds because items() adds only Strings; the listener must be set before any
        // click, or this throws.
        model.listener.onCategorySelected((String) category);
    }
}
