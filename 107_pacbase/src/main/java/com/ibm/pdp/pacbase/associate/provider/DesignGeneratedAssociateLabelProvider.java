/*
 * Gives labels for association items in a viewer: every element gets the same "open" image from
 * the explorer plugin, and a DesignGeneratedAssociation shows the full workspace path of its
 * generated file.
 */
package com.ibm.pdp.pacbase.associate.provider;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.pacbase.associate.DesignGeneratedAssociation;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DesignGeneratedAssociateLabelProvider extends LabelProvider {

    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(Object pElement) {
        return PTExplorerPlugin.getDefault().getImage("open");
    }

    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) {
        // Any element that is not a DesignGeneratedAssociation shows as an empty string.
        String displayName = "";
        if (element instanceof DesignGeneratedAssociation) {
            DesignGeneratedAssociation association = (DesignGeneratedAssociation) element;
            // getFile() must not return null here, or this line throws.
            displayName = association.getFile().getFullPath().toString();
        }
        return displayName;
    }
}
