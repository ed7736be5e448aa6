package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.Activator;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY01;
import com.ibm.pdp.pacbase.migration.segments.GY10;
import com.ibm.pdp.pacbase.migration.segments.GY12;
import com.ibm.pdp.pacbase.migration.segments.GY19;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.GY1T;
import com.ibm.pdp.pacbase.migration.segments.GY1V;
import com.ibm.pdp.pacbase.migration.segments.GY20;
import com.ibm.pdp.pacbase.migration.segments.GY21;
import com.ibm.pdp.pacbase.migration.segments.PacbaseSegment;
import com.ibm.pdp.pacbase.migration.segments.TA02;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Transforms imported Pacbase segments into model entities.
 */
@SuppressWarnings({"restriction", "boxing"})  public class ModelTransformation2 extends Transformation {
	 public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 private static String DATA_ELEMENT_EXTENSION = "dataelement"; //$NON-NLS-1$
	 private static String DATA_AGGREGATE_EXTENSION = "dataaggregate"; //$NON-NLS-1$
	 private static String DATA_UNIT_EXTENSION = "dataunit"; //$NON-NLS-1$
	 public static final String DIALOG_EXTENSION = "pacdialog"; //$NON-NLS-1$
	 public static final String DIALOG_SERVER_EXTENSION = "pacdialogserver"; //$NON-NLS-1$
	 private static String DIALOG_COMMUNICATION_MONITOR_EXTENSION = "pacdialogcommunicationmonitor"; //$NON-NLS-1$
	 private static String DIALOG_FOLDER_EXTENSION = "pacdialogfolder"; //$NON-NLS-1$
	 static String SCREEN_TYPE = "ECR"; //$NON-NLS-1$
	 static String DIALOG_TYPE = "DIA"; //$NON-NLS-1$
	 private static String PROGRAM_EXTENSION = "pacprogram"; //$NON-NLS-1$
	 private static String SCREEN_EXTENSION = "pacscreen"; //$NON-NLS-1$
	 private static String SERVER_EXTENSION = "pacserver"; //$NON-NLS-1$
	 private static String COMMUNICATION_MONITOR_EXTENSION = "paccommunicationmonitor"; //$NON-NLS-1$
	 private static String FOLDER_EXTENSION = "pacfolder"; //$NON-NLS-1$
	 private static final String USER_SERVICE_MACRO = "\u00a3\u00a3USER"; //$NON-NLS-1$
	 private static final String EXTRACTION_METHOD_MACRO = "\u00a3\u00a380EX"; //$NON-NLS-1$
	 // sdad and snrure are used as stacks and start null.
	 Stack<DataAggregateDescription> sdad = null;
	 Stack<Integer> snrure = null;
	 // Index 0 is a placeholder so that positions 1 to 20 map directly to $1 to $9, $0, then $A to
	 // $J. For example, index 10 is "$0" and index 11 is "$A".
	 private static String[] ParametersList = {"NOTHING", "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", //$NON-NLS-1$
	   "$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J"};
	 // Created eagerly, so every caller of getInstance shares this one instance and its mutable
	 // state.
	 private static final ModelTransformation2 modelTransformationManager = new ModelTransformation2();
	 public static int exportedEntities;
	 public static final String DATA_ELEMENT = "DataElement"; //$NON-NLS-1$
	 public static final String DATA_STRUCTURE = "DataUnit"; //$NON-NLS-1$
	 public static final String SEGMENT = "DataAggregate"; //$NON-NLS-1$
	 public static final String LIBRARY = "PacLibrary"; //$NON-NLS-1$
	 public static final String PROGRAM = "PacProgram"; //$NON-NLS-1$
	 public static final String DIALOG = "PacDialog"; //$NON-NLS-1$
	 public static final String SCREEN = "PacScreen"; //$NON-NLS-1$
	 public static final String DIALOGSERVER = "PacDialogServer"; //$NON-NLS-1$
	 public static final String DIALOG_COMMUNICATION_MONITOR = "PacDialogMonitor"; //$NON-NLS-1$
	 public static final String COMMUNICATION_MONITOR = "PacMonitor"; //$NON-NLS-1$
	 public static final String DIALOG_FOLDER = "PacDialogFolder"; //$NON-NLS-1$
	 public static final String FOLDER = "PacFolder"; //$NON-NLS-1$
	 public static final String DIALOG_FOLDER_VIEW = "PacDialogFolderView"; //$NON-NLS-1$
	 public static final String FOLDER_VIEW = "PacFolderView"; //$NON-NLS-1$
	 public static final String SERVER = "PacServer"; //$NON-NLS-1$
	 public static final String REPORT = "PacReport"; //$NON-NLS-1$
	 public static final String PACDATAELEMENT = "PacDataElement"; //$NON-NLS-1$
	 public static final String PACDATAAGGREGATE = "PacDataAggregate"; //$NON-NLS-1$
	 public static final String PACDATAUNIT = "PacDataUnit"; //$NON-NLS-1$
	 public static final String BLOCKBASE = "PacBlockBase"; //$NON-NLS-1$
	 public static final String INPUTAID = "PacInputAid"; //$NON-NLS-1$
	 public static final String VOLUME = "PacVolume"; //$NON-NLS-1$
	 public static final String TEXT = "PacText"; //$NON-NLS-1$
	 public static final String META = "Meta"; //$NON-NLS-1$
	 public static final String USER_ENTITY = "UserEntity"; //$NON-NLS-1$
	 public static final String MACRO = "PacMacro"; //$NON-NLS-1$
	 public static final String METAENTITY = "MetaEntity"; //$NON-NLS-1$
	 public static final String MODEL_DIRECTORY = "/"; //$NON-NLS-1$
	 public static final String QUOTE = "'"; //$NON-NLS-1$
	 public static final char DOUBLEQUOTE = '"';
	 public static final char PARENTHESIS = '(';
	 private static final String INTER_LIBRARY = "INTER"; //$NON-NLS-1$
	 private static String _SLASH = "/"; //$NON-NLS-1$
	 private boolean stopScan = false;
	 private OptionsMigration optionsMigration;
	 private PacDataComponent lastpdc = null;
	 private PacLabel currentLabel;
	 private DataAggregate currentSegment;
	 protected TransformedEntities2 aTe;
	 protected TA02 currentLine;
	 protected String currentLibrary;
	 protected String currentProject;
	 private boolean isScreenWithMagicalMacro;
	 protected HashMap<String, Integer> levelLib;
	 private String previousCorub;
	 private boolean isFollowing;
	 private String lastGGDxLineNumber;
	 private int lastSubNumerLine;
	 private int debColumn = 0;
	 private String cobolPosition = ""; //$NON-NLS-1$
	 private String lastDefinitionType = null;
	 private String lastDefinitionCode = null;
	 private String lastMetaType = null;
	 private boolean hasElementaryElementInIdentifier;
	 private HashMap<String, Meta> metaEntityDatas;
	 private AggregateValue currentAggregateValue;
	 private HashMap<String, ServerDialogExtension> dialogServerExtension;
	 private HashMap<String, String> magicalMacroRealProject;
	 private boolean isJournalImport;
	 private HashMap<String, List<String>> dataElementToResynchronize;
	 private ArrayList<String> duplicatedDataUnitMessages;
	 private ArrayList<String> duplicatedDialogMessages;
	 private HashMap<String, List<PacChildNode>> folderChildren;
	 private static String[] oldBlockType = {"AR", "TR", "SE", "D1", "D3", "Q1", "Q4", "QA", "QD", "QG", "QI", "QO", //$NON-NLS-1$
	   "QV", "TI"};
	 public HashMap<String, VolumeModelUtil.Volume> lsVolume = new HashMap<String, VolumeModelUtil.Volume>();
	 private PacDialogMonitor lastMonitor;

