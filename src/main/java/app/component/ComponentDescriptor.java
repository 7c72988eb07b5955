/*
 * Abstract pair of a string key and a string label, each supplied by a subclass.
 */
package app.component;

public abstract class ComponentDescriptor {

    public abstract String key();
    public abstract String label();
}
