package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;

import java.util.List;

/**
 * Generic implementation of UniqueSortIdentifier.
 */
public class AbstractUniqueSortIdentifier {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

    /** Owner UniqueSortIdentifier */
    DataCall owner = null;

    /**
     * Constructor.
     * 
     * @param mafCall MAF Owner UniqueSortIdentifier
     */
    public AbstractUniqueSortIdentifier(DataCall mafCall) {
        super();
        this.owner = mafCall;
    }

    /**
     * Returns the MAF calls of the owner's components matching the given kernel calls (unique or sort).
     */
    protected List<com.ibm.pdp.maf.rpp.kernel.DataCall> getCalls(List<com.ibm.pdp.mdl.kernel.DataCall> kCalls) {
        // Never returns null: the list is empty when kCalls is null or when no component matches.
        // Result order follows kCalls, not the owner's component order.
        MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DataCall> mafCalls = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DataCall>();
        if (kCalls != null) {
            for (com.ibm.pdp.mdl.kernel.DataCall dataCall : kCalls) {
                // name stays null when the kernel call has neither a definition nor a description,
                // so such a call matches nothing and is skipped.
                String name = null;
                // The new data call may refer to a Data Definition ...
                if (dataCall.getDataDefinition() != null) {
                    name = dataCall.getDataDefinition().getProxyName();
                }
                // ... or to a Data Description otherwise
                else if (dataCall.getDataDescription() != null) {
                    name = dataCall.getDataDescription().getName();
                }
                // Find the corresponding MAF Call by name
                for (com.ibm.pdp.maf.rpp.kernel.DataComponent cComponent : ((DataAggregateDescription) owner.getDataDescription())
                    .getComponents()) {
                    // The cast holds because DataAggregateDescription.getComponents only ever adds
                    // DataCall entries.
                    com.ibm.pdp.maf.rpp.kernel.DataCall mafDataCall = ((com.ibm.pdp.maf.rpp.kernel.DataCall) cComponent);
                    String mafCallName = mafDataCall.getName();
                    // Only the first component with an equal name is taken. A definition is
                    // matched by its proxy name against the MAF call name.
                    if ((name != null) && name.equals(mafCallName)) {
                        mafCalls._add(mafDataCall);
                        break;
                    }
                }
            }
        }
        return mafCalls;
    }

}