	 /** Get the singleton of ModelTransformation
	  * @return ModelTransformation the singleton
	  */
	 public static ModelTransformation2 getInstance() {
	  return modelTransformationManager;
	 }

	 // Maps a segment class to its resource folder type. Any other segment gives an empty string,
	 // which callers must treat as unknown.
	 public static String getResourceFolderType(PacbaseSegment Pseg) {
	  if (Pseg instanceof GY19)
	   return DATA_ELEMENT;
	  if (Pseg instanceof GY20)
	   return DATA_STRUCTURE;
	  if (Pseg instanceof GY12)
	   return SEGMENT;
	  if (Pseg instanceof GY01)
	   return LIBRARY;
	  if (Pseg instanceof GY10)
	   return PROGRAM;	
	  if (Pseg instanceof GY21)
	   return REPORT;
	  if (Pseg instanceof GY1H)
	   return DIALOG;
	  if (Pseg instanceof GY1T)
	   return TEXT;
	  if (Pseg instanceof GY1V)
	   return INPUTAID;
	  return "";		//$NON-NLS-1$
	 }

	 public boolean isImportFromJournal() {
	  return isJournalImport;
	 }

	 public void setImportFromJournal(boolean isImportFromJournal) {
	  this.isJournalImport = isImportFromJournal;
	 }

