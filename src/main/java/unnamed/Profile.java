/*
 * Holds a profile record made of a status code, label, name, description, count, weight, a
 * String-to-Double map and a LoadCallback2 reference, normally filled in through the nested
 * ProfileBuilder. newBuilder() hands out a builder, whose with-methods record values and return
 * the builder for chaining, and build() copies them into a fresh Profile through the static
 * setters. Instance getters read the fields back, while isReady, hasValues and hasNoValues derive
 * state from the status code and the map. The KIND constants, describeKind and isKindSingle deal
 * with integer kind codes 0 to 3 that no field here stores.
 */
package unnamed;

import java.util.Map;

/**
 * Every accessor measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class Profile {
    /**
     * Kind codes 0 to 3; describeKind and isKindSingle test the same literal numbers rather than
     * these names, so editing a constant here does not change what those methods do.
     */
    public static final int KIND_PAIR = 2;
    public static final int KIND_SINGLE = 1;
    public static final int KIND_DEFAULT = 0;
    public static final int KIND_TRIPLE = 3;
    /**
     * Only the value 1 counts as ready in isReady, which gates hasValues and hasNoValues; a
     * builder leaves it at 0 unless withStatus is called.
     */
    private int status;
    private String label;
    /**
     * Holds the map reference exactly as passed in, so later changes to that map show through
     * getValues; it may be null, which hasValues and hasNoValues both handle.
     */
    private Map<String, Double> values;
    private String name;
    private String description;
    private int count;
    private Double weight;
    private LoadCallback2 category;

    /**
     * Static setter that takes the target first, as build() uses it; it returns the argument just
     * stored, not the field's previous value.
     */
    public static Map setValues(Profile profile, Map values) {
        // Timing shape used by every method: l is read before the work and l2 after, and a line is
        // printed only when l2 - l is greater than the constant; for example, readings 5000 and
        // 5002 give an elapsed value of 2 to compare against it.
        long l = System.currentTimeMillis();
        profile.values = values;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011557L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * Tests the code against 0, 1, 2 and 3 in turn; each match decodes its own string and returns
     * early after its own timing check, so each path prints at most once.
     */
    public static String describeKind(int n) {
        long l = System.currentTimeMillis();
        if (n == 0) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        if (n == 1) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        // Declared once here and shared by the n == 2, n == 3 and fallback paths, while the first
        // two branches declare their own.
        long l2;
        if (n == 2) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        if (n == 3) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        // Reached by any code outside 0 to 3, such as -1 or 4; it still runs the timing check and
        // then returns an empty string.
        l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Weight is a boxed Double, so null is accepted and stored; the same reference is returned.
     */
    public static Double setWeight(Profile profile, Double weight) {
        long l = System.currentTimeMillis();
        profile.weight = weight;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011557L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public static String setDescription(Profile profile, String description) {
        long l = System.currentTimeMillis();
        profile.description = description;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011557L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Stores the LoadCallback2 reference unchanged, so this Profile and the caller share one
     * object.
     */
    public static LoadCallback2 setCategory(Profile profile, LoadCallback2 category) {
        long l = System.currentTimeMillis();
        profile.category = category;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    public static String setLabel(Profile profile, String s) {
        long l = System.currentTimeMillis();
        profile.label = s;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011557L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Overwrites any earlier name; null is stored as given.
     */
    public static String setName(Profile profile, String name) {
        long l = System.currentTimeMillis();
        profile.name = name;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011557L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Only way to get a ProfileBuilder from outside, as its constructor is private; each call
     * returns a new builder whose fields all hold their defaults.
     */
    public static ProfileBuilder newBuilder() {
        long l = System.currentTimeMillis();
        ProfileBuilder profileBuilder = new ProfileBuilder();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return profileBuilder;
    }

    /**
     * Writing 1 makes isReady true; any other value, including the builder default 0, leaves the
     * profile not ready.
     */
    public static int setStatus(Profile profile, int status) {
        long l = System.currentTimeMillis();
        profile.status = status;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011557L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * True only for 1, the KIND_SINGLE value: 1 gives true, while 0, 2 or 3 give false.
     */
    public static boolean isKindSingle(int kind) {
        long l = System.currentTimeMillis();
        boolean bl = kind == 1;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * No range check here: zero and negative counts are stored as given.
     */
    public static int setCount(Profile profile, int count) {
        long l = System.currentTimeMillis();
        profile.count = count;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011557L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the raw code, whereas isReady reduces it to the single test status == 1.
     */
    public int getStatus() {
        long l = System.currentTimeMillis();
        int n = this.status;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public Double getWeight() {
        long l = System.currentTimeMillis();
        Double d = this.weight;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * True only when the profile is ready and its map is null or empty; this is not the negation
     * of hasValues, because with status 0 both return false whatever the map holds.
     */
    public boolean hasNoValues() {
        long l = System.currentTimeMillis();
        // The || short-circuits, so size() is never called on a null map; status 1 with a null map
        // gives true, and status 1 with one entry gives false.
        boolean bl = this.isReady() && (this.getValues() == null || this.getValues().size() == 0);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    public LoadCallback2 getCategory() {
        long l = System.currentTimeMillis();
        LoadCallback2 loadCallback2 = this.category;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback2;
    }

    /**
     * Needs status 1, a non-null map and at least one entry; the && order checks null before
     * calling size(). With status 1 and an empty map it returns false while hasNoValues returns
     * true.
     */
    public boolean hasValues() {
        long l = System.currentTimeMillis();
        boolean bl = this.isReady() && this.getValues() != null && this.getValues().size() != 0;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Returns the stored reference itself, so a caller can change the map this Profile holds.
     */
    public Map<String, Double> getValues() {
        long l = System.currentTimeMillis();
        Map<String, Double> map = this.values;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public String getDescription() {
        long l = System.currentTimeMillis();
        String string = this.description;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public int getCount() {
        long l = System.currentTimeMillis();
        int n = this.count;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public String getLabel() {
        long l = System.currentTimeMillis();
        String string = this.label;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Ready means status exactly 1; 0, 2 or any other code is not ready.
     */
    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean bl = this.status == 1;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    public String getName() {
        long l = System.currentTimeMillis();
        String string = this.name;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1703748011556L) {
            long elapsed = l2 - l;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Collects field values before a Profile exists; fields never set keep Java defaults, null for
     * references and 0 for count and status.
     */
    public static final class ProfileBuilder {
        private String label;
        private String description;
        private Map<String, Double> values;
        private String name;
        private int count;
        private LoadCallback2 category;
        private int status;
        private Double weight;

        /**
         * Private, so instances come only from Profile.newBuilder().
         */
        private ProfileBuilder() {
        }

        /**
         * Each with-method overwrites one field and returns this for chaining; calling the same
         * one twice keeps the later value.
         */
        public ProfileBuilder withName(String name) {
            long l = System.currentTimeMillis();
            this.name = name;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ProfileBuilder withDescription(String s) {
            long l = System.currentTimeMillis();
            this.description = s;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ProfileBuilder withCategory(LoadCallback2 category) {
            long l = System.currentTimeMillis();
            this.category = category;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new Profile and copies every builder field into it through the static setters,
         * so the builder stays usable for further builds; profiles built from one builder share
         * its map and category references. Its timing spans all eight setter calls, each of which
         * also times itself.
         */
        public Profile build() {
            long l = System.currentTimeMillis();
            Profile profile = new Profile();
            Profile.setCategory(profile, this.category);
            Profile.setWeight(profile, this.weight);
            Profile.setValues(profile, this.values);
            Profile.setCount(profile, this.count);
            Profile.setLabel(profile, this.label);
            Profile.setName(profile, this.name);
            Profile.setDescription(profile, this.description);
            // Status is copied last, but no setter reads another field, so changing the order here
            // does not change the result.
            Profile.setStatus(profile, this.status);
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return profile;
        }

        /**
         * Pass 1 to get a profile for which isReady, hasValues or hasNoValues can return true; the
         * default 0 keeps all three false.
         */
        public ProfileBuilder withStatus(int status) {
            long l = System.currentTimeMillis();
            this.status = status;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is allowed, and it is what build copies when this is never called.
         */
        public ProfileBuilder withWeight(Double weight) {
            long l = System.currentTimeMillis();
            this.weight = weight;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check: zero and negative counts pass straight through to build.
         */
        public ProfileBuilder withCount(int count) {
            long l = System.currentTimeMillis();
            this.count = count;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ProfileBuilder withLabel(String s) {
            long l = System.currentTimeMillis();
            this.label = s;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, not a copy, and build passes that same reference to
         * each Profile it creates.
         */
        public ProfileBuilder withValues(Map<String, Double> map) {
            long l = System.currentTimeMillis();
            this.values = map;
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1703748011556L) {
                long elapsed = l2 - l;
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
