/*
 * Supplies the option lines that may be entered for a Pacbase entity, given the entity's kind and
 * a variant code. Option texts are held both as string constants and as per-context string arrays.
 * buildList tests the entity against each model type in turn: dialog or screen, dialog server,
 * communication monitor, folder and program. It then matches the variant code against the fixed
 * code sets in the private isVariante helpers, and takes client, monitor and IT roles from the
 * dialog type, following the parent dialog when the entity's own type is inherited. The collected
 * lines are sorted and returned, and no state is kept between calls.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static, so callers use the class without an instance; buildList and the two
 * isClient methods are its public entry points.
 */
public class PacOptions {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2018, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constants ending with '=' are option keys whose value is typed after the sign; those ending
	 * in a value are complete option lines, and DATAERR is fixed to 01. The arrays below repeat
	 * these texts as literals instead of referring to the constants, so editing a constant here
	 * does not change what buildList offers.
	 */
	public final static String BASE 				= "BASE=";
	public final static String DATAERR 				= "DATAERR=01";
	public final static String ERRSERV      		= "ERRSERV=";
	public final static String INITSERV 			= "INITSERV=";
	public final static String LGCOMM 				= "LGCOMM=";
	public final static String LGCOMZS 				= "LGCOMZS=";
	public final static String LOCATION				= "LOCATION=";
	public final static String LTHENATT 			= "LTHENATT=";
	public final static String LTHREPET 			= "LTHREPET=";
	public final static String LTHSCREEN 			= "LTHSCREEN=";
	public final static String MONSER 				= "MONSER=";
	public final static String PACTABLE 			= "PACTABLE=";
	public final static String SEGMBUFF 			= "SEGMBUFF=";
	public final static String SERVBUFF 			= "SERVBUFF=";
	public final static String TERMSERV 			= "TERMSERV=";
	public final static String WAITINT				= "WAITINT=";
	public final static String WORKFILB				= "WORKFILB=";
	public final static String WORKFILS				= "WORKFILS=";

	/**
	 * Keys with a closed set of values; each permitted choice is its own constant, so a key such
	 * as LOCKMODE appears once per value.
	 */
	public final static String CALLSPG_CALL			= "CALLSPG=CALL";
	public final static String CALLSPG_LINK			= "CALLSPG=LINK";
	public final static String CALLTYPE_CALL 		= "CALLTYPE=CALL";
	public final static String CALLTYPE_LINK 		= "CALLTYPE=LINK";
	public final static String CALLTYPE_CHNG		= "CALLTYPE=CHNG";
	public final static String CALLTYPE_NTPR		= "CALLTYPE=NTPR";
	public final static String CURSUFF_YES			= "CURSUFF=YES";
	public final static String CURSUFF_NO			= "CURSUFF=NO";
	public final static String LOCKMODE_NO			= "LOCKMODE=NO";
	public final static String LOCKMODE_OPTIMIST	= "LOCKMODE=OPTIMIST";
	public final static String LOCKMODE_PESSIMIST	= "LOCKMODE=PESSIMIST";
	public final static String NULLMNGT_YES			= "NULLMNGT=YES";
	public final static String NULLMNGT_NO			= "NULLMNGT=NO";
	public final static String PAGEMODE_EXTEND		= "PAGEMODE=EXTEND";
	public final static String PAGEMODE_NOEXTEND	= "PAGEMODE=NOEXTEND";
	public final static String SRVMGR_NO			= "SRVMGR=NO";
	public final static String SRVMGR_YES			= "SRVMGR=YES";
	public final static String VECTPRES_YES			= "VECTPRES=YES";
	public final static String VECTPRES_NO			= "VECTPRES=NO";
	public final static String WORKFILO_H			= "WORKFILO=H";
	public final static String WORKFILO_V			= "WORKFILO=V";
	public final static String WORKFILO_W			= "WORKFILO=W";

