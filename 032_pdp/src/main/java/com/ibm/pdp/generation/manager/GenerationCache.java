package com.ibm.pdp.generation.manager;

import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * This class stores, in memory, the generation cache data, sorts them and exports them as CSV.
 *
 * @see {@link GenerationCacheData} for managed attributes
 */
public class GenerationCache {
    
    static final public String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    
    /**
     * This may be null. sort then does nothing, and serializeDatas writes only the header row.
     */
    private ArrayList<GenerationCacheData> gcDatas;
    
    /**
     * Class used to compare attributes values
     */
    class GenerationCacheDataComparator implements Comparator<GenerationCacheData> {

        /** the direction : Ascending or Descending*/
        int _direction = ASC;
        
        /** the type of comparison (1: design name) */
        int _comparisonType = 1;
        
        /**
         * the boolean to decide the type of name used for the comparison
         * if true the short name is used else the full name is used
         */
        boolean _shortLabel = false;
        
        /**
         * compare two attributes values 
         * 
         * @param gcd1 the first cache data
         * @param gcd2 the second cache data
         * 
         * @return an integer describing if gcd1 is less, equal or greater to gcd2 depending of the comparison
         */
        @Override
        public int compare(GenerationCacheData gcd1, GenerationCacheData gcd2) {
            // A comparison type outside 1 to 6 leaves result at 0. Because Collections.sort is
            // stable, the list order then stays unchanged.
            int result = 0;

            // 1: design name
            if (_comparisonType == 1) {
                // String.compareTo is case-sensitive, so for example "Zeta" sorts before "alpha".
                result = gcd1.getComputedShortDesignName(_shortLabel).compareTo(
                		gcd2.getComputedShortDesignName(_shortLabel));
            }
            // 2: generated product name
            if (_comparisonType == 2) {
                result = gcd1.getComputedShortGeneratedProductFullName(_shortLabel).compareTo(
                		gcd2.getComputedShortGeneratedProductFullName(_shortLabel));
            }
            
            // 3: pattern name
            if (_comparisonType == 3) {
                result = gcd1.getComputedShortPatternName(_shortLabel).compareTo(
                		gcd2.getComputedShortPatternName(_shortLabel));
            }
            
            // 4: desynchronization message
            if (_comparisonType == 4) {
                result = gcd1.getComputedShortDesynchroMessage(_shortLabel).compareTo(
                		gcd2.getComputedShortDesynchroMessage(_shortLabel));
            }
            
            // 5: to regenerate / work items
            if (_comparisonType == 5) {
            	List<String> w1;
            	List<String> w2;
            	// In ascending order, type 5 puts entries with no work items first, then entries
            	// with work items ordered by their joined text, then to-regenerate entries last.
            	if (gcd1.isToReGenerate() || gcd2.isToReGenerate()) {
            		// if one of them "to re-generate" then this one is (strictly) greater
            		if (gcd1.isToReGenerate() && gcd2.isToReGenerate()) {
            			return 0;
            		}
            		else {
            			result = gcd2.isToReGenerate() ? -1: +1;
            		}
            	}
            	else {
            		w1 = gcd1.getReActivateSynchronizationWorkItems();
            		w2 = gcd2.getReActivateSynchronizationWorkItems();
            		if (w1 == null) {
            			if (w2 == null) {
            				return 0;
            			}
            		result = -1;
            	}
            	else {
            		if (w2 == null) {
            			result = 1;
            		} else {
            			// both lists are not null, sort the workItems string values
            			String w1S = convertToString(w1);
            			// The items are joined without a separator, so ["A","BC"] and ["AB","C"]
            			// compare equal.
            			String w2S = convertToString(w2);
            			result = w1S.compareTo(w2S);
            			}
            		}
            	}
            }
            // 6: design in error
            if (_comparisonType == 6) {
            	if (gcd1.isDesignInError() == gcd2.isDesignInError()) {
            		return 0;
            	}
            	// Designs in error count as greater, so they sort last when ascending and first
            	// when descending.
            	result = gcd1.isDesignInError() ? +1 : -1;
            }
            // A direction of -1 reverses every non-zero result. For example, "b" against "a" gives
            // 1 ascending and -1 descending.
            return result * _direction;
        }

		private String convertToString(List<String> w1) {
			StringBuilder sb = new StringBuilder();
			for (String s : w1) {
				sb.append(s);
			}
			return sb.toString();
		}
        
        /**
         * sets the boolean to decide the type of name used for the comparison
         */
        public void setShortLabel(boolean shortLabel) {
        	_shortLabel = shortLabel;
        }
        
        /**
         * sets the direction : Ascending or Descending
         */
        public void setDirection(boolean ascending) {
            _direction = ascending ? ASC : DSC;
        }
        
        /**
         * set the type of comparison
         */
        public void setFieldToCompare(int comparisonType) {
            _comparisonType = comparisonType;
        }
    }
    
    /**Specifies that the comparison will be done in ascending direction*/
    private static int ASC = 1;
    /**Specifies that the comparison will be done in descending direction*/
    private static int DSC = -1;
    
    /**
     * The shared comparator
     */
    private static GenerationCacheDataComparator gcdc = null;
    
    /**
     * Returns list of {@link GenerationCacheData}.
     * @return list
     */
    public ArrayList<GenerationCacheData> getGenerationCacheDatas() {
        return gcDatas;
    }
    
    /**
     * Sets the designs list
     * @param gcDatas
     */
    public void setGenerationCacheDatas(ArrayList<GenerationCacheData> gcDatas) {
        this.gcDatas = gcDatas;
    }
    
