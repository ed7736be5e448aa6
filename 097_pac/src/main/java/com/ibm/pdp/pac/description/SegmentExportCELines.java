/*
 * Writes one segment or logical view as a CSV table: a two-row header, then one or more rows per
 * data line, each carrying the line's level, name and format details, its controls, and its GC, GE
 * and GG lines side by side. exportToCsv looks up the model element through the MAF service and
 * flattens the nested CE lines (groups, embedded segments, redefines sets) into a list in
 * depth-first order. It then pairs entry i of that list with the segment's i-th
 * LevelAddressLength. The build and compute helpers fill small holder objects first, so the print
 * loop only reads prepared strings and counts. Column positions in the data rows (12 for segments,
 * 13 for logical views, before the G-line columns) must match the header written by printHeader.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.InputAidGLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractCELine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.CELine;
import com.ibm.pdp.maf.rpp.pac.segment.ClassControlValues;
import com.ibm.pdp.maf.rpp.pac.segment.Component;
import com.ibm.pdp.maf.rpp.pac.segment.DataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.Filler;
import com.ibm.pdp.maf.rpp.pac.segment.GroupComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVDataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVGroupComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVSegmentComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVUndefinedDataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent;
import com.ibm.pdp.maf.rpp.pac.segment.MoreControls;
import com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck;
import com.ibm.pdp.maf.rpp.pac.segment.RedefinesGroup;
import com.ibm.pdp.maf.rpp.pac.segment.SegmentComponent;
import com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAssignment;
import com.ibm.pdp.maf.rpp.pac.segment.UndefinedDataElementComponent;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Export for a Segment with all his CELines
 */
public class SegmentExportCELines extends AbstractRadicalEntityExport
{
  /**
   * The copyright.
   */
  @SuppressWarnings("hiding")
  public static final String copyright = "Licensed Materials - Property of Samplesoft\n5725-H03\n"
    +
    "(C) Copyright Samplesoft 2019.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Samplesoft.";

  /**
   * Constructor
   * 
   * @param radicalEntity  the DataAggregate
   * @param fileName       the exported file name
   */
  public SegmentExportCELines(RadicalEntity radicalEntity, String fileName) {
    super(radicalEntity, fileName);
  }
  
  /**
   * Flattened row data for one logical view CE line, filled by buildLVCEList and read by
   * exportToCsv.
   */
  private class LVCELine {
	  public CELine _ceLine;
	  public String _type;
	  public String _presence;
	  /**
	   * Ten-character sub-schema mask built by computeSubSchema; only the first row of a line
	   * prints it.
	   */
	  public String _ssa;
	  /**
	   * Number of MoreControls of the line; each one past the first adds a CSV row. It equals
	   * _lvmore's size once computeLVMoreControls has run, and fillers keep it at 0.
	   */
	  public int _nb_control = 0;
	  /**
	   * Position of this line inside its redefines set (0 for the first member), or -1 when it is
	   * not a direct member of a RedefinesGroup; printed as "R0", "R1", ... or as an empty cell.
	   */
	  public int _redefineNumber;
	  public List<LVMore> _lvmore;
  }
  
  /**
   * One logical view MoreControls entry, reduced to the texts printed in the direction, operator
   * and transfer columns.
   */
  private class LVMore {
	  public String _operator;
	  public String _updateTarget;
	  public String _transferDirection;
  }
  
  /**
   * Flattened row data for one segment CE line, filled by buildSegmentCEList; groups, segment
   * components and fillers only get a sort key, an empty presence check and zero controls.
   */
  private class SegmentCELine {
	  public CELine _ceLine;
	  public String _sortKey;
	  /**
	   * Six-position presence string from computePresenceCheck, or "" when the line has no
	   * PresenceCheck.
	   */
	  public String _presenceCheck;
	  public int _nb_control = 0;
	  public int _redefineNumber;
	  /**
	   * One-character class-control prefix (a space when none) for data elements; it stays null
	   * for groups, segment components and fillers, which sends their first row to the three-blank
	   * branch.
	   */
	  public String _classControl;
	  public List<More> _more;
  }
  
  /**
   * One segment MoreControls entry; operator, negation and type are each a single space when
   * missing, so the concatenated control cell keeps one position per part.
   */
  private class More {
	  public String _operator;
	  public String _negation;
	  public String _type;
	  public String _updateTarget;
	  public String _controlValue;
  }
  
