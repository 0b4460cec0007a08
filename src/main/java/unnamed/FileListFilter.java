package unnamed;

import java.io.File;
import java.util.List;

/**
 * An interface used to filter a list of {@link File}s.
 */
public interface FileListFilter {
    /**
     * Interface for filtering a list of {@link File}s.
     *
     * @param files The list of files to filter.
     * @return true if the given list of files is accepted; false otherwise.
     */
    boolean accept(List<File> files);
}
