package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.framework.MigrationWarningIndexes;

/**
 * One migration warning seen as a difference. Both code texts are fetched from the parent on first
 * use and then cached.
 */
public class SourceCodeMigrationDifference {

	@SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n(C) Copyright Sample Vendor 2014.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure "
    + "restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/** Marker value indicating that this difference has not been filtered by any meta-template */
	public static final int NOT_FILTERED = -1;
	
	private SourceCodeMigrationDifferences parent;
	private String localCode;
	private String codeFromPacbase;
	private MigrationWarningIndexes mwi;
	/**
	 * Differences are visible until setVisible(false) is called.
	 */
	private boolean isVisible = true;
	
	
	/** The index of the filtered meta-template (<code>-1</code> if not filtered) */
	private int filteredMetaTemplateID;
	
	SourceCodeMigrationDifference(MigrationWarningIndexes mwi, SourceCodeMigrationDifferences parent){
		this.mwi = mwi;
		this.parent = parent;
		// A new difference starts unfiltered, and the report tool skips it until a meta-template
		// ID is set.
		filteredMetaTemplateID = NOT_FILTERED;
	}
	
	/**
	 * The text is cached after the first call, so later changes to the warning indexes are not
	 * reflected here.
	 */
	public String getLocalCode(){
		if ( localCode == null ){
			localCode = parent.getLocalCodeFor(this);
		}
		return localCode;
	}
	
	public String getCodeFromPacbase(){
		if ( codeFromPacbase == null ){
			codeFromPacbase = parent.getCodeFromPacbaseFor(this);
		}
		return codeFromPacbase;
	}
	
	/**
	 * @return the mwi
	 */
	MigrationWarningIndexes getMigrationWarningIndexes() {
		return mwi;
	}

	/**
	 * @return true if this difference is visible
	 */
	public boolean isVisible() {
		return isVisible;
	}

	/**
	 * Sets the visibility of this difference
	 * @param isVisible the isVisible to set
	 */
	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	/**
	 * @return the filteredMetaTemplateID
	 */
	public int getFilteredMetaTemplateID() {
		return filteredMetaTemplateID;
	}

	/**
	 * @param filteredMetaTemplateID the filteredMetaTemplateID to set
	 */
	public void setFilteredMetaTemplateID(int filteredMetaTemplateID) {
		this.filteredMetaTemplateID = filteredMetaTemplateID;
	}
	
}
