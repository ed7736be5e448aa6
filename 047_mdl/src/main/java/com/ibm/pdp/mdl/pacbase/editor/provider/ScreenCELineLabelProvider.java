/*
 * Produces the icons, tree labels, per-column cell texts and marker tool tips for the
 * conditional-editing lines of a screen: category, label, field, screen-call and field-complement
 * lines. getImage and getText handle the tree's main label, while getColumnText works out which
 * column is asked for from the column's data and sends the element to one of the per-column
 * getters. References to data elements and screens are shown through the "pacbase" facet's label
 * providers when the editor is editable and the reference resolves, and otherwise through the
 * model's own label or proxy name. The table section and tree viewer are only held when passed to
 * the constructor, and column texts depend on them.
 */
package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider;
import com.ibm.pdp.mdl.pacbase.editor.page.section.screen.CELineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.screen.CELineTreeViewer;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationScreen;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Label Provider for Screen Conditional Editing Lines
 */
public class ScreenCELineLabelProvider 
	extends AbstractWithColumnsLabelProvider 
	implements ITableToolTipLabelProvider {

	public static final String copyright = 
		"Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor Corp. 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

	/**
	 * Shared instances used only to obtain the decorated image of each line kind
	 */
	private static PacCELineCategory _pacCELineCategory = PacbaseFactory.eINSTANCE.createPacCELineCategory();
	/**
	 * Each shared prototype is passed to the decorator in place of the real line, so a line's base
	 * icon depends only on its kind, and only the overlay reflects the line's own markers.
	 */
	private static PacCELineScreenCall _pacCELineScreenCall = PacbaseFactory.eINSTANCE.createPacCELineScreenCall();
	private static PacCELineLabel _pacCELineLabel = PacbaseFactory.eINSTANCE.createPacCELineLabel();
	private static PacCELineField _pacCELineField = PacbaseFactory.eINSTANCE.createPacCELineField();	
	private static PacCELineFieldComplement _pacCELineFieldComplement = PacbaseFactory.eINSTANCE.createPacCELineFieldComplement();
	/**
	 * The four fixed names below stand in for the data element name of a field line that has no
	 * data element, chosen by the field's type, in both getText and getDataElementName.
	 */
	private static final String _lbErmsg = "ERMSG"; //$NON-NLS-1$
	private static final String _lbLierr = "LIERR"; //$NON-NLS-1$
	private static final String _lbPfkey = "PFKEY"; //$NON-NLS-1$
	private static final String _lbPaswd = "*PASWD"; //$NON-NLS-1$

	/**
	 * Stays null when the editor-data-only constructor is used, and getColumnText then returns
	 * null for every column.
	 */
	private CELineTableSection _ceLineTable;
	/**
	 * Only set by the three-argument constructor; getColumnText passes it to getAccessibility as
	 * it stands, even when it is null.
	 */
	private CELineTreeViewer _treeViewer;
		
	/**
	 * Creates a new label provider for the given editor data.
	 */
	public ScreenCELineLabelProvider(PTEditorData editorData) {
		// No table section is kept here, so this instance can serve getImage and getText but not
		// column texts.
		super(editorData);

	}

	/**
	 * Creates a new label provider for the given table section.
	 *
	 */
	public ScreenCELineLabelProvider(CELineTableSection tableSection) {
		// The editor data is taken from the section, so editability and resolving paths match the
		// table being labelled.
		super(tableSection.getEditorData());
		_ceLineTable = tableSection;

	}		
	
	/**
	 * Creates a new label provider for the given table section and tree viewer.
	 *
	 */
	public ScreenCELineLabelProvider(CELineTableSection tableSection, CELineTreeViewer ceLineTreeViewer) {
		super(tableSection.getEditorData());
		_ceLineTable = tableSection;
		_treeViewer = ceLineTreeViewer;
	}
	
	/**
	 * Gets the image for the given element
	 * @param object - object 
	 * @return Image - image of the object
	 */	
	public Image getImage(Object object) {
		// The superclass image is kept for any object that is neither a conditional-editing line
		// nor a field complement.
		Image image = super.getImage(object);
		// All overlays are placed in quadrant 3 of the icon.
		int quadrant= 3;
		// An empty overlay key means no overlay, which is what non-editable editors get because
		// markers are only checked when editable.
		String overlayKey=""; //$NON-NLS-1$
		int severity = -1;
		if (object instanceof PacAbstractCELine) {
			PacAbstractCELine ceLine = (PacAbstractCELine)object;
			if (_editorData.isEditable()) {
				// Checks the line's markers with both boolean flags false and no marker list,
				// since only the resulting severity is needed to choose the overlay key.
				severity = PTMarkerManager.checkMarkers(ceLine, false, false, _editorData.getResolvingPaths(), null);
				overlayKey = _decorator.getOverlayKey(severity);
			}
			if (ceLine instanceof PacCELineCategory) {				
				// Each instanceof test below replaces the image with the decorated prototype of
				// that kind, carrying the overlay key computed above.
				image = _decorator.decorateImage(_pacCELineCategory, overlayKey, quadrant);
			}
			if (ceLine instanceof PacCELineLabel) {			
				image = _decorator.decorateImage(_pacCELineLabel, overlayKey, quadrant);
			}
			if (ceLine instanceof PacCELineScreenCall) {				
				image = _decorator.decorateImage(_pacCELineScreenCall, overlayKey, quadrant);
			}
			if (ceLine instanceof PacCELineField) {
				
				PacCELineField ceLineField = (PacCELineField)object;
				if (_editorData.isEditable()) {
					// Field lines are checked again with the second flag set to true, and this
					// severity and overlay key replace the ones computed for the generic line.
					severity = PTMarkerManager.checkMarkers(ceLineField, true, false, _editorData.getResolvingPaths(), null);
					overlayKey = _decorator.getOverlayKey(severity);
				}
				image = _decorator.decorateImage(_pacCELineField, overlayKey, quadrant);
			}
		}		
		// Field complements are tested apart from the block above and get their own marker check
		// and prototype image.
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement ceLineFieldComp = (PacCELineFieldComplement)object;
			if (_editorData.isEditable()) {
				severity = PTMarkerManager.checkMarkers(ceLineFieldComp, false, false, _editorData.getResolvingPaths(), null);
				overlayKey = _decorator.getOverlayKey(severity);
			}
			image = _decorator.decorateImage(_pacCELineFieldComplement, overlayKey, quadrant);
		}		
		
		return image;
	}
	
	/**
	 * get passive value of enumeration type
	 * 
	 * @param ae - enumeration type
	 * 
	 * @return String - value 
	 */
	private String getPassiveValue(AbstractEnumerator ae) {
		// Turns an enumeration literal into its short display form: the literal "_None" gives a
		// single space, and any other literal loses its first character, so a literal such as "_X"
		// yields "X". The literal must have at least one character for substring(1) to succeed.
		String value="";
		
		if(ae.getLiteral().equals("_None")) //$NON-NLS-1$
			value = " "; //$NON-NLS-1$
		else value = ae.getLiteral().substring(1);
		
		return value;
	}
	
	/**
	 * Gets the text for the given element
	 * @param object - object 
	 * @return String - text
	 */
	public String getText(Object object) {
		// The superclass text is returned unchanged for objects that match none of the cases
		// below.
		String label = super.getText(object);
		if (object instanceof PacAbstractCELine) {
			PacAbstractCELine ceLine = (PacAbstractCELine)object;
			
			// A single buffer is shared by the line-kind cases; each case that matches writes its
			// own prefix and reference text, then replaces the label.
			StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
	
			if (ceLine instanceof PacCELineCategory) {
				PacCELineCategory ceLineCat = (PacCELineCategory)ceLine; 
				// A null nature is tested first so the equals calls below never run on null.
				if (ceLineCat.getCategoryNature() == null){
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_CAT_NONE));
					buffer.append(" : ").append(ceLineCat.getCategoryName()); //$NON-NLS-1$
				}
				else if (ceLineCat.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_CAT_REPET));
					buffer.append(" : ").append(ceLineCat.getCategoryName()); //$NON-NLS-1$
				} else if (ceLineCat.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_CAT_BASEC));
					buffer.append(" : ").append(ceLineCat.getCategoryName()); //$NON-NLS-1$
				} 
				// For a nature other than null, R or Z nothing has been appended, so the label
				// becomes an empty string rather than the superclass text.
				label = buffer.toString();
			}	
				
			if (ceLine instanceof PacCELineLabel) {
				PacCELineLabel ceLineLabel = (PacCELineLabel)ceLine;		
				// Label lines have three natures: L shows literal text, O shows a data element's
				// label and T shows a screen's label, each after its own prefix and " : ".
				if (ceLineLabel.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_LABEL_NONE));
					buffer.append(" : "); //$NON-NLS-1$
					// The repeated character is written repetition times before the label text;
					// for example character "-" with repetition 3 and label "ABC" gives the
					// prefix, " : ", then "---ABC". A blank character or a repetition of zero or
					// less writes nothing.
					if (ceLineLabel.getRepeatedCharacter().trim().length() > 0 && ceLineLabel.getRepetition() > 0) {
						for (int nbchar = ceLineLabel.getRepetition(); nbchar>0;nbchar--) {
							buffer.append(ceLineLabel.getRepeatedCharacter());
						}
					}
					if (ceLineLabel.getLabel().trim().length()>0) {
						buffer.append(ceLineLabel.getLabel());
					}
					
				} else if (ceLineLabel.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_LABEL_DEL));
					buffer.append(" : "); //$NON-NLS-1$
					DataElement dataElement = ceLineLabel.getDataElement();
					if (dataElement != null) {
						// When editable, the data element is resolved through its location and the
						// resolving paths, and the loaded resource is read instead of the
						// referenced object; an unresolved wrapper appends nothing after the
						// prefix.
						if (_editorData.isEditable()) {
							PTLocation location = PTModelManager.getLocation(dataElement.getLocation());
							PTElement wrapper = location.getWrapper(dataElement, _editorData.getResolvingPaths());
							if (wrapper != null) {
								DataElement resolvedDataElement = (DataElement)PTResourceManager
								.loadResource(wrapper.getDocument());
								
								if (resolvedDataElement != null) {
									// A non-blank label on the resolved data element wins;
									// otherwise the label of the parent of every extension in its
									// data description is appended in turn, with no separator.
									if (resolvedDataElement.getLabel().trim().length()>0) {
										buffer.append(resolvedDataElement.getLabel());
									} else {
										DataElementDescription descr = (DataElementDescription)resolvedDataElement.getDataDescription();
										if (descr != null) {
											Iterator<?> elements = descr.getExtensions().iterator();
											while (elements.hasNext()) {
												PacDataElementDescription pdemd = (PacDataElementDescription)elements.next();
												buffer.append(pdemd.getParent().getLabel());
											}
										}
									}		

								}
							}
						} else {
							// In a non-editable editor the referenced data element's own label is
							// used without any resolving.
							buffer.append(dataElement.getLabel());
						}
					}
				} else if (ceLineLabel.getLabelNature().equals(PacScreenLabelNatureValues._T_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_LABEL_SCREEN));
					buffer.append(" : "); //$NON-NLS-1$
					PacAbstractDialog ps  = ceLineLabel.getScreen();
					if (ps != null) {
						// The EClass name picks the facet label provider suited to the referenced
						// dialog's type.
						String type = ps.eClass().getName();
						if (_editorData.isEditable()) {
							PTLocation location = PTModelManager.getLocation(ps.getLocation());
							PTElement wrapper = location.getWrapper(ps, _editorData.getResolvingPaths());
							if (wrapper != null) {
								PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
								// A resolved screen is labelled through the facet's provider
								// applied to the wrapper, while an unresolved one gets the
								// unresolved-resource message built from its proxy name.
								buffer.append(facet.getLabelProvider(type).getText(wrapper));
							} else {
								String[] array = {ps.getProxyName()};
								buffer.append(KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array));
							}
						} else {
							buffer.append(ps.getLabel());
						}
					}	
				}
				label = buffer.toString();
			}
			if (ceLine instanceof PacCELineField) {
				PacCELineField ceLineField = (PacCELineField)ceLine;
				
				// Only natures V, P and F get a prefix; any other field nature starts the label
				// directly with the data element text.
				if (ceLineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_FIELD_VAR));
					buffer.append(" : "); //$NON-NLS-1$
				} else if (ceLineField.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_FIELD_PRO));
					buffer.append(" : "); //$NON-NLS-1$
				} else if (ceLineField.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)) {
					buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_FIELD_PROREC));
					buffer.append(" : "); //$NON-NLS-1$
				}
				DataElement dataElement = ceLineField.getDataElement();
				if (dataElement != null) {
					// In editable mode the facet provider is given the wrapper, and in
					// non-editable mode it is given the data element itself.
					String type = dataElement.eClass().getName();
					if (_editorData.isEditable()) {
						PTLocation location = PTModelManager.getLocation(dataElement.getLocation());
						PTElement wrapper = location.getWrapper(dataElement, _editorData.getResolvingPaths());
						if (wrapper != null) {
							PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
							buffer.append(facet.getLabelProvider(type).getText(wrapper));
						} else {
							String[] array = {dataElement.getProxyName()};
							buffer.append(KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array));
						}
					} else {
						PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
						buffer.append(facet.getLabelProvider(type).getText(dataElement));
					}
				} else {
					// Without a data element, the field type chooses one of the four fixed names,
					// and any other type shows the missing-reference message.
					if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)) {
						buffer.append(_lbErmsg);
					} else if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {
						buffer.append(_lbLierr);
					} else if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
						buffer.append(_lbPfkey);
					} else if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
						buffer.append(_lbPaswd);
					} else {
						buffer.append(KernelLabel.getString(KernelLabel._MISSING_REFERENCE));
					}
				}
				label = buffer.toString();
			}
			
			if (ceLine instanceof PacCELineScreenCall) {
				PacCELineScreenCall ceLineScreenCall = (PacCELineScreenCall)ceLine;	
				// Screen-call lines always get the screen-call prefix, followed by the called
				// screen's label or the missing-reference message when no screen is set.
				buffer = buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_TABLE_SECTION_SCREEN_CALL));
				buffer.append(" : "); //$NON-NLS-1$
				
				PacScreen ps  = ceLineScreenCall.getScreen();
				
				// Resolution works the same way as for field data elements: wrapper and facet
				// provider when editable, unresolved-resource message when the wrapper is missing,
				// and the facet provider on the screen itself when not editable.
				if (ps != null) {
					String type = ps.eClass().getName();
					if (_editorData.isEditable()) {
						PTLocation location = PTModelManager.getLocation(ps.getLocation());
						PTElement wrapper = location.getWrapper(ps, _editorData.getResolvingPaths());
						if (wrapper != null) {
							PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
							buffer.append(facet.getLabelProvider(type).getText(wrapper));
						} else {
							String[] array = {ps.getProxyName()};
							buffer.append(KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array));
						}
					} else {
						PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
						buffer.append(facet.getLabelProvider(type).getText(ps));
					}
				} else {
					buffer.append(KernelLabel.getString(KernelLabel._MISSING_REFERENCE));
				}
				label = buffer.toString();
			}			
			
		}
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement ceLineFieldComplement = (PacCELineFieldComplement)object;
			// Builds the complement summary
			// "(presence-action-update-target-source-display-level)", where the enumerations go
			// through getPassiveValue and the other parts are appended as they are.
			StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
			buffer.append("(").append(getPassiveValue(ceLineFieldComplement.getPresenceCheck())); //$NON-NLS-1$
			buffer.append("-").append(getPassiveValue(ceLineFieldComplement.getActionCode())); //$NON-NLS-1$
			buffer.append("-").append(getPassiveValue(ceLineFieldComplement.getUpdateOption())); //$NON-NLS-1$
			buffer.append("-"); //$NON-NLS-1$
			
			// Update options G and S put the referenced screen's label in the fourth slot; a
			// complement with no screen leaves that slot empty, so two dashes follow one another.
			if (ceLineFieldComplement.getUpdateOption().equals(PacScreenUpdateOptionValues._G_LITERAL) ||
					ceLineFieldComplement.getUpdateOption().equals(PacScreenUpdateOptionValues._S_LITERAL)  ) {
				PacScreen ps  = ceLineFieldComplement.getScreen();
				if (ps != null) {
					String type = ps.eClass().getName();
					if (_editorData.isEditable()) {
						PTLocation location = PTModelManager.getLocation(ps.getLocation());
						PTElement wrapper = location.getWrapper(ps, _editorData.getResolvingPaths());
						if (wrapper != null) {
							PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
							buffer.append(facet.getLabelProvider(type).getText(wrapper));
						} else {
							String[] array = {ps.getProxyName()};
							buffer.append(KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array));
						}
					} else {
						PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
						buffer.append(facet.getLabelProvider(type).getText(ps));
					}	
				}	
			} else {
				// Any other update option shows the update segment code in the fourth slot.
				buffer.append(ceLineFieldComplement.getUpdateSegmentCode()); 
			}
		
			
			buffer.append("-").append(getPassiveValue(ceLineFieldComplement.getSourceType())); //$NON-NLS-1$
			buffer.append("-").append(ceLineFieldComplement.getDisplaySegmentCode()); //$NON-NLS-1$
			// The generate level is appended as stored here, while the generate-level column
			// blanks the value 10.
			buffer.append("-").append(ceLineFieldComplement.getGenerateLevel()); //$NON-NLS-1$
			buffer.append(")"); //$NON-NLS-1$
			label = buffer.toString(); 			
		}			
		return label;
	}
	
	/**
	 * Get the text for the column at columnIndex.
	 * 
	 * @param element - object
	 * @param columnIndex - index of column
	 * @return String - text
	 */
	public String getColumnText(Object element, int columnIndex)
	{
		// Without a table section or its tree viewer no column can be identified, so every cell
		// gets null.
		if (_ceLineTable == null || _ceLineTable.getTreeViewer() == null)
			return null;
		
		getAccessibility(_treeViewer, element, columnIndex);
		// Columns are told apart by the data object attached to each TreeColumn, not by their
		// index.
		TreeColumn column =_ceLineTable.getTreeViewer().getTree().getColumn(columnIndex);
		
		// Some column data are compared with the localized header string after every '£' is
		// replaced by a space, and others with the label key constant itself, so each branch must
		// match the way that column was created.
		if (column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_DATA_ELEMENT_NAME).replace('£', ' ')) ) {
			// The data element name gets one trailing space here, but not when getFirstColumnData
			// returns it.
			return getDataElementName(element) + " "; //$NON-NLS-1$
			
		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_POSITION_TYPE)) {
			return getPositionType(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LINE_POSITION)) {
			return getLinePosition(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_COLUMN_POSITION)) {
			return getColumnPosition(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_NATURE)) {
			return getFieldNature(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LABEL_PRESENTATION)) {
			return getLabelPresentation(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_IS_CURSOR)) {
			return getIsCursor(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_HR)) {
			return getHorizontalRepetition(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_VR)) {
			return getVerticalRepetition(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_PRESENCE_CHECK)){
			return getPresenceCheck(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_ACTION_CODE)) {
			return getActionCode(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_UPDATE_OPTION)) {
			return getUpdateOption(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_UPDATE_SEGMENT_CODE)) {
			return getUpdateSegmentCode(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_SOURCE_TYPE)) {
			return getSourceType(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_DISPLAY_SEGMENT_CODE)){
			return getDisplaySegmentCode(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_GENERATE_LEVEL)) {
			return getGenerateLevel(element);

		} else if(column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INTENSITY_ATTRIBUTE).replace('£', ' '))) {
			return getFieldIntensityAttribute(element);

		} else if(column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_PRESENTATION_ATTRIBUTE).replace('£', ' '))) {
			return getFieldPresentationAttribute(element);

		} else if(column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_COLOR_ATTRIBUTE).replace('£', ' '))) {
		 	return getFieldColorAttribute(element);

		} else if(column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LABEL).replace('£', ' '))) {
			// Label, initial value and simulation value cells record their text length in the tree
			// viewer under the column's data through fillHM, and then return the text.
			String label = getLabel(element)+ " "; //$NON-NLS-1$
			
			((CELineTreeViewer) _ceLineTable.getTreeViewer()).fillHM(column.getData(), label.length());
			return label;
			
		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INITIAL_VALUE)) {
			String label = getFieldInitialValue(element);
			
			((CELineTreeViewer) _ceLineTable.getTreeViewer()).fillHM(column.getData(), label.length());
			return label;

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_SIMULATION_VALUE)) {
			String label = getFieldSimulationValue(element);
			
			((CELineTreeViewer) _ceLineTable.getTreeViewer()).fillHM(column.getData(), label.length());
			return label;

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_REPETITION)) {
			return getRepetition(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_REPEATED_CHARACTER)) {
			return getRepeatedChar(element);

		} else if(column.getData().equals(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INDICATOR)) {
			return getAttributeIndicator(element);

		} else {
			// A column whose data matches none of the known keys shows no text.
			return null;
		}
		

	}

	/**
	 * @param object - object
	 * @return String - indicator position
	 */
	public String getAttributeIndicator(Object object) {

		// Only field lines carry an attribute indicator position; every other element shows an
		// empty cell.
		String label="";   	
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			label = value.getIndAttributePosition();
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - dataelement name
	 */
	public String getDataElementName(Object object) {

		// Returns the name of whatever the line refers to: a data element or screen proxy name, a
		// category name, or a fixed field-type name.
		String label="";   //$NON-NLS-1$
		DataElement de = null;
		if (object instanceof PacCELineField) {
			PacCELineField ceLineField = (PacCELineField)object;
			de = ceLineField.getDataElement();
			// A field line with no data element falls back on the fixed names by type; other types
			// leave the label empty.
			if (de==null) {
				if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)) {
					label = _lbErmsg;
				} else if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {
					label = _lbLierr;
				} else if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
					label = _lbPfkey;
				} else if (ceLineField.getFieldType().equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
					label = _lbPaswd;
				}
			}
		}
		
		if (object instanceof PacCELineLabel) {
			PacCELineLabel value = (PacCELineLabel)object;
			// Label lines return right away, so the later checks never apply to them: L gives an
			// empty name, O the data element proxy name and T the screen proxy name, each only
			// when the reference is set.
			if (value.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				label = "";   //$NON-NLS-1$ 				
			} else if (value.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
				if (value.getDataElement() != null) {
					label = value.getDataElement().getProxyName();  					
				}	   			
			} else if (value.getLabelNature().equals(PacScreenLabelNatureValues._T_LITERAL)) {
				if (value.getScreen() != null) {
					label = value.getScreen().getProxyName();  					
				}	   			
			}
			return label;				
		}	
		
		if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			label = value.getCategoryName();
		}
		
		if (object instanceof PacCELineFieldComplement) {
			if (((PacCELineFieldComplement)object).getScreen() != null) {
				label = ((PacCELineFieldComplement)object).getScreen().getProxyName();
			}
		}
		if (object instanceof PacCELineScreenCall) {
			if (((PacCELineScreenCall)object).getScreen() != null) {
				label = ((PacCELineScreenCall)object).getScreen().getProxyName();
			}
		}
		
		// Done last so that a field line's data element proxy name takes precedence over anything
		// set earlier.
		if (de != null) { //for ceLineField
			label = de.getProxyName();
		}		
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - line position
	 */	
	public String getLinePosition(Object object) {
		
		String label=""; //$NON-NLS-1$
		if (object instanceof PacAbstractCELine) {
			PacAbstractCELine value = (PacAbstractCELine)object;
			// A line position of 0 shows as an empty cell rather than "0", and the column position
			// below follows the same rule.
			if (value.getLinePosition()!= 0){
				label = String.valueOf(value.getLinePosition());
			}
		}
		return label;	
	}
	
	/**
	 * @param object - object
	 * @return String - column position
	 */
	public String getColumnPosition(Object object) {
		
		String label=""; //$NON-NLS-1$
		if (object instanceof PacAbstractCELine) {
			PacAbstractCELine value = (PacAbstractCELine)object;
			if (value.getColumnPosition() != 0){
				label = String.valueOf(value.getColumnPosition());
			}
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - position type
	 */
	public String getPositionType(Object object) {
		
		String label="";
		if (object instanceof PacAbstractCELine) {
			PacAbstractCELine value = (PacAbstractCELine)object;
			// The stored position type is turned into its display text by PacTransformationScreen;
			// elements that are not conditional-editing lines show an empty cell.
			label = PacTransformationScreen.transformPositionType(value.getPositionType());
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - label presentation
	 */
	public String getLabelPresentation(Object object) {
		String label="";		
		if (object instanceof PacAbstractCELine) {
			PacAbstractCELine value = (PacAbstractCELine)object;
			// Any conditional-editing line, whatever its kind, gets its label presentation turned
			// into display text.
			label = PacTransformationScreen.transformLabelPresentation(value.getLabelPresentation());
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - label nature
	 */
	public String getFieldNature(Object object) {
		String label="";
		
		// Field, label and category lines each keep a different nature enumeration, so each goes
		// through its own transformation; other elements show an empty cell.
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			label = PacTransformationScreen.transformFieldNature(value.getFieldNature());
		}
		else if (object instanceof PacCELineLabel) {
			PacCELineLabel value = (PacCELineLabel)object;
			label = PacTransformationScreen.transformLabelNature(value.getLabelNature());
		}
		else if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			label = PacTransformationScreen.transformCategoryNature(value.getCategoryNature());
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - cursor 
	 */
	public String getIsCursor(Object object) {
		String label="";
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			// The cursor value of a field line is shown as stored.
			label = value.getCursor();
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - horizontal repetition
	 */
	public String getHorizontalRepetition(Object object) {
		String label=""; //$NON-NLS-1$
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			// Field and category lines both show a non-zero horizontal repetition; zero or any
			// other element shows an empty cell.
			if (value.getHorizontalRepetition() != 0){
				label = String.valueOf(value.getHorizontalRepetition());
			}
		}
		if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			if (value.getHorizontalRepetition() != 0){
				label = String.valueOf(value.getHorizontalRepetition());
			}
		}
		
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - vertical repetition
	 */
	public String getVerticalRepetition(Object object) {
		String label=""; //$NON-NLS-1$
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			// Same rule as the horizontal repetition: non-zero values of field or category lines
			// only.
			if (value.getVerticalRepetition()!= 0){
				label = String.valueOf(value.getVerticalRepetition());
			}
		}
		if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			if (value.getVerticalRepetition()!= 0){
				label = String.valueOf(value.getVerticalRepetition());
			}
		}		
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - intensity attribute
	 */
	public String getFieldIntensityAttribute(Object object) {
		// Field and category lines show two transformed values, label intensity followed by field
		// intensity, while label lines show their one intensity.
		StringBuilder label = new StringBuilder(2);
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			label.append(PacTransformationScreen.transformIntensityAttribute(value.getLabelIntensityAtt()));
			label.append(PacTransformationScreen.transformIntensityAttribute(value.getFieldIntensityAtt()));
		} else if (object instanceof PacCELineLabel) {
			PacCELineLabel value = (PacCELineLabel)object;
			label.append(PacTransformationScreen.transformIntensityAttribute(value.getIntensityAtt()));
		} else if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			label.append(PacTransformationScreen.transformIntensityAttribute(value.getLabelIntensityAtt()));
			label.append(PacTransformationScreen.transformIntensityAttribute(value.getFieldIntensityAtt()));
		}
		
		return label.toString();
	}
	
	/**
	 * @param object - object
	 * @return String - presentation attribute
	 */
	public String getFieldPresentationAttribute(Object object) {
		// Built like the intensity column: label attribute then field attribute for field and
		// category lines, a single attribute for label lines.
		StringBuilder label = new StringBuilder(2);
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			label.append(PacTransformationScreen.transformPresentationAttribute(value.getLabelPresentationAtt()));
			label.append(PacTransformationScreen.transformPresentationAttribute(value.getFieldPresentationAtt()));
		} else if (object instanceof PacCELineLabel) {
			PacCELineLabel value = (PacCELineLabel)object;
			label.append(PacTransformationScreen.transformPresentationAttribute(value.getPresentationAtt()));
		} else if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			label.append(PacTransformationScreen.transformPresentationAttribute(value.getLabelPresentationAtt()));
			label.append(PacTransformationScreen.transformPresentationAttribute(value.getFieldPresentationAtt()));
		}
		
		return label.toString();
	}
	
	/**
	 * @param object - object
	 * @return String - color attribute
	 */
	public String getFieldColorAttribute(Object object) {
		// Built like the intensity column: label colour then field colour for field and category
		// lines, a single colour for label lines.
		StringBuilder label = new StringBuilder(2);
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			label.append(PacTransformationScreen.transformColorAttribute(value.getLabelColorAtt()));
			label.append(PacTransformationScreen.transformColorAttribute(value.getFieldColorAtt()));
		} else if (object instanceof PacCELineLabel) { 
			PacCELineLabel value = (PacCELineLabel)object;
			label.append(PacTransformationScreen.transformColorAttribute(value.getColorAtt()));
		} else if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			label.append(PacTransformationScreen.transformColorAttribute(value.getLabelColorAtt()));
			label.append(PacTransformationScreen.transformColorAttribute(value.getFieldColorAtt()));
		}
		
		return label.toString();
	}
	
	/**
	 * @param object - object
	 * @return String - initial value
	 */
	public String getFieldInitialValue(Object object) {
		// The text returned here is also measured by getColumnText for fillHM, so its length is
		// what the tree viewer records.
		String label="";
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			label = value.getInitialValue();
		} else if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			label = value.getInitialValue();
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - simulation value
	 */
	public String getFieldSimulationValue(Object object) {
		// The simulation value is also measured by getColumnText for fillHM.
		String label="";
		
		if (object instanceof PacCELineField) {
			PacCELineField value = (PacCELineField)object;
			label = value.getSimulationValue();
		} else if (object instanceof PacCELineCategory) {
			PacCELineCategory value = (PacCELineCategory)object;
			label = value.getSimulationValue();
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - presence check
	 */
	public String getPresenceCheck(Object object) {
		// Presence check, action code, update option and source type are shown only for field
		// complements, each turned into display text by PacTransformationScreen.
		String label="";
		
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement value = (PacCELineFieldComplement)object;
			label = PacTransformationScreen.transformPresenceCheck(value.getPresenceCheck());
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - action code
	 */
	public String getActionCode(Object object) {
		String label="";
		
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement value = (PacCELineFieldComplement)object;
			label = PacTransformationScreen.transformActionCode(value.getActionCode());
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - update option
	 */
	public String getUpdateOption(Object object) {
		String label="";
		
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement value = (PacCELineFieldComplement)object;
			label = PacTransformationScreen.transformUpdateOption(value.getUpdateOption());
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - update segment code
	 */
	public String getUpdateSegmentCode(Object object) {
		String label="";
		
		// The update segment code is shown as stored, unlike the complement summary in getText,
		// which shows the screen instead for update options G and S.
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement value = (PacCELineFieldComplement)object;
			label = value.getUpdateSegmentCode();
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - source type
	 */
	public String getSourceType(Object object) {
		String label="";
		
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement value = (PacCELineFieldComplement)object;
			label = PacTransformationScreen.transformSourceType(value.getSourceType());		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - display segment code
	 */
	public String getDisplaySegmentCode(Object object) {
		String label="";
		
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement value = (PacCELineFieldComplement)object;
			// The display segment code is shown as stored.
			label = value.getDisplaySegmentCode();
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - generate level
	 */
	public String getGenerateLevel(Object object) {
		String label=""; //$NON-NLS-1$
		
		if (object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement value = (PacCELineFieldComplement)object;
			// A generate level of 10 shows as an empty cell, and any other value is shown as its
			// number, so 5 gives "5".
			if (value.getGenerateLevel()!= 10){
				label = String.valueOf(value.getGenerateLevel());
			}
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - label
	 */
	public String getLabel(Object object) {
		String label="";
		
		if (object instanceof PacCELineLabel) {
			PacCELineLabel value = (PacCELineLabel)object;
			// A blank label text shows as an empty cell.
			if (value.getLabel().trim().length()!= 0){
				label = value.getLabel();
			}
		}
		return label;
	}
	
	/**
	 * @param object - object
	 * @return String - repetition
	 */
	public String getRepetition(Object object) {
		String label="";
		
		if (object instanceof PacCELineLabel) {
			PacCELineLabel value = (PacCELineLabel)object;
			// Unlike the position and repetition columns, a repetition of 0 is shown as "0".
			label = String.valueOf(value.getRepetition());
		}
		return label;
	}

	/**
	 * @param object - object
	 * @return String - repeated character
	 */
	public String getRepeatedChar(Object object) {
		String label="";
		
		if (object instanceof PacCELineLabel) {
			PacCELineLabel value = (PacCELineLabel)object;
			// A blank repeated character shows as an empty cell.
			if (value.getRepeatedCharacter().trim().length()!= 0){
				label = value.getRepeatedCharacter();
			}
			
		}
		return label;
	}
	
	/**
	 * Returns the tool tip text listing the markers of the element.
	 * @param element - element
	 * @param columnIndex - index of column
	 * @param severity - severity of the element
	 */
	public String getColumnToolTipText(Object element, int columnIndex, int severity) {
		
		// Marker texts are joined with newline separators; for example two markers give the first
		// marker's display text, a newline, then the second's.
		StringBuilder builder = new StringBuilder ();
		ArrayList<Marker> markers = new ArrayList<Marker>();
		
		if (element instanceof Entity) {
			// For entities the severity argument is replaced by the one found while the markers
			// are collected into the list.
			severity = PTMarkerManager.checkMarkers((Entity)element, true, false, _editorData.getResolvingPaths(), markers);
			for (int i = 0; i < markers.size(); i++) {
				if (i > 0) {builder.append("\n");}//add line separator //$NON-NLS-1$
				Marker marker = markers.get(i);
				builder.append(marker.displayMarker());
			}
		}
		// A negative severity gives an empty tool tip; for a non-entity element the builder is
		// empty anyway, so the passed severity makes no difference.
		if (severity >= 0){
			return builder.toString();
		} else{
			return ""; //$NON-NLS-1$
		}		
	}	

	/**
	 * Returns the data element name of the element as first column data.
	 *
	 * @param object - element
	 * @return String
	 */
	public String getFirstColumnData(Object object) {		
		// Gives the same name as the data element name column, but without the trailing space
		// added there.
		return getDataElementName(object);
	}
}