	/**
	 * For most of these keys only the YES form is declared. BREAKDATE, CHANGE, CHECKSER, CONNECT,
	 * ERRLAB and TRAN also have a NO form, while FORMAT and BASELOC have two named values each.
	 */
	public final static String ACCESERR 			= "ACCESERR=";
	public final static String ATTRE_YES 			= "ATTRE=YES";
	public final static String ATTRIB_YES 			= "ATTRIB=YES";
	public final static String BASELOC_LOCAL		= "BASELOC=LOCAL";
	public final static String BASELOC_REMOTE		= "BASELOC=REMOTE";
	public final static String BREAKDATE_YES 		= "BREAKDATE=YES";
	public final static String BREAKDATE_NO 		= "BREAKDATE=NO";
	public final static String CHANGE_YES 			= "CHANGE=YES";
	public final static String CHANGE_NO 			= "CHANGE=NO";
	public final static String CHECKSER_YES 		= "CHECKSER=YES";
	public final static String CHECKSER_NO 			= "CHECKSER=NO";
	public final static String CONNECT_YES 			= "CONNECT=YES";
	public final static String CONNECT_NO 			= "CONNECT=NO";
	public final static String CSSA_YES				= "CSSA=YES";
	public final static String DCPROC_YES			= "DCPROC=YES";
	public final static String DFHAID_YES			= "DFHAID=YES";
	public final static String DYNAM_YES			= "DYNAM=YES";
	public final static String DYNPRT_YES			= "DYNPRT=YES";
	public final static String ERRLAB_YES 			= "ERRLAB=YES";
	public final static String ERRLAB_NO 			= "ERRLAB=NO";
	public final static String F10_YES 				= "F10=YES";
	public final static String FOR_YES				= "FOR=YES";
	public final static String FORMAT_EXTENDED 		= "FORMAT=EXTENDED";
	public final static String FORMAT_INTERNAL 		= "FORMAT=INTERNAL";
	public final static String HEXVAL_YES			= "HEXVAL=YES";
	public final static String HLPI_YES				= "HLPI=YES";
	public final static String HLPVAL_YES			= "HLPVAL=YES";
	public final static String HPRT_YES				= "HPRT=YES";
	public final static String IMSME_YES			= "IMSME=YES";
	public final static String INDEXS_YES			= "INDEXS=YES";
	public final static String LOGMES_YES			= "LOGMES=YES";
	public final static String LPA_YES				= "LPA=YES";
	public final static String LPAGE_YES			= "LPAGE=YES";
	public final static String MOFF_YES				= "MOFF=YES";
	public final static String MONIT_YES			= "MONIT=YES";
	public final static String MONITOFF_YES			= "MONITOFF=YES";
	public final static String NOATTR_YES			= "NOATTR=YES";
	public final static String NOLOCK_YES			= "NOLOCK=YES";
	public final static String NOOCF_YES			= "NOOCF=YES";
	public final static String NOOPEN_YES			= "NOOPEN=YES";
	public final static String NOPSB_YES			= "NOPSB=YES";
	public final static String NORPT_YES			= "NORPT=YES";
	public final static String NOSAV_YES			= "NOSAV=YES";
	public final static String NOSDERR_YES			= "NOSDERR=YES";
	public final static String NOTRAC_YES			= "NOTRAC=YES";
	public final static String OCF_YES				= "OCF=YES";
	public final static String OFF_YES				= "OFF=YES";
	public final static String ON_YES				= "ON=YES";
	public final static String PACSQL_YES			= "PACSQL=YES";
	public final static String REF_YES				= "REF=YES";
	public final static String REFER_YES			= "REFER=YES";
	public final static String REPET_YES			= "REPET=YES";
	public final static String RPT_YES				= "RPT=YES";
	public final static String SQA_YES				= "SQA=YES";
	public final static String SQC_YES				= "SQC=YES";
	public final static String SQI_YES				= "SQI=YES";
	public final static String SQLALL_YES			= "SQLALL=YES";
	public final static String SQLCA_YES			= "SQLCA=YES";
	public final static String SQLIND_YES			= "SQLIND=YES";
	public final static String SQLREF_YES			= "SQLREF=YES";
	public final static String SQR_YES				= "SQR=YES";
	public final static String SSMON_YES			= "SSMON=YES";
	public final static String SWAP_YES				= "SWAP=YES";
	public final static String TMF_YES				= "TMF=YES";
	public final static String TRAN_YES 			= "TRAN=YES";
	public final static String TRAN_NO	 			= "TRAN=NO";
	public final static String TS_YES 				= "TS=YES";
	public final static String TZVAR_YES			= "TZVAR=YES";
	public static final String ZNUM_YES				= "ZNUM=YES";

