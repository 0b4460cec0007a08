package unnamed;

/** BR under the name some bindings use: the same variable ids. */
public class BindingIds2 extends BR {
}
