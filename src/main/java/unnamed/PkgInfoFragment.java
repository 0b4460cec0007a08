package unnamed;

/** A fragment that names the package info its page reports. */
public interface PkgInfoFragment {
    String getPkgInfo();
}