	public final static String NOMAP_NO 			= "NOMAP=NO";
	public final static String NOMAP_YES			= "NOMAP=YES";

	/**
	 * Offered only through the CICS list, so it reaches non-client dialogs and screens with a CICS
	 * variant.
	 */
	public final static String PSBINIT_YES			= "PSBINIT=YES";

	/**
	 * DATPRO, MULTIROW and the SUBPRO line appear only in the program-level list lsProgramOptions.
	 */
	public final static String DATPRO				= "DATPRO=";

	public final static String MULTIROW				= "MULTIROW=";

	public final static String SUBPRO				= "SUBPRO=YES";



	// Contenu des lignes d'option d'une variante Unisys 2200
	public static final String[] lsUnisys2200Options = {"ATTRE=YES", "ATTRIB=YES", "NOSDERR=YES"};



	// Contenu des lignes d'option d'une variante CICS
	public static final String[] lsCicsOptions = {"ATTRIB=YES", "DFHAID=YES", "MONIT=YES", "PSBINIT=YES", "TS=YES"};



	// Contenu des lignes d'option d'une variante Unisys A
	public static final String[] lsUnisysAOptions = {"HEXVAL=YES", "MONIT=YES"};



	// Contenu des lignes d'option d'une variante IMS
	public static final String[] lsImsOptions = {"IMSME=YES", "MOFF=YES", "MONITOFF=YES", "NOTRAC=YES", "SWAP=YES"};



	// Contenu des lignes d'option de la variante I0
	public static final String[] lsDecOptions = {"NOOPEN=YES", "NOSAV=YES"};



	// Contenu des lignes d'option d'une variante Micro Focus COBOL
	public static final String[] lsMicrofocusOptions = {"NOOPEN=YES", "NOSAV=YES"};



	// Contenu des lignes d'option d'une variante GCOS 7 COBOL
	public static final String[] lsGcos7Options = {"NOSAV=YES"};



	// Contenu des lignes d'option d'une variante Tuxedo
	public static final String[] lsTuxedo = {"CHANGE=NO", "CHANGE=YES", "TRAN=NO", "TRAN=YES"};



	// Types d'appel d'une variante CICS
	public static final String[] lsCallCics = {"CALLTYPE=CALL", "CALLTYPE=LINK"};


	
	// Types d'appel d'une variante IMS
	public static final String[] lsCallIMS = {"CALLTYPE=CALL", "CALLTYPE=CHNG"};



	// Types d'appel d'une variante GCOS 7 COBOL
	public static final String[] lsCallGcos7 = {"CALLTYPE=CALL", "CALLTYPE=NTPR"};



	// Types d'appel d'une variante GCOS 8 COBOL
	public static final String[] lsCallGcos8 = {"CALLTYPE=CALL", "CALLTYPE=NTPR", "CALLTYPE=LINK"};



	// Contenu des lignes d'option communes aux dialogues et écrans non client
	public static final String[] lsScrCommonOptions = {"BREAKDATE=YES", "BREAKDATE=NO", "DCPROC=YES", "DYNAM=YES", 
			"DYNPRT=YES", "F10=YES",  "FOR=YES", "HLPI=YES", "HLPVAL=YES", "HPRT=YES", "INDEXS=YES", "LPA=YES",
			"LPAGE=YES", "NOMAP=YES", "NOMAP=NO", "NOOCF=YES", "NOPSB=YES", "NORPT=YES",  
			"OCF=YES", "OFF=YES", "ON=YES", "PACSQL=YES", "REF=YES", "REFER=YES", "REPET=YES", "RPT=YES",
			"SQA=YES", "SQLALL=YES", "SQC=YES", "SQLCA=YES", "SQI=YES", "SQLIND=YES", "SQR=YES", "SQLREF=YES",
			"SSMON=YES", "TMF=YES"};



