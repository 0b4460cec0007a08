/*
 * Adds to its parent interface one method that receives a float matrix array to update.
 */
package unnamed;

public interface MatrixTransformation extends androidx.media3.effect.q {
    void updateMatrix(float[] matrix);
}
