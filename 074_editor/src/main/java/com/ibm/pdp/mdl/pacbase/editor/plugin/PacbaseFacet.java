/*
 * Plugs the Pacbase model into the explorer as a facet named "pacbase". It supplies the package,
 * factory, tree and label providers, predefined folders, creation wizards, name checks, display
 * names, images and a short property string for each entity type. Built-in kernel and Pacbase
 * types are handled first, by instanceof tests or case-insensitive simple-name matches. Lookups
 * then fall back to the facet extensions, which are loaded once from the extension registry when
 * the object is built. Folders, providers and the adapter factory are created on first request and
 * cached in fields, so later calls get the same instances.
 */
package com.ibm.pdp.mdl.pacbase.editor.plugin;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.tool.PTStatus;
import com.ibm.pdp.explorer.plugin.IPTFacet;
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
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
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
import com.ibm.pdp.mdl.pacbase.editor.extension.IPTFacetExtension;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseContentProvider;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseLabelProvider;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.pacbase.wizard.PacBlockBaseWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDataElementWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDataStructureWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDialogServerWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacDialogWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacLibraryWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacMacroWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacProgramWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacReportWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacScreenWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacSegmentWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacServerWizard;
import com.ibm.pdp.mdl.pacbase.wizard.PacTextWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The Pacbase plug in facet.
 */
public class PacbaseFacet implements IPTFacet {

	/**
	 * Built on the first getFolders call and reused afterwards; null means the list has not been
	 * built yet.
	 */
	List<PTPredefinedFolder> _folders = null;

	/**
	 * The providers and the adapter factory are each created on first use by their getter and then
	 * shared by every later caller. getImage and getImageDescriptor go through getLabelProvider,
	 * so they see this same label provider.
	 */
	ITreeContentProvider _contentProvider = null;
	PTFacetLabelProvider _labelProvider = null;
	AdapterFactory _adapterFactory = null;

	/**
	 * Filled only by loadFacetExtensions during construction. The lookup methods walk it in
	 * registry order and take the first non-null answer. The field initializer runs before the
	 * constructor body, so the list exists when loading starts.
	 */
	List<IPTFacetExtension> _facetExtensions = new ArrayList<IPTFacetExtension>();

