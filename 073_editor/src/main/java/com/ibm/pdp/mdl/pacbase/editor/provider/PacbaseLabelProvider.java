/*
 * Builds the icons and display text for model documents in the explorer from each document's
 * "pacbase" facet. Images come from one prototype EObject per document type, built lazily in
 * getEObject and shared by every call. getImage writes the facet's subtype into that prototype
 * before the inherited decorator draws it, so the prototypes carry state from one call to the
 * next. The text joins the facet alias to a suffix that depends on the document type. For data
 * elements, it falls back to the document named by the facet's known id.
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
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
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
 * getDocument, getMetaFacet, _decorator and addInheritanceDecoration are not declared in this
 * class and come from PTFacetLabelProvider.
 */
public class PacbaseLabelProvider extends PTFacetLabelProvider {
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * EObjects used for image extraction.
	 */
	private Map<String,EObject> _eObjects = null;

    /**
     * Starts from the explorer's "unknown" image. For known types, the shared prototype from
     * getEObject is given the subtype named by the "pacbase" facet property, so the decorator can
     * draw a subtype-specific image. An empty or missing property resets the prototype to its
     * default subtype.
     */
    public Image getImage(Object object, String overlayKey, int quadrant) {	
    	// A null document skips every lookup, so the explorer's "unknown" image is returned.
    	Document metaDocument = getDocument(object);
        Image image = PTExplorerPlugin.getDefault().getImage("unknown");  // default image
		if (metaDocument != null) {
			EObject eObject = getEObject(metaDocument.getType());
			// Each subtype branch below follows the same pattern: a non-empty facet property is
			// resolved by enumeration name and set on the prototype, and anything else clears the
			// type.
			if (eObject instanceof PacBlockBase) {
				PacBlockBase pacBlockBase = (PacBlockBase) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				// The reset branch is required because the prototype is shared. Without it, a
				// document with no subtype would be drawn with the subtype left by the previous
				// call for the same type.
				if (metaFacet != null && metaFacet.getProperty().length() > 0) {
					PacBlockBaseTypeValues value = PacBlockBaseTypeValues.getByName(metaFacet.getProperty());
					pacBlockBase.setBlockType(value);
				} else {
					pacBlockBase.setBlockType(null);
				}
			} 
			else if (eObject instanceof PacDataAggregate) {
				PacDataAggregate pacDA = (PacDataAggregate) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				if (metaFacet != null && metaFacet.getProperty().length() > 0) {
					PacDataAggregateTypeValues value = PacDataAggregateTypeValues.getByName(metaFacet.getProperty());
					pacDA.setDataAggregateType(value);
				} else {
					pacDA.setDataAggregateType(null);
				}
			} 
			else if (eObject instanceof PacDataUnit) {
				PacDataUnit pacDU = (PacDataUnit) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				if (metaFacet != null && metaFacet.getProperty().length() > 0) {
					PacDataUnitTypeValues value = PacDataUnitTypeValues.getByName(metaFacet.getProperty());
					pacDU.setDataStructureType(value);
				} else {
					pacDU.setDataStructureType(null);
				}
			} 
			else if (eObject instanceof PacDialog) {
				PacDialog pacDialog = (PacDialog) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				if (metaFacet != null && metaFacet.getProperty().length() > 0) {
					PacDialogTypeValues value = PacDialogTypeValues.getByName(metaFacet.getProperty());
					pacDialog.setDialogType(value);
				} else {
					pacDialog.setDialogType(null);
				}
			} 
			else if (eObject instanceof PacDialogServer) {
				// PacDialogServer and PacServer both take PacDialogServerTypeValues, while
				// PacScreen shares PacDialogTypeValues with PacDialog.
				PacDialogServer pacCS = (PacDialogServer) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				if (metaFacet != null && metaFacet.getProperty().length() > 0) {
					PacDialogServerTypeValues value = PacDialogServerTypeValues.getByName(metaFacet.getProperty());
					pacCS.setDialogType(value);
				} else {
					pacCS.setDialogType(null);
				}
			} 
			else if (eObject instanceof PacScreen) {
				PacScreen pacScreen = (PacScreen) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				if (metaFacet != null && metaFacet.getProperty().length() > 0) {
					PacDialogTypeValues value = PacDialogTypeValues.getByName(metaFacet.getProperty());
					pacScreen.setDialogType(value);
				} else {
					pacScreen.setDialogType(null);
				}
			}
			else if (eObject instanceof PacServer) {
				PacServer pacServer = (PacServer) eObject;
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				if (metaFacet != null && metaFacet.getProperty().length() > 0) {
					PacDialogServerTypeValues value = PacDialogServerTypeValues.getByName(metaFacet.getProperty());
					pacServer.setDialogType(value);
				} else {
					pacServer.setDialogType(null);
				}
			}
			// Only types with a prototype in getEObject reach the decorator. The image it returns
			// then passes through the inherited decoration for the document.
			if (eObject != null) {
				image = _decorator.decorateImage(eObject,overlayKey,quadrant);
				image = addInheritanceDecoration(image,metaDocument);
			}
			else if (object != null && metaDocument != null) {
				PTFacet facet = PTModelManager.getFacet("pacbase");
				Image typeImage = (facet != null) ? facet.getImage(metaDocument.getType()) : null;
				if (typeImage != null) {
					image = typeImage;
				}
				
			}
		}
        return image;
    }
    
