/*
 * Builds comparison nodes for PacWLineDataElement lines and makes each one stand for the data
 * element it references. createNode returns createEntityNode with no child features, whatever the
 * root flag. getName and computeUniqueId both forward to the referenced data element, so the node
 * is shown and matched by that element's label and id rather than by the line's own.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;

/**
 * A PacWLineDataElementUsageModelAdapter
 */
public class PacWLineDataElementUsageModelAdapter extends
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
        PacWLineDataElement wLine = (PacWLineDataElement) modelElement;
        return createEntityNode(wLine);
    }

    @Override
    protected String getName(Entity entity) {
        if (entity instanceof PacWLineDataElement) {
            PacWLineDataElement wLineDataElement = (PacWLineDataElement) entity;
            // This calls the same override, so a data element that is not itself a
            // PacWLineDataElement falls through to super.getName.
            return getName(wLineDataElement.getDataElement());
        }
        return super.getName(entity);
    }

    @Override
    protected String computeUniqueId(Entity entity) {
        if (entity instanceof PacWLineDataElement) {
            PacWLineDataElement wLineDataElement = (PacWLineDataElement) entity;
            return computeUniqueId(wLineDataElement.getDataElement());
        }
        return super.computeUniqueId(entity);
    }
}
