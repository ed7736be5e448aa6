package com.ibm.pdp.pacbase.generate.folder.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.pacbase.generate.ebusiness.generate.AbstractEY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

/**
 * visitor for making folder from the pagen entities during generation
 *
 */


public class EY00PacbaseAndKernelFolderVisitor extends AbstractEY00PacbaseAndKernelVisitor {
	

	public static final String copyright = "Licensed Materials - Property of Example Software\n5725-H03\n(C) Copyright Example Software 2016, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; 


	/**
	 * to set the model
	 * @param ples service de récupération des liens avec modèle
	 */
	public EY00PacbaseAndKernelFolderVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re, boolean genProxy) {
		super(ples, re);
		this.generationProxy = genProxy; // set when generating a proxy folder
	}

	
	/** 
	 * start point of generation
	 * 
	 */
	@Override
	protected void casePacFolder(PacFolder aPacFolder) {
		
		currentFolder = aPacFolder;
		

		// #1 prepare the standard EY1Hline of entity
		EY1H folderDefinition = new EY1H();
		
		PacbaseSegment.GRCLEEY cleEY1H = folderDefinition.get_GRCLEEY_Groupe_Value();	
		cleEY1H.set_GRNUTIL_Value("0101");;
		cleEY1H.set_G2_Value(currentFolder.getName());
		// Same proxy rule as EntityEbusinessDefinition.getG1 applies for a folder, so the H line
		// and the HF lines carry the same G1.
		if (generationProxy) {
			cleEY1H.set_G1_Value("W");
		} else {
			cleEY1H.set_G1_Value("M");
		}		
		cleEY1H.set_COCA_Value ("H");			
		folderDefinition.set_OPTION_Value("1");
		folderDefinition.set_TYENT_Value("F ");
		folderDefinition.set_LOCOME_Value("32000"); 
		
		
		// #2 search the folder's matching dialog folder if exists
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(
				generationEntryPoint, aPacFolder.getName().substring(0,2), "pacdialogfolder",ples );			
		if( obj instanceof PacDialogFolder ){
			currentDialogFolder = ((PacDialogFolder)obj);		
			dialogFolder = true;
		}

		
		// #3 fill with object information then add the folder definition into the list
		prepLineForDefinition(folderDefinition, currentFolder, generationProxy);

		prepELineForEntity(aPacFolder);
				
		// The HC line is left out of proxy generation.
		if (!generationProxy) {
			prepHCLineForEntity(aPacFolder);
		}
		
		prepHOLineForEntity(aPacFolder);
		
		if(generationProxy && listOptionLocation.isEmpty()){		// the location of a symbolic folder must be forced
			Util.rethrow(new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_LOCATION_FOR_FOLDER));				
		}
		
			
		if (!generationProxy) { 
			// the line O<Self> : case of a linked folder
			// the line <EY1OGCallCS>
			prepLinesFromComMonitor();
		}
		else {// the lines H<com mon name> and O<EY1OMonitorCS>
			prepHFLinesFromFolder();
		}
	
	
		// external name and communication type of the com monitor
		if (this.currentComMonitor!= null) {
			String externalNameOfComMonitor = this.currentComMonitor.getExternalName();
			String comTypOfComMonitor = this.currentComMonitor.getCommunicationType().getLiteral().substring(1);				
			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);			
			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);	 
		}
		else {
			// case of proxy service folder
			if (this.currentComMonitorName != null && this.generationProxy 
					&& !(listOptionLocation.isEmpty()) ) {
				Iterator<String> allLocation = listOptionLocation.iterator( );					
				while( allLocation.hasNext() ){
					String location = allLocation.next();
					// the com monitor name is at positions 9 to 15 of the location
					String comMonitorName = location.substring(9,15);
					RadicalEntity objMC = PacbaseModelService.SearchRadicalEntityDuringGeneration(
							generationEntryPoint,comMonitorName, "paccommunicationmonitor",ples);
					if(objMC instanceof PacCommunicationMonitor){
						
						PacCommunicationMonitor comMonitor = (PacCommunicationMonitor)objMC;
						EY1O aEY1O = new EY1O();
						PacbaseSegment.GRCLEEY cle = aEY1O.get_GRCLEEY_Groupe_Value();
						cle.set_GRNUTIL_Value("0101");
						cle.set_G2_Value(currentFolder.getName());
						cle.set_G1_Value(currentEntityEbusiness.getG1());
						cle.set_COCA_Value("HF");
						if (tabOptionsDialogComMonitorMap.containsKey("PREFIX")) {
							String prefix=tabOptionsDialogComMonitorMap.get("PREFIX");
							aEY1O.get_GROPTION_Groupe_Value().set_NOMEXPPREFIX_Value(prefix);
							}
						aEY1O.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("24576");
						
						// The default 24576 is replaced by the message size in kilobytes. For
						// example, a size of 32 gives 32 * 1024 = 32768.
						if (comMonitor.getMessageSize() > 0 ) {
							int LOCOME = comMonitor.getMessageSize() * 1024;
							aEY1O.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(LOCOME);	
							}
						
						String externalNameOfComMonitor = comMonitor.getExternalName();							
						String comTypOfComMonitor = comMonitor.getCommunicationType().getLiteral().substring(1);											
						aEY1O.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);			
						aEY1O.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);		
						if (tabOptionsDialogComMonitorMap.containsKey("NULLMNGT")) {
							String nullmngt=tabOptionsDialogComMonitorMap.get("NULLMNGT");
							// Only the exact, case-sensitive "YES" sets the flag.
							if (nullmngt.equals("YES")) {
								aEY1O.set_NULLMN_Value("1");
								}
							}
						if (tabOptionsDialogComMonitorMap.containsKey("LOCATION")) {
							String optLocation=tabOptionsDialogComMonitorMap.get("LOCATION");
							// The LOCATION option must exceed seven characters after trimming. The
							// text from position 7 onward becomes LBCLAS.
							if(optLocation.trim().length() > 7){
								aEY1O.get_GROPTION_Groupe_Value().set_LBCLAS_Value(optLocation.substring(7));
								}
							}
							
							// Text past position 16 is a class label. A copy of the line gets it
							// as LBCLAS, overriding the one taken from the LOCATION option, and
							// only the copy is added. For "LOCATION=TST300 PRV" the trimmed length
							// is 19 and the label is "PRV".
							if(location.trim().length() > 16){
								EY1O aEY1OWF = new EY1O(aEY1O.getCompleteContentForSegment());
								aEY1OWF.get_GROPTION_Groupe_Value().set_LBCLAS_Value(location.substring(16));
								entityLines.add(aEY1OWF);
							} else{
								entityLines.add(aEY1O);
							}															
					}
				}
				
			}
		}
			
		// the line <EY1OGCallERR> for error server if present
		if (currentErrorServer != null) {
			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_ERRSRV_Value(currentErrorServer.getProgramExternalName());
			dialogComMonitorComplementCS.set_ERRSRW_Value(currentErrorServer.getName());
		}
		// This is set after every other option, so the length here is always 32768 whatever the
		// monitor's message size. The line is added on every path.
		dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("32768");
				
		entityLines.add(dialogComMonitorComplementCS);
					
	}
	
	/**
	 * to process an entity which has the sub tree Dialog Com Monitor / Dialog Server / Dialog Folder
	 */
	private void prepLinesFromComMonitor() {

		if (this.currentComMonitorName != null) {
			
			RadicalEntity objMC = PacbaseModelService.SearchRadicalEntityDuringGeneration(
			generationEntryPoint,currentComMonitorName, "paccommunicationmonitor",ples);
			if(objMC instanceof PacCommunicationMonitor){
				this.currentComMonitor =((PacCommunicationMonitor)objMC);
				
				// Dialog entities are named by the first two characters of the monitor name. A
				// dialog communication monitor is preferred, and a dialog server is searched only
				// when none exists.
				this.currentDialogComMonitorName = currentComMonitorName.substring(0,2);
				RadicalEntity objDCM = PacbaseModelService.SearchRadicalEntityDuringGeneration(
				generationEntryPoint,currentDialogComMonitorName, "pacdialogcommunicationmonitor",ples);
				if(objDCM instanceof PacDialogCommunicationMonitor){
					this.currentDialogComMonitor =((PacDialogCommunicationMonitor)objDCM);
					this.dialogComMonitor = true;
					doSwitch(currentDialogComMonitor); // to analyse the dialog com mon object and its sub objects
					
				}
				else {
					RadicalEntity objDS = PacbaseModelService.SearchRadicalEntityDuringGeneration(
					generationEntryPoint,currentDialogComMonitorName, "pacdialogserver",ples);
					if(objDS instanceof PacDialogServer){
						this.currentDialogServer =((PacDialogServer)objDS);
						this.dialogServer = true;
						doSwitch(currentDialogServer); // to analyse the dialog server object and its sub objects
						// Set only on the dialog server path, after its visit. The dialog monitor
						// path leaves it unchanged.
						this.GOlinesDialServerAlreadyVisited = true;
					}
				}
				
				// to get all the GO lines of entity from dialog com mon or/and dialog server
				cumulGOLines();
				
				// options from dialog com mon
				String cobolType =currentEntityEbusiness.getCobolType(currentDialogComMonitor,currentDialogServer,currentDialogFolder);
				String mapType = currentEntityEbusiness.getMapType(currentDialogComMonitor,currentDialogServer,currentDialogFolder);
				dialogComMonitorComplementCS= setEY1OOption(tabOptionsDialogComMonitorSet,dialogComMonitorComplementCS,cobolType,mapType);
				
				// the line <EY1O><Monitor>
		 		prep7LineForComMonitor();	
		 		
		 		// analyse the GO lines of com mon entity
				Iterator<?> goLinesIterator = this.currentComMonitor.getGOLines().iterator();
				searchForGOLinesForEntity(goLinesIterator,this.tabOptionsComMonitor);
			
			}
		}
		else {// no com monitor: use the dialog server of the root server
			
			// With no monitor name, the dialog server is named by the first two characters of the
			// root server's name. The 7 line is still prepared.
			String nameOfRootServer =currentFolder.getPacRootNode().getPacServer().getName();
			String currentDialogRootServer = nameOfRootServer.substring(0,2);
			RadicalEntity objDS = PacbaseModelService.SearchRadicalEntityDuringGeneration(
					generationEntryPoint,currentDialogRootServer, "pacdialogserver",ples);
			if(objDS instanceof PacDialogServer){
				this.currentDialogServer =((PacDialogServer)objDS);
				this.dialogServer = true;
				doSwitch(currentDialogServer); 
			}
			prep7LineForComMonitor();
		}
		
		String codSegmForWorkFils = "";
		if (this.tabOptionsComMonitor.containsKey("WORKFILS")){
				 codSegmForWorkFils = this.tabOptionsComMonitor.get("WORKFILS");
		}
		// Work file lines are written only when WORKFILS is non-blank. WORKFILB and WORKFILO
		// default to the empty string when absent.
		if (codSegmForWorkFils.trim().length()>0){
			String nomExt = "";
			String org1 = "";
			if (this.tabOptionsComMonitor.containsKey("WORKFILB")){
				 nomExt = this.tabOptionsComMonitor.get("WORKFILB");
			}
			if (this.tabOptionsComMonitor.containsKey("WORKFILO")){
				 org1 = this.tabOptionsComMonitor.get("WORKFILO");
			}
			
			this.prepH2LineForComMonitor(codSegmForWorkFils, org1);
			// A blank nameOfKey falls back to nameOfKey1 before the HB line is built.
			if (nameOfKey.trim().length()<1) {
				nameOfKey=nameOfKey1;
			}
			this.prepHBLineForComMonitor(currentFolder, codSegmForWorkFils, nameOfKey, nomExt, org1);
		}

	}
	
	/**
	 * to add the lines EY1O with the GO lines of Folder :<Monitor> ...
	 */
	private void prepHFLinesFromFolder() {
		Iterator<?> goLinesIterator = this.currentFolder.getGOLines().iterator();
		while( goLinesIterator.hasNext() ){
			Object obj = goLinesIterator.next();
			EY1O aEY1O = new EY1O();
			PacbaseSegment.GRCLEEY cle = aEY1O.get_GRCLEEY_Groupe_Value();
			cle.set_GRNUTIL_Value("0101");
			cle.set_G2_Value(currentFolder.getName());
			cle.set_G1_Value(currentEntityEbusiness.getG1());
			cle.set_COCA_Value("HF");
			aEY1O.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("32768");
			// Only type "O" lines whose description starts with "LOCATION=" and names an existing
			// monitor produce a line. The EY1O built for any other GO line is dropped.
			String typeGOD=((PacGLine)obj).getLineType();
			if(typeGOD.equals("O")){
				String optionsGO=((PacGLine)obj).getDescription();
				// optionsGO = LOCATION=TST300 PRV
				// rule that prevents special characters before LOCATION=
				if (optionsGO.startsWith("LOCATION=")){  
					// The description needs at least 15 characters, or StringIndexOutOfBoundsException
					// follows. A class label is taken only from text past position 16. Each matching line
					// overwrites currentComMonitorName and currentComMonitor, so the last resolved
					// location wins.
					this.currentComMonitorName = optionsGO.substring(9,15);
					RadicalEntity objMC = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,currentComMonitorName,"paccommunicationmonitor",ples);
					if(objMC instanceof PacCommunicationMonitor){
						this.currentComMonitor =((PacCommunicationMonitor)objMC);
						String ComMonitorExternalName = this.currentComMonitor.getExternalName();
						String comTypOfComMonitor = this.currentComMonitor.getCommunicationType().getLiteral().substring(1);
						aEY1O.get_GROPTION_Groupe_Value().set_NOMEXV_Value(ComMonitorExternalName);			
						aEY1O.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);; // TYPE=
						if (optionsGO.length() > 16) {
							aEY1O.get_GROPTION_Groupe_Value().set_LBCLAS_Value(optionsGO.substring(16));
						}
						entityLines.add(aEY1O);
					}
				}
			}
		}
	}

}
