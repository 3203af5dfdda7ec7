/*
 * Holds the views of a screen layout as plain Objects together with a kind that says which layout
 * they belong to; users cast each view, for example drawerLayout to DrawerLayout and the three
 * containers to FragmentContainerView.
 */
package views;

/**
 * Views of a screen layout; kind says which layout (3: the TV screen).
 */
public final class LayoutBinding {

    public final Object root, categoriesContainer, channelsContainer, drawerLayout, favoritesContainer,
            navigationView, topBinding;
    /**
     * 3 for the TV screen, as the class comment states.
     */
    public final int kind;

    /**
     * Stores each argument as given, with no checks.
     */
    public LayoutBinding(Object root, Object categoriesContainer, Object channelsContainer, Object drawerLayout,
            Object favoritesContainer, Object navigationView, Object topBinding, int kind) {
        this.root = root;
        this.categoriesContainer = categoriesContainer;
        this.channelsContainer = channelsContainer;
        this.drawerLayout = drawerLayout;
        this.favoritesContainer = favoritesContainer;
        this.navigationView = navigationView;
        this.topBinding = topBinding;
        this.kind = kind;
    }
}
