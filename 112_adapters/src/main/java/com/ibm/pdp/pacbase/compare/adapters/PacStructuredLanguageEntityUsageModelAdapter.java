/*
 * Builds the comparison node for a structured language entity; the class is abstract, so a
 * concrete subclass supplies whatever else the parent adapter requires. createNode casts the
 * element and gets the node from createRadicalEntityNode with the root flag. Only for a root
 * element that is not an unresolved EMF proxy does it pass five features to populateNodeChildren,
 * each named through PacbasePackage metadata. A non-root or proxy entity comes back as the bare
 * node.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * A PacStructuredLanguageEntityUsageModelAdapter
 */
public abstract class PacStructuredLanguageEntityUsageModelAdapter extends
        AbstractPacModelAdapter {

    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011."
            + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    public UsageModelNode createNode(Object modelElement, boolean root) {
        // The cast throws ClassCastException if the caller passes any other model type.
        PacStructuredLanguageEntity entity = (PacStructuredLanguageEntity) modelElement;
        UsageModelNode entityNode = createRadicalEntityNode(entity, root);

        // A proxy has not been resolved from its resource, so its features are skipped, and an
        // entity reached as a child is likewise left without them.
        if (root && !entity.eIsProxy()) {
            PacbasePackage pacbasePackage = PacbasePackage.eINSTANCE;
            populateNodeChildren(entity, entityNode, pacbasePackage
                    .getPacStructuredLanguageEntity_Namespace().getName());
            populateNodeChildren(entity, entityNode, pacbasePackage
                    .getPacStructuredLanguageEntity_GenerationHeader()
                    .getName());
            populateNodeChildren(
                    entity,
                    entityNode,
                    pacbasePackage
                            .getPacStructuredLanguageEntity_GenerationParameter()
                            .getName());
            populateNodeChildren(entity, entityNode, pacbasePackage
                    .getPacStructuredLanguageEntity_WLines().getName());
            populateNodeChildren(entity, entityNode, pacbasePackage
                    .getPacStructuredLanguageEntity_GCLines().getName());
        }

        return entityNode;
    }
}
