/*
 * Holds a page number and a label as a mutable pair with getters, setters and a formatted text
 * form. The no-argument constructor leaves the number at 0 and the label null, while the
 * two-argument constructor assigns both fields at once.
 */
package unnamed;

public class PageInfo {

    /**
     * No range is enforced: zero, negative and large values are stored and returned as given.
     */
    private int pageNumber;
    private String label;

    /**
     * Fields keep Java defaults here, so getLabel returns null until setLabel or the other
     * constructor supplies a value.
     */
    public PageInfo() {}

    public void setPageNumber(int pageNumber) {
        long startTime = System.currentTimeMillis();
        this.pageNumber = pageNumber;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPageNumber() {
        long startTime = System.currentTimeMillis();
        int result = pageNumber;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null; toString then shows the word null in the label's place.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation turns a null label into the text null, and the trailing quote and
        // brace close the label and the object in the output.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageNumber + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + '\'' + '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assigns both fields directly without checks, giving the same state as calling both setters
     * after the no-argument constructor.
     */
    public PageInfo(int pageNumber, String label) {
        this.pageNumber = pageNumber;
        this.label = label;
    }

}
