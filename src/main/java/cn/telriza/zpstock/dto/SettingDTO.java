package cn.telriza.zpstock.dto;

/**
 * One settings row: the title and its value ("1" turns the switch row on).
 */
public class SettingDTO {

    private String key;
    private String value;

    /**
     * There are no setters, so a changed setting needs a new row.
     */
    public SettingDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
