/*
 * Holds the top bar's eight views of the TV screen as plain Objects, so each user casts the view
 * it needs; for example, the top-bar click listener casts searchView to EditText and searchImg to
 * ImageView.
 */
package binding;

/**
 * Views of the TV screen's top bar.
 */
public final class TopBarBinding {

    public final Object root, catsBtn, channelsBtn, favBtn, menuBtn, searchBtn, searchImg, searchView;

    /**
     * Stores each view as given, with no null check or type check.
     */
    public TopBarBinding(Object root, Object catsBtn, Object channelsBtn, Object favBtn, Object menuBtn,
            Object searchBtn, Object searchImg, Object searchView) {
        this.root = root;
        this.catsBtn = catsBtn;
        this.channelsBtn = channelsBtn;
        this.favBtn = favBtn;
        this.menuBtn = menuBtn;
        this.searchBtn = searchBtn;
        this.searchImg = searchImg;
        this.searchView = searchView;
    }
}
