/*
 * Robolectric tests of TvActivity. Each test starts it with an AppDetail pointing at a channel
 * list, usually a temp JSON file, then drives it with key events and clicks. It checks which
 * fragments, drawer and player are shown. start waits for the channels to load; keys replays
 * presses, then lets the drawer animate for 60 frames. The field a holds the current activity for
 * the helpers.
 */
package com.miveto.info.tv;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.VideoView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.miveto.info.app.ProApplication;
import fragments.BaseTvFragment;
import fragments.ChannelsFragment;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import main.R;
import model.AppDetail;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {
    /**
     * Five channels: two in News, one in Sports, two without a category. Only News 24 has a URL,
     * which the playback tests use.
     */
    static final String CHANNELS = "[{name:'News 24',url:'http://127.0.0.1/n',category:'News'},{name:'Football',"
            + "category:'Sports'},{name:'World News',category:'News'},{name:Tennis},{name:Cartoons}]";

    TvActivity a;

    /**
     * Writes the JSON to a temp file and returns its file URI for use as the api address.
     */
    static String file(String json) throws Exception {
        File file = File.createTempFile("channels", ".json");
        Files.write(file.toPath(), json.getBytes());
        return file.toURI().toString();
    }

    TvActivity start(String api, String whatsapp) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvActivity.class)
                .putExtra("appDetail", new AppDetail(api, "['News','Sports']", whatsapp));
        a = Robolectric.buildActivity(TvActivity.class, intent).setup().get();
        // Waits up to about two seconds for the load, running main-looper work between polls. A
        // failed load just leaves the list empty.
        for (int i = 0; i < 100 && channels().channels.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ChannelsFragment channels() {
        return (ChannelsFragment) a.channelsFragment;
    }

    /** Presses each key, then lets the drawer settle as frames would. */
    void keys(int... codes) {
        for (int code : codes) {
            a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, code));
            a.dispatchKeyEvent(new KeyEvent(ACTION_UP, code));
            idle();
        }
        // Sixty 16 ms frames, about one second, let the drawer slide finish after all presses.
        for (int frame = 0; frame < 60; frame++) {
            ((DrawerLayout) a.binding.drawerLayout).computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    View button(Object view) {
        return (View) view;
    }

    @Test
    public void startsAndShowsChannelsLoadedFromApi() throws Exception {
        start(file(CHANNELS), "1555");
        ProApplication app = (ProApplication) a.getApplication();
        assertNotNull(app.favorites);
        assertNotNull(app.config);
        assertTrue(a.findViewById(R.id.top_binding).isShown());
        assertTrue(shown(R.id.channels_fragment_container));
        RecyclerView list = (RecyclerView) channels().binding.list;
        // All five channels are laid out as rows.
        assertEquals(5, list.getChildCount());
        assertTrue(list.getLayoutManager() instanceof CustomLayoutManager);
        assertSame(channels().channels, app.channels);
    }

    @Test
    public void badAddressOrJsonShowsAnEmptyList() throws Exception {
        // Both malformed JSON and a refused connection on port 1 leave the shown list empty.
        assertTrue(start(file("{not json"), "1").channelsFragment.shown.isEmpty());
        assertTrue(start("http://127.0.0.1:1/none", "1").channelsFragment.shown.isEmpty());
    }

    @Test
    public void dpadMovesTheHighlightAndHandsKeysToTheFragment() throws Exception {
        start(file(CHANNELS), "1");
        // From the starting button, LEFT reaches search and two RIGHTs reach channels.
        keys(KEYCODE_DPAD_LEFT);
        assertSame(a.topBar.searchBtn, a.focusedButton);
        keys(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
        assertSame(a.topBar.channelsBtn, a.focusedButton);
        // the top bar hands DOWN to the fragment once and consumes it
        assertTrue(a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_DPAD_DOWN)));
        // After this DOWN, focus has left the buttons and selected reads 4.
        keys(KEYCODE_DPAD_DOWN);
        assertFalse(a.focusOnButtons);
        assertEquals(4, channels().selected);
        keys(KEYCODE_DPAD_UP);
        assertFalse(a.focusOnButtons);
        // One UP stays in the list; a second returns focus to the buttons and resets the selection
        // to -1.
        keys(KEYCODE_DPAD_UP);
        assertTrue(a.focusOnButtons);
        assertEquals(-1, channels().selected);
        // RIGHT from channels, then ENTER, opens favorites.
        keys(KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
        assertTrue(a.favoritesShown);
    }

    @Test
    public void topBarButtonsSwitchScreens() throws Exception {
        // A long click on row 1, Football, adds it to favorites, which the favorites screen then
        // lists first.
        start(file(CHANNELS), "1");
        ((RecyclerView) channels().binding.list).getChildAt(1).performLongClick();
        button(a.topBar.favBtn).performClick();
        keys();
        assertTrue(shown(R.id.fav_fragment_container));
        assertFalse(shown(R.id.channels_fragment_container));
        assertEquals("Football", BaseTvFragment.label(a.favoritesFragment.shown.get(0)));
        button(a.topBar.catsBtn).performClick();
        keys();
        assertTrue(shown(R.id.categories_fragment_container));
        assertFalse(shown(R.id.fav_fragment_container));
        button(a.topBar.channelsBtn).performClick();
        assertTrue(shown(R.id.channels_fragment_container));
        button(a.topBar.searchBtn).performClick();
        assertTrue(((View) a.topBar.searchView).isFocused());
        // The menu button opens the drawer; once it settles, RIGHT moves focus into it at index 0.
        button(a.topBar.menuBtn).performClick();
        keys();
        keys(KEYCODE_DPAD_RIGHT);
        assertTrue(a.drawerOpen);
        assertEquals(0, a.focusIndex);
    }

    @Test
    public void drawerHidesItemsOpensWhatsappAndClosesOnBack() throws Exception {
        // The whatsapp item is hidden for the value No and shown for a number; each start replaces
        // a.
        start(file("[]"), "No");
        assertFalse(menu().findItem(R.id.whatsapp).isVisible());
        start(file("[]"), "1555");
        assertFalse(menu().findItem(R.id.network_streem).isVisible());
        assertTrue(menu().findItem(R.id.whatsapp).isVisible());
        button(a.topBar.menuBtn).performClick();
        keys();
        menu().performIdentifierAction(R.id.whatsapp, 0);
        keys();
        // Choosing the item opens a wa.me link with the number and closes the drawer.
        assertEquals("https://wa.me/1555", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(a.drawerOpen);
        button(a.topBar.menuBtn).performClick();
        keys();
        keys(KEYCODE_BACK);
        assertFalse(a.drawerOpen);
        // After closing, the start drawer is locked closed.
        DrawerLayout drawer = (DrawerLayout) a.binding.drawerLayout;
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
    }

    Menu menu() {
        return ((NavigationView) a.binding.navigationView).getMenu();
    }

    @Test
    public void categoryShowsItsChannelsAndBackReturnsToCategories() throws Exception {
        start(file(CHANNELS), "1");
        button(a.topBar.catsBtn).performClick();
        keys();
        // The two categories come from the AppDetail list.
        assertEquals(2, a.categoriesFragment.shown.size());
        ((RecyclerView) a.categoriesFragment.binding.list).getChildAt(0).performClick();
        // Clicking News shows its channels, with World News second, and the app holds the category
        // list.
        keys();
        assertTrue(shown(R.id.channels_fragment_container));
        assertTrue(a.playerOpen);
        assertEquals(2, a.app.categories.size());
        assertEquals("World News", BaseTvFragment.label(channels().shown.get(1)));
        // BACK returns to categories and clears the app's list; a second BACK brings back all five
        // channels.
        keys(KEYCODE_BACK);
        assertTrue(shown(R.id.categories_fragment_container));
        assertNull(a.app.categories);
        keys(KEYCODE_BACK);
        assertEquals(5, channels().shown.size());
    }

    @Test
    public void searchFiltersChannelsAndBackClearsIt() throws Exception {
        start(file(CHANNELS), "1");
        button(a.topBar.searchBtn).performClick();
        EditText search = (EditText) a.topBar.searchView;
        // The filter ignores case: NEWS matches News 24 and World News.
        search.setText("NEWS");
        assertEquals(2, channels().shown.size());
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The search action hides the soft keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // BACK clears and hides the search field and restores the full list.
        keys(KEYCODE_BACK);
        assertEquals("", search.getText().toString());
        assertFalse(search.isShown());
        assertEquals(5, channels().shown.size());
    }

    @Test
    public void choosingAChannelPlaysItInTheNestedPlayer() throws Exception {
        start(file(CHANNELS), "1");
        // DOWN selects the first channel, and ENTER plays its URL in the fragment's nested
        // VideoView.
        keys(KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
        assertTrue(a.playerOpen);
        assertTrue(((View) channels().binding.fragmentContainer).isShown());
        VideoView video = channels().childFragment.videoView;
        assertEquals(Uri.parse("http://127.0.0.1/n"), ReflectionHelpers.getField(video, "mUri"));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void backClosesDrawerPlayerSearchThenReturnsToChannelsThenFinishes() throws Exception {
        start(file(CHANNELS), "1");
        keys(KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
        button(a.topBar.searchBtn).performClick();
        button(a.topBar.menuBtn).performClick();
        keys();
        // With a channel playing and both search and drawer open, BACK first closes the drawer,
        // then removes the player. It then leaves categories shown with search still open, then
        // hides search. After that it returns to channels with that button focused, and only the
        // last BACK finishes the activity.
        keys(KEYCODE_BACK);
        assertFalse(a.drawerOpen);
        assertNotNull(channels().childFragment);
        keys(KEYCODE_BACK);
        assertNull(channels().childFragment);
        assertFalse(((View) channels().binding.fragmentContainer).isShown());
        keys(KEYCODE_BACK);
        assertTrue(a.categoriesShown);
        assertTrue(((View) a.topBar.searchView).isShown());
        keys(KEYCODE_BACK);
        assertFalse(((View) a.topBar.searchView).isShown());
        keys(KEYCODE_BACK);
        assertTrue(a.channelsShown);
        assertSame(a.topBar.channelsBtn, a.focusedButton);
        assertFalse(a.isFinishing());
        keys(KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }
}
