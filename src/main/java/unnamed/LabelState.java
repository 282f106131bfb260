package unnamed;

/** The state of the main page's label, as the main activity hands it to the business service. */
public class LabelState {
}
