/*
 * Gives subclasses a lookup of the ApplicationHolder registered in ComponentRegistry.
 */
package unnamed;

public abstract class ServiceHolder implements EventListener2 {

    public ApplicationHolder getStatisticsService() {
        return ComponentRegistry.get(ApplicationHolder.class);
    }
}
