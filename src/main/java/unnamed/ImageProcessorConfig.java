package unnamed;

import androidx.camera.core.ProcessingException;
import androidx.camera.core.SurfaceRequest;

/**
 * Processor for camera surfaces.
 *
 */
public interface ImageProcessorConfig {

    /**
     * Called when a surface request is available.
     *
     * @param request A {@link SurfaceRequest} to provide the surface.
     */
    void onSurfaceRequest(SurfaceRequest request) throws ProcessingException;

    /**
     * Processes the given input.
     *
     * @param input The input of the processor.
     */
    void process(ProcessorInput input) throws ProcessingException;
}
