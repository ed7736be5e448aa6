/*
 * Edits one element of a many-valued attribute of an entity. Each row is a ModelViewPart.Attribute
 * holder with the element's index and current value. The entered text is turned into the same
 * boxed type as the old value and written into a copy of the attribute's list at that index. The
 * whole list is then applied with setCommand, and the editor is refreshed.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.viewers.ColumnViewer;

public class ObjectAttributePropertyCellModifier extends PDPAbstractCellModifier {
    
	public static final String copyright = 
		"Licensed Materials - Property of Acme Systems\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Systems 2014. All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Systems."; 
	
	/**
	 * The editor gives editability, the EMF wrapper and the refresh; entity and eAttribute name
	 * the list being edited.
	 */
	GenericDesignFormEditor _editor = null;
    Entity entity = null;
    EAttribute eAttribute = null;
    
    public ObjectAttributePropertyCellModifier(ColumnViewer viewer, GenericDesignFormEditor editor, Entity entity, EAttribute eAttribute) {
        super(viewer);        
        _editor = editor;
        this.entity = entity;
        this.eAttribute = eAttribute;
    }

    public boolean canModifyValue(Object element, String property) {
		if (!_editor.getEditorData().isEditable())
			return false;
		
		if (property.equals("value")) {   
			return true;
		}
		return false;
    }
    
    public Object getElementValue(Object element, String property) {
    	
        if (property.equals("value")) {
            // Gives the cell editor the old value as text; the holder's value must not be null.
            return ((ModelViewPart.Attribute)element).value.toString();
        }
        return "n/a";
    }

    /**
     * Elements that are not holders leave index at -1 and return early, so no command is made.
     */
    public void setElementValue(Object _element, String property, Object value) {
    	
    	Object element = _element;
    	
    	int index = -1;
    	
    	if (element instanceof ModelViewPart.Attribute) {
    		
    		index = ((ModelViewPart.Attribute)element).index;
    		element = ((ModelViewPart.Attribute)element).value;
    	
    	}
    	
        Object inserted = null;
        
        // The attribute is expected to be many-valued, so eGet gives the list; the cast is
        // unchecked.
        @SuppressWarnings("unchecked")
		EList<Object> listAttribute = (EList<Object>) entity.eGet(eAttribute);
        
		// The change is made on a copy, so the entity's own list changes only through the command
		// below.
		BasicEList list = new BasicEList(listAttribute);
        
        if (index == -1) {
        	return;
        } else {	        
	         // The target type comes from the old element's runtime class, so the type is kept.
	         // Example: an old Integer 7 and the text "12" give Integer 12. A parse failure here
	         // is not caught and goes up to the caller.
	         if (element.getClass().getName().equals("java.lang.Integer"))
	             inserted = Integer.parseInt(value.toString());
	         else if (element.getClass().getName().equals("java.lang.Double"))
	             inserted = Double.parseDouble(value.toString());
	         else if (element.getClass().getName().equals("java.lang.Float"))
	             inserted = Float.parseFloat(value.toString());
	         else if (element.getClass().getName().equals("java.lang.Long"))
	             inserted = Long.parseLong(value.toString());
	         else if (element.getClass().getName().equals("java.lang.Short"))
	             inserted = Short.parseShort(value.toString());
	         else if (element.getClass().getName().equals("java.lang.Boolean"))
	             inserted = Boolean.parseBoolean(value.toString());
	         else if (element.getClass().getName().equals("java.lang.Byte"))
	             inserted = Byte.parseByte(value.toString());
	         else if (element.getClass().getName().equals("java.lang.Character"))
	             inserted = value.toString().charAt(0);
	         
	         else
	        	 inserted = value;
        }
        
        // Replaces the element in the copy; index must be inside the list's bounds.
        list.set(index, inserted);
        // Sets the whole new list as the attribute value through the editor's command wrapper.
        _editor.getEmfEditorWrapper().setCommand(entity, eAttribute, list);
        _editor.update();
    }

}
