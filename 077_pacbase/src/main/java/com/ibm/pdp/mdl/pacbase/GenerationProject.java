/*
 * Pairs a getter with a setter for each of five values an Entity carries: a pattern, a design
 * type, an integer rank, and a project name and folder name.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface GenerationProject extends Entity {
    public final static String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public String getPattern();
    public void setPattern(String value);
    public String getDesignType();
    public void setDesignType(String value);
    /**
     * Rank is a plain int, so any ordering by it is numeric, with 2 before 10.
     */
    public int getRank();
    public void setRank(int rank);
    public String getProject();
    public void setProject(String value);
    public String getFolder();
    public void setFolder(String value);
} // GenerationProject
