package viewmodels;

import androidx.lifecycle.ViewModel;

import listeners.NavigationCallback;

import org.json.JSONArray;

/**
 * The categories that the categories screen lists, and who hears the choice of one.
 */
public class CategoriesViewModel extends ViewModel {

    public JSONArray categories;
    public NavigationCallback listener;
}
