/*
 * Wraps a table segment: its number, its sub-schema and sub-system lines, and where its generated
 * output goes. getSSLines builds its wrapper list on first use and caches it in ssLines. The two
 * generation getters share a three-step fallback: the table attribute, then the definition's
 * generation parameter, then a project-level default. A null or whitespace-only value counts as
 * missing at each step.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.List;

/**
 * Simple implementation of Table
 * 
 * @see com.ibm.pdp.maf.rpp.pac.segment.Table
 *
 */
public class Table extends AbstractSegment implements
		com.ibm.pdp.maf.rpp.pac.segment.Table {

	/**
	 * Cache for getSSLines. It stays null while the definition has no line list, so such calls
	 * return null.
	 */
	MAFArrayList<SubSchemaAndSubSystem> ssLines = null;

	/**
	 * create a Table based on wrapperObject
	 * @param wrapperObject
	 */
	public Table(Object wrapperObject) {
		super(wrapperObject);
	}
	
	/**
	 * @return the segment type TABLE
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.TABLE;
	}

	public String getTableNumber() {
		return getPacDefinition().getTableAttributes().getTableNumber();
	}

	public List<SubSchemaAndSubSystem> getSSLines() {
		// Once built, the cached list is reused, so lines added to the model later are not picked
		// up by this instance.
		if (ssLines==null && getPacDefinition().getSsLines() != null) {
			ssLines = new MAFArrayList<SubSchemaAndSubSystem>();
			for (Object ssLine : getPacDefinition().getSsLines()) {
				SSLines ssline = new SSLines();
				// Each raw model line is cast to Entity and given its own SSLines wrapper.
				ssline.setWrapperObject((Entity) ssLine);
				ssLines._add(ssline);
			}
		}
		return ssLines;
	}
	public String getGenerateFolder() {
		String result = getPacDefinition().getTableAttributes().getGenerateFolder();
		if (result == null || result.trim().length() == 0) {
			// A missing generation parameter is treated the same as a blank folder, so the last
			// fallback applies.
			result = getPacDefinition().getGenerationParameter() == null 
					? null 
					: getPacDefinition().getGenerationParameter().getCobolFolder();
		}
		if (result == null || result.trim().length() == 0) {
			// The root folder for the project has the package appended as a path, for example root
			// "gen" and package "a.b" give "gen/a/b".
			result  = MAFModelManager.getInstance().getGenRootFolder(getProject())+'/'+getPackage().replace('.', '/');
		}
		return result;
	}
	public String getGenerateProject() {
		String result = getPacDefinition().getTableAttributes().getGenerateProject();
		if (result == null || result.trim().length() == 0) {
			result = getPacDefinition().getGenerationParameter() == null 
					? null 
					: getPacDefinition().getGenerationParameter().getCobolProject();
		}
		if (result == null || result.trim().length() == 0) {
			// As the final fallback, the table's own project is used.
			result = getProject();
		}
		return result;
	}
}
