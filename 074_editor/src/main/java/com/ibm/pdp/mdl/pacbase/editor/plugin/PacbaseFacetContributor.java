/*
 * Plugs the Pacbase model into the explorer as the "pacbase" facet. It supplies its EMF package
 * and factory, a cached set of predefined folders, content, label and adapter providers, and a
 * creation wizard for each entity kind. getNameStatus runs the kernel facet's name check first and
 * then adds per-type length and reserved-name rules. getProperty builds a short type label for an
 * entity, and for inherited screens and servers getParentEntity follows generation headers to the
 * entity that supplies the dialog. Providers and folders are built on first request and reused by
 * later calls on the same instance.
 */
package com.ibm.pdp.mdl.pacbase.editor.plugin;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.tool.PTStatus;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseContentProvider;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseLabelProvider;
import com.ibm.pdp.mdl.pacbase.label.eobject.PacbaseEObjectLabel;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.pacbase.wizard.PacBlockBaseWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacCommunicationMonitorWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacCopybookWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDataElementWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDataStructureWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDialogCommunicationMonitorWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDialogFolderViewWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDialogFolderWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDialogServerWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDialogWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacErrorLabelWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacFolderViewWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacFolderWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacInputAidWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacLibraryWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacMacroWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacProgramWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacReportWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacScreenWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacSegmentWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacServerWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacTextWizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Every type-keyed method compares the incoming string case-insensitively against the simple class
 * names of the model interfaces, so "pacscreen" and "PacScreen" select the same branch.
 */
public class PacbaseFacetContributor implements IPTFacetContributor {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved."; 

	/** Property separator */
	public static final char _PROPERTY_SEPARATOR = '/';

	/** MSP user values */
	public static final String _MSP_USER = "££USER"; //$NON-NLS-1$

	/** MSP 80EX values */
	public static final String _MSP_80EX = "££80EX"; //$NON-NLS-1$

