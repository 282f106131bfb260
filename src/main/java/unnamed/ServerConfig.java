package unnamed;

/** Base of the ad event record (AdPositionConfig). */
public class ServerConfig {
}
