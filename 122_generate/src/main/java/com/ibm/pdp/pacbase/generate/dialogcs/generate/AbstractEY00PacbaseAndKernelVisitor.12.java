package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class  AbstractEY00PacbaseAndKernelVisitor {

	/** the lines of the screen */
	protected ArrayList <PacbaseSegment> screenLines = new ArrayList <PacbaseSegment>() ;
	
	/** this objects will be listed after a B line */
	protected ArrayList <EY2H> listForWXHB;
	protected PacScreen        currentScreen = null;  
	protected PacServer        currentServer = null ;
	protected PacServer        currentServerInCS = null ;   
	protected String           scrOrSrv;
	protected String  currentCategory; 
	protected String  currentOrganisation = "" ;  
	protected String  currentSegmentCode;
	protected String  currentLogicalViewCode;
	protected int     numberOfCSServerCode = 0 ;  //for server's numbering screen lines
	private  HashMap <String,Integer> listServerAndIndex = new HashMap <String,Integer> () ; //list for server's numbering screen lines
	protected ArrayList<String> listLogicalView = new ArrayList<String> () ;
	private  HashMap <String,EY2H> allCSLinesCreated = new HashMap <String,EY2H> () ; 
	private  HashMap <String,EY2H> allCSLinesSegment = new HashMap <String,EY2H> () ;
	protected boolean optFORMATEXTENDED = false ;
	String currentDisplayUse = "N";
	String currentReceptionUse = "N";
	protected String    rattachedLogicalCode = null;
	/** Have we found a first Call */
	protected boolean firstCall = false;
	private boolean priorWAH2 = false; // WAH2 position *before* the first WHB
	public  PacbaseLinksEntitiesService ples ;
	protected RadicalEntity generationEntryPoint;
	
	public HashMap <String,String> lsSQLDisplayUseForDag;
	public HashMap <String,String> lsSQLReceptionUseForDag;
	
	/** create a list in order to add the DATA-AGGREGATE (for identification)
	 * when the prior segment code of the call is a logical-view    */
	private  HashMap <String,String> listAllCSLinesWithPriorSegm = new HashMap <String,String> () ; 
	
	/**
	 * This method is used to handle PacCSLineServerCall model.<br>
	 * 
	 * Output C Syntax in EventGenerationData<br>
	 * - "H1" (lines 1 et 2)<br>
	 * - "H" (for lines segment's identification)<br>
	 * - "E01"<br>
	 * - "E" (for parameters data transfer identification /field)  <br>
	 * - "HA" (for lines segment's transfer,transfer keys or M)	 <br> 
	 * - "HT" (for dialog-id or transaction id) <br>
	 * - "HX" (for translation indentification) <br>
	 * - "HB" (for server call/file used identification) (output when screen is empty or screen is not empty)  
	 * 
	 * @param aCSLineServerCall
	 *          the passed <b>PacCSLineServerCall</b> element
	 */	
	protected void casePacCSLineServerCall(PacCSLineServerCall aCSLineServerCall)
	{	
		// Cleared at the start of every call so nothing from the previous call line carries over.
		priorWAH2 = false;
		PacServer serverCalled = aCSLineServerCall.getServer() ;
		currentServerInCS = serverCalled ;
		// The called server is visited only for screens, and only outside the first-call pass.
		if ( (!firstCall) && (currentScreen != null )) {
			doSwitch (serverCalled );  
		}
		initializeNumbersForCSLines (aCSLineServerCall) ;
		currentCategory = aCSLineServerCall.getCategoryNature().getLiteral();
		if (currentScreen == null) { //value of current DISPLAY-USE and RECEPTION-USE for servers
				PacServerDisplayUseValues         serverDisplayValue = aCSLineServerCall.getServerUsageAndOrganization().getDisplayUse();	
				PacServerReceptionUseValues       serverReceptionValue = aCSLineServerCall.getServerUsageAndOrganization().getReceptionUse();  	 	
				// Only the second character of the literal is kept.
				currentDisplayUse = serverDisplayValue.getLiteral().substring(1,2);
				currentReceptionUse = serverReceptionValue.getLiteral().substring(1,2);
				// Unlike the screen branch, the organisation keeps every character after the
				// first.
				currentOrganisation = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1) ;
				// Both maps must be assigned before this runs. A later call with the same segment
				// code overwrites the entry.
				lsSQLDisplayUseForDag.put(aCSLineServerCall.getSegmentCode(),currentDisplayUse);
				lsSQLReceptionUseForDag.put(aCSLineServerCall.getSegmentCode(),currentReceptionUse);
		} else { //value of current DISPLAY-USE and RECEPTION-USE for screens
			// When the container is none of these types, the use and organisation values from the
			// previous call stay in effect.
			if  ((aCSLineServerCall.eContainer() instanceof PacScreen) ||  (aCSLineServerCall.eContainer() instanceof PacDialog)) {
				PacClientDisplayUseValues          clientDisplayValue = aCSLineServerCall.getClientUsageAndOrganization().getDisplayUse();
				PacClientReceptionUseValues        clientReceptionValue = aCSLineServerCall.getClientUsageAndOrganization().getReceptionUse();
				currentDisplayUse = clientDisplayValue.getLiteral().substring(1,2);
				currentReceptionUse = clientReceptionValue.getLiteral().substring(1,2);
				currentOrganisation = aCSLineServerCall.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1,2) ;	
			}
			if  ((aCSLineServerCall.eContainer() instanceof PacServer) || (aCSLineServerCall.eContainer() instanceof PacDialogServer)) {
				PacServerDisplayUseValues         serverDisplayValue = aCSLineServerCall.getServerUsageAndOrganization().getDisplayUse();
				PacServerReceptionUseValues            serverReceptionValue = aCSLineServerCall.getServerUsageAndOrganization().getReceptionUse();	
				currentDisplayUse = serverDisplayValue.getLiteral().substring(1,2);
				currentReceptionUse = serverReceptionValue.getLiteral().substring(1,2);
				currentOrganisation = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1,2) ;			
			}
			lsSQLDisplayUseForDag.put(aCSLineServerCall.getSegmentCode(),currentDisplayUse);
			lsSQLReceptionUseForDag.put(aCSLineServerCall.getSegmentCode(),currentReceptionUse);
		}
		
		/*****    Lines cumused for firstCall    *****/   	
		if (firstCall) {
			initializePacbaseSegmtLines(aCSLineServerCall);
		}
		/*****    Lines serving to create E12/E13 lines    *****/
		int EY12Nbenr = 0 ;
		//line which allows when there is a box line and the fields we put A-A in E13
		boolean firstEY13S = true ;
		boolean incrementNivru = false;
		if (firstCall == false){
			boolean firstIdentForPagin = true;
			boolean modifyFirstIdentForPagin = false ;
			boolean firstIdentForPaginWXHX = true;
			boolean indicR = false ;
			boolean modifyFirstIdentForPaginWXHX = false;
			
			if (aCSLineServerCall.getSegment() != null)
			{
				String currentCorub = "";
				HashMap <String,EY13> listWXHX000 = new HashMap <String,EY13> () ; 
				HashMap <String,EY13> listWXHXnnn = new HashMap <String,EY13> () ; 
				String orgServCall = "" ;
				if (currentScreen !=null){ //for screens
					if ((aCSLineServerCall.eContainer() instanceof PacScreen)||(aCSLineServerCall.eContainer() instanceof PacDialog))
					{
						orgServCall = aCSLineServerCall.getClientUsageAndOrganization().getOrganization().getLiteral().substring(1) ;	
					}
					if  ((aCSLineServerCall.eContainer() instanceof PacServer)||(aCSLineServerCall.eContainer() instanceof PacDialogServer))
					{
						orgServCall = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1) ;	
					}
				}
				if (currentScreen == null) {  //for server's
					orgServCall = aCSLineServerCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1) ;
					String compAppliName = aCSLineServerCall.getServer().getName();
					// When the server name is not in listServerAndIndex, numberOfCSServerCode
					// keeps its previous value.
					if (listServerAndIndex.containsKey(compAppliName) ) {
						numberOfCSServerCode = listServerAndIndex.get(compAppliName);
					}   
				}
				// outputs EY12 and EY13 lines
				SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),generationEntryPoint);
				v.setScreenCodeToGenerate(scrOrSrv);
				if (currentScreen != null) {
					v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1)) ;	
					v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
					v.setIsServer(false);
				}else {
					v.setVariantGenerateBibForScreen(currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1)) ;	
					v.setDelimGenerateBibForScreen(currentServer.getGenerationParameter().getAlphanumericDelimiter());
					v.setIsServer(true);    			
				}
				
				DataAggregate da = aCSLineServerCall.getSegment();
				v.setCurrentScreen(currentScreen); 
				v.setCurrentda(da);  
				currentSegmentCode = aCSLineServerCall.getSegmentCode() ;  
				v.setSegmentCode(da.getName());
				PacDataAggregate pacdag = null;
					String senstrf = "";
					if (da!=null) {
						Iterator<RadicalEntityExtension> extensionsDA = da.getExtensions().iterator();
						while (extensionsDA.hasNext()) {
							Object objDA = extensionsDA.next();
							if (objDA instanceof PacDataAggregate) {
								pacdag = (PacDataAggregate) objDA;
								if (pacdag.getLogicalViewAttributes() != null) {
									senstrf = pacdag.getLogicalViewAttributes().getTransfertDirection().getLiteral().substring(1,2);
									} // LogicalViewAttributes not null	  	
							}
						}// while
					} //da (!=null)
					// recherche du parmVarByPdaGen et delimitateur de entité pda pour les E21 : VALdc
					String typeEntite = "dataunit";
					// The data unit is looked up by the first two characters of the aggregate
					// name, so the name needs at least two characters. For example, aggregate
					// "CL10" gives data unit "CL".
					String nameOfDataUnit = da.getName().substring(0, 2);
					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,nameOfDataUnit,typeEntite,ples);
					DataUnit du = null;
					PacLibrary lib = null;
					PacDataUnit pdu = null;
					if (objRA instanceof DataUnit) {
						du = (DataUnit) objRA;
					}
					// The generation parameter comes from the last PacDataUnit extension of the
					// data unit. It supplies the delimiter and variant passed to the composition
					// visitor.
					Iterator<?> itext = du.getExtensions().iterator();
					while (itext.hasNext()) {
						Object objPDU = itext.next();
						if (objPDU instanceof PacDataUnit) {
							pdu = ((PacDataUnit) objPDU);
						}
						lib = pdu.getGenerationParameter();		
					}
					String delimForEntityPda = lib.getAlphanumericDelimiter();	
					String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
					v.setDelimForEntity(delimForEntityPda);
					v.setVariantForEntity(variantForEntityPda);	
					v.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));	
					v.doSwitch(da);    			
					Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator(); 
					String WY13TREPET = "" ;
					int  WY13NIVRU = 0;
					String WY13STRCO1 = "" ;
					String WY13CLE = "";
					boolean alreadyWHVwrited = false;
					while (it.hasNext()) {
						PacbaseSegment ps = it.next();
						if (ps instanceof EY12) {
							formatCleEY12CallSrv(ps,currentSegmentCode);
							EY12Nbenr = ((EY12)ps).get_NBENR_Int_Value() ; 
							((EY12)ps).set_ORGA_Value(currentOrganisation) ;
							if (currentScreen == null) {
								// The server order number is padded to three digits and prefixed
								// with "X". For example, 7 gives "X007". From 1000 up only the
								// last three digits are kept, so 1234 gives "X234".
								String numOrdreCSe = String.valueOf(numberOfCSServerCode);
								String str = "000" + numOrdreCSe;
								String numOrdreCSeDigit = str.substring(str.length() - 3);
								((EY12)ps).get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("X"+numOrdreCSeDigit);	
								String G6Bis = ((EY12)ps).get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G6BIS_Value() ;
								// G6BIS holds a three-character code, so the trailing spaces are
								// needed for the match.
								if (G6Bis.equals("3  ")) {
									if (!senstrf.equals("N")) {
										((EY12)ps).set_COMOU_Value(senstrf);
									}
								}	
								if (G6Bis.equals("2  ")) {
									if  (serverCalled.getProgramExternalName().trim().length() > 0) {
										((EY12)ps).set_VALST_Value(serverCalled.getProgramExternalName());
									} else {
										((EY12)ps).set_VALST_Value(aCSLineServerCall.getServer().getName());
									}							
									((EY12)ps).set_COMOU_Value(aCSLineServerCall.getServer().getName());
									((EY12)ps).set_COSEGR_Value(aCSLineServerCall.getSegment().getName());
									String rattachedLogicalCodeVL1 = null ;
									// COSEGR starts as the previous segment code. When no attached
									// logical code is found, it is replaced by the first logical
									// view or, failing that, by the recorded prior segment of this
									// segment code.
									if (aCSLineServerCall.getPreviousSegmentCode().trim().length() > 0) {
										rattachedLogicalCodeVL1 = getRattachedLogicalValueForServerCall(aCSLineServerCall.getPreviousSegmentCode());
										((EY12)ps).set_COSEGR_Value(aCSLineServerCall.getPreviousSegmentCode()); 
									}
										
									if (rattachedLogicalCodeVL1 == null) {	
										if (!listLogicalView.isEmpty()) {						
											currentLogicalViewCode = listLogicalView.get(0);
											((EY12)ps).set_COSEGR_Value(currentLogicalViewCode); 
										} else {
											String segPrec = listAllCSLinesWithPriorSegm.get(aCSLineServerCall.getSegmentCode());
											if (segPrec != null) {
												((EY12)ps).set_COSEGR_Value(segPrec);
										}
									}
								  } 
								}  //End G6BIS = 2
							}			   	
							screenLines.add(ps) ;		
						} else if (ps instanceof EY13) {
							//create a list containing the WXHX and WXHB for the concatanation in HB line and in HX line (if server call)
							if (currentScreen != null ) {
								// Only screens track repeated keys. For servers alreadyWHVwrited
								// stays false for the whole call.
								if (((EY13)ps).get_GRCLEEY_Groupe_Value().getCompleteContentForSegment().trim().equals(WY13CLE))	 {
									alreadyWHVwrited = true ;
								} else {
									alreadyWHVwrited = false ;
								}
							}	
							// Updated after the comparison, so WY13CLE always holds the key of the
							// previous E13 line.
							WY13CLE = ((EY13)ps).get_GRCLEEY_Groupe_Value().getCompleteContentForSegment().trim() ;	 
							String strco1 = ((EY13)ps).get_STRCO1_Value().trim();
							int nivru9 = Integer.parseInt(((EY13)ps).get_NIVRU_Value());
							// A repetition opened by an R line ends at the first later line whose
							// level is at or above the R line's level (NIVRU not greater).
							if ((WY13TREPET.equals("1")) && (nivru9 <= WY13NIVRU ) && !alreadyWHVwrited){		
								WY13TREPET = "" ;
								indicR = false;
							}
							String indic = ((EY13)ps).get_INDIC_Value(); // for pagination
							// Only the first R line of the segment opens a repetition. WY13NIVRU
							// is never reset to 0 afterwards, so later R lines do not reopen one.
							if ((indic.equals("R")) && (WY13NIVRU == 0)&& !alreadyWHVwrited) {
								WY13TREPET = "1" ;
								WY13NIVRU = nivru9;
								WY13STRCO1 = strco1;
								indicR = true;
							}		
							// A positive E12 record count puts every E13 line in repetition. The
							// level is 10 for servers and 3 for screens.
							if (EY12Nbenr > 0) {
								WY13TREPET = "1" ;
								if (currentScreen == null) {
									WY13NIVRU = 10;
								} else {
									WY13NIVRU = 3;
								}
							}	
							else if (currentScreen != null) {
								if ((WY13TREPET.equals("")) && (!alreadyWHVwrited)) {
									WY13STRCO1 = strco1;
								}
							}
							formatCleEY13CallSrv(ps,currentSegmentCode);		    		
		
							/** add specific processing when extended elt parm are present : 
		    				 * Create a specific E13 for each file containing a "S" (or "X","2") in the organization of DIalog Server Call Line
		    			 * */
		    				if ((orgServCall.equals("S")|| (orgServCall.equals("X")||(orgServCall.equals("2")))) && (optFORMATEXTENDED)) {
		    					String usage = ((EY13)ps).get_USAGEI_Value();
		    					String formatI = ((EY13)ps).get_PICTUI_Value();
		    					// Usage is forced to "D", then to "1" when the picture starts with
		    					// S. The second test runs last and wins.
		    					if (!formatI.equals("S")) {		    					
		    						char usageC = usage.charAt(0);
		    						if (!usage.equals("D")) {		    					
		    							((EY13)ps).set_USAGEI_Value("D");
		    							usageC = 'D';
		    						}
		    						// verify that usage is only DISP or NUMBER
		    						if (formatI.substring(0,1).equals("S")) { 
		    							((EY13)ps).set_USAGEI_Value("1");
		    							usageC = '1';
		    						}
		    						PacPictureParser pictureparser = null;
		    						// For a "TS" picture the fraction defaults to 6 and the
		    						// timezone to false, unless the element's internal timestamp
		    						// supplies them.
		    						if (formatI.trim().equals("TS")){
		    							String newCorub = ((EY13)ps).get_CORUB_Value().trim(); 	
		    							RadicalEntity objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration
		    							    (generationEntryPoint,newCorub, "dataelement", ples);			
		    							PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
		    				            PacTimezoneValues       timezone = PacTimezoneValues._FALSE_LITERAL;
		    				            if  ( (objNewDE != null) && (objNewDE instanceof DataElement) ) {
		    								DataElement de =  (DataElement) objNewDE;
		    								PacDataElementDescription ded =  PacExtensionsUtilities.GetPacDataElementDescription(de);	
		    								if ((ded.getInternalTimestamp()) != null){
		    									nbSec = ded.getInternalTimestamp().getFraction();	
		    									timezone = ded.getInternalTimestamp().getTimezone();	
		    								}
		    								pictureparser = new PacPictureParser(formatI,nbSec,timezone);
		    								 if (pictureparser.isDate()){	
		    					            		// Date pictures become alphanumeric of the same
		    					            		// length in all three picture fields. For example, a
		    					            		// length of 10 gives "X(10)".
		    					            		int len = ExtractUtil.GetLength(pictureparser, 'D', 'X');
		    					            		((EY13)ps).set_PICTUI_Value("X("+len+")");
		    										((EY13)ps).set_PICTUE_Value("X("+len+")");										
		    										((EY13)ps).get_GRPICTU_Groupe_Value().set_GRPICTUA_Value("X("+len+")");
		    								} // isDate  					                  
		    				            }	 						
		    						} else { //S			    				
		    							pictureparser = new PacPictureParser(formatI);		    	         	        	        	  
		    						}   	        	          
		    						int len = ExtractUtil.GetLength(pictureparser, usageC, 'X');
		    						((EY13)ps).set_LORUBI_Value(len);  // lorubi 
		    					}
		    				}            
		    				if (currentScreen == null) {
		    					String ctlPres = ((EY13)ps).get_STRCO1_Value();  //pres controle
		    					if (WY13TREPET.equals("1")) {
		    						ctlPres = WY13STRCO1 ;
		    					}
		    					// A control presence of "N" is written as blank.
		    					if (ctlPres.equals("N")) {  ctlPres = "";}		    					 		            
		    					((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(ctlPres);		    					
		    					if (pacdag.getLogicalViewAttributes() != null) {
		    						// A transfer direction other than N or S overrides the control
		    						// presence in G7.
		    						if (!(senstrf.equals("N"))&& (!(senstrf.equals("S")))){
		    							((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(senstrf);
		    						}
		    					}	
		    					String numOrdreCSe = String.valueOf(numberOfCSServerCode);
		    					String str = "000" + numOrdreCSe;
		    					String numOrdreCSeDigit = str.substring(str.length() - 3);
		    					((EY13)ps).get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("X"+numOrdreCSeDigit);
		    					// The copy moves the G9 value into GB and sets G9 to "000". It
		    					// feeds the translation (000) list.
		    					EY13 ps1 =	new EY13(ps.getCompleteContentForSegment()); 
		    					String psG9 = String.valueOf(ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value());
		    					ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(psG9);
		    					ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
		    					int psNIVRU = Integer.parseInt(((EY13)ps).get_NIVRU_Value());
		    					ps1.set_NIVRU_Value(psNIVRU);
		    					currentCorub = ps1.get_CORUB_Value();
		    					// Read as (repetition and INDIC E) or INDIC U. A U line qualifies
		    					// even outside a repetition.
		    					if ((WY13TREPET.equals("1")&& (((EY13)ps).get_INDIC_Value().equals("E"))) || (((EY13)ps).get_INDIC_Value().equals("U"))) {
		    						((EY13)ps).set_STRCO1_Value("");
		    						ps1.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("");
		    						// Inside an R-opened repetition, U lines above level 10 go
		    						// down one level in the copy, for example 12 to 11. Once the
		    						// first U line has been lowered, all later ones are lowered
		    						// too. The first-line flag clears after the first U line
		    						// either way.
		    						if ((((EY13)ps).get_INDIC_Value().equals("U")) && indicR){   //for dialog translation	  
		    							if (psNIVRU > 10) {
		    								if (firstIdentForPaginWXHX) {
		    									ps1.set_NIVRU_Value(psNIVRU - 1);
		    									modifyFirstIdentForPaginWXHX = true ;
		    								}
		    								if (!firstIdentForPaginWXHX && modifyFirstIdentForPaginWXHX) {
		    									ps1.set_NIVRU_Value(psNIVRU - 1);
		    								}
		    							}
		    							firstIdentForPaginWXHX = false ;
		    						}	
		    						// Keyed by field code plus G9, so a later line with the same
		    						// key replaces the earlier one.
		    						listWXHX000.put(currentCorub.trim()+psG9,ps1);
		    					}
		    					//test des lignes box permettant d'en créer une E13 S et E
		   					if (firstEY13S) {
		    						firstEY13S = false;	
		    						EY13 ps2 = new EY13(ps1.getCompleteContentForSegment());     
		    						ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");				    	     
		    						ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");			       	     	
		    						EY13 aEY13 = new EY13() ;
		    						aEY13.set_GRCLEEY_Value(ps2.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());				
		    						aEY13.set_CORUB_Value(currentSegmentCode);
		    						aEY13.set_INDIC_Value("R");	
		    						aEY13.set_REPET_Value("000");			
		    						aEY13.set_NIVRU_Value(psNIVRU);	
		    						aEY13.set_LORUBI_Value(EY12Nbenr);
		    						if (EY12Nbenr > 0) {
			    						incrementNivru = true;
		    							screenLines.add(aEY13);
		    						} 	    			  
		    					}    				   		    	  	
		    					// E lines are left out of the nnn list.
		    					if (!((EY13)ps).get_INDIC_Value().equals("E")) {
		    						listWXHXnnn.put(currentCorub.trim()+psG9,((EY13)ps));
		    					}
		    	          }else {  //screens
		    	        		/** OUTPUT Line WE13 only if no prior key with the same code */
		    	        		if (!alreadyWHVwrited) {
		    	        			// The GA and STRCO1 values come from the repetition's control
		    	        			// value when it is set and not "N". Otherwise they are "A", or
		    	        			// the transfer direction when that direction is C.
		    	        			if (!WY13STRCO1.equals("") && !WY13STRCO1.equals("N")){
		    	        				((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(WY13STRCO1);
		    	        				((EY13)ps).set_STRCO1_Value(WY13STRCO1);
		    	        			}else {
		    	        				((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");  
		    	        				if (pacdag.getLogicalViewAttributes() != null
		    	        						&& pacdag.getLogicalViewAttributes().getTransfertDirection().equals(PacTransferDirectionValues._C_LITERAL)) {
		    	        					String transfer = pacdag.getLogicalViewAttributes().getTransfertDirection().getLiteral().substring(1);
		    	        					((EY13)ps).set_STRCO1_Value(transfer);
		    	        					((EY13)ps).get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(transfer);
		    	        				} else {
		    	        					((EY13)ps).set_STRCO1_Value("A");   
		    	        				}
		    	        			}
		    	        			// E lines are not output here; they can still appear through
		    	        			// the copy below.
		    	        			if (!((EY13)ps).get_INDIC_Value().equals("E")) {
		    	        				screenLines.add(ps);
		    	        			}                   	
		    	        		}	
		    	        		
		    	        		/** create nivru - 1 doublons of WYE13A to avoid negative nivru */
		    	              	EY13 ps1x = new EY13(ps.getCompleteContentForSegment());	
		    		        	ps1x.setPstype(ps.getPstype());
		    		        	ps1x.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");  	        	 	       	  	 					 
		    	        		((EY13)ps1x).set_STRCO1_Value(" ");
		    					int psNIVRU = Integer.parseInt(((EY13)ps).get_NIVRU_Value());	
		    					ps1x.set_NIVRU_Value(psNIVRU);	
		    					if ((WY13TREPET.equals("1")&& ((((EY13)ps).get_INDIC_Value().equals("E")) || (((EY13)ps).get_INDIC_Value().equals("U"))))) {	
		    						if (!alreadyWHVwrited) {
		    							if (psNIVRU > 10) {
		    								boolean dataElt = false ;
		    								if (ps1x.getPstype() != null){
			    								// Only aggregate lines, or U data elements with
			    								// control S, start the level decrement. After that,
			    								// every later qualifying copy is lowered too.
			    								if (ps1x.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE) || ps1x.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION)){
			    									dataElt = true ;
			    								}
			    								if (ps1x.getPstype().equals(PacbaseSegmentType.DATA_ELEMENT)){
			    									if (((EY13)ps).get_INDIC_Value().equals("U") && strco1.equals("S")){
			    										dataElt = true;
			    									}
			    								}
		    								}
		    								if (firstIdentForPagin && dataElt) {
		    									ps1x.set_NIVRU_Value(psNIVRU - 1);
		    									modifyFirstIdentForPagin = true ;
		    								}
		    								if (!firstIdentForPagin && modifyFirstIdentForPagin) {
		    									ps1x.set_NIVRU_Value(psNIVRU - 1);
		    								}
		    							}
			    						firstIdentForPagin = false ;
		    						}	
		    						screenLines.add(ps1x);
		    					}	 	    			 		    
		    	        	  }
		    			    
						}
					}			 	    			
					// For servers, all 000 lines are output before all nnn lines. HashMap order is
					// unspecified, so within each group the order need not follow the segment.
					if (currentScreen == null) {				  
						Collection<EY13> coWXHX = listWXHX000.values();
						Iterator <EY13> itWXHX = coWXHX.iterator();
						EY13 ps;
						while ( itWXHX.hasNext()){
							ps = (EY13)itWXHX.next();
							screenLines.add(ps);
						}	
						
						Collection<EY13> coWXHXn = listWXHXnnn.values();
						Iterator <EY13> itWXHXn = coWXHXn.iterator();
						while ( itWXHXn.hasNext()){
							ps = (EY13)itWXHXn.next();
							if (incrementNivru) {
								// Raised by one because the R header line added above sits at the
								// original level.
								int psNIVRUa  = Integer.parseInt(ps.get_NIVRU_Value());	
								ps.set_NIVRU_Value(psNIVRUa+1);
							}
							screenLines.add(ps);
						}	
					} 
			}//FIN DAG une composition par DAG		  
		}  //End Call First Test (Extended elt parm)
		//creating EY1C line
		EY1C aEY1C = createEY1Cline(aCSLineServerCall);	
		//creating H0 line client-server
		if (!(aCSLineServerCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL))&&!firstCall){
			screenLines.add(instanciateH0_lineFromHK_line(aEY1C));	
		}	
		//process H0-line postfix
		if (currentReceptionUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(" ");
		}else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		}
		if (currentDisplayUse.equals("N")) {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(" ");
		} else {
			aEY1C.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		}
		if ((aCSLineServerCall.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL))) {
			aEY1C.set_TOPRUP_Value(" ");
		}else {
			// The control break is stored without the first character of its literal.
			aEY1C.set_TOPRUP_Value(aCSLineServerCall.getControlBreak().getLiteral().substring(1));
		}		
		if (!firstCall && currentScreen != null) {
			// The EY1C line is written only for screens, and only when an access key or a data
			// element is present.
			if (!((aCSLineServerCall.getAccessKey().trim().length() <= 0) && (aCSLineServerCall.getDataElement() == null))) {
				screenLines.add(aEY1C);	
			} 
		}    				
		EY2H aEY2H = instanciateEY2Hfrom(aCSLineServerCall);
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value() ;
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(currentReceptionUse);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(currentDisplayUse);
		pr2H.set_GRNOMEXT_Value(aCSLineServerCall.getServer().getName());
		pr2H.set_GRCOSEG_Value(aCSLineServerCall.getSegment().getName());
    				
		if (firstCall == false){
			//process H-line postfix
			if (currentScreen == null ) {
				// The server HB key splits the segment code into its first two characters and the
				// rest. For example, "CL10" gives "CL" and "10".
				aEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("B  ");
				aEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HB");
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aCSLineServerCall.getServer().getName());
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineServerCall.getSegmentCode().substring(0,2));			
				aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineServerCall.getSegmentCode().substring(2));   
				// GB is "00S" when there is no previous segment code or it differs from
				// rattachedLogicalCode. It is "00 " otherwise.
				if (aCSLineServerCall.getPreviousSegmentCode() != null && aCSLineServerCall.getPreviousSegmentCode().trim().length() == 0){			
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00S");
				}	
				else if (aCSLineServerCall.getPreviousSegmentCode() != null && aCSLineServerCall.getPreviousSegmentCode().trim().length() > 0 && !aCSLineServerCall.getPreviousSegmentCode().equals(rattachedLogicalCode))
				{
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00S");
				} else {
					aEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00 ");
				}	
			} //End HB line for servers
			// With reception use U, the HB line is written only when there is no previous segment
			// code.
			if (!currentReceptionUse.equals("U")) 	{  	//TEST for update (if prior key = "" we must have the HB line which is synthetic)
				screenLines.add(aEY2H);
			} else if (aCSLineServerCall.getPreviousSegmentCode().trim().length() == 0) {
				screenLines.add(aEY2H);
			}	
 		//if is not the first HB (a list with the WHX and WHB which are putting after the Entry-HB starts to branch
 			if (listForWXHB != null ){
 				Iterator ItWXHB = listForWXHB.iterator();
 				boolean firstWXHB = true ;
 				while (ItWXHB.hasNext()) {
 					Object objWXHB = ItWXHB.next();
 					if (objWXHB instanceof EY2H) {	   					
 						EY2H EY2HWXHBprem = new EY2H(((EY2H)objWXHB).getCompleteContentForSegment());
 						if (firstWXHB) {
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("");
 						}else if  (aCSLineServerCall.getPreviousSegmentCode() != null && aCSLineServerCall.getPreviousSegmentCode().trim().length() > 0) {
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(aCSLineServerCall.getPreviousSegmentCode().substring(0,2)) ;		
 							EY2HWXHBprem.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(aCSLineServerCall.getPreviousSegmentCode().substring(2));	
 						}	
 						// NOMEXB is copied from the COBLOC part of the external name.
 						EY2HWXHBprem.set_NOMEXB_Value(EY2HWXHBprem.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_COBLOC_Value());  
 						firstWXHB = false ;
 						screenLines.add(EY2HWXHBprem);
 					}
 				}
 				listForWXHB = new ArrayList <EY2H>();	
 				
 			}	
 			// Makes sure the list exists so later lines can be queued after this B line.
 			if (listForWXHB == null ){ listForWXHB = new ArrayList <EY2H>();	}		
 			
 			//adding H1 line
 			screenLines.addAll(createH1Line(aCSLineServerCall,aEY2H));
 			//creating a new E2H line in order to output the HE2H
 			EY2H bEY2H =instanciateH2_E_lineFrom_B_line(aEY2H);
 			if (currentScreen == null) {
 				bEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("B  ");
 				bEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HB");
 				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_GRG4A6_Value(aCSLineServerCall.getServer().getName());
 				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(aCSLineServerCall.getSegmentCode().substring(0,2));			
 				bEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value(aCSLineServerCall.getSegmentCode().substring(2));   
 			}	
 			screenLines.add(bEY2H);  
 			if (currentScreen != null ){
 				// An HV line is added for screens only, when reception use is M or T.
 				if ((currentReceptionUse.equals("M")) || (currentReceptionUse.equals("T"))) {// for the fourth-quadrant M  
 					screenLines.add(instanciateHV_H2_line(aCSLineServerCall,aEY2H));	
 				}
 			}
    } // End call if firstCall
    // Registered even in the first-call pass. The key is the segment code plus "R" for the B line
    // and plus "D" for a new E line. A later call with the same segment code replaces these
    // entries.
    allCSLinesCreated.put(aCSLineServerCall.getSegmentCode()+"R",aEY2H);
    allCSLinesCreated.put(aCSLineServerCall.getSegmentCode()+"D",instanciateH2_E_lineFrom_B_line(aEY2H));
    allCSLinesSegment.put(aCSLineServerCall.getSegmentCode()+"R",aEY2H);
  }
}
