/*
 * Callback receiving int progress updates and a finish signal, either of which may throw
 * IOException. NoOpProgressListener ignores both.
 */
package unnamed;

import java.io.IOException;

@tsj
public interface ProgressListener {
    void onProgress(int progress) throws IOException;

    void onFinish() throws IOException;

    final class NoOpProgressListener implements ProgressListener {
        @Override
        public void onProgress(final int progress) {
        }

        @Override
        public void onFinish() {
        }
    }
}
