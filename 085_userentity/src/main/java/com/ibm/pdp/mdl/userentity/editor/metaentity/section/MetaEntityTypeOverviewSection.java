/*
 * Shows in a table the entity types a meta-entity type accepts, turning stored type names into
 * display names through the facet's contributors. The user replaces that list through a checkbox
 * list dialog. refresh reads the names from the model object, expands the ALL_TYPE_NAME marker
 * into every accepted extension that has a contributor, and sets the result as table input. The
 * Change button, wired only when the editor is writable, offers the accepted extensions and
 * preselects the stored ones. On OK it removes the old names and adds the new ones through editor
 * commands, then refreshes.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * Section for meta-entity type
 *
 */
public class MetaEntityTypeOverviewSection extends PTFlatPageSection {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Example Corp Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2011, 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Type viewer
	 */
	private TableViewer _trvViewer;
	
	/**
	 * Change button
	 */
	private Button _pbChange;
	
	/**
	 * Constructor
	 * @param editorData
	 */
	public MetaEntityTypeOverviewSection(PTEditorData editorData) {
		super(editorData);
		synchronize();

		setHeaderText(UserEntityMessage._META_ENTITY_TYPE_SECTION_HEADER);

		PTFacet f = _editorData.getElement().getFacet();
		String[] inserts = { editorData.getDisplayType(f) };

		setDescription(UserEntityMessage.getString(
				UserEntityMessage._META_ENTITY_TYPE_SECTION_DESCRIPTION, inserts));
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
        // The table gets a preferred height of 250 pixels, while FILL lets it stretch beyond that.
        gd.heightHint = 250;
        _trvViewer.getTable().setLayoutData(gd);
        
        _trvViewer.setContentProvider(new ArrayContentProvider());
        _trvViewer.setLabelProvider( new ILabelProvider() {

            public void addListener(ILabelProviderListener listener) {

            }

            public void dispose() {

            }

            public boolean isLabelProperty(Object element, String property) {
                return false;
            }

            public void removeListener(ILabelProviderListener listener) {
            }

            public Image getImage(Object element) {
            			// Every row shows the same folder icon and the display string produced by
            			// refresh.
            			return PTExplorerPlugin.getDefault().getImage("folder");
            }

            public String getText(Object element) {
                		return element.toString();
            }
        
            });
                
        String text = PTEditorLabel.getString(PTEditorLabel._CHANGE_BUTTON);
        _pbChange = fWf.createButton(_mainComposite, text, SWT.PUSH);
		// In read-only mode the button is still created but gets no selection listener, so
		// clicking it has no effect.
		if(!isReadOnly()){
	        addSelectionListener(_pbChange);
		}

		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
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
		List<String> s =((MetaEntityType)_eRadicalObject).getTypeNames();
		
		PTFacet _facet = _editorData.getElement().getFacet();
        List<String> types = new ArrayList<String>(s.size());
    		for(Object o : (List)s){
    			String tn =  o.toString();
    			// Only the part before the first '#' is kept, and only when '#' is not the first
    			// character: 'abc#2' becomes 'abc', while '#abc' stays unchanged.
    			int idx = tn.indexOf('#');
    			if(idx > 0){
    				tn = tn.substring(0,idx);
    			}
    			// The marker stands for every accepted extension. All of them are listed and the
    			// loop stops, so names stored after the marker are not shown.
    			if(tn.equals("ALL_TYPE_NAME")){ //$NON-NLS-1$
    				List<String> ss= Util.getAcceptedExtensions(_facet);
    				for(String stemp :ss){
    					if(_facet.getContributor(stemp) != null){
    						String str = _facet.getContributor(stemp).getTypeDisplayName(stemp);
    						// A contributor that returns no display name falls back to the raw
    						// extension.
    						if(str==null){
    							str=stemp;
    						}
    						types.add(str);
    					}
    				}
    				break;
    			}
    			else if (_facet.getContributor(tn) != null) {
    				// Names for which the facet has no contributor are skipped, so the table can
    				// have fewer rows than the model has names.
    				String str = _facet.getContributor(tn).getTypeDisplayName(tn);
    				if(str==null){
    					str=tn;
    				}
	             types.add(str);
    			}
    		}
    	_trvViewer.setInput(types);
	}