	// Contenu des lignes d'option communes à tous les dialogues et écrans client
	public static final String[] lsCliCommonOptions = {"BREAKDATE=YES", "BREAKDATE=NO", "FORMAT=INTERNAL", 
			"FORMAT=EXTENDED", "INITSERV=", "LTHENATT=", "LTHREPET=", "LTHSCREEN=", "NOMAP=NO", "NOMAP=YES"}; 



	// Contenu des lignes d'option communes aux clients et serveurs monitor
	public static final String[] lsCliSrvMonitOptions = {"CALLSPG=CALL", "CALLSPG=LINK", "LGCOMZS="}; 



	// Contenu des lignes d'option communes à tous les dialogues serveur
	public static final String[] lsSrvCommonOptions = {"BREAKDATE=YES", "BREAKDATE=NO", "ACCESERR=", 
			"FORMAT=EXTENDED", "CHECKSER=NO", "CHECKSER=YES", "CONNECT=NO", "CONNECT=YES", "CURSUFF=NO", "CURSUFF=YES",
			"DATAERR=01", "INITSERV=", "LGCOMM=", "LOCATION=", "MONSER=", "NULLMNGT=NO", "NULLMNGT=YES", 
			"SERVBUFF=", "VECTPRES=NO", "VECTPRES=YES"}; 



	// Contenu des autres lignes d'option propres aux serveurs ayant un nom externe
	public static final String[] lsSrvMonoViewOptions = {"ERRLAB=NO", "ERRLAB=YES", "ERRSERV=", "LOCKMODE=NO", "LOCKMODE=OPTIMIST", 
			"LOCKMODE=PESSIMIST", "PAGEMODE=EXTEND", "PAGEMODE=NOEXTEND", "SRVMGR=NO", "SRVMGR=YES"};
	
	// Contenu des lignes d'option communes à tous les dialogues serveur défini en mode "IT"
	public static final String[] lsSrvITOptions = {"ACCESERR=", "DATAERR=01"};



	// Contenu des lignes d'option communes à tous les COMMUNICATION MONITOR
	public static final String[] lsCommMonCommonOptions = {"BREAKDATE=YES", "BREAKDATE=NO", "BASE=",
		"BASELOC=LOCAL", "BASELOC=REMOTE", "SERVBUFF=", "WAITINT=", "WORKFILB=", "WORKFILS=", "WORKFILO=H", "WORKFILO=V", 
		"WORKFILO=W"}; 
	
	

	// Contenu des lignes d'option communes à tous les dossiers
	public static final String[] lsFolderCommonOptions = {"BREAKDATE=YES", "BREAKDATE=NO", "ERRLAB=NO", "ERRLAB=YES",
		"INITSERV=", "LOCATION=", "NULLMNGT=NO", "NULLMNGT=YES"};



