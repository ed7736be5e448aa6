package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromGuideInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacInputAidGLineImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager.AsGLine;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4S;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class EY00PacbaseAndKernelVisitor {

  
  private PacDialog currentDialog;

  private PacScreen currentScreen;
  
  private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

  private PacbaseLinksEntitiesService ples;
  
  private RadicalEntity generationEntryPoint; 

  PacScreenDisplayUseValues displayUseForPriorSegment = PacScreenDisplayUseValues._NONE_LITERAL;
  
  PacScreenReceptionUseValues receptionUseForPriorSegment = PacScreenReceptionUseValues._NONE_LITERAL;

  /**
   * Static, so one manager is shared by every visitor instance.
   */
  private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
  
  /**
   * Keyed by segment name. It holds the blocks collected across successive calls for that segment.
   */
  private HashMap<String , genInfosForHSLine> lsBlocs = new HashMap<String, genInfosForHSLine>();
  
  /**
   * Scanned in order by searchForUseForPrior, so order decides which prior line matches.
   */
  private ArrayList<PacAbstractCSLine> listAllCSLines = new ArrayList<PacAbstractCSLine>();
  
  /**
   * Search for display or receipt for the previous segment
   * @param aCSLineSegmentCall Current pacAbstractCSLine
   * @param searchForDisplay A boolean that indicates we search for a display
   * @param searchForRecept A boolean that indicates we search for a receipt
   * @return The previous segment that contains display or receipt (null of evry other cases)
   */
  private PacAbstractCSLine searchForUseForPrior(PacAbstractCSLine aCSLineSegmentCall,boolean searchForDisplay,boolean searchForRecept){
    PacAbstractCSLine priorSegment = null;
    Iterator<PacAbstractCSLine> csl = listAllCSLines.iterator();
    PacAbstractCSLine csLineForPriorSegment = null;
    while(csl.hasNext()){
      Object objCSL = csl.next();
      csLineForPriorSegment= (PacAbstractCSLine)objCSL;
      // A prior line must have the current line's previous segment code as its segment code and
      // the same category nature. The first such line that qualifies wins, in list order.
      if(aCSLineSegmentCall.getPreviousSegmentCode().equals(csLineForPriorSegment.getSegmentCode()) && 
          aCSLineSegmentCall.getCategoryNature().equals(csLineForPriorSegment.getCategoryNature())){
        // Display is checked first, so a line that qualifies for display stops the scan before
        // reception is looked at. Both _NONE and _N count as no use.
        if(searchForDisplay && !csLineForPriorSegment.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)
              && !csLineForPriorSegment.getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL)){
            displayUseForPriorSegment =  csLineForPriorSegment.getDisplayUse();
            break;
          }else if(searchForRecept && !csLineForPriorSegment.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
              && !csLineForPriorSegment.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)){
            receptionUseForPriorSegment =  csLineForPriorSegment.getReceptionUse();
            break;
        } 
      }
    }  
    // The check reads the fields rather than the scanned line, and those fields keep their value
    // from earlier calls. When no line breaks the loop, csLineForPriorSegment is the last line of
    // the list.
    if(csLineForPriorSegment != null && (searchForDisplay && !displayUseForPriorSegment.equals(PacScreenDisplayUseValues._NONE_LITERAL) || (searchForRecept && !receptionUseForPriorSegment.equals(PacScreenReceptionUseValues._NONE_LITERAL)))){
      // Only segment calls and data element calls are returned. Any other kind of line yields
      // null.
      if(csLineForPriorSegment instanceof PacCSLineSegmentCall){
        return csLineForPriorSegment;
      }else if(csLineForPriorSegment instanceof PacCSLineDataElementCall){
        return csLineForPriorSegment;
      }
    }
    return priorSegment;
  }
  
  /**
   * Records the PCB or database description block of the called segment and,
   * once the segment is known, reads the G lines of the PSB to build its HS line.
   * @param csline The segment call line.
   */
  private void initforHSLine(PacCSLineSegmentCall csline){
    // The first call for a segment only records its blocks. The HS line can only be built on a
    // later call for the same segment name, in the else branch.
    if(lsBlocs.get(csline.getSegment().getName()) == null){
      genInfosForHSLine genInfos = new genInfosForHSLine(currentDialog.getPacBlockBase());
      genInfos.setSegmentCode(csline.getSegment().getName());
      // A PC block becomes the PCB, and DR, DP or DL blocks become the database description. Other
      // block types leave both unchanged.
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)){
        genInfos.setPcb(csline.getBlockBase());
      }
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DR_LITERAL) || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DP_LITERAL)
          || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DL_LITERAL)){
        genInfos.setDatabaseDescription(csline.getBlockBase());
      }
      lsBlocs.put(csline.getSegment().getName(), genInfos);
    }else{
      genInfosForHSLine genInfos = lsBlocs.get(csline.getSegment().getName());
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)){
        genInfos.setPcb(csline.getBlockBase());
      }
      if(csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DR_LITERAL) || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DP_LITERAL)
          || csline.getBlockBase().getBlockType().equals(PacBlockBaseTypeValues._DL_LITERAL)){
        genInfos.setDatabaseDescription(csline.getBlockBase());
      }
      if(!genInfos.getPsb().getDHLines().isEmpty()){
        Iterator it = genInfos.getPsb().getDHLines().iterator();
        String extPCB = "";
        String extDes = "";
        String procseq = "";
        String qnmseg = "";
        List<String> lscorub = new ArrayList<String>();
        boolean lchildName = false;
        while(it.hasNext()){
          PacDHLine dhlinePSB = (PacDHLine)it.next();
          if(dhlinePSB.getPsbOrPcb().equals(genInfos.getPcb())){
            extPCB = genInfos.getPcb().getExternalName();
            if(!dhlinePSB.getGGLines().isEmpty()){
              Iterator itGGPcb = dhlinePSB.getGGLines().iterator();
              while(itGGPcb.hasNext()){
                PacGLine gline = (PacGLine)itGGPcb.next();
                List<AsGLine> list = formatGLines(gline);
                if(!list.isEmpty()){
                  Iterator itlines = list.iterator();
                  while(itlines.hasNext()){
                    AsGLine line = (AsGLine)itlines.next();
                    if(line.getType().equals("G")){
                      if(line.getDescription().contains("PROCSEQ=")){
                        // The offset 8 is the length of "PROCSEQ=". The rest of the line is
                        // right-trimmed, and a later PROCSEQ line overwrites an earlier one.
                        procseq = LengthAndPositionVisitor.trimRight(line.getDescription().substring(line.getDescription().indexOf("PROCSEQ=")+8));
                      }
                    }
                  }
                }
              }
            }
          }
          if(dhlinePSB.getPsbOrPcb().equals(genInfos.getDatabaseDescription())){
            extDes = genInfos.getDatabaseDescription().getExternalName();
            if(!genInfos.getDatabaseDescription().getDHLines().isEmpty()){
              Iterator itDHDatabaseDescription = genInfos.getDatabaseDescription().getDHLines().iterator();
              while(itDHDatabaseDescription.hasNext()){
                PacDHLine dhlineDD = (PacDHLine)itDHDatabaseDescription.next();

                if(dhlineDD.getSegment().getName().equals(genInfos.getSegmentCode()) && !dhlineDD.getGGLines().isEmpty()){
                  Iterator itGGDHDD = dhlineDD.getGGLines().iterator();
                  while(itGGDHDD.hasNext()){
                    PacGLine gline = (PacGLine)itGGDHDD.next();
                    List<AsGLine> list = formatGLines(gline);
                    if(!list.isEmpty()){
                      // Reset for each G line, so SRCH is only read after an XDFLD in the lines
                      // formatted from that same G line.
                      boolean xdfld = false;
                      Iterator itlines = list.iterator();
                      while(itlines.hasNext()){
                        AsGLine line = (AsGLine)itlines.next();
                        if(line.getType().equals("G")){
                          if(line.getDescription().contains("LCHILD")){
                            // Each LCHILD line overwrites the result, so the last one read
                            // decides.
                            lchildName = foundParamNameOnLchild(line.getDescription() ,procseq);
                          }
                          if(line.getDescription().contains("XDFLD")){
                            // The offset 5 is the length of "NAME=". Everything after it,
                            // right-trimmed, becomes the segment name.
                            qnmseg = LengthAndPositionVisitor.trimRight(line.getDescription().substring(line.getDescription().indexOf("NAME=")+5));
                            xdfld = true;
                          }
                          if(xdfld && line.getDescription().contains("SRCH")){
                            lscorub = foundLsRubonSrch(line.getDescription());
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // The HS line is built only when the PCB and the database description have the same
        // external name, an LCHILD names the PROCSEQ value, and SRCH listed at least one field.
        if(extDes.equals(extPCB) && lchildName && !lscorub.isEmpty()){
          genInfos.setQnmseg(qnmseg);
          genInfos.getLsCorub().addAll(lscorub);
          createHSLine(genInfos);
        }
      }
    }
  }

  /**
   * Builds the HS line of the segment and adds it once to the screen lines.
   * @param genInfos The collected informations of the segment.
   */
  private void createHSLine(genInfosForHSLine genInfos){
    EY4S ey4s = new EY4S();
    PacbaseSegment.GRCLEEY cle = ey4s.get_GRCLEEY_Groupe_Value();
    cle.set_GRNUTIL_Value("0101");
    cle.set_G2_Value(currentScreen.getName());
    cle.set_G1_Value("W");
    cle.set_COCA_Value("HS");
    cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(genInfos.getPcb().getName());
    // The segment code needs at least two characters. For "CL10" this gives G7 "CL" and GRG9 "10".
    cle.get_GRG4A7_Groupe_Value().set_G7_Value(genInfos.getSegmentCode().substring(0,2));
    cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(genInfos.getSegmentCode().substring(2));
    // Blank field names are skipped. Names not found as data elements add nothing to the search
    // fields.
    for(int i = 0; i<genInfos.getLsCorub().size();i++){
      String corub = (String)genInfos.getLsCorub().get(i);
      if(corub.trim().length() > 0 ){
        RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, corub, "dataelement", ples);
        if(obj != null && obj instanceof DataElement){
          findPacded((DataElement)obj ,genInfos);
        }
      }
    }
    for(int i = 0;i < genInfos.getLsRub().size();i++){
      // Each entry is read at indexes 0 to 3 (name, format, length, usage). Only the first five
      // entries fill GRCORUB to GRCORUB5, and any further entries are ignored.
      ArrayList<String> list = (ArrayList<String>)genInfos.getLsRub().get(i);
      if(i==0){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==1){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB2_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==2){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB3_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==3){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB4_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
      if(i==4){
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_QRUBDL_Value(list.get(0));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_PICTUI_Value(list.get(1));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_LORUBI_Value(list.get(2));
        ey4s.get_GRSRCHNM_Groupe_Value().get_GRCORUB5_Groupe_Value().set_USAGEI_Value(list.get(3));
      }
    }
    ey4s.set_QNMSEG_Value(genInfos.getQnmseg());
    ey4s.set_COSEG_Value(genInfos.getSegmentCode());
    // This flag keeps the same segment from adding its HS line twice to screenLines.
    if(!genInfos.isHSWrited()){
      screenLines.add(ey4s);
      genInfos.setHSWrited(true);
    }
  }

  /**
   * Adds the name, internal format, length and usage of the data element
   * (or of its parent) to the segment's list of search fields.
   * @param de The data element.
   * @param genInfos The collected informations of the segment.
   */
  private void findPacded(DataElement de,genInfosForHSLine genInfos){
    PacDataElementDescription pacded = null;
    if(de.getDataDescription() != null && de.getDataDescription().getExtensions() != null){
      Iterator<DataDescriptionExtension> extensions = de.getDataDescription().getExtensions().iterator();
      while(extensions.hasNext()){
        try{
          // Extensions that are not PacDataElementDescription fail the cast and are skipped. The
          // last one that casts is kept.
          pacded = (PacDataElementDescription)extensions.next();
        }catch(Exception e){}
      }
    }
    PacDataElementDescription pacdedPar = null;
    if(pacded != null && pacded.getParent() != null){
      DataElement parentDataElement = (DataElement)pacded.getParent();
      Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
      while(extensionsPar.hasNext()){
        try{
          pacdedPar = (PacDataElementDescription)extensionsPar.next();
        }catch(Exception e){}
      }
    }
    ArrayList<String> infosRub = new ArrayList<String>();
    infosRub.add(de.getName());
    if(pacded.getInternalFormat().length() > 0){
      infosRub.add(pacded.getInternalFormat());
    }else if(pacdedPar != null && pacdedPar.getInternalFormat() != null){
      infosRub.add(pacdedPar.getInternalFormat());
    }
    // Takes the second character of the usage literal. The usage value stored below is the literal
    // without its first character.
    char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
    if(!pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._N_LITERAL)){
      infosRub.add(String.valueOf(ExtractUtil.GetCobolLength(pacded ,"I", usageDEChar)));
      infosRub.add(pacded.getInternalUsage().getLiteral().substring(1));
    }else if(pacdedPar != null && pacdedPar.getInternalUsage().equals(PacDataElementInternalUsageValues._N_LITERAL)){
      infosRub.add(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar ,"I", usageDEChar)));
      infosRub.add(pacdedPar.getInternalUsage().getLiteral().substring(1));
    }
    genInfos.getLsRub().add(infosRub);
  }
  
  private List<String> foundLsRubonSrch(String description) {
    List<String> list = new ArrayList<String>();
    // Takes the text between "SRCH=(" and the first ')' of the description, so that ')' must come
    // after "SRCH=(". For "SRCH=(AB,CD)" the result is ["AB", "CD"].
    String lsrub = description.substring(description.indexOf("SRCH=(")+6,description.indexOf(")"));
    StringTokenizer st = new StringTokenizer(lsrub,",");  
    while(st.hasMoreTokens()) {  
      String token  = st.nextToken();
      if(!token.equals(",")){
        list.add(token);
      }
    }  
    return list;
  }
  private boolean foundParamNameOnLchild(String description, String procseq) {
    // The start index is one past the 'N' of "NAME=(", so the cut text begins with "AME=(" and
    // ends before the first ')' in the whole line. For "LCHILD NAME=(IX,SEQA)" the name is
    // "AME=(IX,SEQA" and the parameter after the first comma is "SEQA". With no comma the
    // parameter stays empty, and an empty procseq matches any parameter.
    String name = description.substring(description.indexOf("NAME=(")+1,description.indexOf(")"));
    String param = "";
    int index = name.indexOf(",");
    if( index > 0 ){
      param = name.substring(index+1);
    }
    if(param.contains(procseq)){
      return true;
    }
    return false;
  }
  /**
   * Format all the G lines in different lines.
   * The format creates one line by PCB, LCHILD, XDFLD...
   * @param gline A gline represents a Generation Line.
   * @return A list of gLines.
   */
  private List<AsGLine> formatGLines(PacGLine gline) {
    List<AsGLine> list = new ArrayList<AsGLine>();
    StringBuffer buffer = new StringBuffer();
    // For all non input aid, we put description in a list
    if(((PacGLine) gline).getLineType().equals("G")){
      AsGLine line = new AsGLine(((PacGLine) gline).getLineType());
      line.setDescription(gline.getDescription());
      list.add(line);
    }
    
    // Different cases is the GLine is a InputAid, a GenerationFromVirtualInputAid or a GenerationFromGuidedInputAid
    if(gline instanceof PacInputAidGLineImpl){
      // For input aid lines the list is replaced by the detail manager's lines, so only plain "G"
      // lines keep their own description.
      list = detailManager.getAsGLineList((PacInputAidGLine) gline, true);
    }else if(gline instanceof PacGenElemFromVirtualInputAidImpl){
      PacGenElemFromVirtualInputAidImpl impl = (PacGenElemFromVirtualInputAidImpl)gline;
      list = detailManager.getAsGLineList((PacGenElemFromVirtualInputAid) gline, true);
    }else if(gline instanceof PacGenElemFromGuideInputAidImpl){
      PacGenElemFromGuideInputAidImpl impl = (PacGenElemFromGuideInputAidImpl)gline;
      list = detailManager.getAsGLineList((PacGenElemFromGuideInputAid) gline, true);
    }
    return list;
  }
  
}
