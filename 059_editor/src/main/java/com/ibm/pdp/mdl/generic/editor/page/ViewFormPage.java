/*
 * Builds an editor page that shows the metamodel section and the model section for the editor's
 * radical object, with previous and next buttons on either side of the metamodel section. The body
 * uses a three-column grid: previous button, metamodel section and next button fill the first row,
 * and the model section spans all three columns below. The two view parts are linked to each
 * other, kept in viewParts for callers and for dispose, and the buttons only pass the click on to
 * the metamodel part. updateSubTitle turns a chain of list elements into a path of reference
 * names, and setActive refreshes the model part each time the page becomes active.
 */
package com.ibm.pdp.mdl.generic.editor.page;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListElement;
import com.ibm.pdp.mdl.generic.editor.page.section.AbstractViewPart;
import com.ibm.pdp.mdl.generic.editor.page.section.MetaModelViewPart;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Tab of the Form Editor
 * Displays the metamodel and the model of the sub selected element.
 * 
 *
 */
public class ViewFormPage extends FormPage {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n" 
			+ "5725-H03\n" 
			+ "(C) Copyright Example Corp. 2014. All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	
	/**
	 * Holds the metamodel part first and the model part second; dispose sets it to null, after
	 * which getViewParts returns null.
	 */
	private List<AbstractViewPart> viewParts = new ArrayList<AbstractViewPart>();
	private MetaModelViewPart metaModelViewPart;
	private ModelViewPart modelViewPart;
	private NextListener nextListener;
	private PreviousListener previousListener;
	private Button nextButton;
	private Button previousButton;
	/**
	 * Target of updateSubTitle; no code in this class assigns it.
	 */
	private Label label;
	
	public ViewFormPage(GenericDesignFormEditor editor, String id, String label) {
		super(editor, id, label);
	}

	/**
	 * Returns the list which contains the viewparts.
	 * @return list of view parts of this page
	 */
	public List<AbstractViewPart> getViewParts () {
		return viewParts;
	}
	
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		// The listeners must exist before the buttons are created below, because they are attached
		// right after the next button.
		nextListener = new NextListener();
		previousListener = new PreviousListener();
		GenericDesignFormEditor _editor = (GenericDesignFormEditor) getEditor();
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		
		final PTFacet _facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		// Uses the same title rule as DefinitionFormPage: the preferred facet's display type when
		// found, or else the EClass name, followed by the object name.
		String[] array = new String[] {_facet != null ? _editor.getEditorData().getDisplayType(_facet) : _editor.getEditorData().getRadicalObject().eClass().getName(),
					_editor.getEditorData().getRadicalObject().getName()};
			
		form.setText(GenericEditorMessage.getString(GenericEditorMessage._VIEW_FORM_PAGE_TEXT, array));
			
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		form.getBody().setLayout(layout);
		
		GridData gridDataMetaModel = new GridData (GridData.FILL, GridData.FILL, true, true);
		GridData gridDataPreviousButton = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		// Creation order fixes the grid cells, so the previous button, metamodel section and next
		// button must be created in this order to share the first row.
		previousButton = toolkit.createButton(form.getBody(), GenericEditorMessage._PREVIOUS + " (0)", SWT.PUSH);
		previousButton.setLayoutData(gridDataPreviousButton);

		Section MetaModel = toolkit.createSection(form.getBody(), SWT.NONE);
		MetaModel.setText(GenericEditorMessage._METAMODEL);
		metaModelViewPart = new MetaModelViewPart(_editor, MetaModel);
		metaModelViewPart.createMetaModelViewPart(toolkit);
		viewParts.add(metaModelViewPart);
		MetaModel.setLayoutData(gridDataMetaModel);

		GridData gridDataNextButton = new GridData(SWT.RIGHT,  SWT.CENTER, false, false);
		// Both button labels start with a count of zero.
		nextButton = toolkit.createButton(form.getBody(), "(0) " + GenericEditorMessage._NEXT, SWT.PUSH);
		nextButton.setLayoutData(gridDataNextButton);
		previousButton.addListener(SWT.Selection, previousListener);
		nextButton.addListener(SWT.Selection, nextListener);
		
		
		Section Model = toolkit.createSection(form.getBody(), SWT.NONE);
		Model.setText(GenericEditorMessage._MODEL);
		modelViewPart = new ModelViewPart(_editor, Model);
		modelViewPart.createModelViewPart(toolkit);
		viewParts.add(modelViewPart);
		// The parts are linked to each other before the metamodel part receives its input at the
		// end of this method.
		metaModelViewPart.setModelViewPart(modelViewPart);
		modelViewPart.setMetaModelViewPart(metaModelViewPart);
		GridData gridDataModel = new GridData(GridData.FILL, GridData.FILL, true, true);
		// Spanning all three columns places the model section alone on the second row, under both
		// buttons.
		gridDataModel.horizontalSpan = 3;
		Model.setLayoutData(gridDataModel);
		toolkit.paintBordersFor(form.getBody());
		
		// Input is given only after both parts exist and are linked, and the buttons are
		// configured after that.
		metaModelViewPart.setPartInput(_editor.getEditorData().getRadicalObject());
		metaModelViewPart.configButtons();
	}
	
	/**
	 * Sub title of the view part.
	 * Write the subtitle with labels (<name of eReference> >> ) for each selected
	 * eReference within the list of elements. 
	 * @param node the first element of the list
	 */
	public void updateSubTitle(MetaModelDataListElement node) {
		// Does nothing while no label has been set.
		if(label == null) return;
		MetaModelDataListElement end;
		// Moves to the tail first, because the path is built backwards through the previous links.
		for(end = node; end.getNext() != null; end = end.getNext()); //to last not null
		String res = new String();
		int i = 0;
		// Prepends each name so the output reads head to tail and is capped at the last five
		// elements; for references a, b and c at positions 0 to 2 the result is "a>>b>>c>>", and
		// with seven elements only positions 2 to 6 appear.
		for(; i < 5 && end != null; end = end.getPrevious(), i++) {
			res = end.getSelectedEReference().getName() + ">>" + res;
		}
		label.setText(res);
	}
	
	@Override
	public void dispose() {
		nextListener = null;
		previousListener = null;
		// Null entries are skipped, and each non-null part is disposed before the list is dropped
		// and the superclass disposes the page.
		for(AbstractViewPart edPart : viewParts) {
			if(edPart != null) {
				edPart.dispose();
			}
		}
		viewParts = null;
		super.dispose();
	}
	
	private class NextListener implements Listener {
		
		@Override
		public void handleEvent(Event event) {
			metaModelViewPart.showNext();
		}
	}
	
	private class PreviousListener implements Listener {
		
		@Override
		public void handleEvent(Event event) {
			metaModelViewPart.showPrevious();
		}
	}
	
	public void setActive(boolean active) {
		super.setActive(active);
		// The model part is null until the content has been built, so activating the page earlier
		// refreshes nothing.
		if (active && modelViewPart != null) {
			modelViewPart.refresh();
		}
	}


}
