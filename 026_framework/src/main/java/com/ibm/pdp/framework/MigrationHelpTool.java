/*
 * Maps positions in generated text back to positions in the edited text, fans calls out to the
 * registered migration control extensions, regenerates a resource and writes a migration log.
 * convertGeneratedIntervalToInterval resolves each end through convertGeneratedIndexToInterval.
 * That method scans the root nodes and recurses through _convertGeneratedIndexToInterval. The
 * extension helpers read the list from PdpMigrationControlExtensionMgr and either combine boolean
 * answers, merge post-generation results or ask the first extension only. With constant
 * management, reGenerate regenerates a duplicate controller and may keep the previous source text
 * when the pattern finds a special equality. Logging uses a lazily built file logger kept in
 * static state and falls back to the plugin log.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGenerationLink;
import com.ibm.pdp.framework.interfaces.IMigrationControlExtension;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.serialization.PDPXMLMigrationWarningDeserializerV0;
import com.ibm.pdp.product.tools.RppFormatter;
import com.ibm.pdp.util.Interval;
import com.ibm.pdp.util.performance.PerformanceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.service.datalocation.Location;

/**
 * Utilities to help PDP-migration
 *
 */
public class MigrationHelpTool {

    /**
     * The copyright string.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * The Migration marker type
     */
    public static final String MIGRATION_MARKER_TYPE = "com.ibm.pdp.pac.migration.marker";

    /**
     * Marker attribute keys for the generated and control index ranges and the pattern in error;
     * they are also listed in markersAttrs at the end of the class.
     */
    public final static String START_GENERATED_INDEX_ATTRIBUTE = "START_GENERATED_INDEX_ATTRIBUTE";
    public final static String STOP_GENERATED_INDEX_ATTRIBUTE = "STOP_GENERATED_INDEX_ATTRIBUTE";
    public final static String START_CONTROL_INDEX_ATTRIBUTE = "START_CONTROL_INDEX_ATTRIBUTE";
    public final static String STOP_CONTROL_INDEX_ATTRIBUTE = "STOP_CONTROL_INDEX_ATTRIBUTE";
    public final static String ERROR_PATTERN_ATTRIBUTE = "ERROR_PATTERN_ATTRIBUTE";

    public final static String CONSTANTES = "CONSTANTES";
    public final static String DATE_COMPILED = "DATE-COMPILED";

    /**
     * Choices for how constants and the compile date are handled during migration;
     * MigrationWarnings starts at KEEP_LOCAL.
     */
    public final static int MIGRATION_CONSTANTS_KEEP_LOCAL = 1;
    public final static int MIGRATION_CONSTANTS_KEEP_ORIGINAL = 2;
    public final static int MIGRATION_CONSTANTS_KEEP_ORIGINAL_AND_WARNING = 3;

    /**
     * Shared logger built by the first getLogger call and cleared by closeLog; getLogger also sets
     * reportFilePath to the full log path.
     */
    private static Logger _logger = null;
    public static String reportFilePath = null;
    /**
     * The log file goes under the workspace metadata folder: the workspace path followed by
     * /.metadata/.synchronizeAllSource.log.
     */
    private static final String LOG_FILE = ".synchronizeAllSource.log";
    private static final String FOLDER_LOG_FILE = "/.metadata/";

    public static final String PLUGIN_ID = "com.ibm.pdp.framework";

    /**
     * Key under which processMigrationControl2 accumulates its total time when the performance
     * manager is enabled.
     */
    private static final String MIGRATION_HELP_CONTROL_TOTAL_TIME = "MIGRATION_HELP_CONTROL_TOTAL_TIME";

    /**
     * Convert a generated interval into a position interval.
     * 
     * @param generatedBeginIndex
     * @param generatedEndIndex
     * @param editTree
     * @return Interval
     */
    public static Interval convertGeneratedIntervalToInterval(int generatedBeginIndex, int generatedEndIndex,
            IEditTree editTree) {

        // Do some arguments checking
        if (generatedEndIndex < generatedBeginIndex) {
            throw new RuntimeException("MigrationHelp:convertGeneratedIntervalToInterval  Bad argument");
        }
        // A single index needs no merge. Otherwise each end is resolved separately, and the begin
        // interval is widened in place by mergeWith with the end interval and returned.
        if (generatedBeginIndex == generatedEndIndex) {
            return convertGeneratedIndexToInterval(generatedBeginIndex, editTree);
        }

        Interval beginInterval = convertGeneratedIndexToInterval(generatedBeginIndex, editTree);
        Interval endInterval = convertGeneratedIndexToInterval(generatedEndIndex, editTree);

        beginInterval.mergeWith(endInterval);

        return beginInterval;
    }

