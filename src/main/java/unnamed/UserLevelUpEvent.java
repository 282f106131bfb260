package unnamed;

/** An EventBus event of the main screens (see EventBusSubscriberIndex). */
public class UserLevelUpEvent {
}
