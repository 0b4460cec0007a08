package unnamed;

/** An album file under the name that AlbumFileFactory uses: the camera's AlbumFile. */
public class AlbumFile extends com.brimeto.common.camera.AlbumFile {
}
