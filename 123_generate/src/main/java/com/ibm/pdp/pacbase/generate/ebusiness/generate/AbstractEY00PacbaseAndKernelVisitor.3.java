package com.ibm.pdp.pacbase.generate.ebusiness.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Methods share state through these fields rather than parameters, so the order in which
 * subclasses call them changes the output.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	/**
	 * OpenPacbaseLinksEntities service
	 */
	public PacbaseLinksEntitiesService ples;

	protected RadicalEntity generationEntryPoint;

	/**
	 * Every prep method appends to this list, and nothing here clears it, so lines from successive
	 * calls accumulate.
	 */
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();

	/**
	 * for dialog functions
	 */
	protected PacCommunicationMonitor currentComMonitor = null;
	protected PacFolder currentFolder = null;
	protected PacDialogCommunicationMonitor currentDialogComMonitor = null;
	protected PacDialogServer currentDialogServer = null;
	protected PacDialogFolder currentDialogFolder = null;
	protected PacDialogFolderView currentDialogFolderView = null;
	protected EntityEbusinessDefinition currentEntityEbusiness = null;
	protected PacServer currentErrorServer;

	/* Flags : kind of dialog entity being visited */
	protected boolean dialogComMonitor = false;
	protected boolean dialogServer = false;
	protected boolean dialogFolder = false;
	protected boolean dialogFolderView = false;

	/* Flag : True once the GO lines of the dialog server have been visited. */
	protected boolean GOlinesDialServerAlreadyVisited = false;

	/* HashMap containing the tab of Global options of a Dialog */
	protected Map<String, String> tabOptionsComMonitor = new HashMap<String, String>();
	protected Map<String, String> tabOptionsDialogMC = new HashMap<String, String>();
	protected Map<String, String> tabOptionsServer = new HashMap<String, String>();

	/**
	 * Only when this is set are the usage codes of EY13 lines rewritten to "D", or "1" for signed
	 * pictures.
	 */
	boolean optFORMATEXTENDED = false;

	/* global options of the dialog communication monitor, without repetition */
	protected Set<String> tabOptionsDialogComMonitorSet = new HashSet<String>();
	protected Map<String, String> tabOptionsDialogComMonitorMap = new HashMap<String, String>();

	protected EY1O dialogComMonitorComplementCS = null;
	protected String nameOfKey = "";
	protected String nameOfKey1 = "";

	/**
	 * Generate EY13 (organized) and EY12 (not organized) lines of a data aggregate
	 * used as a buffer.
	 */
	protected void instantiateWG_WL_7_Lines(DataAggregate da, String nameOfBuffeur, boolean localBuffer) {
		// The visit must come first: it fills the lines that getDescriptionAggregateLines returns
		// below.
		this.doSwitch(da);
		Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
		while (it.hasNext()) {
			PacbaseSegment ps = it.next();
			if (ps instanceof EY12) {

				formatCleEY12DialSrvCS(currentEntityEbusiness, ps, nameOfBuffeur, localBuffer);

				((EY12) ps).set_COMOU_Value(da.getName());
				((EY12) ps).set_COSEGR_Value(da.getName());

				entityLines.add(ps);
			} else if (ps instanceof EY13) {

				formatCleEY13DialSrvCS(currentEntityEbusiness, ps, nameOfBuffeur, localBuffer);
				if (optFORMATEXTENDED) {
					((EY13) ps).set_USAGEI_Value("D");

					String picture = ((EY13) ps).get_PICTUI_Value();
					// The picture must be non-empty, because its first character is read.
					if (picture.charAt(0) == 'S') {
						// signed fields get usage 1 and one more byte of internal length
						((EY13) ps).set_USAGEI_Value("1");
						// For example, an internal length of "5" becomes 6.
						int lgInterne = Integer.parseInt(((EY13) ps).get_LORUBI_Value());
						((EY13) ps).set_LORUBI_Value(++lgInterne);
					}
				}
				// TYDATS is copied for every EY13 line, whether or not the extended format is on.
				String TYDAT = ((EY13) ps).get_TYDAT_Value();
				((EY13) ps).set_TYDATS_Value(TYDAT);

				entityLines.add(ps);
			}

		}
	}

	/**
	 * EY1O
	 */
	protected void prepHOLineForEntity(RadicalEntity re) {
		String varia = "";
		String varib = "";

		// Only one entity is visited, chosen in this order of precedence: com monitor, server,
		// folder, then folder view.
		if (dialogComMonitor) {
			doSwitch(currentDialogComMonitor);
		} else if (dialogServer) {
			doSwitch(currentDialogServer);
		} else if (dialogFolder) {
			doSwitch(currentDialogFolder);
		} else if (dialogFolderView) {
			doSwitch(currentDialogFolderView);
		}

		// The types are read after the visit, so they reflect the entity just visited.
		varia = currentEntityEbusiness.getCobolType(currentDialogComMonitor, currentDialogServer, currentDialogFolder);
		varib = currentEntityEbusiness.getMapType(currentDialogComMonitor, currentDialogServer, currentDialogFolder);

		/*
		 * GLOBAL OPTIONS FOR COMMUNICATION MONITOR ... GO LINES
		 */
		if (currentEntityEbusiness.getGOLines() != null && !currentEntityEbusiness.getGOLines().isEmpty()) {
			Iterator<?> goLinesIterator = currentEntityEbusiness.getGOLines().iterator();

			searchForGOLinesForEntity(goLinesIterator, tabOptionsComMonitor);
		}

		// A new EY1O is built on each call; its key is formatted before any options are applied to
		// it.
		dialogComMonitorComplementCS = new EY1O();
		formatCleEY1O(re, currentEntityEbusiness);
		cumulGOLines();
		dialogComMonitorComplementCS = setEY1OOption(tabOptionsDialogComMonitorSet, dialogComMonitorComplementCS,
				varia, varib);

		/*
		 * If the current element is a folder and the entity a server, add the global
		 * options of the dialog server and of the server
		 */
		if (currentEntityEbusiness.getRadicalEntity() instanceof PacFolder && re instanceof PacServer) {
			PacServer serv = (PacServer) re;

			// The dialog server's GO lines are added only while this flag is false; this method
			// never sets it.
			if (!GOlinesDialServerAlreadyVisited) {
				String dialogServerName = currentDialogServer.getName();
				RadicalEntity objDS = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						dialogServerName, "pacdialogserver", ples);
				if (objDS instanceof PacDialogServer) {
					currentDialogServer = (PacDialogServer) objDS;
					// Setting this flag lasts beyond this call: later calls whose dialogComMonitor
					// flag is false will visit this dialog server first.
					dialogServer = true;
					doSwitch(currentDialogServer);
					cumulGOLines();
					dialogComMonitorComplementCS = setEY1OOption(tabOptionsDialogComMonitorSet,
							dialogComMonitorComplementCS, varia, varib);
				}
			}

			if (serv.getGOLines() != null && !serv.getGOLines().isEmpty()) {
				Iterator<?> goLinesIteratorS = serv.getGOLines().iterator();
				tabOptionsServer = new HashMap<String, String>();
				searchForGOLinesForEntity(goLinesIteratorS, tabOptionsServer); // search for global options of a server
				// Both fields now refer to the same map, so a change through one is seen through
				// the other.
				tabOptionsComMonitor = tabOptionsServer;

				// Resetting the set and map means the next setEY1OOption call sees only the
				// server's options.
				tabOptionsDialogComMonitorSet = new HashSet<String>();
				tabOptionsDialogComMonitorMap = new HashMap<String, String>();

				cumulGOLines();
				dialogComMonitorComplementCS = setEY1OOption(tabOptionsDialogComMonitorSet,
						dialogComMonitorComplementCS, varia, varib);
			}
		}

		// The external name and communication type go on the EY1O only for a folder entry point
		// whose entity is not a server.
		if (currentComMonitor != null && currentEntityEbusiness.getRadicalEntity() instanceof PacFolder
				&& !(re instanceof PacServer)) {
			String externalNameOfComMonitor = currentComMonitor.getExternalName();
			// Drops the first character of the enumeration literal.
			String comTypOfComMonitor = currentComMonitor.getCommunicationType().getLiteral().substring(1);

			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);
			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);
		}

		// The error server is recorded only when the entry point is not a folder.
		if (currentErrorServer != null && !(currentEntityEbusiness.getRadicalEntity() instanceof PacFolder)) {
			dialogComMonitorComplementCS.get_GROPTION_Groupe_Value()
					.set_ERRSRV_Value(currentErrorServer.getProgramExternalName());
			dialogComMonitorComplementCS.set_ERRSRW_Value(currentErrorServer.getName());
		}
	}

	/**
	 * EY12 and EY13 lines of the server buffer data unit (SERVBUFF option)
	 */
	protected void prep7LineForComMonitor() {
		// The SERVBUFF option value is the name of the data unit used as the server buffer.
		if (tabOptionsDialogMC.containsKey("SERVBUFF")) {
			String valueopt = (String) tabOptionsDialogMC.get("SERVBUFF");
			DataUnit du = (DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
					valueopt, "dataunit", ples);

			// The server search runs even when the data unit was not found.
			if (currentFolder != null) {
				searchAllServerForFolder(currentFolder, du);
			} else if ((currentDialogServer != null) || (currentDialogComMonitor != null)) {
				searchAllServerForFolder(null, du);
			}

			if (du != null) {
				Iterator iDataCall = du.getComponents().iterator();
				String currentDataCallName = null;

				String codeCart = "";

				while (iDataCall.hasNext()) {
					Object objDCImpl = iDataCall.next();

					if (objDCImpl instanceof DataCallImpl) {

						DataCallImpl aDataCall = (DataCallImpl) objDCImpl;

						currentDataCallName = aDataCall.getDataDefinition().getName();
						this.doSwitch(aDataCall);
					}

					// The name carries over between components, so a component that is not a
					// DataCallImpl reprocesses the lines under the previous name.
					if (currentDataCallName != null) {
						boolean segmentBufferSelected = isSegmentBufferSelected(currentDataCallName);

						Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
						while (it.hasNext()) {
							PacbaseSegment ps = it.next();
							if (ps instanceof EY12) {

								formatCleEY12SrvBuff(currentEntityEbusiness, ps);

								((EY12) ps).get_GRCLEEY_Groupe_Value();
								((EY12) ps).set_ORGA_Value("U");

								codeCart = ((EY12) ps).get_GRCLEEY_Groupe_Value().get_G8_Value();

								// An EY12 line is kept if its segment is selected or its G8 code
								// is "2"; EY13 lines need the segment to be selected.
								if (segmentBufferSelected || codeCart.equals("2")) {
									entityLines.add(ps);
								}
							} else if (ps instanceof EY13) {
								if (segmentBufferSelected) {
									formatCleEY13SrvBuff(currentEntityEbusiness, ps);
									((EY13) ps).get_GRCLEEY_Groupe_Value();
									entityLines.add(ps);
								}
							}
						}
					}
				} // End DataUnit
			}
		}
	}

	/**
	 * EY2H line of the work file
	 */
	protected void prepHBLineForComMonitor(RadicalEntity re, String codSegmForWorkFils, String nameOfKey,
			String workFilb, String workFilo) {
		// A blank work file name produces no EY2H line.
		if (workFilb.trim().length() > 0) {

			EY2H aEY2H = new EY2H();
			PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
			cle.set_GRNUTIL_Value("0101");
			cle.set_G2_Value(re.getName());
			cle.set_G1_Value(currentEntityEbusiness.getG1());
			cle.set_GRG3BIS_Value("B   ");
			cle.set_COCA_Value("HB");
			cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(workFilb);
			cle.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
			cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("00 ");
			// Organization "H" switches the key to its "C" form, clears the G7, G9 and GAAB key
			// parts, and fetches external names from the block.
			if (workFilo.equals("H")) {
				cle.set_GRG3BIS_Value("C   ");
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("WF");
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("00 ");
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
				cle.get_GRG4A7_Groupe_Value().set_G7_Value("");
				cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("");
				cle.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("");
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						workFilb, "pacblockbase", ples);
				if (obj != null && obj instanceof PacBlockBase) {
					PacBlockBase bloc = (PacBlockBase) obj;
					String externalNameBlock = bloc.getExternalName();
					aEY2H.set_NOMEXB_Value(externalNameBlock);

					// Drops the first two characters of the block type literal.
					String TYBLO2 = bloc.getBlockType().getLiteral().substring(2);
					aEY2H.set_GRTYBLO2_Value(TYBLO2);
					Iterator drLinesIterator = bloc.getDRLines().iterator();
					while (drLinesIterator.hasNext()) {
						Object objDR = drLinesIterator.next();
						if (objDR instanceof PacDRLine) {
							PacDRLine drLine = (PacDRLine) objDR;
							// The first DR line whose segment and SQL record type both match
							// supplies the external name; the loop stops there.
							if (drLine.getSegment() != null && codSegmForWorkFils.equals(drLine.getSegment().getName())
									&& drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)) {
								aEY2H.get_GRNOMX27_Groupe_Value()
										.set_NOMEXO_Value(drLine.getDataBaseObjectExternalName());
								break;
							}
						}
					}
				}
			}
			aEY2H.get_GRPR2H_Groupe_Value().set_COECR_Value(re.getName());
			aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().set_COFCB_Value("WF");
			aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEGE_Groupe_Value().set_NUENR_Value("00");
			aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIR_Value("T");
			aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");

			// This is the parameter, which hides the field of the same name.
			aEY2H.get_GRPR2H_Groupe_Value().set_CLENM_Value(nameOfKey);

			aEY2H.get_GRPR2H_Groupe_Value().set_ORGA_Value(workFilo);
			aEY2H.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(workFilb);
			// A blank segment code leaves the segment field of the EY2H line unset.
			if (codSegmForWorkFils.trim().length() > 0) {
				aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(codSegmForWorkFils);
			}
			aEY2H.get_GRPR2H_Groupe_Value().set_ICAT_Value("R");

			entityLines.add(aEY2H);
		}
	}

	/**
	 * EY12 and EY13 lines of the work file segment
	 */
	protected void prepH2LineForComMonitor(String codSegmForWorkFils, String org1) {
		// The first two characters of the segment code name the data unit. For example, "AB10"
		// looks up data unit "AB". The code must therefore have at least two characters.
		DataUnit du = (DataUnit) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
				codSegmForWorkFils.substring(0, 2), "dataunit", ples);
		if (du != null) {
			Iterator iDataCall = du.getComponents().iterator();
			while (iDataCall.hasNext()) {
				Object objDCImpl = iDataCall.next();
				if (objDCImpl instanceof DataCallImpl) {

					DataCallImpl aDataCall = (DataCallImpl) objDCImpl;

					// Only the data call whose usage name equals the full segment code is visited.
					if (aDataCall.getUsageName().equals(codSegmForWorkFils)) {
						this.doSwitch(aDataCall);
					}
				}
			}

			Iterator<PacbaseSegment> it = getDescriptionAggregateLines().iterator();
			while (it.hasNext()) {
				PacbaseSegment ps = it.next();
				if (ps instanceof EY12) {

					formatCleEY12CS(currentEntityEbusiness, ps, codSegmForWorkFils, org1);

					((EY12) ps).set_ORGA_Value(org1);
					entityLines.add(ps);
				} else if (ps instanceof EY13) {
					formatCleEY13CS(currentEntityEbusiness, ps, codSegmForWorkFils, org1);

					// The extended format applies here only to organization "W", and unlike the
					// buffer lines, the internal length is not increased.
					if (org1.equals("W") && optFORMATEXTENDED) {
						((EY13) ps).set_USAGEI_Value("D");

						String picture = ((EY13) ps).get_PICTUI_Value();
						if (picture.charAt(0) == 'S') {
							((EY13) ps).set_USAGEI_Value("1"); // signed fields get usage 1
						}
					}

					// For organization "H", each field's code is copied into its label.
					if (org1.equals("H")) {
						String corubKey = ((EY13) ps).get_CORUB_Value();
						((EY13) ps).set_LIRUBC_Value(corubKey);
					}
					// nameOfKey1 takes the first field code met while it is blank, and is not
					// changed after that.
					if (nameOfKey1.trim().length() < 1) {
						nameOfKey1 = ((EY13) ps).get_CORUB_Value();
					}
					entityLines.add(ps);

					// Each field flagged "U" overwrites nameOfKey, so the last such field wins,
					// and it emits its own key lines.
					if (((EY13) ps).get_INDIC_Value().equals("U")) {

						nameOfKey = ((EY13) ps).get_CORUB_Value();
						prepW_IKLineForComMonitor(currentEntityEbusiness, (EY13) ps, org1);
					}
				}
			}
		}
	}
}
