/*
 * Supplies the file extensions the artifact collector accepts, built from the EMF package
 * registry: every concrete EClass that has a supertype named RadicalEntity contributes its name in
 * lower case. The comma-separated list is computed once and kept in a static field shared by all
 * instances.
 */
package com.ibm.pdp.qualitycontrol.sdk.design.provider;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

/**
 * Data Collector that provides all the design resource files inside a project
 *
 */
public class DesignResourceCollector extends AbstractArtifactDataCollector {

    public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Null until loadAcceptedExtensions runs; calling that public method again rebuilds the list
     * for every collector.
     */
    private static String _extensions = null;

    /**
     * {@inheritDoc}
     * @see com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector#getExtensions()
     */
    protected String getExtensions() {
        if (_extensions == null) {
            loadAcceptedExtensions();
        }
        return _extensions;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector#getLabel()
     */
    public String getLabel() {
        return "RPP SDK Design Entity resource collector";
    }

    /**
     * Load accepted extension
     */
    public static void loadAcceptedExtensions() {
        // Called before the registry is read; its return value is not used.
        PTModelManager.getInstance();
        _extensions = "";
        for (Object pack : EPackage.Registry.INSTANCE.values()) {
            if (pack instanceof EPackage) {
                EPackage ePackage = (EPackage) pack;
                ePackage.getESuperPackage();
                for (EClassifier classifier : ePackage.getEClassifiers()) {
                    if (classifier instanceof EClass) {
                        EClass eClass = (EClass) classifier;
                        if (eClass.getName() != null && !eClass.isAbstract()) {
                            for (EClass superClass : eClass.getEAllSuperTypes()) {
                                // Supertypes are matched by simple name only, so a RadicalEntity
                                // class from any package qualifies; a class named Account would
                                // add account.
                                if (superClass.getName() != null && superClass.getName().equals(
                                    RadicalEntity.class.getSimpleName())) {
                                    String extension = eClass.getName().toLowerCase();
                                    _extensions += extension + ",";
                                }
                            }
                        }
                    }
                }
            }
        }
        // Drops the trailing comma, turning account,folder, into account,folder; when nothing
        // matched the list stays empty.
        if (_extensions.length() > 0) {
            _extensions = _extensions.substring(0, _extensions.length() - 1);
        }
    }
}
