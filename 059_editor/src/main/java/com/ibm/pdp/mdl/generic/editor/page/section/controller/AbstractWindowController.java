package com.ibm.pdp.mdl.generic.editor.page.section.controller;

import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.AbstractViewPart;

/**
 * detail view management for EntityModel and MetamodelInstances
 */
public abstract class AbstractWindowController {
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	/**
	 * Model management variables update: update of the list of objects (Entity or EInstance) displayed in list i.e Select table viewers
	 * 
	 * @param readFrom, first window to refresh, 0 by default
	 * @param dataSet, data providing the lists and selections of each window
	 * @param viewPart, receiver of the Select tables list updated
	 * 
	 */
	
	public abstract void refresh(int readFrom, MetaModelDataListWrapper dataSet, AbstractViewPart viewPart);
	
	/**
	 * Shows the window at indexInWindowsList. Its position in the data set is that index plus
	 * dataSet.getFirstWindowPosition(), so a window index stays relative to the scrolled view.
	 */
	public abstract void showModel(int indexInWindowsList, MetaModelDataListWrapper dataSet, AbstractViewPart viewPart);
}