	 // Keywords are upper-cased and split on whitespace, and each token becomes its own Keyword.
	 // For example, "abc def" adds ABC and DEF. Duplicates are not filtered. The namespace is set
	 // even when there are no keywords.
	 public void transformCommonInformations(String kw, RadicalEntity re, String bib) {
	  if (kw!=null && kw.trim().length()!=0) {
	   kw=kw.trim();
	   StringTokenizer tokenizer = new StringTokenizer(kw.toUpperCase());
	   while (tokenizer.hasMoreTokens())
	   {
	    String token = tokenizer.nextToken();
	    Keyword kwd = KernelFactory.eINSTANCE.createKeyword();
	    kwd.setName(token);
	    re.getKeywords().add(kwd);
	   }
	  }
	  MigrationModelUtil.setNamespace(re,bib);
	  PacbaseFactory.eINSTANCE.createPacNamespace();
	 }

	 // Descends through nested aggregates and unions to the deepest trailing component. A Filler,
	 // a call with no description, or a call to an element description stops the descent and is
	 // returned as is.
	 public DataComponent lastDataComponent(DataDescription dd) {
	  if(dd instanceof DataAggregateDescription) {
	   DataAggregateDescription dad = (DataAggregateDescription)dd;
	   EList<?> components = dad.getComponents();
	   int size = components.size();
	   // An empty aggregate yields null, so the caller can fall back to the enclosing DataCall.
	   if(size==0)
	    return null;
	   DataComponent lastdatacall = (DataComponent)components.get(size-1);
	   if(lastdatacall instanceof Filler)
	    return lastdatacall;
	   DataCall dataCall = (DataCall) lastdatacall;
	   DataDescription lastDescription = dataCall.getDataDescription();
	   if (lastDescription==null || lastDescription instanceof DataElementDescription) 
	    return dataCall;
	   else {
	    // If the nested aggregate is empty, the enclosing call itself is the last component.
	    DataComponent lastComponentFromChildDescription = lastDataComponent(lastDescription);
	    if(lastComponentFromChildDescription!=null) return lastComponentFromChildDescription;
	    else
	     return dataCall;
	   } 
	  } else { 
	   DataUnionDescription dud = (DataUnionDescription)dd;
	   EList<?> components = dud.getRedefines();
	   int size = components.size();
	   // Unlike an empty aggregate, a union with no redefinitions is treated as malformed and
	   // aborts with an exception.
	   if(size==0)
	    throw new RuntimeException("Modeltransformation.getDataDescription() : DataUnionDescription without child detected");  //$NON-NLS-1$
	   DataComponent lastdatacall = (DataComponent)components.get(size-1);
	   if(lastdatacall instanceof Filler)
	    return lastdatacall;
	   DataCall dataCall = (DataCall) lastdatacall;
	   DataDescription lastDescription = dataCall.getDataDescription();
	   if (lastDescription==null) 
	    return dataCall;
	   else {
	    DataComponent lastComponentFromChildDescription = lastDataComponent(lastDescription);
	    if(lastComponentFromChildDescription!=null) return lastComponentFromChildDescription;
	    else
	     return dataCall;
	   }
	  }
	 }

	 // Unlike lastDataComponent, this does not descend into nested descriptions; it returns the
	 // direct last child, or null when there are none.
	 public DataComponent  lastDataComponentForRedefine(DataAggregateDescription dad) {
	  EList<?> components = dad.getComponents();
	  int size = components.size();
	  if(size==0)
	   return null;
	  DataComponent lastdatacall = (DataComponent)components.get(size-1);
	  return lastdatacall;
	 }

