/*
 * Handles rename, delete and move actions for the pacbase facet, on top of the generic action
 * policy. Renaming a data structure also renames the data aggregates whose names start with it.
 * Renaming a data element is prepared by acceptRename, which finds the COBOL sources, macros and
 * screens that refer to the element and caches them in fields keyed by currentDesignID.
 * processRename then rewrites those sources and records which designs to regenerate, and
 * postProcessRename regenerates them. Source rewriting applies parser offsets from the last to the
 * first and splits COBOL lines that would pass column 72; cancelAction clears the cache.
 */
package com.ibm.pdp.pacbase.actionpolicy;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.service.PTSearchPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.design.MacrosMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.pacbase.xrefs.CobolMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Action policy for rename of elements in Pacbase world
 */
public class PacActionPolicy extends PTActionPolicy implements IPTActionPolicy {

	public final static String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Corp. 2015. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * Line delimiters returned by determineDelimiterOfV2 and inserted when an overlong COBOL line
	 * is split in two.
	 */
	private static final String CRLF = "\r\n"; //$NON-NLS-1$
	private static final String LF = "\n"; //$NON-NLS-1$
	private static final String CR = "\r"; //$NON-NLS-1$
	private static final String LFCR = "\n\r"; //$NON-NLS-1$

	/**
	 * Marker searched in macro sources; the text from it to the next '\n' is scanned for the old
	 * data element name.
	 */
	private static final String REF = "REF="; //$NON-NLS-1$

	/**
	 * Property names read from parser References: usages carry begin, end, line start offset and
	 * contextual line text, while micro-pattern references carry only "offset".
	 */
	private static final String BEGIN_OFFSET = "begin"; //$NON-NLS-1$
	private static final String END_OFFSET = "end"; //$NON-NLS-1$
	private static final String LINE_OFFSET = "lineOff"; //$NON-NLS-1$
	private static final String CONTEXTUAL_LINE = "ctx"; //$NON-NLS-1$
	private static final String OFFSET = "offset"; //$NON-NLS-1$
	/**
	 * Column limit of the COBOL text area; characters past it are kept as a right margin that must
	 * not shift when a name changes length.
	 */
	private static final int COBOL_RIGHT_MARGIN = 72;

	/**
	 * Maps the design file id to the pattern name of each generated COBOL source handled during a
	 * data element rename; reset by processRename and read by postProcessRename.
	 */
	private HashMap<String, String> designToRegenerate;
	/**
	 * Filled by findSuperRefs during acceptRename and reused by getChangedArtifactIds and
	 * processRename, so acceptRename must run first for the same design; null before that and
	 * after cancelAction(0).
	 */
	private ArrayList<String> cobolsToModify;
	private ArrayList<String> macrosToModify;
	private ArrayList<String> screensToModify;
	/**
	 * Generated COBOL ids whose migration help is activated; stays null when none is found.
	 */
	private ArrayList<String> noValidatedGeneratedFiles;
	/**
	 * Design id the cached lists were computed for; a different id forces them to be recomputed.
	 */
	private String currentDesignID;

	public String getFacetName() {
		return "pacbase"; //$NON-NLS-1$
	}

	/**
	 * Accepts every action kind for every design.
	 */
	public boolean acceptAction(int actionKind, String designId) {
		return true;
	}

