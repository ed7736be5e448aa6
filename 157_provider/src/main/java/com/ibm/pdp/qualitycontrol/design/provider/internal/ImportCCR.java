package com.ibm.pdp.qualitycontrol.design.provider.internal;

import com.ibm.rsaz.analysis.core.AnalysisCorePlugin;
import com.ibm.rsaz.analysis.core.manager.AnalysisProviderManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class ImportCCR {

   public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                                          "5725-H03\n" + //$NON-NLS-1$
                                          "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                          "US Government Users Restricted Rights " + //$NON-NLS-1$
                                          "- Use, duplication or disclosure restricted by " + //$NON-NLS-1$
                                          "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
   
   /**
    * This function opens a new window that allows the user to choose the .ccr file (code review rule file)
    * in order to import into the workspace
    */
   public void importRule() {
      Shell parent = Display.getDefault().getActiveShell();
      boolean ownShell = parent == null;
      if (ownShell) {
         parent = new Shell(Display.getDefault());
      }
      FileDialog dialog = new FileDialog(parent, SWT.OPEN);

      dialog.setFilterExtensions(new String[] { "*.ccr" }); //$NON-NLS-1$
      String fileName = dialog.open();
      if (ownShell) {
         parent.dispose();
      }
      StringBuffer outputFile;
      // Null when the dialog is cancelled; then nothing is created or reloaded.
      if (fileName != null) {
         // create folder if it does not exist
         outputFile = new StringBuffer(AnalysisCorePlugin.getDefault().getStateLocation().toOSString()).append("/rules"); //$NON-NLS-1$
         File file = new File(outputFile.toString());
         // The mkdirs result is ignored, so folders that already exist are fine.
         file.mkdirs();

         outputFile = new StringBuffer(AnalysisCorePlugin.getDefault().getStateLocation().toOSString()).append("/categories"); //$NON-NLS-1$
         file = new File(outputFile.toString());
         file.mkdirs();

         ZipInputStream zis = null;
         try {
            zis = new ZipInputStream(new FileInputStream(fileName));

            ZipEntry ze = zis.getNextEntry();

            // Every entry is offered to writeOutputFile, which skips entries it does not
            // recognise.
            while (ze != null) {

               writeOutputFile(zis, ze);

               ze = zis.getNextEntry();
            }

         } catch (IOException ex) {
            ex.printStackTrace();
            if (zis != null) {
               try {
                  zis.close();
               } catch (IOException ex1) {
                  ex1.printStackTrace();
               }
            }
         } finally {
            if (zis != null) {
               try {
                  zis.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

         // The reload runs after extraction even if extraction stopped on an IOException, so files
         // written so far are picked up.
         AnalysisProviderManager.getInstance().loadCustomCategories();
         AnalysisProviderManager.getInstance().loadCustomRules();
      }
   }

   /**
    * Write the content of each ccr file into an output file
    * 
    * @param zis the ZipInputStream from the ccr file
    * @param ze the ZipEntry from the ccr file
    */
   private void writeOutputFile(ZipInputStream zis, ZipEntry ze) {
      StringBuffer outputFile;
      byte[] buffer;

      String entryName = AnalysisCorePlugin.replace(ze.getName(), File.separator, "/"); //$NON-NLS-1$
      String subFileName = null;

      // Test if the file is a category file
      int categoryPos = entryName.indexOf("/categories"); //$NON-NLS-1$
      // The position must be above 0, so the entry needs a leading folder, e.g. "x/categories/a"
      // becomes "/categories/a". Categories are tested before rules, so a name containing both
      // goes under categories.
      if (categoryPos > 0) {
         subFileName = entryName.substring(categoryPos);
      } else {
         // Test if the file is a rule file
         int rulePos = entryName.indexOf("/rules"); //$NON-NLS-1$
         if (rulePos > 0) {
            subFileName = entryName.substring(rulePos);
         }
      }

      if (subFileName != null) {
         outputFile = new StringBuffer(AnalysisCorePlugin.getDefault().getStateLocation().toOSString()).append(subFileName);

         buffer = new byte[1024];

         FileOutputStream fos = null;
         try {

            // Skip entries that would be written outside the state location
            String basePath = new File(AnalysisCorePlugin.getDefault().getStateLocation().toOSString()).getCanonicalPath() + File.separator;
            // Canonical paths resolve "..", so an entry like "x/rules/../../a" would land outside
            // the state location and is dropped without notice.
            if (!new File(outputFile.toString()).getCanonicalPath().startsWith(basePath)) {
               return;
            }

            fos = new FileOutputStream(outputFile.toString());

            int len;
            // read returns -1 at the end of the current entry, so only this entry's bytes are
            // copied.
            while ((len = zis.read(buffer)) > 0) {
               fos.write(buffer, 0, len);
            }

         } catch (IOException ex) {
            ex.printStackTrace();
            if (fos != null) {
               try {
                  fos.close();
               } catch (IOException ex1) {
                  ex1.printStackTrace();
               }
            }
         } finally {
            if (fos != null) {
               try {
                  fos.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }
      }
   }
}
