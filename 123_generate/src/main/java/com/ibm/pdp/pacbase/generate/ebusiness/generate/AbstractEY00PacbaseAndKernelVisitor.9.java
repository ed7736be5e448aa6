package com.ibm.pdp.pacbase.generate.ebusiness.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateImpl;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shared state for walking a folder's root and child nodes. Each case method and prep method
 * appends segments to entityLines in visit order, so the order of calls decides the order of the
 * generated lines.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	public PacbaseLinksEntitiesService ples;
	protected RadicalEntity generationEntryPoint;
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();
	
	// ATTRIBUTES //
	protected PacCommunicationMonitor currentComMonitor = null;
	protected PacFolder currentFolder = null;
	protected PacDialogServer currentDialogServer = null;
	protected PacDialogFolder currentDialogFolder = null;
	protected EntityEbusinessDefinition currentEntityEbusiness = null;
	
	// boolean for local use only
	boolean localBuffer = false;
	
	public boolean generationProxy = false;
	public boolean generationProxyFolderView = false;
	
	protected String currentComMonitorName;

	protected String localBUF;
	protected String priorHierarchicalNodeCode;
	protected PacServer currentServer;
	protected PacRootNode currentRootNode;
	protected int orderNumberForRoot = 1;
	protected String currentNodeCode;
	protected String currentRootNodeCode;
	protected PacChildNode currentChildNode;
	protected boolean dialogServer = false;
	protected EY1H lineDefFolder;
	
	// dialogComMonitor options by key
	protected Map<String, String> tabOptionsDialogComMonitorMap = new HashMap<String, String>();

	protected void casePacRootNode(PacRootNode aPacRootNode) {
		currentRootNode = aPacRootNode;
		currentRootNodeCode = aPacRootNode.getNodeCode();
		currentNodeCode = aPacRootNode.getNodeCode();
		PacServer serverRootNode = aPacRootNode.getPacServer();
		DataAggregate lv = currentRootNode.getLogicalView();
		prepHV_LinesForServer(serverRootNode,lv);
		
		// if LGCOMM exists in the DialogComMonitor options, take values from currentComMonitor
        Boolean isLGCOM = false;
        if (tabOptionsDialogComMonitorMap.containsKey("LGCOMM")) {
        	isLGCOM = true;
        }
        // LOCOME is set only for folder and folder view entities. Without a 5-character LGCOMM
        // option it gets the default "01716".
        if ((currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) || 
        		(currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView)) {
	        if (isLGCOM) {
	        	String lgLGCOMM = tabOptionsDialogComMonitorMap.get("LGCOMM");
	        	if (lgLGCOMM.trim().length() != 5) { // message size not filled
	        		lgLGCOMM = "01716";
	        	}
	        	// load the communication monitor
				if (currentComMonitorName != null) {
					// The communication monitor is looked up once and then reused for later root
					// nodes.
					if (currentComMonitor == null) {		
						RadicalEntity objMC = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentComMonitorName, "paccommunicationmonitor",ples);
						if (objMC instanceof PacCommunicationMonitor) {
							currentComMonitor = (PacCommunicationMonitor) objMC;
						}
					}
				}
		        lineDefFolder.set_LOCOME_Value(lgLGCOMM);
	        	if (currentComMonitor != null) {
		            // <GR:PR1H> <GRNBLEC>
		            String str = "00" + currentComMonitor.getMessageSize();
		            // For example, size 7 gives "007", which becomes "07". Size 123 gives "00123",
		            // which becomes "23".
		            String mesSize = str.substring(str.length()-2); // only the last 2 digits of the message size are kept
		            lineDefFolder.get_GRPR1H_Groupe_Value().set_GRNBLEC_Value(mesSize);

	        	}
	        } else {
	        	String lgLGCOMM = "01716"; // message size not filled
	        	lineDefFolder.set_LOCOME_Value(lgLGCOMM);
	        }        	       	
        }
		
		
		if (currentDialogFolder != null) {
			// lock option and pagination mode in H1
	    	lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRIL_Value(currentDialogFolder.getLockOption().getLiteral().substring(1, 2));
	    	lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRPL_Value(currentDialogFolder.getPaginationMode().getLiteral().substring(1, 2));
			// A folder value other than NONE replaces the dialog folder value set just above.
			if (currentFolder != null && (!currentFolder.getLockOption().equals(PacLockOptionValues._NONE_LITERAL))) {
				// value specific to folder so replace
		    	lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRIL_Value(currentFolder.getLockOption().getLiteral().substring(1, 2));
			}
			if (currentFolder != null && (!currentFolder.getPaginationMode().equals(PacPaginationModeValues._NONE_LITERAL))) {
				lineDefFolder.get_GRPR1H_Groupe_Value().set_ATTRPL_Value(currentFolder.getPaginationMode().getLiteral().substring(1, 2));
			}
		}
		
		// The folder definition line is appended only after prepHV_LinesForServer has added the
		// root server's lines, so it follows them in entityLines.
		entityLines.add(lineDefFolder);
	}
	
	protected void casePacChildNode(PacChildNode childNode) {
		PacServer childServer = childNode.getPacServer();
		currentNodeCode = childNode.getNodeCode();
		currentChildNode  = childNode;
		// The increment runs before the server lines are built, so the root's lines carry order
		// number 1 and each child's lines carry 2, 3, and so on.
		this.orderNumberForRoot ++;
		DataAggregate lv = childNode.getLogicalView();
		prepHV_LinesForServer(childServer,lv);
		//HV_H2Line
		if (childNode.getDisplayKeys() != null) {
			Iterator list =  childNode.getDisplayKeys().iterator();
			//list of Object elements
			if (list.hasNext()) {
				prepHV_H2Line(list);
			}
		}
	}
	
	protected void prepHV_LinesForServer(PacServer aPacserver, DataAggregate lv) {

		// The previous flag value is put back at the end of the method. The dialog server found by
		// the lookup below stays in currentDialogServer for later calls.
		boolean saveDialogServer = dialogServer;
		PacDialogServer saveCurrentDialogServer = null;

			// register the reference in ples
			getPacLinksEntitiesService().registerReference(aPacserver);   	
			if (currentDialogServer != null) {
				// backup
				saveCurrentDialogServer = currentDialogServer;
			} else {
				// The dialog server is looked up by the first two characters of the server name. A
				// name shorter than 2 characters throws.
				String currentDialogServerName = aPacserver.getName().substring(0,2);
				
				// search the dialogServer through the ples service
				RadicalEntity objDS = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentDialogServerName, "pacdialogserver",ples);
				if (objDS instanceof PacDialogServer) {	
					currentDialogServer = (PacDialogServer) objDS;
					saveCurrentDialogServer = currentDialogServer;

				}
			}
			
			dialogServer = true;
			
			currentServer = aPacserver;
			//prepare the HV for this server
			prepHV_HLine(aPacserver, lv);
			
	
				if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView || generationProxy) {
					// Only the root node gets the extra first HR line, and it comes before its
					// regular HR line.
					if (currentNodeCode.equals(currentRootNodeCode)) {
						prepFirstHRLine(aPacserver);
					}
					prepHRLine(aPacserver);
				}
				prepHV_HOLine(aPacserver);
			prepHV_HO_HRLine();
				prepHV_ServiceUserLine();
			// prepare the HV for the service extraction for this server
			prepHT_ServiceExtractionLine();
				prepHV_2_3Line(lv);
			
			//HV_H2Line
			prepMA_H2Line(aPacserver);
			
			// process the Gxx if first level
			// if second level prepare a WL, the Gxx have been prepared for the top buffer			
				
				if (generationProxy && localBUF != null) {
					// currentChildNode == null if rootNode
					DataAggregate da = null;

					RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, localBUF, "dataaggregate",ples);
					if (objRA instanceof DataAggregateImpl) {	
						da = (DataAggregate) objRA;
					}
	
					if (da != null) {
						localBuffer = true;
						// Local buffer lines are built only for the root or for a child node of
						// type L. localBuffer is true only for the duration of this call.
						if ((currentNodeCode.equals(currentRootNodeCode)) ||
							((currentChildNode != null) && ((currentChildNode.getTypeNode().equals(PacTypeNodeValues._L_LITERAL))))) {
							instantiateWG_WL_7_Lines(da, localBUF, localBuffer);
						}
						localBuffer = false;
					}					
				}
				if (currentNodeCode != null) {
					// if not a topNode generate a Line WL
					if (currentNodeCode.equals(currentRootNodeCode)) {
						prepWG_7Line(currentFolder);
					} else {
						// When the node code differs from the root code, this relies on
						// casePacChildNode having set currentChildNode.
						if (currentChildNode.getTypeNode().equals(PacTypeNodeValues._L_LITERAL)) {
							prepWL_7Line(currentFolder);
						}					
					}	
				}
			
		// In every branch saveCurrentDialogServer already equals currentDialogServer. So this
		// keeps the found dialog server, or null when the lookup failed.
		dialogServer = saveDialogServer;
		currentDialogServer = saveCurrentDialogServer;
	}
	
	private void prepHV_HLine(PacServer s, DataAggregate lv) {
	
		EY2H HLine= new EY2H();
	
		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HV");
		
		// order number on 3 digits
		String numOrdreCS = String.valueOf(this.orderNumberForRoot);
		String str = "000" + numOrdreCS;
		// Pads on the left and keeps the last 3 digits. Order 5 gives "0005", which becomes "005".
		// Order 1234 gives "0001234", which becomes "234".
		String numOrdreCSDigit = str.substring(str.length()-3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
		cle.get_GRG4A7_Groupe_Value().set_G7_Value("H ");
		
		HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentEntityEbusiness.getName());
	
		if (currentNodeCode != null) {
			// root or node exist
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(currentNodeCode);
			HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(currentNodeCode);
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(currentNodeCode);
			// instead of currentNodeCode -> lv.getName
			HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(lv.getName());
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getName());
		} else {
			// no root, par ex folder without ^ROOT 
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(lv.getName());
			HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(lv.getName());
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getName());	
			//GRCLEEJ.ZACLE : CS de la PF
			if (currentDialogServer != null) {
				// PF CS
				Iterator csDialogServerIT = currentDialogServer.getCSLines().iterator();
				// Only the first CS line of the dialog server is used.
				if (csDialogServerIT.hasNext()) {
					Object obj = csDialogServerIT.next();
					if (obj instanceof PacCSLineSegmentCall) {
						PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) obj;
						HLine.get_GRPR2H_Groupe_Value().get_GRZACLE_Groupe_Value().set_FIENR_Value(csLine.getSegmentCode());
					}
				}
			}
		}
		HLine.get_GRPR2H_Groupe_Value().set_NULIM_Value("00");
		HLine.set_NOMEXB_Value(s.getName());
		// A non-blank external program name replaces the server name set just above.
		if (s.getProgramExternalName() != null && (s.getProgramExternalName().trim().length() > 0)) {
			HLine.set_NOMEXB_Value(s.getProgramExternalName());
		}
		HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("R");
		if (currentEntityEbusiness.getRadicalEntity() instanceof PacServer) {
			PacServer serv = (PacServer) currentEntityEbusiness.getRadicalEntity();
			  
			// Intelligent terminal dialog type
			if (serv.getDialogType().equals(PacDialogServerTypeValues._IT_LITERAL)) {
				HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("2");
				HLine.get_GRPR2H_Groupe_Value().set_DESCR_Value("1");
			}
		}		
		
		// <COSEGR> for child and child in child
		if (currentNodeCode != null) {
			// if root or child
			if (!currentNodeCode.equals(currentRootNodeCode)) {
				// if a child but not a child in the same level
				HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(currentRootNodeCode);
				// COSEGR defaults to the root code. It is replaced by the prior hierarchical node
				// only when that node is non-blank and differs from the current node.
				if (priorHierarchicalNodeCode != null && (priorHierarchicalNodeCode.trim().length() > 0 )) {
					if (!currentNodeCode.equals(priorHierarchicalNodeCode.trim())) {
						HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(priorHierarchicalNodeCode);
					}
				}
				if (!currentChildNode.getSubschema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
					// substring(1) drops the first character of the literal.
					HLine.get_GRPR2H_Groupe_Value().set_NUSSC_Value(currentChildNode.getSubschema().getLiteral().substring(1));
				}
				HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value(currentChildNode.getTypeNode().getLiteral().substring(1));
				HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value(currentChildNode.getCardinality().getLiteral().substring(1));
				String nameOfReferencedRoot = searchForFolderFromReferencedRoot();
				HLine.get_GRNOMX27_Groupe_Value().set_EXOC27_Value(nameOfReferencedRoot);							
			}			
		}
		
		if (currentDialogFolder != null) {
			if (currentDialogFolder.getBufferCodeInFolder() != null) {
				//GRCLEEJ.ZACLE : CS de la Pag Folder
				HLine.get_GRPR2H_Groupe_Value().get_GRZACLE_Groupe_Value().set_FIENR_Value(currentDialogFolder.getBufferCodeInFolder());
				
						
			}
		}
		
		HLine.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(s.getName());
		HLine.get_GRPR2H_Groupe_Value().set_TYDBD_Value("F");
	
		entityLines.add(HLine);
	}
	
	private void prepFirstHRLine(PacServer s) {
	
		EY3O HLine= new EY3O();
	
		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HR");
		
		// buffer name in <PROCSE>
		HLine.get_GROPTION_Groupe_Value().get_GRUSRCOD_Groupe_Value().set_PROCSE_Value(currentDialogFolder.getBuffer().getName());
		
		entityLines.add(HLine);
	}

	private void prepHRLine(PacServer s) {
	
		EY2H HLine= new EY2H();
	
		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HR");
		
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("HI");
		// order number on 3 digits
		String numOrdreCS = String.valueOf(this.orderNumberForRoot);
		String str = "000" + numOrdreCS;
		String numOrdreCSDigit = str.substring(str.length()-3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
		// Splits the node code: the first 2 characters go to G7 and the rest go to GRG9. For
		// example "AB12" gives "AB" and "12". Codes shorter than 2 characters throw.
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(currentNodeCode.substring(0, 2));
		cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(currentNodeCode.substring(2));

		HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentEntityEbusiness.getName());
	
		HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(currentNodeCode);
		HLine.get_GRPR2H_Groupe_Value().set_NULIM_Value("00");
		
		// Unlike the H line, there is no fallback to the server name here.
		HLine.set_NOMEXB_Value(s.getProgramExternalName());
		
		HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("R");
	
		if (!currentNodeCode.equals(currentRootNodeCode)) {
			// if a child but not a child in the same level
			HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(currentRootNodeCode);
			if ((priorHierarchicalNodeCode != null) && (priorHierarchicalNodeCode.trim().length() > 0 )) {
				if (!currentNodeCode.equals(priorHierarchicalNodeCode.trim())) {
					HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(priorHierarchicalNodeCode);
				}
			}
			HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value(currentChildNode.getTypeNode().getLiteral().substring(1));
			if (!currentChildNode.getSubschema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
				HLine.get_GRPR2H_Groupe_Value().set_NUSSC_Value(currentChildNode.getSubschema().getLiteral().substring(1));
			}

		}
		HLine.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(s.getName());
		
		//containment node												
		HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(currentNodeCode);
		
		// for proxy generation the node becomes the logical view name
		if (generationProxy || generationProxyFolderView) {
			// The logical view of the node being processed replaces the node code written just
			// above.
			DataAggregate lv = (DataAggregate)currentRootNode.getLogicalView();
			if (!currentNodeCode.equals(currentRootNodeCode)) {
				lv = (DataAggregate) currentChildNode.getLogicalView();
			}
			HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getName());			
		}
		
		// The root node always has cardinality "00". A child uses its cardinality literal without
		// the first character.
		String cardinality = "00";
		if (!currentNodeCode.equals(currentRootNodeCode)) {
			cardinality = currentChildNode.getCardinality().getLiteral().substring(1);
		}
		HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value(cardinality);
		HLine.get_GRPR2H_Groupe_Value().set_TYDBD_Value("F");
		entityLines.add(HLine);
	}	
}