	/**
	 * Returns null to accept the rename, or a result with code 4 and a message; tokens[0] is
	 * matched against project paths, tokens[2] is the name and tokens[4] the class simple name.
	 */
	public PTActionResult acceptRename(String designId, String newName) {
		String[] tokens = MetadataService.getTokens(designId);
		// 1 - Check rename in data structure: when the two first characters of newName
		// differ from those of oldName
		if (tokens[4].equalsIgnoreCase(
				DataAggregate.class.getSimpleName())) {
			// An aggregate's first two characters name its data structure, so changing them needs
			// a data unit with the new prefix, e.g. renaming "AB10" to "CD10" searches data units
			// named "CD"; new names under two characters skip the check.
			if (newName.length() >= 2)
				if (!newName.substring(0, 2).equals(
						tokens[2].substring(0, 2))) {
					// check a structure available exists
					PTSearchPattern searchPattern = new PTSearchPattern();
					searchPattern.setExpression(newName.substring(0, 2));
					searchPattern.setCaseSensitive(false);
					searchPattern.setLimitTo(0);
					searchPattern.setSearchFor(1);
					searchPattern.getSearchForTypes().add(DataUnit.class.getSimpleName().toLowerCase());
					// search all
					List<IPTElement> elements = PTModelService.search(searchPattern);
					Iterator<IPTElement> iterator = elements.iterator();
					while (iterator.hasNext()) {
						IPTElement element = iterator.next();
						// The first data unit found whose project can see the project in tokens[0]
						// accepts the rename.
						if (PTNature.getPaths(element.getDocument().getProject()).contains(tokens[0])) {
							return null;
						}
					}
					String[] array = { newName.substring(0, 2) };
					return new PTActionResult(4,
							Messages.getString(Messages.MissingDataStructure, array));
				}
		}

		if (tokens[4].equalsIgnoreCase(
				DataElement.class.getSimpleName())) {
			// The lists are recomputed only when none exist yet, after cancelAction cleared
			// currentDesignID, or when a different design is renamed; repeated calls for the same
			// design reuse the lists and the migration status.
			if (cobolsToModify == null && macrosToModify == null // first time
					|| currentDesignID == null // first time after finishing
					|| !currentDesignID.equals(designId)) { // first time after new rename
				noValidatedGeneratedFiles = null;
				cobolsToModify = new ArrayList<String>();
				macrosToModify = new ArrayList<String>();
				screensToModify = new ArrayList<String>();
				findSuperRefs(designId, cobolsToModify, macrosToModify, screensToModify);

				// Check migration help status of generated cobols
				if (cobolsToModify != null && cobolsToModify.size() != 0) {
					Iterator<String> cobolsToModifyIter = cobolsToModify.iterator();
					while (cobolsToModifyIter.hasNext()) {
						String cobolId = cobolsToModifyIter.next();
						// Each logical generated path is turned into a full path, then into its
						// pdp file location, whose migration help status is queried.
						String fullCobolId = GenerationManager.getFullPathFromLogicalGeneratedPath(cobolId);
						String pdpPath = PdpTool.computePdpFileLocationFromSourceFileLocation(fullCobolId);
						boolean activated = MigrationHelpTool.isMigrationHelpActivated(pdpPath);
						if (activated) {
							if (noValidatedGeneratedFiles == null) {
								noValidatedGeneratedFiles = new ArrayList<String>();
							}
							noValidatedGeneratedFiles.add(cobolId);
						}
					}
				}
				currentDesignID = designId;
			}

			// Report generated cobols which are not validated
			if (noValidatedGeneratedFiles != null && noValidatedGeneratedFiles.size() != 0) {
				StringBuilder sb = new StringBuilder();
				sb.append(Messages.PacActionPolicy_Migration_Control_not_validated);
				Iterator<String> noValidatedFilesIter = noValidatedGeneratedFiles.iterator();
				int i = 0;
				int maxPrintableUnvalidatedFile = 10;
				while (noValidatedFilesIter.hasNext()) {
					String noValidatedFile = noValidatedFilesIter.next();
					i++;
					if (i <= maxPrintableUnvalidatedFile) {
						sb.append("\n"); //$NON-NLS-1$
						sb.append(noValidatedFile);
					}
				}
				if (i > maxPrintableUnvalidatedFile) {
					sb.append("\n"); //$NON-NLS-1$
					String more = new StringBuilder().append(i - maxPrintableUnvalidatedFile).toString();
					String[] array = { more };
					sb.append(Messages.getString(Messages.PacActionPolicy_and_more, array));
				}
				return new PTActionResult(4, sb.toString());
			}
		}
		return null;
	}

	/**
	 * The set always holds designId; for a data unit it also holds each data aggregate whose name
	 * starts with the unit name (case-insensitive) and whose project is among the paths visible
	 * from tokens[0], e.g. unit "AB" adds "AB10" and "AB20".
	 */
	public Set<String> getRenamedArtifactIds(String designId) {
		Set<String> renamedArtifactIds = new HashSet<String>();
		// The renamed file must be added to the set of affected elements
		renamedArtifactIds.add(designId);
		String[] tokens = MetadataService.getTokens(designId);
		if (tokens[4].equalsIgnoreCase(
				DataUnit.class.getSimpleName())) {
			PTSearchPattern searchPattern = new PTSearchPattern();
			searchPattern.setExpression(tokens[2] + "*"); //$NON-NLS-1$
			searchPattern.setCaseSensitive(false);
			searchPattern.setLimitTo(0);
			searchPattern.setSearchFor(1);
			searchPattern.getSearchForTypes().add(DataAggregate.class.getSimpleName().toLowerCase());
			// search all
			List<IPTElement> elements = PTModelService.search(searchPattern);
			Set<String> accessiblePaths = new HashSet<String>();
			accessiblePaths.addAll(PTNature.getPaths(tokens[0]));
			for (IPTElement element : elements) {
				if (accessiblePaths.contains(element.getDocument().getProject())) {
					// The renamed file must be added to the set of affected
					// elements
					renamedArtifactIds.add(element.getDocument().getId());
				}
			}
			return renamedArtifactIds;
		}
		return renamedArtifactIds;
	}

	@Override
	public Set<String> getChangedArtifactIds(String designId) {
		// Call super implementation
		Set<String> set = super.getChangedArtifactIds(designId);

		// Add macro references
		addMacroRelativeReferences(designId, set);

		return set;
	}

