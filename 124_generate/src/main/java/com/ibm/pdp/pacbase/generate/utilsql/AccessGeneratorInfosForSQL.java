/*
 * Reads the SQL G and V lines attached to a data aggregate's extensions and files them as access
 * definitions, in a map keyed by cursor code plus specific and standard access codes.
 * isExistingGGonDag walks the lines and hands each one to treatmentForGLine. A line starting with
 * SQL opens a new access, and later lines become numbered order lines appended to that access
 * through the static sqlacc. The current GeneratorInfosForSQLEntities, chosen or created by
 * getGenInfos(ent, acc, seg), supplies the codes that checkGGLine and updateSpecficLists use to
 * find an access again; updateSpecficLists then sorts that access's lines by order into lists
 * stored back on it. analyseLineForSQL swaps an SQL- data element reference in a line for its
 * relational label.
 */
package com.ibm.pdp.pacbase.generate.utilsql;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Access generator for SQL 
 *
 */
public abstract class AccessGeneratorInfosForSQL {
	
  public static final String copyright = 
		"Licensed Materials - Property of Northwind Software\n" +
		"5725-H03\n" +
		"(C) Copyright Northwind Software 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
  
  
  /**
   * Static nested class for SQL access 
   *
   */
  public static class SQLAccessForDag {
	  /**
	   * Name of the aggregate for an access opened by a header line, or the cursor code for the
	   * entry filed under the specific code alone.
	   */
	  private String segmentCode;
	  /**
	   * Upper-cased code from the header line; it may keep the whitespace character that ended it,
	   * which is why map keys are built from trimmed codes.
	   */
	  private String standardAccessCode;
	  /**
	   * Empty when the header gives a single code, in which case that code is the standard one.
	   */
	  private String specificAccessCode;
	  /**
	   * Lines appended by treatmentForGLine; the entry filed under the specific code alone
	   * receives this same list object through setSqlLines, so lines added to one show in both.
	   */
	  private List<SQLAccessLine> sqlLines = new  ArrayList<SQLAccessLine>();
	  /**
	   * Set only on entries filed under the specific code alone: true when the current infos had a
	   * program at that moment; header entries keep false.
	   */
	  private boolean isHeritedAccess;  
	  
	  /**
	   * Starts with the empty list created by the field initializer; the second call stores that
	   * same list back.
	   */
	  public SQLAccessForDag (String code) {
		this.setSegmentCode(code);  
	    this.setSqlLines(getSqlLines());	  
	  }
	  public void setSegmentCode(String sgCode) {
		  segmentCode = sgCode;
	  }
	  public  String getSegmentCode() {
		  return segmentCode;
	  }
	  public void setStandardAccessCode(String standardAccessCode) {
		this.standardAccessCode = standardAccessCode;
	  }
	  public  String getStandardAccessCode() {
		  return standardAccessCode;
	  }
	  public void setSpecificAccessCode(String specificAccessCode) {
		this.specificAccessCode = specificAccessCode;
	  }
	  public  String getSpecificAccessCode() {
		  return specificAccessCode;
	  }
	  /**
	   * Stores the reference given, not a copy, so two accesses can share one line list.
	   */
	  public void setSqlLines(List<SQLAccessLine> sqlLines) {
		this.sqlLines = sqlLines;
	  }
	  public  List<SQLAccessLine> getSqlLines() {
		  return sqlLines;
	  }
	  public  boolean isHeritedAccess() {
		  return isHeritedAccess;
	  }
	  public  void setIsHeritedAccess(boolean isHeritedAccess) {
		  this.isHeritedAccess = isHeritedAccess;
	  }
  }

  /**
   * Static nested class for an SQL access line 
   *
   */
  public static class SQLAccessLine {
      /**
       * G or V, the type of the source line.
       */
      public String typeLine;
      /**
       * Upper-case order keyword, taken from the line itself or, for a continuation line, from the
       * last order kept.
       */
      public String ordre;
      /**
       * True for a line written as ADD followed by an order, or whose text after the order
       * contains ADD; continuation lines copy the last value.
       */
      public Boolean add;
      /**
       * Position of the line in the run of the same order, starting at 1 and counting continuation
       * lines too.
       */
      public Integer numLine;
      /**
       * Upper-cased text from column 20 on, with leading blanks removed; empty when the line is
       * shorter than 20 characters or has no whitespace.
       */
      public String description;
      
