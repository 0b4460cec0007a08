package unnamed

/** The video note detail page's binding under the name its player helper uses. */
typealias PlayerBinding = FragmentVideoNoteDetailPlayerBinding
