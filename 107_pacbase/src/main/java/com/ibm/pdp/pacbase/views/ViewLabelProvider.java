/*
 * Supplies the text and icons for a two-column tree table of Pacbase design entities, where each
 * node is a TreeObject wrapping an EMF model object and TreeParent nodes also carry a category
 * string. getColumnText shows the node's own text in column 0 and, in column 1, a description
 * built by the type-specific getLibelleFor overloads or getCELineLabelNature. getImage chooses an
 * icon for column 0, first by the category of a TreeParent and then by the wrapped model type.
 * Icons load by name through getGifImage, and translated words come through getString, both from
 * PdpPacbasePlugin.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.ModelUtil;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * This class defines the label provider for the Pacbase designview structures. <p>
 * It has overrided getColumn methods in order to display data correctly in 
 * user view . 
 */
public class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
		
	/**
	 * Folder for this view's icons; getGifImage joins it with an icon name and GIF_ICONS_EXT, so
	 * "PacMacro" becomes "icons/designview/PacMacro.gif".
	 */
	private static final String     ICONS_DIR = "icons/designview"; //$NON-NLS-1$
	
	private static final String		GIF_ICONS_EXT = "gif"; //$NON-NLS-1$
    private static final String     INPUTFILES_ICON = "PacCDLineInput"; //$NON-NLS-1$
    private static final String     OUTPUTFILES_ICON = "PacCDLineOutput"; //$NON-NLS-1$
    private static final String     INPUTOUTPUTFILES_ICON = "PacCDLineDataStructure"; //$NON-NLS-1$
	private static final String     PAC_DATA_UNIT_ICON = "PacDataUnit";      	  //$NON-NLS-1$
	private static final String     PAC_DATA_AGGREGATE_ICON = "PacDataAggregate";      	  //$NON-NLS-1$
	private static final String     PAC_DATA_ELEMENT_ICON = "PacDataElement";             //$NON-NLS-1$
	private static final String     MACROS_ICON = "PacMacro";      			            //$NON-NLS-1$
	private static final String     PAC_CSLINE_DATAEELEMENTCALL_ICON = "PacCSLineDataElementCall";      //$NON-NLS-1$
	private static final String     PAC_CE_LINE_FIELD_ICON = "PacCELineField";      //$NON-NLS-1$
	private static final String     PAC_CE_LINE_LABEL_ICON = "PacCELineLabel";      //$NON-NLS-1$
	private static final String     PAC_CE_LINE_SCREEN_CALL_ICON = "PacCELineScreenCall";      //$NON-NLS-1$
	private static final String     BMS_MAP_ELEMENTS_ICON = "bmsMap_study_obj";     //$NON-NLS-1$

	/**
	 * Shown as is in column 1 for Filler nodes; unlike the keys below it does not go through
	 * getString.
	 */
	private static final String     FILLER = "FILLER"; //$NON-NLS-1$
	

	/**
	 * These are resource keys, not display text: getString prefixes each with the class's simple
	 * name, so BREAK_SHORT_LABEL is looked up as "ViewLabelProvider.BREAK_SHORT_LABEL".
	 */
	private static String BREAK_SHORT_LABEL = "BREAK_SHORT_LABEL"; //$NON-NLS-1$
	private static String SYNC_SHORT_LABEL = "SYNC_SHORT_LABEL"; //$NON-NLS-1$

	private static String FIXED_LABEL = "FIXED_LABEL"; //$NON-NLS-1$
	private static String DATA_ELEMENT_LABEL = "DATA_ELEMENT_LABEL"; //$NON-NLS-1$
	private static String SCREEN_TITLE = "SCREEN_TITLE"; //$NON-NLS-1$
	private static String PROTECTED_AND_RECEIVED_FIELD = "PROTECTED_AND_RECEIVED_FIELD"; //$NON-NLS-1$
	private static String PROTECTED_FIELD = "PROTECTED_FIELD"; //$NON-NLS-1$
	private static String VARIABLE_FIELD = "VARIABLE_FIELD"; //$NON-NLS-1$
	private static String SCREEN_CALL = "SCREEN_CALL"; //$NON-NLS-1$

	/**
	 * Builds the plugin-relative path of a GIF from a bare icon name, e.g.
	 * "icons/designview/PacDataUnit.gif", and lets the plugin supply the image.
	 */
	private Image getGifImage (String name) {
		return PdpPacbasePlugin.getImage(ICONS_DIR + "/" + name + "." + GIF_ICONS_EXT); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * @param dataDefinition
	 * @return the label of the definition, or of its mother data element when it has none
	 */
	private String getLibelleFor(DataDefinition dataDefinition) {
		// A null, empty or whitespace-only label counts as missing and falls through to the mother
		// lookup below.
		String libelle = dataDefinition.getLabel();
		if ((libelle != null) && !libelle.trim().isEmpty()) {
			return libelle;
		}
		// Only data elements inherit a label: the method recurses up the mother chain until a
		// non-blank label turns up or there is no mother. Other definitions, such as the
		// aggregates sent here by getColumnText, get their own label or "".
		if (dataDefinition instanceof DataElement) {
			DataElement mother = ModelUtil.getDataElementMother((DataElement) dataDefinition);
			if (mother != null) {
				return getLibelleFor(mother);
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * @param segcall
	 * @return Return the segment label, prefixed by the segment name when it differs from the code in program
	 */
	private String getLibelleFor(PacSegmentCall segcall) {
    	// A missing call or segment yields the visible text "null" rather than an exception, so
    	// the row still renders.
    	if (segcall == null) {
			return "null"; //$NON-NLS-1$
    	}
    	if (segcall.getSegment() == null) {
			return "null"; //$NON-NLS-1$
    	}

    	String libelle = ""; //$NON-NLS-1$
    	
    	String programName = segcall.getCodeInProgram();
		// The name is compared case-insensitively with the code used in the program: a segment
		// named CL10 called as "cl10" shows only its label, while one called as "XX10" shows "CL10
		// - label". A null code in program never matches, so the name prefix is shown.
		if (segcall.getSegment().getName().equalsIgnoreCase(programName) ) {
			libelle = segcall.getSegment().getLabel();
		} else {
			libelle = segcall.getSegment().getName() + " - " + segcall.getSegment().getLabel(); //$NON-NLS-1$
		}
		return libelle;
	}

	/**
	 * @param csline
	 * @return Return the access key and its source
	 */
	private StringBuilder getLibelleFor(PacAbstractCSLine csline) {
    	if (csline == null) {
			return new StringBuilder("null"); //$NON-NLS-1$
    	}
	
    	String libelle = ""; //$NON-NLS-1$
    	
    	String accessKey; 
    	// The linked data element's name takes precedence over the raw access key text.
    	DataElement dataElement = csline.getDataElement();
    	if (dataElement != null) {
    		accessKey = dataElement.getName();
    	} else {
    		accessKey = csline.getAccessKey();
    	}
		// The result has a leading space, e.g. " [NUMCL <- CL00]". It is returned as a
		// StringBuilder so the segment-call overload can keep appending to it. A null key or
		// source is appended as "null".
		StringBuilder accessKeySourceBuilder = new StringBuilder();
		accessKeySourceBuilder.append(" ["); //$NON-NLS-1$
		accessKeySourceBuilder.append(accessKey);
		accessKeySourceBuilder.append(" <- "); //$NON-NLS-1$
		accessKeySourceBuilder.append(csline.getAccessKeySource());
		accessKeySourceBuilder.append("]"); //$NON-NLS-1$
		return accessKeySourceBuilder;
	}

	/**
	 * @param csline
	 * @return Return the access key, its source and the external name
	 */
	private String getLibelleFor(PacCSLineSegmentCall csline) {
		
		// The cast selects the abstract-line overload; without it the call would resolve to this
		// same method and recurse. The result looks like " [NUMCL <- CL00] (EXTNAME)".
		StringBuilder libBuilder = getLibelleFor((PacAbstractCSLine) csline);
		libBuilder.append(" ("); //$NON-NLS-1$
		libBuilder.append(csline.getExternalName());
		libBuilder.append(")"); //$NON-NLS-1$
		return libBuilder.toString();
	}

	private String getLibelleFor(PacCSLineDataElementCall csline) {
		// The cast picks the shared abstract-line overload instead of calling this method again.
		return getLibelleFor((PacAbstractCSLine) csline).toString();
	}
	
	/**
	 * @param pacCPLine
	 * @return the macro label with the line number and the non empty parameters
	 */
	private String getLibelleFor(PacCPLine pacCPLine) {
    	if (pacCPLine == null) {
			return "null"; //$NON-NLS-1$
    	}

		// Only the line itself is null-checked; the macro is used directly.
		PacStructuredLanguageEntity pacMacro = pacCPLine.getMacro();

		String libelle = pacMacro.getLabel();
		int lineNumber = pacCPLine.getLineNumber();
		if (lineNumber != 0) {
			libelle += " [" + lineNumber + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Parameters are listed only when the entity is a PacMacro. Parameters with an empty value
		// are skipped, so P1="A" and P2="" give "Calc [20], P1=A".
		if (pacMacro instanceof PacMacro) {
			// ajout des parametres
			EList<PacMacroParameter> parameters = pacCPLine.getParameters();
			PacMacroParameter parameter;
	    	for (int i = 0; i < parameters.size(); i++) {
	    		parameter = (PacMacroParameter) parameters.get(i);
	    		if (! "".equals(parameter.getValue())) { //$NON-NLS-1$
					libelle += ", " + parameter.getId() + "=" + parameter.getValue(); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
	    		}
	    	}
		}
		return libelle;
	}

	/**
	 * @param object
	 * @return the translated nature of the screen line
	 */
	private String getCELineLabelNature(EObject object) {
    	// Turns the nature of a screen line into translated text: label lines by label nature,
    	// field lines by field nature, and screen calls always as SCREEN_CALL. Any other nature or
    	// object type yields "".
    	if (object instanceof PacCELineLabel) {
    		PacCELineLabel ceLineLabel = (PacCELineLabel) object;
    		String nature = ""; //$NON-NLS-1$
			PacScreenLabelNatureValues labelNature = ceLineLabel.getLabelNature();
			if (labelNature == PacScreenLabelNatureValues._L_LITERAL) {
	    		nature = getString(FIXED_LABEL); 
			} else if (labelNature == PacScreenLabelNatureValues._O_LITERAL) {
	    		nature = getString(DATA_ELEMENT_LABEL); 
			} else if (labelNature == PacScreenLabelNatureValues._T_LITERAL) {
	    		nature = getString(SCREEN_TITLE); 
			}
			return nature;
    	} else if (object instanceof PacCELineField) {
    		PacCELineField ceLineField = (PacCELineField) object;
    		String nature = ""; //$NON-NLS-1$
			PacScreenFieldNatureValues fieldNature = ceLineField.getFieldNature();
			if (fieldNature == PacScreenFieldNatureValues._F_LITERAL) {
	    		nature = getString(PROTECTED_AND_RECEIVED_FIELD); 
			} else if (fieldNature == PacScreenFieldNatureValues._P_LITERAL) {
	    		nature = getString(PROTECTED_FIELD); 
			} else if (fieldNature == PacScreenFieldNatureValues._V_LITERAL) {
	    		nature = getString(VARIABLE_FIELD); 
			}
			return nature;
    	} else if (object instanceof PacCELineScreenCall) {
    		return getString(SCREEN_CALL);
    	}
		return ""; //$NON-NLS-1$
	}


	/**
	 * Column 0 holds the node's own text and column 1 its model description; any other column
	 * index returns null. obj is cast to TreeObject before the column is checked.
	 */
	public String getColumnText(Object obj, int index) {
		TreeObject treeObject = (TreeObject) obj;
		EObject emfData = treeObject.getEmfData();
		// For screen label lines the column 0 text falls back in order: the line's own non-empty
		// label, then its data element's label, then its screen's label, and only then the node's
		// toString.
		if (index == 0) {
			if (emfData instanceof PacCELineLabel) {
				PacCELineLabel ceLine = (PacCELineLabel) emfData;
				String label = ceLine.getLabel();
				if (! PdpTool.isEmpty(label)) {
					return label;
				}
				DataElement dataElement = ceLine.getDataElement();
				if (dataElement != null) {
					return dataElement.getLabel();
				}
				PacScreen ceScreen = ceLine.getScreen();
				if (ceScreen != null) {
					return ceScreen.getLabel();
				}
			}
			return obj.toString();
		} else {
			if (index == 1) {
				if (obj instanceof TreeObject) {
					String libelle;
					// A node without model data gets no text in column 1.
					if (emfData == null) {
						return null;
					} else if (emfData instanceof PacCDLineDataStructure) {
						PacCDLineDataStructure data = (PacCDLineDataStructure) emfData;
						libelle = data.getExternalName();
						// The parent node's category decides the suffix. Input structures add
						// break and sync levels, e.g. "EXT   <break>:2   <sync>:1" with both words
						// translated. Output and input_output show only the external name. Any
						// other category falls through to the toString at the end.
						if(treeObject.getParent().getCategory().equals("input")) { //$NON-NLS-1$
							int breakLevel = data.getBreakLevel();
							int syncLevel = data.getSyncLevel();
							libelle += "   " + getString(BREAK_SHORT_LABEL) + ":" + breakLevel + "   " + getString(SYNC_SHORT_LABEL) + ":" + syncLevel; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							return libelle;
						} else if(treeObject.getParent().getCategory().equals("output")) { //$NON-NLS-1$
							return libelle;
						} else if(treeObject.getParent().getCategory().equals("input_output")) { //$NON-NLS-1$
							return libelle;
						}
					} else if (emfData instanceof PacWLineF) {
						PacWLineF wlineF = (PacWLineF) emfData;
						if (wlineF.getDataStructure() != null) {
							libelle = "[" + wlineF.getCobolPosition() + wlineF.getLineNumber() + "] "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							libelle += wlineF.getDataStructure().getLabel();
							return libelle;
						}
					} else if (emfData instanceof PacWLineDataElement) {
						PacWLineDataElement wlineDE = (PacWLineDataElement) emfData;
						if (wlineDE.getDataElement() != null) {
							libelle = "[" + wlineDE.getCobolPosition() + wlineDE.getLineNumber() + "] "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							libelle += wlineDE.getDataElement().getLabel();
							return libelle;
						}
						return wlineDE.toString();
					} else if (emfData instanceof DataUnit) {
				    	return ((DataUnit)emfData).getLabel();
					} else if (emfData instanceof DataAggregate) {
				    	return getLibelleFor((DataAggregate)emfData);
					} else if (emfData instanceof PacSegmentCall) {
				    	return getLibelleFor((PacSegmentCall)emfData);
					} else if (emfData instanceof DataElement) {
						return getLibelleFor((DataElement)emfData);
					} else if (emfData instanceof PacCPLine) {
						return getLibelleFor((PacCPLine)emfData);
					} else if (emfData instanceof PacCSLineSegmentCall) {
						return getLibelleFor((PacCSLineSegmentCall)emfData);
					} else if (emfData instanceof PacCSLineDataElementCall) {
						return getLibelleFor((PacCSLineDataElementCall)emfData);
					} else if (emfData instanceof DataAggregateDescription) {
				    	return ((DataAggregateDescription)emfData).getLabel();
					} else if (emfData instanceof Filler) {
                        return FILLER;
					} else if (emfData instanceof PacCELineLabel) {
				    	return getCELineLabelNature(emfData);
					} else if (emfData instanceof PacCELineField) {
				    	return getCELineLabelNature(emfData);
					} else if (emfData instanceof PacCELineScreenCall) {
				    	return getCELineLabelNature(emfData);
					} else {
						// Unhandled types are only logged, and only when tracing is on; the row
						// still shows the node's toString.
						if (Trace.traceOn) {
							if (emfData == null) {
								Trace.outPrintln("ViewLabelProvider.getColumnText : null type for node " + treeObject.toString());
							} else {
								Trace.outPrintln("ViewLabelProvider.getColumnText : unknown type " + emfData.getClass().getName() + " for node " + treeObject.toString());
							}
						}
					}
					return treeObject.toString();
				} else {
					return obj.toString();
				}
			}
		}
		return null;
	}

	/**
	 * Only the first column carries an icon.
	 */
	public Image getColumnImage(Object obj, int index) {
		if (index == 0) {
			return getImage(obj);
		} else {
			return null;
		}
	}

	@Override
	public Image getImage(Object obj) {
    	Image returnedImage = null;
		// Category nodes get an icon from their category alone. A TreeParent whose category
		// matches none of these is treated as a TreeObject and gets its icon from its model data
		// instead.
		if (obj instanceof TreeParent) {
			TreeParent treeParent = (TreeParent) obj;
			EObject emfData = null;
			String category = treeParent.getCategory();
		    if(category.equals("input")) { //$NON-NLS-1$
		  		return getGifImage(INPUTFILES_ICON);
		    } else if(category.equals("output")) { //$NON-NLS-1$
				return getGifImage(OUTPUTFILES_ICON);
            } else if(treeParent.getCategory().equals("input_output")) { //$NON-NLS-1$
		  		return getGifImage(INPUTOUTPUTFILES_ICON);
		    } else if(category.equals("working_data") || treeParent.getCategory().equals("working_files")) { //$NON-NLS-1$ //$NON-NLS-2$
		  		return PlatformUI.getWorkbench().getSharedImages().getImage(
		  				ISharedImages.IMG_OBJ_FOLDER);
			} else if (treeParent.getCategory().equals("macros")) { //$NON-NLS-1$
				return getGifImage(MACROS_ICON);
			} else if(category.equals("managedfiles")) { //$NON-NLS-1$
				return getGifImage(INPUTOUTPUTFILES_ICON);
			} else if(category.equals("bmsmap")) { //$NON-NLS-1$
				return getGifImage(BMS_MAP_ELEMENTS_ICON);
			} else if(category.equals("header") || category.equals("iteration") || category.equals("footer")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		  		return PlatformUI.getWorkbench().getSharedImages().getImage(
		  				ISharedImages.IMG_OBJ_FOLDER);
		    } else {
				// A TreeParent is cast to TreeObject to reach its model data; with no model data
				// it gets no icon.
				TreeObject treeObject = (TreeObject) obj;
				emfData = treeObject.getEmfData();
				if (emfData == null) {
			        return null;
				}
				// As in column 1 text, the icon of a data structure line follows its parent's
				// input, output or input_output category, with a folder for any other category.
				if (emfData instanceof PacCDLineDataStructure) {
					TreeParent structureParent = treeParent.getParent();
					if(structureParent.getCategory().equals("input")) { // c'est une structure en entree //$NON-NLS-1$
					    returnedImage = getGifImage(INPUTFILES_ICON);
					} else if(structureParent.getCategory().equals("output")) { // c'est une structure en sortie //$NON-NLS-1$
						returnedImage = getGifImage(OUTPUTFILES_ICON);
					} else if(structureParent.getCategory().equals("input_output")) { // c'est une structure en entree/sortie //$NON-NLS-1$
							returnedImage = getGifImage(INPUTOUTPUTFILES_ICON);
					} else {
	                    returnedImage = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
					}
				} else if (emfData instanceof PacWLineF) {
                    returnedImage = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
				} else if (emfData instanceof DataUnit) {
                    returnedImage = getGifImage(PAC_DATA_UNIT_ICON);
				} else if (emfData instanceof DataAggregate) {
                    returnedImage = getGifImage(PAC_DATA_AGGREGATE_ICON);
				} else if (emfData instanceof PacSegmentCall) {
                    // Segment calls reuse the aggregate icon, and CS segment-call lines reuse the
                    // data-structure icon.
                    returnedImage = getGifImage(PAC_DATA_AGGREGATE_ICON);
				} else if (emfData instanceof PacCSLineSegmentCall) {
                    returnedImage = getGifImage(INPUTOUTPUTFILES_ICON);
				} else if (emfData instanceof PacCSLineDataElementCall) {
                    returnedImage = getGifImage(PAC_CSLINE_DATAEELEMENTCALL_ICON);
				} else {
	                returnedImage = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
				}
		    }
		} else {
			// Leaf nodes are cast to TreeObject without a check. Element-like model types get
			// their own icons, and anything else, including a null model, gets the workbench's
			// shared elements image.
			TreeObject treeObject = (TreeObject) obj;
			EObject emfData = treeObject.getEmfData();
			if (emfData instanceof DataElement) {
                returnedImage = getGifImage(PAC_DATA_ELEMENT_ICON);
            } else if (emfData instanceof PacWLineDataElement) {
				returnedImage = getGifImage(PAC_DATA_ELEMENT_ICON);
			} else if (emfData instanceof PacCELineField) {
	    		returnedImage = getGifImage(PAC_CE_LINE_FIELD_ICON);
			} else if (emfData instanceof PacCELineLabel) {
	    		returnedImage = getGifImage(PAC_CE_LINE_LABEL_ICON);
			} else if (emfData instanceof PacCELineScreenCall) {
	    		returnedImage = getGifImage(PAC_CE_LINE_SCREEN_CALL_ICON);
			} else if (emfData instanceof PacCPLine) {
                returnedImage = getGifImage(MACROS_ICON);
			} else {
                returnedImage = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENTS);
            }
		}
        return returnedImage;
	}
	
	/**
	 * Looks up a translated string under "ViewLabelProvider." + key in the plugin's resources. The
	 * BREAK_SHORT_LABEL, SYNC_SHORT_LABEL and nature-key constants all go through here.
	 */
	private String getString(String key) {
		String prefix = ViewLabelProvider.class.getSimpleName() + "."; //$NON-NLS-1$
		return PdpPacbasePlugin.getString(prefix + key);
	}
}
