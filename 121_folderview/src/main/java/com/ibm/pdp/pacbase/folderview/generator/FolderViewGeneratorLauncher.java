package com.ibm.pdp.pacbase.folderview.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.generate.folderView.generate.FolderViewGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

public class FolderViewGeneratorLauncher extends CommonPacGeneratorLauncher {

    /**
     * Constructor.
     * 
     * @param patternName : pattern name
     */
    public FolderViewGeneratorLauncher(String patternName) {
        super(patternName);
    }

    /**
     * Get generator Name.
     * 
     * @return the pattern name
     */
    public String getName() {
        return _patternName;
    }

    public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
        // Folder views supply no generation header, so callers always receive null.
        return null;
    }

    public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
        // The cast requires re to be a PacFolderView; any other entity throws ClassCastException.
        // The destination argument is not passed on.
        return new FolderViewGeneration((PacFolderView) re, _patternName, false, getVirtualMacroSource());
    }

    protected PacbaseGenInfoConverter newPacbaseGenInfoConverter() {
        return null;
    }

    /**
     * Keeps NONE when the inherited setting is NONE, otherwise restricts to virtual macros only.
     * 
     * @return the virtual macro process to apply
     */
    @Override
    public VirtualMacroProcess isVirtualMacroProcess() {
        VirtualMacroProcess virtualMacroProcess = super.isVirtualMacroProcess();
        if (virtualMacroProcess.equals(VirtualMacroProcess.NONE)) {
            return VirtualMacroProcess.NONE;
        }
        // Every inherited value other than NONE is narrowed to VIRT_ONLY.
        return VirtualMacroProcess.VIRT_ONLY;
    }

}
