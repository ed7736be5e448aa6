/*
 * Keeps one shared set of validation types, read from and written to an XML file under the
 * workspace metadata, and uses it to sort migration differences between generated control code and
 * local code. Filtering walks the validation types in list order, and each difference goes to the
 * first type whose scope and regexes match. That type sets whether the difference is visible and
 * records its own index on it. Results are stored in the shared ValidationCache and become markers
 * of type com.ibm.pdp.pac.migration.marker on the generated source file. validAll regenerates
 * cached entries, writes the reported choices into their text and saves them, and a lazily opened
 * file logger records messages, falling back to the plugin log.
 */
package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.cobolcompare.Word;
import com.ibm.pdp.cobolcompare.WordDifference;
import com.ibm.pdp.cobolcompare.tools.model.Report;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pac.migration.help.MigrationControlExtension;
import com.ibm.pdp.pac.migration.help.MigrationHelpPlugin;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationDeserializer;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationSerializer;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.migration.modeltrans.ModelTransformation2;
import com.ibm.pdp.product.tools.RppFormatter;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.IProgressService;

/**
 * All members except createValidationCacheFromWorkspace are static, so the validation types, the
 * logger and the report path are shared by every caller in the process.
 */
public class ValidationContoler {

		/**
		 * Shared validation types; getValidation loads them from disk on first use, and
		 * setValidation or loadValidation replace them wholesale.
		 */
		public static Validation validation;
		
		/**
		 * The validation folder
		 */
	    public static final String VALIDATION_FOLDER =".metadata/.plugins/com.ibm.pdp.migration.help/";
		
		/**
	     * The validation file name
	     */
	    public static final String VALIDATION_FILE_NAME = "validation_types.xml";
	    
	    /**
	     * Default log file name; getLogger joins it to the workspace folder and FOLDER_LOG_FILE
	     * unless the system property pacvalidationfile supplies a full path.
	     */
	    private static final String LOG_FILE = ".pacvalidation.log";
	    
	    private static final String FOLDER_LOG_FILE = "/.metadata/";
	    
	    public static final String PLUGIN_ID = "com.ibm.pdp.pac.migration.help"; //$NON-NLS-1$

	    
		/**
		 * The logger
		 */
		private static Logger _logger = null;

	    /**
	     * Set by getLogger to the log file path actually opened; it stays null until the first
	     * logging call.
	     */
	    public static String reportFilePath = null;

	    
		/**
		 * Loads from the XML file only when nothing is held yet, so a later change to the file is
		 * not seen until loadValidation or setValidation is called.
		 */
		public static Validation getValidation(){
			if(validation == null){
				loadValidation();
			}
			// Falls back to an empty Validation if loading left the field null, so callers never
			// receive null.
			if(validation == null){
				validation = new Validation();
			}
			return validation;
		}
		
		/**
		 * Replaces the shared instance; saveValidationOnDisk later writes whatever instance is
		 * held here.
		 */
		public static void setValidation(Validation _validation){
			validation = _validation;
		}
		
		public static void loadValidation(){
			
			validation = new Validation();
			
			// The path is the instance location's URL path followed by the metadata plugin folder
			// and validation_types.xml, the same path saveValidationOnDisk writes to.
			String validationFileName = new StringBuilder(Platform.getInstanceLocation().getURL().getPath()).append(VALIDATION_FOLDER).append(VALIDATION_FILE_NAME).toString();
			loadValidation(validationFileName);
			
		}
		
