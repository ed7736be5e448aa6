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

@SuppressWarnings({ "unchecked", "restriction" })
public class Merge implements IMerge {
	private static final String MACRO_MERGE_TOTAL_TIME = "MACRO_MERGE_TOTAL_TIME";

	public boolean isFusion; // Fusion ou Merge

	int nbTag = 0; // Compteur de tag pour récupérer depuis le texte le nbième tag. Nécessaire pour les doublons

	// Declaration des lignes C de la MSP
	// La premi?re cl? est L + code langage + M + num ligne + b + manuel ou num ligne origine
	protected TreeSet<PacScreenCsLineRankOrder.CSLineF80Order> allCSLinesF80 = null;

	private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>(); // Contient tous les tags de la MSPCustomisation
																	// Celui de la MSP séléctionnée y est car avec la
																	// version 2 les tags du header sont remis a jour
																	// et donc les tags du header sont remplacés par
																	// ceux de customisation.
																	// De plus, les tags générés par le code sur l'IG
																	// fusion sont ajoutés entièrement par rapport à
																	// cette MSPCustomisation.
	private ArrayList<String> macroNames = new ArrayList<String>();// Les doublons representent la hiérarchie
	private TreeMap<String, List<String>> mspParamAL = new TreeMap<String, List<String>>();

	private PacbaseNodeTree nodeTreeM;

	private PacbaseNodeTag ntRef = null;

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

	private ArrayList<PacbaseNodeTag> alIfSpace = new ArrayList<PacbaseNodeTag>(); // lignes de ajouter un espace si la
																					// précedente contient un if

	private ArrayList<GenerationProblem> alMergeProblems = new ArrayList<GenerationProblem>();

	private String memoLabelF50SupInDialog = null; // Pour ne pas conserver la meme ligne dans le dialog Label et le
													// suppression

	boolean isMspvirtPresent = false; // true si MSPVIRT présent

	private ManageNodeTagInfoForMerge manageNtim = null;

	private PacScreenCsLineRankOrder csLineRO = null;

	private ArrayList<String> alFunctionsStarC = new ArrayList<String>();

	// specials and replacements are parallel: the character at index i maps to the string at index
	// i.
	private char[] specials = { '<', '>', '&', '"' };
	private String[] replacements = { "&lt;", "&gt;", "&amp;", "&quot;" };

	// 20 parameter names in order $1 to $9, then $0, then $A to $J.
	private String[] paramTable = new String[] { "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", "$A",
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
			String keyStr = (String) iter.next();
			// The key is matched on the text after its last "/" minus its final two characters,
			// upper-cased on both sides; for example "lib/XYZ01" is compared as "XYZ".
			String keyStrLowerCase = keyStr.substring(keyStr.lastIndexOf("/") + 1, keyStr.length() - 2).toUpperCase();
			if (nTag.getProperty("msp").toUpperCase().equals(keyStrLowerCase)) {
				// The list is the one held in mspParamAL, so the edits below change it in place;
				// with no matching key an empty list is returned.
				list = mspParamAL.get(keyStr);
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						String s = (String) list.get(i);
						if (s.trim().length() >= 2) {
							String s2 = s.trim().substring(0, 2);
							// A leading two-character code "E=", "D=" or "S=" is stripped so only
							// the parameter value remains.
							if (s2.equals("E=") || s2.equals("D=") || s2.equals("S=")) {
								list.set(i, s.substring(2));
							}
						}
					}
					// A list of at most 10 values gets the parameter names for indexes 10 to 19
					// inserted.
					if (list.size() < 11) {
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
			String s = (String) alphaLinesForRename.get(oldPnt);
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
					NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getManageNtim().getHmNtim()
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
			String s = (String) orphanLineForRename.get(oldPnt);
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
			String s = (String) orphanLineForRename.get(oldPnt);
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
			String s = (String) orphanLineForRename.get(oldPnt);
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
					Node node = (Node) parentNt.getChildren().get(i);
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

}