	/**
	 * Without a pacbase facet, the text is just the document name. With a facet, the text is the
	 * alias (if it is non-empty) plus a type-specific suffix. In both cases a "decoration"
	 * property is appended in parentheses, so alias "A" with decoration "D" on a type with an
	 * empty property gives "A (D)".
	 */
	public String getText(Object object) { 
    	Document metaDocument = getDocument(object);
		StringBuilder buffer = new StringBuilder();
		if (metaDocument != null) {
			Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
			if (metaFacet != null) {
				if (metaFacet.getAlias() != null && metaFacet.getAlias().length() > 0) {
					buffer.append(metaFacet.getAlias());
				}
				if (metaFacet.getProperty().length() > 0) {
					// Document types are compared with lower-cased simple class names, for example
					// "dataelement". These are the same keys getEObject uses.
					if (DataElement.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						String internalFormat = "";
						// Only the text before the first '/' counts as the internal format.
						// "AB/CD" gives "AB", while "/CD" or "ABCD" give an empty format because
						// index is then 0 or -1.
						int index = metaFacet.getProperty().indexOf('/');
						if (index > 0) {
							internalFormat = metaFacet.getProperty().substring(0,index);
						}
						// An empty format falls back to the document referenced by the known id.
						// That document's format is shown, and the two-space separator is added
						// only when a format is found there.
						if (internalFormat.length() == 0) {
							if (metaFacet.getKnownId().length() > 0) {
								Document knownDocument = MetaFactory.eINSTANCE.getDocument(metaFacet.getKnownId(),false);
								if (knownDocument != null) {
									Facet knownMetaFacet = getMetaFacet(knownDocument, "pacbase");
									if (knownMetaFacet != null) {
										index = knownMetaFacet.getProperty().indexOf('/');
										if (index > 0) {
											internalFormat = knownMetaFacet.getProperty().substring(0,index);
											buffer.append("  ").append(internalFormat);
										}
									}
								}
							}						
						}
						else {
							buffer.append("  ").append(internalFormat);
						}
					}
					else if (DataAggregate.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						// Aggregates, units, block bases, dialogs, screens and servers show their
						// subtype in parentheses, converted by the matching helper below.
						buffer.append(" (").append(getDAType(metaFacet.getProperty())).append(")");
					}
					else if (DataUnit.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						buffer.append(" (").append(getDUType(metaFacet.getProperty())).append(")");
					}
					else if (PacBlockBase.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						buffer.append(" (").append(getBlockBaseType(metaFacet.getProperty())).append(")");
					}
					else if (PacDialog.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						buffer.append(" (").append(getDialogType(metaFacet.getProperty())).append(")");
					}
					else if (PacScreen.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						buffer.append(" (").append(getScreenType(metaFacet.getProperty())).append(")");
					}
					else if (PacDialogServer.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						buffer.append(" (").append(getDialogServerType(metaFacet.getProperty())).append(")");
					}
					else if (PacServer.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
						buffer.append(" (").append(getServerType(metaFacet.getProperty())).append(")");
					}
					else {
						// Any other document type shows the raw property after two spaces.
						buffer.append("  ").append(metaFacet.getProperty());
					}
				}
				else if (DataElement.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
					// A data element with an empty property always gets the two spaces. The whole
					// property of the known document follows only when a known id and its facet
					// exist.
					buffer.append("  ");
					if (metaFacet.getKnownId().length() > 0) {
						Document knownDocument = MetaFactory.eINSTANCE.getDocument(metaFacet.getKnownId(),false);
						Facet knownMetaFacet = getMetaFacet(knownDocument, "pacbase");
						if (knownMetaFacet != null) {
							buffer.append(knownMetaFacet.getProperty());
						}
					}						
				}
			}
			else {
				buffer.append(metaDocument.getName());
			}
			// Reached for documents with or without a facet.
			Property metaProperty = metaDocument.getProperty("decoration");
			if (metaProperty != null) {
				buffer.append(" (").append(metaProperty.getValue()).append(")");
			}
		}
		return buffer.toString();
	}
	
