/*
 * Handles an "Instance" column of objects. It shows the name of a RadicalEntity or the value of an
 * attribute named "name", and lets only RadicalEntity rows be edited while the editor is editable.
 * On a write, if the editor's current selection is an Entity, the value is set on this modifier's
 * entity for the feature currently selected in the editor. The node at sizeOfDataSet-1 in the data
 * set is then cut off from its previous node. The editor is refreshed afterwards in every case.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ColumnViewer;

public class ObjectCellModifier extends PDPAbstractCellModifier {
	
	public static final String copyright = 
		"Licensed Materials - Property of Acme Systems\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Systems 2014, 2016. All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Systems."; 
    
	private GenericDesignFormEditor _editor = null;
    private Entity entity = null;
    /**
     * Linked list of nodes; only the node at sizeOfDataSet-1 is touched.
     */
    private MetaModelDataListWrapper dataSet;
    private int sizeOfDataSet;
    
    public ObjectCellModifier(ColumnViewer viewer, GenericDesignFormEditor editor, Entity entity,
    						  MetaModelDataListWrapper dataSet, int sizeOfDataSet) {
        super(viewer);
        
        _editor = editor;
        this.entity = entity;
        this.dataSet = dataSet;
        this.sizeOfDataSet = sizeOfDataSet;
    }

    public boolean canModifyValue(Object element, String property) {
    	if (!_editor.getEditorData().isEditable())
    		return false;
    	
        // Only RadicalEntity rows in the "Instance" column can be edited.
        if (property.equals("Instance") && element instanceof RadicalEntity) {
            return true;
        }
        return false;
    }

    public Object getElementValue(Object element, String property) {
        if (property.equals("Instance")) {
        	// A RadicalEntity uses getName; any other element must be an EObject and goes through
        	// the "name" attribute lookup.
        	if (element instanceof RadicalEntity)
        		return ((RadicalEntity)element).getName();
        	
            return getName((EObject)element);
        }
        return "n/a";
    }

    /**
     * The feature comes from the editor's current selection, not from the element argument, and
     * the value is passed on unchanged.
     */
    public void setElementValue(Object element, String property, Object value) {
    	if (_editor.getCurrentInstanceSelected() instanceof Entity) {
    		_editor.getEmfEditorWrapper().setCommand(entity, _editor.getCurrentEStructuralFeatureSelected(), value);
    		// Unlinks the node at sizeOfDataSet-1 from its previous node, so walking from the head
    		// stops before it; that node must have a previous node.
    		if (dataSet.getNode(sizeOfDataSet-1) != null) {
    			dataSet.getNode(sizeOfDataSet-1).getPrevious().setNext(null);
    		}
    	}

    	_editor.update();
    }
    
    /**
     * Returns the value of the first attribute named "name", inherited ones included, or null if
     * there is none; the value must not be null.
     */
    private String getName(EObject eObject) {
    	EList<EAttribute> attList = eObject.eClass().getEAllAttributes();
        for (EAttribute eAttribute : attList) {
            if (eAttribute.getName().equals("name")) {
            	return eObject.eGet(eAttribute).toString();
            }
        }
    	return null;
    }
    
    /**
     * Sets the first attribute named "name" through the command wrapper; if there is no such
     * attribute, nothing happens.
     */
    private void setName(EObject eObject, String value) {
    	EList<EAttribute> attList = eObject.eClass().getEAllAttributes();
        for (EAttribute eAttribute : attList) {
            if (eAttribute.getName().equals("name")) {
                _editor.getEmfEditorWrapper().setCommand(eObject, eAttribute, value);
                return;
            }
        }
    }
}
