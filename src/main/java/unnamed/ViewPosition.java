package unnamed;

/**
 * One list item's rectangle on screen (x, y below the status bar, width, height), as ViewPositionTracker collects it.
 */
public class ViewPosition {
    private int viewX;
    private int viewY;
    private int viewW;
    private int viewH;

    public int getViewX() { return viewX; }
    public void setViewX(int viewX) { this.viewX = viewX; }
    public int getViewY() { return viewY; }
    public void setViewY(int viewY) { this.viewY = viewY; }
    public int getViewW() { return viewW; }
    public void setViewW(int viewW) { this.viewW = viewW; }
    public int getViewH() { return viewH; }
    public void setViewH(int viewH) { this.viewH = viewH; }
}
