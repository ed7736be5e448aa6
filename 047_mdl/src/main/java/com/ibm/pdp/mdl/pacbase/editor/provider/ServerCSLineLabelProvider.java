/*
 * Produces the icons and texts that a tree table shows for client/server lines. getImage and
 * getText give a line's decorated icon and its one-line summary, while getColumnText sends each
 * cell to a per-column getter by matching the data attached to that column. Both the icon and the
 * summary switch on which of four call subtypes the line is. When the editor data is editable, the
 * icon gets a marker overlay, and referenced logical views and servers are resolved through their
 * location for the summary. Each per-column getter returns an empty string for any object that is
 * not a line, and each enumeration column shows only the first character of the value's label,
 * left blank for the none value.
 */
package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineTreeViewer;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeColumn;

public class ServerCSLineLabelProvider extends AbstractWithColumnsLabelProvider {

    /**
     * Shared prototype instances, one per call subtype, created once when the class loads and
     * reused by every provider; getImage hands one of these to the decorator instead of the line
     * being drawn.
     */
    private static PacCSLineDataElementCall	_pacCSLineDataElementCall 		= PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();
    private static PacCSLineSegmentCall 	_pacCSLineSegmentCall    		= PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();
    private static PacCSLineLogicalViewCall	_pacCSLineLogicalViewCall 		= PacbaseFactory.eINSTANCE.createPacCSLineLogicalViewCall();
    private static PacCSLineServerCall		_pacCSLineServerCall 			= PacbaseFactory.eINSTANCE.createPacCSLineServerCall();

    /**
     * Stays null when the provider is built from editor data alone; getColumnText then returns
     * null for every cell, because it needs this section and its tree viewer.
     */
    private CSLineTableSection              _cslineTable 					= null;
    /**
     * Set only by the three-argument constructor; it is passed to getAccessibility on each cell
     * text request.
     */
    private CSLineTreeViewer				_treeViewer;

    /**
     * Constructor
     *
     * @param editorData
     */
    public ServerCSLineLabelProvider(PTEditorData editorData) {
        // Leaves both the table section and the tree viewer unset, so only getImage, getText and
        // the per-column getters give results here.
        super(editorData);
    }

    /**
     * Constructor
     *
     * @param tableSection
     */
    public ServerCSLineLabelProvider(CSLineTableSection tableSection) {
        // Editor data is taken from the section itself; the tree viewer stays null with this
        // constructor.
        super(tableSection.getEditorData());
        _cslineTable = tableSection;
    }

    /**
     * Constructor
     *
     * @param tableSection, csLineTreeViewer
     */
    public ServerCSLineLabelProvider(CSLineTableSection tableSection, CSLineTreeViewer csLineTreeViewer) {
        // Only constructor that sets the tree viewer used for the accessibility text of cells.
        super(tableSection.getEditorData());
        _cslineTable = tableSection;
        _treeViewer = csLineTreeViewer;
    }

    @Override
    public Image getImage(Object object) {
        // Objects that are not lines, and lines of none of the four handled subtypes, keep this
        // superclass image.
        Image image = super.getImage(object);
        // The same quadrant is passed to every decorateImage call; overlayKey stays empty and
        // severity stays -1 unless the editor is editable, so read-only editors get no marker
        // overlay.
        int quadrant = 3;
        String overlayKey="";
        int severity = -1;
        if (object instanceof PacAbstractCSLine) {
            PacAbstractCSLine csLine = (PacAbstractCSLine) object;
            if ( _editorData.isEditable()) {
                // Markers on the line are checked against the editor's resolving paths, and the
                // severity found picks the overlay key through the decorator.
                severity = PTMarkerManager.checkMarkers(csLine, false, false, _editorData.getResolvingPaths(), null);
                overlayKey = _decorator.getOverlayKey(severity);
            }
            // Each subtype is decorated through its shared prototype, so the line's own contents
            // are never given to the decorator.
            if (csLine instanceof PacCSLineDataElementCall) {
                image = _decorator.decorateImage(_pacCSLineDataElementCall, overlayKey, quadrant);
            } else if (csLine instanceof PacCSLineSegmentCall) {
                image = _decorator.decorateImage(_pacCSLineSegmentCall, overlayKey, quadrant);
            } else if (csLine instanceof PacCSLineLogicalViewCall) {
                image = _decorator.decorateImage(_pacCSLineLogicalViewCall, overlayKey, quadrant);
            } else if (csLine instanceof PacCSLineServerCall) {
                image = _decorator.decorateImage(_pacCSLineServerCall, overlayKey, quadrant);
            }
        }
        return image;
    }

