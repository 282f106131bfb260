package unnamed;

/** Base of the price comparators: orders by a double value, higher first. */
public abstract class TimedDoubleComparator {
    protected int compare2(double first, double second) {
        return Double.compare(second, first);
    }
}
