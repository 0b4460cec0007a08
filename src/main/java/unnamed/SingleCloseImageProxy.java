package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 确保只关闭一次图像的代理类。
 * <p>
 * 底层的 {@link ImageProxy#close()} 只会被调用一次。
 */
public final class SingleCloseImageProxy extends ForwardingImageProxy {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * 构造一个新的 {@link SingleCloseImageProxy}。
     *
     * @param proxy 原始的 {@link ImageProxy} 对象。
     */
    public SingleCloseImageProxy(ImageProxy proxy) {
        super(proxy);
    }

    /**
     * 关闭图像代理。
     * <p>
     * 该方法保证图像只能关闭一次，后续的关闭请求将被忽略。
     */
    @Override
    public void close() {
        // getAndSet is atomic, so among concurrent callers exactly one sees false and closes the
        // wrapped image.
        if (!closed.getAndSet(true)) {
            super.close();
        }
    }
}
