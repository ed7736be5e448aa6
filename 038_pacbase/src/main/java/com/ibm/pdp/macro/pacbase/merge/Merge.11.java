package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Prepares the Pacbase node trees for merging. It deletes listed F80 references and fills ref,
 * action, categ, LogicalView and refInPgm according to whether the comparator is for CS server or
 * for dialog.
 */
public class Merge implements IMerge {

	/**
	 * Its iteration order gives the 1-based rank written into the F80 refInPgm.
	 */
	protected TreeSet<PacScreenCsLineRankOrder.CSLineF80Order> allCSLinesF80 = null;
	HashMap<String,Util.DetailForCEline> listCELines = null;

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

				ArrayList<String> al = (ArrayList<String>) mspPnt.getHashmapForStarR().get("80");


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
					(ArrayList<NodeTag>) mspPnt.getTreeTags().get(mspSort);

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
							(ArrayList<NodeTag>) mspPnt.getTreeTags().get(mspSort);

					for (int i=0; i<nodeMspTags.size(); i++) {

						PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);

						// F80 tag without reference: take reference and action
						// from the previous F80 sibling
						if (nTag.isFxxOrFxxyyTag()	&& nTag.getRef() == null &&
								mspPnt.getFunctions££80EX().indexOf(nTag.getSort().substring(0,6)) == -1)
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
							(ArrayList<NodeTag>) mspPnt.getTreeTags().get(mspSort);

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
							parentAction = (String) parentNode.getProperty("action");
						}

						Properties properties = nTag.getProperties();

						// functions for server()
						if (parentAction != null && parentAction.equals("*C")) {

							String ref = nTag.getProperty("ref");

							if (ref == null && nTag.getProperty("level") != null) {
								String parentRef = (String) parentNode.getProperty("ref");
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
							(ArrayList<NodeTag>) pnt.getTreeTags().get(sort);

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
							(ArrayList<NodeTag>) mspPnt.getTreeTags().get(mspSort);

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
							(ArrayList<NodeTag>) mspPnt.getTreeTags().get(mspSort);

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
							(ArrayList<NodeTag>) mspPnt.getTreeTags().get(mspSort);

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
							String refInPgm = (String) pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) +
									reference);

							// not found: try the reference with the categories A, R then Z
							if ((refInPgm == null)
									&& (mspSort.substring(1, 3).equals("25") || mspSort.substring(1, 3).equals("35")
									|| mspSort.substring(1, 3).equals("60"))) {
								String initialReference = reference;
								String initialCateg = null;

								if (reference.trim().indexOf(" ") != -1) {

									initialCateg = (String) reference.substring(reference.trim().indexOf(" ")).trim();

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
										(String) pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) + reference.trim());
								}

								if (refInPgm == null) {

									if (reference.trim().length() > 3 &&
											(initialCateg == null || !(initialCateg.equals("Z")))) {
										reference = reference.substring(0, 4)+" R";
									}

									refInPgm =
										(String) pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) + reference.trim());
								}

								if (refInPgm == null) {

									if (reference.trim().length() > 3 &&
											(initialCateg == null || initialCateg.equals("A") || initialCateg.equals("Z"))) {
										reference = reference.substring(0, 4)+" Z";
									}

									refInPgm =
										(String) pgmPnt.getTreeNodesForStar().get(mspSort.substring(1, 3) + reference.trim());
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
							(ArrayList<NodeTag>) mspPnt.getTreeTags().get(mspSort);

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

}