    /** 
     * sorts the designs list of this cache
     *  
     * @param columnID the field to compare
     * @param direction true (true = ASC)
     * @param shortLabel the boolean to choose between full name or short name for the comparison
     */
    public void sort(int columnID, boolean direction, boolean shortLabel) {
        if (gcDatas == null) {
            return;
        }
        // One comparator is shared by all instances. All three settings are reset on every call,
        // so nothing carries over from an earlier sort.
        if (gcdc == null) {
            gcdc = new GenerationCacheDataComparator();
        }
        gcdc.setDirection(direction);
        gcdc.setFieldToCompare(columnID);
        gcdc.setShortLabel(shortLabel);
        
        Collections.sort(gcDatas, gcdc);
    }
    
    /** the buffer size */
	private static final int _BUFFER_SIZE = 10000;
	
	/**
	 * prints the datas of the cache in a file 
	 * 
	 * @param preferredAttributes the list of attributes which will be printed
	 * @param outputFile the file where datas will be printed
	 */
	public void serializeDatas(List<PTAttributeItem> preferredAttributes, String outputFile) {

		ByteArrayOutputStream csvStream = new ByteArrayOutputStream();

		// The whole CSV is built in memory first. OutputStreamWriter uses the platform default
		// charset to encode it.
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(csvStream), _BUFFER_SIZE);
		String separator = PTWizardLabel.getString(PTWizardLabel._CSV_SEPARATOR);
		// Only the first character of the localized separator is used. An empty string falls back
		// to a comma.
		char csvSep = ',';
		if (separator.length() > 0) {
			csvSep = separator.charAt(0);
		}
		
		String lineSeparator = System.getProperty("line.separator");
		if (lineSeparator == null) {
			lineSeparator = "\n";
		}
		CsvWriter csvWriter = new CsvWriter(bw, csvSep, '"', lineSeparator);
        
		// Header
		for (PTAttributeItem attribute : preferredAttributes) {
			csvWriter.addCell(attribute.getLabel());
			// The DephasedDesign and ToRegenerate columns produce two header cells, their label
			// followed by a count or a yes/no column, to match the two cells written per row below.
			if (attribute.getId().equals("DephasedDesign")) {
				csvWriter.addCell(Messages.GenerationCache_Nb_modified_design);
			} else if (attribute.getId().equals("ToRegenerate")) {
				csvWriter.addCell(Messages.GenerationCache_To_regenerate_yes_no);
			}
		}
		csvWriter.endOfRow();

		// Content
		ArrayList<GenerationCacheData> datas =  getGenerationCacheDatas();
		if (datas != null && datas.size() != 0) {
			// Each attribute id must match one of the branches below. An unrecognized id adds no
			// cell to the row.
			for (GenerationCacheData gcData : datas) {
				for (PTAttributeItem attribute : preferredAttributes) {

					if (attribute.getId().equals("Design")) {
						csvWriter.addCell(gcData.getDesignName());
					}
					else if (attribute.getId().equals("Cobol")) {
						csvWriter.addCell(gcData.getGeneratedProductFullName());
					}
					else if (attribute.getId().equals("Pattern")) {
						csvWriter.addCell(gcData.getPatternName());
					}
					else if (attribute.getId().equals("DephasedDesign")) {
						int size = 0;
						List<String> list = gcData.getModifiedDesigns();
						if (list != null) {
							StringBuilder sb = new StringBuilder();
							if (list.size() > 0) {
								// The modified design names go into a single cell, joined by the
								// line separator. For example, ["A","B"] gives "A", a newline,
								// then "B".
								sb.append(list.get(0));
							}
							for (int i=1;i<list.size(); i++) {
								sb.append(lineSeparator);
								sb.append(list.get(i));
							}
							csvWriter.addCell(sb.toString());
							size = list.size();
						} else {
							csvWriter.addCell("");						
						}
						// The count cell stays empty for a null or empty list. Three names give
						// "3".
						csvWriter.addCell(size != 0 ? ""+size : "");
					}
					else if (attribute.getId().equals("ToRegenerate")) {
						// add two columns
						if (gcData.isToReGenerate()) {
							csvWriter.addCell(Messages.GenerationCache_To_regenerate);
						} else {
							List<String> workItems = gcData.getReActivateSynchronizationWorkItems();
							if (workItems != null) {
								StringBuilder sb = new StringBuilder();
								for (String s : workItems) {
									// Only the text before the first colon is kept, with a leading
									// space. For example, "123:Fix" gives " 123", while an item
									// with no colon is appended whole with no space.
									int index = s.indexOf(":");
									if (index != -1) {
										sb.append(' ');
										sb.append(s.subSequence(0, index));
									} else {
										sb.append(s);
									}
								}
								csvWriter.addCell(NLS.bind(Messages.GenerationCache_Work_items, new String[] {sb.toString()}));						
							} else {
								csvWriter.addCell("");						
							}
						}
						csvWriter.addCell(gcData.isToReGenerate() ? Messages.GenerationCache_Yes:Messages.GenerationCache_No);
					}
					else if (attribute.getId().equals("ErrorInDesign")) {
						csvWriter.addCell(gcData.isDesignInError() ? Messages.GenerationCache_Yes : Messages.GenerationCache_No);							
					}
				}
				csvWriter.endOfRow();
			}
		}

		// The writer is closed before the bytes are taken. Until then, bw can still hold up to
		// _BUFFER_SIZE characters that have not yet reached csvStream.
		csvWriter.close();

        try {
        	// The output file is created only here, after the full content has been built, so a
        	// failure while building the rows never truncates an existing file.
        	FileOutputStream fos = new FileOutputStream(outputFile);
        	try {
        		BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
        		outputStreamBuffer.write(csvStream.toByteArray());
        		outputStreamBuffer.close();
        	} finally {
        		fos.close();
        	}
		} catch (IOException e) {
			Util.rethrow(e);
		}
	}
}
