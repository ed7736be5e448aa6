package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.InitCblgen;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.runtime.Path;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.generate.util.NodeTagInformations;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import java.util.Collections;
import java.util.Comparator;
import java.util.Collection;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.PositioningErroneousSuspicion;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import org.eclipse.ui.PlatformUI;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbaseConstants;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.util.performance.PerformanceManager;
import org.eclipse.osgi.util.NLS;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;

@SuppressWarnings({ "unchecked", "restriction" })
public class Merge implements IMerge {
	private static final String MACRO_MERGE_TOTAL_TIME = "MACRO_MERGE_TOTAL_TIME";


	/** isFusion
	 * 
	 * true if demand of fusion / false if demand of mixage 
	 */
	public boolean isFusion; // Fusion ou Merge

	/** number of tags
	 * 
	 * total number of tags of the merged trees
	 */
	int nbTag = 0; // Compteur de tag pour récupérer depuis le texte le nbième tag. Nécessaire pour les doublons

	// Declaration des lignes C de la MSP
	// La premi?re cl? est L + code langage + M + num ligne + b + manuel ou num ligne origine
	protected TreeSet<PacScreenCsLineRankOrder.CSLineF80Order> allCSLinesF80 = null;
	
	/** node tags
	 * 
	 * insertions trees to be merged with the master tree ("master tree" - "M" - is in pacbaseNodeTree)
	 */
	private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>(); // Contient tous les tags de la MSPCustomisation
																	// Celui de la MSP séléctionnée y est car avec la
																	// version 2 les tags du header sont remis a jour
																	// et donc les tags du header sont remplacés par
																	// ceux de customisation.
																	// De plus, les tags générés par le code sur l'IG
																	// fusion sont ajoutés entièrement par rapport à
																	// cette MSPCustomisation.
	private ArrayList<String> macroNames = new ArrayList<String>();// Les doublons representent la hiérarchie
	/** the list of macros */
	private TreeMap<String, List<String>> mspParamAL = new TreeMap<String, List<String>>();

	/** pacbaseNodeTree
	 * 
	 * master tree of succession trees
	 */
	private PacbaseNodeTree nodeTreeM;

	private PacbaseNodeTag ntRef = null;

	/** all information about node tags
	 * 
	 * any node tag information (zz values, etc) when nodetags filed under * ZZ
	 * used for all nodetags filed under * ZZ
	 * relevant only when demand of mixage
	 */
	ArrayList<NodeInformations> alNodeTagInformations = new ArrayList<NodeInformations>(5); // Correspond aux infos
																							// stockees dans
																							// l'onglet details de
																							// fusion
	// Tableaux de traitement du SRA
	// Chaque ref cliente se voit associer le code SRA E= (extrait) S= (supprim?)
	ArrayList<String> alRefRToDeleteInMspForServer = new ArrayList<String>(); // Ref client a supprimer dans la MSP

	// (pour le serveur)
	ArrayList<String> alRefABPToDeleteInMspForServerBis = new ArrayList<String>(); // Permet de supprimer ces références
																					// client

	HashMap<String, Util.DetailForCEline> listCELines = null;


  /**
   * These are the parent tags of lines that end with a bare IF and have nothing after it up to
   * column 72.
   */
  private ArrayList<PacbaseNodeTag> alIfSpace = new ArrayList<PacbaseNodeTag>(); // lignes de ajouter un espace si la
																					// précedente contient un if

	private ArrayList<GenerationProblem> alMergeProblems = new ArrayList<GenerationProblem>();


	/**
	 * When null, the F50 replacement text is not added.
	 */
	private String memoLabelF50SupInDialog = null; // Pour ne pas conserver la meme ligne dans le dialog Label et le
													// suppression

	boolean isMspvirtPresent = false; // true si MSPVIRT présent

	/** manage nodetag informations
	 * 
	 * nodetag information during and after mixage
	 */
	private ManageNodeTagInfoForMerge manageNtim = null;

	private PacScreenCsLineRankOrder csLineRO = null;

    /**
     * Functions of tags whose action is "*C".
     */
    private ArrayList<String> alFunctionsStarC = new ArrayList<String>();

	// specials and replacements are parallel: the character at index i maps to the string at index
	// i.
	private char[] specials = { '<', '>', '&', '"' };
	private String[] replacements = { "&lt;", "&gt;", "&amp;", "&quot;" };

	// 20 parameter names in order $1 to $9, then $0, then $A to $J.
	public static String[] paramTable = new String[] { "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", "$A",
			"$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J" };

	// Shared by all instances and filled once by the static initializer below.
	static final ArrayList<String> generatedFunctions = new ArrayList<String>();

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	static {
		// Les fonctions genereées par Pacbase
		generatedFunctions.add("0A");
		generatedFunctions.add("01");
		generatedFunctions.add("05");
		generatedFunctions.add("10");
		generatedFunctions.add("20");
		generatedFunctions.add("22");
		generatedFunctions.add("24");
		generatedFunctions.add("26");
		generatedFunctions.add("30");
		generatedFunctions.add("33");
		generatedFunctions.add("36");
		generatedFunctions.add("39");
		generatedFunctions.add("42");
		generatedFunctions.add("45");
		generatedFunctions.add("51");
		generatedFunctions.add("70");
		generatedFunctions.add("73");
		generatedFunctions.add("76");
		generatedFunctions.add("8E");
		generatedFunctions.add("90");
	}

	/**
	 * Create a IGI (GeneratedInfo) from a macro file
	 * 
	 * @param mspName source Pros file name
	 * @param model   model of generation (default treatment -one stream- or batch
	 *                -multiple streams-)
	 * @return PacbaseNodeTree
	 */
	private PacbaseNodeTree createPacbaseNodeTreeFromMSP(String mspName, String model, String virtualMacro) {
		// An empty or blank virtualMacro reads the shared macro resource; otherwise the text is
		// parsed as "MSPVIRT" with priority "HIGH".
		if (virtualMacro == null || virtualMacro.trim().length() == 0) {
			PacMacro m = (PacMacro) PTEditorService.getSharedResource(new Path(mspName));
			String s = m.getSource();
			if (s.trim().length() != 0) {
				return InitCblgenFromCbltxt.createStringIGIFromSource(trimLeft(s), m.getName(), true, model,
						searchMergePriorityValue(m.getMergePriority()));
			}
			// A macro with blank source still yields a tree, holding only a Root tag.
			String s2 = "<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">"
					+ "<Text><tag name=\"Root\"></tag name=\"Root\"></Text>" + "</GeneratedInfo>";
			InputStream is = new ByteArrayInputStream(s2.getBytes());
			IGeneratedInfo iGenInfo = PdpMacroPacbasePlugin.newEnginefactory().readGeneratedInfo(is);
			return new PacbaseNodeTree(iGenInfo, true);
		} else {
			return InitCblgenFromCbltxt.createStringIGIFromSource(virtualMacro, "MSPVIRT", true, model, "HIGH");
		}
	}

	/**
	 * @return "HIGH" or "LOW"
	 */
	public static String searchMergePriorityValue(PacMergePriorityValues mp) {
		// Every value other than _H_LITERAL maps to "LOW"; a null argument throws.
		if (mp.equals(PacMergePriorityValues._H_LITERAL)) {
			return "HIGH";
		}
		return "LOW";
	}

	/**
	 * Create a IGI (GeneratedInfo) from a macro file
	 * 
	 * @param mspGCMPath (temp) Path of GCM file
	 * @param forMsp     true in case of macro, false in case of macro customization
	 * @param ples       PacbaseLinksEntitiesService (needed for initCblgen in batch
	 *                   model)
	 * @param model      model of generation (default treatment -one stream- or
	 *                   batch -multiple streams-)
	 * @return PacbaseNodeTree
	 */
	private PacbaseNodeTree createPacbaseNodeTreeFromGCM(String mspGCMPath, boolean forMsp,
			PacbaseLinksEntitiesService ples, String mspName, String model) {
		if (forMsp) {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(mspGCMPath));
				String s = br.readLine();
				// An empty GCM file is overwritten with an empty GeneratedInfo element so the
				// parse below receives a document.
				if (s == null) {
					// creates an empty igi
					OutputStreamWriter osr = null;
					try {
						osr = new OutputStreamWriter(new FileOutputStream(mspGCMPath));
						osr.write(
								"<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\"></GeneratedInfo>");
					} finally {
						try {
							if (osr != null) {
								osr.close();
							}
						} catch (IOException e) {
						}
					}
				}
			} catch (FileNotFoundException e) {
				// A missing file gives null instead of a tree.
				return null;
			} catch (IOException e) {
				com.ibm.pdp.util.Util.rethrow(e);
			} finally {
				try {
					if (br != null) {
						br.close();
					}
				} catch (IOException e) {
				}
			}
		}
		InputStream is = null;
		try {
			// createIGI is used only for a macro with a links service; otherwise the file is read
			// as is.
			if (forMsp && ples != null) {
				is = InitCblgen.createIGI(mspGCMPath, isBatchModel(model), "/");
			} else {
				is = new FileInputStream(mspGCMPath);
			}
			IGeneratedInfo iGenInfo = null;
			try {
				iGenInfo = PdpMacroPacbasePlugin.newEnginefactory().readGeneratedInfo(is);
			} catch (Exception e) {
				// A parse failure is rethrown with the path, file size and full content to help
				// diagnosis.
				StringBuilder sb = new StringBuilder();
				sb.append(mspGCMPath).append("\n");
				File f = new File(mspGCMPath);
				if (f.exists()) {
					sb.append("\tFile size : ").append(f.length()).append("\n");
					sb.append(e.getMessage()).append("\n");
					sb.append("\tFile content : \n###\n").append(PdpTool.readFileContents(mspGCMPath)).append("\n###\n");
				} else {
					sb.append("\tNo file !!!");
				}
				throw new RuntimeException(sb.toString(), e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
			return new PacbaseNodeTree(iGenInfo, true);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * Return true if the model is batch or null
	 * 
	 * @param model model of generation
	 * @return boolean
	 */
	public static boolean isBatchModel(String model) {
		// A null model is treated as batch.
		return "batch".equals(model) || model == null;
	}

	/**
	 * Return the list of parameters of the Msp tag
	 * 
	 * @param nTag
	 * @return paramTable
	 */
	private List<String> initParams(NodeTag nTag) {
		List<String> list = new ArrayList<String>();
		for (Iterator<String> iter = mspParamAL.keySet().iterator(); iter.hasNext();) {
			String keyStr = iter.next();
			// The key is matched on the text after its last "/" minus its final two characters,
			// upper-cased on both sides; for example "lib/XYZ01" is compared as "XYZ".
			String keyStrLowerCase = keyStr.substring(keyStr.lastIndexOf("/") + 1, keyStr.length() - 2).toUpperCase();
			if (nTag.getProperty("msp").toUpperCase().equals(keyStrLowerCase)) {
				// The list is the one held in mspParamAL, so the edits below change it in place;
				// with no matching key an empty list is returned.
				list = mspParamAL.get(keyStr);
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						String s = list.get(i);
						if (s.trim().length() >= 2) {
							String s2 = s.trim().substring(0, 2);
							// A leading two-character code "E=", "D=" or "S=" is stripped so only
							// the parameter value remains.
							if (s2.equals("E=") || s2.equals("D=") || s2.equals("S=")) {
								list.set(i, s.substring(2));
							}
						}
					}
					// A list of at most 10 values is filled with empty values up to $0, as a call's
					// unset parameters are, then gets the parameter names for indexes 10 to 19.
					if (list.size() < 11) {
						while (list.size() < 10) {
							list.add("");
						}
						for (int i = 10; i < 20; i++) {
							list.add(findPositionInParamTable(paramNameFromIndex(i)), paramNameFromIndex(i));
						}
					}
				}
				// Each entry is consumed once; the first matching key wins and is removed.
				mspParamAL.remove(keyStr);
				break;
			}
		}
		return list;
	}

	/**
	 * Renames alphaLines for the first step
	 * 
	 * @param pntMsp
	 */
	private void alphaLinesTreatment(PacbaseNodeTree pntMsp) {
		HashMap<PacbaseNodeTag, String> alphaLinesForRename = new HashMap<PacbaseNodeTag, String>();
		Iterator it = pntMsp.getRootTag().getChildren().iterator();
		alphaLinesFirstTreatment(it, alphaLinesForRename, null);
		alphaLinesSecondTreatment(alphaLinesForRename);

		it = alphaLinesForRename.keySet().iterator();
		while (it.hasNext()) {
			PacbaseNodeTag oldPnt = (PacbaseNodeTag) it.next();
			PacbaseNodeTag newPnt = (PacbaseNodeTag) oldPnt.clone();
			String s = alphaLinesForRename.get(oldPnt);
			// pour les lignes alpha isolees la valeur de s fourni un millieme (999)
			// afin de pouvoir considerer ces lignes alpha comme des lignes classiques
			if (s.length() == 12 && s.substring(9).equals("999")) {
				Properties properties = newPnt.getProperties();
				properties.setProperty("sort", s);
				StringBuilder sb = new StringBuilder(80);
				// The clone's first 13 columns are blanked so the copied text keeps its column
				// positions.
				for (int i = 0; i < 13; i++) {
					sb.append(" ");
				}
				sb.append(oldPnt.getNodeText().toString().substring(13));
				newPnt.getNodeText().setModifyContent(sb.toString());
				// The name drops the characters at positions 0 and 3 of the sort; "ABCDEFGHI999"
				// gives "FBCEFGHI999".
				newPnt.setName("F" + s.substring(1, 3) + s.substring(4));
				pntMsp.updateNode(oldPnt.getParentNode(), newPnt, false);
				// The info map is keyed by sort, so its entry is moved to the clone's new sort to
				// stay reachable.
				if (isMspvirtPresent) {
					NodeTagInfoForMerge ntim = getManageNtim().getHmNtim()
							.get(oldPnt.getSort());
					if (ntim != null) {
						ntim.setNode(newPnt);
						ntim.setTagName(newPnt.getName());
						sb = new StringBuilder(80);
						for (int i = 0; i < 13; i++) {
							sb.append(" ");
						}
						sb.append(ntim.getText().substring(13));
						ntim.setText(sb.toString());
					}
					getManageNtim().getHmNtim().remove(oldPnt.getSort());
					getManageNtim().getHmNtim().put(newPnt.getSort(), ntim);
				}
				// on ne garde alors que les 13 premiers caracteres de la ligne alpha
				sb = new StringBuilder();
				sb.append(oldPnt.getNodeText().toString().substring(0, 13));
				// The original is padded with spaces back to its former length.
				for (int i = sb.toString().length(); i < oldPnt.getNodeText().toString().length(); i++) {
					sb.append(" ");
				}
				oldPnt.getNodeText().setModifyContent(sb.toString());
			} else {
				// s property for Sort
				Properties properties = newPnt.getProperties();
				// Other alpha lines are moved: the clone with its new sort replaces the original,
				// which is removed.
				properties.setProperty("sort", s);
				pntMsp.updateNode(oldPnt.getParentNode(), newPnt, false);
				pntMsp.removeNodeTagAndHisChildrenInEdition(oldPnt);
			}
		}
	}

	/**
	 * Renames orphan lines
	 * 
	 * @param pntMsp
	 */
	private void orphanLinesTreatment(PacbaseNodeTree pntMsp) {
		// Premier traitement
		HashMap<PacbaseNodeTag, String> orphanLineForRename = new HashMap<PacbaseNodeTag, String>();
		Iterator it = pntMsp.getRootTag().getChildren().iterator();
		// Each pass rebuilds its map from a fresh walk of the tree, because the previous pass has
		// already renamed nodes.
		orphanLinesTreatmentZero(it, orphanLineForRename, null);

		it = orphanLineForRename.keySet().iterator();
		while (it.hasNext()) {
			PacbaseNodeTag oldPnt = (PacbaseNodeTag) it.next();
			PacbaseNodeTag newPnt = (PacbaseNodeTag) oldPnt.clone();
			String s = orphanLineForRename.get(oldPnt);
			newPnt.setName("F" + s.substring(1, 3) + s.substring(4));
			// A line is renamed only when no node already uses the target sort, so two nodes never
			// share one.
			if (pntMsp.getNewTreeTags().get(s) == null) {
				Properties properties = newPnt.getProperties();
				properties.setProperty("sort", s);
				pntMsp.updateNode(oldPnt.getParentNode(), newPnt, false);
				pntMsp.removeNodeTagAndHisChildrenInEdition(oldPnt);
			}
		}
		orphanLineForRename = new HashMap<PacbaseNodeTag, String>();
		it = pntMsp.getRootTag().getChildren().iterator();
		orphanLinesFirstTreatment(it, orphanLineForRename, null, false);
		// Second Traitement
		it = pntMsp.getRootTag().getChildren().iterator();
		orphanLinesSecondTreatment(it, orphanLineForRename, null, new ArrayList<PacbaseNodeTag>());
		it = orphanLineForRename.keySet().iterator();
		while (it.hasNext()) {
			PacbaseNodeTag oldPnt = (PacbaseNodeTag) it.next();
			PacbaseNodeTag newPnt = (PacbaseNodeTag) oldPnt.clone();
			String s = orphanLineForRename.get(oldPnt);
			newPnt.setName("F" + s.substring(1, 3) + s.substring(4));
			if (pntMsp.getNewTreeTags().get(s) == null) {
				Properties properties = newPnt.getProperties();
				properties.setProperty("sort", s);
				pntMsp.updateNode(oldPnt.getParentNode(), newPnt, false);
				pntMsp.removeNodeTagAndHisChildrenInEdition(oldPnt);
			}
		}
		// Troisieme Traitement
		orphanLineForRename = new HashMap<PacbaseNodeTag, String>();
		it = pntMsp.getRootTag().getChildren().iterator();
		orphanLinesThirdTreatment(it, orphanLineForRename, new ArrayList<PacbaseNodeTag>());
		it = orphanLineForRename.keySet().iterator();
		while (it.hasNext()) {
			PacbaseNodeTag oldPnt = (PacbaseNodeTag) it.next();
			PacbaseNodeTag newPnt = (PacbaseNodeTag) oldPnt.clone();
			String s = orphanLineForRename.get(oldPnt);
			newPnt.setName("F" + s.substring(1, 3) + s.substring(4));
			if (pntMsp.getNewTreeTags().get(s) == null) {
				Properties properties = newPnt.getProperties();
				properties.setProperty("sort", s);
				pntMsp.updateNode(oldPnt.getParentNode(), newPnt, false);
				pntMsp.removeNodeTagAndHisChildrenInEdition(oldPnt);
			}
		}
	}

	/**
	 * First step for alpha lines treatment
	 * 
	 * @param it
	 * @param alphaLinesForRename
	 * @param memoNbLine
	 */
	private void alphaLinesFirstTreatment(Iterator it, HashMap<PacbaseNodeTag, String> alphaLinesForRename,
			String memoNbLine) {
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnTag = (PacbaseNodeTag) node;
				// For group of 3C
				if ((pnTag.isNxxOrNxxyyTag())) {
					if ("artificialCreate".equals(pnTag.getMSPName())) {
						memoNbLine = null;
					} else {
						memoNbLine = pnTag.getSort().substring(8);
					}
				}

				// The new sort inserts the remembered number after the first 6 characters of the
				// alpha line's own sort.
				if (pnTag.isAlphaLineProcedure() && memoNbLine != null) {
					StringBuilder sb = new StringBuilder();
					sb.append(pnTag.getSort().substring(0, 6));
					sb.append(memoNbLine);
					sb.append(pnTag.getSort().substring(6));
					alphaLinesForRename.put(pnTag, sb.toString());
				}
				// The remembered number goes down into the children, but changes made there do not
				// come back to the following siblings.
				alphaLinesFirstTreatment(pnTag.getChildren().iterator(), alphaLinesForRename, memoNbLine);
			}
		}
	}

	/**
	 * Second step for alpha lines treatment
	 * 
	 * @param alphaLinesForRename
	 */
	private void alphaLinesSecondTreatment(HashMap<PacbaseNodeTag, String> alphaLinesForRename) {
		ArrayList<PacbaseNodeTag> alParents = new ArrayList<PacbaseNodeTag>();
		ArrayList<PacbaseNodeTag> alChildrens = new ArrayList<PacbaseNodeTag>();

		Iterator it = alphaLinesForRename.keySet().iterator();
		while (it.hasNext()) {
			PacbaseNodeTag pnt = (PacbaseNodeTag) it.next();
			PacbaseNodeTag parentNt = (PacbaseNodeTag) pnt.getParentNode();
			// Each parent is looked at once, for its first child whose sort equals the first 9
			// characters of a new sort.
			if (alParents.indexOf(parentNt) == -1) {
				for (int i = 0; i < parentNt.getChildren().size(); i++) {
					Node node = parentNt.getChildren().get(i);
					if (node instanceof PacbaseNodeTag) {
						PacbaseNodeTag childNt = (PacbaseNodeTag) node;
						if (childNt.getSort().equals(alphaLinesForRename.get(pnt).substring(0, 9))) {
							// Only lines whose trimmed text is longer than 6 characters are added.
							// The parent is marked as done even when its line is skipped.
							if (childNt.getNodeText().getContent().trim().length() > 6) {
								// Keep not empty lines
								alChildrens.add(childNt);
							}
							alParents.add(parentNt);
							break;
						}
					}
				}
			}
		}
		it = alChildrens.iterator();
		while (it.hasNext()) {
			PacbaseNodeTag childNt = (PacbaseNodeTag) it.next();
			// Appending "999" makes the 12-character value that selects the split branch in
			// alphaLinesTreatment.
			alphaLinesForRename.put(childNt, childNt.getSort() + "999");
		}
	}

	/**
	 * @param it
	 * @param orphanLineForRename
	 * @param memo3c
	 */
	private void orphanLinesTreatmentZero(Iterator it, HashMap<PacbaseNodeTag, String> orphanLineForRename,
			PacbaseNodeTag memo3c) {
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnTag = (PacbaseNodeTag) node;
				if (pnTag.isLineProcedure()) {
					// The remembered non-special line counts only within the same first 6
					// characters of the sort; a new prefix clears it.
					if (memo3c != null && !pnTag.getSort().substring(0, 6).equals(memo3c.getSort().substring(0, 6))) {
						memo3c = null;
					}
					if (pnTag.isSpecialLineProcedure()) {
						if (pnTag.getNodeText().getContent().indexOf("!SUP") == -1) {
							// lines containing !SUP are left as they are
							String firstPartLineNumber = pnTag.getSort().substring(6, 9);
							String secondPartLineNumber = pnTag.getSort().substring(9);
							// When the two halves of the line number differ and no plain line
							// precedes in this prefix, the second half is used twice;
							// "ABCDEF010020" becomes "ABCDEF020020".
							if (!firstPartLineNumber.trim().equals(secondPartLineNumber.trim()) && memo3c == null) {
								StringBuilder sb = new StringBuilder(13);
								sb.append(pnTag.getSort().substring(0, 6));
								sb.append(secondPartLineNumber);
								sb.append(secondPartLineNumber);
								orphanLineForRename.put(pnTag, sb.toString());
							}
						}
					} else {
						// A plain line procedure becomes the reference for the special lines that
						// follow it.
						memo3c = pnTag;
					}
				}
				if (pnTag.hasChildrenNodeTag()) {
					orphanLinesTreatmentZero(pnTag.getChildren().iterator(), orphanLineForRename, memo3c);
				}
			}
		}
	}

	/**
	 * OrphanLinesFirstTreatment: line procedures without "special" name that
	 * follow a special name line procedure are recorded for renaming with the
	 * sort of that special name.
	 * 
	 * @param children : the children of NodeTagTree
	 * @param orphanLineForRename : HashMap with orphan procedures lines which can be renamed
	 * @param memo3c : the last special name line procedure
	 * @param changeNecessary : boolean which indicate if the renaming is necessary
	 */
	private void orphanLinesFirstTreatment(Iterator children, HashMap<PacbaseNodeTag, String> orphanLineForRename, PacbaseNodeTag memo3c, boolean changeNecessary) {
		// Sorts are read as a 6-character group (0-5), then a number at 6-8, then the rest from 9.
		// Two lines belong together only when their groups match.
		PacbaseNodeTag pnTag = null;
		PacbaseNodeTag memo6c = null;
		StringBuilder text = null;
		ArrayList<PacbaseNodeTag> alMemo6c = new ArrayList<PacbaseNodeTag>();
		StringBuilder sb = null;

		while (children.hasNext()) {
			Node node = (Node) children.next();
			if (node instanceof NodeTag) {
				pnTag = (PacbaseNodeTag) node;
				if (pnTag.isLineProcedure()) {
					// A line from another 6-character group ends the current special-name context.
					if (memo3c != null && !pnTag.getSort().substring(0, 6).equals(memo3c.getSort().substring(0, 6))) {
						memo3c = null;
					}
					if (!pnTag.isSpecialLineProcedure()) {
						text = new StringBuilder();
						text.append(pnTag.getAllNodeTexts().toString().substring(6).trim());
						// Pads to at least 5 characters so the prefix tests below can take
						// substring(0, 5) on short lines.
						for (int i = text.length(); i < 5; i++) {
							text.append(" ");
						}
						// these lines close the pending group of orphan lines
						if (text.substring(0, 3).equals("IF ")
								|| text.substring(0, 4).equals("ELSE") || text.substring(0, 4).equals("WHEN")
								 || text.substring(0, 4).equals("*!DC") 
								 || text.substring(0, 4).equals("*!DI") || text.substring(0, 5).equals("*!DVD") || text.substring(0, 5).equals("*!DVF")
								 || text.substring(0, 4).equals("MOVE")
								|| (text.substring(0, 2).equals("*N") && text.charAt(16) == '*' && text.indexOf("*.") != -1 )// if line is a comment. Not erase
								|| text.toString().trim().length() <= 1
						) {
							// Flushes the queued special lines, renaming them after the current
							// anchor, then starts an empty queue.
							if (changeNecessary) {
								for (int i = 0; i < alMemo6c.size(); i++) {
									memo6c = alMemo6c.get(i);
									sb = new StringBuilder(13);
									// The rename key is memo3c's full sort followed by the pending
									// line's sort from index 9. For example, "ABCDEF100" and
									// "ABCDEF200300" give "ABCDEF100300". The key is stored only
									// when its first 6 characters match the pending line's group.
									sb.append(memo3c.getSort());
									sb.append(memo6c.getSort().substring(9));
									if (memo6c.getSort().substring(0,6).equals(sb.toString().substring(0,6))) {
										orphanLineForRename.put(memo6c, sb.toString());
									}
								}
								changeNecessary = false;
							}
							alMemo6c = new ArrayList<PacbaseNodeTag>();
						} else {
							// Any other ordinary line, once an anchor exists, becomes the new
							// anchor and arms the flush.
							if (memo3c != null) {
								memo3c = pnTag;
								changeNecessary = true;
							}
						}
						// Non-MSPVIRT ordinary lines always become the anchor. MSPVIRT lines only
						// do so through the branch above.
						if (!pnTag.getMSPName().equals("MSPVIRT")) {
							memo3c = pnTag;
						}
					} else {
						if (changeNecessary) {
							for (int i = 0; i < alMemo6c.size(); i++) {
								memo6c = alMemo6c.get(i);
								sb = new StringBuilder(13);
								sb.append(memo3c.getSort());
								sb.append(memo6c.getSort().substring(9));
								if (memo6c.getSort().substring(0,6).equals(sb.toString().substring(0,6))) {
									orphanLineForRename.put(memo6c, sb.toString());
								}
							}
							changeNecessary = false;
						}
						// Lines with alphabetic numbers or carrying !SUP are never queued, and
						// nothing is queued before a first anchor exists.
						if (!pnTag.isAlphaLineProcedure() && pnTag.getNodeText().getContent().indexOf("!SUP")==-1) {
							if( memo3c!=null) {
								alMemo6c.add(pnTag);
							}
						}
					}
				}
				if (pnTag.hasChildrenNodeTag()) {
					// memo3c and changeNecessary are passed by value, so an anchor set inside the
					// subtree does not reach this level. The pending list is not shared with the
					// subtree either.
					orphanLinesFirstTreatment(pnTag.getChildren().iterator(), orphanLineForRename, memo3c, changeNecessary);
				}
			}
			// Flushes after every child, so an armed queue is resolved before the next sibling is
			// read.
			if (changeNecessary) {
				for (int i = 0; i < alMemo6c.size(); i++) {
					memo6c = alMemo6c.get(i);
					sb = new StringBuilder(13);
					sb.append(memo3c.getSort());
					sb.append(memo6c.getSort().substring(9));
					if (memo6c.getSort().substring(0, 6).equals(sb.toString().substring(0, 6))) {
						orphanLineForRename.put(memo6c, sb.toString());
					}
				}
				changeNecessary = false;
			}
		}
	}

	/**
	 * orphanLinesSecondTreatment
	 * 
	 * @param children the children of NodeTagTree
	 * @param orphanLineForRename : HashMap with orphan procedures lines which can be renamed
	 * @param memo3c : the last special name line procedure
	 * @param memoIf : the list of "IF" line procedures met so far
	 */
	@SuppressWarnings("deprecation")
	private void orphanLinesSecondTreatment(Iterator children, HashMap<PacbaseNodeTag, String> orphanLineForRename, PacbaseNodeTag memo3c,
			ArrayList<PacbaseNodeTag> memoIf) {
		PacbaseNodeTag pnTag;
		StringBuilder sb;

		while (children.hasNext()) {
			Node node = (Node) children.next();
			if (node instanceof NodeTag) {
				pnTag = (PacbaseNodeTag) node;
				if (pnTag.isLineProcedure()) {
					if (pnTag.isSpecialLineProcedure() && !pnTag.isAlphaLineProcedure() && memoIf.size() > 0) {
						String beginNl = pnTag.getSort().substring(6, 9);
						String endNl = pnTag.getSort().substring(9);
						for (int i = 0; i < memoIf.size(); i++) {
							PacbaseNodeTag pntIf = memoIf.get(i);
							if (pntIf.getSort().substring(0, 6).equals(pnTag.getSort().substring(0, 6))) {
								String sIf = pntIf.getSort().substring(6);
								boolean isBlock = false;
								if (i > 0) {
									PacbaseNodeTag pntBeforeIf = memoIf.get(i - 1);
									if (pntBeforeIf.isSpecialLineProcedure()) {
										isBlock = true;
								    }
								}
								// Keeps only IF lines whose number lies strictly between endNl and
								// beginNl, with beginNl the greater, in EBCDIC order (letters sort
								// before digits).
								if (EBCDICCompare.stringCompare(beginNl, sIf) > 0 && EBCDICCompare.stringCompare(sIf, endNl) > 0) {
									sb = new StringBuilder(13);
									sb.append(pnTag.getSort().substring(0, 6));
									// When the IF listed just before this one is itself special,
									// the key repeats endNl. For example, group "ABCDEF" and endNl
									// "300" give "ABCDEF300300".
									if (isBlock) {
										sb.append(pnTag.getSort().substring(9));
										sb.append(pnTag.getSort().substring(9));
									} else {
								        // Otherwise the middle part is whichever of endNl and the
								        // number of the line before the IF sorts higher in EBCDIC
								        // order.
								        PacbaseNodeTag previous  = (PacbaseNodeTag) pntIf.getPreviousSiblingWithoutSNT();
								        String previousSort3c = null;
								        if (previous.isSpecialLineProcedure()) 
								        	previousSort3c  = previous.getSort().substring(6, 9);
								        else
								        	previousSort3c  = previous.getSort().substring(6);
								        if (EBCDICCompare.stringCompare(previousSort3c, pnTag.getSort().substring(9)) > 0) {
								            sb.append(previousSort3c);
											} else {
												sb.append(pnTag.getSort().substring(9));
											}
										sb.append(pnTag.getSort().substring(9));
										}
									orphanLineForRename.put(pnTag, sb.toString());
									// Only the first matching IF decides the key for this line.
									break;
								}
							}
						}
					} 
					
					String text = pnTag.getFirstNodeText().toString();
					// The IF test starts after column 7. Texts of 7 characters or fewer never
					// count.
					if (text.length() > 7 && text.substring(7).trim().startsWith("IF ")) {						
						memoIf.add(pnTag);
					}
				}
				// Each child level starts with an empty IF list, so IFs pair only with special
				// lines among their own siblings.
				orphanLinesSecondTreatment(pnTag.getChildren().iterator(), orphanLineForRename, memo3c, new ArrayList<PacbaseNodeTag>());
			}
		}
	}

	/**
	 * It's for the line procedure which is just before that PB supply the sort
	 * of special name.
	 * 
	 * @param children the children of NodeTagTree
	 * @param orphanLineForRename : HashMap with orphan procedures lines which can be renamed
	 * @param memoPnt : the list of special procedure line names
	 */
	@SuppressWarnings("deprecation")
	private void orphanLinesThirdTreatment(Iterator children, HashMap<PacbaseNodeTag, String> orphanLineForRename, ArrayList<PacbaseNodeTag> memoPnt) {
		PacbaseNodeTag pnTag;
		StringBuilder sb;
		String beginNl;
		String endNl;

		while (children.hasNext()) {
			Node node = (Node) children.next();
			if (node instanceof NodeTag) {
				pnTag = (PacbaseNodeTag) node;
				if (pnTag.isLineProcedure() &&
					pnTag.isSpecialLineProcedure() &&
					!pnTag.isAlphaLineProcedure()) {					
					// The list only ever holds one 6-character group, and a new group restarts it.
					if (memoPnt.size() > 0 &&
						!pnTag.getSort().substring(0, 6).equals(memoPnt.get(0).getSort().substring(0, 6))) {
						memoPnt = new ArrayList<PacbaseNodeTag>();
					}
					beginNl = pnTag.getSort().substring(6, 9);
					endNl = pnTag.getSort().substring(9);
					// Lines whose two numbers are equal are collected. A line with a real range
					// renames every collected line strictly inside that range.
					if (!beginNl.equals(endNl)) {
						String s = null;
						for (int i = 0; i < memoPnt.size(); i++) {
							s = memoPnt.get(i).getSort().substring(6, 9);
							if (EBCDICCompare.stringCompare(beginNl, s) > 0 && EBCDICCompare.stringCompare(s, endNl) > 0) {
								sb = new StringBuilder(13);
								// For example, group "ABCDEF", beginNl "300" and collected sort
								// "ABCDEF200200" give "ABCDEF300200".
								sb.append(pnTag.getSort().substring(0, 6));
								sb.append(beginNl);
								sb.append(memoPnt.get(i).getSort().substring(9));
								orphanLineForRename.put(memoPnt.get(i), sb.toString());
							}
						}
					} else {
						memoPnt.add(pnTag);
					}
				}
				// Each child level starts with an empty list.
				orphanLinesThirdTreatment(pnTag.getChildren().iterator(), orphanLineForRename, new ArrayList<PacbaseNodeTag>());
			}
		}
	}

	/**
	 * In case msps 
	 * If the special case of a IF in a virtual exists, we modify the tag -FN.
	 * 
	 * @param nodeTagsWithIfSpecialMspVirt list of NodeTags with IF override
	 */
	private void modifyTagForIfSpecialMspVirt(ArrayList<NodeTag> nodeTagsWithIfSpecialMspVirt) {
		// The first significant line after a body's first child decides the outcome. If that line
		// continues the condition (AND, OR, or one needing NEXT SENTENCE), nothing is appended.
		for (int i = 0; i < nodeTagsWithIfSpecialMspVirt.size(); i++) {
			NodeTag nt = nodeTagsWithIfSpecialMspVirt.get(i);
			boolean bfound1 = false;
			boolean bfound2 = false;
			for (int j = 0; j < nt.getChildren().size(); j++) {
				Node firstNode = nt.getChildren().get(j);
				if (firstNode instanceof NodeTag) {
					NodeTag firstNodeTag = (NodeTag) firstNode;
					int ind = firstNodeTag.getName().indexOf("-BODY");
					if (ind != -1) {
						bfound2 = true;
						for (int k = 1; k < firstNodeTag.getChildren()
								.size(); k++) {
							if (!bfound1) {
								Node secondNode = firstNodeTag.getChildren().get(k);
								if (secondNode instanceof NodeTag) {
									NodeTag secondNodeTag = (NodeTag) secondNode;
									if (secondNodeTag.getName().indexOf("-BODY") == -1 && secondNodeTag.getName().indexOf("-FN") == -1) {
										String s = "";
										// Reads columns 7 to 72 (indexes 6-71), leaving out the
										// identification area from column 73, as in fixed-format
										// COBOL.
										if (secondNodeTag.getFirstNodeText().getContent().length() > 6) {
											if (secondNodeTag.getFirstNodeText().getContent().length()>72)
												s = secondNodeTag.getFirstNodeText().getContent().substring(6,72).trim();
											else
												s = secondNodeTag.getFirstNodeText().getContent().substring(6).trim();
										}
										// isCOA marks a line with blank column 7 and text starting
										// in column 8 (area A). Such a line never counts as the
										// first significant line.
										boolean isCOA = s.length() > 0 &&
											   secondNodeTag.getFirstNodeText().getContent().charAt(6) == ' ' &&
											   secondNodeTag.getFirstNodeText().getContent().charAt(7) != ' ';  
										
										boolean isSCol7=s.length() > 0 && secondNodeTag.getFirstNodeText().getContent().charAt(6) != ' ';
										
										if (s.trim().length() > 0 && !isCOA) {	
											if (s.startsWith("AND ") || s.startsWith("OR ") ||
												InitCblgenFromCbltxt.NextSentenceNecessary(s, isSCol7)) {
												bfound2 = false;
											}
											// Only the first significant line is examined.
											bfound1 = true;
										}
									}									
								}
							}
						}
					}
				}
			}
			if (nt.getChildren().size() != 0 && bfound2) {
				PacbaseNodeTag pnTag = (PacbaseNodeTag) nt;
				// The merge-info key is the 6-character group followed by the number of the first
				// Nxx line, else of the body's first detail, else "000".
				StringBuilder sb = new StringBuilder(9);
				sb.append(pnTag.getSort().substring(0, 6));
				String numberLine = null;
				for (int j = 0; j < pnTag.getChildren().size(); j++) {
					Node node = pnTag.getChildren().get(j);
					if (node instanceof PacbaseNodeTag) {
						PacbaseNodeTag pntChildren = (PacbaseNodeTag) node;
						if (pntChildren.isNxxOrNxxyyTag()) {
							numberLine = pntChildren.getSort().substring(8);
							break;
						} else if (pntChildren.isBodyTag()) {
							PacbaseNodeTag firstDetail = (PacbaseNodeTag) pntChildren.getFirstNodeTag();
							if (firstDetail != null) {
								numberLine = firstDetail.getSort().substring(6);
								break;
							} 
						} 
					}
				}
				if (numberLine != null) {
	  	  			sb.append(numberLine);
		  	  	} else {
		  	  		sb.append("000");
		  	  	}
				NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(sb.toString());
				String text = ntim.getText();
				StringBuilder sbnt = new StringBuilder();
				sbnt.append(text);
				sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
				sbnt.append(nt.getName());
				sbnt.append("-FN.");
				sbnt.append("\r\n");
				ntim.setText(sbnt.toString());
			}
		}
	}

	/**
	 * Add "NEXT SENTENCE ELSE GO TO xxxx-FN." and mark the parent tag with the
	 * "nS" property.
	 * 
	 * @param pntMsp msp cobol source
	 * @param nodeTagsWithIf list of NodeTags with IF override
	 */
	private void modifyTagForIf(PacbaseNodeTree pntMsp, ArrayList<NodeTag> nodeTagsWithIf) {
		for (int i = 0; i < nodeTagsWithIf.size(); i++) {
			NodeTag nt = nodeTagsWithIf.get(i);
			NodeText nodeText = null;
			boolean bfound1 = false;
			boolean bnextSentence = false;
			int indiceEndOfRead = 0;
			boolean ifIsOverride=false;
			for (int j = 0; j < nt.getChildren().size(); j++) {
				Node firstNode = nt.getChildren().get(j);
				if (firstNode instanceof NodeTag) {
					NodeTag firstNodeTag = (NodeTag) firstNode;
					int ind = firstNodeTag.getName().indexOf("-BODY");
					if (ind != -1) {
						nodeText = firstNodeTag.getFirstNodeText();

						// Once set, ifIsOverride stays set for the remaining children of this tag,
						// and the tag is then left untouched.
						if( nodeText.getContent().indexOf(" IF ")==-1 ) {
							ifIsOverride=true;							
						}						
						
						// A virtual-condition IF in MSPVIRT counts as overridden, with two
						// exceptions: the body holds only that one child, or the merge info of its
						// first nested tag is an NTI entry from another MSP.
						if( nt.getMSPName().equals("MSPVIRT") && nodeText.getContent().indexOf("IF    CONDITION = VIRTUAL")!=-1) {
							ifIsOverride=true;
							PacbaseNodeTag pnt =(PacbaseNodeTag)firstNodeTag.getFirstNodeTag();
							NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(pnt.getSort());
							if ((firstNodeTag.getChildren().size() == 1)) {
								ifIsOverride = false;
							}
							if ((firstNodeTag.getChildren().size()>1) && ntim!=null 
								&& ntim.isNti() 
								&& !ntim.getProperty("msp").equals("MSPVIRT")) {
								ifIsOverride = false;
							}
						}
						if(!ifIsOverride){
							for (int k = 1; k < firstNodeTag.getChildren().size(); k++) {
								if (!bfound1) {
									Node secondNode = firstNodeTag.getChildren().get(k);
									if (secondNode instanceof NodeTag) {
										NodeTag secondNodeTag = (NodeTag) secondNode;
										String nameSNT = secondNodeTag.getName();
										if (nameSNT.indexOf("-BODY") == -1 && nameSNT.indexOf("-FN") == -1) {
											String s = "";
											if (secondNodeTag.getFirstNodeText().getContent().length() > 6) {
												if (secondNodeTag.getFirstNodeText().getContent().length()>72)
													s = secondNodeTag.getFirstNodeText().getContent().substring(6,72).trim();
												else
													s = secondNodeTag.getFirstNodeText().getContent().substring(6).trim();
											}
											
											boolean isCOA = s.length() > 0 &&
													   secondNodeTag.getFirstNodeText().getContent().charAt(6) == ' ' &&
													   secondNodeTag.getFirstNodeText().getContent().charAt(7) != ' ' ; 
											
											boolean isSCol7 =  s.length() > 0 && secondNodeTag.getFirstNodeText().getContent().charAt(6) != ' ';
										
											if (s.trim().length() > 0 && !isCOA) {												
												String[] sText = PdpTool.splitTextIntoArrayLines(s);
												if (s.startsWith("AND ") || s.startsWith("OR ") || InitCblgenFromCbltxt.NextSentenceNecessary(s, isSCol7)) {
													nodeText = secondNodeTag.getFirstNodeText();
													bnextSentence = true;
													// When the continuing text spans several lines,
													// indiceEndOfRead becomes the first line that no
													// longer continues the condition.
													if (sText.length > 1) {
														for (int l = 0; l < sText.length; l++) {
															String s1 = sText[l];
															boolean isS1Col7= s1.length() > 6 && s1.charAt(6) != ' ';
															if (!bfound1 && !(s1.startsWith("AND ") || s1.startsWith("OR ") || InitCblgenFromCbltxt.NextSentenceNecessary(s1,isS1Col7))) {
																bfound1 = true;
																indiceEndOfRead = l;
															}
														}
													}
												} else {
													bfound1 = true;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if (nt.getChildren().size() != 0 && nodeText != null && !ifIsOverride) {
				StringBuilder sbnt = new StringBuilder();
				// For example, with indiceEndOfRead 2, lines 0 and 1 are kept, then the NEXT
				// SENTENCE line, then lines 2 onward. With 0 the line is appended after all the
				// text.
				if (bnextSentence && indiceEndOfRead != 0) {
					String[] ls = PdpTool.splitTextIntoArrayLines(nodeText.getContent());
					for (int l = 0; l < indiceEndOfRead; l++) {
						sbnt.append(ls[l]);
						sbnt.append("\r\n");
					}
					sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
					sbnt.append(nt.getName());
					sbnt.append("-FN.");
					for (int l = indiceEndOfRead; l < ls.length; l++) {
						if (l == indiceEndOfRead) {
							sbnt.append("\r\n");
						}
						sbnt.append(ls[l]);
						sbnt.append("\r\n");
					}
				} else {
					sbnt.append(nodeText.getContent());
					sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
					sbnt.append(nt.getName());
					sbnt.append("-FN.");
					sbnt.append("\r\n");
				}
				nodeText.setModifyContent(sbnt.toString());
				NodeTag parent = nodeText.getParentNode();
				Properties properties = parent.getProperties(); 
				// Marks the parent so that later steps can see NEXT SENTENCE was inserted.
				properties.setProperty("nS", "true");
			      if(isMspvirtPresent) {	   
					PacbaseNodeTag pntParent=(PacbaseNodeTag)nodeText.getParentNode();
					NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(pntParent.getSort());				
					if (ntim != null && ntim.getText().indexOf("IF ")!=-1) {
						if(!ntim.getProperty("msp").equals("MSPVIRT") ) {
							String[] texts = PdpTool.splitTextIntoArrayLines(ntim.getText());
							sbnt = new StringBuilder();
							for( int j=0 ; j<texts.length;j++) {
								sbnt.append(texts[j]);
								sbnt.append("\r\n");
								// A NEXT SENTENCE line follows every line containing "IF", unless
								// the line before it contains "-B.".
								if( texts[j].indexOf("IF")!=-1 && (j==0||texts[j-1].indexOf("-B.")==-1)) {
									sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
									sbnt.append(nt.getName());
									sbnt.append("-FN.");
									sbnt.append("\r\n");
								}
							}						
							ntim.setText(sbnt.toString());
						}
					}
			      }
			}
		}
	}

	/**
	 * IsSUP() : call or perform to sub modules who were rejected (begin with comments *!SUP)
	 * @param nt NodeTag
	 * @param model drive or dialog
	 * @return boolean: true if isSUP, else false   */
	public static boolean isSUP (NodeTag nt, String model){
		
		// For "dialog", only the first detail line under the bodies counts, plus lines whose sort
		// contains its sort. The break leaves only the inner loop, but the result stays true.
		boolean isSUP = false;
		String memoFirstSortForDialog =null;	   	  		   	  		 
		for (int j = 0; j < nt.getChildren().size(); j++) {
			Node node = nt.getChildren().get(j);
			if (node instanceof NodeTag) {
	  	  		NodeTag nTag = (NodeTag) node;
				if (nTag.getName().endsWith("-BODY")) {					
					for (int k = 0; k < nTag.getChildren().size(); k++) {
			  	  		Node children = nTag.getChildren().get(k);			  	  		
			  	  		if (children instanceof PacbaseNodeTag) {
			  	  			PacbaseNodeTag nTagChildren= (PacbaseNodeTag) children;
		  					if(model.equals("dialog") && memoFirstSortForDialog==null) {
			  					memoFirstSortForDialog = nTagChildren.getSort();							  					
			  	  			} 
			  	  			if (nTagChildren.getFirstNodeText().toString().indexOf("*!SUP")!=-1
			  	  			 && (!model.equals("dialog") || nTagChildren.getSort().indexOf(memoFirstSortForDialog)!=-1) ) {
			  	  				isSUP =true;
			  	  				break;
			  	  		    }
			  	  		}	  	  		
					}
				}
	  	  	}
		}
		return isSUP;
	}

	/**
	 * Recursion depth equals the number of consecutive rejected siblings before nt.
	 */
	private NodeTag searchPreviousNTNotSUP(NodeTag nt, String model) {
		NodeTag previousNt = (NodeTag) nt.getPreviousSiblingWithoutSNT();

		if (!isSUP(previousNt, model)) {
			return previousNt;
		} else {
			return searchPreviousNTNotSUP(previousNt, model);
		}
	}

	private NodeTag searchPreviousNTNotBody(NodeTag nt) {
		// Skips -BODY siblings. Returns null when the previous sibling is missing or is not a tag.
		if (nt.getPreviousSiblingWithoutSNT() instanceof NodeTag) {
			NodeTag previousNt = (NodeTag) nt.getPreviousSiblingWithoutSNT();
			if (previousNt != null && previousNt.getName().indexOf("-BODY") != -1) {
				return searchPreviousNTNotBody(previousNt);
			}
			return previousNt;
		}
		return null;
	}

	
	private NodeTag searchNextNTNotBodyNotFN(NodeTag nt) {
		// Skips -BODY and -FN siblings. Returns null past the last sibling.
		NodeTag nextNt = (NodeTag) nt.getNextSiblingWithoutSNT();
		if (nextNt!=null && (nextNt.getName().indexOf("-BODY") != -1 || nextNt.getName().indexOf("-FN")!=-1)) {
			return searchNextNTNotBodyNotFN(nextNt);
		}
		return nextNt;
	}

	/**
	 * Create GO TO for ELSE
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithElse all nodes with ELSE
	 * @param nodeTagsWithDo all nodes with DO
	 * @param nodeTagsWithDw all nodes with DW
	 * @param nodeTagsWithDu all nodes with DU
	 * @param nodeTagsWithIf all nodes with IF
	 * @param nodeTagsWithDCDIDV all nodes with DCDIDV
	 * @param model model
	 * @param pntPgm program tree
	 */
	private void createTagForElse(PacbaseNodeTree pntMsp, final ArrayList<NodeTag> nodeTagsWithElse,
								  final ArrayList<NodeTag> nodeTagsWithDo, final ArrayList<NodeTag> nodeTagsWithDw,
								  final ArrayList<NodeTag> nodeTagsWithDu, final ArrayList<NodeTag> nodeTagsWithIf,
								  final ArrayList<NodeTag> nodeTagsWithDCDIDV, 
								  String model, PacbaseNodeTree pntPgm) {
		for (int i = 0; i < nodeTagsWithElse.size(); i++) {
			NodeTag nt = nodeTagsWithElse.get(i);
			// Sort is read positionally: character 0, function at 1-2, subfunction at 4-5, so sort
			// needs at least six characters.
			if (!isSUP(nt, model)) {
				final String level = nt.getProperty("level");
				final String sort = nt.getProperty("sort");
				NodeTag previousNt = searchPreviousNTNotSUP(nt, model);
				if (previousNt != null) {				
					if (nodeTagsWithDo.indexOf(previousNt) == -1 &&
						nodeTagsWithDw.indexOf(previousNt) == -1 &&
						nodeTagsWithDu.indexOf(previousNt) == -1) {

						final String previousSort = previousNt.getProperty("sort");
						if (nodeTagsWithIf.indexOf(previousNt) != -1 ||
							nodeTagsWithDCDIDV.indexOf(previousNt) != -1) {
							// && binds tighter than ||, so this holds when both tags share the
							// function (sort characters 1-2), or when the previous subfunction
							// (characters 4-5) is blank and equal to this one's.
							if (previousSort.substring(1, 3).equals(sort.substring(1, 3)) ||
								previousSort.substring(4, 6).trim().length() == 0 && previousSort.substring(4, 6).equals(sort.substring(4, 6))) {
								final String previousLevel = previousNt.getProperty("level");
								if (previousSort.charAt(0) == '9' && previousSort.trim().length() <= 8
									&& level != null && level.equals(previousLevel)) {
									PacbaseNodeTag nTag = new PacbaseNodeTag();
									nTag.setName(previousNt.getName() + "-900");
									Properties properties = new Properties();
									// Character 3 of the sort becomes '8', so "9AB 10" gives
									// "9AB810".
									properties.setProperty("sort", previousSort.substring(0, 3) + "8" + previousSort.substring(4, 6));
									properties.setProperty("msp", previousNt.getProperty("msp"));
									nTag.setFixedTag(true);
									nTag.setProperties(properties);
									nTag.setParentNode(previousNt);
									final ArrayList<Node> aln = new ArrayList<Node>();
									NodeText nText = new NodeText();
									// Seven leading blanks put the label in COBOL area A. The GO
									// TO targets the ELSE tag's -FN paragraph.
									nText.setInitContent("       " + nTag.getName() + ". GO TO " + nt.getName() + "-FN." + "\r\n");
									nText.setParentNode(nTag);
									aln.add(nText);
									nTag.setChildren(aln);
									// The new tag is inserted before the previous tag's last child
									// tag.
									previousNt.addSonBefore(nTag, previousNt.getLastNodeTag());
								}
							}
						}
					}
				}
			}
		}
	}

	
	/**
	 * Create a tag for DU, DO or DW
	 * 
	 * @param nt NodeTag of DO, DW or DU
	 * @param suffix "-A." or "."
	 * @param model model
	 */
	private void createTagForDoDuDw(NodeTag nt, String suffix, String model) {
		
		if (!isSUP(nt, model)) {
			final String sort = nt.getProperty("sort");
			PacbaseNodeTag nTag = new PacbaseNodeTag();
			nTag.setName(nt.getName() + "-900");
			Properties properties = new Properties();
			properties.setProperty("sort", sort.substring(0, 3) + "8" + sort.substring(4, 6));
			properties.setProperty("msp", nt.getProperty("msp"));
			nTag.setFixedTag(true);
			nTag.setProperties(properties);
			nTag.setParentNode(nt);
			final ArrayList<Node> aln = new ArrayList<Node>();
			NodeText nText = new NodeText();
			nText.setInitContent("       " + nTag.getName() + ". GO TO " + nt.getName() + suffix + "\r\n");
			nText.setParentNode(nTag);
			aln.add(nText);
			nTag.setChildren(aln);
			nt.addSonBefore(nTag, nt.getLastNodeTag());
		}
	}

	
	/**
	 * Create GO TO for DO
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithDo all nodes with DO
	 * @param model model
	 */
	private void createTagForDo(PacbaseNodeTree pntMsp, ArrayList<NodeTag> nodeTagsWithDo, String model) {
		
		for (int i = 0; i < nodeTagsWithDo.size(); i++) {
			NodeTag nt = nodeTagsWithDo.get(i);
			createTagForDoDuDw(nt, "-A.", model);
		}
	}

	
	/**
	 * Create GO TO for DW
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithDw : all nodes with DW
	 * @param model model 
	 */
	private void createTagForDw(PacbaseNodeTree pntMsp, final ArrayList<NodeTag> nodeTagsWithDw, String model) {
		for (int i = 0; i < nodeTagsWithDw.size(); i++) {
			final NodeTag nt = nodeTagsWithDw.get(i);
			createTagForDoDuDw(nt, ".", model);
		}
	}

	
	/**
	 * Create GO TO for DU
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithDu all nodes with DU
	 * @param model model
	 */
	private void createTagForDu(PacbaseNodeTree pntMsp, final ArrayList<NodeTag> nodeTagsWithDu, String model) {
		for (int i = 0; i < nodeTagsWithDu.size(); i++) {
			final NodeTag nt = nodeTagsWithDu.get(i);
			createTagForDoDuDw(nt, "-A.", model);
			Iterator it = nt.getChildren().iterator();
			PacbaseNodeTag bodyTag = null;
			while (it.hasNext()) {
				NodeTag nTag = (NodeTag) it.next();
				if (nTag instanceof PacbaseNodeTag) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) nTag;
					if (pnt.isBodyTag()) {
						bodyTag = pnt;
						break;
					}
				}
			}

			if (bodyTag != null) {
				final String function  = bodyTag.getSort().substring(1, 3);
				final String subfunction = bodyTag.getSort().substring(4, 6).trim();
				StringBuilder sbb = new StringBuilder();
				for (int j=0; j < 36; j++) {
					sbb.append(" ");
				}
				// sbb holds 36 blanks, "GO TO     F<function><subfunction>-FN.", then a new line
				// "F<function><subfunction>-B.". For function "20" and subfunction "10" that gives
				// F2010-FN. and F2010-B.; a blank subfunction gives F20-FN.
				sbb.append("GO TO     F");
				sbb.append(function);
				sbb.append(subfunction);
				sbb.append("-FN.");
				sbb.append("\r\n");
				sbb.append("       F");
				sbb.append(function);
				sbb.append(subfunction);
				sbb.append("-B.");
				NodeText nText = bodyTag.getFirstNodeText();
				String[] ls = PdpTool.splitTextIntoArrayLines(nText.getContent());
				StringBuilder sba = new StringBuilder();
				// The -A label is placed right after the first line of the body text, ahead of the
				// remaining lines.
				sba.append(ls[0]);
				sba.append("\r\n");
				sba.append("       F");
				sba.append(function);
				sba.append(subfunction);
				sba.append("-A.");
				for (int j=1; j < ls.length; j++) {
					sba.append("\r\n");
					sba.append(ls[j]);
				}
				// With a single child the body text has nothing to defer to, so the GO TO and -B
				// lines are appended to it directly.
				if (bodyTag.getChildren().size() == 1) {
					sba.append("\r\n");
					sba.append(sbb.toString());
				}
				nText.setModifyContent(sba.toString());
				PacbaseNodeTag memoBodyChildren = null;
				if (bodyTag.getChildren().size() > 1) {
					for (int j=1; j < bodyTag.getChildren().size(); j++) {
						final PacbaseNodeTag bodyChildren = (PacbaseNodeTag) bodyTag.getChildren().get(j);
						final String text = bodyChildren.getNodeText().getContent().toString().substring(6).trim();
						final boolean isSCol7 = text.length() > 0 && bodyChildren.getNodeText().getContent().charAt(6) != ' ';
						// Only the leading run of continuation children is scanned, stopping at
						// the first child that is neither "*!N" nor a sentence that
						// InitCblgenFromCbltxt.NextSentenceNecessary accepts. Text is read from
						// column 7 on, and isSCol7 flags a non-blank column 7.
						if ("*!N".equals(text.trim()) || (text.length() != 0 && InitCblgenFromCbltxt.NextSentenceNecessary(text, isSCol7))) {
							// "*!N" and other "*!" lines keep the scan going but are never chosen
							// as the place to append the GO TO.
							if (text.length() < 2 || (!"*!".equals(text.substring(0, 2)))) {
								memoBodyChildren = bodyChildren;
							}
						} else {
							break;
						}
					}
					if (memoBodyChildren != null) {					
						StringBuilder sb = new StringBuilder();
						sb.append(memoBodyChildren.getFirstNodeText().getContent());
						sb.append("\r\n");
						sb.append(sbb.toString());
						memoBodyChildren.getFirstNodeText().setModifyContent(sb.toString());
					} else {
						sba.append("\r\n");
						sba.append(sbb.toString());
						nText.setModifyContent(sba.toString());
					}
				}
				if (isMspvirtPresent) {
					// Replace the VIRTUAL condition line in the memorized text
					if (bodyTag.getFirstNodeTag() != null && bodyTag.getFirstNodeTag() instanceof PacbaseNodeTag) {
						PacbaseNodeTag bodyPnt = (PacbaseNodeTag) bodyTag.getFirstNodeTag();
						NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(bodyPnt.getSort());
						if (ntim != null) {
							final String[] textSba = PdpTool.splitTextIntoArrayLines(sba.toString());
							final String[] textNtim = PdpTool.splitTextIntoArrayLines(ntim.getText());
							StringBuilder sb = new StringBuilder();
							// The memorized text is replaced only when its first line matches. Its
							// second line then stands in for each "IF    CONDITION = VIRTUAL"
							// line, so it must have at least two lines whenever such a line
							// occurs.
							if (textSba[0].trim().equals(textNtim[0].trim())) {
								for (int j=0; j < textSba.length; j++) {
									if (j != 0) {
										sb.append("\r\n");
									}
									if (!textSba[j].trim().equals("IF    CONDITION = VIRTUAL")) {
										sb.append(textSba[j]);
									} else {
										sb.append(textNtim[1]);
									}
								}
								ntim.setText(sb.toString());
							}
						}
					}
				}
			}	
		}
	}

	
	/**
	 * Create user services
	 * 
	 * @param pntMsp MSP tree
	 * @param userServices user service nodes
	 */
	private void createUserServices(PacbaseNodeTree pntMsp, ArrayList<NodeTag> userServices) {
		// Every child of a user service is cast to PacbaseNodeTag. The "ref" property needs at
		// least five characters, since its test value starts at character 5.
		for (int i = 0; i < userServices.size(); i++) {
			NodeTag nt = userServices.get(i);
			for (int j = 0; j < nt.getChildren().size(); j++) {
				PacbaseNodeTag children = (PacbaseNodeTag) nt.getChildren().get(j);
				if (children.getName().indexOf("-BODY") != -1) {
					NodeText nText = children.getFirstNodeTag().getNodeText();
					StringBuilder sb = new StringBuilder();
					sb.append(nText);
					for (int k=0; k < 14; k++) {
						sb.append(" ");
					}
					sb.append("IF  TECH-SRVUSR  =  '");
					sb.append(nt.getProperty("ref").substring(5).trim());
					// Pads until the trimmed line reaches 68 characters, so the closing quote
					// lands at a fixed place whatever the ref length.
					for (int k = sb.toString().trim().length(); k < 68; k++) {
						sb.append(" ");
					}
					sb.append("'");
					sb.append("\r\n");
					for (int k=0; k < 14; k++) {
						sb.append(" ");
					}
					sb.append("NEXT SENTENCE ELSE GO TO ");
					sb.append(nt.getName());
					sb.append("-FN.");
					sb.append("\r\n");
					nText.setInitContent(sb.toString());
				}
			}
		}
	}

	/**
	 * Set the sort of the procedure NodeTag and its children,
	 * or remove the procedure tag if PROCEDURE DIVISION is absent
	 * 
	 * @param pntMsp MSP tree
	 */
	private void transformSortForProcedure(PacbaseNodeTree pntMsp) {
		if (pntMsp.getTagProcedure() != null) {
			
			/* Search "PROCEDURE DIVISION" */
			boolean isProcedureDivisionPresent = false;
			for (int i = 0; i < pntMsp.getTagProcedure().getAllNodeTexts().size(); i++) {
				NodeText nt = pntMsp.getTagProcedure().getAllNodeTexts().get(i);
				if (nt.getContent().indexOf("PROCEDURE DIVISION") != -1) {
					isProcedureDivisionPresent = true;
					break;
				}
			}
			
			if (isProcedureDivisionPresent) {
				NodeTag nt = pntMsp.getTagProcedure();
				Properties properties = nt.getProperties();
				// Procedure children get "9  0" followed by their name from character 2 on, which
				// requires names of at least two characters. They also become fixed tags.
				properties.setProperty("sort", "9  0");
				nt.setProperties(properties);
				Iterator itChildren = nt.getChildren().iterator();
				while (itChildren.hasNext()) {
					final Node nodeChildren = (Node) itChildren.next();
					if (nodeChildren instanceof NodeTag) {
						nt = (NodeTag) nodeChildren;
						properties = nt.getProperties();
						properties.setProperty("sort", "9  0" + nt.getName().substring(2));
						nt.setProperties(properties);
						nt.setFixedTag(true);
					}
				}
			} else {
				// Without PROCEDURE DIVISION the procedure tag is removed only in the edition.
				pntMsp.removeNodeTagOnlyInEdition(pntMsp.getTagProcedure());
			}
		}
	}

	
	/**
	 * Transmit categ, ref and action of the reference node tag
	 * to the server procedure node tags that follow it.
	 * 
	 * @param pntMsp Tree Msp
	 * @param nt bodytag
	 */
	private void transmissionRefServer(PacbaseNodeTree pntMsp, NodeTag nt) {
		for (int i = 0; i < nt.getChildren().size(); i++) {
			Node node = nt.getChildren().get(i);
			if (node instanceof NodeTag) {
				final PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (pnt.isProcedureTag()) {
					// ntRef carries over between siblings and recursive calls. It is dropped as
					// soon as the function (sort characters 1-2) changes, so a reference never
					// spreads across functions.
					if (ntRef != null && !pnt.getSort().substring(1, 3).equals(ntRef.getSort().substring(1, 3))) {
						ntRef = null;
					}
					if (pnt.getRef() != null) {
						// A tag with a ref becomes the reference only when its action is not "*C"
						// or its ref contains "USER " or " EX ".
						if ((pnt.getAction() != null && !pnt.getAction().equals("*C")) ||
							(pnt.getRef() != null && (pnt.getRef().indexOf("USER ") != -1 ||
													  pnt.getRef().indexOf(" EX ") != -1))) {
							ntRef = pnt;
						}
					} else {
						PacbaseNodeTag parentPnt = null;
						if (pnt.getParentNode() instanceof PacbaseNodeTag) {
							parentPnt = (PacbaseNodeTag) pnt.getParentNode();
						}
						if(pntMsp.getFunctions80EX().indexOf(pnt.getSort().substring(0, 6)) == -1) {
							// An artificially created tag under a "*C" parent takes the parent's
							// ref, but only when no reference is active and the parent ref has
							// neither "BS " nor "ES ".
							if (pnt.getMSPName().equals("artificialCreate") &&
								ntRef == null && pnt.getRef() == null && pnt.getLevel() != null &&
								parentPnt != null && parentPnt.getAction() != null && parentPnt.getAction().equals("*C") &&
								parentPnt.getRef().indexOf("BS ") == -1 && parentPnt.getRef().indexOf("ES ") == -1) {
								Properties properties = pnt.getProperties();
								properties.setProperty("ref", parentPnt.getRef());
							} else if (ntRef != null && pnt.getLevel() != null && !pnt.getSort().substring(0, 6).equals("980099")) {
								Properties properties = pnt.getProperties();
								if (ntRef.getCateg() != null) {
									properties.setProperty("categ", ntRef.getCateg());
								}
								if (ntRef.getRef() != null) {
									properties.setProperty("ref", ntRef.getRef());
								}
								if (ntRef.getAction() != null) {
									properties.setProperty("action", ntRef.getAction());
									// Inheriting an action makes the tag no longer fixed.
									pnt.setFixedTag(false);
								}
								if ((pnt.getAction() != null && !pnt.getAction().equals("*C")) ||
										(pnt.getRef() != null && (pnt.getRef().indexOf("USER ") != -1 ||
																  pnt.getRef().indexOf(" EX ") != -1))) {
									ntRef = pnt;
								}
							}
						}
					}
					transmissionRefServer(pntMsp, pnt);
				}
			}
		}
	}

	/**
	 * Transmit all information to node tag dialog
	 * 
	 * @param pntMsp MSP tree
	 * @param nt bodytag
	 * @param model model 
	 */
	private void transmissionRefDialog(PacbaseNodeTree pntMsp, NodeTag nt, String model) {
		for (int i = 0; i < nt.getChildren().size(); i++) {
			Node node = nt.getChildren().get(i);
			if (node instanceof NodeTag) {
				final PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (PacbaseNodeTree.dialogFunctions.contains(pnt.getSort().substring(1, 3)) &&
					pnt.getProperty("level") != null && pnt.getSort().substring(4, 6).trim().length() != 0 &&
					!pnt.getSort().substring(1, 6).equals("25099") && 
					!pnt.getSort().substring(1, 6).equals("80098") &&
					!pnt.getSort().substring(1, 6).equals("80099")) {
					if (ntRef != null && !pnt.getSort().substring(1, 3).equals(ntRef.getSort().substring(1, 3))) {
						ntRef = null;
					}
					if (pnt.getProperty("ref") != null) {
						if (!isSUP(pnt, model)) {
							ntRef = pnt;
						}
					} else {
						if (ntRef != null && (pnt.getAction() == null || pnt.getAction().charAt(0) != '*')) {
							final Properties properties = pnt.getProperties();
							if (ntRef.getProperty("categ") != null) {
								properties.setProperty("categ", ntRef.getProperty("categ"));
							}
							if (ntRef.getProperty("ref") != null) {
								properties.setProperty("ref", ntRef.getProperty("ref"));
							}
							if (ntRef.getProperty("action") != null) {
								properties.setProperty("action", ntRef.getProperty("action"));
							}
							// A level "09.5" tag, or an artificially created function-80 tag,
							// whose inherited ref contains an inner blank is moved to level 10 and
							// flagged SF80.
							if ((pnt.getLevel().equals("09.5") || pnt.isFunction80() && pnt.getMSPName().equals("artificialCreate")) &&
								pnt.getRef() != null && pnt.getRef().trim().indexOf(" ") != -1) {
								properties.setProperty("level", "10");
								properties.setProperty("SpecialF80", "SF80");
							}
							properties.setProperty("remove_properties", "YES");
						}
						// Every qualifying tag without a ref becomes the next reference, whether
						// or not it inherited anything.
						ntRef = pnt;
					}
				}
				// The recursion runs for every child tag, including those that fail the dialog
				// filter above.
				transmissionRefDialog(pntMsp, pnt, model);
			}
		}
	}

	/**
	 * Cut the new text into lines and memorize the parameters of each line
	 *
	 * @param newText the new text
	 * @param texts the lines of the text
	 * @param separators all separators
	 * @param memoParams the parameters of each line
	 */
	private void transformNewText(String newText, ArrayList<String> texts, ArrayList<String> separators, ArrayList<ArrayList<String>> memoParams) {
		String part = null;
		if (newText.contains("\r") || newText.contains("\n") || newText.contains("\r\n")) {
			// We cut the text according to the line separator
			int indexOfSeparator = -1;
			int i = 0;
			while (i < newText.length()) {
				// Initialize indices
				int indR = newText.indexOf("\r", i);
				int indN = newText.indexOf("\n", i);
				int indRN = newText.indexOf("\r\n", i);
					
				// Retrieve the minimum index different from -1 among the indices
				if (indR != -1) {
					if (indN != -1) {
						if (indRN != -1) {
							int indInt = Math.min(indR, indN);
							indexOfSeparator = Math.min(indInt, indRN);
						} else {
							indexOfSeparator = Math.min(indR, indN);
						}
					} else if (indRN != -1) {
						indexOfSeparator = Math.min(indR, indRN);
					} else {
						indexOfSeparator = indR;
					}
				} else if (indN != -1) {
					if (indRN != -1) {
						indexOfSeparator = Math.min(indN, indRN);
					} else {
						indexOfSeparator = indN;
					}
				} else {
					indexOfSeparator = indRN;
				}
					
				// Cut the new text correctly
				if (indexOfSeparator != -1) {
					part = newText.substring(i, indexOfSeparator);
					ArrayList<String> al = memoParams(part);
					memoParams.add(al);
					texts.add(part);
					i += part.length();
					// A "\r" at the start of "\r\n" gives indR == indRN, so the pair is consumed
					// as one two-character separator. For example, "A\r\nB" yields texts [A, B]
					// and separators [\r\n].
					if (indexOfSeparator == indRN) {
						part = newText.substring(indexOfSeparator, indexOfSeparator + 2);
						separators.add(part);
						i += part.length();
					} else {
						part = newText.substring(indexOfSeparator, indexOfSeparator + 1);
						separators.add(part);
						i += part.length();
					}
				} else {
					ArrayList<String> al = memoParams(newText.substring(i));
					memoParams.add(al);
					texts.add(newText.substring(i));
					i = newText.length(); // End of loop
				}
			}
		} else {
			ArrayList<String> al = memoParams(newText);
			memoParams.add(al);
			texts.add(newText);
		}
	}

	/**
	 * Create the parameters of the String text
	 * 
	 * @param text text
	 * @return parameters for son
	 */
	private ArrayList<String> memoParams(String text) {
		ArrayList<String> al = new ArrayList<String>();
		// Collects each "$" with the character after it, in order. For example, "MOVE $1 TO $A"
		// gives [$1, $A]. A "$" in last position is dropped.
		for (int i = 0, length = text.length(); i < length; i++) {
			if (text.contains("$")) {
				int index = text.indexOf('$');
				if (index + 1 < text.length()) {
					al.add(text.substring(index, index + 2));
				}
				i = index + 1;
				text = text.substring(index + 1);
			} else {
				return al;
			}
		}
		return al;
	}

	/**
	 * Replace in the text all the parameters
	 * 
	 * @param pnTrees trees
	 * @param model model
	 */
	private void transformParameters(List<PacbaseNodeTree> pnTrees, String model) {
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = pnTrees.get(i);
			List<String> params = null;
			List<String> initialParams = null;
			for (int j = 0; j < pnt.getTreeNodesWithParam().size(); j++) {
				Node node = pnt.getTreeNodesWithParam().get(j);
				// Each tag after the first restarts from a copy of the first node's parameters, so
				// changes made for one tag do not carry into the next.
				if (params != null && node.isNodeTag()) {
					params = new ArrayList<String>();
					for (int k = 0; k < initialParams.size(); k++) {
						params.add(initialParams.get(k));
					}
				}
				if (j == 0) {
					if (node.isNodeTag()) {
						params = initParams((NodeTag)node);
					} else {
						params = initParams(((NodeText)node).getParentNode());
					}
					if (params != null) {
						initialParams = new ArrayList<String>();
						for (int k = 0; k < params.size(); k++) {
							initialParams.add(params.get(k));
						}
					}
				}
				if (params != null) {
					if (node.isNodeTag()) {
						transformParameterForNodeTag(node, params, pnt, model, initialParams);
					} else {
						transformParameterForNodeText(node, params, initialParams, model);
					}
				} else {
					// If the first node yields no parameters, the whole tree is skipped and no
					// "params" property is written.
					break;
				}
			}
			if (initialParams != null) {
				StringBuilder sb = new StringBuilder();
				for (int k = 0; k < initialParams.size(); k++) {
					if (k != 0) {
						sb.append(",");
					}
					sb.append(writeParam(initialParams.get(k)).toString());
				}
				// Every node with parameters, or the parent of a text node, receives the same
				// comma-joined list built from the first node's parameters.
				for (int j = 0; j < pnt.getTreeNodesWithParam().size(); j++) {
					Node node = pnt.getTreeNodesWithParam().get(j);
					if (node.isNodeTag()) {
						((NodeTag) node).getProperties().setProperty("params", sb.toString());
					} else {
						((NodeText) node).getParentNode().getProperties().setProperty("params", sb.toString());
					}
				}
			}
		}
	}

	/**
	 * Find position
	 * 
	 * @param value element to find
	 * @return index in the paramTable
	 */
	private int findPositionInParamTable(String value) {		
		for (int i = 0; i < paramTable.length; i++) {
			if (paramTable[i].equals(value))
				return i;
		}
		// Returns -1 for a value not in paramTable.
		return -1;
	}


	private void transformParameterForNodeTag(Node node, List<String> params, PacbaseNodeTree pnt, String model, List<String> initialParams) {
		PacbaseNodeTag nTag = (PacbaseNodeTag) node;

		String name = nTag.getName();
		String newSort = nTag.getSort();
		String newLevel = nTag.getLevel();
		String newRef = nTag.getRef();
		String newCateg = nTag.getCateg();

		String part = null;
		if (newSort.startsWith("9")) {
			if (newSort.length() > 2) {
				part = newSort.substring(1, 3);
			}

			// Drawing line size & position
			if (part != null && part.startsWith("$")) {
				int i = findPositionInParamTable(part);
				if (i != -1) {
					// Normalises the value to two characters: blank becomes 00, and " 5" becomes
					// 05.
					if (params.get(i).trim().length() == 0 || (params.get(i).charAt(0) == ' ' && params.get(i).charAt(1) == ' ')) {
						params.set(i, "00");
					}
					if (params.get(i).trim().length() >= 2 && params.get(i).charAt(0) == ' ' && params.get(i).charAt(1) != ' ') {
						params.set(i, "0" + String.valueOf(params.get(i).charAt(1)));
					}
					if (params.get(i).trim().length() >= 2 && params.get(i).charAt(0) != ' ' && params.get(i).charAt(1) == ' ') {
						params.set(i, String.valueOf(params.get(i).charAt(1)) + "0");
					}
					if (params.get(i).length() > 2) {
						params.set(i, params.get(i).trim().substring(0, 2));
					}
				}
			}
			if (newSort.length() > 6) {
				String partlg2 = newSort.substring(4, 6);
				if (partlg2 != null && partlg2.startsWith("$")) {
					int i = findPositionInParamTable(partlg2);
					if (i != -1) {
						if (params.size() >= i && params.get(i).length() > 2 && params.get(i).trim().length() > 1) {
							params.set(i, params.get(i).substring(0, 2));
						}
					}
				}
			}
			if (newSort.length() > 7) {
				part = newSort.substring(6, 8);
				if (part.startsWith("$")) {
					int i = findPositionInParamTable(part);
					if (i != -1) {
						if (params.get(i).trim().length() <= 0) {
							params.set(i, "00");
						}
						if (params.get(i).trim().length() > 0 && params.get(i).charAt(0) == ' ') {
							params.set(i, "0" + params.get(i).charAt(1));
						}
					}
				}
				if (newSort.length() > 8) {
					part = newSort.substring(7, 9);
					if (part.startsWith("$")) {
						int i = findPositionInParamTable(part);
						if (i != -1) {
							// Setting the parameter to its own token keeps that token literal,
							// because the later replacements then swap it for itself.
							params.set(i, part);
						}
					}
					if (newSort.length() > 12) {
						part = newSort.substring(11, 13);
						// The token at 11-12 counts only when position 9 holds '-'.
						if (newSort.substring(9, 10).equals("-") && part.startsWith("$")) {
							int i = findPositionInParamTable(part);
							if (i != -1) {
								params.set(i, part);
							}
						}
					}
				}
			}
		}

		if (newSort.startsWith("3") && newSort.length() > 4) {
			part = newSort.substring(4, 6);
			// The token at 4-5 is held literal only when it does not already appear in the first
			// four characters.
			if (part.startsWith("$") && newSort.substring(0, 4).indexOf(part) == -1) {
				int i = findPositionInParamTable(part);
				if (i != -1) {
					params.set(i, part);
				}
			}
		}

		// Partial blocks
		if (((newSort.charAt(0) == '3') || (newSort.charAt(0) == '7')) && newSort.length() > 2) {
			if (newSort.charAt(1) == '$') {
				int i = findPositionInParamTable(newSort.substring(1, 3));
				if (i != -1) {
					if (params.get(i).trim().length() <= 0) {
						params.set(i, "00");
					}
				}
			}
			if (newSort.charAt(3) == '$') {
				int i = findPositionInParamTable(newSort.substring(3, 5));
				if (i != -1) {
					if (params.get(i).trim().length() <= 0) {
						params.set(i, "00");
					}
				}
			}
		}

		if (newRef != null) {
			newRef = newRef.trim();
			if (newRef.contains("  ")) {
				// A ref with an inner double space keeps only its first word and last character:
				// "ABCD   X" becomes "ABCD X".
				newRef = newRef.substring(0, newRef.indexOf(" ")) + " " + newRef.substring(newRef.length() - 1);
			}
		}
		boolean forceLevel = false;
		boolean verifySort = false;
		for (int k = 0; k < params.size(); k++) {
			String paramTableK = paramNameFromIndex(k);
			if (name.contains(paramTableK)) {
				String paramValue = params.get(k);
				int length = paramValue.length();
				if (length > 2 && name.charAt(0) != 'I' && name.charAt(0) != 'J') {
					params.set(k, paramValue.substring(0, 2));
				}
				length = paramValue.trim().length();
				if (length < 2) {
					if (length == 0) {
						params.set(k, "");
					} else {
						params.set(k, paramValue.trim() + "0");
					}
				}
			}
			String paramsK = params.get(k);
			if (paramsK != null) {
				int length;
				if (name.startsWith("W-$")) {
					verifySort = true;
					// When the token sits right after "W-" and is not followed by $, only that
					// spot is rewritten, not every occurrence.
					if (name.substring(2, 4).equals(paramTableK) && name.charAt(4) != '$') {
						StringBuilder sb = new StringBuilder(name.length());
						sb.append(name.substring(0, 2));
						sb.append(paramsK);
						sb.append(name.substring(4));
						name = sb.toString();
					} else {
						name = name.replace(paramTableK, paramsK);
					}
				} else {
					name = name.replace(paramTableK, paramsK);
				}
				length = paramsK.length();
				if (length > 0) {
					// For a W-$ name the first character of the sort flips between 3 and 7 from
					// the value. Client models take 7 when the value starts with a digit, else 3.
					// Batch or null model takes 3 when both characters are letters, else 7.
					if (verifySort && paramsK.trim().length() == 2) {
						if (model != null && !model.equals("batch")) {
							// for Client
							if (UCharacter.isDigit(paramsK.charAt(0))) {
								if (newSort.startsWith("3")) {
									newSort = "7" + newSort.substring(1);
								}
							} else {
								if (newSort.startsWith("7")) {
									newSort = "3" + newSort.substring(1);
								}
							}
						} else {
							// for Batch

							if (UCharacter.isLetter(paramsK.charAt(0)) && UCharacter.isLetter(paramsK.charAt(1))) {
								if (newSort.startsWith("7")) {
									newSort = "3" + newSort.substring(1);
								}
							} else {
								if (newSort.startsWith("3")) {
									newSort = "7" + newSort.substring(1);
								}
							}
						}
						if (newSort.substring(1, 3).equals(paramTableK) && newSort.charAt(3) != '$') {
							StringBuilder sb = new StringBuilder(name.length());
							sb.append(newSort.substring(0, 1));
							sb.append(paramsK);
							sb.append(newSort.substring(3));
							newSort = sb.toString();
						} else {
							newSort = newSort.replace(paramTableK, paramsK);
						}
					} else {
						newSort = newSort.replace(paramTableK, paramsK);
					}
					verifySort = false;

				} else {
					// An empty value blanks the token in the sort with two spaces and sets
					// forceLevel, which later forces level 05.
					if (newSort.contains(paramTableK)) {
						newSort = newSort.replace(paramTableK, "  ");
						forceLevel = true;
					}
				}
			}

			// /////////////////*******Level******//////////////////////////
			if (newLevel != null) {
				if (newLevel.indexOf(paramTableK) != -1) {
					// A one-character level is padded, "1" becoming "10". A blank level is 05 when
					// sort positions 4-5 are blank, else 10.
					if (paramsK.trim().length() < 2) {
						if (paramsK.trim().length() == 1) {
							StringBuilder sb = new StringBuilder(2);
							sb.append(paramsK.trim());
							sb.append("0");
							paramsK = sb.toString();
						} else {
							if (newSort.substring(4, 6).trim().length() == 0) {
								paramsK = "05";
							} else {
								paramsK = "10";
							}
						}
					}
					if (paramsK.trim().length() > 2) {
						paramsK = paramsK.substring(0, 2);
					}
					// For batch or no model, level 99 is written as 10, and 99 is kept in the
					// realLevel property.
					if ("99".equals(paramsK) && (model == null || model.equals("batch"))) {
						paramsK = "10";
						nTag.getProperties().setProperty("realLevel", "99");
					}

				}
				newLevel = newLevel.replace(paramTableK, paramsK);
			}

			// /////////////////*******Ref******//////////////////////////
			if (newRef != null) {
				// Ref and categ take the initial parameter values, not the padded or trimmed ones.
				newRef = newRef.replace(paramTableK, initialParams.get(k));
			}

			// /////////////////*******Categ******//////////////////////////
			if (newCateg != null) {
				newCateg = newCateg.replace(paramTableK, initialParams.get(k));
				if (nTag.isFunction65() && newCateg.trim().equals("$")) {
					newCateg = newRef;
				}

			}

		}

		// When the name changed, origine records the sort before this merge.
		if (!nTag.getName().equals(name)) {
			nTag.getProperties().setProperty("origine", nTag.getSort());
		}

		// A 9 sort with exactly four characters after position 6 gets a space after position 8 and
		// a trailing space.
		if ((newSort.charAt(0) == '9') && (newSort.substring(6).trim().length() == 4)) {
			StringBuilder sb = new StringBuilder(12);
			sb.append(newSort.substring(0, 8));
			sb.append(" ");
			sb.append(newSort.trim().substring(8));
			sb.append(" ");
			newSort = sb.toString();
		}

		// When the sort changes, every map of pnt keyed on the old sort, or on part of it, is
		// re-keyed to the new sort.
		if (!(nTag.getProperty("sort").equals(newSort))) {
			if (!macroNames.contains(nTag.getProperty("msp").trim())) {
				macroNames.add(nTag.getProperty("msp"));
			}

			if (pnt.getTreeTagsForIndicesI().containsValue(nTag)) {

				String sIndice = null;
				String sPreviousIndice = null;
				// Indices are keyed by the sort minus its first character for 4 sorts, else by the
				// last five characters.
				if (newSort.charAt(0) == '4') {
					sPreviousIndice = nTag.getSort().substring(1);
					sIndice = newSort.substring(1);
				} else {
					sPreviousIndice = nTag.getSort().substring(nTag.getSort().length() - 5);
					sIndice = newSort.substring(nTag.getSort().length() - 5);
				}

				pnt.getTreeTagsForIndicesI().put(sIndice, nTag);
				pnt.getTreeTagsForIndicesI().remove(sPreviousIndice);

			}
			if (pnt.getFunctionsSUP().indexOf(nTag.getSort().trim()) != -1) {
				pnt.getFunctionsSUP().add(newSort);
				pnt.getFunctionsSUP().remove(nTag.getSort().trim());
			}
			if (pnt.getNewTreeTags().containsKey(nTag.getSort().trim())) {
				pnt.getNewTreeTags().put(newSort, pnt.getNewTreeTags().get(nTag.getSort().trim()));
				pnt.getNewTreeTags().remove(nTag.getSort().trim());
			}

			// For procedure
			String sort = nTag.getSort();
			String treeTagNewSort = newSort;
			// Tree tags of special procedure lines are keyed by the sort with characters 6 to 8
			// removed.
			if (nTag.isSpecialLineProcedure()) {
				sort = nTag.getSort().substring(0, 6) + nTag.getSort().substring(9);
				treeTagNewSort = newSort.substring(0, 6) + newSort.substring(9);
			}

			if (pnt.getTreeTags().containsKey(sort.trim())) {
				pnt.getTreeTags().put(treeTagNewSort, pnt.getTreeTags().get(sort.trim()));
				pnt.getTreeTags().remove(sort.trim());
			}

			// Titles are keyed on the first six characters of a 9 sort.
			if (nTag.getProperty("sort").charAt(0) == '9') {
				if (!nTag.getProperty("sort").substring(0, 6).equals(newSort.substring(0, 6))) {
					if (pnt.getTitlesForSuppressDouble().containsKey(nTag.getProperty("sort").substring(0, 6))) {
						pnt.getTitlesForSuppressDouble().put(newSort.substring(0, 6),
								pnt.getTitlesForSuppressDouble().get(nTag.getProperty("sort").substring(0, 6)));
						pnt.getTitlesForSuppressDouble().remove(nTag.getProperty("sort").substring(0, 6));
					}
				}
			}
		}
		nTag.setName(specialIndiceForTagName(name));
		nTag.getProperties().setProperty("sort", newSort);

		if (newCateg != null) {
			nTag.getProperties().setProperty("categ", newCateg);
		}

		if (newLevel != null) {
			// check whether the level is numeric
			boolean newLevelAlpha = false;

			try {
				Integer.parseInt(newLevel);
			} catch (NumberFormatException e) {
				newLevelAlpha = true;
			}
			// A level still holding $ or not numeric falls back to 05 when sort positions 4-5 are
			// blank, else 10. After that, blank 4-5 always gives 05, and a level below 6 gives 10,
			// so 03 becomes 10.
			if (newLevel.contains("$") || newLevelAlpha) {

				if (newSort.substring(4, 6).equals("  ")) {
					newLevel = "05";
				} else {
					newLevel = "10";
				}
			}
			if (newSort.substring(4, 6).equals("  ")) {
				newLevel = "05";
			} else {
				if (Integer.parseInt(newLevel) < 6) {
					newLevel = "10";
				}
			}

			nTag.getProperties().setProperty("level", newLevel);
			if (!macroNames.contains(nTag.getProperty("msp"))) {
				macroNames.add(nTag.getProperty("msp"));
			}

		}

		if (forceLevel && nTag.getProperty("level") != null) {
			nTag.getProperties().setProperty("level", "05");
			if (!macroNames.contains(nTag.getProperty("msp"))) {
				macroNames.add(nTag.getProperty("msp"));
			}
		}

		if (newRef != null) {
			if (model != null && (model.equals("dialog") || model.equals("client") || model.equals("client_monit"))) {
				// Functions 25, 35 and 60 cut the ref to its first word, a space and the next
				// non-blank character, and that character becomes the categ: "ABC   D" gives "ABC
				// D", categ D.
				String function = newSort.substring(1, 3);
				if (function.equals("25") || function.equals("35") || function.equals("60")) {
					StringBuilder sb = new StringBuilder();
					int ind = newRef.trim().indexOf(" ");
					if (ind != -1) {
						sb.append(newRef.trim().substring(0, ind + 1));
						for (int i = ind; i < newRef.trim().length(); i++) {
							if (newRef.charAt(i) != ' ') {
								sb.append(newRef.charAt(i));
								break;
							}
						}
						newRef = sb.toString().trim();
						Properties properties = nTag.getProperties();
						properties.setProperty("categ", String.valueOf(newRef.charAt(newRef.length() - 1)));
						nTag.setProperties(properties);
					}
				}
				// Functions 30 and 65 turn a non-blank action into *P, and a blank categ or ref
				// into A.
				if (function.equals("30") || function.equals("65")) {
					Properties properties = nTag.getProperties();
					if (properties.get("action") != null && properties.get("action").toString().trim().length() > 0) {
						properties.setProperty("action", "*P");
					}
					if (newCateg != null && newCateg.trim().length() == 0) {
						properties.setProperty("categ", "A");
					}
					if (newRef.trim().length() == 0) {
						newRef = "A";
					}
					nTag.setProperties(properties);
				}
				if (function.equals("80")) {
					// A single-word ref longer than four characters keeps its first four.
					if (newRef.trim().indexOf(" ") == -1 && newRef.trim().length() > 4) {
						newRef = newRef.substring(0, 4);
					}
				}
			}
			nTag.getProperties().setProperty("ref", newRef);
		}

		// for a parent BODY node
		if (node.getParentNode().getName().endsWith("-BODY")) {
			node.getParentNode().setFixedTag(false);

		}

	}

	/**
	 * Splits content into text pieces and two-character $ tokens, e.g. "A$1B" into "A", "$1", "B".
	 * The nth token is replaced by newP only if it equals both oldP and memoParams entry n. Each $
	 * must be followed by a character.
	 */
	private String transformWithParticularities(String content, ArrayList<String> memoParams, String oldP, String newP) {
		StringBuilder sb = new StringBuilder(content.length());
		ArrayList<String> pieces = new ArrayList<String>();
		for (int i = 0; i < content.length(); i++) {
			if (content.charAt(i) == '$') {
				pieces.add(sb.toString());
				pieces.add(content.substring(i, i + 2));
				i++; // On avance de 2 caracteres pour le parametre deja
							// stocke.
				sb = new StringBuilder(content.length());
			} else {
				sb.append(content.charAt(i));
			}
		}
		pieces.add(sb.toString());// on ajoute les derniers caracteres
		int indice = 0;
		for (int i = 0; i < pieces.size(); i++) {
			if (pieces.get(i).startsWith("$")) {
				String piece = pieces.get(i);
				if (piece.equals(memoParams.get(indice)) && piece.equals(oldP)) {
					pieces.set(i, newP);
				}
				indice++;
			}
		}
		StringBuilder sbText = new StringBuilder(content.length());
		for (int i = 0; i < pieces.size(); i++) {
			sbText.append(pieces.get(i));
		}
		return sbText.toString();
	}

	/**
	 * Escapes markup characters, e.g. a<b becomes a&lt;b. When s ends below 0, no special
	 * character matched.
	 */
	protected StringBuilder writeParam(String param) {
		int len = param.length();
		int i = 0;
		char c;
		StringBuilder builder = new StringBuilder();

		while (i < len) {
			c = param.charAt(i);
			int s = specials.length - 1;
			for (; s >= 0; --s) {
				if (c == specials[s]) {
					builder.append(replacements[s]);
					break;
				}
			}

			if (s < 0) {
				builder.append(c);
			}
			++i;
		}

		return builder;
	}

	/**
	 * Resets each parameter to its initial value, except the parameters found in a file name or in an "F" label of the text
	 * 
	 * @param text
	 *            Text to verify
	 * @param params
	 *            Parameter Table which may contain $ parameters
	 * @param initialParams
	 *            Initial values of the parameters
	 * @return the updated parameter table
	 */
	private List<String> reinitparamsWithInitialParams(String text, List<String> params, List<String> initialParams) {
		List positionsTrouvees = new ArrayList();
		int indexDollar;
		int debut;
		int fin;
		// Each step skips past the two-character $ token just found, so a token is never read
		// twice.
		for (int i = 0; i < text.length(); i = indexDollar + 2) {
			indexDollar = text.indexOf("$", i);
			if (indexDollar < 0) {
				break;
			}
			debut = text.substring(0, indexDollar).lastIndexOf(" ");
			if (debut == -1) {
				debut = 0;
			}
			// The end offset is relative to the $, not to the start of text. A token with no
			// following space or line break is ignored.
			fin = (text.substring(indexDollar).indexOf(" "));
			if (fin == -1) {
				fin = (text.substring(indexDollar).indexOf("\r"));
			}
			if (fin == -1) {
				fin = (text.substring(indexDollar).indexOf("\n"));
			}
			if (fin == -1) {
				fin = (text.substring(indexDollar).indexOf("\r\n"));
			}
			if (fin > -1) {
				String partOfText = text.substring(debut, indexDollar + fin);
				if (partOfText.trim().startsWith("F")
						&& (partOfText.trim().endsWith(".") || partOfText.trim().endsWith("-FN."))
						&& text.indexOf("COA") == -1) {
					int position = findPositionInParamTable(text.substring(indexDollar, indexDollar + 2));
					positionsTrouvees.add(position);
				}
				if (partOfText.indexOf("-FICHIER") != -1 || partOfText.indexOf("-FILE") != -1) {
					int position = findPositionInParamTable(text.substring(indexDollar, indexDollar + 2));
					// File-name tokens are kept only when their initial value trims to exactly
					// four characters.
					if (initialParams.get(position).trim().length() == 4) {
						positionsTrouvees.add(position);
					}
				}
			}
		}
		// Every parameter not recorded above gets its initial value back. The params list is
		// changed in place and returned.
		for (int k = 0; k < params.size(); k++) {
			if (!positionsTrouvees.contains(k)) {
				params.set(k, initialParams.get(k));

			}
		}
		return params;
	}

	/**
	 * Replaces the first occurrence of the token in the content: blank gives 00, "7" gives 70, and
	 * longer values give their first two characters. An index of -1 leaves nText unchanged.
	 */
	private NodeText modifyNTextForNumberLine(NodeText nText, int indexParameterInNumberLine, List<String> params) {
		if (indexParameterInNumberLine != -1) {
			String parameterInNumberLine = nText.getContent().substring(indexParameterInNumberLine, indexParameterInNumberLine + 2);
			int i = findPositionInParamTable(parameterInNumberLine);
			if (i != -1) {
				int positionInText = nText.getContent().indexOf(parameterInNumberLine);
				String paramForNumberLine = null;
				if (params.get(i).trim().length() == 0) {
					paramForNumberLine = "00";
				}
				if (params.get(i).trim().length() == 1) {
					paramForNumberLine = params.get(i).trim() + "0";
				}
				if (params.get(i).trim().length() == 2 && params.get(i).length() > 2 && params.get(i).charAt(0) == ' ') {
					params.set(i, "0" + params.get(i).charAt(1));
				}
				if (params.get(i).length() > 2) {
					paramForNumberLine = params.get(i).substring(0, 2);
				}
				if (paramForNumberLine != null) {
					StringBuilder sb = new StringBuilder();
					sb.append(nText.getContent().substring(0, positionInText));
					sb.append(paramForNumberLine);
					sb.append(nText.getContent().substring(positionInText + 2));
					nText.setInitContent(sb.toString());
				}
			}
		}
		return nText;
	}

  private void transformParameterForNodeText(Node node, List<String> params, List<String> initialParams, String model) {
    NodeText nText = (NodeText) node;

    // Parameters are rebuilt from the initial ones only when the text has a '$' and the current
    // values differ.
    if (nText.toString().indexOf("$") > -1 && !params.toString().equals(initialParams.toString())) {
      params = reinitparamsWithInitialParams(nText.toString(), params, initialParams);
    }

    ArrayList<String> warningParams = new ArrayList<String>();

    // This records parameters whose value is itself a parameter name ("$x") found further on in
    // the table than the parameter's own index. Those need positional substitution below.
    for (int i = 0; i < params.size(); i++) {
      String param = params.get(i);
      if (param.length() > 1 && param.charAt(0) == '$') {
        int indexInParamTable = findPositionInParamTable(param.substring(0, 2));
        if (i < indexInParamTable) {
          warningParams.add(param.substring(0, 2));
        }
      }
    }

    // The content must have at least 3 characters. Looks for a '$' in the line-number columns.
    int indexParameterInNumberLine = nText.getContent().substring(0, 3).indexOf('$');

    // 0. modification du N
    nText = modifyNTextForNumberLine(nText, indexParameterInNumberLine, params);

    // 0. modification du N$ ou N$$
    int lenght = nText.getContent().trim().length();
    // The second search covers at most the first 6 columns.
    if (lenght > 6) {
      lenght = 6;
    }
    int indexParameterInNumberLineNext = nText.getContent().substring(0, lenght).indexOf('$');
    nText = modifyNTextForNumberLine(nText, indexParameterInNumberLineNext, params);

    String newText = nText.getContent().toString();

    // 1. *N$: on remplace le $ par le numero d'ordre du noeud porteur.
    int indice = newText.indexOf(" *N$");
    // " *N$" is kept up to "*N", and characters 2 and 3 of the parent tag's sort are put in place
    // of "$" and the character after it. Two characters in, two out, so the columns that follow do
    // not move. For example, with sort "A12..." the text " *N$x" becomes " *N12".
    if (indice != -1) {
      StringBuilder sb = new StringBuilder();
      sb.append(newText.substring(0, indice + 3));
      sb.append(nText.getParentNode().getProperty("sort").substring(1, 3));
      sb.append(newText.substring(indice + 5));
      newText = sb.toString();
    }

    // 2. a la cle pour la section 2(+NN), on rogne a 2 caractere
    indice = newText.indexOf(" *N");
    // The parameter sits five characters after " *N" (just after the two-character key). Its value
    // is cut to its first two characters, or emptied if those two are blank, because this key
    // takes two columns only.
    if (indice != -1 && newText.charAt(indice + 5) == '$') {
      int i = findPositionInParamTable(newText.substring(indice + 5, indice + 7));
      if (params.size() > 0 && params.get(i).length() >= 2) {
        if (params.get(i).substring(0, 2).trim().length() == 0) {
          params.set(i, "");
        } else {
          params.set(i, params.get(i).substring(0, 2));
        }
      }
    }

    // 2.1 a la cle pour la section simple (-FN), on rogne a 2 caractere
    if (newText.indexOf("-FN.") != -1 && newText.charAt(10) == '$' && newText.charAt(7) == 'F'
        && newText.substring(12, 16).equals("-FN.")) {
      int i = findPositionInParamTable(newText.substring(10, 12));
      if (params.size() > 0 && params.get(i).length() >= 2) {
        if (params.get(i).substring(0, 2).trim().length() == 0) {
          params.set(i, "");
        } else {
          params.set(i, params.get(i).substring(0, 2));
        }
      }
    }

    // A ce point, newText contient la ligne a transformer avec des parametres.
    // Il faudrait par ligne :
    // ne transformer que les parametres et les mettre dans une liste, puis une arraylist sera cree
    // et ajoute dans une liste par parametre transforme ligne
    // une ligne entre deux parametres[index i]
    // une arraylist ayant comme chaine les parametres

    boolean startWithText = true;
    ArrayList<String> texts = new ArrayList<String>();
    ArrayList<String> separators = new ArrayList<String>();
    ArrayList<ArrayList<String>> memoParams = new ArrayList<ArrayList<String>>();
    transformNewText(newText, texts, separators, memoParams);

    /*****************************************************************************************************/
    /* GESTION DE LA SUPPRESSION DES CARACTERES AU DELA DE 72 ET REMPLACEMENT PAR DES ESPACES */
    /*****************************************************************************************************/

    // Les textes a partir de la position 72 et les colonnes normales sont enregistrees.
    ArrayList<String> memoSup72 = new ArrayList<String>();
    // Each segment is cut at 72 characters, and its tail is kept at the same index in memoSup72.
    // Null marks a segment with no tail. The lists stay parallel so the tail can be put back after
    // the parameters change the segment's length.
    for (int l = 0; l < texts.size(); l++) {
      if (texts.get(l).length() > 72) {
        memoSup72.add(texts.get(l).substring(72));
        texts.set(l, texts.get(l).substring(0, 72));
      } else {
        memoSup72.add(null);
      }

    }

    /*****************************************************************************************************/
    /* Boucle utilise pour transformer les parametres $ non encore transformes par le ByPassParameter */
    /*****************************************************************************************************/

    for (int k = 0; k < params.size(); k++) {
      String paramTableK = paramNameFromIndex(k);
      String paramsK = params.get(k);

      if (paramsK != null && newText.contains(paramTableK)) {

        // Gestion des *!$
        if (newText.contains("*!" + paramTableK)
            && (paramsK.trim().length() <= 0 || (model != null && !model.equals("batch") && paramTableK
                .equals(paramsK)))) {
          paramsK = "SPACE";
        }

        // Recherche dans les textes de la liste contenant les parametres.
        for (int l = 0; l < texts.size(); l++) {
          String text = texts.get(l);

          if (text.substring(0, 2).equals(paramTableK)) {
            // On remplace ici les parametres identifies en debut de la ligne par des espaces
            // afin d'eviter des decalages sup72 parasites (ex : $F x)
            if (paramsK.trim().length() < 2) {
              int lenghtParamsK = paramsK.trim().length();
              for (int i = lenghtParamsK; i < 2; i++) {
                paramsK = " " + paramsK;
              }
            }
          }
          ArrayList<String> memoParamsL = memoParams.get(l);

          // Opere que si le texte contient le parametre ($ ou $$).
          if (text.contains(paramTableK)) {
            // Compte le nombre de $ present dans le texte.
            int nb$InText = 0;
            for (int i = 0; i < text.length(); i++) {
              if (text.charAt(i) == '$')
                nb$InText++;
            }

            // When the parameter refers to a later parameter (see warningParams) and the segment
            // has several '$', the substitution goes by position. A plain replace could also hit
            // '$' signs that other substitutions produced.
            if (warningParams.contains(paramTableK) && nb$InText > 1) {
              // On transforme le param par position
              text = transformWithParticularities(text, memoParamsL, paramTableK, paramsK);
            } else {
              text = text.replace(paramTableK, paramsK);
            }
            text = specialTransformationForSELInWF(text);
            text = specialIndice(node, text, paramsK);

            // Modification de la ligne dans la liste.
            texts.set(l, text);
          }
        }
      }
    }

    /*****************************************************************************************************/
    /* GESTION DU *N */
    /*****************************************************************************************************/

    for (int l = 0; l < texts.size(); l++) {
      // cette version est celle transformee par SpecialTransf et peut contenir encore les *N$
      String[] newTexts = PdpTool.splitTextIntoArrayLines(newText);
      String text = texts.get(l);
      String initialText = newTexts[l];

      // si *N sur l'initialContenu alors
      text = specialTransformationTitle(initialText, text);

      texts.set(l, text);
    }

    /*****************************************************************************************************/
    /* GESTION DE LA SUPPRESSION DES CARACTERES AU DELA DE 72 ET REMPLACEMENT PAR DES ESPACES */
    /*****************************************************************************************************/

    // On rentre les donnees precedemment enregistrees.
    for (int l = 0; l < texts.size(); l++) {
      // A segment that grew past 72 is cut back to 72. One that shrank is padded with spaces to 72
      // before its tail is put back, so the tail keeps its original columns. For example, a
      // 70-character segment gets 2 spaces, and one grown to 75 loses its last 3 characters.
      StringBuilder sb = new StringBuilder(80);
      if (texts.get(l).length() > 72) {
        sb.append(texts.get(l).substring(0, 72));
      } else {
        sb.append(texts.get(l));
      }
      if (memoSup72.get(l) != null) {
        for (int i = sb.toString().length(); i < 72; i++) {
          sb.append(" ");
        }
        sb.append(memoSup72.get(l));
      }
      texts.set(l, sb.toString());
    }

    StringBuilder sbNewText = new StringBuilder();
    // Si la ligne porte commence par du texte...
    if (startWithText) {
      for (int l = 0; l < texts.size(); l++) {
        sbNewText.append(texts.get(l));
        if (separators.size() > l) {
          sbNewText.append(separators.get(l));
        }
      }
    } else {
      for (int l = 0; l < separators.size(); l++) {
        sbNewText.append(separators.get(l));
        if (texts.size() > l) {
          sbNewText.append(texts.get(l));
        }
      }
    }
    /*********************************************************************************************************/
    newText = sbNewText.toString();

    int indiceStar = newText.indexOf("*");
    if (indiceStar != -1 && node.getParentNode() != null) {
      NodeTag parentNt = node.getParentNode();
      if (parentNt instanceof PacbaseNodeTag) {
        PacbaseNodeTag parent = (PacbaseNodeTag) parentNt;
        // Si le noeud porteur est une balise procedure et que (num de ligne de l'* < 6).
        if (parent.isProcedureTag() && indiceStar < 6) {
          StringBuilder sb = new StringBuilder();
          sb.append(newText.substring(0, indiceStar));
          for (int i = sb.length(); i < 6; i++) {
            sb.append(" ");
          }
          sb.append(newText.substring(indiceStar));
          newText = sb.toString();
        }
      }
    }

    // Ligne vide apres la colonne 6 : on conserve une * a la position 7.
    if (newText.trim().length() > 6 && newText.substring(6).trim().length() == 0) {
      newText = newText.substring(0, 6) + "*";
    }

    int indexIf = -1;
    if (newText.trim().length() > 8 && newText.substring(7).trim().length() > 1) {
      // Recherche de l'indice pour les précédences de lignes indice ... IF
      if (newText.substring(7).trim().substring(0, 2).equals("IF")) {

        indexIf = newText.indexOf("IF ");
        if (indexIf != -1) {
          int indexEnd = newText.length();
          if (indexEnd > 72) {
            indexEnd = 72;
          }

          // The line holds nothing after "IF" up to column 72. Its parent tag is recorded in
          // alIfSpace.
          if (newText.substring(indexIf + 2, indexEnd).trim().length() == 0) {
            alIfSpace.add((PacbaseNodeTag) nText.getParentNode());
          }
        }
      } else if (newText.indexOf(" IF ") != -1) {

        indexIf = newText.indexOf(" IF ");

        // A trailing " IF " with nothing after it is blanked. From " IF " on, the line becomes
        // spaces up to its former length, and CRLF is added.
        if (newText.substring(indexIf + 3, newText.length()).trim().length() == 0) {
          StringBuilder sb = new StringBuilder(newText.length());
          sb.append(newText.substring(0, newText.indexOf(" IF ")));
          for (int i = sb.toString().length(); i < newText.length(); i++) {
            sb.append(" ");
          }
          sb.append("\r\n");
          newText = sb.toString();
        }
      }
    }

    nText.setInitContent(newText);
  }

  /**
   * Removes the second character of a 7-character tag name starting with I or J
   * 
   * @param newName : the new name of tag
   * 
   * @return the name of tag after transformation
   */
  private String specialIndiceForTagName(String newName) {
    // For example, "IXABCDE" becomes "IABCDE". Names of any other length or first letter come back
    // unchanged.
    char c = newName.charAt(0);

    if ((c == 'I' || c == 'J') && newName.length() == 7) {
      StringBuilder sb = new StringBuilder(6);
      sb.append(c);
      sb.append(newName.substring(2));
      return sb.toString();
    } else {
      return newName;
    }
  }

  /**
   * Ajustement du parametre dans les lignes d'indices I et J
   * 
   * @param paramsK : parametre courant qui a ete traite
   */
  private String specialIndice(Node node, String newText, String paramsK) {
    NodeTag parentNodeTag = node.getParentNode();

    if (parentNodeTag != null) {
      char c = parentNodeTag.getName().charAt(0);

      if (c == 'I' || c == 'J') {
        int indiceStart = -1;
        if (c == 'I') {
          indiceStart = newText.substring(6).indexOf("I");
        } else {
          indiceStart = newText.substring(6).indexOf("J");
        }

        int indicePicture = newText.indexOf("PICTURE");

        if (indicePicture == -1) {
          indicePicture = newText.indexOf("VALUE");
        }
        // on recupere la partie avec les I et J

        String textIndice = newText.substring(indiceStart, indicePicture).trim();

        // When the index part is longer than 6 characters, a value longer than 4 is cut to its
        // first 4 characters. Otherwise its first character is dropped.
        if (textIndice.length() > 6) {
          // transformation du $
          if (paramsK.length() > 4) {
            String newPartOfText = textIndice.replace(paramsK, paramsK.substring(0, 4));
            newText = newText.replace(textIndice, newPartOfText);
          } else {
            String newPartOfText = textIndice.replace(paramsK, paramsK.substring(1));
            newText = newText.replace(textIndice, newPartOfText);
          }

        }

        // modification dans la ligne VALUE pour les indices
        int indiceValue = newText.indexOf("VALUE +");
        if (indiceValue != -1) {

          String textValue = newText.substring(indiceValue + 7);
          int indicePoint = textValue.indexOf(".");
          if (indicePoint != -1) {
            textValue = textValue.substring(0, indicePoint).trim();
          }

          // The value after "VALUE +" is given 4 digits, with zeros added on the left or only the
          // last 4 kept. For example, "12" gives "0012". The rebuilt line ends at the "." that
          // follows.
          if (textValue.indexOf(paramsK) != -1 && textValue.length() != 4) {
            StringBuilder paramsKValue = new StringBuilder(5);
            for (int cpt = paramsK.length(); cpt < 4; cpt++) {
              paramsKValue.append("0");
            }
            if (paramsK.length() > 4) {
              paramsKValue.append(paramsK.substring(paramsK.length() - 4));
            } else {
              paramsKValue.append(paramsK);
            }

            StringBuilder sb = new StringBuilder(newText.length());
            sb.append(newText.substring(0, indiceValue + 7));
            sb.append(paramsKValue.toString());
            sb.append(".");
            newText = sb.toString();
          }

        }
      }
    }
    return newText;
  }

  private String specialTransformationTitle(String initialText, String text) {
    int indiceTitle = initialText.indexOf("*N");
    int endTitle = initialText.indexOf("*.");

    if (indiceTitle != -1 && endTitle != -1) {
      // N$$ : traitement du titre
      StringBuilder sb = new StringBuilder();

      // The original title ends past the end of the transformed text. The "*." part from the
      // original is appended unless the text already ends with "*.".
      if (endTitle > text.length()) {
        // cas d'un titre sur plus de 72 caractere
        sb.append(text.substring(0, text.length()));
        if (!text.endsWith("*.")) {
          sb.append(initialText.substring(endTitle));
        }
      } else {
        // cas d'un titre commencant avant 72caracteres et finissant apres 72
        int endTextTitle = text.indexOf("*.");
        // This pads or cuts the transformed text so that "*." comes back at the same index as in
        // the original line. For example, with "*." at 57 now and 60 before, 3 spaces are added.
        if (endTextTitle < endTitle) {
          sb.append(text.substring(0, endTextTitle));
          for (int i = endTextTitle; i < endTitle; i++) {
            sb.append(" ");
          }
        } else {
          sb.append(text.substring(0, endTitle));
        }

        sb.append(initialText.substring(endTitle));

      }
      text = sb.toString();
    }
    return text;
  }

  // GESTION SELECT
  private String specialTransformationForSELInWF(String newText) {
    int indiceWF = newText.indexOf("*!WF");

    int beginSel = newText.indexOf("SEL=");

    // After "SEL=", the name runs up to the last space before the next '='. If that span is longer
    // than 8 characters, it is replaced by 8 asterisks. If no '=' follows, nothing changes.
    if (indiceWF != -1 && beginSel != -1) {
      beginSel += 4;
      int memoIndiceEqual = 0;
      for (int i = beginSel; i < newText.trim().length(); i++) {
        if (newText.charAt(i) == '=') {
          memoIndiceEqual = i;
          break;
        }
      }
      int memoIndiceSpace = 0;
      for (int i = memoIndiceEqual; i > beginSel; i--) {
        if (newText.charAt(i) == ' ') {
          memoIndiceSpace = i;
          break;
        }
      }

      if (memoIndiceSpace - beginSel > 8) {
        newText = newText.substring(0, beginSel) + "********" + newText.substring(memoIndiceSpace);
      }
    }
    return newText;
  }

  /**
   * The indices that exist on several frames are cleaned
   * 
   * @param pnTrees : the trees which contain indices
   * @param model : model
   */
  private void cleaningTreesForIndicesI(List<PacbaseNodeTree> pnTrees, String model) {
    PacbaseNodeTree firstPNT;
    PacbaseNodeTree currentPNT;
    ArrayList<PacbaseNodeTag> alToRemove = new ArrayList<PacbaseNodeTag>();

    for (int i = 0; i < pnTrees.size(); i++) {
      firstPNT = pnTrees.get(i);
      for (int j = i + 1; j < pnTrees.size(); j++) {
        currentPNT = pnTrees.get(j);
        Iterator itFirst = firstPNT.getTreeTagsForIndicesI().keySet().iterator();
        while (itFirst.hasNext()) {
          String s = (String) itFirst.next();
          if (currentPNT.getTreeTagsForIndicesI().get(s) != null) {
            // indices I identiques dans les trees
            if (alToRemove.indexOf(currentPNT.getTreeTagsForIndicesI().get(s)) == -1) {
              alToRemove.add(currentPNT.getTreeTagsForIndicesI().get(s));
              if (model != null && !model.equals("batch")
                  && alToRemove.indexOf(firstPNT.getTreeTagsForIndicesI().get(s)) == -1) {
                alToRemove.add(firstPNT.getTreeTagsForIndicesI().get(s));
              }
            }
          }
        }
      }
    }
    for (int i = 0; i < alToRemove.size(); i++) {
      PacbaseNodeTag pnt = alToRemove.get(i);
      // On supprime les doublons d'indices I
      pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
    }
  }

  /**
   * Cleaning trees for PROCEDURE division
   * 
   * @param pnTrees : the trees
   */
  private void cleaningTreesForProcedureDivision(List<PacbaseNodeTree> pnTrees) {
    PacbaseNodeTree firstPNT;
    PacbaseNodeTree currentPNT;

    for (int i = 0; i < pnTrees.size(); i++) {
      firstPNT = pnTrees.get(i);
      NodeTag firstNt = firstPNT.getTagProcedure();
      if (firstNt != null) {
        for (int j = i + 1; j < pnTrees.size(); j++) {
          currentPNT = pnTrees.get(j);
          NodeTag currentNt = currentPNT.getTagProcedure();
          if (currentNt != null) {
            // Only one procedure tag is kept per pair: the one with the lower EBCDIC sort. The
            // children of the removed tag are unfixed first, and the tag is removed only in
            // edition.
            if (Ebcdic.stringCompare(firstNt.getProperty("sort"), currentNt.getProperty("sort")) < 0) {
              for (int k = 0; k < currentNt.getChildren().size(); k++) {
                Node n = currentNt.getChildren().get(k);
                if (n instanceof NodeTag) {
                  ((NodeTag) n).setFixedTag(false);
                }
              }

              currentPNT.removeNodeTagOnlyInEdition(currentNt);
              currentPNT.setTagProcedure(null);
            } else {
              for (int k = 0; k < firstNt.getChildren().size(); k++) {
                Node n = firstNt.getChildren().get(k);
                if (n instanceof NodeTag) {
                  ((NodeTag) n).setFixedTag(false);
                }
              }

              firstPNT.removeNodeTagOnlyInEdition(firstNt);
              firstPNT.setTagProcedure(null);
            }
          }
        }
      }
    }
  }

  /**
   * Cleaning for trees LINKAGE
   * 
   * @param pntPgm : PNT of pgm
   * @param pntMsp : PNT of msp
   */
  private void cleaningTreesForLinkage(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
    ArrayList<GenerationProblem> mergeProblems = alMergeProblems;
    // La linkage section du pgm n'est pas supprimee si un probleme de surcharge la concerne.
    boolean supLinkageSection = true;
    for (Iterator it = mergeProblems.iterator(); it.hasNext();) {
      // Every entry of alMergeProblems is cast to OverrideProblem, so the list must hold nothing
      // else.
      OverrideProblem overrideProblem = (OverrideProblem) it.next();
      if (overrideProblem.getLabel1().equals("LINKAGE SECTION.")
          || overrideProblem.getLabel2().equals("LINKAGE SECTION.")) {
        supLinkageSection = false;
        break;
      }
    }
    // The program's linkage section is dropped only when both trees have one and no override
    // problem names "LINKAGE SECTION.".
    if (pntMsp.getTagLinkage() != null && pntPgm.getTagLinkage() != null && supLinkageSection) {
      pntPgm.removeNodeTagOnlyInEdition(pntPgm.getTagLinkage());
    }
  }

  /**
   * Cleaning trees for SUP
   * 
   * @param pnt : pnt
   */
  private void cleaningTreesForSUP(PacbaseNodeTree pnt, String model, RadicalEntity entity,
      ArrayList<PacbaseNodeTag> elseSUPByVirt, ArrayList<PacbaseNodeTag> doSUPByVirt,
      ArrayList<PacbaseNodeTag> duSUPByVirt) {

    for (int i = 0; i < pnt.getTreeNodesWithSUP().size(); i++) {
      NodeTag nt = (NodeTag) pnt.getTreeNodesWithSUP().get(i);

      String nodeSort = nt.getProperty("sort");
      pnt.getTreeTags().remove(nodeSort);
      nt.getParentNode().removeNodeTagAndHisChildren(nt);
    }

    // le virtualise etant une fonction en supprimer.
    // Certaines fonctions sont imbriques parmis elle.
    // Cette partie ci s'occupe de reajuster les fonctions.
    if (isMspvirtPresent) {
      for (int i = 0; i < pnt.getFunctionsSUP().size(); i++) {
        String nodeSort = pnt.getFunctionsSUP().get(i);
        ArrayList<NodeTag> alnt = pnt.getTreeTags().get(nodeSort);
        if (alnt != null) {
          PacbaseNodeTag pnTag = (PacbaseNodeTag) alnt.get(0);

          if (pnTag.isForFunction() && pnTag.getMSPName().equals("MSPVIRT")) {
            StringBuilder sb = new StringBuilder(7);
            // SORT de la fonction virtualisee
            sb.append(pnTag.getSort().substring(0, 6));
            sb.append("A");
            // SORT de la fonction specialisee
            ArrayList<NodeTag> alnt1 = pnt.getTreeTags().get(sb.toString());
            if (alnt1 != null) {
              Properties properties = alnt1.get(0).getProperties();
              properties.setProperty("functionOverridedBySpecific", "true");
            }
          }

          StringBuilder sb = new StringBuilder();
          // SORT de la fonction specialisee correspondante
          sb.append(pnTag.getSort().substring(0, 6));
          sb.append("A");

          // Else avant suppression dans le virt
          for (int j = 0; j < elseSUPByVirt.size(); j++) {
            String elseSort = elseSUPByVirt.get(j).getSort();
            String elseMsp = elseSUPByVirt.get(j).getProperty("msp");
            if (elseSort.equals(sb.toString())) {
              PacbaseNodeTag body = (PacbaseNodeTag) pnTag.getParentNode();
              PacbaseNodeTag parent = (PacbaseNodeTag) body.getParentNode();
              PacbaseNodeTag previous = (PacbaseNodeTag) parent.getPreviousSiblingWithoutSNT();
              StringBuilder sb1 = new StringBuilder();
              sb1.append(previous.getSort().substring(0, 6));
              sb1.append("000");

              // Creation du 900 si la function porteuse de l'Else ne contient pas de sup-int
              if (pnt.getFunctionsSUP().indexOf(sb1.toString()) == -1
                  && pnt.getTreeTagsWithIf().indexOf(previous.getParentNode()) != -1) {
                getManageNtim().create900ForElse(pnTag, previous, elseMsp);
              }
            }
          }

          // DO avant suppression dans le virt
          for (int j = 0; j < doSUPByVirt.size(); j++) {
            String doSort = doSUPByVirt.get(j).getSort();
            String doMsp = doSUPByVirt.get(j).getProperty("msp");
            if (doSort.equals(sb.toString())) {
              // Creation du 900 et de l'indice du DO
              getManageNtim().create900ForDoDu(pnTag, doMsp);
              getManageNtim().createIndiceForDo(pnTag, doMsp);
            }
          }

          // DU avant suppression dans le virt
          for (int j = 0; j < duSUPByVirt.size(); j++) {
            String duSort = duSUPByVirt.get(j).getSort();
            String duMsp = duSUPByVirt.get(j).getProperty("msp");
            if (duSort.equals(sb.toString())) {
              getManageNtim().create900ForDoDu(pnTag, duMsp);
            }
          }
        }
      }
    }

    // Suppression des trames sup int
    for (int i = pnt.getFunctionsSUP().size() - 1; i > -1; i--) {
      String nodeSort = pnt.getFunctionsSUP().get(i);
      ArrayList<NodeTag> alnt = pnt.getTreeTags().get(nodeSort);
      if (alnt != null && !alnt.get(0).getMSPName().equals("MSPVIRT")) {
        if (model.equals("batch")) {
          // Nettoyage du cas "SUP-INT en batch".
          cleaningTreesForSUPForBatch(pnt, alnt);
        } else {
          // Nettoyage du cas "SUP-INT en no-batch".
          cleaningTreesForSUPForNoBatch(pnt, alnt, entity, model);
        }
        pnt.getTreeTags().remove(nodeSort);
      }
    }
  }

	private void cleaningTreesForSUPForBatch(final PacbaseNodeTree pnt, ArrayList<NodeTag> alnt) {
	
		for (int j = 0; j < alnt.size(); j++) {

			PacbaseNodeTag nt = (PacbaseNodeTag) alnt.get(j);

			// traitement spécial en 99099
			if (nt.isSpecialFunction9099() && nt.getPreviousSiblingWithoutSNT() != null) {
				PacbaseNodeTag previousPnt = (PacbaseNodeTag) nt.getPreviousSiblingWithoutSNT();
				previousPnt.getParentNode().removeNodeTagAndHisChildren(previousPnt);
				nt.getParentNode().removeNodeTagAndHisChildren(nt);
				break;
			}

			// A detail after another tag, whose trimmed first text has at most 11 characters, is
			// removed alone.
			if (nt.getPreviousSiblingWithoutSNT() != null
					&& !(nt.getPreviousSiblingWithoutSNT() instanceof NodeText)
					&& nt.getFirstNodeText().toString().trim().length() <= 11) {
				// on supprime le noeud detail
				nt.getParentNode().removeNodeTagAndHisChildren(nt);
			} else {
				// on supprime le detail
				NodeTag bodyNt = nt.getParentNode();
				if (bodyNt != null) {
					PacbaseNodeTag parentNt = (PacbaseNodeTag) bodyNt
							.getParentNode();
					if (parentNt != null) {
						// on garde les sous-fonctions, pour la suite
						@SuppressWarnings("unchecked")
						Iterator<Node> it = parentNt.getChildren().iterator();
						// Sub-function tags are collected before their parent is removed, because
						// removal takes the children with it; only a sub-function parent gives
						// any.
						ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(
								2);
						while (it.hasNext()) {
							Node node = it.next();
							if (node instanceof PacbaseNodeTag) {
								PacbaseNodeTag pntag = (PacbaseNodeTag) node;
								if (parentNt.isForSubFunction()
										&& pntag.isFxxOrFxxyyTag()) {
									al.add(pntag);
								}
							}
						}
						// on supprime la sous-fonction
						if (parentNt.getParentNode() != null) {
							parentNt.getParentNode().removeNodeTagAndHisChildren(parentNt);
						}
						// on rajoute les sous-fonctions qui seront gérées
						// cf.F10SUB / F20SUB / etc...
						for (int i = 0; i < al.size(); i++) {
							PacbaseNodeTag pntSubFn = al
									.get(i);
							// Each kept sub-function is placed again from the root of the tree.
							pnt.updateNode(pnt.getRootTag(), pntSubFn, false);
						}
						// Ends the method after the first detail whose sub-function was removed;
						// later entries are not processed.
						return;
					}
				}
			}
		}
	}

	
	/**
	 * Adds a RECEPTION banner and the F05 and F05-FN paragraphs, each line ending in CRLF, and
	 * returns the same tag.
	 */
	private PacbaseNodeTag supSpecialForF05(PacbaseNodeTag pnt) {
		StringBuilder sb = new StringBuilder();
		sb.append("      *           *************************************"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *                                   *"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *   RECEPTION                       *"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *                                   *"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *************************************"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("       F05.   IF ICF = ZERO GO TO END-OF-RECEPTION."); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("       F05-FN.      EXIT."); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$

		NodeText nt = new NodeText();
		nt.setInitContent(sb.toString());
		pnt.addSon(nt);
		return pnt;
	}

	
	/**
	 * Returns the tag unchanged when no F50 label is stored; the title is French only for the
	 * French skeleton language.
	 */
	private PacbaseNodeTag supSpecialForF50(PacbaseNodeTag pnt, RadicalEntity entity) {
		if (memoLabelF50SupInDialog != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("      *           *************************************"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("      *           *                                   *"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			PacGeneratedSkeletonLanguageValues lang = PacbaseNodeTreeConverter.SearchGeneratedSkeletonLanguageFor(entity);
			if (lang == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
				sb.append("      *           *   INITIALISATIONS POUR AFFICHAGE  *"); //$NON-NLS-1$
			}
			else {
				sb.append("      *           *  DISPLAY PREPARATION              *"); //$NON-NLS-1$
			}
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("      *           *                                   *"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("      *           *************************************"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("       "); //$NON-NLS-1$
			sb.append(memoLabelF50SupInDialog);
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("       F50-FN.      EXIT."); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$

			NodeText nt = new NodeText();
			nt.setInitContent(sb.toString());
			pnt.addSon(nt);
		}
	return pnt;
	}

	
	private void cleaningTreesForSUPForNoBatch(final PacbaseNodeTree pnt, ArrayList<NodeTag> alnt, RadicalEntity entity, String catalog) {
		for (int j = 0; j < alnt.size(); j++) {
			PacbaseNodeTag nt = (PacbaseNodeTag) alnt.get(j);
			Node previousNode = nt.getPreviousSiblingWithoutSNT();
			if (previousNode != null && previousNode instanceof PacbaseNodeTag) {
				PacbaseNodeTag previousPNt = (PacbaseNodeTag) previousNode;
				// on supprime le noeud qui précède celui fournissant le delete
				if (!previousPNt.getSort().substring(6).equals("000")
						&& (previousPNt.getFirstNodeText().toString().trim().length() == 4
						|| previousPNt.getFirstNodeText().toString().trim().length() == 6)) {
					previousPNt.getParentNode().removeNodeTagAndHisChildren(previousPNt);
				}

				// on supprime les noeuds suivants de ce détail.
				cleaningTreesForSUPForNoBatchForDetail(nt);
			} else {
				// on supprime le detail
				NodeTag bodyNt = nt.getParentNode();
				if (bodyNt != null) {
					PacbaseNodeTag parentNt = (PacbaseNodeTag) bodyNt.getParentNode();
					// Assumes the body has a parent tag; F05 gets the RECEPTION text, F25, F35 and
					// F60 are only emptied, other functions are removed.
					if (nt.isForFunction()) {
						if (parentNt.isFunction05()) {
							removeWithCommentBodyDetailFN(parentNt, true);
							pnt.updateNode(pnt.getRootTag(), supSpecialForF05(parentNt), false);
						} else if (parentNt.isFunction25() || 
								   parentNt.isFunction35() || 
								   parentNt.isFunction60()) {
							removeWithCommentBodyDetailFN(parentNt, true);
							pnt.updateNode(pnt.getRootTag(), parentNt, false);
						} else if (parentNt.isFunction50()) {
							removeWithCommentBodyDetailFN(parentNt, true);		
							// The entity must be a PacScreen here; catalog is read only when there
							// are no CE lines, so it must then be non-null.
							if (!((PacScreen)entity).getCELines().isEmpty() || catalog.equals("server")) {
								pnt.updateNode(pnt.getRootTag(), supSpecialForF50(parentNt, entity), false);
							}
						} else {
							// POUR FONCTION:
							// on supprime la sous-fonction
							parentNt.getParentNode().removeNodeTagAndHisChildren(parentNt);
						}
					} else {
						// on supprime les autres types de noeud
						removeWithCommentBodyDetailFN(parentNt, false);
					}
				}
				// Only the first entry without a previous tag sibling is handled.
				break;
			}
		}
	}

	/**
	 * Reads the next sibling before removing this node, then recurses on it, so this node and
	 * every later sibling are removed; each one must be a PacbaseNodeTag, and recursion depth
	 * grows with the number of siblings.
	 */
	private void cleaningTreesForSUPForNoBatchForDetail(PacbaseNodeTag nt) {
		Node nextNode = nt.getNextSiblingWithoutSNT();
		nt.getParentNode().removeNodeTagAndHisChildren(nt);
		if (nextNode != null) {
			cleaningTreesForSUPForNoBatchForDetail((PacbaseNodeTag) nextNode);
		}
	}

	
	private void cleaningTreeForOverrideFunction(final PacbaseNodeTree pntPgm, final PacbaseNodeTree pntMsp){
		// on supprime tous les noeuds appartenant aux fonctions écrasées.
		for (int i = 0; i < pntMsp.getOverrideFunctions().size(); i++) {
			final String function = pntMsp.getOverrideFunctions().get(i);
			final Iterator<String> it = pntPgm.getTreeTags().keySet().iterator();
			while (it.hasNext()) {
				final String sort = it.next();
				// Matches sorts whose chars 1-2 equal the overridden function, e.g. "20" matches
				// "920...", except the three sorts listed, which stay.
				if (sort.startsWith("9") && sort.length() > 2 && !sort.equals("99099999") //$NON-NLS-1$ //$NON-NLS-2$
						&& !sort.equals("94599999") && !sort.equals("97899999") && sort.substring(1, 3).equals(function)) {
					try {
						// A failed removal is ignored, so the remaining sorts and functions are
						// still processed.
						pntPgm.removeNodeTagAndHisChildrenInEdition((ArrayList)pntPgm.getTreeTags().get(sort));
					}
					catch (Exception e) {}
				}
			}
		}
	}

	
	private void cleaningTreeForOverrideFunctionInMsp(final PacbaseNodeTree pntPgm, final PacbaseNodeTree pntMsp){
		// on supprime les noeuds des fonctions écrasées, sauf ceux en référence "ZZ"
		// ou en action "*R"
		for (int i = 0; i < pntMsp.getOverrideFunctions().size(); i++) {
			final String function = pntMsp.getOverrideFunctions().get(i);
			ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
			if (PacbaseNodeTree.dialogFunctions.contains(function)) {
				StringBuilder sbSort = new  StringBuilder();
				sbSort.append("9");  //$NON-NLS-1$
				sbSort.append(function);
				sbSort.append("0");  //$NON-NLS-1$
				sbSort.append("  ");  //$NON-NLS-1$
				sbSort.append("A"); //$NON-NLS-1$;
				// The key is "9", the function, "0", two spaces and "A", e.g. "20" gives "9200
				// A"; the MSP tree must hold this entry for every dialog function overridden, or
				// the lookup fails.
				NodeTag nt = (NodeTag)((ArrayList)pntMsp.getTreeTags().get(sbSort.toString())).get(0);
				if (nt.hasChildrenNodeTag()) {
					alToDelete = cleaningTreeForOverrideFunctionInMsp(nt, alToDelete);
				}
			}
			// Removal happens only after the whole search, so children are not removed while being
			// walked.
			for (int j = 0; j < alToDelete.size(); j++) {
				pntMsp.removeNodeTagAndHisChildrenInEdition(alToDelete.get(j));				
			}
		}
	}

	
	@SuppressWarnings("unchecked")
	private ArrayList<PacbaseNodeTag> cleaningTreeForOverrideFunctionInMsp(NodeTag nt, ArrayList<PacbaseNodeTag> alToDelete){
		for (int i = 0; i < nt.getChildren().size(); i++) {
			if (nt.getChildren().get(i) instanceof PacbaseNodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag)nt.getChildren().get(i);
				if (pnt.isFxxOrFxxyyTag()
						&& pnt.getAction() != null 
						&& pnt.getRef() != null) {
					if (pnt.isFunction20() || 
							pnt.isFunction25() || 
							pnt.isFunction35() || 
							pnt.isFunction60()) {
						if (!pnt.getReferenceInPgm(pnt).equals("ZZ")) { //$NON-NLS-1$
							alToDelete.add(pnt);
						}
					}
					else {
						if (!pnt.getAction().equals("*R")) { //$NON-NLS-1$
							alToDelete.add(pnt);
						}					
					}
				}
				else {
					if ((pnt).hasChildrenNodeTag()) {
						cleaningTreeForOverrideFunctionInMsp(pnt, alToDelete);
					}
				}
			}
		}
		return alToDelete;
	}

	
	@SuppressWarnings("unchecked")
	private void cleaningTreesForFusionInPnt(final PacbaseNodeTree pnt, 
			                                 NodeTag nTag, 
			                                 String sort,
			                                 HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble) {
	
		// Computed before any removal, since the node's parent link is needed to know whether the
		// procedure may become empty.
		boolean deleteProcedure = false;
		if (nTag.getParentNode() != null && nTag.getParentNode().equals(pnt.getTagProcedure())) {
			deleteProcedure = true;
		}
		
		boolean cleaningOK = true;
		
		// A 7-character sort ending in 'A' that still has titles for its first 6 chars is left as
		// it is.
		if (sort.length() == 7 && sort.charAt(6) == 'A' &&
			titlesForSuppressDouble.get(sort.substring(0, 6)) != null) {
			cleaningOK = false;
		}
		
		if (cleaningOK) {
			ArrayList<NodeTag> memoChildren = new ArrayList<NodeTag>();
			NodeTag parentTag = nTag.getParentNode();
			// A LINKAGE parent is removed as a whole when the node's sort starts with the parent's
			// trimmed sort.
			if (parentTag != null && "LINKAGE".equals(parentTag.getName())
				&& nTag.getProperty("sort").startsWith(parentTag.getProperty("sort").trim())) {
				removeWithAllUpdateInTree(parentTag);
			}
			// For a 7-character sort starting with '3' and ending with 'D', chars 26-29 of the
			// text, padded with spaces to 4 (a 28-char text gives 2 chars plus 2 spaces), plus
			// "1", "2" or "3" give the keys of the index entries removed with it.
			if (sort.length() == 7 && sort.charAt(0) == '3' && sort.charAt(6) == 'D' && nTag.getNodeText().getContent().length() > 26) {
				StringBuilder sbText = new StringBuilder(4);
				if (nTag.getNodeText().getContent().length() <= 30) {
					sbText.append(nTag.getNodeText().getContent().substring(26));
					for (int i = sbText.toString().length(); i < 4; i++) {
						sbText.append(" ");  //$NON-NLS-1$
					}					
				}
				else {
					sbText.append(nTag.getNodeText().getContent().substring(26, 30));
				}
				StringBuilder sb = new StringBuilder(5);
				sb.append(sbText.toString());
				sb.append("1");  //$NON-NLS-1$
				if(pnt.getTreeTagsForIndicesI().get(sb.toString())!=null){
					pnt.removeNodeTagAndHisChildrenInEdition((NodeTag)pnt.getTreeTagsForIndicesI().get(sb.toString()));	
					pnt.getTreeTagsForIndicesI().remove(sb.toString());		
				}
				sb = new StringBuilder(5);
				sb.append(sbText.toString());
				sb.append("2");  //$NON-NLS-1$
				if(pnt.getTreeTagsForIndicesI().get(sb.toString())!=null){
					pnt.removeNodeTagAndHisChildrenInEdition((NodeTag)pnt.getTreeTagsForIndicesI().get(sb.toString()));	
					pnt.getTreeTagsForIndicesI().remove(sb.toString());		
				}
				sb = new StringBuilder(5);
				sb.append(sbText.toString());
				sb.append("3");  //$NON-NLS-1$
				if(pnt.getTreeTagsForIndicesI().get(sb.toString())!=null){
					pnt.removeNodeTagAndHisChildrenInEdition((NodeTag)pnt.getTreeTagsForIndicesI().get(sb.toString()));	
					pnt.getTreeTagsForIndicesI().remove(sb.toString());		
				}
			}									
			// Only the PROCEDURE-DIVISION tag itself is removed; its child tags stay and are
			// unfixed.
			if (nTag.getName().equals("PROCEDURE-DIVISION")) {
				for (int m = 0; m < nTag.getChildren().size(); m++) {
					Node n = nTag.getChildren().get(m);
					if (n instanceof NodeTag) {
						((NodeTag)n).setFixedTag(false);
					}
				}
				pnt.getNewTreeTags().remove(nTag.getProperty("sort").trim());
				pnt.removeNodeTagOnlyInEdition(nTag);
				pnt.setTagProcedure(null);
			} else {
				// on garde les enfants du noeud pour les reconstruire après sa suppression
				for (int l = 0; l < nTag.getChildren().size(); l++) {
					Node nodeChildren = nTag.getChildren().get(l);
					if (nodeChildren instanceof NodeTag) {
						NodeTag nodeTagChildren = (NodeTag) nodeChildren;
						if (nodeTagChildren.getName().endsWith("-BODY")) {
							for (int m = 0; m < nodeTagChildren.getChildren().size(); m++) {
								Node nodeBodyChildren = nodeTagChildren
										.getChildren().get(m);
								if (nodeBodyChildren instanceof NodeTag) {
									NodeTag nodeTagBodyChildren = (NodeTag) nodeBodyChildren;
									nodeTagBodyChildren.setFixedTag(false);
									memoChildren.add(nodeTagBodyChildren);
								}
							}
						} else {
							if (!nodeTagChildren.getName().endsWith("-FN")
									&& !nodeTagChildren.getName().endsWith("-900")) {
								nodeTagChildren.setFixedTag(false);
								memoChildren.add(nodeTagChildren);
							}
						}
					}
				}
				PacbaseNodeTag pnTag = (PacbaseNodeTag) nTag;
				// A title copy is keyed as the first 6 chars, then "A*", then the rest, e.g.
				// "123456XYZ" gives "123456A*XYZ"; when it exists, removeDouble handles the node
				// instead of a plain removal.
				if (pnt.getTreeTags().get(pnTag.getSort().substring(0, 6) + "A*"
										 + pnTag.getSort().substring(6)) != null) {
					removeDouble(pnt, sort.substring(0, 6) + "A", sort.substring(6), false, null, null, null);
					if (titlesForSuppressDouble.get(sort.substring(0, 6)) != null) {
						for (int i = 0; i < titlesForSuppressDouble.get(sort.substring(0, 6)).size(); i++) {
							PacbaseNodeTag nt = (PacbaseNodeTag) titlesForSuppressDouble.get(sort.substring(0, 6)).get(i);
							if (nt.getProperty("sort").equals(pnTag.getSort().substring(0, 6) + "A*"
					  				 + pnTag.getSort().substring(6)))	{
								titlesForSuppressDouble.get(sort.substring(0, 6)).remove(i);
							}
						}
					}
				} else if (nTag.getParentNode() != null) {
					pnt.removeNodeTagAndHisChildrenInEdition(nTag);
				}

				for (int l = 0; l < memoChildren.size(); l++) {
					pnt.updateNode(pnt.getRootTag(), memoChildren.get(l), false);
				}
								
			}
			
			// A 12-character sort is keyed in the tree tags by chars 0-5 plus 9-11, e.g.
			// "ABCDEFGHIJKL" gives "ABCDEFJKL"; other lengths are used as they are.
			String sortForTreeTags = sort;
			if (sort.length() == 12) {
				StringBuilder sb = new StringBuilder(9);
				sb.append(sort.substring(0, 6));
				sb.append(sort.substring(9));
				sortForTreeTags = sb.toString();
			}
			// Each tag's sort is dropped from the new tree tags before its entry is removed from
			// the tree tags.
			if (pnt.getTreeTags().get(sortForTreeTags) != null) {
				Iterator it = ((ArrayList)pnt.getTreeTags().get(sortForTreeTags)).iterator();
				while (it.hasNext()) {
					PacbaseNodeTag pnTag = (PacbaseNodeTag)it.next();
					pnt.getNewTreeTags().remove(pnTag.getSort());
				}
			}
			
			pnt.getTreeTags().remove(sortForTreeTags);
			pnt.getTreeTagsForDeclaratives().remove(sort);
			pnt.getTreeTagsWithElse().remove(nTag);
			
			pnt.getTreeTagsWithIf().remove(nTag);
			pnt.getTreeTagsWithDo().remove(nTag);
			pnt.getTreeTagsWithDw().remove(nTag);
			pnt.getTreeTagsWithDu().remove(nTag);
			pnt.getUserServices().remove(nTag);
			pnt.getTreeNodesWithSUP().remove(nTag);

			if (sort.charAt(0) == '9' &&
				titlesForSuppressDouble.get(sort.substring(0, 6)) != null) {
				for (int i = 0; i < titlesForSuppressDouble.get(sort.substring(0, 6)).size(); i++) {
					PacbaseNodeTag nt = (PacbaseNodeTag) titlesForSuppressDouble.get(sort.substring(0, 6)).get(i);
					if (nt == nTag) {
						removeDouble(pnt, sort.substring(0, 6) + "A", sort.substring(6), false, null, null, null);
						titlesForSuppressDouble.get(sort.substring(0, 6)).remove(i);
					}
				}
			}
		}
		// Supprimer le procédure en cas de noeud vide
		if (deleteProcedure && !pnt.getTagProcedure().hasChildrenNodeTag()) {
			pnt.removeNodeTagOnlyInEdition(pnt.getTagProcedure());
			pnt.setTagProcedure(null);
		}
	}

  /**
   * Cleans the parse trees to merge: a sort found in a tree and in a following one
   * is removed according to the mergePriority of each root tag ("LOW" when absent).
   * The overridden lines are recorded as OverrideProblem in the merge problems.
   */
  @SuppressWarnings({ "cast", "unchecked", "rawtypes" })
  private void cleaningTreesForFusion(List<PacbaseNodeTree> pnTrees , HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, String model)
  {
    // Entries are keyed by sort across all tree pairs. Each list fills to five values: tag name,
    // MSP and label from the later tree, then MSP and label from the first tree. Labels of further
    // tags with the same sort are appended after a space.
    HashMap<String, ArrayList<String>> memoOverridesFusion = new HashMap<String, ArrayList<String>>();
    for (int i = 0; i < pnTrees.size(); i++)
    {
      // These are sorts of the first tree found in a later tree while the first tree is LOW. The
      // first tree's tags for them are removed only after the key loop, so its key set is not
      // changed while it is iterated.
      ArrayList<String>  alSort = new ArrayList<String>();
      PacbaseNodeTree firstPNT = pnTrees.get(i);
      //get the first MergePriority
      String firstMergePriority = firstPNT.getRootTag().getProperty("mergePriority");
      if (firstMergePriority == null)
      {
        // An absent mergePriority counts as LOW.
        firstMergePriority = "LOW";
      }
      Iterator<String> it = firstPNT.getTreeTags().keySet().iterator();
      ArrayList<String> sortForRemoveIndiceForDO = new ArrayList<String>();
      while (it.hasNext())
      {
        String sort = (String)it.next();

        // Only trees after i are compared, so each pair is handled once, with the earlier tree as
        // the first tree.
        for (int j = i + 1; j < pnTrees.size(); j++)
        {
          PacbaseNodeTree currentPNT = (PacbaseNodeTree) pnTrees.get(j);
          if (currentPNT.getTreeTags().containsKey(sort))
          {
            String currentMergePriority = currentPNT.getRootTag().getProperty("mergePriority");
            if ( currentMergePriority == null )
            {
              currentMergePriority = "LOW";
            }

            // The test below skips this sort for this pair, removing and recording nothing, when
            // four things hold together. MSPVIRT is present and the first tree is MSPVIRT. The
            // later tree has a single tag for a 9-character sort ending in "000". That tag's own
            // sort property is 12 characters long.
            ArrayList<NodeTag> nodeTags = (ArrayList<NodeTag>) currentPNT.getTreeTags().get(sort);

            //on a une concatenation
            if (!(isMspvirtPresent && firstPNT.getMSPName().equals("MSPVIRT") && nodeTags.size() == 1 && 
                sort.length() == 9 && sort.substring(6).equals("000") && nodeTags.get(0).getProperty("sort").length() == 12 ))
            {
            for (int k = 0; k < nodeTags.size(); k++)
            {
              PacbaseNodeTag nTag = (PacbaseNodeTag)nodeTags.get(k);
              boolean isCaseOf = false;
              // With an MSPVIRT first tree, a tag whose text holds "*!CO" is neither removed nor
              // recorded. Its sort still enters alSort when the first tree is LOW.
              if (firstPNT.getMSPName().equals("MSPVIRT") && nTag.getNodeText() != null && (nTag.getNodeText().getContent().indexOf("*!CO") != -1))
              	//on est dans le back : MSPVIRT et même tag que MSP n instruction possible ==> on fait rien
            	isCaseOf = true;

              if (!alSort.contains(sort)){
	              if (firstMergePriority.equals("LOW"))
	              {
	                //put sort for search it
	                alSort.add(sort);
	              }
	          }

              // A later tree's tag is removed when it has LOW priority, or when both trees are
              // HIGH. A LOW first tree also loses its own copy through alSort, so two LOW trees
              // lose both copies. A HIGH first tree keeps its copy.
              if (!isCaseOf && (currentMergePriority.equals("LOW") || (currentMergePriority.equals("HIGH") && firstMergePriority.equals("HIGH"))))
              {
            	//calcul de l'indice pour supprimer le whenOk qui va avec le DO si necessaire
            	if (sort.charAt(0)=='9' && sort.trim().length() == 7 && sort.charAt(6)=='A'){
            		// A DO sort is 7 characters, starting with '9' and ending with 'A'. Its indice
            		// sort is collected here for cleaningIndicesForDO.
            		StringBuilder sb = computeSortForRemoveIndiceForDO(model, sort);
                	if (sortForRemoveIndiceForDO.indexOf(sb.toString())==-1){
                		sortForRemoveIndiceForDO.add(sb.toString());
                	}
            	}
            	//récup des infos de l'override
            	if (alSort.indexOf(sort) != -1 && (nTag.isLineProcedure() || ! nTag.isProcedureTag())){
                	//enregistre l'override si ancien bulletproff suppprimé. 
                	ArrayList<String> alString = memoOverridesFusion.get(sort);
                	// An override is recorded only for sorts in alSort, and only for line
                	// procedure tags or tags that are not procedure tags. The first such tag
                	// creates the entry, and later ones extend label 1.
                	if (alString == null){
                		alString = new ArrayList<String>(5);
                		alString.add(nTag.getName()) ; 
                		alString.add(nTag.getMSPName());

                		// The label keeps columns 7 to 72 of the text, trimmed, so an 80-character
                		// line yields characters 7 to 72. Text of six characters or fewer, or no
                		// text at all, gives an empty label.
                		if (nTag.getNodeText() != null)
                		{
                			String text = nTag.getNodeText().getContent();
                			if (text.length() > 6)
                			{
                				if (text.length() > 72)
                				{                        			
                					alString.add(text.substring(6,72).trim());
                				}
                				else
                				{
                					alString.add(text.substring(6).trim());
                				}
                			}
                			else
                			{
                				alString.add("");
                			}
                		}
                		else
                		{
                			alString.add("");
                		}
                		memoOverridesFusion.put(sort, alString);
                	}else {
                		//on ajoute juste la ligne
                		StringBuilder sb = new StringBuilder();
                		sb.append(alString.get(2));
                		sb.append(" ");

                		if (nTag.getNodeText() != null)
                		{
                			String text = nTag.getNodeText().getContent();
                			if (text.length() > 6)
                			{
                				if (text.length() > 72)
                				{                        			
                					sb.append(text.substring(6,72).trim());
                				}
                				else
                				{
                					sb.append(text.substring(6).trim());
                				}
                			}
                			else
                			{
                				sb.append("");
                			}
                		}
                		else
                		{
                			sb.append("");
                		}
                		alString.set(2, sb.toString());
                	}
             	}
                        	
                if (isMspvirtPresent){
                	//on alimente la nouvelle structure
                	getManageNtim().alimAttributsWhenSUPInVirt(firstPNT, nTag, sort);
                	//Traitement des nstiForMspvirt
                	if(titlesForSuppressDouble.get(nTag.getSort().substring(0, 6)) == null)
                	{
                		// This runs only when titlesForSuppressDouble has no entry for the first
                		// six characters of the tag's sort.
                		getManageNtim().createNtiFor900(nTag, currentPNT, firstPNT);
                		getManageNtim().specialWhenMspvirtSUPByMsp(firstPNT, currentPNT, sort);
                	}
                }
                cleaningTreesForFusionInPnt(currentPNT,nTag, sort, titlesForSuppressDouble);
              }
            }
            }
          }
          // This runs for every later tree after each sort, using the DO sorts gathered so far for
          // this first tree.
          cleaningIndicesForDO(currentPNT, sortForRemoveIndiceForDO, titlesForSuppressDouble, firstPNT);
        }
      }
      
      //dans le firstPNT, on supprime les traces des overrides.
      //contrôle s'il faut supprimer le when Ok du traitement si DO
      sortForRemoveIndiceForDO = new ArrayList<String>();
      // This is the second pass, on the first tree itself. The DO list is restarted so it holds
      // only sorts of the first tree's own removed tags.
      for (int j = 0; j < alSort.size(); j++)
      {
        ArrayList<NodeTag> nodeTags = (ArrayList<NodeTag>) firstPNT.getTreeTags().get((String)alSort.get(j));
        for (int k = 0; k < nodeTags.size(); k++)
        {
          PacbaseNodeTag nTag = (PacbaseNodeTag)nodeTags.get(k);
          String sortFirst = (String)alSort.get(j);
          //rajout du nstiForSuppressDo si DO qui a été enlevé dans une macro
          if (sortFirst.charAt(0)=='9' && sortFirst.trim().length() == 7 && sortFirst.charAt(6)=='A'){
            StringBuilder sb = computeSortForRemoveIndiceForDO(model,sortFirst);
            if (sortForRemoveIndiceForDO.indexOf(sb.toString())==-1){
              sortForRemoveIndiceForDO.add(sb.toString());
            }    
          }

          ArrayList<String> alString = memoOverridesFusion.get(sortFirst);
          //met à jour les override
          if (alString != null && (nTag.isLineProcedure() || ! nTag.isProcedureTag())){
            // Size 3 means the first tree's MSP and label are still missing. Only the first tag
            // adds them, and further tags append to label 2 at index 4.
            if (alString.size() == 3){
              alString.add(nTag.getMSPName());
              if (nTag.getNodeText() != null)
              {
                String text = nTag.getNodeText().getContent();
                if (text.length() > 6)
                {
                  if (text.length() > 72)
                  {                        			
                    alString.add(text.substring(6,72).trim());
                  }
                  else
                  {
                    alString.add(text.substring(6).trim());
                  }
                }
                else
                {
                  alString.add("");
                }
              }
              else
              {
                alString.add("");
              }
            }
            else
            {
              //on ajoute juste la ligne
              StringBuilder sb = new StringBuilder();
              sb.append(alString.get(4));
              sb.append(" ");

              if (nTag.getNodeText() != null)
              {
                String text = nTag.getNodeText().getContent();
                if (text.length() > 6)
                {
                  if (text.length() > 72)
                  {                        			
                    sb.append(text.substring(6,72).trim());
                  }
                  else
                  {
                    sb.append(text.substring(6).trim());
                  }
                }
                else
                {
                  sb.append("");
                }
              }
              alString.set(4, sb.toString());
            }              
          }

          // The tag's own trimmed sort is used here, not the alSort key.
          cleaningTreesForFusionInPnt(firstPNT,nTag, nTag.getSort().trim(), titlesForSuppressDouble);
        }
      }
      cleaningIndicesForDO(firstPNT, sortForRemoveIndiceForDO, titlesForSuppressDouble, firstPNT);
    }
    
    //on balance les overrides aussi
    Iterator<String> it = memoOverridesFusion.keySet().iterator();
    // One OverrideProblem is made per sort. All five values are read, so each entry must have been
    // completed by the first tree's pass.
    while (it.hasNext()){
    	String sort = (String)it.next();
    	ArrayList<String> al = memoOverridesFusion.get(sort);
      
      	OverrideProblem op = new OverrideProblem();
      	op.setSort(sort);
      	op.setName(al.get(0));
      	op.setMsp1(al.get(1));
      	op.setMsp2(al.get(3));
      	op.setLabel1(al.get(2));
      	op.setLabel2(al.get(4));
  	    ((ArrayList) alMergeProblems).add(op);
    }
  }

  
  /**
   * @param model
   * @param sort
   * @return the sort of the indice to remove for the DO
   */
  private StringBuilder computeSortForRemoveIndiceForDO(String model, String sort)
  {
    //Business, computing indice for processing
    StringBuilder sb = new StringBuilder(5);
    // For sort "912034A", a batch or null model gives "41234 ", padded to six characters. A server
    // or server_monit model gives "3AA200DE 1234", and any other model gives "3AA200DE51234". The
    // character at index 3 of sort is dropped, and sort needs at least six characters.
    if (model != null && ! isBatchModel(model)){
      if (! "server".equals(model) && ! "server_monit".equals(model)){
        sb.append("3AA200DE5");
        sb.append(sort.substring(1,3));
        sb.append(sort.substring(4,6));
      }else {
        sb.append("3AA200DE ");
        sb.append(sort.substring(1,3));
        sb.append(sort.substring(4,6));
      }
    }else {
      sb.append("4");
      sb.append(sort.substring(1,3));
      sb.append(sort.substring(4,6));
      //complète à 6
      for (int l = sb.length(); l < 6; l++) {
        sb.append(" ");
      }
    }
    return sb;
  }

  /**
   * This removes from pnt the tags of every DO indice sort in al that pnt holds. When MSPVIRT is
   * present and the first tree is MSPVIRT, each matching DO tag of the first tree gets an indice
   * before the removal.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void cleaningIndicesForDO(PacbaseNodeTree pnt, ArrayList<String> al, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, PacbaseNodeTree firstPNT)
  {
    for (int i = 0; i < al.size(); i++)
    {
      String sortToRemove = al.get(i);
      if (pnt.getTreeTags().containsKey(sortToRemove))
      {
    	ArrayList<NodeTag> nodeTags = pnt.getTreeTags().get(sortToRemove);
        for (int k = 0; k < nodeTags.size(); k++)
        {
          NodeTag nTag = nodeTags.get(k);
          if (isMspvirtPresent && firstPNT.getMSPName().equals("MSPVIRT"))
          {
        	String function = null;
        	String subFunction = null;
        	
        	StringBuilder sb = new StringBuilder(7);
   	    	sb.append("9");
        	// This rebuilds the DO sort from either form: "41234 " and "3AA200DE51234" both give
        	// "912034A". A '0' is always put at index 3, so only DO tags with '0' there are
        	// matched.
        	if (sortToRemove.charAt(0)=='4')
        	{
        		function = sortToRemove.substring(1, 3);
        		subFunction = sortToRemove.substring(3).trim();
        	}else
        	{
        		function = sortToRemove.substring(9, 11);
        		subFunction = sortToRemove.substring(11).trim();
        	}
        	sb.append(function);
       		sb.append("0");
       		sb.append(subFunction);
       		sb.append("A");
        	
       	    for (int j = 0; j < firstPNT.getTreeTagsWithDo().size(); j ++)
       	    {
       	      PacbaseNodeTag pntDO = (PacbaseNodeTag)firstPNT.getTreeTagsWithDo().get(j);
       	      if (pntDO.getSort().equals(sb.toString()))
       	      {
       	        getManageNtim().createIndiceForDo(pntDO, pnt.getMSPName());
       	      }
       	    }
          }
          cleaningTreesForFusionInPnt(pnt,nTag, sortToRemove, titlesForSuppressDouble);
        }
      }
    }
  }

  /**
   * Only key "80" acts here. A trimmed ref longer than four characters cleans its own F80 sort in
   * the program tree, while a shorter one is used as the segment for dropping entry points. The
   * index is read back through getCompareSort.
   */
  private void cleaningTreesForMixageForCSServerF80Detail(PacbaseNodeTree pgmPNT, String keyForStarR, String ref)
  {
    PacbaseCSServerSort pcs = new PacbaseCSServerSort();
    String sort=null;
    if (keyForStarR.equals("80"))
    {
      if (ref.trim().length()>4)
      {
        pcs.getIndexForF80(ref, sort);
        sort = pcs.getCompareSort();
      } else {
        //liste points d'entrée de la pgm
        cleaningTreesForMixageForCSServerF8xGlobal(pgmPNT, ref, keyForStarR);
      }  
    }
    if (sort != null)
    {
      cleanInTree(pgmPNT, sort);
    }
  }

  /**
   * This removes program tags in three cases. With a null segment, the key starts with "9U" +
   * keyForStarR. With segment "OKKO", the key starts with "9U8099". Otherwise it starts with "9U"
   * + keyForStarR + the first two segment characters + two spaces + the rest, so key "80" with
   * segment "ABCD" gives "9U80AB  CD". A non-null segment needs at least two characters.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void cleaningTreesForMixageForCSServerF8xGlobal(PacbaseNodeTree pgmPNT, String segment,  String keyForStarR)
  {
    //list des clé à delete dans liste
    List<String> alKeysToDelete = new ArrayList<String>();
    Iterator<String> it = pgmPNT.getTreeTags().keySet().iterator();
    while (it.hasNext())
    {
      String key = it.next();
      if (segment == null && key.startsWith("9U" + keyForStarR))
      {
        alKeysToDelete.add(key);
        ArrayList<NodeTag> nodePgmTags = pgmPNT.getTreeTags().get(key);
        if (nodePgmTags != null)
        {
          for (int i = 0; i < nodePgmTags.size(); i++)
          {
            NodeTag nTag = nodePgmTags.get(i);
            nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
          }
        }
      } else {
        // entry point for segment list in a READ for current program or entry point for current program for an All Tag
        if ((segment != null && segment.equals("OKKO") && key.startsWith("9U8099")) || (segment!=null && key.startsWith("9U" + keyForStarR + segment.substring(0, 2) + "  " + segment.substring(2))))
        {
          alKeysToDelete.add(key);
          ArrayList<NodeTag> nodePgmTags = pgmPNT.getTreeTags().get(key);
          if (nodePgmTags != null)
          {
            for (int i = 0; i < nodePgmTags.size(); i++)
            {
              NodeTag nTag = nodePgmTags.get(i);
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
        }
      }
    }
    //Delete reference key to entry point PointEntreeLu and PointEntreePgm
    for (int i =0; i<alKeysToDelete.size(); i++)
    {
      // Keys leave both maps only after the key iteration, so the iterator is not invalidated.
      pgmPNT.getTreeTags().remove(alKeysToDelete.get(i));
      pgmPNT.getNewTreeTags().remove(alKeysToDelete.get(i));
    }
  }

  
  /**
   * For each star R key, every ref with an inner space goes into the APB list. Another ref of the
   * same key may contain it once cut at its own last space, as "AB CD EF" contains "AB CD". That
   * longer ref then goes into the R list, and the contained one into the returned children list.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private ArrayList<String> cleaningTreesForMixageForCSServerInMsp(PacbaseNodeTree mspPNT)
  {
    ArrayList<String> alDeleteChildren = new ArrayList<String>();

    Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
    while (it.hasNext())
    {
      String keyForStarR = it.next();

      Iterator ital = mspPNT.getHashmapForStarR().get(keyForStarR).iterator();
      while (ital.hasNext())
      {
        Iterator italCurrent = mspPNT.getHashmapForStarR().get(keyForStarR).iterator();
        String ref = (String)ital.next();
        if (ref.trim().indexOf(" ")!=-1)
        {
          if (alRefABPToDeleteInMspForServerBis.indexOf(ref)==-1)
          {
            alRefABPToDeleteInMspForServerBis.add(ref);
          }
          //compare with every reference of the same key
          while (italCurrent.hasNext())
          {
            String refCurrent = (String)italCurrent.next();
            if (refCurrent.trim().indexOf(" ")!=-1){
              if (alRefABPToDeleteInMspForServerBis.indexOf(refCurrent)==-1)
              {
                alRefABPToDeleteInMspForServerBis.add(refCurrent);
              }
              if (!ref.equals(refCurrent) && refCurrent.substring(0,refCurrent.lastIndexOf(" ")).contains(ref))
              {
                if (alRefRToDeleteInMspForServer.indexOf(refCurrent)==-1)
                {
                  alRefRToDeleteInMspForServer.add(refCurrent);
                }
                if (alDeleteChildren.indexOf(ref)==-1){
                  alDeleteChildren.add(ref);
                }
              }
            }
          }
        }
      }
    }
    return alDeleteChildren;
  }

  
  private void cleaningTreesForMixageForCSServerForStarR(PacbaseNodeTree nodeTreeM, PacbaseNodeTree mspPNT, PacbaseNodeTag insertNT)
  {
    if (!isSUP(insertNT, "server"))
    {
      String keyForStarR = insertNT.getLogicalView();
      if (keyForStarR==null)
      {
        keyForStarR = "";
      }
      String ref = insertNT.getRef();

      PacbaseCSServerSort pcs = new PacbaseCSServerSort();
      pcs.getReferences(ref, keyForStarR, false);
      String sort = pcs.getCompareSort();
      if (sort != null)
      {
        cleanInTree(nodeTreeM, sort);
      }
    }
  }

  /**
   * Exactly two trees are expected. The one whose root tag has a "model" property is the program
   * tree and the other is the MSP tree; if the first lacks it, the second is taken as the program
   * tree.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void cleaningTreesForMixageForCSServer(ArrayList<PacbaseNodeTree> pnTrees)
  {
    PacbaseNodeTree pgmPNT = null;
    PacbaseNodeTree mspPNT = null;
    if (pnTrees.get(0).getRootTag().getProperty("model")!= null)
    {
      pgmPNT = pnTrees.get(0);
      mspPNT = pnTrees.get(1);
    }else {
      pgmPNT = pnTrees.get(1);
      mspPNT = pnTrees.get(0);
    }
    //delete tag F80 in MSPAPPLI for detail line. 
    if (mspPNT.getTreeTagF80ServerForSUP() != null)
    {
      mspPNT.removeNodeTagAndHisChildrenInEdition(mspPNT.getTreeTagF80ServerForSUP());
    }   

    Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
    while (it.hasNext())
    {
      String keyForStarR = it.next();
      //clean if no detail of READ ALL exist in MSPAPPLI
      if (mspPNT.getHashmapForStarR().get(keyForStarR).size() <= 0)
      {
        // A key with no ref has its global READ sort, built from key + " R", cleaned in the
        // program tree.
        PacbaseCSServerSort pcs = new PacbaseCSServerSort();
        pcs.getReferences(keyForStarR + " R", null , true);
        String sort = pcs.getCompareSort();
        if (sort != null)
        {
          cleanInTree(pgmPNT, sort);
        }
      }

      //Détail de la croix 
      if (keyForStarR.equals("80"))
      {
        //clean if detail for cross do not exist in MSPAPPLI
        Iterator ital = mspPNT.getHashmapForStarR().get(keyForStarR).iterator();
        while (ital.hasNext())
        {
          String ref = (String)ital.next();
          cleaningTreesForMixageForCSServerF80Detail(pgmPNT, keyForStarR, ref);
        }
      }
    }        
    it = mspPNT.getHashmapForStarAPB().keySet().iterator();
    while (it.hasNext())
    {
      String keyForStarAPB = it.next();
      // Keys without "CHKD" that have several refs keep only the greatest ref by EBCDIC
      // comparison, and ties keep the earlier one. For refs B, A, C ordered A < B < C, A is
      // dropped first, then B when C arrives, leaving C.
      if (keyForStarAPB.indexOf("CHKD")==-1 && mspPNT.getHashmapForStarAPB().get(keyForStarAPB).size() > 1)
      {
        ArrayList<String>alToDelete = new ArrayList<String>();
        String memo = null;
        for (int i = 0; i < mspPNT.getHashmapForStarAPB().get(keyForStarAPB).size(); i++)
        {
          if (memo != null)
          {
            if (EBCDICCompare.stringCompare(memo, mspPNT.getHashmapForStarAPB().get(keyForStarAPB).get(i)) < 0)
            {
              alToDelete.add(memo);
              memo = mspPNT.getHashmapForStarAPB().get(keyForStarAPB).get(i);
            }else {
              alToDelete.add(mspPNT.getHashmapForStarAPB().get(keyForStarAPB).get(i));
            }
          }else {
            memo = mspPNT.getHashmapForStarAPB().get(keyForStarAPB).get(i);
          }
        }

        for (int i = 0; i < alToDelete.size(); i++)
        {
          cleanInTreeWithFixedTag(mspPNT, alToDelete.get(i));
        }
      }
    }

    // These field lists accumulate across calls, so they are reset before
    // cleaningTreesForMixageForCSServerInMsp refills them for the loop below.
    alRefRToDeleteInMspForServer      = new ArrayList<String>();
    alRefABPToDeleteInMspForServerBis = new ArrayList<String>();
    ArrayList<String> alDeleteChildren = cleaningTreesForMixageForCSServerInMsp(mspPNT);
    //search reference that have not been delete to say that reference is in R and APB
    completeRefABPDeletedByR(mspPNT);
    //search reference star R and star APB for special case like conditions or selector ON
    completeRefABPDeletedByRSpecialSelc(mspPNT, pgmPNT);

    it = mspPNT.getTreeTags().keySet().iterator();
    while (it.hasNext())
    {
      String keyForMsp = it.next();
      //star R and star APB and FIX
      if (keyForMsp.charAt(0) == '9')
      {
        ArrayList<NodeTag> alpnt = mspPNT.getTreeTags().get(keyForMsp);
        for (int i = 0; i < alpnt.size(); i++)
        {
          PacbaseNodeTag pnt = (PacbaseNodeTag)alpnt.get(i);
          if (pnt.isFxxOrFxxyyTag())
          {
            //Surppress FIX if *R
            if (pnt.getRef() != null && mspPNT.getDoubleStarRServer().indexOf(pnt.getRef().trim()) != -1)
            {
              // The ref leaves the double star R list, so only the first Fxx tag met with that ref
              // is removed by this rule.
              mspPNT.getDoubleStarRServer().remove(pnt.getRef().trim());
              pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
            }
            //if reference is in RRef delete reference and all wrapper node tags
            if (pnt.getRef() != null && alRefRToDeleteInMspForServer.contains(pnt.getRef().trim()))
            {
              pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
            }
            if (pnt.getRef() != null && pnt.getAction() != null && pnt.getParentNode() != null
                && (pnt.getAction().equals("*A") || pnt.getAction().equals("*B") || pnt.getAction().equals("*P"))
                && alRefABPToDeleteInMspForServerBis.contains(pnt.getRef().trim()))
            {
              //if reference is in Action Delete reference if R is suppressed
              ArrayList<PacbaseNodeTag> alStarR = new ArrayList<PacbaseNodeTag>(2);
              // The star R tags are looked up before the tag is removed, then passed to updateNode
              // with the root tag.
              alStarR = searchStarRInPnt(pnt,alStarR);
              pnt.getParentNode().removeNodeTagAndHisChildren(pnt);

              //on remonte find * avec Rref
              for (int j = 0; j < alStarR.size(); j++)
              {
                mspPNT.updateNode(mspPNT.getRootTag(), alStarR.get(j), false);
              }
            }
            //Delete FIX if R or Action is present but V or C is next
            if (pnt.getRef() != null && alDeleteChildren.contains(pnt.getRef().trim()))
            {
              // Only a next sibling that is itself a fixed Fxx tag is removed.
              PacbaseNodeTag next = (PacbaseNodeTag) pnt.getNextSibling();
              if (next != null && next.isFxxOrFxxyyTag() && next.isFixedTag())
              {
                pnt.getParentNode().removeNodeTagAndHisChildren(next);
              }
            }
          }
        }
      }
    }
    
    // This is a second scan, made after the removals above. Keys need at least six characters.
    it = mspPNT.getTreeTags().keySet().iterator();
    while (it.hasNext())
    {
      String keyForMsp = it.next();
      //Calendar
      if (keyForMsp.startsWith("981"))
      {
        // "981" keys with non-blank characters 5 and 6 clean their own F81 sort. Blank ones drop
        // every "9U81" entry of the program.
        if (keyForMsp.substring(4, 6).trim().length()>0){
          PacbaseCSServerSort pcsss = new PacbaseCSServerSort();
          pcsss.getIndexForF81(keyForMsp);
          String sort = pcsss.getCompareSort();
          if (sort != null)
          {
            cleanInTree(pgmPNT, sort);
          }
        } else {
          cleaningTreesForMixageForCSServerF8xGlobal(pgmPNT, null, "81");
        }
      }
      //Global key of F8x to clean
      if (keyForMsp.startsWith("980"))
      {
        // "980" keys with blank characters 5 and 6 drop every "9U80" entry of the program.
        if (keyForMsp.substring(4, 6).trim().length()==0){
          cleaningTreesForMixageForCSServerF8xGlobal(pgmPNT, null, "80");
        }
      }
    }
  }

    
	private void completeRefABPDeletedByRSpecialSelc(PacbaseNodeTree mspPNT, PacbaseNodeTree pgmPNT) {

		Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
		while(it.hasNext()){
			String keyForStarR = it.next();
			Iterator italFirst = ((ArrayList) mspPNT.getHashmapForStarR().get(keyForStarR)).iterator();
			while(italFirst.hasNext()){
				String refFirst = (String) italFirst.next();
				StringBuilder sb = new StringBuilder();
				// Only references that are 14 characters after trimming and start with "SELC CAT"
				// are checked against the program tree.
				if((refFirst.trim().length() == 14) && (refFirst.substring(0,8).equals("SELC CAT"))){
					Iterator<String> it1 = pgmPNT.getTreeTags().keySet().iterator();
					boolean selcOK = false;
					StringBuilder sbSelc = new StringBuilder();
					// This builds "9K" + key + " GSG"; for key "AB" it is "9KAB GSG". If any
					// program tag key contains it, the *R is kept and nothing is recorded for this
					// key.
					sbSelc.append("9K");
					sbSelc.append(keyForStarR);
					sbSelc.append(" GSG");
					while (it1.hasNext()) {
						String s = it1.next();
						if(s.indexOf(sbSelc.toString())!=-1){
							// R99 à conserver
							selcOK = true;
							break;
						}
					}
					if(!selcOK){
						// ABP à supprimer
						sb.append(keyForStarR);
						sb.append(" ").append("SELC").append(" ").append("CAT");
						Iterator<String> itAPB = mspPNT.getHashmapForStarAPB().keySet().iterator();
						while(itAPB.hasNext()){
							String keyForStarAPB = itAPB.next();
							// Only APB keys that are 22 characters after trimming and contain
							// "<key> SELC CAT" are queued.
							if((keyForStarAPB.trim().length() == 22) && (keyForStarAPB.indexOf(sb.toString())!=-1)){
								// The first two space-separated tokens are dropped and the rest
								// are rejoined. For example, "A B C D" is recorded as "C D".
								String[] ls = keyForStarAPB.split(" ");
								StringBuilder sb1 = new StringBuilder();
								sb1.append(ls[2]);
								for (int i = 3; i < ls.length; i++) {
									sb1.append(" ").append(ls[i]);
								}

								// The list never holds duplicates; entries stay in first-seen
								// order.
								if(alRefABPToDeleteInMspForServerBis.indexOf(sb1.toString())==-1){
									alRefABPToDeleteInMspForServerBis.add(sb1.toString());
								}
							}
						}	
					}
				}
			}
		}
	}

	
	private void completeRefABPDeletedByR(PacbaseNodeTree mspPNT) {

		Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
		while(it.hasNext()){
			String keyForStarR = it.next();
			Iterator italFirst = ((ArrayList) mspPNT.getHashmapForStarR().get(keyForStarR)).iterator();
			while(italFirst.hasNext()){
				String refFirst = (String) italFirst.next();
				StringBuilder sb = new StringBuilder();
				sb.append(keyForStarR);
				// The trailing space keeps a reference from matching a longer token that starts
				// with it: "R1 " does not match inside "R10 ".
				sb.append(" ").append(refFirst).append(" ");
				Iterator<String> itAPB = mspPNT.getHashmapForStarAPB().keySet().iterator();
				while(itAPB.hasNext()){
					String keyForStarAPB = itAPB.next();
					if(keyForStarAPB.indexOf(sb.toString())!=-1){
						String[] ls = keyForStarAPB.split(" ");
						StringBuilder sb1 = new StringBuilder();
						sb1.append(ls[2]);
						for (int i = 3; i < ls.length; i++) {
							sb1.append(" ").append(ls[i]);
						}
						
						if(alRefABPToDeleteInMspForServerBis.indexOf(sb1.toString())==-1){
							alRefABPToDeleteInMspForServerBis.add(sb1.toString());
						}
					}
				}

			}
		}
	}

	private ArrayList<PacbaseNodeTag> searchStarRInPnt(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alStarR){
		
		// Only direct children are scanned. Matches are appended to the given list, which is
		// returned.
		Iterator it = pnt.getChildren().iterator();

		while(it.hasNext()){
			Node node = (Node) it.next();
			if(node instanceof PacbaseNodeTag){
				PacbaseNodeTag pNodeTag = (PacbaseNodeTag) node;
				if((pNodeTag.getAction()!=null) && (pNodeTag.getAction().equals("*R"))){
					alStarR.add(pNodeTag);
				}
			}
		}
		
		return alStarR;
	}

	


	private void cleanInTree(PacbaseNodeTree pgmPNT, String sort) {
		ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(sort);
		if (nodePgmTags != null) {
			// On le supprime de l'arbre
			for (int i = 0; i < nodePgmTags.size(); i++) {
				NodeTag nTag = nodePgmTags.get(i);
				// Each tag under this sort is removed together with its whole subtree. The sort is
				// then dropped from both maps even when no tags were registered.
				nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
			}
		}
		pgmPNT.getTreeTags().remove(sort);
		pgmPNT.getNewTreeTags().remove(sort);
	}

	private void cleanInTreeWithFixedTag(PacbaseNodeTree pgmPNT, String sort) {

		ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(sort);
		ArrayList<NodeTag> alToDelete = new ArrayList<>(3);
		if (nodePgmTags != null) {

			// On le supprime de l'arbre
			for (int i = 0; i < nodePgmTags.size(); i++) {
				NodeTag nTag = nodePgmTags.get(i);
				for (int j = 0; j < nTag.getChildren().size(); j++) {
					NodeTag children = (NodeTag) nTag.getChildren().get(j);
					if (children.isFixedTag()) {
						alToDelete.add(children);
					}
				}
				// Fixed children are collected first and removed afterwards, so removals do not
				// shift the index loop over the children.
				Iterator it = alToDelete.iterator();
				while (it.hasNext()) {
					NodeTag children = (NodeTag) it.next();
					children.getParentNode().removeNodeTagAndHisChildren(children);
				}
				// Only the tag itself is removed here; its fixed children were removed with their
				// subtrees just above.
				nTag.getParentNode().removeNodeTagOnly(nTag);
			}
		}
		pgmPNT.getTreeTags().remove(sort);
		pgmPNT.getNewTreeTags().remove(sort);
	}

	

	/**
	 * Builds the CS line rank order for the model and returns the CS line
	 * structures of the screen or dialog, grouped by category nature.
	 */
	public HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> initialiseCSLineRank(String model, RadicalEntity entity) {
		
		PacbasePattern pp = null;
		// Any model other than "dialog" uses the CLIENT pattern.
		if (model.equals("dialog")) {
			pp = PacbasePattern.DIALOG;
		} else {
			pp = PacbasePattern.CLIENT;
		}
		
		// The rank order is rebuilt on every call and replaces the previous one.
		csLineRO = new PacScreenCsLineRankOrder(pp);
		
		HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure = null;
		if (model.equals("dialog")) {
			// The entity must be a PacScreen or a PacDialog; anything else fails the cast.
			if (entity instanceof PacScreen) {
				PacScreen screen = (PacScreen) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(screen.getCSLines().iterator());
				// allCSLinesF80 is filled only for the dialog model.
				allCSLinesF80 = csLineRO.getAllCsLinesF80Order();
			}
			else {
				PacDialog dialog = (PacDialog) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(dialog.getCSLines().iterator());
				allCSLinesF80 = csLineRO.getAllCsLinesF80Order();
			}
		} else {
			if (entity instanceof PacScreen) {
				PacScreen screen = (PacScreen) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(screen.getCSLines().iterator());
			}
			else {
				PacDialog dialog = (PacDialog) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(dialog.getCSLines().iterator());
			}
		}
		
		return mapOfCSLinesStructure;

	}

	
	/**
	 * Collects the DO tags of the non MSPVIRT trees whose function is among
	 * the functions suppressed by MSPVIRT.
	 */
	
	private ArrayList<PacbaseNodeTag> memoDoSUPByMspvirt(List<PacbaseNodeTree> pnTrees) {

		ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(2);
		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = pnTrees.get(i);
			// If several trees are named MSPVIRT, the last one is used.
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}

		// The result is empty when there is no MSPVIRT tree or it suppresses no function.
		if ((pntMspVirt != null) && pntMspVirt.getFunctionsSUP().size() > 0) {
			for (int i = 0; i < alPnTrees.size(); i++) {
				PacbaseNodeTree currentPNT = alPnTrees.get(i);
				for (int j = 0; j < currentPNT.getTreeTagsWithDo().size(); j++) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) currentPNT.getTreeTagsWithDo().get(j);
					// The first 6 characters of the sort identify the function. They match when a
					// suppressed-function entry contains them.
					String s = pnt.getSort().substring(0, 6);
					for (int k = 0; k < pntMspVirt.getFunctionsSUP().size(); k++) {
						if (pntMspVirt.getFunctionsSUP().get(k).indexOf(s) != -1) {
							al.add(pnt);
							// The break adds the tag once even if several suppressed entries
							// match.
							break;
						}
					}
				}
			}
			return al;
		} else {
			return al;
		}

	}

	
	/**
	 * Collects the DU tags of the non MSPVIRT trees whose function is among
	 * the functions suppressed by MSPVIRT.
	 */
	
	private ArrayList<PacbaseNodeTag> memoDuSUPByMspvirt(List<PacbaseNodeTree> pnTrees) {

		ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(2);

		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = pnTrees.get(i);
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}

		if ((pntMspVirt != null) && pntMspVirt.getFunctionsSUP().size() > 0) {
			for (int i = 0; i < alPnTrees.size(); i++) {
				PacbaseNodeTree currentPNT = alPnTrees.get(i);
				for (int j = 0; j < currentPNT.getTreeTagsWithDu().size(); j++) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) currentPNT.getTreeTagsWithDu().get(j);
					String s = pnt.getSort().substring(0, 6);
					for (int k = 0; k < pntMspVirt.getFunctionsSUP().size(); k++) {
						if (pntMspVirt.getFunctionsSUP().get(k).indexOf(s) != -1) {
							al.add(pnt);
							break;
						}
					}
				}
			}
			return al;
		} else {
			return al;
		}

	}

	
	/**
	 * Collects the ELSE tags of the non MSPVIRT trees whose function is among
	 * the functions suppressed by MSPVIRT.
	 */
	
	private ArrayList<PacbaseNodeTag> memoElseSUPByMspvirt(List<PacbaseNodeTree> pnTrees) {

		ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(2);
		
		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = pnTrees.get(i);
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}

		if ((pntMspVirt != null) && pntMspVirt.getFunctionsSUP().size() > 0) {
			for (int i = 0; i < alPnTrees.size(); i++) {
				PacbaseNodeTree currentPNT = alPnTrees.get(i);
				for (int j = 0; j < currentPNT.getTreeTagsWithElse().size(); j++) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) currentPNT.getTreeTagsWithElse().get(j);
					String s = pnt.getSort().substring(0, 6);
					for (int k = 0; k < pntMspVirt.getFunctionsSUP().size(); k++) {
						if (pntMspVirt.getFunctionsSUP().get(k).indexOf(s) != -1) {
							al.add(pnt);
							break;
						}
					}
				}
			}
			return al;
		} else {
			return al;
		}

	}

	
    private boolean inspectSuppressDouble(String sort) {

        StringBuilder sb = new StringBuilder(7);
        sb.append(sort).append("A");

        // The lookup key is the 6-character sort plus "A", for example "ABCDEF" becomes "ABCDEFA".
        // A missing entry gives false.
        NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(sb.toString());
        if ((ntim != null) && ("00".equals(ntim.getProperty("level")) || ntim.isLevel00())) {
            return true;
        } else {
            return false;
        }
    }

	private void instanciateNodeTagInformationInMerge(List<PacbaseNodeTree> pnTrees, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, ArrayList<String> tagSUP, ArrayList<String> functionsSUPByMspvirt) {
		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = pnTrees.get(i);
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}
		if (pntMspVirt != null) {
			// Every MSPVIRT tag gets its info entry before the second pass modifies any of them.
			Iterator<String> it = pntMspVirt.getTreeTags().keySet().iterator();
			while (it.hasNext()) {
				String sort = it.next();
				getManageNtim().create((ArrayList) pntMspVirt.getTreeTags().get(sort));
			}
			it = pntMspVirt.getTreeTags().keySet().iterator();
			while (it.hasNext()) {
				String sort = it.next();
				// Signaler les tag à supprimer (pour chaque sort)
				if ((titlesForSuppressDouble != null) && (titlesForSuppressDouble.get(sort.substring(0, 6)) != null)) {
					// Without a level 00 entry the title is handled once per function. With one,
					// each matching tag in the other trees is flagged individually.
					boolean isSuppressDoubleWithLevel00 = inspectSuppressDouble(sort.substring(0, 6));
					if(!isSuppressDoubleWithLevel00){
						getManageNtim().modifyDoubleOnTitle(sort.substring(0, 6), functionsSUPByMspvirt);
					}else{
						for (int i = 0; i < alPnTrees.size(); i++) {
							PacbaseNodeTree currentPNT = alPnTrees.get(i);
							if (currentPNT.getTreeTags().containsKey(sort)) {
								ArrayList<NodeTag> nodeTags = (ArrayList) currentPNT.getTreeTags().get(sort);
								for (int j = 0; j < nodeTags.size(); j++) {
									PacbaseNodeTag nTag = (PacbaseNodeTag) nodeTags.get(j);
									getManageNtim().modifyDoubleOnTitleWithLevel00(nTag,sort);
								}
							}
						}						
					}
				} else {
					for (int i = 0; i < alPnTrees.size(); i++) {
						PacbaseNodeTree currentPNT = alPnTrees.get(i);
						if (currentPNT.getTreeTags().containsKey(sort)) {
							ArrayList<NodeTag> nodeTags = (ArrayList) currentPNT.getTreeTags().get(sort);
							for (int j = 0; j < nodeTags.size(); j++) {
								PacbaseNodeTag nTag = (PacbaseNodeTag) nodeTags.get(j);
								// Functions of "*C" tags are recorded before modify() runs on the
								// tag.
								if("*C".equals(nTag.getProperty("action"))){
									alFunctionsStarC.add(nTag.getFunction());
								}
								// si tag SUP, c'est identifié maintenant
								getManageNtim().modify(nTag, pntMspVirt, tagSUP);
							}
						} else {
							// Chercher dans currentPNT les tags dont les 6
							// premiers caractères du sort sont les mêmes que
							// ceux du sort de pntMspVirt.
							if ((sort.length() > 7) && (sort.charAt(7) != '*')) {
								Iterator<String> it1 = currentPNT.getTreeTags().keys.iterator();
								while (it1.hasNext()) {
									String key = it1.next();
									// Every tag whose sort shares the first 6 characters with the
									// MSPVIRT sort is modified.
									if ((key.length() > 6) && (key.substring(0, 6).equals(sort.substring(0, 6)))) {
										ArrayList<NodeTag> nodeTags = (ArrayList) currentPNT.getTreeTags().get(key);
										for (int j = 0; j < nodeTags.size(); j++) {
											NodeTag nTag = nodeTags.get(j);
											getManageNtim().modify(nTag, pntMspVirt, tagSUP);
										}
									}
								}
							}
						}
					}
				}

			}
		}
	}

	private void completeNodeTagInformations(PacbaseNodeTree pntMsp) {

		Iterator<NodeTagInfoForMerge> it = getManageNtim().getHmNtim().values().iterator();
		while (it.hasNext()) {
			NodeTagInfoForMerge ntim = it.next();
			PacbaseNodeTag pnTag = (PacbaseNodeTag) ntim.getNode();
			// Only line-procedure tags with neither neighbour set are completed. Neighbours are
			// taken from the MSP tree, skipping SNT siblings, and kept only if they are line
			// procedures.
			if ((pnTag != null) && (pnTag.isLineProcedure()) && (ntim.getNodeTagBefore() == null) && (ntim.getNodeTagAfter() == null)) {
				String sort = pnTag.getSort();
				String smallSort = null;
				if (sort.length() > 11) {
					// A sort longer than 11 characters is shortened to the key of its tag in the
					// MSP tree. For example, "ABCDEF000999" becomes "ABCDEF000", and
					// "ABCDEF123456" keeps the first 6 characters plus everything from index 9,
					// giving "ABCDEF456".
					if (sort.endsWith("000999")) {
						smallSort = sort.substring(0, 9);
					} else {
						StringBuilder sb = new StringBuilder(9);
						sb.append(sort.substring(0, 6)).append(sort.substring(9));
						smallSort = sb.toString();
					}
				} else {
					smallSort = sort;
				}

				@SuppressWarnings("unchecked")
				ArrayList<NodeTag> alnt = pntMsp.getTreeTags().get(smallSort);
				PacbaseNodeTag pnt = (PacbaseNodeTag) alnt.get(0);
				if (pnt.getPreviousSiblingWithoutSNT() != null) {
					PacbaseNodeTag pntBefore = (PacbaseNodeTag) pnt.getPreviousSiblingWithoutSNT();
					if (pntBefore.isLineProcedure()) {
						ntim.setNodeTagBefore(pntBefore.getName());
					}
				} else {
					// A tag with no previous sibling is used as its own "before" anchor only when
					// its sort is 12 characters and ends with "000000".
					if ((sort.length() == 12) && (sort.endsWith("000000"))) {
						ntim.setNodeTagBefore(pnt.getName());
					}
				}
				if (pnt.getNextSiblingWithoutSNT() != null) {
					PacbaseNodeTag pntAfter = (PacbaseNodeTag) pnt.getNextSiblingWithoutSNT();
					if (pntAfter.isLineProcedure()) {
						ntim.setNodeTagAfter(pntAfter.getName());
					}
				}
			}
		}
	}

	private void instanciateNodeTagInformationsForDetail(NodeTagInfoForMerge ntim) {

		NodeTagInformations nti = new NodeTagInformations();
		nti.setTagName(ntim.getTagName());
		// A function suppressed by MSPVIRT with COA gets empty text. Otherwise the text is 7
		// spaces, the name, a period and CRLF, for example "       F10.\r\n".
		if (getManageNtim().getFunctionSUPByMSPVIRTWhisCOA().indexOf(ntim.getTagName())!=-1){
		 nti.setText("");
		}else{
		StringBuilder sb = new StringBuilder("       ").append(ntim.getTagName()).append(".").append("\r\n");
		nti.setText(sb.toString());
		}

		for (Iterator<String> it1 = ntim.properties(); it1.hasNext();) {
			String property = it1.next();
			// The msp property is replaced by "artificialCreate" instead of being copied.
			if ((property.equals("msp"))) {
				nti.addProperty(property, "artificialCreate");
			} else
			if ((property.equals("level"))) {
				// The level is "05" for a function. Otherwise it is "99" when isDOT holds, else
				// "10".
				if(ntim.isFunction()){
					nti.addProperty(property, "05");
				}else{
					PacbaseNodeTag pnt = (PacbaseNodeTag) ntim.getNode();
					boolean isDot = false;
					for (int i = 0; i < pnt.getChildren().size(); i++) {
						PacbaseNodeTag children = (PacbaseNodeTag) pnt.getChildren().get(i);
						if (children.isBodyTag()) {
							for (int j = 0; j < children.getChildren().size(); j++) {
								PacbaseNodeTag childrenBody = (PacbaseNodeTag) children.getChildren().get(j);
								if (!childrenBody.getProperty("msp").equals("MSPVIRT")) {
									// compte le bC
									String text = childrenBody.getFirstNodeText().getContent();
									// bC is set when column 7 holds '*' and the next character is
									// not '!'.
									if ((text.length() > 6) && (text.charAt(6) == '*') && (text.charAt(7) != '!')) {
										nti.addProperty("bC","true");
									}
									
									isDot = isDOT(nodeTreeM.getRootTag().getProperty("model"), childrenBody,text);
									// Text whose columns 73 onward read "COA" leaves the generated
									// text empty.
									if ((text.length() > 72) && (text.substring(72).trim().equals("COA") ) ){
										nti.setText("");
									}
									// Only the first non-MSPVIRT line of a body tag is inspected.
									break;
								}
							}
						}
					}
					if(isDot){
						nti.addProperty(property, "99");
					}else{
					nti.addProperty(property, "10");
					}
				}
				
			} else {
				nti.addProperty(property, ntim.getProperty(property));
			}
		}
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayList ntip = (ArrayList) alNodeTagInformations;

		// The previous, next and parent links are completed before the entry is appended.
		ntip.add(completePreviousNextParentForNti(nti, ntim));
	}

    
    /**
     * Instanciate a node tag informations for function tags in modification
     */
    private void instanciateNodeTagInformations() {
        List<String> allDoubleWithoutDetailLine = new ArrayList<String>();
        List<NodeTagInfoForMerge> all = new ArrayList<NodeTagInfoForMerge>(getManageNtim().getHmNtim().values());
        // NTI entries are sorted ahead of the others because the non-NTI branch below reads
        // allDoubleWithoutDetailLine, which is filled only while NTI entries are processed. In
        // another order, entries enclosed by a dropped function could be kept.
        Collections.sort(all, new Comparator<NodeTagInfoForMerge>() {
            public int compare(NodeTagInfoForMerge arg0, NodeTagInfoForMerge arg1) {
                if (arg1.isNti())
                    return 1;
                if (arg0.isNti())
                    return -1;
                return 0;
            }
        });
        for (Iterator it = all.iterator(); it.hasNext();) {
            NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) it.next();
            if (ntim.isNti()) {
                boolean instanciationOK = true;
                //$ to suppress 'SUP' in the node name
                int index = ntim.getTagName().indexOf("SUP");
                if (index != -1) {
                    //remove 'SUP'
                    ntim.setTagName(ntim.getTagName().substring(0, index));
                }
                //$ to determine if the function is enclosed with *C
                String sort = null;
                if (ntim.getNode() != null)
                    sort = ntim.getNode().getProperty("sort");
                // Only sorts longer than six characters whose characters 4 and 5 are blank are
                // checked. Characters 1 and 2 are the function code looked up in the *C list, and
                // a match leaves the function out entirely.
                if (sort != null && sort.length() > 6
                        && sort.substring(4, 6).trim().length() == 0) {
                    if (alFunctionsStarC.indexOf(sort.substring(1, 3))!=-1)
                        instanciationOK = false;
                }
                if (instanciationOK) {
                    if (ntim.getProperty("msp") != null
                            && ntim.getProperty("msp").equals("MSPVIRT")) {
                        // MSPVIRT functions without a detail line produce no entry.
                        if (ntim.isDetailpresent()) {
                            instanciateNodeTagInformationsForDetail(ntim);
                        }
                    } else if (ntim.getProperty("msp") != null
                            && ntim.getProperty("msp").equals("SPECIALGENFUNC")) {
                        NodeTagInformations nti = new NodeTagInformations(); 
                        nti.setTagName(ntim.getTagName());
                        nti.setText(ntim.getText());
                        nti.setNodeTagAfter(ntim.getNodeTagAfter());
                        nti.setNodeTagBefore(ntim.getNodeTagBefore());
                        nti.setTextAfter(ntim.getNodeTextAfter());
                        nti.setTextBefore(ntim.getNodeTextBefore());
                        nti.setNodeTagEnclosing(ntim.getNodeTagEnclosing());
                        // With no enclosing tag, "F" replaces the first character of the tag name,
                        // so "N20AA" is enclosed by "F20AA".
                        if (nti.getNodeTagEnclosing()==null) {
                            StringBuilder sb = new StringBuilder(5);
                            sb.append("F");
                            sb.append(ntim.getTagName().substring(1));
                            nti.setNodeTagEnclosing(sb.toString());
                        }
                        for (Iterator it1 = ntim.properties(); it1.hasNext(); ) {
                            String property = (String) it1.next();
                            // The "msp" property is not copied to special generated functions.
                            if (!property.equals("msp"))
                                nti.addProperty(property,ntim.getProperty(property));
                        }
                        this.alNodeTagInformations.add(nti);
                    } else if (ntim.getProperty("msp") != null
                            && ntim.getProperty("msp").equals("artificialCreate")
                            && !ntim.isDetailpresent() && !isSUPNodeinNTI(ntim)) {
                        // An artificial function that has generated code is neither instantiated
                        // nor recorded. Only one without generated code has its name recorded,
                        // which later drops the entries it encloses.
                        if (!ntim.isGeneratedCodepresent())
                            allDoubleWithoutDetailLine.add(ntim.getTagName());
                    } else {//$ a normal merged function to instanciate in NTI
                        NodeTagInformations nti = new NodeTagInformations();
                        nti.setTagName(ntim.getTagName());
                        nti.setText(ntim.getText());
                        for (Iterator it1 = ntim.properties(); it1.hasNext(); ) {
                            String property = (String) it1.next();
                            nti.addProperty(property,ntim.getProperty(property));
                        }
                        if (ntim.getTagName().indexOf("-900") != -1) {
                            // '-900' tags are added without positioning
                            this.alNodeTagInformations.add(nti);
                        } else {
                            // Tags starting with 'J' are indice tags, positioned by batch or
                            // dialog rules depending on the root's "model" property.
                            if (ntim.getTagName().charAt(0) == 'J') {
                                if (nodeTreeM.getRootTag().getProperty("model").equals("batch")) {
                                    completePreviousNextForNtiIndiceForBatch(nti);
                                } else {
                                    // new NTIND for dialog
                                    completePreviousNextForNtiIndiceForDialog(nti);
                                }
                                this.alNodeTagInformations.add(nti);
                            } else {
                                if (ntim.getNodeTagAfter() == null
                                    && ntim.getNodeTagBefore() == null) {
                                    this.alNodeTagInformations.add(completePreviousNextParentForNti(nti, ntim));
                                } else {
                                    nti.setNodeTagAfter(ntim.getNodeTagAfter());
                                    nti.setNodeTagBefore(ntim.getNodeTagBefore());
                                    nti.setTextAfter(ntim.getNodeTextAfter());
                                    nti.setTextBefore(ntim.getNodeTextBefore());
                                    nti.setNodeTagEnclosing(ntim.getNodeTagEnclosing());
                                    this.alNodeTagInformations.add(nti);
                                }
                            }
                        }
                    }
                }

            } else {
                // Entries enclosed by an artificially created function without a detail line or
                // generated code are skipped, so no position information refers to a function that
                // was never instantiated.
                if (!allDoubleWithoutDetailLine.contains(ntim.getNodeTagEnclosing())) {
                    com.ibm.pdp.pacbase.generate.util.NodeInformations ni = new com.ibm.pdp.pacbase.generate.util.NodeInformations();
                    ni.setNodeTagAfter(ntim.getNodeTagAfter());
                    ni.setNodeTagBefore(ntim.getNodeTagBefore());
                    ni.setTextAfter(ntim.getNodeTextAfter());
                    ni.setTextBefore(ntim.getNodeTextBefore());
                    ni.setNodeTagEnclosing(ntim.getNodeTagEnclosing());
                    ni.setText(ntim.getText());
                    this.alNodeTagInformations.add(ni);
                }
            }
               
        }
    }

    
    /**
     * Method to decide if "!SUP" is present in a Function tag
     * @param ntim the NodeTagInformation
     */
    public boolean isSUPNodeinNTI(NodeTagInfoForMerge ntim) {
        for (int i=0; i<ntim.getNode().getAllNodeTexts().size(); i++) {
            NodeText nt = ntim.getNode().getAllNodeTexts().get(i);
            // True only when the "!SUP" text sits under a tag whose function matches characters 1
            // and 2 of the tag name and whose subfunction matches the rest from character 3.
            if (nt.getContent().indexOf("!SUP")!=-1) {
                PacbaseNodeTag parentNT = (PacbaseNodeTag) nt.getParentNode();
                if (parentNT.getFunction().equals(ntim.getTagName().substring(1,3)) &&
                    parentNT.getSubFunction().equals(ntim.getTagName().substring(3)))
                    return true;
            }
        }
        return false;
    }

    
    /**
     * complete NTIND previous and next before/after informations for nti indice of batch program
     * @param nti
     * @return
     */
    public NodeTagInformations completePreviousNextForNtiIndiceForBatch(NodeTagInformations nti) {
        StringBuilder sb = new StringBuilder(5);
        sb.append("4");
        sb.append(nti.getTagName().substring(1, 5));
        // The key is "4" followed by characters 1 to 4 of the tag name, so a tag "J1234" gives
        // "41234". floorEntry returns the greatest existing key not above it, and that tag becomes
        // the preceding one. The tag name needs at least five characters.
        NodeTag nt = nodeTreeM.getNewTreeTags().floorEntry(sb.toString()).getValue();
        nti.setNodeTagEnclosing(nt.getParentNode().getName());
        nti.setNodeTagBefore(nt.getName());
        if (nt.getNextSiblingWithoutSNT() != null) {
            nti.setNodeTagAfter(((PacbaseNodeTag) nt.getNextSiblingWithoutSNT()).getName());
        }
        return nti;
    }

    
    /**
     * complete NTIND previous and next before/after informations for nti indice of dialog program
     * @param nti
     * @return
     */
    public NodeTagInformations completePreviousNextForNtiIndiceForDialog(NodeTagInformations nti) {
        // Dialog indice tags are always enclosed by "AA200". Without an after-index tag, only the
        // enclosing tag is set.
        nti.setNodeTagEnclosing("AA200");
        NodeTag afterIndex = nodeTreeM.getAfterIndex();
        if (afterIndex != null) {
            NodeTag nt = searchPreviousIndexNti(afterIndex, nti.getTagName());
            nti.setNodeTagBefore(nt.getName());
            nti.setNodeTagAfter(((NodeTag)nt.getNextSiblingWithoutSNT()).getName());
        }
        return nti;
    }

    
    /**
     * search previous of the given nti indice
     * @param afterIndex
     * @param s
     * @return
     */
    public NodeTag searchPreviousIndexNti(NodeTag afterIndex, String s) {
        // Walks backwards over siblings until it reaches "BEFORE-INDEX" or a name that sorts
        // before s in EBCDIC order, where letters sort before digits, unlike ASCII. Returns null
        // once a sibling that is not a PacbaseNodeTag, or no sibling at all, is reached.
        Node previousNode = afterIndex.getPreviousSiblingWithoutSNT();
        if (previousNode instanceof PacbaseNodeTag) {
            PacbaseNodeTag previousPnt = (PacbaseNodeTag) previousNode;
            if (previousPnt.getName().equals("BEFORE-INDEX") || EBCDICCompare.stringCompare(previousPnt.getName(), s)<0)
                return previousPnt;
            else
                return searchPreviousIndexNti(previousPnt, s);
        }
        return null;
    }

    
    /**
     * manage node enclosing/previous/next for new Node tree for specials
     * @param nti
     * @param ntim
     * @return
     */
    public NodeTagInformations completePreviousNextParentForNti(NodeTagInformations nti, NodeTagInfoForMerge ntim) {
        PacbaseNodeTag pnt = (PacbaseNodeTag) ntim.getNode();
        String msp = nti.getProperty("msp");        
        if (pnt.isFunction80() && pnt.getRef()!=null &&
                pnt.getMSPName().equals("MSPVIRT") &&
                msp.equals("MSPVIRT")) {
            // The checks run in order, so when several match, the last one decides the tag name:
            // OKKO over LE00 over HELP.
            if (pnt.getRef().trim().equals("HELP") || pnt.getSubFunction().equals("95")) nti.setTagName("F80-HELP");
            if (pnt.getRef().trim().equals("LE00") || pnt.getSubFunction().equals("98")) nti.setTagName("F80-LE00");
            if (pnt.getRef().trim().equals("OKKO") || pnt.getSubFunction().equals("99")) nti.setTagName("F80-OKKO");
        }        
        // For a sort whose characters 1 and 2 are "20" and 4 and 5 are "AA", the enclosing tag is
        // "F20AA", or "F20" when 4 and 5 are blank. The node is placed before the tag of the same
        // name with its first character replaced by "F".
        if (pnt.isNxxOrNxxyyTag()) {
            StringBuilder sb = new StringBuilder(5);
            sb.append("F");
            sb.append(pnt.getSort().substring(1, 3));
            sb.append(pnt.getSort().substring(4, 6).trim());
            nti.setNodeTagEnclosing(sb.toString());
            sb = new StringBuilder(pnt.getName().length());
            sb.append("F");
            sb.append(pnt.getName().substring(1));
            nti.setNodeTagAfter(sb.toString());
        } else if (pnt.isLineProcedure() && !pnt.isServerSort()) {
            StringBuilder sb = new StringBuilder(5);
            sb.append("F");
            sb.append(pnt.getSort().substring(1, 3));
            sb.append(pnt.getSort().substring(4, 6).trim());
            nti.setNodeTagEnclosing(sb.toString());
            nti.setNodeTagBefore(ntim.getNodeTagBefore());
            nti.setNodeTagAfter(ntim.getNodeTagAfter());
        } else if ("99".equals(pnt.getLevel()) && "*R".equals(pnt.getAction()) && ntim.getLevel()!=null && (!ntim.getLevel().equals("99"))) {//$ for node not in extraction        	
            NodeTag parentNode = SearchParentWithLevel(pnt, ntim.getLevel());
            nti.setNodeTagEnclosing(parentNode.getName());
            nti.setNodeTagBefore(ntim.getNode().getParentNode().getName());            
            if (ntim.getNode().getParentNode().getNextSiblingWithoutSNT()!=null) {
            	NodeTag ntAfter = (NodeTag) ntim.getNode().getParentNode().getNextSiblingWithoutSNT();
            	nti.setNodeTagAfter(ntAfter.getName());
            }           
        } else {
            NodeTag parentNode = ntim.getNode().getParentNode();
            if (parentNode == null)
                parentNode = nodeTreeM.searchNodeInTree(nodeTreeM.getRootTag(), ntim.getNode());
            // A "-BODY" tag is never used as the enclosing tag; its own parent takes its place.
            if (parentNode != null && parentNode.getName().indexOf("-BODY") != -1)
                parentNode = parentNode.getParentNode();
            if (parentNode != null) {
                PacbaseNodeTag parentPnt = (PacbaseNodeTag) parentNode;
                // A parent at the same level as the node is a sibling in level terms, so the
                // enclosing tag is taken one step higher.
                if (pnt.getLevel() != null && parentPnt.getLevel() != null && pnt.getLevel().equals(parentPnt.getLevel())) {
                    nti.setNodeTagEnclosing(parentNode.getParentNode().getName());
                } else {
                    nti.setNodeTagEnclosing(parentNode.getName());
                }
            } else {
                nti.setNodeTagEnclosing(null);
            }
            NodeTag beforeNode = searchPreviousNTNotBody(ntim.getNode());
            String beforeNodeLevel = null;
            // A node with no parent link is looked up in the tree. If it is a body tag, its last
            // tag serves as the preceding tag.
            if (beforeNode == null && ntim.getNode().getParentNode() == null) {
                PacbaseNodeTag nt = (PacbaseNodeTag) nodeTreeM.searchNodeInTree(nodeTreeM.getRootTag(), ntim.getNode());
                if (nt != null && nt.isBodyTag()) {
                    beforeNode = nt.getLastNodeTag();
                }
            }            
            if (beforeNode != null) {
                beforeNodeLevel = beforeNode.getProperty("level");
            }
            // A preceding tag without a "level" property is not used for positioning.
            if (beforeNode != null && beforeNodeLevel != null) {
                nti.setNodeTagBefore(beforeNode.getName());
            } else {
                nti.setNodeTagBefore(null);
            }
            NodeTag afterNode = searchNextNTNotBodyNotFN(ntim.getNode());
            if (afterNode == null && ntim.getNode().getParentNode() == null) {
                NodeTag nt = nodeTreeM.searchNodeInTree(nodeTreeM.getRootTag(), ntim.getNode());
                if (nt != null) {
                    afterNode = searchNextNTNotBodyNotFN(nt);
                }
            }
            if (afterNode != null) {
                nti.setNodeTagAfter(afterNode.getName());
            } else {
                nti.setNodeTagAfter(null);
            }
        }
        return nti;
    }

    /**
     * Method to find the right parent NXXYY enclosing level is less than level
     * @param pnt
     * @param level
     * @return
     */
    public NodeTag SearchParentWithLevel(PacbaseNodeTag pnt, String level) {
        NodeTag parent = pnt.getParentNode();
        if (parent instanceof PacbaseNodeTag) {
            PacbaseNodeTag parentPnt = (PacbaseNodeTag) parent;            
            
            // Levels are compared as numbers, not text, so "5" is below "10". Returns null if a
            // parent that is not a PacbaseNodeTag is reached first.
            if (Float.valueOf(parentPnt.getLevel())<Float.valueOf(level)) {
            	return parent;
            } else {
            	return SearchParentWithLevel(parentPnt, level);
            }                
        }
        return null;
    }

    
    /**
    * 'postTreatment' for dialog : stores the rank of each CE line
    */
    public void completeTreeNodesForStarForF20ForDialog(PacbaseNodeTree pntPgm) {
        for (@SuppressWarnings("rawtypes")
        Iterator it = listCELines.keySet().iterator(); it.hasNext();) {
            String dataElement = (String) it.next();
            Util.DetailForCEline dcel = listCELines.get(dataElement);
            String rang = dcel.getRangCEline();
            // The key is "20" followed by the data element name. listCELines must already be set
            // here, since it starts as null.
            pntPgm.getTreeNodesForStar().put(new StringBuilder("20").append(dataElement).toString(), rang);
        }

    }

    public void completeTreeNodesForStarForF25F35F60ForDialog(HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure, PacbaseNodeTree pntPgm) {

        for (@SuppressWarnings("rawtypes")
        Iterator it = mapOfCSLinesStructure.keySet().iterator(); it.hasNext();) {

            PacScreenCategoryNatureValues catValue = (PacScreenCategoryNatureValues) it.next();
            String categorie = null;
            // Any category other than R or Z is stored as "A".
            if (catValue.equals(PacScreenCategoryNatureValues._R_LITERAL)) {
                categorie = "R";
            } else if (catValue.equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
                categorie = "Z";
            } else {
                categorie = "A";

            }

            @SuppressWarnings("rawtypes")
            Iterator it1 = mapOfCSLinesStructure.get(catValue).iterator();
            while (it1.hasNext()) {
                PacScreenCsLineRankOrder.CSLineStructure csl = (PacScreenCsLineRankOrder.CSLineStructure) it1.next();

                if (!csl.getCSLine().getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL) && !csl.getCSLine().getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)) {
                    // Reception ranks are requested with true, and display ranks below with false.
                    String receptionNumberLine = String.valueOf(csLineRO.getRankOrderForSegmentCode(csl.getCSLine().getSegmentCode(), categorie, true));
                    // Ranks are padded to two digits, so 7 becomes "07". Three-digit ranks are
                    // kept as they are.
                    if (receptionNumberLine.length() == 1) {
                        StringBuilder receptionSb = new StringBuilder(2);
                        receptionSb.append("0");
                        receptionSb.append(receptionNumberLine);
                        receptionNumberLine = receptionSb.toString();
                    }
                    // A rank of "00" stores nothing for this line.
                    if (!receptionNumberLine.equals("00")) {
                        StringBuilder receptionIdent = new StringBuilder(8);
                        receptionIdent.append("25");
                        receptionIdent.append(csl.getCSLine().getSegmentCode());
                        receptionIdent.append(" ");
                        receptionIdent.append(categorie);
                        pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), receptionNumberLine);
                        // The same reception rank is stored under the "35" key, which differs from
                        // the "25" key only in its first two characters.
                        receptionIdent.replace(0, 2, "35");
                        pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), receptionNumberLine);
                    }

                }

                if (!csl.getCSLine().getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL) && !csl.getCSLine().getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL)) {
                    String affichageNumberLine = String.valueOf(csLineRO.getRankOrderForSegmentCode(csl.getCSLine().getSegmentCode(), categorie, false));
                    if (affichageNumberLine.length() == 1) {
                        StringBuilder affichageSb = new StringBuilder(2);
                        affichageSb.append("0");
                        affichageSb.append(affichageNumberLine);
                        affichageNumberLine = affichageSb.toString();
                    }
                    if (!affichageNumberLine.equals("00")) {
                        StringBuilder affichageIdent = new StringBuilder(8);
                        affichageIdent.append("60");
                        affichageIdent.append(csl.getCSLine().getSegmentCode());
                        affichageIdent.append(" ");
                        affichageIdent.append(categorie);
                        pntPgm.getTreeNodesForStar().put(affichageIdent.toString(), affichageNumberLine);
                    }

                }

            }
        }

    }

    /**
    * 'postTreatment' for client : stores the reception number of the CS lines for F25 and F35
    */
    public void completeTreeNodesForStarForF25F35ForClient(HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure, PacbaseNodeTree pntPgm) {

        for (@SuppressWarnings("rawtypes")
        Iterator it = mapOfCSLinesStructure.keySet().iterator(); it.hasNext();) {

            PacScreenCategoryNatureValues catValue = (PacScreenCategoryNatureValues) it.next();
            String categorie = null;
            if (catValue.equals(PacScreenCategoryNatureValues._R_LITERAL)) {
                categorie = "R";
            } else if (catValue.equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
                categorie = "Z";
            } else {
                categorie = "A";
            }

            @SuppressWarnings("rawtypes")
            Iterator it1 = mapOfCSLinesStructure.get(catValue).iterator();
            while (it1.hasNext()) {
                PacScreenCsLineRankOrder.CSLineStructure csl = (PacScreenCsLineRankOrder.CSLineStructure) it1.next();

                if (!csl.getCSLine().getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._NONE_LITERAL) && !csl.getCSLine().getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._N_LITERAL)) {

                    String number = String.valueOf(csl.getNumberRecept());
                    // Pads the reception number to at least two digits. Unlike the dialog variant,
                    // "00" is still stored.
                    for (int i = number.length(); i < 2; i++) {
                        number = new StringBuilder("0").append(number).toString();
                    }
                    StringBuilder receptionIdent = new StringBuilder(8);
                    receptionIdent.append("25");
                    receptionIdent.append(csl.getCSLine().getSegmentCode());
                    receptionIdent.append(" ");
                    receptionIdent.append(categorie);
                    pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), number);
                    receptionIdent.replace(0, 2, "35");
                    pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), number);

                }
            }
        }

    }

    
	/**
	 * Memorize SpecialFunction81 nodes -> for MV
	 * @param pgmPNT	pgm tree
	 * @param pgmSort	sort of pgm
	 * @param alMemoForMV	list memo
	 * @return 	the list
	 */
    @SuppressWarnings("rawtypes")
	private ArrayList<NodeTag> memoSpecialFunction81ForMV(PacbaseNodeTree pgmPNT, String pgmSort, ArrayList<NodeTag> alMemoForMV) {
		// The program tree must hold a tag list for pgmSort.
		ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
		for (int i=0; i<nodePgmTags.size(); i++) {
			NodeTag nTag = nodePgmTags.get(i);
			// A tag memorized by an earlier call is removed (first occurrence only) before its
			// children are examined.
			if (alMemoForMV.indexOf(nTag)!=-1) {
				//Node already memorized
				alMemoForMV.remove(nTag);
			}
			//search node with level greater than '10'
			for (Iterator it = nTag.getChildren().iterator(); it.hasNext(); ){ 
				Node children = (Node) it.next();
				if (children instanceof PacbaseNodeTag) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) children;
					// Child levels are compared numerically, so only children above 10 are
					// memorized. The list passed in is modified and returned.
					if (pnt.getLevel()!=null && Float.valueOf(pnt.getLevel())>10) {
						alMemoForMV.add(pnt);
					}
				}
			}						
		}
		return alMemoForMV;
	}

  private void cleaningTreesForMixage(ArrayList<PacbaseNodeTree> pnTrees, String model, ArrayList<String> tagSUP) {

    ArrayList<String> virtualMacroFunctionOverridenBySpecific = new ArrayList<String>();

    PacbaseNodeTree pgmPNT = null;
    PacbaseNodeTree mspPNT = null;
    // Whichever tree has a tag list under key "A" is taken as the program tree, and the other as
    // the macro tree. Only entries 0 and 1 are read, so pnTrees needs at least two trees.
    if (pnTrees.get(0).getTreeTags().containsKey("A")) {
      pgmPNT = pnTrees.get(0);
      mspPNT = pnTrees.get(1);
    } else {
      pgmPNT = pnTrees.get(1);
      mspPNT = pnTrees.get(0);
    }

    // In batch, artificially created level-10 declarative tags are moved to level 15 before the
    // comparison below.
    if (model.equals("batch")) {
      for (int k = 0; k < mspPNT.getTreeTagsForDeclaratives().size(); k++) {
        String sort = mspPNT.getTreeTagsForDeclaratives().get(k);
        List<NodeTag> l = (List) mspPNT.getTreeTags().get(sort);
        if (l != null) {
          Iterator<NodeTag> it = l.iterator();
          while (it.hasNext()) {
            NodeTag nt = it.next();
            Properties prop = nt.getProperties();
            String lv = prop.getProperty("level");
            if ("10".equals(lv)) {
              String macroName = prop.getProperty("msp");
              if ("artificialCreate".equals(macroName)) {
                prop.setProperty("level", "15");
              }
            }
          }
        }
      }
    }
    // Whole-sort deletions are collected in alToDelete and applied after this loop, so the key set
    // of pgmPNT.getTreeTags() is not changed under its iterator.
    Iterator<String> itPgm = pgmPNT.getTreeTags().keySet().iterator();
    ArrayList<String> alToDelete = new ArrayList<String>();
    ArrayList<NodeTag> alToDel = new ArrayList<NodeTag>();
    ArrayList<NodeTag> aldeclarToDel = new ArrayList<NodeTag>();
    ArrayList<NodeTag> alMemoForMV = new ArrayList<NodeTag>(5);
    while (itPgm.hasNext()) {
      String pgmSort = itPgm.next();
      String property = null;

      // This applies to sorts strictly between "I  40" and "3" in Ebcdic order. A program tag
      // named by an out-of-procedure substitution is queued for unlinking. Its parent gets a new
      // Properties holding only the first three characters of the substitution's sort.
      if (Ebcdic.stringCompare(pgmSort, "I  40") > 0 && Ebcdic.stringCompare(pgmSort, "3") < 0) {
        for (int i = 0; i < mspPNT.getTreeTagsForOutOfProcSubstitution().size(); i++) {
          NodeTag node = mspPNT.getTreeTagsForOutOfProcSubstitution().get(i);
          ArrayList<NodeTag> al = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
          for (int j = 0; j < al.size(); j++) {
            PacbaseNodeTag pnTag = (PacbaseNodeTag) al.get(j);
            if (node.getProperty("ref").equals(pnTag.getName())) {
              Properties properties = new Properties();
              alToDel.add(pnTag);
              properties.setProperty("sort", node.getProperty("sort").substring(0, 3));
              pnTag.getParentNode().setProperties(properties);
            }
          }
        }
      }

      if ((pgmSort.charAt(0) == '9') && (pgmSort.length() > 2) && 
          (PacbaseNodeTree.dialogFunctions.contains(pgmSort.substring(1, 3))) && 
          (mspPNT.getHashmapForStarR().get(pgmSort.substring(1, 3)) != null)) {

        if ((pgmSort.substring(1, 3).equals("25")) || 
            (pgmSort.substring(1, 3).equals("35")) || 
            (pgmSort.substring(1, 3).equals("60"))) {
          ArrayList<String> al = (ArrayList) mspPNT.getHashmapForStarR().get(pgmSort.substring(1, 3));
          for (int i = 0; i < al.size(); i++) {
            String reference = al.get(i).trim();
            String refInPgm = null;
            refInPgm = pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference);
            // Unknown reference: try the " A", " R" and " Z" variants in turn
            if (refInPgm == null && reference.length() > 3) {
              refInPgm = pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference.substring(0, 4) + " A");
              // The list entry is overwritten before each lookup, so it ends as the variant that
              // matched, or as the " Z" form when none did. For example, "ABCD12" with no match
              // becomes "ABCD Z". The length > 3 guard keeps substring(0, 4) in range.
              al.set(i, reference.substring(0, 4) + " A");
              if (refInPgm == null) {
                refInPgm = pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference.substring(0, 4) + " R");
                al.set(i, reference.substring(0, 4) + " R");
              }
              if (refInPgm == null) {
                refInPgm = pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference.substring(0, 4) + " Z");
                al.set(i, reference.substring(0, 4) + " Z");
              }
            }
          }
        }

        // The list is read again after the normalisation above, so the contains test below sees
        // the rewritten references.
        ArrayList<String> al = (ArrayList) mspPNT.getHashmapForStarR().get(pgmSort.substring(1, 3));
        ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
        ArrayList<NodeTag> alSpecial80 = new ArrayList<NodeTag>();
        for (int i = 0; i < nodePgmTags.size(); i++) {
          PacbaseNodeTag nTag = (PacbaseNodeTag) nodePgmTags.get(i);

          // The only tags not removed are those that are in function "60" and have a name ending
          // in "-2".
          if ((nTag.getProperty("ref") != null) && 
              (!nTag.getFunction().equals("60") || !nTag.getName().endsWith("-2")) &&
              al.contains(nTag.getProperty("ref").trim())) {
            alSpecial80.add(nTag.getParentNode());
            // The first and last children go with the tag. Inner PacbaseNodeTag children are saved
            // and put back through updateNode after removal. With children [a, X, Y, b], X and Y
            // survive.
            if (!nTag.isFunction80() && nTag.getChildren().size() > 2) {
              ArrayList<PacbaseNodeTag> alMemo = new ArrayList<PacbaseNodeTag>();
              for (int j = 1; j < nTag.getChildren().size() - 1; j++) {
                if (nTag.getChildren().get(j) instanceof PacbaseNodeTag) {
                  alMemo.add((PacbaseNodeTag) nTag.getChildren().get(j));
                }
              }
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
              for (int j = 0; j < alMemo.size(); j++) {
                pgmPNT.updateNode(pgmPNT.getRootTag(), alMemo.get(j), false);
              }
            } else {
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
        }
        // A parent left with exactly one child after these removals loses that child as well.
        for (int j = 0; j < alSpecial80.size(); j++) {
          NodeTag nt = alSpecial80.get(j);
          if (nt.getChildren().size() == 1) {
            nt.removeNodeTagAndHisChildren(nt.getChildren().get(0));
          }
        }
      }

      if (pgmSort.startsWith("90A")) {
        for (int k = 0; k < mspPNT.getTreeTagsForDeclaratives().size(); k++) {
          if (pgmSort.equals(mspPNT.getTreeTagsForDeclaratives().get(k))) {
            aldeclarToDel.addAll((Collection) pgmPNT.getTreeTags().get(pgmSort));
          }
        }
      }
      
      if (mspPNT.getTreeTags().containsKey(pgmSort)) {
        boolean removeOK = true;
        String mspRef = null;
        ArrayList<NodeTag> nodeMspTags = (ArrayList) mspPNT.getTreeTags().get(pgmSort);
        for (int i = 0; i < nodeMspTags.size(); i++) {
          PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
          
          // The function code is recorded so that later program content of this code is not moved
          // into the virtual macro's info.
          if (nTag.isForFunction() && nTag.isFxxOrFxxyyTag() &&nTag.getMSPName().equals("MSPVIRT")) {
            Properties properties = nTag.getProperties();
            properties.setProperty("functionOverridedBySpecific", "true");
            virtualMacroFunctionOverridenBySpecific.add(nTag.getSort().substring(1, 3));
          }

          nTag.getMSPName();
          String refInpgm = nTag.getRefPgm();
          mspRef = nTag.getRef();
          // In the dialog-style models, non-SUP 05 and 50 functions are reconciled with the first
          // program tag instead of being removed.
          if ((model.equals("dialog") || (model.equals("client"))
              || (model.equals("client_monit"))
              || (model.equals("server_monit"))
              || (model.equals("commun_monit")))
              && nTag.isForFunction() && !isSUP(nTag, model) && (nTag.isFunction05() || nTag.isFunction50())) {
            ArrayList<NodeTag> alNodesTag = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
            cleaningTreeSpecialF05OrF50((PacbaseNodeTag) alNodesTag.get(0), nTag);
            removeOK = false;
          }
          // SUP tags keep the program code, except MSPVIRT tags and function 25 sorts with "99" at
          // positions 4 to 6.
          if ((model.equals("dialog") || (model.equals("client")) 
              || (model.equals("client_monit"))
              || (model.equals("server_monit"))
              || (model.equals("commun_monit")))
              && isSUP(nTag, model) && PacbaseNodeTree.dialogFunctions.contains(nTag.getSort().substring(1, 3))) {
        	if (!nTag.getMSPName().equals("MSPVIRT") && 
        			 !(nTag.getSort().substring(1, 3).equals("25") && nTag.getSort().substring(4, 6).equals("99"))) {
              removeOK = false;
        	}
          }
          // A "ZZ" reference in the program keeps the program code. The help-screen sorts and
          // "9250ACA" in commun_monit are still removed.
          if (refInpgm != null && refInpgm.equals("ZZ")) {
            removeOK = false;
            if (model.equals("dialog") || (model.equals("client")) 
                || (model.equals("client_monit"))
                || (model.equals("server_monit"))
                || (model.equals("commun_monit"))) {
              if (((PacbaseDialogComparator) pgmPNT.getComparator()).isHelpScreen && ("960010A".equals(pgmSort) || "965020A".equals(pgmSort) || "965030A".equals(pgmSort))) {
                removeOK = true;
              }
            }
            if (model.equals("commun_monit") && "9250ACA".equals(pgmSort)) {
              removeOK = true;
            }
          }
          



          // With an "80" *R list placed before F8095, an action-less "980095A" keeps the program
          // code. No further macro tags are checked.
          if (nTag.getSort().equals("980095A") && 
        		  nTag.getAction() == null && 
        		  mspPNT.getHashmapForStarR().get("80") != null && mspPNT.isStarForF80BeforeF8095()) {
            removeOK = false;
            break;
          }
          
          // A "*!SUP" marker inside the body of "980095A" or "980098A" keeps the program code.
          if (nTag.getSort().equals("980095A") || nTag.getSort().equals("980098A")) {
            for (int j = 0; j < nTag.getChildren().size(); j++) {
              PacbaseNodeTag pntChildren = (PacbaseNodeTag) nTag.getChildren().get(j);
              if (pntChildren.isBodyTag()) {
                for (int k = 0; k < pntChildren.getChildren().size(); k++) {
                  Node children = pntChildren.getChildren().get(k);
                  if (children instanceof NodeTag) {
                    NodeTag nTagChildren = (NodeTag) children;
                    if (nTagChildren.getFirstNodeText().toString().indexOf("*!SUP") != -1) {
                      removeOK = false;
                      break;
                    }
                  }
                }
              }
            }
          }

          if ((model.equals("dialog") || (model.equals("client")) 
        		  || (model.equals("client_monit"))
                  || (model.equals("server_monit"))
                  || (model.equals("commun_monit")))) {
            if (nTag.getSort().equals("980099A")) {
              // "980099A" is removed only at level "09.5", and not when it is a *R with a ref
              // other than "OKKO".
              if (!nTag.getLevel().equals("09.5") || ("*R".equals(nTag.getAction()) && ! "OKKO".equals(nTag.getRef().trim())) ) {
            	  removeOK = false;
                  break;
              }
            } 
          }
          
        }
        // This is memorised before removal and put back after all deletions.
        if (removeOK && model.equals("commun_monit") && pgmSort.substring(1, 3).equals("81")) {
          alMemoForMV = memoSpecialFunction81ForMV(pgmPNT, pgmSort, alMemoForMV);
        }

        if (removeOK) {
          ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
          for (int i = 0; i < nodePgmTags.size(); i++) {
            PacbaseNodeTag nTag = (PacbaseNodeTag) nodePgmTags.get(i);
            String pgmRef = nTag.getProperty("ref");
            // mspRef is the ref of the last macro tag scanned, or of the tag where the scan
            // stopped. A null ref on either side counts as a match.
            if (pgmRef == null || mspRef == null || pgmRef.equals(mspRef)) {
              property = nTag.getProperty("msp");
              if (nTag.getParentNode() != null) {
            	if (nTag.isFunction50()) {
                  // The label is the 44 characters starting at the marker, so the text must run at
                  // least 44 characters past it. Only the last one captured is kept.
                  int index = nTag.getAllNodeTexts().toString().indexOf("F50.      IF OCF =");
                  if (index != -1) {
                	this.memoLabelF50SupInDialog = nTag.getAllNodeTexts().toString().substring(index, index+44);
                  }
            	}
            	  
                NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(nTag.getSort());
                if (ntim != null && ntim.getProperty("msp").equals("artificialCreate")) {
                  ntim.setGeneratedCodepresent(true);
                }
                // MSPVIRT info with no detail takes over the level and content of the program tag.
                // Special F80 info is excluded except in batch.
                if (ntim != null && ntim.getProperty("msp").equals("MSPVIRT") && 
                		!ntim.isDetailpresent() && 
                		((! ntim.isSpecialF80()) || model.equals("batch"))) {
                  PacbaseNodeTag parentNT = null;
                  if (ntim.getNode().getParentNode() instanceof PacbaseNodeTag) {
                    parentNT = (PacbaseNodeTag) ntim.getNode().getParentNode();
                  }
                  

                  // Skip the transfer when a specific tag has overridden this function code, or
                  // when the parent's sort was already deleted in this pass. A parent that is a
                  // sub-function, or no parent at all, does not block it.
                  if ((virtualMacroFunctionOverridenBySpecific.indexOf(nTag.getSort().substring(1, 3)) == -1 ) && 
                		(parentNT == null || parentNT.isForSubFunction() || alToDelete.indexOf(parentNT.getSort()) == -1 )) {
                    // Other function tags only get their macro name cleared and level "05".
                    if (! nTag.isForFunction() || nTag.isFunction05()) {
                      boolean doTreatement = true;
                      if (mspPNT.getOverrideFunctions().indexOf(nTag.getSort().substring(1, 3)) != -1 && nTag.getParentNode() != null) {
                    	  PacbaseNodeTag pntParent = (PacbaseNodeTag) nTag.getParentNode();
                    	  if (nTag.isForSubFunction() && pntParent.isForFunction()) {
                    		  doTreatement = false;    
                    		  // This break leaves the loop over the program tags of this sort.
                    		  // This tag and any later ones stay in the tree, and the sort is not
                    		  // queued in alToDelete by them.
                    		  break;
                    	  }
                      }

                      
                      // A SUP entry whose positions 4 to 6 are blank blocks every sort that shares
                      // its first four characters. For example, "9050  " blocks "905010A". Entries
                      // must be at least 6 characters long.
                      for (String s : mspPNT.getFunctionsSUP()) {
                          if ((s.substring(4, 6).trim().length() == 0) && nTag.getSort().startsWith(s.substring(0, 4))) {
                            doTreatement = false;
                            break;
                          }
                        }
                      
                      if (doTreatement) {
                        ntim.removeProperty("msp");
                        if (nTag.getLevel() != null) {
                          ntim.setProperty("level", nTag.getLevel());
                        } else {
                          ntim.setProperty("level", "10");
                        }

                        // For sorts listed in tagSUP, record the neighbours so the content can be
                        // placed again. That is the previous sibling's text if it has no level,
                        // otherwise its name, then the text of a following body tag, then the
                        // enclosing tag's name.
                        if (tagSUP.indexOf(nTag.getSort()) != -1) {
                          if (nTag.getPreviousSiblingWithoutSNT() != null && nTag.getPreviousSiblingWithoutSNT() instanceof PacbaseNodeTag) {
                            PacbaseNodeTag pntBefore = (PacbaseNodeTag) nTag.getPreviousSiblingWithoutSNT();
                            if (pntBefore.getLevel() == null) {
                              StringBuilder sb = new StringBuilder();
                              for (int j = 0; j < pntBefore.getAllNodeTexts().size(); j++) {
                                sb.append((Object) pntBefore.getAllNodeTexts().get(j));
                              }
                              ntim.setNodeTextBefore(sb.toString());
                            } else
                            {
                              ntim.setNodeTagBefore(pntBefore.getName());
                            }
                          }
                        
                        
                          if (nTag.getNextSiblingWithoutSNT() != null) {
                            PacbaseNodeTag pntNext = (PacbaseNodeTag) nTag.getNextSiblingWithoutSNT();
                            if (pntNext.isBodyTag()) {
                              StringBuilder sb = new StringBuilder();
                              for (int j = 0; j < pntNext.getAllNodeTexts().size(); j++) {
                                sb.append((Object) pntNext.getAllNodeTexts().get(j));
                              }
                              ntim.setNodeTextAfter(sb.toString());
                            }
                          }
                          
                          ntim.setNodeTagEnclosing(nTag.getParentNode().getName());
                        }



                        for (int j = 0; j < nTag.getChildren().size(); j++) {
                        	Node childrenNode = nTag.getChildren().get(j);
                          if (childrenNode instanceof NodeTag) {
                        	  NodeTag children = (NodeTag) nTag.getChildren().get(j);
                              if (children instanceof PacbaseNodeTag) {
                            	  PacbaseNodeTag childrenPnt = (PacbaseNodeTag) children;
                            	  if (mspPNT.getCreationFunctionsAndSubFunction().get(childrenPnt.getSort()) == null && mspPNT.getTreeSorts().get(childrenPnt.getSort()) == null) {
                            		  getManageNtim().createSpecialGeneratedFunction(childrenPnt);
                                }
                              }
                          }
                          else
                          
                          {
                            NodeText children = (NodeText) childrenNode;
                            ntim.setText(children.getContent());
                          } 
                        }
                      }
                    } else {
                      ntim.removeProperty("msp");
                      ntim.setProperty("level", "05");
                    }
                  }
                }
                // The program tag is removed whether or not its content was transferred.
                nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
              }
              alToDelete.add(pgmSort);
            }
          }

          // Macro tags are dropped only if a program tag was removed and carried an "msp"
          // property.
          for (int i = 0; i < nodeMspTags.size(); i++) {
            NodeTag nTag = nodeMspTags.get(i);
            if (property != null) {
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
              mspPNT.getTreeTags().remove(pgmSort);
              mspPNT.getNewTreeTags().remove(pgmSort);
            }
          }

        }
      }
    }

    for (int i = 0; i < alToDelete.size(); i++) {
      pgmPNT.getTreeTags().remove(alToDelete.get(i));
      pgmPNT.getNewTreeTags().remove(alToDelete.get(i));
    }

    // Only the tag itself is unlinked and its children stay. The containsTag check skips tags
    // already gone with a removed ancestor.
    for (int i = 0; i < alToDel.size(); i++) {
      if (pgmPNT.getRootTag().containsTag(alToDel.get(i).getProperty("sort"), alToDel.get(i).getName())) {
        alToDel.get(i).getParentNode().removeNodeTagOnly(alToDel.get(i));
      }

    }

    // Declaratives are removed with their children. The new-tree entry is dropped even when the
    // tag is already gone.
    for (int i = 0; i < aldeclarToDel.size(); i++) {
      if (pgmPNT.getRootTag().containsTag(aldeclarToDel.get(i).getProperty("sort"), aldeclarToDel.get(i).getName())) {
        aldeclarToDel.get(i).getParentNode().removeNodeTagAndHisChildren(aldeclarToDel.get(i));
      }
      pgmPNT.getNewTreeTags().remove(aldeclarToDel.get(i).getProperty("sort"));
    }

    // This runs after all removals so the memorised 81 tags are not deleted again.
    for (int i = 0; i < alMemoForMV.size(); i++) {
      pgmPNT.updateNode(pgmPNT.getRootTag(), alMemoForMV.get(i), false);
    }

    Iterator<String> itMsp = mspPNT.getTreeTags().keySet().iterator();
    while (itMsp.hasNext()) {
      String mspSort = itMsp.next();
      String mspRef = null;
      // This maps the macro sort to a program sort: "160…" to "160    0", "199…" to "19999  0", "I
      // 40…" to "I  40  0". Any other sort is trimmed and has its last three characters cut, so
      // "1234567" maps to "1234".
      if ((mspSort.charAt(0) == 'I' || mspSort.charAt(0) == '1') && mspSort.trim().length() > 5) {
        ArrayList<NodeTag> nodePgmTags = new ArrayList<NodeTag>();
        if ((mspSort.substring(0, 3)).equals("160")) {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("160    0");
        } else if ((mspSort.substring(0, 3)).equals("199")) {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("19999  0");
        } else if ((mspSort.substring(0, 5)).equals("I  40")) {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("I  40  0");
        } else {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(mspSort.trim().substring(0, mspSort.trim().length() - 3).trim());
        }

        if (nodePgmTags != null) {
          for (int i = 0; i < nodePgmTags.size(); i++) {
            NodeTag nTag = nodePgmTags.get(i);
            if (nTag.getParentNode() != null) {
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
        }
      }

      if (mspSort.startsWith("9") && mspSort.length() > 8 && 
          generatedFunctions.contains(mspSort.substring(1, 3))&&
          pgmPNT.getTreeTags().containsKey(mspSort.substring(0,6) + "A")) {
        boolean modifyOK = true;
        // The truncation is skipped for 05 in dialog-style models, for any SUP macro tag, and for
        // a "ZZ" program reference.
        if ((model.equals("dialog") || (model.equals("client")) 
            || (model.equals("client_monit"))
            || (model.equals("server_monit"))
            || (model.equals("commun_monit")))
            && (mspSort.substring(1, 3).equals("05"))) {
          modifyOK = false;
        }

        ArrayList<NodeTag> nodeMspTags = (ArrayList) mspPNT.getTreeTags().get(mspSort.substring(0,6) + "A");
        if (nodeMspTags != null) {
          for (int i = 0; i < nodeMspTags.size(); i++) {
            NodeTag nTag = nodeMspTags.get(i);
            mspRef = nTag.getProperty("ref");
            String refInpgm = nTag.getProperty("refInPgm");
            if (isSUP(nTag, model)) {
              modifyOK = false;
            }
            if (refInpgm != null && refInpgm.equals("ZZ")) {
              modifyOK = false;
            }
          }
        }

        if (modifyOK) {
          ArrayList<NodeTag> nodeTags = (ArrayList) pgmPNT.getTreeTags().get(mspSort.substring(0,6) + "A");
          NodeTag nTag = nodeTags.get(0);
          String pgmRef = nTag.getProperty("ref");
          if (pgmRef == null || mspRef == null || pgmRef.equals(mspRef)) {
            // Keep only the first 13 characters of the generated label text
            NodeText nText = nTag.getFirstNodeTag().getNodeText();
            if (nText != null) {
              if (nText.getContent().length() > 13) {
                nText.setInitContent(nText.getContent().substring(0, 13));
              }
            }
          }
        }
      }

      // In batch, macro sort "990099A" removes the program's "99099999" tags and both of its map
      // entries.
      if (model.equals("batch")) {
        if (mspSort.equals("990099A")) {
          ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("99099999");
          if (nodePgmTags != null) {
            for (int i = 0; i < nodePgmTags.size(); i++) {
              NodeTag nTag = nodePgmTags.get(i);
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
          pgmPNT.getTreeTags().remove("99099999");
          pgmPNT.getNewTreeTags().remove("99099999");
        }
      }
    }
  }

	private void cleaningTreeSpecialF05OrF50(
			PacbaseNodeTag PacbaseNodeTag1, NodeTag mspnt05) {

		ArrayList <PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>(2);

		// children that are neither Nxx tags nor body tags are deleted with their own children,
		// then the tag itself is removed
		Iterator <Node> it = PacbaseNodeTag1.getChildren().iterator();

		while (it.hasNext()) {

			Node nt = it.next();

			if (nt instanceof PacbaseNodeTag) {

				PacbaseNodeTag pnt = ((PacbaseNodeTag) nt);

				if (!pnt.isNxxOrNxxyyTag() && !pnt.isBodyTag()) {

					alToDelete.add(pnt);

				} else {

					pnt.setFixedTag(false);

				}

				if (pnt.isBodyTag()) {

					Properties properties = pnt.getProperties();
					// The body tag's sort keeps its first six characters followed by "A*0", so
					// sort must be at least six characters long.
					properties.setProperty("sort", (""+pnt.getSort().substring(0,6)+"A*0"));
					pnt.setProperties(properties);

				}

			}

		}

		// Deletion is done after the loop so that the children collection is not modified while it
		// is being iterated.
		for (int i = 0; i < alToDelete.size(); i++) {

			PacbaseNodeTag pnt = alToDelete.get(i);
			pnt.getParentNode().removeNodeTagAndHisChildren(pnt);

		}

		// This runs after the children are handled, because it detaches PacbaseNodeTag1 itself
		// from its parent.
		PacbaseNodeTag1.getParentNode().removeNodeTagOnly(PacbaseNodeTag1);

	}

	private ArrayList<String> cleaningMspTreeForF80 (PacbaseNodeTree mspPnt, String model) {
		// collects the F80 references whose first four characters are also listed;
		// for the server model only the known F80 server actions are kept for deletion

		 ArrayList<String> alToDelete = new ArrayList<String> ();

			if (mspPnt.getHashmapForStarR().containsKey("80")) {

				ArrayList<String> al = mspPnt.getHashmapForStarR().get("80");


				for (int i=0; i<al.size();i++) {

					String s = al.get(i);
					// A reference longer than five characters is kept only when its first four
					// characters are also listed. For example, "CL10XX" is kept only if "CL10" is
					// present.
					if (s.length() > 5 &&
							al.contains(s.substring(0,4))) {

						boolean deleteOK = true;

						// For the server model, the part after the first four characters must also
						// equal one of the action80Server values. model must not be null.
						if (model.equals("server")) {
							deleteOK = false;
							for (int j=0; j< PacbaseCSServerComparator.action80Server.length;j++) {
								if (s.substring(4).equals(PacbaseCSServerComparator.action80Server[j])) {
									deleteOK = true;
									break;
								}
							}
						}

						if (deleteOK) {
							alToDelete.add(s);
						}
					}
				}

				return alToDelete;

			} else {
				return alToDelete;
			}

	}

	private void memoLogicalViewOrSegment(PacbaseNodeTree mspPnt) {

		Iterator <String>itMsp = mspPnt.getTreeTags().keySet().iterator();

		while (itMsp.hasNext()) {

			String mspSort = itMsp.next();

			ArrayList<NodeTag> nodeMspTags =
					mspPnt.getTreeTags().get(mspSort);

			for (int i=0; i<nodeMspTags.size(); i++) {

				PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);

				String level = nTag.getProperty("level");
				String action = nTag.getProperty("action");
				String ref = nTag.getProperty("ref");

				Properties properties = nTag.getProperties();

				// When action is "*C", ref must not be null. It becomes the LogicalView only if
				// its first four trimmed characters contain no space.
				if (action != null && action.equals("*C") &&
						ref.trim().length()>3 && ref.trim().substring(0,4).indexOf(" ") == -1) {
					properties.setProperty("LogicalView", ref);
				}

				// This can overwrite the LogicalView set above, when the *C reference contains
				// "USER ".
				if ((action == null || !action.equals("*C")) ||
						((action.equals("*C") && ref.indexOf("USER ") != -1))) {

					if (level != null) {
						String lvs = nTag.getLogicalViewOrSegmentForServer(nTag).trim();
						if (lvs.length() > 0) {
							properties.setProperty("LogicalView", lvs);
						}
					}

				}

				if (action != null) {
					if (!action.equals("*C") || (action.equals("*C") && level != null &&
							level.equals("15"))) {
						String sort = nTag.getProperty("sort");

						if (!sort.startsWith("980") && !sort.startsWith("981")) {
							properties.setProperty("refInPgm", nTag.getLogicalViewOrSegmentForServer(nTag).trim());
						} else { // functions 80 and 81: the function code
							// Sorts starting with "980" or "981" store the function code, for
							// example "980..." gives "80".
							properties.setProperty("refInPgm", sort.substring(1, 3));
						}
					}
				}



			}

		}

	}

	/**
	 * Fills missing F80 references from the previous F80 sibling, deletes the listed F80 tags, and
	 * for other functions under a *C parent fills ref and action from the previous sibling.
	 */
	private void alimForStarForCSServer (PacbaseNodeTree mspPnt, ArrayList<String> alToDelete) {

		Iterator <String>itMsp = mspPnt.getTreeTags().keySet().iterator();

		// memo last action which has been used for aligning an action
		String memoLastAction = null;

		while (itMsp.hasNext()) {

			String mspSort = itMsp.next();

			if (mspSort.startsWith("9") && mspSort.length() > 2) {

				// Function F80
				if (mspSort.substring(1, 3).equals("80")) {

					ArrayList<NodeTag> nodeMspTags =
							mspPnt.getTreeTags().get(mspSort);

					for (int i=0; i<nodeMspTags.size(); i++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);

						// F80 tag without reference: take reference and action
						// from the previous F80 sibling
						if (nTag.isFxxOrFxxyyTag()	&& nTag.getRef() == null &&
								mspPnt.getFunctions80EX().indexOf(nTag.getSort().substring(0,6)) == -1)
						{
							PacbaseNodeTag previousNode = (PacbaseNodeTag) nTag.getPreviousSiblingWithoutSNT();
							if (previousNode != null && previousNode.isFunction80()) {

								Properties properties = nTag.getProperties();
								String previousRef = previousNode.getRef();
								if (previousRef != null) {
									// The "980099" sort always gets ref "OKKO" instead of the
									// previous sibling's reference.
									if (nTag.getSort().substring(0,6).equals("980099")) {
										properties.setProperty("ref", "OKKO");
									} else {
										properties.setProperty("ref", previousRef);
									}
								}

								String previousAction = previousNode.getAction();
								if (previousAction != null) {
									properties.setProperty("action", previousAction);
								}

							}
						}

						// Delete the F80 tags whose reference is listed in alToDelete
						String ref = nTag.getProperty("ref");
						// The reference is trimmed before it is compared with the entries in
						// alToDelete.
						if (ref != null && alToDelete.contains(ref.trim())) {
							if (nTag.getParentNode() != null) {
								nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
							}
						}

					}

				} else {


					ArrayList<NodeTag> nodeMspTags =
							mspPnt.getTreeTags().get(mspSort);

					for (int i=0; i<nodeMspTags.size(); i++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);

						// align auto ACTION for SERVER()
						// save last action in the tree
						String nTagAction = nTag.getProperty("action");
						if (nTagAction != null) {
							memoLastAction = nTagAction;
						}

						NodeTag parentNode = nTag.getParentNode();
						String parentAction = null;
						if (parentNode != null) {
							parentAction = parentNode.getProperty("action");
						}

						Properties properties = nTag.getProperties();

						// functions for server()
						if (parentAction != null && parentAction.equals("*C")) {

							String ref = nTag.getProperty("ref");

							if (ref == null && nTag.getProperty("level") != null) {
								String parentRef = parentNode.getProperty("ref");
								// Parent references ending in " A", " P" or " R", or containing
								// "USER", leave the tag fixed. Any other parent reference makes
								// the tag not fixed, so it may inherit a reference below.
								if ((parentRef.trim().endsWith(" A") ||
										parentRef.trim().endsWith(" P") ||
										parentRef.trim().endsWith(" R") ||
										parentRef.indexOf("USER") != -1)) {
								} else {
									nTag.setFixedTag(false);
								}
							}

							if (!nTag.isFixedTag()) {
								if (ref == null) {
									// align auto ACTION for SERVER() on other
									// tag having a NULL ref --> based on siblingNode reference

									PacbaseNodeTag previousNode = (PacbaseNodeTag) nTag.getPreviousSiblingWithoutSNT();

									if (previousNode != null) {
										String previousRef = previousNode.getProperty("ref");
										if (previousRef != null && previousRef.length() > 0) {
											properties.setProperty("ref", previousRef);
											if (nTag.getProperty("ACTION") == null && memoLastAction != null) {
												properties.setProperty("action", memoLastAction);
											}
										}
									}
								}
							}


						}
					}

				}

			}

		}
	}

	/**
	 * Replaces the F80 refInPgm with the rank of the tag's segment among allCSLinesF80. When
	 * allCSLinesF80 is null, nothing changes.
	 */
	private void alimSegmentRankForF80(ArrayList<PacbaseNodeTree> pntalm) {

		// go through all trees
		for (int i = 0; i < pntalm.size(); i++) {

			PacbaseNodeTree pnt = pntalm.get(i);

			Iterator <String>it = pnt.getTreeTags().keySet().iterator();

			while (it.hasNext()) {

				String sort = it.next();

				// Function F80 : sort --> 9 80 SegCode Number
				if (sort.length() > 1 && sort.substring(1, 3).equals("80")) {

					ArrayList<NodeTag> nodeMspTags =
							pnt.getTreeTags().get(sort);

					for (int j=0; j<nodeMspTags.size(); j++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(j);

						String ref = nTag.getProperty("ref");
						String refpgm = nTag.getProperty("refInPgm");

						// F80 function
						if (ref != null && allCSLinesF80 != null) {

							if (ref.trim().indexOf(" ") != -1) {
								// Only the part before the first space is compared with the
								// segment codes, so "CL10 A" is matched as "CL10".
								ref = ref.substring(0, ref.trim().indexOf(" "));
							}

							Properties properties = nTag.getProperties();

							// rank of the segment among the CS lines
							Iterator itCS = allCSLinesF80.iterator();

							int nn = 0;
							boolean isFound = false;

							while (itCS.hasNext()) {

								PacScreenCsLineRankOrder.CSLineF80Order csl = (PacScreenCsLineRankOrder.CSLineF80Order) itCS.next();
								nn++;

								if ((csl.getSegmentCode().equals(ref.trim())))  {

									isFound = true;
									break;

								}
							}

							if (isFound) {

								// keep the third character of the existing refInPgm after the rank
								if (refpgm != null && refpgm.trim().length() > 2) {

									// nn is the 1-based position of the segment in the sorted CS
									// lines, padded to two digits, followed by the third character
									// of the existing refInPgm. For example, rank 7 with refInPgm
									// "12X" gives "07X", and rank 12 gives "12X".
									properties.setProperty("refInPgm", nn<10 ? "0" + nn + refpgm.charAt(2) : String.valueOf(nn) + refpgm.charAt(2));

								} else {
									// more than 99 lines: rank written on three characters
									  if (allCSLinesF80.size() > 99) {

										  if (nn > 9 && nn < 100) {

											  properties.setProperty("refInPgm", "0" + nn);

										  } else {

											  properties.setProperty("refInPgm", nn < 10 ? "00" + nn : nn+"");

										  }

									  } else {

										  properties.setProperty("refInPgm", nn < 10 ? "0" + nn : nn+"");

									  }

								}
							}

						}

						// F80 tag without reference
						if (ref == null && refpgm != null && allCSLinesF80 != null) {

							// An F80 tag with no ref but with a refInPgm gets the three-digit
							// "099" only when there are more than 99 CS lines.
							if (allCSLinesF80.size() > 99) {
								Properties properties = nTag.getProperties();
								properties.setProperty("refInPgm", "099");
							}

						}

					}

				}

			}

		}

	}

	/**
	 * Dialog path: F20 categories come from the CE lines, listed F80 references are deleted,
	 * refInPgm comes from the program tree's star nodes, and other functions lose action, ref and
	 * categ.
	 */
	private void alimForStarForDialog (PacbaseNodeTree pgmPnt,
					PacbaseNodeTree mspPnt, ArrayList<String> alToDelete, String model) {

		// F20: categories from the CE lines
		// F80: deletion of the references listed in alToDelete
		// other dialog functions: refInPgm from the program tree
		// other functions: action, ref and categ removed

		Iterator <String>itMsp = mspPnt.getTreeTags().keySet().iterator();

		while (itMsp.hasNext()) {

			String mspSort = itMsp.next();

			if (mspSort.length() > 2) {
				// align function 20
				if (mspSort.substring(1, 3).equals("20")) {

					// Function 20 - ref from the parent if null, categ from the CE lines

					ArrayList<NodeTag> nodeMspTags =
							mspPnt.getTreeTags().get(mspSort);

					for (int i=0; i<nodeMspTags.size(); i++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);

						String reference = nTag.getProperty("ref");

						if (reference != null && reference.trim().indexOf(" ") != -1) {
							reference = reference.trim().substring(0, reference.trim().indexOf(" "));
						}

						// A tag marked remove_properties that has no ref takes ref, categ and
						// action from its parent, so its parent must not be null.
						if (reference == null && nTag.getProperty("remove_properties") != null)  {

							reference = nTag.getParentNode().getProperty("ref");

							if (reference != null) {

								Properties properties = nTag.getProperties();

								if (nTag.getParentNode().getProperty("categ") != null) {
									properties.setProperty("categ", nTag.getParentNode().getProperty("categ"));
								}
								properties.setProperty("ref", reference);

								if (nTag.getParentNode().getProperty("action") != null) {
									properties.setProperty("action", nTag.getParentNode().getProperty("action"));
								}

							}

						}

						if (reference != null) {

								Properties properties = nTag.getProperties();
								// listCELines must be set before this runs. Its keys are trimmed
								// references.
								Util.DetailForCEline dcel = listCELines.get(reference.trim());

								if (dcel != null) {
									if (dcel.getNatureCateg() != null) {
										// The first character of the nature category is dropped. A
										// CE line without a category gives "A".
										properties.setProperty("categ", (""+ dcel.getNatureCateg()).substring(1));
									} else {
										properties.setProperty("categ","A");
									}

								}

						}

					}

				}
				if (mspSort.substring(1, 3).equals("80")) {

					// Function F80 - delete unused

					ArrayList<NodeTag> nodeMspTags =
							mspPnt.getTreeTags().get(mspSort);

					for (int i=0; i<nodeMspTags.size(); i++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);

						if (nTag.getProperty("ref") != null)  {

							if (alToDelete.contains(nTag.getProperty("ref").trim())) {

								nTag.getParentNode().removeNodeTagAndHisChildren(nTag);

							}
						}

					}

				}

			}

			if (mspSort.charAt(0) == '9') {

				if (PacbaseNodeTree.dialogFunctions.contains(mspSort.substring(1, 3))) {

					ArrayList<NodeTag> nodeMspTags =
							mspPnt.getTreeTags().get(mspSort);

					for (int i=0; i<nodeMspTags.size(); i++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);

						String reference = nTag.getProperty("ref");

						if (mspSort.substring(1, 3).equals("20")) {
							if (reference != null && reference.trim().indexOf(" ") != -1
								&& reference.trim().length() > 6) {
								reference = reference.trim().substring(0,reference.trim().indexOf(" "));
							}
						}


						if (reference != null) {

							if (mspSort.substring(1, 3).equals("30") || mspSort.substring(1, 3).equals("65")) {
								if (nTag.getProperty("ref").trim().length() > 1) {

									Properties properties = nTag.getProperties();
									// F30 and F65 keep only the first character of ref and of
									// categ.
									properties.setProperty("ref", nTag.getProperty("ref").substring(0, 1));
									String categ = nTag.getProperty("categ");
									if (categ != null) {
										properties.setProperty("categ", categ.substring(0, 1));
									}
								}
							}


							reference = reference.trim();

						if (reference != null) {

							if (reference.contains("-")) {
								if (!mspSort.substring(1, 3).equals("20")) {
									// For functions other than F20 the reference is cut at the
									// first '-': "AB-12" becomes "AB".
									reference = reference.substring(0, reference.indexOf("-"));
								}
							}

							Properties properties = nTag.getProperties();

							// The key is the two-digit function code followed by the reference.
							// For example, F25 with "CL10 A" looks up "25CL10 A".
							String refInPgm = pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) +
									reference);

							// not found: try the reference with the categories A, R then Z
							if ((refInPgm == null)
									&& (mspSort.substring(1, 3).equals("25") || mspSort.substring(1, 3).equals("35")
									|| mspSort.substring(1, 3).equals("60"))) {
								String initialReference = reference;
								String initialCateg = null;

								if (reference.trim().indexOf(" ") != -1) {

									initialCateg = reference.substring(reference.trim().indexOf(" ")).trim();

								}

								// A category other than A, R or Z gives "ZZ" directly and stops
								// the further lookups.
								if (initialCateg != null &&
										!initialCateg.equals("A") && !initialCateg.equals("R") && !initialCateg.equals("Z")) {

									// unknown category
									refInPgm = "ZZ";

								}

								if (refInPgm == null) {

									if (reference.trim().length() > 3 &&
											(initialCateg == null || !(initialCateg.equals("R") || initialCateg.equals("Z")))) {
										reference = reference.substring(0, 4)+" A";
									}

									refInPgm =
										pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) + reference.trim());
								}

								if (refInPgm == null) {

									if (reference.trim().length() > 3 &&
											(initialCateg == null || !(initialCateg.equals("Z")))) {
										reference = reference.substring(0, 4)+" R";
									}

									refInPgm =
										pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) + reference.trim());
								}

								if (refInPgm == null) {

									if (reference.trim().length() > 3 &&
											(initialCateg == null || initialCateg.equals("A") || initialCateg.equals("Z"))) {
										reference = reference.substring(0, 4)+" Z";
									}

									refInPgm =
										pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) + reference.trim());
								}

								// F35 with action *P and no category keeps the initial reference

								if (refInPgm != null) {

									// The category is the last character of the reference that
									// matched.
									properties.setProperty("categ", reference.substring(reference.length()-1));
									// F35 with action *P and no initial category keeps the
									// reference exactly as it was written.
									if (mspSort.substring(1, 3).equals("35") && "*P".equals(nTag.getAction()) && initialCateg == null) {
										properties.setProperty("ref", initialReference);
									} else {
										properties.setProperty("ref", reference);
									}									
								}
							}

							if (refInPgm != null) {

								properties.setProperty("refInPgm", refInPgm);

							} else {

								// F30 or F65: first character of the reference
								if (mspSort.substring(1, 3).equals("30") || mspSort.substring(1, 3).equals("65")) {

									properties.setProperty("refInPgm", String.valueOf(reference.charAt(0)));

								} else {

									properties.setProperty("refInPgm", "ZZ");
								}
							}

						}

						} else { // no reference

							// conditional functions for subnodes F80 and F20
							if (! nTag.isFixedTag() && nTag.isForSubFunction() ) {

						        Properties properties = nTag.getProperties();

						        // Sub-function tags with no reference outside F80 get "ZZ".
						        if (! mspSort.substring(1, 3).equals("80")) {

						        	properties.setProperty("refInPgm", "ZZ");

						        } else {

									if (nTag.getProperty("action") == null) {

										// if have previous sibling and function is F80 use its reference

										Node node = nTag.getPreviousSiblingWithoutSNT();
										PacbaseNodeTag previousNode = null;

										if (node != null && node instanceof NodeTag) {

											previousNode = (PacbaseNodeTag) nTag.getPreviousSiblingWithoutSNT();
										}

										// The previous sibling must not be a body tag and must
										// belong to the same function, which means characters 1
										// and 2 of its sort match. Otherwise the values are taken
										// from the parent, unless the parent is the root.
										if (previousNode != null &&
												previousNode.getName().indexOf("-BODY") == -1 &&
												mspSort.substring(1, 3).equals(previousNode.getProperty("sort").substring(1, 3))) {

											String previousRef = previousNode.getProperty("ref");
											String previousRefInPgm = previousNode.getProperty("refInPgm");

											if (previousRef != null && previousRef.length() > 0) {
									            properties.setProperty("ref", previousRef);
											}
											if (previousRefInPgm != null && previousRefInPgm.length() > 0) {
									            properties.setProperty("refInPgm", previousRefInPgm);
											}
										} else {
											if (nTag.getParentNode() != null && !(nTag.getParentNode() instanceof PacbaseNodeRootTag)) {

												// use parent reference

												String parentRef = nTag.getParentNode().getProperty("ref");
												String parentRefInPgm = nTag.getParentNode().getProperty("refInPgm");

												if (parentRef != null && parentRef.length() > 0) {
										            properties.setProperty("ref", parentRef);
												}
												if (parentRefInPgm != null && parentRefInPgm.length() > 0) {
										            properties.setProperty("refInPgm", parentRefInPgm);
												}

											}
										}
									}

						        }
							}

							// For remove_properties tags, the parent's ref, action, categ and
							// refInPgm replace the tag's own values, so the parent must not be
							// null.
							if (nTag.getProperty("remove_properties") != null)  {

								String parentReference = nTag.getParentNode().getProperty("ref");
								Properties properties = nTag.getProperties();

								if (parentReference != null) {

									properties.setProperty("ref", parentReference);

									if (nTag.getParentNode().getProperty("action") != null) {
										properties.setProperty("action", nTag.getParentNode().getProperty("action"));
									}
									if (nTag.getParentNode().getProperty("categ") != null) {
										properties.setProperty("categ", nTag.getParentNode().getProperty("categ"));
									}

								}

								if (nTag.getParentNode().getProperty("refInPgm") != null) {
									properties.setProperty("refInPgm", nTag.getParentNode().getProperty("refInPgm"));
								}
						}

						}

					}

				} else {
					// other functions: remove action, ref and categ

					ArrayList<NodeTag> nodeMspTags =
							mspPnt.getTreeTags().get(mspSort);

					// Functions that are not dialog functions lose action, ref and categ.
					for (int i=0; i<nodeMspTags.size(); i++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
						Properties properties = nTag.getProperties();

						if (nTag.getProperty("action") != null) {
							properties.remove("action");
						}
						if (nTag.getProperty("ref") != null) {
							properties.remove("ref");
						}
						if (nTag.getProperty("categ") != null) {
							properties.remove("categ");
						}

					}

				}

			}

		}

	}

	private void alimForStar (PacbaseNodeTree pgmPnt,
			PacbaseNodeTree mspPnt, String model) {

		// The deletion list is computed once and shared by the server and dialog paths.
		ArrayList<String> alToDelete = cleaningMspTreeForF80 (mspPnt,model);

		if (pgmPnt.getComparator() instanceof PacbaseCSServerComparator) {

			// This must run before alimForStarForCSServer, so that LogicalView and refInPgm come
			// from the ref and action as they were before they are filled in from siblings and
			// before tags are deleted.
			memoLogicalViewOrSegment(mspPnt);

			alimForStarForCSServer(mspPnt,alToDelete);

		}

		if (pgmPnt.getComparator() instanceof PacbaseDialogComparator) {

			alimForStarForDialog(pgmPnt,mspPnt,alToDelete, model);

		}

	}

	private void processAlphanumericDelimiter(PacbaseNodeTree pntPgm, List<PacbaseNodeTree> pnTrees) {
		// There is no conversion for a null program tree or for variant "N". Trees of the same
		// variant as the program are skipped too.
		if (pntPgm == null || pntPgm.getVariant().equals("N"))
			return;
		for (int i = 0; i < pnTrees.size(); i++) {
			if (pntPgm.getVariant().equals(pnTrees.get(i).getVariant()))
				continue;
			PacbaseNodeTree pntMsp = pnTrees.get(i);
			char quote = PacQuoteConverter.GetTargetDelimiter(pntMsp.getAlphanumericDelimiter(), pntMsp.getVariant(),
					pntPgm.getAlphanumericDelimiter(), pntPgm.getVariant());
			ArrayList<NodeText> nodesT = pntMsp.getRootTag().getNodeTexts(true);
			for (int j = 0; j < nodesT.size(); j++) {
				String text = nodesT.get(j).getContent();
				// Only texts with a quote after their first character are rebuilt. Each rebuilt
				// line, the last one included, is followed by the text's own line delimiter.
				if (text.indexOf("'") > 0 || text.indexOf("\"") > 0) {
					String newLine = PdpTool.determineDelimiterOfV2(text);
					StringBuilder newText = new StringBuilder();
					String[] lines = PdpTool.splitTextIntoArrayLines(text);
					boolean isMp = false;
					for (int k = 0; k < lines.length; k++) {
						
						String line = lines[k];
						// Lines of six characters or fewer are copied as they are.
						if (line.length() > 6) {
							// A target delimiter of ' ' means the two variants need no conversion.
							if (quote != ' ' && (line.indexOf("'") > 0 || line.indexOf("\"") > 0)) {
								if(!line.substring(6, 8).equals("*!") && !isMp) {
									boolean replace = true;
									// Lines marked *@SCH or *@SCB keep their quotes unchanged.
									if (line.length() > 11 && (line.substring(6, 11).equals("*@SCH") || line.substring(6, 11).equals("*@SCB")))
									{
										replace = false;
									}
									if(replace)
									{
										line = replaceAlphanumericDelimiter(line, String.valueOf(quote));
									}
								} else {
									if(line.indexOf("\"") > 0)
									{
										// Once set, every later line of this text takes this
										// branch, whatever it holds.
										isMp = true;
										String line2 = "";
										if (k == 0) {
											// Only the first double quote of the first line is
											// masked here; "tempquote" turns back into a double
											// quote after the swap.
											line = line.replaceFirst("\"", "tempquote");		
											if (lines.length >= 2)
												line2 = lines[1];
										}
										
										// On the first line the closing double quote is also
										// masked only when the text is one line, the next line
										// starts with "*!", or columns 9 to 11 hold SQL. On later
										// lines it is always masked. Masked quotes survive the
										// delimiter swap below.
										if ((k == 0 && (lines.length == 1 || (!"".equals(line2) && line2.trim().startsWith("*!")))) || k > 0 || line.substring(8, 11).equals("SQL"))
										{
											int lastIndex=line.lastIndexOf("\"");
											StringBuilder lineToAnalyze = new StringBuilder();
										    if(lastIndex>0){
											lineToAnalyze.append(line.substring(0,lastIndex));
											lineToAnalyze.append(line.substring(lastIndex,lastIndex+1).replace("\"", "tempquote"));
											lineToAnalyze.append(line.substring(lastIndex+1,line.length()));
											line=lineToAnalyze.toString();
										    }											
										}
										line = replaceAlphanumericDelimiter(line, String.valueOf(quote));
										line = line.replaceAll("tempquote", "\"");
									}
									else
									{
										line = replaceAlphanumericDelimiter(line, String.valueOf(quote));		
									}
								}		
							}	
						}
						newText.append(line).append(newLine);
					}
					nodesT.get(j).setInitContent(newText.toString());
				}
			}
		}
	}

	/**
	 * Replaces the opposite quote with the given delimiter. With "'", the text "AB" in double
	 * quotes becomes 'AB'. Any other delimiter makes single quotes the ones replaced.
	 */
	public static String replaceAlphanumericDelimiter(String text, String alphanumericDelimiter) {
		String quote = "'";
		if (alphanumericDelimiter.equals(quote))
			quote = "\"";
		text = text.replaceAll(quote, alphanumericDelimiter);
		return text;
	}

	
	public boolean isFusion(){
		return isFusion;
	}

	@Override
	public String getPublicationResult() {
		return getPacbasePublicationResult();
	}

	/**
	 * The index runs from 0 to 19. The table holds $1 to $9, then $0, then $A to $J, so index 9
	 * gives "$0" and index 10 gives "$A". Any other index throws ArrayIndexOutOfBoundsException.
	 */
	private String paramNameFromIndex(int index) {
		return paramTable[index];
	}

	private String getPacbasePublicationResult() {
		return nodeTreeM.publish(new PacbaseNodeTreePublication());
	}

	public ArrayList<GenerationProblem> getMergeProblems() {
		return alMergeProblems;
	}

	
	public ArrayList<PositioningErroneousSuspicion> getPositioningErroneousSuspicions() {
		// Returns null unless the master tree uses the CS server comparator.
		if (nodeTreeM.getComparator() instanceof PacbaseCSServerComparator) {
			PacbaseCSServerComparator comp = (PacbaseCSServerComparator) nodeTreeM.getComparator();
			return comp.getPositioningErroneousSuspicions();

		}
		return null;
	}

	public ManageNodeTagInfoForMerge getManageNtim() {
		if (manageNtim == null) {
			manageNtim = new ManageNodeTagInfoForMerge();
		}

		return manageNtim;
	}

	public ArrayList<NodeInformations> getNodeTagInformations() {
		return alNodeTagInformations;
	}

	public IGeneratedInfo getNodeTreeConverter(RadicalEntity radicalEntity) {
		return getPacbaseNodeTreeConverter(radicalEntity);
	}

	public IGeneratedInfo getPacbaseNodeTreeConverter(RadicalEntity radicalEntity) {
		return nodeTreeM.convertToGeneratedInfo(new PacbaseNodeTreeConverter(radicalEntity));
	}

	/*
	 * false case : execution in batch
	 * 
	 * Look for the quantitatively the largest tree nodetree to consider it 
	 * as a master tree only if the name of macro is not
	 * already present in the index arraylist macroNames
	 */
	private NodeTree getTheMasterTreeBatch(List<PacbaseNodeTree> pnTrees) {
		NodeTree nodeTreeM = null;
		PacbaseNodeTree pnt = null;
		int memoMaxSize = 0;
		String memoIndice = null;
		Properties prop = new Properties();
		for (int i = 0; i < pnTrees.size(); i++) {
			pnt = pnTrees.get(i);
			String macroName = null;
			for (int j = 0; j < pnt.getRootTag().getChildren().size(); j++) {
				Node node = pnt.getRootTag().getChildren().get(j);
				if (node.isNodeTag()) {
					if (((NodeTag) node).getProperty("sort").equals("A")) {
						// The root properties of the last tree with a root child of sort "A" are
						// kept. They are copied onto the master later if it has an MSP name.
						prop = pnt.getRootTag().getProperties();
						break;
					} else if (((NodeTag) node).getProperty("msp") != null) {
						macroName = ((NodeTag) node).getProperty("msp");
						break;
					}
				}
			}
			// The strict ">" keeps the first of equally large trees, and a tree with no tags is
			// never chosen. A tree whose first msp tag names a macro already in macroNames is
			// passed over.
			if (pnt.getTreeTags().size() > memoMaxSize && (macroName == null || !macroNames.contains(macroName))) {
				memoMaxSize = pnt.getTreeTags().size();
				memoIndice = String.valueOf(i);
			}
		}
		// An empty list, or no eligible tree, gives a fresh empty tree. Otherwise the chosen tree
		// is removed from the caller's pnTrees.
		if (memoIndice == null) {
			nodeTreeM = new PacbaseNodeTree();
		} else {
			nodeTreeM = pnTrees.get(Integer.parseInt(memoIndice));
			if (nodeTreeM.getMSPName() != null && !prop.isEmpty()) {
				nodeTreeM.getRootTag().setProperties(prop);
			}
			pnTrees.remove(Integer.parseInt(memoIndice));
		}
		return nodeTreeM;

	}

	/*
	 * true case : execution in dialog box
	 * 
	 * search for the main tree:
	 *  - with the property "model"
	 */
	private NodeTree getTheMasterTreeDialog(List<PacbaseNodeTree> pnTrees) {
		NodeTree nodeTreeM = null;
		PacbaseNodeTree pnt = null;

		for (int i = 0; i < pnTrees.size(); i++) {
			pnt = pnTrees.get(i);
			// The first tree with a "model" property wins and is removed from pnTrees. Returns
			// null when no tree has one.
			if (pnt.getRootTag().getProperty("model") != null) {
				nodeTreeM = pnt;
				pnTrees.remove(pnt);
				break;
			}
		}
		return nodeTreeM;
	}

	
	public void setIsFusion(boolean theIsFusion){
			isFusion = theIsFusion;
	}

	
	public static String trimRight(final String name) {
	    int end = name.length() - 1;
	    char value[] = name.toCharArray();
	    // Strips every char at or below ' ', control characters included, whereas trimLeft uses
	    // Character.isWhitespace.
	    while ((end >= 0) && (value[end] <= ' ')) {
	        end--;
	    }
	    return new String(value, 0, end + 1);
	}

	
	public static String trimLeft(String s) {
		int i = 0;
		// Check for the first character that is not whitespace
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
		return s.substring(i);
	}

	/**
	 * Returns two elements: the anchor tag, where null means the root, and the Boolean passed to
	 * updateNode. Sorts starting with "9" are procedure sorts.
	 */
	private ArrayList<Object> findStartForRead(NodeTag insertNT) {
		String s = insertNT.getProperty("sort");
		if (s.startsWith("9")) {
			if (nodeTreeM.getRootTag().getProperty("model") != null
					&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
				return findStartForReadInProcedureForCSServer(insertNT);
			} else {
				return findStartForReadInProcedure(s, insertNT.getProperty("level"));
			}
		}
		return findStartForReadHorsProcedure(s, insertNT.getName());
	}

	
	private ArrayList<Object> findStartForReadHorsProcedure(String s, String name) {
		ArrayList<Object> al = new ArrayList<Object>();
		NodeTag nt = null;
		// Only 7-character sorts outside LINKAGE get an anchor. floorEntry gives the greatest
		// registered sort not above s.
		if (s.trim().length() == 7 && !name.equals("LINKAGE")) {
			if (s.startsWith("3") && (nodeTreeM.getNewTreeTags().floorEntry(s) != null)) {
				nt = nodeTreeM.getNewTreeTags().floorEntry(s).getValue();
				String ntSort = nt.getProperty("sort");
				if (ntSort.startsWith("3") && ntSort.length() == 7 && ntSort.substring(0, 3).equals(s.substring(0, 3))) {
					boolean isException = false;
					if (nt.getParentNode() != null && nt.getParentNode() instanceof PacbaseNodeTag) {
						PacbaseNodeTag parentPnt = (PacbaseNodeTag) nt.getParentNode();
						String ntParentSort = parentPnt.getSort();
						// A floor tag is not used as anchor when its parent shares the first three
						// characters and has a blank at index 5.
						if (ntParentSort.trim().length() > 6 && ntParentSort.substring(0, 3).equals(s.substring(0, 3))
								&& ntParentSort.charAt(5) == ' ') {
							isException = true;
						}
					}
					if (!isException) {
						al.add(nt);
						al.add(true);
						return al;
					}
				}
			}
			if (s.startsWith("7") && (nodeTreeM.getNewTreeTags().floorEntry(s) != null)) {
				nt = nodeTreeM.getNewTreeTags().floorEntry(s).getValue();
				String ntSort = nt.getProperty("sort");
				if (ntSort.startsWith("7") && ntSort.length() == 7 && !nt.getName().equals("LINKAGE")
						&& !nt.getName().equals("PROCEDURE-DIVISION")) {
					al.add(nt);
					al.add(true);
					return al;
				}
			}
		}
		al.add(null);
		al.add(false);
		return al;
	}

	private ArrayList<Object> findStartForReadInProcedure(String s, String level) {
		ArrayList<Object> al = new ArrayList<Object>();
		NodeTag nt = null;
		String sortStart = null;
		// Level 00 anchors at "9". A sort longer than 7 anchors at its first six characters plus
		// "A", so "90102030" gives "901020A". One with non-blank characters at index 4 and 5
		// anchors at its first four plus "  A", so "9010203" gives "9010  A".
		if (level != null && level.equals("00")) {
			sortStart = "9";
		} else if (s.length() > 7) {
			sortStart = new StringBuilder(s.substring(0, 6)).append("A").toString();
		} else if (s.length() > 4 && s.substring(4, 6).trim().length() > 0) {
			sortStart = new StringBuilder(s.substring(0, 4)).append("  A").toString();
		} else
			sortStart = "9";
		nt = nodeTreeM.getNewTreeTags().get(sortStart);
		if (nt == null) {
			if (nodeTreeM.getNewTreeTags().floorEntry(s) != null) {
				nt = nodeTreeM.getNewTreeTags().floorEntry(s).getValue();
				String ntSort = nt.getProperty("sort");
				if (ntSort.startsWith("9") && ntSort.length() > 4) {
					if (s.length() > 7) {
						if (s.substring(0, 6).equals(ntSort.substring(0, 6))) {
							al.add(nt);
						} else {
							// This lookup may give null, which the caller treats as the root.
							al.add(nodeTreeM.getNewTreeTags()
									.get(new StringBuilder(ntSort.substring(0, 4)).append("A").toString()));
						}
						al.add(true);
						return al;
					} else if (s.length() > 4 && s.substring(4, 6).trim().length() > 0) {
						if (ntSort.substring(0, 4).equals(s.substring(0, 4))) {
							NodeTag ntIntermed = nodeTreeM.getNewTreeTags().get(
									new StringBuilder(ntSort.substring(0, 4)).append("  A").toString());
							if (ntIntermed == null) {
								al.add(nodeTreeM.getNewTreeTags().get("9"));
							} else {
								al.add(nodeTreeM.getNewTreeTags()
										.get(new StringBuilder(ntSort.substring(0, 4)).append("  A").toString()));
							}
							al.add(false);
							return al;
						}
					}
				}
			}
		} else {
			// An exact anchor is dropped in favour of "9" when the next sibling's sort matches s
			// at index 1 and 2.
			boolean isLevel00ForThisFunction = false;
			Node next = nt.getNextSiblingWithoutSNT();
			if (next != null && next instanceof PacbaseNodeTag) {
				PacbaseNodeTag pntNext = (PacbaseNodeTag) next;
				String sort = pntNext.getSort();
				if (sort.length() > 2 && s.length() > 2) {
					if (sort.substring(1, 3).equals(s.substring(1, 3))) {
						isLevel00ForThisFunction = true;
					}
				}
			}
			if (!isLevel00ForThisFunction) {
				al.add(nt);
				al.add(false);
				return al;
			}
		}
		al.add(nodeTreeM.getNewTreeTags().get("9"));
		al.add(false);
		return al;
	}

	
	private ArrayList<Object> findStartForReadInProcedureForCSServer(NodeTag insertNT) {
		ArrayList<Object> al = new ArrayList<Object>();
		String insertNTSort = insertNT.getProperty("sort");

		// "9V" sorts anchor at the parent found from the floor tag; all other procedure sorts
		// anchor at "9".
		if (insertNTSort.startsWith("9V")) {
			PacbaseNodeTag pntFloor = (PacbaseNodeTag) nodeTreeM.getNewTreeTags().floorEntry(insertNTSort).getValue();
			NodeTag ntParentFloorSort = pntFloor.searchParentFloorNT(pntFloor);
			al.add(ntParentFloorSort);
			al.add(true);
			return al;
		}

		al.add(nodeTreeM.getNewTreeTags().get("9"));
		al.add(false);
		return al;		
	}

	private PacbaseNodeTree mergeProcess(List<PacbaseNodeTree> pnTrees, boolean isMixage) {
		if (isMixage) {
			// A particular search is applied to select the M tree:
			// to simulate the search using the data of a dialog (model property)
			nodeTreeM = (PacbaseNodeTree) getTheMasterTreeDialog(pnTrees);
		} else {
			// Selects the largest of the trees as M tree
			nodeTreeM = (PacbaseNodeTree) getTheMasterTreeBatch(pnTrees);
			// Only batch resets nbTag to the master's count; in mixage it keeps adding to its
			// current value.
			nbTag = nodeTreeM.getNbTag();
		}

		NodeTree nt;
		PacbaseNodeTree pnt;
		NodeRootTag rootTag;
		for (int i = 0; i < pnTrees.size(); i++) {

			nt = pnTrees.get(i);
			pnt = (PacbaseNodeTree) nt;

			// When several trees carry these, the last one wins.
			if (pnt.getTagProcedure() != null && !isMixage) {
				nodeTreeM.setTagProcedure(pnt.getTagProcedure());
			}
			if (pnt.getNodesLevel00() != null && isMixage) {
				nodeTreeM.setNodesLevel00(pnt.getNodesLevel00());
			}
			nbTag = nbTag + nt.getNbTag();

			// Reset for each tree so that tags of an earlier tree are not inserted again.
			nodeTags = new ArrayList<NodeTag>();
			rootTag = nt.getRootTag();

			createInsertTree(rootTag);

			if (nodeTags.size() > 0) {
				ArrayList<NodeTag> al0099AndZZ = new ArrayList<NodeTag>(10);
	
				for (int j = 0; j < nodeTags.size(); j++) {
					
					boolean functionNotEmpty = false;
		
					NodeTag insertNT = nodeTags.get(j);
					String actionInsertNT = insertNT.getProperty("action");
	
					// In mixage the master was chosen for its model property, so the
					// getProperty("model").equals calls below do not see null.
					if (isMspvirtPresent && insertNT.getMSPName() != null && insertNT.getMSPName().equals("MSPVIRT")) {

						if (insertNT.getProperty("functionNotEmpty") != null) {
							functionNotEmpty = true;
						}

					} else if (actionInsertNT != null && actionInsertNT.equals("*C") && isMixage
							&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
						
						functionNotEmpty = searchDetailLineInMacroInStarC(insertNT);
					
						if (functionNotEmpty) {
							newAgencementFor(insertNT);
						}
					}
	
					// A "*C" tag is dropped unless this is a fusion, the model is skeleton, its
					// ref has a space at index 2 or contains " EX " or "USER ", or its function is
					// not empty.
					if (actionInsertNT == null || !actionInsertNT.equals("*C") ||
							(actionInsertNT.equals("*C") && 
								(!isMixage ||
									nodeTreeM.getRootTag().getProperty("model").equals("skeleton")||
									insertNT.getProperty("ref").trim().indexOf(" ") == 2 ||
									insertNT.getProperty("ref").trim().indexOf(" EX ")!= -1||
									insertNT.getProperty("ref").trim().indexOf("USER ")!= -1)) || functionNotEmpty) {
					
						if (isMixage && nodeTreeM.getRootTag().getProperty("model").equals("server")
								&& actionInsertNT != null && actionInsertNT.equals("*R")) {
							cleaningTreesForMixageForCSServerForStarR(nodeTreeM, pnt, (PacbaseNodeTag) insertNT);
						}
	
						// Deferred tags are inserted in the second loop, after the tree's other
						// tags are registered in getNewTreeTags, which the anchor search reads.
						if (insertNT instanceof PacbaseNodeTag) {
							PacbaseNodeTag pntInsertNT = (PacbaseNodeTag) insertNT;
							if (pntInsertNT.getLevel() != null
									&& (pntInsertNT.getLevel().equals("99") || pntInsertNT.getLevel().equals("00"))) {
								// levels 00 and 99 are inserted after the other tags
								al0099AndZZ.add(insertNT);
							} else if (pntInsertNT.getRefPgm() != null && pntInsertNT.getRefPgm().equals("ZZ")) {
								// ZZ blocks are inserted after the other tags
								al0099AndZZ.add(insertNT);
							}
						}
	
						if (al0099AndZZ.indexOf(insertNT) == -1) {
							ArrayList<Object> al = findStartForRead(insertNT);
							if (al.get(0) == null) {
								nodeTreeM.updateNode(nodeTreeM.getRootTag(), insertNT, false);
							} else {
								nodeTreeM.updateNode((NodeTag) al.get(0), insertNT, (Boolean) al.get(1));
							}
							// Registering by sort lets later inserts find this tag as an anchor. A
							// duplicate sort replaces the earlier entry.
							this.nodeTreeM.getNewTreeTags().put(insertNT.getProperty("sort"), insertNT);
							memoInNewTreeTag(insertNT);
						}
					}
				}
				for (int j = 0; j < al0099AndZZ.size(); j++) {
	
					NodeTag insertNT = al0099AndZZ.get(j);
					ArrayList<Object> al = findStartForRead(insertNT);
					if (al.get(0) == null) {
						nodeTreeM.updateNode(nodeTreeM.getRootTag(), insertNT, false);
					} else {
						nodeTreeM.updateNode((NodeTag) al.get(0), insertNT, (Boolean) al.get(1));
					}
	
					this.nodeTreeM.getNewTreeTags().put(insertNT.getProperty("sort"), insertNT);
					memoInNewTreeTag(insertNT);
				}
			}
		}

		if (isMixage) {
			
			// Level 00 handling runs before empty functions and lines are removed.
			specialLevel00();
			suppressEmptyFunctionsSubfunctions();
			suppressEmptyLinesProcedure();

			if (isMspvirtPresent) {
				if (nodeTreeM.getRootTag().getProperty("model") != null
						&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
					PacbaseCSServerComparator pcssc = (PacbaseCSServerComparator) nodeTreeM.getComparator();
					// Sorts are remapped before the node tag informations are built from them.
					modifySortInManageNtim(pcssc.getHmCorrespondanceSort());
				}

				instanciateNodeTagInformations();
			}
		}
		
		if (nodeTreeM.getRootTag().getProperty("model") != null
				&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
			PacbaseCSServerComparator pcssc = (PacbaseCSServerComparator) nodeTreeM.getComparator();
			// In both modes, CS server positioning suspicions are reported as merge problems.
			getMergeProblems().addAll(pcssc.getPositioningErroneousSuspicions());
		}

		nodeTreeM.clean(false);

		// Traces only in a running workbench, for a non-skeleton model, at a trace level above
		// zero.
		if (nodeTreeM.getRootTag().getProperty("model") != null
				&& !nodeTreeM.getRootTag().getProperty("model").equals("skeleton")
				&& PlatformUI.isWorkbenchRunning()) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if(engineTraceLevel>0) {
				String message = PdpMacroPacbaseLabels.END_MIXAGE + " " + new Date();
				traceManager.trace(Merge.class, "com.ibm.pdp.pac", 1, message);
			}
		}
	
		return nodeTreeM;
	}

	
	/**
	 * Modification in the manageNTIM for the insert calling On changed the
	 * conversion table After the treeTag copied
	 * 
	 * @param getHmCorrespondanceSort
	 */
	private void modifySortInManageNtim(HashMap<String, String> getHmCorrespondanceSort) {
		// Moves each NTIM entry from its old sort key to the new one. Keys absent from the NTIM
		// map are ignored.
		Iterator<String> it = getHmCorrespondanceSort.keySet().iterator();
		while (it.hasNext()) {
			String sort = it.next();
			if (getManageNtim().getHmNtim().get(sort) != null) {
				getManageNtim().getHmNtim().put(getHmCorrespondanceSort.get(sort),
						getManageNtim().getHmNtim().get(sort));
				getManageNtim().getHmNtim().remove(sort);
			}
		}
	}

	
	/**
	 * Moves children of each level-00 tag so that they follow it as siblings.
	 */
	private void specialLevel00() {

		Iterator<PacbaseNodeTag> it = nodeTreeM.getNodesLevel00().iterator();
		while (it.hasNext()) {
			PacbaseNodeTag pnt = it.next();
			ArrayList<PacbaseNodeTag> alToDeplace = new ArrayList<PacbaseNodeTag>(); // the nodeTags < '11' to put after this Level00
			ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>(); // the nodeTags < '11' to delete of this 'Level00'
			for (int i = 0; i < pnt.getChildren().size(); i++) {
				Node n = pnt.getChildren().get(i);
				if (n instanceof PacbaseNodeTag) {
					PacbaseNodeTag childrenPnt = (PacbaseNodeTag) n; // with the Level < 11
					// Once one child below level 11 is found, every later child with a level moves
					// too, whatever its value. The level must parse as a float.
					if (childrenPnt.getLevel() != null && (Float.parseFloat(childrenPnt.getLevel()) < 11 || alToDeplace.size() > 0)) {
						alToDeplace.add(childrenPnt);
						alToDelete.add(childrenPnt);
					}
				}
			}
			// The tags are detached first, so no tag sits in two places when it is re-added.
			for (int i = 0; i < alToDelete.size(); i++) { // delete all nodeTags < '11' after this 'Level00'
				PacbaseNodeTag pntToDelete = alToDelete.get(i);
				pntToDelete.getParentNode().removeNodeTagAndHisChildren(pntToDelete);
			}
			for (int i = 0; i < alToDeplace.size(); i++) { // put all nodeTags < '11' after this 'Level00'
				PacbaseNodeTag pntToDeplace = alToDeplace.get(i);
				pnt.getParentNode().addSonAfter(pntToDeplace, pnt);
				// Each moved tag becomes the anchor for the next, so the moved tags keep their
				// original order after the level-00 tag.
				pnt = pntToDeplace;
			}
		}
	}

	/**
	 * Suppression of lines to call in PROCEDURE FOR until the last detail line of
	 * a tree
	 */
	private void suppressEmptyLinesProcedure() {
		// Only procedure tags directly under the first root tag, and only those with nested tags,
		// are searched.
		PacbaseNodeTag rootPnt = (PacbaseNodeTag) nodeTreeM.getRootTag().getFirstNodeTag();
		ArrayList<PacbaseNodeTag> alEmptyTags = new ArrayList<PacbaseNodeTag>(5);
		Iterator it = rootPnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (pnt.isProcedureTag()) {
					if (pnt.hasChildrenNodeTag()) {
						suppressEmptyLinesProcedure(pnt, alEmptyTags);
					}
				}
			}
		}
		// Deletion waits until traversal ends, so the children lists are not changed while they
		// are iterated.
		for (int i = 0; i < alEmptyTags.size(); i++) { // delete empty Tags
			PacbaseNodeTag pnt = alEmptyTags.get(i);
			pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
		}
	}

	/**
	 * Suppression of lines to call in PROCEDURE FOR until the last detail line of
	 * a tree
	 * 
	 * @param pnt         the Procedure NodeTree
	 * @param alEmptyTags the empty tags
	 */
	private void suppressEmptyLinesProcedure(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alEmptyTags) {
		Iterator it = pnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt1 = (PacbaseNodeTag) node;
				if (pnt1.isLineProcedure() && pnt1.getFirstNodeText() != null && (pnt1.getAction() == null || !pnt1.getAction().equals("*C"))) {
					String text = pnt1.getFirstNodeText().toString(); // the text of treeTag
					if (text.length() > 0) {
						// A line starting in column 1 with at most 6 non-blank characters is taken
						// as a call whose content was erased. "*C" actions are never deleted.
						if (text.charAt(0) != ' ' && text.trim().length() <= 6) { // if the line of Call has erased
							alEmptyTags.add(pnt1);
						}
					}
				}
				if (pnt1.hasChildrenNodeTag()) {
					suppressEmptyLinesProcedure(pnt1, alEmptyTags);
				}
			}
		}
	}

	/**
	 * Suppression of empty functions and subfunctions 
	 */
	private void suppressEmptyFunctionsSubfunctions() {
		PacbaseNodeTag rootPnt = (PacbaseNodeTag) nodeTreeM.getRootTag().getFirstNodeTag();
		ArrayList<PacbaseNodeTag> alFunctionsToDelete = new ArrayList<PacbaseNodeTag>(5);
		Iterator it = rootPnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (pnt.isProcedureTag()) {
					if (pnt.hasChildrenNodeTag()) {
						suppressEmptyFunctionsSubfunctions(pnt, alFunctionsToDelete);
					}
				}
			}
		}
		for (int i = 0; i < alFunctionsToDelete.size(); i++) { // delete empty Tags
			PacbaseNodeTag pnt = alFunctionsToDelete.get(i);
			// Removes the last nested tag with its children, or, when there is none, only the last
			// child tag. Then it removes the first nested tag and finally the function tag itself.
			if (pnt.getLastNodeTag() != null) {
				pnt.removeNodeTagAndHisChildren(pnt.getLastNodeTag());
			} else {
				PacbaseNodeTag pntFN = (PacbaseNodeTag) pnt.getChildren().get(pnt.getChildren().size() - 1);
				pnt.removeNodeTagOnly(pntFN);
			}
			pnt.removeNodeTagAndHisChildren(pnt.getFirstNodeTag());
			pnt.getParentNode().removeNodeTagOnly(pnt);
		}
	}

	/**
	 * Suppression of empty functions and subfunctions
	 * 
	 * @param pnt                  the Procedure NodeTree
	 * @param alFunctionsToDelete the empty functions
	 */
	private void suppressEmptyFunctionsSubfunctions(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alFunctionsToDelete) {
		Iterator it = pnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt1 = (PacbaseNodeTag) node;
				if (pnt1.isFxxOrFxxyyTag()) { // If FNnn or FNnnyy :
					if (pnt1.hasChildrenNodeTag()) {
						boolean toDelete = false;
						// Those generated by an artificialCreate corresponding to a functional secondary level
						if (pnt1.getMSPName() != null && pnt1.getMSPName().equals("artificialCreate")) {
							toDelete = true;
							for (int i = 0; i < pnt1.getChildren().size(); i++) {
								NodeTag children = (NodeTag) pnt1.getChildren().get(i);
								PacbaseNodeTag pntChildren = (PacbaseNodeTag) children;
								if (pntChildren.isBodyTag()) {
									// When comments or empty lines, they must be deleted
									for (int j = 0; j < pntChildren.getChildren().size(); j++) {
										Node childrenChildren = pntChildren.getChildren().get(j);
										if (childrenChildren instanceof NodeTag) {
											PacbaseNodeTag pntChildrenChildren = (PacbaseNodeTag) childrenChildren;
											for (int k = 0; k < pntChildrenChildren.getAllNodeTexts().size(); k++) {
												NodeText nText = pntChildrenChildren.getAllNodeTexts().get(k);
												if (nText.getContent().trim().length() > 6) { // if a cibles occurs
													toDelete = false;
												}
											}
										}
									}
								}
							}
						}
						if (toDelete) {
							// A subfunction is not removed. Instead a "*!SUP \"special\"" line,
							// ending in CRLF, is appended to its first text.
							if (pnt1.isForSubFunction() && pnt1.getFirstNodeTag().getAllNodeTexts().size() > 0) {
								StringBuilder sb = new StringBuilder();
								sb.append(pnt1.getFirstNodeTag().getAllNodeTexts().get(0).getContent());
								sb.append("\r\n");
								sb.append("      *!SUP \"special\"");
								sb.append("\r\n");
								pnt1.getFirstNodeTag().getAllNodeTexts().get(0).setModifyContent(sb.toString());
							} else {
								alFunctionsToDelete.add(pnt1);
							}
						}
						// Recursion runs even into functions already queued for deletion.
						suppressEmptyFunctionsSubfunctions(pnt1, alFunctionsToDelete);
					}
				}
			}
		}
	}

	/**
	 * Search the call of macroprocedure in C*
	 * 
	 * @param insertNT  the NodeTag to compare
	 * @return a boolean to indicate the result
	 */
	private boolean searchDetailLineInMacroInStarC(NodeTag insertNT) {
		PacbaseNodeTag pnt = (PacbaseNodeTag) insertNT; // the Call to macroprocess
		// If the Call Macro inserted is the Level 05 and in 'ProcedureFor'
		if (pnt.getLevel().equals("05") && ((pnt.getRef().trim().length() > 4 && pnt.getRef().trim().indexOf(" R") == -1)
				|| (pnt.getRef().trim().length() == 4 && pnt.getRef().trim().indexOf(" ") == -1))) {
			for (int i = 0; i < pnt.getChildren().size(); i++) {
				PacbaseNodeTag children = (PacbaseNodeTag) pnt.getChildren().get(i);
				if (children.isBodyTag()) { // If the macroProcedure has a Body
					// If the macroProcedure has only lines like comments or empty lines
					if (children.getChildren().size() > 1) {
						boolean onlyComments = true;
						for (int j = 1; j < children.getChildren().size(); j++) {
							PacbaseNodeTag pnTag = (PacbaseNodeTag) children.getChildren().get(j);
							// A line counts as coded when its sort is longer than 8 characters and
							// column 7 is not '*', or columns 7-8 hold "*!". The first body child
							// is skipped by starting at j = 1.
							if (pnTag.getSort().trim().length() > 8 && (pnTag.getNodeText().getContent().charAt(6) != '*' // If '*' of a comment
									|| (pnTag.getNodeText().getContent().charAt(6) == '*' && pnTag.getNodeText().getContent().charAt(7) == '!'))) { // if '*!' of a comment
								onlyComments = false; // we build a macroprocedure with detail line
							}
						}
						if (!onlyComments) { // the comments must absolutely be suppressed
							return true;
						}
					}
				}
			}
		} else {
			return false;
		}
		return false;
	}

	
	/**
	 * Case of the *C in the source tree.
	 * Deletes the lines of the Call that are neither coded detail lines nor the labels of a coded body
	 * @param insertNT		the Tag to build the Call detail line
	 */
	private void newAgencementFor(NodeTag insertNT) {
		ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
		PacbaseNodeTag pnt = (PacbaseNodeTag) insertNT;
		boolean isDetail = false;
		for (int i = 0; i < pnt.getChildren().size(); i++) {
			PacbaseNodeTag children = (PacbaseNodeTag) pnt.getChildren().get(i);
			if (children.isBodyTag() || children.isFNTag()) {
				if (children.isBodyTag()) {
					for (int j = 0; j < children.getChildren().size(); j++) {
						if (children.getChildren().get(j) instanceof PacbaseNodeTag) {
							PacbaseNodeTag detail = (PacbaseNodeTag) children.getChildren().get(j);
							String text = detail.getFirstNodeText().toString();
							// Without a virtual macro, a detail whose sort has exactly 3 non-blank
							// characters after the first 6 is deleted.
							if (!isMspvirtPresent && detail.getSort().substring(6).trim().length() == 3) { // * case
								alToDelete.add(detail);
							} else if (text != null && text.charAt(6) == '*' && text.charAt(7) != '!') { // no comment
								alToDelete.add(detail); // we delete all non coded lines or commented
							} else {
								isDetail = true;
							}
						}
					}
				}
				// the labels must be deleted also
				if (children.isFNTag() && !isDetail) { // (condition of the 05-Level) no detail coding
					alToDelete.add(children);
				}
			} else {
				// Children that are neither body nor FN tags are always deleted.
				alToDelete.add(children); // we delete the other lines
			}
		}
		for (int i = 0; i < alToDelete.size(); i++) {
			PacbaseNodeTag pntToDelete = alToDelete.get(i);
			pntToDelete.getParentNode().removeNodeTagAndHisChildren(pntToDelete);
		}
	}

	/**
	 * New HashMap of the NodeTag to insert
	 * 
	 * @param insertNT
	 *            the NodeTag to analyze
	 */
	public void memoInNewTreeTag(NodeTag insertNT) {
		if (insertNT.hasChildrenNodeTag()) {
			for (int k = 0; k < insertNT.getChildren().size(); k++) {
				if (insertNT.getChildren().get(k) instanceof NodeTag) {
					NodeTag nt1 = (NodeTag) insertNT.getChildren().get(k);
					memoInNewTreeTag(nt1);
					String nt1sort = nt1.getProperty("sort");
					// Descendants are stored before their parent. A later tag with the same sort
					// replaces the earlier entry. Body, FN and 900 tags are never stored.
					if (nt1sort != null && !nt1.getName().endsWith("-BODY") && !nt1.getName().endsWith("-FN") && !nt1.getName().endsWith("-900")) {
						// we don't search macro of the tree macro
						nodeTreeM.getNewTreeTags().put(nt1sort, nt1);
					}
				}
			}
		}
	}

	public NodeTree mergeFromTrees(NodeTree ntPgm, List<NodeTree> ntal) {
		Iterator<NodeTree> it = ntal.iterator();
		ArrayList<PacbaseNodeTree> pntal = new ArrayList<PacbaseNodeTree>();
		while (it.hasNext()) {
			pntal.add((PacbaseNodeTree) it.next());
		}
		NodeTree nt = mergeFromPacbaseTrees((PacbaseNodeTree) ntPgm, pntal, null);
		// Clears the tags collected by this merge so the next merge starts empty.
		nodeTags =  new ArrayList<NodeTag>();
		return nt;
	}

	/**
	 * Merge tree without the entity
	 * @param cblgenPgm		the name of cbl program
	 * @param params 		the list of macros
	 * @param path 			the generator path
	 * @return NodeTree
	 */
	public PacbaseNodeTree mergeFromFiles(String cblgenPgm, TreeMap<String, List<String>> params, String path) {
		return mergeFromFiles(cblgenPgm, params, path, null, null, null, null);
	}

	
	/**
	 * Merge tree with the model and the entity
	 * @param cblgenPgm		the name of cbl program
	 * @param params 		the list of macros
	 * @param path 			the generator path
	 * @return NodeTree
	 */
	@Override
	public PacbaseNodeTree mergeFromFiles(String cblgenPgm, TreeMap<String, List<String>> params, String path, String model, RadicalEntity re) {
		return mergeFromFiles(cblgenPgm, params, path, model, re, null, null);
	}

	/**
	 * Merge tree with the entity
	 * @param cblgenPgm		the name of cbl program
	 * @param params 		the list of macros
	 * @param path 			the generator path
	 * @param entity		the entity of pgm
	 * @param virtualMacroSource	the virtual macroprocess
	 * @return NodeTree
	 */
	public PacbaseNodeTree mergeFromFiles(String cblgenPgm, TreeMap<String, List<String>> params, String path, String model, RadicalEntity entity,
			PacbaseLinksEntitiesService ples, String virtualMacroSource) {
		// This flag is only ever set to true here, so it stays set for later merges on the same
		// instance. A blank virtual source also sets it.
		if(virtualMacroSource != null)
			isMspvirtPresent = true;
		long start = 0L;
		if (PerformanceManager.getInstance().isEnabled()) {
			start = System.currentTimeMillis();
		}
		PacbaseNodeTree pntPgm = null;
		// An empty program name leaves pntPgm null.
		if (cblgenPgm.length() > 0) {
			pntPgm = createPacbaseNodeTreeFromGCM(cblgenPgm, false, null, null, model); // the cblgen program
			boolean isSorDNature = false;
			if (entity != null) {
				pntPgm.setGenerationParameters(entity);
				if(entity instanceof PacProgram) {
					PacProgram pg = (PacProgram) entity;
					if (pg.getProgramStructure() == PacProgramStructureValues._S_LITERAL || pg.getProgramStructure() == PacProgramStructureValues._D_LITERAL) {
						isSorDNature = true;
					}
				}
			}
			// The empty procedure tree is built only with a model, when no "9" tree tag exists and
			// the program structure is neither S nor D.
			if (model != null && !pntPgm.getTreeTags().containsKey("9") && !isSorDNature) {
				createProcedureTag(pntPgm); // creation empty tree of pgm fo call of macros
			}
		}
		mspParamAL = params;
		Iterator<String> mspNames = mspParamAL.keySet().iterator();
		ArrayList<PacbaseNodeTree> pntrees = new ArrayList<PacbaseNodeTree>();
		PacbaseNodeTree pnt = null;
		// The virtual macro tree goes first in the list, ahead of the physical macros.
		if (virtualMacroSource != null && virtualMacroSource.trim().length() != 0) {			
			pnt = createPacbaseNodeTreeFromMSP(null, model, virtualMacroSource); // the non-physical macro
			pntrees.add(pnt);
		}
		String mspNameGen = null;
		while (mspNames.hasNext()) { // The cblgen's of macros
			String mspName = mspNames.next();
			if (ples != null) {
				// The last two characters of the macro key are dropped to build the file name.
				// Keys come in TreeMap order and must be at least 2 characters long.
				mspNameGen = mspName.substring(0, mspName.length() - 2) + "." + PdpMacroPacbaseConstants.PAC_MACRO_EXTENSION;
				pnt = createPacbaseNodeTreeFromMSP(mspNameGen, model, null);
			} else {
				mspNameGen = mspName.substring(0, mspName.length() - 2) + ".cblgen";
				String cblmspFileName = path + mspNameGen; // the name of cblgen's macro
				pnt = createPacbaseNodeTreeFromGCM(cblmspFileName, true, null, mspNameGen, model);
			}
			// A macro whose tree cannot be built is skipped. The trace is written only when the
			// engine trace level is above 0.
			if (pnt == null) {
				// if the generation from master of a pgm when the trace is on
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String mes = NLS.bind(PdpMacroPacbaseLabels.CBLMSP_MISSING, mspNameGen,
							((PacbaseNodeTag) pntPgm.getRootTag().getFirstNodeTag()).getName());
					traceManager.trace(Merge.class, "com.ibm.pdp.pac", 1, mes);
				}
				continue;
			}
			if (entity != null) {
				pnt.setGenerationParameters(PTEditorService.getSharedResource(
						new Path(mspName.substring(0, mspName.length() - 2) + "." + PdpMacroPacbaseConstants.PAC_MACRO_EXTENSION)));
			}
			pntrees.add(pnt);
		}
		// nodeTags starts empty for each merge.
		nodeTags =  new ArrayList<NodeTag>();
		PacbaseNodeTree nodeTree = mergeFromPacbaseTrees(pntPgm, pntrees, entity);
		if (PerformanceManager.getInstance().isEnabled()) {
			PerformanceManager.getInstance().addTotalTimeMillis("MACRO_MERGE_TOTAL_TIME", System.currentTimeMillis() - start);
		}
		return nodeTree;
	}

	/**
	 * Suppression of tree-tags 'Procedure' on sources the virtual macro+the macro
	 * @param pnt the pacbaseNodeTree to modify
	 */
	private void suppressProcedureTagInMsp(PacbaseNodeTree pnt) {
		// Only procedure tags directly under the root are removed, with their children.
		Iterator<Node> it = pnt.getRootTag().getChildren().iterator();
		ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>(2);
		while (it.hasNext()) {
			Node node= it.next();
			if (node instanceof PacbaseNodeTag) {
				PacbaseNodeTag pNT = (PacbaseNodeTag) node;
				if (pNT.isProcedureTag()) {
					alToDelete.add(pNT);
				}
			}
		}
		for (int i = 0; i < alToDelete.size(); i++) {
			PacbaseNodeTag pNT = alToDelete.get(i);
			pNT.getParentNode().removeNodeTagAndHisChildren(pNT);
		}
	}

	
	/**
	 * Suppression of the Addition of Space in the tree when the vars must be suppressed.
	 */
	private void suppressIfSpace() {
		for (int i = 0; i < alIfSpace.size(); i++) {
			PacbaseNodeTag pnTag = alIfSpace.get(i);
			// A tag counts as ending with a DOT when everything after column 72 of its text,
			// trimmed, is exactly "DOT". That marker is carried over to the next kept line.
			boolean isDot = pnTag.getNodeText() != null && pnTag.getNodeText().toString().length() > 72
					&& pnTag.getNodeText().toString().substring(72).trim().equals("DOT");
			NodeTag parent = pnTag.getParentNode();
			ArrayList<PacbaseNodeTag> pntToDelete = new ArrayList<PacbaseNodeTag>(3);
			pntToDelete.add(pnTag);
			NodeText nodeText = searchNextTextForModify(pnTag, pntToDelete);
			if (isDot && nodeText != null) {
				StringBuilder sb = new StringBuilder(74);
				sb.append(nodeText.getContent().trim());
				// Pads the trimmed text to 72 characters so "DOT" lands in columns 73-75. For
				// example, "MOVE A TO B" (11 characters) gets 61 blanks. The builder grows past
				// its initial capacity of 74 to hold the 75 characters.
				for (int j= sb.toString().length(); j < 72; j++) {
					sb.append(" ");
				}
				sb.append("DOT");
				nodeText.setModifyContent(sb.toString());
			}
			// Removes the If-space tag and every blank sibling skipped by the search, even when no
			// text was found to take the DOT.
			for (int j = 0; j < pntToDelete.size(); j++) {
				parent.removeNodeTagAndHisChildren(pntToDelete.get(j));
			}
		}		
	}

	
	/**
	 * Searches the next sibling whose text has content between columns 8 and 72;
	 * the siblings passed over are added to the tags to delete.
	 */
	private NodeText searchNextTextForModify(PacbaseNodeTag pnTag, ArrayList<PacbaseNodeTag> pntToDelete) {
		if (pnTag.getNextSibling() != null && pnTag.getNextSibling() instanceof PacbaseNodeTag) {
			PacbaseNodeTag pnNext = (PacbaseNodeTag) pnTag.getNextSibling();
			String text = pnNext.getNodeText() != null && pnNext.getNodeText().getContent().length() >= 8 ? pnNext.getNodeText().getContent() : null;
			// Only columns 9-72 (indices 8 to 71) are checked. A sibling that is blank there is
			// queued for deletion and the search goes on from it. The search returns null when the
			// next sibling is missing or not a PacbaseNodeTag.
			if (text != null && text.substring(8, text.length() >= 72 ? 72 : text.length()).trim().length() > 0) {
				return pnNext.getNodeText();
			} else  {
				pntToDelete.add(pnNext);
				return searchNextTextForModify(pnNext, pntToDelete);
			}
		}
		return null;
	}


	/**
	 * This method clean the trees after the transformParameters method :
	 * among the nodes having the same sort, delete those whose origine
	 * differs from the origine of the first one.
	 * Only the trees having nodes with a parameter are treated.
	 * @param pntal ArrayList of trees not duplicated but with duplicated nodes.
	 */
	private void cleaningTreesAfterTransformParameters(List<PacbaseNodeTree> pntal){
		/* loop on the trees and search the nodes with same sort;
		remove those whose origine differs from the first one */
		Iterator it=pntal.iterator();
		while (it.hasNext()){
			PacbaseNodeTree pnTree=(PacbaseNodeTree)it.next();
			
			// Only trees that have parameter nodes are cleaned. All other trees are left as they
			// are.
			if (pnTree.getTreeNodesWithParam().size()>0){
				
				ArrayList<String> alSort=new ArrayList<String>(10);
				ArrayList<String> alDouble=new ArrayList<String>(5);
				
				// search nodes with same tag (with parameter transformation) and add them to the ArrayList
				alDouble=prepaSearchDoubleAfterTransformParameters(pnTree.getRootTag(),alSort,alDouble);
				
				HashMap<String,ArrayList<PacbaseNodeTag>> hm=new HashMap<String,ArrayList<PacbaseNodeTag>>(10);
				
				// find if the <alDouble> are doubled in pnTree tree (verification of <alDouble>)
				hm=searchDoubleAfterTransformParameters(pnTree.getRootTag(),alDouble,hm);

				// check the origine of nodes with same sort
				ArrayList<PacbaseNodeTag> alToDelete=new ArrayList<PacbaseNodeTag>(10);
				Iterator it1=hm.keySet().iterator();
				while (it1.hasNext()){
					ArrayList<PacbaseNodeTag> alPnt=hm.get(it1.next());
					String memoOrigine=null;
					for (int j=0; j<alPnt.size(); j++){
						PacbaseNodeTag pnTag=alPnt.get(j);
						if (j==0){
							memoOrigine=pnTag.getOrigine();
							// ORIGINE : remove the columns 7 to 8 or 7 to 9
							if (pnTag.isSpecialLineProcedure() && memoOrigine!=null){
								StringBuilder sb=new StringBuilder();
								// The origine is cut like the sort: keep its first 6 characters,
								// then drop columns 7 to 8 when the sort has a space at index 8,
								// otherwise columns 7 to 9. For example, with a space at index 8,
								// "123456ABrest" becomes "123456rest". If the sort has 9
								// characters or fewer, only the first 6 remain. The origine must
								// hold at least 6 characters.
								sb.append(memoOrigine.substring(0,6));
								if (pnTag.getSort().length()>9){
									if (pnTag.getSort().charAt(8)==' ' )
										sb.append(memoOrigine.substring(8));
									else 
										sb.append(memoOrigine.substring(9));
								}
								memoOrigine=sb.toString();
							}
						}
						else{
							String origine=pnTag.getOrigine();
							// ORIGINE : remove the columns 7 to 8 or 7 to 9
							if (pnTag.isSpecialLineProcedure() && origine!=null){
								StringBuilder sb=new StringBuilder();
								sb.append(origine.substring(0,6));
								if (pnTag.getSort().length()>9){
									if (pnTag.getSort().charAt(8)==' ' )
										sb.append(origine.substring(8));
									else 
										sb.append(origine.substring(9));
								}
								origine=sb.toString();
							}
							// Nodes whose origines are both null are kept. A null origine against
							// a non-null one counts as different. Non-null origines are compared
							// after trimming. The first node of each group is never deleted.
							if ((origine==null && memoOrigine!=null) || (memoOrigine==null && origine!=null)
									|| (origine!=null && !origine.trim().equals(memoOrigine.trim()))
								)
								alToDelete.add(pnTag);// <pnTag> to delete
						}

					}
				}
				
				// delete <alToDelete> to the tree
				for (int i=0; i<alToDelete.size(); i++){
					PacbaseNodeTag pnTag=alToDelete.get(i);
					// Procedure tags are emptied through removeWithCommentBodyFN. Any other tag is
					// removed together with its subtree.
					if (pnTag.isProcedureTag())
						removeWithCommentBodyFN(pnTag);
					else
						pnTag.getParentNode().removeNodeTagAndHisChildren(pnTag);
					
					// attention to treeTagsWithElse, treeTagsWithIf, treeTagsWithDo
					/* si le noeud n'est pas dans ces arraylist ceci ne fait rien */
					pnTree.getTreeTagsWithElse().remove(pnTag);
					pnTree.getTreeTagsWithIf().remove(pnTag);
					pnTree.getTreeTagsWithDo().remove(pnTag);
					pnTree.getTreeTagsWithDw().remove(pnTag);
					pnTree.getTreeTagsWithDu().remove(pnTag);
					pnTree.getUserServices().remove(pnTag);
					pnTree.getTreeNodesWithSUP().remove(pnTag);
				}
			}
		}
	}

	
	/**
	 * Collect the nodes whose sort ({@link PacbaseNodeTag#getSort()}) is in <code>alDouble</code>,
	 * grouped by sort.
	 * @param nt
	 * @param alDouble arraylist of sort for node to check
	 * @param hm hashmap contains node with same sort
	 * @return
	 */
	private HashMap<String,ArrayList<PacbaseNodeTag>> searchDoubleAfterTransformParameters(NodeTag nt, ArrayList<String> alDouble,HashMap<String,ArrayList<PacbaseNodeTag>> hm){
		Iterator it=nt.getChildren().iterator();
		while (it.hasNext()){
			Object obj=it.next();
			if (obj instanceof NodeTag){
				NodeTag nt1=(NodeTag)obj;
				if (nt1 instanceof PacbaseNodeTag){
					PacbaseNodeTag pnt=(PacbaseNodeTag)nt1;
					// ONLY treated NODE TAG of PROCEDURE (not function)
					if (!pnt.isBodyTag() && !pnt.isFNTag()){
						String sort=pnt.getSort();
						if (pnt.isSpecialLineProcedure()){
							StringBuilder sb=new StringBuilder();
							// Columns 7 to 9 of the sort are dropped, so the sort needs at least 9
							// characters. Keys are trimmed, so sorts that differ only by outer
							// spaces fall into the same group.
							sb.append(sort.substring(0,6));
							sb.append(sort.substring(9));
							sort=sb.toString();
						}
						if (alDouble.indexOf(sort.trim())!=-1){
							ArrayList al=hm.get(sort.trim());
							if (al==null)
								al=new ArrayList<PacbaseNodeTag>(2);
							al.add(pnt);
							hm.put(sort.trim(), al);
						}
					}
					
					// The recursion also enters body and FN tags, so procedure tags nested below
					// them are still collected.
					if (pnt.hasChildrenNodeTag()){
						searchDoubleAfterTransformParameters(pnt, alDouble,hm);
					}
				}
			}
		}
		return hm;
	}

	
	/**
	 * Select the sorts ({@link PacbaseNodeTag#getSort()}) found more than once
	 * (<strong><em>attention the columns 7 to 9 of <code>sort</code></em></strong>)
	 * @param nt
	 * @param alSort arraylist of sort to pupulate
	 * @param alDouble arraylist of sort having same sort
	 * @return
	 */
	private ArrayList<String> prepaSearchDoubleAfterTransformParameters(NodeTag nt, ArrayList<String> alSort,ArrayList<String> alDouble){
		Iterator it=nt.getChildren().iterator();
		while (it.hasNext()){
			Object obj=it.next();
			if (obj instanceof NodeTag){
				NodeTag nt1=(NodeTag)obj;
				if (nt1 instanceof PacbaseNodeTag){
					PacbaseNodeTag pnt=(PacbaseNodeTag)nt1;
					// ONLY treated NODE TAG of PROCEDURE (not function)
					if (!pnt.isBodyTag() && !pnt.isFNTag()){
						String sort=pnt.getSort();
						if (pnt.isSpecialLineProcedure()){
							StringBuilder sb=new StringBuilder();
							sb.append(sort.substring(0,6));
							sb.append(sort.substring(9));
							sort=sb.toString();
						}
						// The first sighting goes to alSort, and each later one is appended to
						// alDouble. A sort seen three times is listed twice in alDouble; only
						// membership is used afterwards.
						if (alSort.indexOf(sort.trim())!=-1)
							alDouble.add(sort.trim());
						else
							alSort.add(sort.trim());
					}
					
					if (pnt.hasChildrenNodeTag()){
						prepaSearchDoubleAfterTransformParameters(pnt, alSort,alDouble);
					}
				}
			}
		}
		return alDouble;
	}

	/**
	 * Remove the text children, the body, FN, Nxx (and Fxx in function) children
	 * of <code>pnTag</code>, then <code>pnTag</code> itself unless it is the special function 2599.
	 * @param pnTag node to remove children of.
	 * @param isFunction ture if we are in FN part
	 */
	private void removeWithCommentBodyDetailFN(PacbaseNodeTag pnTag, boolean isFunction){
		Iterator it=pnTag.getChildren().iterator();
		ArrayList<Node> al=new ArrayList<Node>();
		ArrayList<PacbaseNodeTag> alWithChildren=new ArrayList<PacbaseNodeTag>();
		while (it.hasNext()){
			Node node=(Node)it.next();
			if (node instanceof NodeTag){
				// Every tag child is assumed to be a PacbaseNodeTag. Fxx tags are removed only in
				// the FN part.
				PacbaseNodeTag pnt=(PacbaseNodeTag)node;
				if (pnt.isBodyTag() || pnt.isFNTag() || pnt.isNxxOrNxxyyTag()
						|| (pnt.isFxxOrFxxyyTag() && isFunction)
						)
					alWithChildren.add(pnt);
			}
			else
				al.add(node);
		}
		// Children are collected first and removed afterwards, so the children list does not
		// change while it is being iterated.
		for (int i=0; i<al.size(); i++){
			Node node=al.get(i);
			pnTag.removeNodeTagOnly(node);
		}
		for (int i=0; i<alWithChildren.size(); i++){
			PacbaseNodeTag pnt=alWithChildren.get(i);
			pnTag.removeNodeTagAndHisChildren(pnt);
		}
		
		// The special function 2599 stays in its parent; only its children are removed.
		if (!pnTag.isSpecialFunction2599()){
			if (pnTag.getParentNode()!=null)
				pnTag.getParentNode().removeNodeTagOnly(pnTag);
		}
	}

	
	
	/**
	 * Remove the text children and the body of <code>pnTag</code> (the tags of the body
	 * are no longer fixed), the FN and Nxx children with their children, then <code>pnTag</code> itself.
	 * @param pnTag node to remove children of.
	 */
	private void removeWithCommentBodyFN(PacbaseNodeTag pnTag){
		Iterator it=pnTag.getChildren().iterator();
		ArrayList<Node> al=new ArrayList<Node>();
		ArrayList<PacbaseNodeTag> alWithChildren=new ArrayList<PacbaseNodeTag>();
		while (it.hasNext()){
			Node node=(Node)it.next();
			if (node instanceof NodeTag){
				PacbaseNodeTag pnt=(PacbaseNodeTag)node;
				if (pnt.isBodyTag()){
					Iterator it1=pnt.getChildren().iterator();
					while (it1.hasNext()){
						Node nodeBody=(Node)it1.next();
						if (nodeBody instanceof NodeText)
							al.add(nodeBody);
						else{
							NodeTag nodeTag=(NodeTag)nodeBody;
							// The tags inside the body lose their fixed state before the body
							// itself is removed.
							nodeTag.setFixedTag(false);
						}
					}
					al.add(pnt);
				}
				if (pnt.isNxxOrNxxyyTag() || pnt.isFNTag())
					alWithChildren.add(pnt);
			}
			else
				al.add(node);
		}
		for (int i=0; i<al.size(); i++){
			Node node=al.get(i);
			pnTag.removeNodeTagOnly(node);
		}
		for (int i=0; i<alWithChildren.size(); i++){
			PacbaseNodeTag pnt=alWithChildren.get(i);
			pnTag.removeNodeTagAndHisChildren(pnt);
		}
		
		if (pnTag.getParentNode()!=null)
			pnTag.getParentNode().removeNodeTagOnly(pnTag);
	}

	
	
	/**
	 * Build a ArrayList of string which contains the differents using of the generated mixte MSP.
	 * This method search recursively the tags whose reference has 7 characters and contains a space;
	 * if its first 4 characters are one of the known codes, they are added to the ArrayList.
	 * @param it the Iterator of the children list of a NodeTag
	 * @param al the ArrayList of String represent the differents using of the generated mixte MSP.
	 * @return the ArrayList <code>al</code>
	 */
	private ArrayList<String> isMixteMSP(Iterator it, ArrayList<String> al){
		while (it.hasNext()){
			Node node=(Node)it.next();
			// if it's not node text (ie subordonnate to a NodeTag
			if (node instanceof PacbaseNodeTag){
				PacbaseNodeTag pnt=(PacbaseNodeTag)node;
				// Children are scanned before the tag itself, so the codes of descendants come
				// first in al. The same code can be added more than once.
				isMixteMSP(pnt.getChildren().iterator(),al);
				if (pnt.getRef()!=null && pnt.getRef().trim().indexOf(" ")!=-1
						&& pnt.getRef().trim().length()==7){
					// The code is taken from the untrimmed ref, while the length and space tests
					// use the trimmed one.
					String s=pnt.getRef().substring(0,4);
					if (s.equals("CHUP")
							|| s.equals("SELC")
							|| s.equals("TRDT")
							|| s.equals("CHKD")
							|| s.equals("SYNC")
							|| s.equals("TRER")
							|| s.equals("TRVW")
							|| s.equals("CHCK")
							|| s.equals("UPDT")
							|| s.equals("SLCT")
							|| s.equals("USRS"))
						al.add(s);
				}
			}
		}
		return al;
	}

	
	/**
	 * For each double on title whose sort does not end with "000", replace in the MSPVIRT tree:
	 * 		1. the tag of sort <code>sort[0..8]+"000"</code> by a tag with the name and sort of the double;
	 * 		2. the tag of sort <code>sort[0..6]+"000"</code> by a tag named as the double with the first
	 * 		   "N" replaced by "F", of sort <code>sort[0..6]+sort[8..]</code>.
	 * @param pntal
	 * @param titlesForSuppressDouble
	 */
	private void modifyMspVirtWhenDoubleOnTitle(List<PacbaseNodeTree> pntal, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble){
		PacbaseNodeTree pntMspvirt=null;
		int i=0;
		// The first tree named MSPVIRT is used. If none exists and some double qualifies, line 367
		// fails on null.
		while (i<pntal.size()){
			PacbaseNodeTree pnt=pntal.get(i);
			if (pnt.getMSPName().equals("MSPVIRT")){
				pntMspvirt=pnt;
				break;
			}
			i++;
		}
		
		// search the pnTag to transform
		ArrayList<PacbaseNodeTag> alPNT=new ArrayList<PacbaseNodeTag>();
		Iterator<String> it=titlesForSuppressDouble.keySet().iterator();
		while (it.hasNext()){
			String s=it.next();
			
			// search the key field on the sort tag
			for (i=0; i<titlesForSuppressDouble.get(s).size(); i++){
				PacbaseNodeTag pnt=(PacbaseNodeTag)titlesForSuppressDouble.get(s).get(i);
				// Only doubles whose sort does not end with "000" are transformed.
				if (!pnt.getSort().endsWith("000"))
					alPNT.add(pnt); // => alPNT contains the key field problems
			}
			
		}

		StringBuilder sb=null;
		
		Iterator<PacbaseNodeTag> it1=alPNT.iterator();
		// loop on doubles
		while (it1.hasNext()){
			// pnTag is the double

			PacbaseNodeTag pnTag=it1.next();
			
			// transform the doubles in alPNT to MSPVIRT
			// message for the field
			sb=new StringBuilder(11);
			// The field message key is the first 8 characters of the sort plus "000". For example,
			// sort "12345678901" gives "12345678000".
			sb.append(pnTag.getSort().substring(0,8));
			sb.append("000");
			if (pntMspvirt.getTreeTags().get(sb.toString())!=null){
				
				// Only the first tag registered under that sort is replaced.
				PacbaseNodeTag toDelete=(PacbaseNodeTag)((ArrayList)pntMspvirt.getTreeTags().get(sb.toString())).get(0);
				
				PacbaseNodeTag toCreate=new PacbaseNodeTag();
				toCreate.setName(pnTag.getName());
				Properties properties=new Properties();
				properties.setProperty("sort", pnTag.getSort());
				properties.setProperty("msp", "MSPVIRT");
				toCreate.setProperties(properties);
				
				// construct the new pnt for this program
				ArrayList<Node> aln=new ArrayList<Node>();
				NodeText nText=new NodeText();
				StringBuilder sbText=new StringBuilder();
				sbText.append(pnTag.getSort().substring(8));
				// The first child of the old tag must be a NodeText of at least 3 characters. The
				// new text is sort[8..] ("901") followed by that content minus its first 3
				// characters.
				NodeText nodeTextDelete = (NodeText) toDelete.getChildren().get(0);
				sbText.append(nodeTextDelete.getContent().substring(3));
				nText.setInitContent(sbText.toString());
				nText.setParentNode(toCreate);
				aln.add(nText);
				toCreate.setChildren(aln);
				
				// delete the old node
				pntMspvirt.removeNodeTagAndHisChildrenInEdition(toDelete);
				
				// HashMap to maj
				pntMspvirt.getTreeTags().remove(toDelete.getSort());
				
				pntMspvirt.updateNode(pntMspvirt.getRootTag(),toCreate, false);
				
				ArrayList<NodeTag> al=new ArrayList<NodeTag>();
				al.add(toCreate);
				pntMspvirt.getTreeTags().put(toCreate.getSort(), al);
				
				// message for the program
				sb=new StringBuilder(9);
				// The program message key is sort[0..6] plus "000", e.g. "123456000". Unlike the
				// field key, it is not checked for null.
				sb.append(pnTag.getSort().substring(0,6));
				sb.append("000");
				toDelete=(PacbaseNodeTag)((ArrayList)pntMspvirt.getTreeTags().get(sb.toString())).get(0);
				
				toCreate=new PacbaseNodeTag();
				toCreate.setName(pnTag.getName().replaceFirst("N", "F"));
				properties=new Properties();
				
				StringBuilder sbSort=new StringBuilder();
				sbSort.append(pnTag.getSort().substring(0,6));
				// The new program sort is sort[0..6] plus sort[8..], e.g. "123456901".
				sbSort.append(pnTag.getSort().substring(8));
				properties.setProperty("sort", sbSort.toString());
				properties.setProperty("msp", "MSPVIRT");
				toCreate.setProperties(properties);
				
				aln=new ArrayList<Node>();
				nText=new NodeText();
				nodeTextDelete = (NodeText) toDelete.getChildren().get(0);
				nText.setInitContent(nodeTextDelete.getContent());
				nText.setParentNode(toCreate);
				aln.add(nText);
				toCreate.setChildren(aln);
				
				// delete the old node
				pntMspvirt.removeNodeTagAndHisChildrenInEdition(toDelete);
				
				// HashMap to maj
				pntMspvirt.getTreeTags().remove(toDelete.getSort());
				
				pntMspvirt.updateNode(pntMspvirt.getRootTag(),toCreate, false);
				
				al=new ArrayList<NodeTag>();
				al.add(toCreate);
				pntMspvirt.getTreeTags().put(toCreate.getSort(), al);
			}
			
		}
	}

	/**
	 * Merge with a List of PacbaseNodeTrees.
	 *
	 * @param pntPgm            program PacbaseNodeTree
	 * @param pntal             msp PacbaseNodeTrees
	 * @param entity            entity of the program
	 * @return                  Merged PacbaseNodetree
	 */
	private PacbaseNodeTree mergeFromPacbaseTrees(PacbaseNodeTree pntPgm, List<PacbaseNodeTree> pntal, RadicalEntity entity) {
		PacbaseNodeTree pntMsp            = null;
		String model           = null;
		String name            = "";

		// Reset on each merge so tags from an earlier call don't leak in.
		nodeTags               = new ArrayList<NodeTag>();
		ArrayList<NodeTag> nodeTagsWithElse  = new ArrayList<NodeTag>();
		ArrayList<NodeTag> nodeTagsWithIf    = new ArrayList<NodeTag>();
		ArrayList<NodeTag> nodeTagsWithIfSpecialMspVirt    = new ArrayList<NodeTag>();
		ArrayList<NodeTag> nodeTagsWithDCDIDV    = new ArrayList<NodeTag>();
		ArrayList<NodeTag> nodeTagsWithDo    = new ArrayList<NodeTag>();
		ArrayList<NodeTag> nodeTagsWithDw    = new ArrayList<NodeTag>();
		ArrayList<NodeTag> nodeTagsWithDu    = new ArrayList<NodeTag>();
		ArrayList<NodeTag> userServices      = new ArrayList<NodeTag>();
		ArrayList<String> functionsSUP = new ArrayList<String>();
		ArrayList<String> functionsSUPByMspvirt = new ArrayList<String>();
		ArrayList<String> tagSUP  = new ArrayList<String>();
		ArrayList<PacbaseNodeTag> elseSUPByVirt  = new ArrayList<PacbaseNodeTag>();
		ArrayList<PacbaseNodeTag> doSUPByVirt  = new ArrayList<PacbaseNodeTag>();
		ArrayList<PacbaseNodeTag> duSUPByVirt  = new ArrayList<PacbaseNodeTag>();

		if (pntPgm != null) {
			model = pntPgm.getRootTag().getProperty("model");
			// Only non-skeleton programs get a name. Start, end and tag-count traces are therefore
			// written only then.
			if (!model.equals("skeleton")) {
				name = pntPgm.getRootTag().getFirstNodeTag().getName() + " ";
			}
		}
		// With no MSP the program tree is returned unchanged (see the else branch).
		if (pntal.size()> 0) {
			if (name.length() > 0) {
				if (PlatformUI.isWorkbenchRunning()) {
					final PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
					if (engineTraceLevel > 0) {
						final String message = PdpMacroPacbaseLabels.START_FUSION + " " + new Date();
						traceManager.trace(Merge.class, "com.ibm.pdp.pac", 1, message);
					}
				}
			}
			if (model == null || !model.equals("skeleton") ) {
				/* Alphanumeric delimiter */
				processAlphanumericDelimiter(pntPgm, pntal);
				/* parameters transformation */
				transformParameters(pntal,model);
				/* suppress #IF made of spaces */
				suppressIfSpace();
				cleaningTreesAfterTransformParameters(pntal);
			}

			if (pntal.size()> 1) {
				HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble = null;
				//Here we have several MSPs
				for (int i = 0; i < pntal.size(); i++) {
					PacbaseNodeTree pnt = pntal.get(i);
					//if model=server, we have to verify if we have really mixed MSPs.
					if (model != null && model.equals("server")) {
						ArrayList<String> al = new ArrayList<String>();
						if (isMixteMSP(pnt.getRootTag().getChildren().iterator(), al).size() > 0) {
							// Only a warning; the merge carries on with this MSP.
							System.err.println("Verify if " + pnt.getMSPName() + " is real mixed MSP");
						}
					}
					// MSPVIRT SUP functions are kept apart, so tagSUP is built only from the other
					// MSPs' functions.
					if (!"MSPVIRT".equals(pnt.getMSPName())) {
						functionsSUP.addAll(pnt.getFunctionsSUP());
					} else {
						functionsSUPByMspvirt.addAll(pnt.getFunctionsSUP());
					}
					// The first MSP's map becomes the accumulator, and lists taken from later MSPs
					// are stored by reference. Later addAll calls therefore change those trees'
					// own maps and lists as well.
					if (i != 0) {
						Iterator it = pnt.getTitlesForSuppressDouble().keySet().iterator();
						while (it.hasNext()) {
							String s = (String)it.next();
							if (titlesForSuppressDouble.get(s) != null) {
								titlesForSuppressDouble.get(s).addAll(pnt.getTitlesForSuppressDouble().get(s));
							} else {
								titlesForSuppressDouble.put(s, pnt.getTitlesForSuppressDouble().get(s));
							}
						}

					} else {
						titlesForSuppressDouble = pnt.getTitlesForSuppressDouble();
					}
				}
				if (isMspvirtPresent) modifyMspVirtWhenDoubleOnTitle(pntal, titlesForSuppressDouble);

				//We delete double titles
				titlesForSuppressDouble = reviewDoubleOnTitle(titlesForSuppressDouble);

				//specific code for special MSP/MSPVIRT
				if (isMspvirtPresent) {
					elseSUPByVirt = memoElseSUPByMspvirt(pntal);
					doSUPByVirt = memoDoSUPByMspvirt(pntal);
					duSUPByVirt = memoDuSUPByMspvirt(pntal);
					// Every SUP sub-function ending in "000" yields three tag keys, e.g.
					// "ABCDEF000" gives "ABCDEF000", "ABCDEFA" and "ABCDEFA*000". Entries starting
					// with "990099" are skipped. Every entry needs at least six characters, or
					// substring throws.
					for (int i = 0; i < functionsSUP.size(); i++) {
						String fs = functionsSUP.get(i);
						if (!fs.substring(0,6).equals("990099")) {
							if (fs.substring(6).equals("000")) {
								tagSUP.add(fs);
								StringBuilder sb = new StringBuilder(7);
								sb.append(fs.substring(0,6)).append("A");
								tagSUP.add(sb.toString());
								sb = new StringBuilder(11);
								sb.append(fs.substring(0,6)).append("A*").append(fs.substring(6));
								tagSUP.add(sb.toString());
							}
						}
					}
					instanciateNodeTagInformationInMerge(pntal, titlesForSuppressDouble,tagSUP, functionsSUPByMspvirt);
				}

				cleaningTreesForFusion(pntal, titlesForSuppressDouble, model);
				cleaningTreesForProcedureDivision(pntal);

				/* management of tag for indice I */
				cleaningTreesForIndicesI(pntal, model);

				//we review titles again before suppression of double.
				titlesForSuppressDouble = reviewDoubleOnTitle(titlesForSuppressDouble);

				suppressDoubleOnTitle(pntal,titlesForSuppressDouble,model, functionsSUP);

				/* collect the special tags of all MSPs */
				for (int i = 0; i < pntal.size(); i++) {
					PacbaseNodeTree pnt = pntal.get(i);
					nodeTagsWithElse.addAll(pnt.getTreeTagsWithElse());
					nodeTagsWithIf.addAll(pnt.getTreeTagsWithIf());
					nodeTagsWithIfSpecialMspVirt.addAll(pnt.getTreeTagsWithIfSpecialMspvirt());
					nodeTagsWithDCDIDV.addAll(pnt.getTreeTagsWithDCDIDV());
					nodeTagsWithDo.addAll(pnt.getTreeTagsWithDo());
					nodeTagsWithDw.addAll(pnt.getTreeTagsWithDw());
					nodeTagsWithDu.addAll(pnt.getTreeTagsWithDu());
					userServices.addAll(pnt.getUserServices());

				}
				/* merge MSPs */
				pntMsp = mergeProcess(pntal, false);
			} else {
				//Here we have one MSP
				if (isMspvirtPresent) {
					elseSUPByVirt = memoElseSUPByMspvirt(pntal);
					doSUPByVirt = memoDoSUPByMspvirt(pntal);
					duSUPByVirt = memoDuSUPByMspvirt(pntal);
					for (int i = 0; i < pntal.get(0).getFunctionsSUP().size(); i++) {
						String fs = pntal.get(0).getFunctionsSUP().get(i);
						if (!fs.substring(0,6).equals("990099")) {
							if (fs.substring(6).equals("000")) {
								tagSUP.add(fs);
								StringBuilder sb = new StringBuilder(7);
								sb.append(fs.substring(0,6)).append("A");
								tagSUP.add(sb.toString());
								sb = new StringBuilder(11);
								sb.append(fs.substring(0,6)).append("A*").append(fs.substring(6));
								tagSUP.add(sb.toString());
							}
						}
					}
					instanciateNodeTagInformationInMerge(pntal, null,tagSUP, functionsSUPByMspvirt);
				}

				/* one Msp only */
				PacbaseNodeTree pnt = pntal.get(0);
				nodeTagsWithElse.addAll(pnt.getTreeTagsWithElse());
				nodeTagsWithIf.addAll(pnt.getTreeTagsWithIf());
				nodeTagsWithIfSpecialMspVirt.addAll(pnt.getTreeTagsWithIfSpecialMspvirt());
				nodeTagsWithDCDIDV.addAll(pnt.getTreeTagsWithDCDIDV());
				nodeTagsWithDo.addAll(pnt.getTreeTagsWithDo());
				nodeTagsWithDw.addAll(pnt.getTreeTagsWithDw());
				nodeTagsWithDu.addAll(pnt.getTreeTagsWithDu());
				userServices.addAll(pnt.getUserServices());
				// A single MSP without parameter nodes is used as it is, with no merge copy.
				if (pnt.getTreeNodesWithParam().size() > 0) {
					pntMsp = mergeProcess(pntal, false);
				} else {
					pntMsp = pnt;
				}
				// nbTag is refreshed only on this single-MSP path, so the multi-MSP path traces
				// the earlier value.
				nbTag = pntMsp.getNbTag();
			}
			if (pntPgm != null) {
				pntMsp.setModel(model);
			}
			transformSortForProcedure(pntMsp);

			//Initialize arraylists
			pntMsp.initializeArrays();
			// Skeletons skip function creation and all #ELSE/#DO/#DW/#DU/#USE/#IF tag handling.
			if (model == null || !model.equals("skeleton") ) {
				// special indices for variant 4
				if (pntPgm != null && pntPgm.getVariantLanguage().equals(PacProgramVariantValues._4_LITERAL.toString())) specialIndiceForVariant4(pntMsp);
				/* create functions */
				createFunctionsAndSubFunctions(pntMsp, model);
				/* update tags for #ELSE */
				if (nodeTagsWithElse.size() > 0) {
					// #ELSE handling receives the #DO, #DW, #DU, #IF and DC/DI/DV tag lists along
					// with its own.
					createTagForElse(pntMsp, nodeTagsWithElse, nodeTagsWithDo, nodeTagsWithDw, nodeTagsWithDu, nodeTagsWithIf, nodeTagsWithDCDIDV, model, pntPgm);
				}
				/* update tags for #DO */
				if (nodeTagsWithDo.size() > 0) {
					createTagForDo(pntMsp, nodeTagsWithDo, model);
				}
				/* update tags for #DW */
				if (nodeTagsWithDw.size() > 0) {
					createTagForDw(pntMsp, nodeTagsWithDw, model);
				}
				/* update tags for #DU */
				if (nodeTagsWithDu.size() > 0) {
					createTagForDu(pntMsp, nodeTagsWithDu, model);
				}
				/* update tags for #USE */
				if (userServices.size() > 0) {
					createUserServices(pntMsp, userServices);
				}

				// treatment of orphan lines
				orphanLinesTreatment(pntMsp);

				/* refresh tags for #IF */
				if (nodeTagsWithIf.size() > 0) {
					modifyTagForIf(pntMsp, nodeTagsWithIf);
				}
				if (nodeTagsWithIfSpecialMspVirt.size() > 0) {
					modifyTagForIfSpecialMspVirt(nodeTagsWithIfSpecialMspVirt);
				}
				// treatment of alpha lines
				alphaLinesTreatment(pntMsp);
			}
			if ("batch".equals(model) && entity != null) {
				// In batch, a non-null entity must be a PacProgram, or the cast throws.
				PacProgram pg = (PacProgram) entity;
				if (pg.getProgramStructure() == PacProgramStructureValues._D_LITERAL) {
					//structure D: remove procedure tags in MSP
					suppressProcedureTagInMsp(pntMsp);
				}
			}
			if (isMspvirtPresent) {
				specialDetail000();
				completeNodeTagInformations(pntMsp);
				//manage functions SUP by mspvirt
				specialSubFunctionSUPByMspVirt(functionsSUPByMspvirt,functionsSUP, pntMsp);
				//suppress NI in MSP tag for COA when A* is also there
				suppressNIForCOAWithDouble();
			}
			if (name.length() > 0) {
				if (PlatformUI.isWorkbenchRunning()) {
					final PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
					if (engineTraceLevel > 0) {
						final String message = PdpMacroPacbaseLabels.END_FUSION + " " + new Date();
						traceManager.trace(Merge.class, "com.ibm.pdp.pac", 1, message);
					}
				}
			}
			if (pntPgm != null) {
				if (name.length() > 0) {
					if (PlatformUI.isWorkbenchRunning()) {
						final PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel > 0) {
							final String message = PdpMacroPacbaseLabels.NUMBER_TAGS + " " + nbTag ;
							traceManager.trace(Merge.class, "com.ibm.pdp.pac", 1, message);
						}
					}
				}
				ArrayList<PacbaseNodeTree> pntalm = new ArrayList<PacbaseNodeTree> ();
				pntalm.add(pntPgm);
				pntalm.add(pntMsp);

				// The model here comes from the program root and must be non-null.
				if ((model.equals("dialog")
						|| model.equals("client")
						|| model.equals("client_monit"))
						&& entity != null) {
					// Built for any entity type; the F20 star nodes are completed only for
					// screens.
					HashMap<PacScreenCategoryNatureValues,ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure = initialiseCSLineRank(model, entity);
					if (entity instanceof PacScreen) {
						PacScreen screen = (PacScreen) entity;

						listCELines = Util.GetDataElementRank(screen);
						//we complete the star nodes for F20
						completeTreeNodesForStarForF20ForDialog(pntPgm);

					}
					if (model.equals("dialog")) {
						//we complete the star nodes for F25, F35 and F60
						completeTreeNodesForStarForF25F35F60ForDialog(mapOfCSLinesStructure, pntPgm);
					} else {
						//we complete the star nodes for F25 and F35
						completeTreeNodesForStarForF25F35ForClient(mapOfCSLinesStructure, pntPgm);
					}
				}
				//for server, functions are fed for the procedure
				if (model.equals("server")) {
					alimFunctionsForProcedure(pntMsp,pntPgm);
				}
				cleaningTreesForLinkage(pntPgm, pntMsp);
				/* suppress subFunctions after linkage management */
				cleaningTreesForMixage(pntalm, model,tagSUP);
				/* remove pgm or msp tags in SUP subfunctions */
				cleaningTreesForSUP(pntMsp, model, entity, elseSUPByVirt, doSUPByVirt, duSUPByVirt);
				//special for SUP with MSPVIRT
				if (isMspvirtPresent) {
					completeFunctionSUPByMspvirtWithCOA(pntMsp);
					if (model.equals("dialog")) {
						completePropertyForOverrideF25(pntPgm, pntMsp);
					}
				}
				if (model.equals("server")) {
					transmissionRefServer(pntMsp, pntMsp.getRootTag());
					cleaningTreesForMixageForCSServer(pntalm);
				}
				//special for F80 in folder
				if (model.equals("folder") || model.equals("folder_monit")) {
					cleaningTreesSpecialF80Folder(pntalm);
				}
				/* merge program/msp for skeleton */
				if (model.equals("skeleton") ) {
					// The program tree goes first in the list, the merged MSP tree second.
					return mergeProcess(pntalm, true);
				} else if (model.equals("batch")) {
					createFDTags(pntPgm, pntMsp);
					cleaningTreeForOverrideFunction(pntPgm, pntMsp);
					createIndexesAutoTag(pntPgm, pntMsp);
					//special double
					reviewIsDetailPresent();
					return mergeProcess(pntalm, true);
				} else {
					if (model.equals("dialog")
							|| model.equals("client")
							|| model.equals("client_monit")
							|| model.equals("server_monit")
							|| model.equals("commun_monit")) {
						cleaningTreeForOverrideFunction(pntPgm, pntMsp);
						transmissionRefDialog (pntMsp, pntMsp.getRootTag(), model);
					}
					alimForStar(pntPgm, pntMsp, model);
					if (model.equals("dialog")
							|| model.equals("client")
							|| model.equals("client_monit")
							|| model.equals("server_monit")
							|| model.equals("commun_monit")) {
						alimSegmentRankForF80(pntalm);
						cleaningTreeForOverrideFunctionInMsp(pntPgm, pntMsp);
					}
					if (isMspvirtPresent) {
						reviewNodeTagInNtim(pntMsp);
						//special double
						reviewIsDetailPresent();
					}
					if (model.equals("server")) {
						newSortFor9V(pntPgm, pntMsp.getRootTag());
						suppressCommentsCHKD(pntMsp);
					}
					return mergeProcess(pntalm, true);
				}
			} else {
				// With no program tree, only the merged MSPs are returned.
				return pntMsp;
			}
		} else {
			nodeTreeM = pntPgm;
			// Also kept in nodeTreeM, which this path alone sets.
			return nodeTreeM;
		}
	}

	/**
	 * suppress NI in MSP tag for COA when A* is also there
	 */
	private void suppressNIForCOAWithDouble() {
		ArrayList<String> alToDelete = new ArrayList<String>();
		Iterator<String> it0 = getManageNtim().getHmNtim().keySet().iterator();
		//we explore functions
		while (it0.hasNext()) {
			String key = it0.next();
			NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(key);
			if (!ntim.isNti() && ntim.getTagName() == null && ntim.getNodeTagEnclosing() != null && ntim.getNodeTagEnclosing().trim().length() > 0) {
				//Calculation of sort of A tag
				StringBuilder sb = new StringBuilder();
				// Builds the sort key of the matching A tag. Enclosing "F10AB" gives "9100ABA";
				// enclosing "F10" gives "9100  A". The enclosing value needs at least three
				// characters.
				sb.append("9").append(ntim.getNodeTagEnclosing().substring(1, 3)).append("0");
				if (ntim.getNodeTagEnclosing().trim().length() > 3) {
					sb.append(ntim.getNodeTagEnclosing().substring(3));
				} else {
					sb.append("  ");
				}
				sb.append("A");
				// The A entry must already be in the map, or this dereferences null.
				NodeTag node = getManageNtim().getHmNtim().get(sb.toString()).getNode();
				Iterator<Node> it = node.getChildren().iterator();
				while (it.hasNext()) {
					Node children = it.next();
					if (children instanceof PacbaseNodeTag) {
						PacbaseNodeTag childrenPnt = (PacbaseNodeTag) children;
						if (childrenPnt.isBodyTag()) {
							Iterator<Node> it1 = childrenPnt.getChildren().iterator();
							while (it1.hasNext()) {
								Node bodyChildren = it1.next();
								if (bodyChildren instanceof PacbaseNodeTag) {
									PacbaseNodeTag bodyChildrenPnt = (PacbaseNodeTag) bodyChildren;
									//we find the first tag not coming from MSPVIRT
									if (bodyChildrenPnt.getProperty("msp") != null && !bodyChildrenPnt.getProperty("msp").equals("MSPVIRT")) {
										String s = bodyChildrenPnt.getFirstNodeText().getContent();
										// Only columns 73 onward of lines longer than 72 trimmed
										// characters are searched for "COA".
										if (s.trim().length() > 72 && s.substring(72).indexOf("COA") != -1) {
											alToDelete.add(key);
										}
										// Only the first body tag from a non-MSPVIRT MSP decides,
										// whether or not it matched.
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		// Keys are removed after the scan, because removing them while iterating the key set would
		// break the iterator.
		for (int i = 0; i < alToDelete.size(); i++) {
			getManageNtim().getHmNtim().remove(alToDelete.get(i));
		}
	}

	/**
	 * special treatment of the memorized 000 details
	 */
	private void specialDetail000() {
		Iterator<String> it = getManageNtim().getMemoDetail000().keySet().iterator();
		while (it.hasNext()) {
			String sort = it.next();
			ArrayList<PacbaseNodeTag> al = getManageNtim().getMemoDetail000().get(sort);
			if (al != null) {
				// Assumes every memorized list holds at least one detail.
				PacbaseNodeTag pnt = al.get(0);
				NodeTagInfoForMerge ntim = getManageNtim().getHmNtim().get(pnt.getSort());
				if (ntim != null) {
					ntim.setTagName(pnt.getName());
					ntim.setNode(pnt);
					if (pnt.getNodeText() != null) {
						ntim.setText(pnt.getNodeText().getContent());
					} else {
						ntim.setText("");
					}
					ntim.addProperty("msp", pnt.getMSPName());
					// The detail name must have at least five characters; its first five become
					// the enclosing tag.
					ntim.setNodeTagEnclosing(pnt.getName().substring(0,5));
					StringBuilder sb = new StringBuilder(12);

					// Sort plus "000" is the following tag's key. It is set only when a second
					// detail exists.
					sb.append(pnt.getSort()).append("000");

					//only when there are 2 detail nodes
					if (al.size() > 1) {
						ntim.setNodeTagAfter(sb.toString());
					}
				}
				// The second detail is registered and given the same enclosing tag as the first,
				// even when the first detail had no entry.
				if (al.size() > 1) {
					ArrayList<NodeTag> alnt = new ArrayList<NodeTag>();
					alnt.add(al.get(1));
					getManageNtim().create(alnt);
					ntim = getManageNtim().getHmNtim().get(al.get(1).getSort());
					ntim.setNodeTagEnclosing(pnt.getName().substring(0,5));
				}
			}
		}
	}

    /**
     * Removes the children without MSPVIRT of the functions SUP hidden by MSPVIRT
     * whose sort has no blank in positions 5 and 6
     * @param functionsSUPByMspvirt : list of functions hidden by the MSPVIRT
     * @param functionsSUP : list of functions SUP (different function between MSP and PGM)
     * @param pntMsp : the MSP NodeTree
     */
    private void specialSubFunctionSUPByMspVirt (ArrayList<String> functionsSUPByMspvirt, ArrayList<String> functionsSUP, PacbaseNodeTree pntMsp) {
	 Iterator<String> it = functionsSUPByMspvirt.iterator();
	 while( it.hasNext() ) {
	     String s = it.next();
	     // Positions 5 and 6 of the sort (indexes 4 and 5) must both be non-blank for the function
	     // to be handled. A sort shorter than 6 characters throws here.
	     if (s.substring(4, 6).trim().length() == 2) {
	         ArrayList<NodeTag> alNT = pntMsp.getTreeTags().get(s);
	         if ( alNT != null) {
	             PacbaseNodeTag pnt =(PacbaseNodeTag)alNT.get(0);
	             
	             PacbaseNodeTag pntBody = (PacbaseNodeTag)pnt.getParentNode();
	             //Step 1 : remove the blank lines with no MSPVIRT
        	     ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
        	     // Removal is deferred to the loop below so the child list is not changed while it
        	     // is being indexed.
        	     for (int i = 0; i < pntBody.getChildren().size(); i++) {
        		 Node node = pntBody.getChildren().get(i);
        		 if (node instanceof PacbaseNodeTag) {
        		     PacbaseNodeTag children = (PacbaseNodeTag)node;
        		     if (!children.getMSPName().equals("MSPVIRT"))
        			 if (children.getNodeText() != null)
        		         if (children.getNodeText().getContent().length() > 6)
        			     if (children.getNodeText().getContent().substring(6).trim().length() == 0)
        	            	   alToDelete.add(children);
        		 }
        		     
        	    }
        	     for (int i = 0; i < alToDelete.size(); i++) {
        		 pntBody.removeNodeTagAndHisChildren(alToDelete.get(i));
        	    }
        	    //Step 2 : remove all remaining NodeTag without the MSPVIRT
        	     alToDelete = new ArrayList<PacbaseNodeTag>();
        	     for (int i = 0; i < pntBody.getChildren().size(); i++) {
        		 Node node = pntBody.getChildren().get(i);
        		 if (node instanceof PacbaseNodeTag) {
        		     PacbaseNodeTag children = (PacbaseNodeTag)node;
        		     // Every non-MSPVIRT child is removed. Only those whose first 9 sort
        		     // characters are not in functionsSUP also get merge info recorded.
        		     if (!children.getMSPName().equals("MSPVIRT")) {
        		         alToDelete.add(children);
        		         //Add in ManageNodeTagInfoForMerge this NodeTag
        		         if (functionsSUP.indexOf(children.getSort().substring(0, 9)) == -1)
                    	     getManageNtim().createNtiForChildren(children);
        		     }
            	    }
        	     }
        	     for (int i = 0; i < alToDelete.size(); i++) {
        		 pntBody.removeNodeTagAndHisChildren(alToDelete.get(i));
        	    }
	        }
	     }
         }
    }

    
    /**
     * Clean trees for F80Folder case
     * @param pnTrees : the PGM NodeTree and MSP NodeTree
     */
    private void cleaningTreesSpecialF80Folder(ArrayList<PacbaseNodeTree> pnTrees) {
	PacbaseNodeTree pgmPNT = null;
	PacbaseNodeTree mspPNT = null;
	
	// The tree whose root tag has a "model" property is taken as the PGM. The list is expected to
	// hold exactly these two trees.
	if (pnTrees.get(0).getRootTag().getProperty("model") != null ) {
	    pgmPNT = pnTrees.get(0);
	    mspPNT = pnTrees.get(1);
	}
	else {
	    pgmPNT = pnTrees.get(1);
	    mspPNT = pnTrees.get(0);
	}
	
	//Manage case with Fxx with entry created in MSP
	Iterator<String> it = mspPNT.getTreeTags().keySet().iterator();
	while (it.hasNext()) {
	    String s = it.next();
	    // The length guard keeps substring(0, 3) from throwing. Only MSP sorts starting with "980"
	    // and holding a single tag are handled.
	    if (s.length() > 3)
		if (s.substring(0, 3).equals("980")) {
	            ArrayList<NodeTag> alnt = mspPNT.getTreeTags().get(s);
	            if (alnt.size() == 1) {
	        	PacbaseNodeTag pnt = (PacbaseNodeTag)alnt.get(0);
	        	if (pnt.getLevel() != null) {
	        	    PacbaseCSServerSort pcsss = new PacbaseCSServerSort(pnt);
	            	    StringBuilder sb = new StringBuilder();
	            	    String serverSort = pcsss.getCompareSort();
	            	    // The lookup key for the PGM F80 folder is built in one of two ways. Sorts
	            	    // with "  A" at indexes 5-7 map to a fixed key. Any other sort drops its
	            	    // second character, e.g. "ABCDEF" becomes "ACDEF".
	            	    if (serverSort.substring(5, 8).equals("  A")) {
	            		sb.append("980   G           A  ");
	            	    }
	            	    else {
	            		sb.append(serverSort.charAt(0));
	            		sb.append(serverSort.substring(2));
	            	    }
	            	    PacbaseNodeTag pgmPnt = pgmPNT.getTreeTagsF80Folder().get(sb.toString());
	            	    if (pgmPnt != null)
	            		 pgmPnt.getParentNode().removeNodeTagAndHisChildren(pgmPnt);
	                }
	            }
		}
	}
    }

    
    
    /**
     * Manages the case of functions SUP hidden by MSPVIRT in the MSP program and followed by a COA tag
     * Add functions on the NodeTagInfoForMerge
     * @param pntMsp : the MSP NodeTree
     */
    private void completeFunctionSUPByMspvirtWithCOA (PacbaseNodeTree pntMsp) {
	for (int i = 0; i < pntMsp.getFunctionsSUP().size(); i++) {
	    String nodeSort = pntMsp.getFunctionsSUP().get(i);
	    ArrayList<NodeTag> alnt = pntMsp.getTreeTags().get(nodeSort);
	    if (alnt != null) {
		PacbaseNodeTag pnTag = (PacbaseNodeTag)alnt.get(0);
		if (pnTag.getMSPName().equals("MSPVIRT")) {
		    Node nodeNext = pnTag.getNextSiblingWithoutSNT();
		    if (nodeNext != null && nodeNext instanceof PacbaseNodeTag) {
			PacbaseNodeTag pntNext = (PacbaseNodeTag)nodeNext;
			// Only the first 3 characters of the following tag's name are recorded.
			if (pntNext.getNodeText().getContent().indexOf("COA") != -1) {
			    getManageNtim().functionSUPByMSPVIRTWhisCOA.add(pntNext.getName().substring(0, 3));
			 }
		    }
		}
	    }
	}
    }

    /**
     * Add property attribute On management if national function is consider as a specific function
     * @param pntPgm
     * @param pntMsp
     */
    private void completePropertyForOverrideF25(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
	// The two trees are looked up under different keys: "9250  A" in the MSP and "925099A" in the
	// PGM. The flag is set only when both exist and the MSP tag is MSPVIRT.
	ArrayList<NodeTag> alntMsp = pntMsp.getTreeTags().get("9250  A");
	ArrayList<NodeTag> alntPgm = pntPgm.getTreeTags().get("925099A");
	
	if (alntMsp == null || alntPgm == null)
	    return;
	
	PacbaseNodeTag pnTag = (PacbaseNodeTag)alntMsp.get(0);
	if (pnTag.getMSPName().equals("MSPVIRT")) {
	    Properties properties = pnTag.getProperties();
	    properties.setProperty("functionOverridedBySpecific", "true");
	}
    }

    /**
     * This methods preprocess the merge to maintain information in NodeTagInfoForMerge for Fxx and FxxYY tag
     * @param pntMsp
     */
    private void reviewNodeTagInNtim(PacbaseNodeTree pntMsp) {
	
	// Fxx/FxxYY entries are rebound to the first MSP tag with the same sort. Entries with no MSP
	// match keep their current node.
	Iterator<NodeTagInfoForMerge> it = getManageNtim().getHmNtim().values().iterator();
	while(it.hasNext()) {
	    NodeTagInfoForMerge ntim = it.next();
	    if (ntim.isFxxOrFxxyyTag()) {
		if (ntim.getNode() != null) {
		    String sort = ((PacbaseNodeTag)ntim.getNode()).getSort();
		    if (pntMsp.getTreeTags().get(sort) != null) {
		         ArrayList<NodeTag> al = pntMsp.getTreeTags().get(sort);
		         ntim.setNode(al.get(0));
		    }
		}
	    }
	}
    }

    
    
    /**
     * This methods is used to fill detailPresent in NodeTagInfoFormerge
     */
    private void reviewIsDetailPresent() {
	Iterator<NodeTagInfoForMerge> it = getManageNtim().getHmNtim().values().iterator();
	while(it.hasNext()) {
	    NodeTagInfoForMerge ntim = it.next();
	    if (ntim.isNti()) {
	        // Only entries created artificially from the MSP get detailPresent recomputed.
	        if ((ntim.getProperty("msp") != null) && (ntim.getProperty("msp").equals("artificialCreate"))) {
	            PacbaseNodeTag pnt = (PacbaseNodeTag)ntim.getNode();
	            ntim.setDetailpresent(isDetailPresentInNode(pnt));
	        }
	    }
	}
    }

    
    /**
     * This methods is used to fill detailPresent in NodeTagInfoForMerge
     * @param pnt : the current pnt entry linked in NodeTagInfoForMerge
     * @return true if exist children element if not return false
     */
    private boolean isDetailPresentInNode(PacbaseNodeTag pnt) {
	// The search stops at the first child that has nested tags. That child's result is returned
	// and later siblings are not examined.
	for (int i = 0; i < pnt.getChildren().size(); i++) {
	    Node children = pnt.getChildren().get(i);
	    if (children instanceof PacbaseNodeTag) {
		PacbaseNodeTag pntChildren = (PacbaseNodeTag) children;
		// A child whose msp property is absent or MSPVIRT does not count as detail.
		if (pntChildren.getProperty("msp") != null && !pntChildren.getProperty("msp").equals("MSPVIRT"))
		    return true;
		if (pntChildren.hasChildrenNodeTag())
		    return isDetailPresentInNode(pntChildren);
	    }
	}
	return false;
    }

    
    /**
     * This methods is used to create indexes-auto tag in PntPgm if necessary 
     * @param pntPgm : a PacbaseNodeTree ( in this case the PGM program)
     * @param pntMsp : a PacbaseNodeTree ( in this case the MSP program)
     */
    private void createIndexesAutoTag(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
	Iterator<String> it = pntMsp.getTreeTagsForIndicesIJ().keySet().iterator();
	while(it.hasNext()) {
	    String name = it.next();
	    // Names that also have an I-index entry are skipped. At most one INDEXES-AUTO tag is
	    // created, and only for a sort starting with '4' when the PGM has no "4 a   " sort.
	    if (pntMsp.getTreeTagsForIndicesI().get(name) != null)
		continue;
	    
	    PacbaseNodeTag pnt = pntMsp.getTreeTagsForIndicesIJ().get(name);
	    if ((pnt.getSort().charAt(0) == '4') && (pntPgm.getTreeSorts().get("4 a   ") == null)) {
		NodeTag nTag = pntMsp.instanciateNodeTag();
		nTag.setName("INDEXES-AUTO");
		Properties properties = new Properties();
		properties.setProperty("sort", "4 a   ");
		nTag.setProperties(properties);
		ArrayList<Node> aln = new ArrayList<Node>();
		NodeText nText = new NodeText();
		// The 20-character prefix is followed by the usage clause. Variants with a leading space,
		// e.g. " COMPUTATIONAL-1", give two spaces after INDICES.
		StringBuilder sb = new StringBuilder(38);
		sb.append("       01   INDICES ");
		sb.append(computeContentNodeTextForIndexesAuto(pntPgm));
		nText.setInitContent(sb.toString());
		nText.setParentNode(nTag);
		aln.add(nText);
		nTag.setChildren(aln);
		pntPgm.updateNode(pntPgm.getRootTag(), nTag, false);
		break;
	    }
	}
    }

    /**
     * This methods is used to get content for nodetext for indexes auto tag
     * @param pntPgm : a PacbaseNodeTree ( in this case the PGM program)
     * @return the usage clause of the indexes, depending on the variant of the program
     */
    private String computeContentNodeTextForIndexesAuto(PacbaseNodeTree pntPgm) {
	// An explicit indic value overrides the variant mapping. A variant matching no branch returns
	// "", leaving the line as "       01   INDICES ".
	if (pntPgm.getIndic() != null)
	    return pntPgm.getIndic();
	if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._0_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._1_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._Q_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._Z_LITERAL.toString()) ||
            pntPgm.getVariantLanguage().equals(PacProgramVariantValues._3_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._X_LITERAL.toString()))
	    return "COMPUTATIONAL SYNC";
	
	else {
	if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._I_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._F_LITERAL.toString()))
	    return "COMPUTATIONAL";
	    else {
	        if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._U_LITERAL.toString())) {
	            // The generated language is compared as an Object against the string form of the D
	            // literal.
	            if ((pntPgm.getGeneratedLanguage() != null && ((Object)pntPgm.getGeneratedLanguage()).equals(PacGeneratedLanguageValues._D_LITERAL.toString())))
	    		return "BINARY";
	            else 
	                return "COMPUTATIONAL";
	        }
	        else {
	            if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._8_LITERAL.toString()))
	        	return "BINARY";
	            else {
	            if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._4_LITERAL.toString()))
	        	return " COMPUTATIONAL-1";
	            else 
	                if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._5_LITERAL.toString()) ||
	            	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._K_LITERAL.toString()))
	                    return " COMPUTATIONAL-6";
	                else if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._O_LITERAL.toString()))
	                    return " COMPUTATIONAL-4";
	        }
        }
	}
	}
	return "";
    }

    
    /**
     * This methods is used to create in the PGM the FD tags of the MSP files the PGM lacks
     * @param pntPgm : a PacbaseNodeTree ( in this case the PGM program)
     * @param pntMsp : a PacbaseNodeTree ( in this case the MSP program)
     */
    private void createFDTags(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
	// Only sorts starting with '2' and containing "  0" are handled, and only when the PGM lacks
	// their 3-character prefix. For sort "2AB  0" the tag is named "FD-AB" with sort "2AB".
	Iterator it = pntMsp.getTreeTags().keys.iterator();
	while( it.hasNext() ) {
	    String sort = (String)it.next();
	    if (sort.charAt(0) != '2')
		continue;
	    if ((sort.indexOf("  0") != -1) && (pntPgm.getTreeTags().get(sort.substring(0, 3)) == null)) {
		NodeTag nTag = pntMsp.instanciateNodeTag();
		StringBuilder sbName = new StringBuilder(5);
		sbName.append("FD-");
		sbName.append(sort.substring(1, 3));
		nTag.setName(sbName.toString());
		Properties properties = new Properties();
		StringBuilder sbSort = new StringBuilder(3);
		sbSort.append("2");
		sbSort.append(sort.substring(1, 3));
		properties.setProperty("sort", sbSort.toString());
		nTag.setProperties(properties);
		pntPgm.updateNode(pntMsp.getRootTag(), nTag, false);
	    }
	}
    }

    
    /**
     * This methods is used to suppress the comment lines of the functions with a CHKD reference
     * @param pntMsp
     */
    private void suppressCommentsCHKD(PacbaseNodeTree pntMsp) {
	// addDOT and isCHKD are passed by value. A value set inside a nested call does not reach the
	// siblings handled by the caller's loop.
	String addDOT = null;
	Iterator it = pntMsp.getRootTag().getChildren().iterator();
	ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>(5);
	while(it.hasNext()) {
	    // Every root child is cast to PacbaseNodeTag.
	    PacbaseNodeTag pnt = (PacbaseNodeTag)it.next();
	    if (pnt.isProcedureTag() && (pnt.hasChildrenNodeTag()))
	    	suppressCommentsCHKD( pnt, alToDelete, addDOT, false);
       }
	
	// Deletion waits until the traversal is finished because the traversal iterates over the same
	// child lists.
	for (int i = 0; i < alToDelete.size(); i++){
	    PacbaseNodeTag pnt = alToDelete.get(i);
	    pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
	}  
    }

    private void suppressCommentsCHKD(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alToDelete, String addDOT, boolean isCHKD) {
        Iterator it = pnt.getChildren().iterator();
	while (it.hasNext()) {
	    Node node = (Node)it.next();
	    if (node instanceof PacbaseNodeTag) {
		PacbaseNodeTag childrenPnt = (PacbaseNodeTag)node;
		// Each Fxx/FxxYY tag resets the CHKD state from its own ref, and its descendants inherit
		// that state.
		if (childrenPnt.isFxxOrFxxyyTag()) {
		    String ref = childrenPnt.getRef();
		    if (ref != null && ref.indexOf("CHKD") != -1)
			isCHKD = true;
		        else
			    isCHKD = false;
		}
		String text = childrenPnt.getFirstNodeText().getContent();
		// When a deleted comment carried "DOT", the next tag whose first 6 sort characters match
		// gets "DOT". The trimmed text is padded to 72 characters, so "DOT" lands at columns
		// 73-75; a 40-character line gets 32 spaces.
		if (addDOT != null && childrenPnt.getParentNode() != null) {
		    if (childrenPnt.getSort().substring(0, 6).equals(addDOT) && (text.indexOf("DOT") == -1)) {
		        StringBuilder newText = new StringBuilder().append(text.trim());
		        for (int i = newText.length(); i < 72; i++)
		            newText.append(" ");
		        newText.append("DOT");
		        childrenPnt.getFirstNodeText().setModifyContent(newText.toString());
		    }
		    addDOT = null;
		}
	        // A comment line has '*' in column 7 and anything but '!' in column 8. The text must
	        // be at least 8 characters long.
	        if (childrenPnt.isLineProcedure() && (text.charAt(6) == '*') && (text.charAt(7) != '!'))
	        	if (isCHKD) {
	        	    if (text.indexOf("DOT") != -1)
	        		addDOT = childrenPnt.getSort().substring(0, 6);
	        	    
	        	    if (alToDelete.indexOf(childrenPnt) == -1)
	        		alToDelete.add(childrenPnt);
	        	}
	        if (childrenPnt.hasChildrenNodeTag())
	        	suppressCommentsCHKD(childrenPnt, alToDelete, addDOT, isCHKD);
	   }
       }
    }

    /**
     * This method allows to attach information about the procedures of the MSP program to the PGM program
     * @param pntMsp
     */
    private void alimFunctionsForProcedure(PacbaseNodeTree pntMsp, PacbaseNodeTree pntPgm) {
	StringBuilder sb = new StringBuilder(20);
	NodeRootTag nrt = pntMsp.getRootTag();
	
	for (int i = 0; i < nrt.getChildren().size(); i++) {
	    PacbaseNodeTag nTagChildren = (PacbaseNodeTag)nrt.getChildren().get(i);
	    if (nTagChildren.isProcedureTag())
	        if ((nTagChildren.getAction() != null ) && (nTagChildren.getAction().equals("*C")))
			if (!nTagChildren.getMSPName().equals("MSPVIRT"))  {
			    // A ref whose first 4 characters and trimmed remainder hold no blanks yields an
			    // entry. For a tag with sort "912" and ref "ABCDEF", the entry is "F12=ABCD EF,".
			    String ref = nTagChildren.getRef().trim();
			    if (ref.length() > 3)
			        if ((ref.substring(0, 4).indexOf(" ") == -1) && 
			    	   ((ref.length() == 4) || ((ref.length() > 4) && ref.substring(4).trim().indexOf(" ") == -1))) {
					sb.append("F");
					sb.append(nTagChildren.getSort().substring(1, 3));
					sb.append("=");
					sb.append(ref.substring(0, 4));
					if (ref.length() > 4) {
					    sb.append(" ");
					    sb.append(ref.substring(4).trim());
					 }
					sb.append(",");
			        }
			    // ES/BS/SQ refs add a second entry split after 2 characters. Ref "ES12" yields
			    // both "F12=ES12," and "F12=ES 12,".
			    if (ref.startsWith("ES") || ref.startsWith("BS") || ref.startsWith("SQ")) {
				sb.append("F");
				sb.append(nTagChildren.getSort().substring(1, 3));
				sb.append("=");
				sb.append(ref.substring(0, 2));
				if (ref.length() > 3) {
					sb.append(" ");
					sb.append(ref.substring(2).trim());
				 }
				sb.append(",");
			     }
			}
	}
	
	if (sb.toString().length() > 0) {
	    // The list is stored as the "attach" property on the first PGM tag with sort "9".
	    PacbaseNodeTag pntProcedure = (PacbaseNodeTag)(pntPgm.getTreeTags().get("9")).get(0);
	    Properties properties = pntProcedure.getProperties();
	    properties.put("attach", sb.toString());
	    pntProcedure.setProperties(properties);
	}
    }

    /**
     * Get list for titles with double methods
     * @param titlesForSuppressDouble
     * @return the titles having more than one NodeTag
     */
    private HashMap<String, ArrayList<NodeTag>> reviewDoubleOnTitle (HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble){
	
	HashMap<String, ArrayList<NodeTag>> newTitlesForSuppressDouble = new HashMap<String, ArrayList<NodeTag>>(); 
	Iterator it = titlesForSuppressDouble.keySet().iterator();
	while (it.hasNext()) {
	    String s = (String)it.next();
	    // Only titles held by more than one tag are kept.
	    if (titlesForSuppressDouble.get(s).size() > 1)
		newTitlesForSuppressDouble.put(s, titlesForSuppressDouble.get(s));
	}
	return newTitlesForSuppressDouble;
    }

    /**
     * Suppress obsolete double methods in the PNT
     */
    private void suppressDoubleOnTitle(List<PacbaseNodeTree> pnTrees, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, 
	    			         	String model, ArrayList<String> functionsSUP) {
	Iterator it = titlesForSuppressDouble.keySet().iterator();
	while(it.hasNext()) {
	    ArrayList<NodeTag> al = new ArrayList<NodeTag>();
	    String s = (String)it.next();
	    for (int i = 0; i < titlesForSuppressDouble.get(s).size(); i++) {
		    NodeTag ntFirst = titlesForSuppressDouble.get(s).get(i);
		    // The first tag's key is cut to 3 characters, while the compared tag's key is used in
		    // full.
		    String nlFirst = ntFirst.getProperty("sort").substring(8);
		    if (nlFirst.length() > 3)
		        nlFirst = nlFirst.substring(0, 3);
		for (int j = i+1; j < titlesForSuppressDouble.get(s).size(); j++) {
		    NodeTag ntCurrent = titlesForSuppressDouble.get(s).get(j);
		    String nlCurrent= ntCurrent.getProperty("sort").substring(8);
		    
		    // The EBCDIC-lower key survives each pair and the other tag is queued for removal. On
		    // a tie the earlier tag is queued. Each tag is queued at most once.
		    if ( Ebcdic.stringCompare(nlFirst, nlCurrent) < 0) {
		        if (al.indexOf(ntCurrent) == -1)
			    al.add(ntCurrent);
		    }
		    else
			if (al.indexOf(ntFirst) == -1)
			    al.add(ntFirst);
		    }
	    }
		for (int i = 0; i < al.size(); i++) {
		    NodeTag nt = al.get(i);
		    PacbaseNodeTree pnt = (PacbaseNodeTree)nt.getNodeTree();
		    String sort = nt.getProperty("sort");
		    // The removal is keyed on the first 7 sort characters and the characters from index 8
		    // on. The parent's realLevel, when present, wins over its level.
		    String beginSort = sort.substring(0, 7);
		    String nl = nt.getProperty("sort").substring(8);
		    String level = null;
		    if ( (nt.getParentNode() != null) && (nt.getParentNode() instanceof PacbaseNodeTag)) {
			PacbaseNodeTag parentNt = (PacbaseNodeTag)nt.getParentNode();
			level = parentNt.getLevel();
			if (parentNt.getProperty("realLevel") != null)
			    level = parentNt.getProperty("realLevel");
		    }
		    removeDouble(pnt, beginSort, nl, true, model, level, functionsSUP);
		}
	}
    }

	
	/**
	 * Remove the NodeTags (and their children) registered under the keys built from the given sort and second key
	 *
	 * @param pntMsp
	 * 			the NodeTree of one MSP
	 * @param sort
	 *          the first key
	 * @param nl
	 * 			the second key
	 * @param isSuppressTitle
	 *          specify if the title is kept as a comment
	 * @param model
	 * 			the given model
	 * @param level
	 * 			the level of the function
	 * @param functionsSUP
	 * 			the list of function suppressed
	 */
	private void removeDouble(PacbaseNodeTree pntMsp, String sort, String nl, boolean isSuppressTitle, String model, String level, ArrayList<String> functionsSUP) {
		// Process "$*"
		ArrayList<NodeTag> nodeMspTags = pntMsp.getTreeTags().get(sort + "*" + nl);
		// Collects the text of every "$*" tag under the key and is reused below as the replacement
		// title. It is never reset between tags, so several "$*" tags pile up in one string.
		StringBuilder memoTextComment = new StringBuilder(80);
		if (nodeMspTags != null) {
			//For each NodeTag "$*" in the MSP pgm with the same key
			for (int i = 0; i < nodeMspTags.size(); i++) {
				PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
				// Six spaces put the "*" at index 6, the comment column that isDOT also tests.
				for (int j = 0; j < 6; j++) {
					memoTextComment.append(" ");
				}
				if (nTag.getNodeText().getContent().trim().length() > 22) {
					memoTextComment.append("*");
					if (nTag.getNodeText().getContent().trim().length() > 58) {
						// Keeps at most 35 characters. A trimmed length of 40 gives six spaces,
						// "*", then characters 23 to 39; a length of exactly 23 gives only "*".
						memoTextComment.append( nTag.getNodeText().getContent().trim().substring(23, 58));
					}else if (nTag.getNodeText().getContent().trim().length() > 23) {
						memoTextComment.append( nTag.getNodeText().getContent().trim().substring(23));
					}
				}
				// The tag leaves the edition and every index together, so no index keeps a removed
				// tag. The loop runs on the list it already holds, so removing the key does not
				// end it.
				pntMsp.removeNodeTagAndHisChildrenInEdition(nTag);
				pntMsp.getTreeTags().remove(sort + "*" + nl);
				pntMsp.getNewTreeTags().remove(sort + "*" + nl);
				pntMsp.getTreeTagsForDeclaratives().remove(sort + "*" + nl);
				pntMsp.getTreeTagsWithElse().remove(nTag);
				pntMsp.getTreeTagsWithIf().remove(nTag);
				pntMsp.getTreeTagsWithDo().remove(nTag);
				pntMsp.getTreeTagsWithDw().remove(nTag);
				pntMsp.getTreeTagsWithDu().remove(nTag);
				pntMsp.getUserServices().remove(nTag);
				pntMsp.getTreeNodesWithSUP().remove(nTag);
			}
		}
		// Process NodeTag with tags COA/PERFORM
		nodeMspTags = pntMsp.getTreeTags().get(sort.substring(0, 6) + nl);
		if (nodeMspTags != null) {
			// For each NodeTag with tags COA/PERFORM in the MSP pgm with the same key
			for (int i = 0; i < nodeMspTags.size(); i++) {
				PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
				// Tags whose text holds "!SUP" are left as they are.
				if (nTag.getNodeText() == null || nTag.getNodeText().toString().indexOf("!SUP") == -1) {
					// If we suppress the title
					if (isSuppressTitle) {
						boolean isSUP = false;
						// Check whether the function of the NodeTag is suppressed
						for (int j = 0; j < functionsSUP.size(); j++) {
							String fSUP = functionsSUP.get(j);
							// Only the first six characters of the sorts are compared, so each
							// entry of functionsSUP needs at least 6.
							isSUP = nTag.getSort().substring(0, 6).equals(fSUP.substring(0, 6));
							if (isSUP) {
								break;
							}
						}
						if (!isSUP) {
							// More than six trimmed characters means the title has text to keep.
							if (nTag.getNodeText().getContent().trim().length() > 6) {
								StringBuilder sb = new StringBuilder(nTag.getNodeText().getContent().length());
								// Moves the title text to start at index 13, whatever its
								// indentation was.
								for (int j = 0; j < 13; j++) {
									sb.append(" ");
								}
								if (nTag.getNodeText().getContent().length() > 13) {
									sb.append(nTag.getNodeText().getContent().substring(13).trim());
								}
								// Add DOT at the end of NodeText, except in batch with a level other than 99
								if (model != null && (!model.equals("batch") || (model.equals("batch") && level != null && level.equals("99")))) {
									// Pads to index 72 so "DOT" starts there, where isDOT looks
									// for it. Text already past 72 gets no padding.
									for (int j = sb.length(); j < 72; j++) {
										sb.append(" ");
									}
									sb.append("DOT");
								}
								if (nTag.getSort().length() == 9) {
									// Keep title COA after removing tag COA/PERFORM
									nTag.getNodeText().setModifyContent(sb.toString());
									// The clone that carries the collected comment is added only
									// when this key holds a single tag.
									if (nodeMspTags.size() < 2) {
										PacbaseNodeTag newPnt = (PacbaseNodeTag) nTag.clone();
										newPnt.getNodeText().setModifyContent(memoTextComment.toString());
										StringBuilder sbName = new StringBuilder(11);
										sbName.append(newPnt.getName());
										// The clone's name and sort get the sort's characters from
										// index 6 on; a 9-character sort becomes 12 characters.
										sbName.append(newPnt.getSort().substring(6));
										newPnt.setName(sbName.toString());
										StringBuilder sbSort = new StringBuilder(12);
										sbSort.append(newPnt.getSort());
										sbSort.append(newPnt.getSort().substring(6));
										// Create the properties of the new tag
										Properties properties = newPnt.getProperties();
										properties.setProperty("sort", sbSort.toString());
										pntMsp.updateNode( nTag.getParentNode(), newPnt , false);
									}
								} else {
									// Update title DOT
									nTag.getNodeText().setModifyContent(memoTextComment.toString());
								}
							} else {
								// The title has no text. The kept clone replaces it, and the
								// original is then removed from its parent, not from the indexes.
								if (nodeMspTags.size() < 2) {
									
									// Add DOT at the end of NodeText, except in batch with a level other than 99
									if (model != null && (!model.equals("batch") || (model.equals("batch") && level != null && level.equals("99")))) {
										for (int j = memoTextComment.length(); j < 72; j++) {
											memoTextComment.append(" ");
										}
										memoTextComment.append("DOT");
									}
									// Keep title COA after removing tag COA/PERFORM 
									PacbaseNodeTag newPnt = (PacbaseNodeTag) nTag.clone();
									newPnt.getNodeText().setModifyContent(memoTextComment.toString());
									StringBuilder sbName = new StringBuilder(11);
									sbName.append(newPnt.getName());
									sbName.append(newPnt.getSort().substring(6));
									newPnt.setName(sbName.toString());
									StringBuilder sbSort = new StringBuilder(12);
									sbSort.append(newPnt.getSort());
									sbSort.append(newPnt.getSort().substring(6));
									// Create the properties of the new tag
									Properties properties = newPnt.getProperties();
									properties.setProperty("sort", sbSort.toString());
									pntMsp.updateNode( nTag.getParentNode(), newPnt , false);
								}
								// Remove NodeTag with tags COA/PERFORM
								nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
							}
						}
						// Else suppress the title
					} else {
						// With isSuppressTitle false, the COA/PERFORM tag and its children go,
						// along with every index entry for it.
						pntMsp.removeNodeTagAndHisChildrenInEdition(nTag);
						pntMsp.getTreeTags().remove(sort.substring(0, 6) + nl);
						pntMsp.getNewTreeTags().remove(sort.substring(0, 6) + nl);
						pntMsp.getTreeTagsForDeclaratives().remove(sort.substring(0, 6) + nl);
						pntMsp.getTreeTagsWithElse().remove(nTag);
						pntMsp.getTreeTagsWithIf().remove(nTag);
						pntMsp.getTreeTagsWithDo().remove(nTag);
						pntMsp.getTreeTagsWithDw().remove(nTag);
						pntMsp.getTreeTagsWithDu().remove(nTag);
						pntMsp.getUserServices().remove(nTag);
						pntMsp.getTreeNodesWithSUP().remove(nTag);
					}
				}
			}
		}
		// Process NodeTag
		nodeMspTags = pntMsp.getTreeTags().get(sort);
		if (nodeMspTags != null) {
			// For each NodeTag in the MSP pgm with the same key
			for (int i = 0; i < nodeMspTags.size(); i++) {
				PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
				// Children are collected first and removed afterwards, so the children list is not
				// changed while it is read.
				ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
				// For each children
				for (int j = 0; j < nTag.getChildren().size(); j++) {
					PacbaseNodeTag childrenNt = (PacbaseNodeTag) nTag.getChildren().get(j);
					// A -BODY child is removed alone after its own children are unfixed. A -FN
					// child is removed with its children.
					if (childrenNt.getName().indexOf("-BODY") != -1) {
						for (int k = 0; k < childrenNt.getChildren().size(); k++) {
							((PacbaseNodeTag) childrenNt.getChildren().get(k)).setFixedTag(false);
						}
						alToDelete.add(childrenNt);
					} else if (childrenNt.getName().indexOf("-FN") != -1) {
						alToDelete.add(childrenNt);
					}
				}
				for (int j = 0; j < alToDelete.size(); j++) {
					PacbaseNodeTag pnt = alToDelete.get(j);
					if (pnt.getName().indexOf("-BODY") != -1) {
						pntMsp.removeNodeTagOnlyInEdition(pnt);
					} else {
						pntMsp.removeNodeTagAndHisChildrenInEdition(pnt);
					}
				}
				pntMsp.removeNodeTagOnlyInEdition(nTag);
				pntMsp.getTreeTags().remove(sort);
				pntMsp.getNewTreeTags().remove(sort);
				pntMsp.getTreeTagsForDeclaratives().remove(sort);
				pntMsp.getTreeTagsWithElse().remove(nTag);
				pntMsp.getTreeTagsWithIf().remove(nTag);
				pntMsp.getTreeTagsWithDo().remove(nTag);
				pntMsp.getTreeTagsWithDw().remove(nTag);
				pntMsp.getTreeTagsWithDu().remove(nTag);
				pntMsp.getUserServices().remove(nTag);
				pntMsp.getTreeNodesWithSUP().remove(nTag);
			}
		}
	}

	
	/**
	 * Create new NodeTag "PROCEDURE" with sort "9" under the root of the pacbaseTree
	 * @param pntPgm
	 * 			the pacbaseNodeTree of the pgm
	 */
	private void createProcedureTag(PacbaseNodeTree pntPgm) {
		NodeTag nTag = pntPgm.instanciateNodeTag();
		nTag.setName("PROCEDURE");
		Properties properties = new Properties();
		properties.setProperty("sort", "9");
		nTag.setProperties(properties);
		pntPgm.updateNode(pntPgm.getRootTag(), nTag , false);
	}

	
	
	
	/**
	 * Search the level of the function <br>
	 * 
	 * #- For a title COA, the level depends on the previous sort in the tree
	 * #- Else the level is 99 for a DOT, 09.5, 00 or 10 for a subfunction and 05 for a function
	 * 
	 * @param pntMsp
	 * 			the pacbaseNodeTree
	 * @param sort
	 *          the key of the NodeTag
	 * @param isCOA
	 * 			specify if it is a title COA
	 * @param model
	 * 			the given model
	 * @param isDOT
	 * 			specify if a DOT is on the line
	 * @param isServerLevel00
	 * 			specify if the level is 00 for server
	 * @return the level 
	 */
	private String searchLevel(PacbaseNodeTree pntMsp, String sort, Boolean isCOA, String model, Boolean isDOT, Boolean isServerLevel00) {
		if (isCOA) {
			try {
				// floorEntry takes the greatest key not above sort. Without one, the level comes
				// only from whether characters 4-5 of the sort are blank: "05" for a function,
				// "10" for a subfunction.
				if (pntMsp.getTreeTags().floorEntry(sort) == null) {
					if (sort.substring(4, 6).trim().length()== 0) {
						return "05";
					} else {
						return "10";
					}
				} else {
					String key = pntMsp.getTreeTags().floorEntry(sort).getKey();
					// A previous key in section 9 whose function (first six characters + "000") is
					// suppressed is ignored for the level.
					if (key.charAt(0) == '9' && pntMsp.getFunctionsSUP().contains(key.substring(0, 6) + "000")) {
						if (sort.substring(4, 6).trim().length() == 0) {
							return "05";
						} else {
							return "10";
						}
					} else if (key.charAt(0) == '9' && key.substring(1, 3).equals(sort.substring(1, 3)) && pntMsp.getTreeTags().get(key.substring(0, 6)	+ "A") != null && pntMsp.getFunctionsSUP().indexOf(key) == -1) {
						// The level depends on the level of the previous function
						PacbaseNodeTag pnt = (PacbaseNodeTag) ((ArrayList) pntMsp.getTreeTags().get(key.substring(0, 6) + "A")).get(0);
						String nodeText = pnt.getFirstNodeText().getContent();
						// Same title COA test as in createFunctionsAndSubFunctions.
						boolean ispntCOA = ((nodeText.trim().length() > 6 && nodeText.charAt(6) == ' '
								&& nodeText.charAt(7) != ' ' && nodeText.indexOf("*!SUP") == -1) || nodeText
								.indexOf("*!COA") != -1);
						if (pnt.getProperty("level").equals("09.5")) {
							return "10";
						} else {
							if (model != null && model.equals("batch")) {
								// In batch the level is the previous numeric level plus 5, for
								// example "10" gives "15".
								int i = Integer.parseInt(pnt.getProperty("level"));
								// An artificially created title COA keeps its level
								if (pnt.getMSPName().equals("artificialCreate") && ispntCOA && !pnt.isForFunction()) {
									;
								} else {
									i += 5;
								}
								return String.valueOf(i);
							} else {
								return "00";
							}
						}
					} else {
						if (sort.substring(4, 6).trim().length() > 0) {
							return "10";
						} else {
							return "05";
						}
					}
				}
			} catch (Exception e) {
				// Any failure here, such as a short sort, a missing level or a non-numeric level,
				// gives "10".
				return "10";
			}
		} else {
			// A DOT is on the line => level 99 for the first call of the section
			if (isDOT && sort.substring(4, 6).trim().length() > 0){
				return "99";
			}
			if (sort.substring(4, 6).trim().length() > 0) {
				// Section "80" subfunctions get "09.5" in the dialog, client and monitor models.
				// model must not be null here.
				if (sort.substring(1, 3).equals("80") && (model.equals("dialog") || model.equals("client") || model.equals("client_monit") || model.equals("server_monit") || model.equals("commun_monit"))) {
					return "09.5";
				} else {
					if (model.equals("server") && isServerLevel00)  {
						return "00";
					} else {
						return "10";
					}
				}
			} else {
				return "05";
			}
		}
	}

	/**
	 * For variant = IJ :<br><br>
	 * For each tag with IJR key, remove the PICTURE clause and keep the VALUE clause at its column.<br>
	 *
	 * @param pntMsp
	 * 			the pacbaseNodeTree
	 */
	private void specialIndiceForVariant4(PacbaseNodeTree pntMsp) {
		
		Iterator<String> it = pntMsp.getTreeTagsForIndicesIJ().keySet().iterator();
		
		while (it.hasNext()) {
			String key = it.next();
			PacbaseNodeTag pnt = pntMsp.getTreeTagsForIndicesIJ().get(key);
			String s = pnt.getNodeText().toString();
			// Everything from PICTURE up to VALUE is dropped, and spaces keep VALUE at its old
			// index. With PICTURE at 40 and VALUE at 52, 12 spaces follow index 39. Text without
			// PICTURE is left unchanged.
			int indiceP = s.indexOf("PICTURE");
			int indiceV = s.indexOf("VALUE");
			StringBuilder sb = new StringBuilder(s.length());
			if (indiceP != -1) {
				sb.append(s.substring(0, indiceP));
				if (indiceV != -1) {
					for (int i = sb.toString().length(); i < indiceV; i++) {
						sb.append(" ");
					}
					sb.append(s.substring(indiceV));
				}
				pnt.getNodeText().setModifyContent(sb.toString());
			}
		}
	}

	
	/**
	 * Determinate if the line is DOT for the models other than batch
	 * @param model 
	 * 			the given model
	 * @param pnTag
	 * 			the pactagNode
	 * @param nodeText
	 * 			the nodeText 
	 * @return specify if a DOT is on the line 
	 */
	private boolean isDOT(String model, PacbaseNodeTag pnTag, String nodeText) {
		Boolean isDOT = false;
		// Batch and any other model always give false.
		if (model.equals("dialog") || model.equals("client") || model.equals("server") || model.equals("client_monit") || model.equals("server_monit") || model.equals("commun_monit")) {
			// Index 72 is counted in the trimmed text, so leading spaces shift it.
			if (nodeText.trim().length() > 72 && (nodeText.trim().substring(72).trim().equals("DOT") || nodeText.trim().substring(72).trim().equals("COA"))) {
				return true;
			} else {
				// For a comment line or an empty line, look at the tag itself
				if ((nodeText.charAt(6) == '*' && nodeText.charAt(7) != '!') || (nodeText.substring(6, nodeText.length()).trim().length() == 0) ) {
					isDOT = isDOT(pnTag);
				}	
			}
		}
		return isDOT;
	}

	
	/**
	 * Create the missing functions and subfunctions <br><br>
	 * @param pntMsp
	 * 			The pacbaseNodeTree
	 * @param model
	 * 			the given model
	 */
	private void createFunctionsAndSubFunctions(PacbaseNodeTree pntMsp, String model) {
		Iterator it = pntMsp.getCreationFunctionsAndSubFunction().keySet().iterator();
		String s,sort;
		while (it.hasNext()) {
			s = (String) it.next();
			// The first 7 characters of each key are the sort, the rest is refInPgm.
			sort = s.substring(0, 7);
			boolean isLevel00Present = false;
			for (PacbaseNodeTag pntLevel00 : pntMsp.getNodesLevel00()) {
				if (pntLevel00.getSort().equals(sort)) {
					isLevel00Present = true;
					break;
				}
			}
			// Nothing is created when a level-00 node already has this sort.
			if (!isLevel00Present) {
				String refInPgm = s.substring(7);
				PacbaseNodeTag pnTag = pntMsp.getCreationFunctionsAndSubFunction().get(s);  
				String	nodeText = pnTag.getFirstNodeText().getContent();
				// A title COA has a blank at index 6, a non-blank at index 7 and no "*!SUP", or it
				// is marked "*!COA".
				boolean isCOA = ((nodeText.trim().length() > 6 && nodeText.charAt(6) == ' ' && nodeText.charAt(7) != ' ' && nodeText.indexOf("*!SUP") == -1) || nodeText.indexOf("*!COA") != -1);
				NodeTag nTag = pntMsp.instanciateNodeTag();
				if (sort.substring(4, 6).trim().length() > 0) {
					// For sort "9101020" the name is "F1002". When characters 4-5 are blank it is
					// "F10".
					nTag.setName("F" + sort.substring(1, 3) + sort.substring(4, 6));
				}else {
					nTag.setName("F" + sort.substring(1, 3));
				}
				Properties properties = new Properties();
				properties.setProperty("sort", sort);
				properties.setProperty("msp", "artificialCreate");
				Boolean isServerLevel00 = false; 
				if (model.equals("server")) {
					NodeTag parentNT = pnTag.getParentNode();
					if (parentNT instanceof PacbaseNodeTag) {
						PacbaseNodeTag parentPNT = (PacbaseNodeTag) parentNT; 
						// Level 00 is the first tag in an action *C with a 4 character ref, for server
						if (parentPNT.getAction() != null && parentPNT.getAction().equals("*C") && parentPNT.getRef() != null && parentPNT.getRef().trim().length() == 4 && parentPNT.getRef().trim().indexOf(" ") == -1) {
							for (int i = 0; i < parentPNT.getChildren().size(); i++) {
								Node childrenN = parentPNT.getChildren().get(i);
								if (childrenN instanceof PacbaseNodeTag) {
									PacbaseNodeTag childrenPNT = (PacbaseNodeTag) childrenN;
									if (childrenPNT == pnTag) {
										isServerLevel00 = true;
										break;
									} else if (childrenPNT.getAction() != null) {
										break;
									}
								}
							}
						}
					}
				}
				
				// Text containing "-FN" is never leveled as a title COA.
				if (nodeText.indexOf("-FN") == -1) {
					properties.setProperty("level", searchLevel(pntMsp, sort, isCOA, model, isDOT(model, pnTag, nodeText),isServerLevel00));
				}else {
					properties.setProperty("level", searchLevel(pntMsp, sort, false, model, isDOT(model, pnTag, nodeText),isServerLevel00));
				}
				if (refInPgm != null && refInPgm.length() > 0) {
					properties.setProperty("refInPgm",  refInPgm);
				}
				nTag.setFixedTag(false);
				nTag.setProperties(properties);
				ArrayList<Node> aln = new ArrayList<Node>();
				NodeTag nTagBody = pntMsp.instanciateNodeTag();
				nTagBody.setName(nTag.getName() + "-BODY");
				properties = new Properties();
				// For "9101020" the -BODY sort is "910102A**".
				properties.setProperty("sort", sort.substring(0, 6) + "A" + "**");
				properties.setProperty("msp", "artificialCreate");
				nTagBody.setFixedTag(true);
				nTagBody.setProperties(properties);
				nTagBody.setParentNode(nTag);
				// A title COA gets no paragraph line. Otherwise the name followed by "." starts at
				// index 7.
				if (!isCOA) {
					ArrayList<Node> alnBody = new ArrayList<Node>();
					NodeText nText = new NodeText();
					nText.setInitContent("       " + nTag.getName() + ".");
					nText.setParentNode(nTagBody);
					alnBody.add(nText);
					nTagBody.setChildren(alnBody);
				}
				aln.add(nTagBody);
				NodeTag nTagFn = pntMsp.instanciateNodeTag();
				nTagFn.setName(nTag.getName() + "-FN");
				properties = new Properties();
				// For "9101020" the -FN sort is "910902".
				properties.setProperty("sort", sort.substring(0, 3) + "9" + sort.substring(4, 6));
				properties.setProperty("msp", "artificialCreate");
				nTagFn.setFixedTag(true);
				nTagFn.setProperties(properties);
				nTagFn.setParentNode(nTag);
				// Add the EXIT line to the -FN tag, except for a title COA in the other models
				if ((!isCOA || model.equals("dialog") || model.equals("client") || model.equals("client_monit")
						|| model.equals("server_monit") || model.equals("commun_monit") || model.equals("server") )) {
					ArrayList<Node> alnFn = new ArrayList<Node>();
					NodeText nText = new NodeText();
					nText.setInitContent("       " + nTag.getName() + "-FN. EXIT.");
					nText.setParentNode(nTagFn);
					alnFn.add(nText);
					nTagFn.setChildren(alnFn);
				}
				aln.add(nTagFn);
				nTag.setChildren(aln);
				pntMsp.updateNode(pntMsp.getRootTag(), nTag , false);
				
				// For server and server_monit, the lines must be fixed 
				if (model.equals("server_monit") || model.equals("server") ) {
					
					// Fix the tag when its parent is not in an action *C
					NodeTag parentNt = nTag.getParentNode();
					// Reads the parent after updateNode has placed the tag. Root parents and "*C"
					// parents leave it unfixed.
					if (parentNt != null && !(parentNt instanceof PacbaseNodeRootTag)) {
						String action = parentNt.getProperty("action");
						if (action == null || !action.equals("*C")) {
							nTag.setFixedTag(true);
						}
					}
					
					// Fix the others NodeTag
					for (int j = 0; j < nTag.getChildren().size(); j++) {
						Node n = nTag.getChildren().get(j);
						if (n instanceof NodeTag) {
							PacbaseNodeTag pnt = (PacbaseNodeTag) n;
							if (!pnt.isFixedTag()) {
								// NodeTag without action
								if (pnt.getAction() == null) {
									pnt.setFixedTag(true);
								}
							}
						}
					}
				}
				for (int j = 0; j < nTagBody.getChildren().size(); j++) {
					Node n = nTagBody.getChildren().get(j);
					if (n instanceof NodeTag) {
						PacbaseNodeTag pnt = (PacbaseNodeTag) n;
						if (!pnt.isFixedTag()) {
							pnt.setFixedTag(true);
						}
					}
				}
				// Registering under the sort lets searchLevel's floorEntry see this tag when later
				// keys are processed, so the order of the keys matters.
				ArrayList<NodeTag> nodeTags = pntMsp.getTreeTags().get(sort);
				if (nodeTags != null) {
					nodeTags.add(nTag);
				}else {
					nodeTags = new ArrayList<NodeTag>();
					nodeTags.add(nTag);
					pntMsp.getTreeTags().put(sort,nodeTags);
				}
			}
		}
	}

	// Looks at the following sibling lines (skipping comment and blank lines of the same sort prefix)
	// for a "DOT" or "COA" marker after column 72.
	private boolean isDOT(PacbaseNodeTag pnTag) {
		if (pnTag.getNextSiblingWithoutSNT() != null && pnTag.getNextSiblingWithoutSNT() instanceof PacbaseNodeTag) {
			PacbaseNodeTag pntNext = (PacbaseNodeTag) pnTag.getNextSiblingWithoutSNT();
			String nodeText = pntNext.getFirstNodeText().getContent();
			if (nodeText.trim().length() > 72
					&& (nodeText.trim().substring(72).trim().equals("DOT") || nodeText.trim().substring(72).trim().equals("COA")))
				return true;
			else if (pntNext.isLineProcedure()
					&& pntNext.getSort().substring(0, 6).equals(pnTag.getSort().substring(0, 6)) && ((nodeText.charAt(6) == '*' && nodeText.charAt(7) != '!') || nodeText.substring(6, nodeText.length()).trim().length() == 0)) {
				// Recursion ends at the first sibling that is neither a marker, a comment nor
				// blank.
				return isDOT(pntNext);
			}
		}
		return false;
	}

	private void newSortFor9V(PacbaseNodeTree pntPgm, NodeTag nTag) {
		if (nTag.hasChildrenNodeTag()) {
			for (int i = 0; i < nTag.getChildren().size(); i++) {
				if (nTag.getChildren().get(i) instanceof PacbaseNodeTag) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) nTag.getChildren().get(i);
					String childrenLevel = pnt.getProperty("level"); 
					String sort = pnt.getProperty("sort");
					if (sort.startsWith("9")) {
						if (pnt.getProperty("ref") == null && pnt.getReference(pnt).trim().length() <= 0 && !sort.startsWith("980") && !sort.startsWith("981")) {
							Properties properties = pnt.getProperties();
							// Inserts "V" after the leading 9, e.g. sort "910" becomes "9V10";
							// only for tags with no "ref" and a blank reference, never for 980 or
							// 981.
							properties.setProperty("sort", new StringBuilder(String.valueOf(sort.substring(0, 1))).append("V").append(sort.substring(1)).toString());
							pnt.setProperties(properties);
							String parentLevel = pnt.getParentNode().getProperty("level"); 
							// Fixed when the child's numeric level is deeper than its parent's,
							// e.g. parent "1", child "2".
							if (childrenLevel != null && parentLevel != null && Float.valueOf(parentLevel) < Float.valueOf(childrenLevel))
								pnt.setFixedTag(true);
						}
						// Each "*C" ref is added to the server logical view only once.
						if (pnt.getProperty("action") != null && pnt.getProperty("action").equals("*C") && !pntPgm.getLogicalViewForServer().contains(pnt.getProperty("ref").trim()))
							pntPgm.getLogicalViewForServer().add(pnt.getProperty("ref").trim());
					}
					newSortFor9V(pntPgm, pnt);
				}
			}
		}
	}

	private void removeWithAllUpdateInTree(NodeTag nt) {
		NodeTag last = null;
		if (nt.getParentNode() != null) {
			if (nt.hasChildrenNodeTag()) {
				for (int i = 0; i < nt.getChildren().size(); i++) {
					Node node = nt.getChildren().get(i);
					if (node.isNodeTag()) {
						NodeTag nodeTag = (NodeTag) node;
						// Reduces to "sort starts with 9 and the tag is fixed": such a child is
						// dissolved, and only its own child tags move up.
						if ((!nodeTag.getProperty("sort").startsWith("9") || nodeTag.isFixedTag())
								&& nodeTag.getProperty("sort").startsWith("9")) {
							for (int j = 0; j < nodeTag.getChildren().size(); j++) {
								Node n = nodeTag.getChildren().get(j);
								if (n.isNodeTag()) {
									((NodeTag) n).setParentNode(nt.getParentNode());
									// Each moved tag goes after the previous one, so the children
									// keep their order where nt stood.
									if (last == null)
										nt.getParentNode().addSonAfter(((NodeTag) n), nt);
									else
										nt.getParentNode().addSonAfter(((NodeTag) n), last);
									last = (NodeTag) n;
									((NodeTag) n).setFixedTag(false);
								}
							}
							continue;
						}
						nodeTag.setParentNode(nt.getParentNode());
						if (last == null)
							nt.getParentNode().addSonAfter(nodeTag, nt);
						else
							nt.getParentNode().addSonAfter(nodeTag, last);
						last = nodeTag;
					}
				}
			}
			// nt is removed only after its children are relinked to its parent.
			nt.getParentNode().getChildren().remove(nt);
		}
	}

	private void createInsertTree(NodeTag nodeTag) {
		for (int i = 0; i < nodeTag.getChildren().size(); i++) {
			Node node = nodeTag.getChildren().get(i);
			if (node.isNodeTag()) {
				NodeTag nt = (NodeTag) node;
				if (!nt.isFixedTag()) {
					if (nt.getName().endsWith("-BODY")) {
						nt.setFixedTag(true);
						if(nt.getParentNode() instanceof PacbaseNodeRootTag){
							for(int j = 0; j < nt.getChildren().size();j++){
								Node children = nt.getChildren().get(j);
								if(children instanceof PacbaseNodeTag)
									((PacbaseNodeTag)children).setFixedTag(false);
							}
						}
					} else {
						nodeTags.add(nt);
						nodeTag.getChildren().remove(node);
						// Steps back because the removal shifted the next child into slot i.
						i--;
						node.setParentNode(null);
					}
				}
				// Still recurses into a detached tag, so its subtree is walked while it sits in
				// nodeTags.
				createInsertTree(nt);
			}
		}
	}
}
