package com.common.widget.recordlabel;

/**
 * One label of a {@link LabelLayoutView}: its text, its place in the list, the id of what it
 * stands for, and whether it can be tapped.
 */
public class RecordLabel {

    private String textValue;
    private int position;
    private int id;
    private boolean click;

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The label's place in the list; LabelLayoutView tells labels apart by it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isClick() {
        return click;
    }

    /**
     * Whether the label can be tapped (selected); labels that cannot are shown greyed out.
     */
    public void setClick(boolean click) {
        this.click = click;
    }
}
