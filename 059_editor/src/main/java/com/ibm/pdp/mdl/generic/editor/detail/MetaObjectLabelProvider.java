/*
 * Gives labels for a two-column table of EMF features. Column 0 shows the feature's name with an
 * icon, one for references and one for attributes. Column 1 shows the name of the referenced class
 * or of the attribute's data type. Any other element type or column gives null.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.mdl.generic.editor.GenericModelEditorPlugin;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class MetaObjectLabelProvider extends LabelProvider implements ITableLabelProvider {

	public static final String copyright = 
		"Licensed Materials - Property of Acme Systems\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Systems 2014. All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Systems."; 
	
	/**
	 * Only column 0 has an image; the icon depends on whether the element is a reference or an
	 * attribute.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
	
		if (columnIndex == 0) {
			if (element instanceof EReference) 
				return GenericModelEditorPlugin.getImage("icons/operation_obj.gif");
			else  if (element instanceof EAttribute) 
				return GenericModelEditorPlugin.getImage("icons/attribute_type_obj.gif");
			else
				return null;
		}
		else
			return null;
	}

	public String getColumnText(Object element, int columnIndex) {

		if (columnIndex == 0) {
			if (element instanceof EReference) 
				return ((EReference)element).getName();
			else  if (element instanceof EAttribute) 
				return ((EAttribute)element).getName();
			else
				return null;
		}
		else if (columnIndex == 1) {
			// For references this is the target EClass name, and for attributes the EDataType
			// name, for example the type of a string attribute.
			if (element instanceof EReference) 
				return ((EReference)element).getEReferenceType().getName();
			else  if (element instanceof EAttribute) 
				return ((EAttribute)element).getEAttributeType().getName();
			else
				return null;
		}
		return null;
	}

}
