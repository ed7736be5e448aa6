package com.ibm.pdp.references.actionpolicy;

import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.framework.ControllerFactory;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * PTActionPolicy for kernel
 */
public class PdpActionPolicy extends PTActionPolicy implements IPTActionPolicy {
    /*
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - U" //$NON-NLS-1$
            + "se, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * This policy reports "kernel" as its facet.
	 */
	public String getFacetName() {
		return "kernel";
	}

    /**
     * Delete implementation
     * 
     * @param theArtifactIds
     *            Set of tracking artifact identifiers (those of current explorer selection)
     * @param theArtifactsKind
     *            Artifact kind
     * @param theMonitor
     *            Progress monitor
     * 
     * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#processDelete(java.util.Set,
     *      com.ibm.pdp.explorer.plugin.IPTActionPolicy.PTArtifactKind, org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public void processDelete(final Set<String> theArtifactIds, PTArtifactKind theArtifactsKind,
            final IProgressMonitor theMonitor) {

        ((ControllerFactory) ControllerFactory.getInstance()).retain();
        // Runs between retain() and release() on the controller factory, so it stays retained for
        // the whole delete; the two calls must stay paired around this one.
        try {
            super.processDelete(theArtifactIds, theArtifactsKind, theMonitor);
        } finally {
            ((ControllerFactory) ControllerFactory.getInstance()).release();
        }

    }

}
