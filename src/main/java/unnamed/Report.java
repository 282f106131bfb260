/*
 * Models a nested report: a report holds two lists of sections, each section holds a list of
 * batches, and each batch holds a list of metrics records plus a list of string labels. All four
 * classes are mutable beans whose setters keep the passed reference and whose getters hand it
 * back, so callers share these lists with the object. Their equals and hashCode work by field
 * value and descend level by level through the nested lists, so two reports match only when every
 * section, batch and metrics entry matches in the same order. Every method also times its own body
 * and prints the elapsed milliseconds when they exceed a fixed threshold. No call order is
 * required: unset reference fields stay null and numeric ones stay zero, and every comparison and
 * hash treats null as a value of its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The two section lists are this class's whole identity for equals and hashCode, so two distinct
 * report objects with equal lists in the same order are equal.
 */
public class Report {
    public static final int FORMAT_VERSION = 2;
    public static final int BUFFER_SIZE = 5;
    /**
     * Null until setPrimarySections is called; equals, hashCode and toString all read it through
     * the getter and accept null.
     */
    private ArrayList<Section> primarySections;
    /**
     * Kept apart from the primary list and compared only with the other report's secondary list,
     * so the same sections placed in the other list make two reports unequal.
     */
    private ArrayList<Section> secondarySections;

