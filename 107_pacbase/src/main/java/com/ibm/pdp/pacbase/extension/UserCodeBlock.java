package com.ibm.pdp.pacbase.extension;

/**
 * One contiguous run of source lines. It is free code when not labeled, a function block when
 * opened by an F label, or a note block when opened by an N label.
 */
public class UserCodeBlock {

    // indicates the text of the block (statement)
    private String text = "";

    private boolean isLabeled;

    private boolean isFunction;

    /**
     * For labeled blocks the parser sets exactly one of isFunction and isComment; free code has
     * both false.
     */
    private boolean isComment; // note comment

    /**
     * Empty for free code; end labels are matched against this ignoring case.
     */
    private String pacbaseLabel = "";

    // custom helper
    private int positionInGeneratedTagsList = 0;

    /**
     * test harness.
     * 
     * @param args
     */
    public static void main(String[] args) {

    }

    /**
     * @return Returns the isLabeled.
     */
    public boolean isLabeled() {
        return isLabeled;
    }

    /**
     * @param isLabeled
     *            The isLabeled to set.
     */
    public void setLabeled(boolean isLabeled) {
        this.isLabeled = isLabeled;
    }

    /**
     * @return Returns the pacbaseLabel.
     */
    public String getPacbaseLabel() {
        return pacbaseLabel;
    }

    /**
     * @param pacbaseLabel
     *            The pacbaseLabel to set.
     */
    public void setPacbaseLabel(String pacbaseLabel) {
        this.pacbaseLabel = pacbaseLabel;
    }

    /**
     * @return Returns the positionInGeneratedTagsList.
     */
    public int getPositionInGeneratedTagsList() {
        return positionInGeneratedTagsList;
    }

    /**
     * @param positionInGeneratedTagsList
     *            The positionInGeneratedTagsList to set.
     */
    public void setPositionInGeneratedTagsList(
            int positionInGeneratedTagsList) {
        this.positionInGeneratedTagsList = positionInGeneratedTagsList;
    }

    /**
     * getText
     * 
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * setText
     * 
     * @param text
     *            the text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return Returns the isFunction.
     */
    public boolean isFunction() {
        return isFunction;
    }

    /**
     * @return Returns the isComment.
     */
    public boolean isComment() {
        return isComment;
    }

    /**
     * @param isFunction
     *            The isFunction to set.
     */
    public void setFunction(boolean isFunction) {
        this.isFunction = isFunction;
    }

    /**
     * @param isComment
     *            The isComment to set.
     */
    public void setComment(boolean isComment) {
        this.isComment = isComment;
    }
}