    /**
     * The index must lie between 0 and the end index of the generated info root tag, inclusive, or
     * a RuntimeException is thrown. Root nodes are checked in order, and the recursive helper
     * fills the text interval.
     */
    public static Interval convertGeneratedIndexToInterval(int generatedIndex, IEditTree editTree) {

        // do some arguments checking
        if (generatedIndex < 0
                || generatedIndex > editTree.getTextProcessor().getGeneratedInfo().getRootTag().getEndIndex()) {
            throw new RuntimeException("MigrationHelp:convertGeneratedIndexToInterval  Bad argument");
        }

        // Find the root node where the generatedIndex is located
        Iterator<ITextNode> iter = new SonsGeneratedTagIterator(editTree.rootNodes());
        while (iter.hasNext()) {
            ITextNode iTextNode = iter.next();
            if (generatedIndex >= iTextNode.generatedBeginIndex() && generatedIndex <= iTextNode.generatedEndIndex()) {
                Interval interval = new Interval(-1, -1);
                boolean result = _convertGeneratedIndexToInterval(generatedIndex, iTextNode, interval);
                if (result) {
                    return interval;
                }
            }
        }
        // No root node resolved the index: fall back to the whole text
        return new Interval(0, editTree.getTextProcessor().getTextLength() - 1);
    }

    /**
     * The function return true if generatedIndex is in this, even if it is in a
     * generated code
     * 
     * @param generatedIndex
     * @param textNode
     * @param interval
     * @return true if the generatedIndex is in the "textNode" interval
     */
    public static boolean _convertGeneratedIndexToInterval(int generatedIndex, ITextNode textNode, Interval interval) {
        // Fills interval in place, with -1 in begin or end meaning not yet known. Returns false
        // only when the index is outside this node's generated range; every other path returns
        // true.
        if (generatedIndex < textNode.generatedBeginIndex() || generatedIndex > textNode.generatedEndIndex()) {
            return false;
        }

        // Check the Begin position
        if (interval.begin == -1) {
            // An index at the node's generated start maps to the node's text start. For a
            // generated tag the result collapses to the single point at its begin, which also
            // fills end, so the end check below is skipped.
            if (generatedIndex == textNode.generatedBeginIndex()) {
                interval.begin = textNode.beginIndex(); // normally
                if (textNode.isGeneratedTag()) {
                    interval.end = interval.begin; // special case
                }
            }
        }

        // Check the End position
        if (interval.end == -1) {
            // Reached only when end is still unset. An index at the generated end maps to the text
            // end, and a generated tag collapses begin onto that point.
            if (generatedIndex == textNode.generatedEndIndex()) {
                interval.end = textNode.endIndex(); // normally
                if (textNode.isGeneratedTag()) {
                    interval.begin = interval.end; // special case
                }
            }
        }

        // The index is strictly inside the node or only one bound matched, so the sons are
        // searched. The intervals of consecutive sons that contain the index are merged, and the
        // loop stops at the first miss after a hit.
        if (interval.end == -1 || interval.begin == -1) {
            // We are some where in the middle and not an explicit begin or end
            Interval childInterval = new Interval(-1, -1);
            Interval childrenInterval = new Interval(-1, -1);
            boolean firstResult = true;
            Iterator<ITextNode> iter = textNode.sons();
            while (iter.hasNext()) {
                ITextNode iTextNode = iter.next();
                boolean result = _convertGeneratedIndexToInterval(generatedIndex, iTextNode, childInterval);
                if (result) {
                    if (firstResult) {
                        // End was already fixed by the end check, so only begin is missing: the
                        // first matching son's begin is taken and the search ends.
                        if (interval.end != -1) {
                            // Special case where begin must be adjusted *after*
                            // end has been calculated.
                            interval.begin = childInterval.begin;
                            return true;
                        }
                        firstResult = false;
                        childrenInterval.begin = childInterval.begin;
                        childrenInterval.end = childInterval.end;
                    } else {
                        childrenInterval.mergeWith(childInterval);
                    }
                    // Reset to -1 so the next son is resolved from scratch instead of starting
                    // from this son's bounds.
                    childInterval.begin = -1;
                    childInterval.end = -1;
                } else {
                    if (!firstResult) {
                        break;
                    }
                }
            }
            // Only the bounds still unset are filled from the merged sons; a bound already fixed
            // at this level is kept.
            if (!firstResult) {
                if (interval.begin == -1) {
                    interval.begin = childrenInterval.begin;
                }
                if (interval.end == -1) {
                    interval.end = childrenInterval.end;
                }
                return true;
            } else {
                // No son position have been found
                if (interval.begin == -1) {
                    // No son contains the index, so the unset bounds fall back to this node's own
                    // text range.
                    interval.begin = textNode.beginIndex();
                }
                if (interval.end == -1) {
                    interval.end = textNode.endIndex();
                }
                return true;
            }
        }
        // we have both begin & end
        return true;
    }

