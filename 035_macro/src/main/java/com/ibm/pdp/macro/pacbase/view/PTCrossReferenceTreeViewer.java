/*
 * Shows, in a tree with 23 columns, one row per ReferencedEntity: the called entity name, its line
 * number, its comment, and 20 parameter columns titled $1 to $9, $0 and $A to $J. The viewer
 * supplies column names, widths and tooltips to its base class. It builds one cell editor per
 * column and installs a nested cell modifier the first time editors are requested. The modifier
 * reads and writes rows as ReferencedEntity objects. It maps a parameter column's position in the
 * names array to a parameter slot by subtracting 3. Edits are refused while the owning view, when
 * set, is not in edit mode, or while the authorization flag is false.
 */
package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.outline.OutlineCrossRefTableContentProvider;
import com.ibm.pdp.macro.pacbase.outline.OutlineCrossRefTableLabelProvider;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPGenericCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPSwitchCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;
import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Tree Viewer for selected macro's referenced entities
 *
 */
public class PTCrossReferenceTreeViewer extends PDPAbstractTreeViewer {

	/** plug-in copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015,2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Child's columns names
	 */
	public static final String _columnsNames[] = new String[] {
		PdpMacroPacbaseLabels._CALLED_ENTITIES, 
		PdpMacroPacbaseLabels._LINE_NUMBER, 
		PdpMacroPacbaseLabels._COMMENT, 
		"$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", "$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I" , "$J"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$  //$NON-NLS-20$ //$NON-NLS-21$
	

	/**
	 * Columns' width
	 */
	public static final int[] _columnsWidth = {15, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};

	/**
	 * Columns' tooltip names
	 */
	public static final String _columnsToolTipNames[] = new String[] {
		PdpMacroPacbaseLabels._CALLED_ENTITIES, 
		PdpMacroPacbaseLabels._LINE_NUMBER, 
		PdpMacroPacbaseLabels._COMMENT, 
		"$1", "$2", "$3", "$4", "$5", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$  //$NON-NLS-20$ //$NON-NLS-21$
		"$6", "$7", "$8", "$9", "$0", "$A", "$B", "$C", "$D",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$  //$NON-NLS-20$ //$NON-NLS-21$
		"$E", "$F", "$G", "$H", "$I"  , "$J"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$  //$NON-NLS-20$ //$NON-NLS-21$

	/**
	 * Owning view; it may be null, and then canModifyValue skips the edit-mode check.
	 */
	private PTCrossReferenceView ptCrossReferenceView = null;
	/**
	 * Starts true; while it is false, canModifyValue refuses every edit, whatever the view's edit
	 * mode.
	 */
	private boolean modificationAuthorized = true;

	/**
	 * Constructor
	 *
	 * @param parent
	 *            the parent composite
	 * @param ptCrossReferenceView
	 *            the cross-reference view
	 * @param style
	 *            the style
	 */
	public PTCrossReferenceTreeViewer(Composite parent, PTCrossReferenceView ptCrossReferenceView, int style) {
		super(parent, style, null, 0, false);
		this.ptCrossReferenceView  = ptCrossReferenceView;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getColumnViewer
	 */
	public ColumnViewer getColumnViewer() {
		// The viewer itself serves as the column viewer for the base class; the nested modifier
		// relies on this by casting its viewer back to this class.
		return this;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getColumnProperties
	 */
	@Override
	public Object[] getColumnProperties() {
		return super.getColumnProperties();
	}

	/**
	 * The cell editors
	 */
	public CellEditor[] getCellEditors(String[] columnProperties) {
		// Installs the modifier lazily and only once, before the editors are built, so repeated
		// calls keep the first modifier.
		if (getCellModifier() == null) {
			setCellModifier(new ReferencedEntityCellModifier(this));
		}
		int editorsize = columnProperties.length;
		CellEditor[] cellEditors = new CellEditor[editorsize];
		
		for (int i = 0; i < editorsize; i++) {
			PDPGenericCellEditor editor = null;
			// Indexes 3 and up are the parameter columns; with 23 column names that gives 20
			// columns, matching the 20 parameter slots of ReferencedEntity.
			if ( i > 2 ) {
				// Parameter columns
				cellEditors[i] = new PDPSwitchCellEditor(getTree(), columnProperties[i]) {
					protected PDPAbstractControl getPDPControl(Composite parent, Object element, String property) {
						// Each edit builds a fresh text control bound to this tree, limited to 60
						// characters and using the tree's font so edited text matches the
						// displayed rows.
						PDPFreeRefForXP textControl = new PDPFreeRefForXP(parent, getStyle(), PTCrossReferenceTreeViewer.this.getTree(), "");
						((Text) textControl.getSwtControl()).setTextLimit(60);
						((Text) textControl.getSwtControl()).setFont(PTCrossReferenceTreeViewer.this.getTree().getFont());
						return textControl;
					}
				};
			}
			else if ( i < 3) {
				// The first three columns (called entity, line number, comment) get plain text
				// editors; canModifyValue still keeps them read-only for ReferencedEntity rows.
				editor = new PDPTextCellEditor(getTree(), columnProperties[i]);
				Text text = (Text) editor.getPDPControl().getSwtControl();
				text.setFont(getTree().getFont());
				cellEditors[i] = editor ;
			} 
		}

		// One editor per column property, in the same order as the properties passed in.
		return cellEditors;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getPDPLabelProvider()
	 */
	protected ITableLabelProvider getPDPLabelProvider() {
		return new OutlineCrossRefTableLabelProvider(0);
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getPDPContentProvider()
	 */
	protected ITreeContentProvider getPDPContentProvider() {
		return  new OutlineCrossRefTableContentProvider(null, this);
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getLocalObject()
	 */
	protected RadicalEntity getLocalObject() {
		return null;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getInstances()
	 */
	protected Object getInstances() {
		return null;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getColumnsNames()
	 */
	public String[] getColumnsNames() {
		return _columnsNames;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getFirstColumnName()
	 */
	public String getFirstColumnName() {
		return PdpMacroPacbaseLabels._CALLED_ENTITIES;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getColumnsLimits()
	 */
	public int[] getColumnsLimits() {
		return _columnsWidth;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getColumnsToolTipNames()
	 */
	public String[] getColumnsToolTipNames() {
		return _columnsToolTipNames;
	}

	/**
	 * {@inheritDoc} Overriden.
	 * @see com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer#getFeature()
	 */
	protected EStructuralFeature getFeature() {
		return null;
	}
	
	/**
	 * Set modification authorization
	 */
	public void setModificationAuthorized(boolean authorized) {
		modificationAuthorized = authorized;
	}
	
	/**
	 * Is modification authorized
	 */
	public boolean isModificationAuthorized() {
		return modificationAuthorized;
	}
	
	/**
	 * Cell modifier for a PTCrossReferenceTreeViewer; the constructor accepts any ColumnViewer,
	 * but every check casts it back, so another viewer type would throw ClassCastException.
	 */
	private static class ReferencedEntityCellModifier extends PDPAbstractCellModifier {
		
		/**
		 * Constructor 
		 * @param viewer 
		 */
		public ReferencedEntityCellModifier(ColumnViewer viewer) {
			super(viewer);
		}

		@Override
		public boolean canModifyValue(Object element, String property) {
			// Checks run in order: the view's edit mode, then the authorization flag, then the
			// column; the first failing check returns false.
			if ( ((PTCrossReferenceTreeViewer) viewer).ptCrossReferenceView != null ) {
				if ( !((PTCrossReferenceTreeViewer) viewer).ptCrossReferenceView.isInEditMode() ) {
					return false;
				} 
			}
			
			if ( !((PTCrossReferenceTreeViewer)viewer).modificationAuthorized ) {
				return false;
			}
				
			// Only the three fixed columns are locked for ReferencedEntity rows; parameter
			// columns, and every column of other element types, fall through to true.
			if ( element instanceof ReferencedEntity) {
				if ( PdpMacroPacbaseLabels._CALLED_ENTITIES.equals(property) ||
					 PdpMacroPacbaseLabels._LINE_NUMBER.equals(property) ||
					 PdpMacroPacbaseLabels._COMMENT.equals(property) ) {
					return false;
				}
			} 
			return true;
		}

		@Override
		public Object getElementValue(Object element, String property) {
			if ( element instanceof ReferencedEntity ) {
				
				// Properties are compared with ==, so only the same label string instances the
				// columns were built from match these branches.
				if (PdpMacroPacbaseLabels._CALLED_ENTITIES == property) {
					return ((ReferencedEntity)element).getName() ;
				}
				else if (PdpMacroPacbaseLabels._LINE_NUMBER == property) {
					return ((ReferencedEntity)element).getCpLineNumber() ;
				}
				else if (PdpMacroPacbaseLabels._COMMENT == property) {
					return ((ReferencedEntity)element).getCpLineComment() ;
				} 
				else {
					// Finds the property's position in the names array and converts it to a
					// parameter slot; for example "$A" sits at index 13 and reads parameter 10.
					int columnPropertiesSize = PTCrossReferenceTreeViewer._columnsNames.length;
					for (int i = 3; i < columnPropertiesSize; i++) {
						if (PTCrossReferenceTreeViewer._columnsNames[i].equals(property)) {
							return ((ReferencedEntity)element).getParameter(i-3).getValue() ;
						}
					}
					return "TODO"; //$NON-NLS-1$
				}
			}
			return "TODO"; //$NON-NLS-1$
			
		}

		@Override
		public void setElementValue(Object element, String property, Object value) {
			// Uses the same index-to-slot mapping as getElementValue, so "$1" at index 3 writes
			// slot 0. The stored parameter keeps only value.toString() with an empty comment, and
			// setParameter flags the entity as modified.
			int columnPropertiesSize = PTCrossReferenceTreeViewer._columnsNames.length;
			int numParam = 0;
			for (int i = 3; i < columnPropertiesSize; i++) {
				if (PTCrossReferenceTreeViewer._columnsNames[i].equals(property)) {
					numParam = i-3;
					break;
				}
			}
			((ReferencedEntity)element).setParameter(numParam, new MacroParameter(value.toString(), ""));
		}
		
	}
}
