/*
 * A mutable holder that pairs an EMF object with an int counter and a dirty flag. The designs
 * dialog reads only the dirty flag, which it uses to mark names with an asterisk.
 */
package com.ibm.pdp.pacbase.design;

import org.eclipse.emf.ecore.EObject;

public class Context {
    EObject entity;
    int counter;
    boolean dirty;

    /**
     * Leaves entity null, counter 0 and dirty false.
     */
    public Context() {
    }

    public Context(EObject entity, int counter, boolean dirty) {
        this.entity = entity;
        this.counter = counter;
        this.dirty = dirty;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public EObject getEntity() {
        return entity;
    }

    public void setEntity(EObject entity) {
        this.entity = entity;
    }

}
