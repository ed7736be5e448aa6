/*
 * Generates COBOL for one copybook. The constructor wraps the model and writes the main and alias
 * line files through CopyBookGenerationDU. It then runs the inherited vapCobolGeneration and packs
 * the contents of a temporary result file into generated info tagged with the copybook's name.
 * getCommandLineForgenerator assembles the generator script's arguments from those file paths and
 * settings. All of this runs with the editor resolving mode switched to 3 and restored afterward.
 */
package com.ibm.pdp.pacbase.copybook.dataUnit;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.util.PacCopybookWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.Util;

import java.io.File;

public class CopyBookGenerationDataUnit extends  DefaultPacbaseGenerationImplementation
{
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014,2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    private String project;

    private PacCopybook copyBook;

    private CopyBookGenerationDU w1Model = null;

    private String dbFileName = "";

    /**
     * Script path appended to the generator directory: the Unix form climbs two levels into a
     * Linux script folder, other platforms use a .cmd file directly.
     */
    private static String w3CmdFile = (isUnix ? "/../../script_linux/GCD35.sh"
            : "/GCD35.cmd");

    /**
     * get the linked entities service of the W1 model
     * 
     * @return the linked entities service
     */
    public PacbaseLinksEntitiesService getReferencedEntities() {
        // Needs w1Model, which exists only after the constructor's initCopyBook has run.
        return w1Model.getPacLinksEntitiesService();
    }

    public CopyBookGenerationDataUnit(PacCopybook bb, String patternName) {
        this.patternName = patternName;
        this.copyBook = new PacCopybookWrapper(bb);
        this.project = bb.getProject();
        int resolMode = PTEditorService.getResolvingMode();
        // Resolving mode is switched to 3 for the whole generation and restored in finally, even
        // when initCopyBook throws.
        PTEditorService.setResolvingMode(3);
        try {
            initCopyBook();
        } finally {
            PTEditorService.setResolvingMode(resolMode);
        }
    }

    private void initCopyBook() {
        try {
            // Empty temp file whose path becomes dbFileName; transformToGeneratedInfo later reads
            // it back, and deleteOnExit removes it when the JVM ends.
            File f = java.io.File.createTempFile("copybook", ".tmp", new java.io.File(
                    System.getProperty("java.io.tmpdir")));
            f.deleteOnExit();
            this.dbFileName = f.getAbsolutePath();
            // transform copybook model in W1 model
            findAndGetW1File();
            // generate COBOL for the copybook
            vapCobolGeneration();
            // create generated info
            transformToGeneratedInfo();
        } catch (Exception e) {
            e.printStackTrace();
            Util.rethrow(e);
        }
    }

    private void findAndGetW1File() {
        this.w1Model = new CopyBookGenerationDU(getProject(), getCopyBook(), patternName);
    }

    private String getProject() {
        return this.project;
    }

    public PacCopybook getCopyBook() {
        return this.copyBook;
    }

    protected String[] getCommandLineForgenerator() {
        // Nine positional arguments in a fixed order: script, generator dir, random 6-character
        // string, temp dir, result file, W1 file, skeleton language, first two characters of the
        // generator dir, alias file.
        String[] cmd = new String[9];
        String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
        cmd[0] = userdir1 + File.separator + CopyBookGenerationDataUnit.w3CmdFile;
        cmd[1] = userdir1;
        cmd[2] = Util.GetRandomString(6);
        String tempdir = System.getProperty("java.io.tmpdir");
        int end = tempdir.length();
        String s;
        if (isUnix)
            s = tempdir;
        else {
            // On non-Unix systems the last character of java.io.tmpdir is dropped, so a path
            // ending in a separator loses it.
            end--;
            s = tempdir.substring(0, end);
        }
        cmd[3] = s;
        cmd[4] = this.dbFileName;
        // Reads through w1Model, so findAndGetW1File must have run first.
        cmd[5] = getResultTmpFile().getAbsolutePath();
        // Skeleton language literal without its first character.
        cmd[6] = this.copyBook.getGenerationParameter().getSkeletonLanguage()
                .getLiteral().substring(1);
        cmd[7] = userdir1.substring(0, 2);
        cmd[8] = getResultTmpFileForAlias().getAbsolutePath();
        return cmd;
    }

    private void transformToGeneratedInfo() {
        try {
            // Reads whatever was left in dbFileName and wraps it as one tagged block named after
            // the copybook.
            String generated = ReadFileContents(this.dbFileName);
            IEngineFactory engineFactory = PdpUtil.newEngineFactory();
            IGeneratedInfoFactory genInfoFactory = engineFactory
                    .newGeneratedInfoFactory();
            genInfoFactory.beginTag(this.copyBook.getName());
            genInfoFactory.appendText(generated);
            genInfoFactory.endTag();
            this.generatedInfo = genInfoFactory.createGeneratedInfo();
            generatedInfo.setProperty("pattern",
                    "com.ibm.pdp.pacbase.copybook");
            // Both properties are fixed strings, set identically for every copybook.
            generatedInfo.setProperty("ReconcileMode", "NoReconcile");
        } catch (Exception e) {
            e.printStackTrace();
            Util.rethrow(e);
        }
    }
    /**
     * Delegates to w1Model, so both getters fail with a null w1Model before findAndGetW1File runs.
     */
    protected File getResultTmpFile()
	{
		return w1Model.getResultTmpFile();
	}
	protected File getResultTmpFileForAlias()
	{
		return w1Model.getResultTmpFileForAlias();
	}
}
