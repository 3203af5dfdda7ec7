/*
 * Remote-control TV screen: a drawer layout with a top bar of five buttons above fragment
 * containers for categories, channels and favorites. onCreate checks and binds every required
 * view, wires the listeners, reads an AppDetail from the intent, parses its categories JSON and
 * opens the channel list. dispatchKeyEvent splits D-pad input by focusOnButtons: while true,
 * left/right cycle a highlight through focusButtons and select clicks it; otherwise keys go to
 * currentFragment through handleKey. goBack unwinds state in a fixed order (drawer, player, search
 * field, back to channels) and finishes only when none applies. showCategories and showChannels
 * keep the shown flags, currentFragment, container visibility and the application's shared lists
 * in step, and they need binding and appDetail to be set first.
 */
package com.miveto.info.tv;

import views.LayoutBinding;

import main.R;

import binding.TopBarBinding;

import model.AppDetail;

import listeners.NavigationCallback;
import listeners.SearchActionListener;
import listeners.SearchTextWatcher;
import listeners.TopBarClickListener;
import listeners.TvDrawerListener;

import fragments.BaseTvFragment;
import fragments.CategoriesFragment;
import fragments.ChannelsFragment;
import fragments.FavoritesFragment;
import fragments.NestedFragment;

import intents.IntentExtras;

import viewmodels.CategoriesViewModel;

import viewutil.ViewFinder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.miveto.info.app.ProApplication;