	/**
	 * Constructor
	 */
	public PacbaseFacet() {
		// Extensions must be loaded before any folder, wizard, label or image lookup, because
		// those methods read the list and never reload it.
		loadFacetExtensions();
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getName()
	 */
	public String getName() {
		// The same string is the facetId value that loadFacetExtensions matches, so extension
		// contributions must name it to be picked up.
		return "pacbase";
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getEPackage()
	 */
	public EPackage getEPackage() {
		return PacbasePackage.eINSTANCE;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getEFactory()
	 */
	public EFactory getEFactory() {
		return PacbaseFactory.eINSTANCE;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getFolders()
	 */
	public List<PTPredefinedFolder> getFolders() {
		// Built once. The thirteen built-in folders come first in this fixed order, each typed by
		// a fresh prototype object from the kernel or Pacbase factory, and then the extensions'
		// folders are appended. Extensions are not asked again once the list is cached.
		if (_folders == null) {
			_folders = new ArrayList<PTPredefinedFolder>();
			String displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DATA_ELEMENT_TYPE);
			// Data elements, aggregates and units use kernel prototypes; the other folders use
			// Pacbase-specific prototypes.
			PTPredefinedFolder folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataElement(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DATA_AGGREGATE_TYPE);
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataAggregate(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE);
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataUnit(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_MACRO_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacMacro(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacProgram(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_REPORT_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacReport(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_LIBRARY_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacLibrary(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_BLOCK_BASE_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacBlockBase(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacDialog(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacScreen(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_TEXT_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacText(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_SERVER_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacDialogServer(), displayName);
			_folders.add(folder);
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_SERVER_TYPE);
			folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacServer(), displayName);
			_folders.add(folder);
			
			// Add extension predefined folders
			for (IPTFacetExtension extension : _facetExtensions) {
				// Each extension is passed this facet, so its folders belong to it like the
				// built-in ones.
				_folders.addAll(extension.getFolders(this));
			}
		}
		return _folders;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getContentProvider()
	 */
	public ITreeContentProvider getContentProvider() {
		if (_contentProvider == null) {
			_contentProvider = new PacbaseContentProvider();
		}
		return _contentProvider;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getLabelProvider()
	 */
	public PTFacetLabelProvider getLabelProvider() {
		if (_labelProvider == null) {
			_labelProvider = new PacbaseLabelProvider();
		}
		return _labelProvider;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getNameStatus(String, String)
	 */
	@Override
	public IStatus getNameStatus(String name, String type) {
		IStatus status;
		// The kernel facet's checks run first. A non-OK result from them is returned unchanged,
		// and none of the Pacbase length rules are applied.
		IPTFacet facet = PTModelManager.getFacet("kernel");
		status = facet.getNameStatus(name, type);
		if (!status.isOK()) {
			return status;
		}
		// A null name skips every Pacbase rule and yields the kernel status. For a non-null name,
		// type is compared case-insensitively with simple class names, so type must not be null.
		if (name != null) {
			String message = null;
			// Data element names allow at most 6 characters. The FILLER rule below replaces the
			// length message in this branch, so "FILLER" itself (6 characters) gets the
			// not-allowed message, while a 7-character name gets only the length message.
			if (type.equalsIgnoreCase(DataElement.class.getSimpleName())){
				if(name.length()>6){
					String[] array ={"6"};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);;
				}
				if (name.equalsIgnoreCase("FILLER")) {
					String[] array ={name};
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_NOT_ALLOWED ,array);					
				}
			} else if (type.equalsIgnoreCase(DataAggregate.class.getSimpleName())
						&& name.length() != 4) {
				// Aggregates need exactly 4 characters. "AB" gives the too-short message with
				// argument "4", "ABCDE" gives the too-long message, and "ABCD" sets no message
				// here.
				String[] array ={"4"};
				if(name.length()<4){
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
				}else if(name.length()>4){
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				}
			} else if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())
					&& name.length() != 2) {
				// Data units need exactly 2 characters, with the same short and long split as
				// aggregates.
				String[] array ={"2"};
				if(name.length()<2){
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
				}else if(name.length()>2){
					message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
				}
			}else if (type.equalsIgnoreCase(PacProgram.class.getSimpleName())
					&& name.length() > 6) {
				// Programs, macros, block bases, screens, texts and servers have only an upper
				// bound of 6, so shorter names pass these branches.
				String[] array ={"6"};
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
			}else if (type.equalsIgnoreCase(PacMacro.class.getSimpleName())
					&& name.length() > 6) {
				String[] array ={"6"};
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array);
			}else if (type.equalsIgnoreCase(PacReport.class.getSimpleName())
					&& name.length() != 3) {
				String[] array ={"3"};
						
						// Reports need exactly 3 characters, and names that are too short or too
						// long both get the length message here, not the exceeds message.
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_LENGTH, array);
			}else if (type.equalsIgnoreCase(PacLibrary.class.getSimpleName())
					&& name.length() > 3) {
				String[] array ={"3"};
						// Libraries have only an upper bound of 3.
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array );
			} else if (type.equalsIgnoreCase(PacBlockBase.class.getSimpleName())
						&& name.length() > 6) {
				String[] array ={"6"};
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array );
			} else if (type.equalsIgnoreCase(PacDialog.class.getSimpleName())
						&& name.length() != 2) {
				String[] array ={"2"};
						// Dialogs and dialog servers need exactly 2 characters. The ternary picks
						// the too-short key for 1 character and the too-long key for 3 or more.
						message = PacbaseEditorLabel.getString(name.length() < 2 ? PacbaseEditorLabel._ERROR_NAME_LENGTH : PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array);
			} else if (type.equalsIgnoreCase(PacScreen.class.getSimpleName())
						&& name.length() > 6) {
				String[] array ={"6"};
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array);
			} else if (type.equalsIgnoreCase(PacText.class.getSimpleName())
						&& name.length() > 6) {
				String[] array ={"6"};
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array);
			} else if (type
						.equalsIgnoreCase(PacDialogServer.class.getSimpleName())
						&& name.length() != 2) {
				String[] array ={"2"};
						message = PacbaseEditorLabel.getString(name.length() < 2 ? PacbaseEditorLabel._ERROR_NAME_LENGTH : PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array );
			} else if (type.equalsIgnoreCase(PacServer.class.getSimpleName())
						&& name.length() > 6) {
				String[] array ={"6"};
						message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH,array);
			}
			// The blank test runs after the type rules and overrides any message they set. Because
			// normalize trims first, "AB " passes this test, while "A B" is rejected with the
			// invalid-characters message.
			String upName = normalize(name);
			String sequence = new String(" ");
			if ((upName).contains(sequence)) {
				message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_INVALID_CHARACTERS);
			}
			// Only the last message assigned is reported. With no message, the kernel status,
			// which is OK at this point, is returned.
			if (message != null) {
				status = new PTStatus(IStatus.ERROR, message);
				return status;
			}
		}
		return status;
	}

