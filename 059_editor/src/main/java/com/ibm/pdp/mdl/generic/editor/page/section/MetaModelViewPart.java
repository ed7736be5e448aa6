package com.ibm.pdp.mdl.generic.editor.page.section;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.detail.MetaObjectLabelProvider;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListElement;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.action.IGEAction;
import com.ibm.pdp.mdl.generic.editor.page.section.controller.MetaModelViewPartWindowController;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EAttributeImpl;
import org.eclipse.emf.ecore.impl.EReferenceImpl;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class is used to display the structural features (references and attributes) of an entity
 * in three navigable windows.
 * 
 */
public class MetaModelViewPart extends AbstractViewPart {

	// VARS
	public static final String copyright = "Example Confidential\r\n" //$NON-NLS-1$
			+ "OCO Source Materials\r\n" //$NON-NLS-1$
			+ "5725-H03\r\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, 2015\r\n" //$NON-NLS-1$
			+ "The source code for this program is not published or \r\n" //$NON-NLS-1$ 
			+ "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
			+ "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
	/**
	 * Each value is both the index of a table or viewer and the offset added to the first window
	 * position in the chain.
	 */
	public static final int FIRST_WINDOW = 0;
	public static final int SECOND_WINDOW = 1;
	public static final int THIRD_WINDOW = 2;
	public List<Button> buttons;

	/**
	 * This class is used to control/display a data structure.
	 */
	protected MetaModelDataListWrapper dataSet;
	/**
	 * This class contains the selection retrieved from the the three previous window. 
	 */
	protected ModelViewPart modelViewPart;
	/**
	 * Set by the window listeners and read by the context menu to choose the add action.
	 */
	private EStructuralFeature currentEStructuralFeatureSelected;
	private Entity currentObjectSelected;
	private FirstWindowClickListener firstWindowClickListener;
	private SecondWindowClickListener secondWindowClickListener;
	private ThirdWindowClickListener thirdWindowClickListener;

	// INIT
	/**
	 * Creates a new <code>MetaModelViewPart</code> instance.
	 * @param editor the generic design form editor
	 * @param section the section in which to add the controls
	 */
	public MetaModelViewPart(GenericDesignFormEditor editor, Section section) {
		super(editor, section);

	}

	/**
	 * Collects the buttons of the section's parent.
	 */
	public void configButtons() {
		buttons = getButton();
	}

	/**
	 * This method is used to return to the current EStructuralFeature selected.
	 * @return the current EStructuralFeature selected.
	 */
	public EStructuralFeature getCurrentEStructuralFeatureSelected() {
		return currentEStructuralFeatureSelected;
	}

	/**
	 * This method is used to retrieve the current Entity selected
	 * @return the current Entity object selected
	 */
	public Entity getCurrentObjectSelected() {
		return currentObjectSelected;
	}

	/**
	 * This method is used to associate a modelViewPart object to the current object. It receives the selection when the user
	 * selects a feature in a window.
	 * @param modelViewPart the modelViewPart object associated to this MetaModelViewPart object.
	 */
	public void setModelViewPart(ModelViewPart modelViewPart) {
		this.modelViewPart = modelViewPart;
	}

	/**
	 * This method is used to retrieve a data set from this current MetaModelViewPart object.
	 * @return the current dataSet object.
	 */
	public MetaModelDataListWrapper getDataSet() {
		return dataSet;
	}

