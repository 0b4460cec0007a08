package unnamed;

/** What AldabexApi.newConfiguration hands out: a configuration to fill in and pass to initializeWithConfiguration. */
public class ConfigurationBuilder {
}
