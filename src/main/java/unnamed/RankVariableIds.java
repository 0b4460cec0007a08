package unnamed;

/** BR under the name the ranking item binding uses: the same variable ids. */
public class RankVariableIds extends BR {
}
