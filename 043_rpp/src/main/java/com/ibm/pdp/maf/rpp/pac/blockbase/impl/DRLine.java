/*
 * Wraps one relational block base line from the Pacbase model behind the DRLine interface. The
 * wrapped object is a PacDRLine. Scalar getters read that entity on every call: they turn model
 * enum values into interface value types through ValuesService, and they resolve the referenced
 * table to a standard segment through the model manager. The three list getters build their
 * wrapper lists on first call and keep them in fields, returning null when the model list is
 * empty. Before converting, the GG and GC getters each pass a boolean to
 * ValuesService.setGGblockbase, so whichever of them builds its list last decides that shared
 * setting.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.blockbase.GenerationTransactionTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.KeyTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.SQLRecordTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDRLine;

import java.util.List;

/**
 * PAC DRLine java wrapper
 */
public class DRLine extends Element implements com.ibm.pdp.maf.rpp.pac.blockbase.DRLine {

	public static final String copyright = "" + //$NON-NLS-1$
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor Ltd. 2011, 2013.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * GCLines <= getGCLines
	 */
	MAFArrayList<GLine> GCLines = null;

	/**
	 * GGLines <= getGGLines
	 */
	MAFArrayList<GLine> GGLines = null;

	/**
	 * DRKLines <= getDRKLines
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DRKLine> DRKLines = null;

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getSQLRecordType()
	 */
	public SQLRecordTypeValues getSQLRecordType() {
		// Converts the model's raw SQL record type value into the interface enum; the wrapper
		// object must be a PacDRLine or the cast fails.
		return ValuesService.getSQLRecordTypeValue(((PacDRLine) getWrapperObject()).getSqlRecordType().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getExternalName()
	 */
	public String getExternalName() {
		// Returns the database object external name exactly as the model stores it, with no
		// conversion.
		return ((PacDRLine) getWrapperObject()).getDataBaseObjectExternalName();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getTableOrViewCode()
	 */
	public String getTableOrViewCode() {
		// Returns the name of the line's segment, or an empty string rather than null when the
		// line has no segment.
		if (((PacDRLine) getWrapperObject()).getSegment() != null) {
			return ((PacDRLine) getWrapperObject()).getSegment().getName();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getReferencedTable()
	 */
	public AbstractSegment getReferencedTable() {
		// The referenced table is looked up again by name in the owner's project and package. The
		// result is therefore the standard segment wrapper, not the model reference, and null when
		// no table is referenced.
		if (((PacDRLine) getWrapperObject()).getReferencedTable() != null) {
			RadicalEntity re = ((PacDRLine) getWrapperObject()).getOwner();
			return MAFModelManager.getServiceInstance().getStandardSegment(re.getProject(), re.getPackage(), ((PacDRLine) getWrapperObject()).getReferencedTable().getName());
		}
		return null;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getKeyType()
	 */
	public KeyTypeValues getKeyType() {
		// Key type is converted like the SQL record type, from the model's raw value through
		// ValuesService.
		return ValuesService.getKeyTypeValue(((PacDRLine) getWrapperObject()).getKeyType().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getGenerationTransactionType()
	 */
	public GenerationTransactionTypeValues getGenerationTransactionType() {
		// The generation transaction type is read from the model's command generation type
		// property and mapped through ValuesService.
		return ValuesService.getGenerationTransactionTypeValue(((PacDRLine) getWrapperObject()).getCommandGenerationType().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getDRKLines()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.blockbase.DRKLine> getDRKLines() {
		// Built only on a first call when the model has at least one K line. With none, the field
		// stays null and null is returned, so callers must handle null rather than an empty list.
		// Once built, the same list is returned without re-reading the model.
		if (DRKLines == null && ((PacDRLine) getWrapperObject()).getKLines().size() > 0) {
			DRKLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.blockbase.DRKLine>();
			for (Object object : ((PacDRLine) getWrapperObject()).getKLines()) {
				com.ibm.pdp.maf.rpp.pac.blockbase.impl.DRKLine drkline = new com.ibm.pdp.maf.rpp.pac.blockbase.impl.DRKLine();
				// Each model entry is cast to Entity and wrapped in a new DRKLine, keeping model
				// order.
				drkline.setWrapperObject((Entity) object);
				DRKLines._add(drkline);
			}
		}
		return DRKLines;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getGGLines()
	 */
	public List<GLine> getGGLines() {
		if (GGLines == null && ((PacDRLine) getWrapperObject()).getGGLines().size() > 0) {
			GGLines = new MAFArrayList<GLine>();
			// Set before the loop so every getGLines call below runs with this setting at true;
			// getGCLines sets it to false instead.
			ValuesService.setGGblockbase(true);
			for (Object object : ((PacDRLine) getWrapperObject()).getGGLines()) {
				// The list returned by getGLines replaces the field on each pass, so the cache
				// ends up as whatever the last call returned.
				GGLines = ValuesService.getGLines(GGLines, object);
			}
		}
		return GGLines;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.blockbase.DRLine#getGCLines()
	 */
	public List<GLine> getGCLines() {
		if (GCLines == null && ((PacDRLine) getWrapperObject()).getGCLines().size() > 0) {
			GCLines = new MAFArrayList<GLine>();
			// Mirror of getGGLines with the setting false. If both getters are called, the setting
			// keeps the value from whichever one actually built its list last; a getter whose list
			// is already cached does not touch it.
			ValuesService.setGGblockbase(false);
			for (Object object : ((PacDRLine) getWrapperObject()).getGCLines()) {
				GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}
}