		public static void loadValidation(String validationFileName){
			// Resets to an empty Validation before checking the file, so a missing file drops any
			// previously loaded types instead of keeping them.
			validation = new Validation();
			InputStream inputStream = null;
			File file = new File(validationFileName);
			if(!file.exists()){
				return;
			}
			try {
				inputStream = new FileInputStream(file);
				ValidationDeserializer valDeser = new ValidationDeserializer();
				// The deserializer fills the freshly created instance in place; a read error is
				// only printed, leaving whatever was filled so far.
				valDeser.deserialize(validation, inputStream);
			} catch (FileNotFoundException e) { 
				System.out.println(new StringBuilder("File ").append(validationFileName).append(" could not be read. Error mess : ").append(e.getMessage()).toString());
			} finally {
				try {
					if(inputStream != null)
						inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Does nothing if no validation was ever loaded or set, so the file is never created from
		 * an empty state by this call alone.
		 */
		public static void saveValidationOnDisk(){
			if(validation == null){
				return;
			}
			String validationFolderName = new StringBuilder(Platform.getInstanceLocation().getURL().getPath()).append(VALIDATION_FOLDER).toString();
			File folder = new File(validationFolderName);
			// mkdir creates only the last folder level; if a parent is missing the folder is not
			// created and opening the file below fails with FileNotFoundException, which is only
			// printed.
			if(!folder.exists()){
				folder.mkdir();
			}
			Validation val = getValidation(); 
			OutputStream outputStream = null;
			String xmlFileName = new StringBuilder(Platform.getInstanceLocation().getURL().getPath()).append(VALIDATION_FOLDER).append(VALIDATION_FILE_NAME).toString();
			try {
				outputStream = new FileOutputStream(xmlFileName);
				ValidationSerializer x = new ValidationSerializer();
				// The whole XML is serialized into memory first and then copied to the file in one
				// write.
				ByteArrayOutputStream baos = x.serialize(val);
				baos.writeTo(outputStream);
				outputStream.close();
			} catch (FileNotFoundException e) {
				System.out.println(new StringBuilder("File ").append(xmlFileName).append(" could not be saved. Error mess : ").append(e.getMessage()).toString());
			} catch (IOException e) {
				System.out.println(new StringBuilder("File ").append(xmlFileName).append(" could not be saved. Error mess : ").append(e.getMessage()).toString());
			}
		}
		
		/**
		 * Creates all validation markers from the workspace
		 * @param monitor
		 */
		public void createValidationCacheFromWorkspace(IProgressMonitor monitor) {
			// Marks the cache with state 3 while the rebuild runs; updateMarkersAndCache checks
			// for 3 and leaves the state alone during this pass.
			ValidationCache vc = ValidationCache.getCache();
			vc.setState(3);
			// Both the pending and validated collections are emptied so files from an earlier pass
			// cannot survive if they are no longer found.
			vc.getPdpFilesToValidate().clear();
			vc.getValidatedPDPFiles().clear();
			// initialize templates of differences
			vc.initializeTemplates();
			
			if(monitor != null)
				monitor.setTaskName(Messages.ValidationContoler_TASK_FINDING_PDP);
			List<IFile> pdpFiles = PdpTool.findAllPDPFiles(monitor);
			// On cancel the state is set to 2 and the cache is left with whatever was filled so
			// far.
			if(monitor != null && monitor.isCanceled()) {
				vc.setState(2);
				return;
			}
			int size = pdpFiles.size();
			if(monitor != null) {
				monitor.beginTask("", size); //$NON-NLS-1$
				monitor.setTaskName(Messages.ValidationContoler_TASK_FILTERING_WARNING);
			}
			int i = 0;
			// Progress is reported in chunks: 2500 files give step 25, 50 files give 0 then 5, and
			// 7 files give 0, 0 and then 2, so the step is never zero for the modulo below.
			int step = size / 100;
			if(step == 0)
				step = size / 10;
			if(step == 0)
				step = 2;
			for (IFile iFile : pdpFiles) {
				i++;
				String pdpFileLocatioon = iFile.getFullPath().toString();
				updateMarkersAndCache(pdpFileLocatioon);
				// worked(step) is called once every step files, so the total reported is the file
				// count rounded down to a multiple of step.
				if(monitor != null && i % step == 0) {
					monitor.worked(step);
				}
				if(monitor != null && monitor.isCanceled()) {
					vc.setState(2);
					return;
				}	
			}
			// State 1 is set only after every file has been processed without cancellation.
			vc.setState(1);
		}

		
		/**
		 * Upadtes markers and cache for the file
		 * @param pdpFileLocation
		 */
		public synchronized static void updateMarkersAndCache(String pdpFileLocation) {
			// The method is synchronized on the class, so calls from the workspace pass and from
			// other threads update the cache and markers one at a time; a pdp path with no
			// existing file is ignored.
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(pdpFileLocation));
			if(!file.exists())
				return;
			ValidationCache vc = ValidationCache.getCache();
			String sourceFileLocation = PdpTool.computeSourceFileLocationFromPdpFileLocation(pdpFileLocation);
			// The controller for the generated source is taken from the factory and cast to
			// Controller; it is disposed at the end of every path that reaches the factory.
			IController controler = ControllerFactory.getInstance().getController(sourceFileLocation);
			MigrationWarnings mws = ((Controller) controler).getMigrationWarnings();
			
			// With no migration warnings the file counts as validated; it is added to the
			// validated set even if it was already there.
			if(mws == null) { // no pending warning for this Design
	        	vc.getValidatedPDPFiles().add(pdpFileLocation);
	        	// Markers are removed from the source file only when the file was pending before,
	        	// and it then leaves the pending map.
	        	if(vc.getPdpFilesToValidate().get(pdpFileLocation) != null) { // suppress markers from the source piece
	        		// Outside a full workspace rebuild (state 3), the state is set to 0 around the
	        		// change and back to 1 afterwards.
	        		if(vc.getState() != 3) {
	        			vc.setState(0);
	        		}
					IFile file1 = PdpTool.getFile(sourceFileLocation);
					try {
						file1.deleteMarkers("com.ibm.pdp.pac.migration.marker", false, 2); //$NON-NLS-1$
					} catch (CoreException e) {
						e.printStackTrace();
					}
	        		
	        		vc.getPdpFilesToValidate().remove(pdpFileLocation);
	        		if(vc.getState() != 3) {
	        			vc.setState(1);
	        		}
	        	}
	        } else { // create the markers for the source piece
	        	if(vc.getState() != 3) {
	        		vc.setState(0);
	        	}
	        	// With warnings present, the differences are computed from the controller and
	        	// filtered, and then the cache entry and markers are refreshed with
	        	// automaticValidationContext false, so markers are always created.
	        	SourceCodeMigrationDifferences sourceDifferences = new SourceCodeMigrationDifferences((Controller) controler);
	        	applyMigrationType(sourceDifferences, vc, sourceFileLocation, pdpFileLocation, controler.getDesignLink().getFileId(), false);
	        	if(vc.getState() != 3) {
	    			vc.setState(1);
	    		}
	        }
	        ControllerFactory.getInstance().dispose(controler);
		}
	    
		/**
		 * Returns null without touching the cache when the controller yields no differences;
		 * otherwise it returns the CacheData that was stored or kept.
		 */
		public static CacheData applyMigrationType(SourceCodeMigrationDifferences sourceCodeDifferences, ValidationCache vc, String sourceFileLocation, String pdpFileLocation, String designID, boolean automaticValidationContext){
	    	
	    	SourceCodeMigrationDifference[] warnings = sourceCodeDifferences.getSourceCodeDifferences();
	    	if (warnings == null || warnings.length == 0) {
	    		return null;
	    	}
			// The array is copied into a list because filtering removes each claimed difference
			// from that list, while the array keeps every difference for marker creation.
			ArrayList<SourceCodeMigrationDifference> currentsdifferences = new ArrayList<SourceCodeMigrationDifference>();
	    	for (SourceCodeMigrationDifference sourceCodeMigrationDifference : warnings) {
				currentsdifferences.add(sourceCodeMigrationDifference);
			}
	    	ArrayList<Integer> metaTemplatesIndexes = applyMigrationTypeFilter(currentsdifferences);
	    	// For example, 10 warnings of which types 0 and 2 claim 7 give migration number 10,
	    	// filtered number 3 (the unclaimed remainder) and filtered types [0, 2].
	    	int differencesNumber = warnings.length;
	    	int filteredDifferencesNumber = currentsdifferences.size();
	    	int[] filteredValidationTypes =  new int[metaTemplatesIndexes.size()];
	    	for (int i = 0; i < metaTemplatesIndexes.size(); i++) {
	    		filteredValidationTypes[i] = metaTemplatesIndexes.get(i);
	    	}
	    	CacheData cd = new CacheData();
	    	cd.setDesignName(designID);
	    	cd.setFilteredMigrationWarningNumber(filteredDifferencesNumber);
	    	cd.setFilteredValidationTypes(filteredValidationTypes);
	    	cd.setGeneratedProductFullName(sourceFileLocation);
	    	cd.setMigrationWarningNumber(differencesNumber);
	    	// An existing entry is replaced only when the new CacheData is not equal to it, so an
	    	// unchanged file keeps its cached object.
	    	CacheData previousCacheData = vc.getPdpFilesToValidate().get(pdpFileLocation);
	    	if(previousCacheData == null){
	    		// add file to validate in cache
	    		vc.getPdpFilesToValidate().put(pdpFileLocation, cd);
	    	} else {
	    		// checks if cache data has changed since the last time
	    		if(!cd.equals(previousCacheData)){
	    			vc.getPdpFilesToValidate().remove(pdpFileLocation);
	    			vc.getPdpFilesToValidate().put(pdpFileLocation, cd);	    			
	    		}
	    	}
	    	// In automatic validation, when no differences are left unclaimed, marker creation is
	    	// skipped and only the cache is updated.
	    	if(automaticValidationContext){
	    		if(cd.getFilteredMigrationWarningNumber() == 0){
	    			// no need to create markers
	    			return cd;
	    		} 	    		
	    	}
	    	// Up to 500 differences get one marker each; above that, old markers are deleted and a
	    	// single marker carries the count of differences.
	    	if (warnings.length <= 500) {
		    	createMigrationMarkersFromController(sourceCodeDifferences.getController(), warnings);
	    	} else {
	    		try {
	    			IResource resource = PdpTool.getFile(sourceCodeDifferences.getController().getResourceName());
	    			try {
	    				resource.deleteMarkers("com.ibm.pdp.pac.migration.marker", false, 2); //$NON-NLS-1$
	    			} catch (CoreException e1) {
	    				Util.rethrow(e1);
	    			}

	    			IMarker marker = resource.createMarker("com.ibm.pdp.pac.migration.marker"); //$NON-NLS-1$
	    			if (marker.exists()) {
	    				// The text of the single marker is filled with the number of differences;
	    				// its values follow the order of MigrationHelpTool.markersAttrs.
	    				Object[] markersValue = { NLS.bind(Messages.ValidationContoler_TooManyDifferences, new String[]{String.valueOf(warnings.length)}),
	    						new Integer(1), new Integer(1), new Integer(1), 0, 0, 0, 0, 0, 0, ""};
	    				marker.setAttributes(MigrationHelpTool.markersAttrs, markersValue);
	    			}
	    		} catch (CoreException e) {
	    			Util.rethrow(e);
	    		}
	    	}
	    	return cd;
	    }
				
			
	    
	    /**
		 * Applies the migration types to the given differences
		 * @param sourceCodeDifferences
		 * @return the indexes of the validation types that filtered differences, or null if there are no differences
		 */
	    public static ArrayList<Integer> applyMigrationTypeFilter(SourceCodeMigrationDifferences sourceCodeDifferences){
	    	// Besides returning the matching type indexes, this marks each claimed difference as
	    	// visible or hidden and records its type index; the list of unclaimed differences is
	    	// not returned.
	    	SourceCodeMigrationDifference[] warnings = sourceCodeDifferences.getSourceCodeDifferences();
	    	if (warnings == null || warnings.length == 0) {
	    		return null;
	    	}
			ArrayList<SourceCodeMigrationDifference> currentsdifferences = new ArrayList<SourceCodeMigrationDifference>();
	    	for (SourceCodeMigrationDifference sourceCodeMigrationDifference : warnings) {
				currentsdifferences.add(sourceCodeMigrationDifference);
			}
	    	return applyMigrationTypeFilter(currentsdifferences);
			
	    }
		
		private static ArrayList<Integer> applyMigrationTypeFilter(ArrayList<SourceCodeMigrationDifference> currentsdifferences){
			// The template bank is reinitialized first if the cache reports it as invalid, because
			// the ALL_TEMPLATES_WITH_REGEX scope reads templates from the cache.
			boolean differenceBankValid = ValidationCache.getCache().checkDifferenceBank();
			if(!differenceBankValid){
				ValidationCache.getCache().initializeTemplates();
			}
			ArrayList<Integer> metaTemplatesIndexes = new ArrayList<Integer>();
			// Types are tried in list order, and a claimed difference leaves currentsdifferences,
			// so a difference is only ever assigned to the first type that matches it.
			ArrayList<ValidationType> metaTemplates = getValidation().getValidationTypes();
			for (int i = 0; i < metaTemplates.size(); i++){
				// Stops early once every difference has been claimed; the indexes collected so far
				// are returned.
				if(currentsdifferences.size() == 0){
					return metaTemplatesIndexes;
				}
				// Reset for each type so that its index is added to metaTemplatesIndexes at most
				// once, however many differences it claims.
				boolean metaTemplateIndexAdded = false;
				ValidationType validationType = metaTemplates.get(i);
				ValidationTypeScope scope = validationType.getConditionScope();
				if(scope.equals(ValidationTypeScope.SELECTED_TEMPLATES)){
					// Iterates over a copy because updateSourceCodeMigrationDifference removes
					// from currentsdifferences, which would break an iterator over the list
					// itself.
					Iterator<SourceCodeMigrationDifference> iter = new ArrayList<SourceCodeMigrationDifference>(currentsdifferences).iterator();
					while (iter.hasNext()) {
						SourceCodeMigrationDifference sourceCodeMigrationDifference = iter.next();
						if(validationType.containsSelectedTemplate(sourceCodeMigrationDifference.getMigrationWarningIndexes().patternHashCode)){
							metaTemplateIndexAdded = updateSourceCodeMigrationDifference(currentsdifferences, metaTemplatesIndexes, i, metaTemplateIndexAdded, validationType, sourceCodeMigrationDifference);
						}
					}
				} else if(scope.equals(ValidationTypeScope.All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX)){
					boolean found;
					ArrayList<SourceCodeMigrationDifference> differenceOnSelectedTemplates = new ArrayList<SourceCodeMigrationDifference>();
					// Direct iteration is possible here because this loop only reads; removals
					// happen in the second loop, which walks the separate
					// differenceOnSelectedTemplates list.
					Iterator<SourceCodeMigrationDifference> iter = currentsdifferences.iterator();
					while (iter.hasNext()) {
						SourceCodeMigrationDifference sourceCodeMigrationDifference = iter.next();
						if(validationType.containsSelectedTemplate(sourceCodeMigrationDifference.getMigrationWarningIndexes().patternHashCode)){
							differenceOnSelectedTemplates.add(sourceCodeMigrationDifference);
						}
					}
					// A type whose selected templates match none of the remaining differences is
					// skipped before any regex is compiled.
					if(differenceOnSelectedTemplates.size() == 0){
						continue;
					}
					iter = differenceOnSelectedTemplates.iterator();
					while (iter.hasNext()) {
						SourceCodeMigrationDifference sourceCodeMigrationDifference = iter
								.next();
						// A difference is claimed only if it is both on a selected template and
						// matched by one of the type's regexes.
						found = searchRegexForSelectedDifference(sourceCodeMigrationDifference, validationType);
						if(found){
							metaTemplateIndexAdded  = updateSourceCodeMigrationDifference(currentsdifferences, metaTemplatesIndexes, i, metaTemplateIndexAdded, validationType, sourceCodeMigrationDifference);
						}
					}
				} else if(scope.equals(ValidationTypeScope.ALL_DIFF_WITH_REGEX)){
					boolean found;
					// Every remaining difference is tested against the regexes, whatever its
					// template.
					Iterator<SourceCodeMigrationDifference> iter = new ArrayList<SourceCodeMigrationDifference>(currentsdifferences).iterator();
					while (iter.hasNext()) {
						SourceCodeMigrationDifference sourceCodeMigrationDifference = iter.next();
						found = searchRegexForSelectedDifference(sourceCodeMigrationDifference, validationType);
						if(found){
							metaTemplateIndexAdded = updateSourceCodeMigrationDifference(currentsdifferences, metaTemplatesIndexes, i, metaTemplateIndexAdded, validationType, sourceCodeMigrationDifference);
						}
					}
				} else if(scope.equals(ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX)){
					boolean found;
					// Collects the distinct templates behind the remaining differences, so each
					// template is tested against the regexes only once.
					ArrayList<WordDifference> allUsedTemplates = new ArrayList<WordDifference>();
					Iterator<SourceCodeMigrationDifference> iter = currentsdifferences.iterator();
					while (iter.hasNext()) {
						SourceCodeMigrationDifference sourceCodeMigrationDifference = iter.next();
						String templateID = sourceCodeMigrationDifference.getMigrationWarningIndexes().patternHashCode;
						WordDifference template = ValidationCache.getCache().getTemplates().get(templateID);
						// A missing template with an empty or absent difference bank raises one
						// exception; a missing template while the cache holds other templates
						// raises another. With an empty cache map but a non-empty bank, null is
						// collected and later never matches.
						if(template == null && (MigrationControlExtension.getDiffBank() == null || MigrationControlExtension.getDiffBank().size() == 0)){
							throw new DifferenceBankException(Messages.ValidationContoler_Template_file_empty);
						}
						if(ValidationCache.getCache().getTemplates().size() != 0 && template == null){
							throw new DifferenceBankException(Messages.ValidationContoler_Template_file_not_complete);
						}
						if(!allUsedTemplates.contains(template)){
							allUsedTemplates.add(template);
						}
					}
					ArrayList<String> filteredTemplateHash = new ArrayList<String>();
					Iterator<WordDifference> allUsedTemplatesIter = allUsedTemplates.iterator();
					while (allUsedTemplatesIter.hasNext()) {
						WordDifference template = allUsedTemplatesIter.next();
						found = searchRegexForSelectedTemplate(template, validationType);
						if(found){
							// The template hash is turned into a String so it can be compared with
							// the patternHashCode strings of the differences.
							filteredTemplateHash.add(new StringBuilder().append(template.getHashCode()).toString());
						}
					}
					// Every remaining difference whose template passed the regex test is claimed,
					// iterating over a copy because claiming removes from the list.
					if(filteredTemplateHash.size() != 0){
						iter = new ArrayList<SourceCodeMigrationDifference>(currentsdifferences).iterator();
						while (iter.hasNext()) {
							SourceCodeMigrationDifference sourceCodeMigrationDifference = iter.next();
							if(filteredTemplateHash.contains(sourceCodeMigrationDifference.getMigrationWarningIndexes().patternHashCode)){
								metaTemplateIndexAdded = updateSourceCodeMigrationDifference(currentsdifferences, metaTemplatesIndexes, i, metaTemplateIndexAdded, validationType, sourceCodeMigrationDifference);
							}
						}
					}				
					
				}
			}
			return metaTemplatesIndexes;
		}
		
		
		private static boolean updateSourceCodeMigrationDifference(ArrayList<SourceCodeMigrationDifference> currentsdifferences,
				ArrayList<Integer> metaTemplatesIndexes,  int metaTemplateCurrentIndex, boolean metaTemplateIndexAdded, ValidationType validationType,
				SourceCodeMigrationDifference sourceCodeMigrationDifference){
			// The flag is carried from call to call by the caller, so the type index is appended
			// only on its first claim.
			boolean result = metaTemplateIndexAdded;
			// The visibility comes from the type, so a type can hide the differences it claims;
			// createMigrationMarkersFromController skips claimed differences that are hidden.
			sourceCodeMigrationDifference.setVisible(validationType.isWarningVisible());
			sourceCodeMigrationDifference.setFilteredMetaTemplateID(metaTemplateCurrentIndex);
			if(!metaTemplateIndexAdded){
				metaTemplatesIndexes.add(metaTemplateCurrentIndex);
				result = true;
			}
			currentsdifferences.remove(sourceCodeMigrationDifference);
			return result;
		}
		
		
		private static boolean searchRegexForSelectedDifference(SourceCodeMigrationDifference sourceCodeMigrationDifference, ValidationType validationType){
			// The local code always has its right column trimmed; when markAtEndOfLine is true
			// both sides are trimmed, the local code a second time.
			String pacbaseCode = sourceCodeMigrationDifference.getCodeFromPacbase();
			String rppCode = modifyRightColumn(sourceCodeMigrationDifference.getLocalCode());
			boolean cropEndOfLine = PacTool.markAtEndOfLine();
			if(cropEndOfLine){
				pacbaseCode = modifyRightColumn(pacbaseCode);
				rppCode = modifyRightColumn(rppCode);
			}
			// Generated " id=<digits>" tags are removed from the local code when "id=" appears
			// after its first character, so regexes need not account for them.
			if(rppCode != null && rppCode.indexOf("id=") > 0){ //$NON-NLS-1$
				rppCode = rppCode.replaceAll(" id=[0-9]*", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ArrayList<ValidationTypeConditionRegex> regexes = validationType.getRegexList();
			for (ValidationTypeConditionRegex regex : regexes) {
				String pacbaseRegex = regex.getRegexForPacbaseCode();
				String rppRegex = regex.getRegexForRPPCode();
				// An empty regex is replaced by "^$", which matches only empty code, so leaving
				// one side blank requires that side to be empty.
				if(pacbaseRegex.length() == 0){
					pacbaseRegex = "^$"; //$NON-NLS-1$
				}
				if(rppRegex.length() == 0){
					rppRegex = "^$"; //$NON-NLS-1$
				}
				Pattern pacPattern = null;
				Pattern rppPattern = null;
				// Any invalid regex leaves rppPattern null: a bad Pacbase regex throws before the
				// RPP one is compiled, so the pair is skipped in both cases.
				try {
					pacPattern = Pattern.compile(pacbaseRegex);
					rppPattern = Pattern.compile(rppRegex);
				} catch (PatternSyntaxException e) {
				}
				if(rppPattern == null){
					continue;
				}
				// Both sides are reduced by stripCode to the text between the first two bars
				// before matching; the first pair that matches decides true.
				boolean mach = Report.findPatterns(stripCode(pacbaseCode)
				, stripCode(rppCode)
				, pacPattern
				, rppPattern
				, pacbaseRegex
				, rppRegex
				, false);
				if(mach){
					return true;
				}
			}
			return false;
		}
		
		private static boolean searchRegexForSelectedTemplate(WordDifference template, ValidationType validationType){
			// A null template, which the ALL_TEMPLATES_WITH_REGEX collection can contain, never
			// matches.
			if(template == null){
				return false;
			}
			ArrayList<ValidationTypeConditionRegex> regexes = validationType.getRegexList();
			for (ValidationTypeConditionRegex regex : regexes) {
				String pacbaseRegex = regex.getRegexForPacbaseCode();
				String rppRegex = regex.getRegexForRPPCode();
				if(pacbaseRegex.length() == 0){
					pacbaseRegex = "^$"; //$NON-NLS-1$
				}
				if(rppRegex.length() == 0){
					rppRegex = "^$"; //$NON-NLS-1$
				}
				Pattern pacPattern = null;
				Pattern rppPattern = null;
				try {
					pacPattern = Pattern.compile(pacbaseRegex);
					rppPattern = Pattern.compile(rppRegex);
				} catch (PatternSyntaxException e) {
				}
				if(rppPattern == null){
					continue;
				}
				// The Pacbase side is built from the template's deleted words and the RPP side
				// from its added words; the Pacbase side also loses line feeds, so a shortened "
				// ...\n... " join becomes " ...... ".
				String templatePacCode = stripCode(catenateWords(template.deletedWords()));
				templatePacCode = removeLineFeed(templatePacCode);
				boolean mach = Report.findPatterns(templatePacCode
				, stripCode(catenateWords(template.addedWords()))
				, pacPattern
				, rppPattern
				, pacbaseRegex
				, rppRegex
				, false);
				if(mach){
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Removes CRLF pairs first and then lone LF characters, so "A\r\nB\nC" becomes "ABC"; lone
		 * CR characters are kept.
		 */
		public static String removeLineFeed(String st){
			int newLineIndex;
			while (st.contains("\r\n")) { //$NON-NLS-1$
				newLineIndex = st.indexOf("\r\n"); //$NON-NLS-1$
				st = new StringBuilder(st.substring(0, newLineIndex)).append(st.substring(newLineIndex + 2)).toString(); 
			}			
			while (st.contains("\n")) { //$NON-NLS-1$
				newLineIndex = st.indexOf("\n"); //$NON-NLS-1$
				st = new StringBuilder(st.substring(0, newLineIndex)).append(st.substring(newLineIndex + 1)).toString(); 			
			}
			return st;
		}
		
		/**
		 * Keeps the text after the first bar and before the next one, so "|MOVE A|" gives "MOVE
		 * A"; code with no bar is unchanged, and null gives null.
		 */
		static String stripCode(String code) {
			if (code != null) {
				int idx = code.indexOf("|"); //$NON-NLS-1$
				if (idx >= 0) {
					code = code.substring(idx + 1);
				}
				idx = code.indexOf("|"); //$NON-NLS-1$
				// The test is idx > 0, so a bar right after the first one is not cut: "||X|" gives
				// "|X|".
				if (idx > 0) {
					code = code.substring(0, idx);
				}
				return code;
			}
			return null;
		}
		
		/**
		 * Removes the right column (after column 72) of each line when it is a short annotation
		 * not starting with a blank, except for the "DOT" and "lvNN" markers.
		 * @param code
		 * @return the code with the right column removed where needed
		 */
		private static String modifyRightColumn(String code) {
			// Splitting on CR and LF merges consecutive breaks, so blank lines disappear, CRLF
			// becomes "\n", and no trailing line break is written.
			StringTokenizer tokenizer = new StringTokenizer(code, "\r\n"); //$NON-NLS-1$
			StringBuilder builder = new StringBuilder(code.length());
			while (tokenizer.hasMoreTokens()) {
				String line = tokenizer.nextToken();
				// Only text past column 72 is examined; a line of 72 characters followed by "ABCD"
				// is cut to 72 and right-trimmed, while one followed by " ABC", "lv12", "DOT" or
				// seven or more characters is kept whole.
				if (line.length() > 72) {
					String rightMargin = line.substring(72);
					// manage particular cases
					if (rightMargin.equals("DOT") || //$NON-NLS-1$
							(rightMargin.length() == 4 && rightMargin.startsWith("lv") && Character.isDigit(rightMargin.charAt(2)) && Character.isDigit(rightMargin.charAt(3)))) { //$NON-NLS-1$
						builder.append(line);
					} else if (line.charAt(72) != ' ' && rightMargin.length() <= 6) {
						line = line.substring(0, 72);
						// suppress additional blanks if any
						line = ModelTransformation2.trimRight(line);
						builder.append(line);
					} else {
						builder.append(line);
					}
				} else {
					builder.append(line);
				}
				if (tokenizer.hasMoreTokens()) {
					builder.append("\n"); //$NON-NLS-1$
				}
			}
			return builder.toString();
		}
		
		/**
		 * Joins words with spaces between bars, shortening long sequences to a head and a tail of
		 * fewer than 80 characters each, joined by " ...\n... ".
		 */
		protected static String catenateWords(Word[] words) {
			final int LINE_LENGTH = 80;
			if (words.length == 0)
				return "";

			StringBuilder result = new StringBuilder();
			int leftCut = 0;
			int nbChars = 0;

			// leftCut counts head words until their lengths plus one separator each reach 80; for
			// example, words of length 9 add 10 each, so it stops after 8 words.
			while (leftCut < words.length) {
				nbChars = nbChars + 1 + words[leftCut++].length();

				if (nbChars >= LINE_LENGTH)
					break;
			}

			int rightCut = leftCut;
			nbChars = 0;

			// Slides a window from leftCut to the end, dropping words from its start while it
			// reaches 80, so rightCut ends at the first tail word; with 30 words of length 9 the
			// tail is words 23 to 29.
			for (int wordCount = leftCut; wordCount < words.length; wordCount++) {
				nbChars = nbChars + 1 + words[wordCount].length();

				while (nbChars >= LINE_LENGTH)
					nbChars = nbChars - 1 - words[rightCut++].length();
			}

			result.append('|');

			// When the head took all the words, or all but the last, everything is written without
			// shortening; for example three words of length 5 give "|w1 w2 w3|".
			if (leftCut + 1 >= words.length) {
				for (int i = 0; i < words.length - 1; i++) {
					appendWord(result, words[i]);
					result.append(' ');
				}
			} else {
				for (int i = 0; i < leftCut; i++) {
					appendWord(result, words[i]);
					result.append(' ');
				}

				result.append(" ...\n... ");

				for (int i = rightCut; i < words.length - 1; i++) {
					appendWord(result, words[i]);
					result.append(' ');
				}
			}

			// The last word is always appended without a trailing space, then the closing bar.
			appendWord(result, words[words.length - 1]);
			result.append('|');
			return result.toString();
		}
		
		protected static void appendWord(StringBuilder sb, Word word) {
			// Words of length 1 and 2 are rebuilt from firstChar and lastChar, longer ones from
			// chars(); quoted words are wrapped in single quotes in every case.
			switch (word.length()) {
			case 1:
				if (!word.quoted())
					sb.append(word.firstChar());
				else {
					sb.append('\'');
					sb.append(word.firstChar());
					sb.append('\'');
				}
				break;
			case 2:
				if (!word.quoted()) {
					sb.append(word.firstChar());
					sb.append(word.lastChar());
				} else {
					sb.append('\'');
					sb.append(word.firstChar());
					sb.append(word.lastChar());
					sb.append('\'');
				}
				break;
			default:
				if (!word.quoted())
					sb.append(word.chars());
				else {
					sb.append('\'');
					sb.append(word.chars());
					sb.append('\'');
				}
			}
		}
	    
		/**
		 * Filters the migration differences of the controller and recreates its markers
		 * @param controler the controller
		 */
		public static void applyMigrationType(Controller controler) {
			
			// Returns without touching markers for a null controller, a controller without
			// migration warnings, or a null differences array.
			if(controler == null){
	    		return;
	    	}
	    	MigrationWarnings migrationWarnings = controler.getMigrationWarnings();
			if(migrationWarnings == null){
				return;
			}
			
	    	SourceCodeMigrationDifferences differences  = new SourceCodeMigrationDifferences(controler);
	    	
	    	SourceCodeMigrationDifference[] warnings = differences.getSourceCodeDifferences();
	    	if(warnings == null){
				return;
			}
			
			ArrayList<SourceCodeMigrationDifference> currentsdifferences = new ArrayList<SourceCodeMigrationDifference>();
	    	for (SourceCodeMigrationDifference sourceCodeMigrationDifference : warnings) {
				currentsdifferences.add(sourceCodeMigrationDifference);
			}
	    	// The filter is called for its side effects on the differences (visibility and type
	    	// index); markers are then recreated from the full array.
	    	applyMigrationTypeFilter(currentsdifferences);
			createMigrationMarkersFromController(controler, differences.getSourceCodeDifferences());
			
		}

		public static void createMigrationMarkersFromController(Controller controler, SourceCodeMigrationDifference[] scmd) {
			
			// Existing migration markers are deleted before the warnings check, so a controller
			// without warnings ends with no markers.
			if(controler == null){
	    		return;
	    	}
	    	MigrationWarnings warnings = controler.getMigrationWarnings();
	    	IResource resource = PdpTool.getFile(controler.getResourceName());
			try {
				resource.deleteMarkers("com.ibm.pdp.pac.migration.marker", false, 2); //$NON-NLS-1$
			} catch (CoreException e1) {
				e1.printStackTrace();
				
			}
			if(warnings == null){
				return;
			}
			
			// An empty differences array gets a single marker saying that no difference was found.
			if(scmd.length == 0){
				// No differences were found
				try {
					IMarker marker = resource.createMarker("com.ibm.pdp.pac.migration.marker"); //$NON-NLS-1$
					if ( marker.exists() ) {
						Object[] markersValue = { Messages.MigrationHelpTool_No_difference_found,
								new Integer(0), new Integer(1), 
								new Integer(1), 
								0, 0, 0, 0, 
								0, 0, ""}; //$NON-NLS-1$
						marker.setAttributes(MigrationHelpTool.markersAttrs, markersValue);
					}
				} catch (CoreException e) {
					e.printStackTrace();
				}
				return;
			}
			
			try {
				boolean markerCreated = false;
				for (SourceCodeMigrationDifference sourceCodeMigrationDifference : scmd) {
					// Unclaimed differences (type index -1) are always shown; claimed ones are
					// shown only when their validation type made them visible.
					if(sourceCodeMigrationDifference.getFilteredMetaTemplateID() != -1
							&& !sourceCodeMigrationDifference.isVisible()){
						// filtered for which there is no need to display
						continue;
					}
					MigrationWarningIndexes mwi = sourceCodeMigrationDifference.getMigrationWarningIndexes();
					try {
						IMarker marker = resource.createMarker("com.ibm.pdp.pac.migration.marker"); //$NON-NLS-1$
						if ( marker.exists() ) {
							// The eleven values follow the order of
							// MigrationHelpTool.markersAttrs; control begin and end offsets appear
							// twice, and the pattern ID comes last.
							Object[] markersValue = new Object[11];
							String patternDetail = mwi.patternID;
							if ( patternDetail != null && patternDetail.length() != 0 ) {
								patternDetail = new StringBuilder(" : Template : ").append(patternDetail).toString(); //$NON-NLS-1$
							} else {
								patternDetail = null;
							}
							markersValue[0] = patternDetail == null ? Messages.MigrationHelpTool_Difference_detected : new StringBuilder(Messages.MigrationHelpTool_Difference_detected).append(patternDetail).toString();
							markersValue[1] = new Integer(1);
							markersValue[2] = new Integer(1);
							EditorLink editorLink = (EditorLink) controler.getEditorLink();
							IDocument doc = editorLink.getDocument();
							// The line number is filled in only when the editor link has a
							// document and the offset is valid; otherwise that value stays null.
							if ( doc != null ) {
								try {
									markersValue[3] = new Integer(doc.getLineOfOffset(mwi.controlBeginIndex));
								} catch (BadLocationException e) {
									e.printStackTrace();
								}
							}
							markersValue[4] = mwi.controlBeginIndex;
							markersValue[5] = mwi.controlEndIndex;
							markersValue[6] = mwi.generatedBeginIndex;
							markersValue[7] = mwi.generatedEndIndex;
							markersValue[8] = mwi.controlBeginIndex;
							markersValue[9] = mwi.controlEndIndex;
							markersValue[10] = mwi.patternID;
							marker.setAttributes(MigrationHelpTool.markersAttrs, markersValue);
							markerCreated = true;
						}
					} catch ( CoreException e ) {
						e.printStackTrace();
					}
				}
				// If every difference was hidden, one marker still tells that the differences were
				// filtered.
				if(!markerCreated){
					try {
						IMarker marker = resource.createMarker("com.ibm.pdp.pac.migration.marker"); //$NON-NLS-1$
						if ( marker.exists() ) {
							Object[] markersValue = { Messages.ValidationContoler_INFO_FILTERED_DIFF,
									new Integer(0), 
									new Integer(1), 
									new Integer(1), 
									0, 0, 0, 0, 
									0, 0, ""}; //$NON-NLS-1$
							marker.setAttributes(MigrationHelpTool.markersAttrs, markersValue);
						}
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			} catch(Exception exc) {
				// Any other failure, such as a null resource or editor link, is passed to
				// Util.rethrow.
				Util.rethrow(exc);
			}
		
		}

		
		/**
		 * Refreshes the MigrationDelta markers from the control text of the Designer
		 * @param controler the designer
		 * @param resource the resource holding the markers
		 * @return true if markers were refreshed
		 */
		public static boolean refreshMigrationMarkers(IController controler, IResource resource ) {
			// Only a Controller with non-empty generated control text qualifies; the result is
			// true then even when resource is null and no marker was touched.
			if(controler instanceof Controller){				
				Controller contr = (Controller) controler;
		
				MigrationWarnings warnings = contr.getMigrationWarnings();
				if ( warnings != null ) {
					CharSequence controlCobol = warnings.getGeneratedControlText();
					if ( controlCobol != null && controlCobol.length() != 0 ) {
						// refresh Migration Markers
						try {				
							if ( resource != null ) {
								// Markers are deleted here and again inside
								// createMigrationMarkersFromController, which applyMigrationType
								// reaches whenever it gets differences to show.
								resource.deleteMarkers("com.ibm.pdp.pac.migration.marker", false, 2); //$NON-NLS-1$
								applyMigrationType(contr);
							}
						} catch (CoreException e) {
							e.printStackTrace();
						}
						return true;					
					}
				}
			
			}
			return false;
		}

		public static void validAll(List<?> list, IProgressMonitor monitor) throws Exception{
			List<?> listToValid = list;
			List<CacheData> excludedElements = null;
			// With a workbench the elements are copied into a new list and must be CacheData
			// instances; the caller's list is not modified, and without a workbench nothing is
			// excluded.
			if(PlatformUI.isWorkbenchRunning()){
				// exclude from 'validAll' all files that are currently opened in an editor
				ArrayList<CacheData> list2 = new ArrayList<CacheData>(list.size());
				for (Object element : list) {
					list2.add((CacheData)element);
				}
				// Entries whose files are open in an editor are moved out of list2 into
				// excludedElements and handled by a second, non-saving pass.
				excludedElements = excludeCacheDataOpenedInEditor(list2);
				listToValid = list2;
			}
			
			// Running as a WorkspaceModifyOperation groups the regeneration and saves of all
			// entries into one workspace operation.
			class ValidAll extends WorkspaceModifyOperation{

				List<?> myList;
				
				ValidAll(List<?> list){
					this.myList = list;
				}
			    protected void execute(IProgressMonitor monitor)
			    	    throws CoreException,
			    	    InvocationTargetException,
			    	    InterruptedException {
			    	    
			    			((ControllerFactory) ControllerFactory.getInstance()).retain();
			    			final boolean isRPPBuildEnv = Util.isRPPBuildEnv();
			    			Iterator<?> iter = myList.iterator();
			    			monitor.beginTask(Messages.ValidationContoler_TASK_MULTIPLE_VALIDATION,myList.size());
			    			try {
			    				while(iter.hasNext()){
			    					if ( monitor.isCanceled() )  {
										return ;
			    					}
			    					CacheData cd = (CacheData) iter.next();
			    					String generatedFile = cd.getGeneratedProductFullName();
			    					// In the RPP build environment, beginTask is called again
			    					// before each step to relabel the progress with the step being
			    					// run.
			    					if ( isRPPBuildEnv ) {
			    						monitor.beginTask("MigrationHelpTool>>reGenerate", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
									}
			    					// Each entry consumes one tick of the outer task through its
			    					// own sub-monitor.
			    					IController controler = MigrationHelpTool.reGenerate(generatedFile, new SubProgressMonitor(monitor, 1));
			    					if(controler == null || !(controler instanceof Controller)){
			    						continue;
			    					}
			    					Controller contr = (Controller)controler;
			    					MigrationWarnings warnings = contr.getMigrationWarnings();
			    					if(warnings == null){
			    						continue;
			    					}
			    					String generatedControlCode = warnings.getGeneratedControlText();
			    					if(generatedControlCode == null){
			    						continue;
			    					}
			    					ITextProcessor tp = controler.getTextProcessor();
			    					CharSequence specificCode = tp.getText();
									if ( isRPPBuildEnv ) {
										monitor.beginTask("MigrationHelpValidationTool>>automaticallyReportMigrationChoices", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
									}
			    					// Choices already in the current local text are reported into
			    					// the regenerated control code, and that code then becomes the
			    					// controller's text.
			    					generatedControlCode = MigrationHelpValidationTool.automaticallyReportMigrationChoices(generatedControlCode, specificCode, (Controller)controler).toString();
									if ( isRPPBuildEnv ) {
										monitor.beginTask("TextProcessor>>initialize", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
									}
			    					if(((Controller)controler).getGenInfoForMigration() != null) {
										contr.getTextProcessor().initialize(((Controller)controler).getGenInfoForMigration());
									}
									contr.getTextProcessor().setText(generatedControlCode);
								
									// Warnings and generation info are cleared after the text is
									// replaced, so the controller no longer counts as pending
									// migration.
									contr.setMigrationWarnings(null);
									contr.setGenInfoForMigration(null);

			    					
			    					GenerationManager.removeReconciliationProblems(contr.getTextProcessor());
			    					IFile file = PdpTool.getFile(generatedFile);
			    					
									if(PlatformUI.isWorkbenchRunning()){
										// A file with unsaved editor changes is left unsaved, so
										// the editor's buffer is not overwritten on disk.
										if(MigrationHelpValidationTool.isDirtyEditorOpenedFor(file)){
											// do not save
											continue;
										}
									}
									if ( isRPPBuildEnv ) {
										monitor.beginTask("GenerationManager>>saveSrcResource", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
									}
			    					GenerationManager.saveSrcResource(controler);
			    					if ( isRPPBuildEnv ) {
			    						monitor.beginTask("Controler>>getResourceLink", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
									}
			    					controler.getResourceLink().saveResource();
			    				}			
			    			} finally {
			    				((ControllerFactory) ControllerFactory.getInstance()).release();
			    			}   			
			    }
			}

			ValidAll va = new ValidAll(listToValid);
			// With a workbench the operation runs under a busy cursor through the progress
			// service; otherwise it runs directly on the given monitor, and any failure is wrapped
			// in a RuntimeException.
			if(PlatformUI.isWorkbenchRunning()){
				IWorkbench wb = PlatformUI.getWorkbench();
				IProgressService ps = wb.getProgressService();
				try {
					ps.busyCursorWhile(va);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			} else{
				try {
					va.execute(monitor);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			if(excludedElements != null && excludedElements.size() != 0){		
			
				// Same regeneration and text update as ValidAll for files open in editors, but
				// nothing is saved, so changes stay in the controllers and open editors.
				class ValidExcludedElements implements IRunnableWithProgress {
		
					List<CacheData> cacheDatas;
					
					ValidExcludedElements(List<CacheData> list){
						this.cacheDatas = list;
					}
					@Override
				    public void run(IProgressMonitor monitor)
				    	    throws InvocationTargetException,
				    	    InterruptedException {
				    	    
				    			((ControllerFactory) ControllerFactory.getInstance()).retain();
				    			boolean isRPPBuildEnv = Util.isRPPBuildEnv();
				    			Iterator<CacheData> iter = cacheDatas.iterator();
				    			monitor.beginTask(Messages.ValidationContoler_TASK_MULTIPLE_VALIDATION,cacheDatas.size());
				    			try {
				    				while(iter.hasNext()){
				    					if ( monitor.isCanceled() )  {
											return ;
				    					}		    					
				    					CacheData cd = iter.next();
				    					String generatedFile = cd.getGeneratedProductFullName();
				    					if ( isRPPBuildEnv ) {
				    						monitor.beginTask("MigrationHelpTool>>reGenerate", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
										}
				    					// resource listener is suspended while regenerating
				    					ControllerFactory.getInstance().removeResourceChangeListener();
				    					IController controler = null;
				    					try{
				    						controler = MigrationHelpTool.reGenerate(generatedFile, new SubProgressMonitor(monitor, 1));
				    					}finally{
				    						ControllerFactory.getInstance().addResourceChangeListener();
				    					}
				    					if(controler == null || !(controler instanceof Controller)){
				    						continue;
				    					}
				    					Controller contr = (Controller)controler;
				    					MigrationWarnings warnings = contr.getMigrationWarnings();
				    					if(warnings == null){
				    						continue;
				    					}
				    					String generatedControlCode = warnings.getGeneratedControlText();
				    					if(generatedControlCode == null){
				    						continue;
				    					}
				    					ITextProcessor tp = controler.getTextProcessor();
				    					CharSequence specificCode = tp.getText();
										if ( isRPPBuildEnv ) {
											monitor.beginTask("MigrationHelpValidationTool>>automaticallyReportMigrationChoices", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
										}
				    					generatedControlCode = MigrationHelpValidationTool.automaticallyReportMigrationChoices(generatedControlCode, specificCode, (Controller)controler).toString();
										if ( isRPPBuildEnv ) {
											monitor.beginTask("TextProcessor>>initialize", IProgressMonitor.UNKNOWN ); //$NON-NLS-1$
										}
										// Unlike the first pass, the text processor is initialized
										// here without checking the generation info for null.
										contr.getTextProcessor().initialize(((Controller)controler).getGenInfoForMigration());
										contr.getTextProcessor().setText(generatedControlCode);
									
										contr.setMigrationWarnings(null);
										contr.setGenInfoForMigration(null);

				    					
				    				}			
				    			} finally {
				    				((ControllerFactory) ControllerFactory.getInstance()).release();
				    			}   			
				    }
				}
				
				ValidExcludedElements vee = new ValidExcludedElements(excludedElements);
				if(PlatformUI.isWorkbenchRunning()){
					IWorkbench wb = PlatformUI.getWorkbench();
					IProgressService ps = wb.getProgressService();
					try {
						ps.busyCursorWhile(vee);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				} else{
					try {
						vee.run(monitor);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
		
		/**
		 * Moves matching entries out of the given list: with [A, B, C] and B open, it returns [B]
		 * and leaves [A, C].
		 */
		private static List<CacheData> excludeCacheDataOpenedInEditor(List<?> list){
			List<CacheData> excludedElements = new ArrayList<CacheData>();
			if(list.size() == 0){
				return excludedElements;
			}
			ArrayList<IFile> openedFiles = getAllOpenedIFiles();
			for (int i = 0; i < list.size(); i++) {
				CacheData cd = (CacheData)list.get(i);
				String generatedFile = cd.getGeneratedProductFullName();
				IFile file = PdpTool.getFile(generatedFile);
				for (IFile iFile : openedFiles) {
					if(iFile.equals(file)){
						excludedElements.add(cd);
						list.remove(i);
						// Stepping the index back after removal makes the next iteration look at
						// the element that shifted into position i.
						i--;
						break;
					}
				}
			}
			return excludedElements;
		}
		
		/**
		 * Only editors backed by a workspace file are listed; an editor whose input cannot be
		 * restored is printed and skipped.
		 */
		private static ArrayList<IFile> getAllOpenedIFiles(){
			ArrayList<IFile> result = new ArrayList<IFile>();
			IEditorReference[] refs = PdpTool.findAllOpenedEditors();
			IEditorInput editorInput = null;
			for (IEditorReference iEditorReference : refs) {
				editorInput = null;
				try {
					editorInput = iEditorReference.getEditorInput();
				} catch (PartInitException e) {
					e.printStackTrace();
				}
				if(editorInput instanceof FileEditorInput){
					IFile editorFile = ((FileEditorInput) editorInput).getFile();
					result.add(editorFile);
				}
			}
			return result;
		}
		
		/**
		 * Closes the log
		 */
		public static void closeLog() {
			// Only the first handler, the one getLogger adds, is closed and removed; clearing the
			// field makes the next getLogger open the file again, truncating it.
			if ( _logger != null ) {
				if ( _logger.getHandlers() != null && _logger.getHandlers().length > 0 ) {
					Handler handler = _logger.getHandlers()[0];
					if ( handler instanceof FileHandler ) {
						FileHandler fileHandler = (FileHandler) handler;
						fileHandler.close();
					}
					_logger.removeHandler(handler);
				}
				_logger = null;
			}
		}
		/**
		 * @return the workspace folder
		 */
		public static String getWorkspaceFolder() {
			return PdpTool.getWorkspaceFolder();
		}
		/**
		 * @return the validation logger
		 */
		public static synchronized Logger getLogger() throws Exception {
			// The first call opens the log file; later calls return the same logger, and
			// synchronization keeps two threads from opening it twice.
			if ( _logger != null ) {
				return _logger;
			}

			reportFilePath = LOG_FILE;
			if ( System.getProperty("pacvalidationfile") != null ) { //$NON-NLS-1$
				reportFilePath = System.getProperty("pacvalidationfile"); //$NON-NLS-1$
			} else {
				reportFilePath = new StringBuilder(getWorkspaceFolder()).append(FOLDER_LOG_FILE).append(reportFilePath).toString();
			}
			// The handler is opened with append false, so each new logger starts the file empty; a
			// failure to open it propagates to the caller.
			StreamHandler handler = new FileHandler(reportFilePath, false);
			_logger = Logger.getLogger(ValidationContoler.class.getName());
			// Parent handlers are turned off so messages go only to this file, at every level down
			// to FINEST.
			_logger.setUseParentHandlers(false);
			_logger.addHandler(handler);
			_logger.setLevel(Level.FINEST);
			handler.setFormatter(new RppFormatter());

			return _logger;
		}

		/**
		 * Logs a message
		 * @param statusGravity the status severity
		 * @param message the message
		 */
		public static void log(int statusGravity, String message) {
			try {
				// ERROR maps to SEVERE, WARNING to WARNING, and any other severity to INFO; if the
				// logger cannot be obtained, the message goes to the plugin log with the original
				// severity.
				if ( statusGravity == IStatus.ERROR ) {
					getLogger().log(Level.SEVERE, message); 
				} else if ( statusGravity == IStatus.WARNING ) {
					getLogger().log(Level.WARNING, message);
				} else {
					getLogger().log(Level.INFO, message);
				}
			} catch (Exception ex) {
				ILog statusLog = MigrationHelpPlugin.getDefault().getLog();
				Status status = new Status(statusGravity, PLUGIN_ID, Status.OK, message, ex);
				statusLog.log(status);
			}
		}
		/**
		 * Logs an exception
		 * @param statusGravity the status severity
		 * @param message the message
		 * @param e the exception
		 */
		public static void log(int statusGravity, String message, Throwable e) {
			try {
				// The message is always logged at SEVERE whatever statusGravity is; the severity
				// is used only for the plugin log fallback.
				getLogger().log(Level.SEVERE, message, e); 
			} catch (Exception e1) {
				ILog statusLog = MigrationHelpPlugin.getDefault().getLog();
				Status status = new Status(statusGravity, PLUGIN_ID, Status.OK, message, e);
				statusLog.log(status);
			}
		}

}
