package unnamed;

/** BR under the name the account bindings use: the same variable ids. */
public class AccountVariableIds extends BR {
}
