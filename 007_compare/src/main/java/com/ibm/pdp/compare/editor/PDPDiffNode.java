/*
 * Diff tree node whose displayed name combines both sides' names for a changed pair whose names
 * differ; otherwise DiffNode's own name is shown.
 */
package com.ibm.pdp.compare.editor;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;

public class PDPDiffNode extends DiffNode {

    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor Inc. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

    public PDPDiffNode(IDiffContainer parent, int kind, ITypedElement ancestor, ITypedElement left, ITypedElement right) {
        super(parent, kind, ancestor, left, right);
    }

    public PDPDiffNode(int kind) {
        super(kind);
    }

    @Override
    public String getName() {
        String superGetNane = super.getName();
        // Update the title only if the kind is changed
        if (this.getKind() == Differencer.CHANGE && this.getLeft() != null && this.getRight() != null) {
            if (!this.getLeft().getName().equals(this.getRight().getName())) {
                final StringBuilder lSBuffer = new StringBuilder(80);
                lSBuffer.append(this.getLeft().getName()).append(" / ").append(this.getRight().getName());
                superGetNane = lSBuffer.toString();
            }
        }
        return superGetNane;

    }
}
