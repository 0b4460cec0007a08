package unnamed

/** The post's upload marks its body under this name: the upload parameter's marker, which the multipart converter writes. */
typealias Suspend = ParameterMarker