	/**
	 * Built by the first getFolders call and returned by every later call, so the display names
	 * keep the locale that was the default at that first call.
	 */
	private Map<String, PTPredefinedFolder> _folders = null;
	/**
	 * Created by the first getContentProvider call and shared by every later caller.
	 */
	private ITreeContentProvider _contentProvider = null;
	/**
	 * Always a PacbaseLabelProvider once set; getImageDescriptor and getImage cast to that class,
	 * so another provider type here would make them fail.
	 */
	private PTFacetLabelProvider _labelProvider = null;
	/**
	 * Created by the first getAdapterFactory call and then reused.
	 */
	private AdapterFactory _adapterFactory = null;

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFacetName()
	 */
	public String getFacetName() {
		// Facet identifier under which the explorer registers this contributor; getNameStatus
		// looks up the "kernel" facet by the same kind of key.
		return "pacbase";
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEPackage()
	 */
	public EPackage getEPackage() {
		return PacbasePackage.eINSTANCE;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEFactory()
	 */
	public EFactory getEFactory() {
		return PacbaseFactory.eINSTANCE;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFolders()
	 */
	public Map<String, PTPredefinedFolder> getFolders() {

		// The map is built only once; later calls return the same instance, so callers that change
		// it change what every later caller sees.
		if (_folders == null) {

			_folders = new HashMap<>();
			// Display names are resolved once for the default locale at build time and are not
			// refreshed if the locale changes later.
			Locale locale = Locale.getDefault();

			/* Data elements */
			String displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataElement, locale);
			// Each folder holds a newly created prototype object of its entity type and is keyed
			// by the folder's own name, so two folders with the same name would leave only the
			// last one in the map; the map holds at most 22 entries.
			PTPredefinedFolder folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataElement(), displayName);
			_folders.put(folder.getName(), folder);

			/* Data aggregate */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregate, locale);
			// Aggregates, like data elements and units, come from the kernel factory, while the
			// Pacbase-specific kinds further down come from PacbaseFactory.
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataAggregate(), displayName);
			_folders.put(folder.getName(), folder);

			/* Data units */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataUnit, locale);
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataUnit(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacMacro */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Macro, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacMacro(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacProgram */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Program, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacProgram(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacReport */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacReport, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacReport(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacLibrary */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacLibrary, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacLibrary(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacBlockBase */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacBlockBase, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacBlockBase(), displayName);
			_folders.put(folder.getName(), folder);
			
			/* PacDialog */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Dialog, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacDialog(), displayName);
			_folders.put(folder.getName(), folder);
			
			/* PacScreen */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Screen, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacScreen(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacText */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacText, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacText(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacDialogServer */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DialogServer, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacDialogServer(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacServer */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Server, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacServer(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacInputAid */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacInputAid, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacInputAid(), displayName);
			_folders.put(folder.getName(), folder);
			
			/* PacErrorLabel */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacErrorLabel, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacErrorLabel(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacCopybook */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCopybook, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacCopybook(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacDialogFolder */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolder, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacDialogFolder(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacFolder */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolder, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacFolder(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacDialogCommunicationMonitor */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogCommunicationMonitor, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacDialogCommunicationMonitor(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacCommunicationMonitor */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCommunicationMonitor, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacCommunicationMonitor(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacDialogFolderView */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolderView, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacDialogFolderView(), displayName);
			_folders.put(folder.getName(), folder);

			/* PacFolderView */
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolderView, locale);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacFolderView(), displayName);
			_folders.put(folder.getName(), folder);
			
		}

		// Returns the cached map, which may have been built by an earlier call.
		return _folders;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getContentProvider()
	 */
	public ITreeContentProvider getContentProvider() {

		// First call creates the provider; every later call returns that same object.
		if (_contentProvider == null) {
			_contentProvider = new PacbaseContentProvider();
		}

		return _contentProvider;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getLabelProvider()
	 */
	public PTFacetLabelProvider getLabelProvider() {

		// Created here as a PacbaseLabelProvider, which is the type getImageDescriptor and
		// getImage later rely on when they cast it.
		if (_labelProvider == null) {
			_labelProvider = new PacbaseLabelProvider();
		}

		return _labelProvider;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getNameStatus(java.lang.String, java.lang.String)
	 */
	public IStatus getNameStatus(String name, String type) {
		// A space anywhere in the name is rejected at once, before the kernel facet or any
		// type-specific rule runs.
		if (name != null && name.indexOf(' ') >= 0) {
			return new PTStatus(IStatus.ERROR, PacbaseEditorLabel._ENTITY_NO_SPACE_IN_NAME_ERROR);
		}
		// The generic kernel rules run first; a failing kernel status is returned as it is, so the
		// Pacbase rules below only ever refine a name that already passed them.
		PTFacet facet = PTModelManager.getFacet("kernel");
		IStatus nameStatus = facet.getNameStatus(name, type);
		if (! nameStatus.isOK()) {
			return nameStatus;
		}
		// Stays null when no Pacbase rule fails, in which case the kernel status is returned
		// unchanged.
		String message = null;
		// A null name skips every Pacbase rule and returns the kernel result; with a non-null
		// name, type must be non-null or the first equalsIgnoreCase call throws.
		if (name != null) {
			if (type.equalsIgnoreCase(DataElement.class.getSimpleName())) {
				// Data element names allow at most 6 characters: "ABCDEFG" (7) gets the
				// exceeds-length message with argument "6", while "ABC" passes.
				if (name.length() > 6) {
					String[] array = new String[]{"6"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} else if (name.equalsIgnoreCase("FILLER")) {
					String[] array = new String[]{name};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_NOT_ALLOWED, array);
				}
			} else if (type.equalsIgnoreCase(DataAggregate.class.getSimpleName())) {
				// Aggregates need exactly 4 characters: "AB" (2) gets the too-short message,
				// "ABCDE" (5) the exceeds-length message, both with argument "4".
				if (name.length() != 4) {
					String[] array = new String[]{"4"};
					if (name.length() < 4) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 4) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())) {
				// Data units need exactly 2 characters, with the same short/long split as
				// aggregates.
				if (name.length() != 2) {
					String[] array = new String[]{"2"};
					if (name.length() < 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacProgram.class.getSimpleName())) {
				// Programs only have an upper bound of 6; shorter names, including a one-character
				// name, pass.
				if (name.length() > 6) {
					String[] array = new String[]{"6"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacMacro.class.getSimpleName())) {
				if (name.length() > 6) {
					String[] array = new String[]{"6"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} else if (name.equalsIgnoreCase(_MSP_USER) || name.trim().equalsIgnoreCase(_MSP_80EX)) {
					String[] array = new String[]{name};
					message = PacbaseLabel.getString(PacbaseLabel._MSP_UNHAUTORIZED, array);
				}
			} else if (type.equalsIgnoreCase(PacReport.class.getSimpleName())) {
				// Reports need exactly 3 characters, and both too-short and too-long names get the
				// same length message with argument "3": "AB" and "ABCD" both fail.
				if (name.length() != 3) {
					String[] array = new String[]{"3"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacLibrary.class.getSimpleName())) {
				// Libraries only have an upper bound of 3 characters.
				if (name.length() > 3) {
					String[] array = new String[]{"3"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacBlockBase.class.getSimpleName())) {
				if (name.length() > 6) {
					String[] array = new String[]{"6"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacDialog.class.getSimpleName())) {
				// Dialogs, dialog servers, dialog communication monitors, dialog folders and
				// dialog folder views all need exactly 2 characters; their matching screen,
				// server, monitor, folder and folder view types need exactly 6.
				if (name.length() != 2) {
					String[] array = new String[]{"2"};
					if (name.length() < 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacScreen.class.getSimpleName())) {
				// Screens need exactly 6 characters: "ABCDE" (5) gets the length message and
				// "ABCDEFG" (7) the exceeds-length message, both with argument "6".
				if (name.length() != 6) {
					String[] array = new String[]{"6"};
					if (name.length() < 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacText.class.getSimpleName())) {
				if (name.length() > 6) {
					String[] array = new String[]{"6"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacDialogServer.class.getSimpleName())) {
				if (name.length() != 2) {
					String[] array = new String[]{"2"};
					if (name.length() < 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacServer.class.getSimpleName())) {
				if (name.length() != 6) {
					String[] array = new String[]{"6"};
					if (name.length() < 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacInputAid.class.getSimpleName())) {
				if (name.length() > 6) {
					String[] array = new String[]{"6"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacErrorLabel.class.getSimpleName())) {
				// Error labels and copybooks allow up to 8 characters, the longest limit in this
				// method.
				if (name.length() > 8) {
					String[] array = new String[]{"8"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacCopybook.class.getSimpleName())) {
				if (name.length() > 8) {
					String[] array = new String[]{"8"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				} 
			} else if (type.equalsIgnoreCase(PacDialogCommunicationMonitor.class.getSimpleName())) {
				if (name.length() != 2) {
					String[] array = new String[]{"2"};
					if (name.length() < 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacCommunicationMonitor.class.getSimpleName())) {
				if (name.length() != 6) {
					String[] array = new String[]{"6"};
					if (name.length() < 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacDialogFolder.class.getSimpleName())) {
				if (name.length() != 2) {
					String[] array = new String[]{"2"};
					if (name.length() < 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacFolder.class.getSimpleName())) {
				if (name.length() != 6) {
					String[] array = new String[]{"6"};
					if (name.length() < 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacDialogFolderView.class.getSimpleName())) {
				if (name.length() != 2) {
					String[] array = new String[]{"2"};
					if (name.length() < 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 2) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} else if (type.equalsIgnoreCase(PacFolderView.class.getSimpleName())) {
				if (name.length() != 6) {
					String[] array = new String[]{"6"};
					if (name.length() < 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
					} else if (name.length() > 6) {
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
					}
				}
			} 

			// Runs for every non-null name, whatever its type, and replaces any message set by the
			// type rules above.
			String upName = normalize(name);
			String sequence = new String(" ");

			if (upName.contains(sequence)) {
				message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_INVALID_CHARACTERS);
			}
		}
		// A Pacbase rule failure becomes an ERROR status carrying its message; otherwise the
		// kernel status is returned unchanged.
		if (message != null) {
			nameStatus = new PTStatus(IStatus.ERROR, message);
		}
		return nameStatus;
	}

	/**
	 * Trims the name and converts it to upper case.
	 */
	public String normalize(String name) {
		// Throws on a null name; getNameStatus only calls it after checking that the name is
		// non-null.
		return name.trim().toUpperCase();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getAdapterFactory()
	 */
	public AdapterFactory getAdapterFactory() {
		// First call creates the factory; every later call gets the same object.
		if (_adapterFactory == null) {
			_adapterFactory = new PacbaseItemProviderAdapterFactory();
		}
		return _adapterFactory;
	}

	@Override
	public PTRadicalEntityWizard getWizard(RadicalEntity radicalObject) {
		// Stays null when the entity matches no branch, so the method returns null for unknown
		// types and for a null argument.
		Object o = null;
		if (radicalObject instanceof DataElement) {
			o = new PacDataElementWizard();
		} else if (radicalObject instanceof DataAggregate) {
			// Aggregates open the segment wizard and data units the data structure wizard; every
			// other type has a wizard of matching name.
			o = new PacSegmentWizard();
		} else if (radicalObject instanceof DataUnit) {
			o = new PacDataStructureWizard();
		} else if (radicalObject instanceof PacProgram) {
			o = new PacProgramWizard();
		} else if (radicalObject instanceof PacMacro) {
			o = new PacMacroWizard();
		} else if (radicalObject instanceof PacReport) {
			o = new PacReportWizard();
		} else if (radicalObject instanceof PacLibrary) {
			o = new PacLibraryWizard();
		} else if (radicalObject instanceof PacBlockBase) {
			o = new PacBlockBaseWizard();
		} else if (radicalObject instanceof PacDialog) {
			o = new PacDialogWizard();
		} else if (radicalObject instanceof PacScreen) {
			o = new PacScreenWizard();
		} else if (radicalObject instanceof PacText) {
			o = new PacTextWizard();
		} else if (radicalObject instanceof PacDialogServer) {
			o = new PacDialogServerWizard();
		} else if (radicalObject instanceof PacServer) {
			o = new PacServerWizard();
		} else if (radicalObject instanceof PacInputAid) {
			o = new PacInputAidWizard();
		} else if (radicalObject instanceof PacErrorLabel) {
			o = new PacErrorLabelWizard();
		} else if (radicalObject instanceof PacCopybook) {
			o = new PacCopybookWizard();
		} else if (radicalObject instanceof PacDialogFolder) {
			o = new PacDialogFolderWizard();
		} else if (radicalObject instanceof PacFolder) {
			o = new PacFolderWizard();
		} else if (radicalObject instanceof PacDialogCommunicationMonitor) {
			o = new PacDialogCommunicationMonitorWizard();
		} else if (radicalObject instanceof PacCommunicationMonitor) {
			o = new PacCommunicationMonitorWizard();
		} else if (radicalObject instanceof PacDialogFolderView) {
			o = new PacDialogFolderViewWizard();
		} else if (radicalObject instanceof PacFolderView) {
			o = new PacFolderViewWizard();
		}
		// The first matching instanceof branch wins, so if one model interface extends another,
		// the more specific one must be tested earlier to keep its own wizard.
		return (PTRadicalEntityWizard)o;
	}

	@Override
	public String getTypeDisplayName(String type) {
		// The "unknown" label is returned for any type string that matches none of the branches.
		String displayName = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		// Uses the current default locale on every call, unlike getFolders, which caches names
		// from its first call.
		Locale locale = Locale.getDefault();
		if (type.equalsIgnoreCase(DataElement.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataElement, locale);
		} else if (type.equalsIgnoreCase(DataAggregate.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataAggregate, locale);
		} else if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DataUnit, locale);
		} else if (type.equalsIgnoreCase(PacProgram.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Program, locale);
		} else if (type.equalsIgnoreCase(PacMacro.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Macro, locale);
		} else if (type.equalsIgnoreCase(PacReport.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacReport, locale);
		} else if (type.equalsIgnoreCase(PacLibrary.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacLibrary, locale);
		} else if (type.equalsIgnoreCase(PacBlockBase.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacBlockBase, locale);
		} else if (type.equalsIgnoreCase(PacDialog.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Dialog, locale);
		} else if (type.equalsIgnoreCase(PacScreen.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Screen, locale);
		} else if (type.equalsIgnoreCase(PacText.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacText, locale);
		} else if (type.equalsIgnoreCase(PacDialogServer.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._DialogServer, locale);
		} else if (type.equalsIgnoreCase(PacServer.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._Server, locale);
		} else if (type.equalsIgnoreCase(PacInputAid.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacInputAid, locale);
		} else if (type.equalsIgnoreCase(PacErrorLabel.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacErrorLabel, locale);
		} else if (type.equalsIgnoreCase(PacCopybook.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCopybook, locale);
		} else if (type.equalsIgnoreCase(PacDialogCommunicationMonitor.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogCommunicationMonitor, locale);
		} else if (type.equalsIgnoreCase(PacCommunicationMonitor.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacCommunicationMonitor, locale);
		} else if (type.equalsIgnoreCase(PacDialogFolder.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolder, locale);
		} else if (type.equalsIgnoreCase(PacFolder.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolder, locale);
		} else if (type.equalsIgnoreCase(PacDialogFolderView.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacDialogFolderView, locale);
		} else if (type.equalsIgnoreCase(PacFolderView.class.getSimpleName())) {
			displayName = PacbaseEObjectLabel.getString(PacbaseEObjectLabel._PacFolderView, locale);
		} 
	return displayName;
	}

	@Override
	public RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalObject, boolean initialize) {
		RadicalEntityExtension extension = null;
		// The entity's extension list is read here and, when initialize is true, may gain a new
		// element below, so this call can change the model.
		EList extensions = radicalObject.getExtensions();
		if (radicalObject instanceof DataElement) {
			// Scans until the first extension of the Pacbase kind is found, so if several exist
			// only the earliest in list order is returned.
			for (int i = 0; i < extensions.size() && extension == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					extension = (PacDataElement)object;
				}
			}
			// With initialize false nothing is created and null is returned; with initialize true
			// a new extension is created and added, so a second call finds it instead of creating
			// another.
			if (extension == null && initialize) {
				extension = PacbaseFactory.eINSTANCE.createPacDataElement();
				// The new extension's alias starts as the entity's own name.
				extension.setAlias(radicalObject.getName());
				extensions.add(extension);
			}
		}
		else if (radicalObject instanceof DataAggregate) {
			for (int i = 0; i < extensions.size() && extension == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					extension = (PacDataAggregate)object;
				}
			}
			if (extension == null && initialize) {
				extension = PacbaseFactory.eINSTANCE.createPacDataAggregate();
				extension.setAlias(radicalObject.getName());
				extensions.add(extension);
			}
		}
		else if (radicalObject instanceof DataUnit) {
			for (int i = 0; i < extensions.size() && extension == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					extension = (PacDataUnit)object;
				}
			}
			if (extension == null && initialize) {
				extension = PacbaseFactory.eINSTANCE.createPacDataUnit();
				extension.setAlias(radicalObject.getName());
				extensions.add(extension);
			}
		}
		// Entity types other than data element, aggregate and unit always yield null, whatever
		// initialize is.
		return extension;
	}

	@Override
	public String getProperty(RadicalEntity radicalObject) {
		String property = null;
		// Each branch builds a short text describing the entity's Pacbase type; null is returned
		// when an entity has no matching extension or its type is not handled.
		if (radicalObject instanceof DataElement) {
			DataDescription description = ((DataElement)radicalObject).getDataDescription();
			// A data element without a description yields null at once rather than falling through
			// to the end.
			if (description == null) return null;
			PacDataElementDescription pacDescription = null;
			EList extensions = description.getExtensions();
			// Only the first PacDataElementDescription among the description's extensions is used.
			for (int i = 0; i < extensions.size() && pacDescription == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElementDescription) {
					pacDescription = (PacDataElementDescription)object;
				}		
			}
			if (pacDescription != null) {
				// The three formats are joined with the '/' separator in the order internal,
				// input, output: formats "A", "B" and "C" give "A/B/C".
				StringBuilder buffer = new StringBuilder(pacDescription.getInternalFormat());
				buffer.append(_PROPERTY_SEPARATOR).append(pacDescription.getInputFormat());
				buffer.append(_PROPERTY_SEPARATOR).append(pacDescription.getOutputFormat());
				property = buffer.toString();
			}
		}
		else if (radicalObject instanceof PacBlockBase) {
			PacBlockBase pacBlockBase = (PacBlockBase)radicalObject;
			// Block bases hold their type directly on the entity, so no extension lookup is
			// needed.
			property = pacBlockBase.getBlockType().getLiteral();
		}
		else if (radicalObject instanceof DataAggregate) {
			DataAggregate dataAgg = (DataAggregate)radicalObject;
			PacDataAggregate pacDefinition = null;
			EList extensions = dataAgg.getExtensions();
			for (int i = 0; i < extensions.size() && pacDefinition == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					pacDefinition = (PacDataAggregate)object;
				}		
			}
			if (pacDefinition != null) {
				// Aggregates and data units take their type from the Pacbase extension found by
				// the scan, not from the kernel entity itself.
				property = pacDefinition.getDataAggregateType().getLiteral();
			}
		}
		else if (radicalObject instanceof DataUnit) {
			DataUnit dataUnit = (DataUnit)radicalObject;
			PacDataUnit pacDataUnit = null;
			EList extensions = dataUnit.getExtensions();
			for (int i = 0; i < extensions.size() && pacDataUnit == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					pacDataUnit = (PacDataUnit)object;
				}		
			}
			if (pacDataUnit != null) {
				property = pacDataUnit.getDataStructureType().getLiteral();
			}
		}
		else if (radicalObject instanceof PacDialog) {
			PacDialog dialog = (PacDialog)radicalObject;
			property = dialog.getDialogType().getLiteral();
		}
		else if (radicalObject instanceof PacScreen) {
			PacScreen screen = (PacScreen)radicalObject;
			// A screen whose own dialog type is the inherited literal takes its type from a dialog
			// found either through its generation header chain or through its own dialog.
			if (screen.getDialogType() == PacDialogTypeValues._INHERITED_LITERAL) {
				PacGenerationHeader header = screen.getGenerationHeader();
				// Only library substitution and source inheritance headers lead to another entity;
				// any other header, or none, uses the screen's own dialog below.
				if ((header instanceof PacLibrarySubstitutionGenerationHeader) || (header instanceof PacSourceInheritanceGenerationHeader)) {
	        		// A fresh visited list is passed for each lookup so that cycle detection
	        		// starts empty.
	        		RadicalEntity parentRe = getParentEntity(radicalObject, new ArrayList<RadicalEntity>());
	        		if (parentRe == null) {
	    				// A cycle or a missing generated entity in the chain leaves the screen's
	    				// own literal, which here is the inherited value.
	    				property = screen.getDialogType().getLiteral();
	        		}
	        		else {
	        			// The end of the chain is cast to PacScreen, so this relies on the chain
	        			// ending at a screen; a different type would throw ClassCastException.
	        			property = ((PacScreen)parentRe).getDialog().getDialogType().getLiteral();
	        		}
				}
				else {
					// Without an inheritance header, the screen's own dialog supplies the type, so
					// that dialog must be set.
					property = screen.getDialog().getDialogType().getLiteral();
				}
			} else {
				// A screen with a non-inherited dialog type reports that type directly.
				property = screen.getDialogType().getLiteral();
			}
		}
		else if (radicalObject instanceof PacDialogServer) {
			PacDialogServer dialogCS = (PacDialogServer)radicalObject;
			property = dialogCS.getDialogType().getLiteral();
		}
		else if (radicalObject instanceof PacServer) {
			PacServer server = (PacServer)radicalObject;
			// Servers follow the same rules as screens, checked against the dialog server type
			// values and casting the chain's end to PacServer.
			if (server.getDialogType() == PacDialogServerTypeValues._INHERITED_LITERAL) {
				PacGenerationHeader header = server.getGenerationHeader();
				if ((header instanceof PacLibrarySubstitutionGenerationHeader) || (header instanceof PacSourceInheritanceGenerationHeader)) {
	        		// The walk starts at the server itself, so the visited list holds it before
	        		// any parent is examined.
	        		RadicalEntity parentRe = getParentEntity(radicalObject, new ArrayList<RadicalEntity>());
	        		if (parentRe == null) {
	    				property = server.getDialogType().getLiteral();
	        		}
	        		else {
	        			property = ((PacServer)parentRe).getDialog().getDialogType().getLiteral();
	        		}
				}
				else {
					property = server.getDialog().getDialogType().getLiteral();
				}
			} else {
				property = server.getDialogType().getLiteral();
			}
		}
		else if (radicalObject instanceof PacDialogServer) {
			PacDialogServer dialogCS = (PacDialogServer)radicalObject;
			property = dialogCS.getDialogType().getLiteral();
		}
		else if (radicalObject instanceof PacServer) {
			PacServer server = (PacServer)radicalObject;
			if (server.getDialogType() == PacDialogServerTypeValues._INHERITED_LITERAL) {
				PacGenerationHeader header = server.getGenerationHeader();
				if ((header instanceof PacLibrarySubstitutionGenerationHeader) || (header instanceof PacSourceInheritanceGenerationHeader)) {
	        		RadicalEntity parentRe = getParentEntity(radicalObject, new ArrayList<RadicalEntity>());
	        		if (parentRe == null) {
	    				property = server.getDialogType().getLiteral();
	        		}
	        		else {
	        			property = ((PacServer)parentRe).getDialog().getDialogType().getLiteral();
	        		}
				}
				else {
					property = server.getDialog().getDialogType().getLiteral();
				}
			} else {
				property = server.getDialogType().getLiteral();
			}
		}
		// Entity types not handled above leave the property null.
		return property;
	}

	@Override
	public RadicalEntity getKnownObject(RadicalEntity radicalObject) {
		RadicalEntity knownObject = null;
		if (radicalObject instanceof DataElement) {
			// Only data elements can have a known object; every other type returns null.
			DataDescription description = ((DataElement)radicalObject).getDataDescription();
			if (description == null) return null;
			PacDataElementDescription pacDescription = null;
			EList extensions = description.getExtensions();
			for (int i = 0; i < extensions.size() && pacDescription == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElementDescription) {
					pacDescription = (PacDataElementDescription)object;
				}		
			}
			if (pacDescription != null) {
				// The known object is the parent recorded on the first PacDataElementDescription
				// extension and may itself be null.
				knownObject = pacDescription.getParent();
			}
		}
		return knownObject;
	}

	/** Get the parent entity through the generation headers, or null on a cycle
	 * or a missing generated entity. */
	private RadicalEntity getParentEntity(RadicalEntity re, ArrayList<RadicalEntity> list) {		
		/* Recursive ? */
		if (list.contains(re)) {
			// The entity was already visited in this walk, so the headers form a cycle; null stops
			// the recursion instead of looping forever.
			return null;
		}
		// Recorded before following its header, so a chain that loops back to this entity stops at
		// the check above.
		list.add(re);
        // Stays null for any entity that is neither a screen nor a server, which makes the method
        // return that entity itself.
        PacGenerationHeader genHeader = null; 
		if (re instanceof PacScreen) {
			PacScreen screen = (PacScreen)re;
            genHeader = screen.getGenerationHeader();
		} else if (re instanceof PacServer) {
			PacServer screen = (PacServer)re;
            genHeader = screen.getGenerationHeader();
		}

        // No generation header means this entity is the end of the chain: screen A pointing to B,
        // whose header is null, returns B.
        if (genHeader == null) {
        	return re;
        }
        // Library substitution and source inheritance headers are followed the same way, each
        // recursing into the generated entity with the shared visited list.
        if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
            PacLibrarySubstitutionGenerationHeader designHeader = (PacLibrarySubstitutionGenerationHeader)genHeader;
            RadicalEntity parentEntity = designHeader.getGeneratedRadicalEntity();
            // A header that points to no entity ends the walk with null rather than returning the
            // current entity.
            if (parentEntity == null) {
            	return null;
            }
        	return getParentEntity(parentEntity, list);
        }
        if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
        	PacSourceInheritanceGenerationHeader sourceHeader = (PacSourceInheritanceGenerationHeader)genHeader;
            RadicalEntity parentEntity = sourceHeader.getGeneratedRadicalEntity();
            if (parentEntity == null) {
            	return null;
            }
        	return getParentEntity(parentEntity, list);
        }
		// A header of any other kind gives null, so callers fall back to the entity's own dialog
		// type.
		return null;
	}

	@Override
	public ImageDescriptor getImageDescriptor(String type) {
		// The cast is valid because getLabelProvider only ever creates a PacbaseLabelProvider.
		ImageDescriptor descriptor = ((PacbaseLabelProvider)getLabelProvider()).getNativeImageDescriptor(type);
		if (descriptor == null) {
			// Types without a native image fall back to the explorer's shared "unknown"
			// descriptor.
			descriptor = PTExplorerPlugin.getDefault().getImageDescriptor("unknown");
		}
		return descriptor;
	}

	@Override
	public Image getImage(String type) {
		// Same lookup as getImageDescriptor, but returns a ready Image, with the explorer's
		// "unknown" image as fallback.
		Image image = ((PacbaseLabelProvider)getLabelProvider()).getNativeImage(type);
		if (image == null) {
			image = PTExplorerPlugin.getDefault().getImage("unknown");
		}
		return image;
	}

	@Override
	public boolean isGenerable(String type) {
		// Only 11 types count as generable: aggregate, program, block base, dialog, screen, dialog
		// server, server, error label, copybook, folder and communication monitor. A null type
		// matches none of them and gives false.
		if (!DataAggregate.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacProgram.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacBlockBase.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacDialog.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacScreen.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacDialogServer.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacServer.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacErrorLabel.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacCopybook.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacFolder.class.getSimpleName().equalsIgnoreCase(type) &&
			!PacCommunicationMonitor.class.getSimpleName().equalsIgnoreCase(type)
			) {
			// Reached when the type matches none of the generable names, for example data element,
			// macro, report or any unknown string.
			return false;
		}
		return true;
	}

}
