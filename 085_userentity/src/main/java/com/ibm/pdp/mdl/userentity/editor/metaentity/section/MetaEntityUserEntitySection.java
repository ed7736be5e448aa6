/*
 * Lists in a sorted table the user entities linked to the edited element, and opens one in its own
 * editor on double-click when the editor is editable. createClient builds the table with an inner
 * label provider that gives each row the facet's user-entity icon and the element's decorated
 * name. refresh fetches the entities through Util.getUserEntities and sets them as table input,
 * except for transient elements.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * User entity section for meta-entity editor
 *
 */
public class MetaEntityUserEntitySection  extends PTFlatPageSection {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Example Corp Confidential\r\nOCO Source Materials\r\n5724-T07\r\n(C) Copyright Example Corp. 2011\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
	
	/**
	 * User entity viewer
	 */
	private TableViewer _trvViewer;
	
	/**
	 * Label provider
	 */
	private class UserEntityLabelProvider implements ITableLabelProvider{
		/**
		 * The editor data is kept so that icons come from the facet of the element being edited.
		 */
		PTEditorData _editorData = null;
		public UserEntityLabelProvider(PTEditorData editorData){
			_editorData = editorData;
		}

		public void addListener(ILabelProviderListener listener) {
			
		}

		public void dispose() {
			
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			
		}

		/**
		 * The image depends on neither the row nor the column, so every row gets the same icon.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			//Label provider for User entity
			return _editorData.getElement().getFacet().getImage("userentity"); //$NON-NLS-1$
		}

		public String getColumnText(Object element, int columnIndex) {
			// Each row must be usable both as an IPTElement and as a PTElement, because the name
			// comes from one cast and the document passed to the decorator from the other.
			String label = ((IPTElement) element).getName();
			label = PTDecorator.getInstance().decorateLabel(label,
				  ((PTElement) element).getDocument(), 5);
			return label;
		}

	}
	/**
	 * Constructor
	 * @param editorData
	 */
	public MetaEntityUserEntitySection(PTEditorData editorData) {
		    super(editorData);
		    synchronize();

		    setHeaderText(UserEntityMessage._META_ENTITY_UE_SECTION_HEADER);

		    PTFacet f = _editorData.getElement().getFacet();
		    String[] inserts = { editorData.getDisplayType(f) };

		    setDescription(UserEntityMessage.getString(UserEntityMessage._META_ENTITY_UE_SECTION_DESCRIPTION, inserts));
	}
      
	  
	/**
	 * Creates the section client area
	 * 
	 * @param parent
	 *            parent composite
	 */
	protected Composite createClient(Composite parent) {
        		_mainComposite = fWf.createComposite(parent);

        		GridLayout layout = new GridLayout();
        		layout.numColumns = 2;
        		layout.verticalSpacing = 7;
        		layout.horizontalSpacing = 6;
        		_mainComposite.setLayout(layout);
        		_trvViewer = new TableViewer (_mainComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI ) ;
        	    _trvViewer.setUseHashlookup(true);
        		GridData gd = new GridData (SWT.FILL,SWT.FILL,true,true);
                // The table gets a preferred height of 200 pixels, and FILL lets it grow beyond
                // that.
                gd.heightHint = 200;
                _trvViewer.getTable().setLayoutData(gd);
                _trvViewer.setContentProvider(new ArrayContentProvider());
               _trvViewer.setLabelProvider( new UserEntityLabelProvider(_editorData));
               
               _trvViewer.addDoubleClickListener(new IDoubleClickListener() {
           			public void doubleClick(DoubleClickEvent event) {
           				// In a read-only editor a double-click does nothing.
           				if (_editorData.isEditable())
           				handleTableDoubleClick(event);
           			}
           	    });
               // Rows are ordered by the explorer's shared sorter, not in the order the model
               // returns them.
               _trvViewer.setSorter(new PTViewerSorter(1));
              
                     		fWf.paintBordersFor(_mainComposite);
                     	    return _mainComposite;
              
	}
	
	/**
	 * Handle table double click
	 * 
	 * @param event
	 */
	private void handleTableDoubleClick (DoubleClickEvent event)
	{
		IStructuredSelection ss = (IStructuredSelection) event.getSelection();
		// Only the first selected row is opened even when several are selected, and a row that is
		// not a PTElement is ignored.
		Object selectedObject = ss.getFirstElement();

		if (selectedObject instanceof PTElement)	
		{
			PTElement element = ((PTElement) selectedObject);
			PTOpenAction action = new PTOpenAction(null);
			// The open action receives the path list that PTNature returns for the element's
			// project.
			List<String> targetFolders = PTNature.getPaths(element.getProjectName());
			action.openEditor(element, targetFolders);
		}
	}
	/**
	 * Populate the section with the data
	 */
	@Override
	public void synchronize() {
		  super.synchronize();
	}

	/**
	 * Refreshes the section
	 */
	@Override
	public void refresh() {
		        // A read-only editor shows the user entities too; a transient element, opened from a
		        // stream, has no location to find them in.
		        if(!_editorData.getElement().isTransient()){
		    		// For a transient element the table keeps whatever input it had before.
		    		_trvViewer.setInput(Util.getUserEntities(_editorData.getElement()));
		        }
	}
}
