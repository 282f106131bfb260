package unnamed;

/** A business service's configuration of the main page (the answer module has none). */
public class MainBusinessConfig {
}