    /**
     * Returns the stored list itself, so adding to it changes this report and its hash code; a
     * report changed that way while held in a hashed collection can no longer be found there.
     */
    public ArrayList<Report.Section> getSecondarySections() {
        // Every method in this file follows this pattern: read the clock on entry, do the work,
        // subtract the entry reading from a second reading, and print the difference followed by a
        // decoded string only when it is above a fixed constant; the value returned never depends
        // on this check.
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Report.Section> l = this.secondarySections;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1703748011561L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Behaves like the secondary getter: the live list is returned, and it may be null.
     */
    public ArrayList<Report.Section> getPrimarySections() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Report.Section> l = this.primarySections;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1703748011561L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Runs the cheapest checks first: identity, then type, then the symmetry hook, then the two
     * lists; the first failing step returns false at once.
     */
    @Override // java.lang.Object
    public boolean equals(Object object) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same reference returns true without touching the lists, so a report whose lists are
        // null still equals itself.
        if (object == this) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(object instanceof Report)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011561L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            Report other = (Report) object;
            // Asks the other object, not this one, whether it accepts a Report, so a subclass that
            // overrides canEqual can refuse a plain Report and keep a.equals(b) and b.equals(a) in
            // agreement.
            if (!other.canEqual(this)) {
                long l3 = System.currentTimeMillis() - currentTimeMillis;
                if (l3 > 1703748011561L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            ArrayList<Report.Section> l4 = getPrimarySections();
            ArrayList<Report.Section> l5 = other.getPrimarySections();
            // Null-safe check: two null lists match, a null and a non-null list do not, and two
            // lists match only if ArrayList.equals finds the same size and pairwise equal sections
            // in order; for example [s1, s2] against [s2, s1] gives false.
            if (l4 != null ? !l4.equals(l5) : l5 != null) {
                long l6 = System.currentTimeMillis() - currentTimeMillis;
                if (l6 > 1703748011561L) {
                    System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only when the primary lists matched; the secondary lists get the same
            // null-safe, order-sensitive check.
            ArrayList<Report.Section> l7 = getSecondarySections();
            ArrayList<Report.Section> l8 = other.getSecondarySections();
            if (l7 != null ? !l7.equals(l8) : l8 != null) {
                long l9 = System.currentTimeMillis() - currentTimeMillis;
                if (l9 > 1703748011561L) {
                    System.out.println(l9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long l10 = System.currentTimeMillis() - currentTimeMillis;
            if (l10 > 1703748011561L) {
                System.out.println(l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Hashes the same two fields that equals compares, in the same order, so equal reports always
     * get equal codes.
     */
    @Override // java.lang.Object
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Report.Section> l = getPrimarySections();
        // Starts from 59 * 1 and adds the list's hash, or 43 when the list is null; with both
        // lists null the final result is (59 + 43) * 59 + 43 = 6061.
        int i = (59 * 1) + (l == null ? 43 : l.hashCode());
        ArrayList<Report.Section> l2 = getSecondarySections();
        // Multiplying the running value by 59 before adding makes the code depend on which list
        // holds which sections; int arithmetic wraps silently on overflow, which does no harm to a
        // hash.
        int i2 = (i * 59) + (l2 != null ? l2.hashCode() : 43);
        long l3 = System.currentTimeMillis() - currentTimeMillis;
        if (l3 > 1703748011561L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2;
    }

    /**
     * True for any Report, including subclasses, and false for null, since instanceof yields false
     * for null.
     */
    public boolean canEqual(Object object) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = object instanceof Report;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the caller's list as is, so later edits through either reference show in both; null
     * is accepted.
     */
    public void setSecondarySections(ArrayList<Report.Section> l) {
        long currentTimeMillis = System.currentTimeMillis();
        this.secondarySections = l;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1703748011561L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like the secondary setter: the list is stored by reference and null is accepted.
     */
    public void setPrimarySections(ArrayList<Report.Section> l) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primarySections = l;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1703748011561L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the text from fixed decoded pieces around the two lists. String concatenation writes
     * a null list as "null"; a non-null list prints through ArrayList.toString, which calls each
     * section's toString and so on down through batches and metrics.
     */
    @Override // java.lang.Object
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String l = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrimarySections() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondarySections() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1703748011561L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Value record of three ints and a double; unlike Batch and Section it is not final and has
     * canEqual, so the same subclass rule for equality applies as in Report.
     */
    public static class Metrics {
        /**
         * Compared with Double.compare in equals and hashed by its bit pattern, never with ==.
         */
        private double ratio;
        private int width;
        private int height;
        private int depth;

        public int getWidth() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = this.width;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public int getHeight() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = this.height;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void setWidth(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.width = i;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * After the type and symmetry checks, compares height, width, ratio and depth in that
         * order; any mismatch returns false at once.
         */
        @Override // java.lang.Object
        public boolean equals(Object object) {
            long currentTimeMillis = System.currentTimeMillis();
            if (object == this) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748011561L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(object instanceof Metrics)) {
                long l2 = System.currentTimeMillis() - currentTimeMillis;
                if (l2 > 1703748011561L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                Metrics other = (Metrics) object;
                // As in Report, the other object's canEqual decides, so a subclass that overrides
                // it can decline to equal a plain Metrics.
                if (!other.canEqual(this)) {
                    long l3 = System.currentTimeMillis() - currentTimeMillis;
                    if (l3 > 1703748011561L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (getHeight() != other.getHeight()) {
                    long l4 = System.currentTimeMillis() - currentTimeMillis;
                    if (l4 > 1703748011561L) {
                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (getWidth() != other.getWidth()) {
                    long l5 = System.currentTimeMillis() - currentTimeMillis;
                    if (l5 > 1703748011561L) {
                        System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (Double.compare(getRatio(), other.getRatio()) != 0) {
                    long l6 = System.currentTimeMillis() - currentTimeMillis;
                    if (l6 > 1703748011561L) {
                        System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (getDepth() != other.getDepth()) {
                    long l7 = System.currentTimeMillis() - currentTimeMillis;
                    if (l7 > 1703748011561L) {
                        System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    long l8 = System.currentTimeMillis() - currentTimeMillis;
                    if (l8 > 1703748011561L) {
                        System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        /**
         * Mixes the same four fields that equals compares, so records that are equal under equals
         * always hash alike.
         */
        @Override // java.lang.Object
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            // Folds in height, then width, with the prime 59; height 2 and width 3 give 59 * (59 +
            // 2) + 3 = 3602.
            int i = (59 * ((59 * 1) + getHeight())) + getWidth();
            // The raw IEEE 754 bits of the ratio: every NaN maps to one canonical pattern, while
            // 0.0 and -0.0 map to different ones, in agreement with Double.compare above.
            long ratioBits = Double.doubleToLongBits(getRatio());
            // XOR of the high and low 32 bits squeezes the 64-bit pattern into an int; continuing
            // the example with ratio 0.0 (bits 0) and depth 4 gives 59 * (3602 * 59 + 0) + 4 =
            // 12538566.
            int hashCode = (59 * ((i * 59) + ((int) ((ratioBits >>> 32) ^ ratioBits)))) + getDepth();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }

        /**
         * True for any Metrics or subclass, false for null.
         */
        public boolean canEqual(Object object) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean z = object instanceof Metrics;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public double getRatio() {
            long currentTimeMillis = System.currentTimeMillis();
            double d = this.ratio;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d;
        }

        public void setHeight(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.height = i;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setRatio(double d) {
            long currentTimeMillis = System.currentTimeMillis();
            this.ratio = d;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setDepth(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.depth = i;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getDepth() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = this.depth;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011561L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        @Override // java.lang.Object
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // Writes height, width, ratio and depth in that order between fixed decoded pieces;
            // the double uses the default Double.toString form, NaN included.
            String l = StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011561L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }
    }

    /**
     * Final, so it has no canEqual; a plain instanceof check is enough for symmetric equality.
     * Equality covers count, total, rank, the metrics list and the labels.
     */
    public static final class Batch {
        private int rank;
        private int total;
        private int count;
        /**
         * Compared and hashed through List.equals and List.hashCode, so any List implementation
         * with the same strings in the same order matches.
         */
        private List<String> labels;
        /**
         * Elements compare through Metrics.equals, so a match depends on order as well as on each
         * record's four fields.
         */
        private ArrayList<Report.Metrics> metrics;

        /**
         * Returns the live list; changing it changes this batch's equals and hashCode results.
         */
        public ArrayList<Report.Metrics> getMetrics() {
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList<Report.Metrics> l = this.metrics;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011560L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }

        /**
         * Returned as stored, so a caller that edits it alters this batch's equality and hash.
         */
        public List<String> getLabels() {
            long currentTimeMillis = System.currentTimeMillis();
            List<String> list = this.labels;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }

        public void setLabels(List<String> list) {
            long currentTimeMillis = System.currentTimeMillis();
            this.labels = list;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Compares the numeric fields first and the two lists after them; the first difference
         * returns false.
         */
        @Override // java.lang.Object
        public boolean equals(Object object) {
            long currentTimeMillis = System.currentTimeMillis();
            if (object == this) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748011560L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(object instanceof Batch)) {
                long l2 = System.currentTimeMillis() - currentTimeMillis;
                if (l2 > 1703748011560L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                Batch other = (Batch) object;
                // Count, total and rank are all tested before either list, so a mismatch among
                // them returns false without walking any metrics.
                if (getCount() != other.getCount()) {
                    long l3 = System.currentTimeMillis() - currentTimeMillis;
                    if (l3 > 1703748011560L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (getTotal() != other.getTotal()) {
                    long l4 = System.currentTimeMillis() - currentTimeMillis;
                    if (l4 > 1703748011560L) {
                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (getRank() != other.getRank()) {
                    long l5 = System.currentTimeMillis() - currentTimeMillis;
                    if (l5 > 1703748011560L) {
                        System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    ArrayList<Report.Metrics> l6 = getMetrics();
                    ArrayList<Report.Metrics> l7 = other.getMetrics();
                    // Two null lists are equal; otherwise the sizes and each pair of records,
                    // taken in order, must match.
                    if (l6 != null ? !l6.equals(l7) : l7 != null) {
                        long l8 = System.currentTimeMillis() - currentTimeMillis;
                        if (l8 > 1703748011560L) {
                            System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                    List<String> list = getLabels();
                    List<String> labels2 = other.getLabels();
                    // Labels compare with String.equals element by element, so case and whitespace
                    // count.
                    if (list != null ? !list.equals(labels2) : labels2 != null) {
                        long l9 = System.currentTimeMillis() - currentTimeMillis;
                        if (l9 > 1703748011560L) {
                            System.out.println(l9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                    long l10 = System.currentTimeMillis() - currentTimeMillis;
                    if (l10 > 1703748011560L) {
                        System.out.println(l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        /**
         * Uses the same fields in the same order as equals, so equal batches hash alike.
         */
        @Override // java.lang.Object
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            // With count 1, total 2 and rank 3: 59 + 1 = 60, then 60 * 59 + 2 = 3542, then 3542 *
            // 59 + 3 = 208981.
            int rank2 = (59 * ((59 * ((59 * 1) + getCount())) + getTotal())) + getRank();
            ArrayList<Report.Metrics> l = getMetrics();
            // A null metrics list adds 43; continuing the example with both lists null, 208981 *
            // 59 + 43 = 12329922.
            int i = (rank2 * 59) + (l == null ? 43 : l.hashCode());
            List<String> list = getLabels();
            // Then 12329922 * 59 + 43 = 727465441; larger inputs wrap around in int arithmetic
            // without error.
            int i2 = (i * 59) + (list != null ? list.hashCode() : 43);
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011560L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i2;
        }

        public int getCount() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = this.count;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public int getRank() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = this.rank;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void setCount(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.count = i;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setTotal(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.total = i;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Keeps the given list itself, which may be null.
         */
        public void setMetrics(ArrayList<Report.Metrics> l) {
            long currentTimeMillis = System.currentTimeMillis();
            this.metrics = l;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011560L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setRank(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rank = i;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getTotal() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = this.total;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        @Override // java.lang.Object
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // The text shows count, total, rank, metrics and labels in that order; each Metrics in
            // the list prints through its own toString.
            String l = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTotal() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMetrics() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabels() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011560L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }
    }

    /**
     * Final, so it has no canEqual. A section is identified by index, batches, title and note, so
     * sections with equal content are equal even when one sits in a report's primary list and the
     * other in its secondary list.
     */
    public static final class Section {
        private int index;
        private String title;
        /**
         * Compared through ArrayList.equals, which calls Batch.equals on each pair.
         */
        private ArrayList<Report.Batch> batches;
        private String note;

        public String getTitle() {
            long currentTimeMillis = System.currentTimeMillis();
            String str = this.title;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        public int getIndex() {
            long currentTimeMillis = System.currentTimeMillis();
            int i = this.index;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void setTitle(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = str;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks index first as the cheapest test, then batches, title and note, each null-safe.
         */
        @Override // java.lang.Object
        public boolean equals(Object object) {
            long currentTimeMillis = System.currentTimeMillis();
            if (object == this) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748011560L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(object instanceof Section)) {
                long l2 = System.currentTimeMillis() - currentTimeMillis;
                if (l2 > 1703748011560L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                Section other = (Section) object;
                // Differing indexes return false before any list or string is compared.
                if (getIndex() != other.getIndex()) {
                    long l3 = System.currentTimeMillis() - currentTimeMillis;
                    if (l3 > 1703748011560L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Walks the nested batches and their metrics, which makes this the costliest step
                // of the check.
                ArrayList<Report.Batch> l4 = getBatches();
                ArrayList<Report.Batch> l5 = other.getBatches();
                if (l4 != null ? !l4.equals(l5) : l5 != null) {
                    long l6 = System.currentTimeMillis() - currentTimeMillis;
                    if (l6 > 1703748011560L) {
                        System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Null titles match each other; a null title never matches a non-null one.
                String str = getTitle();
                String title2 = other.getTitle();
                if (str != null ? !str.equals(title2) : title2 != null) {
                    long l7 = System.currentTimeMillis() - currentTimeMillis;
                    if (l7 > 1703748011560L) {
                        System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // The note follows the same null rule as the title.
                String str2 = getNote();
                String note2 = other.getNote();
                if (str2 != null ? !str2.equals(note2) : note2 != null) {
                    long l8 = System.currentTimeMillis() - currentTimeMillis;
                    if (l8 > 1703748011560L) {
                        System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long l9 = System.currentTimeMillis() - currentTimeMillis;
                if (l9 > 1703748011560L) {
                    System.out.println(l9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        /**
         * Same fields and order as equals, so equal sections always get equal hash codes.
         */
        @Override // java.lang.Object
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            // With index 1 the running value is 59 * 1 + 1 = 60.
            int i = (59 * 1) + getIndex();
            ArrayList<Report.Batch> batches2 = getBatches();
            // A null batch list adds 43: 60 * 59 + 43 = 3583.
            int i1 = (i * 59) + (batches2 == null ? 43 : batches2.hashCode());
            String title2 = getTitle();
            // A null title continues the example: 3583 * 59 + 43 = 211440.
            int index2 = (i1 * 59) + (title2 == null ? 43 : title2.hashCode());
            String note2 = getNote();
            // With a null note as well the result is 211440 * 59 + 43 = 12475003.
            int hashCode = (index2 * 59) + (note2 != null ? note2.hashCode() : 43);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }

        public ArrayList<Report.Batch> getBatches() {
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList<Report.Batch> l = this.batches;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011560L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }

        /**
         * Stores the reference as given, so batches added to it later count toward this section's
         * equality and hash.
         */
        public void setBatches(ArrayList<Report.Batch> l) {
            long currentTimeMillis = System.currentTimeMillis();
            this.batches = l;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011560L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setIndex(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.index = i;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Accepts any string or null without trimming or checks.
         */
        public void setNote(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.note = str;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getNote() {
            long currentTimeMillis = System.currentTimeMillis();
            String str = this.note;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        @Override // java.lang.Object
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // The text shows batches, title, index and note in that order, which differs from the
            // order equals uses; null fields print as "null".
            String l = StringDecoder.decode(new byte[]{}, new byte[]{}) + getBatches() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNote() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1703748011561L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }
    }
}
