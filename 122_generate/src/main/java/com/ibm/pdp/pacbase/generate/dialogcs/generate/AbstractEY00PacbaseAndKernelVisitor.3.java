package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Visitor that produces the EY lines of a Pacbase server generation.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {
	
	protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
	protected ArrayList<PacbaseSegment> listForMG7 = new ArrayList<PacbaseSegment>();
	
	protected PacDialogServer currentDialogServer;
	
	protected PacScreen currentScreen = null;
	
	protected PacServer currentServer = null;
	
	protected PacServer currentServerInCS = null;
	
	/**
	 * Code of the screen or server to generate
	 */
	protected String scrOrSrv;
	
	/**
	 * Line number of the GG lines
	 */
	protected int nuligGG = 0;
	
	/**
	 * Static, so one manager is shared by all visitors.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
	
	/**
	 * Options of the dialog server, as "key=value" strings
	 */
	protected Set<String> tabOptionsDialogServer = new HashSet<String>();
	
	/**
	 * Map - Options of the dialog server and of the server
	 *  	- key : option name
	 *  	- value : option value
	 */
	protected Map<String, String> tabOptionsDialogServerCS = new HashMap<String, String>();
	
	protected EY4H dialogServerComplement = null;
	
	protected EY1O dialogServerComplementCS = null;
	
	/**
	 * Name of the key field of the work file segment
	 */
	protected String nameOfKey = "";
	protected String nameOfKey1 = "";

	/**
	 * True when the WORKFILS option is set
	 */
	boolean optWORKFILS = false;
	
	/**
	 * To know if SRVMGR Option
	 */
	protected boolean optSRVMGR = true;
	
	/**
	 * True when a work file is used together with the service manager lines
	 */
	boolean TYENTWF = false;
	
	/**
	 * True when the service manager lines are generated
	 */
	boolean XF2ITECRF = false;
	
	/**
	 *  To know if CHECKSER Option
	 */
	protected 	boolean optCHECKSER = false;
		
	/**
	 *  To know if FORMAT=EXTENDED Option
	 */
	protected boolean optFORMATEXTENDED = false;
	
	/** 
	 * True when the LOCATION option is set
	 */
	boolean serviceGenerate = false;
	
	public PacbaseLinksEntitiesService ples;
	
	/** the first element in resource  model */
	protected RadicalEntity generationEntryPoint;
	
	/** SQL accesses, by name */
	public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;	

	/** SQL entities display access for a Dag */
	public HashMap<String, String> lsSQLDisplayUseForDag;
	
	/** SQL entities reception access for a Dag */
	public HashMap<String, String> lsSQLReceptionUseForDag;


	
	/**
	 * Adds the lines of one server to screenLines in this order: the EY1H definition, the E lines
	 * and the EY1O options. When no screen is current, it then adds EY4H, EY3V for SEGMBUFF, the
	 * SERVBUFF data calls and the MG7 lines. The GG lines follow. Last, when no screen is current
	 * and a service manager is used, come the "M" copies and the work file lines. The SQL maps
	 * start empty for each server.
	 */
	protected void casePacServer(PacServer aPacSrv) {
		dialogServerComplement = new EY4H();
		dialogServerComplementCS = new EY1O();
		lsSQLAccess = new HashMap<String, PacbaseGeneratorForSQL.SQLDag>();
		lsSQLDisplayUseForDag = new HashMap<String, String>();
		lsSQLReceptionUseForDag = new HashMap<String, String>();
		PacServer serverToGenerate = aPacSrv;
		
		currentServer = serverToGenerate;
		EY1H serverDefinition = new EY1H();
		formatCleEY1H(serverDefinition, aPacSrv);
		serverDefinition = prepLineForDefinition(serverDefinition, aPacSrv,aPacSrv.getDialog());
		((ArrayList) screenLines).add(serverDefinition);
		prepELineForServer(aPacSrv);

		Map<String, String> tabOptionsServerCS = new HashMap<String,String>();
		String varia = "";
		String varib = "";
		
		// Server options are read only when no CS server is set or when it has the current
		// server's name. Otherwise tabOptionsServerCS stays empty, and varia and varib stay empty.
		if( currentServerInCS==null || currentServer.getName().equals(currentServerInCS.getName())) {
			tabOptionsServerCS.clear();
			// The dialog server code is the first two characters of the server name, so a shorter
			// name throws. varia and varib are filled only on this path, that is, when the dialog
			// server changes.
			if( currentDialogServer == null || !currentDialogServer.getName().equals(aPacSrv.getName().substring(0, 2))  ) {//Look up the dialog server only when it changes
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, aPacSrv.getName().substring(0, 2), "pacdialogserver", ples);				
				if (obj instanceof PacDialogServer) {
					currentDialogServer = (PacDialogServer) obj;
					doSwitch(currentDialogServer);
				}
				// The first character of the literal is dropped. The server's own COBOL type wins
				// over the dialog server's unless it is _NONE. The map type below follows the same
				// rule.
				varia = String.valueOf(currentDialogServer.getCobolType()).substring(1);
				if (!(aPacSrv.getCobolType()).equals(PacCobolTypeValues._NONE_LITERAL))
					varia = String.valueOf(aPacSrv.getCobolType()).substring(1);
				
				varib = String.valueOf(currentDialogServer.getMapType()).substring(1);
				if (!(aPacSrv.getMapType()).equals(PacMapTypeValues._NONE_LITERAL))
					varib = String.valueOf(aPacSrv.getMapType()).substring(1);			
			
			}
			
			Iterator<?> goLinesIterator = aPacSrv.getGOLines().iterator();
			while (goLinesIterator.hasNext()) {//Collect the options of the server's GO lines
				Object objGO = goLinesIterator.next();
				if (objGO instanceof PacInputAidGLine ) {
					List ls = detailManager.getAsGLineList((PacInputAidGLine)objGO, false);
					for(Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator(); it.hasNext(); ) {
						PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
						if( iacdm.getType().equals("O") ) {
							String optionsGO = iacdm.getDescription();
							if (optionsGO != null && optionsGO.trim().length() != 0) {//if an option exists...
								String options = optionsGO.trim();
								// Options are upper-cased and split on blanks, and each token is
								// split at '=' into key and value. For "segmbuff=ab01 workfils"
								// this stores SEGMBUFF=AB01 and skips WORKFILS. A later duplicate
								// key overwrites an earlier one.
								StringTokenizer tokenizer = new StringTokenizer(	options	.toUpperCase());
								while (tokenizer.hasMoreTokens()) {
									String token = tokenizer.nextToken();
									StringTokenizer st = new StringTokenizer(token,"=");
									String key = st.nextToken();
									if( st.hasMoreTokens() ) {//options without value are skipped
										String value = st.nextToken();
										tabOptionsServerCS.put(key, value);
									}
								}
							}
						}
					}		
				} else
					if (objGO instanceof PacGLine)   {
						String typeGO = ((PacGLine)objGO).getLineType();
						if( typeGO.equals("O") ) {
							String optionsGO = ((PacGLine)objGO).getDescription();
							if (optionsGO != null && optionsGO.trim().length() != 0) {//if an option exists...
								String options = optionsGO.trim();
								StringTokenizer tokenizer = new StringTokenizer(	options	.toUpperCase());
								while (tokenizer.hasMoreTokens()) {
									String token = tokenizer.nextToken();
									StringTokenizer st = new StringTokenizer(token,"=");
									if( st.hasMoreTokens() ) {
										String key = st.nextToken();
										if( st.hasMoreTokens() ) {//options without value are skipped
											String value = st.nextToken();
											tabOptionsServerCS.put(key, value);
										}
									}
								}
							}
						}		
					}
			} //end loop of the lines G0
			
		} //endif
		
		if(currentScreen == null) {
			//Checks on format and variant
			getPacLinksEntitiesService().checkValidityVariant(aPacSrv);
			getPacLinksEntitiesService().checkValidityType(aPacSrv);
		}
		
		//Preparing a line EY1O (option)
		formatCleEY1O(dialogServerComplementCS);
		Set<String> tabOptionsDialogServerCSSet = new HashSet<String>();

		//Server options override the dialog server options with the same key
		Collection<Map.Entry<String, String>> tabOptionsCollectionServer = tabOptionsServerCS.entrySet();
		Iterator<Map.Entry<String, String>> optionServerIterator = tabOptionsCollectionServer.iterator();
		while (optionServerIterator.hasNext()) {
			Map.Entry<String, String> ent = (Map.Entry<String, String>) optionServerIterator.next();
			// A shared key takes the server's value in the dialog server map as well, so the set
			// below holds it once, with the server's value. This changes the field itself, and the
			// change stays for later servers.
			if (tabOptionsDialogServerCS.get(ent.getKey()) != null) {
				tabOptionsDialogServerCS.remove(ent.getKey());
				tabOptionsDialogServerCS.put(ent.getKey(), ent.getValue());
			}
			tabOptionsDialogServerCSSet.add(ent.getKey() + "=" + ent.getValue());
		}
		
		Collection<Map.Entry<String, String>> tabOptionsCollection = tabOptionsDialogServerCS.entrySet();
		Iterator<Map.Entry<String, String>> optionIterator = tabOptionsCollection.iterator();
		while (optionIterator.hasNext()) {//insert the options of the dialog server
			Map.Entry<String, String> ent = (Map.Entry<String, String>) optionIterator.next();
			tabOptionsDialogServerCSSet.add(ent.getKey() + "=" + ent.getValue());
		}
		
		//Fill the option line with all the collected options
		dialogServerComplementCS = setEY1OOption(tabOptionsDialogServerCSSet, dialogServerComplementCS,varia,varib);
		((ArrayList) screenLines).add(dialogServerComplementCS);
		
		if(currentScreen == null) {
			
			// Server-only keys reach the map only here, after the EY1O line, so that the checks
			// below (SEGMBUFF, SERVBUFF, WORKFILS, CHECKSER, FORMAT, SRVMGR, LOCATION) see them.
			tabOptionsDialogServerCS.putAll(tabOptionsServerCS);
	
			formatCleEY4H(dialogServerComplement);
			//Fill the option line with the options of the dialog server
			dialogServerComplement = setEY4HOption(tabOptionsDialogServer, dialogServerComplement,varia,varib);
			dialogServerComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(currentDialogServer.getName());
			if (currentDialogServer.getCommonArea() != null)
			dialogServerComplement.set_COFID_Value(currentDialogServer.getCommonArea().getName());
			if (currentDialogServer.getErrorMessageFileOrganization() != null)
			dialogServerComplement.set_ORGA_Value(currentDialogServer.getErrorMessageFileOrganization().getLiteral().substring(1));
			if (currentDialogServer.getErrorMessageFileExternalName() != null)
			dialogServerComplement.set_NOMEXT_Value(currentDialogServer.getErrorMessageFileExternalName());
			dialogServerComplement.set_LOCONV_Value("0000");
			dialogServerComplement.set_LOMMID_Value("0000");
			dialogServerComplement.set_LOMMOD_Value("0000");
	
			((ArrayList) screenLines).add(dialogServerComplement);

			// Create the complementary line (EY3V) for the server option SEGMBUFF
			if (tabOptionsDialogServerCS.containsKey("SEGMBUFF")) {
				String valueoptSegm = (String) tabOptionsDialogServerCS
						.get("SEGMBUFF");
				EY3V lineSegmBuff = new EY3V();
				lineSegmBuff.set_GRCLEEY_Value(serverDefinition
						.get_GRCLEEY_Groupe_Value().toString());
				// The EY3V line reuses the key of the server definition, with COCA set to "HG".
				lineSegmBuff.get_GRCLEEY_Groupe_Value().set_COCA_Value("HG");
				lineSegmBuff
						.get_GRPR3V_Groupe_Value()
						.get_GRLIB1PR_Groupe_Value()
						.get_GRDEBLIB_Groupe_Value()
						.set_GRSYNGR_Value("SEGMBUFF=" + valueoptSegm);
				((ArrayList) screenLines).add(lineSegmBuff);

			}

			// Visit the data calls of the data unit named by the
			// server option SERVBUFF
			if (tabOptionsDialogServerCS.containsKey("SERVBUFF")) {
				String valueopt = (String) tabOptionsDialogServerCS
						.get("SERVBUFF");
				// The search result must be a DataUnit or null, or the cast throws.
				DataUnit du = (DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt, "dataunit", ples);
				if (du != null) {
					Iterator iDataCall = du.getComponents().iterator();
					while (iDataCall.hasNext()) {
						Object objDCImpl = iDataCall.next();
						if (objDCImpl instanceof DataCallImpl) {
							DataCallImpl aDataCall = (DataCallImpl) objDCImpl;
							doSwitch(aDataCall);
						}
					}
				}
			}
			
			//Option WORKFILS
			if (!isProxy() && tabOptionsDialogServerCS.containsKey("WORKFILS")) {
				optWORKFILS = true;
			
			}
			
			if (tabOptionsDialogServerCS.containsKey("CHECKSER")) {
				String valueopt = (String) tabOptionsDialogServerCS
						.get("CHECKSER");
				// Only YES sets the flag, and nothing here sets it back to false. FORMAT=EXTENDED
				// below works the same way.
				if( valueopt.equals("YES") )
					optCHECKSER = true ;
			}
			
			if (tabOptionsDialogServerCS.containsKey("FORMAT")) {
				String valueoptF = (String) tabOptionsDialogServerCS
						.get("FORMAT");
				if( valueoptF.equals("EXTENDED") )
					optFORMATEXTENDED = true ;
			}

			//Option SRVMGR
			if (hasServiceManager() && (tabOptionsDialogServerCS
					.get("SRVMGR") == null || !(tabOptionsDialogServerCS
					.get("SRVMGR").equals("NO")))) {
				optSRVMGR = true;
			} 
			else {
				optSRVMGR= false;
			}
			//Service manager lines (MG7)
			if(optSRVMGR) {
				screenLines.addAll(listForMG7);
				
			}	
			
	} //end test if screen null
		
	//Manage GG lines under Server
 		Iterator<?> ggLinesIterator = aPacSrv.getGGLines().iterator();
		
 		while (ggLinesIterator.hasNext()) {
 			Object objsrv = ggLinesIterator.next();
 			if (objsrv instanceof PacGLine) {
 				
 				// The GG flags are raised only while casePacGLine runs.
 				setIsGGLine(true);
 				setIsGGLineServer(true);
 				// nuligGG grows by 10 per GG line and is not reset here, so numbering continues
 				// from its last value. Starting at 0, three lines get 10, 20 and 30.
 				nuligGG=nuligGG+10;
 				casePacGLine(objsrv);
 				setIsGGLine(false);
 				setIsGGLineServer(false);
 			}
 		}
		
 		if(currentScreen == null) {
 			//Service manager: the options come from the communication monitor named by LOCATION
 			if (optSRVMGR && !isProxy()) {
 				Map<String, String> tabOptionsComMonitor = new HashMap<String, String>();
 				if (!tabOptionsDialogServerCS.containsKey("LOCATION")) {
 					serviceGenerate = false;
 				}else {
 					serviceGenerate = true;
 					String locationValue = tabOptionsDialogServerCS.get("LOCATION");
 	 				// The communication monitor code is the first six characters of LOCATION, so a
 	 				// shorter value throws.
 	 				String currentComMonit = locationValue.substring(0, 6);
 	 				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentComMonit, "PacCommunicationMonitor", ples);		
 	 				if (obj instanceof PacCommunicationMonitor) {
 	 					PacCommunicationMonitor comMonitor = (PacCommunicationMonitor) obj; 
 	 					Iterator<?> goLinesIterator = comMonitor.getGOLines().iterator();
 	 					while (goLinesIterator.hasNext()) {
 	 						Object objGO = goLinesIterator.next();
 	 						// Only PacGLine lines are read here; input-aid lines of the monitor
 	 						// are ignored.
 	 						if (objGO instanceof PacGLine) {
 	 							String typeGO = ((PacGLine)objGO).getLineType();
 	 							if( typeGO.equals("O") ) {
 	 								String optionsGO = ((PacGLine)objGO).getDescription();
 	 								if (optionsGO != null && optionsGO.trim().length() != 0) {//if an option exists...
 	 									String options = optionsGO.trim();
 	 									StringTokenizer tokenizer = new StringTokenizer(	options	.toUpperCase());
 	 									while (tokenizer.hasMoreTokens()) {
 	 										String token = tokenizer.nextToken();
 	 										StringTokenizer st = new StringTokenizer(token,"=");
 	 										if( st.hasMoreTokens() ) {
 	 											String key = st.nextToken();
 	 											if( st.hasMoreTokens() ) {//options without value are skipped
 	 												String value = st.nextToken();
 	 												tabOptionsComMonitor.put(key, value);
 	 											}
 	 										}
 	 									}
 	 								}
 	 							}		
 	 						}
 	 					} //end loop of the lines G0 
 	 				}
 				}
			
				//Option WORKFILS of the communication monitor
				if (!isProxy() && tabOptionsComMonitor.containsKey("WORKFILS")) {
					optWORKFILS = true;
				
				}
				
				// XF2ITECRF needs LOCATION and SRVMGR, and TYENTWF also needs WORKFILS. Neither
				// flag is cleared here once set.
				if (!isProxy() && serviceGenerate && optSRVMGR) {
					XF2ITECRF = true;
				}
			
				if (!isProxy() && optWORKFILS && XF2ITECRF) {
					TYENTWF = true;
				}
				
				
				if(XF2ITECRF) {
					// The "M" lines are copies of the EY1H, EY4H and EY1O lines already built,
					// with G1 set to M, so those lines must be complete before this point.
					EY1H serverDefinitionM = new EY1H(serverDefinition.getCompleteContentForSegment());
					serverDefinitionM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_CPCOB1_Value(	currentServer.														getServerExternalName());
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_GRNBLEC_Value("08");
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_ATTRIL_Value("N");
					serverDefinitionM.get_GRPR1H_Groupe_Value().set_ATTRPL_Value("N");
					
					if(optSRVMGR ) {
						if (tabOptionsDialogServerCS.containsKey("LGCOMM")) {
							String valueopt = (String) tabOptionsDialogServerCS.get("LGCOMM");
							serverDefinitionM.set_LOCOME_Value(valueopt);
						}
						serverDefinitionM.set_TYENT_Value("F ");
					}
					((ArrayList) screenLines).add(serverDefinitionM);
				}
				if(optSRVMGR) {
					//EY4H
					EY4H dialogServerComplementM = new EY4H(dialogServerComplement.getCompleteContentForSegment());
					dialogServerComplementM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
					((ArrayList) screenLines).add(dialogServerComplementM);
				}
				
				if(optSRVMGR) {
					//EY1O
					EY1O dialogServerComplementCSM= new EY1O(dialogServerComplementCS.getCompleteContentForSegment());
					dialogServerComplementCSM.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
					((ArrayList) screenLines).add(dialogServerComplementCSM);
				}
				
				if(optSRVMGR && optWORKFILS) {					
					String codSegmForWorkFils = "";
					// The segment code comes only from the communication monitor's WORKFILS value.
					// When WORKFILS is set only on the server or dialog server, this is null and
					// no work file lines are written.
					codSegmForWorkFils = tabOptionsComMonitor.get("WORKFILS");
					if(codSegmForWorkFils != null && codSegmForWorkFils.trim().length() > 0) {
						//Work file lines: the H2 lines give the key used by the HB line
						String nomExt = "";
						String org1 = "";
						
						if (tabOptionsComMonitor.containsKey("WORKFILB")) {
							nomExt = (String) tabOptionsComMonitor.get("WORKFILB");
						}
						
						if (tabOptionsComMonitor.containsKey("WORKFILO")) {
							org1 = (String) tabOptionsComMonitor.get("WORKFILO");							
						}
						
						// prepH2LineForWKFile sets nameOfKey and nameOfKey1, so it must run first.
						// When no field has indicator U, the first field's name is used as the
						// key.
						prepH2LineForWKFile(codSegmForWorkFils,org1);
						if(nameOfKey.trim().length() < 1){
							nameOfKey = nameOfKey1;
						}
						prepHBLineForWKFile(aPacSrv,codSegmForWorkFils,nameOfKey,nomExt, org1);
					}
				}
 			}
 		}
	}


	/** Tell if the server is a service (LOCATION option and dialog type S) */
	private boolean hasServiceManager() {
		
		// True only for a non-proxy with the LOCATION option and a current server of dialog type
		// S.
		if (!isProxy() && tabOptionsDialogServerCS.containsKey("LOCATION") && currentServer !=null && currentServer.getDialogType().equals(PacDialogServerTypeValues._S_LITERAL)) { 
								return true;
							}
		 
		return false;
	}


	protected void prepH2LineForWKFile(String codSegmForWorkFils,	String org1) {
		
		// The data unit code is the first two characters of the segment code, so "XY10" gives
		// "XY". The data call used is the one whose usage name equals the full code and whose
		// definition is a DataAggregate. The data unit, that aggregate and a PacDataUnit extension
		// must all exist, since they are used below without a check.
		DataUnit du =(DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, codSegmForWorkFils.substring(0,2), "dataunit", ples);	
		DataAggregate da = null;
		if (du != null) {
			Iterator iDataCall = du.getComponents().iterator();
			while (iDataCall.hasNext()) {
				Object objDCImpl = iDataCall.next();
				if (objDCImpl instanceof DataCallImpl) {
					DataCallImpl aDataCall = (DataCallImpl) objDCImpl;
					if (aDataCall.getUsageName().equals(codSegmForWorkFils) && aDataCall.getDataDefinition() instanceof DataAggregate) {
						da = (DataAggregate) aDataCall.getDataDefinition();
						break;
					}
				}
				
			}
		}
		
		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), generationEntryPoint);
		v.setScreenCodeToGenerate(scrOrSrv);
		v.setVariantGenerateBibForScreen(currentServer.getGenerationParameter().getCobolType().getLiteral().substring(1));
		v.setDelimGenerateBibForScreen(currentServer.getGenerationParameter().getAlphanumericDelimiter());
		v.setIsServer(true);
		v.setSegmentCode(da.getName());
		v.setCurrentda(da);
		v.setCurrentScreen(currentScreen);

		PacLibrary lib = null;
		PacDataUnit pdu = null;
		Iterator<?> ext = du.getExtensions().iterator();
		while (ext.hasNext()) {
			Object objDU = ext.next();
			if (objDU instanceof PacDataUnit) {
				// When there are several PacDataUnit extensions, the last one gives the library.
				pdu = (PacDataUnit) objDU;
				lib = pdu.getGenerationParameter();
			}
		}
		
		String delimForEntityPda = lib.getAlphanumericDelimiter();
		String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
		v.setDelimForEntity(delimForEntityPda);
		v.setVariantForEntity(variantForEntityPda);	
		// The variant letter is the literal's second character.
		v.setVariant(lib.getCobolType().getLiteral().substring(1).charAt(0));
		
		if(!da.equals(null)) {
		v.doSwitch(da);
		for (PacbaseSegment ps : v.getSegmentCompositionLines()) {
			if ((Object) ps instanceof EY12) {
				formatCleEY12WKF(currentServer, ps,codSegmForWorkFils);
				((EY12) (Object) ps).set_ORGA_Value(	org1);
				screenLines.add(ps);
			}else if ((Object) ps instanceof EY13) {
				formatCleEY13WKF(currentServer, ps,codSegmForWorkFils);
				// For organization W with FORMAT=EXTENDED, fields get usage D, or 1 when the
				// picture starts with S.
				if( org1.equals("W")) {
					if(optFORMATEXTENDED) {
						((EY13) (Object) ps).set_USAGEI_Value("D");
						String picture = ((EY13) (Object) ps).get_PICTUI_Value();
						if(picture.charAt(0) == 'S') {
							((EY13) (Object) ps).set_USAGEI_Value("1");
						}
					}
				}
				
				//The first field is the default key name; a field with indicator U is the key
				if(nameOfKey1.trim().length() < 1){
					nameOfKey1 = ((EY13) (Object) ps).get_CORUB_Value();
				}
				
				screenLines.add(ps);	
				// When several fields have indicator U, the last one becomes the key. Each such
				// field also gets a communication monitor line, written after its field line.
				if(((EY13) (Object) ps).get_INDIC_Value().equals("U")) {
					nameOfKey = ((EY13) (Object) ps).get_CORUB_Value();
					prepW_IKLineForComMonitor(currentServer,(EY13) (Object) ps);
				}
			}
		}
		}
	}
			
}
