/*
 * Generates the COBOL data description text of the WF micro pattern. The selection parameters are
 * parsed into a map from source data aggregate codes to in-program segment codes, and each
 * aggregate found gets a SegmentGenerator. The generators run in EBCDIC order of their keys, so
 * all entries of one segment stay together. Each SegmentGenerator measures its aggregate with a
 * LengthAndPositionVisitor, then walks the resulting tree depth first, writing level lines with
 * PICTURE, OCCURS, REDEFINES and VALUE clauses plus SQL or DLI entries chosen by the ORG
 * parameter. Per micro pattern state lives in a WFGenerationContext and per ORG state in a
 * WFGenerationForOrganization, both cached in the processing context, while dataAggregateMap is
 * rebuilt on every generateLocalMP call; many protected methods return empty text, null or a fixed
 * flag so a subclass can supply organization specific parts.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateImpl;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.DataUnionDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.FillerImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacFillerImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SegmentDatasForWF;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SortedWFMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.internal.WorkingData;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.GenerationContext;
import com.ibm.pdp.pacbase.util.LengthAndPositionVisitor;
import com.ibm.pdp.pacbase.util.PacbaseLalDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Defines common behavior for Sequential Files Micro Pattern .<br>
 * 
 */
public abstract class WFMicroPatternHandler extends AbstractCommonMicroPatternHandler implements
		MicroPatternConstants, WFMicroPatternConstants {

	/**
	 * Maps each source data aggregate code (source prefix plus two characters) to its in-program
	 * code, with several targets joined by "/" when one source is selected more than once. For
	 * example, source prefix AB, destination prefix CD and selection "02=03" give AB02 -> CD03,
	 * while "0202=05" gives AB02 -> CD02/CD05. Rebuilt from scratch by analyzeSelection at the
	 * start of each generateLocalMP call, so it only holds the current micro pattern's selection.
	 */
	private Map<String, String> dataAggregateMap;

	/**
	 * Suffix of a processing context attribute key; beforeProcess prefixes it with the namespace
	 * and a dot, and sets it to "true" when it is not yet present in that processing context.
	 */
	public static final String CTX_ATTRIBUTE_VAR_GENERATED = "WF_VariableGenerated"; //$NON-NLS-1$

	/**
	 * Text searched for in each G line description by searchBaseOptions; once one description
	 * contains it, the DESCR=ALL flag stays set for the rest of that scan.
	 */
	public static final String DESCR_OPTION = "DESCR=ALL"; //$NON-NLS-1$

	/**
	 * Builds the text for one data aggregate placed in one segment. The constructor measures the
	 * aggregate and indexes its data calls by name; generate(PacbaseLalDescription) then walks the
	 * length-and-position tree, treating the first node it receives as the segment header and
	 * every later node as data under it. The instance is stateful (firstTime, lastPLDused,
	 * pldUsedBefore, pldSsc, resultDLI change during a walk), so it serves one walk at a time.
	 */
	protected class SegmentGenerator {

		/**
		 * True until the first node of a walk has been handled; generate and generateSpecificDesc
		 * clear it after that node whether or not the node was written, so only the first node is
		 * ever treated as the header. generateLocalMP sets it per generator through
		 * setIsFirstTimeInSegment.
		 */
		protected boolean firstTime = true;
		protected boolean firstTimeInSegment = true;
		/**
		 * Four character in-program segment code, taken from the first four characters of the
		 * generator's key in generateLocalMP. Tests use its last two characters ("00" marks the
		 * common part) and its first two, which are reused in REDEFINES and DEPENDING ON names.
		 * Empty until setSegmentCode is called.
		 */
		protected String segmentCode = "";

		/**
		 * Name written after REDEFINES for a redefining node. A written non-redefining node sets
		 * it to its full label, e.g. segment AB01 and node FIELD give AB01-FIELD. While a node's
		 * children are generated it holds the node's bare name; afterwards it is set back to the
		 * value captured once the node's own text was built, which is empty text when the node was
		 * skipped.
		 */
		private String lastPLDused = "";
		/**
		 * Aggregate being generated; its name, extensions and description feed the segment name,
		 * the ORG G table code and the data call index.
		 */
		protected DataAggregate dataAggregate = null;

		/**
		 * Filled by the constructor's walk of dataAggregate; getTopParentLal() is the root that
		 * generate and generateSpecificDesc descend from, and the source of the totals used by
		 * getLength.
		 */
		protected LengthAndPositionVisitor lpv;
		protected GenerationContext generationContext;

		protected boolean valueIsFirst = true;
		protected boolean occursContinuation = true;

		/**
		 * Parentless nodes that passed the sub-schema filter during generate. When a sub-schema is
		 * set and this list is not empty, getLength totals only these nodes instead of the whole
		 * aggregate, so its result depends on whether generate has already run.
		 */
		protected ArrayList<PacbaseLalDescription> pldSsc;
		/**
		 * Data calls of the aggregate keyed by name, including those reached through nested
		 * aggregate descriptions and data unions. Every filler shares the key "FILLER", so only
		 * the last one seen is kept. Read by getSortKey, getFldName, isDataInSubSchema,
		 * searchKeyChild and the DEPENDING ON lookup.
		 */
		private Map<String, DataComponent> dataCalls;
		private IGenInfoBuilder generatedInfoBuilder;

		/**
		 * Cached segment length. Zero means not yet known, so getNewLength computes it on demand;
		 * generateLocalMP overwrites it with the length summed over all aggregates of the same
		 * segment.
		 */
		private int newLength = 0;

		/**
		 * Last node accepted by isDataToGenerate. A later non-root node with the same name is
		 * rejected when this one had a parent, unless the name is FILLER.
		 */
		protected PacbaseLalDescription pldUsedBefore;

		/**
		 * Counts the elementary length variables written by generateSpecificDesc; it is only
		 * incremented in this class.
		 */
		protected int nbDatas = 0;

		/**
		 * Text put between an SQL variable name and its usage. The constructor replaces it with a
		 * single space for generation variant '4', so those variables get no PICTURE clause.
		 */
		protected String pictureS94 = " PICTURE S9(4) ";
		/**
		 * Usage returned by getSQLComplement; it becomes COMP-1 for variant '4'.
		 */
		protected String comp = "COMP";
		/**
		 * Long form of the usage; it is switched to COMPUTATIONAL-1 for variant '4' together with
		 * comp.
		 */
		protected String computational = "COMPUTATIONAL";

		/**
		 * Buffer of DLI key SSA texts filled through generateDLIKeysSSA during an ORG D walk. When
		 * the root call finishes its children, it hands each non-blank entry to
		 * locateDLIContributions and then starts a new list.
		 */
		protected ArrayList<StringBuilder> resultDLI;

		// Option segments global
		protected WFGenerationContext wfCtx;
		/**
		 * Helper shared by every generator with the same ORG value, fetched from the processing
		 * context. It is null when ORG is blank, so each use checks for null.
		 */
		WFGenerationForOrganization wfGenOrg;

		/**
		 * Delimiter and delimiter flag are read from the shared GenerationContext right after this
		 * generator's visitor ran. generate puts them back on its first node, because the
		 * constructors of later generators reset the same context.
		 */
		private String alphanumericDelimiter = "'";
		private Boolean isDelimiterProcess = null;

		/**
		 * The order of steps matters. First, the org helper is told about the aggregate. Next, the
		 * delimiter flag on the shared context is cleared before the visitor walks the aggregate.
		 * The delimiter values are read only after that walk. generateLocalMP builds all
		 * generators before generating any, which is why these values are kept per instance.
		 */
		protected SegmentGenerator(DataAggregate aDataAggregate, GenerationContext ctx,
				WFGenerationContext WFctx) {
			generationContext = ctx;
			wfCtx = WFctx;
			dataAggregate = aDataAggregate;
			wfGenOrg = getWFGenerationForOrganization(wfCtx);
			if (wfGenOrg != null) {
				wfGenOrg.initDataAgregate(aDataAggregate);
			}

			pldSsc = new ArrayList<PacbaseLalDescription>();
			// Cleared on the context shared with the other generators, so the value read back
			// after the visitor's walk belongs to this aggregate and not to one handled earlier.
			ctx.setDelimiterProcess(null);
			lpv = new LengthAndPositionVisitor(null, ctx);
			lpv.doSwitch(dataAggregate);
			registerReference(dataAggregate);

			alphanumericDelimiter = ctx.getAlphanumericDelimiter();
			isDelimiterProcess = ctx.isDelimiterProcess();

			// keeps for each DA all data calls (even in a data union)
			dataCalls = new HashMap<String, DataComponent>();
			// Assumes the aggregate's description is a DataAggregateDescriptionImpl; any other
			// kind throws ClassCastException here.
			updateDataCallsMap((DataAggregateDescriptionImpl) dataAggregate.getDataDescription());

			// Only variant '4' changes the PICTURE text and usage defaults set on the fields
			// above.
			if (generationContext.getPatternVariant() == '4') {
				pictureS94 = " ";
				comp = "COMP-1";
				computational = "COMPUTATIONAL-1";
			}
			// DLI
			resultDLI = new ArrayList<StringBuilder>();
		}

		/**
		 * Search all data call on the DA to keep it in ds
		 * 
		 * @param dadi
		 */
		private void updateDataCallsMap(DataAggregateDescriptionImpl dadi) {
			// Looks only at direct components. Data calls go to searchAllDataCalls, which recurses
			// into nested descriptions; fillers are stored under the fixed key FILLER, each
			// replacing the previous one; other component kinds are ignored.
			List<?> datas = dadi.getComponents();
			for (Object obj : datas) {
				if (obj instanceof DataCallImpl) {
					// means that data call has a description referenced
					searchAllDataCalls(dadi, (DataCallImpl) obj);
				} else if (obj instanceof FillerImpl) {
					dataCalls.put("FILLER", (FillerImpl) obj);
				}
			}
		}

		/**
		 * @param dadi
		 * @param obj
		 */
		private void searchAllDataCalls(DataAggregateDescriptionImpl dadi, DataCallImpl obj) {
			// Three cases decide the key. A call with a definition is keyed by the definition
			// name: if that definition has a description, the first call seen for the name wins
			// and a nested aggregate description is walked once, while a definition without a
			// description is stored again on every call. A call without a definition is keyed by
			// its own description's name and walks nested aggregates; for a union, each redefining
			// data call is visited and the union itself gets no entry.
			DataDefinition dd = obj.getDataDefinition();
			if (dd != null) {
				if (dd.getDataDescription() != null) {
					if (dataCalls.get(dd.getName()) == null) {
						dataCalls.put(dd.getName(), obj);
						if (dd.getDataDescription() instanceof DataAggregateDescriptionImpl) {
							updateDataCallsMap((DataAggregateDescriptionImpl) dd
									.getDataDescription());
						}
					}
				} else {
					dataCalls.put(dd.getName(), obj);
				}
			} else {
				if (obj.getDataDescription() instanceof DataAggregateDescriptionImpl) {
					dadi = (DataAggregateDescriptionImpl) obj.getDataDescription();
					dataCalls.put(dadi.getName(), obj);
					updateDataCallsMap(dadi);
				} else if (obj.getDataDescription() instanceof DataElementDescriptionImpl) {
					dataCalls.put(obj.getDataDescription().getName(), obj);
				} else if (obj.getDataDescription() instanceof DataUnionDescriptionImpl) {
					DataUnionDescriptionImpl du = (DataUnionDescriptionImpl) obj
							.getDataDescription();
					List<DataComponent> list = du.getRedefines();
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i) instanceof DataCallImpl) {
							searchAllDataCalls(dadi, (DataCallImpl) list.get(i));
						}
					}
				}
			}
		}

		private int getDataLength(PacbaseLalDescription pld) {
			if ("E".equals(wfCtx.getParam_FOR())) {
				return pld.getInputLength();
			} else if ("I".equals(wfCtx.getParam_FOR())) {
				return pld.getInternalLength();
			} else if ("S".equals(wfCtx.getParam_FOR())) {
				return pld.getOutputLength();
			}
			return 0;
		}

		/**
		 * Method to get length for a segment or the number of positions for keeping space for Oo
		 * parameter
		 * 
		 * @return
		 */
		public int getLength() {
			// Option ORG E,I,S depending on usage
			if (wfCtx.getParam_SSC().trim().length() > 0 && pldSsc.size() > 0) {
				// With a sub-schema and at least one recorded root, the length is the root's
				// calculated total over pldSsc only, chosen by FOR.
				if ("E".equals(wfCtx.getParam_FOR())) {
					return lpv.getTopParentLal().calculateTotalInputLength(pldSsc, 0, 1);
				} else if ("I".equals(wfCtx.getParam_FOR())) {
					return lpv.getTopParentLal().calculateTotalInternalLength(pldSsc, 0, 1);
				} else if ("S".equals(wfCtx.getParam_FOR())) {
					return lpv.getTopParentLal().calculateTotalOutputLength(pldSsc, 0, 1);
				}
			} else {
				if ("E".equals(wfCtx.getParam_FOR())) {
					return Integer.parseInt(lpv.getTopParentLal().getTotalInputLength());
				} else if ("I".equals(wfCtx.getParam_FOR())) {
					return Integer.parseInt(lpv.getTopParentLal().getTotalInternalLength());
				} else if ("S".equals(wfCtx.getParam_FOR())) {
					return Integer.parseInt(lpv.getTopParentLal().getTotalOutputLength());
				}
			}
			return 0;
		}

		/**
		 * Method to get length for a segment or the number of positions for keeping space for Oo
		 * parameter
		 * 
		 * @return
		 */
		public int getNewLength() {
			// Computed lazily from getLength while still zero. A length set by setNewLength is
			// returned as is, and a stored 0 makes the next call recompute.
			if (newLength == 0) {
				newLength = getLength();
			}
			return newLength;
		}

		/**
		 * Method which generate the contribution corresponding to the segment besides the data
		 * 
		 */
		protected StringBuilder generate(boolean first) {
			// Returns empty text here. generateLocalMP passes true when this generator is the last
			// of its segment group in key order; a subclass can override this method to produce
			// the segment text.
			StringBuilder result = new StringBuilder();
			return result;
		}

		/**
		 * Method which generate each tree structure PLD to have the others fields (called by
		 * generate method)
		 * 
		 * @param pld
		 * @return
		 */
		protected StringBuilder generate(PacbaseLalDescription pld) {
			// Returns the text for pld followed, recursively, by its children in order. The
			// WorkingData record is stored only when a data label is built further down.
			// Non-element owners are registered as references here; element owners are registered
			// only on the non-redefining data path.
			WorkingData currentWD = new WorkingData();
			currentWD.setFormat(wfCtx.getParam_FOR());
			currentWD.setEntityName(pld.getName());
			currentWD.setEntity(pld.getEntity().getOwner());
			if (!(pld.getEntity().getOwner() instanceof DataElement)) {
				registerReference(pld.getEntity().getOwner());
			}

			StringBuilder result = new StringBuilder();
			// The header node marks the segment empty. Only a later node that gets past the
			// sub-schema test clears that mark, so a segment whose data is all filtered out stays
			// empty, and generateLocalMP then holds or drops its text.
			if (firstTime) {
				// empty segment in Screen Batch organization done
				wfCtx.setSegmentEmpty(true);
				// Restores this generator's delimiter settings on the context shared with the
				// other generators.
				generationContext.setAlphanumericDelimiter(alphanumericDelimiter);
				generationContext.setDelimiterProcess(isDelimiterProcess);
			} else {
				if (wfCtx.getParam_SSC().trim().length() > 0) {
					// With a sub-schema, a node is kept when it or one of its direct children is
					// in it, or when its sort key is U. Otherwise empty text is returned at once,
					// so the whole subtree is skipped and lastPLDused is left unchanged.
					boolean groupInSsc = true;
					if (!isDataInSubSchema(pld.getName())) {
						groupInSsc = false;
						for (Iterator<PacbaseLalDescription> it = pld.getChildren().iterator(); it
								.hasNext();) {
							PacbaseLalDescription elt = it.next();
							if (isDataInSubSchema(elt.getName())) {
								groupInSsc = true;
								break;
							}
						}
					}
					if (!getSortKey(pld.getName()).equals("U") && !groupInSsc) { //$NON-NLS-1$
						return result;
					}
					// Only parentless nodes are recorded, and getLength then totals them.
					if (pld.getParent() == null) {
						pldSsc.add(pld);
					}
				}
				wfCtx.setSegmentEmpty(false);
			}
			String pldAtBeginning = ""; //$NON-NLS-1$
			// isDataToGenerate also records pld as pldUsedBefore when it returns true, so it must
			// run once per node and in walk order.
			if (isDataToGenerate(pld)) {
				if (wfGenOrg != null) {
					wfGenOrg.initPld(pld, firstTime, segmentCode);
				}

				// DESCR=ALL option case and first time in segment case
				if (wfCtx.getParam_DES() != 0 && firstTime) {
					if (wfCtx.getParam_DES() >= 1 && firstTime
							&& !wfCtx.getParam_ORG().equals("O") && !wfCtx.getParam_ORG().equals("Q") && !wfCtx.getParam_ORG().equals("N")) {//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						// ORG G header. With DES 2, a template from
						// getCommonDataForOrganizationGWithValues is filled with the record
						// length, key address, key length and table code; other DES values use
						// getCommonDataForOrganizationG. Both templates are empty in this class.
						if (wfCtx.getParam_ORG().equals("G")) { //$NON-NLS-1$
							if (wfCtx.getParam_DES() == 2) {
								// Record length becomes a signed three digit value left-padded to
								// the width of getBlankBeforeValueForG. For example, 45 gives
								// 0045, which is cut after its first character to 045, becomes
								// +045, and with nine blanks available ends up as five blanks
								// followed by +045.
								String lgth = Integer.toString(getLength());
								String loztr = new StringBuilder("00").append(lgth).toString(); //$NON-NLS-1$
								loztr = new StringBuilder("+").append( //$NON-NLS-1$
										loztr.substring(String.valueOf(lgth).length() - 1))
										.toString();
								loztr = new StringBuilder(getBlankBeforeValueForG().substring(
										loztr.length())).append(loztr).toString();
								ArrayList<PacbaseLalDescription> datas = pld.getChildren(true);
								String adrcle = "";
								String locle = ""; //$NON-NLS-1$
								// First descendant, depth first, whose data call carries sort key
								// U. When none exists, the address and length placeholders are
								// replaced by empty text and keFound is false.
								PacbaseLalDescription pldChild = searchKeyChild(datas);
								if (pldChild != null) {
									// The key address always uses the internal address, while the
									// key length below follows FOR in the same way as
									// getDataLength.
									int adress = pldChild.getInternalAddress();
									adrcle = new StringBuilder("00").append(adress).toString(); //$NON-NLS-1$
									adrcle = new StringBuilder("+").append( //$NON-NLS-1$
											adrcle.substring(String.valueOf(adress).length() - 1))
											.toString();
									adrcle = new StringBuilder(getBlankBeforeValueForG()
											.substring(adrcle.length())).append(adrcle).toString();

									int lgthKey = 0;
									if ("E".equals(wfCtx.getParam_FOR())) {
										lgthKey = pldChild.getInputLength();
									} else if ("I".equals(wfCtx.getParam_FOR())) {
										lgthKey = pldChild.getInternalLength();
									} else if ("S".equals(wfCtx.getParam_FOR())) {
										lgthKey = pldChild.getOutputLength();
									}
									locle = new StringBuilder("00").append(lgthKey).toString(); //$NON-NLS-1$
									locle = new StringBuilder("+").append( //$NON-NLS-1$
											locle.substring(String.valueOf(lgthKey).length() - 1))
											.toString();
									locle = new StringBuilder(getBlankBeforeValueForG()
											.substring(locle.length())).append(locle).toString();
								}
								String nutab = ""; //$NON-NLS-1$

								// Table code: the structure code of the first PacDataAggregateImpl
								// extension, cut to six characters, padded with blanks to six and
								// wrapped in the alphanumeric delimiter. For example, AB with a
								// quote delimiter gives 'AB    '.
								List extensions = dataAggregate.getExtensions();
								for (Iterator it = extensions.iterator(); it.hasNext();) {
									Object ext = it.next();
									if (ext instanceof PacDataAggregateImpl) {
										String blank = "      "; //$NON-NLS-1$
										String structureCode = ((PacDataAggregateImpl) ext)
												.getStructureCodeValue();
										structureCode = structureCode.length() > 6 ? structureCode
												.substring(0, 6) : structureCode;

										nutab = new StringBuilder(generationContext
												.getAlphanumericDelimiter()).append(structureCode)
												.append(
														blank.substring(structureCode.length()))
												.append(
														generationContext
																.getAlphanumericDelimiter())
												.toString();
										break;
									}
								}

								// COSEGCORUB is replaced through a regular expression by G- plus
								// the segment code; the PPP- placeholders are then replaced by the
								// values built above. The level is the LEV parameter formatted to
								// two characters.
								String s = getCommonDataForOrganizationGWithValues(pldChild != null,
										WFGenerationContext.getNCaractersNumeric(wfCtx
												.getParam_LEV(), 2)).replaceAll("COSEGCORUB", //$NON-NLS-1$
										new StringBuilder("G-").append(segmentCode).toString()); //$NON-NLS-1$
								s = s.replace("PPP-LOZTR", loztr).replace("PPP-ADRCLE", adrcle) //$NON-NLS-1$ //$NON-NLS-2$
										.replace("PPP-LOCLE", locle).replace("PPP-NUTAB", nutab); //$NON-NLS-1$ //$NON-NLS-2$
								result.append(s);
							} else {
								result.append(getCommonDataForOrganizationG(
										WFGenerationContext.getNCaractersNumeric(
												wfCtx.getParam_LEV(), 2)).replaceAll("COSEGCORUB", //$NON-NLS-1$
										new StringBuilder("G-").append(segmentCode).toString())); //$NON-NLS-1$
							}
						}
						// Segment name line, written for LEV 3 or lower or for ORG G. With LEV 2
						// or 3, a 00 segment gets a -00 suffix when is00PartGenerate is true and
						// otherwise loses the line entirely.
						if (wfCtx.getParam_LEV() <= 3 || wfCtx.getParam_ORG().equals("G")) {
							// Generation Segments name without level data
							StringBuilder workData = new StringBuilder();
							workData.append(wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime,
									segmentCode.endsWith("00"), false)); //$NON-NLS-1$
							workData.append(segmentCode);
							if (wfCtx.getParam_LEV() == 2 || wfCtx.getParam_LEV() == 3) {
								if (segmentCode.endsWith("00")) {
									if (is00PartGenerate()) {
										workData.append("-00");
									} else {
										workData = new StringBuilder();
									}
								}
							}
							result.append(workData);
						}
						// Segment OCCURS is written only when the root occurs and this segment is
						// not the first one recorded in the context (or none is recorded).
						// generateOccursClauseForSegment writes nothing unless DES is 3 or more.
						if (pld.getOccurs() > 0
								&& (wfCtx.getFirstSegment().length() == 0 || !wfCtx
										.getFirstSegment().equals(segmentCode))) {
							result.append(generateOccursClauseForSegment(pld));
						}
						// The period closes the header only when something was written.
						if (result.toString().trim().length() > 0) {
							result.append(".").append(NEW_LINE); //$NON-NLS-1$
						}
					}
				} else {
					// End if DESCR option case
					if (firstTime) {
						// In the non-DESCR case the header comes from generateSegmentCodeLevel,
						// which is empty in this class.
						result.append(generateSegmentCodeLevel(pld.getLevel()));
					} else {
						int level = pld.getLevel();
						// Variable length fields (sort key W, V or L) in ORG 2, Q, N or H get a
						// wrapper. First comes a group line whose line start ends in V; then a
						// level 49 length field whose line start ends in the context's key prefix,
						// with pictureS94 and the usage. The field itself follows at level 49.
						if ((wfCtx.getParam_ORG().equals("2")												//$NON-NLS-1$
								|| wfCtx.getParam_ORG().equals("Q") || wfCtx.getParam_ORG().equals("N") || wfCtx
								.getParam_ORG().equals("H")) && isDataWithVariableLength(pld))	//$NON-NLS-1$
						{
							result.append(wfCtx.getBeginningOfTheLine(level, firstTime,
									segmentCode.endsWith("00"), true));
							result.replace(result.length() - 1, result.length(), "V");
							result.append(segmentCode);
							result.append("-");
							result.append(pld.getName()).append(".");
							result.append(NEW_LINE);
							level = 49;
							result.append(wfCtx.getBeginningOfTheLine(level, firstTime,
									segmentCode.endsWith("00"), true));
							result.replace(result.length() - 1, result.length(), wfCtx
									.getDB2KeyPrefix());
							result.append(segmentCode);
							result.append("-");
							result.append(pld.getName().trim());
							result.append(" ").append(pictureS94).append( //$NON-NLS-1$
									getSQLComplement()).append("."); //$NON-NLS-1$
							result.append(NEW_LINE);
							level = 49;
						}

						result.append(wfCtx.getBeginningOfTheLine(level, firstTime,
								segmentCode.endsWith("00"), false));

						// The data label is the segment code, a dash and the node name, e.g.
						// AB01-FIELD; it is also stored as the WorkingData label.
						StringBuilder lastPLD = new StringBuilder();
						lastPLD.append(segmentCode);
						lastPLD.append("-");
						lastPLD.append(pld.getName());
						currentWD.setLabel(lastPLD.toString());
						storeWorkingData(currentWD);
						result.append(lastPLD);
						StringBuilder suite = new StringBuilder(""); //$NON-NLS-1$
						StringBuilder content = new StringBuilder(""); //$NON-NLS-1$

						// For a date broken down under the break-date option, the text built so
						// far moves into content, and getPicture returns the whole entry, so
						// result and suite restart empty.
						boolean isDateToDescribe = isDate(pld, wfCtx.getParam_FOR())
								&& isBreakdateOption();

						// A redefining node names lastPLDused after REDEFINES and takes only an
						// OCCURS clause, never VALUE. Its line is ended here unless it is a
						// broken-down date or has children with LEV 5 or less.
						if (pld.getRedefines()) {
							result.append(NEW_LINE);
							result.append(wfCtx.getBlankBeforeLabel());
							result.append(getRedefinesDataLabel());
							result.append(lastPLDused);
							suite.append(generateOccursClauseForData(pld));
							if (!isDateToDescribe
									&& (pld.getChildren().isEmpty() || wfCtx.getParam_LEV() > 5)) {
								result.append(NEW_LINE);
							}
						} else {
							// A non-redefining node becomes the target of later REDEFINES and gets
							// its OCCURS and VALUE text.
							registerReference(pld.getEntity().getOwner());
							lastPLDused = lastPLD.toString();
							suite.append(generateOccursAndValues(pld));
						}
						if (isDateToDescribe) {
							content.append(result);
							content.append(suite);
							result = new StringBuilder();
							suite = new StringBuilder(""); //$NON-NLS-1$
						}
						String picture = getPicture(pld, content.toString());
						StringBuilder pic = new StringBuilder();
						// Picture text is added only for leaves that are not aggregate
						// descriptions. For a redefining leaf, the PICTURE keyword goes on an
						// indented line. Otherwise a one-line picture is preceded by seven minus
						// the name length in blanks (a three character name gets four), plus the
						// keyword when the picture is not blank.
						if (isElementaryData(pld)) {
							if (pld.getRedefines() && !isDateToDescribe) {
								pic.append(getBlankBeforePictureInRedefines());
								pic.append(getPictureLabel());
								pic.append(getBlankAfterPicture());
							} else if (!picture.contains(NEW_LINE)) {
								pic.append("      ".substring(pld.getName().length() - 1)); //$NON-NLS-1$
								if (picture.trim().length() > 0) {
									pic.append(getPictureLabel());
								}
							}
							// Keeps the entry within 71 columns, using the last line of result
							// plus pic plus the first line of the picture. For example, 50 + 9 +
							// 13 = 72, so pic and picture move to a new indented line with two
							// extra blanks.
							String line = result.toString();
							if (line.contains(NEW_LINE)) {
								int ind = line.lastIndexOf(NEW_LINE);
								line = line.substring(ind + NEW_LINE.length());
							}
							int lg = picture.length();
							if (picture.contains(NEW_LINE)) {
								lg = picture.substring(0, picture.indexOf(NEW_LINE)).length();
							}
							if ((line.length() + pic.length() + lg) > 71) {
								result.append(NEW_LINE);
								result.append(getBlankBeforePictureInRedefines());
								result.append(pic).append("  ").append(picture); //$NON-NLS-1$
							} else {
								result.append(pic).append(picture);
							}
						}
						// With valueIsFirst, the OCCURS/VALUE text goes right after the picture
						// and before any comment; otherwise it is appended after the comment.
						if (suite.toString().trim().length() > 0 && valueIsFirst) {
							result.append(suite);
							suite = new StringBuilder();
						}

						// Comment (FOR I) or BLANK WHEN ZERO (FOR S) is written here, except with
						// DES 2 for a node that neither redefines nor sits under a redefining
						// ancestor, where generateValueClause is the place that writes them.
						if (wfCtx.getParam_DES() != 2 || pld.getRedefines()
								|| !isValueToGenerate(pld)) {
							String currentComment = getComments(pld);
							if ("I".equals(wfCtx.getParam_FOR()) && currentComment.length() > 0) { //$NON-NLS-1$
								result.append(NEW_LINE);
								result.append(wfCtx.getBlankBeforeLabel());
								result.append(currentComment);
							} else if ("S".equals(wfCtx.getParam_FOR()) //$NON-NLS-1$
									&& pld.isBlankWhenZero(generationContext)) {
								result.append(NEW_LINE);
								result.append(wfCtx.getBlankBeforeLabel());
								result.append("BLANK WHEN ZERO"); //$NON-NLS-1$
							}
						}
						// ORG P variable length fields get a VARYING line.
						if (wfCtx.getParam_ORG().equals("P") && isDataWithVariableLength(pld)) { //$NON-NLS-1$
							result.append(NEW_LINE);
							result.append("                          VARYING"); //$NON-NLS-1$
						}
						if (suite.toString().trim().length() > 0) {
							result.append(suite);
						}
					}
					// Captured label that becomes lastPLDused again once the children are done.
					pldAtBeginning = lastPLDused;
					// Header in non-DESCR mode. A 00 segment with several segments closes its line
					// and adds the generateSpecificSegment00 text. Any other segment that is not
					// the first segment code gets REDEFINES of the first segment (its prefix plus
					// the first code) unless it sits in the FD clause, followed by a FILLER
					// covering the common part length formatted to five characters.
					if (firstTime && wfCtx.getParam_DES() == 0) {
						// Case of '00' segment with several segments generated
						if (segmentCode.endsWith("00")) {
							if (wfCtx.isMultiSegments()) {
								if (result.toString().length() > 0) {
									result.append(".");
									result.append(NEW_LINE);
								}
								result.append(generateSpecificSegment00());
							}
						} else {
							// Case of REDEFINES must be added in the last FD
							if (!segmentCode.endsWith(wfCtx.getFirstSegmentCode())
									&& result.toString().trim().length() > 0) {
								if (!wfCtx.isSegmentInFDClause()) {
									result.append(getRedefinesSegmentLabel());
									result.append(segmentCode.substring(0, 2)).append(
											wfCtx.getFirstSegmentCode());
								}
								if (wfCtx.getDa00Length() > 0) {
									result.append(".").append(NEW_LINE);
									result.append(getFillerComplementLabel());
									result.append(WFGenerationContext.getNCaractersNumeric(wfCtx
											.getDa00Length(), 5));
									result.append(")");
								}
							}
						}
					}
					// Makes sure non-empty text ends with a period and a line break, adding only
					// what is missing.
					if ((result.toString().trim().length() > 0)
							&& !result.toString().endsWith(NEW_LINE)) {
						if (result.toString().endsWith(".")) {
							result.append(NEW_LINE);
						} else {
							result.append(".").append(NEW_LINE);
						}
					}
				}
				// Per-ORG extras. Data nodes of ORG O or Q get an SQL variable line, and ORG D
				// data nodes add key SSA text to resultDLI. The ORG D header sends its segment SSA
				// block to locateDLIContributions under the segment code plus -SSA.
				if (!firstTime) {
					if (wfCtx.getParam_ORG().equals("O") || wfCtx.getParam_ORG().equals("Q")) { //$NON-NLS-1$ //$NON-NLS-2$
						result.append(generateSQLVariables(pld));
					} else if (wfCtx.getParam_ORG().equals("D")) { //$NON-NLS-1$
						generateDLIKeysSSA(pld, resultDLI);
					}
				} else {
					if (wfCtx.getParam_ORG().equals("D")) { //$NON-NLS-1$
						StringBuilder sb = generateDLISegmentSSA(segmentCode, true, "10");
						if (sb.toString().trim().length() > 0) {
							locateDLIContributions(sb, new StringBuilder(segmentCode).append(
									"-SSA").toString());
						}
					}
				}
			}
			// Cleared even when the node was skipped, so only the first node of a walk is ever the
			// header.
			firstTime = false;
			lastPLDused = pld.getName();
			// Children are generated after the node's own text, in list order, each seeing
			// lastPLDused set to this node's bare name.
			for (Iterator<PacbaseLalDescription> it = pld.getChildren().iterator(); it.hasNext();) {
				result.append(generate(it.next()));
			}
			// When the ORG D root finishes, each buffered SSA text is placed under the tag named
			// by the text between its first S- and its first period; for example, S-AB01-SSA.
			// gives AB01-SSA. The buffer is then replaced, so the next walk starts empty.
			if (wfCtx.getParam_ORG().equals("D") && pld.getParent() == null) { //$NON-NLS-1$
				for (int i = 0; i < resultDLI.size(); i++) {
					StringBuilder sb = resultDLI.get(i);
					if (sb.toString().trim().length() > 0) {
						String tagName = sb.substring(sb.indexOf("S-") + 2, sb.indexOf("."));
						locateDLIContributions(sb, tagName);
					}
				}
				resultDLI = new ArrayList<StringBuilder>();
			}
			lastPLDused = pldAtBeginning;
			return result;
		}

		/**
		 * Method to get segment name from structure code
		 * 
		 * @param segmentCode
		 * @return
		 */
		protected String getSegmentName(String segmentCode) {
			// Uses the first PacDataAggregateImpl extension only: for an aggregate whose name ends
			// in 00 it takes the structure code, otherwise the structure code value. The result is
			// empty text when there is no such extension.
			Iterator<?> it = dataAggregate.getExtensions().iterator();
			String segnam = ""; //$NON-NLS-1$
			while (it.hasNext()) {
				Object obj = it.next();
				if (!(obj instanceof PacDataAggregateImpl)) {
					continue;
				}
				PacDataAggregateImpl pdai = (PacDataAggregateImpl) obj;
				if (dataAggregate.getName().endsWith("00")) { //$NON-NLS-1$
					segnam = pdai.getStructureCode();
				} else {
					segnam = ((PacDataAggregateImpl) obj).getStructureCodeValue();
				}
				break;
			}
			return segnam;
		}

		/**
		 * Search recursively a child having a sort key
		 * 
		 * @param datas
		 * @return a pld containing a sort key
		 */
		private PacbaseLalDescription searchKeyChild(ArrayList<PacbaseLalDescription> datas) {
			// Checks each node before its descendants, so the first U sort key in depth-first
			// order wins. Only nodes whose dataCalls entry is a DataCallImpl are tested, and
			// descendants come from getChildren(true); the result is null when no node matches.
			PacbaseLalDescription pldChild = null;
			for (int i = 0; i < datas.size(); i++) {
				pldChild = datas.get(i);
				String name = pldChild.getName();
				if (dataCalls.get(name) instanceof DataCallImpl) {
					for (Object ext : ((DataCallImpl) dataCalls.get(name)).getExtensions()) {
						if (ext instanceof PacDataCallImpl) {
							String key = ((PacDataCallImpl) ext).getSortKey();
							if (key.equals("U")) { //$NON-NLS-1$
								return pldChild;
							}
						}
					}
				}
				if (!pldChild.getChildren(true).isEmpty()) {
					pldChild = searchKeyChild(pldChild.getChildren(true));
					if (pldChild != null) {
						return pldChild;
					}
				}
			}
			return null;
		}

		/**
		 * @param sb
		 * @param tagName
		 */
		protected void locateDLIContributions(StringBuilder sb, String tagName) {

		}

		protected ITextArtefactLocation getLocationForDLI() {
			return null;
		}

		protected boolean isOneLineForSSA() {
			return false;
		}

		protected StringBuilder generateDLISegmentSSA(String segmentCode, boolean isSegment,
				String level) {
			// Builds the segment SSA group: an 01 item S-<segment>-SSA holding the segment name in
			// eight characters, a one character * field, a five character ----- field and, with
			// isSegment, a blank one character FILLER, each at the given level. isOneLineForSSA
			// only moves the VALUE keyword: with it, VALUE ends the PICTURE line; without it,
			// VALUE starts the next line.
			String segnam = getSegmentName(segmentCode);
			StringBuilder result = new StringBuilder();
			result.append("       01                "); //$NON-NLS-1$
			result.append("S-").append(segmentCode); //$NON-NLS-1$
			result.append("-SSA.");
			result.append(NEW_LINE);
			result.append("            ").append(level).append("            "); //$NON-NLS-1$
			if (isOneLineForSSA()) {
				result.append("S1-").append(segmentCode).append("-SEGNAM PICTURE X(8) VALUE "); //$NON-NLS-1$
				result.append(NEW_LINE).append("                                        "); //$NON-NLS-1$
			} else {
				result.append("S1-").append(segmentCode).append("-SEGNAM PICTURE X(8)");
				result.append(NEW_LINE);
				result.append("                                       VALUE "); //$NON-NLS-1$
			}

			if (generationContext.isDelimiterProcess()) {
				segnam = WFMicroPatternHandler.replaceAlphanumericDelimiter(segnam,
						generationContext.getAlphanumericDelimiter());
			}
			result.append(segnam.trim()).append(".");
			result.append(NEW_LINE);
			result.append("            ").append(level).append("            "); //$NON-NLS-1$
			result.append("S1-").append(segmentCode).append("-CCOM   PICTURE X VALUE ").append( //$NON-NLS-1$
					generationContext.getAlphanumericDelimiter()).append("*").append( //$NON-NLS-1$
					generationContext.getAlphanumericDelimiter()).append("."); //$NON-NLS-1$
			result.append(NEW_LINE);
			result.append("            ").append(level).append("            "); //$NON-NLS-1$
			if (isOneLineForSSA()) {
				result.append("S-").append(segmentCode).append("-CCOD   PICTURE X(5) VALUE "); //$NON-NLS-1$

			} else {
				result.append("S-").append(segmentCode).append("-CCOD   PICTURE X(5)");
				result.append(NEW_LINE);
				result.append("                                       VALUE "); //$NON-NLS-1$
			}
			result.append(generationContext.getAlphanumericDelimiter()).append("-----").append( //$NON-NLS-1$
					generationContext.getAlphanumericDelimiter()).append("."); //$NON-NLS-1$
			result.append(NEW_LINE);
			if (isSegment) {
				result.append("            ").append(level).append( //$NON-NLS-1$
						"  FILLER   PICTURE X    VALUE SPACE.");
				result.append(NEW_LINE);
			}
			return result;
		}

		/**
		 * @param pld
		 * @param resultDLI
		 */
		protected void generateDLIKeysSSA(PacbaseLalDescription pld, ArrayList<StringBuilder> resultDLI) {

		}

		/**
		 * @param resultDLI
		 * @param newSegmentCode
		 * @return
		 */
		protected int getIndexForSsaTable(ArrayList<StringBuilder> resultDLI, String newSegmentCode) {
			// Finds the entry whose code, between its first S- and the following -SSA, equals
			// newSegmentCode; for example, S-AB01-SSA. matches AB01. Zero-length entries are
			// skipped, and -1 means no match. Every other entry must contain both markers, or
			// substring throws.
			for (int i = 0; i < resultDLI.size(); i++) {
				StringBuilder text = resultDLI.get(i);
				if (text.length() > 0) {
					String ident = text.substring(text.indexOf("S-") + 2);
					ident = ident.substring(0, ident.indexOf("-SSA"));
					if (ident.equals(newSegmentCode)) {
						return i;
					}
				}
			}
			return -1;
		}

		/**
		 * Method to generate global variable SQL code.
		 * 
		 * @return
		 */
		public StringBuilder generateSQLGlobalVariables() {
			StringBuilder result = new StringBuilder();
			return result;
		}

		/**
		 * Method which generate specific description for sequential file set
		 * 
		 * @return
		 */
		public StringBuilder generateSpecificDesc() {
			// Resets firstTime so the root is the header again, then walks from the visitor's
			// root. pldUsedBefore keeps whatever the previous walk left in it.
			StringBuilder result = new StringBuilder();

			firstTime = true;
			result.append(generateSpecificDesc(lpv.getTopParentLal()));

			return result;
		}

		/**
		 * Method which generate each tree structure PLD to have the others fields (called by
		 * generate method)
		 * 
		 * @param pld
		 * @return
		 */
		protected StringBuilder generateSpecificDesc(PacbaseLalDescription pld) {
			// Writes SQL length variables. The header gives a group V<prefix><segment>., and each
			// leaf that does not redefine gives a V<prefix><segment><prefix><name> item with
			// pictureS94 and the usage, counted in nbDatas. Outside 00 segments the leaf must also
			// be in the sub-schema. Except for ORG 2, the last character of the line start is
			// dropped so that the V takes its column.
			StringBuilder result = new StringBuilder();

			if (isDataToGenerate(pld)) {
				if (firstTime) {
					StringBuilder temp = wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime,
							segmentCode.endsWith("00"), false);

					if (wfCtx.getParam_ORG().equals("2")) { //$NON-NLS-1$
						result.append(temp.substring(0, temp.length()));
					} else {
						result.append(temp.substring(0, temp.length() - 1));
					}
					result.append("V").append(wfCtx.getSQLSegmentPrefixDash());
					result.append(segmentCode).append(".");
					result.append(NEW_LINE);
				} else if (((!segmentCode.endsWith("00") && isDataInSubSchema(pld.getName())) || segmentCode //$NON-NLS-1$
						.endsWith("00")) && pld.getChildren().size() == 0 & !pld.getRedefines())//$NON-NLS-1$
				{
					nbDatas++;
					StringBuilder temp = wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime,
							segmentCode.endsWith("00"), false);

					if (wfCtx.getParam_ORG().equals("2")) { //$NON-NLS-1$
						result.append(temp.substring(0, temp.length()));
					} else {
						result.append(temp.substring(0, temp.length() - 1));
					}
					result.append("V").append(wfCtx.getSQLSegmentPrefixDash());
					result.append(segmentCode).append(wfCtx.getSQLSegmentPrefixDash());
					result.append(pld.getName());
					result.append("      ".substring(pld.getName().length() - 1)); //$NON-NLS-1$
					result.append(" ").append(pictureS94).append( //$NON-NLS-1$
							new StringBuilder(getSQLComplement()).append(".").toString()); //$NON-NLS-1$
					result.append(NEW_LINE);
				}
			}
			firstTime = false;
			for (Iterator<PacbaseLalDescription> it = pld.getChildren().iterator(); it.hasNext();) {
				result.append(generateSpecificDesc(it.next()));
			}
			return result;
		}

		/**
		 * @return
		 */
		protected String getSQLComplement() {
			return comp;
		}

		protected boolean isDataToGenerate(PacbaseLalDescription pld) {
			// Rejections, in order: a non-root node whose entity is the aggregate itself; a
			// non-FILLER node named like the previous accepted node when that node had a parent;
			// any non-root group under ORG P, 9, M, Q or N; under ORG 2 without DESCR=ALL, any
			// non-root group, redefining node or node under one; every node of a global
			// contribution with blank ORG; certain roots when a 00 part exists; non-root aggregate
			// nodes of a 00 segment.
			if (!firstTime && dataAggregate.equals(pld.getEntity())) {
				return false;
			}
			if (pldUsedBefore != null && !firstTime && !pld.getName().equals("FILLER") //$NON-NLS-1$
					&& pldUsedBefore.getParent() != null && pld.getName().equals(pldUsedBefore.getName())) {
				return false;
			}
			if ((wfCtx.getParam_ORG().equals("P") || wfCtx.getParam_ORG().equals("9") //$NON-NLS-1$ //$NON-NLS-2$
					|| wfCtx.getParam_ORG().equals("M") || wfCtx.getParam_ORG().equals("Q") || wfCtx.getParam_ORG() //$NON-NLS-1$ //$NON-NLS-2$
					.equals("N")) && !firstTime && !pld.getChildren().isEmpty()) //$NON-NLS-1$
			{
				return false;
			}
			if (wfCtx.getParam_ORG().equals("2") && !wfCtx.isDescrAllOption() && ((!firstTime && !pld.getChildren()//$NON-NLS-1$
					.isEmpty()) || pld.getRedefines() || isDataInRedefines(pld))) {
				return false;
			}
			if (wfCtx.isGlobalContrib() && wfCtx.getParam_ORG().trim().length() == 0) {
				return false;
			}
			if (firstTime && !pld.getName().endsWith("00") && wfCtx.isExisting00() //$NON-NLS-1$
					&& wfCtx.getParam_SEL().contains("=00") && wfCtx.getDa00Length() > 0) {
				// Root case: for example, SEL 0102=00 with aggregate AB02 gives 02 before =00,
				// which equals the aggregate's third and fourth characters, so the root is not
				// written when a 00 part exists and has a length.
				int index = wfCtx.getParam_SEL().indexOf("=00");
				String segment = wfCtx.getParam_SEL().substring(index - 2, index);
				if (segment.equals(dataAggregate.getName().substring(2, 4))) {
					return false;
				}
			}
			if ((!firstTime) && (pld.getEntity() instanceof DataAggregateImpl)
					&& segmentCode.endsWith("00")) {
				return false;
			}
			pldUsedBefore = pld;
			return true;
		}

		/**
		 * @return
		 */
		protected boolean is00PartGenerate() {
			return false;
		}

		protected boolean isAnOccursData(PacbaseLalDescription pld) {
			// True when the node or any of its ancestors has OCCURS above 0.
			for (PacbaseLalDescription pldParent = pld; pldParent != null; pldParent = pldParent
					.getParent()) {
				if (pldParent.getOccurs() > 0) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Method which see if the data is in the subSchema
		 * 
		 * @param name
		 */
		protected boolean isDataInSubSchema(String name) {
			// Without a sub-schema every name is in. Otherwise the name needs a data call whose
			// first PacDataCall or PacFillerImpl extension has a PacDataCallMore line. SSC is a
			// 1-based position in that line's control value, and only O at that position counts.
			// For example, SSC 3 with control value xxO gives true; a non-numeric SSC, an empty
			// control value or a position past its end gives false.
			if (wfCtx.getParam_SSC().trim().length() > 0) {
				DataComponent dc = dataCalls.get(name);
				List<?> lines = null;
				if (dc != null) {
					List<?> ext = dc.getExtensions();
					for (Object object : ext) {
						if (object instanceof PacDataCall) {
							lines = ((PacDataCall) object).getMoreLines();
							break;
						} else if (object instanceof PacFillerImpl) {
							lines = ((PacFillerImpl) object).getMoreLines();
							break;
						}

					}
					PacDataCallMore pdcm = null;
					if (lines != null) {
						for (Object object : lines) {
							if (object instanceof PacDataCallMore) {
								pdcm = (PacDataCallMore) object;
								break;
							}
						}
					}
					if (pdcm != null) {
						String values = pdcm.getControlValue();
						int ssc = 0;
						try {
							ssc = Integer.parseInt(wfCtx.getParam_SSC());
						} catch (NumberFormatException e) {
							return false;
						}
						if (values.isEmpty()) {
							return false;
						}
						ssc--;
						if (ssc > values.length() - 1) {
							return false;
						}
						if (values.charAt(ssc) != 'O') {
							return false;
						}
						return true;
					}
					return false;
				}
				return false;
			}
			return true;
		}

		/**
		 * Method which test if the field is with a variable length
		 * 
		 * @param pld
		 * @return
		 */
		protected boolean isDataWithVariableLength(PacbaseLalDescription pld) {
			// Sort keys W, V and L mark variable length. A name absent from dataCalls has an empty
			// key and is treated as fixed length.
			String key = getSortKey(pld.getName());
			if (!key.equals("W") && !key.equals("V") && !key.equals("L")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return false;
			}
			return true;
		}

		/**
		 * Method which test if the field is an elementary data
		 * 
		 * @param pld
		 * @return
		 */
		protected boolean isElementaryData(PacbaseLalDescription pld) {
			// A leaf that is not an aggregate description; a childless aggregate description is
			// still not elementary.
			if (pld.getChildren().isEmpty()
					&& !(pld.getEntity() instanceof DataAggregateDescriptionImpl)) {
				// Data not a DA
				return true;
			}
			return false;
		}

		/**
		 * Method which returns sort key value
		 * 
		 * @param name
		 * @return
		 */
		protected String getSortKey(String name) {
			// Sort key of the first PacDataCallImpl extension of the name's data call. The result
			// is empty text when the name is not in dataCalls or has no such extension.
			String key = ""; //$NON-NLS-1$
			if (dataCalls.containsKey(name)) {
				List<?> extensions = dataCalls.get(name).getExtensions();
				for (Iterator<?> iterator = extensions.iterator(); iterator.hasNext();) {
					Object ext = iterator.next();
					if (ext instanceof PacDataCallImpl) {
						key = ((PacDataCallImpl) ext).getSortKey();
						break;
					}
				}
				return key;
			}
			return key;
		}

		/**
		 * Method which returns fldnam value
		 * 
		 * @param name
		 * @return
		 */
		protected String getFldName(String name) {
			// Defaults to the name itself. A PacDataCallMore line whose trimmed update target
			// starts with A* and is longer than three characters supplies the rest: A*NAME gives
			// NAME, while A*X is ignored. The break leaves only the current extension's line loop,
			// so a later PacDataCallImpl extension with such a line would override the result.
			String fldnam = name;
			if (dataCalls.containsKey(name)) {
				List<?> extensions = dataCalls.get(name).getExtensions();
				for (Object ext : extensions) {
					if (ext instanceof PacDataCallImpl) {
						List<?> complements = ((PacDataCallImpl) ext).getMoreLines();
						for (Object compl : complements) {
							if (compl instanceof PacDataCallMore) {
								String updateTarget = ((PacDataCallMore) compl).getUpdateTarget()
										.trim();
								if (updateTarget.length() > 3 && updateTarget.startsWith("A*")) {
									fldnam = updateTarget.substring(2, updateTarget.length());
									break;
								}
							}
						}

					}
				}

				return fldnam;
			}
			return fldnam;
		}

		/**
		 * @param pld
		 * @return true if it's possible to generate a value clause
		 */
		protected boolean isValueToGenerate(PacbaseLalDescription pld) {
			// Only nodes under a redefining ancestor are refused. The node's own REDEFINES flag is
			// not checked here, and a root is always allowed.
			if (pld.getParent() != null && isDataInRedefines(pld)) {
				return false;
			}
			return true;
		}

		/**
		 * Method which returns occurs and VALUE clause.
		 * 
		 * @param pld
		 * @return
		 */
		protected StringBuilder generateOccursAndValues(PacbaseLalDescription pld) {
			// OCCURS text always comes before VALUE text, and valueIsFirst decides where VALUE
			// sits relative to comments.
			StringBuilder result = new StringBuilder();
			result.append(generateOccursClauseForData(pld));
			result.append(generateValueClause(valueIsFirst, pld));
			return result;
		}

		/**
		 * Method to generate occurs clause
		 * 
		 * @param pld
		 *            , the data currently analyzed
		 * @return
		 */
		protected StringBuilder generateOccursClauseForData(PacbaseLalDescription pld) {
			return generateOccursClauseForData(pld, false);
		}

		/**
		 * Method to generate occurs clause
		 * 
		 * @param pld
		 *            , the data currently analyzed
		 * @return
		 */
		protected StringBuilder generateOccursClauseForData(PacbaseLalDescription pld, boolean condOK) {
			StringBuilder result = new StringBuilder();
			// Writes nothing for non-occurring nodes. With condOK, the first PacDataCallMore
			// update target is read; when it starts with **, the clause becomes OCCURS 0 TO n
			// DEPENDING ON, where ** takes the segment's first two characters and a dash is
			// inserted after the fourth. For example, **01CNT in segment AB01 gives AB01-CNT.
			// Otherwise it is a plain OCCURS with a three character count, and occursContinuation
			// adds TIMES.
			if (pld.getOccurs() > 0) {
				String depends = "";
				if (condOK) {
					DataComponent dc = dataCalls.get(pld.getName());
					List<?> lines = null;
					if (dc != null) {
						List<?> ext = dc.getExtensions();
						for (Object object : ext) {
							if (object instanceof PacDataCall) {
								lines = ((PacDataCall) object).getMoreLines();
								break;
							} else if (object instanceof PacFillerImpl) {
								lines = ((PacFillerImpl) object).getMoreLines();
								break;
							}

						}
						PacDataCallMore pdcm = null;
						if (lines != null) {
							for (Object object : lines) {
								if (object instanceof PacDataCallMore) {
									pdcm = (PacDataCallMore) object;
									depends = pdcm.getUpdateTarget();
									break;
								}
							}
						}
					}
				}
				result.append(NEW_LINE);
				result.append(wfCtx.getBlankBeforeLabel());
				if (depends.trim().length() > 0 && depends.startsWith("**")) {
					result.append("OCCURS 0 TO  ");
					result.append(WFGenerationContext.getNCaractersNumeric(pld.getOccurs(), 3));
					if (occursContinuation) {
						result.append("     TIMES");
					}
					result.append(NEW_LINE);
					result.append(wfCtx.getBlankBeforeLabel());
					result.append("DEPENDING  ON        ");

					depends = depends.replace("**", segmentCode.substring(0, 2));
					if (depends.length() > 4) {
						depends = new StringBuilder(depends.substring(0, 4)).append("-").append(
								depends.substring(4, depends.length())).toString();
					}
					result.append(depends);

				} else {
					result.append(getOccursLabel());
					result.append(WFGenerationContext.getNCaractersNumeric(pld.getOccurs(), 3));
					if (occursContinuation) {
						result.append("     TIMES");
					}

				}
			}
			return result;
		}

		/**
		 * Method to generate occurs clause for segment
		 * 
		 * @param pld
		 *            , the data currently analyzed
		 * @return
		 */
		protected StringBuilder generateOccursClauseForSegment(PacbaseLalDescription pld) {
			StringBuilder result = new StringBuilder();
			// Written only with DES 3 or more. For LEV above 3 the clause gets its own line start
			// and segment code, and the count is formatted to four characters.
			if (wfCtx.getParam_DES() >= 3) {
				if (wfCtx.getParam_LEV() > 3) {
					result.append(wfCtx.getBeginningOfTheLine(pld.getLevel(), firstTime,
							segmentCode.endsWith("00"), false));
					result.append(segmentCode);
				}
				result.append(getOccursLabelForSegment());
				result.append(WFGenerationContext.getNCaractersNumeric(pld.getOccurs(), 4));
			}
			return result;
		}

		/**
		 * Method to generate 'VALUE' clause
		 * 
		 * @return
		 */
		protected StringBuilder generateValueClause(boolean first, PacbaseLalDescription pld) {
			StringBuilder result = new StringBuilder();
			// VALUE is written only with DES 2, for leaves not under a redefining ancestor; for
			// the C literal generated language, a node that occurs or whose direct parent occurs
			// gets none. With first true, VALUE comes before the comment or BLANK WHEN ZERO line,
			// and in the BLANK WHEN ZERO case SPACE in the value becomes ZERO. With first false,
			// the comment or BLANK WHEN ZERO comes first and the value is written unchanged.
			if (isValueToGenerate(pld)) {
				if (generationContext.getGeneratedLanguage() == PacGeneratedLanguageValues._C_LITERAL) {
					if (pld.getOccurs() > 0 || pld.getParent() != null && pld.getParent().getOccurs() > 0) {
						return result;
					}
				}
				if (wfCtx.getParam_DES() == 2 && isElementaryData(pld)) {
					String currentComment = AbstractWLineMicroPatternHandler.GetComments(pld,
							generationContext, wfCtx.getParam_FOR());

					if (first) {
						result.append(NEW_LINE);
						result.append(wfCtx.getBlankBeforeLabel());
						result.append(getValueLabel());
						String value = getValue(pld);

						if ("I".equals(wfCtx.getParam_FOR()) && currentComment.length() > 0) { //$NON-NLS-1$
							result.append(value);
							result.append(NEW_LINE);
							result.append(wfCtx.getBlankBeforeLabel());
							result.append(currentComment);
						} else if ("S".equals(wfCtx.getParam_FOR()) && pld.isBlankWhenZero(generationContext)) { //$NON-NLS-1$
							value = value.replace("SPACE", "ZERO"); //$NON-NLS-1$
							result.append(value);
							result.append(NEW_LINE);
							result.append(wfCtx.getBlankBeforeLabel());
							result.append("BLANK WHEN ZERO"); //$NON-NLS-1$
						} else {
							result.append(value);
						}
					} else {
						if ("I".equals(wfCtx.getParam_FOR()) && currentComment.length() > 0) { //$NON-NLS-1$
							result.append(NEW_LINE);
							result.append(wfCtx.getBlankBeforeLabel());
							result.append(currentComment);
						} else if ("S".equals(wfCtx.getParam_FOR()) && pld.isBlankWhenZero(generationContext)) { //$NON-NLS-1$
							result.append(NEW_LINE);
							result.append(wfCtx.getBlankBeforeLabel());
							result.append("BLANK WHEN ZERO"); //$NON-NLS-1$
						}
						result.append(NEW_LINE);
						result.append(wfCtx.getBlankBeforeLabel());
						result.append(getValueLabel());
						result.append(getValue(pld));
					}
				}
			}
			return result;
		}

		/**
		 * Method which generate segment code and level if DESCR option is not selected
		 * 
		 * @return
		 */
		protected StringBuilder generateSegmentCodeLevel(int level) {
			StringBuilder result = new StringBuilder();
			return result;
		}

		/**
		 * Method which generate Specific 00 segment definition
		 * 
		 * @return
		 */
		protected StringBuilder generateSpecificSegment00() {
			StringBuilder result = new StringBuilder();
			return result;
		}

		/**
		 * Method to generate SQL variable definition
		 * 
		 * @param pld
		 * @return
		 */
		protected StringBuilder generateSQLVariables(PacbaseLalDescription pld) {
			StringBuilder sb = new StringBuilder();
			// One 01 level line per data node under ORG O or Q: V, the SQL segment prefix, the
			// segment code, the prefix again and the node name, then pictureS94 and the usage.
			// With variant '4' the usage is COMP-1 and no PICTURE is written.
			sb.append("       01               ");
			sb.append("V").append(wfCtx.getSQLSegmentPrefixDash());
			sb.append(segmentCode).append(wfCtx.getSQLSegmentPrefixDash());
			sb.append(pld.getName());
			sb.append(pictureS94).append(getSQLComplement()).append(".").append(NEW_LINE);
			return sb;
		}

		/**
		 * @param level
		 * @return
		 */
		protected String getCommonDataForOrganizationG(String level) {
			return "";
		}

		/**
		 * Method to get Comments of the pld
		 * 
		 * @param pld
		 *            , the data currently analyzed
		 * @return comments of the pld
		 */
		protected String getComments(PacbaseLalDescription pld) {
			// Nodes of type L get no comment; all others take the text built by
			// AbstractWLineMicroPatternHandler.GetComments for the current FOR.
			if ("L".equals(pld.getTyrub())) { //$NON-NLS-1$
				// No comments in the GoLine
				return "";
			} else {
				return AbstractWLineMicroPatternHandler.GetComments(pld, generationContext,
						wfCtx.getParam_FOR());
			}
		}

		/**
		 * @param keFound
		 * @param level
		 * @return
		 */
		protected String getCommonDataForOrganizationGWithValues(boolean keFound, String level) {
			// Returns empty here. generate fills the returned text's COSEGCORUB and PPP-
			// placeholders, and keFound tells whether a U key child was found.
			return "";

		}

		/**
		 * @return
		 */
		protected String getFillerComplementLabel() {
			// generate follows this label with the length and a closing parenthesis.
			return "            10       FILLER         PICTURE  X(";
		}

		/**
		 * @return
		 */
		protected IGenInfoBuilder getGeneratedInfoBuilder() {
			return generatedInfoBuilder;
		}

		/**
		 * @return
		 */
		protected String getOccursLabel() {
			return "OCCURS       ";
		}

		/**
		 * @return
		 */
		protected String getOccursLabelForSegment() {
			return " OCCURS                ";
		}

		/**
		 * Method to get picture of the PLD
		 * 
		 * @param pld
		 * @param content
		 * @return
		 */
		protected String getPicture(PacbaseLalDescription pld, String content) {
			// Dates use the FOR-specific length, normally as X(n); under the break-date option the
			// whole entry comes from BreakdateFormatter instead. When content is not empty it must
			// contain the trimmed name, since it is split at the name's first occurrence into the
			// text before and after it.
			if (pld.isDate(wfCtx.getParam_FOR())) {
				if (isBreakdateOption() && isDate(pld, wfCtx.getParam_FOR())) {
					String typeDate = ""; //$NON-NLS-1$
					if ("E".equals(wfCtx.getParam_FOR())) { //$NON-NLS-1$
						typeDate = pld.getInputFormat();
					} else if ("I".equals(wfCtx.getParam_FOR())) { //$NON-NLS-1$
						typeDate = pld.getInternalFormat();
					} else if ("S".equals(wfCtx.getParam_FOR())) { //$NON-NLS-1$
						typeDate = pld.getOutputFormat();
					}
					String textBefore = ""; //$NON-NLS-1$
					StringBuilder textAfter = new StringBuilder();
					String name = pld.getName().trim();
					if (content.length() > 0) {
						int index = content.indexOf(name);
						textBefore = content.substring(0, index);
						textAfter.append(content.substring(index + name.length()));
					}
					StringBuilder sb = new StringBuilder();
					// ORG 2 first writes the date as X(n), then a second item named <name>-BRK
					// that REDEFINES <segment>-<name>. A redefining date starts that item on a new
					// line after fifteen blanks; otherwise the name is padded to six characters.
					// The BATCH pattern uses two blanks after PICTURE.
					if (wfCtx.getParam_ORG().equals("2")) { //$NON-NLS-1$
						if (pld.getRedefines()) {
							textAfter.append(NEW_LINE);
							for (int i = 0; i < 15; i++) {
								textAfter.append(" ");
							}

						} else {
							for (int i = name.length(); i < 6; i++) {
								textAfter.append(" ");
							}
						}
						if (getPattern().equals(PacbasePattern.BATCH)) {
							textAfter.append(" PICTURE  X(");
						} else {
							textAfter.append(" PICTURE X(");
						}
						textAfter.append(getDataLength(pld));
						textAfter.append(").");
						textAfter.append(NEW_LINE);
						textAfter.append(new StringBuilder(textBefore).append(name).toString());
						textAfter.append("-BRK REDEFINES ");
						textAfter.append(segmentCode).append("-").append(name);
					}
					// The generated date format is passed without its first character.
					sb.append(BreakdateFormatter.GenerateBreakdate(textBefore, name, typeDate,
							textAfter.toString(), NEW_LINE, wfCtx.getGeneratedDateFormat()
									.toString().substring(1), wfCtx, segmentCode));

					return sb.toString();
				}
				StringBuilder sb = new StringBuilder("X("); //$NON-NLS-1$
				sb.append(getDataLength(pld));
				sb.append(")");//$NON-NLS-1$
				return sb.toString();
			}
			String tmp = pld.getFormat(wfCtx.getParam_FOR());
			if (wfCtx.getParam_FOR().equals("I") && !pld.isPictureNeeded()) { //$NON-NLS-1$
				// No picture for COMP'x field with an internal value
				tmp = ""; //$NON-NLS-1$
			} else {
				if (tmp.trim().length() == 0) {
					// no format, X(n)
					if (!wfCtx.getParam_FOR().equals("I")) { //$NON-NLS-1$
						tmp = pld.getFormat("I"); //$NON-NLS-1$
					}
					if (tmp.trim().length() == 0) {
						int lgth = 0;
						if ("E".equals(wfCtx.getParam_FOR())) {
							lgth = pld.getInputLength();
						} else if ("I".equals(wfCtx.getParam_FOR())) {
							lgth = pld.getInternalLength();
						} else if ("S".equals(wfCtx.getParam_FOR())) {
							lgth = pld.getOutputLength();
						}
						String format = new StringBuilder("0000").append(lgth).toString(); //$NON-NLS-1$
						tmp = new StringBuilder("X(").append( //$NON-NLS-1$
								format.substring(String.valueOf(lgth).length() - 1)).append(")") //$NON-NLS-1$
								.toString();
					}
				}
				if ("I".equals(wfCtx.getParam_FOR())) { //$NON-NLS-1$
					tmp = WFMicroPatternHandler.GetRealFormat(pld, tmp);
					if (!tmp.startsWith("S")										//$NON-NLS-1$
							&& isSignNeededBeforePicture(wfCtx.getParam_ORG(), pld
									.getUsageAfterConversion())) {
						tmp = new StringBuilder("S").append(tmp).toString();
					}
				}

				if ("E".equals(wfCtx.getParam_FOR()) || "I".equals(wfCtx.getParam_FOR())) { //$NON-NLS-1$ //$NON-NLS-2$
					tmp = WFMicroPatternHandler.TransformFormat(tmp);
				}
			}
			return tmp;
		}

		/**
		 * @param org
		 * @param usage
		 * @return
		 */
		private boolean isSignNeededBeforePicture(String org, String usage) {
			// Looks up ORG and usage concatenated as one string. With the null set returned in
			// this class, no sign is ever added.
			if (getValuesToGenerateSign() != null
					&& getValuesToGenerateSign().contains(
							new StringBuilder(org).append(usage).toString())) {
				return true;
			}
			return false;
		}

		/**
		 * @return
		 */
		protected Set<String> getValuesToGenerateSign() {
			return null;
		}

		/**
		 * @return
		 */
		protected String getPictureLabel() {
			return "PICTURE  ";
		}

		/**
		 * @return
		 */
		protected String getRedefinesDataLabel() {
			return "REDEFINES            ";
		}

		/**
		 * @return
		 */
		protected String getRedefinesSegmentLabel() {
			return "  REDEFINES      ";
		}

		/**
		 * @param pld
		 * @return
		 */
		protected String getValue(PacbaseLalDescription pld) {
			return pld.getDefaultValue(wfCtx.getParam_FOR());
		}

		/**
		 * @return
		 */
		protected String getValueLabel() {
			return "VALUE                ";
		}

		/**
		 * Method which test if the field is in a redefines instruction
		 * 
		 * @param pld
		 * @return
		 */
		protected boolean isDataInRedefines(PacbaseLalDescription pld) {
			// Checks ancestors only, nearest first: true as soon as one redefines, false on
			// reaching the root.
			if (pld.getParent() != null && pld.getParent().getRedefines()) {
				return true;
			} else if (pld.getParent() != null) {
				return isDataInRedefines(pld.getParent());
			} else {
				return false;
			}
		}

		/**
		 * @return
		 */
		protected String getBlankAfterPicture() {
			return "  ";
		}

		/**
		 * @return
		 */
		protected String getBlankBeforeValueForG() {
			return "         ";
		}

		/**
		 * @return
		 */
		protected String getBlankBeforePictureInRedefines() {
			return "              ";
		}

		/**
		 * @param iGenInfoBuilder
		 */
		public void setGeneratedInfoBuilder(IGenInfoBuilder iGenInfoBuilder) {
			generatedInfoBuilder = iGenInfoBuilder;
		}

		/**
		 * @param isFirst
		 */
		public void setIsFirstTimeInSegment(boolean isFirst) {
			// Sets the same firstTime flag that generate clears after its first node.
			firstTime = isFirst;
		}

		/**
		 * @param length
		 */
		public void setNewLength(int length) {
			newLength = length;
		}

		/**
		 * @param segCode
		 */
		public void setSegmentCode(String segCode) {
			segmentCode = segCode;
		}

	}

	/**
	 * Analyzes selection of the micro pattern parameters (main selection and sub-structure
	 * selections).
	 * 
	 * @param wfCxt
	 */
	private void analyzeSelection(WFGenerationContext wfCxt) {
		// Starts a fresh map and reads the main SEL against DSL, then each comma-separated SDSEL
		// item: its first two characters are the source prefix and the rest is its own selection.
		// For example, AB0102,CD selects AB01 and AB02 plus every data call of data unit CD. All
		// items use the DSP destination prefix, and DSL for the common part key.
		dataAggregateMap = new HashMap<String, String>();
		analyzeSelection(wfCxt.getParam_DSL(), wfCxt.getParam_SEL(), wfCxt.getParam_DSP(), wfCxt
				.getParam_DSL());
		if (wfCxt.getParam_SDSEL().trim().length() > 0) {
			String[] sels = wfCxt.getParam_SDSEL().trim().split(",");
			for (int i = 0; i < sels.length; i++) {
				String selection = sels[i];
				String DA = selection.substring(0, 2);
				String sel = "";
				if (selection.length() > 2) {
					sel = selection.substring(2, selection.length());
				}
				analyzeSelection(DA, sel, wfCxt.getParam_DSP(), wfCxt.getParam_DSL());
			}
			return;
		}

	}

	/**
	 * Analyzes selection.
	 * 
	 * @param dsl
	 *            Prefix of source DA (two characters, determinating the radical) .
	 * @param selection
	 *            The DA to Be considered ('02' or '0203' for example). If empty, all of the source
	 *            DA will be under consideration. A rename ('02=03' for example) is not available
	 *            if isRenamePossible() is false.
	 * @param param_dsp
	 *            Prefix of destination DA.
	 * @param param_dsl
	 */
	private void analyzeSelection(String dsl, String selection, String param_dsp, String param_dsl) {
		// Nothing is added unless the reference's project and package contain a data unit named
		// dsl. The selection is read in two character codes, each optionally followed by =xx,
		// which renames the target when isRenamePossible is true and is skipped otherwise. For
		// example, 02=03 maps dsl02 to dsp03, or to dsp02 without rename. An empty selection maps
		// every data call of the unit to dsp plus the code after its first two characters.
		int segSelLength = selection.trim().length();
		boolean da00 = false;
		String originalDAcode = "";
		String inProgramDAcode = "";
		EObject obj = searchReference();
		if (obj instanceof RadicalEntity) {
			RadicalEntity re = (RadicalEntity) obj;
			String fromProject = re.getProject();
			String packageName = re.getPackage();
			re = searchRadicalEntity(fromProject, packageName, dsl, "dataunit"); //$NON-NLS-1$
			if (re instanceof DataUnit) {
				registerReference(re);

				if (segSelLength != 0) {
					int beg = 0;
					while (beg < segSelLength) {
						String eachDA;
						// Reads the right hand part of the segment code
						if (beg + 2 < segSelLength) {
							eachDA = selection.substring(beg, beg + 2);
						} else {
							eachDA = selection.substring(beg, segSelLength);
						}
						originalDAcode = new StringBuilder(dsl).append(eachDA).toString();
						inProgramDAcode = new StringBuilder(param_dsp).append(eachDA).toString();
						beg += 2;
						if (segSelLength > beg && selection.charAt(beg) == '=') {
							beg++;
							// Reads the segment code to be renamed.
							if (isRenamePossible() && beg + 2 <= segSelLength) {
								eachDA = selection.substring(beg, beg + 2);
							}
							inProgramDAcode = new StringBuilder(param_dsp).append(eachDA)
									.toString();
							beg += 2;
						}
						da00 = da00 || eachDA.equals("00");
						String sel = dataAggregateMap.get(originalDAcode);
						if (sel != null) {
							dataAggregateMap.put(originalDAcode, new StringBuilder(sel).append("/")
									.append(inProgramDAcode).toString());
						} else {
							dataAggregateMap.put(originalDAcode, inProgramDAcode);
						}
					}
				} else {
					DataUnit du = (DataUnit) re;

					List<?> lsLines = du.getComponents();
					if (lsLines != null) {
						Iterator<?> itls = lsLines.iterator();
						while (itls.hasNext()) {
							Object object = itls.next();
							if (object instanceof DataCall) {
								DataCall dataCall = (DataCall) object;
								originalDAcode = dataCall.getDataDefinition().getName();
								inProgramDAcode = new StringBuilder(param_dsp).append(
										originalDAcode.substring(2)).toString();
								dataAggregateMap.put(originalDAcode, inProgramDAcode);
							}
						}
					}
				}
				// A common part key, param_dsl plus 00 mapped to param_dsp plus 00, is added when
				// isCommonStructureEditable allows it, no 00 code was selected and none is mapped
				// yet. The key uses param_dsl even for SDSEL items with another prefix.
				if (isCommonStructureEditable(selection)
						&& !da00
						&& dataAggregateMap.get(new StringBuilder(param_dsl).append("00").toString()) == null) {
					dataAggregateMap.put(new StringBuilder(param_dsl).append("00").toString(),
							new StringBuilder(param_dsp).append("00").toString());
				}
			}
		}
	}

	/**
	 * @param selection
	 * @return
	 */
	protected boolean isCommonStructureEditable(String selection) {
		// True here, so a common part key is added whenever no 00 code was selected.
		return true;
	}

	/**
	 * @param wfCtx
	 * @return
	 */
	protected boolean isSpecificDescGeneration(WFGenerationContext wfCtx) {
		// False here, so generateLocalMP gathers no specific descriptions.
		return false;
	}

	/**
	 * @param dafirstcode
	 * @return
	 */
	protected boolean isEmptySdGenerated(String dafirstcode) {
		// False here, so an empty structure always logs the wrong segment warning.
		return false;
	}

	/**
	 * @param oldText
	 * @param newText
	 * @return
	 */
	protected boolean isUpdatedLine(String oldText, String newText) {
		// Compares the first 72 characters word by word and reports a change only when both lines
		// have the same number of words and one word differs; a different word count counts as not
		// updated. For example, 05 A PIC X. against 05 A PIC X(2). gives true, while 05 A. against
		// 05 A PIC X. gives false.
		int length = Math.min(oldText.length(), 72);
		String[] oldWords = oldText.substring(0, length).trim().split("\\s+");
		length = Math.min(newText.length(), 72);
		String[] newWords = newText.substring(0, length).trim().split("\\s+");
		if (oldWords.length == newWords.length) {
			for (int i = 0; i < oldWords.length; i++) {
				if (!oldWords[i].equals(newWords[i])) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * @param type
	 *            : 'OW', 'GI', 'FD' or 'A8'
	 * @param line
	 *            : contribution with NEW_LINE
	 * @param identLine
	 *            : IDENT_LINE
	 * @return true if same redefines segment code or other bonds between local and global
	 * 
	 */
	protected boolean specificCompare(String type, String line, String identLine) {
		return false;
	}

	/**
	 * @param lines
	 *            : file lines of type contribution
	 * @param contrib
	 *            : contributions of the micro pattern to legalize
	 * @param location
	 *            : location of the type contribution under which the contributions's micro pattern
	 *            must legalize
	 * @param sort
	 *            : if true sort by name, else sort by insert position
	 * @return location where insert the contribution of the micro pattern or
	 *         ITextArtefactLocation(-1,-1) if the micro pattern is already present
	 * 
	 */
	protected ITextArtefactLocation getLocationForMPMacro(String[] lines, StringBuilder contrib,
			ITextArtefactLocation location, boolean sort) {
		// Scans the existing lines from the location's begin, with index as the character offset
		// of the current line, to find where the contribution's first line belongs. level is that
		// line's first two non-blank characters, and the two identifiers are its short and
		// complete forms. An insertion returns end 0, a replacement returns both ends, and (-1,
		// -1) means the contribution is already present. Setting contribution to empty text marks
		// that a position was fixed.
		String contribution = contrib.toString();
		String[] linesContrib = contribution.split(NEW_LINE);

		String line = linesContrib[0];
		String identLine = getIdentLine(line, false);
		String CompleteIdentLine = getIdentLine(line, true);
		String level = line.trim().substring(0, 2);

		// Adjust tag index
		int index = location.getBeginIndex();
		int startMP = 0;
		boolean levelTreatment = false;

		boolean firstLine = true;
		int indexForTag = 0;
		int endIndexForTag = 0;

		for (int i = 0; i < lines.length; i++) {
			line = lines[i];
			if (line.length() > 6) {
				// A comment line (* in column 7) ends a sorted scan, with the insertion before it.
				if (line.charAt(6) == '*') {
					if (sort) {
						indexForTag = index;
						contribution = "";

						break;
					}
				} else if (line.contains("EXEC SQL")) {
					// Remembered so that a later greater identifier inserts before this EXEC SQL
					// block instead.
					startMP = index;
				} else {

					// The line's level is its first two non-blank characters when numeric, else
					// empty.
					String l = line.trim().substring(0, 2);
					try {
						Integer.parseInt(l);
					} catch (NumberFormatException e) {
						l = "";
					}
					// Reaching an 01 line while no prefix match has happened and the
					// contribution's level is greater in EBCDIC means another structure starts, so
					// the insertion goes here.
					if (l.equals("01") && firstLine && EBCDICCompare.stringCompare(level, l) > 0) { //$NON-NLS-1$
						indexForTag = index; // Other MS begin
						contribution = ""; // exit if contribution to add
						break;
					}
					if (line.charAt(6) != '*' && level.equals(l)) {
						// DA or Segment begin
						String ident = getIdentLine(line, false);
						levelTreatment = true;
						// Same short identifier: when the contribution's complete identifier is
						// longer, an equal complete identifier means the contribution is already
						// present, and a different one inserts after this line.
						if (Ebcdic.stringCompare(ident, identLine) == 0) {
							if (CompleteIdentLine.length() > identLine.length()) {
								String completeIdent = getIdentLine(line, true);
								if (Ebcdic.stringCompare(completeIdent, CompleteIdentLine) == 0) {
									// Do nothing
									return new TextArtefactLocation(-1, -1);
								} else {
									indexForTag = index + line.length() + NEW_LINE.length();
									contribution = ""; // exit if contribution to add
									break;
								}
							} else {
								// Otherwise the lines are compared word by word. Any changed line
								// gives a range to replace, starting at this line and spanning as
								// many lines as the contribution, each counted at its own
								// length. No change means the contribution is already present.
								for (int k = 0; k < linesContrib.length; k++) {
									if (i + k < lines.length
											&& isUpdatedLine(lines[i + k], linesContrib[k])) {
										indexForTag = index;
										endIndexForTag = index + line.length() + NEW_LINE.length();
										for (int j = 1; j < linesContrib.length && i + j < lines.length; j++) {
											endIndexForTag = endIndexForTag + lines[i + j].length()
													+ NEW_LINE.length();
										}
										return new TextArtefactLocation(indexForTag, endIndexForTag);
									}
								}
								return new TextArtefactLocation(-1, -1);
							}

						} else {
							// Different identifier, compared over the contribution identifier's
							// length. A prefix match inserts here the first time it happens; a
							// greater identifier becomes the candidate position, final at once
							// when sorting.
							if (ident.length() > identLine.length()) {
								ident = ident.substring(0, identLine.length());
							}
							if (Ebcdic.stringCompare(ident, identLine) == 0) {
								// replace segment with same red segment code with
								// other segment code
								if (firstLine) {
									indexForTag = index;
									contribution = ""; // exit if contribution to add
									firstLine = false;
								}
							} else {
								if (Ebcdic.stringCompare(ident, identLine) > 0) {
									indexForTag = index;
									if (startMP > 0) {
										indexForTag = startMP;
									}
									if (sort) {
										contribution = ""; // exit if contribution to add
										break;
									}
								}
							}
						}
					} else if (levelTreatment) {
						// Only the first line after a same-level line is checked here. A level not
						// greater than the contribution's (or a non-numeric one) ends the scan at
						// the position chosen so far, while a greater one turns this check off.
						if (EBCDICCompare.stringCompare(l, level) <= 0) {
							contribution = ""; // exit if contribution to add
							break;
						} else {
							levelTreatment = false;
						}
					}
				}
			}
			// Offsets assume lines is the text split at NEW_LINE, each separator counted once.
			index = index + line.length() + NEW_LINE.length();
		}

		// If no position was fixed and no prefix match happened, the insertion goes at the end of
		// the scanned text when sorting, or at the location's end otherwise; this replaces any
		// candidate found during the scan.
		if (contribution.trim().length() > 0 && firstLine) {
			int newIndex = index;
			if (!sort) {
				newIndex = location.getEndIndex();
			}
			indexForTag = newIndex;
		}
		return new TextArtefactLocation(indexForTag, endIndexForTag);
	}

	@Override
	public String getId() {
		return "WF"; //$NON-NLS-1$
	}

	/**
	 * This method returns the local work area 1 level data name or segment code from a line
	 * 
	 * @param line
	 *            : an MP line (can be with NEW_LINE)
	 * @param complete
	 * @return a work area 1 level data name or segment code
	 */
	protected String getIdentLine(String line, boolean complete) {
		String s = line.trim().substring(2).trim();
		int index = s.indexOf(" ");
		if (index < 0) {
			index = s.indexOf(".");
		}
		String ident = s;
		if (index >= 0) {
			ident = s.substring(0, index);
		}
		if (ident.endsWith(".")) {
			ident = ident.substring(0, ident.length() - 1);
		}
		if (ident.contains("-") && ident.indexOf("-") < 2) {
			ident = ident.substring(ident.indexOf("-") + 1, ident.length());
		} else if (ident.startsWith("V")) {
			ident = ident.substring(1, ident.length());
		} else if ((ident.startsWith("I") || ident.startsWith("J")) && (ident.endsWith("R") || ident.endsWith("L") || ident.endsWith("M"))) {  //$NON-NLS-1$
			if (complete) {
				ident = ident.substring(0, ident.length() - 1);
			} else {
				ident = ident.substring(1, ident.length() - 1);
			}
		}
		return ident;
	}

	/**
	 * Create a Generation Context for MicroPattern.
	 * 
	 * @param microPattern
	 * @return
	 */
	protected WFGenerationContext implementNewWFGenerationContext(IMicroPattern microPattern) {
		// The factory methods are protected so a subclass can return its own context, organization
		// helper or segment generator; the caches and generateLocalMP create these objects through
		// them.
		return new WFGenerationContext(microPattern, NEW_LINE);
	}

	/**
	 * Create a generation helper for an organization.
	 * 
	 * @param org
	 * @return
	 */
	protected WFGenerationForOrganization implementNewWFGenerationForOrg(String org) {
		return new WFGenerationForOrganization();
	}

	/**
	 * Create a Generation segment.
	 * 
	 * @return
	 */
	protected SegmentGenerator implementNewSegmentGenerator(DataAggregate da,
			GenerationContext ctx, WFGenerationContext wfCtx) {
		return new SegmentGenerator(da, ctx, wfCtx);
	}

	/**
	 * @return
	 */
	protected boolean isRenamePossible() {
		// True here, so =xx in a selection renames the target.
		return true;
	}

	/**
	 * Orders keys of map in EBCDIC order
	 * 
	 * @param set
	 * 
	 * @return the list in EBCDIC order
	 */
	protected List<String> orderedKeys(Set<String> set) {
		// Keys are normally eight characters, the in-program segment code followed by the source
		// aggregate code, and only those eight are compared, in EBCDIC order. As a result, all
		// keys of one segment become neighbours, which generateLocalMP and setDatasForSqlMP rely
		// on; a key shorter than eight characters throws.
		List<String> l = new ArrayList<String>();
		for (Iterator<String> its = set.iterator(); its.hasNext();) {
			l.add(its.next());
		}

		Collections.sort(l, new Comparator<String>()

		{
			@Override
			public int compare(String object1, String object2) {
				return Ebcdic.stringCompare(object1.substring(0, 8), object2.substring(0, 8));
			}
		});
		return l;
	}

	@Override
	protected boolean isAnnotationsNeededInMacro() {
		return true;
	}

	@Override
	@SuppressWarnings("restriction")
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		StringBuilder contrib = new StringBuilder();
		// With _erase set to true, nothing is generated and an empty local contribution is
		// allowed. Afterwards SEL is restored from SAVESEL and the temporary SDSEL,
		// GENERATE_SDBEGINNING and _erase attributes are removed; this cleanup comes after
		// generation because generateLocalMP reads GENERATE_SDBEGINNING.
		if (!"true".equals(microPattern.getAttribute("_erase"))) { //$NON-NLS-1$ //$NON-NLS-2$
			contrib = generateLocalMP(microPattern, genInfoBuilder);

		} else {
			setAllowedToHaveEmptyLocalContribution(microPattern, true);
		}
		if (microPattern.getAttribute("SAVESEL") != null) {
			microPattern.getAttributes().put("SEL", microPattern.getAttribute("SAVESEL"));
			microPattern.getAttributes().remove("SAVESEL");
		}
		if (microPattern.getAttribute("SDSEL") != null) {
			microPattern.getAttributes().remove("SDSEL");
		}
		if (microPattern.getAttribute("GENERATE_SDBEGINNING") != null) {
			microPattern.getAttributes().remove("GENERATE_SDBEGINNING");
		}
		if (microPattern.getAttribute("_erase") != null) {
			microPattern.getAttributes().remove("_erase");
		}
		return contrib.toString();
	}

	/**
	 * @param microPattern
	 * @param genInfoBuilder
	 * @return
	 */
	protected StringBuilder generateLocalMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Runs only when checkStatus accepts the processing context and the parameters decoded
		// without error. Each later check can end it early, returning the text produced so far.
		WFGenerationContext wfCtx = getGenerationContextForMP(microPattern);
		StringBuilder fragmentsResult = new StringBuilder();
		if (checkStatus(microPattern.getProcessingContext())) {
			if (!wfCtx.getErrorOnParameters()) {
				// Rebuilds dataAggregateMap; an empty map means the data structure selection
				// matched nothing.
				analyzeSelection(wfCtx);
				if (dataAggregateMap.size() == 0) {
					logWarning(Messages.WFMicroPatternHandler_WRONG_DATASTRUCTURE_VALUE,
							microPattern);
					return fragmentsResult;
				}
				EObject obj = searchReference(microPattern);
				if (obj instanceof RadicalEntity) {

					RadicalEntity re = (RadicalEntity) obj;
					pattern = SearchPatternFor(re);
					// For the BATCH pattern, ORG H produces nothing, and the program structure is
					// computed once and kept in the context.
					if (pattern.equals(PacbasePattern.BATCH)) {
						if (wfCtx.getParam_ORG().equals("H")) {
							return fragmentsResult;
						}
						if (wfCtx.getProgramStructure() == null) {
							PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
							wfCtx.setProgramStructure(p.getProgramStructure());
						}
					}
					wfCtx.setPattern(pattern);
					processBreakDateOption(re, wfCtx);
					wfCtx.setSQLIndicator(searchSQLIndicator(re, pattern));

					wfCtx.setGeneratedDateFormat(SearchGeneratedDateFormatFor(re));
					// A single GenerationContext is shared by all segment generators of this call,
					// which is why each generator keeps its own delimiter state.
					GenerationContext ctx = new GenerationContext(SearchVariantFor(re),
							SearchGenerationParameterVariantFor(re),
							SearchGeneratedLanguageFor(re), getPattern(), microPattern
									.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER")); //$NON-NLS-1$
					ctx.setBreakDateOption(isBreakdateOption());
					String daCode;
					Iterator<String> its = dataAggregateMap.keySet().iterator();

					// Keys to remove
					String[] keysToRemove = new String[dataAggregateMap.size()];
					int ind = 0;
					// DA 00 present ?
					String daFirstCode = "99";
					Map<String, SegmentGenerator> dataAggregateGenerator = new HashMap<String, SegmentGenerator>();
					while (its.hasNext()) {
						daCode = its.next();
						RadicalEntity da = searchRadicalEntity(re.getProject(), re.getPackage(),
								daCode, "dataaggregate"); //$NON-NLS-1$
						if (da == null) {
							if (is00Generated(wfCtx) && daCode.endsWith("00")
									&& WFGenerationContext.is00Selected(wfCtx.getParam_SEL())) {
								daFirstCode = "00";
							}
							keysToRemove[ind++] = daCode;
						} else {
							// The generator key is the in-program code followed by the source
							// code, e.g. CD03AB02. A source mapped to several targets gets one
							// generator per target, each built on the same aggregate.
							String selection = dataAggregateMap.get(daCode);
							if (selection.contains("/")) {
								String[] sel = selection.split("/");
								for (int i = 0; i < sel.length; i++) {
									dataAggregateGenerator.put(new StringBuilder(sel[i]).append(
											daCode).toString(), implementNewSegmentGenerator(
											(DataAggregate) da, ctx, wfCtx));

								}
							} else {
								dataAggregateGenerator.put(new StringBuilder(selection).append(
										daCode).toString(), implementNewSegmentGenerator(
										(DataAggregate) da, ctx, wfCtx));

								// generate 00 part of a DA
								if (selection.endsWith("00") && !daCode.endsWith("00")
										&& isCommonStructureEditable(wfCtx.getParam_SEL())) {
									String s = new StringBuilder(daCode.substring(0, 2)).append(
											"00").toString();
									RadicalEntity db = searchRadicalEntity(re.getProject(), re
											.getPackage(), s, "dataaggregate"); //$NON-NLS-1$
									if (db != null) {
										dataAggregateGenerator.put(new StringBuilder(selection)
												.append(s).toString(),
												implementNewSegmentGenerator((DataAggregate) db,
														ctx, wfCtx));
									}
									wfCtx
											.setDaOccursNb(getOccursOnPacDataAggregate(da
													.getExtensions()));
								}
							}
						}
					}
					// Removes DA having Radical Entity null
					if (keysToRemove.length > 0 && ind > 0) {
						for (int j = 0; j < ind; j++) {
							dataAggregateMap.remove(keysToRemove[j]);
						}
					}
					// With no aggregate left, a warning is logged and errorRaised is set, unless
					// isEmptySdGenerated accepts an empty structure for the first code.
					if (dataAggregateMap.size() == 0 && !isEmptySdGenerated(daFirstCode)) {
						wfCtx.errorRaised = true;
						logWarning(Messages.WFMicroPatternHandler_WRONG_SEGMENT_VALUE, microPattern);
						return fragmentsResult;
					}
					// Sums lengths. Keys with a 00 source or a 00 target add to the common part
					// length, and a 00 source also marks that a 00 part exists; other keys add
					// into their target segment, e.g. CD01AB01 at 40 and CD01AB05 at 60 give CD01
					// 100. The largest segment total becomes daMaxLength, and the lowest target
					// code becomes the first segment code.
					Map<String, Integer> lengths = new HashMap<String, Integer>(
							dataAggregateGenerator.size());
					Iterator<?> iter = dataAggregateGenerator.entrySet().iterator();
					while (iter.hasNext()) {
						@SuppressWarnings("unchecked")
						Map.Entry<String, SegmentGenerator> entry = (Map.Entry<String, SegmentGenerator>) iter
								.next();
						int l = entry.getValue().getLength();
						String daCode2 = entry.getKey();
						if (Ebcdic.stringCompare(daCode2.substring(2, 4), daFirstCode) < 0) {
							// first code is the minimum code
							daFirstCode = daCode2.substring(2, 4);
						}
						if (daCode2.endsWith("00") || daCode2.substring(2, 4).equals("00")) {
							wfCtx.setDa00Length(wfCtx.getDa00Length() + l);
							if (daCode2.endsWith("00")) {
								wfCtx.setExisting00(true);
							}
							if (daCode2.substring(2, 4).equals("00")) {
								daFirstCode = "00";
							}
						} else {
							String segment = daCode2.substring(0, 4);
							if (lengths.containsKey(segment)) {
								l = l + lengths.get(segment);
							}
							lengths.put(segment, l);
						}

					}
					Iterator<Integer> lgs = lengths.values().iterator();
					while (lgs.hasNext()) {
						wfCtx.setDaMaxLength(Math.max(lgs.next(), wfCtx.getDaMaxLength()));
					}
					wfCtx.setFirstSegmentCode(daFirstCode);

					wfCtx.setAtLeastOneSegment(!dataAggregateMap.isEmpty());
					// getting information on another ORG MP to have same information in
					// the same FD
					@SuppressWarnings("unchecked")
					TreeSet<SortedWFMicroPattern> listMPs = (TreeSet<SortedWFMicroPattern>) microPattern
							.getProcessingContext().getData("listMPOrg"); //$NON-NLS-1$
					SortedWFMicroPattern sortedMP = null;
					if (listMPs != null) {
						Iterator<SortedWFMicroPattern> keys = listMPs.iterator();
						while (keys.hasNext()) {
							sortedMP = keys.next();
							if (sortedMP.getMicroPattern().equals(microPattern)) {
								break;
							}
						}
					}
					// set order of data aggregates
					List<String> segments = orderedKeys(dataAggregateGenerator.keySet());
					wfCtx.setMultiSegments(segments);
					setDatasForSqlMP(microPattern, wfCtx, segments);

					fragmentsResult.append(generateTextBeforeMP(microPattern, genInfoBuilder,
							wfCtx));

					String generateSDBeginning = microPattern
							.getAttribute("GENERATE_SDBEGINNING"); //$NON-NLS-1$

					// The SD beginning is written unless GENERATE_SDBEGINNING is set to something
					// other than true.
					if (generateSDBeginning == null || generateSDBeginning.equals("true")) {
						fragmentsResult.append(wfCtx.generateSDbeginning()); // SD
																				// beginning
					}
					// Init organization for segments
					WFGenerationForOrganization wfGenOrg = getWFGenerationForOrganization(wfCtx);
					if (wfGenOrg != null) {
						wfGenOrg.init(wfCtx);
					}
					SegmentGenerator sg;
					boolean isFirst = true;
					StringBuilder otherContrib = new StringBuilder();

					StringBuilder contrib00 = new StringBuilder();
					String sgtPrev = "";

					// Each generator's firstTime comes from the previous iteration's isFirst,
					// which is true when the previous key ended its segment group; generate then
					// receives whether the current key ends its group. For example, CD01AB01,
					// CD01AB05, CD02AB02 give firstTime true, false, true and generate(false),
					// generate(true), generate(true).
					for (int i = 0; i < segments.size(); i++) {
						wfCtx.setGlobalContrib(false);
						daCode = segments.get(i);
						sg = dataAggregateGenerator.get(daCode);

						String segmentCode = daCode.substring(0, 4);
						sg.setSegmentCode(segmentCode);
						sg.setGeneratedInfoBuilder(genInfoBuilder);
						sg.setIsFirstTimeInSegment(isFirst);
						// The summed segment length replaces the generator's own length.
						if (lengths.containsKey(segmentCode)) {
							sg.setNewLength(lengths.get(segmentCode));
						}
						isFirst = i + 1 >= segments.size()
								|| !segments.get(i).substring(0, 4).equals(
										segments.get(i + 1).substring(0, 4));
						StringBuilder result = new StringBuilder();
						result.append(sg.generate(isFirst));
						// The first key's text, when it left the segment empty and more keys
						// follow, is held back. It is written just before the first later
						// non-empty key whose segment code ends with the same two characters; if
						// none does, it is never written.
						if (!wfCtx.isSegmentEmpty()) {
							if (contrib00.toString().trim().length() > 0
									&& segmentCode.endsWith(sgtPrev)) {
								fragmentsResult.append(contrib00.toString());
								contrib00 = new StringBuilder();
								sgtPrev = "";
							}
							fragmentsResult.append(result.toString());
						} else {
							if (i == 0 && segments.size() > 1) {
								contrib00.append(result.toString());
								sgtPrev = segmentCode.substring(2, 4);
							}
						}

						// Specific SQL descriptions are gathered separately and appended after all
						// segments by generateTextAfterMP.
						if (isSpecificDescGeneration(wfCtx)) {
							otherContrib.append(sg.generateSpecificDesc());
						}
						// Global contributions and the ORG helper's segment fragment are produced
						// only for segments not left empty; first and last refer to the key's
						// position in the whole ordered list.
						if (!wfCtx.isSegmentEmpty()) {
							// Specific contribution
							generateGlobalContributions(microPattern, sg, segmentCode,
									genInfoBuilder, ctx, i == 0, i == segments.size() - 1, wfCtx);
							// Specific another ORG contribution call
							if (wfGenOrg != null) {
								wfGenOrg.generateFragmentForSegment(genInfoBuilder);
							}
						}
						// For ORG 9 or P, the sorted entry records the current segment code and
						// the list is stored back in the processing context.
						if (sortedMP != null
								&& (wfCtx.getParam_ORG().equals("9") || wfCtx.getParam_ORG().equals("P"))) {
							sortedMP.setSegmentCode(segmentCode);
							microPattern.getProcessingContext().setData("listMPOrg", listMPs); //$NON-NLS-1$
						}
					}
					generateTextAfterMP(microPattern, genInfoBuilder, fragmentsResult,
							otherContrib, wfCtx);
					if (wfGenOrg != null) {
						wfGenOrg.generateFragment(genInfoBuilder);
					}
				}
			}
		}
		return fragmentsResult;
	}

	private void setDatasForSqlMP(IMicroPattern microPattern, WFGenerationContext wfCtx,
			List<String> segments) {
		// For non-blank ORG, keeps a table in the processing context keyed by target segment code.
		// An entry is created with BLC, ORG and SSC the first time a segment is seen and is kept
		// across micro patterns. At the end of each segment group, the list of its source codes
		// replaces the entry's list, e.g. CD01AB01 and CD01AB05 give CD01 -> [AB01, AB05]. This
		// relies on orderedKeys grouping the segments.
		if (wfCtx.getParam_ORG().length() > 0) {
			@SuppressWarnings("unchecked")
			HashMap<String, SegmentDatasForWF> table = (HashMap<String, SegmentDatasForWF>) wfCtx
					.getMicroPattern().getProcessingContext().getData("WF_DATAS_SEGMENT_ID");
			if (table == null) {
				table = new HashMap<String, SegmentDatasForWF>();
				wfCtx.getMicroPattern().getProcessingContext().setData("WF_DATAS_SEGMENT_ID",
						table);
			}
			ArrayList<String> segsInLib = new ArrayList<String>();
			for (int i = 0; i < segments.size(); i++) {
				String segment = segments.get(i).substring(0, 4);
				if (!table.containsKey(segment)) {
					SegmentDatasForWF sgt = new SegmentDatasForWF();
					sgt.setBlockBaseCode(wfCtx.getParam_BLC());
					sgt.setOrg(wfCtx.getParam_ORG());
					sgt.setSsSchema(wfCtx.getParam_SSC());
					table.put(segment, sgt);
				}
				segsInLib.add(segments.get(i).substring(4, 8));
				if (i + 1 >= segments.size()
						|| !segment.equals(segments.get(i + 1).substring(0, 4))) {
					table.get(segment).setSegmentInLibrary(segsInLib);
					segsInLib = new ArrayList<String>();
				}
			}

		}
	}

	/**
	 * @param microPattern
	 * @param genInfoBuilder
	 * @param localContrib
	 * @param otherContrib
	 * @param wfCtx
	 */
	protected void generateTextAfterMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder,
			StringBuilder localContrib, StringBuilder otherContrib, WFGenerationContext wfCtx) {

		// Appends the gathered specific descriptions to the local text when they are not blank.
		if (otherContrib.toString().trim().length() > 0) {
			localContrib.append(otherContrib);
		}

	}

	/**
	 * @param microPattern
	 * @param genInfoBuilder
	 * @return
	 */
	protected String generateTextBeforeMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder,
			WFGenerationContext wfCtx) {
		return "";
	}

	@Override
	protected void beforeProcess(IMicroPattern microPattern) {

		// Sets the namespaced generated-variables attribute only when it is missing, then decodes
		// the parameters against searchReference() into the context cached for this micro pattern;
		// generateLocalMP later fetches that same context through getGenerationContextForMP.
		super.beforeProcess(microPattern);
		String varGen = microPattern.getProcessingContext().getAttribute(
				new StringBuilder(getNamespace()).append(".").append(CTX_ATTRIBUTE_VAR_GENERATED)
						.toString());
		if (varGen == null) {
			microPattern.getProcessingContext()
					.setAttribute(
							new StringBuilder(getNamespace()).append(".").append(
									CTX_ATTRIBUTE_VAR_GENERATED).toString(), "true"); //$NON-NLS-1$
		}
		WFGenerationContext wfCtx = getGenerationContextForMP(microPattern);
		wfCtx.decodeParameter(searchReference());
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Specific contribution
	}

	/**
	 * Generates global contributions for a segment
	 * 
	 * @param microPattern
	 *            the currently processed micro pattern
	 * @param iGenInfoBuilder
	 *            the builder to use for fragment storage
	 * @param ctx
	 *            the generation context
	 * @param first
	 *            if first proposal for the current segment
	 * @param last
	 *            if last proposal for the current segment
	 */
	protected void generateGlobalContributions(IMicroPattern microPattern, SegmentGenerator sg,
			String segmentCode, IGenInfoBuilder iGenInfoBuilder, GenerationContext ctx,
			boolean first, boolean last, WFGenerationContext wfCtx) {
		// Specific contribution
	}

	/**
	 * Method to get Generation Context
	 */
	public WFGenerationContext getGenerationContextForMP(IMicroPattern microPattern) {

		// One context per micro pattern, cached in a map stored under contextGenerationForWF in
		// the processing context and created through implementNewWFGenerationContext on first
		// request. getWFGenerationForOrganization uses the same data key, so one map holds
		// contexts keyed by micro pattern and organization helpers keyed by ORG text.
		@SuppressWarnings("unchecked")
		HashMap<IMicroPattern, WFGenerationContext> table = (HashMap<IMicroPattern, WFGenerationContext>) microPattern
				.getProcessingContext().getData("contextGenerationForWF");
		if (table == null) {
			table = new HashMap<IMicroPattern, WFGenerationContext>();
			microPattern.getProcessingContext().setData("contextGenerationForWF", table);
		}
		if (table.containsKey(microPattern)) {
			return table.get(microPattern);
		}
		WFGenerationContext wfCtx = implementNewWFGenerationContext(microPattern);
		table.put(microPattern, wfCtx);
		return wfCtx;

	}

	/**
	 * Method to get the generation helper for the organization
	 */
	public WFGenerationForOrganization getWFGenerationForOrganization(WFGenerationContext wfCtx) {

		// Blank ORG has no helper. Otherwise one helper per ORG value is shared by every caller in
		// the processing context, created through implementNewWFGenerationForOrg on first request.
		if (wfCtx.getParam_ORG().trim().length() == 0) {
			return null;
		}
		@SuppressWarnings("unchecked")
		HashMap<String, WFGenerationForOrganization> table = (HashMap<String, WFGenerationForOrganization>) wfCtx
				.getMicroPattern().getProcessingContext().getData("contextGenerationForWF");
		if (table == null) {
			table = new HashMap<String, WFGenerationForOrganization>();
			wfCtx.getMicroPattern().getProcessingContext().setData("contextGenerationForWF", table);
		}
		if (table.containsKey(wfCtx.getParam_ORG())) {
			return table.get(wfCtx.getParam_ORG());
		}
		WFGenerationForOrganization wfOrg = implementNewWFGenerationForOrg(wfCtx.getParam_ORG());
		table.put(wfCtx.getParam_ORG(), wfOrg);
		return wfOrg;

	}

	/**
	 * get the location of the code between a startTag and an endTag
	 * 
	 * @param startTagName
	 *            : the name of the start tag
	 * @param startTexts
	 *            : text after which we are looking for the beginning position of the code
	 * @param endTagName
	 *            : name of the end tag
	 * @param endText
	 *            : text before where we are looking for the end position of the code
	 * @param genInfoBuilder
	 * @return Beginning and end locations of MP contributions
	 */
	protected ITextArtefactLocation getLocation(String startTagName, String[] startTexts,
			String endTagName, String endText, IGenInfoBuilder genInfoBuilder) {
		// Start: start texts are tried from last to first, and the first one found in the start
		// tag's text moves the start to the line after the first period following it; if none is
		// found the start stays at the tag's begin, and with no start texts it is the tag's end.
		// End: the start of the line holding endText, searched in the start tag and then in
		// following tags; failing that, the end tag's begin, else the start tag's end. Without a
		// start tag, both default to 0 unless the end tag is found.
		IBuilderTag startTag = genInfoBuilder.tagFromName(startTagName);
		int startIndex = 0;
		int endIndex = 0;
		boolean endTextExist = false;
		if (startTag != null) {
			startIndex = startTag.getBeginIndex();
			endIndex = startTag.getEndIndex();
			String text = startTag.getText().toString();
			if (startTexts != null && startTexts.length > 0) {
				for (int i = startTexts.length - 1; i >= 0; i--) {
					if (startTexts[i].trim().length() > 0 && text.contains(startTexts[i])) {
						int ind1 = text.indexOf(startTexts[i]);
						int ind2 = text.substring(ind1).indexOf(".");
						int ind3 = text.substring(ind1 + ind2).indexOf(NEW_LINE);
						// Positions are relative: the text's offset, then the period's offset
						// after it, then the line break's offset after that, plus the break
						// length. For example, text at 10, period 8 later and break 1 after that,
						// with a one character NEW_LINE, give begin + 20.
						startIndex = startIndex + ind1 + ind2 + ind3 + NEW_LINE.length();
						i = -1;
					}
				}
			} else {
				startIndex = startTag.getEndIndex();
			}
			if (endText != null && endText.length() > 0) {
				if (text.contains(endText)) {
					endIndex = startTag.getBeginIndex()
							+ text.substring(0, text.indexOf(endText)).lastIndexOf(NEW_LINE);
					endIndex = endIndex + NEW_LINE.length();
					endTextExist = true;
				}
				while (!endTextExist && startTag.nextTag() != null) {
					text = startTag.nextTag().getText().toString();
					if (text.contains(endText)) {
						endIndex = startTag.nextTag().getBeginIndex()
								+ text.substring(0, text.indexOf(endText)).lastIndexOf(NEW_LINE);
						endIndex = endIndex + NEW_LINE.length();
						endTextExist = true;
					}
					startTag = startTag.nextTag();
				}
			}
		}
		if (endTagName != null && !endTextExist) {
			IBuilderTag genEndTag = genInfoBuilder.tagFromName(endTagName);
			if (genEndTag != null) {
				endIndex = genEndTag.getBeginIndex();
			}
		}
		return new TextArtefactLocation(startIndex, endIndex);
	}

	/**
	 * Sets the break date option from the processing context
	 * 
	 * @param re
	 * @param wfCtx
	 */
	protected void processBreakDateOption(RadicalEntity re, WFGenerationContext wfCtx) {
		// Copies the Boolean stored under BREAKDATE_OPTION in the processing context into the
		// handler's break-date option.
		setBreakDateOption((Boolean) wfCtx.getMicroPattern().getProcessingContext().getData(
				"BREAKDATE_OPTION")); //$NON-NLS-1$
	}

	/**
	 * Searches the DESCR=ALL option in the database G lines
	 * 
	 * @param wfCtx
	 * @param database
	 * @param re
	 */
	protected void searchBaseOptions(WFGenerationContext wfCtx, PacBlockBase database, RadicalEntity re) {
		// search options with DESCR=ALL
		EList<PacGLineImpl> gLines = database.getGOLines();
		// DESCR=ALL may appear in any G line description and stays on for the rest of the scan.
		// Each O type line at or after it, for entities of classifier 38, 68 or 98, reloads the
		// break-date option from the processing context. Without the option anywhere, break-date
		// is turned off; the result is recorded in the context.
		boolean desc_all = false;
		for (Iterator iterator = gLines.iterator(); iterator.hasNext();) {
			PacGLineImpl pacGLineImpl = (PacGLineImpl) iterator.next();
			if (pacGLineImpl.getDescription().trim().contains(DESCR_OPTION)) {
				desc_all = true;
			}
			if (pacGLineImpl.getLineType().equals("O") && desc_all) {
				switch (re.eClass().getClassifierID()) {

				case 38:
				case 68:
				case 98:
					setBreakDateOption((Boolean) wfCtx.getMicroPattern().getProcessingContext()
							.getData("BREAKDATE_OPTION")); //$NON-NLS-1$
				}
			}
		}
		if (!desc_all) {
			setBreakDateOption(false);
		}
		wfCtx.setDescAllOption(desc_all);
	}

	protected String getMspName(IMicroPattern mp) {
		// Search of the segment/screen code
		IBuilderTag tag = CurrentTag(mp);
		return GetPropertyFor(tag, "msp");
	}

	/*
	 * Return the value of the keyword OCCURS
	 */
	private int getOccursOnPacDataAggregate(List<?> extensions) {
		// Table size of the first PacDataAggregate extension; 0 when there is none.
		if (extensions.isEmpty()) {
			return 0;
		}
		Iterator<?> it = extensions.iterator();
		Object o;
		while (it.hasNext()) {
			o = it.next();
			if (o instanceof PacDataAggregate) {
				PacDataAggregate pdc = (PacDataAggregate) o;
				return pdc.getTableSize();
			}
		}
		return 0;
	}

	/*
	 * Return the value of the SQL indicator
	 */
	private boolean searchSQLIndicator(RadicalEntity re, PacbasePattern pattern) {
		// Classifier 38 reads the program wrapper's SQL flag. Classifier 70 under the DIALOG
		// pattern is true when the dialog options contain SQLREF or SQR in any case, otherwise its
		// G lines are scanned. Any classifier other than 38, 68 and 70 is true at once.
		List goLines = null;
		boolean isSQLIndic = false;
		switch (re.eClass().getClassifierID()) {
		case 38:
			PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
			isSQLIndic = p.isSQLIndicator();
			return isSQLIndic;
		case 68:
			break;
		case 70:
			if (pattern.equals(PacbasePattern.DIALOG)) {

				PacDialogWrapper dialog = new PacDialogWrapper((PacDialog) re);
				if (dialog.getOptions().toUpperCase().contains("SQLREF")
						|| dialog.getOptions().toUpperCase().contains("SQR")) //$NON-NLS-1$
				{
					isSQLIndic = true;
					return isSQLIndic;
				} else {
					goLines = dialog.getGOLines();
				}
			}
			break;
		default:
			isSQLIndic = true;
			return isSQLIndic;
		}

		// Under the DIALOG pattern, a screen first checks its dialog's options, then the G lines
		// of dialog and screen together; an O line containing SQLREF=YES or SQR=YES sets the flag.
		// Outside DIALOG the flag is true.
		if (pattern.equals(PacbasePattern.DIALOG)) {
			if (re instanceof PacScreen) {

				PacScreenWrapper scr = new PacScreenWrapper((PacScreen) re);
				if (scr.getDialog().getOptions().toUpperCase().contains("SQLREF")
						|| scr.getDialog().getOptions().toUpperCase().contains("SQR")) //$NON-NLS-1$
				{
					isSQLIndic = true;
					return isSQLIndic;
				} else {
					goLines = new ArrayList(scr.getDialog().getGOLines().size()
							+ scr.getGOLines().size());
					goLines.addAll(scr.getDialog().getGOLines());
					goLines.addAll(scr.getGOLines());
				}
			}
			for (Iterator it = goLines.iterator(); it.hasNext();) {
				PacGLine goline = (PacGLine) it.next();
				if (goline.getLineType().equals("O")
						&& (goline.getDescription().toUpperCase().contains("SQLREF=YES") || goline
								.getDescription().toUpperCase().contains("SQR=YES")))
				{
					isSQLIndic = true;
				}
			}
			return isSQLIndic;
		}
		isSQLIndic = true;
		return isSQLIndic;
	}

	/**
	 * @param wfctx
	 * @return
	 */
	public boolean is00Generated(WFGenerationContext wfctx) {

		// False here, so a missing 00 aggregate never makes generateLocalMP set the first segment
		// code to 00.
		return false;
	}
}
