package unnamed

import com.brimeto.router.model.Mapping

/** The routes of one group (RouteKeyUtil), each route string with its mapping, in registration order. */
class MappingList(val group: String, val mappings: MutableList<Pair<String, Mapping>>)
