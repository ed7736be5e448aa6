/*
 * Builds the comparison node for a PacTarget and labels it with its column. createNode creates the
 * node and passes the data definition, data description and source lines features to
 * populateNodeChildren, whatever the root flag is. getName formats a resource pattern looked up by
 * EClass name, and computeUniqueId reuses that label.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pacbase.compare.Activator;

import java.text.MessageFormat;

/**
 * A PacTargetUsageModelAdapter
 */
public class PacTargetUsageModelAdapter extends AbstractPacModelAdapter {

    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011."
            + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    public UsageModelNode createNode(Object modelElement, boolean root) {
        PacTarget entity = (PacTarget) modelElement;
        UsageModelNode entityNode = createEntityNode(entity);

        populateNodeChildren(entity, entityNode, PacbasePackage.eINSTANCE
                .getPacTarget_DataDefinition().getName());
        populateNodeChildren(entity, entityNode, PacbasePackage.eINSTANCE
                .getPacTarget_DataDescription().getName());
        populateNodeChildren(entity, entityNode, PacbasePackage.eINSTANCE
                .getPacTarget_SourceLines().getName());

        return entityNode;
    }

    @Override
    protected String getName(Entity entity) {
        PacTarget target = (PacTarget) entity;
        // The key is the EClass name plus ".label"; for an EClass named PacTarget it is
        // PacTarget.label, and MessageFormat puts the column where the pattern has {0}.
        String pattern = Activator.getDefault().getResourceString(
                entity.eClass().getName() + ".label");
        return MessageFormat.format(pattern, target.getColumn());
    }

    @Override
    protected String computeUniqueId(Entity entity) {
        // Two targets with the same column produce the same label and therefore the same id.
        return getName(entity);
    }
}
