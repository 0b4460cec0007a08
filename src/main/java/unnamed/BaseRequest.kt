package unnamed

/** A DWP call (the key "<domain>.<name>@<version>" and its parameters): the same thing as DwpEvent. */
typealias BaseRequest = DwpEvent
