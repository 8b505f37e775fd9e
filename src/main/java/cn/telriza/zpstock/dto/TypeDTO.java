package cn.telriza.zpstock.dto;

/**
 * A device type choice: the label and whether it is selected (1) or not (0).
 */
public class TypeDTO {

    private String type;
    private int selected;

    /**
     * selected starts at 0, so a new choice is unselected until setSelected(1).
     */
    public TypeDTO(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