	 // Returns the last extension of the deepest last component. Because lastpdc is a field, a
	 // component with no extensions returns whatever the previous call left there, not null.
	 public PacDataComponent lastPacDataComponent(DataAggregateDescription dad) {
	  DataComponent lastDataComponent = lastDataComponent(dad);
	  if(lastDataComponent instanceof Filler) {
	   Filler lastfi = (Filler)lastDataComponent;
	   Iterator<?> lastPacDataComponent = lastfi.getExtensions().iterator();
	   while(lastPacDataComponent.hasNext())
	    lastpdc = (PacDataComponent)lastPacDataComponent.next();
	   return lastpdc;
	  } else {
	   DataCall dcgr = (DataCall) lastDataComponent;
	   Iterator<?> lastPacDataComponent = dcgr.getExtensions().iterator();
	   while(lastPacDataComponent.hasNext()) {
	    lastpdc = (PacDataComponent)lastPacDataComponent.next(); 
	   }
	   return lastpdc;
	  }
	 } 
	 // Inside Eclipse, the message goes to the plug-in log with its status. Otherwise it is only
	 // collected in the error list, and the status is dropped.
	 public void logError(String message, int status) {
	  if (ImportMigration2.isEclipse)
	   Activator.log(status, message);
	  else
	   ImportMigration2.getListOfErrors().add(message);
	 }
	 public void transformGenerationLines(String lg, MetaEntity meta, char type, String tydoc, String lineNumber, int subNumberLine , String lineType){
	  if(lg != null) {
	   switch (type){
	   // Only 'C' (user documentation) lines are handled; every other type is ignored.
	   case 'C':	// user documentation
	    Documentation userDoc = meta.getUserDocumentation();
	    if (userDoc == null) {
	     userDoc = KernelFactory.eINSTANCE.createDocumentation();
	     meta.setUserDocumentation(userDoc);
	    }
	    String text = userDoc.getText();
	    // A line is appended after a newline only when the existing text is non-blank. Otherwise
	    // it replaces the text, so leading blank-only content is discarded.
	    if(text.trim().length()!=0) {
	     text += "\n" + lg; //$NON-NLS-1$
	    } else { text = lg; }
	    userDoc.setText(text);
	    break;
	   default :break;
	   }
	  }
	 }

