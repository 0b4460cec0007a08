/*
 * Wraps an int level in an object, with five shared instances for 0 through 4. LEVELS lists them
 * in order, so LEVELS[i].value equals i.
 */
package unnamed;

public class ServiceLevel {

    public static final ServiceLevel LEVEL_0 = new ServiceLevel(0);
    public static final ServiceLevel LEVEL_1 = new ServiceLevel(1);
    public static final ServiceLevel LEVEL_2 = new ServiceLevel(2);
    public static final ServiceLevel LEVEL_3 = new ServiceLevel(3);
    public static final ServiceLevel LEVEL_4 = new ServiceLevel(4);

    public static final ServiceLevel[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4};

    public final int value;

    public ServiceLevel(int value) {
        this.value = value;
    }
}
