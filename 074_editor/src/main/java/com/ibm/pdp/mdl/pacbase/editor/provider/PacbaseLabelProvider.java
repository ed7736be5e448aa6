/*
 * Supplies the tree label text and icon for each model document shown in the explorer, based on
 * the document's type and its "pacbase" facet. For icons, getImage takes a shared prototype model
 * object for the document type from getEObject, copies the facet property onto it as its subtype,
 * and then passes it to the inherited decorator. Types with no prototype fall back to the facet's
 * own image for that type. For text, getText uses the facet alias or the document name and can
 * append a subtype label derived from the same facet property. All methods share the lazily built
 * _eObjects map, so getImage leaves each prototype holding the subtype of the last document it
 * drew.
 */
package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Extends the facet label provider, reusing its inherited getDocument, getMetaFacet, _decorator
 * and addInheritanceDecoration.
 */
public class PacbaseLabelProvider extends PTFacetLabelProvider {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved."; //$NON-NLS-1$

	/**
	 * Maps a document type string to one prototype instance, for example "dataaggregate" to a
	 * PacDataAggregate. It stays null until the first getEObject call fills it.
	 */
	private Map<String, EObject> _eObjects = null;
	
	/**
	 * {@inheritDoc}
	 */
	public Image getImage(Object element, String scopeId, int toDecorate) {
		// If no document can be found for the element, the method returns the "unknown" image set
		// on the next line.
		Document metaDocument = getDocument(element);
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (metaDocument != null) {
			
			// The prototype is shared by every document of this type. The setters below overwrite
			// its type on each call, and reset it when the facet property is missing or empty.
			EObject eObject = getEObject(metaDocument.getType());

			// Only the first matching branch runs. Prototypes that match none of these types are
			// decorated without any subtype being set.
			if (eObject instanceof PacBlockBase) {
				PacBlockBase pacBlockBase = (PacBlockBase) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
				// A facet property that is present but empty counts as missing. The property
				// itself must not be null, because length() is called on it. getByName may give
				// null for a name it does not recognise, and that null is stored as is.
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) { 
					PacBlockBaseTypeValues value = PacBlockBaseTypeValues.getByName(metaFacet.getProperty());
					pacBlockBase.setBlockType(value);
				} else {
					pacBlockBase.setBlockType(null);
				}
				
			} else		
			if (eObject instanceof PacDataAggregate) {
				PacDataAggregate pacDA = (PacDataAggregate) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) { 
					PacDataAggregateTypeValues value = PacDataAggregateTypeValues.getByName(metaFacet.getProperty());
					pacDA.setDataAggregateType(value);
				} else {
					pacDA.setDataAggregateType(null);
				}
				
			} else
			if (eObject instanceof PacDataUnit) {
				PacDataUnit pacDU = (PacDataUnit) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) { 
					PacDataUnitTypeValues value = PacDataUnitTypeValues.getByName(metaFacet.getProperty());
					pacDU.setDataStructureType(value);
				} else {
					pacDU.setDataStructureType(null);
				}
				
			} else
			if (eObject instanceof PacDialog) {
				PacDialog pacDialog = (PacDialog) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) {
					PacDialogTypeValues value = PacDialogTypeValues.getByName(metaFacet.getProperty());
					pacDialog.setDialogType(value);
				} else {
					pacDialog.setDialogType(null);
				}
			} else
			if (eObject instanceof PacDialogServer) {
				PacDialogServer pacCS = (PacDialogServer) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) {
					PacDialogServerTypeValues value = PacDialogServerTypeValues.getByName(metaFacet.getProperty());
					pacCS.setDialogType(value);
				} else {
					pacCS.setDialogType(null);
				}
			} else			
			if (eObject instanceof PacScreen) {
				PacScreen pacScreen = (PacScreen) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) {
					// Screens reuse the dialog enumeration, while servers, further down, reuse the
					// dialog server enumeration.
					PacDialogTypeValues value = PacDialogTypeValues.getByName(metaFacet.getProperty());
					pacScreen.setDialogType(value);
				} else {
					pacScreen.setDialogType(null);
				}
			} else			
			if (eObject instanceof PacServer) {
				PacServer pacServer = (PacServer) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) {
					PacDialogServerTypeValues value = PacDialogServerTypeValues.getByName(metaFacet.getProperty());
					pacServer.setDialogType(value);
				} else {
					pacServer.setDialogType(null);
				}
			}
			// The decorated image reflects the subtype just set, because the decorator receives
			// the same prototype instance that the branches above changed.
			if (eObject != null) {
				image = _decorator.decorateImage(eObject, scopeId, toDecorate);
				image = addInheritanceDecoration(image, metaDocument);
			} else {
				// Taken for document types that getEObject does not know. If there is no "pacbase"
				// facet, or it has no image for the type, the "unknown" image is kept.
				if ((element != null) && (metaDocument != null)) {
					PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
					Image pacbaseFacetImage = (facet != null) ? facet.getImage(metaDocument.getType()) : null;
					if (pacbaseFacetImage != null) {
						image = pacbaseFacetImage;
					}
				}
			}
		}
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getText(Object element) {
		// Calls the two-argument form with showProperty set to true, so the default label includes
		// the subtype in parentheses.
		return getText(element, true);
	}

	/**
	 * Returns the undecorated icon descriptor that the EMF item label provider adapter gives for
	 * the type's prototype. It returns null when the type has no prototype or no adapter is found.
	 * The prototype still holds whatever subtype the last getImage call left on it.
	 */
	public ImageDescriptor getNativeImageDescriptor(String aType) {
		ImageDescriptor imageDesc = null;
		EObject obj = getEObject(aType);
		if (obj != null) {
			Object adAdapter = Platform.getAdapterManager().getAdapter(
					obj, IItemLabelProvider.class);
			if (adAdapter instanceof IItemLabelProvider) {
				IItemLabelProvider pacAdapter = (IItemLabelProvider) adAdapter;
				Object pacImage = pacAdapter.getImage(obj);
				imageDesc = ExtendedImageRegistry.getInstance().getImageDescriptor(pacImage);				
			}
		}
		return imageDesc;
	}
		
	/**
	 * Same lookup as getNativeImageDescriptor, but it returns the image from the registry instead
	 * of a descriptor.
	 */
	public Image getNativeImage(String aType) {
		Image image = null;
		EObject obj = getEObject(aType);
		if (obj != null) {
			Object adAdapter = Platform.getAdapterManager().getAdapter(
					obj, IItemLabelProvider.class);
			if (adAdapter instanceof IItemLabelProvider) {
				IItemLabelProvider pacAdapter = (IItemLabelProvider) adAdapter;
				Object pacImage = pacAdapter.getImage(obj);
				image = ExtendedImageRegistry.getInstance().getImage(pacImage);
			}
		}
		return image;
	}
	
	/**
	 * Builds every prototype on the first call only. Later calls just look up the map.
	 */
	private EObject getEObject(String aType) {
		// One cached prototype instance per document type
		if (_eObjects == null) {
			_eObjects = new HashMap<String, EObject>();
			
			PacDataElement pacE = PacbaseFactory.eINSTANCE.createPacDataElement();
			// The kernel entries are keyed by the kernel interface names. So a document of type
			// "dataelement" gets a PacDataElement, while the other entries below are keyed by
			// their Pac names, such as "pacmacro".
			_eObjects.put(DataElement.class.getSimpleName().toLowerCase(), pacE);
			
			PacDataAggregate pacDA = PacbaseFactory.eINSTANCE.createPacDataAggregate();
			_eObjects.put(DataAggregate.class.getSimpleName().toLowerCase(), pacDA);
			
			PacDataUnit pacDU = PacbaseFactory.eINSTANCE.createPacDataUnit();
			_eObjects.put(DataUnit.class.getSimpleName().toLowerCase(), pacDU);
			
			PacMacro pacMac = PacbaseFactory.eINSTANCE.createPacMacro();
			_eObjects.put(PacMacro.class.getSimpleName().toLowerCase(), pacMac);
			
			PacProgram pacPro = PacbaseFactory.eINSTANCE.createPacProgram();
			_eObjects.put(PacProgram.class.getSimpleName().toLowerCase(), pacPro);
			
			PacReport pacRep = PacbaseFactory.eINSTANCE.createPacReport();
			_eObjects.put(PacReport.class.getSimpleName().toLowerCase(), pacRep);
			
			PacLibrary pacLib = PacbaseFactory.eINSTANCE.createPacLibrary();
			_eObjects.put(PacLibrary.class.getSimpleName().toLowerCase(), pacLib);
			
			PacBlockBase pacBB = PacbaseFactory.eINSTANCE.createPacBlockBase();
			_eObjects.put(PacBlockBase.class.getSimpleName().toLowerCase(), pacBB);
			
			PacDialog pacD = PacbaseFactory.eINSTANCE.createPacDialog();
			_eObjects.put(PacDialog.class.getSimpleName().toLowerCase(), pacD);
			
			PacScreen pacS = PacbaseFactory.eINSTANCE.createPacScreen();
			_eObjects.put(PacScreen.class.getSimpleName().toLowerCase(), pacS);						
			
			PacText pacT = PacbaseFactory.eINSTANCE.createPacText();
			_eObjects.put(PacText.class.getSimpleName().toLowerCase(), pacT);						
			
			PacDialogServer pacCS = PacbaseFactory.eINSTANCE.createPacDialogServer();
			_eObjects.put(PacDialogServer.class.getSimpleName().toLowerCase(), pacCS);			
			
			PacServer pacServer = PacbaseFactory.eINSTANCE.createPacServer();
			_eObjects.put(PacServer.class.getSimpleName().toLowerCase(), pacServer);										
			
			//Input Aid
			PacInputAid pacIA = PacbaseFactory.eINSTANCE.createPacInputAid();
			_eObjects.put(PacInputAid.class.getSimpleName().toLowerCase(), pacIA);			
			
			//Error Label
			PacErrorLabel pacEL = PacbaseFactory.eINSTANCE.createPacErrorLabel();
			_eObjects.put(PacErrorLabel.class.getSimpleName().toLowerCase(), pacEL);			
			
			//Copybook
			PacCopybook pacCB = PacbaseFactory.eINSTANCE.createPacCopybook();
			_eObjects.put(PacCopybook.class.getSimpleName().toLowerCase(), pacCB);			
			
		}

		// The lookup is exact and case-sensitive. Any type string not built above returns null,
		// which sends the callers to their fallbacks.
		EObject obj = _eObjects.get(aType);
		if (obj != null) {
			// Turns off EMF notification delivery before each use, so the setters in getImage do
			// not send change notifications to any adapters attached to the shared prototype.
			obj.eSetDeliver(false);
		}
		return obj;
	}	
	
	private String getDAType(String property) {
		// Looks up the enumeration by its literal through get, whereas getImage resolves the same
		// property with getByName. The result is then turned into its display label.
		return PacEnumerationLabel.getString(PacDataAggregateTypeValues.class, PacDataAggregateTypeValues.get(property));
	}
	
	private String getDUType(String property) {
			return PacEnumerationLabel.getString(PacDataUnitTypeValues.class, PacDataUnitTypeValues.get(property));
	}
	
	private String getBlockBaseType(String property) {
		// Guards substring(1), which would throw on an empty string.
		if (property.length() == 0)
			return ""; //$NON-NLS-1$
		
		// For example, "ABC" becomes "BC".
		return property.substring(1); // drop the leading character
	}

	private String getDialogType(String property) {
		if (property.length() == 0)
			return ""; //$NON-NLS-1$
		
		// The NONE literal, matched ignoring case, is shown as its enumeration label. Every other
		// value loses its first character instead.
		if (property.equalsIgnoreCase(PacDialogTypeValues._NONE_LITERAL.getLiteral()))
			return PacEnumerationLabel.getString(PacDialogTypeValues.class, PacDialogTypeValues._NONE_LITERAL);
		else
			return property.substring(1); // drop the leading character
	}
	
	
	/**
	 * Applies exactly the same rules as getDialogType.
	 */
	private String getScreenType(String property) {
		if (property.length() == 0)
			return ""; //$NON-NLS-1$
		
		if (property.equalsIgnoreCase(PacDialogTypeValues._NONE_LITERAL.getLiteral()))
			return PacEnumerationLabel.getString(PacDialogTypeValues.class, PacDialogTypeValues._NONE_LITERAL);
		else
			return property.substring(1); // drop the leading character
	}
	
	private String getDialogServerType(String property) {
		// Same empty guard and first-character drop as getBlockBaseType.
		if (property.length() == 0)
			return ""; //$NON-NLS-1$
		
		return property.substring(1); // drop the leading character
	}

	private String getServerType(String property) {
		// Same empty guard and first-character drop as getBlockBaseType.
		if (property.length() == 0)
			return ""; //$NON-NLS-1$
		
		return property.substring(1); // drop the leading character
	}

	/**
	 * Gets the text display for the product
	 * 
	 * @param element from tree
	 * @param showProperty whether the facet property is appended
	 * @return a string for the product
	 */
	public String getText(Object element, boolean showProperty) {
		// Stays the empty string when the element has no document.
		Document metaDocument = getDocument(element);
		String text = ""; //$NON-NLS-1$

		if (metaDocument != null) {
			text = metaDocument.getName();
			Facet metaFacet = getMetaFacet(metaDocument, "pacbase"); //$NON-NLS-1$
			// A non-empty alias replaces the document name. An empty alias keeps the name.
			if ((metaFacet != null) && (metaFacet.getAlias().length() > 0)) {
				text = metaFacet.getAlias();
			}
			
			if (showProperty) {
				// This lookup also turns off notification delivery on the prototype, although
				// nothing here changes it. It is used only for its type.
				EObject eObject = getEObject(metaDocument.getType());
				// A subtype is appended only when the facet exists and its property is non-empty.
				// Otherwise the text is the name or alias alone.
				if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) {
					if (eObject instanceof PacDataAggregate) {
						text = text + " (" + getDAType(metaFacet.getProperty()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else if (eObject instanceof PacDataUnit) {
						text = text + " (" + getDUType(metaFacet.getProperty()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else if (eObject instanceof PacBlockBase) {
						text = text + " (" + getBlockBaseType(metaFacet.getProperty()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else if (eObject instanceof PacDialog) {
						text = text + " (" + getDialogType(metaFacet.getProperty()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else if (eObject instanceof PacScreen) {
						text = text + " (" + getScreenType(metaFacet.getProperty()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else if (eObject instanceof PacDialogServer) {
						text = text + " (" + getDialogServerType(metaFacet.getProperty()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else if (eObject instanceof PacServer) {
						text = text + " (" + getServerType(metaFacet.getProperty()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					} else	
					{
						// Any other type, or a type with no prototype, gets the raw property after
						// two spaces, without parentheses. For example, the name "ABC" with
						// property "X" becomes "ABC  X".
						text = text + "  " + metaFacet.getProperty(); //$NON-NLS-1$
					}
				}	
			}
		}
		return text;
	}	
}
