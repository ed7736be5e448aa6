/*
 * Supplies labels and icons for PacField elements in a JFace viewer, either as one "name, value"
 * string or split over two table columns. Any element that is not a PacField gets the explorer's
 * unknown icon and label.
 */
package com.ibm.pdp.mdl.volume.editor.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.pacbase.PacField;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Field label provider
 *
 */
public class PacFieldLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	public static final String copyright = 
	"Licensed Materials - Property of IBM\n5725-H03\n" +
	"(C) Copyright IBM Corp. 2014.   " +
	"All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Shared decorator taken once in the constructor and used by getImage to build the field icon.
	 */
	private PTDecorator _decorator;
	
	/**
	 * Default constructor
	 */
	public PacFieldLabelProvider() {
		super();
		_decorator = PTDecorator.getInstance();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		int alignment = 3;
		// The fixed alignment and empty key are passed straight to the decorator, because fields
		// get no marker check here.
		String key = "";
		
		if (element instanceof PacField) {
			PacField field = (PacField) element;
			image = _decorator.decorateImage(field, key, alignment);
		}
		
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object element) {
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		
		if (element instanceof PacField) {
			PacField field = (PacField) element;
			// String.valueOf and append turn a null name or value into "null" instead of failing;
			// for example, name "AB" and value "12" give "AB, 12".
			text = new StringBuilder(String.valueOf(field.getName())).append(", ").append(field.getValue()).toString();
		} 
		
		return text;		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Table cells show no icons.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);

		
		if (element instanceof PacField) {
			PacField field = (PacField) element;
			// Column 0 holds the name and column 1 the value, while any other index, or a
			// non-field element, keeps the unknown label.
			if (columnIndex == 0) {
				text = field.getName();
			} else if (columnIndex == 1) {
				text = field.getValue();
			} 
		}
		
		return text;		
	}


}