      public void setTypeLine(String typeLine) {
		this.typeLine = typeLine;
      }
      public String getTypeLine() {
    	  return typeLine;
      }
      public void setOrdre(String ordre) {
		this.ordre = ordre;
      }
      public String getOrdre() {
    	  return ordre;
      }
      public void setDescription(String description) {
		this.description = description;
      }
      public String getDescription() {
    	  return description;
      }
      public void setNumLine(Integer numLine) {
		this.numLine = numLine;
      }
      public Integer getNumLine() {
    	  return numLine;
      }
      public void setAdd(Boolean add) {
		this.add = add;
      }
      public Boolean isAdd() {
    	  return add;
      }
    }

  /**
   * Current entity infos that every method reads its codes from; replaced by each call of
   * getGenInfos(ent, acc, seg).
   */
  protected GeneratorInfosForSQLEntities genInfos;
  /**
   * Accesses keyed by cursor code plus trimmed specific and standard codes, and also by cursor
   * code plus specific code alone.
   */
  public HashMap<String, SQLAccessForDag> lsSQLAccess; 
  
  public HashMap<String, String> lsAccess = new HashMap<String, String>();
  /**
   * Segment codes seen by isExistingGGonDag, each kept once in order of first sight.
   */
  public ArrayList<String> lsSeg = new ArrayList<String>();
  /**
   * Static, so one current access is shared by every instance; order lines are appended to
   * whichever access was opened last.
   */
  public static SQLAccessForDag sqlacc;
  /** Line number of the last G line kept, carried over to the next line. */
  private Integer svNumLine = 1;
  /** Add flag of the last G line with an order, carried over to continuation lines. */
  private boolean svAdd = false;
  /**
   * Cache of entity infos keyed by segment code followed by access code.
   */
  private HashMap<String,GeneratorInfosForSQLEntities> lsGenInfos = new HashMap<String,GeneratorInfosForSQLEntities>();
  
  protected String cursorCode = "";
  protected String access = "";
  protected boolean cdOrcsAlreadyDone = false;
  
  public AccessGeneratorInfosForSQL () {
 	 lsSQLAccess = new HashMap<String,SQLAccessForDag>();
 	 // Replaces the list made by the field initializer with a new empty one.
 	 lsSeg       =  new ArrayList<String>();
  }
  public  HashMap<String,SQLAccessForDag> getLsSQLAccess() {
	  return lsSQLAccess;
  }
  public  void setLsSQLAccess(HashMap<String,SQLAccessForDag> lsSQLAccess) {
	  this.lsSQLAccess = lsSQLAccess;
  }
  