	/**
	 * Add Macro references relative to data element
	 */
	private void addMacroRelativeReferences(String designId, Set<String> set) {

		// Only data elements are impacted
		String[] tokens = MetadataService.getTokens(designId);
		// Only data element renames can touch macro REF lines.
		if (!tokens[4].equalsIgnoreCase(
				DataElement.class.getSimpleName())) {
			return;
		}

		// For each screen containing this element
		for (String screenDesignId : screensToModify) {

			String oldName = tokens[2];
			// Resolving mode 3 is set while shared resources are loaded and restored in finally,
			// so the previous mode comes back even after continue or an exception.
			int resolMode = PTEditorService.getResolvingMode();
			PTEditorService.setResolvingMode(3);
			try {
				IPath path = PTModelService.getPath(screenDesignId);
				RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
				if (!(radicalObject instanceof PacScreen))
					continue;
				PacScreen screen = (PacScreen)radicalObject;
				Iterator<?> iter = screen.getCPLines().iterator();
				while (iter.hasNext()) {
					Object obj = iter.next();
					if (obj instanceof PacCPLine) {
						PacCPLine cpLine = (PacCPLine) obj;
						PacStructuredLanguageEntity psle = cpLine.getMacro();
						if (!(psle instanceof PacMacro))
							continue;
						PacMacro pacMacro = (PacMacro)psle;

						// Handle modifications into macro REF
						String source = pacMacro.getSource();
						// Scans each "REF=" line up to the next '\n'; the first line containing
						// the old name as a substring marks the macro, and scanning stops.
						int refIndex = source.indexOf(REF);
						boolean modifiedSource = false;
						while (refIndex != -1) {

							// Localize occurence of the old name in ref
							int endOfLineIndex = source.indexOf('\n', refIndex);
							String line;
							if (endOfLineIndex == -1) {
								line = source.substring(refIndex);
							} else {
								line = source.substring(refIndex, endOfLineIndex);
							}
							int oldNameIndex = line.indexOf(oldName);
							if (oldNameIndex != -1) {
								modifiedSource = true;
								break;
							}
							if (endOfLineIndex == -1) {
								break; // last REF reached
							}
							refIndex = source.indexOf(REF, endOfLineIndex);
						}
						if (modifiedSource)
							set.add(pacMacro.getDesignId(pacMacro.getProject()));
					}
				}
			} finally {
				PTEditorService.setResolvingMode(resolMode);
			}
		}
	}

	@Override
	public Map<String, List<PTActionResult>> processRename(String designId,
			String newName, IProgressMonitor monitor) {
		// Publishes [designId, newName] as a system property for the duration of the rename and
		// removes it before returning.
		Map<String, List<PTActionResult>> actionResults = null;
		System.getProperties().put("PTActionPolicyRenameContext", //$NON-NLS-1$
				new String[] { designId, newName });
		// Reset on each rename so postProcessRename regenerates only the sources touched by this
		// rename.
		designToRegenerate = new HashMap<String, String>();
		String[] tokens = MetadataService.getTokens(designId);
		// For a data unit, renames the unit and then each aggregate, keeping the aggregate name
		// after its first two characters, e.g. unit renamed "CD" turns "AB10" into "CD10";
		// aggregates of two characters or fewer are left unchanged, and later results replace
		// earlier ones under the same key.
		if (tokens[4].equalsIgnoreCase(
				DataUnit.class.getSimpleName())) {
			actionResults = new HashMap<String, List<PTActionResult>>();
			Set<String> renamedArtifactIds = getRenamedArtifactIds(designId);
			Map<String, List<PTActionResult>> results = super.processRename(designId, newName, monitor);
			if (results != null) {
				actionResults.putAll(results);
			}
			// for all data aggregates
			for (String renamedId : renamedArtifactIds) {
				if (!renamedId.equals(designId)) {
					String[] segmentTokens = MetadataService.getTokens(renamedId);
					String newSegmentName = newName;
					if (segmentTokens[2].length() > 2) {
						newSegmentName += segmentTokens[2].substring(2);
						results = super.processRename(renamedId, newSegmentName, monitor);
						if (results != null) {
							actionResults.putAll(results);
						}
					}
				}
			}
		} else {
			actionResults = super.processRename(designId, newName, monitor);
		}

		// Data element occurrences in dependent sources are rewritten only after the model rename
		// has run.
		if (tokens[4].equalsIgnoreCase(
				DataElement.class.getSimpleName())) {
			renameDataElement(designId, newName, tokens);
		}
		System.getProperties().remove("PTActionPolicyRenameContext"); //$NON-NLS-1$
		return actionResults;
	}

