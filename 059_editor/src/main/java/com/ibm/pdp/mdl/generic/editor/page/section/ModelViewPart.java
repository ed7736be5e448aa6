/*
 * Drives a two-table panel inside a form editor. The first table lists instances reached through a
 * feature chosen in a companion MetaModelViewPart, and the second lists the properties or
 * attribute values of what is picked. The two setInput overloads fill one table and empty the
 * other. Selecting a row in the first table pushes that instance and its name-sorted features into
 * the data set shared with the MetaModelViewPart, then asks both window controllers to show the
 * next window. setMetaModelViewPart and createModelViewPart must run before setInput, refresh or
 * any selection event, because those read the companion part and the viewers built there.
 */
package com.ibm.pdp.mdl.generic.editor.page.section;

import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.celleditor.InstanceSelectionPicker;
import com.ibm.pdp.mdl.generic.editor.celleditor.ReferenceSelectionPicker;
import com.ibm.pdp.mdl.generic.editor.detail.DefaultCellModifier;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectAttributePropertyCellModifier;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectAttributePropertyLabelProvider;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectCellLabelProvider;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectCellModifier;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectLabelProvider;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectPropertyCellModifier;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectPropertyLabelProvider;
import com.ibm.pdp.mdl.generic.editor.detail.PropertyTableViewer;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.action.IGEAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.RemoveReferenceAction;
import com.ibm.pdp.mdl.generic.editor.page.section.controller.ModelViewPartWindowController;
import com.ibm.pdp.mdl.generic.editor.ui.SelectEnumComboBox;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.widgets.celleditor.StringPicker;
import com.ibm.pdp.widgets.ui.celleditor.PDPCellEditorHandler;
import com.ibm.pdp.widgets.ui.celleditor.PDPSwitchCellEditor;
import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;
import com.ibm.pdp.widgets.ui.control.PDPText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class ModelViewPart extends AbstractViewPart {
	
	static final public String copyright = "Acme Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Acme 2014, 2016\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Row object for the second table when an attribute is shown: the attribute's name, one of its
	 * values, and that value's position.
	 */
	public static class Attribute {
		public String name;
		public Object value;
		/**
		 * Set from a running counter in setInput, so three values get indexes 0, 1 and 2, all
		 * sharing one name.
		 */
		public int    index;
	}

	public ModelViewPart(GenericDesignFormEditor genericDesignFormEditor, Section section) {
		super(genericDesignFormEditor, section);
		
		// createModelViewPart configures index 0 as the instance table and every other index as a
		// property table, so two gives exactly one of each.
		maxWindows = 2;
	}

	private MetaModelViewPart metaModelViewPart;

	public void setMetaModelViewPart(MetaModelViewPart metaModelBox) {
		metaModelViewPart = metaModelBox;
	}

	// setter of the table viewer
	public void setInput(Entity instance, EReference reference) {
		// The breadcrumb is rebuilt first, so it reflects the data set as it stands when the
		// tables are refilled.
		updateSubTitle();
		Object[] references = EntityModelWrapper.getInstances(instance, reference);
		tableViewers.get(0).setInput(references);
		// The property table is emptied so rows from an earlier selection do not linger until an
		// instance is picked.
		tableViewers.get(1).setInput(new Object[0]);
		if (references != null && references.length > 0) {
			// Selecting the first instance fires FirstWindowListener, which fills the property
			// table and advances the windows. With a null or empty result nothing is selected, and
			// the property table stays empty.
			tableViewers.get(0).setSelection(new StructuredSelection(references[0]));
		}
	}

	public void setInput(Entity instance, EAttribute attribute) {
		updateSubTitle();

		// Any cell editor on the property table is deactivated before its label provider and
		// modifier are replaced below, so none stays active across the swap.
		for (CellEditor editor : tableViewers.get(1).getCellEditors()) {
			if (editor != null) {	
				editor.deactivate();
			}
		}
		ObjectAttributePropertyLabelProvider labelProvider = new ObjectAttributePropertyLabelProvider();
		labelProvider.setAttribute(attribute);

		tableViewers.get(1).setLabelProvider(new ObjectCellLabelProvider(labelProvider));
		// Binds edits in the property table to this instance and attribute; the reference overload
		// instead keeps whatever modifier the last selection installed.
		tableViewers.get(1).setCellModifier(new ObjectAttributePropertyCellModifier(tableViewers.get(1), editor, instance, attribute));	

		// An attribute has no instances to list, so the instance table is cleared.
		tableViewers.get(0).setInput(new Object[0]);

		Object[] references = EntityModelWrapper.getInstances(instance, attribute);
		List<Attribute> attributes = new ArrayList<Attribute>();
		int i = 0;
		for (Object a : references) {
			Attribute attr = new Attribute();
			attr.name=attribute.getName();
			attr.value=a;
			// Each value becomes its own row, numbered in the order getInstances returned them.
			attr.index=i++;
			attributes.add(attr);
		}
		tableViewers.get(1).setInput(attributes);
	}

	private static String escapeMarkup(String text) {
		if (text == null)
			return text;
		// The ampersand is replaced first so the entities produced by later replacements are not
		// escaped again: "a<b" becomes "a&lt;b", where the other order would give "a&amp;lt;b". A
		// null input is returned unchanged.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Builds a breadcrumb from the selected instances. Two instances A and B give
	 * "<form><p>A&gt;&gt;B</p></form>". The separator is escaped because the label parses the text
	 * as form markup. Any failure is printed, not rethrown.
	 */
	private void updateSubTitle() {
		// Returns quietly when the label has not been created yet.
		if (label == null)
			return;
		try {
			String temp = "<form><p>";
			// Each selected instance in the data set, from position 0 up, contributes the text of
			// its column 1.
			for (int i = 0; i < metaModelViewPart.getDataSet().getSize() ; i++ ) {
				Entity anAnttity = metaModelViewPart.getDataSet().getSelectedEInstance(i);
				temp+= escapeMarkup(new ObjectLabelProvider().getColumnText(anAnttity,1));
				// The separator goes only between entries, so a single instance gives no trailing
				// separator.
				if ( i < metaModelViewPart.getDataSet().getSize() -1)
					temp+="&gt;&gt;";
			}
			temp += "</p></form>";
			label.setText(temp, true, true);
			// The client is laid out again because the new text can change the label's size.
			client.layout();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Written by FirstWindowListener and read by the double-click handler. It can differ from
	 * getCurrentObjectSelected, which reads the live selection of the first table.
	 */
	private Entity currentObjectSelected;

	public EObject getCurrentObjectSelected() {
		// Returns null when the first table has no selection, since getFirstElement gives null
		// then.
		return(EObject)((StructuredSelection)tableViewers.get(0).getSelection()).getFirstElement();
	}

	public void createModelViewPart(FormToolkit toolkit) {
		// The loop below indexes tables and tableViewers, which this call is expected to fill, so
		// the order of these calls matters.
		CreateWindows(toolkit);

		createSubTitle(toolkit);

		for (int i = 0; i < maxWindows; i++) {

			if (i == 0) {
				firstWindowListener = new FirstWindowListener();
				TableViewer viewer = tableViewers.get(i);

				// Three columns: a narrow blank one, the type and the instance. The cell editor
				// array and the property names passed to PDPCellEditorHandler line up with them by
				// position.
				TableColumn col = new TableColumn(tables.get(i), SWT.NONE);
				col.setText("");
				col.setWidth(20);

				col = new TableColumn(tables.get(i), SWT.NONE);
				col.setText(GenericEditorMessage._TYPE);
				col.setWidth(150);

				col = new TableColumn(tables.get(i), SWT.NONE);
				col.setText(GenericEditorMessage._INSTANCE);
				col.setWidth(150);
				col.setResizable(true);

				// Sorting on the type column compares the label provider's column-1 text with
				// String.compareTo, so the order is case-sensitive.
				new TableColumnSorter(viewer, viewer.getTable().getColumn(1)){

					@Override
					protected int doCompare(Viewer viewer, Object e1, Object e2) {
						ITableLabelProvider lp = (ITableLabelProvider)((TableViewer) viewer).getLabelProvider();
						String t1 = lp.getColumnText(e1,1);
						String t2 = lp.getColumnText(e2,1);
						return t1.compareTo(t2);
					};

				};

				// Only the third column can be edited; the first two have no editor.
				viewer.setCellEditors(new CellEditor[]{
						null, 
						null,
						new PDPSwitchCellEditor(tables.get(i), "Instance"){
							
							@Override
							protected PDPAbstractControl getPDPControl(Composite parent, Object object, String property) {
								// A RadicalEntity row gets an instance picker; any other row falls
								// back to a plain text control.
								if (object instanceof RadicalEntity) {
									InstanceSelectionPicker c = new InstanceSelectionPicker(parent, getStyle(), editor, (RadicalEntity)object);
									c.setEditable(true, false);
									return c;
								}
								return new PDPText(parent, getStyle());
							}
						}
				});

				// This first modifier has no instance, no data set and a size of 0.
				// FirstWindowListener replaces it on every selection.
				viewer.setCellModifier(new ObjectCellModifier(viewer,editor,null, null, 0 ));
				new PDPCellEditorHandler((PropertyTableViewer) viewer, new String[]{"","","Instance"}, true, false, false, false);
				viewer.setContentProvider(new ArrayContentProvider());
				viewer.setLabelProvider(new ObjectLabelProvider());
				viewer.addSelectionChangedListener(firstWindowListener);
				viewer.addDoubleClickListener(new IDoubleClickListener() {
					
					public void doubleClick(DoubleClickEvent event) {
						// Acts on the instance recorded by the last selection event, and only a
						// RadicalEntity opens an editor.
						if (!(currentObjectSelected instanceof RadicalEntity))
							return;
						PTLocation location = PTModelManager.getLocation(currentObjectSelected.getLocation());
						if (location == null) 
							return;
						// The location is opened if needed before its wrapper for the design id is
						// requested.
						if (!location.isOpened()) {
							location.open(true, true);
						}
						RadicalEntity radentity = (RadicalEntity) currentObjectSelected;
						String designId = radentity.getDesignId(radentity.getProject());
						PTElement _nativeElement = location.getWrapper(designId);
						List<String> resolvingPaths = PTNature.getMergedPaths(_nativeElement.getDocument().getProject());
						PTFileEditorInput input= new PTFileEditorInput(_nativeElement, resolvingPaths);

						// The default editor is looked up using the design id as a file name. If
						// none is registered, the generic editor's id is used instead.
						IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(designId);
						if (desc == null)
							desc = PlatformUI.getWorkbench().getEditorRegistry().findEditor("com.ibm.pdp.mdl.generic.editor_ID");

						IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
						try {
							// MATCH_INPUT makes the workbench reuse an editor already open on the
							// same input rather than open a second one.
							page.openEditor(input, desc.getId(), true, IWorkbenchPage.MATCH_INPUT);

						} catch (PartInitException e) {
							PTMessageManager.handleError(e, true);
						}
					}

				});

				// Window number 1 selects the reference variant of the context menu.
				createContextMenuFor(viewer,1);
			}
			else {

				// Property table columns: a fixed narrow blank column, the property name and its
				// value.
				TableColumn col = new TableColumn(tables.get(i), SWT.NONE);
				col.setText("");
				col.setResizable(false);
				col.setWidth(20);

				col = new TableColumn(tables.get(i), SWT.NONE);
				col.setText(GenericEditorMessage._SIMPLEPROPERTY);
				col.setWidth(150);
				col = new TableColumn(tables.get(i), SWT.NONE);
				col.setText(GenericEditorMessage._VALUE);
				col.setWidth(200);
				tables.get(i).pack();

				final TableViewer viewer = tableViewers.get(i);
				new TableColumnSorter(viewer, viewer.getTable().getColumn(1)){

					@Override
					protected int doCompare(Viewer viewer, Object e1, Object e2) {
						// setInput and the selection listener install an ObjectCellLabelProvider
						// wrapper, so the inner table provider is unwrapped here. If neither kind
						// is found, 0 is returned and rows keep their order.
						Object o = ((TableViewer) viewer).getLabelProvider();
						ITableLabelProvider lp = null;
						if (o instanceof ITableLabelProvider) {
							lp = (ITableLabelProvider)((TableViewer) viewer).getLabelProvider();
						} else if ( o instanceof ObjectCellLabelProvider) {
							lp = ((ObjectCellLabelProvider)o).getLabelProvider();
						}
						if (lp == null)
							return 0;
						String t1 = lp.getColumnText(e1,1);
						String t2 = lp.getColumnText(e2,1);
						return t1.compareTo(t2);

					};

				};

				viewer.setCellEditors(new CellEditor[]{
						null, 
						null,
						new PDPSwitchCellEditor(tables.get(1), "value"){
							@Override
							protected PDPAbstractControl getPDPControl(Composite parent, Object object, String property) {
								// The editor is chosen per row: an EReference gets a reference
								// picker, an enum-typed attribute gets a combo of its literal
								// names in declared order, a String-typed attribute gets a
								// StringPicker, and anything else gets plain text.
								if(object instanceof EReference){
									ReferenceSelectionPicker c = new ReferenceSelectionPicker(parent, getStyle(), editor, (EReference)object);
									c.setEditable(true, false);
									return c;
								} else if (object instanceof EAttribute) {
									if (((EAttribute)object).getEType() instanceof EEnum) {
										List<String> values = new ArrayList<String>();
										SelectEnumComboBox c = new SelectEnumComboBox(parent, getStyle());
										EList<EEnumLiteral> tmp = ((EEnum)((EAttribute)object).getEType()).getELiterals();; 
										for (EEnumLiteral o : tmp) {
											values.add(o.getName());
										}
										// Arrays.copyOf with String[].class turns the Object[]
										// from toArray into the String[] that setItems takes.
										c.setItems(Arrays.copyOf(values.toArray(), values.toArray().length, String[].class));
										return c;
									}
									else if (((EAttribute)object).getEType().getInstanceClassName().equals("java.lang.String")) {
										StringPicker c = new StringPicker(parent, getStyle(), 0);
										c.setEditable(true, true);
										return c;
									}
								}
								return new PDPText(parent, getStyle());
							}
						}
				});

				// Until an instance is picked, both the modifier and the label provider work on
				// the editor's radical object.
				viewer.setCellModifier(new DefaultCellModifier(viewer, editor, editor.getEditorData().getRadicalObject() ));

				ITableLabelProvider labelProvider = new ObjectPropertyLabelProvider(editor, editor.getEditorData().getRadicalObject());
				viewer.setLabelProvider(new ObjectCellLabelProvider(labelProvider));
				// Enables the tooltips that the wrapped label provider may supply for cells.
				ColumnViewerToolTipSupport.enableFor(viewer);

				new PDPCellEditorHandler((PropertyTableViewer) viewer, new String[]{"","","value"}, true, false, false, false);
				viewer.setContentProvider(new ArrayContentProvider());

				// Window number 2 selects the attribute variant of the context menu.
				createContextMenuFor(viewer,2);
			}
		}
	}

	/**
	 * Turns a selection in the first table into the next step of the navigation chain that the
	 * data set keeps.
	 */
	private class FirstWindowListener implements ISelectionChangedListener {

		public void selectionChanged(SelectionChangedEvent event) {
			// An empty selection, as when the table is cleared, leaves the chain and the property
			// table untouched.
			if (event.getSelection().isEmpty())
				return;
			Object objSelected = ((IStructuredSelection) event.getSelection()).getFirstElement();
			if (objSelected instanceof EObject) {
				currentObjectSelected = (Entity) objSelected;
				// New entries go one slot after the position of the last selected reference.
				int absPosition = metaModelViewPart.getDataSet().getLastSelectedReferencePosition();
				List<EStructuralFeature> eStructuralFeatures = new ArrayList<EStructuralFeature>();
				// A RadicalEntity collects no features, so the chain does not expand past it;
				// double-clicking it opens its own editor instead.
				if (!(objSelected instanceof RadicalEntity)) {
					// Collect the references and attributes of the selected entity, sorted by name
					eStructuralFeatures.addAll(EntityModelWrapper.getSimpleEntityReferences(editor.getEditorData().getRadicalObject(), currentObjectSelected,editor.getFacetIsChecked()));
					eStructuralFeatures.addAll(EntityModelWrapper.getMultipleReferences(editor.getEditorData().getRadicalObject(), currentObjectSelected,editor.getFacetIsChecked()));
					eStructuralFeatures.addAll(EntityModelWrapper.getMultipleAllAttributes(editor.getEditorData().getRadicalObject(), currentObjectSelected,editor.getFacetIsChecked()));
					Collections.sort(eStructuralFeatures, new Comparator<EStructuralFeature>(){

						@Override
						public int compare(EStructuralFeature o1, EStructuralFeature o2) {

							return o1.getName().compareTo(o2.getName());
						}
					});

					// A feature list is recorded only when there is at least one feature; the
					// instance itself is recorded either way.
					if ( ! eStructuralFeatures.isEmpty())
						metaModelViewPart.getDataSet().addEReferenceList(absPosition+1, eStructuralFeatures);
				}
				metaModelViewPart.getDataSet().addSelectedEInstance(absPosition+1, currentObjectSelected);

				// For example, with selected window position 1, finding features shows window 2,
				// while finding none stays at 1.
				int newPosition = eStructuralFeatures.isEmpty()?metaModelViewPart.getDataSet().getSelectedWindowPosition():metaModelViewPart.getDataSet().getSelectedWindowPosition()+1;
				metaModelViewPart.getController().showModel(newPosition, metaModelViewPart.getDataSet(), metaModelViewPart);

				// Updating the ObjectCellModifier of the first view part
				TableViewer viewer = tableViewers.get(0);
				// The modifier is rebuilt with the instance held by the element before the last
				// one in the data set, and with the data set's current size.
				viewer.setCellModifier(new ObjectCellModifier(viewer, editor, metaModelViewPart.getDataSet().getLastElement().getPrevious().getSelectedInstance(), metaModelViewPart.getDataSet(), metaModelViewPart.getDataSet().getSize()));

				// Updating the second view part
				viewer = tableViewers.get(1);
				// ArrayContentProvider yields no elements for an input that is neither an array
				// nor a collection, so this empties the table before its providers are swapped.
				viewer.setInput(new Object() {
					// Nothing here
				});

				ITableLabelProvider labelProvider = new ObjectPropertyLabelProvider(editor, currentObjectSelected);
				viewer.setCellModifier(new ObjectPropertyCellModifier(viewer,editor, currentObjectSelected));
				viewer.setLabelProvider(new ObjectCellLabelProvider(labelProvider));

				// This part's own controller is then asked to show the window one past the data
				// set's selected position.
				getController().showModel( metaModelViewPart.getDataSet().getSelectedWindowPosition()+1, metaModelViewPart.getDataSet(), ModelViewPart.this);
			}
		}
	}

	private FirstWindowListener firstWindowListener;

	/**
	 * Resets the windows from index 0; the cast relies on Config having created this controller
	 * type.
	 */
	public void clearAll() {
		((ModelViewPartWindowController) windowsController).resetWindowsContext(0, this);
	}

	/**
	 * Re-reads the selected feature and instance from the companion part and refills through the
	 * matching setInput. A feature that is neither a reference nor an attribute changes nothing.
	 */
	public void refresh() {

		EStructuralFeature eStructuralFeature = metaModelViewPart.getCurrentEStructuralFeatureSelected();
		Entity previousInstance = metaModelViewPart.getCurrentObjectSelected();

		if (eStructuralFeature instanceof EReference) {
			setInput(previousInstance, (EReference) eStructuralFeature);
		} else if (eStructuralFeature instanceof EAttribute) {
			setInput(previousInstance, (EAttribute) eStructuralFeature);
		}

	}

	public void dispose() {
		// The listener is removed while tableViewers still exists. After dispose, every method
		// that reads the viewers or the companion part fails.
		tableViewers.get(0).removeSelectionChangedListener(firstWindowListener);
		tables = null;
		tableViewers = null;
		windowsController = null;
		if (section != null) {
			section.dispose();
		}
		if (client != null) {
			client.dispose();
		}
		metaModelViewPart = null;
		currentObjectSelected=null;
	}


	/**
	 * Create the context menu
	 * @param viewer the table
	 */
	protected void createContextMenuFor(final TableViewer viewer, final int windowNumber) {
		// Because the menu is emptied each time it is shown, the actions are looked up and
		// configured again with the current data set on every opening.
		MenuManager contextMenu = new MenuManager("#PopUp");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager manager) {
				// A read-only editor shows an empty menu.
				if (editor.getEditorData().isEditable()==false) return;

				IGEAction addAction = null;
				// The property table gets NEW_ATT and DELETE; the instance table gets NEW_REF,
				// REFRESH and a new RemoveReferenceAction each time.
				if (windowNumber==2){
					addAction = editor.getAction("NEW_ATT");
				}else{
					addAction = editor.getAction("NEW_REF");
				}

				// Each action is configured with the shared data set and this part before it is
				// added.
				addAction.config(metaModelViewPart.getDataSet(),ModelViewPart.this);
				manager.add(addAction);

				manager.add( new Separator());

				if (windowNumber==1){
					IGEAction refreshAction = editor.getAction("REFRESH");
					refreshAction.config(metaModelViewPart.getDataSet(), ModelViewPart.this);
					manager.add(refreshAction);
				}
				manager.add( new Separator());

				IGEAction undoAction = editor.getAction("UNDO");
				undoAction.config(metaModelViewPart.getDataSet(), ModelViewPart.this);
				manager.add(undoAction);

				IGEAction redoAction = editor.getAction("REDO");
				redoAction.config(metaModelViewPart.getDataSet(), ModelViewPart.this);
				manager.add(redoAction);


				manager.add( new Separator());

				IGEAction delAction = null;
				if (windowNumber==2){
					delAction = editor.getAction("DELETE");
				}else{
					delAction = new RemoveReferenceAction(editor);
				}
				delAction.config(metaModelViewPart.getDataSet(), ModelViewPart.this);
				manager.add(delAction);

				IGEAction saveAction = editor.getAction("SAVE");
				saveAction.config(metaModelViewPart.getDataSet(), ModelViewPart.this);
				manager.add(saveAction);

			}
		});

		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Drag and drop uses the local transfer type, and drops go through the editor's editing
		// domain, which runs them as commands on its command stack.
		int dndOperations = DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_LINK;
		Transfer[] transfers = new Transfer[] {LocalTransfer.getInstance()};
		viewer.addDragSupport(dndOperations, transfers, new ViewerDragAdapter(viewer));
		viewer.addDropSupport(dndOperations, transfers, new EditingDomainViewerDropAdapter(editor.getEditingDomain(), viewer));
	}

	/**
	 * Creates the controller that clearAll casts to ModelViewPartWindowController.
	 */
	@Override
	protected void Config() {
		windowsController = new ModelViewPartWindowController();
	}

	private final int LEFT=1;
	private final int RIGHT=2;

}
