package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.HashMap;

import org.eclipse.compare.ICompareFilter;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * An ICompareFilter class that implements Cobol compare filtering on exit declarations.
 */
@SuppressWarnings({"restriction", "rawtypes"})
public class CobolIgnoreExitFilter implements ICompareFilter {

	public static final String copyright = 
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** exit */
	private final static String EXIT = "EXIT";

	/** exit declaration */
	private final static String EXIT_D =  " EXIT.";

	/**
	 * Tells if those filtered regions can be cached.
	 * 
	 * @return false
	 */ 
	public boolean canCacheFilteredRegions() {
		return false;
	}

	/**
	 * Returns the regions that should be filtered out of the compare.
	 * 
	 * @param input Data for one line
	 * @return regions to filter
	 */
	public IRegion[] getFilteredRegions(HashMap input) {
		String line = (String) input.get("THIS_LINE");
		// The length is taken before the cut at 72, so a matching line is filtered across its full
		// original width.
		int lineLength = line.length();
		String otherLine = (String) input.get("OTHER_LINE");

		// Both THIS_LINE and OTHER_LINE are expected in the input map. Only columns 1 to 72 are
		// compared.
		if (line.length() > 72) {
			line = line.substring(0, 72);
		}
		line = line.trim();

		if (otherLine.length() > 72) {
			otherLine = otherLine.substring(0, 72);
		}
		otherLine = otherLine.trim();

		// For example, "F10-FN. EXIT." and "F10-FN." match, because " EXIT." is appended to the
		// shorter line.
		if (line.contains(EXIT)) {
			otherLine += EXIT_D;
			if (otherLine.equals(line)) {
				return new IRegion[] {new Region(0, lineLength)};
			}
		}

		// The same test in the other direction, so the line without EXIT is filtered as well.
		if (otherLine.contains(EXIT)) {
			line += EXIT_D;
			if (line.equals(otherLine)) {
				return new IRegion[] {new Region(0, lineLength)};
			}
		}

		return null;
	}

	/**
	 * There is no partners.
	 */
	public void setInput(Object element1, Object element2, Object element3, Object element4) {
	}

	/**
	 * Return the preference value about EXIT use in compare editor.  
	 * 
	 * @return true if the preference is not initialized or if it is set to true.
	 */
	public boolean isEnabledInitially() {
		// A missing preference means enabled; any stored value other than "true" disables the
		// filter.
		String ignoreExitString = "true";
		IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
		if (store.contains("com.ibm.pdpd.pacbase.preferences.compareignoreexit")) {
			ignoreExitString = store.getString("com.ibm.pdpd.pacbase.preferences.compareignoreexit");
		}
		return ignoreExitString.equals("true");
	}

}
