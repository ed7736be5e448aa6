/*
 * Orders cross-reference tree elements by comparing a string key taken from each of the two
 * objects, so a viewer sorter can delegate to it. Pairs of the same kind (locations, folders,
 * packages, projects, referenced entities or plain strings) give their names or display names as
 * keys. Referenced entities instead get a composite key whose layout depends on the sort mode,
 * which can be changed after construction.
 */
package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.mdl.meta.Document;

import java.util.Comparator;

public class PTCrossRefComparator implements Comparator<Object> {
	
  public static final String copyright =
    "Licensed Materials - Property of IBM\n"+ //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n"+ //$NON-NLS-1$
    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * Selects the key layout in getCriteria: 1 puts the name first, 2 the package, 3 the project, 4
   * the document type; any other value gives an empty key for every entity.
   */
  private int _sortMode;
	
	public PTCrossRefComparator(int sortMode) {
		_sortMode = sortMode;		
	}
	
	public int compare(Object object1, Object object2) {
		String criteria1 = ""; //$NON-NLS-1$
		String criteria2 = ""; //$NON-NLS-1$

		if ((object1 instanceof IPTLocation) && (object2 instanceof IPTLocation)) {
			criteria1 = ((IPTLocation) object1).getName();
			criteria2 = ((IPTLocation) object2).getName();
		}
		else if ((object1 instanceof IPTFolder) && (object2 instanceof IPTFolder)) {
			criteria1 = ((IPTFolder) object1).getDisplayName();
			criteria2 = ((IPTFolder) object2).getDisplayName();
		}
		else if ((object1 instanceof IPTPackage) && (object2 instanceof IPTPackage)) {
			criteria1 = ((IPTPackage) object1).getName();
			criteria2 = ((IPTPackage) object2).getName();
		}
		else if ((object1 instanceof IPTProject) && (object2 instanceof IPTProject)) {
			criteria1 = ((IPTProject) object1).getName();
			criteria2 = ((IPTProject) object2).getName();
		}
		else if ((object1 instanceof ReferencedEntity) && (object2 instanceof ReferencedEntity)) {
			criteria1 = getCriteria((ReferencedEntity) object1);
			criteria2 = getCriteria((ReferencedEntity) object2);
		}
		else if (object1 instanceof String && object2 instanceof String) {
			criteria1 = (String)object1;
			criteria2 = (String)object2;			
		}
		// Pairs of mixed kinds fall through with both keys empty, and a null name on either side
		// returns 0, so such pairs compare as equal.
		if (criteria1 == null || criteria2 == null) {
			return 0;
		} 
		return criteria1.compareTo(criteria2);
	}
	
	private String getCriteria(ReferencedEntity sortedItem) {
		String criteria = ""; //$NON-NLS-1$
		Document metaDocument = sortedItem.getDocument();
		// With mode 2, an entity named X in package P gives the key "P-X", so entities group by
		// package and then by name.
		if (_sortMode == 1) {
			criteria = String.valueOf(sortedItem.getName()) + '.' + metaDocument.getPackage();
		}
		else if (_sortMode == 2) {
			criteria = metaDocument.getPackage().toString() + '-' + sortedItem.getName();
		}
		else if (_sortMode == 3) {
			criteria = metaDocument.getProject().toString() + '-' + sortedItem.getName() + '.' + metaDocument.getPackage();
		}
		else if (_sortMode == 4) {
			criteria = String.valueOf(metaDocument.getType()) + '-' + sortedItem.getName() + '.' + metaDocument.getPackage();
		}
		return criteria;
	}
	
	/**
	 * Only later comparisons use the new mode; nothing here re-sorts items that are already shown.
	 */
	public void setSortMode(int sortMode) {
	  _sortMode = sortMode;    
	}
}
