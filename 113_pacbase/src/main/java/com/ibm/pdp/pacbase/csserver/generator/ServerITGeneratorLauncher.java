/*
 * Generator launcher for the IT server pattern. It matches the server launcher in its header
 * lookup and constructor, but uses its own name and builds a ServerITGeneration.
 */
package com.ibm.pdp.pacbase.csserver.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.folder.generate.ServerITGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

public class ServerITGeneratorLauncher extends CommonPacGeneratorLauncher {

    public static final String copyright = 
    "Licensed Materials - Property of IBM\n5725-H03\n" +
    "(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corp.";

    public ServerITGeneratorLauncher(String patternName) {
        super(patternName);
    }

    @Override
    public String getName() {
        return "Server IT Generator"; //$NON-NLS-1$
    }

    @Override
    public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
         // Any entity that is not a PacServer gets a null header.
         if (re instanceof PacServer) {
             return ((PacServer) re).getGenerationHeader();
         }
         return null;
    }

    @Override
    public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
        // The cast expects a PacServer; any other RadicalEntity throws ClassCastException.
        return new ServerITGeneration((PacServer) re, destination, false, getVirtualMacroSource(), _patternName, getMacroSPName());
    }

}
