package unnamed;

/** The component ClassMapRegistrar registers under FourthEntry. */
public class FourthEntryImpl extends ApplicationHolder2 implements FourthEntry {
}