	protected void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbChange) {
			 
			 IWorkbench wb     = PlatformUI.getWorkbench();

			MetaEntityType mt = (MetaEntityType )_editorData.getRadicalObject();
			PTFacet _facet = _editorData.getElement().getFacet();
			List<String> ss= Util.getAcceptedExtensions(_facet);
			// Each row is {display name, extension}. The array is sized for all accepted
			// extensions and then trimmed to the i rows that have a contributor; for example, 5
			// extensions with 3 contributors give 3 rows.
			String[][] input_temp = new String[ss.size()][2];
				int i =0;
				for(String scontributor : ss){
					if(_facet.getContributor(scontributor) != null){
						input_temp[i][0] = _facet.getContributor(scontributor).getTypeDisplayName(scontributor); 
						input_temp[i++][1] = scontributor;
					}
				}
				input_temp = Arrays.copyOf(input_temp, i);
			 ListSelectionDialog dialog =
			      new ListSelectionDialog(
			        wb.getActiveWorkbenchWindow().getShell(),
			        input_temp,
			        new ArrayContentProvider(),
			        new LabelProvider() {
               public Image getImage(Object element) {
                  return PTExplorerPlugin.getDefault().getImage("folder");
                   }
			       public String getText(Object element) {
				         // Each element is one of those two-string rows, and only its display name
				         // is shown.
				         String[] c = (String[])element;
				         return c[0];    
				  		}
			       }, UserEntityMessage._SELECT_TYPE) ;
			 dialog.setTitle(UserEntityMessage._SELECT_TYPE);
			 Boolean hasInstance = ((MetaEntityFlatEditor) (Object) this.getPage().getEditor()).hasInstances();
			 // When the editor reports existing instances, the dialog message becomes an alert
			 // text.
			 if(hasInstance){
				 dialog.setMessage(UserEntityMessage._ALERT_DESCRIPTION);
				 dialog.setHelpAvailable(false);
			 }
			 List<Object> s = new ArrayList<Object>();
			 // Preselection compares stored names with the extension column, so only names that
			 // match an offered extension are checked.
			 for(Object o : (List)mt.getTypeNames()){
				 for(String[] st :input_temp){
					 if(st[1].equals(o)){
						 s.add(st);
					 }
				 }
			 }
			
			 dialog.setInitialElementSelections(s);
			 dialog.setHelpAvailable(false);
			 dialog.open();
			 Object[] result = dialog.getResult();
			 
			  // getResult is null when the dialog is cancelled; the model is then left untouched.
			  if (result != null) {
				  // All stored names are removed first, so the new selection replaces the list
				  // rather than adding to it, and an empty selection clears it.
				  if (mt.getTypeNames().size() > 0) {
					StructuredSelection selection = new StructuredSelection(mt.getTypeNames());
					removeCommand(mt, KernelPackage.eINSTANCE.getMetaEntityType_TypeNames(), selection);
				  }
				  if (result.length > 0) {
					 List<String> sr = new ArrayList<String>();
						List<String> ss1= Util.getAcceptedExtensions(_editorData.getElement().getFacet());
					    // If the number of checked rows equals the number of accepted extensions,
					    // only the ALL_TYPE_NAME marker is stored. For example, 4 of 4 checked
					    // stores the marker, while 3 of 4 stores those three extensions.
					    if (ss1.size() != result.length) {
					    	for (Object resultelement : result) {
							    String[] sel = (String[]) resultelement;
							    sr.add(sel[1]); 
					    	}
					    }
					    else{
					    	sr.add("ALL_TYPE_NAME"); //$NON-NLS-1$
					    }
					    addCommand(mt,
					    					KernelPackage.eINSTANCE.getMetaEntityType_TypeNames(), sr);
				  }
				  refresh();
			  }
		}
	}
}
