/*
 * Turns a text file of comparison patterns into a Validation and writes it as XML. main takes the
 * pattern file, a difference-bank XML and the output name, then calls importPattern and writeXML
 * in that order. importPattern first loads the difference bank into a map keyed by hashcode. It
 * then parses each pattern line into ValidationType rules, using that map to fill template
 * selections with the added and deleted code of the matching difference, and finally strips the
 * markers from the rule names. writeXML serializes the result and reads the written file back.
 */
package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.cobolcompare.DifferenceBank;
import com.ibm.pdp.cobolcompare.Word;
import com.ibm.pdp.cobolcompare.WordDifference;
import com.ibm.pdp.cobolcompare.serialization.DifferenceBankDeserializer;
import com.ibm.pdp.cobolcompare.tools.model.Report;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationDeserializer;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationSerializer;
import com.ibm.pdp.util.containers.HashedMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Converts comparison patterns read from a pattern file
 * and produces a validation xml file
 * 
 */
public class ValidationPatternImport {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  public static void main(String[] args)  {
	 // Exactly three arguments are needed; any other count prints the usage line and exits with
	 // status -1.
	 if (args.length != 3) {
		 System.out.print("ValidationPatternImport PatternPathName(pattern.txt) DifferenceBankFullPathName(DifferenceBank.xml) ValidationOutputFileName (validation.xml)");
		 System.exit(-1);
	 }
	  ValidationPatternImport vpi = new ValidationPatternImport();
	  String diffBankFileName = args[1];
	  Validation val = vpi.importPattern(args[0], diffBankFileName);
	  vpi.writeXML(val, args[2]);
  }

