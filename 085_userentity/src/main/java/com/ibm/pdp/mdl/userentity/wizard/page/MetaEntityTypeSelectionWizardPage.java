/*
 * Lets the user tick which entity types, among those the wizard's facet accepts, the page should
 * keep. createControl reads the facet from the enclosing PTRadicalEntityWizard and turns each
 * accepted extension that has a contributor into a {display name, extension} pair. These pairs
 * become the flat input of a checkbox viewer. The check listener and the All/None buttons keep the
 * page's complete flag in step with whether anything is ticked. getCheckedElements hands the
 * ticked pairs back, so it works only after createControl has assigned _viewer.
 */
package com.ibm.pdp.mdl.userentity.wizard.page;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard page allowing to select the types accepted by the wizard facet
 */
public class MetaEntityTypeSelectionWizardPage
	extends	PTWizardPage
{	
	public static final String	copyright		= "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2018.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Created in createControl; until then isPageComplete reports false.
	 */
	private	CheckboxTreeViewer					_viewer;
	
	
	/**
	 * Serves as both the content and the label provider for a flat list: the input is an Object[]
	 * of String[2] pairs and no element has children.
	 */
	private static class TypesContentProvider
		extends LabelProvider
		implements ITreeContentProvider {
										        	
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	
		public Object[] getChildren(Object arg0) {
			return null;
		}

		public Object[] getElements(Object arg0) {
			// The viewer input is the trimmed String[][] from createControl, so each element is
			// one {display name, extension} pair.
			return (Object[]) arg0;
		}

		public Object getParent(Object arg0) {
			return null;
		}

		public boolean hasChildren(Object arg0) {
			return false;
		}
		
		@Override
		public Image getImage(Object element) {
			// Every row shows the same folder image, whatever its type.
			return PTExplorerPlugin.getDefault().getImage("folder");
		}
		
		@Override
		public String getText(Object element) {
			// Shows the display name held in slot 0 of the pair; slot 1, the extension, is never
			// displayed.
			return ((String[])element)[0];
		}
		
		@Override
		public void dispose() {
			super.dispose();
		}
	}
				
	public MetaEntityTypeSelectionWizardPage (String pageName, boolean isMetaEntityType) { 
		super(pageName);
		String[] messageArgs = new String[1];
		// The flag only picks which message fills the title and description.
		messageArgs[0] = isMetaEntityType ? UserEntityMessage._META_ENTITY_TYPE : UserEntityMessage._META_ENTITY;
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, messageArgs));
		setImageDescriptor(
			PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner"));
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, messageArgs));
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl
	 */
	public void createControl (Composite parent){
		Composite composite = new Composite(parent, SWT.NONE);	
		PTWidgetTool.createLabel(composite, UserEntityMessage._SELECT_TYPE);

		GridLayout gl = new GridLayout();
		int ncol = 1;
		gl.numColumns = ncol;
		composite.setLayout(gl);
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		
		
		_viewer = new CheckboxTreeViewer(composite );
		TypesContentProvider provider = new TypesContentProvider();
		_viewer.setContentProvider(provider);
		_viewer.setLabelProvider(provider);
		// The default comparator orders rows by their label text, so the list is alphabetical by
		// display name.
		_viewer.setComparator(new ViewerComparator());
		_viewer.setUseHashlookup(true);
		
		// The page must belong to a PTRadicalEntityWizard, or this cast fails.
		PTFacet facet = ((PTRadicalEntityWizard)getWizard()).getWizardFacet();
		List<String>extensions = Util.getAcceptedExtensions(facet);
		// Sized for every accepted extension, but rows are filled only for extensions whose facet
		// has a contributor, and idx counts the filled rows.
		String[][] facetItems = new String[extensions.size()][2];
		int idx=0;
		for (String extension : extensions) {
			if (facet.getContributor(extension) != null) {
				facetItems[idx][0] = facet.getContributor(extension).getTypeDisplayName(extension);
				facetItems[idx++][1] = extension;
			}
		}
		// Trims the unfilled trailing rows: with 3 extensions of which one has no contributor, idx
		// ends at 2 and only 2 pairs are shown.
		_viewer.setInput(Arrays.copyOf(facetItems, idx));
				
		_viewer.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {
				if (_viewer.getCheckedElements().length > 0) {
					setPageComplete(true);
				} else {
					setPageComplete(false);
				}
				
			}
		});
		
		// All ticks every row and None clears them, and each one also sets the complete flag
		// directly.
		Button all = PTWidgetTool.createPushButton(composite, PTWizardLabel._ALL_SELECTED, true);
		Button none = PTWidgetTool.createPushButton(composite, PTWizardLabel._NONE_SELECTED, true);

		
		all.addSelectionListener (new SelectionListener() {
			public void widgetSelected (SelectionEvent arg0) {
				_viewer.setAllChecked(true);
				setPageComplete(true);
			}
			
			public void widgetDefaultSelected (SelectionEvent arg0) {
				_viewer.setAllChecked(true);
				setPageComplete(true);
			}
		});
		
		none.addSelectionListener (new SelectionListener() {
			public void widgetSelected (SelectionEvent arg0) {
				_viewer.setAllChecked(false);
				setPageComplete(false);
			}
			
			public void widgetDefaultSelected (SelectionEvent arg0) {
				_viewer.setAllChecked(false);
				setPageComplete(false);
			}
		});
		
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.horizontalSpan = 1;
		_viewer.getTree().setLayoutData(gridData);
	
		setControl(composite);
		// Nothing is ticked yet, so the page starts incomplete.
		setPageComplete(false);
	}

	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#getContextId()
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Meta_creation";
	}
	
	/**
	 * Some information are required in order to finish
	 * @return whether the page is complete
	 */
	public boolean isPageComplete() {
		// Completeness means the viewer exists and at least one row is ticked.
		if (_viewer != null && _viewer.getCheckedElements().length > 0) {
			return true;
		} else {
			return false;			
		}
	}
	
	/**
	 * Returns the ticked String[2] pairs, not just the extensions.
	 */
	public Object[] getCheckedElements() {
		return _viewer.getCheckedElements();
	}
}
