/*
 * Hands out the primary and secondary config singletons through an abstract holder. create()
 * always returns the default holder, whose getters return static fields filled once from each
 * config's getInstance() when the class initializes.
 */
package unnamed;

public abstract class ConfigHolder {

    public static ConfigHolder create() {
        return new DefaultConfigHolder();
    }


    public abstract SecondaryConfig getSecondary();

    public abstract PrimaryConfig getPrimary();

    public static final class DefaultConfigHolder extends ConfigHolder {

        public static final PrimaryConfig primary = PrimaryConfig.getInstance();

        public static final SecondaryConfig secondary = SecondaryConfig.getInstance();

        @Override
        public SecondaryConfig getSecondary() {
            return secondary;
        }

        @Override
        public PrimaryConfig getPrimary() {
            return primary;
        }
    }
}
