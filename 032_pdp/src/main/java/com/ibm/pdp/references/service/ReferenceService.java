package com.ibm.pdp.references.service;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.generation.menu.SynchronizationTool;

import java.io.File;

/**
 * Service used to modify, create and manage the references
 * 
 */
public class ReferenceService {
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * This method creates a new reference
     * 
     * @param project the project
     * @param packageName the package name
     * @param metaType the meta type
     * @param name the name
     * @param type the type
     * @param identifier the identifier
     * @param relationName the relation name
     * @return a new Reference
     */
    public static IReference newReference(String project, String packageName, String metaType,
            String name, String type, String identifier, String relationName) {
        // The second argument is always true for references created through this service.
        return new Reference(project, true, packageName, metaType, name, type,
                identifier, relationName);
    }

    /**
     * Alias of
     * SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration().
     * 
     * @param sourceFileName the source file
     * @return the result of the checking
     */
    public static boolean checkDesynchronizationWithDesigns(String sourceFileName) {
        // A null file name is reported as desynchronized without consulting any controller.
        if (sourceFileName == null) {
            return true;
        }

        String _sourceFileName = normalizeFileName(sourceFileName);
        IController _controler = getController(_sourceFileName);
        // A file without a controller has no generation link, as for an unknown resource in
        // the aliased method: nothing to regenerate.
        if (_controler == null) {
            return false;
        }

        String _logicalFileName = _controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
        // The controller is disposed once the logical output name is read; it must not be used
        // after this line.
        ControllerFactory.getInstance().dispose(_controler);

        // The check needs both the logical output name and the normalized physical name.
        return SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(_logicalFileName, _sourceFileName);
    }

    // --- INTERNAL ---

    /**
     * Normalize file name
     * 
     * @param fileName as provided
     * @return a normalized path using '/' as separator
     */
    private static String normalizeFileName(String fileName) {

        // Separators become '/', so one file always gives the same controller key. Example:
        // "P\\src//F.cbl" becomes "P/src/F.cbl".
        return new File(fileName).getPath().replace('\\', '/');
    }

    /**
     * get the controler for the file given as parameter
     * 
     * @param sourceFileName the source file name
     * @return the controler, or null if no controller factory is available
     */
    private static IController getController(String sourceFileName) {
        // Normalizing an already normalized name leaves it unchanged, so callers may pass either
        // form.
        String _sourceFileName = normalizeFileName(sourceFileName);

        IControllerFactory _factory = ControllerFactory.getInstance();
        if (_factory == null) {
            return null;
        }

        return _factory.getController(_sourceFileName, false);
    }

}
