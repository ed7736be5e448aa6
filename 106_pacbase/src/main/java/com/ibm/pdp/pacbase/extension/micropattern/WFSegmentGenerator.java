package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateImpl;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.DataUnionDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.FillerImpl;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacFillerImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.extension.micropattern.internal.WorkingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extended generator to extract the generation of a segment.
 * 
 */
public class WFSegmentGenerator  implements WFMicroPatternConstants, MicroPatternConstants {

  /**
   * The copyright
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" + "(C) Copyright Sample Vendor Corp. 2016, 2021.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

  /** First time flag **/
  protected boolean         firstTime        = true;

  /** Segment code **/
  protected String          segmentCode      = ""; //$NON-NLS-1$

  /** Last PLD used */
  private String            lastPLDused      = ""; //$NON-NLS-1$

  /**
   * Data aggregate
   */
  protected DataAggregate   dataAggregate    = null;

  /**
   * Length and position visitor
   */
  protected LengthAndPositionVisitor lpv;

  /** Generation context **/
  protected GenerationContext        generationContext;

  /** Pacbase lal Description */
  protected ArrayList<PacbaseLalDescription> pldSsc = null;

  /**
   * Table of the data calls used
   */
  private Map<String, DataComponent> dataCalls;

  /** Generated info builder **/
  private IGenInfoBuilder            generatedInfoBuilder;

  /** New Segment length **/
  private int                        newLength = 0;

  /** The pldUsedBefore : optimization for search on datas */
  protected PacbaseLalDescription pldUsedBefore = null;

  /** The number of datas in a segment */
  protected int nbDatas = 0;

  /** Description PICTURE S9(4) **/
  protected String pictureS94 = " PICTURE S9(4) "; //$NON-NLS-1$

  /** COMP SQL string **/
  protected String comp = "COMP"; //$NON-NLS-1$

  /** COMPUTATIONAL string **/
  protected String computational = "COMPUTATIONAL"; //$NON-NLS-1$

  /** SSA for DLI **/
  protected ArrayList<StringBuilder> resultDLI;

  /** The context of microPattern **/
  protected WFGenerationContext wfCtx;

  /**
   * Stays null unless the ORG parameter matches an entry in the context table.
   */
  WFGenerationForOrganization wfGenOrg;
  
  private WFMicroPatternHandler handler;
  
  /**
   * Overridden in the constructor by the processing-context property.
   */
  protected String newLine="\r\n";
  
  /**
   * Constructor
   * 
   * @param dataAggregate the current DataAggregate
   * @param generationContext the current generation context
   * @param WFctx the context of current generation
   * @param handler the micro pattern handler
   */
  public WFSegmentGenerator(DataAggregate dataAggregate, GenerationContext generationContext, WFGenerationContext WFctx, WFMicroPatternHandler handler) {
    this.generationContext = generationContext;
    wfCtx = WFctx;
    this.dataAggregate = dataAggregate;
    this.handler = handler;
    // The line separator comes from the processing context and replaces the default "\r\n".
    newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext());
    resultDLI = new ArrayList<StringBuilder>();
    lpv = new LengthAndPositionVisitor(null, generationContext);
    // The visitor computes lengths, positions and the LAL tree. It must run before getTopParentLal
    // is used anywhere in this class.
    lpv.doSwitch(this.dataAggregate);

    // update handler references
    handler.registerReference(dataAggregate, wfCtx.getMicroPattern().getProcessingContext());

    // Search for SSC generation
    dataCalls = new HashMap<String, DataComponent>();

    // dataCalls must be filled before the sub-schema search below, because isDataInSubSchema looks
    // names up in that map.
    updateDataCallsMap((DataAggregateDescriptionImpl) this.dataAggregate.getDataDescription());
    pldSsc = new ArrayList<PacbaseLalDescription>();

    if (wfCtx.getParam_SSC().trim().length() > 0)
      searchAllDatasForSubSchema(lpv.getTopParentLal());

