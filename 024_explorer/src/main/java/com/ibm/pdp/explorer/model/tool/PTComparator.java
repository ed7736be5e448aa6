package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.IPTNamedItem;
import com.ibm.pdp.explorer.model.IPTSortedItem;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;

import java.util.Comparator;

/**
 * Comparator
 *
 */
public class PTComparator implements Comparator<Object> {

	public final static String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	// sort mode 
	private int _sortMode;
	
	/**
	 * Constructor
	 */
	public PTComparator(int sortMode) {
		super();
		_sortMode = sortMode;
	}
	
	/**
	 * Compare two items
	 * @param object1 - item 1
	 * @param object2 - item 2
	 * @return negative = item 1 is smaller than item 2,
	 * 			0 = same rank
	 * 			positive = item 1 is larger than item 2
	 */
	public int compare(Object object1, Object object2) {
		String criteria1 = ""; //$NON-NLS-1$
		String criteria2 = ""; //$NON-NLS-1$
		// The order of these tests matters. An object implementing several of these interfaces is
		// ranked by the first pair that matches, so a project that is also a named item uses the
		// project criterion. Pairs of different kinds match no branch, keep empty criteria and
		// compare as equal.
		if (object1 instanceof IPTLocation && object2 instanceof IPTLocation) {
			criteria1 = ((IPTLocation)object1).getName();
			criteria2 = ((IPTLocation)object2).getName();
		} else if (object1 instanceof IPTFolder && object2 instanceof IPTFolder) {
			criteria1 = ((IPTFolder)object1).getDisplayName();		
			criteria2 = ((IPTFolder)object2).getDisplayName();					
		} else if (object1 instanceof IPTPackage && object2 instanceof IPTPackage) {
			criteria1 = ((IPTPackage)object1).getName();		
			criteria2 = ((IPTPackage)object2).getName();					
		} else if (object1 instanceof IPTProject && object2 instanceof IPTProject) {
			criteria1 = getCriteria((IPTProject)object1);
			criteria2 = getCriteria((IPTProject)object2);
		} else if (object1 instanceof IPTNamedItem && object2 instanceof IPTNamedItem) {
			criteria1 = ((IPTNamedItem)object1).getName();
			criteria2 = ((IPTNamedItem)object2).getName();
		} else if (object1 instanceof IPTSortedItem && object2 instanceof IPTSortedItem) {
 			criteria1 = getCriteria((IPTSortedItem)object1);
			criteria2 = getCriteria((IPTSortedItem)object2);
		} else if (object1 instanceof String && object2 instanceof String) {
 			criteria1 = (String)object1;
			criteria2 = (String)object2;
		}
		// handle null values
		if (criteria1 == null || criteria2 == null) {
			return 0;
		}
		// String.compareTo is case-sensitive, so upper case sorts before lower case.
		return criteria1.compareTo(criteria2);
	}

	/**
	 * Get project criteria
	 * @param project - object to be sorted
	 * @return string to be sorted against
	 */
	private String getCriteria(IPTProject project) {
		// Mode 5 sorts projects by position, but only PTProject instances have one. Other
		// projects, and all other modes, sort by name.
		if (_sortMode == 5 && project instanceof PTProject) {
			return ((PTProject)project).getPosition();
		}
		return project.getName();
	}
	
	/**
	 * Get item criteria
	 * @param sortedItem - object to be sorted
	 * @return string to be sorted against
	 */
	private String getCriteria(IPTSortedItem sortedItem) {
		// Keys for name "A", package "p", project "prj" and folder "f": mode 1 gives "A.p", mode 2
		// "p-A", modes 3 and 5 "prj-A.p", mode 4 "f-A.p". Any other mode gives "", so all such
		// items rank equal.
		StringBuilder buffer = new StringBuilder();
		if (_sortMode == 1) {
			// sort mode by name 
			buffer.append(sortedItem.getName()).append('.').append(sortedItem.getPackageName());
		} else if (_sortMode == 2) {
			// sort mode by package 
			buffer.append(sortedItem.getPackageName()).append('-').append(sortedItem.getName());
		} else if (_sortMode == 3 || _sortMode == 5) {
			// sort mode by project or by position 
			buffer.append(sortedItem.getProjectName()).append('-').append(sortedItem.getName()).append('.').append(sortedItem.getPackageName());
		} else if (_sortMode == 4) {
			// sort mode by folder 
			buffer.append(sortedItem.getFolderName()).append('-').append(sortedItem.getName()).append('.').append(sortedItem.getPackageName());
		}
		return buffer.toString();
	}
	
	/**
	 * Set sort mode
	 */
	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
	}
}
