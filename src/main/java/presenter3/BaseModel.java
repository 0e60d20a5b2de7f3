package presenter3;

/**
 * Marker for the model side of a presenter (see app.presenter2.ModelPresenter).
 */
public interface BaseModel {
}
