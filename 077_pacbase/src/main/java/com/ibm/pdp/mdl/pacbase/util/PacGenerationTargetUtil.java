package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

/**
 * Static lookups of the project and folder that generation writes to, read either from a library's
 * generation projects or from an entity's dialog attributes.
 */
public class PacGenerationTargetUtil {

    public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Acme Software 2017.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

    /**
     * Returned when a generation project matches but has no value, and treated as unset in the
     * dialog lookups.
     */
    private static final String DEFAULT = "";

    /**
     * Return the library folder name in generation project matching PatternName and rank, with the content type.
     * 
     * @param re
     *            the radical Entity
     * @param pacLibrary
     *            the library
     * @param patternName
     *            the matching pattern name
     * @param rank
     *            the matching rank
     * @return the library folder name trimmed or an empty String
     */
    public static String getLibraryFolderName(RadicalEntity re, PacLibrary pacLibrary, String patternName, int rank) {
        // A null entity or library gives null, the same result as when no generation project
        // matches.
        if (re == null || pacLibrary == null) {
            return null;
        }
        for (Object project : pacLibrary.getGenerationProjects()) {
            GenerationProject generationProject = (GenerationProject) project;
            // The first project that matches rank, pattern and design type wins. The design type
            // is compared with the lowercased EClass name, so an EClass named "PacScreen" must
            // match "pacscreen". patternName must not be null.
            if (rank == generationProject.getRank() && patternName.equals(generationProject.getPattern())
                    && re.eClass().getName().toLowerCase().equals(generationProject.getDesignType())) {

                String folderTmp = generationProject.getFolder();
                if (folderTmp != null) {
                    return folderTmp.trim();
                }

                // A match with no folder gives "" rather than null, so callers can tell a match
                // from no match.
                return DEFAULT;

            }
        }
        return null;
    }

    /**
     * Return the project name in library generation project matching PatternName and rank, with the content type.
     * 
     * @param re
     *            the radical Entity
     * @param pacLibrary
     *            the library
     * @param patternName
     *            the matching pattern name
     * @param rank
     *            the matching rank
     * @return the project name trimmed or an empty String if null or blank
     */
    public static String getLibraryProjectName(RadicalEntity re, PacLibrary pacLibrary, String patternName, int rank) {
        if (re == null || pacLibrary == null) {
            return null;
        }
        for (Object project : pacLibrary.getGenerationProjects()) {
            GenerationProject generationProject = (GenerationProject) project;
            // Uses the same matching rule as getLibraryFolderName.
            if (rank == generationProject.getRank() && patternName.equals(generationProject.getPattern())
                    && re.eClass().getName().toLowerCase().equals(generationProject.getDesignType())) {

                String projectTmp = generationProject.getProject();
                if (projectTmp != null) {
                    return projectTmp.trim();
                }

                // A match with no project gives "" rather than null, so callers can tell a match
                // from no match.
                return DEFAULT;

            }
        }
        return null;
    }

