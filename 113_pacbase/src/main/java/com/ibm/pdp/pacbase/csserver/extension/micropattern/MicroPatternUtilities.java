package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.organize.ServerFunctionUtilities;

public class MicroPatternUtilities {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2010, 2017.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Property of the server tag */

	public final static String ENDV_PROPERTY = "ENDV";

	public final static String LV_MACRO_PROPERTY = "LogicalView";

	public final static String Y_MP_PROPERTY = "Y_MP_RESULT";

	/**
	 * This static method search the LV code according to the fact that the entry point is in the body function, in the sql
	 * region or anywhere else.
	 *
	 * Search of the local Enclosing function using line marker according to MicroPattern context.
	 * Return the Logical view code.
	 *
	 * @param tag
	 * @param microPattern
	 * @return each logical view code in a string (MUFL, ALIA, etc)
	 */
	public static final String searchLogicalViewCode(IBuilderTag tag, IMicroPattern microPattern) {
		// Only a value of at least four characters is taken from the tags, and it is cut to four:
		// "MUFLX" gives "MUFL". A shorter value or none falls back to the ATTACH search.
		String lv = searchTagNameFrom(tag);
		if (lv != null && lv.length() >= 4)
			// only the first four characters are the LV code
			return lv.substring(0, 4);
		// search if the PROCEDURE is used in an ATTACH keyword
		lv = SearchLogicalViewCodeInAttachProperties(tag, microPattern);
		return lv;
	}
	
	/**
	 * Walks up to PROCEDURE, which yields null. The nearest LogicalView property wins, else a
	 * level-05 tag's name without its first character. The chain must reach PROCEDURE, since a
	 * null parent is not handled.
	 */
	private final static String searchTagNameFrom(IBuilderTag tag) {
		if (tag.getName().equals("PROCEDURE")) {
			return null;
		}
		if (tag.getProperty(LV_MACRO_PROPERTY) != null) {
			return tag.getProperty(LV_MACRO_PROPERTY);
		}
		if ("05".equals(tag.getProperty("level"))) {
			String lvCode = tag.getName();
			return lvCode.substring(1);
		}
		return searchTagNameFrom(tag.getParent());
	}

	/**
	 * Search the correct 'F' tag according to the level passed in parameter
	 * (F uses the level to know which F to use)
	 * @param tag the tag of the working part
	 * @param level the database level of the F
	 * @param microPattern
	 * @return the name of the 'F' tag found, or null
	 */
	public final static String searchTagNameForGFFrom(IBuilderTag tag, String level, IMicroPattern microPattern) {
		// Search order: first a level-matching walk, then the calculated etiquette, then the
		// nearest tag with sort and no msp, and last "F" + the ATTACH logical view code.
		String ref = null;
		if (level != null) {
			boolean stop = false;
			IBuilderTag currentTag = tag;
			while (!stop && currentTag != null && !currentTag.getName().equals("PROCEDURE")) {
				ref = AbstractCommonMicroPatternHandler.GetPropertyFor(currentTag,"ref");
				if (ref != null) {
					// a property ref has been found
					String lView =  AbstractCommonMicroPatternHandler.GetPropertyFor(currentTag,LV_MACRO_PROPERTY);
					// the ref has to be associated to a LV
					if (lView != null && !lView.isEmpty()) {
						String fct = ServerFunctionUtilities.FromEtiquetteToFunctionName(ref, lView);
						if (fct != null && !fct.isEmpty()) {
							// The function tag is looked up by name "F" + function and must carry
							// the same level.
							IBuilderTag fctTag = tag.getGenInfoBuilder().tagFromName("F" + fct);
							if (fctTag != null) {
								String levFct = AbstractCommonMicroPatternHandler.GetPropertyFor(fctTag, "level");
								if (level.equals(levFct)) {
									return fctTag.getName();
								}
							}
						}
					}
				}
				String lev =  AbstractCommonMicroPatternHandler.GetPropertyFor(currentTag,"level");
				if ( lev != null && lev.equals(level)) {
					// A level match on a tag lacking sort or having msp ends the level walk
					// instead of going further up.
					if (currentTag.getProperty("msp") == null && currentTag.getProperty("sort") != null)
						return currentTag.getName();
					else stop = true;
				}
				currentTag = currentTag.getParent();
			}
		}
		String tmp = calculateEtiquetteFrom(tag);
		if (tmp!= null)
			return tmp;
		
		IBuilderTag currentTag = tag;
		while (currentTag != null && !currentTag.getName().equals("PROCEDURE")) {
			if (currentTag.getProperty("msp") == null && currentTag.getProperty("sort") != null)
				return currentTag.getName();
			currentTag = currentTag.getParent();
		}
		// Reached only when the walk stopped on PROCEDURE, not when the parent chain ran out.
		if (currentTag != null && currentTag.getName().equals("PROCEDURE")) {
			String lv = SearchLogicalViewCodeInAttachProperties(tag, microPattern);
			if (lv != null)
				return "F" + lv;
		}
		return null;
	}
	
