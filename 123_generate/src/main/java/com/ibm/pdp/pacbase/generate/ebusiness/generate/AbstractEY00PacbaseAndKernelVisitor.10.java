package com.ibm.pdp.pacbase.generate.ebusiness.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY28;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * Builds the dialog and logical-view lines of an entity's output list:
 * communication monitor, service user and service extraction lines, and the
 * lines derived from a logical view's data aggregate.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	/**
	 * Output lines, kept in the order they are built; the prep methods here only append to it.
	 */
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();

	protected PacCommunicationMonitor currentComMonitor = null;

	protected PacFolder currentFolder = null;

	protected PacFolderView currentFolderView = null;

	protected PacDialogServer currentDialogServer = null;

	protected EntityEbusinessDefinition currentEntityEbusiness = null;

	boolean fromLogicalView = false;

	boolean localBuffer = false;

	public boolean generationProxy = false;

	protected PacServer currentErrorServer;

	protected PacServer currentServer;

 	/** 
	 * The numero order for the JOB line 
	 */
	protected int orderNumberForRoot = 1;
	
	/**
	 * The node code
	 */
	protected String currentNodeCode;
	
	/** 
	 * A map of options for tab dialog comm monitor
	 */
	protected Map<String, String> tabOptionsDialogComMonitorMap = new HashMap<String, String>();
	
	protected EY1O dialogComMonitorComplementCS = null;
	
	protected boolean rubWithIndicatifU = false;	
	
    /**
     * Adds the HO complement line only when a dialog server is set. The com monitor and error
     * server options are filled only when the radical entity is not a PacFolder.
     */
    private void prepHV_HOLine(PacServer s) {  
        //Dialog : preparation of the HO line complement of the CS line (dialog Com Monitor)
        //Only if the dialog com monitor exists
        if (currentDialogServer != null) {
        	// From here on, fields of dialogComMonitorComplementCS are written, so it must be
        	// non-null once this call returns.
        	prepHOLineForEntity(s);
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().set_G2_Value(currentEntityEbusiness.getName());
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().set_COCA_Value("HV");
            String numOrdreCS = String.valueOf(orderNumberForRoot);
            String numOrdreCSDigit = new StringBuilder("000").append(numOrdreCS).toString();
            // Keeps the last three digits of the order number. For example, 7 gives "0007" and
            // then "007", 45 gives "045", and 1234 gives "234", so a number above 999 loses its
            // leading digits.
            numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length()-3);
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
            dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("HO");
 
            //GROPTION_Value can exist in the implicit inheritance of the dialog Com Monitor,
            //but we don't read this inherited dialog com monitor, its value is default
            //On la regarde donc que sur la racine si on a un dialog Com Monitor 
            if ((currentComMonitor != null) && (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder))){
                String externalNameOfComMonitor = currentComMonitor.getExternalName();
                //Le litteral du type de communication commence par '_', qui est retire
    			String comTypOfComMonitor = currentComMonitor.getCommunicationType().getLiteral().substring(1);
                dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);
                dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);            	
            }
            //On la regarde donc que sur la racine si on a un dialog Com Monitor 
            if ((currentErrorServer != null) && (!(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder))){
               	//Le name du serveur d'erreur par defaut
            		dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_ERRSRV_Value(currentErrorServer.getName());
               	// ERRSRV and ERRSRW always receive the same value: the server name, or the program
               	// external name if that is not blank.
               	dialogComMonitorComplementCS.set_ERRSRW_Value(currentErrorServer.getName());
            	//Si j'ai le ProgramName, il remplace le name
               	if ((currentErrorServer.getProgramExternalName() != null) && (currentErrorServer.getProgramExternalName().trim().length() > 0)) {
               		dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_ERRSRV_Value(currentErrorServer.getProgramExternalName());
               		dialogComMonitorComplementCS.set_ERRSRW_Value(currentErrorServer.getProgramExternalName());
               	}
            }
            
            if (tabOptionsDialogComMonitorMap.containsKey("LGCOMM")) {
            	String lgLGCOMM = tabOptionsDialogComMonitorMap.get("LGCOMM");
            	// LGCOMM is accepted only if it has exactly five characters after trimming; any
            	// other length becomes "00000". An accepted value is stored untrimmed.
            	if (lgLGCOMM.trim().length() != 5) {
            		lgLGCOMM = "00000";
            	}
            	dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(lgLGCOMM);
            } 

            // The same object is added on each call, so a later change to
            // dialogComMonitorComplementCS also changes the line already in the list.
            entityLines.add(dialogComMonitorComplementCS);
        }
    }
    
    private void prepHV_HO_HRLine() {
    	//Dialog : preparation of the HR line under the HO splite line (dialog Com Monitor)
        EY3O HO_HRLine = new EY3O();
        // Copies the HO line's key, so the HR line inherits the G2, COCA, G5 and G7 that
        // prepHV_HOLine last wrote. That method must run first for this line to carry them.
        HO_HRLine.set_GRCLEEY_Value(dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
        HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("HR ");
        //Lorsque l'on splitte sur la racine, je renseigne le prefix dans la zone PREFIX.
        
        //Si je suis une racine entite classique, je prends le nom de la racine
        if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) {
        	// If the radical entity is neither a folder nor a folder view, PREFIX is left unset.
        	HO_HRLine.get_GROPTION_Groupe_Value().set_PREFIX_Value (currentFolder.getName());
        	//Si je suis une racine entite relationnelle, je prends le Class Prefix de la racine
        } else if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView) {
        	HO_HRLine.get_GROPTION_Groupe_Value().set_PREFIX_Value (currentFolderView.getPrefixClass());  
        }
        entityLines.add(HO_HRLine);
    }

    @SuppressWarnings("unused")
	private void prepHV_ServiceUserLine() {
         // One EY28 is built per CP line whose macro is "££USER"; other CP lines are skipped.
         // currentServer must be non-null.
         Iterator listeCPlines = currentServer.getCPLines().iterator();    
         loop: while (listeCPlines.hasNext()) {
            Object obj = listeCPlines.next();
            PacCPLine cpLine = (PacCPLine) obj;
            if ( !cpLine.getMacro().getName().equals("\u00a3\u00a3USER")) {
                 continue loop;
            }
            EY28 ey28 = new EY28();
            PacbaseSegment.GRCLEEY cle = ey28.get_GRCLEEY_Groupe_Value();
            cle.set_GRNUTIL_Value("0101");
            cle.set_G2_Value(currentEntityEbusiness.getName());
            cle.set_G1_Value(currentEntityEbusiness.getG1());
            cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
            // COCA defaults to P. Only a non-proxy generation on a PacFolder radical gets HV.
            cle.set_COCA_Value("P");
            if (!generationProxy) {
            	if ((currentEntityEbusiness.getRadicalEntity() instanceof PacFolder)) {
            		cle.set_COCA_Value("HV");            		
            	}
            }
            String numOrdreCS = String.valueOf(orderNumberForRoot);
            String numOrdreCSDigit = new StringBuilder("000").append(numOrdreCS).toString();
            numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length()-3);
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
 
            // A matching CP line needs at least eleven parameters, or get(10) throws.
            PacMacroParameter param1 = (PacMacroParameter) cpLine.getParameters().get(0);
            PacMacroParameter param2 = (PacMacroParameter) cpLine.getParameters().get(1); 
            PacMacroParameter param3 = (PacMacroParameter) cpLine.getParameters().get(2);
            PacMacroParameter paramA = (PacMacroParameter) cpLine.getParameters().get(10); 
            
            String codFonction = param1.getValue();
            String codss_fct = param2.getValue();
            String level = param3.getValue();
            String userServiceValue = paramA.getValue();
            
	    	cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(codFonction);
	    	cle.get_GRG4A7_Groupe_Value().set_G7_Value(codss_fct);
	    	cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
	    	ey28.get_GRI28_Groupe_Value().set_COFON_Value(codFonction);
	    	ey28.get_GRI28_Groupe_Value().set_COSFO_Value(codss_fct);
	    	// For example, a value of "ABC" in parameter 10 gives "USER ABC".
	    	String userService = "USER ".concat(userServiceValue);
	    	ey28.set_GRCOBEX_Value(userService);
	    	ey28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value(level);
	    	ey28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
	    	entityLines.add(ey28);
        }
	}

    @SuppressWarnings("unused")
	private void prepHT_ServiceExtractionLine() {
         // One EY28 is built per CP line whose macro is "££80EX"; other CP lines are skipped.
         Iterator listeCPlines = currentServer.getCPLines().iterator();    
         loop: while (listeCPlines.hasNext()) {
            Object obj = listeCPlines.next();
            PacCPLine cpLine = (PacCPLine) obj;
            if ( !cpLine.getMacro().getName().equals("\u00a3\u00a380EX")) {
                 continue loop;
            }
            EY28 ey28 = new EY28();
            PacbaseSegment.GRCLEEY cle = ey28.get_GRCLEEY_Groupe_Value();
            cle.set_GRNUTIL_Value("0101");
            cle.set_G2_Value(currentEntityEbusiness.getName());
            cle.set_G1_Value(currentEntityEbusiness.getG1());
            cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("FOL");
            // A folder gives HV, or HT in proxy generation. A folder view gives HT. Any other
            // radical leaves COCA unset.
            if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolder) {
            	cle.set_COCA_Value("HV");
            	if (generationProxy) {
            		cle.set_COCA_Value("HT");
            	}
            } else if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView) {
            	cle.set_COCA_Value("HT");
            	//C'est Logical View	
    		}         
            String numOrdreCS = String.valueOf(orderNumberForRoot);
            String numOrdreCSDigit = new StringBuilder("000").append(numOrdreCS).toString();
            numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length()-3);
            cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
                       
            // Each matching CP line needs at least four parameters.
            PacMacroParameter param1 = (PacMacroParameter) cpLine.getParameters().get(0);
            PacMacroParameter param2 = (PacMacroParameter) cpLine.getParameters().get(1); 
            PacMacroParameter param3 = (PacMacroParameter) cpLine.getParameters().get(2);
            PacMacroParameter param4 = (PacMacroParameter) cpLine.getParameters().get(3); 
            
            param1.getValue();
            String segmCallSQL = param2.getValue();
            String methAcces = param3.getValue();
            String userServiceValue = param4.getValue();
            
	    	cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(methAcces);
	    	// The second parameter needs at least four characters. For "CL10", G7 gets "CL" and G9
	    	// gets "10".
	    	cle.get_GRG4A7_Groupe_Value().set_G7_Value(segmCallSQL.substring(0, 2));
	    	cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmCallSQL.substring(2, 4));
	    	// For example, "CL10", access method "M" and value "V" give "CL10 M V".
	    	String userService = segmCallSQL.concat(" ").concat(methAcces).concat(" ").concat(userServiceValue);
	    	ey28.set_GRCOBEX_Value(userService);
	    	//Comme segment bidon, je prends par defaut 10
	    	ey28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value("10");
	    	ey28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
	    	entityLines.add(ey28);
        }
	}   
    
    /**
     * Turns the logical view's description lines into EY12 and EY13 lines. fromLogicalView is true
     * only while the loop runs, and rubWithIndicatifU is reset on every call.
     */
    private void prepHV_2_3Line(DataAggregate logicalView) {
    	doSwitch(logicalView);
    	Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
    	String nbenrEY12 = "00000";
    	rubWithIndicatifU = false;
    	fromLogicalView = true;
    	String transfert = "";
    	boolean firstLineFromLogicalView = true;
        lineLoop: while (it.hasNext()) {
    		PacbaseSegment ps = (PacbaseSegment)it.next();
    		if (ps instanceof EY12) {
    			formatCleEY12LogicalView(currentEntityEbusiness, ps, orderNumberForRoot);
    			ps.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("");
    			ps.get_GRCLEEY_Groupe_Value().set_G2_Value(currentEntityEbusiness.getName());   
    			// The node code is set first. In proxy generation, the logical view name then
    			// replaces it.
    			if (currentNodeCode != null) {
    				((EY12)ps).set_COSEGR_Value(currentNodeCode);
    			}
    			//Si c'est de la generation Proxy, le COSEGR prend le nom de la logical view
    			if (generationProxy && logicalView != null) {
    				((EY12)ps).set_COSEGR_Value(logicalView.getName());
    			}
    			@SuppressWarnings("rawtypes")
				Iterator extLV = logicalView.getExtensions().iterator();
                loop: while (extLV.hasNext()) {
                    Object objDA = extLV.next();
                    if (objDA instanceof PacDataAggregate) {
                         PacDataAggregate pda = (PacDataAggregate) objDA;
                         PacDALogicalView tr = pda.getLogicalViewAttributes();
                         //Evaluer la propriete "Transfer Direction" : supprimer le 1er car. et mapper avec le champ COMOU
                         if (!tr.getTransfertDirection().equals(PacTransferDirectionValues._NONE_LITERAL) ) {
                        	 transfert = tr.getTransfertDirection().getLiteral().substring(1);
                        	 ((EY12)ps).set_COMOU_Value (transfert);
        				}
                    }
                }
    			entityLines.add(ps);
    			// Kept for the A line below. With several EY12 lines, the last one read before the
    			// first kept EY13 supplies the count.
    			nbenrEY12 = ((EY12)ps).get_NBENR_Value();
    		} else if (ps instanceof EY13) {
    			//Si je suis une ligne suite de picture, je ne l'ajoute pas dans le lot
    			boolean suiteLine = false;
    			// A continuation line has a non-null but blank picture and is not a data aggregate
    			// segment. It is dropped and not added to the list. A null picture counts as a
    			// normal line.
    			if ((((EY13)ps).get_PICTUI_Value() != null) && (((EY13)ps).get_PICTUI_Value().trim().length() < 1)) {
    				if ((ps.getPstype() == null) || ((ps.getPstype() != null) && (!ps.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE)))) {
    					suiteLine = true;
    				}
    			}
    			if (!suiteLine) {
    				formatCleEY13LogicalView(currentEntityEbusiness, ps, orderNumberForRoot);
        			ps.get_GRCLEEY_Groupe_Value().set_G2_Value(currentEntityEbusiness.getName());   
        			ps.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("");   

        			if (tabOptionsDialogComMonitorMap.containsKey("FORMAT")) {
        				String valueFormat = tabOptionsDialogComMonitorMap.get("FORMAT");
        				if (valueFormat.equals("EXTENDED")) {
        					((EY13)ps).set_USAGEI_Value("D");
        					//Si usage P, soit invalide dans Transducer, soit mise a jour sur la base, valide en mode enrichi mais pas en mode normal, d'où le choix sur conventionnel
        					((EY13)ps).get_CORUB_Value();
        					String pictureForValidation = ((EY13)ps).get_PICTUI_Value();
        					//picture commencant par S
        					if (pictureForValidation.charAt(0) == 'S') {
        						// A signed picture longer than "S", such as "S9(4)", gets usage 1
        						// and one more internal byte, so a LORUBI of "00004" becomes 5. A
        						// bare "S" becomes X(8) and keeps usage D.
        						if (pictureForValidation.trim().length() > 1) {
        							//If it is an unbuffer really, put in Inst
        							((EY13)ps).set_USAGEI_Value("1");
        							//Increment longueur interne if it's an truly unbuffer
        							int lgInterne = Integer.parseInt(((EY13)ps).get_LORUBI_Value());
        							((EY13)ps).set_LORUBI_Value(++lgInterne);
        						} else {
        							//If it is a buffer, replace by X(8)
        							((EY13)ps).set_PICTUI_Value("X(8)");
        						}
        					} 
   						} //end FORMAT EXTENDED
        			}//end using tab dialog comm monitor
    				
        			//Si segment d'un SUNAGG, je formate le champs libelle
        			if ((ps.getPstype() != null) && (!ps.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE)) && (!ps.getPstype().equals(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION)) 
        					&& ((currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView) 
        					|| (((this.generationProxy) && (!localBuffer)) ))) 
        			{
	   					formatLibelForCorub (ps);
		    		}
        			
        			// Every kept EY13 takes the transfer direction of the latest EY12 that had
        			// one. A later EY12 whose direction is NONE does not clear it, so the earlier
        			// value carries over.
        			ps.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value(transfert);
        			entityLines.add(ps);
        			
        			//Ajout d'une ligne 13 technique dupliquee pour les rubriques d'indicatif U
        			if (((EY13)ps).get_INDIC_Value().equals("U")) {
        				EY13 ps1 = new EY13(ps.getCompleteContentForSegment());
        				String G9 = ps.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().toString();
        				ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(G9);
            			ps1.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
                		int nivru9 = ps1.get_NIVRU_Int_Value();
                		nivru9 = nivru9-1;
                		ps1.set_NIVRU_Value(nivru9);
                		entityLines.add(ps1);
        			}
        			
        			//A chaque fois que l'on rentre dans une nouvelle LV, on ecrit une ligne A
        			if (firstLineFromLogicalView) {
        				EY13 ps2 = new EY13();
        				ps2.set_GRCLEEY_Value(ps.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
        				ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("000");      				
                    	ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("A");
                    	ps2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("");
                    	ps2.set_CORUB_Value(logicalView.getName());
                    	ps2.set_CORUB_Value(currentNodeCode);
                    	ps2.set_REPET_Value("000");
                    	//Longueur sur 5 chiffres : nombre d'enregistrements de la ligne EY12
                    	String nbenr = String.valueOf(nbenrEY12);
            			String paddedNbenr = new StringBuilder("00000").append(nbenr).toString();
            			// Pads to five digits the same way: an NBENR of "12" becomes "00012", and
            			// a longer value keeps only its last five characters. If no EY12 came
            			// before, "00000" is written.
            			String nbenrDigit = paddedNbenr.substring(paddedNbenr.length()-5);
                    	ps2.set_LORUBI_Value(nbenrDigit);
                    	ps2.set_NIVRU_Value("10");
                    	ps2.set_INDIC_Value("R");
                    	entityLines.add(ps2);
                    	firstLineFromLogicalView = false;
        			}
    			}
    		}
    	}
        fromLogicalView = false;
    }

}
