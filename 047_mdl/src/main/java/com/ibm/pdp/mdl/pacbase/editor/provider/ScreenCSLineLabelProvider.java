/*
 * Supplies the text and icons for the rows of a screen's CS-line tree table, where each row is a
 * PacAbstractCSLine of either the segment-call or the data-element-call kind. getColumnText reads
 * the data key of the requested tree column from the table section's viewer and hands the element
 * to one per-column getter. Each getter returns an empty string for elements that are not CS
 * lines. Enumeration getters reduce a value to the first character of its localized label and
 * leave the none literal blank. getImage and getText work without a table section, but
 * getColumnText needs one and returns null for every column when it is absent.
 */
package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider;
import com.ibm.pdp.mdl.pacbase.editor.page.section.screen.CSLineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.screen.CSLineTreeViewer;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Column text comes from the column's data key rather than its position, so reordering columns
 * does not change which getter fills them; images depend on the index instead.
 */
public class ScreenCSLineLabelProvider
    extends AbstractWithColumnsLabelProvider
    implements ITableToolTipLabelProvider {

  public static final String     copyright                       = "Licensed Materials - Property of Example Corp\n"
                                                                     + "5725-H03\n"
                                                                     + "(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\n"
                                                                     + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * These two instances are created once and shared by all providers. They are used only as the
   * objects passed to the decorator, so each CS-line subtype gets its own icon whatever the state
   * of the actual row.
   */
  private static PacCSLineDataElementCall _pacCSLineDataElementCall = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();
  private static PacCSLineSegmentCall     _pacCSLineSegmentCall     = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();

  /**
   * Only this constructor sets the tree viewer, so the other two leave _treeViewer null when
   * getColumnText later passes it to getAccessibility. tableSection must be non-null because its
   * editor data is read first.
   */
  public ScreenCSLineLabelProvider(CSLineTableSection tableSection,
      CSLineTreeViewer csLineTreeViewer) {
    super(tableSection.getEditorData());
    _cslineTable = tableSection;
    _treeViewer = csLineTreeViewer;
  }

  /**
   * Stays null when the editor-data constructor is used, and that makes getColumnText skip all
   * columns and return null.
   */
  private CSLineTableSection _cslineTable = null;
  private CSLineTreeViewer   _treeViewer;

  /**
   * Leaves both the table section and the tree viewer null, which suits callers that only use
   * getText, getImage or the individual getters.
   */
  public ScreenCSLineLabelProvider(PTEditorData editorData) {
    super(editorData);
  }

  /**
   * Constructor
   * 
   * @param tableSection
   */

  public ScreenCSLineLabelProvider(CSLineTableSection tableSection) {
    // tableSection must be non-null since its editor data is read before it is stored; the tree
    // viewer is left null here.
    super(tableSection.getEditorData());
    _cslineTable = tableSection;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  public Image getColumnImage(Object element,
      int columnIndex) {

    // Only column index 1 carries an image, and it is the same marker-decorated icon that getImage
    // builds; every other column shows no image.
    switch (columnIndex) {
    case 1:
      return getImage(element);
    default:
      return null;
    }
  }

  /**
   * {@inheritDoc}
   */

  @Override
  public String getColumnText(Object element,
      int columnIndex) {

    // Both the section and its viewer must exist, because the column keys are read from the
    // viewer's SWT tree.
    if ((_cslineTable != null) && (_cslineTable.getTreeViewer() != null)) {
      // Passes the viewer supplied at construction, not the one fetched from the section, so it is
      // null unless the two-argument constructor was used.
      getAccessibility(_treeViewer, element, columnIndex);

      // SWT's Tree.getColumn throws for an index outside the current column count, so columnIndex
      // must match a column of this tree.
      TreeColumn column = _cslineTable.getTreeViewer().getTree().getColumn(columnIndex);

      // A column whose data key is a single blank is a filler column and always shows empty text.
      if (column.getData().equals(" ")) { //$NON-NLS-1$
        return ""; //$NON-NLS-1$
      }
      else
        // labels with a pound sign are stored with a blank in its place
        if (column.getData().equals(
            PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT_NAME)
                .replace('\u00A3', ' '))) {
          // getSegmentName's result is passed through String.valueOf and followed by a blank, so a
          // segment code "AB" is shown as "AB " and a null code as "null ".
          return new StringBuilder(String.valueOf(getSegmentName(element))).append(" ").toString(); //$NON-NLS-1$
        }
        else
          if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_LINE_NUMBER)) {
            // This key and most others are compared as raw constants. Only the segment-name and
            // block-base columns are matched against the localized label with the pound sign
            // replaced, so these two kinds of key must not be mixed up when adding columns.
            return getLineNumber(element);
          }
          else
            if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CATEGORY)) {
              return getCategory(element);
            }
            else
              if (column.getData()
                  .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATION_LIMIT)) {
                return getGenerationLimit(element);
              }
              else
                if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECEPTION_USE)) {
                  return getReceptionUse(element);
                }
                else
                  if (column.getData().equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DISPLAY_USE)) {
                    return getDisplayUse(element);
                  }
                  else
                    if (column.getData()
                        .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_PREVIOUS_SEGMENT_CODE)) {
                      return getPreviousSegmentCode(element);
                    }
                    else
                      if (column.getData()
                          .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY_SOURCE)) {
                        return getAccessKeySource(element);
                      }
                      else
                        if (column.getData()
                            .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY)) {
                          return getAccessKey(element);
                        }
                        else
                          if (column.getData()
                              .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CONTROL_BREAK)) {
                            return getControlBreak(element);
                          }
                          else
                            if (column.getData()
                                .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ORGANIZATION)) {
                              return getOrganization(element);
                            }
                            else
                              if (column.getData()
                                  .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DESCRIPTION_TYPE)) {
                                return getDescriptionType(element);
                              }
                              else
                                if (column.getData()
                                    .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_EXTERNAL_NAME)) {
                                  return getExternalName(element);
                                }
                                else
                                  if (column.getData()
                                      .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT)) {
                                    return getSegment(element);
                                  }
                                  else
                                    if (column.getData()
                                        .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SUB_SCHEMA)) {
                                      return getSubSchema(element);
                                    }
                                    else
                                      if (column.getData()
                                          .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATE_LEVEL)) {
                                        return getGenerateLevel(element);
                                      }
                                      else
                                        if (column.getData()
                                            .equals(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_BLOCK_BASE_NAME)
                                                .replace('\u00A3', ' '))) {
                                          // Matched in the same way as the segment-name column:
                                          // the localized label with each pound sign turned into a
                                          // blank.
                                          return getBlockBase(element);
                                        }
                                        else
                                          if (column.getData()
                                              .equals(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECORD_TYPE)) {
                                            return getRecordType(element);
                                          }
    }
    // Reached when there is no table section or viewer, or when the column's data matches none of
    // the keys above.
    return null; // no text by default
  }

  /**
   * Returns the segment code exactly as stored, which may be null; getColumnText and
   * getFirstColumnData both rely on it.
   */
  public String getSegmentName(Object object) {
    String label = ""; //$NON-NLS-1$

    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      label = value.getSegmentCode();
    }

    return label;
  }

  /**
   * Only segment-call lines have a referenced segment. The proxy name is shown, and the result is
   * blank when the reference is unset or the element is another kind of line.
   */
  public String getSegment(Object object) {
    String label = ""; //$NON-NLS-1$

    if (object instanceof PacCSLineSegmentCall) {
      PacCSLineSegmentCall value = (PacCSLineSegmentCall) object;
      if (value.getSegment() != null) {
        label = value.getSegment().getProxyName();
      }
    }
    return label;
  }

  /**
   * Returned unchanged from the line, so a null source stays null.
   */
  public String getAccessKeySource(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      label = value.getAccessKeySource();
    }
    return label;
  }

  /**
   * A referenced data element takes precedence: its proxy name is shown, and the typed access key
   * is used only when no data element is set.
   */
  public String getAccessKey(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getDataElement() != null) {
        label = value.getDataElement().getProxyName();
      }
      else {
        label = value.getAccessKey();
      }
    }
    return label;
  }

  /**
   * Shows the proxy name of the referenced block base, or blank when there is none.
   */
  public String getBlockBase(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getBlockBase() != null) {
        label = value.getBlockBase().getProxyName();
      }
    }
    return label;
  }

  /**
   * Shows only the first character of the category nature's localized label, and blank for the
   * none literal. The label must be non-empty or charAt throws StringIndexOutOfBoundsException;
   * the other enumeration getters below follow the same scheme.
   */
  public String getCategory(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getCategoryNature() != PacScreenCategoryNatureValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenCategoryNatureValues.class,
            value.getCategoryNature()).charAt(0));
      }
    }
    return label;
  }

  /**
   * Same single-character scheme as getCategory, applied to the control break value.
   */
  public String getControlBreak(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getControlBreak() != PacScreenControlBreakValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenControlBreakValues.class,
            value.getControlBreak()).charAt(0));
      }
    }
    return label;
  }

  /**
   * Same single-character scheme as getCategory, applied to the description type.
   */
  public String getDescriptionType(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getDescriptionType() != PacScreenDescriptionTypeValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenDescriptionTypeValues.class,
            value.getDescriptionType()).charAt(0));
      }
    }
    return label;
  }

  /**
   * Same single-character scheme as getCategory, applied to the display use.
   */
  public String getDisplayUse(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getDisplayUse() != PacScreenDisplayUseValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenDisplayUseValues.class,
            value.getDisplayUse()).charAt(0));
      }
    }
    return label;
  }

  /**
   * Returned unchanged, so a null external name stays null.
   */
  public String getExternalName(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      label = value.getExternalName();
    }
    return label;
  }

  /**
   * Any level other than 10 is shown in decimal, so a level of 5 becomes "5" and a level of 0
   * becomes "0".
   */
  public String getGenerateLevel(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      // a level of 10 is left blank
      if (value.getGenerateLevel() != 10) {
        label = String.valueOf(value.getGenerateLevel());
      }
    }
    return label;
  }

  /**
   * Same single-character scheme as getCategory, applied to the generation limit.
   */
  public String getGenerationLimit(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getGenerationLimit() != PacScreenGenerationLimitValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenGenerationLimitValues.class,
            value.getGenerationLimit()).charAt(0));
      }
    }
    return label;
  }

  /**
   * The line number is always shown, including zero, because no value is treated as blank here.
   */
  public String getLineNumber(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      label = String.valueOf(value.getLineNumber());
    }

    return label;
  }

  /**
   * Same single-character scheme as getCategory, applied to the organization.
   */
  public String getOrganization(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getOrganization() != PacScreenOrganizationValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenOrganizationValues.class,
            value.getOrganization()).charAt(0));
      }
    }
    return label;
  }

  /**
   * Returned unchanged, so a null previous segment code stays null.
   */
  public String getPreviousSegmentCode(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      label = value.getPreviousSegmentCode();
    }
    return label;
  }

  /**
   * Same single-character scheme as getCategory, applied to the reception use.
   */
  public String getReceptionUse(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getReceptionUse() != PacScreenReceptionUseValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenReceptionUseValues.class,
            value.getReceptionUse()).charAt(0));
      }
    }
    return label;
  }

  /**
   * Reads getRecordTypeValue and applies the same single-character scheme as getCategory.
   */
  public String getRecordType(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getRecordTypeValue() != PacScreenRecordTypeValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenRecordTypeValues.class,
            value.getRecordTypeValue()).charAt(0));
      }
    }
    return label;
  }

  /**
   * Same single-character scheme as getCategory, applied to the sub-schema.
   */
  public String getSubSchema(Object object) {
    String label = ""; //$NON-NLS-1$
    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine value = (PacAbstractCSLine) object;
      if (value.getSubSchema() != PacScreenSubSchemaValues._NONE_LITERAL) {
        label = String.valueOf(PacEnumerationLabel.getString(
            PacScreenSubSchemaValues.class,
            value.getSubSchema()).charAt(0));
      }
    }
    return label;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  public Image getImage(Object object) {
    // Starts from the superclass image, which is kept for elements that are not CS lines and for
    // CS lines of neither known subtype.
    Image image = super.getImage(object);
    final int position = 3;
    String overlayKey = ""; //$NON-NLS-1$
    // The severity stays -1 and the overlay key stays blank when the editor is read-only, so no
    // marker lookup is made.
    int severity = -1;

    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine csLine = (PacAbstractCSLine) object;
      if (_editorData.isEditable()) {
        // Markers are checked against the editor's resolving paths, and the severity found is
        // turned into the overlay key that the decorator draws on the icon.
        severity = PTMarkerManager.checkMarkers(csLine, false, false, _editorData.getResolvingPaths(), null);
        overlayKey = _decorator.getOverlayKey(severity);
      }
      // The shared prototype of the matching subtype is decorated instead of the row itself, so
      // rows of one subtype share a base icon and differ only by overlay.
      if (csLine instanceof PacCSLineDataElementCall) {
        image = _decorator.decorateImage(_pacCSLineDataElementCall, overlayKey, position);
      }
      if (csLine instanceof PacCSLineSegmentCall) {
        image = _decorator.decorateImage(_pacCSLineSegmentCall, overlayKey, position);
      }
    }
    return image;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  public String getFirstColumnData(Object element) {

    // The first column shows the raw segment code, with no trailing blank, unlike the segment-name
    // column in getColumnText.
    return getSegmentName(element);
  }

  /**
   * {@inheritDoc}
   */

  @Override
  public String getText(Object object) {
    // Elements that are not CS lines keep the superclass text; CS lines of neither subtype get an
    // empty label, because the buffer stays empty.
    String label = super.getText(object);

    if (object instanceof PacAbstractCSLine) {
      PacAbstractCSLine csLine = (PacAbstractCSLine) object;
      StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
      if (csLine instanceof PacCSLineSegmentCall) {
        PacCSLineSegmentCall csLineSegCall = (PacCSLineSegmentCall) csLine;
        // The none nature is labelled as header, R as repetitive and Z as bottom. Any other nature
        // adds no prefix, so the text then starts with ", ".
        if (csLineSegCall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL))
          buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_HEADER));
        else
          if (csLineSegCall.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL))
            buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_REPET));
          else
            if (csLineSegCall.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL))
              buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_BOTTOM));

        // The segment code is followed by " - " and then the name of the referenced segment.
        buffer.append(", ").append(csLineSegCall.getSegmentCode()).append(" - "); //$NON-NLS-1$ //$NON-NLS-2$
        // "??" marks a segment call whose segment reference is unset.
        String name = "??"; //$NON-NLS-1$
        if (csLineSegCall.getSegment() != null) name = csLineSegCall.getSegment().getName();
        buffer = buffer.append(name);
      }
      if (csLine instanceof PacCSLineDataElementCall) {
        PacCSLineDataElementCall csLineDECall = (PacCSLineDataElementCall) csLine;
        // Uses the same category prefix rules as the segment-call branch above.
        if (csLineDECall.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL))
          buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_HEADER));
        else
          if (csLineDECall.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL))
            buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_REPET));
          else
            if (csLineDECall.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL))
              buffer.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_CAT_BOTTOM));

        // The result reads like "<category>, <code> -  (<display> - <reception>): <source> ->
        // <target>". The double blank arises because " - " is followed by " (".
        buffer.append(", ").append(csLineDECall.getSegmentCode()).append(" - ");  //$NON-NLS-1$ //$NON-NLS-2$
        // The display and reception enumeration values are appended through their string form, not
        // the localized single characters used in the table cells.
        buffer = buffer.append(" (").append(csLineDECall.getDisplayUse()).append(" - ").append( //$NON-NLS-1$ //$NON-NLS-2$
            csLineDECall.getReceptionUse()).append("): "); //$NON-NLS-1$
        buffer.append(csLineDECall.getAccessKeySource());
        // The target is the referenced data element's name when one is set, and otherwise the
        // typed access key, the same precedence as getAccessKey.
        buffer.append(" -> ").append(csLineDECall.getDataElement() != null ? csLineDECall.getDataElement().getName() : csLineDECall.getAccessKey()); //$NON-NLS-1$
      }
      label = buffer.toString();
    }
    return label;
  }
}
