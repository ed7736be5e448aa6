package com.ibm.pdp.maf.rpp.pac.copybook;

import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.ProgramCobolRecordLevelValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramFormatTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramGeneratedDescriptionTypeValues;

import java.util.List;

/**
 * A copybook is part of the CSF dialect. It is used to generate copybooks.
 *
 */
public interface Copybook
extends AbstractRadicalElement {
	/**
	 * Interface fields are implicitly public static final. This one is a compile-time constant, so
	 * its text is copied into every class that reads it, and those classes must be recompiled
	 * after an edit. The NON-NLS markers tell Eclipse the literals are not meant for translation.
	 */
	static final String copyright =
			"Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Get the cobolProject
	 * @return cobolProject
	 */
	public String getCobolProject();

	/**
	 * Get the cobolFolder
	 * @return cobolFolder
	 */
	public String getCobolFolder();

	/**
	 * @return generationType
	 */
	public CopyBookGenerationTypeValues getGenerationType();

	/**
	 * Get the DSCodeType
	 * @return DSCodeType
	 */
	public CopybookDSCodeTypeValues getDSCodeType();

	/**
	 * Get the externalName
	 * @return externalName
	 */
	public String getExternalName();
	
	/**
	 * Get the cobolLocationCode
	 * @return cobolLocationCode
	 */
	public CopybookCobolLocationCodeValues getCobolLocationCode();
	
	/**
	 * Get the cobolType
	 * @return cobolType
	 */
	public CobolTypeValues getCobolType();
	
	/**
	 * Get the formatType
	 * @return formatType
	 */
	public ProgramFormatTypeValues  getFormatType();
	
	/**
	 * Get the recordType
	 * @return recordType
	 */
	public ProgramGeneratedDescriptionTypeValues getRecordType();
	
	/**
	 * Get the recordLevel
	 * @return recordLevel
	 */
	public ProgramCobolRecordLevelValues  getRecordLevel();
	
	/**
	 * Get the presIndicator
	 * @return presIndicator
	 */
	public CopybookPresIndicatorValues getPresIndicator();
	
	/**
	 * Get the generationLibrary
	 * @return generationLibrary
	 */
	public Library getGenerationLibrary();
	
	/**
	 * Get the dataStructure
	 * @return dataStructure
	 */
	public DataStructure getDataStructure();
	
	/**
	 * Get the blockBase
	 * @return blockBase
	 */
	public RelationalBlockBase getBlockBase();
	
	/**
	 * Get the entities Selected
	 * @return entities Selected
	 */
	public List<CopybookEntitiesSelected> getEntitiesSelected();
	
	/**
	 * Gives the data structure code as a plain String, while getDataStructure returns the
	 * DataStructure element itself. Use this one when only the code is needed.
	 */
	public String getDataStructureCode();
	
	/**
	 * Indicates if this element is part of an element used to be generated.
	 * This parameter takes care of Input aid generation which is not contained in this PAC source code.
	 * @return isInputAidParameter
	 */
	public boolean isInputAidParameter();
	
	
}
