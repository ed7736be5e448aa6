/*
 * Holds the templates of a COBOL comparison and sorts them into meta templates read from pattern
 * files; each template carries deleted and added text plus the COBOL files (cobol entries) and
 * differences it covers. applyPatterns drives the work: it rebuilds a working copy of the
 * templates, tries each meta template's special filter or regular expressions in turn, moves
 * partly matched differences into clone templates owned by the meta template, and finally groups
 * meta templates by pattern group. The export methods write the resulting counts to
 * semicolon-separated CSV files, and compare diffs this report against another one, marking
 * templates new, modified or deleted. Per-run collections (clones, ignored and paired differences,
 * ISO counters) are recreated at the start of every applyPatterns call, so the count and export
 * methods reflect the latest run.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import com.ibm.pdp.cobolcompare.CobolDifferencer;
import com.ibm.pdp.cobolcompare.tools.analyser.ReportAnalyser;
import com.ibm.pdp.util.csv.CsvWriter;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The public string constants are markers searched for in meta template names and deleted
 * patterns, to choose a special filter or a matching mode. Each instance keeps a working template
 * list that pattern runs change, and a backup list that the working list is rebuilt from.
 */
public class Report {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Corp. 2012, 2019.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** Bad Constant */
	public static final String BAD_CONSTANT = "BAD_CONSTANT";
	
	/** Difference in procedure */
	public static final String PROCEDURE = "PROCEDURE";
	
	/** Difference in working */
	public static final String WORKING = "WORKING";
	
	/** Pattern Bug PAC */
	public static final String BUG_PAC = "BUGPAC";
			
	/** Pattern Won't do it */
	public static final String WONT_DO = "WONTDO";
	
	/** Pattern Opposite */
	public static final String OPPOSITEDIFF = "OPPOSITEDIFF";
	
	/** Pattern Opposite Template*/
	public static final String OPPOSITETMPL = "OPPOSITETMPL";
	
	/** Pattern applied on other (opposite) templates */
	public static final String OTHER = "(OTHER)"; //$NON-NLS-1$
	
	/** Rpp code used as reference */
	public static final String RPP = "(RPP)"; //$NON-NLS-1$
	
	/** Find cob instances*/
	public static final String COB = "cob("; //$NON-NLS-1$
	
	/** Find isoCob instances*/
	public static final String ISOCOB = "isoCob("; //$NON-NLS-1$
	
	/** Find isoCob id*/
	public static final String ISOCOB_ID = "COBISO_"; //$NON-NLS-1$
	
	/** Find cob id*/
	public static final String COB_ID = "COB_"; //$NON-NLS-1$
	
	/** Same difference */
	public static final String DIFF = "(DIFF)"; //$NON-NLS-1$
	
	/** Paired differences */
	public static final String PAIRED = "(PAIRED)"; //$NON-NLS-1$
	
	/** Same template info */
	public static final String TMPLINFO = "(TMPLINFO"; //$NON-NLS-1$
	
	/** Template hash codes */
	public static final String TMPLHC = "(TMPLHC"; //$NON-NLS-1$
	
	/** Same template pattern*/
	public static final String TMPLPAT = "(TMPLPAT"; //$NON-NLS-1$
	
	/** Code Difference in procedure */
	public static final String PROCEDURE_DIFF = "(PROCEDURE)";
	
	/** Code Difference in working */
	public static final String WORKING_DIFF = "(WORKING)";
	
	/** Wrong difference on left side */
	public static final String WRONGINDEX_LEFT = "WRONGINDEX_LEFT";
	
	/** Wrong difference on right side */
	public static final String WRONGINDEX_RIGHT = "WRONGINDEX_RIGHT";
	
	/** Difference whose both sides are identical */
	public static final String WRONG_DIFFERENCE_BUG = "WRONG_DIFFERENCE_BUG";
	
	/** White space difference in literal */
	public static final String LITERAL_WHITE_SPACE = "LITERAL_WHITE_SPACE";
	
	/** Dot difference in literal */
	public static final String LITERAL_DOT = "LITERAL_DOT";

		/** Geo Line with white space difference  */
	public static final String GEO_WHITE_LINE = "GEO_WHITE_LINE";
	
	/** Not categorized pattern */
	public static final String NOT_CATEGORIZED = "NOT_CATEGORIZED_TEMPLATES";
		
	/** Not categorized pattern */
	public static final String NOT_CATEGORIZED_PATTERNS = "NOT_CATEGORIZED_PATTERNS";
	
	/** String quote difference*/
	public static final String QUOTE_DIFFER = "QUOTE_DIFFER";
	
	/** String white space difference*/
	public static final String WHITE_SPACE_DIFFER = "WHITE_SPACE_DIFFER";
	
	/** String quote and white space difference*/
	public static final String QUOTE_WHITE_SPACE_DIFFER = "QUOTE_WHITE_SPACE_DIFFER";
	
	/** Virtual Macro Point Tag bug*/
	public static final String VIRTUAL_MACRO_TAG = "VIRTUAL_MACRO_TAG";
	
	/** Right mark difference*/
	public static final String RIGHT_MARK_DIFFER = "RIGHT_MARK_DIFFER";
	
	/** Has Bad constant */
	private boolean hasBadConstant = false;
	
	/** Has Bad constant */
	public boolean hasBadConstant() {
		return hasBadConstant;
	}
	
	/** Has Bad constant */
	public void setHasBadConstant(boolean hasBadConstant) {
		this.hasBadConstant = hasBadConstant;
	}
	
	/**
	 * Cobol Stat
	 */
	private static class CobolStat {
		
		/**
		 * Entity Name
		 */
		String entityName;
		
		/**
		 * Library name
		 */
		String libraryName;
		
		/** 
		 * Cobol file name
		 */
		String fileName;
		
		/**
		 * Difference count
		 */
		int differences;
		
		/**
		 * Templates
		 */
		Set<Template> templates;
	
		/**
		 * Constructor
		 */
		CobolStat() {
			super();
			// The template set starts empty so callers can add to it at once; being a set, a
			// template reached through several cobol entries of the same file counts once.
			this.templates = new HashSet<Template>();
		}
	}

	
	/**
	 * Backup of the analysed templates
	 */
	private List<Template> analyzedTemplates = null;
	
	/**
	 * Templates
	 */
	private List<Template> templates;

	/**
	 * Templates from different model with same name which are considered as deleted as they are not present in other model.
	 */
	private List<Template> deletedTemplates;
	
	/**
	 * Templates from different model with same name which are considered as modified as they are present in other model.
	 */
	private List<Template> deletedModifiedTemplates;
	
	/**
	 * Meta Templates
	 */
	private List<MetaTemplate> metaTemplates;
	
	/**
	 * Group patterns
	 */
	private List<PatternGroup> patternGroups;
	
	/**
	 * No difference cobols
	 */
	private List<Cobol> noDiffCobols;
	
	/**
	 * Cobols with differences
	 */
	private List<Cobol> diffCobols;
	
	/**
	 * Number of Analyzed files
	 */
	private int nbFiles;
	
	/**
	 * Number of Total migrated files on location (migrated + non migrated)
	 */
	private int nbTotalFiles = -1;
	
	/**
	 * Number of non migrated files on location
	 */
	private int nbNotMigratedFiles = -1;
	
	/**
	 * Avarage migration time
	 */
	private double migAverageTime = -1;
	
	/**
	 * Number of Excluded cobols on location
	 */
	private int nbExcludedCobol;
	
	/**
	 * Is ignore bug BugPac
	 */
	boolean ignoreBugPac = false;
	
	/**
	 * Is ignore WontDo
	 */
	boolean ignoreWontDo = false;
	
	/**
	 * Cloned Template
	 */
	List<Template> clonedTemplates = null;
	
	/**
	 * Is Optimized report
	 */
	private boolean isOptimized;
	
	/**
	 * Build Label
	 */
	private String buildLabel;
	
	/**
	 * Build Priority
	 */
	private String priority;
	
	/**
	 * ExtraC Version
	 */
	private String extracVersion;
	
	/**
	 * Is report in compare mode
	 */
	private boolean isInCompare;
	/**
	 * Number of real differences
	 */
	private int nbRealDifferences;
	
	/**
	 * Number of Iso Cobols
	 */
	private Set<String> nbIsoCobols = null;
	
	/**
	 * Number of Iso Cobols differences
	 */
	private int nbIsoCobolsDifferences;
	
	/**
	 * Number of Bad Constants
	 */
	private int nbBadConstants;
	
	/*
	 * Debug mode
	 */
	public static boolean debug = "true".equals(System.getProperty("debugCompTools"));
	
	/**
	 * EOL
	 */
	private static String EOL = System.getProperty("line.separator");
	
	/**
	 * Deciaml format
	 */
	private static DecimalFormat df = new DecimalFormat("#00,00");
	
	/**
	 * Constructor
	 */
	public Report() {
		super();
		// All lists start empty rather than null, so the getters can be iterated before any
		// pattern run; ignoredTemplates, pairedMetatemplates, clonedTemplates and nbIsoCobols stay
		// null until applyPatterns creates them.
		templates = new ArrayList<Template>();
		deletedTemplates = new ArrayList<Template>();
		deletedModifiedTemplates = new ArrayList<Template>();
		metaTemplates = new ArrayList<MetaTemplate>();
		patternGroups = new ArrayList<PatternGroup>();
		noDiffCobols = new ArrayList<Cobol>();
		diffCobols = new ArrayList<Cobol>();
	}
	
	/**
	 * Ignored Templates
	 */
	private Map<String, List<Template>> ignoredTemplates = null;
	
	/**
	 * Paired MetaTemplates
	 */
	private Map<MetaTemplate, List<Difference>> pairedMetatemplates = null;
	
	/**
	 * Ignore Patterns
	 */
	boolean ignorePatterns = false;
	
	/**
	 * Ignored Patterns List
	 */
	private List<String> ignoredPatternsList = new ArrayList<String>();
	
	/**
	 * Get The templates 
	 * @return the templates
	 */
	public List<Template> getTemplates() {
		return templates;
	}
	
	/**
	 * Get The nb valid templates (whithout clones) 
	 */
	public int getNbTemplates() {
		// Counts only templates that are not clones, because applyPatterns appends the clones it
		// creates to this same list, and a clone holds differences moved out of an existing
		// template that would otherwise count as a second template.
		int nbTemplates = 0;
	
		for (Template template : getTemplates()) {
			if (!template.isCloned())
				nbTemplates++;
		}
		return nbTemplates;
	}
	
	/**
	 * Get The nb IsoCobols
	 */
	public int getNbIsoCobols() {
		// nbIsoCobols is null until the first applyPatterns call, so zero is reported before then;
		// afterwards it is the number of distinct COBOL names moved out for isoCob meta templates.
		return nbIsoCobols == null ? 0 : nbIsoCobols.size(); 
	}
	
	/**
	 * Get The meta templates 
	 * @return the meta templates
	 */
	public List<MetaTemplate> getMetaTemplates() {
		return metaTemplates;
	}
	
	/**
	 * Returns template for given id.
	 * 
	 * @param templateId the template index
	 * @return the template or null
	 */
	public Template getTemplate(int templateId) {
		// Searches deleted templates too, through getAllTemplates, and returns the first template
		// with that number, or null when none has it.
		for (Template template : getAllTemplates()) {
			if (template.getNumber() == templateId)
				return template;
		}
		return null;
	}
	
	/**
	 * Returns template for given hash code.
	 * 
	 * @param hashCode the template hash code
	 * @return the template or null
	 */
	public Template getTemplateByHashCode(int hashCode) {
		// Same linear search as getTemplate, keyed on the template hash code; the first match
		// wins.
		for (Template template : getAllTemplates()) {
			if (template.getHashCode() == hashCode)
				return template;
		}
		return null;
	}
	
	/**
	 * Get differences count
	 * 
	 * @return the count
	 */
	public int getDifferencesCount() {
		// Sums the differences held by every cobol entry of the working templates. Templates
		// parked in ignoredTemplates by a pattern run are no longer in that list, so their
		// differences are left out. Example: two templates whose cobols hold 3, 1 and 2
		// differences give 6.
		int diff = 0;
		for (Template template : getTemplates()) {
			for (Cobol cobol : template.getCobols()) {
				diff += cobol.getDifferences().size();
			}
		}
		return diff;
	}
	
	/**
	 * Get differences count including ignored templates
	 * 
	 * @return the count
	 */
	public int getDifferencesControlCount() {
		// Same sum as getDifferencesCount plus the differences parked in ignoredTemplates;
		// applyPatterns and displayLog compare this total with getNbRealDifferences.
		int diff = 0;
		for (Template template : getTemplates()) {
			for (Cobol cobol : template.getCobols()) {
				diff += cobol.getDifferences().size();
			}
		}
		// The map is null before the first pattern run, so nothing is added then.
		if (ignoredTemplates != null) {
			for (List<Template> templates : ignoredTemplates.values()) {
				if (templates != null) {
					for (Template template : templates) {
						for (Cobol cobol : template.getCobols()) {
							diff += cobol.getDifferences().size();
						}
					}
				}
			}
		}
		return diff;
	}
	
	/**
	 * @return the deletedModifiedTemplates
	 */
	public List<Template> getDeletedModifiedTemplates() {
		return deletedModifiedTemplates;
	}

	/**
	 * Filter Cobols pattern templates
	 * 
	 * @param _metaTemplates
	 * @param ignoreCobols
	 * @param ID
	 * @param COBID
	 * @param locationName
	 */
	private void filterCobolsPatternTemplates(List<MetaTemplate> _metaTemplates, boolean ignoreCobols, String ID, String COBID, String locationName) {
		// Moves the cobol entries named in cob(...) or isoCob(...) lists into clone templates
		// owned by each meta template whose group pattern name contains ID. Removals from the
		// working list are deferred until a meta template's scan ends, because
		// removeTemplatesForCobol iterates that same list. With ignoreCobols the clones stay out
		// of the working list and are recorded in ignoredTemplates under ID, so the control count
		// still sees their differences.
		Set<MetaTemplate> metaTemplatesToRemove = new HashSet<MetaTemplate>();
		List<Template> _clonedTemplates = new ArrayList<Template>();
		for (MetaTemplate metaTemplate : _metaTemplates) {
			// Find templates to remove
			List<Template> templatesToRemove = new ArrayList<Template>();
			// A null group name never qualifies. The COBOL names themselves are read with COBID,
			// the cob( or isoCob( marker, first from the deleted pattern and then from the name.
			if (metaTemplate.getGroupPatternName() != null && metaTemplate.getGroupPatternName().contains(ID)) {
				// get cobols to remove for this template
				for (String cobolName : getCobolsFromMetaTemplateName(metaTemplate, COBID)) {
					// The isoCob flag follows from ID, so only the ISO pass fills nbIsoCobols.
					removeTemplatesForCobol(cobolName, metaTemplate, templatesToRemove, _clonedTemplates, ID.equals(ISOCOB_ID) ? true : false, locationName);
				}
				// Every qualifying meta template is recorded for removal and appended to
				// metaTemplates; the ignoreCobols branch below takes all of them out again.
				metaTemplatesToRemove.add(metaTemplate);
				getMetaTemplates().add(metaTemplate);
			}
			if (!templatesToRemove.isEmpty())
				templates.removeAll(templatesToRemove);
		}
		
		// Add cloned templates
		if (!ignoreCobols && !_clonedTemplates.isEmpty()) {
			// Clones join the working list only when their cobols stay in the report; otherwise
			// those cobols have left the report counts.
			getTemplates().addAll(_clonedTemplates);
		}
		
		// Update the count of ISO Cobols Differences
		if (ISOCOB_ID.equals(ID))
			for (MetaTemplate metaTemplate : metaTemplatesToRemove)
				nbIsoCobolsDifferences += metaTemplate.getTotalDifferences();
		
		// Remove the meta template
		if (ignoreCobols) {
			// removeAll drops every occurrence of these meta templates, and the put replaces any
			// earlier ignored entry stored under the same ID.
			metaTemplates.removeAll(metaTemplatesToRemove);
			ignoredTemplates.put(ID, _clonedTemplates);
		}
	}

	/**
	 * Remove template for cobol
	 * 
	 * @param cobolName
	 * @param metaTemplate 
	 * @param templatesToRemove
	 * @param _clonedTemplates
	 */
	private void removeTemplatesForCobol(String cobolName, MetaTemplate metaTemplate, List<Template> templatesToRemove, List<Template> _clonedTemplates, boolean isIsoCob, String locationName) {
		// go through templates and remove cobol
		for (Template template : getTemplates()) {
			// For each working template, collects the cobol entries whose file matches cobolName
			// and only removes them after the scan, to avoid changing the list being iterated. A
			// template left with no cobols is reported in templatesToRemove for the caller to
			// drop. The moved entries go into the clone of that template owned by metaTemplate,
			// found by owner identity and template id in clonedTemplates, or created once and
			// registered in clonedTemplates, in the meta template and in _clonedTemplates.
			Set<Cobol> cobolsToRemove = new HashSet<Cobol>();
			for (Cobol cobol : template.getCobols()) {
				if (isSameIsoCobol(cobol, cobolName, locationName)) {
					cobolsToRemove.add(cobol);
					// Needs applyPatterns to have created nbIsoCobols first; the set keeps each
					// name once however many templates it occurs in.
					if (isIsoCob) nbIsoCobols.add(cobolName);
				}
			}
			// remove cobol
			if (!cobolsToRemove.isEmpty()) {
				template.getCobols().removeAll(cobolsToRemove);
				if (template.getCobols().size() == 0)
					templatesToRemove.add(template);
				// get previously created template 
				Template cloneTemplate = null;
				// Reusing an existing clone keeps a single clone per pair of meta template and
				// source template id across all the names in the list.
				for (Template clone : clonedTemplates) {
					if (clone.getCloneMetaTemplateOwner() == metaTemplate && template.getId().equals(clone.getId())) {
						cloneTemplate = clone;
						break;
					}
				}
				// clone template if necessary
				if (cloneTemplate == null) {
					cloneTemplate = Template.cloneForMetaTemplate(template, metaTemplate);
					clonedTemplates.add(cloneTemplate);
					metaTemplate.getTemplates().add(cloneTemplate);
					_clonedTemplates.add(cloneTemplate);
				}
				// The same Cobol objects are moved, not copied, so their differences travel with
				// them.
				cloneTemplate.getCobols().addAll(cobolsToRemove);
			}
		}
	}

	/**
	 * Check the name 
	 * @param cobol
	 * @param cobolName
	 */
	private boolean isSameIsoCobol(Cobol cobol, String cobolName, String locationName) {
		// Matches when the file name equals or contains cobolName, also after turning forward
		// slashes into backslashes, so names written with backslash separators still match.
		String fileName = cobol.getFilename();
		boolean result = fileName.equals(cobolName)
			|| fileName.contains(cobolName)
			|| fileName.replace('/', '\\').contains(cobolName);
		// Fallback for names written against the main location. Example: locationName PRJ_EU_TEST
		// gives mainLocation PRJ_EU; for file PRJ_EU_TEST/src/A.cbl and cobolName PRJ_EU/src/A.cbl
		// the location is replaced to give PRJ_EU/src/A.cbl, which matches. Locations of two parts
		// or fewer get no fallback.
		if (locationName != null && !result) {
			// Also try with the main location (first two parts of the location name)
			String [] items = locationName.split("_");
			if (items.length > 2) {
				String mainLocation = new StringBuilder(items[0]).append('_').append(items[1]).toString();
				if (cobolName.contains(mainLocation)) {
					String tempFileName = fileName.replace(locationName, mainLocation);
					result = tempFileName.contains(cobolName)
						|| tempFileName.replace('/', '\\').contains(cobolName);
				}
			}
		}
		return result;
	}

	/**
	 * Filter patterns templates
	 * 
	 * @param patternFolder the pattern folder
	 */
	private void filterPatternTemplates(String patternFolder) {
		// For each ignored group name, takes the templates of every meta template in that group
		// out of the working list and parks them in ignoredTemplates under the group name. The
		// meta template's own list is cleared, so its totals drop to zero while
		// getDifferencesControlCount still sees the differences. It relies on metaTemplates having
		// been refilled by the pattern loop first.
		for (String ignore : getIgnoredPatterns(patternFolder)) {
			List<Template> _ignoredTemplates = new ArrayList<Template>();
			for (MetaTemplate metaTemplate : metaTemplates) {
				if (ignore.equals(metaTemplate.getGroupPatternName())) {
					_ignoredTemplates.addAll(metaTemplate.getTemplates());
					metaTemplate.getTemplates().clear();
				}
			}
			if (!_ignoredTemplates.isEmpty()) {
				this.templates.removeAll(_ignoredTemplates);
				// Groups that held no templates leave no entry in ignoredTemplates.
				ignoredTemplates.put(ignore, _ignoredTemplates);
			}
		}
	}

