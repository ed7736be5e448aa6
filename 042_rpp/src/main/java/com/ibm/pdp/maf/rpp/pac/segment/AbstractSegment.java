package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.library.Library;

import java.util.List;

/**
 * Segment AbstractSegment Element interface.
 */
public interface AbstractSegment extends AbstractRadicalElement {
	
	/**
	 * This is the base of MonoStructureSegment and LogicalView. getType can return NONE besides _V
	 * and _G. The GE, GO and GG lists all share the GLine type, so only the getter tells them
	 * apart. getTableSize is an int here but a String on Report.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Data structure type
	 * 
	 * @return type - Data structure type
	 */
	public SegmentTypeValues getType();

	/**
	 * Data structure
	 * 
	 * @return dataStructure - Data structure
	 */
	public DataStructure getDataStructure();

	/**
	 * Table size
	 * 
	 * @return tableSize - Table size
	 */
	public int getTableSize();

	/**
	 * Occurrences number
	 * 
	 * @return occurrencesNumber - Occurrences number
	 */
	public int getOccurrencesNumber();

	/**
	 * Generation library
	 * 
	 * @return generationLibrary - Generation library
	 */
	public Library getGenerationLibrary();

	/**
	 * GE Lines
	 * 
	 * @return gELines - GE Lines
	 */
	public List<GLine> getGELines();

	/**
	 * GO Lines
	 * 
	 * @return gOLines - GO Lines
	 */
	public List<GLine> getGOLines();

	/**
	 * GG Lines
	 * 
	 * @return gGLines - GG Lines
	 */
	public List<GLine> getGGLines();

	/**
	 * CE Lines
	 * 
	 * @return cELines - CE Lines
	 */
	public List<CELine> getCELines();

	/**
	 * Statistics
	 * 
	 * @return statistics - Statistics
	 */
	public Statistics getStatistics();

	/**
	 * Level, address and length lines
	 * 
	 * @return levelAddressLength - Level, address and length lines
	 */
	public List<LevelAddressLength> getLevelAddressLength();

}
