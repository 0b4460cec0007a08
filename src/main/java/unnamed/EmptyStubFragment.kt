/*
 * Concrete BaseStubFragment that adds no members or overrides.
 */
package unnamed

class EmptyStubFragment : BaseStubFragment()