  /**
   * Replace the SQL- data element reference in a line by its relational label
   * 
   * @param description line description
   * @return line with the relational label
   */
  protected String analyseLineForSQL(String description) {
    String dataElementCode = "";
    // The description is expected to contain SQL-; the code after it is cut out and replaced, and
    // the text before it is kept.
    int indSQL =  description.indexOf("SQL-");
    int startPosition = indSQL+4;
    int endPosition;
    String specialChars = "\\/:*<>|\"%#?";
    String line = description.substring(startPosition);
    endPosition=-1;
    // Starts at index 1, so the code always keeps its first character; the scan stops at the first
    // whitespace or period, since none of those characters is a dollar, a hyphen or one of
    // specialChars.
    for (int i = startPosition-startPosition+1; i < line.length(); i++) {
      char charact = line.charAt(i);
      if ( (Character.isWhitespace(charact) || charact == '.') && (charact != '$') && (charact != '-')) {
    		 if(!(specialChars.indexOf(charact) != -1)) {
    		      endPosition = i;
    		      break;
    		 }
       }
    }
    // Example: for WHERE SQL-ABCD = 1, line is ABCD = 1 and endPosition is 4, so the code is ABCD;
    // with no terminator the whole remainder is the code.
    if (endPosition>0 ) {
    	 dataElementCode = line.substring(0,endPosition);
    } else {
    	dataElementCode = line;
    }
    String infosConvert = null;
    if (getGenInfos().isNewAccess()) {
        infosConvert = "";
    }
    // Looks up the label for the code through the current entity infos.
    String desc1 = SQLUtilities.findRelationalLabel(getGenInfos(), dataElementCode);  
    if (infosConvert != null && infosConvert.length() > 0) {
      desc1 = infosConvert.replaceAll("LIBRELTOREPLACE", desc1);   
    } 
    // No terminator found: the code ran to the end, so only the prefix and the label remain.
    if (endPosition < 0 ) {
	      return description.substring(0,indSQL)+desc1;
    } else {
    	  // When SQL- opens the description, every further SQL- in the result is also removed;
    	  // otherwise only the first reference is replaced. The example above returns WHERE
    	  // followed by a blank, the label and = 1.
    	  if (indSQL == 0) {
    	      return(desc1+(line.substring(endPosition))).replaceAll("SQL-","");
    	  } else {
    	      return(description.substring(0,indSQL)+desc1+(line.substring(endPosition)));
    	  }
    }
  }
  /**
   * Reset entity infos for SQL
   * 
   */
  protected void initEntInfos() {
	  // Clears the codes that checkGGLine and updateSpecficLists build their keys from, and gives
	  // the infos a fresh MPALine, so nothing of the previous entity is reused.
	  getGenInfos().setSegmentCode("");
	  getGenInfos().setCursorCode("");
	  getGenInfos().setNoStandardAccess("");
	  getGenInfos().setStandardAccess("");
	  GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
	  getGenInfos().setMpaline(contribution);
  }
  /**
   * test if a GGline for  SQL is defined in DAG segment or if the access is 
   * standard or specific 
   */
  public boolean checkGGLine() {
    boolean res = false;
    String cursorCode = getGenInfos().getCursorCode(); 
    String nostandardAccess = getGenInfos().getNoStandardAccess(); 
    String standardAccess = getGenInfos().getStandardAccess(); 
    // Key of the full access; the codes must match the trimmed form used by treatmentForGLine when
    // it filed the access, so stray blanks make the lookup fail.
    StringBuilder sb = new StringBuilder(cursorCode);
    sb.append(nostandardAccess);
    sb.append(standardAccess);
    if ( ! lsSQLAccess.isEmpty() ) {
	  SQLAccessForDag sqlaccess = lsSQLAccess.get(sb.toString());
	  // case of specific or standard SQL access 
	  if (sqlaccess != null) {
		  res=true;
		  return res;
	  } else {
		  // test nostandard access
	      if (nostandardAccess.trim().length() > 0) {
		      StringBuilder sb2 = new StringBuilder(cursorCode);
		      sb2.append(nostandardAccess);
		      SQLAccessForDag sqlspec = lsSQLAccess.get(sb2.toString());
		      if ( sqlspec != null) {
		    	  res=true;
		          return res;
		      } else {
		          return res;  
		      }
	      } else {
	         return res;	  
	      }
	  }
    } else {
      return res;
    }
  }
  /*
   * test if data element is defined on dag or its composite DAGs
   */
  public boolean isDEDefinedOnDag(DataAggregateDescription descriptionSeg, DataElement de) {
      // Depth-first search through the components; the first match returns true at once, and the
      // result stays false when none is found.
      boolean result = false;
      Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
      while (lsComponent.hasNext() ) {
          Object component = lsComponent.next();
          // Components that are not data calls are skipped.
          if (component instanceof DataCall) {
              DataCall dc = (DataCall) component;
              if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataElement) {
	              DataElement deInDag = (DataElement) dc.getDataDefinition();
	              // Identity comparison: only the same DataElement object matches, not an equal
	              // one.
	              if ( de == deInDag ) {
	                  return true;
	              }
              }
              // test Dag definition
              if (dc.getDataDefinition() == null && dc.getDataDescription() != null &&  dc.getDataDescription() instanceof DataAggregateDescription) {
                  DataAggregateDescription dagseg = (DataAggregateDescription) dc.getDataDescription();
                  if ( isDEDefinedOnDag(dagseg, de) ) {
                      return true;
                  }
              }
            // test composite Dag
              if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataAggregate) {
                  DataAggregate dag =  (DataAggregate) dc.getDataDefinition();
                  DataAggregateDescription dagseg = (DataAggregateDescription) dag.getDataDescription();
                  if ( isDEDefinedOnDag(dagseg, de) ) {
                      return true;
                  }
              }
          }
      }
      return result;
  }
	
  /**
   * Get ENTERPRISE GENERATION information for SQL on Dag
   * 
   */
  public void isExistingGGonDag() {
	  Integer number = 1;
	  // Records the current segment code once in lsSeg.
	  if (! lsSeg.contains(getGenInfos().getSegmentCode()) ) {
		  lsSeg.add( getGenInfos().getSegmentCode());
	  }
	  
      // Every extension is cast to PacDataAggregate, so any other extension type fails with
      // ClassCastException.
      for (Iterator<?> elements = getGenInfos().getDag().getExtensions().iterator(); elements.hasNext();) {
        PacDataAggregate pad = (PacDataAggregate)elements.next();            
        if (! pad.getGGLines().isEmpty()) {
        	// Each extension's lines start with no saved order, so numbering does not carry over
        	// from the previous extension.
        	getGenInfos().setSvOrdre("");
        	// number is never changed inside the line loop; treatmentForGLine numbers lines from
        	// svNumLine instead.
        	number = 1;
            for (Iterator<?> it = pad.getGGLines().iterator(); it.hasNext();) {
                Object obj = it.next();                     
                if (obj instanceof PacInputAidGLine) {
                    // treat the GG lines completed by the input aid
                	List ls = PacInputAidCompletedDetailManager.getAsGLineList((PacInputAidGLine) obj, false);
                	for (Iterator<PacInputAidCompletedDetailManager.AsGLine> itia = ls.iterator(); itia.hasNext();) {
                	    PacInputAidCompletedDetailManager.AsGLine iacdm = (PacInputAidCompletedDetailManager.AsGLine) itia.next();               		                    	  
                        // Empty descriptions are skipped; the returned access is stored in the
                        // static sqlacc, which treatmentForGLine has already set.
                        if (iacdm.getDescription().length()>0) { 
                      	  sqlacc = treatmentForGLine(iacdm.getType(), iacdm.getDescription(), number);                	 
                        }
                    }              
                } else { 
                  if ( obj instanceof PacGLine) {
                    PacGLine ggline = (PacGLine) obj;
                    if (ggline.getDescription().length()>0) {                   	      
                    	sqlacc = treatmentForGLine(ggline.getLineType(), ggline.getDescription(), number);  
                    }
                  }
                }
            }
        }    
	  }         
  }
  /**
   * Treatment for a G or V line
   * 
   * @param lineType line type
   * @param description line description
   * @param number line number
   * @return current SQL access
   */
    protected SQLAccessForDag treatmentForGLine(String lineType, String description, Integer number) {
       String  descLine;
       SQLAccessForDag sqlspec; 
       StringBuilder keymap;
       StringBuilder keymapb;
       int startPosition;
       String desc="";
    
       String cursorCode = getGenInfos().getCursorCode();
 	   // Lines shorter than 3 characters, and types other than G and V, fall through and just
 	   // return the current access.
 	   if (description.length() >= 3) {
	    	// A header line starting with SQL, in any case, opens a new access named after the
	    	// aggregate and resets the saved order and add flag.
	    	if ((lineType.equals("G") || lineType.equals("V")) && (description.substring(0,3).equalsIgnoreCase("SQL")) ) {
	    		sqlacc = new SQLAccessForDag (getGenInfos().getDag().getName());
	    		getGenInfos().setSvOrdre("");
	    		svAdd =  false;
		    	String firstCode;
		    	String secondCode;
	    	    // Codes start at column 20, so a header line must be at least 20 characters long
	    	    // or substring throws.
	    	    startPosition = 20;
		        int endPosition;	       	
		        descLine = description.substring(startPosition).trim();	        
		        endPosition = -1;
		        for (int i = 0; i < descLine.length(); i++) {
		          char charact = descLine.charAt(i);
		          if ((Character.isWhitespace(charact))) {
		            endPosition = i;
		            break;
		          }
		        } 
		        firstCode = "";
		        secondCode = "";
		        // endPosition cannot be 0 here since descLine is trimmed. firstCode keeps the
		        // whitespace that ended it, so its length also skips that character.
		        if ( endPosition > 0 ) {
		          firstCode = descLine.substring(0,endPosition+1).toUpperCase();
		          descLine = SQLUtilities.trimLeft(descLine.substring(firstCode.length()));
		          endPosition = -1;
			        for (int i = 0; i < descLine.length(); i++) {
			          char charact = descLine.charAt(i);
			          if (Character.isWhitespace(charact)) {
			            endPosition = i;
				        break;
			          }
			        }
				    // Example: with C1 SEL from column 20, firstCode is C1 plus a blank and
				    // secondCode is SEL, giving specific C1 and standard SEL. An empty remainder
				    // leaves secondCode empty.
				    if (endPosition > 0 ) {
					    secondCode = descLine.substring(0,endPosition+1).toUpperCase();
		                sqlacc.setSpecificAccessCode(firstCode);
		                sqlacc.setStandardAccessCode(secondCode);	
				    }  
					if (endPosition == -1)  {
					   secondCode = descLine.toUpperCase();
		               sqlacc.setSpecificAccessCode(firstCode);
		               sqlacc.setStandardAccessCode(secondCode);
					}
	
		        } else {
		    	    // A single code is the standard access, and the specific code is empty.
		    	    firstCode = descLine.toUpperCase();
		            sqlacc.setSpecificAccessCode("");
		            sqlacc.setStandardAccessCode(firstCode);	      
		        }
		        
		        // Files the access under cursor code plus both trimmed codes, replacing any
		        // earlier access with the same key; for the example the key is the cursor code
		        // followed by C1SEL.
		        keymap = new StringBuilder(cursorCode);
		        keymap.append(sqlacc.getSpecificAccessCode().trim());
		        keymap.append(sqlacc.getStandardAccessCode().trim());
		        lsSQLAccess.put(keymap.toString(), sqlacc);
		        
		        // Also files it under cursor code plus specific code alone, but only the first
		        // time; later headers with that specific code leave the first entry and its line
		        // list in place. With no specific code the key is the cursor code alone.
		        keymapb = new StringBuilder(cursorCode);
		        keymapb.append(sqlacc.getSpecificAccessCode().trim());
		        sqlspec = lsSQLAccess.get(keymapb.toString());
		        if (sqlspec == null) {
		              sqlspec = new SQLAccessForDag(cursorCode);
			          if ( getGenInfos().getPgm() != null ) {
			        	  sqlspec.setIsHeritedAccess(true);
			          } else {
			        	  sqlspec.setIsHeritedAccess(false);
			          }
			          sqlspec.setSpecificAccessCode(sqlacc.getSpecificAccessCode());
		              // Shares the line list by reference, so lines added later to this access
		              // appear under both keys.
		              sqlspec.setSqlLines(sqlacc.getSqlLines());
		              lsSQLAccess.put(keymapb.toString(), sqlspec);
		        }
		
	    	} else {
	    		// Any other G or V line is an order line or, when it starts with whitespace, a
	    		// continuation line.
	    		if ((lineType.equals("G") || lineType.equals("V"))  && ( ! description.substring(0,3).equalsIgnoreCase("SQL")) ) {

		    		SQLAccessLine sqlal = new SQLAccessLine();
			        startPosition = 0;
			        int endPosition;
		    		sqlal.setTypeLine(lineType);
		    		// The number argument is replaced by the saved number of the last line kept.
		    		number = svNumLine;
			        endPosition = -1;
			        for (int i = startPosition; i < description.length(); i++) {
			          char charact = description.charAt(i);
			          if (Character.isWhitespace(charact)) {
			            endPosition = i;
			            break;
			          }
			        }
			        String ordre ="";
			        // A line that starts with whitespace gives endPosition 0 and an empty order,
			        // which marks a continuation line.
			        if (endPosition > 0 ) {
	    			 ordre = description.substring(0, endPosition);
			        }
			        if (endPosition == -1) {
	    		     ordre = description;  
			        }
			        if (ordre.trim().length() != 0) {
	  			      // The order is valid when its upper-case form equals one of the first 8
	  			      // entries of SQLUtilities.getLsOrdre(); the flag stays on genInfos, so a
	  			      // later continuation line is kept only if the last order checked was valid.
	  			      for (int i = 0; i < 8;i++) {
			    		  if ( SQLUtilities.getLsOrdre()[i].equals(ordre.toUpperCase())) {
			    	          getGenInfos().setOrdreValid(true);
			    	          break;
			    		  } else {
			    	          getGenInfos().setOrdreValid(false);	 
			    		  }
			    	  }
	  			      if (getGenInfos().isOrdreValid()) {
	  			    	  // new ordre
	  			    	if (ordre.toUpperCase().equals("ADD")) {
	  			    	    sqlal.setAdd(true);	
	  			    	    int endPosition2 = -1;
	  			    	    // If the line is just ADD, endPosition is -1 and substring(0) takes
	  			    	    // the whole description, so the order stays ADD.
	  			    	    String newDesc = description.substring(endPosition+1);
	                        for (int i = 0; i < newDesc.length(); i++) {
					          char charact = newDesc.charAt(i);
					          if (Character.isWhitespace(charact)) {
					            endPosition2 = i;
					            break;
					          }
	                        }
	  			    		ordre = (endPosition2 == -1) ? newDesc : newDesc.substring(0, endPosition2);
	  			    	} else {
		    				String ordre2="";
		    				if (endPosition != -1) {
		    				    // Otherwise add is true when ADD appears anywhere in the rest of
		    				    // the line.
		    				    ordre2 = description.substring(endPosition).toUpperCase();
		    				} 
		    				if (ordre2.contains("ADD")) {
		       				   sqlal.setAdd(true); 
		       			    } else {
		       				   sqlal.setAdd(false);
		    				} 
	  			    	}   
	    			    sqlal.setOrdre(ordre.toUpperCase());			    		
	  				    // An order equal to the last one kept continues its numbering: COLUMN,
	  				    // COLUMN, continuation, FROM gives 1, 2, 3, 1.
	  				    if ( ordre.equals(getGenInfos().getSvOrdre())) {
	  				    	number++;
	  				    } else {
	  				    	number=1;
	  					}
	  					sqlal.setNumLine(number);
	  					svNumLine = number;
	  					// Saves the order as written, not upper-cased, so the next comparison is
	  					// case sensitive.
	  					getGenInfos().setSvOrdre(ordre);
	  					svAdd = sqlal.isAdd();
	  			     } 
			        } else {
			        	// continuous line
		    			 sqlal.setOrdre(getGenInfos().getSvOrdre().toUpperCase());
		    			 // A continuation line takes the saved order and add flag and counts on
		    			 // from the last number.
		    			 sqlal.setAdd(svAdd);
	  				     number ++;
		  				 sqlal.setNumLine(number);
		  				 svNumLine = number;
			        }
			    	if (getGenInfos().isOrdreValid()) {
			    		desc = "";
		                 // Text from column 20 is kept only for lines of at least 20 characters
		                 // that contain whitespace; an order line with no whitespace gets an empty
		                 // description.
		                 if ( (description.trim().length() > 0) && (endPosition != -1) && (description.length() >= 20) ) {
				    	     desc = SQLUtilities.trimLeft(description.substring(20).toUpperCase());
		                 }
				    	 sqlal.setDescription(desc);
				    	 // Appended to the access opened by the last header line, held in the
				    	 // static sqlacc.
				    	 sqlacc.getSqlLines().add(sqlal);
			    	}
	    		} 
	    	}
 	    }
		// Returns the static sqlacc, whether or not this line changed it.
		return sqlacc;	
    }
  /**
   * update data lists for ACCESS, COLUMN, FROM into SPECIFIC or STANDARD GGLINE
   */
  protected void updateSpecficLists() {
	  
	  StringBuilder sb;
	  StringBuilder sb2;
	  SQLAccessLine sqlal;
	  SQLAccessForDag sqla; 
      String cursorCode = getGenInfos().getCursorCode(); 
	  String nostandardAccess = getGenInfos().getNoStandardAccess(); 
	  String standardAccess = getGenInfos().getStandardAccess(); 
	    
      sb = new StringBuilder(cursorCode);
	  sb.append(nostandardAccess);
	  sb.append(standardAccess); 
      ArrayList<SQLAccessLine> sqlalListAccess = new ArrayList<SQLAccessLine>();
      ArrayList<SQLAccessLine> sqlalListColumn = new ArrayList<SQLAccessLine>();
      ArrayList<SQLAccessLine> sqlalListFrom   = new ArrayList<SQLAccessLine>();
      ArrayList<SQLAccessLine> sqlalListOrder  = new ArrayList<SQLAccessLine>();
      ArrayList<SQLAccessLine> sqlalListOther  = new ArrayList<SQLAccessLine>();
      ArrayList<SQLAccessLine> sqlalListParam  = new ArrayList<SQLAccessLine>();
	  // Same lookup as checkGGLine: first the full key, then cursor code plus the non-standard
	  // code, even when that code is empty.
	  sqla = lsSQLAccess.get(sb.toString());
	  if (sqla == null) {
	      sb2 = new StringBuilder(cursorCode);
	      sb2.append(nostandardAccess);
	      sqla = lsSQLAccess.get(sb2.toString());
	  }
		  
	  // When no access is found the list setters are not called, so genInfos keeps the lists from
	  // an earlier call.
	  if (sqla != null) {            
		  if (sqla.isHeritedAccess()) {
			  getGenInfos().setHeritedAccess(true);
		  } else {
			  getGenInfos().setHeritedAccess(false); 
		  }
      // build list of MPA infos	  	
	  for (Iterator<SQLAccessLine> itsqla = sqla.getSqlLines().iterator();  itsqla.hasNext();) {
		sqlal = (SQLAccessLine) itsqla.next();
		if ( sqlal.getOrdre().equals("COLUMN")) {
	        sqlalListColumn.add(sqlal);	
	    }
	    if ( sqlal.getOrdre().equals("ACCESS")) {	
	    	sqlalListAccess.add(sqlal);
	    }
	    // FROM and INTO lines share one list.
	    if (sqlal.getOrdre().equals("FROM") || (sqlal.getOrdre().equals("INTO")) ) {
	    	sqlalListFrom.add(sqlal);
	    }
	    if ( sqlal.getOrdre().equals("PARAM")) {	
	    	sqlalListParam.add(sqlal);
	    }
	    if ( sqlal.getOrdre().equals("ORDER")) {	
	    	sqlalListOrder.add(sqlal);
	    }
	    // Anything not ACCESS, COLUMN, FROM, ORDER or PARAM goes to the other list, so INTO lines
	    // land there as well as in the FROM list.
	    if (!((sqlal.getOrdre().equals("ACCESS")) || (sqlal.getOrdre().equals("COLUMN")) || (sqlal.getOrdre().equals("FROM")) 
	      		|| (sqlal.getOrdre().equals("ORDER")) || (sqlal.getOrdre().equals("PARAM"))) ) {
	        sqlalListOther.add(sqlal);  
	    }
	  }
	  getGenInfos().setListAccess(sqlalListAccess);  
	  getGenInfos().setListColumn(sqlalListColumn);
	  getGenInfos().setListFrom(sqlalListFrom);
	  getGenInfos().setListOrder(sqlalListOrder);
	  getGenInfos().setListOther(sqlalListOther); 
	  getGenInfos().setListParam(sqlalListParam); 
	  }	
  }
  
  public GeneratorInfosForSQLEntities getGenInfos() {
	 return genInfos;
  }
  public void setGenInfos(GeneratorInfosForSQLEntities genInfos) {
	 this.genInfos = genInfos;
  }
  public HashMap<String,GeneratorInfosForSQLEntities>  getLsGenInfos() {
	  return lsGenInfos;
  }
  public void setLsGenInfos(HashMap<String,GeneratorInfosForSQLEntities> lsGenInfos) {
      this.lsGenInfos = lsGenInfos; 
  }
  /**
   * Get infos for SQL
   * 
   * @param ent entity
   * @param acc access
   * @param seg segment code
   */
  public GeneratorInfosForSQLEntities getGenInfos(RadicalEntity ent, String acc, String seg) {
	  String key;
	  // Key is seg followed by acc; seg becomes the cursor code of new infos and acc its standard
	  // access.
	  StringBuilder sb = new StringBuilder(seg);
	  sb.append(acc);
	  key = sb.toString();

	  // The first request for a key builds infos with empty segment and non-standard codes, caches
	  // it and makes it current.
	  if (getLsGenInfos().get(key) == null) { 
		  GeneratorInfosForSQLEntities entinfos = new GeneratorInfosForSQLEntities(ent);
		  entinfos.setSegmentCode("");
		  entinfos.setCursorCode(seg);
		  entinfos.setNoStandardAccess("");
		  entinfos.setStandardAccess(acc);
		  getLsGenInfos().put(key, entinfos);
		  setGenInfos(entinfos);
		  return entinfos;
	  } else {	  
	      GeneratorInfosForSQLEntities entinfos = getLsGenInfos().get(key);
	      if (entinfos!=null) {
	    	  // Cached infos are reused with their codes and lists kept, but these four flags are
	    	  // reset to false before they become current.
	    	  entinfos.setNewAccess(false);
	    	  entinfos.setOtherLine(false);
	    	  entinfos.setMultiRow(false);
	    	  entinfos.setFromStandardAccess(false);
	    	  setGenInfos(entinfos);
	    	  return entinfos;
	      } else {
	    	  return null;
	      }
	 } 
 }		  

}