  /**
   * Result of computeCalledIAGLine: whether a G line is an input-aid call, plus the called input
   * aid's name and data.
   */
  private class CalledIAGLine {
	  public boolean _isIA;
	  public String _name;
	  public List<String> _descriptions;
  }

  /**
   * Entities that are not a DataAggregate produce no output at all.
   */
  @Override
  public void exportToCsv(CsvWriter csvWriter) {
    if (getRadicalEntity() instanceof DataAggregate) {
      DataAggregate da = (DataAggregate) getRadicalEntity();
      
      // The element is fetched by project, package, name and the lowercased EMF class name. A
      // missing element stops the export with a RuntimeException after the message is written to
      // standard error.
      IMAFModelService mafService = MAFModelManager.getServiceInstance();
      String projectName = da.getProject();
      String packageName = da.getPackage();
      String name = da.getName();
      String type = da.eClass().getName().toLowerCase();

      RadicalElement radicalElement = mafService.getRadicalElement( projectName, packageName, name, type);
      if(radicalElement == null) {
    	System.err.println("IMAFModelService's RadicalElement is null for segment " + name);
    	throw new RuntimeException("IMAFModelService's RadicalElement is null for segment " + name);
      }
           
      // Any PacDataAggregate extension of the V literal type marks the entity as a logical view.
      // The same element is then read both as an AbstractSegment, for its LevelAddressLength list,
      // and as a LogicalView, for its CE lines.
      boolean isLogicalView = false;
      for (RadicalEntityExtension extension : da.getExtensions()) {
        if (extension instanceof PacDataAggregate) {
          PacDataAggregate pda = (PacDataAggregate) extension;
          if (pda.getDataAggregateType().equals(PacDataAggregateTypeValues._V_LITERAL)) {
            isLogicalView = true;
          }
        }
      }

      AbstractSegment segment = (AbstractSegment) radicalElement;
      LogicalView lv =null;
      if (isLogicalView) {
        lv = (LogicalView) radicalElement;
      }

      // The header goes first; the data rows below rely on its column layout.
      printHeader(csvWriter, isLogicalView);
      
      int LALSize = segment.getLevelAddressLength().size();
      
      List<SegmentCELine> flatList = new ArrayList<SegmentCELine>();
      List<LVCELine> lvflatList = new ArrayList<LVCELine>();
      
      int CELinesSize = 0;
      
      // Only one of the two flat lists is filled; the other stays empty for the whole export.
      if (isLogicalView) {
    	  buildLVCEList(lv.getCELines(), lvflatList, false);
    	  CELinesSize = lvflatList.size();
      }else {
    	  buildSegmentCEList(segment.getCELines(), flatList, false);
    	  CELinesSize = flatList.size();
      }
      
      // The loop below indexes the flat list by LevelAddressLength position, so equal sizes are
      // required. A mismatch is reported on standard error and ends the export with a
      // RuntimeException.
      if(LALSize != CELinesSize) {
    	System.err.println("LAL and CELines don't have the same size for segment "  + name  +
    		   ", LAL'size = " + LALSize + ", CELines'size = " + CELinesSize);
    	throw new RuntimeException("LAL and CELines don't have the same size for segment "  + name  +
     		   ", LAL'size = " + LALSize + ", CELines'size = " + CELinesSize);
      }

      // Pairs the i-th LevelAddressLength with the i-th flattened CE line; the first cell is the
      // redefines marker, then printCommonDetail writes five more cells.
      for (int i=0; i<segment.getLevelAddressLength().size(); i++) {
          LevelAddressLength levelAddressLength = segment.getLevelAddressLength().get(i);
    	  SegmentCELine segmentCELine = null;
    	  LVCELine lvCELine = null;
    	  if (isLogicalView) {
    		  lvCELine = lvflatList.get(i);
    		  if (lvCELine._redefineNumber > -1) {
    	          csvWriter.addCell("R"+lvCELine._redefineNumber);
    	        } else {
    	          csvWriter.addCell("");
    	        }
    	  } else {
        	   segmentCELine = flatList.get(i);
        	   if (segmentCELine._redefineNumber > -1) {
        	          csvWriter.addCell("R"+segmentCELine._redefineNumber);
        	   } else {
  	          csvWriter.addCell("");
        	   }

    	  }
    	  printCommonDetail(csvWriter, levelAddressLength);
    	  List<GLine> gcLines = new ArrayList<GLine>();
    	  List<GLine> geLines = new ArrayList<GLine>();
    	  List<GLine> ggLines = new ArrayList<GLine>();
    	  // Copied G lines of the current CE line; lines that are not an AbstractCELine give empty
    	  // lists.
    	  if (isLogicalView) {
    	  gcLines = getGCLines(lvCELine._ceLine);
    	  geLines = getGELines(lvCELine._ceLine);
    	  ggLines = getGGLines(lvCELine._ceLine);
    	  }else {
    	  gcLines = getGCLines(segmentCELine._ceLine);
    	  geLines = getGELines(segmentCELine._ceLine);
    	  ggLines = getGGLines(segmentCELine._ceLine);
    	  }
          // Row count for this line is the largest of the control count and the three G-line list
          // sizes, never below 1. Example: 2 controls, 3 GC lines, no GE line and 1 GG line give 3
          // rows. The third row has blank control, GE and GG columns and holds only the third GC
          // line.
          int max = 1;
          if (isLogicalView) {
        	  max = Math.max(lvCELine._nb_control, max);
          } else {
        	  max = Math.max(segmentCELine._nb_control, max);
          }
          max = Math.max(gcLines.size(), max);
          max = Math.max(geLines.size(), max);
          max = Math.max(ggLines.size(), max);
          for (int j=0; j< max; j++) {
        	  // The first row carries the full detail. Logical views add data type, occurs,
        	  // presence and the first control with the sub-schema mask (13 cells up to here);
        	  // segments add occurs, sort key, presence check and the class-control cells (12
        	  // cells).
        	  if(j == 0) {
        		  if(isLogicalView) {
            		  csvWriter.addCell(valueOf(lvCELine._type));
            		  // An occurs count of 0 or less prints as an empty cell.
            		  if (levelAddressLength.getOccursDisplay() > 0) {
            	        csvWriter.addCell(Integer.toString(levelAddressLength.getOccursDisplay()));
            	      } else {
            	        csvWriter.addCell("");
            	      }
            		  csvWriter.addCell(valueOf(lvCELine._presence));
                      // With j at 0 this holds exactly when the line has at least one control.
                      if (j < lvCELine._nb_control) {
                    	  LVMore m = lvCELine._lvmore.get(0);
                          csvWriter.addCell(valueOf(m._transferDirection));
                          csvWriter.addCell(valueOf(m._operator));
                          csvWriter.addCell(lvCELine._ssa);
                          csvWriter.addCell(m._updateTarget);
                      } else {
                          // Without controls, the direction and operator cells are blank but the
                          // sub-schema mask is still printed, so it always appears on the first
                          // row.
                          printBlankColumns(csvWriter, 2);
                          csvWriter.addCell(lvCELine._ssa);
                          printBlankColumns(csvWriter, 1);
                      }
            	  }
            	  else {
            		 
            		  if (levelAddressLength.getOccursDisplay() > 0) {
            	        csvWriter.addCell(Integer.toString(levelAddressLength.getOccursDisplay()));
            	      } else {
            	        csvWriter.addCell("");
            	      }
        		  csvWriter.addCell(segmentCELine._sortKey);        		  
        		  csvWriter.addCell(segmentCELine._presenceCheck);
        		  // Data elements always enter this branch because computeClassControl leaves at
        		  // least a space. Groups, segment components and fillers have a null class
        		  // control and no controls, so they get three blank cells.
        		  if (j < segmentCELine._nb_control || (segmentCELine._classControl != null && !segmentCELine._classControl.equals(""))) {
        		    // An empty class control becomes a space so the concatenated control cell
        		    // starts with a one-character prefix.
        		    if (segmentCELine._classControl == null || segmentCELine._classControl.equals("")){
        		      segmentCELine._classControl =" ";
        		    }
        			if(segmentCELine._nb_control > 0){
        		     More m = segmentCELine._more.get(0);
        		     // The control cell is the class control followed by the first control's
        		     // operator, negation and type, each a single space when absent; with
        		     // everything absent it holds four spaces.
        		     csvWriter.addCell(segmentCELine._classControl+ m._operator + m._negation + m._type);
        		     csvWriter.addCell(m._controlValue);
        		     csvWriter.addCell(m._updateTarget);
        			} else {
        			  csvWriter.addCell(segmentCELine._classControl);
        			  printBlankColumns(csvWriter, 2);
        			}
        		  } else {
        	          printBlankColumns(csvWriter, 3);
        	      }
        	  	}
        	  }
        	  else {
            	  // Continuation row: endOfRow closes the previous row, then nine blanks skip the
            	  // redefines column, the five detail columns and the three type columns, so
            	  // controls line up under their headers; the sub-schema cell is left empty here.
            	  if(isLogicalView) {
            		  csvWriter.endOfRow();
            		  printBlankColumns(csvWriter, 9);
            		  if (j < lvCELine._nb_control) {
                    	  LVMore m = lvCELine._lvmore.get(j);
                          csvWriter.addCell(valueOf(m._transferDirection));
                          csvWriter.addCell(valueOf(m._operator));
                          csvWriter.addCell("");
                          csvWriter.addCell(m._updateTarget);
                      } else {
                          printBlankColumns(csvWriter, 4);
                      }
            	  }
            	  else {
            	// Same continuation layout for segments: nine blanks, then the j-th control's
            	// three cells or three blanks.
            	csvWriter.endOfRow();
            	printBlankColumns(csvWriter, 9);
            	
            	// Continuation controls reuse the line's class-control prefix in their first cell.
            	if (j < segmentCELine._nb_control) {
                    More m = segmentCELine._more.get(j);
                    csvWriter.addCell(segmentCELine._classControl+ m._operator + m._negation + m._type);
                    csvWriter.addCell(m._controlValue);
                    csvWriter.addCell(m._updateTarget);
                } else {
                    printBlankColumns(csvWriter, 3);
                }
            	  }
        	  }
        	  // G-line columns follow the control columns in every row: 3 for GC, 3 for GE and 4
        	  // for GG, with blanks once a list is exhausted.
        	  if (j < gcLines.size()) {
                  GLine gcLine = gcLines.get(j);
                  printGCLine(csvWriter, gcLine);
              } else {
                  printBlankColumns(csvWriter, 3);
              }
        	  if (j < geLines.size()) {
                  GLine geLine = geLines.get(j);
                  printGELine(csvWriter, geLine);
              } else {
                  printBlankColumns(csvWriter, 3);
              }
        	   if (j < ggLines.size()) {
                   GLine ggLine = ggLines.get(j);
                   printGGLine(csvWriter, ggLine);
               } else {
                   printBlankColumns(csvWriter, 4);
               }
          }
          // Closes the last row of this CE line; earlier rows were closed by the endOfRow at the
          // start of each continuation row.
          csvWriter.endOfRow();
      }
    }
  }

