package com.ibm.pdp.pacbase.model.extension;

import java.util.List;

/**
 * Decides the cobol name of a generated target item, and resolves several items that target the
 * same module when one of them comes from migration.
 */
public interface IGeneratedTargetExtension {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
         + "(C) Copyright Example Vendor 2015.   All rights reserved.\n" //$NON-NLS-1$
         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
         + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	 
	/**
	 * Assigns a cobol name to the given item
	 */
	void assign(IGeneratedTargetItem item);

	/**
	 * Handles the case for more than an item for the same module, where one is from migration.
	 */
	void handleMigrationDoubles(List<IGeneratedTargetItem> items);

}