  public void writeXML(Validation val, String xmlFileName) {
	  OutputStream outputStream = null;
	  try {
		  // The whole XML is built in a ByteArrayOutputStream by ValidationSerializer and then
		  // copied to the file in one writeTo call; a file that cannot be opened or written is
		  // reported on stdout instead of thrown.
		  outputStream = new FileOutputStream(xmlFileName);
	      ValidationSerializer x = new ValidationSerializer();
	      ByteArrayOutputStream baos = x.serialize(val);
	      baos.writeTo(outputStream);
	      outputStream.close();
	  }
	  catch (java.io.FileNotFoundException e) {
		  System.out.println("File " + xmlFileName  + " could not be saved. Error mess : " + e.getMessage());
	  }
	  catch (IOException e) {
		  System.out.println("File " + xmlFileName + " could not be saved. Error mess : " + e.getMessage());
	  } 
	  finally {
		  try {
			  if (outputStream != null) {
				  outputStream.close();
			  }
		  } catch (IOException e) {
			  e.printStackTrace();
		  }
	  }
    //Deserialize

    Validation val2 = new Validation();
    // Reads the file just written back into a new Validation with ValidationDeserializer; a
    // missing file is reported on stdout.
    InputStream inputStream = null;
    File file = new File(xmlFileName);
    try {
    	inputStream = new FileInputStream(file);
        ValidationDeserializer valDeser = new ValidationDeserializer();
    	valDeser.deserialize(val2, inputStream);
    } catch (java.io.FileNotFoundException e) {
    	System.out.println("File " + xmlFileName + " could not be read. Error mess : " + e.getMessage());
	}
    finally {
    	try {
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

  }

  /**
   * Returns a new Validation whose type list is filled in file order, one ValidationType per
   * distinct pattern name. A null or unreadable bank file leaves selections with just their
   * hashcode, apart from the one case in modifyTemplateIdentifiedSelection, while an unreadable
   * pattern file throws a RuntimeException from readFileContentsQuickly.
   */
  public Validation importPattern(String patternFileName, String diffBankFileName) {
	
	  /* Pattern syntax (one line by pattern, lines starting with '#' are ignored):
         NAME#deleted pattern#added pattern#category
		Only lines whose category is WONTDO or BUGPAC are imported.
		if name contains (TMPLHC nnnn,nnnn) together with (DIFF) it applies only to the templates with the given hashcodes
		if name contains (VALIDATION true:pac) it gives the warning visibility and the migration choice pac/local
		if name contains (DIFF) it applies to all diff code
		if the deleted pattern contains hC(nnnn,nnnn) it applies only to the templates with the given hashcodes
		several patterns can be separated by '%'; an added pattern containing "deleted" reuses the deleted pattern
	  */
	
	HashedMap<String, WordDifference> templateMap = getTemplateMap(diffBankFileName);
	Validation val = new Validation();
	ArrayList<ValidationType> result = val.getValidationTypes();
	String content = readFileContentsQuickly(patternFileName);

    // Splitting on both CR and LF without returning delimiters handles either line ending and
    // drops empty lines, so CRLF files give no blank tokens.
    StringTokenizer tokenizer = new StringTokenizer(content, "\n\r", false);
    
    // Keyed by the raw pattern name, markers included; lines sharing a name add their regexes to
    // one ValidationType, and the name conditions below are read only from the first such line.
    HashMap<String, ValidationType> validationTypesMap = new HashMap<String, ValidationType>();
	
	while (tokenizer.hasMoreTokens()) {
		String line =  tokenizer.nextToken();
		// Blank lines and lines whose first character is '#' are comments; a leading space before
		// '#' makes the line count as a pattern.
		if (line.trim().length() == 0 || line.charAt(0) == '#') {
			continue;
		}
		// Fields are cut at each '#'. For example "Foo (DIFF)#MOVE A#MOVE B#WONTDO" gives name
		// "Foo (DIFF)", deleted "MOVE A" and added "MOVE B" (both passed through
		// Report.decodeRegex), and category "WONTDO".
		int end = line.indexOf("#");
		String patternName = line.substring(0,end);
		int start = end;
		end = line.indexOf("#", start+1);
		String deleted = Report.decodeRegex(line.substring(start+1,end));
		start = end+1;
		end = line.indexOf("#", start);
		String added = null;
		// With no third '#', the rest of the line is the added pattern and the category stays
		// empty, so the category test below skips the line.
		if (end > 0) {
			added = Report.decodeRegex(line.substring(start, end));
		}
		else { 
			added = Report.decodeRegex(line.substring(start));
		}
		String groupPatternName ="";
		if (end>0) {
			start = end+1;
			end = line.indexOf("#", start);
			if (end > 0) {
				groupPatternName = line.substring(start, end);
				start = end+1;
			}
			else {
				groupPatternName = line.substring(start);
			}
		}
		groupPatternName = groupPatternName.trim();
		// Text after a fourth '#' is ignored; any category other than these two imports nothing.
		if (groupPatternName.equals("WONTDO") || groupPatternName.equals("BUGPAC")) {
			ValidationType vt = validationTypesMap.get(patternName);
			if (vt == null) {
				// New types start with the warning hidden and local code kept; the (VALIDATION
				// ...) marker below can change both.
				vt = new ValidationType(patternName, false, ValidationType.KEEP_LOCAL_GENERATED_CODE);
				result.add(vt);
				validationTypesMap.put(patternName, vt);
			    // deleted part of the form hC(nnnn, nnnn, ...) selects templates by hashcode
				if (deleted.indexOf("hC(") >= 0) {
	       		  int start2 = deleted.indexOf("hC(");
	       		  if (start2 >= 0) {
	       		  		int end2 = deleted.indexOf(")");
	       		  		if (end2 > 0) {
	       		  			// For deleted "hC(12, 34)" the tokens "12" and "34" each become a
	       		  			// selection filled from the bank.
	       		  			String hashCodes = deleted.substring(start2+3, end2);
	       		  			StringTokenizer tokenizer2 = new StringTokenizer(hashCodes.toString(), ",");
	       		  			while (tokenizer2.hasMoreTokens()) {
	       		  				String hashCode = tokenizer2.nextToken().trim();
	       		  				ValidationTypeTemplateSelection templateSelection = new ValidationTypeTemplateSelection(hashCode);
	       		  				modifyTemplateSelection(templateSelection, templateMap);
	       		  				vt.getTemplatesSelection().add(templateSelection);
	       		  			}
	       		  		}
	       		  		vt.setConditionScope(ValidationTypeScope.SELECTED_TEMPLATES);
	       		  		// The continue skips the name markers and the regex list for this line, so
	       		  		// such a type carries only template selections and SELECTED_TEMPLATES
	       		  		// scope.
	       		  		continue;
	       		  }
				}
				
				// other specific conditions
				boolean hasValidationParam = patternName.indexOf("(VALIDATION") >= 0;
				if (hasValidationParam) {
					  // (VALIDATION visibility:choice) sets the warning visibility and the migration choice
					int idx = patternName.indexOf("(VALIDATION");
					String valString = patternName.substring(idx+"(VALIDATION".length());
					idx = valString.indexOf(')');
					if (idx > 0) {
						valString = valString.substring(0,idx).trim();
						StringTokenizer stringTokenizer = new StringTokenizer(valString, ":");
						// Only a "visibility:choice" pair is applied: "true:pac" shows the warning
						// and keeps the Pacbase code, and "false:local" hides it and keeps local
						// code. Any choice other than "pac" means local, and a value without
						// exactly one ':' leaves the defaults.
						if (stringTokenizer.countTokens() == 2) {
							String visibility = stringTokenizer.nextToken();
							String choice = stringTokenizer.nextToken();
							vt.setWarningVisible("true".equals(visibility));
							if ("pac".equals(choice)) {
								vt.setMigrationChoice(ValidationType.KEEP_PACBASE_GENERATED_CODE);
							}
							else {
								vt.setMigrationChoice(ValidationType.KEEP_LOCAL_GENERATED_CODE);
							}
						}
					}
				}
				
				
				boolean isDiffPattern = patternName.indexOf("(DIFF)") >= 0;
				if (isDiffPattern) {
					// (TMPLHC ...) matters only together with (DIFF); without (DIFF) the type gets
					// ALL_TEMPLATES_WITH_REGEX and any TMPLHC list is not read here, though
					// modifyLabels still strips it.
					if (patternName.indexOf("(TMPLHC") > 0) {
						// (TMPLHC nnnn,nnnn,nnnn)
						int idx = patternName.indexOf("(TMPLHC");
						String hCs = patternName.substring(idx+"(TMPLHC".length());
						idx = hCs.indexOf(')');
						if (idx > 0) {
							hCs = hCs.substring(0,idx);
							StringTokenizer stringTokenizer = new StringTokenizer(hCs, ",");
							while (stringTokenizer.hasMoreTokens()) {
								String hashCode = stringTokenizer.nextToken().trim();
								ValidationTypeTemplateSelection templateSelection = new ValidationTypeTemplateSelection(hashCode);
								modifyTemplateSelection(templateSelection, templateMap);
								vt.getTemplatesSelection().add(templateSelection);
							}
						}
						vt.setConditionScope(ValidationTypeScope.All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX);
					}
					else {
						vt.setConditionScope(ValidationTypeScope.ALL_DIFF_WITH_REGEX);
					}
				}
				else {
					vt.setConditionScope(ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX);
				}
			}
			String[] detetedPatterns = null;
			String[] addedPatterns = null;
			// A '%' splits both sides into lists that are paired by position; a '%' as the very
			// first character does not trigger the split.
			if (deleted.indexOf("%") > 0) {
				StringTokenizer tokenizer2 = new StringTokenizer(deleted, "%");
				int nbTokens = tokenizer2.countTokens();
				detetedPatterns = new String[nbTokens];
				for (int i=0; i<nbTokens; i++) {
					detetedPatterns[i] = tokenizer2.nextToken();
				}
				tokenizer2 = new StringTokenizer(added, "%");
				nbTokens = tokenizer2.countTokens();
				addedPatterns = new String[nbTokens];
				for (int i=0; i<nbTokens; i++) {
					addedPatterns[i] = tokenizer2.nextToken();
				}
			}
			else {
				detetedPatterns = new String[] {deleted};
				addedPatterns = new String[] {added};
			}
			for (int i=0; i<detetedPatterns.length; i++) {
				if (detetedPatterns[i] != null) {
					// An added part containing "deleted" reuses the deleted part. With deleted
					// "A%B" and added "deleted%X" the pairs are (A, A) and (B, X).
					ValidationTypeConditionRegex vtcr = new ValidationTypeConditionRegex(detetedPatterns[i], (addedPatterns[i].contains("deleted") ?
						detetedPatterns[i] : addedPatterns[i]));
					vt.getRegexList().add(vtcr);
				}
			}
		}
	}
	
	// Labels are cleaned only after all lines are read, because validationTypesMap matches lines
	// by the raw name with its markers.
	modifyLabels(val);
	
	return val;
  }
  
  /**
   * Removes the first (DIFF), the first (TMPLHC ...) and the first (VALIDATION ...) group from
   * each name, each group running to the next ')', then trims. "Foo (DIFF) (VALIDATION true:pac)"
   * becomes "Foo"; a TMPLHC or VALIDATION group with no closing ')' is left in place.
   */
  private void modifyLabels(Validation val) {
	  
	  Iterator<ValidationType> iter = val.getValidationTypes().iterator();
	  while (iter.hasNext()) {
		  ValidationType validationType = iter.next();
		  String patternName = validationType.getName();
		  int diffIndex = patternName.indexOf("(DIFF)");
		  if (diffIndex != -1) {
			  patternName = patternName.substring(0, diffIndex) + patternName.substring(diffIndex+"(DIFF)".length());
		  }
		  
		  int tmplhcIndex = patternName.indexOf("(TMPLHC");
		  if (tmplhcIndex != -1) {
			  int endTmplhcIndex = patternName.indexOf(")", tmplhcIndex);
			  if (endTmplhcIndex != -1) {
				  patternName = patternName.substring(0, tmplhcIndex) + patternName.substring(endTmplhcIndex+1);
			  }
		  }

		  int valIndex = patternName.indexOf("(VALIDATION");
		  if (valIndex != -1) {
			  int endValIndex = patternName.indexOf(")", valIndex);
			  if (endValIndex != -1) {
				  patternName = patternName.substring(0, valIndex) + patternName.substring(endValIndex+1);
			  }
		  }
		  
		  validationType.setName(patternName.trim());
	  }
  }

  /**
   * Modify a template selection
   *
   * @param templateSelection the templateSelection
   * @param map the differences by hashcode
   */
  private void modifyTemplateSelection(ValidationTypeTemplateSelection templateSelection, HashedMap<String, WordDifference> map) {
	  // Without a bank, every selection keeps its bare hashcode unless the special case in
	  // modifyTemplateIdentifiedSelection applies.
	  if (map == null) {
		  modifyTemplateIdentifiedSelection(templateSelection);
		  return;
	  }
	  String hash = templateSelection.getHashcode();
	  // The lookup uses the hashcode text as written in the pattern file, trimmed, so it must
	  // match the decimal form that getTemplateMap uses as key.
	  WordDifference wd = map.get(hash);
	  if (wd == null) {
		  System.out.println("Template not found for hashcode " + hash);
		  modifyTemplateIdentifiedSelection(templateSelection);
		  return;
	  }
	  String hash2 = ""+wd.getHashCode();
	  System.out.println("hash2:" + hash2);
    StringBuilder added = new StringBuilder();
    Word[] addedWords = wd.addedWords();
    // Words are joined with single spaces and quoted words are wrapped in double quotes,
    // rebuilding the code text; the words MOVE and a quoted X give MOVE "X".
    for (int i = 0; i < addedWords.length; i++) {
      Word w = addedWords[i];
      if (w.quoted()) {
        added.append('\"');
        added.append(w);
        added.append('\"');
      }
      else {
        added.append(w);
      }
      if (i < addedWords.length - 1) {
        added.append(' ');
      }
    }
    StringBuilder deleted = new StringBuilder();
    Word[] deletedWords = wd.deletedWords();
    for (int i = 0; i < deletedWords.length; i++) {
      Word w = deletedWords[i];
      if (w.quoted()) {
        deleted.append('\"');
        deleted.append(w);
        deleted.append('\"');
      }
      else {
    	  deleted.append(w);
      }
      if (i < deletedWords.length - 1) {
        deleted.append(' ');
      }
    }
    
    String allAddedWords = added.toString();
    String allDeletedWords = deleted.toString();
    
    templateSelection.setAddedCode(allAddedWords);
    templateSelection.setDeletedCode(allDeletedWords);
    // compareHashcodes runs while the stored hashcode is still set, and it only logs whether that
    // hashcode matches the one recomputed from the new code.
    compareHashcodes(templateSelection);
    // Once either code is non-blank the hashcode is cleared, so containsSelectedTemplate
    // identifies this selection by a hash computed from its code; with both codes blank the stored
    // hashcode is kept.
    if ((allDeletedWords != null && allDeletedWords.trim().length() != 0) ||
    	(allAddedWords != null && allAddedWords.trim().length() != 0)) {
    	templateSelection.setHashcode(null);
    }
  }
  
  private void modifyTemplateIdentifiedSelection(ValidationTypeTemplateSelection templateSelection) {
	  if ("1543437023".equals(templateSelection.getHashcode())) {
		  // known template whose added code is a single dot
		  templateSelection.setAddedCode(".");
		  templateSelection.setHashcode(null);
	  }
  }
  
  private void compareHashcodes(ValidationTypeTemplateSelection templateSelection) {
	  if (templateSelection == null) {
		  return;
	  }
	  String storedHascode = templateSelection.getHashcode();
	  String computedHashCode = templateSelection.computeHashCodeFromFields();
	  if (!computedHashCode.equals(storedHascode)) {
		  System.out.println("Different hashCodes : Stored:" + storedHascode + "  Computed:" + computedHashCode + " Deleted:" + templateSelection.getDeletedCode()+ " inserted:"+templateSelection.getAddedCode());
	  }
	  else {
		  System.out.println("Same Hashcode for Deleted:" + templateSelection.getDeletedCode()+ " inserted:"+templateSelection.getAddedCode());
	  }
	  
  }

  /**
   * Creates the map of templates
   *
   * @return the map of templates
   */
  public HashedMap<String, WordDifference> getTemplateMap(String diffBankFileName) {
	// A null name, a missing file, an IOException while reading, or a null result from the
	// deserializer all give null, which modifyTemplateSelection treats as having no bank.
	if (diffBankFileName == null ) {
		return null;
	}
	DifferenceBank db = null;
	File file = new File(diffBankFileName);
	if (file.exists()) {
		DifferenceBankDeserializer difBankDeserializer = new DifferenceBankDeserializer();
		try (FileInputStream in = new FileInputStream(file)) {
			db = difBankDeserializer.deserialize(in);
		} catch (IOException e) {
			
		}
	}
	if (db == null) {
		return null;
	}
    WordDifference[] differences = new WordDifference[db.size()];
    db.copyDifferencesTo(differences, false);
    HashedMap<String, WordDifference> result = new HashedMap<String, WordDifference>();
    
    for (WordDifference diff : differences) {
        // Keys are the decimal text of each difference's hashcode, the same form the pattern file
        // uses.
        result.put("" + diff.getHashCode(), diff);
    }
    return result;
  }
  
    
  /**
   * Reads the whole file into memory and decodes it with the platform default charset. Files above
   * Integer.MAX_VALUE bytes and any I/O error become a RuntimeException, so importPattern stops
   * instead of parsing part of a file.
   */
  private static String readFileContentsQuickly(String fileName) {
            try {
                    RandomAccessFile raf = new RandomAccessFile(fileName, "r");
                    try {
                    long length = raf.length();
                    if (length > Integer.MAX_VALUE)
                            throw new RuntimeException("File too big: " + fileName);
                    byte[] buffer = new byte[(int) length];
                    raf.readFully(buffer);
                    return new String(buffer);
                    } finally {
                            raf.close();
                    }
            } catch (Exception ex) {
                    throw new RuntimeException(ex);
            }
    }

  
}
