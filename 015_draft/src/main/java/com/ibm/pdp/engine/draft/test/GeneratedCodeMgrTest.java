/*
 * Builds a small tagged text with GeneratedCodeMgr and prints its tag structure. generate() emits
 * text with appendText between matching beginTag and endTag calls. It nests Article, Adjectif and
 * Nom inside Sujet, and Sujet inside Phrase, with untagged newlines and blank runs between tags.
 * test() then reads the same object through its GeneratedInfo view and prints an indented tag
 * outline followed by a detailed record per tag.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;

import java.util.Iterator;

public class GeneratedCodeMgrTest {

     /**
      * Main method for standalone test execution
      * @param args arguments for test execution (not used at the moment)
      */
     public static void main(String[] args) {
          new GeneratedCodeMgrTest().test();
     }
     
     public void test() {
          // Standalone testing of the generated code and its tags
          
          GeneratedCodeMgr mgr = new GeneratedCodeMgr();
          // generate must run before useGeneratedInfo, which only reads the tags already recorded.
          generate(mgr);
          // The manager itself serves as the GeneratedInfo; no conversion takes place.
          GeneratedInfo gi = mgr;
          useGeneratedInfo(gi);
     }
     
     public void generate(GeneratedCodeMgr mgr) {
          
          // Each endTag names the same tag as the latest unclosed beginTag, which keeps the tags
          // properly nested.
          mgr.beginTag("Presentation");
          mgr.appendText("Bonjour,");
          mgr.endTag("Presentation");
          
          mgr.appendText("\n");
          
          mgr.beginTag("Phrase");
          {
               mgr.beginTag("Sujet");
               {
                    mgr.beginTag("Article");
                    {
                         mgr.appendText("Le");
                    }
                    mgr.endTag("Article");
                    // These blanks lie between the word tags, outside any of them but inside
                    // Sujet.
                    mgr.appendText("   ");
                    
                    mgr.beginTag("Adjectif");
                    {
                         mgr.appendText("petit");
                    }
                    mgr.endTag("Adjectif");
                    mgr.appendText("   ");
                    
                    mgr.beginTag("Nom");
                    {
                         mgr.appendText("chat");
                    }
                    mgr.endTag("Nom");
               }
               mgr.endTag("Sujet");
               mgr.appendText("   ");

               mgr.beginTag("Verbe");
               {
                    mgr.appendText("est");
               }
               mgr.endTag("Verbe");
               mgr.appendText("   ");
               
               mgr.beginTag("Attribut du sujet");
               {
                    mgr.appendText("mort");
               }
               mgr.endTag("Attribut du sujet");
               
               mgr.appendText(".");
          }
          mgr.endTag("Phrase");
          
          mgr.appendText("\n");
          
          mgr.beginTag("Conclusion");
          {
               mgr.appendText("Rien \u00e0 p\u00e9ter.");
          }
          mgr.endTag("Conclusion");
     }
     
     public static void useGeneratedInfo(GeneratedInfo gi) {
          // Show the result
          StringBuffer buffer = new StringBuffer();
          // The first pass prints the outline; the second appends one detailed block per tag.
          showTags(gi, buffer);

          // Display it
          buffer.append('\n');
          for(Iterator tags = gi.tags().iterator(); tags.hasNext(); ) {
               GeneratedTag tag = (GeneratedTag)tags.next();
               showTag(tag, buffer);
          }
          System.out.println(buffer);
     }
     
     /**
      * Indents four spaces per depth level, in the order returned by tags().
      */
     public static void showTags(GeneratedInfo gi, StringBuffer buffer) {
          for(Iterator tags = gi.tags().iterator(); tags.hasNext(); ) {
               GeneratedTag tag = (GeneratedTag)tags.next();

               for(int i=0;i<tag.getDepth();i++) {
                    buffer.append("    ");
               }
               buffer.append(tag.getName());
               buffer.append('\n');
          }
     }
     
     /**
      * Produces name[startRank-nbBlanksBefore,stopRank+nbBlanksAfter], then the son names in
      * parentheses when there are any, then the tag text in quotes followed by a blank line.
      */
     public static void showTag(GeneratedTag tag, StringBuffer buffer) {
          buffer.append(tag.getName())
          .append('[').append(tag.getStartRank())
          .append('-').append(tag.nbBlanksBefore())
          .append(',').append(tag.getStopRank())
          .append('+').append(tag.nbBlanksAfter())
          .append(']');
          if(!tag.sons().isEmpty()) {
               buffer.append("(");
               for(Iterator tags = tag.sons().iterator(); tags.hasNext(); ) {
                    GeneratedTag son = (GeneratedTag)tags.next();
                    buffer.append(son.getName());
                    // The separator goes only between sons, never after the last one.
                    if(tags.hasNext()) {
                         buffer.append(", ");
                    }
               }
               buffer.append(")");
          }
          buffer.append("\n");
          buffer.append('"');
          buffer.append(tag.getText());
          buffer.append('"');
          buffer.append("\n\n");
     }

}
