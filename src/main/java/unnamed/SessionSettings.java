/*
 * A mutable settings holder keeps six strings, two ints, a flag and one nested SessionEntry, and
 * exposes them through getters and setters. Some accessor pairs cross fields: getTitle reads
 * author and getAuthor reads title, so what one setter stores comes back through the other-named
 * getter. equals, hashCode and toString read every value through these getters, not the fields,
 * and the two SessionSettings methods pass the entry on to SessionEntry's own equals and hashCode.
 * Every method reads System.currentTimeMillis before and after its work and prints the difference
 * with a StringDecoder.decode suffix only when it exceeds a fixed long threshold. No state is
 * shared beyond each instance's fields, and calls need no set order.
 */
package unnamed;

import java.util.Arrays;

/**
 * Plain mutable holder with no constructor beyond the default one, so every reference field starts
 * null and both ints start at zero until a setter runs.
 */
public class SessionSettings {
    
    /**
     * Written only by setTitle and read only by getAuthor, so it reaches equals, hashCode and
     * toString under the author slot.
     */
    private String title;
    /**
     * Written only by setAuthor and read only by getTitle.
     */
    private String author;
    private String summary;
    /**
     * The single value isEmpty looks at; it is also compared first in equals and hashed first in
     * hashCode.
     */
    private int count;
    private String label;
    private String tag;
    /**
     * Nested record compared and hashed through SessionEntry's own equals and hashCode, so
     * changing that class changes equality here too.
     */
    private SessionEntry entry;
    private String note;
    private int size;
    /**
     * Explicit false matches the default a boolean field would get anyway; equals compares it and
     * hashCode maps it to 79 or 97.
     */
    private boolean enabled = false;

