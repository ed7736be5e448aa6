/*
 * Declares the calls an extension answers for the editor: the predefined folders of a facet, a
 * display name for a type, a wizard and a property string for a radical entity, and an image or
 * image descriptor for an entity name.
 */
package com.ibm.pdp.mdl.pacbase.editor.extension;

import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public interface IPTFacetExtension {

	public static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n5724-T07"
			+ "\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	public List<PTPredefinedFolder> getFolders(	IPTFacet input);

	public String getTypeDisplayName(String type);
	
	public PTRadicalEntityWizard getWizard(RadicalEntity input);

	/**
	 * Image lookups take an entity name string, not a RadicalEntity instance, so they can be
	 * answered from the name alone.
	 */
	public ImageDescriptor getImageDescriptor(String entityName);

	public Image getImage(String entityName);

	public String getProperty(RadicalEntity data);
}
