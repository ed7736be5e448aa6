package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that append embedded SQL and COBOL lines to a micro-pattern contribution. Host
 * variables are always written as ":" + cursor code + "-" + data element code.
 */
public class SQLAndF80Utilities implements MicroPatternConstants {
	
	 // Keys collected while writing a WHERE clause over several keys
    static List<Keys> lsKeys = new ArrayList<Keys>();
    
    /**
     * Each data element entry is either "code" or "code,flag". A flag of E or R marks a control
     * break key, which is compared with "=" rather than a range operator.
     */
    private static void writeWhereDC(GeneratorInfosForSQLEntities genInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        int size = lsDataElementCode.size();
        boolean isAllControlBreak = true;
        String firstkeysuite = "";
        for (int i=0;i<size;i++){
            // Control Break Processing
            String controlBreak="";
				if (lsDataElementCode.get(i).indexOf(",")>-1){
					controlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",")+1);
				}
            if (!(controlBreak.equals("E") || controlBreak.equals("R"))) {
                isAllControlBreak = false;
                if (i == 0) {
                    firstkeysuite = writeFollowingFirstKey(lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(",")), lsLabel.get(i), genInfos.getCursorCode());
                }
            }
        }

        // One key, all control break keys, and the general case each produce a different WHERE
        // shape.
        if (size == 1) { // only one key
            writeWhereDCOneKey(contribution, genInfos, lsDataElementCode, lsLabel);
        } else {
            if (isAllControlBreak) { // all keys are Control Break
                writeWhereDCCBAll(contribution, genInfos, lsDataElementCode, lsLabel);
            } else { // general case
                // We use the lsKeys to memorize all previous and current key
                writeWhereDCKeys(contribution, genInfos, lsDataElementCode, lsLabel);
                // When the first key is not a control break, an extra "AND label >= host variable"
                // line for it closes the multi-key clause.
                contribution.append(firstkeysuite);
            }
        }
    }
    
    /**
     * Builds the continuation line, for example ":C1-NUM" for cursor code C1 and data element code
     * NUM.
     */
    private static String writeFollowingFirstKey(String dataelementCode,String rellabel,String cursorCode){
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n");
        sb.append("           ");
        sb.append("   AND " + rellabel + " >= ");
        sb.append("\r\n");
        sb.append("         ").append("             ");
        sb.append(":").append(cursorCode).append("-").append(dataelementCode);
        return sb.toString();
    }

    /**
     * writeWhereDCOneKey - Write the WHERE clause When there is only One key. Syntax is: WHERE <relLabel> >= :<Code>-<dataElementCode> or WHERE (<relLabel> >= :<Code>-<dataElementCode>)
     */
    private static void writeWhereDCOneKey(GeneratorInfosForSQLEntities.MPALine contribution, GeneratorInfosForSQLEntities genInfos, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        int size = lsDataElementCode.size();
        String standardAccess =genInfos.getStandardAccess();
        String cursorCode=genInfos.getCursorCode();
		
        // only the first key is written
        int i = 0;
        if (i < size) {
            String rellabel = lsLabel.get(i);
            String dataelementCode = "";
            String controlBreak="";
            String eq = "";
            String parc = ")"; // add closing parenthesis in case of DC or PCS is in client mode
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
                controlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",") + 1);
            } else {
                dataelementCode = lsDataElementCode.get(i);
            }
            // Control break keys test equality. Any other key starts a range with ">=".
            if (controlBreak.equals("E") || controlBreak.equals("R")) {
                eq = " =";
            } else {
                eq = " >=";
            }
            contribution.append("\r\n");
            contribution.append("           ");
            // && binds tighter than ||, so the parenthesised form is used for DC access with a
            // server, or for any client screen.
            if (standardAccess.equals("DC") && genInfos.getSrv() != null || (genInfos.getScr() != null && 
            		SQLUtilities.isClient(genInfos.getScr()))) {
            	contribution.append("WHERE (" + rellabel + eq);
                contribution.append("\r\n");
                contribution.append("                       :" + cursorCode + "-" + dataelementCode + parc);
            } else {
                contribution.append("WHERE " + rellabel + eq);
                contribution.append("\r\n");
                contribution.append("                       :" + cursorCode + "-" + dataelementCode);
            }
        }
    }

    /**
     * writeWhereDCKeys Write where clause with more than one key
     */
    private static void writeWhereDCKeys(GeneratorInfosForSQLEntities.MPALine contribution, GeneratorInfosForSQLEntities genInfos, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        String cursorCode=genInfos.getCursorCode();
        String endRelLabelLine;
        String endHostVarLine;
        // List of previous non control break keys
        List<String> lskeynobreak = null;
        List<String> lshostVarnobreak = null;
        String currentRelLabel="";
		StringBuffer currentHostvar= new StringBuffer();
        boolean done = false;
        // After this loop, entry i holds the labels and host variables of every key from the first
        // non-control-break key up to i-1. Keys before that point, and that key itself, get empty
        // lists.
        for (int i=0;i<lsLabel.size();i++){
            //Add previous key in the list for following key
            if (lskeynobreak!=null){
            	lskeynobreak.add(currentRelLabel);
            }
            if (lshostVarnobreak!=null){
            	lshostVarnobreak.add(currentHostvar.toString());
            }
            currentRelLabel = lsLabel.get(i);
            String currentDataElementCode="";
            String currentControlBreak="";
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                currentDataElementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
                currentControlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",") + 1);
            } else {
                currentDataElementCode = lsDataElementCode.get(i);                	
            }
            Keys key = new Keys(cursorCode, currentDataElementCode);
            key.setRelationalLabel(currentRelLabel);
            key.setControlBreak(currentControlBreak);
            currentHostvar = new StringBuffer();
            currentHostvar.append(":").append(cursorCode).append("-").append(currentDataElementCode);
            key.setHostVar(currentHostvar.toString());
            // The previous-key lists are created once, at the first key that is not E or R, so
            // earlier control break keys never reach any key's previous list.
            if (!(currentControlBreak.equals("E") || currentControlBreak.equals("R"))&& !done) {
                lskeynobreak = new ArrayList<String>();
                lshostVarnobreak = new ArrayList<String>();
                done = true;
            }
            if (lskeynobreak != null) {
                key.getLsPreviousRelLabel().addAll(lskeynobreak);
            }
            if (lshostVarnobreak != null){
                key.getLsPreviousHostVar().addAll(lshostVarnobreak);
            }
            lsKeys.add(key);
        }
        StringBuffer newline = new StringBuffer("\r\n");
        newline.append("           ");
        boolean first = false;
        boolean hasPreviousKeyWithBreak = false;
        // Process the previous keys list and the new one
        for (int j=0;j<lsKeys.size();j++){
            Keys key = lsKeys.get(j);
            endRelLabelLine = "";
            endHostVarLine = "";
            if (!(key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
                endRelLabelLine = " >  ";
                endHostVarLine = "";
            } else {
                endRelLabelLine = " =  ";
                endHostVarLine = "   AND ";
            }
			if (j == 0) {
				contribution.append(newline.toString());
				if (genInfos.getSrv() == null && (genInfos.getScr() == null || !SQLUtilities.isClient(genInfos.getScr()))) {
					contribution.append("WHERE " + currentRelLabel + endRelLabelLine);
				} else {
					contribution.append("WHERE (" + key.getRelationalLabel() + endRelLabelLine);
				}
				contribution.append(newline.toString());
				contribution.append("         ");
                contribution.append(key.getHostVar().toString() + endHostVarLine);
            } else {
                if (!key.getLsPreviousRelLabel().isEmpty()) {
                    // Write the previous keys
                    for (int k=0;k<key.getLsPreviousRelLabel().size();k++){
                        String prevRelLabel = (String) key.getLsPreviousRelLabel().get(k);
                        String prevHostVar = (String) key.getLsPreviousHostVar().get(k);
                        if (k==0){
                            contribution.append(newline.toString());
                            contribution.append("   OR (" + prevRelLabel + " =  "); 
                            contribution.append(newline.toString());
                            contribution.append("         ");
                            contribution.append(prevHostVar);
                        } else {
                            contribution.append(newline.toString());
                            contribution.append("   AND " + prevRelLabel);
                            contribution.append(newline.toString());
                            contribution.append("         ");
                            contribution.append(" =  " + prevHostVar);
                        }
                    }
                }
                else {
                	// Records that a key without previous keys was written, so one more closing
                	// parenthesis is added after the last key.
                	hasPreviousKeyWithBreak = true;
                    if (!(key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
                        contribution.append(newline.toString());
                        // the last key closes the range with >=
                        if (j == lsKeys.size() - 1) {
                            contribution.append("       " + key.getRelationalLabel());
                            contribution.append(" >= ");
                        } else {
                            contribution.append("      (" + key.getRelationalLabel());
                            contribution.append(" >  ");
                        }
                        contribution.append(newline.toString());
                        contribution.append("         ");
                        first = true;
                    } else {
                        contribution.append(newline.toString());
                        contribution.append("       ");
                        contribution.append(key.getRelationalLabel() + " =  ");
                        contribution.append(newline.toString());
                        contribution.append("         ");
                        first = true;
                    }
                }
                // first is still false only for keys that repeated previous keys, so their own
                // label goes on a new "AND" line.
                if (!first){
                    contribution.append(newline.toString());
                    contribution.append("   AND " + key.getRelationalLabel());
                    contribution.append(newline.toString());
                    contribution.append("         ");
                }
                // close the conditions after the last key
                if (j == lsKeys.size() - 1){
                    if ((key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
	                    contribution.append(" =  " + key.getHostVar() + ")" + ")");
                    } else {
                    	if (!first) {
	                        contribution.append(" >= " + key.getHostVar() + ")" + ")");
	                    } else {
	                        contribution.append(key.getHostVar()); 
	                    }
                    }
            		if (hasPreviousKeyWithBreak) {
            			contribution.append(")");
            			hasPreviousKeyWithBreak = false;
            		}
                } else {
                    if (!first) {
                        contribution.append(endRelLabelLine + key.getHostVar() + ")");
                    } else {
                        if ((key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
                            contribution.append(key.getHostVar() + endHostVarLine);
                        } else {
                            contribution.append(key.getHostVar());
                        }
                    }
                }
                // Reset so the next key's own label is written according to its own branch.
                first = false;
            }
        }
        // Emptied here so the next multi-key WHERE clause does not carry over these keys.
        lsKeys.clear();
    }

    /**
     * writeWhereDCCBAll Write where clause for All controle break
     */
     
    private static void writeWhereDCCBAll(GeneratorInfosForSQLEntities.MPALine contribution,GeneratorInfosForSQLEntities genInfos,ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel){
        String cursorCode = genInfos.getCursorCode();
        String standardAccess = genInfos.getStandardAccess();
		
        for (int i=0;i<lsLabel.size();i++){
            String rellabel = lsLabel.get(i);
            String dataelementCode = "";
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
            } else {
                dataelementCode = lsDataElementCode.get(i);                	
            }
            // Every key but the last ends with "AND" so the next equality continues the same
            // condition.
            contribution.append("\r\n");
            contribution.append("           ");
            if (i == 0) {
                // The parentheses here differ from writeWhereDCOneKey: the opening parenthesis
                // requires DC access together with either a server or a client screen.
                if (standardAccess.equals("DC") && (genInfos.getSrv() != null || 
                	(genInfos.getScr() != null && SQLUtilities.isClient(genInfos.getScr())))) {
                    contribution.append("WHERE (" + rellabel + " =  ");
                    contribution.append("\r\n");
                    contribution.append("                       :" + cursorCode + "-" + dataelementCode + "   AND ");
                }
                else {   
                    contribution.append("WHERE " + rellabel + " =  ");
                    contribution.append("\r\n");
                    contribution.append("                       :" + cursorCode + "-" + dataelementCode + "   AND ");
                }
            } else {
                contribution.append("       " + rellabel + " =  ");
                contribution.append("\r\n");
                contribution.append("           ");
                if (i != lsLabel.size() - 1) {
                    contribution.append("              :" + cursorCode + "-" + dataelementCode + "   AND ");
                }
                // Only the last key closes the parenthesis, and only under the same condition that
                // opened it at the first key.
                if (i == lsLabel.size() - 1) {
                    if (standardAccess.equals("DC") && (genInfos.getSrv() != null || (genInfos.getScr() != null && SQLUtilities.isClient(genInfos.getScr())))) {
                        contribution.append("              :" + cursorCode + "-" + dataelementCode + ")");
                    } else {
                        contribution.append("              :" + cursorCode + "-" + dataelementCode);
                    }
                }
            }
        }
    }
    
    /**
     * Without a server, every key is written as a plain equality on one line. With a server, DC
     * and *D access use ">=" for non-control-break keys and wrap the condition in parentheses.
     */
    private static void writeWhere(GeneratorInfosForSQLEntities genInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<String> lsDataElementCode, ArrayList<String> lsRelationalLabel) {
        String cursorCode = genInfos.getCursorCode();
        PacServer srv = genInfos.getSrv();
        String standardAccess = genInfos.getStandardAccess();
		
        String paro, parc;
        for (int i=0;i<lsRelationalLabel.size();i++){
            String rellabel = lsRelationalLabel.get(i);
            String dataelementCode = "";
            String controlBreak ="";
				if (lsDataElementCode.get(i).indexOf(",")>-1){
					dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
					controlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",") + 1);
				} else {
					dataelementCode = lsDataElementCode.get(i);                	
				}
            contribution.append("\r\n");
            contribution.append("           ");
            if (srv == null) {
                if (i == 0) {
                    contribution.append("WHERE " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                } else{
                    contribution.append("   AND " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                }
            } else {// Srv En Dialog
                String eq = " =";
                paro = "";
                parc = "";
                if (standardAccess.equals("DC") || standardAccess.equals("*D")) {
                    if (!(controlBreak.equals("E") || controlBreak.equals("R"))) {
                        eq = " >=";
                    }
						// The spaces before "(" are part of the output layout that follows "WHERE
						// ".
						paro = "       (";
                    parc = ")";
                }
                if (i == 0) {
                    // With a single key, only DC access gets the parentheses; *D writes the bare
                    // comparison.
                    if (lsRelationalLabel.size() == 1) {
                        if (standardAccess.equals("DC")) {
                            contribution.append("WHERE " + paro + rellabel + eq);
                            contribution.append("\r\n");
                            contribution.append("                       :" + cursorCode + "-" + dataelementCode + parc);
                        }else {
                            contribution.append("WHERE " + rellabel + eq);
                            contribution.append("\r\n");
                            contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                        }
                    } else {
                        contribution.append("WHERE " + paro + rellabel + eq);
                        contribution.append("\r\n");
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    }
                } else {
                    contribution.append("   AND " + rellabel + eq);
                    contribution.append("\r\n");
                    if (i != lsRelationalLabel.size() - 1) {
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    }
                    // The closing parenthesis follows the last host variable and is empty unless
                    // access is DC or *D.
                    if (i == lsRelationalLabel.size() - 1) {
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode + parc);
                    }
                }
            }
        }
    }

    /**
     * For DC and *D access this writes a comma-separated column list, with the comma after every
     * label but the last. Other access types write each key as "label = host variable" joined by
     * AND.
     */
    private static void writeOrderBy(GeneratorInfosForSQLEntities genInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        String cursorCode = genInfos.getCursorCode();
        PacServer srv = genInfos.getSrv();
        String standardAccess = genInfos.getStandardAccess();
		
        for (int i=0;i<lsLabel.size();i++){
            String rellabel = lsLabel.get(i);
            String dataelementCode = "";
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
            } else {
                dataelementCode = lsDataElementCode.get(i);                	
            }
            contribution.append("\r\n");
            contribution.append("           ");
            if (standardAccess.equals("DC") || standardAccess.equals("*D")) {
                if (i == 0) {
                    if (i == lsLabel.size() - 1) {
                        contribution.append("ORDER BY " + rellabel);
                    } else {
                        contribution.append("ORDER BY " + rellabel + ',');
                    }
                } else {
                    if (i == lsLabel.size() - 1) {
                        contribution.append(rellabel);
                    } else {
                        contribution.append(rellabel + ',');
                    }
                }
            } else {
                if (srv == null) { // Standard SQL Select
                    if (i == 0) {
                        contribution.append("ORDER BY " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                    } else{
                        contribution.append("   AND " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                    }
                } else { // SQL Select in Dialog env.
                    if (i == 0) {
                        contribution.append("ORDER BY " + rellabel + " =");
                        contribution.append("\r\n");
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    } else {
                        contribution.append("   AND " + rellabel + " =");
                        contribution.append("\r\n");
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    }
                }
            }
        }
    }


    /**
     * A FROM line is written only when the cursor code starts with the segment code. When a block
     * base exists, QR block types get none.
     */
    private static void writeFromClause(GeneratorInfosForSQLEntities.MPALine contribution, GeneratorInfosForSQLEntities entInfos) {
        if (entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
        	if(entInfos.getPbb()!=null){
        		if(!((Object) entInfos.getPbb().getBlockType()).equals(PacBlockBaseTypeValues._QR_LITERAL)){
        			writeFromOrIntoLine(entInfos, contribution, true);
        		}
        	}else{
        		// The flag passed on is true when a block base is present and false when there is
        		// none.
        		writeFromOrIntoLine(entInfos, contribution, false);
        	}
        }
    }

    /**
     * Before the added access line numbered 1, the generic FROM or INTO line is written. Every
     * access line is then written as its own line.
     */
    private static void writeFromIntoLine(GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListFrom, String standardAccess, DataAggregate dag, String tableCode){
    	for (Iterator<AccessGeneratorInfosForSQL.SQLAccessLine>it=sqlalListFrom.iterator(); it.hasNext();){
    		AccessGeneratorInfosForSQL.SQLAccessLine sqlal = it.next();
    		if (sqlal.isAdd() && sqlal.getNumLine().intValue() == 1){
    			writeFromIntoLine(contribution, standardAccess, tableCode, dag);
    		}
    		writeSpecificFromLine(contribution, sqlal, standardAccess);
    	}
    }
    
    /**
     * For QN block types the generated statement tests SQLCODE and jumps to F80-KO when it is not
     * zero. All other types jump to F80-OK unconditionally.
     */
    private static void writeGoToF80(GeneratorInfosForSQLEntities.MPALine contribution, PacBlockBaseTypeValues blocType) {
        contribution.append("           ");
        if (((Object) blocType).equals(PacBlockBaseTypeValues._QN_LITERAL)) {
            // This branch writes no trailing line break after the period, unlike the unconditional
            // form.
            contribution.append(" IF SQLCODE = ZERO \r\n               GO TO F80-OK"
            		+ " ELSE GO TO F80-KO.");
        } else  {
            contribution.append("GO TO F80-OK.\r\n");
        }
    }
    private static void writeGoToF80(GeneratorInfosForSQLEntities.MPALine contribution) {
        contribution.append("           ");
        contribution.append("GO TO F80-OK.\r\n");
    }

    private static void writeExecLine(GeneratorInfosForSQLEntities.MPALine contribution) {
        contribution.append("           ");
        contribution.append("EXEC SQL ");
    }

   /**
    * Starts an embedded SQL statement directed at the given external name, with the same
    * indentation as writeExecLine.
    */
   private static void writeExecAt(GeneratorInfosForSQLEntities.MPALine contribution, String externalName) {
       contribution.append("           ");
       contribution.append("EXEC SQL  AT " + externalName);
   }
    
}
