package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;

import java.util.List;

import org.eclipse.ui.IWorkbenchPartSite;

/**
 * A view whose content the export query wizard writes to a file.
 */
public interface IPTSerializableView {

	/**
	 * @return the site of the view, whose shell parents the export query wizard
	 */
	public IWorkbenchPartSite getSite();

	/**
	 * @return the attributes the view can export
	 */
	public PTSerializerConfiguration getSerializerConfiguration();

	/**
	 * Writes the view's content to a file.
	 * 
	 * @param preferredAttributes the attributes to write
	 * @param outputFile the file to write
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile);
}
