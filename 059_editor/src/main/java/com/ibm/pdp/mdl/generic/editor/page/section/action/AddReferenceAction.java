/*
 * Sets or adds a value for the EMF reference selected in the model view, after the user picks that
 * value in a dialog. run reads the owner and feature again and collects each concrete registered
 * class matching the reference type. For radical entity types it then opens a type dialog over
 * workspace resources; otherwise it opens a dialog over fresh instances of the matching classes. A
 * single reference gets the chosen object directly, and a containment list gets a copy of itself
 * with the object appended. The left table is then reloaded and selects the new object, the right
 * table is cleared, and the dirty state is updated; config must run first and sets the Add or Set
 * label and the enablement.
 */
package com.ibm.pdp.mdl.generic.editor.page.section.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.view.action.PTSaveAction;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;
import com.ibm.pdp.mdl.generic.editor.ui.SelectSubclassesDialog;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * Add reference action
 * 
 */
public class AddReferenceAction
		extends Action
		implements IGEAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** Action id */
	public final static String _ID = PTSaveAction.class.getName() + "_ID";

	/** Editor */
	private GenericDesignFormEditor editor;
	/** Owner entity */
	private EObject owner;
	/** Feature */
	private EStructuralFeature feature;
	/** Instances list */
	private TableViewer viewerLeft;
	/** Attributes list */
	private TableViewer viewerRight;
	/** Meta model data set */
	private MetaModelDataListWrapper dataSet;

	/** New instance */
	private EObject newInstance;
	/** EObject selected */
	private EObject eObjectSelected;
	/** List to feed */
	private Collection<EObject> newList;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the editor
	 */
	public AddReferenceAction(GenericDesignFormEditor editor) {
		this.editor = editor;

		// The text is still empty at this point; config sets Add or Set from the feature's
		// multiplicity and copies it to the tooltip again.
		setToolTipText(getText());
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// Reset earlier results so that a cancelled dialog leaves newInstance null and the run
		// ends at the null check below.
		newInstance = null;
		newList = null;
		update();

		// Map each matching concrete class to its factory; the subclass dialog below is built from
		// these.
		Map<EClass, EFactory> subClasses = getEMFSubclasses((EClass) feature.getEType());

		// Radical entity references are filled with existing workspace resources chosen by type
		// rather than with newly created objects.
		if (feature.getEType() instanceof EClass && EntityModelWrapper.isRadicalEntityType((EClass) feature.getEType())) {
			List<EObject> instances = new ArrayList<EObject>();
			Iterator<Entry<EClass, EFactory>> it = subClasses.entrySet().iterator();

			while (it.hasNext()) {
				Entry<EClass, EFactory> entry = it.next();
				instances.add(entry.getValue().create(entry.getKey()));
			}

			// Allowed types come from the editor element's facet and the reference itself.
			List<String> selectableTypes = EntityModelWrapper.getRadicalEntityExtensions(
					editor.getEditorData().getElement().getFacet(), (EReference)feature);

			Set<IPTElement> excludes1 = new HashSet<IPTElement>();					

			String title = KernelDialogLabel._SELECT + " ";
			title += feature.getName();

			SelectTypeDialog dialogs = new SelectTypeDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), title, editor.getEditorData().getPaths(), selectableTypes,
															null, excludes1, editor.getEditorData().getElement().getFacet(), false, selectableTypes.size() == 1, false);

			int ret = dialogs.open();

			// Cancelling returns before anything in the model has changed.
			if (ret != Dialog.OK) {
				return;
			}

			List<?> elements = dialogs.getSelection();

			for (int i = 0; i < elements.size(); i++) {
				PTElement element = (PTElement) elements.get(i);
				Document metaDocument = element.getDocument();

				RadicalEntity radicalEntity = null;
				
				// A non-empty meta type is passed to the resource lookup; otherwise the overload
				// without it is used.
				if (metaDocument.getMetaType() != null && metaDocument.getMetaType().length() != 0) {
					radicalEntity = PTModelService.getResource(metaDocument.getProject(),
							metaDocument.getPackage(), metaDocument.getName(), metaDocument.getMetaType(),							metaDocument.getType());
				} else {
					 radicalEntity = PTModelService.getResource(metaDocument.getProject(),
							metaDocument.getPackage(), metaDocument.getName(), metaDocument.getType());
				}

				// Each resolved element overwrites newInstance, so when several are selected the
				// last one that resolves is used; an element that does not resolve only produces a
				// warning.
				if (radicalEntity != null) {
					newInstance = radicalEntity;
					
				} else {
					PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
				}
			}
		} else {
			// One fresh instance of each matching class is created through its factory, and the
			// instance the user picks becomes the new value itself.
			List<EObject> instances = new ArrayList<EObject>();
			Iterator<Entry<EClass, EFactory>> it = subClasses.entrySet().iterator();

			while (it.hasNext()) {
				Entry<EClass, EFactory> entry = it.next();
				instances.add(entry.getValue().create(entry.getKey()));
			}

			String title = GenericEditorMessage._SELECT + " ";
			title += feature.getName();

			SelectSubclassesDialog dialogs = new SelectSubclassesDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), instances, title,
					GenericEditorMessage._CHOOSE_ADVISE_1 + " " + feature.getEType().getName() + " " + GenericEditorMessage._CHOOSE_ADVISE_2);
			boolean ok = false;

			// The dialog reopens until an Entity is picked or the user cancels; an empty selection
			// also reopens it, and a non-Entity pick warns with its class name.
			while ((!ok) && (dialogs.open() == Window.OK)) {

				if (!dialogs.getSelection().isEmpty()) {

					eObjectSelected = (EObject) dialogs.getSelection().get(0);

					if (eObjectSelected instanceof Entity) {
						newInstance = eObjectSelected;
						ok = true;
					} else {
						PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR + " "	+ eObjectSelected.getClass().getSimpleName());
					}
				}
			}
		}

		// Nothing chosen, after a cancel or when no selected resource resolves, changes nothing.
		if (newInstance == null) {
			return;
		}
		// A single-valued reference receives the chosen object directly.
		if (!feature.isMany()) {
			try {				
				editor.getEmfEditorWrapper().setCommand(owner, feature, newInstance);
			} catch (Exception e) {
				PTMessageManager.handleError(e, true);
			}
		} else {
			Object value = owner.eGet(feature);

			// Only containment lists are handled: the current values are copied into a BasicEList,
			// the new object is appended, and the whole list is set. Any other kind of list value
			// warns and returns without a refresh.
			if (value instanceof EObjectContainmentEList) {
				newList = new BasicEList<EObject>((Collection<? extends EObject>)value);
				newList.add(newInstance);

				try {
					editor.getEmfEditorWrapper().setCommand(owner, feature, newList);
				} catch (Exception e) {
					PTMessageManager.handleError(e, true);
				}
			} else {
				PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
				return;
			}
		}

		// After the reload, the new object is selected in the left table so that the user sees the
		// added entry.
		refresh();
		
		if (newInstance != null) {
			viewerLeft.setSelection(new StructuredSelection(newInstance));
		}

		// The workspace dirty marker follows the command stack's save-needed state.
		boolean dirty = editor.getCommandStack().isSaveNeeded();
		IPath relativePath = editor.getEditorData().getPath();
		PTEditorService.dirty(relativePath, dirty);
	}

	/**
	 * {@inheritDoc}
	 */
	public void config(MetaModelDataListWrapper dataSet, ModelViewPart editPart) {
		this.dataSet = dataSet;
		this.viewerLeft = editPart.getTableViewers().get(0);
		this.viewerRight = editPart.getTableViewers().get(1);

		update();

		// Many-valued features get the Add label; single ones, and a null feature, get Set.
		if (feature != null && feature.isMany()) {
            setText( GenericEditorMessage._ADD);
		} else {
			setText( GenericEditorMessage._SET);
		}
		setToolTipText(getText());

		// Enabled for references that are many-valued or still unset; owner.eGet is evaluated only
		// when the feature is single-valued, because of short-circuiting.
		setEnabled(feature instanceof EReference
				&& (feature.isMany() || owner.eGet(feature) == null));
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		editor = null;
		owner = null;
		feature = null;
		viewerLeft = null;
		viewerRight = null;
		dataSet = null;
		newInstance = null;
		newList = null;
	}

	/**
	 * Update values for owner/feature
	 */
	private void update() {
		if (dataSet.getLastSelectedReferencePosition() != -1) {
			owner = dataSet.getNode(dataSet.getLastSelectedReferencePosition())
					.getSelectedInstance();
			feature = dataSet.getNode(dataSet.getLastSelectedReferencePosition())
					.getSelectedEReference();
		}
	}

	/**
	 * Refresh input
	 */
	private void refresh() {		
		// The left table lists the feature's current instances; the right table is emptied because
		// no instance is selected after the reload.
		viewerLeft.setInput(EntityModelWrapper.getInstances((Entity) owner, feature));
		viewerRight.setInput(new Object[0]);
	}

	/**
	 * Helper to get all the concrete EMF classes that are or extend an EMF class
	 * 
	 * @param eClassR
	 *            : father class
	 * @return the EMF classes found, each with its factory
	 */
	private Map<EClass, EFactory> getEMFSubclasses(EClass eClassR) {

		// Scans the global EPackage registry; registry values that are not loaded EPackage objects
		// are skipped.
		Map<EClass, EFactory> eFactories = new HashMap<EClass, EFactory>();
		Iterator<Object> it = EPackage.Registry.INSTANCE.values().iterator();

		while (it.hasNext()) {
			EPackage ePackage;
			Object o = it.next();

			if (o instanceof EPackage) {
				ePackage = (EPackage) o;
				ePackage.getESuperPackage();

				EList<EClassifier> list = ePackage.getEClassifiers();
				Iterator<EClassifier> it2 = list.iterator();

				while (it2.hasNext()) {
					EClassifier eClassifier = it2.next();

					// Matching is by class name, not identity: a concrete, named class qualifies
					// if its own name or any super type's name equals eClassR's name. For example,
					// a class Book whose super type is named Item matches an Item reference.
					if (eClassifier instanceof EClass) {
						EClass eClass = (EClass) eClassifier;

						if (eClass.getName() == null) {
							continue;
						}

						// Abstract classes cannot be instantiated by a factory, so they are never
						// offered.
						if (eClass.isAbstract()) {
							continue;
						}

						for (Iterator<EClass> iterator = eClass.getEAllSuperTypes().iterator(); iterator.hasNext();) {
							EClass eSuperClass = iterator.next();

							if (eSuperClass.getName() == null) {
								continue;
							}

							// With the facet filter on, a match also needs the class's package to
							// be enabled for the editor's radical object. The map is keyed by
							// class, so a class matched through several super types is stored
							// once.
							if (editor.getFacetIsChecked()) {
								if ((eSuperClass.getName()).equals(eClassR.getName())
										&& EntityModelWrapper.isFacetEnabled(editor.getEditorData().getRadicalObject(),eClass.getEPackage())) {
									eFactories.put(eClass, ePackage.getEFactoryInstance());
								}
							} else {
								if (eSuperClass.getName() != null && (eSuperClass.getName()).equals(eClassR.getName())) {
									eFactories.put(eClass, ePackage.getEFactoryInstance());
								}
							}
						}

						// The class itself also counts as a match, under the same facet rule.
						if (editor.getFacetIsChecked()) {
							if ((eClass.getName()).equals(eClassR.getName())
									&& EntityModelWrapper.isFacetEnabled(editor.getEditorData().getRadicalObject(),eClass.getEPackage())) {
								eFactories.put(eClass, ePackage.getEFactoryInstance());
							}
						} else {
							if (eClass.getName() != null && (eClass.getName()).equals(eClassR.getName())) {
								eFactories.put(eClass, ePackage.getEFactoryInstance());
							}
						}
					}
				}
			}
		}

		return eFactories;
	}

}
