package unnamed;

/** Makes the load channel of a source type. */
public interface AdChannelFactory {
    AdChannel createCache(String providerType);
}