import ui.ActivitySetup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TvActivity extends FragmentActivity {

    public LayoutBinding binding;
    public TopBarBinding topBar;
    public ProApplication app;
    public JSONArray categoriesJson;
    public CategoriesFragment categoriesFragment;
    public BaseTvFragment channelsFragment;
    public FavoritesFragment favoritesFragment;
    /**
     * Receives non-navigation key events through handleKey and is read on D-pad up; showChannels
     * in onCreate sets it, so it is non-null before any key arrives.
     */
    public BaseTvFragment currentFragment;
    /**
     * showCategories and showChannels each leave exactly one of the three shown flags true; goBack
     * reads playerOpen and channelsShown to pick its branch.
     */
    public boolean channelsShown, categoriesShown, favoritesShown, playerOpen;
    public String appName;
    public static final int START_INDEX = 0;
    /**
     * Index into focusButtons, kept within 0 to size-1 by the wrap-around in dispatchKeyEvent, and
     * equal to the TopBarClickListener index of the highlighted button.
     */
    public int focusIndex = 0;
    /**
     * When true, the D-pad moves the highlight among the top-bar buttons; when false, keys go to
     * the current fragment.
     */
    public boolean focusOnButtons = true;
    public ArrayList<View> focusButtons;
    public View focusedButton;

    /**
     * While true, dispatchKeyEvent hands every key to default handling, and goBack closes the
     * drawer before doing anything else.
     */
    public boolean drawerOpen = false;
    public AppDetail appDetail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivitySetup.prepare();
        super.onCreate(savedInstanceState);
        // The cast requires the manifest's application class to be ProApplication, or it throws
        // ClassCastException.
        app = (ProApplication) getApplication();

        // Bind the layout views; a missing required view aborts with its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_tv, null, false);
        // viewId always holds the id most recently looked up in the root, so the failure path at
        // the end of this method names the exact view that was missing.
        int viewId = R.id.categories_fragment_container;
        FragmentContainerView categoriesContainer = (FragmentContainerView) ViewFinder.findChildViewById(rootView, viewId);
        if (categoriesContainer != null) {
            viewId = R.id.channels_fragment_container;
            FragmentContainerView channelsContainer = (FragmentContainerView) ViewFinder.findChildViewById(rootView, viewId);
            if (channelsContainer != null) {
                // The inflated root itself is cast to DrawerLayout, so the layout's top-level
                // element must be a DrawerLayout.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                viewId = R.id.fav_fragment_container;
                FragmentContainerView favContainer = (FragmentContainerView) ViewFinder.findChildViewById(rootView, viewId);
                if (favContainer != null) {
                    viewId = R.id.navigationView;
                    NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(rootView, viewId);
                    if (navigationView != null) {
                        viewId = R.id.sports_fragment_container;
                        // The sports container is only checked for presence; no reference to it is
                        // kept.
                        if (ViewFinder.findChildViewById(rootView, viewId) != null) {
                            viewId = R.id.top_binding;
                            View topView = ViewFinder.findChildViewById(rootView, viewId);
                            if (topView != null) {
                                // topViewId separately tracks lookups inside the top bar, so a
                                // missing top-bar child is reported through the inner throw with
                                // its own resource name.
                                int topViewId = R.id.cats_btn;
                                MaterialButton catsBtn = (MaterialButton) ViewFinder.findChildViewById(topView, topViewId);
                                if (catsBtn != null) {
                                    topViewId = R.id.channels_btn;
                                    MaterialButton channelsBtn = (MaterialButton) ViewFinder.findChildViewById(topView, topViewId);
                                    if (channelsBtn != null) {
                                        topViewId = R.id.fav_btn;
                                        MaterialButton favBtn = (MaterialButton) ViewFinder.findChildViewById(topView, topViewId);
                                        if (favBtn != null) {
                                            topViewId = R.id.menu_btn;
                                            ImageButton menuBtn = (ImageButton) ViewFinder.findChildViewById(topView, topViewId);
                                            if (menuBtn != null) {
                                                topViewId = R.id.search_btn;
                                                ImageButton searchBtn = (ImageButton) ViewFinder.findChildViewById(topView, topViewId);
                                                if (searchBtn != null) {
                                                    topViewId = R.id.search_img;
                                                    ImageView searchImg = (ImageView) ViewFinder.findChildViewById(topView, topViewId);
                                                    if (searchImg != null) {
                                                        topViewId = R.id.search_view;
                                                        EditText searchView = (EditText) ViewFinder.findChildViewById(topView, topViewId);
                                                        if (searchView != null) {
                                                            topViewId = R.id.title_txt;
                                                            // The title text view is required but not stored in
                                                            // the binding.
                                                            if (ViewFinder.findChildViewById(topView, topViewId) != null) {
                                                                TopBarBinding topBarBinding = new TopBarBinding((LinearLayout) topView, catsBtn,
                                                                        channelsBtn, favBtn, menuBtn, searchBtn, searchImg, searchView);
                                                                binding = new LayoutBinding(drawerLayout, categoriesContainer, channelsContainer,
                                                                        drawerLayout, favContainer, navigationView, topBarBinding, 3);
                                                                // The content view is set only after every required
                                                                // view has been found, so a failed lookup throws
                                                                // before anything is shown.
                                                                setContentView(drawerLayout);
                                                                topBar = (TopBarBinding) binding.topBinding;

                                                                ((ImageButton) topBar.menuBtn).setOnClickListener(new TopBarClickListener(this, 0));
                                                                ((MaterialButton) topBar.channelsBtn).setOnClickListener(new TopBarClickListener(this, 1));
                                                                ((MaterialButton) topBar.favBtn).setOnClickListener(new TopBarClickListener(this, 2));
                                                                ((MaterialButton) topBar.catsBtn).setOnClickListener(new TopBarClickListener(this, 3));
                                                                ((ImageButton) topBar.searchBtn).setOnClickListener(new TopBarClickListener(this, 4));

                                                                // The toggle gets no toolbar. Locking the drawer
                                                                // closed stops it from being opened by a swipe, and
                                                                // goBack puts this lock back after closing it.
                                                                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, (DrawerLayout) binding.drawerLayout, null,
                                                                        R.string.open_drawer, R.string.close_drawer);
                                                                ((DrawerLayout) binding.drawerLayout).addDrawerListener(toggle);
                                                                ((DrawerLayout) binding.drawerLayout).addDrawerListener(new TvDrawerListener(this, 0));
                                                                ((DrawerLayout) binding.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                                                appName = getString(R.string.app_name);

                                                                final Intent intent = getIntent();
                                                                // Above API level 33 the extra is read through the
                                                                // IntentExtras helper; older levels use the untyped
                                                                // getParcelableExtra.
                                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                                                                    appDetail = IntentExtras.getAppDetail(intent);
                                                                } else {
                                                                    appDetail = intent.getParcelableExtra("appDetail");
                                                                }

                                                                // A JSONException is swallowed, which leaves
                                                                // categoriesJson null; showCategories then passes
                                                                // that null to the view model.
                                                                try {
                                                                    categoriesJson = new JSONArray(appDetail.categories);
                                                                } catch (JSONException e) {
                                                                }

                                                                // This has to run after appDetail is read, because
                                                                // showChannels passes appDetail.api to the new
                                                                // fragment.
                                                                showChannels();

                                                                // The list order (menu, channels, fav, cats, search)
                                                                // matches the listener indices 0 to 4 above, so
                                                                // focusIndex n highlights the button whose
                                                                // TopBarClickListener index is n.
                                                                focusButtons = new ArrayList<>();
                                                                // focusedButton starts as the menu button so that
                                                                // the first updateFocus has a previous button whose
                                                                // highlight it can clear; this matches focusIndex 0.
                                                                focusButtons.add(focusedButton = (ImageButton) topBar.menuBtn);
                                                                focusButtons.add((MaterialButton) topBar.channelsBtn);
                                                                focusButtons.add((MaterialButton) topBar.favBtn);
                                                                focusButtons.add((MaterialButton) topBar.catsBtn);
                                                                focusButtons.add((ImageButton) topBar.searchBtn);

                                                                Menu m = ((NavigationView) binding.navigationView).getMenu();
                                                                MenuItem item = m.findItem(R.id.network_streem);
                                                                // The network item is always hidden; the whatsapp
                                                                // item is hidden when the detail's whatsapp value is
                                                                // "no" in any letter case.
                                                                item.setVisible(false);
                                                                item = m.findItem(R.id.whatsapp);
                                                                if (appDetail.whatsapp.equalsIgnoreCase("no")) {
                                                                    item.setVisible(false);
                                                                }
                                                                ((NavigationView) binding.navigationView)
                                                                        .setNavigationItemSelectedListener(new NavigationCallback(this));
                                                                ((EditText) topBar.searchView).addTextChangedListener(new SearchTextWatcher(0, this));
                                                                ((EditText) topBar.searchView).setOnEditorActionListener(new SearchActionListener(0, this));
                                                                // Returning here skips the failure paths below,
                                                                // which are reached only when a lookup returned
                                                                // null.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when the top bar exists but one of its children is
                                // missing; the message names that child's resource.
                                String resourceName = topView.getResources().getResourceName(topViewId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Reached when a root-level view is missing; the message names the resource in viewId at
        // the moment the check failed.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // An open drawer gets the platform's normal focus handling, so D-pad keys move through its
        // menu instead of the top bar.
        if (drawerOpen) {
            return super.dispatchKeyEvent(event);
        }

        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // Navigation keys act on key-down, while back and select act on key-up, so a single press
        // is never handled twice by this method.
        if (action == KeyEvent.ACTION_DOWN) {
            if (!focusOnButtons) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Move focus back to the top bar unless the fragment keeps it
                    if (!currentFragment.holdsFocus && ((LinearLayout) topBar.root).getVisibility() == View.VISIBLE) {
                        focusOnButtons = true;
                        updateFocus();
                    }
                    // The up key is still forwarded to the fragment after focus moves to the bar,
                    // but its result is ignored and the event is always consumed.
                    handleKey(action, event, keyCode);
                    return true;
                }
                return handleKey(action, event, keyCode);
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Wraps forward: from the search button at index 4, RIGHT gives 5, which is at
                // least the size of 5, so focus returns to 0, the menu button.
                focusIndex++;
                if (focusIndex >= focusButtons.size()) focusIndex = START_INDEX;
                updateFocus();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Wraps backward: from index 0, LEFT gives -1, so focus moves to index 4, the
                // search button.
                focusIndex--;
                if (focusIndex < START_INDEX) focusIndex = focusButtons.size() - 1;
                updateFocus();
                return true;
            }
            // Only the highlight is cleared; focusIndex and focusedButton are kept, so a later
            // D-pad up re-highlights the same button. The fragment sees the down key before button
            // mode is left.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                focusedButton.setBackgroundColor(Color.TRANSPARENT);
                handleKey(action, event, keyCode);
                focusOnButtons = false;
                return true;
            }
        } else if (action == KeyEvent.ACTION_UP) {
            // Back is handled on key-up and always consumed, so the platform's own back handling
            // does not run for these keys.
            if (keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (focusOnButtons) {
                    // In button mode, select clicks the highlighted button, which runs its
                    // TopBarClickListener.
                    focusedButton.callOnClick();
                    return true;
                }
                return handleKey(action, event, keyCode);
            }
        }
        // Any other key or action, such as key-down of select or back, falls through to default
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * The current fragment gets the first chance at the key; if it returns false, the event goes
     * to the activity's default dispatch.
     */
    public final boolean handleKey(int action, KeyEvent event, int keyCode) {
        if (currentFragment.handleKeyEvent(action, keyCode)) {
            return true;
        } else return super.dispatchKeyEvent(event);
    }

    /**
     * Handles one back step, trying the cases in order: open drawer, open player, visible search
     * field, a screen other than channels, and finally leaving the activity.
     */
    public final void goBack() {
        if (drawerOpen) {
            ((DrawerLayout) binding.drawerLayout).closeDrawers();
            ((DrawerLayout) binding.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerOpen = false;
        } else if (playerOpen) {
            ChannelsFragment f = ((ChannelsFragment) channelsFragment);
            NestedFragment channel = f.childFragment;
            if (channel != null) {
                // If the nested fragment does not handle back, its container is hidden and the
                // child is dropped while playerOpen stays true. The next back then finds no child
                // and takes the else branch, which closes the player and shows categories.
                if (!channel.handleBack()) {
                    ((FragmentContainerView) f.binding.fragmentContainer).setVisibility(View.GONE);
                    f.childFragment = null;
                }
            } else {
                playerOpen = false;
                showCategories();
                // Cleared after showCategories; that method clears app.channels, so both shared
                // lists end up null.
                app.categories = null;
            }
        } else if (((EditText) topBar.searchView).getVisibility() == View.VISIBLE) {
            ((EditText) topBar.searchView).setText("");
            ((ImageView) topBar.searchImg).setVisibility(View.GONE);
            ((EditText) topBar.searchView).setVisibility(View.GONE);
            ((EditText) topBar.searchView).clearFocus();
            // Clearing focus alone does not close the soft keyboard, so it is hidden explicitly
            // using the search field's window token.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((EditText) topBar.searchView).getWindowToken(), 0);
        } else if (!channelsShown) {
            focusOnButtons = true;
            showChannels();
            // Index 1 is the channels button in focusButtons, so the highlight lands on the view
            // just opened.
            focusIndex = START_INDEX + 1;
            updateFocus();
        } else {
            // Reached only when the channel list is already showing and nothing else is open.
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        goBack();
    }

    /**
     * Moves the highlight by clearing the old button's background and giving the new one the TV
     * button drawable; focusIndex must already be within focusButtons.
     */
    public final void updateFocus() {
        focusedButton.setBackgroundColor(Color.TRANSPARENT);
        focusedButton = focusButtons.get(focusIndex);
        focusedButton.setBackgroundResource(R.drawable.tv_button_bg);
    }

    public final void showCategories() {
        // The fragment and its view model are created once; later calls only switch visibility.
        // The view model comes from this activity's ViewModelProvider and is filled before the
        // fragment is added.
        if (categoriesFragment == null) {
            CategoriesViewModel viewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);
            viewModel.categories = categoriesJson;
            viewModel.listener = new NavigationCallback(this);
            categoriesFragment = new CategoriesFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.categories_fragment_container, categoriesFragment, null).commit();
        }
        categoriesShown = true;
        channelsShown = false;
        favoritesShown = false;
        currentFragment = categoriesFragment;
        // The channel list leaves the shared state when categories are shown; showChannels sets it
        // again.
        app.channels = null;

        // hide channel lists container
        ((FragmentContainerView) binding.channelsContainer).setVisibility(View.GONE);
        ((FragmentContainerView) binding.categoriesContainer).setVisibility(View.VISIBLE);
        ((FragmentContainerView) binding.favoritesContainer).setVisibility(View.GONE);
        ((LinearLayout) topBar.root).setVisibility(View.VISIBLE);
    }

    public final void showChannels() {
        // The field is typed as BaseTvFragment, so it is recreated when it is null or holds
        // another subtype. replace discards whatever the container held before.
        if (channelsFragment == null || !(channelsFragment instanceof ChannelsFragment)) {
            channelsFragment = new ChannelsFragment();
            Bundle args = new Bundle();
            args.putString("api", appDetail.api);
            channelsFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.channels_fragment_container, channelsFragment, null).commit();
        }
        channelsShown = true;
        favoritesShown = false;
        categoriesShown = false;
        currentFragment = channelsFragment;
        // Fragment commits are asynchronous, so right after a new fragment is created this reads
        // its channels field before the fragment's lifecycle has run.
        app.channels = ((ChannelsFragment) channelsFragment).channels;
        // hide categories fragment
        ((FragmentContainerView) binding.channelsContainer).setVisibility(View.VISIBLE);
        ((FragmentContainerView) binding.categoriesContainer).setVisibility(View.GONE);
        ((FragmentContainerView) binding.favoritesContainer).setVisibility(View.GONE);
        ((LinearLayout) topBar.root).setVisibility(View.VISIBLE);
    }
}
