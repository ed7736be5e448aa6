/*
 * Wizard page where the user picks which description line lists of the wizard's radical object to
 * export and the folder to write them to. createControl builds a checkbox table and a destination
 * field and restores the last destination from the inherited preferences. It then fills the table
 * with EReferences chosen by the radical object's type and checks them all. Each user toggle,
 * All/None press or edit of the destination re-runs isPageComplete, which needs at least one
 * checked row and a non-empty destination. updatePreferences writes the destination back for the
 * next time the page opens.
 */
package com.ibm.pdp.pac.description.wizard.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pac.description.wizard.PacDescriptionWizardLabel;
import com.ibm.pdp.pac.description.wizard.PacExportDescriptionWizard;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page to select the descriptions to export and the destination folder.
 */
public class PacExportDescriptionWizardPage extends PTWizardPage {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

	/**
	 * Preference key for the last destination folder; createControl reads it and updatePreferences
	 * writes it.
	 */
	private static final String _PREF_EXPORT_DESCRIPTION_DESTINATION = "_PREF_EXPORT_DESCRIPTION_DESTINATION";

	/**
	 * Labels the description references, relative to the class of the radical object.
	 */
	private class PacExportDescriptionLabelProvider extends LabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getText(Object object) {
			// "?" is only a fallback; every element this page puts into the table is an
			// EReference, including the LAL pseudo reference.
			String label = "?";
			if (object instanceof EReference) {
				EReference eReference = (EReference) object;
				String referenceName = eReference.getName();
				// The owner class name is passed so the label factory can word the same reference
				// name differently for each kind of radical object, for example GC lines of a
				// program versus GC lines of a report.
				String ownerClass = _exportDescriptionWizard.getRadicalObject().eClass().getName();
				label = PTLabelFactory.getReferenceLabel(referenceName, ownerClass, null, true);
			}
			return label;
		}
	}

	/**
	 * Pseudo reference standing for the LAL description of a data aggregate; only its name is meaningful.
	 */
	public static final EReference PacDataAggregate_LAL = new EReference() {

		// Every member except getName is a no-op or returns null, false or 0, so eClass, getEType
		// and getEContainingClass all give null; nothing that handles table entries may rely on
		// this object's metadata, only on its name or on its identity as this public constant.
		public void eSetDeliver(boolean deliver) {
		}

		public void eNotify(Notification notification) {
		}

		public boolean eDeliver() {
			return false;
		}

		public EList<Adapter> eAdapters() {
			return null;
		}

		public void eUnset(EStructuralFeature feature) {
		}

		public void eSet(EStructuralFeature feature, Object newValue) {
		}

		public Resource eResource() {
			return null;
		}

		public boolean eIsSet(EStructuralFeature feature) {
			return false;
		}

		public boolean eIsProxy() {
			return false;
		}

		public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException {
			return null;
		}

		public Object eGet(EStructuralFeature feature, boolean resolve) {
			return null;
		}

		public Object eGet(EStructuralFeature feature) {
			return null;
		}

		public EList<EObject> eCrossReferences() {
			return null;
		}

		public EList<EObject> eContents() {
			return null;
		}

		@Override
		public EReference eContainmentFeature() {
			return null;
		}

		public EStructuralFeature eContainingFeature() {
			return null;
		}

		public EObject eContainer() {
			return null;
		}

		public EClass eClass() {
			return null;
		}

		public TreeIterator<EObject> eAllContents() {
			return null;
		}

		public EList<EAnnotation> getEAnnotations() {
			return null;
		}

		public EAnnotation getEAnnotation(String source) {
			return null;
		}

		public void setName(String value) {
		}

		@Override
		public String getName() {
			// The name is already a translated display string taken from the label bundle; the
			// label provider still passes it through PTLabelFactory together with the radical
			// object's class name.
			return PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._LALPACDAG);
		}

		public void setUpperBound(int value) {
		}

		public void setUnique(boolean isUnique) {
		}

		public void setOrdered(boolean isOrdered) {
		}

		public void setLowerBound(int value) {
		}

		public void setEType(EClassifier value) {
		}

		public void setEGenericType(EGenericType value) {
		}

		public boolean isUnique() {
			return false;
		}

		public boolean isRequired() {
			return false;
		}

		public boolean isOrdered() {
			return false;
		}

		public boolean isMany() {
			return false;
		}

		public int getUpperBound() {
			return 0;
		}

		public int getLowerBound() {
			return 0;
		}

		public EClassifier getEType() {
			return null;
		}

		public EGenericType getEGenericType() {
			return null;
		}

		public void setVolatile(boolean isVolatile) {
		}

		public void setUnsettable(boolean isUnsettable) {
		}

		public void setTransient(boolean isTransient) {
		}

		public void setDerived(boolean isDerived) {
		}

		public void setDefaultValueLiteral(String defaultValue) {
		}

		public void setDefaultValue(Object value) {
		}

		public void setChangeable(boolean isChangeable) {
		}

		public boolean isVolatile() {
			return false;
		}

		public boolean isUnsettable() {
			return false;
		}

		public boolean isTransient() {
			return false;
		}

		public boolean isDerived() {
			return false;
		}

		public boolean isChangeable() {
			return false;
		}

		public int getFeatureID() {
			return 0;
		}

		public EClass getEContainingClass() {
			return null;
		}
		
		public String getDefaultValueLiteral() {
			return null;
		}
		 
		public Object getDefaultValue() {
			return null;
		}

		public Class<?> getContainerClass() {
			return null;
		}

		public void setResolveProxies(boolean newResolveProxies) {
		}

		@Override
		public void setEOpposite(EReference value) {
		}

		@Override
		public void setContainment(boolean isContainment) {
		}

		@Override
		public boolean isResolveProxies() {
			return false;
		}

		@Override
		public boolean isContainment() {
			return false;
		}

		@Override
		public boolean isContainer() {
			return false;
		}

		@Override
		public EClass getEReferenceType() {
			return null;
		}

		@Override
		public EReference getEOpposite() {
			return null;
		}

		@Override
		public EList<EAttribute> getEKeys() {
			return null;
		}
	};


	/**
	 * Description selection table
	 */
    public CheckboxTableViewer _cbtvDescriptions;
	
	
	/**
	 * Output destination folder
	 */
	public Text _txtDestination;
	
	/**
	 * Destination folder label
	 */
	public Label _lblDestination;
	
	/**
	 * The button to select all descriptions
	 */
	private Button _pbAll;
	
	/**
	 * The button to unselect all descriptions
	 */
	private Button _pbNone;
	
	/**
	 * The button to browse folder
	 */
	private Button _pbBrowse;
	
	/**
	 * Owning wizard; its radical object decides which descriptions the table offers and supplies
	 * the class name used in every row label.
	 */
	private PacExportDescriptionWizard _exportDescriptionWizard;


	/**
	 * Constructor. 
	 *
	 * @param exportDescriptionWizard
	 * @param pageName
	 */
	public PacExportDescriptionWizardPage(PacExportDescriptionWizard exportDescriptionWizard, String pageName) {
		super(pageName);
		setTitle(PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_PAGE_TITLE));
        setDescription(PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_PAGE_DESC));
        // The wizard must be stored here, before createControl runs, because both the table
        // contents and the label provider read its radical object.
        _exportDescriptionWizard = exportDescriptionWizard;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#getContextId()
	 */
	@Override
	protected String getContextId() {
		// Context help identifier handed to the base page for this page's help topic.
		return "com.ibm.pdp.doc.cshelp.export_pgm"; //$NON-NLS-1$
	}

	/**
	 * Creates the wizard page's control 
	 * @param parent The parent composite
	 */
	public void createControl(Composite parent) {
		Composite rootComposite = PTWidgetTool.createComposite(parent, 1, false);

		setHelp(rootComposite);

		// The description group must exist before the destination text is set at the next step,
		// because setText fires the modify listener, which calls isPageComplete, and that method
		// reads _cbtvDescriptions.
		createDescriptionGroup(rootComposite);

		createDestinationGroup(rootComposite);
		// An empty default is used when no destination was ever stored. At this point the table
		// has no input yet, so the listener's isPageComplete call returns false at the
		// checked-rows test without setting an error.
		_txtDestination.setText(_prefs.get(_PREF_EXPORT_DESCRIPTION_DESTINATION, ""));

		// The page opens with no error or info message, even when the restored destination is
		// empty.
		setErrorMessage(null);
		setMessage(null);

		// The type tests run in order and the first match wins, so an object that is an instance
		// of several tested types gets only the first matching list. For example a DataAggregate
		// gets components, the LAL pseudo reference and GC lines, in that order. An object
		// matching no branch leaves the list empty; the table then has no rows, nothing can be
		// checked, and the page never completes.
		List<EReference> eReferences = new ArrayList<EReference>();
		if (_exportDescriptionWizard.getRadicalObject() instanceof PacProgram) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacProgram_CDLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacProgram_CPLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacMacro) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof DataAggregate) {
			eReferences.add(KernelPackage.eINSTANCE.getDataAggregateDescription_Components());
			eReferences.add(PacDataAggregate_LAL);
			eReferences.add(PacbasePackage.eINSTANCE.getPacDataAggregate_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof DataUnit) {
			eReferences.add(KernelPackage.eINSTANCE.getDataUnit_Components());
			eReferences.add(PacbasePackage.eINSTANCE.getPacDataUnit_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof DataElement) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacDataElement_DLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacDataElement_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacReport) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacReport_DLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacReport_CELines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacReport_LLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacReport_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacScreen) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacScreen_CELines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_CPLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacServer) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CPLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CSLines());
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacDialogServer) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacText) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacText_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacVolume) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacVolume_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacLibrary) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacLibrary_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacInputAid) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacInputAid_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacFolder) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacFolderView) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacDialogFolderView) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacDialogFolder) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacDialog) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacBlockBase) {
			// For a block base the offered lists depend on its block type: relational adds DR
			// lines, Codasyl adds DC lines, and hierarchical or Socrate adds DH lines. The three
			// tests are separate ifs, so a type satisfying more than one gets each matching list,
			// and GC lines are always appended last.
			PacBlockBase dbb = (PacBlockBase) _exportDescriptionWizard.getRadicalObject();
			if (PacTransformationBlockBaseType.isRelationalBlockBaseType(dbb.getBlockType()))
				eReferences.add(PacbasePackage.eINSTANCE.getPacBlockBase_DRLines());

			if (PacTransformationBlockBaseType.isCodasylBlockBaseType(dbb.getBlockType()))
				eReferences.add(PacbasePackage.eINSTANCE.getPacBlockBase_DCLines());

			if (PacTransformationBlockBaseType.isHierarchicalBlockBaseType(dbb.getBlockType()) || 
					PacTransformationBlockBaseType.isSocrateBlockBaseType(dbb.getBlockType())
				) {
				eReferences.add(PacbasePackage.eINSTANCE.getPacBlockBase_DHLines());
			}
			eReferences.add(PacbasePackage.eINSTANCE.getPacBlockBase_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacCommunicationMonitor) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacDialogCommunicationMonitor) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacCopybook) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacCopybook_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacErrorLabel) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacErrorLabel_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacCopybook) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacCopybook_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof PacErrorLabel) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacErrorLabel_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof MetaEntity) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacMetaEntity_GCLines());
		} else if (_exportDescriptionWizard.getRadicalObject() instanceof UserEntity) {
			eReferences.add(PacbasePackage.eINSTANCE.getPacUserEntity_GCLines());
		} 

		// ArrayContentProvider shows one row per reference in list order. Every row starts
		// checked, so with a non-empty list and a restored destination the page is already
		// complete on the first user action.
		_cbtvDescriptions.setInput(eReferences);
		_cbtvDescriptions.setAllChecked(true);

		// The root composite becomes the page's control for the wizard framework.
		setControl(rootComposite);
	}

	/**
	 * Creates the description selection group
	 */
	private void createDescriptionGroup(Composite rootComposite) {
		String header = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._DESCRIPTION);
		Group group = PTWidgetTool.createGroup(rootComposite, 2, header);
		
		// The cast relies on PTWidgetTool giving the group GridData. Grabbing excess vertical
		// space lets the group, and the table pane below, stretch when the wizard is resized.
		GridData gridData = (GridData) group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;

		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gridData = (GridData) tablePane.getLayoutData();
		gridData.grabExcessVerticalSpace = true;

		// newCheckList creates a table with one checkbox per row, so the checked elements are
		// exactly the references chosen for export.
		_cbtvDescriptions = CheckboxTableViewer.newCheckList(tablePane, SWT.BORDER | SWT.TOP);  
		_cbtvDescriptions.setContentProvider(new ArrayContentProvider());
		_cbtvDescriptions.setLabelProvider(new PacExportDescriptionLabelProvider());
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The hints set a starting size of about 300 by 160 pixels. The horizontal span of 2 makes
		// the table fill both columns of its two-column pane.
		gridData.widthHint = 300;
		gridData.heightHint = 160;
		gridData.horizontalSpan = 2;
		_cbtvDescriptions.getControl().setLayoutData(gridData);

		// Runs after each toggle of a checkbox, so unchecking the last row disables Finish
		// straight away.
		_cbtvDescriptions.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent e) {
				setPageComplete(isPageComplete());
			}
		});

		// The button pane takes the group's second column and stays at the top beside the table,
		// not centred vertically.
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		String pbLabel = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checking rows programmatically does not fire the check-state listener, so
				// completeness is recomputed here by hand.
				_cbtvDescriptions.setAllChecked(true);
				setPageComplete(isPageComplete());
			}
		});

		pbLabel = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// With every row unchecked isPageComplete returns false, whatever the destination
				// holds.
				_cbtvDescriptions.setAllChecked(false);
				setPageComplete(isPageComplete());
			}
		});
	}

	/**
	 * Creates the destination folder group
	 */
	private void createDestinationGroup(Composite rootComposite) {
		String header = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._DESTINATION_FOLDER);
		Group group = PTWidgetTool.createGroup(rootComposite, 2, header);
	
		String header2 = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._DESCRIPTION_DESTINATION_FOLDER);
		// The group has two columns: this label and an empty filler take the first row, then the
		// text field and the Browse button share the second.
		_lblDestination = PTWidgetTool.createLabel(group, header2);
		
		PTWidgetTool.createLabel(group, ""); //$NON-NLS-1$
		_txtDestination = PTWidgetTool.createTextField(group, false, false);
		// Fires on each keystroke and also on programmatic setText, both from the preference
		// restore in createControl and from the Browse dialog, so every change to the destination
		// re-validates the page.
		_txtDestination.addModifyListener(new ModifyListener() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			@Override
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});

		String pbLabel = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._BROWSE);
		_pbBrowse = PTWidgetTool.createPushButton(group, pbLabel, true);
		_pbBrowse.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog is modal to the wizard shell and blocks until the user picks a folder
				// or cancels.
				DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.PRIMARY_MODAL | SWT.OPEN);
				String folderName = dialog.open();
				// open returns null on cancel. In that case, or for an empty path, the current
				// destination is left unchanged; otherwise setText triggers the modify listener,
				// which re-validates.
				if (folderName != null && folderName.length() > 0) {
					_txtDestination.setText(folderName);
				}
			}
		});
	}

	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#isPageComplete()
	 */
	@Override
	public boolean isPageComplete() {

		String message = "";
				
		// Returns false before the destination test, so no error message is set or cleared on this
		// path and any earlier error stays on screen.
		if (_cbtvDescriptions.getCheckedElements().length == 0) {
			return false;
		}
		
  	    // mandatory destination folder name
		String destination = _txtDestination.getText();
		// Only emptiness is tested: the folder need not exist, and a value made only of spaces
		// counts as filled. The message text comes from the publishing wizard's labels.
		if (destination == null || destination.length() == 0) 
			message = PacPublishWizardLabel.getString(PacPublishWizardLabel._NO_OUTPUT_FOLDER);
		else
			message = "";

		// Example: one checked row and an empty destination sets the no-output-folder error and
		// returns false; typing any character then clears the error and returns true.
		if (message.length() > 0) {
			setErrorMessage(message);
			return false;
		} 
		else {
			setErrorMessage(null);
			return true;
		}
	}
	
	/**
	 * Stores the destination folder in the preferences
	 */
	public void updatePreferences() {
		// Stores the text exactly as shown, even if empty, so the next createControl restores that
		// same value.
		_prefs.put(_PREF_EXPORT_DESCRIPTION_DESTINATION, _txtDestination.getText());
		
	}

	/**
	 * The null test covers calls made before createControl has built the table; refresh re-reads
	 * the labels of the current rows without changing which rows are checked.
	 */
	public void refresh() {
		if (_cbtvDescriptions != null) 
			_cbtvDescriptions.refresh();
	}
}
