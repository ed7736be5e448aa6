/*
 * Sets up an editable tree table for macro cross-references. Its columns are the called entity,
 * the line number, and twenty columns headed $1 to $9, $0 and $A to $J that hold macro parameter
 * values. Label and content providers come from the outline cross-reference classes. Text cell
 * editors are built on request, together with a nested cell modifier that maps each parameter
 * column to a parameter index and wraps edited text into a MacroParameter. The
 * modificationAuthorized flag is set from outside and blocks every edit while it is false.
 */
package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.outline.OutlineCrossRefTableContentProvider;
import com.ibm.pdp.macro.pacbase.outline.OutlineCrossRefTableLabelProvider;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPGenericCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class PTCrossReferenceTreeViewer extends PDPAbstractTreeViewer {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2015." + "   All rights reserved." + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * The three arrays run in parallel: indexes 0 and 1 are the fixed columns, and each index i from
   * 2 upward is parameter i-2, so "$1" is parameter 0 and "$J" is parameter 19.
   */
  public static  final String[] _columnsNames = {PdpMacroPacbaseLabels._CALLED_ENTITIES, PdpMacroPacbaseLabels._LINE_NUMBER, "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", "$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J"};
  public static final int[] _columnsWidth =   { 15,  10,  10,  10,  10,  10, 10, 10,10,  10,  10,  10,  10,  10, 10, 10,10,  10,  10,  10,  10, 10};
  public static final String[] _columnsToolTipNames = {PdpMacroPacbaseLabels._CALLED_ENTITIES, PdpMacroPacbaseLabels._LINE_NUMBER, "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", "$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J"};

  private boolean modificationAuthorized = true;
  
	public PTCrossReferenceTreeViewer(Composite parent, int style) {
		super(parent, style, null, 0);
	}
	
	public ColumnViewer getColumnViewer() {
	  return this;
	}

	public Object[] getColumnProperties(){
	  return super.getColumnProperties();
	}

	/**
	 * Installs the cell modifier on the first call only. It then creates one text editor per
	 * column property and gives it the tree's font, so edited text matches the displayed rows.
	 */
	public CellEditor[] getCellEditors(String[] columnProperties){
	  if (getCellModifier()==null){
	    setCellModifier(new ReferencedEntityCellModifier(this));
	  }
    int editorsize = columnProperties.length;
    CellEditor[] cellEditors = new CellEditor[editorsize];
    for (int i=0; i<editorsize; i++) {
      PDPGenericCellEditor editor = new PDPTextCellEditor(getTree(), columnProperties[i]);
      Text text = (Text)editor.getPDPControl().getSwtControl(); 
      text.setFont(getTree().getFont());
      cellEditors[i] = editor;
    }
    return cellEditors;
  }
    
	protected ITableLabelProvider getPDPLabelProvider() {
		return new OutlineCrossRefTableLabelProvider();
	}

	protected ITreeContentProvider getPDPContentProvider() {
		return new OutlineCrossRefTableContentProvider();
	}
	
	protected RadicalEntity getLocalObject() {
		return null;
	}

	protected Object getInstances() {
		return null;
	}

	public String[] getColumnsNames() {
		return _columnsNames;
	}
	
	public String getFirstColumnName() {
		return PdpMacroPacbaseLabels._CALLED_ENTITIES;
	}

	public int[] getColumnsLimits() {
		return _columnsWidth;
	}
	
	protected void setToolTipSupport(ColumnViewer viewer) {
	}
	
	public String[] getColumnsToolTipNames() {
		return _columnsToolTipNames;		
	}
	
	protected EStructuralFeature getFeature() {
		return null;
	}
  
  public void setModificationAuthorized(boolean authorized) {
    modificationAuthorized = authorized;
  }
	
	private static class ReferencedEntityCellModifier extends PDPAbstractCellModifier  {
	  public ReferencedEntityCellModifier(ColumnViewer viewer) {
	    super(viewer);
	  }
	  /**
	   * The name and line number columns of a referenced entity are read-only. Every other column,
	   * and elements of any other type, can be edited while modification is authorized.
	   */
	  public boolean canModifyValue(Object element, String property){
      if (!((PTCrossReferenceTreeViewer) viewer).modificationAuthorized) {
        return false;
      }
	    if (element instanceof ReferencedEntity) {
	      if (PdpMacroPacbaseLabels._CALLED_ENTITIES.equals(property) || PdpMacroPacbaseLabels._LINE_NUMBER.equals(property) ) {
	        return false;
	      } else {
	      	return true;
	      }
	    }
	    return true;
    }
	  public Object getElementValue(Object element, String property){
	    if (element instanceof ReferencedEntity){
	      if (PdpMacroPacbaseLabels._CALLED_ENTITIES == property ) {
	  			return ((ReferencedEntity)element).getName();
	      } else	if (PdpMacroPacbaseLabels._LINE_NUMBER == property ) {
	  			return ((ReferencedEntity)element).getCpLineNumber();
	      } 
	  		// Parameter columns are matched by their header string, starting at index 2 to skip
	  		// the two fixed columns.
	  		int columnPropertiesSize = _columnsNames.length;
	  		for (int i = 2; i < columnPropertiesSize; i++) {
	  			if (_columnsNames[i].equals(property)) {
	  				return ((ReferencedEntity)element).getParameter(i-2).getValue();
	  			}
	  		}	    
	  		return "TODO";
	    }
	  	return "TODO";
	  } 
	  
	  /**
	   * An edit replaces the stored parameter with a new MacroParameter that holds the entered
	   * text and an empty comment.
	   */
	  public void setElementValue(Object element, String property, Object value){
	    int columnPropertiesSize = _columnsNames.length;
	    int numParam = 0;
			for (int i = 2; i < columnPropertiesSize; i++) {
				if (_columnsNames[i].equals(property)) {
					numParam = i-2;
					break;
				}
			}
	    ((ReferencedEntity)element).setParameter(numParam, new MacroParameter(value.toString(),""));
	  }
	  
	}
  
}
