/*
 * Groups two string constants in a nested interface, each decoded by StringDecoder at
 * initialization.
 */
package unnamed;

/**
 * Store constants.
 */
public class StoreConstants
{
    public interface Keys
    {
        String nameConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
