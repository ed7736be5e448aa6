/*
 * Pattern definition for server generation. It hands the framework a new instance of this
 * pattern's text processor extension, generator launcher, design-view adapter, model manager and
 * contextual menu builders on each call. canGenerate accepts a .pacserver file whose PacServer is
 * not of IT type, either directly or through an inherited dialog. Regeneration output that
 * compares as equivalent COBOL is realigned with the previous content.
 */
package com.ibm.pdp.pacbase.csserver.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.csserver.designview.actions.CSServerPatternDVContextualMenuBuilder;
import com.ibm.pdp.pacbase.csserver.designview.contentprovider.CSServerDesignModelMgr;
import com.ibm.pdp.pacbase.csserver.designview.contentprovider.CSServerModelAdapter;
import com.ibm.pdp.pacbase.csserver.editors.CSServerPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.csserver.generator.CSServerGeneratorLauncher;
import com.ibm.pdp.pacbase.csserver.extension.nodesview.CSServerPatternGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;

import org.eclipse.core.runtime.Path;

public class PacbaseCSServerPattern extends CobolPacbasePattern {

    public static final String copyright =
        "Licensed Materials - Property of IBM\n5725-H03\n" +
        "(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Copied once, when this class initializes, from the field Messages fills at its own load.
     */
    private static String SERVER_GENERATION = Messages.PacbaseCSServerPattern_SERVER_GENERATION;

    public static final String PAC_SERVER_EXTENSION = ".pacserver";

    @Override
    public ITextProcessorExtension getTextProcessorExtension() {
        return new PacDialogCSServerTextProcessorExtension();
    }

    @Override
    public IGeneratorLauncher getGeneratorLauncher() {
        // The pattern name is passed on so the launcher's generators receive it as their pattern
        // name.
        return new CSServerGeneratorLauncher(getName());
    }

    @Override
    public String getName() {
        return "com.ibm.pdp.pacbase.csserver"; //$NON-NLS-1$
    }

    @Override
    public String getVersion() {
        return "1.0.0"; //$NON-NLS-1$
    }

	public IDesignViewModelAdapter getDesignViewModelAdapter() {
		return new CSServerModelAdapter();
	}

	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		return new CSServerPatternDVContextualMenuBuilder();
	}

	@Override
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
		return new CSServerDesignModelMgr(designLink, designFileId);
	}
	
	@Override
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return new CSServerPatternGSVContextualMenuBuilder();
	}

	@Override
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return new CSServerPatternEditorContextualMenuBuilder();
	}

    @Override
    public boolean canGenerate(String entryPoint) {
        // Only files ending in .pacserver on a supported operating system are looked up. Anything
        // else, or a resource that is not a PacServer, returns false.
        if (super.isOsSupported() && (entryPoint.endsWith(PAC_SERVER_EXTENSION))) {
            RadicalEntity re = PTEditorService.getSharedResource(new Path(entryPoint));
            if (re instanceof PacServer) {
                PacServer ps = (PacServer) re;
                // IT type is rejected. Inherited type defers to the dialog: for example, inherited
                // with an IT dialog returns false, and inherited with any other dialog returns
                // true. Every remaining type returns true.
                if (ps.getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
                    return false;
                } else if (ps.getDialogType() == PacDialogServerTypeValues._INHERITED_LITERAL) {
                    if (ps.getDialog().getDialogType() != PacDialogServerTypeValues._IT_LITERAL) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }

        }
        return false;
    }

    @Override
	public String getGenerationMenuName() {
		return SERVER_GENERATION;
	}

	@Override
    public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration,
            String contentBeforeGeneration, String contentAfterGeneration) {
        // When the old and new COBOL differ, null keeps the normal handling. When they are
        // equivalent, the result is what allignConstantsAndDate builds from the new info, the old
        // content and the PACBASE-CONSTANTS marker string.
        boolean equivalentCobols = CobolCompare.compare(contentBeforeGeneration, contentAfterGeneration);
        if (!equivalentCobols) {
            return null; // normal behavior
        }
        return allignConstantsAndDate(genInfoAfterGeneration, contentBeforeGeneration, 
                " PACBASE-CONSTANTS.      ");
    }

	
}