	/**
	 * This method is used to initiate the controls of this view part.
	 */
	public void createMetaModelViewPart(FormToolkit toolkit) {

		CreateWindows(toolkit);

		createSubTitle(toolkit);

		// Starts from the radical object until a window selection replaces it. The context menu
		// and the listeners read this field.
		currentObjectSelected = editor.getEditorData().getRadicalObject();

		firstWindowClickListener = new FirstWindowClickListener();
		secondWindowClickListener = new SecondWindowClickListener();
		thirdWindowClickListener = new ThirdWindowClickListener();

		// Listeners are chosen by index. Window 0 gets the first listener, window 1 the second,
		// and every later index gets the third.
		for (int i = 0; i < maxWindows; i++) {
			final TableViewer tableViewer = tableViewers.get(i);

			TableColumn column = new TableColumn(tables.get(i), 0);
			column.setText(GenericEditorMessage._PROPERTY);
			column.setWidth(150);
			column.setResizable(true);

			column = new TableColumn(tables.get(i), 0);
			column.setText(GenericEditorMessage._CLASS);
			column.setWidth(140);
			column.setResizable(true);

			// The sorter reads the label provider when it compares, not when it is created, so
			// setting the provider below is still in time. Column 0 text is compared
			// case-sensitively and must not be null.
			new TableColumnSorter(tableViewer, tableViewer.getTable().getColumn(0)) {
				// This defines the code that will determine the sorting.
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2) {
					ITableLabelProvider lp = (ITableLabelProvider) tableViewer.getLabelProvider();
					String t1 = lp.getColumnText(e1, 0);
					String t2 = lp.getColumnText(e2, 0);
					return t1.compareTo(t2);
				}
			};

			tableViewer.setLabelProvider(new MetaObjectLabelProvider());
			tableViewer.setContentProvider(new ArrayContentProvider());
			if (i == FIRST_WINDOW) {
				tableViewer.addSelectionChangedListener(firstWindowClickListener);
			} else if (i == SECOND_WINDOW) {
				tableViewer.addSelectionChangedListener(secondWindowClickListener);
			} else {
				tableViewer.addSelectionChangedListener(thirdWindowClickListener);
			}

			createContextMenuFor(tableViewer);

		}

	}

	/**
	 * This method is used to init the section
	 * @param input_Entity the Entity object used to init this section.
	 */
	public void setPartInput(Entity input_Entity) {
		// Each call starts a new chain and drops any earlier navigation. The model view part must
		// have been set beforehand, because it is cleared below.
		dataSet = new MetaModelDataListWrapper();

		dataSet.setSelectedWindowPosition(FIRST_WINDOW);

		// we retrieve the different reference in the input Entity and we put them in a list to display them as a unique "object".
		List<EStructuralFeature> eStructuralFeatures = new ArrayList<EStructuralFeature>();

		eStructuralFeatures.addAll(EntityModelWrapper.getMultipleReferences(editor.getEditorData().getRadicalObject(), input_Entity,
				editor.getFacetIsChecked()));
		eStructuralFeatures.addAll(EntityModelWrapper.getSimpleEntityReferences(editor.getEditorData().getRadicalObject(), input_Entity,
				editor.getFacetIsChecked()));
		eStructuralFeatures.addAll(EntityModelWrapper.getMultipleAllAttributes(editor.getEditorData().getRadicalObject(), input_Entity,
				editor.getFacetIsChecked()));

		// Features are ordered by name, case-sensitively, across references and attributes
		// together. A feature with a null name would make the sort throw.
		Collections.sort(eStructuralFeatures, new Comparator<EStructuralFeature>() {
			public int compare(EStructuralFeature o1, EStructuralFeature o2) {
				return o1.getName().compareTo(o2.getName());
			}

		});

		dataSet.addEReferenceList(FIRST_WINDOW, eStructuralFeatures);

		windowsController.showModel(0, dataSet, this);

		modelViewPart.clearAll();

		// The input entity is recorded as the selected instance of node 0. The listeners read this
		// instance when the first window is clicked.
		dataSet.addSelectedEInstance(0, input_Entity);

	}

	/**
	 * This method is used to show to previous.
	 */
	public void showPrevious() {
		// Navigation is a no-op unless Config installed the meta-model window controller.
		if (this.windowsController instanceof MetaModelViewPartWindowController) {
			((MetaModelViewPartWindowController) this.windowsController).showPrevious(this.dataSet, this);
		}

	}

	/**
	 * This method is used to check if this section is configured in : all features/ only facet features. It is used to choose the correct
	 * parameter before the composition of the three tables
	 */

	public boolean getFacetIsChecked() {

		// True means only facet features are listed.
		return this.isOnlyFacetFeatures.getSelection();
	}

	/**
	 * This method is used to show to next.
	 */
	public void showNext() {
		if (this.windowsController instanceof MetaModelViewPartWindowController) {
			((MetaModelViewPartWindowController) this.windowsController).showNext(this.dataSet, this);
		}
	}

	/**
	 * Handles the selection in the first window; the second and third windows have their own listener.
	 */
	private class FirstWindowClickListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(SelectionChangedEvent event) {

			// Empty selections and selections raised while the controller's lockedByRefresh flag
			// is set are ignored. Without this check, repopulating the tables could start a new
			// navigation step.
			if (!event.getSelection().isEmpty() && !MetaModelViewPartWindowController.lockedByRefresh) {
				dataSet.setSelectedWindowPosition(FIRST_WINDOW);

				// we retrieve the current eStructuralFeature selected.
				currentEStructuralFeatureSelected = (EStructuralFeature) ((IStructuredSelection) event.getSelection())
						.getFirstElement();

				// A selection whose first element is null rebuilds the whole part from the
				// instance selected in the first node, which discards all navigation.
				if (currentEStructuralFeatureSelected == null) {
					PTMessageManager.handleWarning(GenericEditorMessage._OBJECT_NOT_EXIST);
					setPartInput(dataSet.getNode(FIRST_WINDOW).getSelectedInstance());
					return;
				}

				// we retrieve the object selected.
				currentObjectSelected = dataSet.getSelectedEInstance(dataSet.getFirstWindowPosition() + FIRST_WINDOW);
				if (currentObjectSelected == null) {
					PTMessageManager.handleWarning(GenericEditorMessage._OBJECT_NOT_EXIST);
					// The instance for this node is missing, so the last node is unlinked from its
					// predecessor and the view steps back one position. This expects the chain to
					// hold at least two nodes.
					MetaModelDataListElement tmp = dataSet.getLastElement().getPrevious();
					tmp.setNext(null);

					showPrevious();
					return;
				}
				// we erase the next window
				if (dataSet.getNode(dataSet.getFirstWindowPosition() + FIRST_WINDOW) != null) {
					dataSet.getNode(dataSet.getFirstWindowPosition() + FIRST_WINDOW).setNext(null);
				}
				// normally, selected EInstance can not be null
				dataSet.addSelectedEReference(dataSet.getFirstWindowPosition() + FIRST_WINDOW,
						(EStructuralFeature) ((IStructuredSelection) event.getSelection()).getFirstElement(),
						MetaModelViewPart.this);

				/*
				 * We set the input of the model view part with the correct type (EReference or EAttribute)
				 */
				try {
					// The checks are on the EMF implementation classes, not the interfaces. A
					// feature of any other class leaves the model view part's input unchanged,
					// although the chain and windows are still updated.
					if (currentEStructuralFeatureSelected instanceof EReferenceImpl) {

						modelViewPart.setInput(currentObjectSelected, (EReference) currentEStructuralFeatureSelected);
					} else if (currentEStructuralFeatureSelected instanceof EAttributeImpl) {

						modelViewPart.setInput(currentObjectSelected, (EAttribute) currentEStructuralFeatureSelected);
					}

				} catch (Exception e) {
					// If setting the input fails, the node appended above is unlinked, the cause
					// is logged, the user is warned and the view steps back. The refresh below
					// still runs.
					MetaModelDataListElement tmp = dataSet.getLastElement().getPrevious();
					tmp.setNext(null);
					PTMessageManager.logError(e);
					PTMessageManager.handleError(new Exception(GenericEditorMessage._OBJECT_NOT_EXIST), true);

					showPrevious();
				}

				windowsController.refresh(dataSet.getFirstWindowPosition(), dataSet, MetaModelViewPart.this);

			}
		}
	}

	private class SecondWindowClickListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(SelectionChangedEvent event) {

			if (!event.getSelection().isEmpty() && !MetaModelViewPartWindowController.lockedByRefresh) {
				dataSet.setSelectedWindowPosition(SECOND_WINDOW);

				// we retrieve the current eStructuralFeature selected.
				currentEStructuralFeatureSelected = (EStructuralFeature) ((IStructuredSelection) event.getSelection())
						.getFirstElement();

				if (currentEStructuralFeatureSelected == null) {
					PTMessageManager.handleWarning(GenericEditorMessage._OBJECT_NOT_EXIST);
					setPartInput(dataSet.getNode(FIRST_WINDOW).getSelectedInstance());
					return;
				}

				// we retrieve the object selected.
				currentObjectSelected = dataSet.getSelectedEInstance(dataSet.getFirstWindowPosition() + SECOND_WINDOW);
				if (currentObjectSelected == null) {
					PTMessageManager.handleWarning(GenericEditorMessage._OBJECT_NOT_EXIST);
					MetaModelDataListElement tmp = dataSet.getLastElement().getPrevious();
					tmp.setNext(null);

					showPrevious();
					return;
				}
				// we erase the next window
				if (dataSet.getNode(dataSet.getFirstWindowPosition() + SECOND_WINDOW) != null) {
					dataSet.getNode(dataSet.getFirstWindowPosition() + SECOND_WINDOW).setNext(null);
				}
				// normally, selected EInstance can not be null
				dataSet.addSelectedEReference(dataSet.getFirstWindowPosition() + SECOND_WINDOW,
						(EStructuralFeature) ((IStructuredSelection) event.getSelection()).getFirstElement(),
						MetaModelViewPart.this);

				/*
				 * We set the input of the model view part with the correct type (EReference or EAttribute)
				 */
				try {
					if (currentEStructuralFeatureSelected instanceof EReferenceImpl) {

						modelViewPart.setInput(currentObjectSelected, (EReference) currentEStructuralFeatureSelected);
					} else if (currentEStructuralFeatureSelected instanceof EAttributeImpl) {

						modelViewPart.setInput(currentObjectSelected, (EAttribute) currentEStructuralFeatureSelected);
					}

				} catch (Exception e) {
					MetaModelDataListElement tmp = dataSet.getLastElement().getPrevious();
					tmp.setNext(null);
					PTMessageManager.logError(e);
					PTMessageManager.handleError(new Exception(GenericEditorMessage._OBJECT_NOT_EXIST), true);

					showPrevious();
				}

				windowsController.refresh(dataSet.getFirstWindowPosition(), dataSet, MetaModelViewPart.this);

			}
		}

	}

	/**
	 * Same steps as the first-window listener with the THIRD_WINDOW offset, except that no refresh
	 * of the windows follows.
	 */
	private class ThirdWindowClickListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(SelectionChangedEvent event) {

			if (!event.getSelection().isEmpty() && !MetaModelViewPartWindowController.lockedByRefresh) {
				dataSet.setSelectedWindowPosition(THIRD_WINDOW);

				// we retrieve the current eStructuralFeature selected.
				currentEStructuralFeatureSelected = (EStructuralFeature) ((IStructuredSelection) event.getSelection())
						.getFirstElement();

				if (currentEStructuralFeatureSelected == null) {
					PTMessageManager.handleWarning(GenericEditorMessage._OBJECT_NOT_EXIST);
					setPartInput(dataSet.getNode(FIRST_WINDOW).getSelectedInstance());
					return;
				}

				// we retrieve the object selected.
				currentObjectSelected = dataSet.getSelectedEInstance(dataSet.getFirstWindowPosition() + THIRD_WINDOW);
				if (currentObjectSelected == null) {
					PTMessageManager.handleWarning(GenericEditorMessage._OBJECT_NOT_EXIST);
					MetaModelDataListElement tmp = dataSet.getLastElement().getPrevious();
					tmp.setNext(null);

					showPrevious();
					return;
				}
				// we erase the next window
				if (dataSet.getNode(dataSet.getFirstWindowPosition() + THIRD_WINDOW) != null) {
					dataSet.getNode(dataSet.getFirstWindowPosition() + THIRD_WINDOW).setNext(null);
				}
				// normally, selected EInstance can not be null
				dataSet.addSelectedEReference(dataSet.getFirstWindowPosition() + THIRD_WINDOW,
						(EStructuralFeature) ((IStructuredSelection) event.getSelection()).getFirstElement(),
						MetaModelViewPart.this);

				/*
				 * We set the input of the model view part with the correct type (EReference or EAttribute)
				 */
				try {
					if (currentEStructuralFeatureSelected instanceof EReferenceImpl) {

						modelViewPart.setInput(currentObjectSelected, (EReference) currentEStructuralFeatureSelected);
					} else if (currentEStructuralFeatureSelected instanceof EAttributeImpl) {

						modelViewPart.setInput(currentObjectSelected, (EAttribute) currentEStructuralFeatureSelected);
					}

				} catch (Exception e) {
					MetaModelDataListElement tmp = dataSet.getLastElement().getPrevious();
					tmp.setNext(null);
					PTMessageManager.logError(e);
					PTMessageManager.handleError(new Exception(GenericEditorMessage._OBJECT_NOT_EXIST), true);

					showPrevious();
				}

			}
		}

	}

	/**
	 * Creates the context menu and the drag and drop support of the given viewer.
	 */
	protected void createContextMenuFor(TableViewer viewer) {
		MenuManager contextMenu = new MenuManager("#PopUp"); //$NON-NLS-1$
		// The menu is emptied and rebuilt on every show, so the add action follows the feature
		// selected at that moment.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				// For a read-only editor the rebuilt menu stays empty.
				if (!editor.getEditorData().isEditable()) {
					return;
				}
				// Add contribution
				IGEAction addAction = null;
				// Only a multi-valued attribute gets NEW_ATT. Single attributes, references and a
				// null selection all get NEW_REF.
				if (currentEStructuralFeatureSelected instanceof EAttribute && currentEStructuralFeatureSelected.isMany()) {
					addAction = editor.getAction("NEW_ATT"); //$NON-NLS-1$
				} else
					addAction = editor.getAction("NEW_REF"); //$NON-NLS-1$
				addAction.config(dataSet, modelViewPart);
				manager.add(addAction);
				// separator
				manager.add(new Separator());
				// Undo
				IGEAction undoAction = editor.getAction("UNDO"); //$NON-NLS-1$
				undoAction.config(dataSet, modelViewPart);
				manager.add(undoAction);
				// Redo
				IGEAction redoAction = editor.getAction("REDO"); //$NON-NLS-1$
				redoAction.config(dataSet, modelViewPart);
				manager.add(redoAction);
				// separator
				manager.add(new Separator());
				// Save
				IGEAction saveAction = editor.getAction("SAVE"); //$NON-NLS-1$
				saveAction.config(dataSet, modelViewPart);
				manager.add(saveAction);
			}

		});

		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);

		// Drag and Drop support.
		int dndOperations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
		// LocalTransfer carries objects only within the running workbench, not to other
		// applications.
		Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
		viewer.addDragSupport(dndOperations, transfers, new ViewerDragAdapter(viewer));
		// Drops go through the editor's editing domain, so they run as commands on its command
		// stack.
		viewer.addDropSupport(dndOperations, transfers, new EditingDomainViewerDropAdapter(editor.getEditingDomain(), viewer));
	}

	// DISPOSE
	/**
	 * Disposes this section.
	 */
	public void dispose() {

		// dispose listeners
		tableViewers.get(FIRST_WINDOW).removeSelectionChangedListener(firstWindowClickListener);
		tableViewers.get(SECOND_WINDOW).removeSelectionChangedListener(secondWindowClickListener);
		tableViewers.get(THIRD_WINDOW).removeSelectionChangedListener(thirdWindowClickListener);
		// dispose controls
		section.dispose();
		client.dispose();
		// dispose model
		dataSet.dispose();
		// empty
		tables = null;
		// After dispose, every method that reaches the tables, viewers, data set or buttons fails,
		// so the part cannot be reused.
		tableViewers = null;
		windowsController = null;
		buttons = null;
		dataSet = null;
		modelViewPart = null;
		currentEStructuralFeatureSelected = null;
		currentObjectSelected = null;
	}

	/**
	 * Refreshes the tables of this section.
	 */
	public void refresh() {
		windowsController.refresh(dataSet.getFirstWindowPosition(), dataSet, this);

		// The button list is expected to hold Previous at index 0 and Next at index 1, so
		// configButtons must have run before refresh. The Previous label shows how many nodes lie
		// left of the first window.
		buttons.get(FIRST_WINDOW).setText(GenericEditorMessage._PREVIOUS + " (" + dataSet.getFirstWindowPosition() + ")"); //$NON-NLS-1$ //$NON-NLS-2$

		// Counts the nodes beyond the three visible windows. For example, size 7 with first window
		// position 2 gives 7 - 2 - 3 = 2. With three nodes or fewer it is 0, so the Next label
		// never shows a negative count from a short chain.
		int index = dataSet.getSize() > 3 ? dataSet.getSize() - dataSet.getFirstWindowPosition()
				- 3 : 0;
		buttons.get(SECOND_WINDOW).setText("(" + index + ") " + GenericEditorMessage._NEXT); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// PRIVATE	

	protected void Config() {
		// showPrevious and showNext act only with this controller type.
		windowsController = new MetaModelViewPartWindowController();
	}

	/**
	 * Takes every Button child of the section's parent, in child order. Index 0 and 1 are treated
	 * as Previous and Next elsewhere, so adding another button before them changes which labels
	 * are rewritten.
	 */
	private List<Button> getButton() {
		buttons = new ArrayList<Button>();

		for (Control control : section.getParent().getChildren()) {
			if (control instanceof Button) {
				buttons.add(((Button) control));
			}
		}
		return buttons;
	}

}
