/*
 * Wraps one DC line of a Codasyl block base: it returns the line's record type, names, counts and
 * comment, and resolves its segment references into segment wrappers. The three segment getters
 * share one lookup path. Each takes the referenced segment's name and searches the owning entity's
 * project and package, first for a standard segment and then for a mono-structure segment. GG
 * lines are converted through ValuesService and cached on first request.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.blockbase.NetworkRecordTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDCLine;

import java.util.List;

public class DCLine extends Element implements
		com.ibm.pdp.maf.rpp.pac.blockbase.DCLine {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
			+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Null until the first getGGLines call finds lines; stays null for a line with none.
	 */
	MAFArrayList<GLine> GGLines = null;

	public NetworkRecordTypeValues getNetworkRecordType() {
		// The network record type literal is mapped to the enumeration by its value.
		return ValuesService.getNetworkRecordTypeValue(((PacDCLine)getWrapperObject()).getNetworkRecordType().getValue());
	}

	public String getDatabaseObjectName() {
		return ((PacDCLine)getWrapperObject()).getDataBaseObjectName();
	}

	public AbstractSegment getSegment() {
		if (((PacDCLine)getWrapperObject()).getSegment() != null) {
			// The owning entity supplies the project and package, so a segment is found only
			// within its block base's project and package.
			com.ibm.pdp.mdl.kernel.RadicalEntity re = ((PacDCLine)getWrapperObject()).getOwner();
			com.ibm.pdp.maf.rpp.pac.segment.StandardSegment sts =
				MAFModelManager
				  .getServiceInstance()
				    .getStandardSegment(re.getProject(),re.getPackage(),((PacDCLine)getWrapperObject()).getSegment().getName());
			// A standard segment wins; the mono-structure segment is looked up only when none
			// exists, and that result may also be null.
			if (sts != null) {
				return sts;
			}
			return
				MAFModelManager
				  .getServiceInstance()
				    .getMonoStructureSegment(re.getProject(),re.getPackage(),((PacDCLine)getWrapperObject()).getSegment().getName());
		}
		// A line with no segment reference gives null without any lookup.
		return null;
	}

	public AbstractSegment getChildSegment() {
		// Same lookup as getSegment, applied to the child reference.
		if (((PacDCLine)getWrapperObject()).getChild() != null) {
			com.ibm.pdp.mdl.kernel.RadicalEntity re = ((PacDCLine)getWrapperObject()).getOwner();
			com.ibm.pdp.maf.rpp.pac.segment.StandardSegment sts =
				MAFModelManager
				  .getServiceInstance()
				    .getStandardSegment(re.getProject(),re.getPackage(),((PacDCLine)getWrapperObject()).getChild().getName());
			if (sts != null) {
				return sts;
			}
			return
				MAFModelManager
				  .getServiceInstance()
				    .getMonoStructureSegment(re.getProject(),re.getPackage(),((PacDCLine)getWrapperObject()).getChild().getName());
		}
		return null;
	}

	public AbstractSegment getFromSegment() {
		// Same lookup again, applied to the from-segment reference.
		if (((PacDCLine)getWrapperObject()).getFromSegment() != null) {
			com.ibm.pdp.mdl.kernel.RadicalEntity re = ((PacDCLine)getWrapperObject()).getOwner();
			com.ibm.pdp.maf.rpp.pac.segment.StandardSegment sts =
				MAFModelManager
				  .getServiceInstance()
				    .getStandardSegment(re.getProject(),re.getPackage(),((PacDCLine)getWrapperObject()).getFromSegment().getName());
			if (sts != null) {
				return sts;
			}
			return
				MAFModelManager
				  .getServiceInstance()
				    .getMonoStructureSegment(re.getProject(),re.getPackage(),((PacDCLine)getWrapperObject()).getFromSegment().getName());
		}
		return null;
	}

	public String getMethodName() {
	  return ((PacDCLine)getWrapperObject()).getMethodCode();
	}

	public int getNumberOfOccurencesOfSets() {
	  return ((PacDCLine)getWrapperObject()).getNumberOccurrencesSet();
	}

	public String getAreaNameOrSetNameOrComment() {
	  return ((PacDCLine)getWrapperObject()).getCommentOrName();
	}

	public List<GLine> getGGLines() {
		// An empty model list leaves the cache null and returns null, and the check repeats on
		// later calls.
		if (GGLines == null && ((PacDCLine)getWrapperObject()).getGGLines().size() > 0) {
			GGLines = new MAFArrayList<GLine>();
			// The shared flag is set to true, as for block base GG lines, before any line is
			// converted.
			ValuesService.setGGblockbase(true);
			for (Object object : ((PacDCLine)getWrapperObject()).getGGLines()) {
	  			GGLines = ValuesService.getGLines(GGLines, object);
			}
		}
		return GGLines;
	}

}