	/**
	 * @see com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider#getLabel(com.ibm.pdp.mdl.meta.Document)
	 */
	@Override
	public String getLabel(Document metaDocument) {
		// Starts from the inherited label. Only a data element whose own label is empty borrows
		// the label of the document named by its facet's known id. If that document is not found,
		// the inherited label is kept.
		String label = super.getLabel(metaDocument);
		if (DataElement.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
			if (metaDocument.getLabel().length() == 0) {
				Facet metaFacet = getMetaFacet(metaDocument, "pacbase");
				if (metaFacet != null && metaFacet.getKnownId().length() > 0) {
					Document knownDocument = MetaFactory.eINSTANCE.getDocument(metaFacet.getKnownId(),false);
					if (knownDocument != null) {
						label = knownDocument.getLabel();
					}
				}
			}
		}
		return label;
	}
	
	/**
	 * Asks the EMF item label provider adapted from the type's prototype for its image object and
	 * converts it with ExtendedImageRegistry. Returns null when the type has no prototype or no
	 * adapter is found. The prototype keeps whatever subtype the latest getImage call set on it.
	 */
	public ImageDescriptor getNativeImageDescriptor(String type) {
		ImageDescriptor imageDesc = null;
		EObject eObject = getEObject(type);
		if (eObject != null) {
			IItemLabelProvider labelProvider;
			Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (adapter instanceof IItemLabelProvider) {
				labelProvider = (IItemLabelProvider) adapter;
				Object url = labelProvider.getImage(eObject);
				imageDesc = ExtendedImageRegistry.getInstance().getImageDescriptor(url);
			}
		}
		return imageDesc;
	}
	
	/**
	 * Same lookup as getNativeImageDescriptor, but it returns an Image instead of a descriptor.
	 */
	public Image getNativeImage(String type) {
		Image image = null;
		EObject eObject = getEObject(type);
		if (eObject != null) {
			IItemLabelProvider labelProvider;
			Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (adapter instanceof IItemLabelProvider) {
				labelProvider = (IItemLabelProvider) adapter;
				Object url = labelProvider.getImage(eObject);
				image = ExtendedImageRegistry.getInstance().getImage(url);
			}
		}
		return image;
	}
	
