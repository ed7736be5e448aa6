/*
 * Builds comparison nodes for PacWLineF lines, labelled and identified by line number. createNode
 * creates the node, then passes four features to populateNodeChildren: CommonDescription,
 * DataStructure, PacBlockBase and SegmentCalls. Only CommonDescription uses the four-argument form
 * with true. getName formats a resource pattern keyed by EClass name with the line number, while
 * computeUniqueId returns the raw line number, so the displayed label can change without changing
 * the id.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pacbase.compare.Activator;

import java.text.MessageFormat;

/**
 * A PacWLineFUsageModelAdapter
 */
public class PacWLineFUsageModelAdapter extends AbstractPacModelAdapter {

    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011."
            + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    public UsageModelNode createNode(Object modelElement, boolean root) {
        PacWLineF wLine = (PacWLineF) modelElement;
        UsageModelNode pacWLineNode = createEntityNode(wLine);

        PacbasePackage pacbasePackage = PacbasePackage.eINSTANCE;
        populateNodeChildren(wLine, pacWLineNode, pacbasePackage
                .getPacWLineF_CommonDescription().getName(), true);
        populateNodeChildren(wLine, pacWLineNode,
                pacbasePackage.getPacWLineF_DataStructure().getName());
        populateNodeChildren(wLine, pacWLineNode,
                pacbasePackage.getPacWLineF_PacBlockBase().getName());
        populateNodeChildren(wLine, pacWLineNode,
                pacbasePackage.getPacWLineF_SegmentCalls().getName());

        return pacWLineNode;
    }

    @Override
    protected String getName(Entity entity) {
        if (entity instanceof PacWLineF) {
            PacWLineF wLine = (PacWLineF) entity;
            return MessageFormat.format(Activator.getDefault()
                    .getResourceString(entity.eClass().getName() + ".label"),
                    wLine.getLineNumber());
        }
        return super.getName(entity);
    }

    @Override
    protected String computeUniqueId(Entity entity) {
        if (entity instanceof PacWLineF) {
            PacWLineF wLine = (PacWLineF) entity;
            // Two lines with the same line number get the same id.
            return wLine.getLineNumber();
        }
        return super.computeUniqueId(entity);
    }
}
