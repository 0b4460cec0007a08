package unnamed

/**
 * Navigation entries ordered from oldest to newest, with [currentIndex] pointing at the
 * current entry in [mergedHistory], or -1 when the history is empty.
 */
@ImmutableType
class NavigationEventHistory(
    val mergedHistory: List<Sentinel>,
    val currentIndex: Int
) {

    init {
        // The only valid states are an empty list with -1, or a non-empty list with an index
        // inside it. An empty list with 0, or a non-empty list with -1, is rejected.
        require((mergedHistory.isEmpty() && currentIndex == -1) || currentIndex in mergedHistory.indices) {
            "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    @ApiEntry
    constructor(currentInfo: Sentinel, backInfo: List<Sentinel>)
    : this(currentInfo, backInfo, emptyList())

    @ApiEntry
    constructor(currentInfo: Sentinel)
    : this(currentInfo, emptyList(), emptyList())

    /**
     * Builds the empty state, with currentIndex -1.
     */
    constructor()
    : this(listOf(), -1)

    /**
     * Merges [backInfo], [currentInfo] and [forwardInfo] in that order; the current entry
     * ends up at index `backInfo.size`.
     */
    @ApiEntry
    constructor(currentInfo: Sentinel, backInfo: List<Sentinel>, forwardInfo: List<Sentinel>)
    : this(buildList {
        addAll(backInfo)
        add(currentInfo)
        addAll(forwardInfo)
    }, backInfo.size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavigationEventHistory
        if (currentIndex != other.currentIndex) return false
        if (mergedHistory != other.mergedHistory) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal histories hash alike.
        return currentIndex * 31 + mergedHistory.hashCode()
    }

    override fun toString(): String {
        return "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
    }
}
