/*
 * Creates a named android.graphics.RenderNode, which needs API level 29 or higher.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeFactory
{
    public static RenderNode createRenderNode(String name) {
        return new RenderNode(name);
    }
}