    /**
     * Returns true only when count is zero, without looking at the strings, size or entry; an
     * object with every string set but count 0 still reports empty, and a negative count reports
     * not empty.
     */
    public boolean isEmpty() {
        // Start of the timing wrapper that every method here repeats: clock read, real work,
        // second clock read, then a conditional print.
        long a = System.currentTimeMillis();
        boolean r = false;
        
        r = count == 0;
        
        long b = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds exceed this constant; for an ordinary
        // call both reads are close together, so nothing is printed and r is returned unchanged.
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    
    public void setAuthor(String s) {
        long a = System.currentTimeMillis();
        
        // Stores into author, which getTitle returns, so setAuthor("x") followed by getTitle()
        // yields "x".
        author = s;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getTitle() {
        long a = System.currentTimeMillis();
        String r = null;
        
        // Reads the author field, not title; the value comes from setAuthor.
        r = author;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    
    public void setTitle(String s) {
        long a = System.currentTimeMillis();
        
        // Stores into title, which only getAuthor reads back.
        title = s;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setSummary(String s) {
        long a = System.currentTimeMillis();
        
        summary = s;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getAuthor() {
        long a = System.currentTimeMillis();
        String r = null;
        
        // Reads the title field, so getAuthor returns whatever setTitle last stored.
        r = title;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    
    public void setSize(int s) {
        long a = System.currentTimeMillis();
        
        // Plain store with no range check; negative sizes are kept as given and later compared and
        // hashed as is.
        size = s;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public int getCount() {
        long a = System.currentTimeMillis();
        int r = 0;
        
        r = count;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    
    public void setNote(String s) {
        long a = System.currentTimeMillis();
        
        note = s;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Equality over all ten fields, checked through the getters: the three primitives first, then
     * six strings, then the entry.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        long a = System.currentTimeMillis();
        boolean r = false;
        
        // Identity short-cut: the same object is equal to itself without reading any field.
        if (o == this){
            r = true;
        }else{
        // Rejects null as well, since instanceof is false for null, so equals(null) returns false
        // without a NullPointerException.
        if (!(o instanceof SessionSettings)){
            r = false;
        }else{
        final SessionSettings other = (SessionSettings) o;
        // Asks the other object whether it accepts this one; with canEqual as written here it is
        // always true once the instanceof test passed, but a subclass that overrides canEqual can
        // refuse and keep equality symmetric.
        if (!other.canEqual((java.lang.Object) this)){
            r = false;
        }else{
        // Each else branch opens the next check, so the first mismatch ends the chain and later
        // getters are not called.
        if (this.getCount() != other.getCount()){
            r = false;
        }else{
        if (this.getSize() != other.getSize()){
            r = false;
        }else{
        if (this.isEnabled() != other.isEnabled()){
            r = false;
        }else{
        java.lang.String this$title = this.getTitle();
        java.lang.String other$title = other.getTitle();
        // Null-safe string test: two nulls count as equal, one null against a non-null is unequal,
        // otherwise String.equals decides; getTitle here reads the author field, so this line
        // compares authors.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)){
            r = false;
        }else{
        java.lang.String this$author = this.getAuthor();
        java.lang.String other$author = other.getAuthor();
        // getAuthor reads the title field, so this check covers titles; with the line above, both
        // stored strings are compared even though the getters cross.
        if (this$author == null ? other$author != null : !this$author.equals(other$author)){
            r = false;
        }else{
        java.lang.String this$label = this.getLabel();
        java.lang.String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)){
            r = false;
        }else{
        java.lang.String this$tag = this.getTag();
        java.lang.String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)){
            r = false;
        }else{
        java.lang.String this$summary = this.getSummary();
        java.lang.String other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)){
            r = false;
        }else{
        java.lang.String this$note = this.getNote();
        java.lang.String other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)){
            r = false;
        }else{
        SessionEntry this$entry = this.getEntry();
        SessionEntry other$entry = other.getEntry();
        // Delegates to SessionEntry.equals when this entry is non-null, so two settings with equal
        // but distinct entry objects are still equal.
        if (this$entry == null ? other$entry != null : !this$entry.equals(other$entry)){
            r = false;
        }else{
            // Reached only when every earlier check matched, which is the sole path that sets r to
            // true.
            r = true;
        }}}}}}}}}}}}}
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Hashes the same ten values equals compares, in the same order, so equal objects give equal
     * hashes.
     */
    @java.lang.Override
    public int hashCode() {
        long a = System.currentTimeMillis();
        int r = 0;
        
        // 59 multiplies the running total before each term, 43 stands in for a null reference, and
        // 79 or 97 stands for true or false.
        final int PRIME = 59;
        int result = 1;
        // Worked case for count 0, size 0, enabled false: 1*59+0 = 59, then 59*59+0 = 3481, then
        // 3481*59+97 = 205476, and each null string after that applies *59+43.
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getSize();
        // Booleans get two distinct constants so that flipping enabled changes the hash.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final java.lang.Object $title = this.getTitle();
        // Long chains of multiplication overflow int; Java wraps the result silently, which is
        // acceptable for a hash.
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final java.lang.Object $author = this.getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final java.lang.Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final java.lang.Object $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final java.lang.Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final java.lang.Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final java.lang.Object $entry = this.getEntry();
        // Uses SessionEntry.hashCode, so an entry's hash changes whenever any of its fields
        // changes.
        result = result * PRIME + ($entry == null ? 43 : $entry.hashCode());
        r = result;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isEnabled() {
        long a = System.currentTimeMillis();
        boolean r = false;
        
        r = this.enabled;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * True for any SessionSettings, including subclasses, and false for null; equals calls it on
     * the other object with this as argument.
     */
    public boolean canEqual(final java.lang.Object other) {
        long a = System.currentTimeMillis();
        boolean r = false;
        
        // A subclass that adds fields can override this to return false for plain SessionSettings,
        // so equals stays symmetric.
        r = other instanceof SessionSettings;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getTag() {
        long a = System.currentTimeMillis();
        String r = null;
        
        r = this.tag;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getLabel() {
        long a = System.currentTimeMillis();
        String r = null;
        
        r = this.label;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setEntry(SessionEntry entry) {
        long a = System.currentTimeMillis();
        
        // Stores the reference itself, so later changes made through the caller's SessionEntry
        // show up in equals, hashCode and toString here.
        this.entry = entry;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long a = System.currentTimeMillis();
        String r = null;
        
        r = this.note;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setTag(String tag) {
        long a = System.currentTimeMillis();
        
        this.tag = tag;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long a = System.currentTimeMillis();
        
        // The only way to change enabled after construction; there is no toggle method.
        this.enabled = enabled;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long a = System.currentTimeMillis();
        String r = null;
        
        r = this.summary;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setCount(int count) {
        long a = System.currentTimeMillis();
        
        // No validation, so isEmpty becomes true again whenever count is set back to zero.
        this.count = count;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long a = System.currentTimeMillis();
        
        this.label = label;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public SessionEntry getEntry() {
        long a = System.currentTimeMillis();
        SessionEntry r = null;
        
        r = this.entry;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public int getSize() {
        long a = System.currentTimeMillis();
        int r = 0;
        
        r = this.size;
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012178L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    
    /**
     * Builds one string by placing a StringDecoder.decode piece before each value and one after
     * the last; values come from the getters, so the title slot shows the author field and the
     * author slot shows the title field.
     */
    @Override()
    public java.lang.String toString() {
        long a = System.currentTimeMillis();
        String r = null;
        
        // Null strings print as "null" through string concatenation, and the entry is shown
        // through SessionEntry.toString, or "null" when none is set.
        r = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNote()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEntry()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long b = System.currentTimeMillis();
        if((b - a) > 1703748012179L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    

    /**
     * Nested static record of eight fields with crossed accessors: setValue stores value, which
     * getKey reads; setKey stores description, which getValue reads. The other pairs meet on one
     * field each: setName and getName use unit, setUnit and getUnit use index, setType and getType
     * use name, setIndex and getIndex use the int type, setDescription and getDescription use key,
     * and setValues and getValues use values.
     */
    public static final class SessionEntry {

        /**
         * Written by setKey and read by getValue.
         */
        private String description;
        /**
         * Written by setIndex and read by getIndex; it is the only int field and is hashed first.
         */
        private int type;
        /**
         * Written by setValue and read by getKey.
         */
        private String value;
        /**
         * Written by setName and read by getName.
         */
        private String unit;
        /**
         * Written by setType and read by getType.
         */
        private String name;
        /**
         * Written by setDescription and read by getDescription.
         */
        private String key;
        /**
         * Array kept by reference; equals, hashCode and toString use the Arrays deep helpers, so
         * its contents count, not its identity.
         */
        private String[] values;
        /**
         * Written by setUnit and read by getUnit.
         */
        private String index;
        

        public void setValue(String value) {
            long a = System.currentTimeMillis();
            
            this.value = value;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setValues(String[] values) {
            long a = System.currentTimeMillis();
            
            // No copy is made, so the caller and this entry share one array and later writes to
            // its elements change equality and hash.
            this.values = values;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getDescription() {
            long a = System.currentTimeMillis();
            String r = null;
            
            // Reads key, which setDescription writes.
            r = this.key;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public void setName(String unit) {
            long a = System.currentTimeMillis();
            
            // Stores into unit despite the method name, and getName reads it back from there.
            this.unit = unit;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getType() {
            long a = System.currentTimeMillis();
            String r = null;
            
            // Returns the name field, filled by setType.
            r = this.name;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public void setKey(String description) {
            long a = System.currentTimeMillis();
            
            // Parameter name and target both say description; getValue is the reader.
            this.description = description;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getValue() {
            long a = System.currentTimeMillis();
            String r = null;
            
            // Reads description, so getValue returns what setKey stored.
            r = description;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public void setDescription(String key) {
            long a = System.currentTimeMillis();
            
            this.key = key;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getUnit() {
            long a = System.currentTimeMillis();
            String r = null;
            
            // Returns index, which setUnit stores.
            r = this.index;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public String getName() {
            long a = System.currentTimeMillis();
            String r = null;
            
            r = this.unit;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public String[] getValues() {
            long a = System.currentTimeMillis();
            String[] r = null;
            
            // Returns the stored reference, so changes made through it also change this entry's
            // equality and hash.
            r = this.values;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public void setUnit(String index) {
            long a = System.currentTimeMillis();
            
            this.index = index;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setIndex(int type) {
            long a = System.currentTimeMillis();
            
            // The int parameter lands in the field named type; getIndex returns it unchanged.
            this.type = type;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getIndex() {
            long a = System.currentTimeMillis();
            int r = 0;
            
            r = this.type;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public void setType(String name) {
            long a = System.currentTimeMillis();
            
            this.name = name;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getKey() {
            long a = System.currentTimeMillis();
            String r = null;
            
            // Reads value, the field setValue writes.
            r = this.value;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Compares the int first, then six strings in getter order, then the array; unlike
         * SessionSettings.equals it has no canEqual step, so an instance of any subclass passes
         * the type test.
         */
        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            long a = System.currentTimeMillis();
            boolean r = false;
            
            if (o == this){
                r = true;
            }else{
            if (!(o instanceof SessionEntry)){
                r = false;
            }else{
            final SessionEntry other = (SessionEntry) o;
            if (this.getIndex() != other.getIndex()){
                r = false;
            }else{
            java.lang.String this$name = this.getName();
            java.lang.String other$name = other.getName();
            // Same null-safe pattern as in SessionSettings: both null matches, exactly one null
            // fails.
            if (this$name == null ? other$name != null : !this$name.equals(other$name)){
                r = false;
            }else{
            java.lang.String this$value = this.getValue();
            java.lang.String other$value = other.getValue();
            if (this$value == null ? other$value != null : !this$value.equals(other$value)){
                r = false;
            }else{
            java.lang.String this$unit = this.getUnit();
            java.lang.String other$unit = other.getUnit();
            if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)){
                r = false;
            }else{
            java.lang.String this$type = this.getType();
            java.lang.String other$type = other.getType();
            if (this$type == null ? other$type != null : !this$type.equals(other$type)){
                r = false;
            }else{
            java.lang.String this$description = this.getDescription();
            java.lang.String other$description = other.getDescription();
            if (this$description == null ? other$description != null : !this$description.equals(other$description)){
                r = false;
            }else{
            java.lang.String this$key = this.getKey();
            java.lang.String other$key = other.getKey();
            if (this$key == null ? other$key != null : !this$key.equals(other$key)){
                r = false;
            }else{
            // Arrays.deepEquals treats two null arrays as equal and otherwise compares length and
            // elements in order, descending into nested arrays.
            if (!java.util.Arrays.deepEquals(this.getValues(), other.getValues())){
                r = false;
            }else{
                // Set only after every field matched; any mismatch leaves r false and skips the
                // remaining getters.
                r = true;
            }}}}}}}}}}
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Matches equals field for field, so entries that compare equal produce the same hash.
         */
        @java.lang.Override
        public int hashCode() {
            long a = System.currentTimeMillis();
            int r = 0;
            
            final int PRIME = 59;
            int result = 1;
            // Worked start: getIndex() = 2 gives 1*59+2 = 61; if getName() is null next, 61*59+43
            // = 3642.
            result = result * PRIME + this.getIndex();
            final java.lang.Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final java.lang.Object $value = this.getValue();
            result = result * PRIME + ($value == null ? 43 : $value.hashCode());
            final java.lang.Object $unit = this.getUnit();
            result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
            final java.lang.Object $type = this.getType();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final java.lang.Object $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            final java.lang.Object $key = this.getKey();
            result = result * PRIME + ($key == null ? 43 : $key.hashCode());
            // deepHashCode returns 0 for a null array and hashes elements by content, in line with
            // deepEquals above.
            result = result * PRIME + java.util.Arrays.deepHashCode(this.getValues());
            r = result;
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        
        /**
         * Joins the values with decoded pieces between them; null strings show as "null".
         */
        @Override()
        public java.lang.String toString() {
            long a = System.currentTimeMillis();
            String r = null;
            
            // Arrays.deepToString lists the array elements, or gives "null" when no array is set.
            r = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUnit()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.getValues())
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            
            long b = System.currentTimeMillis();
            if((b - a) > 1703748012178L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        
    }
}
