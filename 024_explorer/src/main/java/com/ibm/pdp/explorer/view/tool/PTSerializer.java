package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serialize items to CSV according to given serialization configuration.
 *
 */
public class PTSerializer {
   
   /**
    * The copyright
    */
   public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
          
   /**
    * Output file buffer size
    */
   private static final int _BUFFER_SIZE = 10000;
   
   /**
    * Process actual serialization to CSV.
    * 
    * @param serializables     the list of serializables
    * @param preferredAttributes the preferred attributes for this item type
    * @param outputFile        the output file name 
    */
   public static void processSerialization(List<PTSerializableItem> serializables, List<PTAttributeItem> preferredAttributes, String outputFile) 
   
   {
      
      // create a stream that will receive CSV output
      ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
      
      // create a output buffer
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream),_BUFFER_SIZE);
      
      // compute the csv separator
      String separator = PTWizardLabel.getString(PTWizardLabel._CSV_SEPARATOR);
      // An empty separator label falls back to a comma; otherwise only its first character is
      // used, so a label of ";;" gives ';'.
      char csvSep = ',';
      if (separator.length() > 0) csvSep = separator.charAt(0);
      
      // create a CSV writer
      CsvWriter csvWriter = new CsvWriter(writer,
                                          csvSep,
                                          '\"',
                                          System.getProperty("line.separator"));
      
      /************************
       * SERIALIZE HEADER ROW *
       ************************/
      Set<String> attributeIds = new HashSet<String>();
      // for each attribute
      for (PTAttributeItem attribute : preferredAttributes) {
         
         // Header cells follow the order of preferredAttributes, and every data row below walks
         // the same list, so cells line up with the header labels. The ids are kept to detect
         // relation mode.
         attributeIds.add(attribute.getId());
         csvWriter.addCell(attribute.getLabel());
      }
      
      // end of the attribute labels row
      csvWriter.endOfRow();
      
      /*****************
       * SERIALIZE ROW *
       *****************/
      // for each serializables
      for (PTSerializableItem serializable : serializables) 
      {
         
         // check if must serialize as variation relation enumeration of serializable
         Map<String,Integer> relations = serializable.getRelations();
         // Relation mode writes one row per relation entry instead of one row per item. It applies
         // only when Relation or Cardinality is among the chosen attributes and the item has at
         // least one relation. In this mode the common, Relation and Cardinality cells are
         // written and any other chosen attribute gets an empty cell.
         if((attributeIds.contains("Relation") || attributeIds.contains("Cardinality")) && (relations != null) && (relations.size() > 0)) {
            
            // iterate on relations and create a csv row for each relation
            for(Map.Entry<String, Integer> entry : relations.entrySet()) {
               
               // for each attribute 
               for (PTAttributeItem attribute : preferredAttributes) {
                  
                  // serialize cells
                  if (attribute.getId().equals("Project") ||
                        attribute.getId().equals("Package") ||
                        attribute.getId().equals("Class") ||
                        attribute.getId().equals("Name") ||
                        attribute.getId().equals("Label")) 
                  {
                     // The common cells are repeated on each relation row of the same item.
                     serializeCommonAttribute(serializable,attribute,csvWriter);
                  }
                  else if (attribute.getId().equals("Relation")) {
                     csvWriter.addCell(entry.getKey());
                  }
                  else if (attribute.getId().equals("Cardinality")) {
                     csvWriter.addCell(entry.getValue().toString());
                  }
                  else {
                     csvWriter.addCell("");
                  }
               }
               
               // end of the current row
               csvWriter.endOfRow();
            }
         }
         else {
            
            // for each attribute
            for (PTAttributeItem attribute : preferredAttributes) {  
               
               // serialize cells
               if (attribute.getId().equals("Project") ||
                     attribute.getId().equals("Package") ||
                     attribute.getId().equals("Class") ||
                     attribute.getId().equals("Name") ||
                     attribute.getId().equals("Label")) 
               {
                  serializeCommonAttribute(serializable,attribute,csvWriter);
               }
               else if (attribute.getId().equals("Keyword")) {
                  List<String> keywords = serializable.getDocument().getKeywords();
                  String keyword = "";
                  // The keyword cell is filled only when there is exactly one keyword; zero or
                  // several keywords give an empty cell.
                  if(keywords.size() == 1) keyword = keywords.get(0);
                  csvWriter.addCell(keyword);
               }
               else {
                  // Any id other than the common ones and Keyword is read as a document property
                  // with the same id.
                  Property metaProperty = serializable.getDocument().getProperty(attribute.getId());
                  if (metaProperty != null) csvWriter.addCell(metaProperty.getValue());
                  else csvWriter.addCell("");
               }
            }
            
            // end of the current row
            csvWriter.endOfRow();
         }
      }
      
      // close the CSV writer
      csvWriter.close();
      
      // and create physical file
      try {
         // The file is opened only after all rows are built in memory, so an exception while
         // building rows creates no file. The bytes use the platform default charset, because the
         // OutputStreamWriter above names none.
         FileOutputStream fos = new FileOutputStream(outputFile);
         try {
            // create buffered output stream
            BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
            outputStreamBuffer.write(csvStream.toByteArray());
            
            // close the output stream buffer
            outputStreamBuffer.close();
         }
         finally {
            fos.close();
         }
      } 
      catch (IOException e) {
          Util.rethrow(e);
      }  
   }
   
   /**
    * Serialize common cell 'Project', 'Package', 'Class', 'Name' and 'Label' of the attribute and current serializable.
    * 
    * @param serializable      the serializable
    * @param attribute         the attribute
    * @param csvWriter         the csv writer
    */
   private static void serializeCommonAttribute(PTSerializableItem serializable, PTAttributeItem attribute, CsvWriter csvWriter) {
      
      if (attribute.getId().equals("Project")) {
         String projectName = serializable.getDocument().getProject();
         // A leading '%' is dropped, so "%P1" is written as "P1"; an empty name is written
         // unchanged.
         if ((projectName.length() > 0) && (projectName.charAt(0) == '%')) projectName = projectName.substring(1);
         csvWriter.addCell(projectName);
      }
      else if (attribute.getId().equals("Package")) {
         csvWriter.addCell(serializable.getDocument().getPackage());
      }
      else if (attribute.getId().equals("Class")) {
         
         // define class name according to type \ meta type
         if (UserEntity.class.getSimpleName().equalsIgnoreCase(serializable.getDocument().getType())) {
            // For documents whose type matches "UserEntity" (case ignored), the Class column shows
            // the meta type instead of the type.
            csvWriter.addCell(serializable.getDocument().getMetaType());
         }
         else {
            csvWriter.addCell(serializable.getDocument().getType());
         }
      }
      else if (attribute.getId().equals("Name")) {
         csvWriter.addCell(serializable.getDocument().getName());
      }
      else if (attribute.getId().equals("Label")) {
         csvWriter.addCell(serializable.getDocument().getLabel());
      }
   }
}
