package binding;

/**
 * Views of a fragment's grid layout: the item list and the container of a nested player.
 */
public final class GridBinding {

    public final Object list, fragmentContainer;

    public GridBinding(Object list, Object fragmentContainer) {
        this.list = list;
        this.fragmentContainer = fragmentContainer;
    }
}