	// Lignes d'option au niveau programme
	public static final String[]  lsProgramOptions= {"BREAKDATE=YES", "BREAKDATE=NO", "DATPRO=", "MULTIROW=", "SUBPRO=YES"};	


	
	/**
	 * Contruire la liste des options possibles pour le radical entity selon ses propriétés
	 * 
	 * @return liste d'options 
	 */
	public static List<Object> buildList(RadicalEntity radicalEntity, String variante) {
		// Options are collected as strings first so they can be sorted. Entity kinds are tested
		// with independent instanceof checks rather than else-if, so an entity matching several
		// kinds would collect each kind's lists. For an entity matching none of them, or for a
		// PacProgram, variante is never read, so a null variante throws only once a variant test
		// is reached. An empty variante matches no code and yields only the common lists.
		List<String> liste = new ArrayList<String>();
		if (radicalEntity instanceof PacAbstractDialog) {
			final PacAbstractDialog pad = (PacAbstractDialog) radicalEntity;
			// For PacDialog and PacScreen this non-client test and the client test below are
			// complements, so each dialog or screen gets exactly one of the two blocks. Any other
			// PacAbstractDialog subtype passes neither test and adds nothing here.
			if (pad instanceof PacDialog && !isClient((PacDialog)pad) ||
				pad instanceof PacScreen && !isClient((PacScreen)pad)) {
				for (int i=0; i < lsScrCommonOptions.length; i++) {
					liste.add(lsScrCommonOptions[i]);
				}
				if (pad instanceof PacDialog) {
					// CSSA is offered for dialogs, never for screens. Example: a non-client
					// PacDialog with variant X0 gets the 36 common lines, CSSA=YES and the 5 CICS
					// lines, 42 before sorting.
					liste.add("CSSA=YES");
				}


				
				// The variant tests are independent, so a code belonging to several sets collects
				// each of them. For example, 30 is a Micro Focus code and also gets LOGMES=YES
				// below.
				if (isVarianteUnisys2200(variante)) {
					liste.addAll(Arrays.asList(lsUnisys2200Options));
				}
				if (isVarianteCICS(variante)) {
					liste.addAll(Arrays.asList(lsCicsOptions));
				}
				if (isVarianteUnisysA(variante)) {
					liste.addAll(Arrays.asList(lsUnisysAOptions));
				}
				if (isVarianteIMS(variante)) {
					liste.addAll(Arrays.asList(lsImsOptions));
				}
				if (isVarianteMicrofocus(variante)) {
					liste.addAll(Arrays.asList(lsMicrofocusOptions));
				}
				if (isVarianteGCOS7(variante)) {
					liste.addAll(Arrays.asList(lsGcos7Options));
				}
				// I0 is matched inline and adds the same two lines as the Micro Focus set.
				if (variante.equals("I0")) {
					liste.addAll(Arrays.asList(lsDecOptions));
				}

				
				if (variante.equals("XC") || variante.equals("30")) {
					liste.add("LOGMES=YES");
				}
				if (variante.equals("O0")) {
					liste.add("NOLOCK=YES");
				}
				if (variante.equals("KC")) {
					liste.add("NOSAV=YES");
				}
				// 4C, 5C and 6C get TZVAR=YES here and ZNUM=YES from the next test. 40, 41 and 4C
				// are also GCOS 7 codes, so they add NOSAV=YES as well.
				if (variante.equals("4C") || variante.equals("5C") || variante.equals("6C")) {
					liste.add("TZVAR=YES");
				}
				if (variante.equals("40") || variante.equals("41") || variante.equals("4C") ||
					variante.equals("50") || variante.equals("51") || variante.equals("5C") ||
					variante.equals("60") || variante.equals("61") || variante.equals("6C")	) {
					liste.add("ZNUM=YES");
				}
			}
			// Client dialogs and screens get the client common lines, and the variant then decides
			// the call types. Example: an MC-type PacDialog with variant X0 gets 10 client lines,
			// 3 monitor lines, CALLTYPE=CALL and CALLTYPE=LINK, 15 in all.
			if (pad instanceof PacDialog && isClient((PacDialog)pad) ||
				pad instanceof PacScreen && isClient((PacScreen)pad)) {
				for (int i=0; i < lsCliCommonOptions.length; i++) {
					liste.add(lsCliCommonOptions[i]);
				}
				if (isClientMonitor(pad)) {
					liste.addAll(Arrays.asList(lsCliSrvMonitOptions));
				}



				// Types d'appel selon la variante
				if (isVarianteCICS(variante)) {
					liste.addAll(Arrays.asList(lsCallCics));
				}
				if (isVarianteIMS(variante)) {
					liste.addAll(Arrays.asList(lsCallIMS));
				}
				if (isVarianteGCOS7(variante)) {
					liste.addAll(Arrays.asList(lsCallGcos7));
				}
				if (isVarianteGCOS8(variante)) {
					liste.addAll(Arrays.asList(lsCallGcos8));
				}
				// For Micro Focus and Tuxedo codes only the CALL form is offered, not a list of
				// call types.
				if (isVarianteMicrofocus(variante) || isVarianteTuxedo(variante)) {
					liste.add("CALLTYPE=CALL");
				}
			}
		}
		
		// Servers split on their effective type. IT servers get only ACCESERR= and DATAERR=01 plus
		// the Tuxedo lines; all others get the full server set with the monitor, variant and
		// call-type additions.
		if (radicalEntity instanceof PacAbstractDialogServer) {
			final PacAbstractDialogServer padcs = (PacAbstractDialogServer) radicalEntity;
			if (!isServerIT(padcs)) {
				for (int i=0; i < lsSrvCommonOptions.length; i++) {
					liste.add(lsSrvCommonOptions[i]);
				}
				if (isServerMonitor(padcs)) {
					liste.addAll(Arrays.asList(lsCliSrvMonitOptions));
				}
				if (isVarianteTuxedo(variante)) {
					liste.addAll(Arrays.asList(lsTuxedo));
				}
				if (isVarianteCICS(variante)) {
					liste.add("PACTABLE=");
				}
				// Unlike the IT and monitor tests, this compares the server's own type only and
				// does not follow an inherited type to its dialog.
				if (padcs instanceof PacServer && ((PacServer)padcs).getDialogType().equals(PacDialogServerTypeValues._S_LITERAL)) {
					liste.add("SEGMBUFF=");
				}
				// The external name is trimmed before the length test, so a name made only of
				// spaces counts as absent. The name is dereferenced directly, so it must not be
				// null.
				if (padcs instanceof PacServer && ((PacServer)padcs).getServerExternalName().trim().length()>0) {
					liste.addAll(Arrays.asList(lsSrvMonoViewOptions));
				}

				
				
				// Types d'appel selon la variante
				if (isVarianteCICS(variante)) {
					liste.addAll(Arrays.asList(lsCallCics));
				}
				if (isVarianteIMS(variante)) {
					liste.addAll(Arrays.asList(lsCallIMS));
				}
				if (isVarianteGCOS7(variante)) {
					liste.addAll(Arrays.asList(lsCallGcos7));
				}
				if (isVarianteGCOS8(variante)) {
					liste.addAll(Arrays.asList(lsCallGcos8));
				}
				if (isVarianteMicrofocus(variante) || isVarianteTuxedo(variante)) {
					liste.add("CALLTYPE=CALL");
				}
							
			} else {
				for (int i=0; i < lsSrvITOptions.length; i++) {
					liste.add(lsSrvITOptions[i]);
				}
				if (isVarianteTuxedo(variante)) {
					liste.addAll(Arrays.asList(lsTuxedo));
				}
			}
		}
		
		// Communication monitors follow the same call-type rules as client dialogs, except that
		// variant F0 also offers CALLTYPE=CALL.
		if (radicalEntity instanceof PacAbstractDialogCommunicationMonitor) {
			for (int i=0; i < lsCommMonCommonOptions.length; i++) {
				liste.add(lsCommMonCommonOptions[i]);
			}

			
			
			// Types d'appel selon la variante
			if (isVarianteCICS(variante)) {
				liste.addAll(Arrays.asList(lsCallCics));
			}
			if (isVarianteIMS(variante)) {
				liste.addAll(Arrays.asList(lsCallIMS));
			}
			if (isVarianteGCOS7(variante)) {
				liste.addAll(Arrays.asList(lsCallGcos7));
			}
			if (isVarianteGCOS8(variante)) {
				liste.addAll(Arrays.asList(lsCallGcos8));
			}
			if (isVarianteMicrofocus(variante) || isVarianteTuxedo(variante) || variante.equals("F0")) {
				liste.add("CALLTYPE=CALL");
			}
		}
		
		// Folders receive the Tuxedo CHANGE and TRAN lines in addition to the folder common lines
		// and the call types.
		if (radicalEntity instanceof PacAbstractDialogFolder) {
			for (int i=0; i < lsFolderCommonOptions.length; i++) {
				liste.add(lsFolderCommonOptions[i]);
			}
			if (isVarianteTuxedo(variante)) {
				liste.addAll(Arrays.asList(lsTuxedo));
			}

			
			
			// Types d'appel selon la variante
			if (isVarianteCICS(variante)) {
				liste.addAll(Arrays.asList(lsCallCics));
			}
			if (isVarianteIMS(variante)) {
				liste.addAll(Arrays.asList(lsCallIMS));
			}
			if (isVarianteGCOS7(variante)) {
				liste.addAll(Arrays.asList(lsCallGcos7));
			}
			if (isVarianteGCOS8(variante)) {
				liste.addAll(Arrays.asList(lsCallGcos8));
			}							
			if (isVarianteMicrofocus(variante) || isVarianteTuxedo(variante)) {
				liste.add("CALLTYPE=CALL");
			}
		}

		// The program list is fixed and does not depend on variante.
		if (radicalEntity instanceof PacProgram) {
			for (int i=0; i < lsProgramOptions.length; i++) {
				liste.add(lsProgramOptions[i]);
			}
		}
		
		// Natural String order applies, so BREAKDATE=NO precedes BREAKDATE=YES and CALLTYPE=CALL
		// precedes CALLTYPE=LINK. Sorting keeps duplicates, so a line added by two branches would
		// appear twice.
		Collections.sort(liste);

		// The sorted strings are copied in order into a new List<Object>, the element type the
		// caller receives.
		List<Object> objects = new ArrayList<Object>();
		for(int j=0; j<liste.size();j++)
		objects.add(liste.get(j));
		return objects;
	}


	
	/**
	 * Returns true when the server's own type is IT, or when a PacServer has an inherited type and
	 * its dialog is IT. In the inherited case getDialog() is dereferenced without a check, so an
	 * inherited PacServer needs its dialog set. A server that is not a PacServer counts as IT only
	 * by its own type.
	 */
	private static boolean isServerIT (PacAbstractDialogServer pad) {
		if (pad.getDialogType().equals(PacDialogServerTypeValues._IT_LITERAL)) {
			return true;
		}
		if (pad instanceof PacServer && pad.getDialogType().equals(PacDialogServerTypeValues._INHERITED_LITERAL) &&
			((PacServer)pad).getDialog().getDialogType().equals(PacDialogServerTypeValues._IT_LITERAL)) {
			return true;
		}
		return false;
	}