    /**
     * Load warning from XMLStreamReader of type
     * PDPXMLMigrationWarningSerializerV0
     * 
     * @param controler
     * @param xmlReader
     */
    public static void loadMigrationWarnings(Controller controler, XMLStreamReader xmlReader) {
        // Deserializes the warnings from the reader into the controller, passing null as the
        // second argument.
        PDPXMLMigrationWarningDeserializerV0 deserializer = new PDPXMLMigrationWarningDeserializerV0();
        deserializer.deserialize(controler, null, xmlReader);
    }

    /**
     * Refresh migration markers attached to resource
     * 
     * @param controler
     * @param resource
     *            The resource to manage
     * @return the result of the first migration control extension, false if there is none
     */
    public static boolean refreshMigrationMarkers(IController controler, IResource resource) {
        // Only the first registered extension is asked, since the loop returns on its first pass;
        // with no extensions the result is false.
        List<IMigrationControlExtension> list = PdpMigrationControlExtensionMgr.getMigrationControlExtensions();
        for (int i = 0; i < list.size(); i++) {
            IMigrationControlExtension migrationControlExt = list.get(i);
            // First one will do all the job
            return migrationControlExt.refreshMarkers(controler, resource);
        }
        return false;
    }

    /**
     * Call all managers, if one return true, the result is true
     * 
     * @param controler
     * @return true if one manager has the migration control activated
     * @throws Exception
     */
    public static boolean isMigrationHelpActivated(Controller controler) throws Exception {
        // The || short-circuits, so after one extension answers true the rest are not queried,
        // though the loop keeps running.
        List<IMigrationControlExtension> list = PdpMigrationControlExtensionMgr.getMigrationControlExtensions();
        boolean result = false;
        for (int i = 0; i < list.size(); i++) {
            IMigrationControlExtension migrationControlExt = list.get(i);
            result = result
                    || migrationControlExt.isMigrationControlActivated(controler);
        }
        return result;
    }

    /**
     * Process Migration Controls Managers and merge their results.
     * 
     * @param controler
     * @param referenceFullCobol
     * @param fullCobol
     * @param localGeneratedInfo
     * @return MigrationHelpResult
     * @throws Exception
     */
    public static MigrationHelpResult processMigrationControl2(Controller controler, CharSequence referenceFullCobol,
            CharSequence fullCobol, IGeneratedInfo localGeneratedInfo) throws Exception {
        // Every extension runs in list order on the same inputs, not on code produced by an
        // earlier extension.
        List<IMigrationControlExtension> list = PdpMigrationControlExtensionMgr.getMigrationControlExtensions();

        MigrationHelpResult result = new MigrationHelpResult();
        long start = 0;

        // Manage statistics
        if (PerformanceManager.getInstance().isEnabled()) {
            // Timing starts only when the performance manager is enabled; otherwise start stays 0
            // and is not read.
            start = System.currentTimeMillis();
        }

        for (int i = 0; i < list.size(); i++) {
            IMigrationControlExtension migrationControlExt = list.get(i);
            MigrationHelpResult res1 = migrationControlExt.postGenerationMigrationControl(controler,
                    referenceFullCobol, fullCobol,
                    localGeneratedInfo);

            // Status is AND-ed across extensions, so one false result makes the merged status
            // false. The new full code comes from the last extension that returned non-null code.
            result.setStatus(result.getStatus() && res1.getStatus());
            String res1NewFullCode = res1.getNewFullCode();
            if (res1NewFullCode != null) {
                result.setNewFullCode(res1NewFullCode);
            }
        }
        // Manage statistics
        if (PerformanceManager.getInstance().isEnabled()) {
            PerformanceManager.getInstance().addTotalTimeMillis(MIGRATION_HELP_CONTROL_TOTAL_TIME,
                System.currentTimeMillis() - start);
        }
        return result;
    }

