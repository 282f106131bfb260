package unnamed;

/** A ComponentRegistry key that ClassMapRegistrar pairs with FourthEntryImpl. */
public interface FourthEntry extends AdActionListener {
}