	/**
	 * Normalize the name by trimming blanks and converting to upper case.
	 * 
	 * @param name
	 *            the raw name.
	 * @return the normalized name.
	 */
	public String normalize(String name) {
		// getNameStatus uses this so that leading and trailing blanks are ignored when it looks
		// for embedded blanks. The name must be non-null.
		return name.trim().toUpperCase();
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getAdapterFactory()
	 */
	public AdapterFactory getAdapterFactory() {
		if (_adapterFactory == null) {
			_adapterFactory = new PacbaseItemProviderAdapterFactory();
		}
		return _adapterFactory;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getWizard(com.ibm.pdp.mdl.kernel.RadicalEntity)
	 */
	public PTRadicalEntityWizard getWizard(RadicalEntity radicalObject) {
		// The first matching instanceof branch decides the wizard. Aggregates map to the segment
		// wizard and data units to the data structure wizard. Extensions are asked only when no
		// built-in type matches, and the result is null if none of them answers.
		PTRadicalEntityWizard wizard = null;
		if (radicalObject instanceof DataElement) {
			wizard = new PacDataElementWizard();
		} else if (radicalObject instanceof DataAggregate) {
			wizard = new PacSegmentWizard();
		} else if (radicalObject instanceof DataUnit) {
			wizard = new PacDataStructureWizard();
		} else if (radicalObject instanceof PacProgram) {
			wizard = new PacProgramWizard();
		} else if (radicalObject instanceof PacMacro) {
			wizard = new PacMacroWizard();
		} else if (radicalObject instanceof PacReport) {
			wizard = new PacReportWizard();
		} else if (radicalObject instanceof PacLibrary) {
			wizard = new PacLibraryWizard();
		} else if (radicalObject instanceof PacBlockBase) {
			wizard = new PacBlockBaseWizard();
		} else if (radicalObject instanceof PacDialog) {
			wizard = new PacDialogWizard();
		} else if (radicalObject instanceof PacScreen) {
			wizard = new PacScreenWizard();
		} else if (radicalObject instanceof PacText) {
			wizard = new PacTextWizard();
		} else if (radicalObject instanceof PacDialogServer) {
			wizard = new PacDialogServerWizard();
		} else if (radicalObject instanceof PacServer) {
			wizard = new PacServerWizard();
		} else {
			for (IPTFacetExtension extension : _facetExtensions) {
				wizard = extension.getWizard(radicalObject);
				if (wizard != null) {
					return wizard;
				}
			}
		}
		return wizard;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getTypeDisplayName(String)
	 */
	public String getTypeDisplayName(String type) {
		// Starts from the unknown label, which is kept when no extension knows the type.
		String displayName = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		// Matching ignores case, so "pacprogram" and "PacProgram" get the same label.
		if (type.equalsIgnoreCase(DataElement.class.getSimpleName())) {
			displayName = PacbaseLabel .getString(PacbaseLabel._PAC_DATA_ELEMENT_TYPE);
		} else if (type.equalsIgnoreCase(DataAggregate.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DATA_AGGREGATE_TYPE);
		} else if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE);
		} else if (type.equalsIgnoreCase(PacProgram.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE);
		} else if (type.equalsIgnoreCase(PacMacro.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_MACRO_TYPE);
		} else if (type.equalsIgnoreCase(PacReport.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_REPORT_TYPE);
		} else if (type.equalsIgnoreCase(PacLibrary.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_LIBRARY_TYPE);
		} else if (type.equalsIgnoreCase(PacBlockBase.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_BLOCK_BASE_TYPE);
		} else if (type.equalsIgnoreCase(PacDialog.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_TYPE);
		} else if (type.equalsIgnoreCase(PacScreen.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE);
		} else if (type.equalsIgnoreCase(PacText.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_TEXT_TYPE);
		} else if (type.equalsIgnoreCase(PacDialogServer.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_SERVER_TYPE);
		} else if (type.equalsIgnoreCase(PacServer.class.getSimpleName())) {
			displayName = PacbaseLabel.getString(PacbaseLabel._PAC_SERVER_TYPE);
		} else {
			// The first extension that returns a non-null name wins. If all of them return null,
			// the unknown label set above is returned.
			for (IPTFacetExtension extension : _facetExtensions) {
				String extensionName = extension.getTypeDisplayName(type);
				if (extensionName != null) {
					return extensionName;
				}
			}
		}
		return displayName;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getDefinitionExtension(com.ibm.pdp.mdl.kernel.RadicalEntity, boolean)
	 */
	public RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalObject, boolean initialize) {
		RadicalEntityExtension extension = null;
		// Only kernel data elements, aggregates and units have a Pacbase definition extension. Any
		// other entity gets null, whatever the value of initialize.
		EList extensions = radicalObject.getExtensions();
		if (radicalObject instanceof DataElement) {
			// The loop condition stops at the first matching extension, so if several exist, the
			// earliest in the list is returned.
			for (int i = 0; i < extensions.size() && extension == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					extension = (PacDataElement) object;
				}
			}
			// With initialize set, a missing extension is created with its alias copied from the
			// entity name and appended to the entity's own extension list. This changes the model,
			// so the next call finds that extension instead of creating another.
			if (extension == null && initialize) {
				extension = PacbaseFactory.eINSTANCE.createPacDataElement();
				((PacDataElement) extension).setAlias(radicalObject.getName());
				extensions.add(extension);
			}
		} else if (radicalObject instanceof DataAggregate) {
			for (int i = 0; i < extensions.size() && extension == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					extension = (PacDataAggregate) object;
				}
			}
			if (extension == null && initialize) {
				extension = PacbaseFactory.eINSTANCE.createPacDataAggregate();
				((PacDataAggregate) extension).setAlias(radicalObject.getName());
				extensions.add(extension);
			}
		} else if (radicalObject instanceof DataUnit) {
			for (int i = 0; i < extensions.size() && extension == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					extension = (PacDataUnit) object;
				}
			}
			if (extension == null && initialize) {
				extension = PacbaseFactory.eINSTANCE.createPacDataUnit();
				((PacDataUnit) extension).setAlias(radicalObject.getName());
				extensions.add(extension);
			}
		}
		return extension;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getProperty(com.ibm.pdp.mdl.kernel.RadicalEntity)
	 */
	public String getProperty(RadicalEntity radicalObject) {
		String property = null;
		// The property is a short type string for the entity. It is the internal format for data
		// elements, the block, aggregate or structure type literal for those types, and a dialog
		// type literal for dialogs, screens, dialog servers and servers.
		if (radicalObject instanceof DataElement) {
			DataDescription description = ((DataElement) radicalObject).getDataDescription();
			PacDataElementDescription pacDescription = null;
			EList extensions = description.getExtensions();
			// The first Pacbase description extension found is used. If there is none, the
			// property stays null and the extensions are asked below.
			for (int i = 0; i < extensions.size() && pacDescription == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElementDescription) {
					pacDescription = (PacDataElementDescription) object;
				}
			}
			if (pacDescription != null) {
				property = pacDescription.getInternalFormat();
			}
		} else if(radicalObject instanceof PacBlockBase){
			PacBlockBase pacBlockBase = (PacBlockBase)radicalObject;
			// Block bases report their block type literal directly, without looking at any
			// extension.
			property = pacBlockBase.getBlockType().getLiteral();
		}else if (radicalObject instanceof DataAggregate) {
			DataAggregate dataAgg = (DataAggregate) radicalObject;
			PacDataAggregate pacDefinition = null;
			EList extensions = dataAgg.getExtensions();
			for (int i = 0; i < extensions.size() && pacDefinition == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					pacDefinition = (PacDataAggregate) object;
				}
			}
			if (pacDefinition != null) {
				// Aggregates, and data units below, report the type literal of their first
				// matching Pacbase extension; without one, the property stays null.
				property = pacDefinition.getDataAggregateType().getLiteral();
			}
		} else if (radicalObject instanceof DataUnit) {
			DataUnit dataUnit = (DataUnit) radicalObject;
			PacDataUnit pacDataUnit = null;
			EList extensions = dataUnit.getExtensions();
			for (int i = 0; i < extensions.size() && pacDataUnit == null; i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					pacDataUnit = (PacDataUnit) object;
				}
			}
			if (pacDataUnit != null) {
				property = pacDataUnit.getDataStructureType().getLiteral();
			}
		}else if (radicalObject instanceof PacDialog) {
			PacDialog dialog = (PacDialog) radicalObject;
			property = dialog.getDialogType().getLiteral();
		}else if (radicalObject instanceof PacScreen) {
			PacScreen screen = (PacScreen) radicalObject;
			// A screen whose dialog type is inherited reports the type of its dialog instead. With
			// a library substitution or source inheritance header, that dialog comes from the
			// topmost ancestor reached through those headers.
			if (screen.getDialogType() == PacDialogTypeValues._INHERITED_LITERAL) {
				PacGenerationHeader header = screen.getGenerationHeader();
				if (header instanceof PacLibrarySubstitutionGenerationHeader
						|| header instanceof PacSourceInheritanceGenerationHeader) {
					// the dialog is found by browsing the inheriting ancestors
					RadicalEntity parentRe = getParentEntity(radicalObject, new ArrayList<RadicalEntity>());
					// No ancestor is found on a cycle or when a header has no generated entity,
					// and the screen's own inherited literal is used. Example: if screen A
					// inherits from B and B has no header, B is returned and B's dialog type is
					// reported. If A inherits from B and B from A, the walk returns null and A's
					// literal is reported.
					if (parentRe == null) {
						property = screen.getDialogType().getLiteral();
					} else {
						// Here the type is read from the ancestor's dialog, not from the
						// ancestor's own dialog type field.
						property = ((PacScreen) parentRe).getDialog().getDialogType().getLiteral();
					}
				} else {
					property = screen.getDialog().getDialogType().getLiteral();
				}
			} else {
				property = screen.getDialogType().getLiteral();
			}
		}else if (radicalObject instanceof PacDialogServer) {
			PacDialogServer dialogCS = (PacDialogServer) radicalObject;
			property = dialogCS.getDialogType().getLiteral();
		}else if (radicalObject instanceof PacServer) {
			PacServer server = (PacServer) radicalObject;
			// Servers follow the same inheritance walk as screens, tested against the dialog
			// server type values.
			if (server.getDialogType() == PacDialogServerTypeValues._INHERITED_LITERAL) {
				PacGenerationHeader header = server.getGenerationHeader();
				if (header instanceof PacLibrarySubstitutionGenerationHeader
						|| header instanceof PacSourceInheritanceGenerationHeader) {
					// the dialog is found by browsing the inheriting ancestors
					RadicalEntity parentRe = getParentEntity(radicalObject, new ArrayList<RadicalEntity>());
					if (parentRe == null) {
						property = server.getDialogType().getLiteral();
					} else {
						property = ((PacServer) parentRe).getDialog().getDialogType().getLiteral();
					}
				} else {
					property = server.getDialog().getDialogType().getLiteral();
				}
			} else {
				property = server.getDialogType().getLiteral();
			}
		}
		// Extensions are asked whenever no built-in branch produced a value, including built-in
		// types whose Pacbase extension is missing. The first non-null answer is kept.
		if (property == null) {
			for (IPTFacetExtension extension : _facetExtensions) {
				property = extension.getProperty(radicalObject);
				if (property != null) {
					break;
				}
			}
		}
		return property;

	}

	/**
	 * Gets the topmost inheriting ancestor of the given entity
	 * 
	 * @param re
	 *            the current radical entity
	 * @param list
	 *            the list of previous entities (in case of a cycle)
	 * @return the ancestor entity, <code>null</code> on a cycle or when a
	 *         generation header has no generated entity
	 */
	private RadicalEntity getParentEntity(RadicalEntity re, ArrayList<RadicalEntity> list) {
		// The list records every entity visited in this walk. Meeting one again means the
		// inheritance chain loops, and null is returned instead of recursing forever.
		if (list.contains(re)) {
			return null;
		}
		list.add(re);
		PacGenerationHeader genHeader = null;
		if (re instanceof PacScreen) {
			PacScreen screen = (PacScreen) re;
			genHeader = screen.getGenerationHeader();
		} else if (re instanceof PacServer) {
			PacServer screen = (PacServer) re;
			genHeader = screen.getGenerationHeader();
		}
		// An entity with no generation header is the top of the chain and is returned. Entities
		// other than screens and servers also end here, because their header stays null.
		if (genHeader == null) {
			return re;
		} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader designHeader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			RadicalEntity parentEntity = designHeader.getGeneratedRadicalEntity();
			if (parentEntity == null) {
				return null;
			} else {
				// The recursion continues with the generated entity and shares the same visited
				// list, so cycles spanning several steps are caught.
				return getParentEntity(parentEntity, list);
			}
		} else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			PacSourceInheritanceGenerationHeader sourceHeader = (PacSourceInheritanceGenerationHeader) genHeader;
			RadicalEntity parentEntity = sourceHeader.getGeneratedRadicalEntity();
			if (parentEntity == null) {
				return null;
			} else {
				return getParentEntity(parentEntity, list);
			}
		}
		// Any other header type ends the walk with null, which callers treat like a cycle.
		return null;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getImageDescriptor(String)
	 */
	public ImageDescriptor getImageDescriptor(String type) {
		// Lookup order is the Pacbase label provider's own descriptors, then the extensions in
		// order, then the explorer plug-in's "unknown" descriptor. The cast relies on the label
		// provider being the one created by getLabelProvider.
		ImageDescriptor descriptor = ((PacbaseLabelProvider) getLabelProvider()).getNativeImageDescriptor(type);
		if(descriptor==null){
			for (IPTFacetExtension extension : _facetExtensions) {
				descriptor = extension.getImageDescriptor(type);
				if(descriptor!=null){
					break;
				}
			}
		}
		if(descriptor==null){
			descriptor =PTExplorerPlugin.getDefault().getImageDescriptor("unknown") ;
		}
		return descriptor;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTFacet#getImage(String)
	 */
	@Override
	public Image getImage(String type) {
		// Same three-step fallback as getImageDescriptor, but for images.
		Image image = ((PacbaseLabelProvider) getLabelProvider()).getNativeImage(type);
		if(image==null){
			for (IPTFacetExtension extension : _facetExtensions) {
				image = extension.getImage(type);
				if(image!=null){
					break;
				}			
			}
		}
		if(image==null){
			image =PTExplorerPlugin.getDefault().getImage("unknown") ;
		}
		return image;
	}

	/**
	 * Read the extension point.
	 */
	private void loadFacetExtensions() {
		try {
			// When no registry is available, the facet runs with only its built-in types.
			IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
			if (extRegistry == null) {
				return;
			}
			// Contributions to this extension point are filtered below by facetId.
			IExtensionPoint extPoint = extRegistry.getExtensionPoint(
				"com.ibm.pdp.mdl.pacbase.editor", "facet.extension");
			if (extPoint != null) {
				IExtension[] extensions = extPoint.getExtensions();
				if (extensions.length > 0) {
					IExtension extension;
					IConfigurationElement[] configs;
					IConfigurationElement config;
					IPTFacetExtension facetExtension;
					for (int i = 0; i < extensions.length; i++) {
						extension = extensions[i];
						configs = extension.getConfigurationElements();
						if (configs.length > 0) {
							for (int j = 0; j < configs.length; j++) {
								config = configs[j];
								// Only elements whose facetId equals "pacbase" exactly are
								// instantiated from their class attribute; case matters here,
								// unlike the type names. The cast requires that class to implement
								// IPTFacetExtension.
								if (config.getAttribute("facetId").equals("pacbase")) {
									facetExtension = (IPTFacetExtension) config.createExecutableExtension("class");
									_facetExtensions.add(facetExtension);
								}
							}
						}
					}
				}
			}
		} catch (Exception exception) {
			// The catch surrounds both loops, so the first contribution that fails stops the
			// loading of all later ones, while extensions already added stay in the list.
			exception.printStackTrace();
		}
	}

}