	/**
	 * Monitor clients are types MC and SC. Inheritance is followed only for a PacScreen, so a
	 * PacDialog counts as a monitor client only by its own type.
	 */
	private static boolean isClientMonitor (PacAbstractDialog pad) {
		if (pad.getDialogType().equals(PacDialogTypeValues._MC_LITERAL) ||
			pad.getDialogType().equals(PacDialogTypeValues._SC_LITERAL)) {
			return true;
		}
		if (pad instanceof PacScreen && pad.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) &&
				(((PacScreen)pad).getDialog().getDialogType().equals(PacDialogTypeValues._MC_LITERAL) ||
				((PacScreen)pad).getDialog().getDialogType().equals(PacDialogTypeValues._SC_LITERAL))) {
			return true;
		}
			return false;
	}



	/**
	 * Returns true for type MS, either directly or, for a PacServer, inherited from a dialog of
	 * type MS; in the inherited case the dialog must be set.
	 */
	private static boolean isServerMonitor (PacAbstractDialogServer pad) {
		if (pad.getDialogType().equals(PacDialogServerTypeValues._MS_LITERAL)) {
			return true;
		}
		if (pad instanceof PacServer && pad.getDialogType().equals(PacDialogServerTypeValues._INHERITED_LITERAL) &&
				((PacServer)pad).getDialog().getDialogType().equals(PacDialogServerTypeValues._MS_LITERAL)) {
			return true;
		}
		return false;
	}

	
	
	/**
	 * U0 and UC are the codes that add the Unisys 2200 lines for non-client dialogs and screens.
	 */
	private static boolean isVarianteUnisys2200 (String variante) {
		if (variante.equals("U0") || variante.equals("UC")) {
			return true;
		}
		return false;
	}



	/**
	 * R0 and RC are the Tuxedo codes. buildList uses them to add the CHANGE and TRAN lines and the
	 * single CALLTYPE=CALL line.
	 */
	private static boolean isVarianteTuxedo (String variante) {
		if (variante.equals("R0") || variante.equals("RC")) {
			return true;
		}
		return false;
	}


	
	/**
	 * These are the CICS codes. XC also receives LOGMES=YES in the non-client dialog and screen
	 * branch.
	 */
	private static boolean isVarianteCICS (String variante) {
		if (variante.equals("X0") || variante.equals("X2") || variante.equals("X5") || variante.equals("XC")) {
			return true;
		}
		return false;
	}



	/**
	 * 40, 41 and 4C are also in the ZNUM list; 4F is not.
	 */
	private static boolean isVarianteGCOS7 (String variante) {
		if (variante.equals("40") || variante.equals("41") || variante.equals("4C") || variante.equals("4F")) {
			return true;
		}
		return false;
	}



	/**
	 * The GCOS 8 codes are used only to choose call types, in every branch except non-client
	 * dialogs and screens.
	 */
	private static boolean isVarianteGCOS8 (String variante) {
		if (variante.equals("80") || variante.equals("81") || variante.equals("8C") || variante.equals("8F")) {
			return true;
		}
		return false;
	}



	private static boolean isVarianteIMS (String variante) {
		if (variante.equals("X1") || variante.equals("X3") || variante.endsWith("X4")) {
		return true;
		}
		return false;
	}



	/**
	 * Codes 30 to 33; together with the Tuxedo codes they are the variants that get only
	 * CALLTYPE=CALL.
	 */
	private static boolean isVarianteMicrofocus (String variante) {
		if (variante.equals("30") || variante.equals("31") || variante.equals("32") || variante.equals("33")) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Shares 80, 81 and 8C with the GCOS 8 test but not 8F. buildList uses this set only for
	 * non-client dialogs and screens and the GCOS 8 set only for call types, so both sets never
	 * apply within one branch.
	 */
	private static boolean isVarianteUnisysA (String variante) {
		if (variante.equals("80") || variante.equals("81") || variante.equals("8C")) {
			return true;
		}
		return false;
	}

	/**
	 * Method to detect if a dialog is a client version
	 * @param dlg
	 * @return true if the object is a client version
	 */
	public static boolean isClient(PacDialog dlg) {
		// Every dialog type except NONE and MW counts as client. A dialog's own type decides, with
		// no inherited case checked.
		if(dlg.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))
				return false;
		if (dlg.getDialogType().equals(PacDialogTypeValues._MW_LITERAL))
			return false;
		return true;
	}

	/**
	 * Method to detect if a screen is a client version
	 * @param scr
	 * @return true if the object is a client version
	 */
	public static boolean isClient(PacScreen scr) {
		// A screen is not a client when its own type is NONE or MW, or when it is inherited and
		// its dialog is NONE or MW. Any other combination counts as client, for example a screen
		// inherited from an MC dialog. The inherited checks call getDialog() directly, so an
		// inherited screen needs its dialog set.
		if(scr.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))
			return false;
	if (scr.getDialogType().equals(PacDialogTypeValues._MW_LITERAL))
		return false;
	if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)
			&& scr.getDialog().getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))
		return false;
	if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)
			&& scr.getDialog().getDialogType().equals(PacDialogTypeValues._MW_LITERAL))
		return false;
	return true;
	}  

}
