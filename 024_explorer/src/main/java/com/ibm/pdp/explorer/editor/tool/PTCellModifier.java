/*
 * Binds JFace cell editing to EMF model objects, where each column property is the name of a
 * structural feature of the row's EObject. The viewer calls canModify and getValue with the model
 * object itself, then calls modify with the table item that holds it. A real change is applied as
 * an EMF SetCommand on the editing domain's command stack, so it can be undone, and then the cell
 * listener is notified.
 */
package com.ibm.pdp.explorer.editor.tool;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Class to handle cell modification
 * 
 *
 */
public class PTCellModifier 
implements ICellModifier 
{
	private AdapterFactoryEditingDomain _editingDomain = null;
	private IPTCellListener _cellListener;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "5724-T07\n" + 
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor
	 * 
	 * @param editingDomain editing domain : cell values are allowed to be modified
	 * @param cellListener cell model listener
	 */
	public PTCellModifier(AdapterFactoryEditingDomain editingDomain, IPTCellListener cellListener) {
		_editingDomain = editingDomain;
		_cellListener = cellListener;
	}
	
	public boolean canModify(Object element, String property) { 
		EObject eObjElement = (EObject)element;
		EStructuralFeature eStructFeature = eObjElement.eClass().getEStructuralFeature(property);
        // Only attributes, inherited ones included, are editable; a reference feature gives false.
        return eObjElement.eClass().getEAllAttributes().contains(eStructFeature);
    }

	public Object getValue(Object element, String property) {
		EObject eObjElement   = (EObject)element;
		EStructuralFeature eStructFeature = eObjElement.eClass().getEStructuralFeature(property);
		return eObjElement.eGet(eStructFeature);
	}

	
	public void modify(Object element, String property, Object value) {
		TableItem item = (TableItem)element;
		// Unlike canModify and getValue, the element here is the SWT TableItem, so the EObject
		// comes from its data.
		EObject eObjElement = (EObject)item.getData();	
		EStructuralFeature eStructFeature = eObjElement.eClass().getEStructuralFeature(property);
		
		Object oldValue = eObjElement.eGet(eStructFeature);
		Object newValue = value;
		
		// An unset attribute left blank stays unset: an old value of null with "" makes newValue
		// null, so the check below sees no change and no command runs.
		if(oldValue == null && value instanceof String && ((String)value).length() < 1) {
			newValue = null;
		}
		
		// The comparison handles null, so only a value that differs creates a command and fires
		// handleCellModified.
		if(oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
			Command cmd = SetCommand.create(_editingDomain, eObjElement, eStructFeature, newValue);
			_editingDomain.getCommandStack().execute(cmd);
			_cellListener.handleCellModified();
		}
	}
}