	public static String SearchAttachProperty(IBuilderTag tag, IMicroPattern microPattern) {
		// Returns the context's ATTACH_IN_SPECIFIC text followed, with no separator, by the
		// enclosing PROCEDURE's attach property. Returns null when no PROCEDURE ancestor exists.
		String attachProp = (String) microPattern.getProcessingContext().getData("ATTACH_IN_SPECIFIC");
		if (attachProp == null)
			attachProp = "";
		IBuilderTag currentTag = tag;
		while ( currentTag != null && !currentTag.getName().equals("PROCEDURE")) {
			currentTag = currentTag.getParent();
		}
		if (currentTag != null && currentTag.getName().equals("PROCEDURE")) {
			String attach = currentTag.getProperty("attach");
			if (attach != null) {
				attachProp += attach;
			}
			return attachProp;
		} else
			return null;
	}
	

	
	public static String SearchLogicalViewCodeInAttachProperties(IBuilderTag tag, IMicroPattern microPattern) {
		String attachProp = SearchAttachProperty(tag, microPattern);
		if (attachProp == null) {
			return null;
		} else {
			// An entry reads "ABC=CODE", and the code starts four characters after the match. It
			// ends at the first comma, then at the first space. For "ABC=MUFL,DEF=ALIA" and tag
			// "ABCxx" the result is "MUFL".
			String fct = tag.getName().substring(0,3);
			int index = attachProp.indexOf(fct + "=");
			if (index != -1) {
				String logicalView = attachProp.substring(index+4);
				int comma = logicalView.indexOf(",");
				if (comma != -1) {
					logicalView = logicalView.substring(0, comma);
				}
				index = logicalView.indexOf(" ");
				if (index != -1) {
					logicalView = logicalView.substring(0, index);
				}
				return logicalView;
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Returns the nearest Y_MP_RESULT up to PROCEDURE. A null parent before PROCEDURE is not
	 * handled.
	 */
	public final static String searchEtiquetteFromYmicroPattern(IBuilderTag tag) {
		if (tag.getName().equals("PROCEDURE")) {
			return null;
		}
		
		if (tag.getProperty(Y_MP_PROPERTY) != null) {
			return tag.getProperty(Y_MP_PROPERTY);
		}
		return searchEtiquetteFromYmicroPattern(tag.getParent());
	}

	public final static String calculateEtiquetteFrom(IBuilderTag tag) {
		String etiquettes = null;
		String logicalView = null;
		String sql = null;
		IBuilderTag aTag = tag;
		// Walks to the root, not stopping at PROCEDURE, keeping the nearest ref and the nearest
		// logical view. The view is the first word of LogicalView, else characters 2 to 5 of a
		// sort starting "9K": "9KMUFL01" gives "MUFL".
		while (aTag != null) {
			if (etiquettes == null && aTag.getProperty("ref") != null) {
				etiquettes= aTag.getProperty("ref");
			}
			if (logicalView == null) {
				if (aTag.getProperty(LV_MACRO_PROPERTY) != null) {
					logicalView = aTag.getProperty(LV_MACRO_PROPERTY).trim();
					int blankIndex = logicalView.indexOf(" ");
					if (blankIndex != -1)
						logicalView = logicalView.substring(0, blankIndex);
				} else {
					String sort = aTag.getProperty("sort");
					if (sort != null && sort.startsWith("9K")) {
						logicalView = sort.substring(2,6);
					}
				}
			}
			if (sql == null && aTag.getName().equals("FSQL") && aTag.getProperty("sort") != null) {
				sql = "SQL";
			}
			aTag = aTag.getParent();
		}
		// Under an FSQL tag with a sort, a ref starting with SQL uses the view "SQL", and its
		// first word becomes "CURSR". "SQL 01" becomes "CURSR  01", keeping the original space.
		// The ref must contain a space.
		if ( sql != null && etiquettes != null && etiquettes.startsWith("SQL") ) {
			logicalView = "SQL";
			int index = etiquettes.indexOf(" ");
			etiquettes = "CURSR " + etiquettes.substring(index);
		}
		StringBuilder result = new StringBuilder("F");
		// Without any ref there is no label, not even "F".
		if (etiquettes == null)
			return null;
		result.append(ServerFunctionUtilities.FromEtiquetteToFunctionName(etiquettes, logicalView));
		return result.toString();
	}
}