	/**
	 * Get all ignored patterns
	 * 
	 * @param patternFolder
	 * @return
	 */
	private List<String> getIgnoredPatterns(String patternFolder) {
		// Cleared first because displayLog lists these names after each run. The BugPac and WontDo
		// group names come from the flags; further names come from ignored_patterns.txt in the
		// pattern folder, and only when ignorePatterns is set and the file exists.
		ignoredPatternsList.clear();
		List<String> list = new ArrayList<String>();
		if (ignoreBugPac) {
			list.add(BUG_PAC);
		}
		if (ignoreWontDo) {
			list.add(WONT_DO);
		}
		if (ignorePatterns) {
			File file = getPatternFile(patternFolder, "ignored_patterns.txt");
			if (file != null && file.exists()) {
				try {
					for (String line : ReportAnalyser.readFile(file)) {
						// A '#' after the first character starts a comment, and the trimmed text
						// before it is the group name, skipped when empty. A line without '#', or
						// one beginning with '#', is taken whole and untrimmed. Example: 'LITERALS
						// # old cases' gives LITERALS.
						int idx = line.indexOf('#');
						if (idx > 0) {
							String group = line.substring(0, idx).trim();
							if (group.length() > 0) {
								ignoredPatternsList.add(group);
							}
						} else {
							// Whole line is the group name
							ignoredPatternsList.add(line);
						}
					}
					list.addAll(ignoredPatternsList);
				} catch (Exception e) {
					// On a read failure the stack trace is printed and no name from the file is
					// returned, while the flag-based names still are.
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * Apply patterns to report
	 *
	 * @param patternDirName the pattern dir
	 * @param filterOpposites filter opposites if true    
	 * @param filterOthers filter other (opposite pattern) templates if true
	 * @param ignoreBugPac ignore pattern in group BugPac 
	 * @param ignoreWontDo ignore pattern in group Won't Do
	 * @param ignoreIsoCobols ignore templates for cobols in group isoCobol
	 * @param locationName the location name
	 * @param ignorePatterns ignore specific patterns
	 * @param optimize is optimized report, no opposites, no cobol diff
	 * @param isQuiet as a console application
	 * @throws Exception
	 * @return the difference control result
	 */
    public boolean applyPatterns(
    	String patternDirName,
    	boolean filterOpposites, 
    	boolean filterOthers,
    	boolean ignoreBugPac,
    	boolean ignoreWontDo,
    	boolean ignoreIsoCobols,
    	String locationName,
    	boolean ignorePatterns,
    	boolean optimize,
    	boolean isQuiet)
    throws Exception
    {
    	
    	// Back up templates
    	if (analyzedTemplates == null) {
    		// The first run keeps the loaded templates as the backup and works on a deep copy;
    		// later runs rebuild the working list from that backup, so each run starts again from
    		// unmatched templates and the clones and removals of the previous run are discarded.
    		// In compare mode restoreTemplates leaves the current list in place.
    		backupTemplates();
    	} else {
    		restoreTemplates();
    	}
    	
    	// Apply on local report this parameters
    	this.ignoreBugPac = ignoreBugPac;
    	this.ignoreWontDo = ignoreWontDo;
    	this.ignorePatterns = ignorePatterns;
    	
    	// Per-run collections are recreated so nothing from a previous run leaks into the counts.
    	ignoredTemplates = new HashMap<String, List<Template>>();
    	clonedTemplates = new ArrayList<Template>();
    	pairedMetatemplates = new HashMap<MetaTemplate, List<Difference>>();
    	
    	nbIsoCobols = new HashSet<String>();
    	nbIsoCobolsDifferences = 0;
    	// Either the working list itself or, when a compare left deleted templates, a new list
    	// with them appended; clones created during the loop only join the working list after it,
    	// so the loop never meets them.
    	List<Template> allTemplates = getAllTemplates();
        // pattern.txt is parsed into meta templates in file order, with lines of the same name
        // already merged into '%'-separated pattern lists.
        File file = getPatternFile(patternDirName, "pattern.txt");
    	List<MetaTemplate> _metaTemplates = readMetaTemplates(file, locationName);
    	try {
	    	// metaTemplates is refilled by this run: special filters insert their meta template at
	    	// the front, regular pattern matches append at the end.
	    	metaTemplates.clear();
	    	// matchedTempates holds every template already claimed whole; each filter and
	    	// applyPattern skips those, so a template belongs to the first meta template in file
	    	// order that claims it.
	    	Set<Template> matchedTempates = new HashSet<Template>(); 
	    	Set<MetaTemplate> matchedOtherMetaTempates = new HashSet<MetaTemplate>(); 
	    	for (MetaTemplate metaTemplate : _metaTemplates) {
	    		if (debug) {
	    			System.err.println("Apply : " + metaTemplate.getName());
	    		}
	    		
	    		// Several patterns
	    		String [] detetedPatterns = null;
	    		String [] addedPatterns = null;
	    		// A '%' after the first character marks merged patterns, and the deleted and added
	    		// lists are split independently. Example: deleted 'A%B' and added '^$%C' give the
	    		// pairs (A, ^$) and (B, C).
	    		if (metaTemplate.getDeletedPattern().indexOf("%") > 0) {
	    			StringTokenizer tokenizer = new StringTokenizer(metaTemplate.getDeletedPattern(), "%");
	    			int nbTokens = tokenizer.countTokens();
	    			detetedPatterns = new String[nbTokens];
	    			for (int i = 0; i < nbTokens; i++)
	    				detetedPatterns[i] = tokenizer.nextToken();
	    			tokenizer = new StringTokenizer(metaTemplate.getAddedPattern(), "%");
	    			nbTokens = tokenizer.countTokens();
	    			addedPatterns = new String[nbTokens];
	    			for (int i = 0; i < nbTokens; i++)
	    				addedPatterns[i] = tokenizer.nextToken();
	    		}
	    		else {
	    			detetedPatterns = new String[] {metaTemplate.getDeletedPattern()};
	    			addedPatterns = new String[] {metaTemplate.getAddedPattern()};
	    		}
	    		
	    		// Filter opposite template
	    		if (!optimize && filterOpposites && metaTemplate.getDeletedPattern().contains(OPPOSITEDIFF)) {
	    			filterOppositeDiffMetaTemplates(metaTemplate, allTemplates, matchedTempates);
		    		if (metaTemplate.getTemplates().size() > 0) {
		    			matchedTempates.addAll(metaTemplate.getTemplates());
		    			// Inserted at index 0, so filter-based meta templates come ahead of
		    			// pattern-based ones in metaTemplates.
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		// Filter opposite template
	    		} else if (!optimize && filterOpposites && metaTemplate.getDeletedPattern().contains(OPPOSITETMPL)) {
	    			filterOppositeTmplMetaTemplates(metaTemplate, allTemplates, matchedTempates);
		    		if (metaTemplate.getTemplates().size() > 0) {
		    			matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		// Filter on cobol left side wrong index in right hand side
	    		} else if (!optimize && metaTemplate.getDeletedPattern().contains(WRONGINDEX_LEFT)) {
	    			// true selects the sequence-area check, false the check past column 72, in
	    			// filterWrongPlacedCodeInRpp.
	    			filterWrongPlacedCodeInRpp(metaTemplate, allTemplates, matchedTempates, true);
		    		if (metaTemplate.getTemplates().size() > 0) {
		    			matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		// Filter on cobol right side side wrong index in left hand side
	    		} else if (!optimize && metaTemplate.getDeletedPattern().contains(WRONGINDEX_RIGHT)) {
	    			filterWrongPlacedCodeInRpp(metaTemplate, allTemplates, matchedTempates, false);
		    		if (metaTemplate.getTemplates().size() > 0) {
		    			matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		// Filter differences whose both sides are identical
	    		} else if (!optimize && metaTemplate.getDeletedPattern().contains(WRONG_DIFFERENCE_BUG)) {
	    			filterWrongDifferenceBug(metaTemplate, allTemplates, matchedTempates);
		    		if (metaTemplate.getTemplates().size() > 0) {
		    			matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		// Filter literals differing only by white spaces
	    		} else if (metaTemplate.getDeletedPattern().contains(LITERAL_WHITE_SPACE)) {
	    			filterSameLiteralContent(metaTemplate, allTemplates, matchedTempates);
		    		if (metaTemplate.getTemplates().size() > 0) {
		    			matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
		    		
	    		} else if (metaTemplate.getDeletedPattern().contains(VIRTUAL_MACRO_TAG)) {
					filterVirtualMacroTag(metaTemplate, allTemplates, matchedTempates);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
				
	    		} else if (metaTemplate.getDeletedPattern().contains(RIGHT_MARK_DIFFER)) {
					filterRigthMarkDiffer(metaTemplate, allTemplates, matchedTempates);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains(LITERAL_DOT)) {
					filterSameLiteralContentDot(metaTemplate, allTemplates, matchedTempates);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
				
	    		} else if (metaTemplate.getDeletedPattern().contains(GEO_WHITE_LINE)) {
					filterGeoBlankLines(metaTemplate, allTemplates, matchedTempates);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains(QUOTE_DIFFER)) {
					filterQuoteDifferLines(metaTemplate, allTemplates, matchedTempates);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains(QUOTE_WHITE_SPACE_DIFFER)) {
					filterQuoteDifferAndWhiteSpaceLines(metaTemplate, allTemplates, matchedTempates);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains(WHITE_SPACE_DIFFER)) {
					filterWhiteSpaceDifferLines(metaTemplate, allTemplates, matchedTempates);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains("DASH_LINE_RPP_EXACT")) {
					// The flags are miaBefore, exactWords and missingBeginning. With miaBefore
					// false, as in the RPP variants, the RPP code is the first text and the dash
					// continuation is looked for in the MIA code; the MIA variants do the reverse.
					filterDashLines(metaTemplate, allTemplates, matchedTempates, false, true, false);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains("DASH_LINE_MIA_EXACT")) {
					filterDashLines(metaTemplate, allTemplates, matchedTempates, true, true, false);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains("DASH_LINE_RPP_MISSING_END")) {
					filterDashLines(metaTemplate, allTemplates, matchedTempates, false, false, false);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains("DASH_LINE_MIA_MISSING_END")) {
					filterDashLines(metaTemplate, allTemplates, matchedTempates, true, false, false);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains("DASH_LINE_RPP_MISSING_BEGINNING")) {
					filterDashLines(metaTemplate, allTemplates, matchedTempates, false, false, true);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		} else if (metaTemplate.getDeletedPattern().contains("DASH_LINE_MIA_MISSING_BEGINNING")) {
					filterDashLines(metaTemplate, allTemplates, matchedTempates, true, false, true);
					if (metaTemplate.getTemplates().size() > 0) {
						matchedTempates.addAll(metaTemplate.getTemplates());
		    			getMetaTemplates().add(0, metaTemplate);
		    		}
	    		// Apply patterns
	    		} else {
		    		// Apply each pattern
	    			for (int i = 0; i < detetedPatterns.length; i++) { 
	    				if (detetedPatterns[i] != null) {
				    		// Compilate patterns
	    					String detetedPattern = detetedPatterns[i].length() == 0 ? "^$" : detetedPatterns[i];
	    					// A deleted pattern with no added pattern at the same position is
	    					// skipped.
	    					if (addedPatterns.length > i) {
	    						String addedPattern = addedPatterns[i].length() == 0 ? "^$" : addedPatterns[i];
					    		// Patterns starting with uT are not compiled; applyPattern handles
					    		// the uT(...) form from the string alone.
					    		Pattern dP = detetedPattern.startsWith("uT") ? null : Pattern.compile(detetedPattern);
					    		Pattern aP = null;
					    		// An added pattern containing 'deleted' reuses the deleted regex
					    		// for the added side, so both sides must fit the same expression.
					    		if (addedPattern.contains("deleted")) {
					    			aP = Pattern.compile(detetedPattern);
					    		} else {
					    			aP = addedPattern.startsWith("uT") ? null : Pattern.compile(addedPattern);
					    		}
					    		for (Template template : allTemplates) {
						    		applyPattern(metaTemplate, template, dP, aP, detetedPattern, addedPattern, matchedTempates, allTemplates, matchedOtherMetaTempates, optimize, filterOthers);				    		
								}
	    					}
	    				}
    				}
		    		if (!metaTemplate.getTemplates().isEmpty()) {
		       			getMetaTemplates().add(metaTemplate);
		    		}
		    		// isCanceled always returns false here; subclasses may override it to stop the
		    		// loop.
		    		if (isCanceled()) break;
	    		}
	    	}
	    	
	    	// Move paired differences from their original template to a cloned template
	    	for (MetaTemplate metaTemplate : pairedMetatemplates.keySet()) {
	    		List<Difference> differences = pairedMetatemplates.get(metaTemplate);
	    		List<Difference> pairedDifferences = new ArrayList<Difference>();
	    		for (Difference difference : differences) {
	    			// Each difference is tried against the others; findPairedDifferences adds both
	    			// members of a pair and skips those already paired.
	    			findPairedDifferences(difference, differences, pairedDifferences);
	    		}
	    		if (!pairedDifferences.isEmpty()) {
	    			getMetaTemplates().add(metaTemplate);
		    		for (Difference difference : pairedDifferences) {
		    			Cobol cobol = difference.getCobol();
		    			// The difference leaves its cobol entry and joins a cloned cobol in the
		    			// clone template owned by this meta template, the same move as the
		    			// partial-match path in applyPattern.
		    			cobol.getDifferences().remove(difference);
		    			// Compute clone template for Metatemnplate
		    			Template cloneTemplate = null;
		    			for (Template clone : clonedTemplates) {
		    				if (clone.getCloneMetaTemplateOwner() == metaTemplate && difference.getCobol().getTemplate().getId().equals(clone.getId())) {
		    					cloneTemplate = clone;
		    					break;
		    				}
		    			}
		    			// clone template if necessary
		    			if (cloneTemplate == null) {
	   	     				// Unlike removeTemplatesForCobol, the clone is attached to the meta
	   	     				// template below, once it holds a difference.
	   	     				cloneTemplate = Template.cloneForMetaTemplate(difference.getCobol().getTemplate(), metaTemplate);
		    				clonedTemplates.add(cloneTemplate);
		    			}
	    				// clone cobol if necessary
	    				Cobol clonedCobol = cloneTemplate.getCobol(cobol.getFilename());
	    				if (clonedCobol == null) {
	    					clonedCobol = new Cobol(cobol, cloneTemplate);
	    					clonedCobol.setEntityName(cobol.getEntityName());
	    					clonedCobol.setLibraryName(cobol.getLibraryName());
	    					cloneTemplate.getCobols().add(clonedCobol);
	    				}
	    				clonedCobol.getDifferences().add(difference);
	    				// Add clone template to metatemplate
	    				if (!metaTemplate.getTemplates().contains(cloneTemplate)) {
	    					metaTemplate.getTemplates().add(cloneTemplate);
	    				}
	    			}
	    		}
	    	}
	    	
	    	// Unmatched templates
			List<Template> unmachedTemplates = new ArrayList<Template>();
			// Templates claimed whole by no meta template go to the NOT_CATEGORIZED meta template
			// at the front. A template that only lost some differences to clones is still
			// unclaimed and lands here with the differences it kept.
			for (Template template : allTemplates) {
				if (!matchedTempates.contains(template))
					unmachedTemplates.add(template);
			}
			
			// Add unmatched templates to last list
			MetaTemplate metaTemplate = new MetaTemplate(NOT_CATEGORIZED, "","", null);
			metaTemplate.setTemplates(unmachedTemplates);
			getMetaTemplates().add(0, metaTemplate);
	    	
	    	// Merge cloned templates
    		if (!clonedTemplates.isEmpty()) {
    			// Clones join the working list only now; getNbTemplates and exportStats tell them
    			// apart through isCloned.
    			getTemplates().addAll(clonedTemplates);
    		}
    		// Templates for ignored patterns
    		filterPatternTemplates(patternDirName);
			
			// Templates for Cobol ISO standard
    		filterCobolsPatternTemplates(_metaTemplates, ignoreIsoCobols, ISOCOB_ID, ISOCOB, locationName);
			
			// Templates for cobols
    		filterCobolsPatternTemplates(_metaTemplates, false, COB_ID, COB, locationName);
    		
    		// Apply group pattern
    		applyPatternsGroup(patternDirName);
	    		
	    } catch (Exception pse) {
	    	throw pse;

    	}
	    
	   // Duplicate names are only reported, not merged. For every meta template the gain ratio is
	   // the rise in the share of difference-free analyzed files if it were left out, scaled by
	   // 10000. Example: 200 analyzed files, 50 with differences and 40 without this meta template
	   // give shares 0.75 and 0.80, a gain of 500 and 10 express gain cobols.
	   Set<String> names = new HashSet<String>();
	   for (MetaTemplate metaTemplate : getMetaTemplates()) {
		   if (names.contains(metaTemplate.getName())) {
			   System.err.println("Error Duplicate meta template should be merged : " + metaTemplate.getName());
		   } else {
			   names.add(metaTemplate.getName());
		   }
	    	
	    	// Compute gain ratio
	    	if (getAnalyzedFiles() > 0) {
		    	int cobolCount = getCobolsCount();
	    		int cobolCountWithout = getCobolsCountWithout(metaTemplate);
		    	double totalRatio = 1 - ((double) cobolCount / (double) getAnalyzedFiles());
		    	double ratio = 1 - ((double) cobolCountWithout / (double) getAnalyzedFiles());
		    	metaTemplate.setExpressGainRatio((ratio - totalRatio) * 10000);
		    	metaTemplate.setExpressGainCobols(cobolCount - cobolCountWithout);
		    	// Compute ISO Cobols
		    	metaTemplate.setIsoCobolsNames(getIsoCobols(metaTemplate));
		    	// Compute
		    	ratio = (double) metaTemplate.getTotalCobols() / (double) getAnalyzedFiles();
		    	metaTemplate.setTauxRatio(ratio * 10000);
	    	}
		}

	    // Debug output lists the raw pattern.txt lines of meta templates that reached some cobol,
	    // then those of meta templates that reached none.
	    if (debug) {
	    	System.out.println("#########Used MetaTemplates##############");
	    	for (MetaTemplate metaTemplate : _metaTemplates) {
	    		if (metaTemplate.getTotalCobols() != 0) {
		    		for (String line : metaTemplate.getLines()) {
		    			System.out.println(line);
			    	}
		    	}
	    	}
	    	System.out.println("#########Not Used MetaTemplates##############");
	    	for (MetaTemplate metaTemplate : _metaTemplates) {
	    		if (metaTemplate.getTotalCobols() == 0) {
		    		for (String line : metaTemplate.getLines()) {
		    			System.out.println(line);
			    	}
		    	}
	    	}
	    	String line = "############################################################################################################";
    		System.out.println(line);
	    }
		
	    if (!isQuiet) System.out.print(displayLog());
		// True when the real difference count set from outside equals the kept plus ignored
		// differences, the same check displayLog prints as the difference control.
		return getNbRealDifferences() == getDifferencesControlCount();
	}
    
    

	/**
	 * @param metaTemplate
	 * @param allTemplates
	 * @param matchedTempates
	 */
	private void filterWhiteSpaceDifferLines(MetaTemplate metaTemplate, List<Template> allTemplates,
			Set<Template> matchedTempates) {
		// Claims a whole template when its deleted and added texts are equal once every whitespace
		// run becomes one space, e.g. 'MOVE  A' and 'MOVE A'. Both texts must be non-empty after
		// that, so pure insertions or deletions are never claimed here, and getDeleted and
		// getAdded must not be null.
		for (Template template : allTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			String deleted = template.getDeleted().replaceAll("\\s+", " ");
			String added = template.getAdded().replaceAll("\\s+", " ");
			if (deleted.length() != 0 && added.length() != 0 && deleted.equals(added)) {
				metaTemplate.getTemplates().add(template);
				matchedTempates.add(template);
			}
		}
	}
	
	/**
	 * Tells whether the second text equals the first apart from COBOL continuation splits, where a
	 * '-' token followed by a quote-led token continues a literal. Tokens are
	 * whitespace-separated. The result is true only if at least one dash was seen and no token
	 * mismatched; with exactWords the second text must also be fully consumed and may not run out
	 * before the first.
	 */
	private boolean isDashLineDifferenceOnly(String mia, String rpp, boolean exactWords, boolean missingBeginning) {
		StringTokenizer stMIA   = new StringTokenizer(mia);
		StringTokenizer stRpp   = new StringTokenizer(rpp);
		boolean continu = true;
		boolean dashFound = false;

		// With missingBeginning, the texts are aligned first. Leading tokens of the first text are
		// skipped until one equals the first token of the second. Failing that, the second text is
		// skipped forward instead, and failing both, the texts are compared from the start. An
		// alignment found on the last token counts as not found, and alignment is only tried when
		// both texts hold at least one token.
		if (missingBeginning && stRpp.hasMoreTokens() && stMIA.hasMoreTokens()) {
			// Example: first 'X MOVE A' and second 'MOVE A': X is skipped because MOVE matches the
			// first token of the second text, and both are rebuilt as 'MOVE A'.
			String tmpTokenRpp = stRpp.nextToken();
			String tmpTokenMia = stMIA.nextToken();
			while (!tmpTokenMia.equals(tmpTokenRpp) && stMIA.hasMoreTokens()) {
				tmpTokenMia = stMIA.nextToken();
			}
			if (stMIA.hasMoreTokens()) {
				StringBuilder tmpMia = new StringBuilder(tmpTokenMia);
				while (stMIA.hasMoreTokens()) {
					tmpMia.append(" ").append(stMIA.nextToken());
				}
				StringBuilder tmpRpp = new StringBuilder(tmpTokenRpp);
				while (stRpp.hasMoreTokens()) {
					tmpRpp.append(" ").append(stRpp.nextToken());
				}
				stMIA = new StringTokenizer(tmpMia.toString());
				stRpp = new StringTokenizer(tmpRpp.toString());
			} else {
				// try the rpp
				stMIA   = new StringTokenizer(mia);
				stRpp   = new StringTokenizer(rpp);
				tmpTokenRpp = stRpp.nextToken();
				tmpTokenMia = stMIA.nextToken();
				while (!tmpTokenRpp.equals(tmpTokenMia) && stRpp.hasMoreTokens()) {
					tmpTokenRpp = stRpp.nextToken();
				}
				if (stRpp.hasMoreTokens()) {
					StringBuilder tmpRpp = new StringBuilder(tmpTokenRpp);
					while (stRpp.hasMoreTokens()) {
						tmpRpp.append(" ").append(stRpp.nextToken());
					}
					StringBuilder tmpMia = new StringBuilder(tmpTokenMia);
					while (stMIA.hasMoreTokens()) {
						tmpMia.append(" ").append(stMIA.nextToken());
					}
					stMIA = new StringTokenizer(tmpMia.toString());
					stRpp = new StringTokenizer(tmpRpp.toString());
				} else {
					stMIA   = new StringTokenizer(mia);
					stRpp   = new StringTokenizer(rpp);
				}
			}
		}
		
		
		// Walks both texts in step; when tokens differ, the only accepted forms are a dash in the
		// second text followed by the rest of the literal, or a second-text token that starts a
		// literal whose remainder follows a dash.
		while (stMIA.hasMoreTokens() && continu) {
			String tokenMIA = stMIA.nextToken();
			if (stRpp.hasMoreTokens()) {
				String tokenRpp = stRpp.nextToken();
				if (!tokenMIA.equals(tokenRpp)) {
					// The second text has '-' where the first has its token. A lone quote token is
					// skipped to reach the continued text, and a quote-led token loses that quote.
					// Example: first 'ABC', second '-' then "'ABC" gives a match.
					if ("-".equals(tokenRpp)) {
						dashFound = true;
						// check after the dash
						if (stRpp.hasMoreTokens()) {
							tokenRpp = stRpp.nextToken();
						} else {
							tokenRpp = "";
						}
						if ("'".equals(tokenRpp) || "\"".equals(tokenRpp)) {
							tokenRpp = stRpp.nextToken();
						} else if (tokenRpp.startsWith("'") || tokenRpp.startsWith("\"")) {
							tokenRpp = tokenRpp.substring(1);
						} else {
							// something else followed the dash so exit
							continu = false;
							// Anything else after the dash ends the walk as a mismatch; continue
							// only re-tests the loop condition.
							continue;
						}
						if (tokenMIA.equals(tokenRpp)) {
							continue;
						}
					}
					
					// check just after the rpp to see if it matches
					String lastTokenRpp = tokenRpp;
					if (stRpp.hasMoreTokens()) {
						tokenRpp = stRpp.nextToken();
					} else {
						tokenRpp = "";
					}
					if ("-".equals(tokenRpp)) {
						dashFound = true;
						// check after the dash
						if (stRpp.hasMoreTokens()) {
							tokenRpp = stRpp.nextToken();
							if (tokenRpp.startsWith("'") || tokenRpp.startsWith("\"")) {
								tokenRpp = lastTokenRpp + tokenRpp.substring(1);
								if (tokenMIA.equals(tokenRpp)) {
									continue;
								}
							}
						}
					} else if (tokenRpp.startsWith("-")) {
						dashFound = true;
						tokenRpp = tokenRpp.substring(1);
						if (tokenRpp.startsWith("'") || tokenRpp.startsWith("\"")) {
							tokenRpp = lastTokenRpp + tokenRpp.substring(1);
							if (tokenMIA.equals(tokenRpp)) {
								continue;
							}
						} 
					} 
					// Reached when no joining rule made the tokens equal, so the loop stops and
					// the result is false.
					continu = false;
				}
			} else {
				// The second text ran out; this is accepted only without exactWords, and the
				// remaining first-text tokens are then consumed unchecked.
				continu = !exactWords;
			}
		}
		if (exactWords) {
			if (!stRpp.hasMoreTokens() && dashFound && continu) {
				return true;
			}
			return false;
		} else {
			if (dashFound && continu) {
				return true;
			}
		}
		return false;
	}
	
	private void filterDashLines(MetaTemplate metaTemplate, List<Template> allTemplates,
			Set<Template> matchedTemplates, boolean miaBefore, boolean exactWords, boolean missingBeginning) {
		// Classifies each difference with isDashLineDifferenceOnly. A template whose differences
		// all qualify, including one with none, is claimed whole; when only some qualify, those
		// are moved to a clone owned by the meta template and the template stays unclaimed for
		// later meta templates.
		for (Template template : allTemplates) {
			if (matchedTemplates.contains(template)) {
				continue;
			}
			List<Difference> differences = new ArrayList<Difference>();
			List<Difference> otherDifferences = new ArrayList<Difference>();
			for (Cobol cobol : template.getCobols()) {
				for (Difference difference : cobol.getDifferences()) {
					String mia = difference.getCroppedMiaCobolCode();
					// Blanks the first six columns of each mia line (the COBOL sequence area) so
					// numbering does not block the comparison. Shorter lines are blanked only as far
					// as they go, and only the mia side is blanked.
					int index = 0;
					// Example: '000100 MOVE A' becomes six spaces followed by ' MOVE A', and a
					// two-character line '12' becomes two spaces; index then moves to the start of
					// the next line, or to -1 after the last.
					while (index != -1) {
						int lineEnd = mia.indexOf("\n", index);
						int cut = Math.min(index + 6, lineEnd == -1 ? mia.length() : lineEnd);
						mia = mia.substring(0, index) + "      ".substring(0, cut - index) + mia.substring(cut);
						index = mia.indexOf("\n", cut);
						if (index != -1) {
							index++;
						}
					}
					String rpp = difference.getCroppedRppCobolCode(); 
					if (miaBefore) {
						if (isDashLineDifferenceOnly(mia, rpp, exactWords, missingBeginning)) {
							differences.add(difference);
						} else {
							otherDifferences.add(difference);
						}
					} else {
						if (isDashLineDifferenceOnly(rpp, mia, exactWords, missingBeginning)) {
							differences.add(difference);
						} else {
							otherDifferences.add(difference);
						}
					}
				}
			}
			if (otherDifferences.isEmpty()) {
				metaTemplate.getTemplates().add(template);
				matchedTemplates.add(template);
			} else if (!differences.isEmpty()) {
				// this template is both in the meta template and in the non matched templates
				reAffectDifferences(differences, metaTemplate, template);
			}
		}
		
	}

	/**
	 * @param differences
	 * @param metaTemplate
	 * @param template
	 */
	private void reAffectDifferences(List<Difference> differences, MetaTemplate metaTemplate, Template template) {
		// Moves each given difference out of its cobol entry into the clone of template owned by
		// metaTemplate, creating the clone once and a cloned cobol per file name as needed, and
		// attaches the clone to the meta template. The clone is found by template id, so the
		// differences passed are those of template.
		for (Difference difference : differences) {
			Cobol cobol = difference.getCobol();
			cobol.getDifferences().remove(difference);
			// Compute clone template for Metatemnplate
			Template cloneTemplate = null;
			for (Template clone : clonedTemplates) {
				if (clone.getCloneMetaTemplateOwner() == metaTemplate && template.getId().equals(clone.getId())) {
					cloneTemplate = clone;
					break;
				}
			}
			// clone template if necessary
			if (cloneTemplate == null) {
					cloneTemplate = Template.cloneForMetaTemplate(template, metaTemplate);
				clonedTemplates.add(cloneTemplate);
			}
				// clone cobol if necessary
				Cobol clonedCobol = cloneTemplate.getCobol(cobol.getFilename());
				if (clonedCobol == null) {
					clonedCobol = new Cobol(cobol, cloneTemplate);
					clonedCobol.setEntityName(cobol.getEntityName());
					clonedCobol.setLibraryName(cobol.getLibraryName());
					cloneTemplate.getCobols().add(clonedCobol);
				}
				clonedCobol.getDifferences().add(difference);
				// Add clone template to metatemplate
				if (!metaTemplate.getTemplates().contains(cloneTemplate)) {
					metaTemplate.getTemplates().add(cloneTemplate);
				}
		  }
	}

	/**
	 * @param metaTemplate
	 * @param allTemplates
	 * @param matchedTempates
	 */
	private void filterQuoteDifferLines(MetaTemplate metaTemplate, List<Template> allTemplates,
			Set<Template> matchedTempates) {
		// Removes single and double quotes from both texts and claims the template when they are
		// then equal and non-empty, e.g. "'ABC'" against '"ABC"'.
		for (Template template : allTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			String deleted = template.getDeleted().replaceAll("['\"]", "");
			String added = template.getAdded().replaceAll("['\"]", "");
			if (deleted.length() != 0 && added.length() != 0 && deleted.equals(added)) {
				metaTemplate.getTemplates().add(template);
				matchedTempates.add(template);
			}
		}
		
	}
	
	/**
	 * @param metaTemplate
	 * @param allTemplates
	 * @param matchedTempates
	 */
	private void filterQuoteDifferAndWhiteSpaceLines(MetaTemplate metaTemplate, List<Template> allTemplates,
			Set<Template> matchedTempates) {
		// Both normalisations in turn: quotes removed first, then whitespace runs collapsed to one
		// space.
		for (Template template : allTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			String deleted = template.getDeleted().replaceAll("['\"]", "").replaceAll("\\s+", " ");
			String added = template.getAdded().replaceAll("['\"]", "").replaceAll("\\s+", " ");
			if (deleted.length() != 0 && added.length() != 0 && deleted.equals(added)) {
				metaTemplate.getTemplates().add(template);
				matchedTempates.add(template);
			}
		}
		
	}
	
	/**
	 * @param metaTemplate
	 * @param _inputTemplates
	 */
	private void filterGeoBlankLines(MetaTemplate metaTemplate, List<Template> _inputTemplates,
			Set<Template> matchedTempates) {
		// Claims a template when one of its differences keeps the first 17 characters of every
		// line equal pairwise and the text after column 17 of all lines, joined, equal once the
		// whole is trimmed. The claimed templates replace the meta template's list only when at
		// least one was found.
		List<Template> templates = new ArrayList<Template>();
		for (Template template : _inputTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			for (Cobol cobol : template.getCobols()) {
				for (Difference difference : cobol.getDifferences()) {
					if (difference.getRppCobolCode() != null && difference.getMiaCobolCode() != null) {
						String[] rppLines = difference.getRppCobolCode().split("\n");
						String[] miaLines = difference.getMiaCobolCode().split("\n");
						// The first RPP line must reach column 17; differences lacking either code
						// are skipped.
						if ((rppLines.length != 0 && rppLines[0].length() >= 17)) {
							// case where mia is greater than rpp because of whites lines.
							if (rppLines.length != miaLines.length) {
								if (miaLines.length <= rppLines.length) {
									continue;
								}
								List<String> list = new ArrayList<String>();
								boolean isSame = true;
								for (int i=0; i<miaLines.length; i++) {
									if (miaLines[i].length() < 17) {
										isSame = false;
										break;
									}
									if (miaLines[i].substring(17).trim().length() <= 0) {
										for (int j=0; j<rppLines.length; j++) {
											if (rppLines[j].equals(miaLines[i])) {
												list.add(miaLines[i]);
												break;
											}
										}
									} else {
										list.add(miaLines[i]);
									}
								}
								if (isSame && list.size() == rppLines.length) {
									// From here the MIA lines line up one to one with the RPP
									// lines.
									miaLines = list.toArray(new String[rppLines.length]);
								} else {
									continue;
								}
							}
							String rppRightCode = "";
							String miaRightCode = "";
							boolean isSame = true;
							for (int i=0; i<rppLines.length; i++) {
								if (rppLines[i].length() < 17 || miaLines[i].length() < 17) {
									isSame = false;
									break;
								}
								String rppLeftCode = rppLines[i].substring(0,17);
								String miaLeftCode = miaLines[i].substring(0,17);
								if (!rppLeftCode.equals(miaLeftCode)) {
									isSame = false;
									break;
								} else {
									rppRightCode = rppRightCode + rppLines[i].substring(17);
									miaRightCode = miaRightCode + miaLines[i].substring(17);
								}
							}
							if (isSame && rppRightCode.trim().equals(miaRightCode.trim())) {
								templates.add(template);
								matchedTempates.add(template);
								// One qualifying difference is enough to claim the template; the
								// outer break then stops at its other cobols.
								break;
							}
						}
					}
				}
				if (matchedTempates.contains(template)) {
					break;
				}
			}
		}
		if (templates.size() > 0) {
			metaTemplate.setTemplates(templates);
		}
	}
	
	/**
	 * @param metaTemplate
	 * @param topTemplate
	 * @param dP
	 * @param aP
	 * @param detetedPattern
	 * @param addedPattern
	 * @param matchedTempates
	 * @param allTemplates
	 * @param matchedOtherMetaTempates 
	 * @param optimize 
	 * @param filterOthers 
	 */
	protected void applyPattern(MetaTemplate metaTemplate, Template topTemplate, Pattern dP, Pattern aP, String detetedPattern, String addedPattern,
			Set<Template> matchedTempates, List<Template> allTemplates, Set<MetaTemplate> matchedOtherMetaTempates, boolean optimize, boolean filterOthers) {
		// already added
		if (matchedTempates.contains(topTemplate))
			return;
		// interval of hashCode
		int start = detetedPattern.indexOf("hC(");
		// Tries one deleted and added pattern pair of metaTemplate against topTemplate, skipping
		// templates already claimed. Special forms are tried first and each ends the call: hC(...)
		// hash code lists, (TMPLINFO...) names and uT(...) file lists. Otherwise the template is
		// matched whole on its stripped texts, with the OTHER variant pairing deletion-only and
		// insertion-only templates, or difference by difference, where fully matched templates are
		// claimed and partly matched ones lose the matched differences to a clone.
		if (start >= 0) {
			int end = detetedPattern.indexOf(")");
			if (end > 0) {
				// Example: 'hC(12, 34)' claims a template whose hash code is 12 or 34; the closing
				// parenthesis used is the first ')' in the pattern.
				String hashCodes = detetedPattern.substring(start + 3, end);
				StringTokenizer tokenizer = new StringTokenizer(hashCodes.toString(), ",");
				while (tokenizer.hasMoreTokens()){
					String hashCode = tokenizer.nextToken().trim();
					// Compute clone template for Metatemnplate
					if (Integer.toString(topTemplate.getHashCode()).equals(hashCode)) {
						metaTemplate.getTemplates().add(topTemplate);
						matchedTempates.add(topTemplate);
					}
				}
				return;
			}
			return;
		}
		// Info template (nb added / deleted lines)
		if (metaTemplate.getName().indexOf(TMPLINFO) >= 0) {
    		char type = 'R';
    		int nbAdded = -1;
    		int nbDeleted = -1;
			int idx = metaTemplate.getName().indexOf(TMPLINFO);
			String info = metaTemplate.getName().substring(idx + TMPLINFO.length() + 1);
			idx = info.indexOf(')');
			if (idx > 0) {
				info = info.substring(0, idx);
				StringTokenizer stringTokenizer = new StringTokenizer(info, ":");
				type = stringTokenizer.nextToken().charAt(0);
	    		nbDeleted = Integer.parseInt(stringTokenizer.nextToken());
	    		nbAdded = Integer.parseInt(stringTokenizer.nextToken());
		    	boolean found = false;
		    	if ((topTemplate.getNature() == "Deletion"
		    		&& type == 'D')
		    	|| (topTemplate.getNature() == "Insertion"
		    	&& type == 'I')
		    	|| (topTemplate.getNature() == "Replacement"
		    	&& type == 'R')) {
		    		found = true;
		    	}
		    	if (found) {
		    		if (nbAdded != -1 && (topTemplate.getNbAdded() != nbAdded)) {
			    		found = false;
		    		}
		    	}
		    	if (found) {
		    		if (nbDeleted != -1 && (topTemplate.getNbDeleted() != nbDeleted)) {
				    	found = false;
		    		}
		    	}
		    	
		    	// Compute clone template for Metatemnplate
	    		if (found) {
					metaTemplate.getTemplates().add(topTemplate);
					matchedTempates.add(topTemplate);
		    	}
		    	// A TMPLINFO name with a closing parenthesis decides the template on its own,
		    	// without regular expressions.
		    	return;
			}

		}
		// Apply pattern to cobols
		start = detetedPattern.indexOf("uT(");
		if (start >= 0) {
			int end = detetedPattern.indexOf(")");
			if (end > 0) {
				// Example: 'uT(A.cbl, B.cbl)' claims a template only when it covers exactly one
				// cobol whose file name equals a listed name after Cobol.getCobolFileName.
				String cobols = detetedPattern.substring(start + 3, end);
				StringTokenizer tokenizer = new StringTokenizer(cobols.toString(), ",");
				while (tokenizer.hasMoreTokens()) {
					String cobol = Cobol.getCobolFileName(tokenizer.nextToken().trim());
					if (topTemplate.getCobols().size() == 1 && topTemplate.getCobols().get(0).getFilename().equals(cobol)) {
						metaTemplate.getTemplates().add(topTemplate);
						matchedTempates.add(topTemplate);
					}
				}
				return;
			}
			return;
		}
		
		// DIFF patterns match each difference's cropped MIA and RPP code instead of the template
		// text; optimized runs turn them off.
		boolean isDiffPattern = !optimize && metaTemplate.getName().indexOf(DIFF) >= 0;
		
		// Hash code
		if (isDiffPattern && metaTemplate.getName().indexOf(TMPLHC) > 0) {
			int idx = metaTemplate.getName().indexOf(TMPLHC);
			String hCs = metaTemplate.getName().substring(idx + TMPLHC.length());
			idx = hCs.indexOf(')');
			if (idx > 0) {
				isDiffPattern = false;
				hCs = hCs.substring(0, idx);
				StringTokenizer stringTokenizer = new StringTokenizer(hCs, ",");
	    		while (stringTokenizer.hasMoreTokens()) {
	    			int hC = Integer.parseInt(stringTokenizer.nextToken().trim());
	    			if (topTemplate.getHashCode() == hC) {
	    				isDiffPattern = true;
	    				break;
	    			}
	    		}
	    	}
		} else
		// Diff pattern
		if (isDiffPattern && metaTemplate.getName().indexOf(TMPLPAT) > 0) {
			int idx = metaTemplate.getName().indexOf(TMPLPAT);
			String patterns = metaTemplate.getName().substring(idx + TMPLPAT.length());
			idx = patterns.indexOf(')');
			if (idx > 0) {
				isDiffPattern = false;
				patterns = patterns.substring(0, idx);
				StringTokenizer stringTokenizer = new StringTokenizer(patterns, "/");
				String deleted = stringTokenizer.nextToken().trim();
				String added = stringTokenizer.nextToken().trim();
			    boolean match = findPatterns(stripCode(topTemplate.getDeleted()), stripCode(topTemplate.getAdded()), 
	    				Pattern.compile(deleted), 
	    				Pattern.compile(added), 
	    				deleted, 
	    				added,
	    				false);
			    if (match) isDiffPattern = true;
	    	}
		}
		// WORKING and PROCEDURE markers keep only differences on one side of isProcedure, which
		// forces the per-difference path; RPP makes the RPP code the reference in findPatterns.
		boolean includeOnlyWorking = metaTemplate.getName().indexOf(WORKING_DIFF) > 0; 
		boolean includeOnlyProcedure = metaTemplate.getName().indexOf(PROCEDURE_DIFF) > 0; 
		boolean isRppRef = metaTemplate.getName().indexOf(RPP) > 0; 
		if (!isDiffPattern && !includeOnlyWorking && !includeOnlyProcedure) {
			// opposite pattern 
			if (filterOthers && !matchedOtherMetaTempates.contains(metaTemplate) && metaTemplate.getName().indexOf(OTHER) >= 0) {
				matchedOtherMetaTempates.add(metaTemplate);
				// Templates excluded
				List<Template> inputTemplates = new ArrayList<Template>(); 
				for (Template template : allTemplates) {
					// Does not use already matched templates
					if (!matchedTempates.contains(template)) {
						inputTemplates.add(template);
					}
				}
				for (Template dTemplate : inputTemplates) {
					if (isCanceled()) return;
					// Does not use already matched templates and only deleted
					if (!matchedTempates.contains(dTemplate) && dTemplate.getAdded().length() == 0) {
						for (Template aTemplate : inputTemplates) {
							if (isCanceled()) break;
							if (aTemplate != dTemplate 
								// Does not use already matched templates and only added
								&& !matchedTempates.contains(aTemplate) 
								&& aTemplate.getDeleted().length() == 0) {
							    // Opposite pattern
						    	if (findPatterns(stripCode(dTemplate.getDeleted()), stripCode(aTemplate.getAdded()), dP, aP, detetedPattern, addedPattern, isRppRef)) {
						    		// Compute clone template for Metatemnplate
						    		if (!metaTemplate.getTemplates().contains(aTemplate)) {
						    			metaTemplate.getTemplates().add(aTemplate);
						    		}
						    		if (!metaTemplate.getTemplates().contains(dTemplate)) {
						    			metaTemplate.getTemplates().add(dTemplate);
				    				}
				    				// Set Opposite (after add cobols...)
				    				aTemplate.setOpposite(dTemplate);
				    				dTemplate.setOpposite(aTemplate);
				    				// Both templates matched
						    		matchedTempates.add(aTemplate);
						    		matchedTempates.add(dTemplate);
						    	}
							}
						}
					}
				}
				return;
			} else {
			    // Plain whole-template match on the texts reduced by stripCode.
			    if (findPatterns(stripCode(topTemplate.getDeleted()), stripCode(topTemplate.getAdded()), dP, aP, detetedPattern, addedPattern, isRppRef)) {
					// Compute clone template for Metatemnplate
					metaTemplate.getTemplates().add(topTemplate);
					matchedTempates.add(topTemplate);
			    }
		    }
		} else {
			// Without DIFF the template text must match first and then each difference passing the
			// WORKING/PROCEDURE filter is taken; with DIFF each difference's cropped codes are
			// matched on their own.
			int diffMatch = 0;
			boolean mach = false;
			if (!isDiffPattern) {
				mach = findPatterns(stripCode(topTemplate.getDeleted()), stripCode(topTemplate.getAdded()), dP, aP, detetedPattern, addedPattern, isRppRef);
			}
			List<Difference> differences = new ArrayList<Difference>();
			if (isDiffPattern || mach) {
				for (Cobol cobol : topTemplate.getCobols()) {
					for (Difference difference : cobol.getDifferences()) {
						if ((!includeOnlyProcedure || difference.isProcedure()) && (!includeOnlyWorking || !difference.isProcedure())) {
				    		// Pattern
							if (isDiffPattern) {
								String rppCode = difference.getCroppedRppCobolCode();
								String pacCode = difference.getCroppedMiaCobolCode();
								// Ignore id attributes present only on the rpp side
								if (rppCode != null && pacCode != null && rppCode.indexOf("id=") > 0 && pacCode.indexOf("id=") == -1) {
									// Example: ' MOVE A id=12' loses ' id=12', so the two sides
									// compare without the attribute.
									rppCode = rppCode.replaceAll(" id=[0-9]*", "");
								}
					    		mach = findPatterns(pacCode, rppCode, dP, aP, detetedPattern, addedPattern, isRppRef);
					    	}
							// PAIRED differences are only collected here and moved later by
							// applyPatterns once mirror pairs are found; they do not count in
							// diffMatch.
							boolean isDiffPaired = !optimize && metaTemplate.getName().indexOf(PAIRED) >= 0;
				    		if (mach) {
				    			if (!isDiffPaired) {
					    			differences.add(difference);
				    				diffMatch++;
				    			} else {
				    				List<Difference> pairedDifferences = pairedMetatemplates.get(metaTemplate);
				    				if (pairedDifferences == null) {
				    					pairedDifferences = new ArrayList<Difference>();
				    					pairedMetatemplates.put(metaTemplate, pairedDifferences);
				    				}
					    			pairedDifferences.add(difference);
				    			}
				    		}
						}
			    	}
				}
			}
		    if (diffMatch > 0) {
		    	// Example: a template with 5 differences that all match is claimed whole; if 3
		    	// match, those 3 move to the clone and the template keeps 2 for later meta
		    	// templates or NOT_CATEGORIZED.
		    	if (diffMatch == topTemplate.getTotalDifferences()) {
		    		// Add whole template
					if (!metaTemplate.getTemplates().contains(topTemplate)) {
		    			metaTemplate.getTemplates().add(topTemplate);
					}
					matchedTempates.add(topTemplate);
		    	} else {
			    	// Remove difference from original template to another template.
		    		for (Difference difference : differences) {
		    			Cobol cobol = difference.getCobol();
		    			cobol.getDifferences().remove(difference);
		    			// Compute clone template for Metatemnplate
		    			Template cloneTemplate = null;
		    			for (Template clone : clonedTemplates) {
		    				if (clone.getCloneMetaTemplateOwner() == metaTemplate && topTemplate.getId().equals(clone.getId())) {
		    					cloneTemplate = clone;
		    					break;
		    				}
		    			}
		    			// clone template if necessary
		    			if (cloneTemplate == null) {
		    				cloneTemplate = Template.cloneForMetaTemplate(topTemplate, metaTemplate);
		    				clonedTemplates.add(cloneTemplate);
		    			}
		    			// clone cobol if necessary
		    			Cobol clonedCobol = cloneTemplate.getCobol(cobol.getFilename());
		    			if (clonedCobol == null) {
		    				clonedCobol = new Cobol(cobol, cloneTemplate);
		    				clonedCobol.setEntityName(cobol.getEntityName());
		    				clonedCobol.setLibraryName(cobol.getLibraryName());
		    				cloneTemplate.getCobols().add(clonedCobol);
		    			}
		    			clonedCobol.getDifferences().add(difference);
		    			// Add clone template to metatemplate
	    				if (!metaTemplate.getTemplates().contains(cloneTemplate)) {
	    					metaTemplate.getTemplates().add(cloneTemplate);
	    				}
		    		}
		    	}
		    }
		}
	}
	
	/**
	 * Find paired differences
	 * @param difference
	 * @param differences
	 * @param pairedDifferences
	 */
	private void findPairedDifferences(Difference difference, List<Difference> differences, List<Difference> pairedDifferences) {
		// Looks for one partner of difference: another, not yet paired difference for the same
		// file whose MIA code equals difference's RPP code character for character and whose RPP
		// code equals difference's MIA code. On the first partner both are added and the search
		// stops, so one call pairs a difference at most once.
		for (Difference current : differences) {
			if (pairedDifferences.contains(current))
				continue;
			if (current == difference)
				continue;
			// Not the same cobol
			if (current.getCobol().getFilename() != difference.getCobol().getFilename())
				continue;
			// Rpp Diff idem mia
			if (diffChars(current.getCroppedMiaCobolCode(), difference.getCroppedRppCobolCode()))
				continue;
			// Mia Diff idem right
			if (diffChars(difference.getCroppedMiaCobolCode(), current.getCroppedRppCobolCode()))
				continue;
			// Found paired difference
			if (!pairedDifferences.contains(difference))
				pairedDifferences.add(difference);
			if (!pairedDifferences.contains(current))
				pairedDifferences.add(current);
			break;
		}
	}

	/**
	 * Compare characters
	 * @param leftCobol
	 * @param rightCobol
	 * @return true if the leftCobol and rightCobol have not the same content
	 */
    private static boolean diffChars(String leftCobol, String rightCobol) {
		// Compute character differences on both difference
		CobolDifferencer differencer = new CobolDifferencer(leftCobol, rightCobol);
		DiffCursor cursor = differencer.newCharDifferencesCursor();
		// True as soon as the character cursor finds any difference, so false means
		// CobolDifferencer sees the two codes as identical character by character.
		return cursor.searchNextDifference();
	}

	/**
	 * Restore templates from saved backup
	 */
	private void restoreTemplates() {
		// Rebuilds the working list as a deep copy of analyzedTemplates, cloning each template,
		// cobol entry and difference, so pattern runs can move and remove entries without touching
		// the backup. Skipped during compare's second run so the states and deleted templates set
		// by compare survive.
		if (!isInCompare) {
			this.templates = new ArrayList<Template>();
			for (Template template : analyzedTemplates) {
				Template cloneTemplate = Template.cloneTemplate(template);
				this.templates.add(cloneTemplate);
				// Clone cobol
				for (Cobol cobol : template.getCobols()) {
					Cobol clonedCobol = new Cobol(cobol.getFilename());
					clonedCobol.setEntityName(cobol.getEntityName());
					clonedCobol.setLibraryName(cobol.getLibraryName());
					clonedCobol.setDesignId(cobol.getDesignId());
					clonedCobol.setTemplate(cloneTemplate);
					// Clone difference
					for (Difference difference : cobol.getDifferences()) {
						clonedCobol.getDifferences().add(Difference.cloneDifference(difference, clonedCobol));
					}
					cloneTemplate.getCobols().add(clonedCobol);
				}
			}
		}
	}
	
	/**
	 * Backup templates
	 */
	private void backupTemplates() {
		// The loaded list becomes the backup and restoreTemplates replaces templates with copies;
		// any holder of the loaded list keeps the backup itself.
		this.analyzedTemplates = this.templates;
		restoreTemplates();
	}

	/**
	 * Get specific cobol names from meta template
	 * 
	 * @param metaTemplate
	 * @param COBID
	 * @return the Cobol names
	 */
	private Set<String> getCobolsFromMetaTemplateName(MetaTemplate metaTemplate, String COBID) {
		// Reads the comma-separated names after COBID up to the next ')', looking in the deleted
		// pattern first and then in the name. Example: deleted pattern 'cob(A.cbl,B.cbl)' with
		// COBID 'cob(' gives A.cbl and B.cbl. Without the marker, or with no text before a closing
		// parenthesis, the set is empty.
		Set<String> cobols = new HashSet<String>();
		String tmp = metaTemplate.getDeletedPattern();
			int idx = tmp.indexOf(COBID);
			if (idx < 0) {
			tmp = metaTemplate.getName();
				idx = tmp.indexOf(COBID);
				if (idx < 0) {
					return cobols;
				}
			}
			tmp = tmp.substring(idx + COBID.length());
		idx = tmp.indexOf(")");
		if (idx > 0) {
			tmp = tmp.substring(0, idx);
			StringTokenizer stringTokenizer = new StringTokenizer(tmp, ",");
			while (stringTokenizer.hasMoreTokens()) {
				// Intern the name to keep just one instance in memory
				cobols.add(stringTokenizer.nextToken().intern());
			}
			return cobols;
		} 
		return cobols;
	}

	/**
	 * Get all diff templates relative to meta templates
	 * 
	 * @return the templates
	 */
    public List<Template> getAllDiffTemplates() {
	    // Returns the working list itself when there are no clones, otherwise a new list with
	    // clonedTemplates appended.
	    if (clonedTemplates == null || clonedTemplates.isEmpty())
	    	return getTemplates();
	    List<Template> templates = new ArrayList<Template>(getTemplates().size() + clonedTemplates.size() + 10);
	    templates.addAll(getTemplates());
	    templates.addAll(clonedTemplates);
	    return templates;
    }

	/**
	 * Get all templates (including deleted ones) for compare tools
	 * 
	 * @return the templates
	 */
    public List<Template> getAllTemplates() {
    	// Returns the working list itself when nothing is marked deleted, so adding to the result
    	// then changes the report; otherwise a new list with the deleted templates appended.
    	if (getDeletedTemplates().isEmpty())
    		return getTemplates();
	    List<Template> templates = new ArrayList<Template>(getTemplates().size() + getDeletedTemplates().size() + 10);
	    templates.addAll(getTemplates());
	    templates.addAll(getDeletedTemplates());
	    return templates;
    }
    
    /**
	 * Apply pattern
	 * 
	 * @param pacCode, mia code
	 * @param rppCode, rpp code
	 * @param pacPattern, pattern for mia
	 * @param rppPattern, pattern for rpp
	 * @param pacRegex, mia patterns code (compose Pattern)
	 * @param rppRegex, rpp patterns code (compose Pattern)
	 * @param isRppRef, rpp first (by default is mia first)
	 */
	public static boolean findPatterns(String pacCode, String rppCode, Pattern pacPattern, Pattern rppPattern, String pacRegex, String rppRegex, boolean isRppRef) {
		// The reference side is matched against its own compiled pattern and the other side
		// against a regex string with group references filled in. By default MIA is the reference
		// and the RPP regex is used for comparison; isRppRef swaps the roles.
		if (!isRppRef) {
			return findPatterns(pacCode, rppCode, pacPattern, rppPattern, rppRegex);
		} else { 
			return findPatterns(rppCode, pacCode, rppPattern, pacPattern, pacRegex);
		}
	}
	
	/**
	 * Apply pattern
	 * 
	 * @param refCode, reference code
	 * @param compCode, compared code
	 * @param refPattern, pattern for the reference code
	 * @param compPattern, pattern for the compared code
	 * @param regex, compared patterns code (compose Pattern)
	 */
	private static boolean findPatterns(String refCode, String compCode, Pattern refPattern, Pattern compPattern, String regex) {
		// refPattern must match the whole reference code. If it has capturing groups, each '(gN)'
		// in regex is replaced by group N's text and the result must match the whole compared
		// code; without groups compPattern is used as is. Example: reference regex 'MOVE (\w+) TO
		// X' on 'MOVE A TO X' with regex 'MOVE (g1) TO Y' gives 'MOVE A TO Y'. A null code on
		// either side gives false.
		boolean result = false;
		if (refCode != null && compCode != null) {
    		Matcher m = refPattern.matcher(refCode);
			if (m.matches()) {
		    	boolean match = false;
		    	if (m.groupCount() > 0) {
		    		String rppToComp = regex == null ? "" : new String(regex);
					for (int j = 1; j <= m.groupCount(); j++) {
						String replacement = m.group(j);
						if (replacement != null){ 
							// Escapes parentheses, brackets, braces, *, $, +, ? and . so captured
							// text matches literally, e.g. 'A(1)' becomes 'A\(1\)'. Groups that
							// did not take part leave their placeholder in place.
							replacement =  replacement.replace("(", "\\(");
							replacement =  replacement.replace(")", "\\)");
							replacement =  replacement.replace("[", "\\[");
							replacement =  replacement.replace("]", "\\]");
							replacement =  replacement.replace("{", "\\{");
							replacement =  replacement.replace("}", "\\}");
							replacement =  replacement.replace("*", "\\*");
							replacement =  replacement.replace("$", "\\$");
							replacement =  replacement.replace("+", "\\+");
							replacement =  replacement.replace("?", "\\?");
							replacement =  replacement.replace(".", "\\.");			
							rppToComp = rppToComp.replace("(g" + j + ")", replacement);
						}
					}
		    		// Check if manipulating rpp is necessary: group in regular expression
		    		try {
		    			Pattern groupP = Pattern.compile(rppToComp);
		    			Matcher groupM = groupP.matcher(compCode);
		    			match = groupM.matches();
		    		} catch (Exception e) {
		    			// A filled-in regex that fails to compile counts as no match.
		    			match = false;
		    		}
		    	} else {
		    		// Check if manipulating rpp is necessary - no group
		    		m = compPattern.matcher(compCode);
	    			match = m.matches();
		    	}
				if (match) {
					result = true;
				}
			} 
		}
		return result;
	}
	
	/**
	 * Strip code
	 * @param template
	 * @return the strip code name
	 */
	public static String stripCode(String template) {
		// Keeps the text between the first and second '|' when each is found after position 0.
		// Example: 'a|MOVE A|b' gives 'MOVE A'; 'MOVE A' without a bar is unchanged, and a text
		// starting with '|' is left whole. Null stays null.
		if (template != null) {
		    int idx = template.indexOf("|");
			if (idx > 0) {
				template = template.substring(idx + 1);
			}
		    idx = template.indexOf("|");
			if (idx > 0) {
				template = template.substring(0, idx);
			}
			return template;
		}
		return null;
	}
	
	/**
	 * 
	 * @param metaTemplate
	 * @param _inputTemplates
	 * @param matchedTempates
	 * @param isLeft
	 */
	private void filterWrongPlacedCodeInRpp(MetaTemplate metaTemplate, List<Template> _inputTemplates,
			Set<Template> matchedTempates, boolean isLeft) {
		// Claims templates whose RPP code has text in the first five columns (isLeft) or past
		// column 72, reading each difference's RPP lines until one decides. Left: the first line
		// longer than five characters with a non-blank prefix, or the first short non-blank line,
		// claims the template; long lines with a blank prefix are passed over. Right: the first
		// line longer than 72 characters decides, claiming unless its text past column 72 starts
		// with 'lv' or equals DOT.
		List<Template> templates = new ArrayList<Template>();
		for (Template template : _inputTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			for (Cobol cobol : template.getCobols()) {
				for (Difference difference : cobol.getDifferences()) {
					if (difference.getRppCobolCode() == null)
						continue;
					// Look at the rpp lines until one is decisive
					StringTokenizer tokenizer = new StringTokenizer(difference.getRppCobolCode(), "\n");
	    			while (tokenizer.hasMoreTokens()) {
	    				String line = tokenizer.nextToken().replace("\r", "");
						// Detect code at left
						if (line.length() > 5) {
							if (line.substring(0, 5).trim().length() > 0 && isLeft) {
								// left found
								templates.add(template);
								matchedTempates.add(template);
							} else {
								if (line.length() <= 72 || isLeft) {
									continue;
								}
								String text = line.substring(72).trim();
								if (text != null && !text.startsWith("lv") && !DOT.equals(text)) {
									// right found
									templates.add(template);
									matchedTempates.add(template);
								}
							}
						} else {
							if (line.trim().length() <= 0 || !isLeft) {
								continue;
							}
							// Only left blank lines
							templates.add(template);
							matchedTempates.add(template);
						}
						break;
					}
					if (matchedTempates.contains(template)) {
						break;
					}
				}
				if (matchedTempates.contains(template)) {
					break;
				}
			}
		}
		// The claimed templates replace the meta template's list only when at least one was found.
		if (templates.size() > 0) {
			metaTemplate.setTemplates(templates);
		}
	}

	/**
	 * @param metaTemplate
	 * @param _inputTemplates
	 * @param matchedTempates
	 */
	private void filterWrongDifferenceBug(MetaTemplate metaTemplate, List<Template> _inputTemplates,
			Set<Template> matchedTempates) {
		// Claims a template when any of its differences has MIA code equal to RPP code, comparing
		// the full uncropped texts; one such difference is enough.
		List<Template> templates = new ArrayList<Template>();
		for (Template template : _inputTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			for (Cobol cobol : template.getCobols()) {
				for (Difference difference : cobol.getDifferences()) {
					if (difference.getRppCobolCode() != null && difference.getMiaCobolCode() != null
							&& difference.getMiaCobolCode().equals(difference.getRppCobolCode())) {
						// Cobol found
						templates.add(template);
						matchedTempates.add(template);
						// Only one difference by cobol
					}
					if (matchedTempates.contains(template)) {
						break;
					}
				}
				if (matchedTempates.contains(template)) {
					break;
				}
			}
		}
		if (templates.size() > 0) {
			metaTemplate.setTemplates(templates);
		}
	}
	
	/**
	 * @param metaTemplate
	 * @param _inputTemplates
	 * @param matchedTempates
	 */
	private void filterVirtualMacroTag(MetaTemplate metaTemplate, List<Template> _inputTemplates,
			Set<Template> matchedTempates) {
		// Only deletion templates with blank added text and deleted text ending in 'SP|"' qualify.
		// The tag is the deleted text without '|' and '"'; a template is claimed when removing
		// that tag from a difference's MIA code and trimming the right with
		// Difference.trimDiffRight leaves exactly the RPP code.
		List<Template> templates = new ArrayList<Template>();
		for (Template template : _inputTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			if (template.getDeleted() == null || template.getAdded() == null || template.getAdded().trim().length() > 0 || !template.getDeleted().endsWith("SP|\"")) {
				continue;
			}
			String mpTag = template.getDeleted().replace("|", "").replace("\"", "");
			for (Cobol cobol : template.getCobols()) {
				for (Difference difference : cobol.getDifferences()) {
					if (difference.getRppCobolCode() != null && difference.getMiaCobolCode() != null
							&& difference.getMiaCobolCode().indexOf(mpTag) >= 0) {
						String miaCode = Difference.trimDiffRight(difference.getMiaCobolCode().replace(mpTag, ""));
						String rppCode = difference.getRppCobolCode();
						if (rppCode.equals(miaCode)) {
							// Cobol found
							templates.add(template);
							matchedTempates.add(template);
							// Only one difference by cobol
						}
					}
					if (matchedTempates.contains(template)) {
						break;
					}
				}
				if (matchedTempates.contains(template)) {
					break;
				}
			}
		}
		if (templates.size() > 0) {
			metaTemplate.setTemplates(templates);
		}
	}
	
	/**
	 * @param metaTemplate
	 * @param _inputTemplates
	 * @param matchedTempates
	 */
	private void filterRigthMarkDiffer(MetaTemplate metaTemplate, List<Template> _inputTemplates,
			Set<Template> matchedTempates) {
		// Claims a template when a difference with both full codes present has equal cropped MIA
		// and RPP codes; the only test is equality of the cropped forms.
		List<Template> templates = new ArrayList<Template>();
		for (Template template : _inputTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			for (Cobol cobol : template.getCobols()) {
				for (Difference difference : cobol.getDifferences()) {
					if (difference.getRppCobolCode() != null && difference.getMiaCobolCode() != null) {

						String miaCode = difference.getCroppedMiaCobolCode();
						String rppCode = difference.getCroppedRppCobolCode();
						if (rppCode.equals(miaCode)) {
							// Cobol found
							templates.add(template);
							matchedTempates.add(template);
							// Only one difference by cobol
						}
					}
					if (matchedTempates.contains(template)) {
						break;
					}
				}
				if (matchedTempates.contains(template)) {
					break;
				}
			}
		}
		if (templates.size() > 0) {
			metaTemplate.setTemplates(templates);
		}
	}
	
	/**
	 * @param metaTemplate
	 * @param inputTemplates
	 */
	private void filterSameLiteralContent(MetaTemplate metaTemplate, List<Template> inputTemplates, Set<Template> matchedTempates) {
		// Both texts must be wrapped as "|' ... '|"; three characters are cut at each end and all
		// spaces removed before comparing. Example: "|'A B'|" and "|'AB'|" both give AB. A text
		// too short for both wrappers, such as "|'|", makes substring throw, which is caught and
		// skips the template.
		for (Template template : inputTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			String deleted = template.getDeleted();
			String added = template.getAdded();
			if (deleted.startsWith("\"|'") && deleted.endsWith("'|\"") && added.startsWith("\"|'") && added.endsWith("'|\"")) {
				try {
					String del = deleted.substring(3, deleted.length() - 3).replaceAll(" ", "");
					String add = added.substring(3, added.length() - 3).replaceAll(" ", "");
					if (del.equals(add)) {
						metaTemplate.getTemplates().add(template);
						matchedTempates.add(template);
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * @param metaTemplate
	 * @param inputTemplates
	 */
	private void filterSameLiteralContentDot(MetaTemplate metaTemplate, List<Template> inputTemplates,
			Set<Template> matchedTempates) {
		// Same wrappers; the template is claimed only when the deleted literal holds no dot, the
		// added literal holds at least one, and turning the added dots into spaces gives the
		// deleted literal. Example: deleted 'A B' against added 'A.B'.
		for (Template template : inputTemplates) {
			if (matchedTempates.contains(template)) {
				continue;
			}
			String deleted = template.getDeleted();
			String added = template.getAdded();
			if (deleted.startsWith("\"|'") && deleted.endsWith("'|\"") && added.startsWith("\"|'") && added.endsWith("'|\"")) {
				try {
					String delOrig = deleted.substring(3, deleted.length() - 3);
					String del = delOrig.replaceAll("\\.", " ");
					String addOrig = added.substring(3, added.length() - 3);
					String add = addOrig.replaceAll("\\.", " ");
					if (delOrig.equals(del) && !addOrig.equals(add) && del.equals(add)) {
						metaTemplate.getTemplates().add(template);
						matchedTempates.add(template);
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * @param metaTemplate
	 * @param inputTemplates
	 */
	private void filterOppositeTmplMetaTemplates(MetaTemplate metaTemplate, List<Template> inputTemplates, Set<Template> matchedTempates) {
		// Pairs unclaimed templates whose texts are swapped: one's added text equals the other's
		// deleted text and the reverse. Both are added to the meta template once, claimed, and set
		// as each other's opposite; the claim check at the top keeps an inner partner from being
		// scanned again as the outer template.
		for (Template dTemplate : inputTemplates) {
			if (matchedTempates.contains(dTemplate)) {
				continue;
			}
			if (isCanceled()) return;
			String deleted = dTemplate.getDeleted();
			String added = dTemplate.getAdded();
			for (Template aTemplate : inputTemplates) {
				if (isCanceled()) return;
				if (aTemplate != dTemplate 
					// Does not use already matched templates and only added
					&& !matchedTempates.contains(aTemplate) 
					&& aTemplate.getAdded().equals(deleted)
					&& aTemplate.getDeleted().equals(added)) {
		    		// Compute clone template for Metatemnplate
		    		if (!metaTemplate.getTemplates().contains(aTemplate)) {
		    			metaTemplate.getTemplates().add(aTemplate);
		    		}
		    		if (!metaTemplate.getTemplates().contains(dTemplate)) {
		    			metaTemplate.getTemplates().add(dTemplate);
    				}
    				// Set Opposite (after add cobols...)
    				aTemplate.setOpposite(dTemplate);
    				dTemplate.setOpposite(aTemplate);
    				// Both templates matched
		    		matchedTempates.add(aTemplate);
		    		matchedTempates.add(dTemplate);
				}
			}
		}
	}
	
	/**
	 * @param metaTemplate
	 * @param inputTemplates
	 * @param matchedTempates
	 */
	protected void filterOppositeDiffMetaTemplates(MetaTemplate metaTemplate, List<Template> inputTemplates, Set<Template> matchedTempates) {
		// For each difference of an unclaimed template, looks in other templates for a difference
		// of a same-named file whose MIA and RPP codes are swapped; templates claimed elsewhere
		// are not searched, those already in this meta template are. When the number of matched
		// differences equals the template's total it is claimed whole; otherwise the matched
		// differences and their mirrors are moved to clones owned by the meta template.
		for (Template template : inputTemplates) {
			// Already added, don't use it
			if (matchedTempates.contains(template)) {
				continue;
			}
	    	boolean diffMatch = false;
	    	List<Difference> differences = new ArrayList<Difference>();
	    	List<Difference> otherDifferences = new ArrayList<Difference>();
			for (Cobol cobol : template.getCobols()) {
			    if (isCanceled()) return;
				for (Difference difference : cobol.getDifferences()) {
				    if (isCanceled()) return;
				    String rppCode = difference.getRppCobolCode();
				    String miaCode = difference.getMiaCobolCode();
				    // Do not use templates already matched by an earlier meta template
				    for (Template otherTemplate : inputTemplates) {
				    	// Already added, don't use it
				    	if (matchedTempates.contains(otherTemplate) && !metaTemplate.getTemplates().contains(otherTemplate)) {
				    		continue;
				    	}
					    if (isCanceled()) return;
					    // Same template is not opposite...
				    	if (otherTemplate != template) {
						    if (isCanceled()) return;
						    Iterator<Cobol> otherCobols = otherTemplate.getCobols().iterator();
						    // Once a difference is matched, only the first cobol is examined
						    do {
						    	if (!otherCobols.hasNext()) break;
						    	Cobol otherCobol = otherCobols.next();
				    			// Same cobols opposite difference is used
				    			if (otherCobol.getFilename() == cobol.getFilename()) {
				    				for (Difference otherDifference : otherCobol.getDifferences()) {
							    		// Check opposite texts
				    					if (rppCode.equals(otherDifference.getMiaCobolCode()) && miaCode.equals(otherDifference.getRppCobolCode())) {
						    				differences.add(difference);
						    				otherDifferences.add(otherDifference);
						    				diffMatch = true;
						    				break;
						    			}
				    				}
					    		}
						    } while (!diffMatch);
				    	}
				    }
				}
		    }
		    if (diffMatch) {
		    	// All differences are the same in cobol
		    	if (template.getTotalDifferences() == differences.size()) {
		    		if (!metaTemplate.getTemplates().contains(template)) {
		    			metaTemplate.getTemplates().add(template);
		    		}
		    		matchedTempates.add(template);
		    		continue;
		    	}
		    	// Remove difference from original template to another template.
		    	for (Difference difference : differences) {
		    		Cobol cobol = difference.getCobol();
		    		cobol.getDifferences().remove(difference);
		    		// Compute clone template for Metatemnplate
		    		Template cloneTemplate = null;
		    		for (Template clone : clonedTemplates) {
		    			if (clone.getCloneMetaTemplateOwner() == metaTemplate && template.getId().equals(clone.getId())) {
		    				cloneTemplate = clone;
		    				break;
		    			}
		    		}
		    		// clone template if necessary
		    		if (cloneTemplate == null) {
	    				cloneTemplate = Template.cloneForMetaTemplate(template, metaTemplate);
		    			clonedTemplates.add(cloneTemplate);
		    		}
	    			// clone cobol if necessary
	    			Cobol clonedCobol = cloneTemplate.getCobol(cobol.getFilename());
	    			if (clonedCobol == null) {
	    				clonedCobol = new Cobol(cobol, cloneTemplate);
	    				clonedCobol.setEntityName(cobol.getEntityName());
	    				clonedCobol.setLibraryName(cobol.getLibraryName());
	    				cloneTemplate.getCobols().add(clonedCobol);
	    			}
	    			clonedCobol.getDifferences().add(difference);
	    			// Add clone template to metatemplate
    				if (!metaTemplate.getTemplates().contains(cloneTemplate)) {
    					metaTemplate.getTemplates().add(cloneTemplate);
    				}
	    		}
	    		// Remove other from other template.
	    		for (Difference difference : otherDifferences) { 		
		    		Cobol cobol = difference.getCobol();
		    		cobol.getDifferences().remove(difference);
		    		// Compute clone template for Metatemnplate
		    		Template cloneTemplate = null;
		    		// The mirror's clone is keyed on the mirror's own template, reached through
		    		// its cobol entry.
		    		Template otherTemplate = difference.getCobol().getTemplate();
		    		for (Template clone : clonedTemplates) {
		    			if (clone.getCloneMetaTemplateOwner() == metaTemplate && otherTemplate.getId().equals(clone.getId())) {
		    				cloneTemplate = clone;
		    				break;
		    			}
		    		}
		    		// clone template if necessary
		    		if (cloneTemplate == null) {
	    				cloneTemplate = Template.cloneForMetaTemplate(otherTemplate, metaTemplate);
		    			clonedTemplates.add(cloneTemplate);
		    		}
	    			// clone cobol if necessary
	    			Cobol clonedCobol = cloneTemplate.getCobol(cobol.getFilename());
	    			if (clonedCobol == null) {
	    				clonedCobol = new Cobol(cobol, cloneTemplate);
	    				clonedCobol.setEntityName(cobol.getEntityName());
	    				clonedCobol.setLibraryName(cobol.getLibraryName());
	    				cloneTemplate.getCobols().add(clonedCobol);
	    			}
	    			clonedCobol.getDifferences().add(difference); 			
	    			// Add clone template to metatemplate
    				if (!metaTemplate.getTemplates().contains(cloneTemplate)) {
    					metaTemplate.getTemplates().add(cloneTemplate);
    				}
	    		}
	    		
		    }
		}
	}
		
	/**
   	 * Apply group pattern 
   	 * @param patternDirName
   	 * @throws Exception
   	 */
    private void applyPatternsGroup(String patternDirName) throws Exception {
	    	try {
    		// Reads patterngroup.txt lines 'name#id' or 'name#id#version', skipping blank lines,
    		// lines starting with '#' and lines with no later '#'. Example: 'Literals#LIT#2' makes
    		// group Literals, id LIT and version 2, holding every meta template whose group
    		// pattern name equals LIT. Groups left without members are not kept.
    		patternGroups.clear();
	    	Set<MetaTemplate> matchedMetaTemplates = new HashSet<MetaTemplate>(); 
	    	File file = getPatternFile(patternDirName, "patterngroup.txt"); //$NON-NLS-1$
	    	for (String line : ReportAnalyser.readFile(file)) {
	    		if (line.trim().length() == 0) continue;
					if (line.charAt(0) == '#') continue;
					int idx = line.indexOf('#');
					if (idx > 0) {
						String name = line.substring(0, idx);
					  String id = null;
					  int vIdx = line.indexOf('#', idx + 1);
				    String version = "";
				    if (vIdx > 0) {
							id = line.substring(idx + 1, vIdx);
							version = line.substring(vIdx + 1);
				    } else {
							id = line.substring(idx + 1);
				    }
						PatternGroup patternGroup = new PatternGroup(name, id); 
						patternGroup.setVersion(version);
						for (MetaTemplate metaTemplate : getMetaTemplates()) {
							if (metaTemplate.getGroupPatternName() != null
							 && metaTemplate.getGroupPatternName().equals(id.trim())) {
								patternGroup.getMetaTemplates().add(metaTemplate);
								matchedMetaTemplates.add(metaTemplate);
							}
						}
						if (!patternGroup.getMetaTemplates().isEmpty()) {
		    				getPatternGroups().add(patternGroup);
						}
					}
			}
			// Meta templates in no group, NOT_CATEGORIZED among them, are gathered under
			// NOT_CATEGORIZED_PATTERNS; an existing group of that name is reused and its version
			// reset to empty.
			List<MetaTemplate> unmachedMetaTemplates = new ArrayList<MetaTemplate>();
			for (MetaTemplate metatemplate : getMetaTemplates()) {
				if (!matchedMetaTemplates.contains(metatemplate)) {
					unmachedMetaTemplates.add(metatemplate);
				}
			}
			PatternGroup patternGroup = null;
			for (PatternGroup group : getPatternGroups()) {
				if (group.getName().equals(NOT_CATEGORIZED_PATTERNS)) {
					patternGroup = group;
					break;
				}
			}
			if (patternGroup == null) {
				patternGroup = new PatternGroup(NOT_CATEGORIZED_PATTERNS, null);
				getPatternGroups().add(patternGroup);
			}
			patternGroup.setVersion("");
			patternGroup.getMetaTemplates().addAll(unmachedMetaTemplates);
		    } catch (Exception pse) {
		    	throw pse;
	    	}
    	
    }

	/**
	 * Get pattern groups
	 * 
	 * @return the group
	 */
    public List<PatternGroup> getPatternGroups() {
	    return patternGroups;
    }

	/**
	 * Export to csv
	 * 
	 * @param dirName
	 * @throws Exception
	 */
	public void exportStats(String dirName) throws Exception {
		// Writes CSV statistics into dirName, ';'-separated with '"' quotes, for the latest
		// applyPatterns result. The suffix records the ignore flags: with both set it is
		// NoWontDoNoBugPac.csv, since each prefix goes in front of the last.
		try {
			// Cobol id hashset
			Set<String> diffCobols = new HashSet<String>();
			// CSV Writer
			String fileSuffix = ".csv"; //$NON-NLS-1$
			if (this.ignoreBugPac)
				fileSuffix = "NoBugPac" + fileSuffix; //$NON-NLS-1$
			if (this.ignoreWontDo)
				fileSuffix = "NoWontDo" + fileSuffix; //$NON-NLS-1$

			CsvWriter csvCobolIsoCodeDeclaredOut = new CsvWriter(new FileWriter(dirName + "/" + "StatCobolsIsoCodeDeclared" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			CsvWriter csvCobolOut = new CsvWriter(new FileWriter(dirName + "/" + "StatCobols" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			CsvWriter csvTemplateOut = new CsvWriter(new FileWriter(dirName + "/" + "StatTemplates" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			// Header
			csvCobolOut
				.addTextCell("Cobol") //$NON-NLS-1$
				.addTextCell("Differences") //$NON-NLS-1$
				.addTextCell("Templates") //$NON-NLS-1$
				.addTextCell("Unique Templates") //$NON-NLS-1$
				.addTextCell("Model") //$NON-NLS-1$
				.addTextCell("Lib") //$NON-NLS-1$
			.endOfRow();
			csvCobolIsoCodeDeclaredOut
				.addTextCell("Cobol") //$NON-NLS-1$
				.addTextCell("Differences") //$NON-NLS-1$
				.addTextCell("Model") //$NON-NLS-1$
				.addTextCell("Lib") //$NON-NLS-1$
			.endOfRow();
			csvTemplateOut
				.addTextCell("Templates") //$NON-NLS-1$
				.addTextCell("Cobols") //$NON-NLS-1$
				.addTextCell("Difference") //$NON-NLS-1$
				.addTextCell("Nature") //$NON-NLS-1$
				.addTextCell("Deleted") //$NON-NLS-1$
				.addTextCell("Added") //$NON-NLS-1$
				.addTextCell("Hashcode") //$NON-NLS-1$
			.endOfRow();
			// For cobol stat
			Map<String, CobolStat> map = new HashMap<String, CobolStat>();
			// Per file name, CobolStat sums differences over all its cobol entries and keeps the
			// non-cloned templates reaching it; mapTmpl holds, per template, the set of file names
			// it covers.
			Map<Template, Set<String>> mapTmpl = new HashMap<Template, Set<String>>();
			Set<String> isoCobNames = new HashSet<String>();
			for (MetaTemplate metaTemplate : getMetaTemplates()) {
				// Names from isoCob(...) lists of any meta template, used to pick the rows of
				// StatCobolsIsoCodeDeclared.
				isoCobNames.addAll(getCobolsFromMetaTemplateName(metaTemplate, ISOCOB));
			}
			// Write templates states
			for (Template template : getTemplates()) {
				int differences = 0;
				Cobol cobol;
				for (Iterator<Cobol> iterator = template.getCobols().iterator(); iterator.hasNext();) {
					cobol = iterator.next();
					String key = cobol.getFilename();
					differences += cobol.getDifferences().size();
					// Count cobol stat
					CobolStat cobolStat = map.get(key);
					if (cobolStat == null) {
						cobolStat = new CobolStat();
						cobolStat.differences = cobol.getDifferences().size();
						cobolStat.entityName = cobol.getEntityName();
						cobolStat.libraryName = cobol.getLibraryName();
						cobolStat.fileName = cobol.getFilename();
						// Count cobol template only for non cloned templates
						if (!template.isCloned()) cobolStat.templates.add(template);
						map.put(key, cobolStat);
					} else {
						cobolStat.differences += cobol.getDifferences().size();
						if (!template.isCloned()) cobolStat.templates.add(template);
					}
					// for unique stat
					Set<String> cobols = mapTmpl.get(template);
					if (cobols == null) {
						cobols = new HashSet<String>();
						mapTmpl.put(template, cobols);
					}
					cobols.add(cobol.getFilename());
				}
				csvTemplateOut
					.addIntegerCell(template.getNumber())
					.addIntegerCell(template.getCobols().size())
					.addIntegerCell(differences)
					.addTextCell(template.getNature())
					.addTextCell(template.getDeleted())
					.addTextCell(template.getAdded())
	    			.addIntegerCell(template.getHashCode())
				.endOfRow();
			}
			
			// Compute cobol rows
			for (String key : map.keySet()) {
				CobolStat cobolStat = map.get(key);
				// For unique stat
				int uniqueCobolTemplate = 0;
				for (Template template : cobolStat.templates) {
					Set<String> cobols = mapTmpl.get(template);
					if (cobols != null && cobols.size() == 1) {
						uniqueCobolTemplate++;
					}
				}
				// Files whose differences all moved away still have a CobolStat but get no row;
				// diffCobols gathers the names written, for the no-difference export.
				if (cobolStat.differences != 0) {
					csvCobolOut.addTextCell(key); //Cobol
					csvCobolOut.addIntegerCell(cobolStat.differences); //Differences
					csvCobolOut.addIntegerCell(cobolStat.templates.size()); //Templates
					csvCobolOut.addIntegerCell(uniqueCobolTemplate); //Unique Templates
					csvCobolOut.addTextCell(cobolStat.entityName == null ? "" : cobolStat.entityName); //Model
					csvCobolOut.addTextCell(cobolStat.libraryName == null ? "" : cobolStat.libraryName); //Lib
					// Terminate
					csvCobolOut.endOfRow();
					// Iso cobol declared
					if (isDeclaredIsoCobol(cobolStat, isoCobNames)) {
						csvCobolIsoCodeDeclaredOut.addTextCell(key); //Cobol
						csvCobolIsoCodeDeclaredOut.addIntegerCell(cobolStat.differences); //Differences
						csvCobolIsoCodeDeclaredOut.addTextCell(cobolStat.entityName == null ? "" : cobolStat.entityName); //Model
						csvCobolIsoCodeDeclaredOut.addTextCell(cobolStat.libraryName == null ? "" : cobolStat.libraryName); //Lib
						csvCobolIsoCodeDeclaredOut.endOfRow();
					}
					diffCobols.add(key);
				}
			}
			csvCobolOut.close();
			csvCobolIsoCodeDeclaredOut.close();
			csvTemplateOut.close();
					
			CsvWriter csvMetaTmplOut = new CsvWriter(new FileWriter(dirName + "/" + "StatMetaTemplates" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			// Export meta templates
			csvMetaTmplOut
				.addTextCell("Meta Templates") //$NON-NLS-1$
				.addTextCell("Templates") //$NON-NLS-1$
				.addTextCell("Cobols") //$NON-NLS-1$
				.addTextCell("Differences") //$NON-NLS-1$
				.addTextCell("Deleted Pattern") //$NON-NLS-1$
				.addTextCell("Added Pattern") //$NON-NLS-1$
				.addTextCell("Group Pattern Name") //$NON-NLS-1$
				.addTextCell("Work Items") //$NON-NLS-1$
			.endOfRow();
			// Sorted by meta template name
			TreeMap<String, MetaTemplate> treeMap = new TreeMap<String, MetaTemplate>();
			// Keyed by name, so meta templates sharing a name give one row, the last one put, and
			// rows come out in name order.
			for (MetaTemplate metaTemplate : getMetaTemplates()) {
				treeMap.put(metaTemplate.getName(), metaTemplate);
			}
			for (Iterator<String> iterator = treeMap.keySet().iterator(); iterator.hasNext();) {
				MetaTemplate metaTemplate = treeMap.get(iterator.next());
				csvMetaTmplOut.addTextCell(metaTemplate.getName());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTemplates().size());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTotalCobols());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTotalDifferences());
				csvMetaTmplOut.addTextCell(metaTemplate.getDeletedPattern());
				csvMetaTmplOut.addTextCell(metaTemplate.getAddedPattern());
				csvMetaTmplOut.addTextCell(metaTemplate.getGroupPatternName() == null ? "" : metaTemplate.getGroupPatternName());
				csvMetaTmplOut.addTextCell(metaTemplate.getWorkItemsAsString());
				csvMetaTmplOut.endOfRow();				
			}
			csvMetaTmplOut.close();
			
			// Same columns, leaving out the BugPac and WontDo groups when they are ignored.
			csvMetaTmplOut = new CsvWriter(new FileWriter(dirName + "/" + "StatMetaTemplatesWithRealDiffs" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			// Export meta templates
			csvMetaTmplOut
				.addTextCell("Meta Templates") //$NON-NLS-1$
				.addTextCell("Templates") //$NON-NLS-1$
				.addTextCell("Cobols") //$NON-NLS-1$
				.addTextCell("Differences") //$NON-NLS-1$
				.addTextCell("Deleted Pattern") //$NON-NLS-1$
				.addTextCell("Added Pattern") //$NON-NLS-1$
				.addTextCell("Group Pattern Name") //$NON-NLS-1$
				.addTextCell("Work Items") //$NON-NLS-1$
			.endOfRow();
			treeMap = new TreeMap<String, MetaTemplate>();
			for (MetaTemplate metaTemplate : getMetaTemplates()) {
				// Skip ignored groups
				if (ignoreBugPac && BUG_PAC.equals(metaTemplate.getGroupPatternName())) continue; 
				if (ignoreWontDo && WONT_DO.equals(metaTemplate.getGroupPatternName())) continue; 
				treeMap.put(metaTemplate.getName(), metaTemplate);
			}
			for (Iterator<String> iterator = treeMap.keySet().iterator(); iterator.hasNext();) {
				MetaTemplate metaTemplate = treeMap.get(iterator.next());
				csvMetaTmplOut.addTextCell(metaTemplate.getName());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTemplates().size());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTotalCobols());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTotalDifferences());
				csvMetaTmplOut.addTextCell(metaTemplate.getDeletedPattern());
				csvMetaTmplOut.addTextCell(metaTemplate.getAddedPattern());
				csvMetaTmplOut.addTextCell(metaTemplate.getGroupPatternName() == null ? "" : metaTemplate.getGroupPatternName());
				csvMetaTmplOut.addTextCell(metaTemplate.getWorkItemsAsString());
				csvMetaTmplOut.endOfRow();				
			}
			csvMetaTmplOut.close();
			
			// Only the BugPac and WontDo groups, whatever the flags.
			csvMetaTmplOut = new CsvWriter(new FileWriter(dirName + "/" + "StatMetaTemplatesWithNoDiff" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			// Export meta templates
			csvMetaTmplOut
				.addTextCell("Meta Templates") //$NON-NLS-1$
				.addTextCell("Templates") //$NON-NLS-1$
				.addTextCell("Cobols") //$NON-NLS-1$
				.addTextCell("Differences") //$NON-NLS-1$
				.addTextCell("Deleted Pattern") //$NON-NLS-1$
				.addTextCell("Added Pattern") //$NON-NLS-1$
				.addTextCell("Group Pattern Name") //$NON-NLS-1$
				.addTextCell("Work Items") //$NON-NLS-1$
			.endOfRow();
			treeMap = new TreeMap<String, MetaTemplate>();
			for (MetaTemplate metaTemplate : getMetaTemplates()) {
				// Keep only BugPac and WontDo groups
				if (!BUG_PAC.equals(metaTemplate.getGroupPatternName()) && !WONT_DO.equals(metaTemplate.getGroupPatternName())) continue; 
				treeMap.put(metaTemplate.getName(), metaTemplate);
			}
			for (Iterator<String> iterator = treeMap.keySet().iterator(); iterator.hasNext();) {
				MetaTemplate metaTemplate = treeMap.get(iterator.next());
				csvMetaTmplOut.addTextCell(metaTemplate.getName());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTemplates().size());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTotalCobols());
				csvMetaTmplOut.addIntegerCell(metaTemplate.getTotalDifferences());
				csvMetaTmplOut.addTextCell(metaTemplate.getDeletedPattern());
				csvMetaTmplOut.addTextCell(metaTemplate.getAddedPattern());
				csvMetaTmplOut.addTextCell(metaTemplate.getGroupPatternName() == null ? "" : metaTemplate.getGroupPatternName());
				csvMetaTmplOut.addTextCell(metaTemplate.getWorkItemsAsString());
				csvMetaTmplOut.endOfRow();				
			}
			csvMetaTmplOut.close();

			
			// Export pattern group
			CsvWriter csvPatternOut = new CsvWriter(new FileWriter(dirName + "/" + "StatPatternGroup" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			// Export meta templates
			csvPatternOut
				.addTextCell("Group Name") //$NON-NLS-1$
				.addTextCell("Templates") //$NON-NLS-1$
				.addTextCell("Cobols") //$NON-NLS-1$
				.addTextCell("Differences") //$NON-NLS-1$
				.addTextCell("Version") //$NON-NLS-1$
				.addTextCell("Group Pattern Name") //$NON-NLS-1$
			.endOfRow();
			for (PatternGroup patternGroup : getPatternGroups()) {
				if (!patternGroup.getMetaTemplates().isEmpty()) {
					// The catch-all group is written under a French label.
					csvPatternOut.addTextCell(patternGroup.getName().replace(NOT_CATEGORIZED_PATTERNS, "Sans cat\u00e9gorie"));
					csvPatternOut.addIntegerCell(patternGroup.getTotalTemplates());
					csvPatternOut.addIntegerCell(patternGroup.getTotalCobols());
					csvPatternOut.addIntegerCell(patternGroup.getTotalDifferences());
					csvPatternOut.addTextCell(patternGroup.getVersion());
					csvPatternOut.addTextCell(patternGroup.getId() == null ? "" : patternGroup.getId());
					csvPatternOut.endOfRow();
				}
			}
			csvPatternOut.close();

			// StatCobolsNoDiff lists files from the diffCobols list that got no StatCobols row in
			// this run, then every file with no differences at all.
			CsvWriter csvCobolNoDiffOut = new CsvWriter(new FileWriter(dirName + "/" + "StatCobolsNoDiff" + fileSuffix), ';', '"'); //$NON-NLS-1$ $NON-NLS-2$
			csvCobolNoDiffOut
				.addTextCell("Cobol") //$NON-NLS-1$
				.addTextCell("Model") //$NON-NLS-1$
				.addTextCell("Lib") //$NON-NLS-1$
			.endOfRow();
			// Export cobols with differences not in the current scope
			for (Cobol cobol : getCobolsWithDifferences()) {
				// Not the same scope, update diffCobols
				if (!diffCobols.contains(cobol.getFilename())) {
					csvCobolNoDiffOut
						.addTextCell(cobol.getFilename())
						.addTextCell(cobol.getEntityName() == null ? "" : cobol.getEntityName())
						.addTextCell(cobol.getLibraryName() == null ? "" : cobol.getLibraryName())
					.endOfRow();
				}
			}
			
			// Export No Diff Cobols
			// Write cobols states
			for (Cobol cobol : getCobolsWithNoDifferences()) {
				csvCobolNoDiffOut
					.addTextCell(cobol.getFilename())
					.addTextCell(cobol.getEntityName() == null ? "" : cobol.getEntityName())
					.addTextCell(cobol.getLibraryName() == null ? "" : cobol.getLibraryName())
				.endOfRow();
			}
			// Close
			csvCobolNoDiffOut.close();

			// Export Meta Templates - Templates
			CsvWriter csvOut = new CsvWriter(new FileWriter(dirName + "/" + "StatMetaTemplates_Templates" + fileSuffix), ';', '"'); //$NON-NLS-1$ //$NON-NLS-2$
			// Lists of templates for Meta Templates
			int max = 0;
			// The cross-table gets one column per non-empty meta template, headed #1, #2 and so on
			// in metaTemplates order, holding its distinct template numbers.
			List<List<Integer>> cols = new ArrayList<List<Integer>>();
			int index = 1;
			for (MetaTemplate metaTemplate : getMetaTemplates()) {
				if (metaTemplate.getTemplates().isEmpty()) continue;
				csvOut.addCell("#" + index++);
				List<Integer> col = new ArrayList<Integer>(metaTemplate.getTemplates().size() + 1);
				cols.add(col);
				for (Template template : metaTemplate.getTemplates()) {
					int number = template.getNumber();
					if (!col.contains(number)) col.add(number);
				}
				max = Math.max(max, col.size());
			}
			csvOut.endOfCell().endOfRow();
			// Export templates
			int line = 1;
			index = 1;
			List<MetaTemplate> _metaTemplates = new ArrayList<MetaTemplate>();
			for (MetaTemplate metaTemplate : getMetaTemplates()) {
				if (!metaTemplate.getTemplates().isEmpty()) _metaTemplates.add(metaTemplate);
			}			
			// Rows run to the longest column, shorter ones padded with empty cells, and beside
			// each row a legend names meta template #index. Example: columns of 2, 5 and 1
			// templates give five rows with the three legend entries on the first three.
			while (line <= max) {
				for (List<Integer> col : cols) {
					if (col.size() >= line) {
						int number = col.get(line-1);
						csvOut.addIntegerCell(number);
					} else {
						csvOut.addTextCell(""); //$NON-NLS-1$
					}
				}
				if (_metaTemplates.size() >= index) {
					csvOut.addCell("").addCell("#" + index).addCell(_metaTemplates.get(index-1).getName()).addCell("");
					index++;
				}
				csvOut.endOfCell().endOfRow();
				line++;
			}
			// With more meta templates than rows, the remaining legend entries get rows of empty
			// cells. Example: four meta templates of at most two templates each leave legends #3
			// and #4 for such rows.
			for (int i = index-1; i < _metaTemplates.size(); i++) {
				for (List<Integer> col : cols) {
					csvOut.addTextCell(""); //$NON-NLS-1$
				}
				csvOut.addCell("").addCell("#" + (i+1)).addCell(_metaTemplates.get(i).getName()).addCell("");
				csvOut.endOfCell().endOfRow();
			}
			// Close
			csvOut.close();
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed and the same exception rethrown to the caller.
			throw e;
		}
	}

	/**
	 * Is cobol decalred as an isocob
	 * 
	 * @param cobolStat
	 * @param isoCobNames
	 */
	private boolean isDeclaredIsoCobol(CobolStat cobolStat, Set<String> isoCobNames) {
	    // True when the file name ends with any declared ISO name; a null file name never matches.
	    for (Iterator<String> iterator = isoCobNames.iterator(); iterator.hasNext();) {
	    	String cobName = iterator.next();
	    	if (cobolStat.fileName != null && cobolStat.fileName.endsWith(cobName)) return true;
			
	    }
		return false;
	}

	/**
	 * Export not categorized templates
	 * 
	 * @param dirName
	 * @throws Exception
	 */
    public void exportNotCategorizedTemplatesStat(String dirName) throws Exception {
		// One row per template of the NOT_CATEGORIZED meta template from the latest run; this file
		// name carries no ignore suffix.
		CsvWriter csvOut = new CsvWriter(new FileWriter(dirName + "/" + "StatNotCategorizedTemplates" + ".csv"), ';', '"'); //$NON-NLS-1$ //$NON-NLS-2$
		// Export Meta Template stat
		csvOut
			.addTextCell("Template") //$NON-NLS-1$
			.addTextCell("HashCode") //$NON-NLS-1$
			.addTextCell("Cobols") //$NON-NLS-1$
			.addTextCell("Differences") //$NON-NLS-1$
			.addTextCell("Deleted") //$NON-NLS-1$
			.addTextCell("Added") //$NON-NLS-1$
		.endOfRow();
		
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			if (NOT_CATEGORIZED.equals(metaTemplate.getName())) {
				for (Template template : metaTemplate.getTemplates()) {
					csvOut
						.addIntegerCell(template.getNumber())
						.addIntegerCell(template.getHashCode())
						.addIntegerCell(template.getCobols().size())
						.addIntegerCell(template.getTotalDifferences())
						.addTextCell(template.getDeleted())
						.addTextCell(template.getAdded())
					.endOfRow();
				}
			}
		}
		// Close
		csvOut.close();
	}
	
 	/**
 	 * Export not categorized meta templates cobol stat
 	 * 
 	 * @param dirName
 	 * @throws Exception
 	 */
     public void exportNotCategorizedCobolsStat(String dirName) throws Exception {
 		// Aggregates per file over the NOT_CATEGORIZED templates only, as exportStats does, but
 		// counts cloned templates too and writes files with zero differences as well.
 		CsvWriter csvOut = new CsvWriter(new FileWriter(dirName + "/" + "StatNotCategorizedCobols" + ".csv"), ';', '"'); //$NON-NLS-1$ //$NON-NLS-2$
 		// Export Meta Template stat
 		csvOut
 			.addTextCell("Cobol") //$NON-NLS-1$
 			.addTextCell("Differences") //$NON-NLS-1$
 			.addTextCell("Templates") //$NON-NLS-1$
 			.addTextCell("Unique Templates") //$NON-NLS-1$
 			.addTextCell("Model") //$NON-NLS-1$
 			.addTextCell("Lib") //$NON-NLS-1$
 		.endOfRow();
 		
 		for (MetaTemplate metaTemplate : getMetaTemplates()) {
 			if (NOT_CATEGORIZED.equals(metaTemplate.getName())) {
 				// For cobol stat
 				Map<String, CobolStat> map = new HashMap<String, CobolStat>();
 				Map<Template, Set<String>> mapTmpl = new HashMap<Template, Set<String>>();
 				for (Template template : metaTemplate.getTemplates()) {
 					Cobol cobol;
 					for (Iterator<Cobol> iterator = template.getCobols().iterator(); iterator.hasNext();) {
 						cobol = iterator.next();
						String key = cobol.getFilename();
 						// Count cobol stat
 						CobolStat cobolStat = map.get(key);
 						if (cobolStat == null) {
							cobolStat = new CobolStat();
 							cobolStat.differences = cobol.getDifferences().size();
 							cobolStat.entityName = cobol.getEntityName();
 							cobolStat.libraryName = cobol.getLibraryName();
 							cobolStat.fileName = cobol.getFilename();
 							cobolStat.templates.add(template);
 							map.put(key, cobolStat);
 						} else {
 							cobolStat.differences += cobol.getDifferences().size();
 							cobolStat.templates.add(template);
 						}
 						// for unique stat
						Set<String> cobols = mapTmpl.get(template);
						if (cobols == null) {
							cobols = new HashSet<String>();
							mapTmpl.put(template, cobols);
						}
						cobols.add(cobol.getFilename());
 					}
 				}
 				for (String key : map.keySet()) {
 					CobolStat cobolStat = map.get(key);
 					// For unique stat
 					int uniqueCobolTemplate = 0;
 					for (Template template : cobolStat.templates) {
 						Set<String> cobols = mapTmpl.get(template);
 						if (cobols != null && cobols.size() == 1) {
 							uniqueCobolTemplate++;
 						}
 					}
 	 				csvOut.addTextCell(key); //Cobol
 	 				csvOut.addIntegerCell(cobolStat.differences); //Differences
 	 				csvOut.addIntegerCell(cobolStat.templates.size()); //Templates
 	 				csvOut.addIntegerCell(uniqueCobolTemplate); //Unique Templates
 	 				csvOut.addTextCell(cobolStat.entityName == null ? "" : cobolStat.entityName); //Model
 	 				csvOut.addTextCell(cobolStat.libraryName == null ? "" : cobolStat.libraryName); //Lib
 					// Terminate
 					csvOut.endOfRow();
 				}
 			}
 		}
 		// Close
 		csvOut.close();
	}
 	
 	/**
 	 * Get cobols count for this report
 	 * @return count
 	 */
 	public int getCobolsCount() {
 		// diff cobol file name
 		Set<String> set = new HashSet<String>();
 		// Distinct file names with at least one difference across the working templates, clones
 		// included; a file split over several templates counts once.
 		for (Template template : getTemplates()) {
 			for (Cobol cobol : template.getCobols()) {
 				if (cobol.getDifferences().size() > 0) {
 					String key = cobol.getFilename(); 
 					set.add(key);
 				}
 			}
 		}
		return set.size();
 	}
 	
 	/**
 	 * Get cobols with differences only in the given meta template
 	 * @param metaTemplate the meta template
 	 * @return the cobol names
 	 */
 	public Set<String> getIsoCobols(MetaTemplate metaTemplate) {
 		// diff cobol file name
 		Set<String> set = new HashSet<String>();
 		// Files with differences in the working list, minus those with differences in any meta
 		// template of another name; what is left are files only this meta template, or no meta
 		// template, still touches.
 		for (Template template : getTemplates()) {
 			for (Cobol cobol : template.getCobols()) {
 				if (cobol.getDifferences().size() > 0) {
 					String key = cobol.getFilename(); 
 					set.add(key);
 				}
 			}
 		}
 		// Remove other diff cobols
 		Set<String> diffCobols = getCobolsWithout(metaTemplate);
 		set.removeAll(diffCobols);
 		return set;
 	}

 	/**
 	 * Get cobols count for this report without a specific meta template
 	 * @param metaTemplateToExclude the meta template to exclude
 	 * @return count
 	 */
 	public int getCobolsCountWithout(MetaTemplate metaTemplateToExclude) {
 		// Counts files that keep differences through meta templates of other names; see
 		// getCobolsWithout.
 		return getCobolsWithout(metaTemplateToExclude).size();
 	}
 	
 	/**
	 * Get cobols for this report without a specific meta template
	 * 
	 * @param metaTemplateToExclude the meta template to exclude
	 * @return the cobol names
	 */
	public Set<String> getCobolsWithout(MetaTemplate metaTemplateToExclude) {
		// diff cobol file name
		Set<String> set = new HashSet<String>();
		// Meta templates are left out by name, so every meta template sharing that name is
		// excluded.
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			if (metaTemplate.getName().equals(metaTemplateToExclude.getName())) continue;
			for (Template template : metaTemplate.getTemplates()) {
				for (Cobol cobol : template.getCobols()) {
					if (cobol.getDifferences().size() > 0) {
						String key = cobol.getFilename();
						set.add(key);
					}
				}
			}
		}
		return set;
	}

		/**
		 * Get ISO cobols for this report without a specific meta template
		 * 
		 * @param metaTemplateToExclude
		 *                  the meta template to exclude
		 * @return the cobol names
		 */
	public Set<String> getIsoCobolsWithout(MetaTemplate metaTemplateToExclude) {
		// Files covered by the meta template's templates, with or without differences, that no
		// meta template of another name reaches with differences.
		Set<String> diffCobols = getCobolsWithout(metaTemplateToExclude);
		Set<String> result = new HashSet<String>();
		
		for (Template template : metaTemplateToExclude.getTemplates()) {
			for (Cobol cobol : template.getCobols()) {
				String key = cobol.getFilename();
				if (!diffCobols.contains(key)) {
					result.add(key);
				}
			}
		}

		return result;
	}
      
 	/**
 	 * @return the template express gain ratio 
 	 */
 	public double getTemplateExpressGainRatio(Template template) {
    	// Same formula as the meta template gain in applyPatterns, leaving out a single template
    	// by identity.
    	double totalRatio = 1 - ((double) getCobolsCount() / (double) getAnalyzedFiles());
    	double ratio = 1 - ((double) getCobolsCountWithout(template) / (double) getAnalyzedFiles());
        return (ratio - totalRatio) * 10000;
 	}
	
 	/**
 	 * @return the template taux ratio 
 	 */
 	public double getTemplateTauxRatio(Template template) {
    	// Share of analyzed files this template covers, scaled by 10000: 5 of 200 gives 250.
    	double ratio = (double) template.getTotalCobols() / (double) getAnalyzedFiles();
    	return ratio * 10000;
	}

  	/**
 	 * Get cobols count for this report without a specific template
 	 * 
 	 * @param templateToExclude the template to exclude
 	 * @return count
 	 */
 	public int getCobolsCountWithout(Template templateToExclude) {
 		// diff cobol file name
 		Set<String> set = new HashSet<String>();
 		// Only templates reachable from a meta template count here, and the excluded one is
 		// skipped by identity.
 		for (MetaTemplate metaTemplate : getMetaTemplates()) {
 			for (Template template : metaTemplate.getTemplates()) {
 				if (template == templateToExclude) continue;
 				for (Cobol cobol : template.getCobols()) {
 					if (cobol.getDifferences().size() > 0) {
 						String key = cobol.getFilename(); 
 						set.add(key);
 					}
 				}
 			}
 		}
		return set.size();
 	}
 	
 	/**
 	 * Get Lines count
 	 * @return count
 	 */
 	public int getCobolsMiaLinesCount() {
 		// diff cobol file name
 		Set<String> set = new HashSet<String>();
 		for (Template template : getTemplates()) {
 			for (Cobol cobol : template.getCobols()) {
 				for (Difference difference : cobol.getDifferences()) {
 					if (difference.getEndMia() >= difference.getStartMia()) {
	 					for (int line = difference.getStartMia(); line <= difference.getEndMia(); line++) set.add(cobol.getFilename() + "#" + line); 
 					} else {
 						System.out.println("Error!!!!");
 					}
 				}
 			}
 		}
		return set.size();
 	}
 	
 	/**
 	 * Get Lines count
 	 * @return count
 	 */
 	public int getCobolsRppLinesCount() {
 		// diff cobol file name
 		Set<String> set = new HashSet<String>();
 		// Same count over the RPP line ranges.
 		for (Template template : getTemplates()) {
 			for (Cobol cobol : template.getCobols()) {
 				for (Difference difference : cobol.getDifferences()) {
 					if (difference.getEndRpp() >= difference.getStartRpp()) {
	 					for (int line = difference.getStartRpp(); line <= difference.getEndRpp(); line++) set.add(cobol.getFilename() + "#" + line); 
 					} else {
 						System.out.println("Error!!!!");
 					}
 				}
 			}
 		}
		return set.size();
 	}

	/**
	 * Compare to model
	 * 
	 * 
	 * @param compareReport
	 * @param patternFolder
	 * @param reportFolder
	 * @param applyPattern
	 * @param filterOpposites
	 * @param filterOthers
	 * @param ignoreBugPac
	 * @param ignoreWontDo
	 * @param ignoreIsoCobols
	 * @param prefix
	 * @param locationName
	 * @throws Exception
	 */
	public void compare(
			Report compareReport,
			String patternFolder, 
			String reportFolder,
			boolean applyPattern,
			boolean filterOpposites, 
			boolean filterOthers,
			boolean ignoreBugPac,
			boolean ignoreWontDo,
			boolean ignoreIsoCobols,
			String prefix,
			String locationName)
	throws Exception
	{
		// This report's states and deleted list are cleared before anything else, so
		// getAllTemplates covers only its own templates.
		resetTemplatesState();
		deletedModifiedTemplates.clear();
		// When applyPattern is set, both reports get an optimized pattern run, so the opposite,
		// wrong-index and equal-sides filters and the DIFF and PAIRED handling are off.
		if (applyPattern) {
			// Optimized pattern application on both reports
			applyPatterns(patternFolder, filterOpposites, filterOthers, ignoreBugPac, ignoreWontDo, ignoreIsoCobols, locationName, false, true, false);
			compareReport.applyPatterns(patternFolder, filterOpposites, filterOthers, ignoreBugPac, ignoreWontDo, ignoreIsoCobols, locationName, false, true, false);
		}
		
		Set<MetaTemplate> _newMetaTemplates = new HashSet<MetaTemplate>();
		Set<MetaTemplate> _deletedMetaTemplates = new HashSet<MetaTemplate>();

		// Write meta Template compare
		CsvWriter csvCompOut = new CsvWriter(new FileWriter(reportFolder + "/" + prefix + "MetaTemplateOnTemplatesOnlyReports.csv"), ';', '"');
		csvCompOut
			.addTextCell("Meta Template Name") //$NON-NLS-1$
			.addTextCell("New Templates") //$NON-NLS-1$
			.addTextCell("Old Templates") //$NON-NLS-1$
			.addTextCell("Templates Gap") // $NON-NLS-1$
			.addTextCell("New Cobols") //$NON-NLS-1$
			.addTextCell("Old Cobols") //$NON-NLS-1$
			.addTextCell("Cobol Gap") //$NON-NLS-1$
			.addTextCell("New Differences") //$NON-NLS-1$
			.addTextCell("Old Differences") //$NON-NLS-1$
			.addTextCell("Differences Gap") //$NON-NLS-1$
		.endOfRow();
	
		// Meta templates are matched by name and gaps are this report minus the other. Example: 5
		// templates here against 3 there give a gap of 2. Names found only in the other report are
		// listed as deleted with negative gaps, names only here as new.
		for (MetaTemplate compMetaTemplate : compareReport.getMetaTemplates()) {
			MetaTemplate metaTemplate = getMetaTemplate(compMetaTemplate.getName());
			if (metaTemplate != null) {
				int tmpl = metaTemplate.getTemplates().size();
				int compTmpl = compMetaTemplate.getTemplates().size();
				int cobols = metaTemplate.getTotalCobols();
				int compCobols = compMetaTemplate.getTotalCobols();
				int diffs = metaTemplate.getTotalDifferences();
				int compDiffs = compMetaTemplate.getTotalDifferences();
				csvCompOut.addTextCell(metaTemplate.getName()); //$NON-NLS-1$
				if (tmpl != compTmpl)
					csvCompOut.addIntegerCell(tmpl).addIntegerCell(compTmpl).addIntegerCell(tmpl - compTmpl);
				else 
					csvCompOut.addIntegerCell(tmpl).addIntegerCell(compTmpl).addIntegerCell(0);
				if (cobols != compCobols)
					csvCompOut.addIntegerCell(cobols).addIntegerCell(compCobols).addIntegerCell(cobols - compCobols);
				else
					csvCompOut.addIntegerCell(cobols).addIntegerCell(compCobols).addIntegerCell(0);
				if (diffs != compDiffs)
					csvCompOut.addIntegerCell(diffs).addIntegerCell(compDiffs).addIntegerCell(diffs - compDiffs);
				else
					csvCompOut.addIntegerCell(diffs).addIntegerCell(compDiffs).addIntegerCell(0);
				csvCompOut.endOfRow();
			} else {
				_deletedMetaTemplates.add(compMetaTemplate);
			}
		}
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			if (compareReport.getMetaTemplate(metaTemplate.getName()) == null) {
				_newMetaTemplates.add(metaTemplate);
			}
		}
		for (MetaTemplate metaTemplate : _deletedMetaTemplates) {
			csvCompOut.addTextCell("Deleted Meta Template : " + metaTemplate.getName()) //$NON-NLS-1$
				.addIntegerCell(0)
				.addIntegerCell(metaTemplate.getTemplates().size())
				.addIntegerCell(-metaTemplate.getTemplates().size())
				
				.addIntegerCell(0)
				.addIntegerCell(metaTemplate.getTotalCobols())
				.addIntegerCell(-metaTemplate.getTotalCobols())
				
				.addIntegerCell(0)
				.addIntegerCell(metaTemplate.getTotalDifferences())
				.addIntegerCell(-metaTemplate.getTotalDifferences())
			.endOfRow();
		}
		for (MetaTemplate metaTemplate : _newMetaTemplates) {
			csvCompOut.addTextCell("New Meta Template : " + metaTemplate.getName()) //$NON-NLS-1$
				.addIntegerCell(metaTemplate.getTemplates().size())
				.addIntegerCell(0)
				.addIntegerCell(metaTemplate.getTemplates().size())
				
				.addIntegerCell(metaTemplate.getTotalCobols())
				.addIntegerCell(0)
				.addIntegerCell(metaTemplate.getTotalCobols())
				
				.addIntegerCell(metaTemplate.getTotalDifferences())
				.addIntegerCell(0)
				.addIntegerCell(metaTemplate.getTotalDifferences())
			.endOfRow();
		}
		
		// Close
		csvCompOut.close();

		// Affected cobols
		csvCompOut = new CsvWriter(new FileWriter(reportFolder + "/" + prefix + "CobolsWithDifferencesOnTemplatesOnlyReports.csv"), ';', '"');
		csvCompOut
			.addTextCell("Cobol Name") //$NON-NLS-1$
			.addTextCell("Entity") //$NON-NLS-1$
			.addTextCell("Lib") //$NON-NLS-1$
			.addTextCell("State") //$NON-NLS-1$
		.endOfRow();
		// Files with differences in one report only: this report's are new, the other's deleted. A
		// BAD_CONSTANT entity gets BAD_CONSTANT as library name before writing, which also changes
		// that cobol in its report.
		Collection<String> compCobolsNames = compareReport.getCobolsFileNamesWithDiffs(null);
		Collection<String> cobolsNames = getCobolsFileNamesWithDiffs(null);
		Collection<Cobol> compCobols = compareReport.getCobolsWithDiffs(null);
		Collection<Cobol> cobols = getCobolsWithDiffs(null);
		for (Cobol cobol : cobols) {
			if (!compCobolsNames.contains(cobol.getFilename())) {
				// bad constant
				if (BAD_CONSTANT.equals(cobol.getEntityName())) {
					cobol.setLibraryName(BAD_CONSTANT);
				}
				csvCompOut.addTextCell(cobol.getFilename())
					.addTextCell(cobol.getEntityName())
					.addTextCell(cobol.getLibraryName())
					.addTextCell("new") //$NON-NLS-1$
				.endOfRow();
			}
		}
		for (Cobol cobol : compCobols) {
			if (!cobolsNames.contains(cobol.getFilename())) {
				// bad constant
				if (BAD_CONSTANT.equals(cobol.getEntityName())) {
					cobol.setLibraryName(BAD_CONSTANT);
				}
				csvCompOut.addTextCell(cobol.getFilename())
					.addTextCell(cobol.getEntityName())
					.addTextCell(cobol.getLibraryName())
					.addTextCell("deleted") //$NON-NLS-1$
				.endOfRow();
			}
		}
		// Close 
		csvCompOut.close();
		
		// Compare to All cobols
		csvCompOut = new CsvWriter(new FileWriter(reportFolder + "/" + prefix + "AnalyzedCobolsReports.csv"), ';', '"');
		csvCompOut
			.addTextCell("Cobol Name") //$NON-NLS-1$
			.addTextCell("Entity") //$NON-NLS-1$
			.addTextCell("Lib") //$NON-NLS-1$
			.addTextCell("State") //$NON-NLS-1$
		.endOfRow();
		compCobolsNames = new HashSet<String>();
		cobolsNames = new HashSet<String>();
		// Same comparison over every file of the working templates and this run's clones, with or
		// without differences; the two collection sizes are printed to standard error.
		compCobols = compareReport.getAllCobols(true);
		cobols = getAllCobols(true);
		System.err.println(compCobols.size());
		System.err.println(cobols.size());
		for (Cobol cobol : compCobols) {
			compCobolsNames.add(cobol.getFilename());
		}
		for (Cobol cobol : cobols) {
			cobolsNames.add(cobol.getFilename());
		}
		for (Cobol cobol : cobols) {
			if (!compCobolsNames.contains(cobol.getFilename())) {
				csvCompOut.addTextCell(cobol.getFilename())
					.addTextCell(cobol.getEntityName())
					.addTextCell(cobol.getLibraryName())
					.addTextCell("new") //$NON-NLS-1$
				.endOfRow();
			}
		}
		for (Cobol cobol : compCobols) {
			if (!cobolsNames.contains(cobol.getFilename())) {
				csvCompOut.addTextCell(cobol.getFilename())
					.addTextCell(cobol.getEntityName())
					.addTextCell(cobol.getLibraryName())
					.addTextCell("deleted") //$NON-NLS-1$
				.endOfRow();
			}
		}
		// Close
		csvCompOut.close();
		
		
		csvCompOut = new CsvWriter(new FileWriter(reportFolder + "/" + prefix + "TemplateReports.csv"), ';', '"');
		// Ecrit la comparaison
		csvCompOut
			.addTextCell("Template Name") //$NON-NLS-1$
			.addTextCell("Hash Code") //$NON-NLS-1$
			.addTextCell("New Cobols") //$NON-NLS-1$
			.addTextCell("Old Cobols") //$NON-NLS-1$
			.addTextCell("Cobol Gap") //$NON-NLS-1$
			.addTextCell("New Differences") //$NON-NLS-1$
			.addTextCell("Old Differences") //$NON-NLS-1$
			.addTextCell("Differences Gap") //$NON-NLS-1$
			.addTextCell("State") //$NON-NLS-1$
			.addTextCell("Deleted") //$NON-NLS-1$
			.addTextCell("Added") //$NON-NLS-1$
		.endOfRow();
		
		// Update the template state and the gaps
		Set<Template> analysedTemplates = new HashSet<Template>();
		Set<Template> analysedCompTemplates = new HashSet<Template>();
		// Templates are paired with equals, and the two analysed sets keep each pair from being
		// handled twice. Pairs with equal cobol and difference totals get no row and no state
		// change.
		for (Template template : getAllDiffTemplates()) {
			
			// Fast optimization
			if (analysedTemplates.contains(template)) continue;
			if (isCanceled()) break;
			
			for (Template compTemplate : compareReport.getAllDiffTemplates()) {
				// Fast optimization
				if (analysedCompTemplates.contains(compTemplate)) continue;
				if (compTemplate.equals(template)) {
					
					// Allready analysed
					analysedTemplates.add(template);
					analysedCompTemplates.add(compTemplate);

					// same cobols and same differences to cobol - clean 
					if (template.getTotalCobols() == compTemplate.getTotalCobols()
					&& template.getTotalDifferences() == compTemplate.getTotalDifferences()) {
						continue;
					}

					// write difference
					int cobolGap = template.getTotalCobols() - compTemplate.getTotalCobols();
					int differenceGap = template.getTotalDifferences() - compTemplate.getTotalDifferences();
					template.setCobolGap(cobolGap);
					template.setDifferenceGap(differenceGap);
					
			    	csvCompOut
			    		.addIntegerCell(template.getNumber())
			    		.addIntegerCell(template.getHashCode())
			    		.addIntegerCell(template.getTotalCobols())
			    		.addIntegerCell(compTemplate.getTotalCobols())
			    		.addIntegerCell(cobolGap)
			    		.addIntegerCell(template.getTotalDifferences())
			    		.addIntegerCell(compTemplate.getTotalDifferences())
			    		.addIntegerCell(differenceGap)
			    		.addTextCell("modified") //$NON-NLS-1$
			    		.addTextCell(template.getDeleted())
			    		.addTextCell(template.getAdded())
			    	.endOfRow();
					
			    	// Compute local difference ids 
					Set<Integer> compListId = new HashSet<Integer>();
					for (Cobol cobol : compTemplate.getCobols()) {
						for (Difference difference : cobol.getDifferences()) {
							// A difference is identified by the hash of MIA code, RPP code and
							// file name, a null code adding the text 'null'. Equal codes for the
							// same file in both reports give the same id, so the two sets tell
							// added from removed differences.
							int hashCode = new StringBuilder(String.valueOf(difference.getMiaCobolCode()))
								.append(difference.getRppCobolCode())
								.append(cobol.getFilename())
							.toString().hashCode();
							compListId.add(hashCode);
							// Stored on the other report's difference so the removal check below
							// can reuse it.
							difference.setId(hashCode);
			    		}
			    	}
					Set<Integer> listId = new HashSet<Integer>();
					// Found added difference
					for (Cobol cobol : template.getCobols()) {
						for (Difference difference : cobol.getDifferences()) {
							int hashCode = new StringBuilder(String.valueOf(difference.getMiaCobolCode()))
								.append(difference.getRppCobolCode())
								.append(cobol.getFilename())
							.toString().hashCode();
							// Check added difference
							if (!compListId.contains(hashCode)) {
								difference.setNew(true);
							}
							listId.add(hashCode);
			    		}
			    	}
					// Check removed difference(s)
					Template removedTemplate = null;
					for (Cobol cobol : compTemplate.getCobols()) {
						// RemovedDiffs
						List<Difference> removedDiffs = new ArrayList<Difference>();
						for (Difference difference : cobol.getDifferences()) {
							// Check removed difference
							int hashCode = difference.getId();
							if (!listId.contains(hashCode)) {
								difference.setDelete(true);
								removedDiffs.add(difference);
							}
						}
						if (!removedDiffs.isEmpty()) {
							if (removedTemplate == null) {
				   				removedTemplate = Template.cloneForMetaTemplate(compTemplate, null);
								removedTemplate.setState(Template.State.MODIFY);
								deletedModifiedTemplates.add(removedTemplate);
							}
		    				Cobol clonedCobol = new Cobol(cobol, removedTemplate);
		    				clonedCobol.setEntityName(cobol.getEntityName());
		    				clonedCobol.setLibraryName(cobol.getLibraryName());
		    				removedTemplate.getCobols().add(clonedCobol);
		    				clonedCobol.getDifferences().addAll(removedDiffs);
						}
					}
	    			template.setState(Template.State.MODIFY);
				}
			}
		}

		// writes new templates
		for (Template template : getAllDiffTemplates()) {
			if (!analysedTemplates.contains(template)) {
				csvCompOut.addIntegerCell(template.getNumber())
					.addIntegerCell(template.getHashCode())
					.addIntegerCell(template.getTotalCobols())
					.addIntegerCell(0)
					.addIntegerCell(template.getTotalCobols())
					.addIntegerCell(template.getTotalDifferences())
					.addIntegerCell(0)
					.addIntegerCell(template.getTotalDifferences())
					.addTextCell("new") //$NON-NLS-1$
					.addTextCell(template.getDeleted())
					.addTextCell(template.getAdded())
				.endOfRow();
				template.setState(Template.State.NEW);
			}
		}
		// writes removed templates
		for (Template template : compareReport.getAllDiffTemplates()) {
			if (!analysedCompTemplates.contains(template)) {
				csvCompOut.addIntegerCell(template.getNumber())
					.addIntegerCell(template.getHashCode())
					.addIntegerCell(0)
					.addIntegerCell(template.getTotalCobols())
					.addIntegerCell(-template.getTotalCobols())
					.addIntegerCell(0)
					.addIntegerCell(template.getTotalDifferences())
					.addIntegerCell(-template.getTotalDifferences())
					.addTextCell("deleted") //$NON-NLS-1$
					.addTextCell(template.getDeleted())
					.addTextCell(template.getAdded())
				.endOfRow();
				template.setState(Template.State.DELETED);
				// Add to deleted templates
				getDeletedTemplates().add(template);
			}
    	}
		csvCompOut.close();
		
		// Apply pattern
		if (applyPattern) {
			// Reapply patterns keeping the compared templates
			isInCompare = true;
			// Second run with isInCompare set, so restoreTemplates keeps the compared templates
			// and their states instead of rebuilding from the backup; the flag is cleared
			// afterwards.
			applyPatterns(patternFolder, filterOpposites, filterOthers, ignoreBugPac, ignoreWontDo, ignoreIsoCobols, locationName, false, true, false);
			isInCompare = false;
		}
	}

	/**
	 * Reset templates state and delete templates
	 */
	public void resetTemplatesState() {
		// Returns the working templates to their pre-compare state: no deleted templates, state
		// DIRTY, zero gaps, and the new and delete flags cleared on every difference.
		deletedTemplates.clear();
		for (Template template : getTemplates()) {
			template.setState(Template.State.DIRTY);
			template.setCobolGap(0);
			template.setDifferenceGap(0);
			for (Cobol cobol : template.getCobols()) {
				for (Difference difference : cobol.getDifferences()) {
					difference.setNew(false);
	    			difference.setDelete(false);
				}
			}
		}
	}
	
	/**
	 * Get a meta template by name
	 * 
	 * @param name the name
	 * @return the meta template
	 */
	public MetaTemplate getMetaTemplate(String name) {
		// First meta template with this name in metaTemplates order, or null.
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			if (metaTemplate.getName().equals(name)) {
				return metaTemplate;
			}
		}
		return null;
	}

	/**
	 * Get templates for specific state
	 * 
	 * @param state the state or null for all templates
	 * @return the list of templates
	 */
	public List<Template> getTemplates(Template.State state) {
		// Filters getAllTemplates, deleted ones included; a null state returns all of them in a
		// new list.
		List<Template> templates = new ArrayList<Template>();
	    for (Template template : getAllTemplates()) {
	    	if (state == null || template.getState() == state)
	    		templates.add(template);
	    }
		return templates;
	}

    /**
     * Get cobols names with diff.
     * 
     * @param state
     *                template state
     * @return the cobol names
     */
    public Set<String> getCobolsFileNamesWithDiffs(Template.State state) {
        // File names with at least one difference among templates of the given state, plus those
        // of every deleted template whatever the state.
        List<Template> templates = getTemplates(state);

        // diff cobol file name
        Set<String> set = new HashSet<String>();
        for (Template template : templates) {
            for (Cobol cobol : template.getCobols()) {
                if (cobol.getDifferences().size() > 0) {
                    String key = cobol.getFilename();
                    set.add(key);
                }
            }
        }
        // include deleted cobol in MOD cobol
        for (Template template : getDeletedTemplates()) {
            for (Cobol cobol : template.getCobols()) {
                if (cobol.getDifferences().size() > 0) {
                    String key = cobol.getFilename();
                    set.add(key);
                }
            }
        }
        return set;
    }
    
    /**
	 * Get cobols with diff.
	 * 
	 * @param state template state
	 * @return the cobols
	 */
	public Set<Cobol> getCobolsWithDiffs(Template.State state) {
		// One Cobol per file name, the first met in template order, so it carries only that
		// entry's differences; deleted templates are added whatever the state.
		List<Template> templates = getTemplates(state);

		// diff cobol file name
		Set<Cobol> set = new HashSet<Cobol>();
		Set<String> setName = new HashSet<String>();
		for (Template template : templates) {
			for (Cobol cobol : template.getCobols()) {
				if (cobol.getDifferences().size() > 0) {
					String key = cobol.getFilename();
					// Only one cobol for the same name in several templates
					if (!setName.contains(key)) {
  				    	set.add(cobol);
  				    	setName.add(key);
					}
				}
			}
		}
		// include deleted cobol in MOD cobol
		for (Template template : getDeletedTemplates()) {
			for (Cobol cobol : template.getCobols()) {
				if (cobol.getDifferences().size() > 0) {
					String key = cobol.getFilename();
					// Only one cobol for the same name in several templates
					if (!setName.contains(key)) {
   				    	set.add(cobol);
  				    	setName.add(key);
					}
				}
			}
		}
		return set;
	}
    
	/**
	 * @param state
	 * @return the difference count by state
	 */
	public int getDifferences(Template.State state) {
		// For MODIFY the stored difference gaps are summed, e.g. gaps 3 and -1 give 2; for any
		// other state, or null, the differences held are counted.
		int diff = 0;
		List<Template> templates = getTemplates(state);
		for (Template template : templates) {
			if (state == Template.State.MODIFY) {
				diff += template.getDifferenceGap();
			} else {
				for (Cobol cobol : template.getCobols()) {
					diff += cobol.getDifferences().size();
				}
			}
		}
		return diff;
	}

	/**
	 * Get deleted templates 
	 * 
	 * @return the templates
	 */
	public List<Template> getDeletedTemplates() {
		return deletedTemplates;
	}

 	/**
	 * Get cobols with no differences
	 * 
	 * @return
	 */
	public List<Cobol> getCobolsWithNoDifferences() {
		return noDiffCobols ;
	}
	
	/**
	 * Set Number of file analyzed
	 * 
	 * @param nbFiles
	 */
	public void setAnalyzedFiles(int nbFiles) {
		this.nbFiles = nbFiles;
	}

	/**
	 * Get the number of analyzed files
	 * 
	 * @return
	 */
	public int getAnalyzedFiles() {
		return nbFiles;
	}

	/**
	 * Get nb Of excluded cobols
	 * @return the nb excluded cobols
	 */
    public int getNbExcludedCobol() {
    	return nbExcludedCobol;
    }

    /**
     * Set set nb Of excluded cobols
     * @param nbExcludedCobol
     */
    public void setNbExcludedCobol(int nbExcludedCobol) {
    	this.nbExcludedCobol = nbExcludedCobol;
    }

    /**
	 * Get the control number of analyzed files
	 * 
	 * @return
	 */
	public int getControlAnalyzedFiles() {
		// Files with differences plus files listed as having none.
		return getCobolsCount() + getCobolsWithNoDifferences().size() ;
	}

	/**
	 * Builds the summary printed by applyPatterns, with French labels: first the ignored groups,
	 * then counts. The ISO code ratio is the share of non-excluded analyzed files without
	 * differences: 200 analyzed, 20 excluded and 45 modified give 1 - 45/180 = 0.75.
	 */
	public String displayLog() {
		StringBuilder builder = new StringBuilder();
		// List ignore pattern
		if (ignoreBugPac && ignoreWontDo) {
			builder.append("Sans WontDo / Sans BugPac");
		} else if (ignoreWontDo) {
			builder.append("Sans WontDo");
		} else if (ignoreBugPac) {
			builder.append("Sans BugPac");
		} else {
			builder.append("Toutes les diff\u00e9rences");
		}
		// Names read from ignored_patterns.txt in the latest run follow the heading.
		for (String pattern : ignoredPatternsList) {
			builder.append(" " + pattern);
		}
		builder.append(EOL);
		builder.append(" - Nombre de Cobols analys\u00e9                         -> " +  getAnalyzedFiles() + EOL);
		builder.append(" - Nombre de Cobols ignor\u00e9                          -> " +  getNbExcludedCobol() + EOL);
		builder.append(" - Nombre de Cobols analys\u00e9 - ignor\u00e9                -> " +  ( getAnalyzedFiles() - getNbExcludedCobol() ) + EOL);
		builder.append(" - Nombre de Cobols modifi\u00e9                         -> " +  getCobolsCount() + EOL);
		builder.append(" - Nombre de Templates                              -> " +  getNbTemplates() + EOL);
		builder.append(" - Nombre de Differences                            -> " +  getDifferencesCount() + EOL);
		builder.append(" - Nombre de COBOLs Consid\u00e9r\u00e9s ISO CODE             -> " +  getNbIsoCobols() + EOL);
		builder.append(" - Nombre de Diff\u00e9rences COBOLs Consid\u00e9r\u00e9s ISO CODE -> " +  getNbIsoCobolsDifferences() + EOL);
		if (getAnalyzedFiles() > 0) {
			builder.append(" - Ratio ISO Code                                   -> " +  (1 - ((double) getCobolsCount() / (double) (getAnalyzedFiles() - getNbExcludedCobol()))) + EOL);
		}
		builder.append(" - Diff\u00e9rences r\u00e9elles                              -> " +  getNbRealDifferences() + EOL);
		builder.append(" - Diff\u00e9rences calcul\u00e9es                            -> " +  getDifferencesControlCount() + EOL);
		builder.append(" - Contr\u00f4le de diff\u00e9rences                          -> " +  ( getNbRealDifferences() == getDifferencesControlCount() ) + EOL );
		return builder.toString();
	}

	/**
	 * @return the number of iso cobol differences
	 */
    public int getNbIsoCobolsDifferences() {
    	return nbIsoCobolsDifferences;
    }

    /**
     * @return is optimized
     */
    public boolean isOptimized() {
    	return isOptimized;
    }

    /**
     * Set is optimized
     * 
     * @param isOptimized
     */
    public void setOptimized(boolean isOptimized) {
    	this.isOptimized = isOptimized;
    }

	
	/**
	 * Read meta templates
	 * @param file the file containing meta templates 
	 * @return list of meta templates
	 * @throws Exception exception
	 */
    private List<MetaTemplate> readMetaTemplates(File file, String locationName) throws Exception {
		// Parses pattern.txt lines of the form name#deleted#added, optionally followed by #group,
		// #version and #work items; blank lines and lines starting with '#' are skipped. Each
		// other line needs at least two '#', or the substring calls throw.
		List<MetaTemplate> metaTemplates = new ArrayList<MetaTemplate>();
		Map<String, MetaTemplate> names = new HashMap<String, MetaTemplate>();
		for (String line : ReportAnalyser.readFile(file)) {
			if (line.trim().length() == 0) continue;
			if (line.charAt(0) == '#') continue;
			// ISO Cob ID and others
			if (locationName != null 
			 && line.contains(ISOCOB_ID) 
			 && !line.contains(ISOCOB_ID + locationName)) {
					// Also accept the main location (first two parts of the location name)
					String [] items = locationName.split("_");
					if (items.length > 2) {
						if (!line.contains(ISOCOB_ID + items[0] + '_' + items[1])) {
							continue;
						}
					}
					else continue;
				}
			int end = line.indexOf("#");
			String patternName = line.substring(0, end);
			int start = end;
			end = line.indexOf("#", start + 1);
			// Patterns are decoded after splitting, so an encoded '#' or '%' inside a regex
			// survives both the field split and the later '%' split.
			String deleted = Report.decodeRegex(line.substring(start + 1, end));
			start = end + 1;
			end = line.indexOf("#", start);
			String added = null;
			if (end > 0) {
				added = Report.decodeRegex(line.substring(start, end));
			} else {
				added = Report.decodeRegex(line.substring(start));
			}
			MetaTemplate metaTemplate = new MetaTemplate(patternName, deleted, added, line);
			if (end > 0) {
				start = end + 1;
				end = line.indexOf("#", start);
			if (end > 0) {
					String last = line.substring(start, end);
					// Strip the location prefix of BugPac / WontDo groups
					last = decodeTemplateAndLocation(last, locationName);
					metaTemplate.setGroupPatternName(last);
					start = end + 1;
					end = line.indexOf("#", start);
					if (end > 0) {
						metaTemplate.setVersion(line.substring(start, end));
						start = end + 1;
						metaTemplate.setWorkItems(line.substring(start));
					} else {
						metaTemplate.setVersion(line.substring(start));
					}
				} else {
					String last = line.substring(start);
					// Strip the location prefix of BugPac / WontDo groups
					last = decodeTemplateAndLocation(last, locationName);
					metaTemplate.setGroupPatternName(last);
				}				
			}
			// Merge meta templates with the same name
			if (names.containsKey(metaTemplate.getName())) {
	    		if (debug) {
	    			System.err.println("Duplicate meta template will be merged : " + metaTemplate.getName());
	    		}
				MetaTemplate firtMetaTemplate = names.get(metaTemplate.getName());
				String firstAdded = firtMetaTemplate.getAddedPattern();
				String firstDeletted = firtMetaTemplate.getDeletedPattern();
				if (firstAdded.length() == 0) {
					firstAdded = "^$";
				}
				if (firstDeletted.length() == 0) {
					firstDeletted = "^$";
				}
				if (added.length() == 0) {
					added = "^$";
				}
				if (deleted.length() == 0) {
					deleted = "^$";
				}
				firtMetaTemplate.setAddedPattern(firstAdded + "%" + added);
				firtMetaTemplate.setDeletedPattern(firstDeletted + "%" + deleted);
				firtMetaTemplate.getLines().addAll(metaTemplate.getLines());
			} else {
				names.put(metaTemplate.getName(), metaTemplate);
				metaTemplates.add(metaTemplate);
			}
		}
		return metaTemplates;
	}

	/**
	 * Strips a location prefix from BugPac and WontDo group names, trying the full location and
	 * then its first part. Example: location PRJ_EU turns PRJ_EU_BUGPAC and PRJ_WONTDO into BUGPAC
	 * and WONTDO; other group names are returned unchanged.
	 */
	private String decodeTemplateAndLocation(String template, String locationName) {
    	if (locationName == null) return template;
		// Strip the full location prefix
		if (template.startsWith(locationName)) {
			String lastModif = template.substring(locationName.length() + 1);
			if (BUG_PAC.equals(lastModif) || WONT_DO.equals(lastModif))
				return lastModif;
		}
		int index = locationName.indexOf("_");
		if (index == -1) return template;
		locationName = locationName.substring(0, index);
		// Strip the first part of the location prefix
		if (template.startsWith(locationName)) {
			String lastModif = template.substring(locationName.length() + 1);
			if (BUG_PAC.equals(lastModif) 
			 || WONT_DO.equals(lastModif))
				return lastModif;
		}
		return template;
	}
    
    /**
     * Get all cobols
     * 
     * @param isNoDiffCobols
     * @return the list of cobols
     */
    public Collection<Cobol> getAllCobolsFromMetaTemplates(boolean isNoDiffCobols) {
    	// With true, merges the cobols that have differences across all meta templates' templates
    	// into one copy per file name carrying all their differences; with false, copies each file
    	// of the no-difference list. The copies belong to no template.
    	Map<String, Cobol> cobols = new HashMap<String, Cobol>();
    	if (isNoDiffCobols) {
			for (MetaTemplate metaTemplate : getMetaTemplates()) {
				for (Template template : metaTemplate.getTemplates()) {
					for (Cobol cobol : template.getCobols()) {
						if (cobol.getDifferences().size() == 0) continue;
						String key = cobol.getFilename();
						Cobol clonedCobol = cobols.get(key);
						if (clonedCobol == null) {
							clonedCobol = new Cobol(cobol, null);
							clonedCobol.setLibraryName(cobol.getLibraryName());
							clonedCobol.setEntityName(cobol.getEntityName());
							cobols.put(key, clonedCobol);
						}
						// The difference objects are shared with the source entries, not copied.
						clonedCobol.getDifferences().addAll(cobol.getDifferences());
					}
				}
			}
    	} else {
			// Compute cobol stat
			for (Cobol cobol : getCobolsWithNoDifferences()) {
				String key = cobol.getFilename();
				Cobol clonedCobol = cobols.get(key);
				if (clonedCobol == null) {
					clonedCobol = new Cobol(cobol, null);
					if (cobol.getLibraryName() != null)
						clonedCobol.setLibraryName(cobol.getLibraryName());
					if (cobol.getEntityName() != null)
						clonedCobol.setEntityName(cobol.getEntityName());
					cobols.put(key, clonedCobol);
				}
			}
    	}
    	return cobols.values();
    }

	/**
	 * Get all cobols
	 * 
	 * @param isNoDiffCobols
	 * @return the list of cobols
	 */
	public Collection<Cobol> getAllCobols(boolean isNoDiffCobols) {
		// With true, one merged copy per file name over the working templates and this run's
		// clones, with or without differences; with false, copies of the no-difference list.
		List<Template> templates = getTemplates();
		Map<String, Cobol> cobols = new HashMap<String, Cobol>();
		if (isNoDiffCobols) {
			for (Template template : templates) {
				for (Cobol cobol : template.getCobols()) {
					String key = cobol.getFilename();
					Cobol clonedCobol = cobols.get(key);
					if (clonedCobol == null) {
						clonedCobol = new Cobol(cobol, null);
						clonedCobol.setLibraryName(cobol.getLibraryName());
						clonedCobol.setEntityName(cobol.getEntityName());
						cobols.put(key, clonedCobol);
					}
					clonedCobol.getDifferences().addAll(cobol.getDifferences());
				}
			}
			// Cobols of the cloned templates
    		if (clonedTemplates != null)
	    		for (Template template : clonedTemplates) {
	    			for (Cobol cobol : template.getCobols()) {
	    				String key = cobol.getFilename();
	    				Cobol clonedCobol = cobols.get(key);
	    				if (clonedCobol == null) {
	    					clonedCobol = new Cobol(cobol, null);
	    					clonedCobol.setLibraryName(cobol.getLibraryName());
	    					clonedCobol.setEntityName(cobol.getEntityName());
	    					cobols.put(key, clonedCobol);
	    				}
	    				clonedCobol.getDifferences().addAll(cobol.getDifferences());
	    			}
	    		}
		} else {
			// Compute cobol stat
			for (Cobol cobol : getCobolsWithNoDifferences()) {
				String key = cobol.getFilename();
				Cobol clonedCobol = cobols.get(key);
				if (clonedCobol == null) {
					clonedCobol = new Cobol(cobol, null);
					if (cobol.getLibraryName() != null)
						clonedCobol.setLibraryName(cobol.getLibraryName());
					if (cobol.getEntityName() != null)
						clonedCobol.setEntityName(cobol.getEntityName());
					cobols.put(key, clonedCobol);
				}
			}
		}
		return cobols.values();
	}
	
	/**
	 * Writes each meta template's gain ratio, computed as in applyPatterns, formatted with df and
	 * a '%' sign; nothing is written when no file was analyzed.
	 */
	public void exportMetaTemplatesRatioGainImpact(String reportDir) throws Exception {
		if (getAnalyzedFiles() <= 0) return;
    	double totalRatio = 1 - ((double) getCobolsCount() / (double) getAnalyzedFiles());
		CsvWriter csvOut = new CsvWriter(new FileWriter(reportDir + "/" + "StatCobolMetaTemplatesGainRatioImpact" + ".csv"), ';', '"'); //$NON-NLS-1$
		csvOut.addTextCell("Cobol");
		csvOut.addTextCell("Ratio");
		csvOut.endOfRow();
		
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
	    	csvOut.addCell(metaTemplate.getName());
        	double ratio = 1 - ((double) getCobolsCountWithout(metaTemplate) / (double) getAnalyzedFiles());
	    	csvOut.addCell(df.format((ratio - totalRatio) * 10000) + "%");
	    	csvOut.endOfRow();
		}
		// Close
		csvOut.close();
	}

	public void exportMetaTemplatesStat(String reportDir) throws Exception {
		// Writes MetaTemplatesList, numbering non-empty meta templates from 1, then
		// StatCobolMetaTemplates with one row per file: its differences under each meta template
		// number and the total. Files whose total is zero get no row.
		int index = 1;
		Map<String, Integer> mapNumber = new HashMap<String, Integer>();
		
		CsvWriter csvOut = new CsvWriter(new FileWriter(reportDir + "/" + "MetaTemplatesList" + ".csv"), ';', '"'); //$NON-NLS-1$
		csvOut
			.addCell("Number")
			.addCell("Name")
			.endOfCell().endOfRow();
		List<MetaTemplate> _metaTemplates = new ArrayList<MetaTemplate>();
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			if (!metaTemplate.getTemplates().isEmpty()) _metaTemplates.add(metaTemplate);
		}			
		for (MetaTemplate metaTemplate : _metaTemplates) {
			csvOut
				.addIntegerCell(index)
				.addCell(metaTemplate.getName())
				.endOfRow();
			// Numbers are keyed by name, so meta templates sharing a name share the later number.
			mapNumber.put(metaTemplate.getName(), index);
			index++;
		}
		// Close
		csvOut.close();

		// Per file and meta template number, differences are summed over all templates of that
		// meta template.
		Map<String, Map<Integer, CobolStat>> mapStat = new HashMap<String, Map<Integer, CobolStat>>();
		for (MetaTemplate metaTemplate : _metaTemplates) {
			for (Template template : metaTemplate.getTemplates()) {
				for (Cobol cobol : template.getCobols()) {
					String key = cobol.getFilename();
					Map<Integer, CobolStat> cobolStatMap = mapStat.get(key);
					if (cobolStatMap == null) {
						cobolStatMap = new HashMap<Integer, CobolStat>();
						CobolStat cobolStat = new CobolStat();
						cobolStat.differences = cobol.getDifferences().size();
						int total = cobol.getDifferences().size();
						cobolStatMap.put(mapNumber.get(metaTemplate.getName()), cobolStat);
						mapStat.put(key, cobolStatMap);
					} else {
						CobolStat cobolStat = cobolStatMap.get(mapNumber.get(metaTemplate.getName()));
						if (cobolStat == null) {
							cobolStat = new CobolStat();
							cobolStatMap.put(mapNumber.get(metaTemplate.getName()), cobolStat);
						}
						cobolStat.differences += cobol.getDifferences().size();
						int total = cobol.getDifferences().size();
					}
				}
			}
		}
		List<Integer> numbers = new ArrayList<Integer>();
		numbers.addAll(mapNumber.values());
		// Columns follow numeric order whatever the map order.
		Collections.sort(numbers);
		csvOut = new CsvWriter(new FileWriter(reportDir + "/" + "StatCobolMetaTemplates" + ".csv"), ';', '"'); //$NON-NLS-1$
		
		csvOut.addCell("Cobol");
		for (Integer number : numbers) {
			csvOut.addIntegerCell(number);
		}
		csvOut.addCell("Total");
		
		csvOut.endOfRow();
		for (String cobol : mapStat.keySet()) {
			Map<Integer, CobolStat> cobolStatMap = mapStat.get(cobol);
			int totalDiff = 0;
			for (Integer number : numbers) {
				CobolStat cobolStat = cobolStatMap.get(number);
				int differences = 0;
				if (cobolStat != null) {
					differences = cobolStat.differences;
				}
				totalDiff += differences;
    		}
			if (totalDiff != 0) {
				csvOut.addTextCell(cobol);
				for (Integer number : numbers) {
					CobolStat cobolStat = cobolStatMap.get(number);
					int differences = 0;
					if (cobolStat != null) {
						differences = cobolStat.differences;
					}
					csvOut.addIntegerCell(differences);
				}
				csvOut.addIntegerCell(totalDiff);				
				csvOut.endOfRow();
			}
		}
		// Close
		csvOut.close();
	}

	/**
	 * @return the total number of files (migrated + not migrated)
	 */
	public int getNbTotalFiles() {
	    return nbTotalFiles;
    }
	
	/**
	 * @param nbTotalFiles the total number of files (migrated + not migrated)
	 */
	public void setNbTotalFiles(int nbTotalFiles) {
	    this.nbTotalFiles = nbTotalFiles;
    }
	
	/**
	 * @return the total number of not migrated files
	 */
	public int getNbNotMigratedFiles() {
	    return nbNotMigratedFiles;
    }
	
	/**
	 * @param nbNotMigratedFiles the total number of files not migrated
	 */
	public void setNbNotMigratedFiles(int nbNotMigratedFiles) {
	    this.nbNotMigratedFiles = nbNotMigratedFiles;
    }
	
	/**
	 * @param migAverageTime the migration time average
	 */
	public void setMigrationAvgTime(double migAverageTime) {
	    this.migAverageTime = migAverageTime;
    }
	
	/**
	 * @return the migration time average
	 */
	public double getMigrationAvgTime() {
	    return migAverageTime;
    }

	public void setBuildLabel(String buildLabel) {
	    this.buildLabel = buildLabel;
    }
	
	/**
	 * @return the buildLabel
	 */
	public String getBuildLabel() {
	    return buildLabel;
    }

	public void setPriority(String priority) {
	    this.priority = priority;
    }
	
	/**
	 * @return the priority
	 */
	public String getPriority() {
	    return priority;
    }
	
	public void setExtracVersion(String extracVersion) {
	    this.extracVersion = extracVersion;
    }
	
	/**
	 * @return the ExtraC Version
	 */
	public String getExtracVersion() {
	    return extracVersion;
    }

	public void setNbRealDifferences(int nbRealDifferences) {
	    this.nbRealDifferences = nbRealDifferences;
    }
	
	/**
	 * @return the nbRealDifferences
	 */
	public int getNbRealDifferences() {
	    return nbRealDifferences;
    }

	public void setNbBadConstants(int nbBadConstants) {
	    this.nbBadConstants = nbBadConstants;
    }
	
	/**
	 * @return the nbBadConstants
	 */
	public int getNbBadConstants() {
	    return nbBadConstants;
    }
	
	/**
	 * One copy per file name over the given templates, each gathering the differences of every
	 * entry for that file.
	 */
	public Collection<Cobol> getAllCobolsTemplates(List<Template> templates) {
		Map<String, Cobol> cobols = new HashMap<String, Cobol>();
		for (Template template : templates) {
			for (Cobol cobol : template.getCobols()) {
				String key = cobol.getFilename();
				Cobol clonedCobol = cobols.get(key);
				if (clonedCobol == null) {
					clonedCobol = new Cobol(cobol, null);
					clonedCobol.setLibraryName(cobol.getLibraryName());
					clonedCobol.setEntityName(cobol.getEntityName());
					cobols.put(key, clonedCobol);
				}
				clonedCobol.getDifferences().addAll(cobol.getDifferences());
			}
		}
		return cobols.values();
	}

	public List<Cobol> getCobolsWithDifferences() {
		return diffCobols;
	}
	

	// Right margin text ignored when looking for wrong placed code
	private static final String DOT = "DOT";
	
	/**
	 * Map special characters to replace with internal notation
	 */
	public static final Map<String, String> SPECIAL_CHARS = new HashMap<String, String>();
	static {
		// The backslash sequences stand for '#' and '%', the pattern.txt field separator and the
		// merged-pattern separator, so regexes holding those characters can be stored in the file.
		SPECIAL_CHARS.put("#", "\\u23");
		SPECIAL_CHARS.put("%", "\\u25");
	}
	
	/**
	 * Turns the escape sequences back into '#' and '%'; the two replacements do not overlap, so
	 * map order does not matter.
	 */
	public static String decodeRegex(String regex) {
		String result = regex;
		for (String key : SPECIAL_CHARS.keySet()) {
			result = result.replace(SPECIAL_CHARS.get(key), key);
		}
		return result;
	}
	
	/**
	 * Inverse of decodeRegex, for writing patterns back in the stored form.
	 */
	public static String encodeRegex(String regex) {
		String result = regex;
		for (String key : SPECIAL_CHARS.keySet()) {
			result = result.replace(key, SPECIAL_CHARS.get(key));
		}
		return result;
	}

	/**
	 * @param locationName set location name
	 */
    public void setLocationName(String locationName) {
    	this.locationName = locationName;
    }
    
	/**
	 * @return the location name 
	 */
    public String getLocationName() {
    	return locationName;
    }

	/**
	 * Set through setLocationName; applyPatterns takes its own location argument and does not read
	 * this field.
	 */
	private String locationName;
    
    /**
     * Always false here; subclasses can override it to stop the long pattern and compare loops
     * early.
     */
    protected boolean isCanceled() {
    	return false;
    }
    
    /**
     * Overridable lookup of a pattern file by folder and name, delegated here to
     * ReportAnalyser.getPatternFileJava.
     */
    protected File getPatternFile(String patternDirName, String patternFileName) {
    	return ReportAnalyser.getPatternFileJava(patternDirName, patternFileName);
    }

}
