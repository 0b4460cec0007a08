/*
 * Copies a registrar's component definitions into a new list. Each named definition gets a new
 * factory that wraps creation in a trace section labelled with that name. Unnamed definitions pass
 * through unchanged, and the result keeps the registrar's order.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * 为有名称的 Component 的工厂包裹 Trace
 */
public class TracingComponentRegistrar implements RegistrarProcessor {
    @Override
    public List<ComponentDefinition<?>> wrapComponents(ComponentRegistrar registrar) {
        List<ComponentDefinition<?>> result = new ArrayList<>();
        for (ComponentDefinition<?> definition : registrar.getComponents()) {
            String name = definition.getName();
            if (name != null) {
                // Captures the original before definition is reassigned, so the new factory calls
                // the old factory rather than itself.
                final ComponentDefinition<?> componentDefinition = definition;
                definition =
                        definition.withFactory(
                                container -> {
                                    try {
                                        // beginTrace sits inside the try, paired with endTrace in
                                        // finally, so the section is closed even when the factory
                                        // throws.
                                        TraceUtil.beginTrace(name);

                                        return componentDefinition.getFactory().create(container);
                                    } finally {
                                        TraceUtil.endTrace();
                                    }
                                });
            }
            result.add(definition);
        }
        return result;
    }
}