    /**
     * Return the project name contained into dialog or ScreenFolder or screenFolderView attributes.
     * 
     * @param re
     *            the object concerns by dialog attributes
     * @return the project name or null
     */
    public static String getComputedDialogProjectName(RadicalEntity re) {
        // Each entity kind reads its own dialog holder. An empty value counts as unset and the
        // next source is tried, but a value made of spaces is returned untrimmed. Entity types not
        // tested here give null.
        if (re == null) {
            return null;
        }
        if (re instanceof PacScreen) {
            PacDialog dlg = ((PacScreen) re).getDialog();
            if (dlg != null) {
                // For screens, the map project takes priority over the COBOL project.
                String projectTmp = dlg.getMapProject();
                if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
                    return projectTmp;
                }
                projectTmp = dlg.getCobolProject();
                if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
                    return projectTmp;
                }
            }
        } else if (re instanceof PacServer) {
            PacDialogServer dlg = ((PacServer) re).getDialog();
            if (dlg != null) {
                String projectTmp = dlg.getCobolProject();
                if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
                    return projectTmp;
                }
            }

        } else if (re instanceof PacCommunicationMonitor) {
            // A communication monitor prefers its dialog server's COBOL project and falls back to
            // its communication monitor dialog.
            PacDialogServer dlg = ((PacCommunicationMonitor) re).getPacDialogServer();
            if (dlg != null) {
                String projectTmp = dlg.getCobolProject();
                if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
                    return projectTmp;
                }
            }
            PacDialogCommunicationMonitor dlg1 = ((PacCommunicationMonitor) re).getPacDialogCommunicationMonitor();
            if (dlg1 != null) {
                String projectTmp = dlg1.getCobolProject();
                if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
                    return projectTmp;
                }
            }
        } else if (re instanceof PacFolder) {
            PacDialogFolder dlg = ((PacFolder) re).getPacDialogFolder();
            if (dlg != null) {
                String projectTmp = dlg.getCobolProject();
                if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
                    return projectTmp;
                }
            }
        } else if (re instanceof PacFolderView) {
            // Folder views use the destination project instead of a COBOL project.
            PacDialogFolderView dlg = ((PacFolderView) re).getPacDialogFolderView();
            if (dlg != null) {
                String projectTmp = dlg.getDestinationProject();
                if (projectTmp != null && !projectTmp.equals(DEFAULT)) {
                    return projectTmp;
                }
            }
        }
        return null;
    }

    /**
     * Return the folder name contained into dialog or ScreenFolder or screenFolderView attributes.
     * 
     * @param re
     *            the object concerns by dialog attributes
     * @param isMap
     *            true to take the map folder of a screen's dialog instead of its COBOL folder
     * @return the folder name or null
     */
    public static String getComputedDialogFolderName(RadicalEntity re, boolean isMap) {
        // isMap only affects screens; every other kind reads its COBOL or destination folder, and
        // an empty value counts as unset.
        if (re == null) {
            return null;
        }
        if (re instanceof PacScreen) {
            PacDialog dlg = ((PacScreen) re).getDialog();
            if (dlg != null) {
                String folderTmp = DEFAULT;
                if (!isMap) {
                    folderTmp = dlg.getCobolFolder();
                } else {
                    folderTmp = dlg.getMapFolder();
                }
                if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
                    return folderTmp;
                }
            }
        } else if (re instanceof PacServer) {
            PacDialogServer dlg = ((PacServer) re).getDialog();
            if (dlg != null) {
                String folderTmp = dlg.getCobolFolder();
                if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
                    return folderTmp;
                }
            }

        } else if (re instanceof PacCommunicationMonitor) {
            // Same fallback order as the project lookup: the dialog server first, then the
            // communication monitor dialog.
            PacDialogServer dlg = ((PacCommunicationMonitor) re).getPacDialogServer();
            if (dlg != null) {
                String folderTmp = dlg.getCobolFolder();
                if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
                    return folderTmp;
                }
            }
            PacDialogCommunicationMonitor dlg1 = ((PacCommunicationMonitor) re).getPacDialogCommunicationMonitor();
            if (dlg1 != null) {
                String folderTmp = dlg1.getCobolFolder();
                if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
                    return folderTmp;
                }
            }
        } else if (re instanceof PacFolder) {
            PacDialogFolder dlg = ((PacFolder) re).getPacDialogFolder();
            if (dlg != null) {
                String folderTmp = dlg.getCobolFolder();
                if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
                    return folderTmp;
                }
            }
        } else if (re instanceof PacFolderView) {
            PacDialogFolderView dlg = ((PacFolderView) re).getPacDialogFolderView();
            if (dlg != null) {
                String folderTmp = dlg.getDestinationFolder();
                if (folderTmp != null && !folderTmp.equals(DEFAULT)) {
                    return folderTmp;
                }
            }
        }
        return null;
    }

}
