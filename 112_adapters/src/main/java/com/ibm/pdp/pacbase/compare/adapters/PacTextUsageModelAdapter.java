/*
 * Builds the comparison node for a text entity through createRadicalEntityNode with the root flag.
 * Only a root text that is not an unresolved EMF proxy also has its GCLines and then its Sections
 * features passed to populateNodeChildren, in that order. Otherwise the bare node is returned.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * A PacTextUsageModelAdapter
 */
public class PacTextUsageModelAdapter extends AbstractPacModelAdapter {

    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011."
            + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    public UsageModelNode createNode(Object modelElement, boolean root) {
        PacText entity = (PacText) modelElement;
        UsageModelNode entityNode = createRadicalEntityNode(entity, root);

        // An unresolved proxy, or a text reached as a child, stops here, so its GCLines and
        // Sections are not walked.
        if (root && !entity.eIsProxy()) {
            PacbasePackage pacbasePackage = PacbasePackage.eINSTANCE;
            populateNodeChildren(entity, entityNode, pacbasePackage
                    .getPacText_GCLines().getName());
            populateNodeChildren(entity, entityNode, pacbasePackage
                    .getPacText_Sections().getName());
        }

        return entityNode;
    }
}
