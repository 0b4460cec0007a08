package unnamed

/** The zipcode picker's state: the region whose zipcodes are listed, the list, and the picked zipcode. */
class SelectionState {
    var regionId: String? = null

    var zipcode: String? = null

    val items = ArrayList<String>()
}
