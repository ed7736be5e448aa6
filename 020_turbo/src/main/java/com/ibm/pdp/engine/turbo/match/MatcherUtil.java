/*
 * Produces diagnostic text for the matcher. It can serialize generated info through EngineFactory
 * into a timestamped temporary file, render the tag tree as indented XML-like text, or list
 * change-set segments one after another. dumpGeneratedInfo hands its serialized bytes to
 * dumpToTmpFile, while the public tree dump wraps a recursive helper that raises and lowers the
 * static level around each child.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SegmentSelectionParameter;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Diagnostic dumps of generated info, its tag tree and atoms. SimpleDateFormat is not thread-safe;
 * tree dumps share the static level, so they run one at a time.
 */
public class MatcherUtil
{
   public final static String copyright = "Licensed Materials - Property of Example Software\n" +
   "5724-T07\n" +
   "(C) Copyright Example Software 2012, 2013. " +
   "  All rights reserved.\n" +
   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";

   
   /**
    * The millisecond pattern makes each dump's file name differ from earlier ones unless two dumps
    * fall in the same millisecond.
    */
   private static SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS");

   public static String dumpGeneratedInfo(IGeneratedInfo generatedInfo, String suffix)
   {
      EngineFactory engine = new EngineFactory();
      ByteArrayOutputStream outStream = new ByteArrayOutputStream();
      engine.writeGeneratedInfo(generatedInfo, outStream);
      // The bytes are decoded with the platform default charset.
      return dumpToTmpFile(new String(outStream.toByteArray()), suffix);
   }

   public static String dumpToTmpFile(String contents, String suffix)
   {
      try
      {    
         // Create temp file.
         File dir = new File(System.getProperty("java.io.tmpdir") + "/RppMatcher");
         // If the directory cannot be created, the FileWriter below fails and the IOException is
         // caught.
         dir.mkdirs();
         File temp = new File(dir.getAbsolutePath() + "/Matcher." + simpleFormat.format(new Date()) + "." + suffix);
         // Dump files are removed when the JVM exits normally, so they only last for the session.
         temp.deleteOnExit();

         BufferedWriter out = new BufferedWriter(new FileWriter(temp));
         try
         {
            out.write(contents);
         }
         finally
         {
            // Closing in finally releases the file handle even when the write fails; that
            // exception still reaches the catch below.
            out.close();
         }
         return temp.getAbsolutePath();
      }
      catch (IOException e)
      {
         e.printStackTrace();
         // Callers get null instead of a path when any I/O step fails.
         return null;
      }
   }

   public static synchronized CharSequence dumpGeneratedInfoTree(IGeneratedInfo generatedInfo)
   {
      String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Root>\n";
      // The root tag itself is not printed, only its descendants inside a Root element; tag names
      // are not escaped.
      result+=dumpGeneratedInfoTree(generatedInfo.getRootTag());
      result+="</Root>\n";
      return result;
   }

   private static CharSequence dumpGeneratedInfoTree(IGeneratedTag tag)
   {
      String result = "";
      Iterator<IGeneratedTag> nodes = tag.sons();
      while(nodes.hasNext()){
         IGeneratedTag generatedTag = nodes.next();
         // The level is raised before writing, so a direct child of the root gets one leading
         // space and a grandchild gets two.
         indent();
         for(int i =0;i<level;i++)result +=" ";
         result+="<"+generatedTag.getName()+">\n";
         result+=dumpGeneratedInfoTree(generatedTag);
         for(int i =0;i<level;i++)result +=" ";
         result+="</"+generatedTag.getName()+">\n";
         unindent();
      }
      return result;
   }   

   private static int level = 0;

   private static void indent(){
      level++;
   }
   private static void unindent(){
      level--;
   }

   public static String dumpAtoms(UserChangeSet changeSet, Segment segment) {
      StringBuilder sb = new StringBuilder();
      SegmentSelectionParameter ssp = changeSet.newSegmentSelection(true, null, true, null, true, false);
      Iterator<Segment> it = changeSet.segments(ssp);
      while (it.hasNext()) {
         Segment segment2 = it.next();
         // Segment descriptions are appended with no separator between them.
         sb.append(writeAtom(segment2));
      }
      return sb.toString();
   }
   
   private static String writeAtom(Segment segment) {
      StringBuilder sb = new StringBuilder();
      sb.append("[Atom:");
      sb.append(segment.minRank());
      // T marks a tagged segment and P any other.
      sb.append(segment.isTagged()?" T":" P");
      sb.append("("+segment.enclosingTagName()+")");
      sb.append("]");
      sb.append(segment.getText());
      return sb.toString(); 
   }

}