	/**
	 * Gets an eObject from the type.
	 * @param type the type.
	 * @return the PacbaseEObject.
	 */
	private EObject getEObject(String type) {
		// The map is filled once, on first use, with one prototype per supported type: 22 entries,
		// all kept for the life of this provider.
		if (_eObjects == null) {
			_eObjects = new HashMap<String,EObject>();
			PacDataElement element = PacbaseFactory.eINSTANCE.createPacDataElement();
			// The data model types use the kernel interface names as keys (DataElement rather than
			// PacDataElement), so the keys match document types such as "dataelement".
			_eObjects.put(DataElement.class.getSimpleName().toLowerCase(), element);
			PacDataAggregate aggregate = PacbaseFactory.eINSTANCE.createPacDataAggregate();
			_eObjects.put(DataAggregate.class.getSimpleName().toLowerCase(), aggregate);
			PacDataUnit unit = PacbaseFactory.eINSTANCE.createPacDataUnit();
			_eObjects.put(DataUnit.class.getSimpleName().toLowerCase(), unit);
			PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
			_eObjects.put(PacMacro.class.getSimpleName().toLowerCase(), macro);
			PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
			_eObjects.put(PacProgram.class.getSimpleName().toLowerCase(), program);
			PacReport report = PacbaseFactory.eINSTANCE.createPacReport();
			_eObjects.put(PacReport.class.getSimpleName().toLowerCase(), report);
			PacLibrary library = PacbaseFactory.eINSTANCE.createPacLibrary();
			_eObjects.put(PacLibrary.class.getSimpleName().toLowerCase(), library);
			PacBlockBase base = PacbaseFactory.eINSTANCE.createPacBlockBase();
			_eObjects.put(PacBlockBase.class.getSimpleName().toLowerCase(), base);
			PacDialog dialog = PacbaseFactory.eINSTANCE.createPacDialog();
			_eObjects.put(PacDialog.class.getSimpleName().toLowerCase(), dialog);
			PacScreen screen = PacbaseFactory.eINSTANCE.createPacScreen();
			_eObjects.put(PacScreen.class.getSimpleName().toLowerCase(), screen);
			PacText text = PacbaseFactory.eINSTANCE.createPacText();
			_eObjects.put(PacText.class.getSimpleName().toLowerCase(), text);
			PacDialogServer dialogServer = PacbaseFactory.eINSTANCE.createPacDialogServer();
			_eObjects.put(PacDialogServer.class.getSimpleName().toLowerCase(), dialogServer);
			PacServer server = PacbaseFactory.eINSTANCE.createPacServer();
			_eObjects.put(PacServer.class.getSimpleName().toLowerCase(), server);
			PacInputAid aid = PacbaseFactory.eINSTANCE.createPacInputAid();
			_eObjects.put(PacInputAid.class.getSimpleName().toLowerCase(), aid);
			PacErrorLabel label = PacbaseFactory.eINSTANCE.createPacErrorLabel();
			_eObjects.put(PacErrorLabel.class.getSimpleName().toLowerCase(), label);
			PacCopybook copybook = PacbaseFactory.eINSTANCE.createPacCopybook();
			_eObjects.put(PacCopybook.class.getSimpleName().toLowerCase(), copybook);			
			PacDialogCommunicationMonitor dialogMonitor = PacbaseFactory.eINSTANCE.createPacDialogCommunicationMonitor();
			_eObjects.put(PacDialogCommunicationMonitor.class.getSimpleName().toLowerCase(), dialogMonitor);
			PacCommunicationMonitor monitor = PacbaseFactory.eINSTANCE.createPacCommunicationMonitor();
			_eObjects.put(PacCommunicationMonitor.class.getSimpleName().toLowerCase(), monitor);
			PacDialogFolder dialogFolder= PacbaseFactory.eINSTANCE.createPacDialogFolder();
			_eObjects.put(PacDialogFolder.class.getSimpleName().toLowerCase(), dialogFolder);
			PacFolder folder = PacbaseFactory.eINSTANCE.createPacFolder();
			_eObjects.put(PacFolder.class.getSimpleName().toLowerCase(), folder);
			PacDialogFolderView dialogFolderView= PacbaseFactory.eINSTANCE.createPacDialogFolderView();
			_eObjects.put(PacDialogFolderView.class.getSimpleName().toLowerCase(), dialogFolderView);
			PacFolderView folderView = PacbaseFactory.eINSTANCE.createPacFolderView();
			_eObjects.put(PacFolderView.class.getSimpleName().toLowerCase(), folderView);
		}
		// A type that is not in the map, including null, gives null, which callers treat as having
		// no prototype.
		EObject eObject = _eObjects.get(type);
		if (eObject != null) {
			// Turning off notification delivery on each lookup means the subtype setters called by
			// getImage notify no EMF adapters.
			eObject.eSetDeliver(false);
		}
		return eObject;
	}
	
