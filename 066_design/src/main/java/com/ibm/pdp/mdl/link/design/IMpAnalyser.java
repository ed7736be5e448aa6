package com.ibm.pdp.mdl.link.design;

import java.util.List;

/**
 * Analyser of a micro-pattern declaration: extracts the design entities its parameters reference.
 * MPParametersAnalysersMgr hands a declaration to the first analyser that accepts it.
 */
public interface IMpAnalyser {

	/**
	 * @return the micro-pattern name, recorded on each referenced entity
	 */
	public String getName();

	/**
	 * @param param the micro-pattern declaration text
	 * @return true if this analyser handles the declaration
	 */
	public boolean accept(String param);

	/**
	 * @param text the text holding the declaration
	 * @param beginIdx begin index of the declaration in text
	 * @param endIdx end index of the declaration in text
	 * @return the entities referenced by the declaration, or null
	 */
	public List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx);
}
