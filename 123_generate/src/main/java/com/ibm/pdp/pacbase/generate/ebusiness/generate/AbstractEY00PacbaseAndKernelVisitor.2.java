package com.ibm.pdp.pacbase.generate.ebusiness.generate;

import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public abstract class AbstractEY00PacbaseAndKernelVisitor {

	/**
	 * A single detail manager is shared by all instances.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/**
	 * E and HC lines are appended in the order the prep methods are called.
	 */
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();

	protected PacDialogCommunicationMonitor currentDialogComMonitor = null;
	protected PacDialogServer currentDialogServer = null;
	protected PacDialogFolder currentDialogFolder = null;
	protected EntityEbusinessDefinition currentEntityEbusiness = null;
	boolean fromDialServer = false;
	boolean localBuffer = false;

	protected String currentComMonitorName;
	protected String localBUF;
	protected PacServer currentErrorServer;
	protected PacServer currentServer;

	protected boolean dialogComMonitor = false;

	protected EY1H lineDefFolder;

	protected ArrayList<String> listSegmBufforServer = new ArrayList<String>();

	protected Set<String> tabOptionsDialog = new HashSet<String>();
	protected Map<String, String> tabOptionsComMonitor = new HashMap<String, String>();
	protected ArrayList<String> listOptionLocation = new ArrayList<String>();

	/**
	 * Only type "O" lines are used. Input-aid lines are first expanded into their detail lines.
	 * LOCATION and LOCALBUF are read only from plain PacGLine descriptions.
	 */
	protected void searchForGOLinesForEntity(Iterator goLinesIterator, Map<String, String> tabOptionsComMonitor) {
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if(obj instanceof PacInputAidGLine){
				List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);
				Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
				while(it.hasNext()){
					PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
					if(iacdm.getType().equals("O")){
						String optionsGO = iacdm.getDescription();
						setTabOptionsCS(optionsGO, tabOptionsComMonitor);
					}
				}
				
			}
			if (obj instanceof PacGLine) {
				String typeGOD = ((PacGLine) obj).getLineType();
				if (typeGOD.equals("O")) {
					String optionsGO = ((PacGLine) obj).getDescription();
					setTabOptionsCS(optionsGO, tabOptionsComMonitor);
					if (optionsGO.trim().length() > 9) {
						if (optionsGO.substring(0, 9).equals("LOCATION=")) {
							// Takes exactly the six characters after the prefix, so
							// "LOCATION=ABCDEF" gives "ABCDEF". The same description has already
							// gone through setTabOptionsCS, so it also lands in the map.
							currentComMonitorName = optionsGO.substring(9, 15);
						}
						if (optionsGO.substring(0, 9).equals("LOCALBUF=")) {
							// Takes the four characters after the prefix, so "LOCALBUF=WXYZ" gives
							// "WXYZ".
							localBUF = optionsGO.substring(9, 13);
						}
					}
				}
			}
		}
	}

	protected void casePacCommunicationMonitor(PacCommunicationMonitor aPacComMonitor) {
	}

	protected void casePacFolder(PacFolder aPacFolder) {
	}

	protected void casePacFolderView(RadicalEntity aPacFolderView) {
	}

	protected void casePacServer(PacServer server) {
	}

	protected void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {

	}

	protected void casePacCSLineDataElementCall(PacCSLineDataElementCall aCSLineDataElementCall) {

	}

	protected void casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
	}

	protected void casePacCSLineServerCall(PacCSLineServerCall aCSLineServerCall) {

	}

	/**
	 * The COBOL type, map type and transaction code read the current dialog monitor, server and
	 * folder fields, so those must be set before this call. It also sets currentEntityEbusiness,
	 * which prepHCLineForEntity depends on.
	 */
	protected void prepLineForDefinition(EY1H line, RadicalEntity re, boolean generationProxy) {

		EntityEbusinessDefinition entityEbusiness = new EntityEbusinessDefinition(re, generationProxy);

		currentEntityEbusiness = entityEbusiness;

		EY1H.GRPR1H ey1HPR1H = line.get_GRPR1H_Groupe_Value();
		ey1HPR1H.set_GRCOECR_Value(entityEbusiness.getName());
		ey1HPR1H.set_LIECR_Value(entityEbusiness.getLabel());

		// Left-pads with zeros and keeps the last two digits: size 7 gives "007" and then "07",
		// while 123 gives "23".
		String sizeText = "00" + entityEbusiness.getMessageSize();
		String mesSize = sizeText.substring(sizeText.length() - 2);

		ey1HPR1H.set_GRNBLEC_Value(mesSize);

		ey1HPR1H.set_CPCOB1_Value(entityEbusiness.getExternalName());

		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(
				entityEbusiness.getCobolType(currentDialogComMonitor, currentDialogServer, currentDialogFolder));
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(
				entityEbusiness.getMapType(currentDialogComMonitor, currentDialogServer, currentDialogFolder));

		ey1HPR1H.set_CPCOBM_Value(entityEbusiness.getCommunicationType());
		ey1HPR1H.set_CPCOBT_Value(
				entityEbusiness.getTransactionCode(currentDialogComMonitor, currentDialogServer, currentDialogFolder));
		// The entity's own error server wins, then the folder's. When neither exists,
		// currentErrorServer keeps whatever an earlier call left there.
		if (entityEbusiness.getErrorServer() != null) {
			currentErrorServer = entityEbusiness.getErrorServer();
		} else if (currentDialogFolder != null && currentDialogFolder.getErrorServer() != null) {
			currentErrorServer = currentDialogFolder.getErrorServer();
		}
		ey1HPR1H.set_TECR_Value(entityEbusiness.getTecr());
		
		
		// Proxy generation overwrites values set above, so these calls must stay after them.
		if (generationProxy) {
			line.set_OPTION_Value("5");
			line.set_TYENT_Value("FV");
			ey1HPR1H.set_TECR_Value("FV");
			line.set_LOCOME_Value("");
			ey1HPR1H.set_CPCOB1_Value(entityEbusiness.getName());
			ey1HPR1H.set_CPCOBM_Value(entityEbusiness.getExternalName());
			ey1HPR1H.set_CPCOBT_Value(entityEbusiness.getName());
		}

		lineDefFolder = line;
	}

	protected void setTabOptions(String optionsS) {

		if (optionsS == null || optionsS.trim().length() == 0)
			return;

		String options = optionsS.trim();

		// Options are upper-cased and split on whitespace, and the set drops duplicates.
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());

		while (tokenizer.hasMoreTokens()) {
			String token = (String) tokenizer.nextToken();
			tabOptionsDialog.add(token);
		}

	}

	/**
	 * The key is upper-cased but the value is kept as written. A token without "=" is ignored, and
	 * a repeated key replaces the earlier value.
	 */
	protected void setTabOptionsCS(String optionsCS, Map<String, String> tabOptions) {

		if (optionsCS == null || optionsCS.trim().length() == 0)
			return;

		String options = optionsCS.replaceAll("\\s", "");

		StringTokenizer tokenizer = new StringTokenizer(options);

		while (tokenizer.hasMoreTokens()) {
			String token = (String) tokenizer.nextToken();
			StringTokenizer st = new StringTokenizer(token, "=");
			String key = st.nextToken().toUpperCase();
			if (st.hasMoreTokens()) {
				String value = st.nextToken();
				tabOptions.put(key, value);
				if (key.equals("LOCATION")){
					// Records the whole whitespace-stripped option string, not just the value.
					listOptionLocation.add(options);
				}
			}
		}
	}

	protected EY01 prepLineForLibrary(EY01 screenLibrary, PacLibrary lib) {

		EY01.GRPR01 ey01PR01 = screenLibrary.get_GRPR01_Groupe_Value();
		EY01.GRPR01.GRNOBIB7 ey01NOBIB7 = ey01PR01.get_GRNOBIB7_Groupe_Value();
		ey01NOBIB7.set_APPLI_Value(lib.getName());
		ey01NOBIB7.set_LIBIB_Value(lib.getLabel());
		ey01NOBIB7.set_INVDA_Value(" ");
		// Drops the first character of the type name, and several fields below do the same with
		// the string form of their value.
		ey01NOBIB7.set_CARVE_Value(lib.getCobolType().getName().substring(1));
		ey01NOBIB7.set_OPTET_Value(" ");
		ey01NOBIB7.set_OPQUE_Value(" ");
		ey01NOBIB7.set_NLPAG_Value("60");
		ey01NOBIB7.set_SUPSA_Value("O");
		ey01NOBIB7.set_SUPCO_Value("O");
		ey01NOBIB7.set_R7_Value("N");
		ey01NOBIB7.set_OPAVP_Value(" ");
		ey01NOBIB7.set_OPAPR_Value(" ");
		ey01NOBIB7.set_LANGA_Value(String.valueOf(lib.getGeneratedLanguage()).substring(1));
		ey01NOBIB7.set_VARIA_Value(String.valueOf(lib.getCobolType().getName().substring(1)));
		ey01NOBIB7.set_TYPRO_Value("P");
		ey01NOBIB7.set_APPLIC_Value(lib.getName());
		ey01NOBIB7.set_R8_Value("N");
		ey01NOBIB7.set_NIVEAU_Value("3");
		ey01NOBIB7.set_ETABI_Value("1");
		ey01NOBIB7.set_BIPOR_Value("A0A1");
		ey01NOBIB7.set_CVEXT_Value("1");
		ey01NOBIB7.set_QUOTE_Value(String.valueOf(lib.getAlphanumericDelimiter()));
		ey01NOBIB7.set_FORDA_Value(String.valueOf(lib.getGeneratedDateFormat()).substring(1));
		ey01NOBIB7.set_DECPO_Value(String.valueOf(lib.getDecimalPointDelimiter()));
		ey01NOBIB7.set_VARIB_Value(String.valueOf(lib.getMapType()).substring(1));
		ey01NOBIB7.set_COFOR_Value(" ");
		ey01NOBIB7.set_SECUR_Value(" ");
		ey01NOBIB7.set_CARHO_Value(" ");
		ey01NOBIB7.set_FILLER1_Value(" ");
		ey01NOBIB7.set_DACTYR_Value(String.valueOf(lib.getCenturySystemDate()).substring(1));
		ey01NOBIB7.set_DACTYV_Value(String.valueOf(lib.getCenturyReferenceYear()));

		EY01.GRSESSI ke01SESSI = screenLibrary.get_GRSESSI_Groupe_Value();
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NUSES_Value("9999");
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NSVER_Value("000");
		ke01SESSI.set_ETSES_Value(" ");

		String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
		// Only "FR" maps to "F"; any other skeleton language gives "A".
		if (squelLang.equals("FR")) {
			screenLibrary.set_XLANG_Value("F");
		} else {
			screenLibrary.set_XLANG_Value("A");
		}
		screenLibrary.set_CODUTI_Value("ADMIN   ");

		// DATE
		String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.DAY_OF_MONTH));
		String month = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.MONTH) + 1);
		String year = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR));
		year = year.substring(year.length() - 2);

		String todayDate;
		// "EN" skeletons get month/day/year, and every other language gets day/month/year.
		if (squelLang.equals("EN")) {
			todayDate = month.substring(month.length() - 2) + "/" + day.substring(day.length() - 2) + "/" + year.substring(year.length() - 2);
		} else {
			todayDate = day.substring(day.length() - 2) + "/" + month.substring(month.length() - 2) + "/" + year.substring(year.length() - 2);
		}
		screenLibrary.set_DATE_Value(todayDate);

		// TIME
		SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm:ss");
		String hh_mm_ss = simpleFormat.format(new Date());
		screenLibrary.set_TIMGN_Value(hh_mm_ss);
		screenLibrary.set_PASUTI_Value("ADMIN   ");
		screenLibrary.set_CTRAN_Value("BVAP");
		// When this system property is set, fixed text replaces the date and time so generated
		// output stays identical between runs.
		if (System.getProperty("CommunicationMonitorGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}
		return screenLibrary;
	}

	protected void prepELineForEntity(RadicalEntity re) {
		EY1H comMonitorDefinitionE = new EY1H();
		PacbaseSegment.GRCLEEY cleEY1 = comMonitorDefinitionE.get_GRCLEEY_Groupe_Value();
		cleEY1.set_GRNUTIL_Value("0101");
		cleEY1.set_G2_Value(re.getName());
		cleEY1.set_COCA_Value("E ");
		cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("  RS ");
		cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");

		entityLines.add(comMonitorDefinitionE);
	}

	/**
	 * Requires prepLineForDefinition to have run first, because G1 comes from
	 * currentEntityEbusiness.
	 */
	protected void prepHCLineForEntity(RadicalEntity re) {
		EY1H comMonitorHCLine = new EY1H();
		PacbaseSegment.GRCLEEY cleEY1 = comMonitorHCLine.get_GRCLEEY_Groupe_Value();
		cleEY1.set_GRNUTIL_Value("0101");
		cleEY1.set_G1_Value(currentEntityEbusiness.getG1());
		cleEY1.set_G2_Value(re.getName());
		cleEY1.set_COCA_Value("HC");
		entityLines.add(comMonitorHCLine);

	}

	protected void prepWG_7Line(PacFolder folder) {

		// Reads the buffer from currentDialogFolder rather than the folder parameter, so that
		// field must be non-null.
		String nameOfBuffeur = currentDialogFolder.getBufferCodeInFolder();

		DataAggregate da = currentDialogFolder.getBuffer();

		// fromDialServer is true only while the lines are instantiated and is reset right after.
		fromDialServer = true;
		localBuffer = false;

		instantiateWG_WL_7_Lines(da, nameOfBuffeur, localBuffer);
		fromDialServer = false;
	}

	protected void prepWL_7Line(PacFolder folder) {

		String nameOfBuffeur = currentDialogFolder.getBufferCodeInFolder();

		DataAggregate da = currentDialogFolder.getBuffer();

		fromDialServer = true;
		localBuffer = false;
		// WL lines are produced only when the current server is the root node server of some
		// folder.
		boolean roodCodeFound = searchAllFolderForServer(currentServer);

		if (roodCodeFound) {
			instantiateWG_WL_7_Lines(da, nameOfBuffeur, localBuffer);
		}

		fromDialServer = false;
	}

	/**
	 * Checks whether the current server is referenced as the root node server
	 * of a folder.
	 */
	private boolean searchAllFolderForServer(PacServer pacServer) {
		boolean roodCodeFound = false;

		// references pointing to the current server
		String designId = currentServer.getDesignId(currentServer.getProject());
		PTModelService.getLocation(currentServer.getLocation());
		List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
		for (IPTReference reference : superReferences) {
			// This relation key marks a folder whose root node points at the server.
			if (reference.getRelations().get("PacFolder(pacRootNode)/PacRootNode#pacServer") != null) {
				roodCodeFound = true;
				break;
			}
		}
		return roodCodeFound;
	}

	/**
	 * Collects segment buffers from the root node server and two levels of child nodes. The dialog
	 * server, then the dialog monitor, are consulted only if nothing was found. Results accumulate
	 * in the field, which is not cleared here.
	 */
	private void searchAllServerForFolder(PacFolder folder, DataUnit du) {

		PacServer serverAssociated = null;

		if (folder != null) {
			PacRootNode node = folder.getPacRootNode();
			// Every node visited must have a server; a null one stops the walk with an exception.
			serverAssociated = node.getPacServer();
			Iterator<?> goLinesIteratorForRootNode = serverAssociated.getGOLines().iterator();
			listSegmBufforServer = searchSegmBuf(goLinesIteratorForRootNode, listSegmBufforServer, du);

			Iterator<?> childNodesIterator = node.getChildNodes().iterator();
			while (childNodesIterator.hasNext()) {
				PacChildNode nodeChild = (PacChildNode) childNodesIterator.next();
				serverAssociated = nodeChild.getPacServer();
				Iterator<?> goLinesIteratorForRootChild = serverAssociated.getGOLines().iterator();
				listSegmBufforServer = searchSegmBuf(goLinesIteratorForRootChild, listSegmBufforServer, du);

				Iterator allChildNode_Level2 = nodeChild.getChildNodes().iterator();
				while (allChildNode_Level2.hasNext()) {
					PacChildNode nodeChild_Level2 = (PacChildNode) allChildNode_Level2.next();
					serverAssociated = nodeChild_Level2.getPacServer();
					Iterator<?> goLinesIteratorForRootChild_Level2 = serverAssociated.getGOLines()
							.iterator();
					listSegmBufforServer = searchSegmBuf(goLinesIteratorForRootChild_Level2, listSegmBufforServer, du);
				}
			}
		}

		if (listSegmBufforServer.isEmpty() && currentDialogServer != null) {
			Iterator<?> goLinesIteratorForDialogServer = currentDialogServer.getGOLines()
					.iterator();
			listSegmBufforServer = searchSegmBuf(goLinesIteratorForDialogServer, listSegmBufforServer, du);
		}

		if (listSegmBufforServer.isEmpty() && dialogComMonitor && currentDialogComMonitor != null) {
			Iterator<?> goLinesIteratorForDialogComMonitor = currentDialogComMonitor
					.getGOLines().iterator();
			listSegmBufforServer = searchSegmBuf(goLinesIteratorForDialogComMonitor, listSegmBufforServer, du);
		}
	}

	private boolean isSegmentBufferSelected(String codSegment) {
		Boolean segmentBufferSelected = false;
		// A code whose third and fourth characters are "00" always counts as selected, so "AB00"
		// passes even when it is not in the list. The code needs at least four characters.
		if (listSegmBufforServer.contains(codSegment) || codSegment.substring(2, 4).equals("00")) {
			segmentBufferSelected = true;
		}

		return segmentBufferSelected;
	}

	/**
	 * Reads "SEGMBUFF=" option lines as a run of two-character suffixes and appends each to the
	 * data unit name. For unit "AB" and "0102" it adds "AB01" and "AB02". An odd trailing
	 * character is ignored, and names already in the list are not added again.
	 */
	private ArrayList<String> searchSegmBuf(Iterator<?> goLinesIterator, ArrayList<String> listSegmBufForServer,
			DataUnit du) {
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if (obj instanceof PacGLine) {
				String typeGOD = ((PacGLine) obj).getLineType();
				if (typeGOD.equals("O")) {
					String optionsGO = ((PacGLine) obj).getDescription();
					if (optionsGO.trim().length() > 9) {
						if (optionsGO.substring(0, 9).equals("SEGMBUFF=")) {
							String allSegments = optionsGO.substring(9).trim();
							// The segment
							String codSegm = du.getName();
							int begin = 0;
							int end = 2;
							String currentSegment = allSegments.substring(begin, end).trim();
							// Stops at the first blank pair or once the next pair would run past
							// the end. When no full pair remains, currentSegment is not refreshed,
							// but the length test ends the loop.
							while (currentSegment != null && currentSegment.trim().length() > 0
									&& allSegments.trim().length() >= end) {
								String codSeg = codSegm.concat(currentSegment);
								if (!listSegmBufForServer.contains(codSeg)) {
									listSegmBufForServer.add(codSeg);
								}
								begin = end;
								end += 2;
								if (allSegments.trim().length() >= end) {
									currentSegment = allSegments.substring(begin, end).trim();

								}
							}
						}
					}

				}
			}
		}

		return listSegmBufForServer;
	}

}
