/*
 * Each call to newStrategy returns a new AdRequestFilter built with a null argument and typed as
 * EventFilter. The factory itself holds no state.
 */
package unnamed;

public class StrategyFactory
{
    public EventFilter newStrategy()
    {
        long startTime = System.currentTimeMillis();
        EventFilter eventFilter = new AdRequestFilter(null);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012067L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventFilter;
    }
}