  /**
   * Writes n empty cells; an n of 0 writes nothing.
   */
  private void printBlankColumns(CsvWriter csvWriter, int n) {
    for (int i = 0; i < n; i++) {
      csvWriter.addCell("");
    }
  }
  
  /**
   * First header row: blank cells up to the G-line columns (13 for logical views, 12 for
   * segments), then each G-line section title followed by two blanks. The second row has one label
   * per column, in the cell order exportToCsv writes.
   */
  private void printHeader(CsvWriter csvWriter, boolean isLogicalView) {
	
	if(isLogicalView) {
	  printBlankColumns(csvWriter, 13);  
	} else {
	  printBlankColumns(csvWriter, 12);
	}

    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
    csvWriter.addCell("");
    csvWriter.addCell("");

    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GELINE_EDIT_SECTION_HEADER));
    csvWriter.addCell("");
    csvWriter.addCell("");

    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GGLINE_EDIT_SECTION_HEADER));
    csvWriter.addCell("");
    csvWriter.addCell("");
    
    csvWriter.endOfRow();
    
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REDEFINES));
    
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._CELINE_COLUMN_LEVEL));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_NAME));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_LABEL));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_FORMAT));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_USAGE));


    if (isLogicalView) {
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._LV_CELINE_COLUMN_DATATYPE));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_OCCURS));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._LV_CELINE_COLUMN_PRESENCE));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._LV_CELINE_COLUMN_DIRECTION));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._LV_CELINE_COLUMN_OPER));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._LV_CELINE_COLUMN_SCHEMA));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._LV_CELINE_COLUMN_TRANSFER));
    } else {
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_OCCURS));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_SORTKEY));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_CMS456));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_CONT));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_VALUE_SFC));
        csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_UPDATE_TARGET));
    }

    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_INPUTAID));

    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_LINK));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));

    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_INPUTAID));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_LINK));
    
    csvWriter.endOfRow();
  }

  /**
   * Five detail cells shared by both layouts; name and label go through textValue, while format
   * and usage are written as returned.
   */
  private void printCommonDetail(CsvWriter csvWriter, LevelAddressLength levelAddressLength) {
      csvWriter.addCell(Integer.toString(levelAddressLength.getLevel()));
      csvWriter.addCell(textValue(levelAddressLength.getName()));
      csvWriter.addCell(textValue(levelAddressLength.getLabel()));
      csvWriter.addCell(levelAddressLength.getInternalFormat());
      csvWriter.addCell(levelAddressLength.getUsage());
  }
  
  /**
   * Flattens logical view CE lines depth first: each data element, group, segment component,
   * undefined element or filler adds one entry. A group's members follow it, and a segment
   * component is followed by its referenced segment's CE lines when that segment is non-null. A
   * RedefinesGroup adds no entry itself; its members are flattened with isRedefines true, while
   * children nested under those members pass false and get -1. Other CE line types add nothing.
   */
  private void buildLVCEList (List<CELine> ceLines, List<LVCELine> flatList, boolean isRedefines) {
	  LVCELine s = null;
	  // Advances once per element of this list, including ones that add no entry, so a redefine
	  // number is the member's position in its redefines set: the first gets 0, the second 1.
	  int redefinesNumber=0;
	  for (CELine ceLine : ceLines) { 
		  s = new LVCELine();
		  s._redefineNumber = isRedefines ? redefinesNumber : -1;
		  s._ceLine = ceLine;
		  if(ceLine instanceof LVDataElementComponent) {
	           s._type = ((LVDataElementComponent)ceLine).getDataType().toString();
	           s._presence = ((LVDataElementComponent)ceLine).getPresence().toString();
	           computeLVMoreControls((LVDataElementComponent)ceLine, s);
	           s._ssa = computeSubSchema((LVDataElementComponent)ceLine, s);
	           flatList.add(s);
		  }else if(ceLine instanceof LVGroupComponent) {
			   s._type = ((LVGroupComponent)ceLine).getDataType().toString();
		       s._presence = ((LVGroupComponent)ceLine).getPresence().toString();
		       computeLVMoreControls((LVGroupComponent)ceLine, s);
		       s._ssa = computeSubSchema((LVGroupComponent)ceLine, s);
		       flatList.add(s);
		       buildLVCEList(((LVGroupComponent) ceLine).getCompositionGroup(), flatList, false);
		  }else if(ceLine instanceof LVSegmentComponent) {
			  s._type = ((LVSegmentComponent)ceLine).getDataType().toString();
		      s._presence = ((LVSegmentComponent)ceLine).getPresence().toString();
		      computeLVMoreControls((LVSegmentComponent)ceLine, s);
		      s._ssa = computeSubSchema((LVSegmentComponent)ceLine, s);
		      flatList.add(s);
		      AbstractSegment segment = ((LVSegmentComponent) ceLine).getSegment();
		      if(segment != null) {
		    	  buildLVCEList(segment.getCELines(), flatList, false);
		      }
		  }else if(ceLine instanceof LVUndefinedDataElementComponent) {
			  s._type = ((LVUndefinedDataElementComponent)ceLine).getDataType().toString();
		      s._presence = ((LVUndefinedDataElementComponent)ceLine).getPresence().toString();
		      computeLVMoreControls((LVUndefinedDataElementComponent)ceLine, s);
		      s._ssa = computeSubSchema((LVUndefinedDataElementComponent)ceLine, s); 
		      flatList.add(s);
		  }else if(ceLine instanceof Filler) {
			  s._type = "";
		      s._presence = "";
		      s._nb_control =0;
		      s._ssa = "";
		      flatList.add(s);
		  }else if (ceLine instanceof RedefinesGroup) {
			 buildLVCEList(((RedefinesGroup) ceLine).getSetOfRedefines(), flatList, true);
		  }
		  redefinesNumber++;
	  }
  }

  /**
   * Same depth-first flattening for segments. Data elements and undefined data elements get sort
   * key, class control, presence check and controls; groups, segment components and fillers get
   * only the sort key and zero controls.
   */
  private void buildSegmentCEList (List<CELine> ceLines, List<SegmentCELine> flatList, boolean isRedefines) {
	  SegmentCELine s = null;
      int redefinesNumber = 0;
	  for (CELine ceLine : ceLines) { 
		  s = new SegmentCELine();
		  s._redefineNumber = isRedefines ? redefinesNumber : -1;
		  s._ceLine = ceLine;
		  if((Object)ceLine instanceof DataElementComponent){
			  computeSortKey((DataElementComponent)(Object)ceLine, s);
			  computeClassControl((DataElementComponent)(Object)ceLine, s);
			  s._presenceCheck = computePresenceCheck((DataElementComponent)(Object)ceLine);
			  computeMoreControls((DataElementComponent)(Object)ceLine, s);
			  flatList.add(s);
		  } else if(ceLine instanceof GroupComponent) {
			  s._sortKey = ((GroupComponent)ceLine).getSortKey();
			  s._presenceCheck = "";
			  s._nb_control = 0;
		      flatList.add(s);
			  buildSegmentCEList(((GroupComponent) ceLine).getCompositionGroup(), flatList, false);
		  } else if(ceLine instanceof SegmentComponent) {
			  s._sortKey = ((SegmentComponent)ceLine).getSortKey();
			  s._presenceCheck = "";
			  s._nb_control = 0;
		      flatList.add(s);
		      AbstractSegment segment = ((SegmentComponent) ceLine).getSegment();
		      if(segment != null) {
			      buildSegmentCEList(segment.getCELines(), flatList, false);
		      }
		  } else if((Object)ceLine instanceof UndefinedDataElementComponent) {
			  computeSortKey((UndefinedDataElementComponent)(Object)ceLine, s);
			  computeClassControl((UndefinedDataElementComponent)(Object)ceLine, s);
			  s._presenceCheck = computePresenceCheck((UndefinedDataElementComponent)(Object)ceLine);
			  computeMoreControls((UndefinedDataElementComponent)(Object)ceLine, s);
		      flatList.add(s);
		  }else if(ceLine instanceof Filler) {
		      s._sortKey =((Filler)ceLine).getSortKey();
			  s._presenceCheck = "";
			  s._nb_control = 0;
		      flatList.add(s);
		  }else if (ceLine instanceof RedefinesGroup) {
			 buildSegmentCEList(((RedefinesGroup) ceLine).getSetOfRedefines(), flatList, true);
		  }
		  redefinesNumber++;
	  }
  }
  
  /**
   * Builds one position per flag, in the order creation, modification, deletion, then types 4, 5
   * and 6. A flag whose literal value is "F" becomes a space, and any other literal value is
   * appended as returned, so six "F" flags give six spaces.
   */
  private String computePresenceCheck(Component ceLine) {
	  PresenceCheck pc = ceLine.getPresenceCheck();
	  if (pc == null) {
	    return "";
	  }
	  StringBuilder sb = new StringBuilder("");
	  if(getLiteralValue(pc.getInCreation().toString()).equals("F")) {
	    sb.append(" ");
	  }else {
		 sb.append(getLiteralValue(pc.getInCreation().toString()));
	  }
	  if(getLiteralValue(pc.getInModification().toString()).equals("F")) {
	    sb.append(" ");
 	   }else {
		 sb.append(getLiteralValue(pc.getInModification().toString()));
		}
	  if(getLiteralValue(pc.getInDeletion().toString()).equals("F")) {
	    sb.append(" ");
  	   }else {
		 sb.append(getLiteralValue(pc.getInDeletion().toString()));
		}
	  if(getLiteralValue(pc.getInType4().toString()).equals("F")) {
	    sb.append(" ");
   	   }else {
		 sb.append(getLiteralValue(pc.getInType4().toString()));
		}
	  if(getLiteralValue(pc.getInType5().toString()).equals("F")) {
	    sb.append(" ");
 	   }else {
		 sb.append(getLiteralValue(pc.getInType5().toString()));
		}
	  if(getLiteralValue(pc.getInType6().toString()).equals("F")) {
	    sb.append(" ");
	   }else {
		 sb.append(getLiteralValue(pc.getInType6().toString()));
	 	}
	  return sb.toString();
  }
  
  /**
   * Ten positions, one per sub-schema 1 to 10, with "O" when selected and a space otherwise; for
   * example, only sub-schemas 1 and 3 selected gives "O O" followed by seven spaces. A null
   * component gives "".
   */
  private String computeSubSchema(LogicalViewComponent ceLine, LVCELine s) {
	  if (ceLine == null) {
	    return "";
	  }
	  SubSchemaAssignment ssa = ceLine.getSubSchemaAssignment();
	  StringBuilder sb = new StringBuilder("");
	  if (ssa.getSubSchema1()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  if (ssa.getSubSchema2()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  if (ssa.getSubSchema3()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  if (ssa.getSubSchema4()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  if (ssa.getSubSchema5()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  if (ssa.getSubSchema6()) {
		sb.append("O");
	  }else {
		sb.append(" ");
 	  }
	  if (ssa.getSubSchema7()) {
		sb.append("O");
  	  }else {
		sb.append(" ");
 	  }
	  if (ssa.getSubSchema8()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  if (ssa.getSubSchema9()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  if (ssa.getSubSchema10()) {
		sb.append("O");
	  }else {
		sb.append(" ");
	  }
	  return sb.toString();
  }
  
  /**
   * Rebuilds _lvmore from scratch and counts its entries into _nb_control, so both stay equal. A
   * missing or empty operator or transfer direction is stored as a single space, and the update
   * target goes through textValue.
   */
  private void computeLVMoreControls(LogicalViewComponent ceLine, LVCELine s) {
	  s._nb_control = 0;
	  List<MoreControls> moreControls = ceLine.getMoreControls();
	  LVMore m;
	  s._lvmore = new ArrayList<LVMore>();
	  for (MoreControls mc: moreControls) {
		  s._nb_control++;
		  m = new LVMore();
		  if (mc.getOperator() == null || getLiteralValue(mc.getOperator()).toString().equals("")) {
		    m._operator = " ";
		  }else {
		    m._operator = mc.getOperator();
		  }
		  if (mc.getTransferDirection() == null || mc.getTransferDirection().toString().equals("")) {
		    m._transferDirection = " ";
		  }else {
		    m._transferDirection = mc.getTransferDirection().toString();
		  }
		  m._updateTarget = textValue(mc.getUpdateTarget());
		  s._lvmore.add(m);
	  }
  }
  
  /**
   * Rebuilds _more and counts it into _nb_control. Operator, negation and control type each
   * default to a single space, keeping the concatenated control cell aligned; control value and
   * update target pass through textValue.
   */
  private void computeMoreControls(Component ceLine, SegmentCELine s) {
	  s._nb_control = 0;
	  List<MoreControls> moreControls = ceLine.getMoreControls();
	  More m;
	  s._more = new ArrayList<More>();
	  for (MoreControls mc: moreControls) {
		  s._nb_control++;
		  m = new More();
		  String operator;
		  if (mc.getOperator() == null || getLiteralValue(mc.getOperator()).toString().equals("")) {
		    operator = " ";
	      } else {
		    operator = mc.getOperator();
		  }
		  m._operator = operator;
		  String negation;
		  if (mc.getNegation() == null || getLiteralValue(mc.getNegation()).toString().equals("")) {
		    negation = " ";
		  }else {
		    negation = mc.getNegation();
		  }
		  m._negation = negation;
		  String type;
		  if (mc.getControlType() == null || getLiteralValue(mc.getControlType()).toString().equals("")) {
		    type = " ";
		  } else {
		    type = mc.getControlType();
		  }
		  m._type = type;
		  m._controlValue = textValue(mc.getControlValue());
		  m._updateTarget = textValue(mc.getUpdateTarget());
		  s._more.add(m);
	  }
  }
  
  private void computeSortKey(Component ceLine, SegmentCELine s) {
	  s._sortKey = ceLine.getSortKey();
  }
  
  /**
   * A null or NONE class control becomes a single space; otherwise the enum text goes through
   * valueOf, which drops a leading underscore.
   */
  private void computeClassControl(Component ceLine, SegmentCELine s) {
	  if (ceLine.getClassControl() == null || ceLine.getClassControl().equals(ClassControlValues.NONE)) {
	    s._classControl = " ";
	  }else {
	    s._classControl = valueOf(ceLine.getClassControl().toString());
	  }
  }
  
  /**
   * Returns a new list that the caller can size and index; a line that is not an AbstractCELine
   * yields an empty list.
   */
  private List<GLine> getGCLines(CELine ceLine) {
	    List<GLine> gcLines = new ArrayList<GLine>();
	    if (ceLine instanceof AbstractCELine) {
	      for (GLine gLine : ((AbstractCELine) ceLine).getGCLines()) {
	    	gcLines.add(gLine);
	      }
	      return gcLines;
	    }
	    return gcLines;
  }
  
  /**
   * Same copy as for GC lines, taken from the GE lines.
   */
  private List<GLine> getGELines(CELine ceLine) {
	    List<GLine> geLines = new ArrayList<GLine>();
	    if (ceLine instanceof AbstractCELine) {
	      for (GLine gLine : ((AbstractCELine) ceLine).getGELines()) {
	    	geLines.add(gLine);
	      }
	      return geLines;
	    }
	    return geLines;
  }
  
  /**
   * Same copy as for GC lines, taken from the GG lines.
   */
  private List<GLine> getGGLines(CELine ceLine) {
	    List<GLine> ggLines = new ArrayList<GLine>();
	    if (ceLine instanceof AbstractCELine) {
	      for (GLine gLine : ((AbstractCELine) ceLine).getGGLines()) {
	    	ggLines.add(gLine);
	      }
	      return ggLines;
	    }
	    return ggLines;
  }
  
  /**
   * Writes three cells: line type, description and input-aid name. Only a line whose type contains
   * "I" and that is an InputAidGLine prints its data list, as the list's string form, and the
   * input aid's name; every other line prints its description and a blank.
   */
  private void printGCLine(CsvWriter csvWriter, GLine gLine) {
	    csvWriter.addCell(gLine.getLineType());
	    if (gLine.getLineType().contains("I")) {
	      CalledIAGLine ia = new CalledIAGLine();
	      computeCalledIAGLine(gLine,ia);
	      if (ia != null && ia._isIA) {
	    	csvWriter.addCell(ia._descriptions+ "");
	        csvWriter.addCell(ia._name);
	      } else {
	    	csvWriter.addCell(textValue(gLine.getDescription()));
	        printBlankColumns(csvWriter, 1);
	      }
	    } else {
	      csvWriter.addCell(textValue(gLine.getDescription()));
	      printBlankColumns(csvWriter, 1);
	    }
  }
  
  /**
   * GG lines use the GC layout plus a fourth link cell, matching the header order of type,
   * description, input aid and link.
   */
  private void printGGLine(CsvWriter csvWriter, GLine gLine) {
	    printGCLine(csvWriter, gLine);
	    printLinkedEntityGLine(csvWriter, gLine);
  }
  
  /**
   * GE cells are ordered type, link, description, as in the header.
   */
  private void printGELine(CsvWriter csvWriter, GLine geLine) {
	    csvWriter.addCell(geLine.getLineType());
	    printLinkedEntityGLine(csvWriter, geLine);
	    csvWriter.addCell(textValue(geLine.getDescription()));
  }
  
  /**
   * The link cell is the linked entity's name, or empty when there is none.
   */
  private void printLinkedEntityGLine(CsvWriter csvWriter, GLine gLine) {
	    if (gLine.getLinkedEntity() == null) {
	      csvWriter.addCell("");
	    } else {
	      csvWriter.addCell(gLine.getLinkedEntity().getName());
	    }
  }
  
  /**
   * Null gives "". For example, =A"B becomes =("=A""B") and -5 becomes =("-5"); text starting with
   * any other character is returned unchanged.
   */
  private String textValue(String text) {
	  if(text == null) {
	    return "";
	  }
	  String doubleQuote ="\"";
	  // Texts starting like a formula are wrapped as a string literal, with embedded quotes doubled
	  if (text.startsWith("-") || text.startsWith("=")) {
	    return "=(" + doubleQuote + text.replace(doubleQuote, doubleQuote + doubleQuote) + doubleQuote +")";
	  }
	  return text;

  }
  
  /**
   * Null and "NONE" become "", a leading underscore is dropped ("_X" gives "X"), and anything else
   * is returned unchanged.
   */
  private String valueOf(String s) {
	  if (s == null || s.equals("NONE")) {
	    return "";
	  }
	  if (s.startsWith("_")) {
	    return s.substring(1);
	  }
	  return s;
  }
  
  /**
   * Fills ia in place; a line that is not an input aid only gets _isIA false and keeps a null name
   * and data.
   */
  private void computeCalledIAGLine(GLine gLine, CalledIAGLine ia) {
    if (gLine instanceof InputAidGLine) {
      ia._isIA = true;
      ia._descriptions = ((InputAidGLine) gLine).getData();
      ia._name = ((InputAidGLine) gLine).getInputAid().getName();
    } else {
      ia._isIA = false;
    }
  }
}