	 public void transformGenerationLines(String lg, UserEntity ue, char type, String tydoc, String lineNumber, int subNumberLine , String lineType){
	  if(lg != null) {
	   switch (type){
	   case 'C':	// user documentation
	    Documentation userDoc = ue.getUserDocumentation();
	    if (userDoc == null) {
	     userDoc = KernelFactory.eINSTANCE.createDocumentation();
	     ue.setUserDocumentation(userDoc);
	    }
	    String text = userDoc.getText();
	    // Same appending rule as the MetaEntity overload: a newline is used only after non-blank
	    // existing text.
	    if(text.trim().length()!=0) {
	     text += "\n" + lg; //$NON-NLS-1$
	    } else { text = lg; }
	    userDoc.setText(text);
	    break;
	   default :break;
	   }
	  }
	 }
	 /** Manage a GY3V generation line, create a text link for a TLINE
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForTextInTLine(String lg, PacGLine gline, RadicalEntity re) {
	    String coTextAndDiv="";
	    // The text code sits after the first five characters and is at most six long. For example,
	    // "ABCDETXT001 REST" gives "TXT001". A line of five characters or fewer gives an empty
	    // code.
	    if (lg.length()>5) {
	     coTextAndDiv = lg.substring(5);
	     if (coTextAndDiv.length()>6) coTextAndDiv = coTextAndDiv.substring(0, 6);
	    }
	    
	    String textCode = coTextAndDiv.trim();
	    // Without a text code, the line is kept only as a description and no link is attempted.
	    if (textCode.length()==0){
	     gline.setDescription(lg);
	    } else {
	     PacText targetPacText =ImportMigration2.getEntitiesInfo().getNewTextFor(textCode,currentProject,true);
	     // A missing text is logged as an error, but the line is still kept as a description
	     // below.
	     if (targetPacText==null) { 
	      String type = aTe.getEntityType(re);
	      logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_TXT_NF_IN_ENT, new String []{textCode, re.getName(), currentProject, type}), IStatus.ERROR);
	     } else {
	      // levelLib is seeded with the current library at level 1 only while it is empty; an
	      // existing entry is never overwritten here. The same rule applies to every link created
	      // in this class.
	      if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	      gline.setLinkedEntity(targetPacText);
	     }
	     gline.setDescription(lg);
	    }
	    return gline;
	   }

	   /** Manage a GY3V generation line, create a text link for a DLINE
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForTextInDLine(String lg, PacGLine gline, RadicalEntity re) {
	    String textcode= trimRight(lg);
	    // Only a line longer than ten characters is cut to characters 4 to 9. A shorter line is
	    // used whole as the text code. For example, "XXXXTXT001ABC" gives "TXT001".
	    if (textcode.length()>10) textcode=textcode.substring(4, 10).trim();
	    PacText targetPacText =ImportMigration2.getEntitiesInfo().getNewTextFor(textcode,currentProject);
	    if (targetPacText!=null) {
	     if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	     gline.setLinkedEntity(targetPacText);
	     // A linked line stores the trimmed text, while an unlinked line keeps the raw text.
	     gline.setDescription(lg.trim());
	    } else {
	     gline.setDescription(lg);
	    }
	    return gline;
	   }

	   
	   /** Manage a GY3V generation line (DATA_ELEMENT), create a dataelement link 
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForDataElement(String lg, PacGLine gline, RadicalEntity re) {
	    String decode = trimRight(lg);
	    // A leading blank means the line carries no data element code, so a warning is logged and
	    // the raw line is kept as the description.
	    if(decode.startsWith(" ")) { //$NON-NLS-1$
	     String type = aTe.getEntityType(re);
	     logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_DEL_NF_IN_ENT, new String []{decode, re.getName(), currentProject, type}), IStatus.WARNING);
	     gline.setDescription(lg); 
	    }
	    else {
	     // The data element code is the first six characters. Once linked, the description is
	     // cleared because the link replaces the text.
	     if (decode.length()>6)	decode= decode.substring(0, 6).trim();
	     DataElement de =ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(decode), currentProject, true);
	     if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	     gline.setLinkedEntity(de);
	     gline.setDescription("");	    //$NON-NLS-1$
	    }
	    return gline;
	   }
	   
	   /** Manage a GY3V generation line (DATA_AGGREGATE), create the dataaggregate link from the CS lines of a dialog or dialog server
	    * @param lg : GY3V line
	    * @param gline : GLine 
	    * @param re : RadicalEntity of GLine 
	    * @return PacGLine the GLINE which have been created
	    */
	   public PacGLine updateGELineForDataAggregate(String lg, PacGLine gline, RadicalEntity re) {
	    String dacode = trimRight(lg);
	    if(dacode.startsWith(" ")) { //$NON-NLS-1$
	     String type = aTe.getEntityType(re);
	     logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_SEG_NF_IN_ENT, new String []{dacode, re.getName(), currentProject, type}), IStatus.WARNING);
	     gline.setDescription(lg);
	    } else {
	     // The segment code is the first four characters, matched exactly against getSegmentCode
	     // of each CS line.
	     if (dacode.length()>4) dacode= dacode.substring(0, 4).trim();
	     PacAbstractDialog pad = null;
	     PacAbstractDialogServer padcs = null;
	     boolean	csModule=false;
	     DataAggregate da=null;
	     // Only dialogs and dialog servers are searched, and the first matching CS line wins. For
	     // any other entity, csModule stays false, so an unresolved code is kept silently, without
	     // a warning.
	     if (re instanceof PacAbstractDialog) {
	      csModule=true;
	      pad = (PacAbstractDialog)re;
	      Iterator<?> elements = pad.getCSLines().iterator();
	      while (elements.hasNext()) {
	       PacAbstractCSLine pcs = (PacAbstractCSLine) elements.next();
	       if (((pcs instanceof PacCSLineSegmentCall)||(pcs instanceof PacCSLineServerCall)) && pcs.getSegmentCode().equals(dacode)){
	        if (pcs instanceof PacCSLineSegmentCall) {
	         da = ((PacCSLineSegmentCall)pcs).getSegment();
	         break;
	        }else if (pcs instanceof PacCSLineServerCall) {
	         da=((PacCSLineServerCall)pcs).getSegment();
	         break;
	        }
	       }
	      }
	     }
	     if (re instanceof PacAbstractDialogServer) {
	      csModule=true;
	      padcs = (PacAbstractDialogServer)re;
	      Iterator<?> elements = padcs.getCSLines().iterator();
	      while (elements.hasNext()) {
	       PacAbstractCSLine pcs = (PacAbstractCSLine) elements.next();
	       // Dialog servers also accept logical view calls; here the logical view stands in for
	       // the segment.
	       if (((pcs instanceof PacCSLineSegmentCall)||(pcs instanceof PacCSLineServerCall)||(pcs instanceof PacCSLineLogicalViewCall)) && pcs.getSegmentCode().equals(dacode)){
	        if (pcs instanceof PacCSLineSegmentCall) {
	         da = ((PacCSLineSegmentCall)pcs).getSegment();
	         break;
	        }else if (pcs instanceof PacCSLineServerCall) {
	         da=((PacCSLineServerCall)pcs).getSegment();
	         break;
	        }else if (pcs instanceof PacCSLineLogicalViewCall) {
	         da=((PacCSLineLogicalViewCall)pcs).getLogicalView();
	         break;
	        }
	       }
	      }
	     }
	     if (da==null){ 
	      if (csModule) {
	       String type = aTe.getEntityType(re);
	       logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_SEG_NF_IN_ENT, new String []{dacode, re.getName(), currentProject, type}), IStatus.WARNING);
	      }
	      // The description is right-trimmed whether or not a link was found.
	      gline.setDescription(trimRight(lg));
	     }
	     else {
	      if (levelLib.isEmpty()) levelLib.put(currentLibrary, 1);
	      gline.setLinkedEntity(da);
	      gline.setDescription(trimRight(lg));
	     }
	    }
	    return gline;
	   }
}
