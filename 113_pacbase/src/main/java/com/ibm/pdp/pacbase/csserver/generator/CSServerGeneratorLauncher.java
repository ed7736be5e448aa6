/*
 * Generator launcher for the server pattern. It names the generator, reads the generation header
 * from a PacServer, and builds a ServerGeneration for an entity and destination using the
 * inherited macro source, pattern name and macro SP name. It also wraps the contents of a second
 * generated file in a single entity tag for the engine.
 */
package com.ibm.pdp.pacbase.csserver.generator;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.dialogServer.generate.ServerGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

public class CSServerGeneratorLauncher extends CommonPacGeneratorLauncher {

    public static final String copyright = 
        "Licensed Materials - Property of IBM\n5725-H03\n" + 
        "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";

    public CSServerGeneratorLauncher(String patternName) {
        super(patternName);
    }

    @Override
    public String getName() {
        return "Cobol EBusiness Server Generator"; //$NON-NLS-1$
    }

    @Override
    public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
         // Any entity that is not a PacServer has no header here, so null is returned.
         if (re instanceof PacServer) {
             return ((PacServer) re).getGenerationHeader();
         }
         return null;
    }

    @Override
    public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
        // The cast expects a PacServer; any other RadicalEntity throws ClassCastException.
        return new ServerGeneration((PacServer) re, destination, false, getVirtualMacroSource(), _patternName, getMacroSPName());
    }

	@Override
	protected IGeneratedInfo createGeneratedInfoForSecondGeneratedFile(String contents, RadicalEntity re) {
		IEngineFactory ief = PdpTool.getEngineFactory();
        IGeneratedInfoFactory genInfoFactory = ief.newGeneratedInfoFactory();
        genInfoFactory.setProperty("Reconcile", "false"); 
        genInfoFactory.beginTag("ENTITY_" + re.getName().trim());
        genInfoFactory.setProperty("hidden", "false");
        genInfoFactory.setProperty("ignoreCase", "false");
        genInfoFactory.appendText(contents);
        genInfoFactory.endTag();
        return genInfoFactory.createGeneratedInfo();
	}

}
