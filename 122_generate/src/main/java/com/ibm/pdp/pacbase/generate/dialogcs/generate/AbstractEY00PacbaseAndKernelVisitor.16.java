package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Shared base for visitors that fill Pacbase extraction segments from kernel dialog, dialog server
 * and screen entities. The GC, GO and GG flags decide how G lines are filled, and the option set
 * and map feed the EY4H and EY1O option groups.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
	protected String nameOfProject;
	protected PacScreen currentFirstScreen;
	protected int nuligGG = 0;
	protected boolean isGCLine = false;
	protected boolean isGOLine = false;
	protected boolean isGGLine = false;
	protected boolean isGGLineDial = false;
	protected boolean isGGLineScreen = false;
	protected boolean isGGLineDialSrv = false;
	protected boolean isGGLineServer = false;

	/** set that will contain options **/
	protected Set<String> tabOptionsDialog = new HashSet<String>() ;
	/** map that will contain options CS **/
	protected Map<String, String> tabOptionsDialogServerCS = new HashMap<String, String>();
	/** FORMAT EXTENDED tag **/
	protected boolean optFORMATEXTENDED = false;
	/**
	 * Used to resolve entities during generation and to register references to the servers that
	 * options name.
	 */
	public PacbaseLinksEntitiesService ples;
	protected RadicalEntity generationEntryPoint;

	/** PacDialog methods **/

	protected EY4H prepLineForDialogComplement(EY4H dialogComplement, PacDialog aPacDial) {
		dialogComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(aPacDial.getName());
		//Name of Common area
		if (aPacDial.getCommonArea() != null) {
			dialogComplement.set_COFID_Value(aPacDial.getCommonArea().getName());
		}
		//First screen
		if ( aPacDial.getFirstScreenCode() != null) {
			dialogComplement.set_COECRD_Value(aPacDial.getFirstScreenCode());
		}
		//Error message file : the organization
		if (aPacDial.getErrorMessageFileClientOrganization() != null 
				&& ! String.valueOf(aPacDial.getErrorMessageFileClientOrganization()).equals("_None")) {
			// The first character of the organization's string form is dropped; the "_None" value
			// is excluded before that.
			dialogComplement.set_ORGA_Value(String.valueOf(aPacDial.getErrorMessageFileClientOrganization()).substring(1));
		}
		//Error message file : filename
		if (aPacDial.getErrorMessageFileExternalName() != null 
				&& aPacDial.getErrorMessageFileExternalName().trim().length() > 0){
			dialogComplement.set_NOMEXT_Value(aPacDial.getErrorMessageFileExternalName());
		}
		//lenght of the complement common area of dialog
		if (aPacDial.getComplementCommonAreaLength() > 0) {
			dialogComplement.set_LOCONV_Value(aPacDial.getComplementCommonAreaLength());
		}
		else {
			dialogComplement.set_LOCONV_Value("0000");
		}
		dialogComplement.set_LOMMID_Value("0000");
		dialogComplement.set_LOMMOD_Value("0000");
		//renseigner 2 zones d'écran courant
		if ( aPacDial.getFirstScreenCode() != null && aPacDial.getFirstScreenCode().length() > 0) {
			String firstScreenCode = aPacDial.getFirstScreenCode(); 
			// The screen entity name is the dialog name followed by the screen code, for example
			// "AB" + "10" gives "AB10".
			String firstScreenName = aPacDial.getName().concat(firstScreenCode);
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, firstScreenName, "pacscreen", ples);

			// currentFirstScreen is only replaced when a PacScreen is found; otherwise it keeps
			// its earlier value.
			if (obj instanceof PacScreen) {
				currentFirstScreen = (PacScreen) obj;
				// A blank external name falls back to the entity name; the same rule applies to
				// the screen external name.
				if (currentFirstScreen.getProgramExternalName().trim().length() > 0){
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getProgramExternalName());
				}
				else {
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getName());
				}
				if (currentFirstScreen.getScreenExternalName().trim().length() > 0){
					dialogComplement.set_CPCOBM_Value(currentFirstScreen.getScreenExternalName());
				}
				else {
					dialogComplement.set_CPCOBM_Value(currentFirstScreen.getName());
				}
			}
		}
		return dialogComplement;
	}

	/** PacDialogServer methods **/

	protected EY4H prepLineForDialogComplement(EY4H dialogComplement, PacDialogServer aPacDialSrv) {
		dialogComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(aPacDialSrv.getName());
		//Name of Common area
		if (aPacDialSrv.getCommonArea() != null) {
			dialogComplement.set_COFID_Value(aPacDialSrv.getCommonArea().getName());
		}
		//Error message file : the organization
		if (aPacDialSrv.getErrorMessageFileOrganization() != null 
				&& ! String.valueOf(aPacDialSrv.getErrorMessageFileOrganization()).equals("_None")) {
			dialogComplement.set_ORGA_Value(String.valueOf(aPacDialSrv.getErrorMessageFileOrganization()).substring(1));
		}
		//Error message file : filename
		if (aPacDialSrv.getErrorMessageFileExternalName() != null 
				&& aPacDialSrv.getErrorMessageFileExternalName().trim().length() > 0){
			dialogComplement.set_NOMEXT_Value(aPacDialSrv.getErrorMessageFileExternalName());
		}

		dialogComplement.set_LOMMID_Value("0000");
		dialogComplement.set_LOMMOD_Value("0000");
		return dialogComplement;
	}
	
	/** Specific GLine fields **/
            
	protected EY3V prepLineForGLine(EY3V GLine, String typ, String desc, boolean isGCLine, boolean isGOLine, boolean isGGLine, String dialogName, String screenName) {
		// The line is filled only when the instance GG flag is set; otherwise it is returned
		// unchanged.
		if (isGGLine()){
			// The counter is written as a decimal string, for example 3 becomes "3".
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRNULIGX_Value(String.valueOf(nuligGG));
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_DOCAP_Value(typ);
			// ENTITE defaults to the dialog name, and the screen or server flag replaces it with
			// screenName.
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(dialogName);
			if (isGGLineScreen) 
				GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(screenName);
			if (isGGLineServer) 
				GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(screenName);
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_GRVGUIDE_Value("H  O A H  ");
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRDEBLIB_Value(desc);

		}
		return GLine;
	}

	public void setNameOfProject(String projectName){
		nameOfProject = projectName;
	}
	
	public String getNameOfProject(){
		return nameOfProject;
	}
	protected PacbaseLinksEntitiesService getPacLinksEntitiesService() {			
		return ples;	
	}
	
	public List<PacbaseSegment> getScreenLines() {
		return screenLines;
	}
	protected boolean isGCLine() {
		return isGCLine;
	}
	protected void setIsGCLine(boolean isGCLine) {
		this.isGCLine = isGCLine;
	}
	protected boolean isGOLine() {
		return isGOLine;
	}
	protected void setIsGOLine(boolean isGOLine) {
		this.isGOLine = isGOLine;
	}
	protected boolean isGGLine() {
		return isGGLine;
	}
	protected void setIsGGLine(boolean isGGLine) {
		this.isGGLine = isGGLine;
	}
	protected boolean isGGLineDial() {
		return isGGLineDial;
	}
	protected void setIsGGLineDial(boolean isGGLineDial) {
		this.isGGLineDial = isGGLineDial;
	}
	protected boolean isGGLineDialSrv() {
		return isGGLineDialSrv;
	}
	protected void setIsGGLineDialSrv(boolean isGGLineDialSrv) {
		this.isGGLineDialSrv = isGGLineDialSrv;
	}
	protected boolean isGGLineScreen() {
		return isGGLineScreen;
	}
	protected void setIsGGLineScreen(boolean isGGLineScreen) {
		this.isGGLineScreen = isGGLineScreen;
	} 
	protected boolean isGGLineServer() {
		return isGGLineServer;
	}
	protected void setIsGGLineServer(boolean isGGLineServer) {
		this.isGGLineServer = isGGLineServer;
	}
	//setter of optionFORMATEXTENDED
	protected void setOptFORMATEXTENDED(boolean isFORMATEXTENDED){
		this.optFORMATEXTENDED = isFORMATEXTENDED;
	}
	/**
	 * Fill the set with the dialog pacbase options.
	 */
	protected void setTabOptions(String optionsS) {
		if (optionsS == null || optionsS.trim().length() == 0 ) return;
		String options = optionsS.trim();
		// Tokens are split on whitespace and upper-cased, so later contains() checks must use
		// upper-case text; duplicates collapse in the set.
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
		while( tokenizer.hasMoreTokens() ) {
			String token = tokenizer.nextToken();
			tabOptionsDialog.add(token);
		}
	}
	/**
	 * Set a map with an option dialogserver pacbase.
	 */
	protected void setTabOptionsCS(String optionsCS) {
		if (optionsCS == null || optionsCS.trim().length() == 0 ) return;
		String options = optionsCS.trim();
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
		while( tokenizer.hasMoreTokens() ) {
			String token = tokenizer.nextToken();
			// Only the text between the first and second '=' is kept: "A=B=C" stores A to B. A
			// token with no value, such as "A" or "A=", is dropped. A repeated key keeps its last
			// value.
			StringTokenizer st = new StringTokenizer(token,"=");
			String key = st.nextToken();
			if (st.hasMoreTokens()){
				String value = st.nextToken();
				tabOptionsDialogServerCS.put(key, value);
			}
			
		}
	}
	
	/** Options - EY4H pacbase **/
	
	protected EY4H setEY4HOption(Set tabOption , EY4H ey4H, String varia, String varib){
			
		// Variant code, for example "X" + "1" gives "X1"; the TRACE, NOATTR and TS rules test this
		// pair.
		String vari = varia.concat(varib);
		EY4H.GROPTION groption = ey4H.get_GROPTION_Groupe_Value();
		
		//Set TRACE option EY4H
		if ((tabOption.contains("NOTRAC") || tabOption.contains("NOTRAC=YES")) &&
			(vari.equals("01") || vari.equals("X1"))){
			groption.set_XTRAC_Value("1");
		}
		//Set OFF option EY4H
		if ((tabOption.contains("OFF") || tabOption.contains("OFF=YES")) && (!varia.equals("R"))){
			groption.set_XOFF_Value("1");
		}
		// ON is checked after OFF, so when both are present XOFF ends as "0".
		if (tabOption.contains("ON") || tabOption.contains("ON=YES")){
			groption.set_XOFF_Value("0");
		}
		//Set NORPT option EY4H
		if (tabOption.contains("NORPT") || tabOption.contains("NORPT=YES")){
			groption.set_XNOREP_Value("1");
		}
		//Set OCF option EY4H
		groption.set_OCF_Value("1");
		if (tabOption.contains("NOOCF") || tabOption.contains("NOOCF=YES")){
			groption.set_OCF_Value("0");
		}
		//Set NOSAVE option EY4H
		if (tabOption.contains("NOSAV") || tabOption.contains("NOSAV=YES")){
			groption.set_NOSAV_Value("1");
		}
		//Set NOATTR option EY4H
		if ((tabOption.contains("NOATTR") || tabOption.contains("NOATTR=YES")) &&
			(vari.equals("01") || vari.equals("X1"))){
			groption.set_NOATTR_Value("1");
		}								
		//Set TS option EY4H
		if ((tabOption.contains("TS") || tabOption.contains("TS=YES")) &&
			(vari.equals("00") || vari.equals("0C") || vari.equals("02") || vari.equals("X0") || vari.equals("XC") ||vari.equals("X2"))){
			groption.set_XTS_Value("1");
		}
		//Set MONIT option EY4H
		if ((tabOption.contains("MONIT") || tabOption.contains("MONIT=YES")) && (!varia.equals("R"))){
			groption.set_XMONIT_Value("1");
		}
		//Set TMF option EY4H
		if ((tabOption.contains("TMF") || tabOption.contains("TMF=YES"))&&
			(varia.equals("R"))){
			groption.set_XTMF_Value("1");
		}
		//Set Server option EY4H
		if ((tabOption.contains("SERVER") || tabOption.contains("SERVER=YES")) &&
			(varia.equals("Q") || varia.equals("3"))){
			groption.set_CLSERV_Value("1");
		}
		//Set HOSTCP option EY4H
		if (tabOption.contains("HOSTCP=037")){
			ey4H.set_HOSTCP_Value("1");
		}
		return ey4H;
	}	
	
	/** Options - EY1O pacbase **/
	
	protected EY1O setEY1OOption(Set<String> tabOptionCS , EY1O ey1o, String varia, String varib){
		boolean isvecpres = false;
		String vari = varia.concat(varib);
		EY1O.GROPTION groption = ey1o.get_GROPTION_Groupe_Value();	
		// Defaults come from initOptionCS first, so every branch below only overrides them.
		// Options are handled in set iteration order, which is not fixed, and the first matching
		// branch wins.
		initOptionCS(groption, ey1o, varia) ;
				
		Iterator<String> lsopt = tabOptionCS.iterator();
		while (lsopt.hasNext()){
			String option = lsopt.next();
			// An option without '=' gives indexOf -1, so valueopt becomes the whole option text;
			// branches that test a value then find no match and leave the field alone.
			int possep = option.indexOf('=');
			String valueopt = option.substring(possep+1);
			//MONSER, NOMEX S
			if (option.contains("MONSER=")){
				groption.set_NOMEXS_Value(valueopt);
				// A found server is registered as a referenced entity before its names are used.
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver" , ples);
				if (obj != null && obj instanceof PacServer) {
					PacServer ps = (PacServer) obj;
					getPacLinksEntitiesService().registerReference(obj);
					if (ps.getProgramExternalName().trim().length() > 0){
						groption.set_NOMEXS_Value(ps.getProgramExternalName());
					}											
					// TYCALL is read at this point, so it reflects initOptionCS or a CALLTYPE
					// option already handled. When several conditions hold, the last value set
					// wins: raw option value, then program external name, then transaction code.
					if ((vari.equals("01") || vari.equals("X1") ||vari.equals("03") || vari.equals("X3")) && 
						(groption.get_TYCALL_Value().equals("H")) && (ps.getTransactionCode().trim().length() > 0)) {
							groption.set_NOMEXS_Value(ps.getTransactionCode());
					}
				}
			}
			//MONCLI, NOMEX T
			else if (option.contains("MONCLI=")){
				groption.set_NOMEXT_Value(valueopt);
			}
			//PACTABLE, NOMEXPPREFIX
			else if (option.contains("PACTABLE=")){
				groption.set_NOMEXPPREFIX_Value(valueopt);
			}
			//CHECKSER, CONTRV
			else if (option.contains("CHECKSER")){
				if (valueopt.equals("YES")){
					groption.set_CONTRV_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_CONTRV_Value("N");
				}
			}
			//DATAERR, NBERRS
			else if (option.contains("DATAERR=")){
				groption.get_GRXNBERS_Groupe_Value().set_NBERRS_Value(valueopt);
			}
			//STRCOMM, STRZCO
			else if (option.contains("STRCOMM=")){
				groption.set_STRZCO_Value(valueopt);
			}
			//CALLTYPE, TYCALL
			else if (option.contains("CALLTYPE=")){
				if (valueopt.equals("CALL")){
					groption.set_TYCALL_Value("C");
				}
				if (valueopt.equals("PATHSEND")){
					groption.set_TYCALL_Value("P");
				}
				if (valueopt.equals("LINK")){
					groption.set_TYCALL_Value("L");
				}
				if (valueopt.equals("CHNG")){
					groption.set_TYCALL_Value("H");
				}
				if (valueopt.equals("NTPR")){
					groption.set_TYCALL_Value("N");
				}		
			}
			//FORMAT, TYFORM
			else if (option.contains("FORMAT=")){
				if (valueopt.equals("INTERNAL")){
					groption.set_TYFORM_Value("I");
				}
				if (valueopt.equals("EXTENDED")){
					groption.set_TYFORM_Value("E");
				}		
			}
			//SCLUPDT, TYACC
			else if (option.contains("SCLUPDT=")){
				if (valueopt.equals("YES")){
					groption.set_TYACC_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_TYACC_Value("N");
				}		
			}
			//LGCOMM, LOCOME
			else if (option.contains("LGCOMM=")){
				// The parsed number is kept only when the raw value has exactly five characters.
				// For example "01000" stays as 1000, while "100" becomes "00000".
				groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(Integer.parseInt(valueopt));
				if (valueopt.trim().length() != 5){
					groption.get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("00000");
				}						
			}
			//LGCOMZS, LCOMZX
			else if (option.contains("LGCOMZS=")){
				groption.set_LCOMZX_Value(valueopt);
			}
			//ACCESERR, NBERR
			else if (option.contains("ACCESERR=")){
				groption.get_GRNBERRX_Groupe_Value().set_NBERR_Value(Integer.parseInt(valueopt));
			}
			//CONNECT, CONNCT
			else if (option.contains("CONNECT=")){
				if (valueopt.equals("YES")){
					groption.set_CONNCT_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_CONNCT_Value("N");
				}		
			}
			//CALLSPG, TYSPGM
			else if (option.contains("CALLSPG=")){
				if (valueopt.equals("CALL")){
					groption.set_TYSPGM_Value("C");
				}
				if (valueopt.equals("LINK")){
					groption.set_TYSPGM_Value("L");
				}		
			}
			//NUVERS, GRSESSI
			else if (option.contains("NUVERS=")){
				groption.set_GRSESSI_Value(valueopt);
			}
			//LTHSCREEN, LECRANTIMEOUT
			else if (option.contains("LTHSCREEN=") || option.contains("TIMEOUT")){
				groption.set_LECRANTIMEOUT_Value(Integer.parseInt(valueopt));
			}
			//LTHENATT, LENGERWAIT1
			else if (option.contains("LTHENATT=") || option.contains("WAITINT1")) {
				groption.set_LENGERWAIT1_Value(Integer.parseInt(valueopt));
			}
			//LTHREPET, LTHPOSWAITIN
			else if (option.contains("LTHREPET=") || option.contains("WAITINT")) {
				groption.set_LTHPOSWAITIN_Value(Integer.parseInt(valueopt));
			}
			//TRAN, TPTRAN
			else if (option.contains("TRAN=")){
				if (valueopt.equals("YES")){
					groption.set_TPTRAN_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_TPTRAN_Value("N");
				}
			}
			//VECTPRES, VECPRS
			else if (option.contains("VECTPRES=")){
				if (valueopt.equals("YES")){
					groption.set_VECPRS_Value("Y");
					isvecpres = true;
				}
				if (valueopt.equals("NO")){
					groption.set_VECPRS_Value("N");
				}
			}
			//MONCOM, NOMEXV
			else if (option.contains("MONCOM=")){
				groption.set_NOMEXV_Value(valueopt);
			}
			//TYPECOMM, TYCOMM	
			else if (option.contains("TYPECOMM=") && (valueopt.equals("ECIEXT") || valueopt.equals("ECONOEXT") 
						|| valueopt.equals("IMSCPIC") || valueopt.equals("TUXEDOXA") 
						|| valueopt.equals("TUXEDONX") || valueopt.equals("CICSCPIC") || valueopt.equals("XCP2") || 
						valueopt.equals("MQSERIES") || valueopt.equals("SOCKET") || valueopt.equals("LOCAL") 
						|| valueopt.equals("NOCOM") || valueopt.equals("TCIS"))){
			   	groption.set_TYCOMM_Value(valueopt);
			}
			//CHANGE, TPCHNG
			else if (option.contains("CHANGE=")){
				if (valueopt.equals("YES")){
					groption.set_TPCHNG_Value("Y");
				}
				if (valueopt.equals("NO")){
					groption.set_TPCHNG_Value("N");
				}
			}
			//ERRLAB, ERRLAB
			else if (option.contains("ERRLAB=")){
				if (valueopt.equals("YES")){
					groption.set_ERRLAB_Value("1");
				}
				if (valueopt.equals("NO")){
					groption.set_ERRLAB_Value("0");
				}
			}
			//ERRSERV, ERRSRV
			else if (option.contains("ERRSERV=")){
				// ERRSRV and ERRSRW both start from the raw value. Only ERRSRV is then replaced by
				// the server's program external name, and only when the server is found and that
				// name is not blank.
				groption.set_ERRSRV_Value(valueopt);
				ey1o.set_ERRSRW_Value(valueopt);
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, valueopt.trim(), "pacserver" , ples);
				if (obj != null && obj instanceof PacServer) {
					PacServer ps = (PacServer) obj;
					getPacLinksEntitiesService().registerReference(obj);
					if (ps.getProgramExternalName().trim().length() > 0){
						groption.set_ERRSRV_Value(ps.getProgramExternalName());
					}
				}
			}
			//LOCALBUF, LBSEGM/LBCLAS
			else if (option.contains("LOCALBUF=")){
				// The value needs at least five characters, or substring throws
				// StringIndexOutOfBoundsException. The character at index 4 is skipped: "ABCD,XY"
				// gives LBSEGM "ABCD" and LBCLAS "XY".
				groption.set_LBSEGM_Value(valueopt.substring(0, 4));
				groption.set_LBCLAS_Value(valueopt.substring(5));
			}
			//BASE, TYBASE
			else if (option.contains("BASE=")){
				ey1o.set_TYBASE_Value(valueopt);
			}
			//BASELOC, LOCBAS
			else if (option.contains("BASELOC=")){
				if (valueopt.equals("LOCAL")){
					ey1o.set_LOCBAS_Value("1");
				}
				if (valueopt.equals("REMOTE")){
					ey1o.set_LOCBAS_Value("2");
				}
			}
			//ERRSRW, ERRSRW
			else if (option.contains("ERRSRW=")){
				ey1o.set_ERRSRW_Value(valueopt);
			}
			//INISER, INISEX
			else if (option.contains("INISER=")){
				ey1o.set_INISEX_Value(valueopt);
			}
			//INITSERV, INISEX/ CSIIDE
			else if (option.contains("INITSERV=")){
				ey1o.set_INISEX_Value(valueopt);
				ey1o.set_CSIIDE_Value(valueopt);
			}										
			//NULLMNGT, NULLMN
			else if ((option.contains("NULLMNGT=") && valueopt.equals("YES")) && isvecpres) {
				ey1o.set_NULLMN_Value("1");
			}										
			//CURSUFF, CURSUF
			else if (option.contains("CURSUFF=")){
				if (valueopt.equals("YES")){
					ey1o.set_CURSUF_Value("1");
				}
				if (valueopt.equals("NO")){
					ey1o.set_CURSUF_Value("0");
				}
			}
			//CSIIDE, CSIIDE
			else if (option.contains("CSIIDE=")){
				ey1o.set_CSIIDE_Value(valueopt);
			}
			else if (option.contains("BREAKDATE=YES")){
				ey1o.set_XBREAK_Value("1");
			}
		}
		return ey1o;
	}
}