    /**
     * Regenerates the logical design named by the resource's entrypoint reference. Returns null
     * when generation reports an ERROR state, otherwise the controller fetched before generation.
     */
    @SuppressWarnings("restriction")
    public static IController reGenerate(String resourceFileName, IProgressMonitor monitor) {
        IController controler = ControllerFactory.getInstance().getController(resourceFileName);
        Iterator<IReference> referencesIterator = controler.getGenerationLink().getSubReferences();
        // The design name is taken from the first sub-reference whose relation name ends with
        // entrypoint, and the RPP folder is added to form the file to generate.
        String logicalDesignName = getLogicalDesignName(referencesIterator);
        String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
        IGenStatus genStatus = GenerationManager
                .generate(realFileName, controler.getPattern().getName(), monitor, null).getGenStatus();
        if (genStatus != null && genStatus.getState() == IStatus.ERROR) {
            return null;
        }
        return controler;
    }

    /**
     * Without constant management, this falls back to the plain regeneration above. Otherwise it
     * regenerates a duplicate controller. When a Pac pattern finds the new code specially equal to
     * the old, it keeps the old text, generated info identifier and time stamp and updates only
     * the generated info.
     */
    public static IController reGenerate(String resourceFileName, IProgressMonitor monitor, boolean managePacConstants, boolean withLog) {
        if (!managePacConstants) {
            if (withLog) {
                log(IStatus.INFO, new StringBuilder("Re-generate").append(resourceFileName).toString());
            }
            return reGenerate(resourceFileName, monitor);
        }

        IController controller = ControllerFactory.getInstance().getController(resourceFileName);
        // Text, time stamp and identifier are captured before regeneration so they can be put back
        // on the special-equality path.
        String cobolBeforeReGeneration = controller.getTextProcessor().getText().toString();
        long generationTimeStamp = controller.getGenerationLink().getGenerationTimeStamp();

        IController duplicatedController = null;
        IController generalController = null;

        // Migration warning
        if (controller instanceof Controller
                && ((Controller) controller).getMigrationWarnings() != null) {
            // Existing migration warnings send the resource through the plain regeneration,
            // skipping the special-equality handling.
            if (withLog) {
                log(IStatus.INFO, new StringBuilder("Re-generate (Migration warnings exists)").append(resourceFileName)
                    .toString());
            }
            return reGenerate(resourceFileName, monitor);
        }
        // Generation runs on a duplicate so the original controller stays untouched until
        // setUpNewController installs the result.
        duplicatedController = ((ControllerFactory) ControllerFactory.getInstance()).createDuplicatedControllerFrom(controller);
        // From here on generalController and duplicatedController are the same object.
        generalController = duplicatedController;

        Iterator<IReference> referencesIterator = generalController.getGenerationLink().getSubReferences();
        String logicalDesignName = getLogicalDesignName(referencesIterator);
        String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
        String genInfoId = controller.getTextProcessor().getGeneratedInfo()
                .getProperty(PdpConstants.GENERATED_INFO_IDENTIFIER_CST);
        // Regenerate the duplicated controller
        IPattern pattern = controller.getPattern();
        IGenStatus genStatus = null;

        Object design = pattern.getDesign(realFileName);
        ArrayList<IController> controllers = new ArrayList<IController>();
        controllers.add(duplicatedController);
        // The duplicate is passed in a one-element list, together with the design the pattern
        // resolves from the real file name.
        genStatus = GenerationManager.generate(controllers, design, pattern, monitor, null).getGenStatus();

        if(genStatus != null && genStatus.getState() == IStatus.ERROR) {
            if(withLog){
                log(IStatus.ERROR, new StringBuilder("Generation failed ").append(resourceFileName).toString());
            }
            // On error both controllers are disposed and null is returned, as in the plain
            // variant.
            ControllerFactory.getInstance().dispose(controller);
            ControllerFactory.getInstance().dispose(duplicatedController);
            return null;
        }

        String cobolAfterRegeneration = generalController.getTextProcessor().getText().toString();

        if (pattern instanceof IPacPattern) {
            IPacPattern pacPattern = (IPacPattern) pattern;
            // Equal texts, a null text or a non-Pac pattern leave the regenerated result
            // unchanged.
            if (cobolBeforeReGeneration != null && cobolAfterRegeneration != null
                    && !cobolBeforeReGeneration.equals(cobolAfterRegeneration)) {

                // Try to find a special equality between old and new code
                IGeneratedInfo newGeneratedInfo = generalController.getTextProcessor().getGeneratedInfo();
                // A null result means no special equality was found and the changed code will be
                // written. A non-null result may be newGeneratedInfo itself, and then the text
                // processor is not reinitialized.
                IGeneratedInfo newGeneratedInfoAfterSpecialEquality = pacPattern.getNewGeneratedInfoForSpecialEquality(
                        newGeneratedInfo, cobolBeforeReGeneration, cobolAfterRegeneration);
                if(newGeneratedInfoAfterSpecialEquality != null) {
                    // Only the pdp file is updated, the source file is kept
                    if(withLog){
                        log(IStatus.INFO, new StringBuilder("No change the generated file, only change the pdp file.").append(resourceFileName).toString());
                    }
                    if(newGeneratedInfoAfterSpecialEquality != newGeneratedInfo){
                        // Initialize the textProcessor with the result
                        generalController.getTextProcessor().initialize(newGeneratedInfoAfterSpecialEquality);
                    }
                    // Keep the previous generated info identifier
                    newGeneratedInfoAfterSpecialEquality.setProperty(PdpConstants.GENERATED_INFO_IDENTIFIER_CST, genInfoId);
                    
                    // Keep the previous generation time stamp
                    IGenerationLink genLink = generalController.getGenerationLink();
                    // The old time stamp is restored only on the concrete GenerationLink type;
                    // other link implementations keep the new one.
                    if(genLink instanceof GenerationLink){
                        GenerationLink gl = (GenerationLink) genLink;
                        gl.setGenerationTimeStamp(generationTimeStamp);
                    }
                    // restore the source file
                    generalController.getTextProcessor().setText(cobolBeforeReGeneration);
                }else{
                    // The generated file has changed and will be written
                    if(withLog){
                        log(IStatus.INFO, new StringBuilder("Change and Write the generated file :").append(resourceFileName).toString());
                    }
                }
            } else {
                if(withLog){
                    log(IStatus.INFO, new StringBuilder("New generated is strictly equals to old one ").append(resourceFileName).toString());
                }
            }
        }

        // A failed setup is only logged, and the duplicate is still returned.
        boolean result = ((ControllerFactory) ControllerFactory.getInstance()).setUpNewController(duplicatedController);
        if(!result){
            if(withLog){
                log(IStatus.ERROR, new StringBuilder("Failed to update the controller").append(resourceFileName).toString());
            }
        }

        // Both controllers are disposed after setup, and the duplicate is what the caller
        // receives.
        ControllerFactory.getInstance().dispose(duplicatedController);
        ControllerFactory.getInstance().dispose(controller);

        return duplicatedController;
    }

