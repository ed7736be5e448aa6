/*
 * Fills the parser's shared result from start tags once the outer SAX handler has seen a Refs tag
 * with version "0", "1" or "2" and delegated to this handler. A generation_output tag becomes the
 * main ResultReference, and each subRef tag is appended to the sub-reference list.
 * GeneratedRefsSection supplies the pattern state version. The outer handler stops parsing when
 * that section ends, and then createPdpResource turns these references into document keys.
 */
package com.ibm.pdp.generation.manager;

import com.ibm.pdp.mdl.link.IVersionManagedTagHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX tags handler version 0
 *
 */
class TagHandlerV0 implements IVersionManagedTagHandler {
	
	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example\n"
	+ "5725-H03\n"
	+ "(C) Copyright Example Corp. 2014.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ " disclosure restricted by GSA ADP Schedule Contract with"
	+ " Example Corp.";
	
	/** PdpFileGenerationLinksParser **/
	PdpFileGenerationLinksParser _parser;
	
	/**
	 * Constructor
	 */
	TagHandlerV0(PdpFileGenerationLinksParser parser){
		_parser = parser;
	}
	
	/**
	 * Every tag writes into the result returned by getResult(), which creates the result on first
	 * use, so all tags update the one object that parse later reads.
	 */
	public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
		if (name.equals("GeneratedRefsSection")) {
			_parser.getResult().setPatternGenStateVersion(atts.getValue("patternGenStateVersion"));
		}
		/* MAIN OUTPUT REFERENCE */
		if(name.equals("generation_output")){
	        String project = atts.getValue("project");
	        String packageLogicalMode = atts.getValue("logical_package");
	        // Only the exact value "Y" means logical mode; a missing or different value means
	        // physical mode, which adds a '%' prefix to the document key.
	        boolean isPackageLogicalMode = "Y".equals(packageLogicalMode);
	        String packageName = atts.getValue("package");
	        String refName = atts.getValue("name");
	        String type = atts.getValue("type");
	        String timesstamp = atts.getValue("timestamp");
	        String relation =  atts.getValue("relation");
			PdpFileGenerationLinksParserResult result = _parser.getResult();
			// The metaType is null because the key for the main output never includes a metaType
			// segment.
			ResultReference reference = new ResultReference(project,isPackageLogicalMode, packageName, null, refName, type,timesstamp,relation);
			result.setGenerationOutput(reference);
		}
		/* SUBREF REFERENCE FROM MAIN OUTPUT RESOURCE ( bms, cbl, ... ) */
		else if(name.equals("subRef")){
	        String project = atts.getValue("project");
	        String packageLogicalMode = atts.getValue("logical_package");
	        boolean isPackageLogicalMode = "Y".equals(packageLogicalMode);
	        String packageName = atts.getValue("package");
	        String refName = atts.getValue("name");
	        String type = atts.getValue("type");
	        String timesstamp = atts.getValue("timestamp");
	        String relation =  atts.getValue("relation");
			// The rank is the text between the first and last underscore of an "...entrypoint"
			// relation, e.g. "x_12_entrypoint" gives "12".
			if (relation != null && relation.endsWith("entrypoint")) {
				// With a single underscore both indexes are equal and the guard skips it; a later
				// entrypoint subRef overwrites an earlier rank.
				int indexOfRank = relation.indexOf('_');
				int endIndexOfRank = relation.lastIndexOf('_');
				if (indexOfRank >= 0 && endIndexOfRank > indexOfRank + 1) {
					_parser.getResult().setRank(relation.substring(indexOfRank + 1, endIndexOfRank));
				}
			}
			String metaType = atts.getValue("metaType");
			PdpFileGenerationLinksParserResult result = _parser.getResult();
			ResultReference reference = new ResultReference(project,isPackageLogicalMode, packageName, metaType, refName, type,timesstamp,relation);
			// Sub-references keep document order and are not de-duplicated, so each one yields its
			// own Reference.
			result.getSubRefs().add(reference);

		}
	}

	
}
