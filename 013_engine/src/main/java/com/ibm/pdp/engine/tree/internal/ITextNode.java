package com.ibm.pdp.engine.tree.internal;

/**
 * Text node as the engines implement it: its label can be reset and its generated code restored.
 */
public interface ITextNode extends com.ibm.pdp.engine.tree.ITextNode {

    /**
     * @param newLabel the new label, or null to compute it again
     */
    public void setLabel(CharSequence newLabel);

    /**
     * Replaces the text of the node by its generated text.
     */
    public void restoreGeneratedCode();
}
