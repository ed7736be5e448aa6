package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.eclipse.ui.PlatformUI;

/**
 * Merges a program tree with its MSP trees. It keeps state in fields between calls, so one
 * instance should not run two merges at once.
 */
public class Merge implements IMerge {
	int nbTag                     = 0;
	private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>();
	private PacbaseNodeTree nodeTreeM;
	//List of CE Lines
	HashMap<String, Util.DetailForCEline> listCELines = null;
	/**
	 * Every MSPVIRT-specific step in the merge is taken only when this is true.
	 */
	boolean isMspvirtPresent = false;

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
}