    // wfGenOrg is only set when ORG is non-empty and has an entry in the context table. Otherwise
    // it stays null and the organization hooks are skipped.
    initForOrganization(dataAggregate);
    initAccordingToVariant(generationContext.getPatternVariant());
  }

  /**
   *  Search all datas (and Child) in the Sub-Schema
   * @param lal
   */
  private void searchAllDatasForSubSchema(PacbaseLalDescription lal) {
    Iterator<PacbaseLalDescription> it = lal.getChildren().iterator();
    while (it.hasNext()) {
      PacbaseLalDescription child = it.next();
      // Once a data is in the sub-schema its children are not listed separately; only groups
      // outside it are searched deeper.
      if (isDataInSubSchema(child.getName()))
        pldSsc.add(child);
      else {
        if (!child.getChildren().isEmpty())
          searchAllDatasForSubSchema(child);
      }
    }
  }

  /**
   * Initialisation of variables accordingly to variant
   * @param variant
   */
  private void initAccordingToVariant(char variant) {
    // Variant 4 drops the PICTURE S9(4) clause and uses COMP-1 usage in the SQL variables.
    if (variant == '4') {
      pictureS94 = " ";
      comp = "COMP-1";
      computational = "COMPUTATIONAL-1";
    }
  }

  /**
   * Method for initialization for extended
   * @param dataAggregate
   */
  private void initForOrganization(DataAggregate dataAggregate ) {
    if (wfCtx.getParam_ORG().trim().length() > 0) {
      HashMap<String, WFGenerationForOrganization> table = extractedWFGenerationContext();
      if (table != null) {
        if (table.containsKey(wfCtx.getParam_ORG())) {
          wfGenOrg = table.get(wfCtx.getParam_ORG());
          wfGenOrg.initDataAgregate(dataAggregate);
        }
      }
    }   
  }

  private HashMap<String, WFGenerationForOrganization> extractedWFGenerationContext() {
    // Reads the organization table registered in the processing context under
    // "contextGenerationForWF". It may be null.
    return (HashMap<String, WFGenerationForOrganization>) (wfCtx.getMicroPattern().getProcessingContext()).getData("contextGenerationForWF");
  }

  /**
   * Method in recursive mode for feed the dataCalls tab
   * @param dadi
   */
  private void updateDataCallsMap(DataAggregateDescriptionImpl dadi) {
    List<?> datas = dadi.getComponents();
    for (Object obj : datas) {
      if (obj instanceof DataCallImpl)
        searchAllDataCalls(dadi, (DataCallImpl) obj);
      else if (obj instanceof FillerImpl) {
        // All fillers share the single key "FILLER", so only the last filler of a description is
        // kept.
        dataCalls.put("FILLER" , (FillerImpl)obj);
      }
    }
  }


  /**
   * Search for all DataCalls
   * @param dadi
   * @param obj
   */
  private void searchAllDataCalls(DataAggregateDescriptionImpl dadi, DataCallImpl obj) {
    DataDefinition dd = obj.getDataDefinition();
    if (dd != null) {
      if (dd.getDataDescription() != null) {
        // The first data call met for a name wins. An aggregate already registered is not walked
        // again, so a repeated aggregate is described only once in the map.
        if ( dataCalls.get(dd.getName()) == null ) 
        {
          dataCalls.put(dd.getName(), obj);
          if (dd.getDataDescription() instanceof DataAggregateDescriptionImpl)
            updateDataCallsMap((DataAggregateDescriptionImpl) dd.getDataDescription());
        }
      }
      else
        dataCalls.put(dd.getName(), obj);
    }
    else if (obj.getDataDescription() instanceof DataAggregateDescriptionImpl) {
      dadi = (DataAggregateDescriptionImpl) obj.getDataDescription();
      dataCalls.put(dadi.getName(), obj);
      updateDataCallsMap(dadi);
    }
    else if (obj.getDataDescription() instanceof DataElementDescriptionImpl) {
      dataCalls.put(obj.getDataDescription().getName(), obj);
    }
    else if (obj.getDataDescription() instanceof DataUnionDescriptionImpl) {
      // Each redefinition of a union is registered like a normal data call of the same
      // description.
      DataUnionDescriptionImpl du = (DataUnionDescriptionImpl) obj.getDataDescription();
      List<DataComponent> list = du.getRedefines();
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i) instanceof DataCallImpl) {
          searchAllDataCalls(dadi, (DataCallImpl) list.get(i));
        }
      }
    }    
  }

  /**
   * Return the data length according to format of data.
   * 
   * @param pld the current PacbaseLalDescription
   * 
   * @return the data length
   */
  private int getDataLength(PacbaseLalDescription pld) {
    if ("E".equals(wfCtx.getParam_FOR())) {
      return pld.getInputLength();
    }
    else if ("I".equals(wfCtx.getParam_FOR())) {
      return pld.getInternalLength();
    }
    else if ("S".equals(wfCtx.getParam_FOR())) {
      return pld.getOutputLength();
    }
    return 0;
  }

  /**
   * Method to return the length
   * 
   * @return the current length
   */
  public int getLength() {
    // With a sub-schema, the length covers only the selected data. Without one, it is the total of
    // the whole aggregate.
    if ((wfCtx.getParam_SSC().trim().length() > 0) && (pldSsc.size() > 0)){
      if ("E".equals(wfCtx.getParam_FOR())) {
        return lpv.getTopParentLal().calculateTotalInputLength(pldSsc, 0, 1);
      }
      else if ("I".equals(wfCtx.getParam_FOR())) {
        return lpv.getTopParentLal().calculateTotalInternalLength(pldSsc, 0, 1);
      }
      else if ("S".equals(wfCtx.getParam_FOR())) {
        return lpv.getTopParentLal().calculateTotalOutputLength(pldSsc, 0, 1);
      }
    }
    else {
      if ("E".equals(wfCtx.getParam_FOR())) {
        return Integer.parseInt(lpv.getTopParentLal().getTotalInputLength());
      }
      else if ("I".equals(wfCtx.getParam_FOR())) {
        return Integer.parseInt(lpv.getTopParentLal().getTotalInternalLength());
      }
      else if ("S".equals(wfCtx.getParam_FOR())) {
        return Integer.parseInt(lpv.getTopParentLal().getTotalOutputLength());
      }
    }
    return 0;
  }

  /**
   * Method to return the new length if needed
   * 
   * @return the current length
   */
  public int getNewLength() {
    // A zero length is treated as unset. A length set by setNewLength is kept; otherwise it is
    // computed once on first call.
    if (newLength == 0)
      newLength = getLength();

    return newLength;
  }

  /**
   * Method which generates segments
   * 
   * @param first means first segment
   * 
   * @return the segment generated
   */
  protected StringBuilder generate(boolean first) {
    StringBuilder result = new StringBuilder();

    generateBeforeSegment(result);
    generateSegment(result);
    generateAfterSegment(result, first);

    return result;
  }

  /**
   * Method to generate before a segment
   * 
   * @param result the result of generation
   */
  protected void generateBeforeSegment(StringBuilder result) {   
  }

  /**
   * Method to generate a segment
   * 
   * @param result the result of generation
   */
  private void generateSegment(StringBuilder result) {
    result.append(generate(lpv.getTopParentLal()));
  }

  /**
   * Method to generate after a segment
   * 
   * @param result the result of generation
   * @param first for first time
   */
  protected void generateAfterSegment(StringBuilder result, boolean first) {
  }

  /**
   * Method to get generation of one segment
   * 
   * @param pld the parent PacbaseLalDescription
   * 
   * @return the generation
   */
  protected StringBuilder generate(PacbaseLalDescription pld) {
    // take into account dataCall -> dataCall
    if (!(pld.getEntity().getOwner() instanceof DataElement))
      handler.registerReference(pld.getEntity().getOwner(), wfCtx.getMicroPattern().getProcessingContext());
    
    StringBuilder result = new StringBuilder();

    // Manage Param SSC
    if (firstTime) {
      // Only the root call marks the segment as empty. Every later data that passes the sub-schema
      // filter marks it non-empty.
      wfCtx.setSegmentEmpty(true);
    }
    else {
      if (wfCtx.getParam_SSC().trim().length() > 0) {
        boolean groupInSsc = true; 
        boolean found = false;
        // A data already collected as a sub-schema root counts as in the sub-schema without
        // testing its children.
        for (PacbaseLalDescription lal : pldSsc) {
          if (lal.getName().equals(pld.getName()))
            found = true;
        }
        if (!found) {
          if (isDataInSubSchema(pld.getName())) {
            groupInSsc = true;
          }
          else {
            groupInSsc = false;
            // search on children
            for(PacbaseLalDescription child : pld.getChildren()) {
              if (isDataInSubSchema(child.getName())) {
               groupInSsc = true;
               break;
              }
            }
          }
        }
        // A data whose sort key is "U" is always kept, even outside the sub-schema. Any other data
        // is dropped, with its whole subtree, when neither it nor a direct child is in the
        // sub-schema.
        if (!getSortKey(pld.getName()).equals("U") && !groupInSsc) // No entry key 
          return result;
      }
      wfCtx.setSegmentEmpty(false);
    }

    String pldAtBeginning = ""; //$NON-NLS-1$
    if (isDataToGenerate(pld)) {
      if (wfGenOrg != null) {
        wfGenOrg.initPld(pld, firstTime, segmentCode);
      }
      // Generate the beginning of the line
      if (firstTime) {
        generateFirstLevelOfSegment(pld, result);
      }
      else {
        StringBuilder lastPLD = new StringBuilder();
        lastPLD.append(segmentCode).append("-").append(pld.getName());

        // Store the working data - to be use in other methods (for I-Line and G-Line for exemple)
        storeWorkingData(pld, lastPLD.toString());        

        // Generate the description
        generateDetailSegmentDescription(pld, result, lastPLD.toString());
      }
      // Saves lastPLDused after the description is written, so it can be restored once the
      // children are done. The next sibling then redefines this data and not its last descendant.
      pldAtBeginning = lastPLDused;
      // Ends the previous clause with a period and a line break unless it already ends with a line
      // break.
      if ((result.toString().trim().length() > 0)) {// Complete the previous line
        if (!result.toString().endsWith(newLine)) {
          if (result.toString().endsWith(".")) {
            result.append(newLine);
          }
          else {
            result.append(".").append(newLine);
          }
        }
      }
      if (! firstTime) {
        if (wfCtx.getParam_ORG().equals("O") || wfCtx.getParam_ORG().equals("Q")) {
          result.append(generateSQLVariables(pld));
        }
        else if (wfCtx.getParam_ORG().equals("D")) {
          // Key SSA blocks are collected here and located only at the end of the root call.
          generateDLIKeysSSA(pld, resultDLI);
        }
      } else {
        if (wfCtx.getParam_ORG().equals("D")) {
          // The segment SSA of the root uses level 10 and ends with the FILLER line, because
          // isSegment is true.
          StringBuilder sb = generateDLISegmentSSA(segmentCode, true, "10");
          if (sb.toString().trim().length() > 0) {
            locateDLIContributions(sb, segmentCode + "-SSA");
          }
        }
      }
    }

    // After the root, every descendant takes the detail path rather than the segment-header path.
    firstTime = false;
    lastPLDused = pld.getName();

    Iterator<PacbaseLalDescription> it = pld.getChildren().iterator();
    while (it.hasNext()) {
      result.append(generate(it.next()));
    }

    // At the top level, locate the collected SSA of the keys
    if (wfCtx.getParam_ORG().equals("D") && pld.getParent() == null) {
      for (int i=0; i < resultDLI.size(); i++) {
        StringBuilder sb = resultDLI.get(i);
        if (sb.toString().trim().length() > 0) {
          // An SSA block starts with "S-<code>-SSA.", so the text between "S-" and the first
          // period is the tag "<code>-SSA". This is the same tag used for the root SSA.
          String tagName = sb.substring(sb.indexOf("S-") + 2, sb.indexOf("."));
          locateDLIContributions(sb, tagName);
        }
      }
      resultDLI = new ArrayList<StringBuilder>();
    }
    lastPLDused = pldAtBeginning;
    return result;
  }

  /**
   * Method for store Working Data for I-Line and G-Line
   * @param pld
   * @param lastPld
   */
  private void storeWorkingData(PacbaseLalDescription pld, String lastPld) {
    WorkingData currentWD = new WorkingData();
    currentWD.setFormat(wfCtx.getParam_FOR());
    currentWD.setEntityName(pld.getName());
    currentWD.setEntity(pld.getEntity().getOwner());
    currentWD.setLabel(lastPld);

    handler.storeWorkingData(currentWD, wfCtx.getMicroPattern().getProcessingContext());
  }

  /**
   * Method to generate the segment name according to dataAggregate and level
   * 
   * @param pld the parent PacbaseLalDescription
   * @param result, the parameter for return beginning of segment
   */
  private void generateFirstLevelOfSegment(PacbaseLalDescription pld, StringBuilder result) {
    if (wfCtx.getParam_DES()==0) {

      result.append(generateSegmentCodeLevel(pld.getLevel()));   

      // A code ending in 00 is the common part. Its specific description is only added for
      // multi-segment aggregates with a known maximum length.
      if (segmentCode.endsWith("00")) {

        if (wfCtx.isMultiSegments()) { // Only for 00 segments
          if (result.toString().length() > 0) {
            result.append(".");
            result.append(newLine);
          }
          if (wfCtx.getDaMaxLength() > 0) {
            result.append(generateSpecificSegment00());
          }
        }         
      }
      else if (! segmentCode.endsWith(wfCtx.getFirstSegmentCode())) {
        if (result.toString().trim().length() > 0) {
          if (! wfCtx.isSegmentInFDClause())
          {
            result.append(getRedefinesSegmentLabel());
            // The redefined segment is the current one with its last two characters replaced by
            // the first segment code. For example, CL10 with first code 00 redefines CL00.
            String redefinesEnd =   segmentCode.substring(0,segmentCode.length()-2) + wfCtx.getFirstSegmentCode();
            // Wraps the REDEFINES target onto a new line past column 70. The length is measured on
            // the whole buffer, which is expected to hold a single line here.
            if (result.toString().length() + redefinesEnd.length() > 70) {
              result.append(newLine);
              result.append(getBlankBeforePictureInRedefines());
              result.append(redefinesEnd);
            } else {
              result.append(redefinesEnd);
            }
          }
          // When a 00 part exists, the redefining segment is followed by a FILLER sized to that
          // part.
          if (wfCtx.getDa00Length() > 0) {
            result.append(".");
            result.append(newLine);
            result.append(getFillerComplementLabel());
            result.append(WFGenerationContext.getNCaractersNumeric(wfCtx.getDa00Length(), 5));
            result.append(")");
          }
        }
      }
    }
    else  {

      if (! (wfCtx.getParam_ORG().equals("O") ||
          wfCtx.getParam_ORG().equals("Q") ||
          wfCtx.getParam_ORG().equals("N"))) {
        if (wfCtx.getParam_ORG().equals("G")) {
          if (wfCtx.getParam_DES() == 2) {
            String lgth = Integer.toString(getLength());
            String loztr = "00" + lgth;
            // Pads the length to three digits, adds a plus sign, then right-aligns it in the blank
            // string from getBlankBeforeValueForG. With the default nine blanks, a length of 45
            // gives "00" + "45" = "0045", then substring(1) gives "045", then "+045", which is
            // padded to "     +045".
            String loztr1 = "+" + loztr.substring(String.valueOf(lgth).length()-1);
            loztr1 = getBlankBeforeValueForG().substring(loztr1.length()) + loztr1 ;

            ArrayList<PacbaseLalDescription> datas = pld.getChildren(true);
            String adrcle = "";
            String locle = "";
            
            PacbaseLalDescription pldChild = searchKeyChild(datas);
            if (pldChild != null) {
              int adress = pldChild.getInternalAddress();
              adrcle = "00" + adress;
              // The key address gets the same three-digit, signed, right-aligned layout as the
              // length. An address of 12 gives "+012" padded to the blank width.
              adrcle = "+" + adrcle.substring(String.valueOf(adress).length()-1);
              adrcle = getBlankBeforeValueForG().substring(adrcle.length())  + adrcle ;

              int lgthKey = 0;
              if ("E".equals(wfCtx.getParam_FOR())) {
                lgthKey = pldChild.getInputLength();
              }
              else if ("I".equals(wfCtx.getParam_FOR())) {
                lgthKey = pldChild.getInternalLength();
              }
              else if ("S".equals(wfCtx.getParam_FOR())) {
                lgthKey = pldChild.getOutputLength();
              }

              locle = "00" + lgthKey;
              locle = "+" + locle.substring(String.valueOf(lgthKey).length()-1);
              locle = getBlankBeforeValueForG().substring(locle.length())  + locle ;

            }

            String nutab = "";
            List<?> extensions = dataAggregate.getExtensions();
            Iterator<?> it = extensions.iterator();
            while (it.hasNext()) {
              Object ext = it.next();
              String blank = "      ";
              if (ext instanceof PacDataAggregateImpl) {
            	String structureCode = ((PacDataAggregateImpl)ext).getStructureCodeValue();
            	// The structure code is cut to six characters and padded with blanks to six,
            	// between alphanumeric delimiters. For example, "AB" gives the delimiter, "AB
            	// ", and the delimiter again.
            	structureCode = (structureCode.length() > 6? structureCode.substring(0, 6) : structureCode);
                nutab = generationContext.getAlphanumericDelimiter() + structureCode
                + blank.substring(structureCode.length()) + generationContext.getAlphanumericDelimiter();
                break;
              }
            }

            String s = getCommonDataForOrganizationGWithValues(pldChild != null, WFGenerationContext.getNCaractersNumeric(wfCtx.getParam_LEV(), 2));
            s = s.replaceAll("COSEGCORUB", "G-" + segmentCode);
            // Fills the placeholders of the G-line template. When no key child has a U sort key,
            // the address and key-length placeholders become empty strings.
            s = s.replace("PPP-LOZTR", loztr1).replace("PPP-ADRCLE", adrcle).replace("PPP-LOCLE", locle)
                .replace("PPP-NUTAB", nutab);
            
            result.append(s);

          }
          else
            result.append(getCommonDataForOrganizationG(WFGenerationContext.getNCaractersNumeric(wfCtx.getParam_LEV(),2)).replaceAll("COSEGCORUB", "G-" + segmentCode));
        }

        // The segment header line is written only for levels up to 3, or for organization G.
        if ((wfCtx.getParam_LEV() <= 3) || wfCtx.getParam_ORG().equals("G")) {
          StringBuilder workData = new StringBuilder();
          // Generate the beginning of the line
          workData.append(wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime, segmentCode.endsWith("00"), false));
          workData.append(segmentCode);
          // For levels 2 and 3, a 00 segment gets a "-00" suffix only if is00PartGenerate allows
          // it. Otherwise the whole header line is dropped, which is the default here.
          if ((wfCtx.getParam_LEV() == 2) || (wfCtx.getParam_LEV() == 3)) {
            if (segmentCode.endsWith("00")) {
              if (is00PartGenerate()) {
                workData.append("-00");
              } else
                workData = new StringBuilder(); // re init
            }
          }
          result.append(workData);
        }

        if ( pld.getOccurs() > 0) {
          // Generate Occurs only if no first segment is set or it differs from the current segment
          if ( wfCtx.getFirstSegment().length() == 0 || ! wfCtx.getFirstSegment().equals(segmentCode) )
            result.append(generateOccursClauseForSegment(pld));
        }
        if (result.toString().trim().length() > 0)
          result.append(".").append(newLine);
      }
    }
  }

  /**
   * Method to generate a detail description of a segment is currently called only to generate data in flat file or in list
   * @param pld the current PacbaseLalDescription
   * @param result
   * @param lastPLD
   */
  private void generateDetailSegmentDescription(PacbaseLalDescription pld, StringBuilder result, String lastPLD) {

    // Generate the beginning of the line
    int level = pld.getLevel();

    // For DB2 -> add a line for this data
    if (
        (wfCtx.getParam_ORG().equals("2") ||
            wfCtx.getParam_ORG().equals("Q") ||
            wfCtx.getParam_ORG().equals("N") ||
            wfCtx.getParam_ORG().equals("H")) &&
            isDataWithVariableLength(pld)) {
      result.append(wfCtx.getBeginningOfTheLine(level, firstTime, segmentCode.endsWith("00"), true));
      // The last character of the line prefix is replaced by "V", so the group name is prefixed
      // with V. The level-49 length field below is prefixed with the DB2 key prefix in the same
      // way.
      result.replace(result.length()-1, result.length(), "V");
      result.append(segmentCode).append("-").append(pld.getName()).append(".");
      result.append(newLine);
      // Level 49 is used both for the length field and for the data line that follows, so the text
      // part sits beside the length.
      level = 49;
      result.append(wfCtx.getBeginningOfTheLine(level, firstTime, segmentCode.endsWith("00"), true));
      result.replace(result.length()-1, result.length(), wfCtx.getDB2KeyPrefix());
      result.append(segmentCode).append("-").append(pld.getName().trim());
      result.append(" ").append(pictureS94).append(getSQLComplement()).append(".");
      result.append(newLine);
      level = 49;
    }

    // Normal part
    result.append(wfCtx.getBeginningOfTheLine(level, firstTime, segmentCode.endsWith("00"), false));
    result.append(lastPLD);
    StringBuilder suite = new StringBuilder("");
    // A date is broken down only if the handler recognizes it and the breakdate option is set.
    boolean isDateToDescribe = ( handler.isDate(pld, wfCtx.getParam_FOR()) && wfCtx.isBreakdateOption());

    // A redefining data names the previously described data, held in lastPLDused.
    if (pld.getRedefines()) {
      result.append(newLine);
      result.append(wfCtx.getBlankBeforeLabel());
      result.append(getRedefinesDataLabel()).append(lastPLDused);
      // Add a newLine if necessary
      suite.append(generateOccursClauseForData(pld));
      if ( ! isDateToDescribe  && (pld.getChildren().isEmpty() || wfCtx.getParam_LEV() > 5) )
        result.append(newLine);
    }
    else {
      // lastPLDused now holds this data's full name, so a following REDEFINES targets it.
      handler.registerReference(pld.getEntity().getOwner(), wfCtx.getMicroPattern().getProcessingContext());
      lastPLDused = lastPLD;
      suite.append(generateOccursAndValues(pld));
    }


    StringBuilder content = new StringBuilder("");
    // For a broken-down date, the text built so far is moved into content and result is cleared.
    // getPicture then rebuilds the whole description around the data name.
    if (isDateToDescribe) {
      content.append(result);
      content.append(suite);
      result.delete(0, result.length());
      suite = new StringBuilder("");
    }
    
    // Get picture format
    String picture = getPicture(pld, content.toString());
    
    // Describe PICTURE clause only for elementary data
    StringBuilder pic = new StringBuilder();
    if (isElementaryData(pld)) {
      if (!pld.getRedefines() || isDateToDescribe) 
      {
        if ( ! picture.contains(newLine)) { // No need to cut the line
          // Aligns the PICTURE clause after the name: a name of n characters gets 7 - n blanks
          // from this six-blank string. A one-character name gets six blanks and a seven-character
          // name gets none.
          pic.append("      ".substring(pld.getName().length()-1));
          if (picture.trim().length() > 0)
            pic.append(getPictureLabel());
        }
      }
      else if (picture.trim().length() > 0) {
        pic.append(getBlankBeforePictureInRedefines());
        pic.append(getPictureLabel());
        pic.append(getBlankAfterPicture());
      }

      // Look if it fits on the same line than previous elements
      String line = result.toString();
      if (line.contains(newLine)) {
        int ind = line.lastIndexOf(newLine);
        line = line.substring(ind+newLine.length());
      }
      int lg = picture.length();
      if (picture.contains(newLine)) {
        lg = picture.substring(0, picture.indexOf(newLine)).length(); 
      }
      // Keeps the line within 70 columns. Only the last line already in result and the first line
      // of the picture are measured, because earlier lines are already complete.
      if (line.length() + pic.length() + lg > 70) {
        result.append(newLine);
        result.append(getBlankBeforePictureInRedefines());
        result.append(pic.toString().trim()).append("  ").append(picture);
      }
      else
        result.append(pic).append(picture);
    }

    // add suite
    if (suite.toString().trim().length() > 0 && isValueGeneratedInFirstPosition()) {
      result.append(suite);
      suite = new StringBuilder();
    }

    // Comment or BLANK WHEN ZERO, unless already generated with the VALUE clause
    if (wfCtx.getParam_DES() != 2 || pld.getRedefines() || !isValueToGenerate(pld)) {

      String currentComment = getComments(pld);

      if ("I".equals(wfCtx.getParam_FOR()) && currentComment.length() > 0) {
        result.append(newLine);
        result.append(wfCtx.getBlankBeforeLabel());
        result.append(currentComment);
      }
      else if ("S".equals(wfCtx.getParam_FOR()) && pld.isBlankWhenZero(generationContext)) {
        result.append(newLine);
        result.append(wfCtx.getBlankBeforeLabel());
        result.append("BLANK WHEN ZERO");
      }
    }         

    // case of VARYING data
    if (wfCtx.getParam_ORG().equals("P") && isDataWithVariableLength(pld)) {
      result.append(newLine);
      result.append("                          VARYING");
    }

    if (suite.toString().trim().length() > 0)
      result.append(suite);
  }

  /**
   * Get the segname
   * 
   * @param segmentCode
   * 
   * @return the segname
   */
  protected String getSegmentName(String segmentCode) {

    // Write segment = first extension line code
    Iterator<?> it = dataAggregate.getExtensions().iterator();
    String segnam = "";
    while (it.hasNext()) {
      Object obj = (Object) it.next();
      if (obj instanceof PacDataAggregateImpl){
        PacDataAggregateImpl pdai = (PacDataAggregateImpl) obj;
        // A 00 aggregate takes the structure code itself; other segments take its value.
        if (dataAggregate.getName().endsWith("00")){
          segnam = pdai.getStructureCode();
        }else{
          segnam = ((PacDataAggregateImpl) obj).getStructureCodeValue();
        }
        break;
      }
    }

    return segnam;   
  }

  /**
   * Search recursively the first data with the sort key "U"
   * 
   * @param datas
   * @return the key data, or null if none
   */
  private PacbaseLalDescription searchKeyChild(ArrayList<PacbaseLalDescription> datas) {
    PacbaseLalDescription pldChild = null;
    for (int i = 0; i < datas.size(); i++) {
      pldChild = datas.get(i);
      String name = pldChild.getName();
      // Depth-first search returning the first data whose sort key is U. Only data calls are
      // checked, not fillers.
      if (dataCalls.get(name) instanceof DataCallImpl) {
        List<?> exts = ((DataCallImpl) dataCalls.get(name)).getExtensions();
        for (Object ext : exts) {
          if (ext instanceof PacDataCallImpl){
            String key = ((PacDataCallImpl)ext).getSortKey();
            if (key.equals("U")) {
              return pldChild;
            }
          }
        }
      }
      if (!pldChild.getChildren(true).isEmpty()) {
        pldChild = searchKeyChild(pldChild.getChildren(true));
        if (pldChild != null) 
          return pldChild;  
      }
    }
    return null;
  }

  /**
   * For extension
   * 
   * @param stringBuilder
   * @param tagName
   */
  protected void locateDLIContributions(StringBuilder stringBuilder, String tagName) {
  }

  /**
   * For extension
   * 
   * @return the location
   */
  protected ITextArtefactLocation getLocationForDLI() {
    return null;
  }

  /**
   * For Extension
   * 
   * @return true if to generate a line S1
   */
  protected boolean isOneLineForSSA() {
    return false;
  }

  /**
   * Method to generate one DLI bloc
   * 
   * @param segmentCode
   * @param isSegment
   * @param level
   * 
   * @return the DLI generation
   */

  protected StringBuilder generateDLISegmentSSA(String segmentCode, boolean isSegment, String level) {
    String segnam = getSegmentName(segmentCode);

    StringBuilder result = new StringBuilder();
    result.append("       01                ");

    // begin of location for text key
    result.append("S-").append(segmentCode).append("-SSA.");
    result.append(newLine);
    result.append("            ").append(level).append("            ");
    // The one-line layout puts VALUE on the PICTURE line. The default layout moves VALUE to the
    // next line.
    if (isOneLineForSSA()) {
      result.append("S1-").append(segmentCode).append("-SEGNAM PICTURE X(8) VALUE ");
      result.append(newLine);
      result.append("                                        ");
    } else {
      result.append("S1-").append(segmentCode).append("-SEGNAM PICTURE X(8)");
      result.append(newLine);
      result.append("                                       VALUE ");
    } 
    segnam = AbstractCommonMicroPatternHandler.replaceAlphanumericDelimiter(segnam, generationContext.getAlphanumericDelimiter());
    result.append(segnam.trim()).append(".");
    result.append(newLine);
    result.append("            ").append(level).append("            ");
    result.append("S1-").append(segmentCode).append("-CCOM   PICTURE X VALUE ").append(generationContext.getAlphanumericDelimiter()).append("*").append(generationContext.getAlphanumericDelimiter()).append(".");
    result.append(newLine);
    result.append("            ").append(level).append("            ");
    if (isOneLineForSSA()) {
      result.append("S-").append(segmentCode).append("-CCOD   PICTURE X(5) VALUE ");
    }
    else {
      result.append("S-").append(segmentCode).append("-CCOD   PICTURE X(5)");
      result.append(newLine);
      result.append("                                       VALUE ");
    }
    // Get end of location for text key
    result.append(generationContext.getAlphanumericDelimiter()).append("-----").append(generationContext.getAlphanumericDelimiter()).append(".");
    result.append(newLine);
    // Only a segment SSA ends with the FILLER of one blank.
    if (isSegment) {
      result.append("            ").append(level).append("  FILLER   PICTURE X    VALUE SPACE.");
      result.append(newLine);
    }

    return result;
  }

  /**
   * Method to generate the SSA of the keys
   * 
   * @param pld the parent PacbaseLalDescription
   * @param resultDLI the SSA collected
   */
  protected void generateDLIKeysSSA(PacbaseLalDescription pld, ArrayList<StringBuilder> resultDLI) {
  }

  /**
   * Get the associated SSA to be complete
   * 
   * @param newSegmentCode
   * 
   * @return the index list from resultDLI table
   */
  protected int getIndexForSsaTable(ArrayList<StringBuilder>  resultDLI, String newSegmentCode) {

    for (int i=0; i < resultDLI.size(); i++) {
      StringBuilder text = resultDLI.get(i);
      if (text.length() > 0) {
        // Get position of tag
        String ident = text.substring(text.indexOf("S-") + 2);
        ident = ident.substring(0 , ident.indexOf("-SSA"));
        if (ident.equals(newSegmentCode)) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Generate SQL global variables
   * 
   * @return SQL global Variables
   */
  public StringBuilder generateSQLGlobalVariables() {
    StringBuilder result = new StringBuilder();

    return result;
  }

  /**
   * Method sort the different Data description for SQL format
   * 
   * @return String sorted of Data SQL description
   */
  public StringBuilder generateSpecificDesc() {
    StringBuilder result = new StringBuilder();
    // Resets the flag so the root writes the group line before its data.
    firstTime = true;
    result.append(generateSpecificDesc(lpv.getTopParentLal()));
    return result;
  }

  /**
   * Method sort the different Data in order to describe them
   * 
   * @param pld the current PacbaseLalDescription
   * 
   * @return String sorted of Data description
   */
  protected StringBuilder generateSpecificDesc(PacbaseLalDescription pld) {
    StringBuilder result = new StringBuilder();

    // Generate subsegment code for
    if (isDataToGenerate(pld)) {
      String segmentCodeWithoutPrefix = segmentCode;
      // Strips the PFX prefix from the segment code. For example, PFX "XX" with code XXCL10 gives
      // CL10. A SIP value of at most 10 characters replaces the code entirely.
      if (wfCtx.getParam_PFX() != null && !"".equals(wfCtx.getParam_PFX()))
        segmentCodeWithoutPrefix = segmentCodeWithoutPrefix.substring(wfCtx.getParam_PFX().length());
      if (wfCtx.getParam_SIP() != null && !"".equals(wfCtx.getParam_SIP()) && wfCtx.getParam_SIP().length() <= 10)
        segmentCodeWithoutPrefix = wfCtx.getParam_SIP();
      if (firstTime) {
        StringBuilder temp = wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime, segmentCode.endsWith("00"), false);
        // Organization 2 keeps the full line prefix. The others drop its last character so the
        // name starts with V in that column.
        if (wfCtx.getParam_ORG().equals("2")) {
          result.append(temp.substring(0, temp.length()));
        } else {
          result.append(temp.substring(0, temp.length() - 1));
        }
        result.append("V").append(wfCtx.getSQLSegmentPrefixDash()).append(segmentCodeWithoutPrefix).append(".").append(newLine);
      } else if (((!segmentCode.endsWith("00")) && isDataInSubSchema(pld.getName()))|| segmentCode.endsWith("00")) {
        // Only elementary, non-redefining data produce an SQL variable, and only those are counted
        // in nbDatas.
        if (pld.getChildren().size() == 0 && !pld.getRedefines()) {
          nbDatas = nbDatas + 1;
          StringBuilder temp = wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime, segmentCode.endsWith("00"), false);
          if (wfCtx.getParam_ORG().equals("2")) {
            result.append(temp.substring(0, temp.length()));  
          } else {
            result.append(temp.substring(0, temp.length() - 1));  
          }
          result.append("V").append(wfCtx.getSQLSegmentPrefixDash()).append(segmentCodeWithoutPrefix).append(wfCtx.getSQLSegmentPrefixDash()).append(pld.getName());
          // Uses the same padding rule as the PICTURE alignment in the detail description: 7 - n
          // blanks after an n-character data name.
          result.append("      ".substring(pld.getName().length() - 1));
          result.append(" ").append(pictureS94).append(getSQLComplement()).append(".");
          result.append(newLine);
        }
      }
    }
    firstTime = false;
    Iterator<PacbaseLalDescription> it = pld.getChildren().iterator();
    while (it.hasNext()) {
      result.append(generateSpecificDesc(it.next()));
    }
    return result;
  }

  /**
   * The SQL Complement
   * 
   * @return the SQL complement
   */
  protected String getSQLComplement() {
    return comp; 
  }

  /**
   * Get the segment code
   * 
   * @return the segment code
   */
  protected String getSegmentCode() {
    return segmentCode;
  }

  /**
   * Test for if Data to Generate
   * 
   * @param pld the current PacbaseLalDescription
   * 
   * @return true if a Data must be generated regarding the used and Data in SubSchema
   */
  protected boolean isDataToGenerate(PacbaseLalDescription pld) {

    // Do not add the first one
    if (!firstTime && dataAggregate.equals(pld.getEntity())) {
      // The aggregate itself is written only by the root call, never again as a child.
      return false;
    }

    // Skips a data with the same name as the one generated just before. FILLER is exempt, since
    // many fillers can follow each other.
    if ((pldUsedBefore != null) && !firstTime) {
      if (! pld.getName().equals("FILLER")) {
        if (pldUsedBefore.getParent() != null)
          if (pld.getName().equals(pldUsedBefore.getName()))
            return false;
      }
    }

    // Only elementary data for these organizations
    if ((wfCtx.getParam_ORG().equals("P") ||
        wfCtx.getParam_ORG().equals("9") ||
        wfCtx.getParam_ORG().equals("M") ||
        wfCtx.getParam_ORG().equals("Q") ||
        wfCtx.getParam_ORG().equals("N")) &&
        ! firstTime && ! pld.getChildren().isEmpty())
      return false;

    // Not for REDEFINES desc if level = 2 and dont want to describe ALL
    if (wfCtx.getParam_ORG().equals("2") && ! wfCtx.isDescrAllOption())
    {
      // For organization 2 without the describe-all option, groups, redefines and anything under a
      // redefines are skipped.
      if (! firstTime && ! pld.getChildren().isEmpty() ||
          pld.getRedefines() ||
          isDataInRedefines(pld))
        return false;
    }

    if (wfCtx.isGlobalContrib() && wfCtx.getParam_ORG().trim().length() == 0) // No segment Header for Global Contrib
      return false;

    if (firstTime && !pld.getName().endsWith("00") && wfCtx.isExisting00() && 
        (wfCtx.getParam_SEL().contains( "=00") && wfCtx.getDa00Length() > 0)) {
      // The segment selected with "=00" is given by the 2 characters before it

      int index = wfCtx.getParam_SEL().indexOf("=00");
      // The segment selected by "=00" is given by the two characters just before it. These are
      // compared with the third and fourth characters of the aggregate name.
      String segment = wfCtx.getParam_SEL().substring(index-2, index);

      // look if it's the current segment
      if (segment.equals(dataAggregate.getName().substring(2, 4))) {
        // In this case don't generate the segment
        return false;  
      }
    }

    // In a 00 segment, nested aggregates are not described.
    if (!firstTime && pld.getEntity() instanceof DataAggregateImpl && segmentCode.endsWith("00")) {
      return false;
    }
    // update to avoid search on datas redondent
    pldUsedBefore = pld;

    return true;
  }

  /**
   * Test if 00 part will be written
   * @return true if the 00 part is generated
   */
  protected boolean is00PartGenerate() {
    return false;
  }

  /**
   * Test for if data is an occurs data
   * 
   * @param pld the current PacbaseLalDescription
   * 
   * @return true if a data has the occurs clause in current aggregate
   */
  protected boolean isAnOccursData(PacbaseLalDescription pld) {
    // search on PLD if there is, at least, one level with an occurs
    PacbaseLalDescription pldParent = pld;
    // Any ancestor with an OCCURS makes the data part of a table.
    while (pldParent != null) {
      if (pldParent.getOccurs() > 0)
        return true;           
      pldParent = pldParent.getParent();
    }
    return  false;
  }

  /**
   * Test for if a data is in the SubSchema
   * 
   * @param name of the data
   * 
   * @return true if set to Occurs in SubSchema
   */
  protected boolean isDataInSubSchema(String name) {
    // With no SSC parameter, every data counts as part of the sub-schema. A non-numeric SSC, or a
    // data without a control value line, excludes it.
    if (wfCtx.getParam_SSC().trim().length() > 0) {
      DataComponent dc = dataCalls.get(name);
      PacDataCallMore pdcm = null;
      List<?> lines = null;
      if (dc != null) {
        List<?> ext = dc.getExtensions();
        for (Object object : ext) {
          if (object instanceof PacDataCall) {
            lines = ((PacDataCall) object).getMoreLines();
            break;
          }
          else if (object instanceof PacFillerImpl) {
            lines = ((PacFillerImpl) object).getMoreLines();
            break;
          }
        }

        if (lines != null) {
          for (Object object : lines) {
            if (object instanceof PacDataCallMore) {
              pdcm = (PacDataCallMore) object;
              break;
            }
          }
        }

        if (pdcm != null) {
          String values = pdcm.getControlValue();
          int ssc = 0;
          try {
            ssc = Integer.parseInt(wfCtx.getParam_SSC());
          } catch (NumberFormatException e) {
            return false;
          }

          if (values.isEmpty()) 
            return false;
          // The SSC parameter is 1-based, but the control value string is read from index 0. With
          // SSC "3", the third character of the control value must be 'O' for the data to belong
          // to the sub-schema.
          ssc--; // Occurence begin to 0 in the string
          if (ssc > values.length() - 1) 
            return false;

          if (values.charAt(ssc) != 'O') 
            return false;
        }
        else
          return false;
      }
      else
        return false;
    }
    return true;
  }

  /**
   * Test for if data has variable data 
   * 
   * @param pld the current PacbaseLalDescription
   * 
   * @return true if the sort key of the data means a variable length
   */
  protected boolean isDataWithVariableLength(PacbaseLalDescription pld) {
    String key = getSortKey(pld.getName());
    // Sort keys W, V and L mark variable-length data.
    if (key.equals("W") || key.equals("V") || key.equals("L")) {
      return true;
    }

    return false;
  }

  /**
   * Test for if data is an elemenatry data
   * 
   * @param pld the current PacbaseLalDescription
   * 
   * @return true if the data has no child and is not an aggregate
   */
  protected boolean isElementaryData(PacbaseLalDescription pld) {
    // If no child, it means elementary data
    if (pld.getChildren().isEmpty() && !( pld.getEntity() instanceof DataAggregateDescriptionImpl ) ) {
      return true;
    }
    return false;
  }

  /**
   * Get the sort key
   * 
   * @param name
   * 
   * @return the key
   */
  protected String getSortKey(String name) {
    String key="";
    // A name missing from dataCalls, or without a Pacbase extension, has an empty sort key.
    if (dataCalls.containsKey(name)){
      List<?> extensions = dataCalls.get(name).getExtensions();
      Iterator<?> it = extensions.iterator();
      while(it.hasNext()){
        Object ext = it.next();
        if(ext instanceof PacDataCallImpl){
          key = ((PacDataCallImpl) ext).getSortKey();
          break;
        }
      }
    }
    return key;
  }

  /**
   * @return true if the OCCURS clause is followed by TIMES
   */
  protected boolean isOccursGeneratedWithTimesClause() {
    return true;
  }

  /**
   * @return true if the VALUE clause is generated before the comment lines
   */
  protected boolean isValueGeneratedInFirstPosition() {
    return true;
  }

  /**
   * Get the fld name
   * 
   * @param name
   * 
   * @return the fldname
   */
  protected String getFldName(String name) {
    String fldnam = name;
    if (dataCalls.containsKey(name)){
      List<?> extensions = dataCalls.get(name).getExtensions();
      for (Object ext : extensions) {
        if(ext instanceof PacDataCallImpl){
          List<?> complements = ((PacDataCallImpl) ext).getMoreLines();
          for (Object compl : complements) {
            if(compl instanceof PacDataCallMore){
              String updateTarget = ((PacDataCallMore)compl).getUpdateTarget().trim();
              // An update target of the form "A*name" with more than three characters overrides
              // the field name. For example, "A*CUST" gives "CUST". Otherwise the data name itself
              // is returned.
              if( updateTarget.length() > 3 && updateTarget.startsWith("A*")){
                fldnam = updateTarget.substring(2,  updateTarget.length());
                break;
              }
            }
          }
        }
      }
      return fldnam;
    }
    return fldnam;
  }

  /**
   * Method to know if the value is generated
   * @param pld
   * @return the corresponding boolean
   */
  protected boolean isValueToGenerate(PacbaseLalDescription pld) {
    // Data nested under a redefining group never get a VALUE clause.
    if ((pld.getParent() != null) && (isDataInRedefines(pld)))
      return false;
    return true;
  } 

  /**
   * Method to generate Occurs and Value clause
   * 
   * @param pld the parent PacbaseLalDescription
   * 
   * @return the Occurs and Value
   */
  protected StringBuilder generateOccursAndValues(PacbaseLalDescription pld) {
    StringBuilder result = new StringBuilder();

    result.append(generateOccursClauseForData(pld));
    result.append(generateValueClause(pld));

    return result;
  }

  /**
   * Method to generate Occurs clause for a data
   * 
   * @param pld the parent PacbaseLalDescription
   * 
   * @return the Occurs clause
   */
  protected StringBuilder generateOccursClauseForData(PacbaseLalDescription pld) {
    return generateOccursClauseForData(pld, false);
  }

  /**
   * Method to generate Occurs clause for a data
   * 
   * @param pld the parent PacbaseLalDescription
   * @param condOK
   * 
   * @return the Occurs clause
   */
  protected StringBuilder generateOccursClauseForData(PacbaseLalDescription pld, boolean condOK) {
    StringBuilder result = new StringBuilder();
    if (pld.getOccurs() > 0) {
      String depends = "";
      // Only callers passing true look up a DEPENDING ON target. The one-argument form always
      // gives a fixed OCCURS.
      if (condOK) {
        DataComponent dc = dataCalls.get(pld.getName());
        PacDataCallMore pdcm = null;
        List<?> lines = null;
        if (dc != null) {
          List<?> ext = dc.getExtensions();
          for (Object object : ext) {
            if (object instanceof PacDataCall) {
              lines = ((PacDataCall) object).getMoreLines();
              break;
            }
            else if (object instanceof PacFillerImpl) {
              lines = ((PacFillerImpl) object).getMoreLines();
              break;
            }
          }

          if (lines != null) {
            for (Object object : lines) {
              if (object instanceof PacDataCallMore) {
                pdcm = (PacDataCallMore) object;
                depends = pdcm.getUpdateTarget();
                break;
              }
            }
          }
        }
      }

      result.append(newLine);
      result.append(wfCtx.getBlankBeforeLabel());
      // A target starting with "**" turns the table into a variable one: OCCURS 0 TO n TIMES
      // DEPENDING ON that field. Any other target gives a fixed OCCURS.
      if (depends.trim().length() > 0 && depends.startsWith("**")) {
        result.append("OCCURS 0 TO  ").append(WFGenerationContext.getNCaractersNumeric(pld.getOccurs(), 3));
        if (isOccursGeneratedWithTimesClause()) {
          result.append("     TIMES");
        }
        result.append(newLine);
        result.append(wfCtx.getBlankBeforeLabel());
        result.append("DEPENDING  ON        ");
        // "**" in the update target stands for the segment code minus its last two characters. A
        // dash is then inserted after the segment-code length. For example, segment CL10 with
        // target "**10NBR" gives "CL10NBR", which becomes "CL10-NBR".
        depends = depends.replace("**", segmentCode.substring(0, segmentCode.length() - 2));
        if (depends.length() > segmentCode.length()) {
          depends = depends.substring(0, segmentCode.length()) + "-" + depends.substring(segmentCode.length(), depends.length());
        }
        result.append(depends);
      }
      else {
        result.append(getOccursLabel());
        result.append(WFGenerationContext.getNCaractersNumeric(pld.getOccurs(), 3));
        if (isOccursGeneratedWithTimesClause()) {
          result.append("     TIMES");
        }
      }
    }
    return result;
  }

  /**
   * Method to generate Occurs clause for a segment
   * 
   * @param pld the parent PacbaseLalDescription
   * 
   * @return the Occurs clause
   */
  protected StringBuilder generateOccursClauseForSegment(PacbaseLalDescription pld) {
    StringBuilder result = new StringBuilder();

    // A segment OCCURS is written only when DES is 3 or more. For level 4 and more it gets its own
    // line with the segment code.
    if (wfCtx.getParam_DES() >= 3) {
      if (wfCtx.getParam_LEV() > 3)
        result.append(wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime, segmentCode.endsWith("00"), false)).append(segmentCode);

      result.append(getOccursLabelForSegment());
      result.append(WFGenerationContext.getNCaractersNumeric(pld.getOccurs(), 4));      
    }
    return result;
  }

  /**
   * Method to generate Value clause
   * 
   * @param pld the parent PacbaseLalDescription
   * 
   * @return the Value
   */
  protected StringBuilder generateValueClause(PacbaseLalDescription pld) {
    StringBuilder result = new StringBuilder();
    if (isValueToGenerate(pld)) {
      // Get Comments
      String currentComment = AbstractWLineMicroPatternHandler.GetComments( pld, generationContext, wfCtx.getParam_FOR());

      boolean isGeneratedValue = true;
      // In C generation, no VALUE is written for a data under an OCCURS at any ancestor level.
      if (generationContext.getGeneratedLanguage() == PacGeneratedLanguageValues._C_LITERAL) {
        // no value for a data belonging to a table (occurs)
        PacbaseLalDescription lal = pld;
        while (lal != null) {
          if ( lal.getOccurs() > 0 ) {
            isGeneratedValue = false;
          }
          lal = lal.getParent();
        }  
      }

      if (wfCtx.getParam_DES() == 2 && isElementaryData(pld) ){
        // Decides whether VALUE comes before or after the comment and BLANK WHEN ZERO lines.
        if (isValueGeneratedInFirstPosition()) {

          if (isGeneratedValue) {
            result.append(newLine);
            result.append(wfCtx.getBlankBeforeLabel());
            result.append(getValueLabel());
          }

          String value = getValue(pld);
          if ("I".equals(wfCtx.getParam_FOR()) && currentComment.length() > 0) {
            if (isGeneratedValue)
              result.append(value);                       
            result.append(newLine);
            result.append(wfCtx.getBlankBeforeLabel());
            result.append(currentComment);                      
          }
          else if ("S".equals(wfCtx.getParam_FOR()) && pld.isBlankWhenZero(generationContext)) {
            if (isGeneratedValue) {
              // With BLANK WHEN ZERO, a SPACE default value becomes ZERO.
              value = value.replace("SPACE", "ZERO");
              result.append(value);   
            }
            result.append(newLine);
            result.append(wfCtx.getBlankBeforeLabel());
            result.append("BLANK WHEN ZERO");
          }
          else {
            if (isGeneratedValue) 
              result.append(value);           
          }         
        } else {
          if ("I".equals(wfCtx.getParam_FOR()) && currentComment.length() > 0) {
            result.append(newLine);
            result.append(wfCtx.getBlankBeforeLabel());
            result.append(currentComment);                      
          }
          else if ("S".equals(wfCtx.getParam_FOR()) && pld.isBlankWhenZero(generationContext)) {
            result.append(newLine);
            result.append(wfCtx.getBlankBeforeLabel());
            result.append("BLANK WHEN ZERO");
          }


          if (isGeneratedValue) {
            result.append(newLine);
            result.append(wfCtx.getBlankBeforeLabel());
            result.append(getValueLabel());
            result.append(getValue(pld));
          }
        }
      }
    }
    return result;
  }

  /**
   * Method for segmentcode name generation for level
   * 
   * @return result the current parameter level
   */
  protected StringBuilder generateSegmentCodeLevel(int level) {
    StringBuilder result = new StringBuilder();

    return result;
  }

  /**
   * Method to generate the first segment specified by parameter
   * 
   * @return the corresponding generation
   */
  protected StringBuilder generateSpecificSegment00() {
    StringBuilder result = new StringBuilder();

    return result;
  }

  /**
   * Method to generate SQL variables
   * 
   * @param pld
   * 
   * @return the corresponding generation
   */
  protected StringBuilder generateSQLVariables(PacbaseLalDescription pld) {
    StringBuilder sb = new StringBuilder();
    // Generation of the variables for SQL
    sb.append("       01               ");
    sb.append("V").append(wfCtx.getSQLSegmentPrefixDash());
    sb.append(segmentCode).append(wfCtx.getSQLSegmentPrefixDash());
    sb.append(pld.getName());
    sb.append(pictureS94).append(getSQLComplement()).append(".").append(newLine);
    return sb;
  }

  /**
   * Method to add the common parameters of G line
   * 
   * @param level
   * 
   * @return the G line
   */
  protected String getCommonDataForOrganizationG(String level) {
    return "";
  }


  /**
   * Method to get the comment line
   * 
   * @param pld the current aggregate
   * 
   * @return the coming line
   */
  protected String getComments(PacbaseLalDescription pld) {
    return AbstractWLineMicroPatternHandler.GetComments(pld, generationContext, wfCtx.getParam_FOR());
  }

  /**
   * Method to add the common parameters of G line
   * 
   * @param keFound
   * @param level
   * 
   * @return the G line
   */
  protected String getCommonDataForOrganizationGWithValues(boolean keFound, String level) {
    return "";
  }

  /**
   * Method to get the label for Filler complement
   * 
   * @return the corresponding label
   */
  protected String getFillerComplementLabel() {
    return "            10       FILLER         PICTURE  X(";
  }

  /**
   * Get the generated info builder
   * 
   * @return the generatedInfoBuilder
   */
  protected IGenInfoBuilder getGeneratedInfoBuilder() {
    return generatedInfoBuilder;
  }

  /**
   * Method to get the OCCURS label for DESctiption DATAS
   * 
   * @return the corresponding label
   */
  protected String getOccursLabel() {
    return "OCCURS       ";
  }

  /**
   * Method to get the OCCURS label for SEGMENT
   * 
   * @return the corresponding label
   */
  protected String getOccursLabelForSegment() {
    return " OCCURS                ";
  }

  /**
   * Method to get the picture of a data
   * 
   * @param pld the current PacbaseLalDescription
   * @param content the current context
   * 
   * @return the corresponding picture
   */
  protected String getPicture(PacbaseLalDescription pld, String content) {
    if (pld.isDate(wfCtx.getParam_FOR())) {
      if (wfCtx.isBreakdateOption() && handler.isDate(pld, wfCtx.getParam_FOR())) {
        String typeDate="";
        if ("E".equals(wfCtx.getParam_FOR())) {
          typeDate = pld.getInputFormat();
        }
        else if ("I".equals(wfCtx.getParam_FOR())) {
          typeDate = pld.getInternalFormat();
        }
        else if ("S".equals(wfCtx.getParam_FOR())) {
          typeDate = pld.getOutputFormat();
        }
        String textBefore ="";
        StringBuilder textAfter = new StringBuilder();
        String name = pld.getName().trim();
        // Splits the pending text at the first occurrence of the name, so the breakdown can be
        // inserted between the name and what follows it.
        if (content.length() > 0) {
          int index = content.indexOf(name);
          textBefore = content.substring(0, index);
          textAfter.append(content.substring(index + name.length()));
        }

        StringBuilder sb = new StringBuilder();
        // Add Redefines if needed
        if (wfCtx.getParam_ORG().equals("2")) {
          if (pld.getRedefines()) {
            textAfter.append(newLine);
            // A redefining date continues on a new line indented by 15 blanks. Other dates pad the
            // name to six characters before PICTURE.
            for (int i=0; i<15; i++) {
              textAfter.append(" ");
            }
          }
          else {
            for (int i=name.length(); i<6; i++) {
              textAfter.append(" ");
            }
          }
          textAfter.append(" PICTURE X(");
          // Add picture
          textAfter.append(getDataLength(pld));
          textAfter.append(").");
          textAfter.append(newLine);
          // For organization 2, the date is kept as one alphanumeric field, and a NAME-BRK data
          // redefines it for the breakdown.
          textAfter.append(textBefore + name);
          textAfter.append("-BRK REDEFINES ");
          textAfter.append(segmentCode).append("-").append(name);
        }

        // Generate the breakdate description
        sb.append(BreakdateFormatter.GenerateBreakdate(textBefore, name, typeDate, textAfter.toString(), wfCtx.getGeneratedDateFormat().toString().substring(1), wfCtx, segmentCode, newLine));

        return sb.toString();

      } else {
        StringBuilder sb = new StringBuilder("X(");
        sb.append(getDataLength(pld));
        sb.append(")");
        return sb.toString();
      }
    } 
    else {
      // Get Picture
      String tmp = pld.getFormat(wfCtx.getParam_FOR());

      // Special case - if FOR = I and no picture needed
      if (wfCtx.getParam_FOR().equals("I") &&  ! pld.isPictureNeeded()) {
        tmp = "";
      } else {
        // When the requested format has no picture, the internal format is used, then a plain
        // alphanumeric of the data length.
        if (tmp.trim().length() == 0 && ! wfCtx.getParam_FOR().equals("I"))
          tmp = pld.getFormat("I");
        if (tmp.trim().length() == 0) {
          int lgth = 0;
          if ("E".equals(wfCtx.getParam_FOR())) {
            lgth = pld.getInputLength();
          }
          else if ("I".equals(wfCtx.getParam_FOR())) {
            lgth = pld.getInternalLength();
          }
          else if ("S".equals(wfCtx.getParam_FOR())) {
            lgth = pld.getOutputLength();
          }
          // Pads the length to five digits inside X(...). For example, 12 gives "000012",
          // substring(1) gives "00012", so the result is X(00012). A length of 5 gives X(00005).
          String format = "0000" + lgth;
          tmp = "X(" + format.substring(String.valueOf(lgth).length()-1) + ")";
        } 
        if ("I".equals(wfCtx.getParam_FOR())) {
          tmp = AbstractCommonMicroPatternHandler.GetRealFormat(pld, tmp);
          // A sign is added when the organization code followed by the usage is in the extension's
          // set. A null set means never.
          if (! tmp.startsWith("S") && isSignNeededBeforePicture(wfCtx.getParam_ORG(), pld.getUsageAfterConversion()))
            tmp = "S" + tmp;
        }
        if ("E".equals(wfCtx.getParam_FOR()) || "I".equals(wfCtx.getParam_FOR()))
          tmp = AbstractCommonMicroPatternHandler.TransformFormat(tmp);
      }
      return tmp;
    }
  }

  /**
   * Tell if Sign is to be generated before Picture or not
   * 
   * @param org
   * @param usage
   * 
   * @return true if Sign is to be generated
   */
  private boolean isSignNeededBeforePicture(String org, String usage) {
    // The set entries are the organization code immediately followed by the usage.
    if (getValuesToGenerateSign() != null && getValuesToGenerateSign().contains( org + usage)) {
      return true;
    }
    return false;
  }

  /**
   * To be implemeted in Extension.
   * 
   * @return the organization and usage combinations needing a sign
   */
  protected Set<String> getValuesToGenerateSign() {
    return null;
  }
  /**
   * Method to get the PICTURE label for DESCRIPTION DATAS
   * 
   * @return the corresponding label
   */
  protected String getPictureLabel() {
    return "PICTURE  ";
  }

  /**
   * Method to get the REDEFINES label for DESCRIPTION segment aggregate
   * 
   * @return the corresponding label
   */
  protected String getRedefinesDataLabel() {
    return "REDEFINES            ";
  }

  /**
   * Method to get the REDEFINES label for DESCRIPTION of segment
   * 
   * @return the corresponding label
   */
  protected String getRedefinesSegmentLabel() {
    return "  REDEFINES      ";
  }

  /**
   * Method to get the value depending of pld and type
   * 
   * @param pld the current PacbaseLalDescription
   * 
   * @return the value
   */
  protected String getValue(PacbaseLalDescription pld) {
    return pld.getDefaultValue(wfCtx.getParam_FOR());
  }

  /**
   * Method to get the VALUE label for DESCRIPTION DATAS
   * 
   * @return the corresponding label
   */
  protected String getValueLabel() {
    return "VALUE                ";
  }

  /**
   * Method for searched if data is is Redefines
   * @param pld
   * @return true if a parent of the data redefines
   */
  protected boolean isDataInRedefines(PacbaseLalDescription pld) {
    // Walks up every ancestor, so a data anywhere below a redefining group counts as redefined.
    if ((pld.getParent() != null) && 
        (pld.getParent().getRedefines())) {
      return true;
    }
    if (pld.getParent() != null)
      return isDataInRedefines(pld.getParent());
    else
      return false;
  }

  /**
   * To get blank name after picture and before label
   * 
   * @return the blanks
   */
  protected String getBlankAfterPicture() {
    return "  ";
  }

  /**
   * To get blank name before value for G line
   * 
   * @return the blanks
   */
  protected String getBlankBeforeValueForG() {
    return "         ";
  }

  /**
   * To get blank name before the picture
   * 
   * @return the blanks
   */
  protected String getBlankBeforePictureInRedefines() {
    return "              ";
  }

  /**
   * Set the generated info builder
   * 
   * @param iGenInfoBuilder the generatedInfoBuilder to set
   */
  public void setGeneratedInfoBuilder(IGenInfoBuilder iGenInfoBuilder) {
    generatedInfoBuilder = iGenInfoBuilder;
  }

  /**
   * Setter for the flag first time
   * 
   * @param isFirst first time for segment
   */
  public void setIsFirstTimeInSegment (boolean isFirst) {
    this.firstTime = isFirst;
  }

  /**
   * Modify the length
   * 
   * @param length
   */
  public void setNewLength(int length) {
    newLength = length;
  }
  
  /**
   * Set the segment code
   * 
   * @param segCode
   */
  public void setSegmentCode(String segCode) {
    segmentCode = segCode;
  }
}
