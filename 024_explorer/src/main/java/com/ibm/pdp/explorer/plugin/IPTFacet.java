package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * A facet of the design model, as the explorer elements see it.
 */
public interface IPTFacet {

	/**
	 * @return the name of the facet
	 */
	public String getName();

	/**
	 * @return the predefined folders of the facet
	 */
	public List<PTPredefinedFolder> getFolders();

	/**
	 * @return the label provider of the type
	 */
	public PTFacetLabelProvider getLabelProvider(String type);

	/**
	 * @return the facet property of the design element, or null to keep the current one
	 */
	public String getProperty(RadicalEntity radicalObject);

	/**
	 * @return the image of the type
	 */
	public ImageDescriptor getImageDescriptor(String type);
}
