package com.ibm.pdp.widgets.ui.celleditor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Widget;

/**
 * PDPAbstractCellModifier implements canModify(), getValue(), modify() of ICellModifier
 * and delegates to canModifyValue(), getElementValue(), setElementValue().
 */
public abstract class PDPAbstractCellModifier implements ICellModifier {		

	protected ColumnViewer viewer;
	/**
	 * While true, canModify refuses every edit, so no new edit can start while a value is being
	 * written back and the viewer refreshed; every exit from _modify resets it.
	 */
	private boolean isUpdating = false;
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + 
	"(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + 
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * PDPAbstractCellModifier
	 * @param pDViewer
	 */
	public PDPAbstractCellModifier(ColumnViewer pDViewer) {
		this.viewer = pDViewer;
	}
	
	/**
	 * canModify(Object, String)
	 * @param Object - the element to edit
	 * @param String - the property edited
	 * @return True if the element can be modified (can be edited), false otherwise
	 */
	public final boolean canModify(Object element, String property) {
		// Refused while a modify is in progress; otherwise the subclass decides. The
		// PDPGenericCellEditor of the matching column is then told which property it is about to
		// edit.
		boolean result = !isUpdating && canModifyValue(element,property);
		if (result && viewer.getColumnProperties() != null){
			int column = getColumnIndex(property);
			if (column >= 0 && viewer.getCellEditors().length > column && 
					viewer.getCellEditors()[column] instanceof PDPGenericCellEditor) {
				PDPGenericCellEditor editor = (PDPGenericCellEditor)viewer.getCellEditors()[column];
				editor.setProperty(property);
			}
		}
		return result;
	}
	
	/**
	 * canModifyValue(Object, String)
	 * @param Object - the element to edit
	 * @param String - the property edited
	 * @return True if the element can be modified (can be edited), false otherwise
	 */
	public abstract boolean canModifyValue(Object element, String property);
	
	/**
	 * modify(Object, String, Object)
	 */
	public final void modify(Object element, String property, Object value) {
		_modify(element, property, value);
	}
	
	/**
	 * _modify(Object, String, Object value)
	 */
	public Object _modify(Object oldElement, String property, Object value) {
		
		Object newElement = oldElement;
		
		if (newElement == null) {
			return newElement;
		}
		
		isUpdating = true;
		// For a Widget element, such as a table item, its data object is compared and set instead.
		Object _element = newElement instanceof Widget ? ((Widget) newElement)
				.getData() : newElement;

		// ==> Check if valid text with regard to the PDP Control style (Styl-v_v)
		try {
			// An editor that is not a PDPGenericCellEditor makes this cast throw; the catch below
			// then sets the value without validation or refresh.
			PDPGenericCellEditor cellEditor = (PDPGenericCellEditor) getCellEditor(property);
			// A null value is validated as an empty string. Text the control rejects leaves the
			// element unchanged.
			if (!cellEditor.getPDPControl().isValidString(value == null ? ""
					: value.toString())) {
				isUpdating = false;
				return newElement;
			}
		} catch (ClassCastException e) {
			// ClassCastException if the CellEditor is not PDPGenericCellEditor
			// ==> Compatible mode :
			// force the modification and continue processing
			setNewElementValue(_element, property, value);
			isUpdating = false;
			return newElement;
		}

		// Set and refresh only when the value differs from the current one.
		if (forceModify(_element, property, value)) {
			try {
				newElement = setNewElementValue(_element, property, value);
				viewer.refresh(newElement);
			} catch (Exception ex) {isUpdating = false; rethrow(ex);
			}
		}
		isUpdating = false;
		return newElement;
	}
	
	/**
	 * Always throws, and never returns. The declared return type lets callers write "throw
	 * rethrow(t)". The argument must be unchecked, or the cast fails.
	 */
	public static RuntimeException rethrow(Throwable t) {
		throw (RuntimeException)t;
	}
	
	/**
	 * forceModify(Object element, String property, Object newValue)
	 * @param Object element - the element to be modified
	 * @param String property - the element property modified
	 * @param Object newValue - the new value for this element
	 * @return true if the cell modifier should set the value, else false (the value was already set by the CellEditor)
	 */
	public boolean forceModify(Object element, String property, Object newValue) {		
		Object tmp = getElementValue(element, property);	
		// Same reference, including both null, means no change. A null current value with a
		// non-null new value counts as a change.
		if (tmp == newValue) return false;
		if (tmp != null && tmp.equals(newValue)) return false;
		return true;
	}
	
	/*return the index of the property in the columns property table*/
	private int getColumnIndex(String property){
		// Caller ensures column properties are not null. Returns -1 when the property is absent.
		int size =  viewer.getColumnProperties().length;
		for (int i=0; i< size; i++){
			if (viewer.getColumnProperties()[i].equals(property)){
				return i; 
			}
 		}
		return -1;
	}
	/**
	 * getCellEditor
	 * @param String - the property set to the cellEditor
	 * @return CellEditor that matches the property
	 */
	public CellEditor getCellEditor(String property) {
		// Null when there are no column properties, the property is null or absent, or fewer
		// editors than columns.
		if (viewer.getColumnProperties() != null && property != null){
			for (int i = 0; i < viewer.getColumnProperties().length; i++) {
				if (property.equals(viewer.getColumnProperties()[i])){
					if (viewer.getCellEditors().length > i){
						return viewer.getCellEditors()[i];
					}
					return null;
				}
			}
		}
		return null;
	}
	
	/**
	 * getValue(Object, String)
	 * @param Object - the element edited
	 * @param String - the property edited
	 * @return the Object (use cellEditor setValue to display it)
	 */
	public final Object getValue(Object element, String property) { 
		// ==> set the element for the CellEditor
		CellEditor cellEditor = getCellEditor(property);
		// The editor receives the element before its value is read, so it knows which element it
		// edits.
		if (cellEditor instanceof PDPGenericCellEditor){
			((PDPGenericCellEditor)cellEditor).setElement(element);
		}
		return getElementValue(element, property);
	}
	
	/**
	 * getElementValue(Object, String)
	 * @param Object - the element edited
	 * @param String - the property edited
	 * @return the Object (will be used to be display in the CellEditor)
	 */
	public abstract Object getElementValue(Object element, String property);
	
	/**
	 * setElementValue(Object, String, Object)
	 * @param Object - the element edited
	 * @param String - the property edited
	 * @param Object - the value to set to the element via the property
	 */
	public abstract void setElementValue(Object element, String property, Object value);
	
	/**
	 * setNewElementValue(Object, String, Object)
	 * @param Object - the element edited
	 * @param String - the property edited
	 * @param Object - the value to set to the element via the property
	 */
	public Object setNewElementValue(Object element, String property, Object value) {
		setElementValue(element, property, value);
		// Subclasses may return a different element; _modify refreshes and returns that one.
		return element;
	}
}