    /**
     * Returns the logical file name of the first reference whose relation name ends with
     * entrypoint. Returns null when the iterator is null or has no such reference. The iterator is
     * left just past the match.
     */
    public static String getLogicalDesignName(Iterator<IReference> referencesIterator) {
        String logicalDesignName = null;
        if (referencesIterator != null) {
            while (referencesIterator.hasNext()) {
                IReference iReference = referencesIterator.next();
                if (iReference.getRelationName().endsWith("entrypoint")) {
                    logicalDesignName = iReference.getLogicalFileName();
                    break;
                }
            }
        }
        return logicalDesignName;
    }

    /**
     * Return true if the Migration Help is activated for the given cobol<br>
     * It's true if one manager return true
     * 
     * @param cobolId
     * @return true if one manager has the migration control activated
     */
    public static boolean isMigrationHelpActivated(String cobolId) {
        // For each migration Control Extension
        List<IMigrationControlExtension> list = PdpMigrationControlExtensionMgr.getMigrationControlExtensions();
        boolean result = false;

        for (int i = 0; i < list.size(); i++) {
            IMigrationControlExtension ext = list.get(i);
            result = result
                    || ext.isMigrationControlActivated(cobolId);
        }
        return result;
    }

    /**
     * Close the logger
     * 
     */
    public static void closeLog() {
        // Only the first handler is removed, and it is closed only when it is a FileHandler.
        // Clearing the field makes the next getLogger call build a new logger.
        if (_logger != null) {
            if (_logger.getHandlers() != null) {
                if (_logger.getHandlers().length > 0) {
                    Handler handler = _logger.getHandlers()[0];
                    if (handler instanceof FileHandler) {
                        // Close all streams
                        FileHandler fileHandler = (FileHandler) handler;
                        fileHandler.close();
                    }
                    _logger.removeHandler(handler);
                }
            }
            _logger = null;
        }
    }

