/*
 * Decides whether the table-segment generation pattern applies to a selected resource, and
 * supplies its menu label and generator launcher. canGenerate accepts an entry point only when the
 * OS is supported, the path ends in ".dataaggregate" and the resource resolves to a DataAggregate
 * whose linked DataUnit has a table-type data structure. The instance overload of
 * isTableDataStructure finds that DataUnit, and the static overload reads the unit's extensions to
 * check its type.
 */
package com.ibm.pdp.pacbase.tablesegment.pattern;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;
import com.ibm.pdp.pacbase.tablesegment.generator.TableSegmentGeneratorLauncher;

import java.util.Iterator;

import org.eclipse.core.runtime.Path;

/**
 * Class defining the operations for the TableSegment Pattern
 */
public class TableSegmentPattern extends AbstractPacbasePattern  {

	// Copyright
	public final static String copyright =
		"Licensed Materials - Property of Sample Vendor" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
		+ "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
		+ "(C) Copyright Sample Vendor Inc. 2015, 2017.  " + " All rights reserved." + "\n"  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$
	
	/**
	 * Read once when the class loads, from the field that the NLS static initializer in Messages
	 * fills from the resource bundle.
	 */
	private static final String TABLESEGMENT_GENERATION = Messages.PacbaseTableSegmentPattern_TABLESEGMENT_GENERATION;
	
	public static final String PAC_TABLESEGMENT_EXTENSION = ".dataaggregate";

	public String getName() {
		return "com.ibm.pdp.pacbase.tablesegment"; //$NON-NLS-1$
	}
	
	public boolean canGenerate(String entryPoint) {
		// The && operands short-circuit left to right, so the workspace lookup in
		// isTableDataStructure runs only for supported systems and paths with the expected
		// extension.
		if (isOsSupported() && entryPoint.endsWith(PAC_TABLESEGMENT_EXTENSION) && isTableDataStructure(entryPoint)) {
			return true;
		}
		return false;
	}

	public String getGenerationMenuName() {
		return TABLESEGMENT_GENERATION;
	}

	public IGeneratorLauncher getGeneratorLauncher() {
		// A new launcher is built on every call and given this pattern's name.
		return new TableSegmentGeneratorLauncher(getName());
	}

	/*
	 * The DataUnit is looked up from the first two characters of the DataAggregate name.
	 */
	protected boolean isTableDataStructure(String entryPoint) {
		// A null result or any entity other than a DataAggregate fails the instanceof test and
		// gives false.
		RadicalEntity re = PTEditorService.getSharedResource(new Path(entryPoint));
		if (re instanceof DataAggregate) {
			DataAggregate da = (DataAggregate)re;
			// The search key is the first two characters of the aggregate name, so "AB01" looks up
			// unit "AB". A name shorter than two characters makes substring throw.
			DataUnit du = (DataUnit)PacbaseModelService.SearchRadicalEntityDuringGeneration(re, da.getName().substring(0, 2), "dataunit"); //$NON-NLS-1$
			return isTableDataStructure(du);
		}
		return false;
	}

	/**
	 * Tell if a DataUnit object is a Table type
	 * @param du	The target DataUnit object
	 * @return	<i>boolean </i>true if it is a Table type, false otherwise
	 */
    public static boolean isTableDataStructure(DataUnit du) {
		PacDataUnitTypeValues typDataUnit = null;
	    if (du != null) {
			// Each extension is cast to PacDataUnit. Extensions that fail the cast are skipped by
			// the empty catch, and the type read from the last successful one is kept.
			Iterator<?> ext = du.getExtensions().iterator();		
			while (ext.hasNext()) {
				try {
					 PacDataUnit pdu = (PacDataUnit)ext.next();
					 typDataUnit = pdu.getDataStructureType(); 
				} catch (Exception e) {}
			}
	    }
	    // True only for the G, T, M and N structure types. A null unit, or a unit without a
	    // PacDataUnit extension, leaves the type null and gives false.
	    if (typDataUnit != null && 
				(typDataUnit.equals(PacDataUnitTypeValues._G_LITERAL) ||
				 typDataUnit.equals(PacDataUnitTypeValues._T_LITERAL) ||
				 typDataUnit.equals(PacDataUnitTypeValues._M_LITERAL) ||
				 typDataUnit.equals(PacDataUnitTypeValues._N_LITERAL)))
	    	return true;
	    else 
	    	return false;
    }
}
