package unnamed

import androidx.fragment.app.Fragment

/**
 * The base of EmptyStubFragment, written from it: a fragment that adds nothing of its own.
 */
open class BaseStubFragment : Fragment()
