/*
 * ToggleListener that also gets and sets an int hint annotated ComponentId.
 */
package unnamed;

public interface ExpandedComponentHint extends ToggleListener {

    @ComponentId
    int getExpandedComponentIdHint();
    
    void setExpandedComponentIdHint(@ComponentId final int componentIdHint);
}
