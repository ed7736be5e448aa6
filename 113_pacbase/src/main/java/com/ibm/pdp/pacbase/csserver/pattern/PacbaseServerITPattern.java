/*
 * Pattern definition for IT server generation. It uses ServerITGeneratorLauncher, the IT
 * generation menu label and the common GSV menu builder. canGenerate accepts only .pacserver files
 * whose PacServer is of IT type, directly or through an inherited IT dialog. It is the exact
 * complement of the server pattern's check, so at most one of the two patterns accepts a given
 * file.
 */
package com.ibm.pdp.pacbase.csserver.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.csserver.generator.ServerITGeneratorLauncher;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;

import org.eclipse.core.runtime.Path;

public class PacbaseServerITPattern extends CobolPacbasePattern {

    public static final String copyright =
        "Licensed Materials - Property of IBM\n5725-H03\n" +
        "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Same extension as the server pattern, so both patterns check the same files and their
     * dialog-type tests decide which one applies.
     */
    public static final String PAC_SERVER_EXTENSION = ".pacserver";

	public IGeneratorLauncher getGeneratorLauncher() {
        return new ServerITGeneratorLauncher(getName());
    }

    @Override
    public String getName() {
        return "com.ibm.pdp.pacbase.server.it"; //$NON-NLS-1$
    }

    @Override
    public String getVersion() {
        return "1.0.0"; //$NON-NLS-1$
    }

    @Override
    public boolean canGenerate(String entryPoint) {
        // Files without the extension, on an unsupported operating system, or not resolving to a
        // PacServer, return false.
        if (super.isOsSupported() && (entryPoint.endsWith(PAC_SERVER_EXTENSION))) {
            RadicalEntity re = PTEditorService.getSharedResource(new Path(entryPoint));
            if (re instanceof PacServer) {
                PacServer ps = (PacServer) re;
                // IT type returns true directly. Inherited type returns true only when the dialog
                // is IT, and any other type falls through to false.
                if (ps.getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
                    return true;
                } else if (ps.getDialogType() == PacDialogServerTypeValues._INHERITED_LITERAL) {
                    if (ps.getDialog().getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
	public String getGenerationMenuName() {
		return Messages.PacbaseCSServerPattern_SERVER_IT_GENERATION;
	}

	@Override
    public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration,
            String contentBeforeGeneration, String contentAfterGeneration) {
        // Null when the COBOL differs. Otherwise the new info is realigned on the constants and
        // date of the previous content, as in the server pattern.
        boolean equivalentCobols = CobolCompare.compare(contentBeforeGeneration, contentAfterGeneration);
        if (!equivalentCobols) {
            return null; // normal behavior
        }
        return allignConstantsAndDate(genInfoAfterGeneration, contentBeforeGeneration, 
                " PACBASE-CONSTANTS.      ");
    }

	@Override
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		// The shared builder is used here, where the server pattern uses its own.
		return new CommonGSVContextualMenuBuilder();
	}

}
