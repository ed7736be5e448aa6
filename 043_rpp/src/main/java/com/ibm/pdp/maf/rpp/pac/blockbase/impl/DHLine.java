/*
 * Wraps one DH line of a hierarchical block base: it gives the line's relation code, key data and
 * link estimate, and resolves references to a hierarchical block base and to segments. References
 * are resolved by name, through the model manager's service instance, inside the project and
 * package of the line's owning entity. GG lines are converted through ValuesService and cached on
 * first request.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDHLine;

import java.util.List;

public class DHLine extends Element implements
		com.ibm.pdp.maf.rpp.pac.blockbase.DHLine {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
			+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Null until getGGLines finds at least one line.
	 */
	MAFArrayList<GLine> GGLines = null;

	public String getRelationCode() {
	  return ((PacDHLine)getWrapperObject()).getRelationCode();
	}

	public com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase getPCBorPSBCode() {
		// The PSB or PCB reference is resolved by name to a hierarchical block base in the owner's
		// project and package; null when the line has no such reference.
		if (((PacDHLine)getWrapperObject()).getPsbOrPcb() != null) {
			com.ibm.pdp.mdl.kernel.RadicalEntity re = ((PacDHLine)getWrapperObject()).getOwner();
			return
				MAFModelManager
				  .getServiceInstance()
				    .getHierarchicalBlockBase(re.getProject(),re.getPackage(),((PacDHLine)getWrapperObject()).getPsbOrPcb().getName());
		}
		return null;
	}

	public String getCommentsOrRelationShipOrKeyLength() {
	  return ((PacDHLine)getWrapperObject()).getCommentRelatKeyLength();
	}

	public List<GLine> getGGLines() {
		// An empty model list returns null rather than an empty list, and the check runs again on
		// each call.
		if (GGLines == null && ((PacDHLine)getWrapperObject()).getGGLines().size() > 0) {
			GGLines = new MAFArrayList<GLine>();
			// The shared flag is true for GG lines and is set before the first conversion.
			ValuesService.setGGblockbase(true);
			for (Object object : ((PacDHLine)getWrapperObject()).getGGLines()) {
	  			GGLines = ValuesService.getGLines(GGLines, object);
			}
		}
		return GGLines;
	}

	@Override
	public AbstractSegment getSegment() {
		if (((PacDHLine)getWrapperObject()).getSegment() != null) {
			com.ibm.pdp.mdl.kernel.RadicalEntity re = ((PacDHLine)getWrapperObject()).getOwner();
			// A standard segment is looked up first; if there is none, the mono-structure segment
			// with the same name is returned, which may be null.
			com.ibm.pdp.maf.rpp.pac.segment.StandardSegment sts =
				MAFModelManager
				  .getServiceInstance()
				    .getStandardSegment(re.getProject(),re.getPackage(),((PacDHLine)getWrapperObject()).getSegment().getName());
			if (sts != null) {
				return sts;
			}
			return
				MAFModelManager
				  .getServiceInstance()
				    .getMonoStructureSegment(re.getProject(),re.getPackage(),((PacDHLine)getWrapperObject()).getSegment().getName());
		}
		return null;
	}

	public int getEstimatedNumberOfLink() {
		return ((PacDHLine)getWrapperObject()).getEstimatedNumberOfLinks();
	}

	public AbstractSegment getParentSegment() {
		// Same two-step lookup as getSegment, applied to the parent reference; null when there is
		// no parent.
		if (((PacDHLine)getWrapperObject()).getParent() != null) {
			com.ibm.pdp.mdl.kernel.RadicalEntity re = ((PacDHLine)getWrapperObject()).getOwner();
			com.ibm.pdp.maf.rpp.pac.segment.StandardSegment sts =
				MAFModelManager
				  .getServiceInstance()
				    .getStandardSegment(re.getProject(),re.getPackage(),((PacDHLine)getWrapperObject()).getParent().getName());
			if (sts != null) {
				return sts;
			}
			return
				MAFModelManager
				  .getServiceInstance()
				    .getMonoStructureSegment(re.getProject(),re.getPackage(),((PacDHLine)getWrapperObject()).getParent().getName());
		}
		return null;
	}

	public String getKeyIndicatorOrOption() {
		return ((PacDHLine)getWrapperObject()).getKeyIndicatorOrOption();
	}

}
