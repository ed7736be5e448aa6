package com.ibm.pdp.pacbase.extension;

/**
 * Result of recognizing one label: the text without any -FN suffix, where it starts in the line,
 * whether it opens or closes a block, and whether it is a function or a note comment.
 */
public class PacLabel {

    private String pacLabel;

    /**
     * 0-based index in the line. BasicPacLabelRecognizer uses the F's index; PacLabelRecognizer
     * always uses 7.
     */
    private int posInLine;

    /**
     * False for "-FN" labels, whose stored text has the suffix removed.
     */
    private boolean isBeginningLabel;

    private boolean isFunction;

    private boolean isComment;

    /**
     * @return the pacLabel
     */
    public String getPacLabel() {
        return pacLabel;
    }

    /**
     * @return the posInLine
     */
    public int getPosInLine() {
        return posInLine;
    }

    /**
     * @return the isBeginningLabel
     */
    public boolean isBeginningLabel() {
        return isBeginningLabel;
    }

    /**
     * @return the isFunction
     */
    public boolean isFunction() {
        return isFunction;
    }

    /**
     * @return the isComment
     */
    public boolean isComment() {
        return isComment;
    }

    /**
     * @param pacLabel
     *            the pacLabel to set
     */
    public void setPacLabel(String pacLabel) {
        this.pacLabel = pacLabel;
    }

    /**
     * @param posInLine
     *            the posInLine to set
     */
    public void setPosInLine(int posInLine) {
        this.posInLine = posInLine;
    }

    /**
     * @param isBeginningLabel
     *            the isBeginningLabel to set
     */
    public void setBeginningLabel(boolean isBeginningLabel) {
        this.isBeginningLabel = isBeginningLabel;
    }

    /**
     * @param isFunction
     *            the isFunction to set
     */
    public void setFunction(boolean isFunction) {
        this.isFunction = isFunction;
    }

    /**
     * @param isComment
     *            the isComment to set
     */
    public void setComment(boolean isComment) {
        this.isComment = isComment;
    }

}