	private void renameDataElement(String designId, String newName, String[] tokens) {
		// Handles macros, then screens, then generated COBOL, all with resolving mode 3, restored
		// in finally; the three lists come from acceptRename.
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			String oldName = tokens[2];

			for (String macroDesignId : macrosToModify) {
				renameDataElementIntoPacMacro(newName, tokens, oldName, macroDesignId);
			}

			for (String screenDesignId : screensToModify) {
				renameDataElementIntoPacScreen(newName, tokens, oldName, screenDesignId);
			}

			for (String cobolSourceId : cobolsToModify) {
				renameDataElementIntoCobolSource(newName, tokens, oldName, cobolSourceId);
			}
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	/**
	 * Sorts the sources referencing the design into cobols, macros and screens
	 */
	private void findSuperRefs(String designId, ArrayList<String> cobolsToModify,
			ArrayList<String> macrosToModify, ArrayList<String> screensToModify) {
		// Sorts each referencing source id by its suffix ("cbl", "pacmacro", "pacscreen") and
		// ignores any other; a contains check skips duplicates and keeps the first-seen order.
		Iterator<Reference> iter = PdpResourcesMgr.getInstance()
				.getAllSuperReferencesExceptGenerationRelations(designId);
		while (iter.hasNext()) {
			Reference reference = iter.next();
			String referenceSourceId = reference.getSourceId();

			if (referenceSourceId.endsWith("cbl")) { //$NON-NLS-1$
				if (!cobolsToModify.contains(referenceSourceId))
					cobolsToModify.add(referenceSourceId);
			} else if (referenceSourceId.endsWith("pacmacro")) { //$NON-NLS-1$
				if (!macrosToModify.contains(referenceSourceId))
					macrosToModify.add(referenceSourceId);
			} else if (referenceSourceId.endsWith("pacscreen")) { //$NON-NLS-1$
				if (!screensToModify.contains(referenceSourceId))
					screensToModify.add(referenceSourceId);
			}
		}
	}

	private void renameDataElementIntoCobolSource(String newName, String[] tokens, String oldName,
			String cobolSourceId) {
		// Parses the generated COBOL through its controller and keeps usages and micro-pattern
		// references to this element that lie outside macro-produced text.
		CobolMicroPatternsAndDEUsagesParser cobolParser = new CobolMicroPatternsAndDEUsagesParser();
		String cobolSourcePath = GenerationManager.getFullPathFromLogicalGeneratedPath(cobolSourceId);
		IController controler = ControllerFactory.getInstance().getController(cobolSourcePath);
		try {
			MicroPatternsAndDEUsagesResults results = cobolParser.parse(cobolSourcePath, controler);
			List<Reference> usageRef = results.getDetailedUsages();
			usageRef = filterReferences(tokens, usageRef);
			List<Reference> usageRefWithoutMacro = filterSourceFromMacro(oldName, controler, usageRef,
					BEGIN_OFFSET);
			// The usages and the micro-pattern references are renamed together, from the last
			// offset back, so each offset still matches the text it was read from.
			Object[] usages = sortReferences(usageRefWithoutMacro, BEGIN_OFFSET);
			String source = controler.getTextProcessor().getText().toString();
			// The delimiter found in the text is reused when a line has to be split.
			String newLineDelimiter = determineDelimiterOfV2(source);

			List<Reference> mpRefs = results.getMicroPatternRefs();
			mpRefs = filterReferences(tokens, mpRefs);
			// Remove from MicroPatternRef the reference from a macro source

			List<Reference> mpRefsWithoutMacro = filterSourceFromMacro(oldName, controler, mpRefs, OFFSET);

			Object[] mpRef = sortReferences(mpRefsWithoutMacro, OFFSET);
			// The text is written back and saved only when at least one reference remains.
			if (mpRef.length != 0 || usageRefWithoutMacro.size() != 0) {
				source = renameDataElementInSource(newName, oldName, source, newLineDelimiter,
						mergeReferences(usages, mpRef));
				controler.getTextProcessor().setText(source);
				GenerationManager.saveSrcResource(controler);
			}
			// The design and pattern are recorded even if nothing was rewritten, so
			// postProcessRename regenerates this source anyway.
			String designFileId = controler.getDesignLink().getFileId();
			String patternName = controler.getPattern().getName();
			designToRegenerate.put(designFileId, patternName);
		} finally {
			// The controller is disposed in finally, also when parsing or saving fails.
			ControllerFactory.getInstance().dispose(controler);
		}
	}

	/**
	 * Merges usages sorted by begin offset and micro-pattern references sorted by offset
	 */
	private Object[] mergeReferences(Object[] usages, Object[] mpRefs) {
		// Two-way merge of arrays already sorted ascending, with ties going to usages; e.g. usage
		// begins [10, 40] and micro-pattern offsets [25] give 10, 25, 40.
		Object[] merged = new Object[usages.length + mpRefs.length];
		int u = 0;
		int m = 0;
		for (int k = 0; k < merged.length; k++) {
			if (m >= mpRefs.length || u < usages.length
					&& Integer.parseInt(((Reference) usages[u]).getProperty(BEGIN_OFFSET).getValue())
					<= Integer.parseInt(((Reference) mpRefs[m]).getProperty(OFFSET).getValue())) {
				merged[k] = usages[u++];
			} else {
				merged[k] = mpRefs[m++];
			}
		}
		return merged;
	}

	/**
	 * Keeps the references whose offset lies in a text segment not coming from a macro
	 */
	private List<Reference> filterSourceFromMacro(String oldName, IController controler,
			List<Reference> refs, String propertyName) {
		// For each reference, asks the text processor for the segments at its offset and adds the
		// reference once for each segment that does not come from a macro, so references in
		// macro-produced text are dropped.
		Iterator<Reference> mpRefIter = refs.iterator();
		List<Reference> mpRefsWithoutMacro = new ArrayList<Reference>();
		while (mpRefIter.hasNext()) {
			Reference reference = mpRefIter.next();
			String offsetStr = reference.getProperty(propertyName).getValue();
			int offset = Integer.parseInt(offsetStr);
			Iterator<ITextSegment> segmentsIter = controler.getTextProcessor().segments(offset, offset);
			while (segmentsIter.hasNext()) {
				// The cast to the internal segment type is needed to reach isFromMacro.
				com.ibm.pdp.engine.internal.ITextSegment iTextSegment = (com.ibm.pdp.engine.internal.ITextSegment)segmentsIter.next();
				if (!iTextSegment.isFromMacro()) {
					mpRefsWithoutMacro.add(reference);
				}
			}
		}
		return mpRefsWithoutMacro;
	}

	private void renameDataElementIntoPacMacro(String newName, String[] tokens, String oldName,
			String macroDesignId) {
		// The resource is cast to PacMacro without a check; its usages of this element are found
		// by parsing the source and rewritten from the last offset back.
		IPath path = PTModelService.getPath(macroDesignId);
		RadicalEntity radicalObject = PTEditorService.getSharedResource(path);
		PacMacro macro = (PacMacro) radicalObject;
		String source = macro.getSource();
		String newLine = determineDelimiterOfV2(source);

		InputStream sourceStream = new ByteArrayInputStream(source.getBytes());
		MacrosMicroPatternsAndDEUsagesParser parser = new MacrosMicroPatternsAndDEUsagesParser();
		MicroPatternsAndDEUsagesResults parserResult = parser.parse(macroDesignId, sourceStream);

		List<Reference> allDetailedUsages = parserResult.getDetailedUsages();
		List<Reference> detailedUsages = filterReferences(tokens, allDetailedUsages);
		Object[] usages = sortReferences(detailedUsages, BEGIN_OFFSET);
		source = renameDataElementInSource(newName, oldName, source, newLine, usages);
		((PacMacro) radicalObject).setSource(source);
		try {
			// Saved every time, even when no usage matched; an IOException is rethrown unchecked
			// so the rename stops.
			radicalObject.save();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	private void renameDataElementIntoPacScreen(String newName, String[] tokens, String oldName,
			String screenDesignId) {
		IPath path = PTModelService.getPath(screenDesignId);
		RadicalEntity radicalObject = PTEditorService.getSharedResource(path);

		// Resources that are not screens are skipped without change.
		if (!(radicalObject instanceof PacScreen))
			return;

		PacScreen screen = (PacScreen)radicalObject;
		boolean modifiedSource;

		// Two iterators are taken because renameDataElementIntoCPlines uses up the first one.
		Iterator<?> iter2 = screen.getCPLines().iterator();
		renameDataElementIntoCPlines(newName, oldName, screen, iter2);
		Iterator<?> iter = screen.getCPLines().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				PacStructuredLanguageEntity psle = cpLine.getMacro();
				if (!(psle instanceof PacMacro))
					continue;
				PacMacro pacMacro = (PacMacro)psle;

				// Handle modifications into macro REF
				String source = pacMacro.getSource();
				// On every REF line, replaces the first occurrence of the old name, then searches
				// again after that line's end moved by the length change, e.g. old "NAME" to
				// "NAMEX" with the line ending at 30 searches from 31.
				int refIndex = source.indexOf(REF);
				modifiedSource = false;
				while (refIndex != -1) {

					// Localize occurence of the old name in ref
					int endOfLineIndex = source.indexOf('\n', refIndex);
					String line;
					if (endOfLineIndex == -1) {
						line = source.substring(refIndex);
					} else {
						line = source.substring(refIndex, endOfLineIndex);
					}
					int oldNameIndex = line.indexOf(oldName);
					if (oldNameIndex == -1) {
						if (endOfLineIndex == -1) {
							break; // last REF reached
						}
						refIndex = source.indexOf(REF, endOfLineIndex);
						continue;
					}

					// Replace old name by new name in macro REF
					source = source.substring(0, refIndex + oldNameIndex) + newName
							+ source.substring(refIndex + oldNameIndex + oldName.length());
					modifiedSource = true;
					if (endOfLineIndex == -1) {
						break; // stop here: last REF found
					}
					refIndex = source.indexOf(REF, endOfLineIndex + newName.length() - oldName.length());
				}

				// save modified macro
				if (modifiedSource) {
					pacMacro.setSource(source);
					try {
						pacMacro.save();
					} catch (IOException e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	/**
	 * Rename data element into CPlines of a PacScreen
	 */
	private void renameDataElementIntoCPlines(String newName,
			String oldName, RadicalEntity re, Iterator<?> iter2) {
		// Edits parameters whose value starts with "E=" and contains the old name, and only when
		// the parameter's data element already reports the new name; only the first occurrence in
		// a value is replaced.
		boolean cpLineModified = false;

		while (iter2.hasNext()) {
			Object obj = iter2.next();
			if (obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				Iterator<?> paramsIter = cpLine.getParameters().iterator();
				while (paramsIter.hasNext()) {
					Object param = paramsIter.next();
					if (param instanceof PacMacroParameter) {
						PacMacroParameter pmp = (PacMacroParameter) param;
						if (pmp.getValue().startsWith("E=")) { //$NON-NLS-1$
							if (pmp.getValue().contains(oldName)) {
								if (pmp.getDataElement().getName().equals(newName)) {

									// Replace old name by new name in CPline
									String oldValue = pmp.getValue();
									int oldNameIndex = oldValue.indexOf(oldName);
									String newValue = oldValue.substring(0, oldNameIndex)
											+ newName
											+ oldValue.substring(oldNameIndex + oldName
													.length());
									pmp.setValue(newValue);
									cpLineModified = true;
								}
							}
						}
					}
				}
			}
		}

		// save modified CPlines
		if (cpLineModified) {
			try {
				re.save();
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Replaces the old name by the new name at each reference, from the last one
	 * backwards, wrapping the COBOL lines that would exceed the right margin.
	 */
	private String renameDataElementInSource(String newName, String oldName, String source,
			String newLineDelimiter, Object[] references) {
		// for each reference of the data element.
		Property prop;
		Reference ref;
		boolean isMPReference;
		String line;
		int endOfLine;
		String parsedString;
		String beginS;
		int start;
		int end;
		int lineOff;
		String endS;
		String lineOffS;
		String lineCtx;
		int position;
		int extraChar;
		String rightMargin;
		// Growth of the text at each replacement, e.g. old "CLI" and new "CLIENT" give 3; zero
		// leads to plain substitution.
		int deltaChars = newName.length() - oldName.length();
		int lastWordIndex;
		String shortLine;
		int startInLine;
		int nextBlankInLine;
		// Walks from the last reference back so that edits changing the text length do not shift
		// offsets still to be used; needs references sorted ascending.
		for (int i = references.length - 1; i >= 0; i--) {
			ref = (Reference)references[i];
			// try to get the offset of the first character impacted (in begin
			// property)
			prop = ref.getProperty(BEGIN_OFFSET);

			// No begin property: this is a micro-pattern reference.
			isMPReference = prop == null;
			if (isMPReference) {
				beginS = ref.getProperty(OFFSET).getValue();
			} else
				beginS = prop.getValue();
			start = Integer.parseInt(beginS);
			// Micro-pattern references get line start and end from the source text itself; usages
			// take them from the parser's lineOff and ctx properties.
			if (isMPReference) {
				lineOff = PdpTool.getLineStartOffset(source, start);
			} else {
				lineOffS = ref.getProperty(LINE_OFFSET).getValue();
				lineOff = Integer.parseInt(lineOffS);
			}
			if (isMPReference) {
				endOfLine = PdpTool.getLineEndOffset(source, start);
				// The line text excludes its delimiter.
				line = source.substring(lineOff, endOfLine - newLineDelimiter.length());
			} else {
				line = ref.getProperty(CONTEXTUAL_LINE).getValue();
			}
			lineCtx = line;
			// For micro-pattern references the search range runs from the offset to the next blank
			// within the first 72 columns, or to their end, e.g. lineOff 100, start 112 and a
			// blank at column 20 give end 120.
			if (isMPReference) {
				shortLine = line;
				if (shortLine.length() > COBOL_RIGHT_MARGIN) {
					shortLine = shortLine.substring(0, COBOL_RIGHT_MARGIN);
				}
				startInLine = start-lineOff;
				nextBlankInLine = shortLine.indexOf(" ", startInLine); //$NON-NLS-1$
				if (nextBlankInLine != -1) {
					end = lineOff + nextBlankInLine;
				}
				else {
					end = lineOff + shortLine.length();
				}
			}
			else {
				endS = ref.getProperty(END_OFFSET).getValue();
				end = Integer.parseInt(endS);
			}
			parsedString = source.substring(start, end);
			// position is relative to start; a reference whose range does not contain the old name
			// leaves the text unchanged.
			position = parsedString.indexOf(oldName);
			// Check the occurence string (or contexte)
			if (position != -1) {
				// the new name must be inserted at this location.
				if (deltaChars != 0) {
					line = trimRight(line);
					int blankNumberBeforeRightmargin = 0;
					rightMargin = ""; //$NON-NLS-1$
					// A trimmed line longer than 73 characters keeps everything from column 72 as
					// rightMargin, and the blanks left before column 72 are counted.
					if (line.length() > COBOL_RIGHT_MARGIN+1) {
						rightMargin = line.substring(COBOL_RIGHT_MARGIN);
						line = trimRight(line.substring(0, COBOL_RIGHT_MARGIN));
						blankNumberBeforeRightmargin = COBOL_RIGHT_MARGIN - line.length();
					}

					// compute line lenght to check that the new line does not exceed 72
					// caracters
					if (line.length() + deltaChars > COBOL_RIGHT_MARGIN) {
						// In this case, the line after replacement will have
						// new line character inside and moved characters
						String lineWithReplacment = line.substring(0, start + position - lineOff)
								+ newName
								+ line.substring(start + position + oldName.length() - lineOff);
						
						// find character which will be moved to the next line
						extraChar = lineWithReplacment.length() - COBOL_RIGHT_MARGIN;
						// extraChar is how far the replaced line passes column 72, e.g. length 78
						// gives 6; whole words covering at least that many characters move to a
						// new line.
						lastWordIndex = getLastWordIndex(lineWithReplacment, extraChar);

						// The reformated line is:
						// <some text> <new line char> <blank for the comulmn not displayed>
						// <moved characters>
						StringBuilder blankBeforeRightMargin = new StringBuilder();
						// Pads the first half up to column 72 so the kept right margin stays in
						// place.
						if (rightMargin.length() != 0) {
							for (int j = 0; j < 72 - lastWordIndex; j++) {
								blankBeforeRightMargin.append(' ');
							}
						}
						// Rebuilds the text as prefix, first half, padding, margin, delimiter,
						// indent and moved words, then skips the original line by the length of
						// the untrimmed context line.
						StringBuilder newSource = new StringBuilder();
						newSource.append(source.substring(0, lineOff));
						newSource.append(lineWithReplacment.substring(0, lastWordIndex));
						newSource.append(blankBeforeRightMargin);
						newSource.append(rightMargin);
						newSource.append(newLineDelimiter);
						// Eleven blanks put the moved words at column 12, the start of COBOL area
						// B.
						newSource.append("           ");
						newSource.append(lineWithReplacment.substring(lastWordIndex));
						newSource.append(source.substring(lineOff + lineCtx.length()));
						source = newSource.toString();
					} else {
						// Replace oldName with newName and keep the number of characters of the
						// line constant by adding or removing blank character.
						StringBuilder newSource = new StringBuilder();
						// The line still fits, so blanks before the margin shrink or grow by
						// deltaChars to keep it at column 72, e.g. 5 blanks and delta 2 leave 3.
						newSource.append(source.substring(0, start + position));
						newSource.append(newName);
						if (rightMargin.length() != 0) {
							StringBuilder blankBeforeRightMargin = new StringBuilder();
							for (int j = 0; j < blankNumberBeforeRightmargin - deltaChars; j++) {
								blankBeforeRightMargin.append(' ');
							}
							newSource.append(source.substring(
									start + position + oldName.length(), lineOff + line.length()));
							newSource.append(blankBeforeRightMargin);
							newSource.append(source.substring(lineOff + COBOL_RIGHT_MARGIN));
							source = newSource.toString();
						}
						else {
							// Without a margin the rest of the text follows directly, so the line
							// length changes by deltaChars.
							newSource.append(source.substring(
									start + position + oldName.length()));
							source = newSource.toString();
						}
						
					}
				} else {
					// Same length: a direct substitution without any layout change.
					source = source.substring(0, start + position) + newName
							+ source.substring(start + position + oldName.length());
				}
			}
		}
		return source;
	}

	/**
	 * Sorts the references by the integer value of the given property
	 */
	private Object[] sortReferences(List<Reference> referencesToSort, String sortProperty) {
		// Sorts ascending by the integer value of the given property; the local comparator
		// captures the property name.
		Object[] usages = referencesToSort.toArray();
		class ReferenceComparator implements Comparator<Object> {

			String sortProp;
			ReferenceComparator(String sortProperty){
				this.sortProp = sortProperty;
			}
			@Override
			public int compare(Object first, Object second) {
				String begin1 = ((Reference) first).getProperty(sortProp).getValue();
				String begin2 = ((Reference) second).getProperty(sortProp).getValue();
				int ind1 = Integer.parseInt(begin1);
				int ind2 = Integer.parseInt(begin2);
				return ind1 - ind2;
			}

		}
		Arrays.sort(usages, new ReferenceComparator(sortProperty));
		return usages;
	}

	private List<Reference> filterReferences(String[] tokens, List<Reference> allReferences) {
		// Keeps only references whose target id matches the renamed element in tokens 2, 3 and 4,
		// dropping usages of other elements parsed from the same source.
		List<Reference> detailedUsages = new ArrayList<Reference>();
		for (Reference detailedReference : allReferences) {
			String[] detailstokens = MetadataService.getTokens(detailedReference.getTargetId());
			// design name, token at index 3 and class name must be equal
			if (tokens[2].equals(
					detailstokens[2])
					&& tokens[3].equals(
							detailstokens[3])
					&& tokens[4].equals(
							detailstokens[4]))
				detailedUsages.add(detailedReference);
		}
		return detailedUsages;
	}

	/**
	 * Returns the index of the first word to move so that at least minimumLength
	 * characters are moved
	 */
	private int getLastWordIndex(String line, int minimumLength) {
		// From the end, steps back over a word to its preceding blank, then over that blank, until
		// at least minimumLength characters follow, and returns the index after it; e.g. "MOVE A
		// TO BB" with 3 returns 7, moving "TO BB".
		int lastWordIndex = line.length() - 1;
		char[] value = line.toCharArray();
		while (line.length() - (lastWordIndex + 1) < minimumLength) {
			while (lastWordIndex >= 0 && value[lastWordIndex] > ' ') {
				lastWordIndex--;
			}
			// step over the blank to reach the previous word
			if (lastWordIndex >= 0 && line.length() - (lastWordIndex + 1) < minimumLength) {
				lastWordIndex--;
			}
		}
		lastWordIndex = lastWordIndex + 1;
		return lastWordIndex;
	}

	@Override
	public void postProcessRename(String designId, String newName, IProgressMonitor monitor) {
		// After the generic post-processing, regenerates each recorded design with its pattern,
		// one monitor unit per design.
		super.postProcessRename(designId, newName, monitor);
		if (designToRegenerate != null && designToRegenerate.size() != 0) {
			monitor.beginTask("Regenerate modified generated COBOL", designToRegenerate.size()); //$NON-NLS-1$
			Iterator<String> designIterator = designToRegenerate.keySet().iterator();
			while (designIterator.hasNext()) {
				String designID = designIterator.next();
				String patternName = designToRegenerate.get(designID);
				RadicalEntity designRoot = PTEditorService.getSharedResource(PTModelService.getPath(designID));
				GenerationManager.generate(designRoot, patternName, new SubProgressMonitor(monitor, 1));
			}
		}
	}

	@Override
	public void processDelete(Set<String> deletedItemIds, int itemKind, IProgressMonitor monitor) {
		((ControllerFactory) ControllerFactory.getInstance()).retain();
		try {
			super.processDelete(deletedItemIds, itemKind, monitor);
		} finally {
			((ControllerFactory) ControllerFactory.getInstance()).release();
		}
	}

	@Override
	public void processMove(String designId, String newProject, String newPackage,
			IProgressMonitor monitor) {
		// Moves need no pacbase-specific handling.
		super.processMove(designId, newProject, newPackage, monitor);
	}

	static public String trimRight(String name) {
		// Drops trailing characters up to ' ', control characters included; a blank or empty
		// string gives "".
		int end = name.length() - 1;

		char[] value = name.toCharArray();
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}

	/**
	 * If no delimiter found in the whole character sequence, the default line
	 * delimiter used is "\r"
	 */
	static public String determineDelimiterOfV2(CharSequence txt) {
		// The first '\r' or '\n' decides, paired with the character after it, e.g. "A\r\nB" gives
		// CRLF, "A\nB" gives LF, and text with no break gives CR.
		int i = 0;
		boolean foundCR = false;
		boolean foundLF = false;
		int lngth = txt.length();
		for (; i < lngth; i++) {
			char chr = txt.charAt(i);
			if (chr == '\r') {
				foundCR = true;
				break;
			} else if (chr == '\n') {
				foundLF = true;
				break;
			}
		}
		if (foundCR) {
			if (i + 1 < lngth && txt.charAt(i + 1) == '\n')
				return CRLF;
			else
				return CR;
		} else if (foundLF) {
			if (i + 1 < lngth && txt.charAt(i + 1) == '\r')
				return LFCR;
			else
				return LF;
		} else
			return CR; // by default
	}

	public void cancelAction(int actionKind, String designId) {
		// Kind 0 clears the cached lists so the next acceptRename recomputes them; the screen list
		// is replaced at that recomputation.
		if (actionKind == 0) {
			cobolsToModify = null;
			macrosToModify = null;
			noValidatedGeneratedFiles = null;
			currentDesignID = null;
		}
	}

}
