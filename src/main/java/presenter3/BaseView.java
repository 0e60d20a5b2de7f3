package presenter3;

/**
 * Marker for the view side of a presenter (see BasePresenter).
 */
public interface BaseView {
}