	/* (non-Javadoc)
	 * Gets the translated data aggregate type.
	 * @param property the type property.
	 * @return the translated data aggregate type.
	 */
	private String getDAType(String property) {
		// The property is resolved through the enumeration's get(String), and PacEnumerationLabel
		// turns the result into its display string.
		return PacEnumerationLabel.getString(PacDataAggregateTypeValues.class, PacDataAggregateTypeValues.get(property));
	}
	
	/* (non-Javadoc)
	 * Gets the translated data unit type.
	 * @param property the type property.
	 * @return the translated data unit type.
	 */
	private String getDUType(String property) {
		return PacEnumerationLabel.getString(PacDataUnitTypeValues.class, PacDataUnitTypeValues.get(property));
	}
	
	/* (non-Javadoc)
	 * Gets the displayed block base type: the property without its first character.
	 * @param property the type property.
	 * @return the displayed block base type.
	 */
	private String getBlockBaseType(String property) {
		// For example, "ABC" is displayed as "BC". The empty check keeps substring(1) from
		// throwing StringIndexOutOfBoundsException on "".
		if (property.length() == 0) {
			return "";
		}
		return property.substring(1);
	}	
		
	/**
	 * Gets the displayed dialog type; the none value is translated.
	 * @param property the type property.
	 * @return the displayed type.
	 */
	private String getDialogType(String property) {
		if (property.length() == 0) {
			return "";
		}
		// The none literal is matched ignoring case and shown in translated form. Any other
		// property loses its first character.
		if (property.equalsIgnoreCase(PacDialogTypeValues._NONE_LITERAL.getLiteral())) {
			return PacEnumerationLabel.getString(PacDialogTypeValues.class, PacDialogTypeValues._NONE_LITERAL);
		}
		return property.substring(1);
	}	
	
	/**
	 * Gets the displayed screen type; the none value is translated.
	 * @param property the type property.
	 * @return the displayed type.
	 */
	private String getScreenType(String property) {
		if (property.length() == 0) {
			return "";
		}
		// Same rule as getDialogType, because screens use the dialog type values.
		if (property.equalsIgnoreCase(PacDialogTypeValues._NONE_LITERAL.getLiteral())) {
			return PacEnumerationLabel.getString(PacDialogTypeValues.class, PacDialogTypeValues._NONE_LITERAL);
		}
		return property.substring(1);
	}	
	
	/**
	 * Gets the displayed dialog server type: the property without its first character.
	 * @param property the type property.
	 * @return the displayed type.
	 */
	private String getDialogServerType(String property) {				
		// For example, "XY" is displayed as "Y", and an empty property stays empty.
		if (property.length() == 0) {
			return "";
		}
		return property.substring(1);
	}	
	
	/**
	 * Gets the displayed server type: the property without its first character.
	 * @param property the type property.
	 * @return the displayed type.
	 */
	private String getServerType(String property) {				
		// Same rule as getDialogServerType.
		if (property.length() == 0) {
			return "";
		}
		return property.substring(1);
	}
	

}