    @Override
    public String getText(Object object) {
        // Non-line objects keep the superclass text; a line of none of the four handled subtypes
        // ends with an empty label, because the buffer is never filled for it.
        String label = super.getText(object);
        if (object instanceof PacAbstractCSLine) {
            PacAbstractCSLine csLine = (PacAbstractCSLine) object;
            StringBuilder buffer = new StringBuilder("");

            // Example: category nature none, segment code CL10 and a segment named Customer give
            // the header label followed by ", CL10 - Customer". A category other than none, R or Z
            // adds no prefix, yet the text still starts with ", ".
            if( csLine instanceof PacCSLineSegmentCall){
                PacCSLineSegmentCall csLineSegCall = (PacCSLineSegmentCall) csLine;
                if (csLineSegCall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
                    buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_HEADER));
                } else if (csLineSegCall.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
                    buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_REPET));
                } else if (csLineSegCall.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
                    buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_BOTTOM));
                }

                buffer.append(", ").append(csLineSegCall.getSegmentCode()).append(" - ");
                // "??" marks a line that has no segment reference.
                String name = "??";
                if (csLineSegCall.getSegment() != null) {
                    name = csLineSegCall.getSegment().getName();
                }
                buffer = buffer.append(name);
            }
            if( csLine instanceof PacCSLineLogicalViewCall){
                PacCSLineLogicalViewCall csLineLVCall = (PacCSLineLogicalViewCall) csLine;

                buffer.append(csLineLVCall.getSegmentCode()).append(" - ");
                String name = "??";
                // The name comes from four cases. No logical view gives "??", and a read-only
                // editor shows the proxy name. An editable editor loads the resource found through
                // the location wrapper and shows its name, or an empty name if it does not load. A
                // missing wrapper yields the unresolved-resource message built from the proxy
                // name.
                DataAggregate dAggr = csLineLVCall.getLogicalView();
                if (dAggr != null) {
                    if (_editorData.isEditable()) {
                        PTLocation location = PTModelManager.getLocation(dAggr.getLocation());
                        // The wrapper is looked up with the editor's resolving paths, so whether
                        // the reference resolves depends on those paths.
                        PTElement wrapper = location.getWrapper(dAggr, _editorData.getResolvingPaths());
                        if (wrapper != null){
                            RadicalEntity resolvedDA = PTResourceManager.loadResource(wrapper.getDocument());
                            if (resolvedDA != null) {
                                name = resolvedDA.getName();
                            } else {
                                name = "";
                            }
                        } else {
                            String[] argNames = {dAggr.getProxyName()};
                            name = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, argNames);
                        }
                    } else {
                        name = dAggr.getProxyName();
                    }
                }
                buffer = buffer.append(name);
            }
            // The referenced server goes through the same four naming cases as the logical view
            // branch above.
            if (csLine instanceof PacCSLineServerCall) {
                PacCSLineServerCall csLineServerCall = (PacCSLineServerCall) csLine;
                buffer.append(csLineServerCall.getSegmentCode()).append(" - ");
                String name = "??";
                PacServer server = csLineServerCall.getServer();
                if (server != null) {
                    if (_editorData.isEditable()) {
                        PTLocation location = PTModelManager.getLocation(server.getLocation());
                        PTElement wrapper = location.getWrapper(server, _editorData.getResolvingPaths());
                        if (wrapper != null){
                            RadicalEntity resolvedServer = PTResourceManager.loadResource(wrapper.getDocument());
                            if (resolvedServer != null) {
                                name = resolvedServer.getName();
                            } else {
                                name = "";
                            }
                        } else {
                            String[] argNames = {server.getProxyName()};
                            name = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, argNames);
                        }
                    } else {
                        name = server.getProxyName();
                    }
                }
                buffer = buffer.append(name);
            }
            if (csLine instanceof PacCSLineDataElementCall) {
                PacCSLineDataElementCall csLineDECall = (PacCSLineDataElementCall) csLine;
                // Data element lines get the same category prefix as segment lines.
                if (csLineDECall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
                    buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_HEADER));
                } else if (csLineDECall.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
                    buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_REPET));
                } else if (csLineDECall.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
                    buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_BOTTOM));
                }
                buffer.append(", ").append(csLineDECall.getSegmentCode()).append(" - ");
                // Example: header category, code CL10, access key source S and a data element
                // named Amount give the header label, then ", CL10 -  (", the display use, " - ",
                // the reception use, "): S -> Amount". Note the double space left by the two
                // separators.
                buffer = buffer.append(" (").append(csLineDECall.getDisplayUse()).append(" - ").append(csLineDECall.getReceptionUse()).append("): ");
                buffer.append(csLineDECall.getAccessKeySource());
                // Falls back to the raw access key when no data element is referenced.
                buffer.append(" -> ").append((csLineDECall.getDataElement() != null) ? csLineDECall.getDataElement().getName() : csLineDECall.getAccessKey());
            }
            label = buffer.toString();
        }
        return label;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        // Only column 1 carries an icon; every other column index gets null.
        switch (columnIndex) {
        case 1:
            return getImage(element);
        default:
            break;
        }
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
        // With no table section, or a section whose tree viewer is null, no cell text is produced
        // and null is returned.
        if (_cslineTable != null && _cslineTable.getTreeViewer() != null) {
            // add accessibility text for current cell
            getAccessibility(_treeViewer, element, columnIndex);
            // Columns are told apart by the data attached to the column at this index, not by the
            // index itself.
            TreeColumn column = _cslineTable.getTreeViewer().getTree().getColumn(columnIndex);
            // A column whose data is a single space shows blank cells.
            if (column.getData().equals(" ")) {
                return "";
            }
            else if (column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT_NAME).replace('£', ' '))) {
                // A trailing space is added to the segment code in this column only.
                return getSegmentName(element) + " ";
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_LINE_NUMBER)) {
                return getLineNumber(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CATEGORY)) {
                return getCategory(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATION_LIMIT)) {
                return getGenerationLimit(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECEPTION_USE)) {
                return getReceptionUse(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DISPLAY_USE)) {
                return getDisplayUse(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_PREVIOUS_SEGMENT_CODE)) {
                return getPreviousSegmentCode(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY_SOURCE)) {
                return getAccessKeySource(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY)) {
                return getAccessKey(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CONTROL_BREAK)) {
                return getControlBreak(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ORGANIZATION)) {
                return getOrganization(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DESCRIPTION_TYPE)) {
                return getDescriptionType(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_EXTERNAL_NAME)) {
                return getExternalName(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SERVER_CSLINE_COLUMN_SEGMENT)) {
                return getSegment(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SUB_SCHEMA)) {
                return getSubSchema(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATE_LEVEL)) {
                return getGenerateLevel(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_BLOCK_BASE_NAME).replace('£', ' '))) {
                return getBlockBase(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SERVER_NAME).replace('£', ' '))) {
                return getServerName(element);
            }
            else if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECORD_TYPE)) {
                return getRecordType(element);
            }
        }
        // Also reached when the column data matches none of the cases above.
        return null;
    }


	/**
	 * Segment code of any line; also serves as the data of the first column.
	 */
	public String getSegmentName(Object element) {
        String label = "";
        if (element instanceof PacAbstractCSLine) {
    		PacAbstractCSLine value = (PacAbstractCSLine) element;
			label = value.getSegmentCode();
        }
        return label;
    }

	/**
	 * Shows the proxy name of the referenced segment for server and segment calls, or of the
	 * logical view for logical view calls. A server call sets its label in the first test and then
	 * falls into the else branch, where the logical view test fails, so that label is kept.
	 */
	public String getSegment(Object element) {
        String label = "";
		if(element instanceof PacCSLineServerCall) {
            PacCSLineServerCall value = (PacCSLineServerCall) element;
            if (value.getSegment() != null) {
            	label = value.getSegment().getProxyName();
            }
        }
		if(element instanceof PacCSLineSegmentCall) {
            PacCSLineSegmentCall value = (PacCSLineSegmentCall) element;
            if (value.getSegment() != null) {
            	label = value.getSegment().getProxyName();
            }
        }
		else {
			if(element instanceof PacCSLineLogicalViewCall) {
				PacCSLineLogicalViewCall value = (PacCSLineLogicalViewCall) element;
	            if (value.getLogicalView()!= null) {
	        		label = value.getLogicalView().getProxyName();
	            }

			}
		}
        return label;
    }

	/**
	 * The access key source is shown as stored on the line.
	 */
	public String getAccessKeySource(Object element) {
        String label = "";
        if (element instanceof PacAbstractCSLine) {
    		PacAbstractCSLine value = (PacAbstractCSLine) element;
			label = value.getAccessKeySource();
        }
        return label;
    }


	/**
	 * Prefers the data element's proxy name; the raw access key is shown only when no data element
	 * is set.
	 */
	public String getAccessKey(Object element) {
        String label = "";
        if (element instanceof PacAbstractCSLine) {
    		PacAbstractCSLine value = (PacAbstractCSLine) element;
            if (value.getDataElement() != null) {
            	label = value.getDataElement().getProxyName();
            } else {
            	label = value.getAccessKey();
            }
        }
        return label;
    }

	/**
	 * Empty when the line references no block base.
	 */
	public String getBlockBase(Object element) {
        String label = "";
        if (element instanceof PacAbstractCSLine) {
    		PacAbstractCSLine value = (PacAbstractCSLine) element;
            if (value.getBlockBase() != null) {
            	label = value.getBlockBase().getProxyName();
            }
		}
        return label;
    }

	/**
	 * Shows only the first character of the category's enumeration label, and nothing for the none
	 * value; the other enumeration getters below follow the same rule.
	 */
	public String getCategory(Object element) {
        String label = "";
        if (element instanceof PacAbstractCSLine) {
            PacAbstractCSLine value = (PacAbstractCSLine) element;
            if (value.getCategoryNature()!= PacScreenCategoryNatureValues._NONE_LITERAL) {
                label = String.valueOf(PacEnumerationLabel.getString(PacScreenCategoryNatureValues.class, value.getCategoryNature()).charAt(0));
            }
        }
        return label;
    }

	/**
	 * Control break uses the same first-character rule.
	 */
	public String getControlBreak(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			if (value.getControlBreak() != PacScreenControlBreakValues._NONE_LITERAL) {
				label = String.valueOf(PacEnumerationLabel.getString(PacScreenControlBreakValues.class, value.getControlBreak()).charAt(0));
			}
		}
		return label;
    }

	/**
	 * Description type uses the same first-character rule.
	 */
	public String getDescriptionType(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			if (value.getDescriptionType() != PacScreenDescriptionTypeValues._NONE_LITERAL) {
				label = String.valueOf(PacEnumerationLabel.getString(PacScreenDescriptionTypeValues.class, value.getDescriptionType()).charAt(0));
			}
		}
		return label;
    }

	public String getDisplayUse(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// The owner decides which usage values are read. A PacAbstractDialogServer owner uses
			// the server usage and organization, and a PacAbstractDialog owner uses the client
			// one. The server check comes first, so an owner matching both reads the server
			// values; any other owner leaves the label empty.
			if ((element instanceof PacAbstractCSLine && ((PacAbstractCSLine)element).getOwner() instanceof PacAbstractDialogServer)) {
	            if (value.getServerUsageAndOrganization().getDisplayUse() != PacServerDisplayUseValues._NONE_LITERAL) {
	            	label = String.valueOf(PacEnumerationLabel.getString(PacServerDisplayUseValues.class, value.getServerUsageAndOrganization().getDisplayUse()).charAt(0));
	            }
			} else if((element instanceof PacAbstractCSLine && ((PacAbstractCSLine)element).getOwner() instanceof PacAbstractDialog)) {
	            if (value.getClientUsageAndOrganization().getDisplayUse() != PacClientDisplayUseValues._NONE_LITERAL) {
	            	label = String.valueOf(PacEnumerationLabel.getString(PacClientDisplayUseValues.class, value.getClientUsageAndOrganization().getDisplayUse()).charAt(0));
	            }
			}
		}
		return label;
    }

	/**
	 * External name is shown in full as stored on the line.
	 */
	public String getExternalName(Object element) {
        String label = "";
        if (element instanceof PacAbstractCSLine) {
    		PacAbstractCSLine value = (PacAbstractCSLine) element;
			label = value.getExternalName();
        }
        return label;
    }

	public String getGenerateLevel(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// A generate level of 10 shows blank; any other level shows its number, so 5 gives
			// "5".
			if (value.getGenerateLevel() != 10) {
				label = String.valueOf(value.getGenerateLevel());
			}
		}
		return label;
    }

	/**
	 * Generation limit uses the same first-character rule.
	 */
	public String getGenerationLimit(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			if (value.getGenerationLimit() != PacScreenGenerationLimitValues._NONE_LITERAL) {
				label = String.valueOf(PacEnumerationLabel.getString(PacScreenGenerationLimitValues.class, value.getGenerationLimit()).charAt(0));
			}
		}
		return label;
    }

	public String getLineNumber(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// Always filled for a line, so a line number of 0 shows "0".
			label = String.valueOf(value.getLineNumber());
		}
		return label;
    }


	public String getOrganization(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// Same owner dispatch as getDisplayUse, reading the organization value instead.
			if ((element instanceof PacAbstractCSLine && ((PacAbstractCSLine)element).getOwner() instanceof PacAbstractDialogServer)) {
				if (value.getServerUsageAndOrganization().getOrganization() != PacServerOrganizationValues._NONE_LITERAL) {
					label = String.valueOf(PacEnumerationLabel.getString(PacServerOrganizationValues.class, value.getServerUsageAndOrganization().getOrganization()).charAt(0));
				}
			} else if((element instanceof PacAbstractCSLine && ((PacAbstractCSLine)element).getOwner() instanceof PacAbstractDialog)) {
	            if (value.getClientUsageAndOrganization().getOrganization() != PacClientOrganizationValues._NONE_LITERAL) {
	            	label = String.valueOf(PacEnumerationLabel.getString(PacClientOrganizationValues.class, value.getClientUsageAndOrganization().getOrganization()).charAt(0));
	            }
			}
		}
		return label;
    }

	public String getPreviousSegmentCode(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// Unlike the enumeration columns, the previous segment code is shown in full.
			label = value.getPreviousSegmentCode();
        }
		return label;
    }



	public String getReceptionUse(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// Same owner dispatch as getDisplayUse, reading the reception use value instead.
			if ((element instanceof PacAbstractCSLine && ((PacAbstractCSLine)element).getOwner() instanceof PacAbstractDialogServer)) {
	            if (value.getServerUsageAndOrganization().getReceptionUse() != PacServerReceptionUseValues._NONE_LITERAL) {
	            	label = String.valueOf(PacEnumerationLabel.getString(PacServerReceptionUseValues.class, value.getServerUsageAndOrganization().getReceptionUse()).charAt(0));
	            }
			} else if((element instanceof PacAbstractCSLine && ((PacAbstractCSLine)element).getOwner() instanceof PacAbstractDialog)) {
	            if (value.getClientUsageAndOrganization().getReceptionUse() != PacClientReceptionUseValues._NONE_LITERAL) {
	            	label = String.valueOf(PacEnumerationLabel.getString(PacClientReceptionUseValues.class, value.getClientUsageAndOrganization().getReceptionUse()).charAt(0));
	            }
			}
		}
		return label;
    }

	public String getRecordType(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// Record type is read through getRecordTypeValue and follows the same first-character
			// rule.
			if (value.getRecordTypeValue() != PacScreenRecordTypeValues._NONE_LITERAL) {
				label = String.valueOf(PacEnumerationLabel.getString(PacScreenRecordTypeValues.class, value.getRecordTypeValue()).charAt(0));
			}
		}
		return label;
    }

	public String getSubSchema(Object element) {
		String label = "";
		if (element instanceof PacAbstractCSLine) {
			PacAbstractCSLine value = (PacAbstractCSLine) element;
			// Sub schema follows the same first-character rule.
			if (value.getSubSchema() != PacScreenSubSchemaValues._NONE_LITERAL) {
				label = String.valueOf(PacEnumerationLabel.getString(PacScreenSubSchemaValues.class, value.getSubSchema()).charAt(0));
			}
		}
		return label;
    }
	
	/**
	 * Shows the server's name when it resolves on the editor's resolving paths, and its proxy name
	 * otherwise. Unlike getText, it loads no resource and does not check whether the editor is
	 * editable.
	 */
	public String getServerName(Object element) {
        String label = "";
        if (element instanceof PacCSLineServerCall) {
            PacServer server = ((PacCSLineServerCall) element).getServer();
            if (server != null) {
                if (server.isResolved(_editorData.getResolvingPaths())) {
                    label = server.getName();
                } else {
                    label = server.getProxyName();
                }
            }
        }
        return label;
    }

	/**
	 * Gives the first column the segment code, the same text that getSegmentName returns.
	 */
	@Override
	public String getFirstColumnData(Object element) {
		return getSegmentName(element);
	}
}
