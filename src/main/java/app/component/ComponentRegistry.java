/*
 * Holds one set of ComponentDescriptor objects, with the set type picked by a constructor flag,
 * plus a static volatile slot for a shared registry.
 */
package app.component;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class ComponentRegistry {
    public final Set<ComponentDescriptor> componentDescriptors;

    public static volatile ComponentRegistry INSTANCE;

    public ComponentRegistry(int kind) {
        // kind 1 keeps insertion order
        if (kind != 1) {
            // Any value other than 1, such as 0 or 2, gives a HashSet with no fixed iteration
            // order.
            this.componentDescriptors = new HashSet<>();
            return;
        }
        this.componentDescriptors = new LinkedHashSet<>();
    }
}