    /**
     * Returns the workspace folder path.
     * 
     * @return the workspace folder path.
     */
    @SuppressWarnings("restriction")
    public static String getWorkspaceFolder() {
        // Returns null when the instance location has no URL. On Windows the URL path starts with
        // a slash before the drive letter, so /C:/ws/ becomes C:/ws/.
        Location instanceLoc = Platform.getInstanceLocation();
        if (instanceLoc.getURL() == null) {
            return null;
        }
        if (("win32".equals(System.getProperty("osgi.os")))) {
            return instanceLoc.getURL().getPath().substring(1);
        }
        return instanceLoc.getURL().getPath();
    }

    /**
     * Returns the logger.
     * 
     * @return the logger.
     * @throws Exception
     */
    public static synchronized Logger getLogger() throws Exception {
        // Manage Singleton
        if (_logger != null) {
            return _logger;
        }
        // Built once and cached; the method is synchronized so concurrent first callers share one
        // instance. The file opens with append false, so each new logger starts an empty report.
        // Parent handlers are disabled, and output is formatted by RppFormatter.
        _logger = Logger.getLogger(MigrationHelpTool.class.getName());
        reportFilePath = LOG_FILE;
        reportFilePath = (getWorkspaceFolder() + FOLDER_LOG_FILE + reportFilePath);
        StreamHandler handler = new FileHandler(reportFilePath, false);
        _logger.setUseParentHandlers(false);
        _logger.addHandler(handler);
        _logger.setLevel(Level.FINEST);
        handler.setFormatter(new RppFormatter());
        return _logger;
    }

    /**
     * Logs a message.
     * 
     * @param severity
     *            the gravity.
     * @param message
     *            the message.
     */
    public static void log(int severity, String message) {
        Logger logger;
        try {
            // ERROR maps to SEVERE, WARNING to WARNING and any other severity to INFO. If the
            // logger cannot be built, the message goes to the plugin's Eclipse log with the given
            // severity and the exception.
            if (severity == IStatus.ERROR) {
                logger = getLogger();
                logger.log(Level.SEVERE, message);
            } else if (severity == IStatus.WARNING) {
                logger = getLogger();
                logger.log(Level.WARNING, message);
            } else {
                logger = getLogger();
                logger.log(Level.INFO, message);
            }
        } catch (Exception ex) {
            ILog statusLog = PdpPlugin.getDefault().getLog();
            IStatus status = new Status(severity, PLUGIN_ID, 0, message, ex);
            statusLog.log(status);
        }
    }

    /**
     * Logs an error.
     * 
     * @param severity
     *            the gravity.
     * @param message
     *            the message.
     * @param t
     *            the throwable
     */
    public static void log(int severity, String message, Throwable t) {
        Logger logger;
        try {
            {
                // Logs at SEVERE for every severity. The fallback status keeps the given severity
                // and carries t, not the exception thrown by getLogger.
                logger = getLogger();
                logger.log(Level.SEVERE, message, t);
            }
        } catch (Exception ex) {
            ILog statusLog = PdpPlugin.getDefault().getLog();
            IStatus status = new Status(severity, PLUGIN_ID, 0, message, t);
            statusLog.log(status);
        }
    }

    /**
     * Attributes of the migration markers.
     */
    public static final String[] markersAttrs = { IMarker.MESSAGE, IMarker.SEVERITY, IMarker.PRIORITY,
            IMarker.LINE_NUMBER, IMarker.CHAR_START, IMarker.CHAR_END, START_GENERATED_INDEX_ATTRIBUTE,
            STOP_GENERATED_INDEX_ATTRIBUTE, START_CONTROL_INDEX_ATTRIBUTE, STOP_CONTROL_INDEX_ATTRIBUTE,
            ERROR_PATTERN_ATTRIBUTE };
}
