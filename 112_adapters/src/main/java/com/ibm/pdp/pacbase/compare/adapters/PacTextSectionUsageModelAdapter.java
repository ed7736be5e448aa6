/*
 * Builds the comparison node for a text section. createEntityNode makes the node, and the
 * section's Lines feature, named through PacbasePackage, is passed to populateNodeChildren. The
 * root flag is ignored, so a section is handled the same at any depth of the tree.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * A PacTextSectionUsageModelAdapter
 */
public class PacTextSectionUsageModelAdapter extends AbstractPacModelAdapter {

    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011."
            + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    public UsageModelNode createNode(Object modelElement, boolean root) {
        PacTextSection entity = (PacTextSection) modelElement;
        UsageModelNode entityNode = createEntityNode(entity);

        // Lines is the only feature processed for a section.
        populateNodeChildren(entity, entityNode, PacbasePackage.eINSTANCE
                .getPacTextSection_Lines().getName());

        return entityNode;
    }
}
